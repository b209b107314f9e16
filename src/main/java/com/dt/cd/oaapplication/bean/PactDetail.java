package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * The named fields of a contract under review (AppN/Pactnew/getAppDetails with a code).
 */
public class PactDetail {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String value;

        public String getName() {
            return name;
        }

        public String getValue() {
            return value;
        }
    }
}
