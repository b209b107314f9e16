package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * The months of a year that have pay (AppN/Wages/getSalaryData).
 */
public class SalaryDate {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String time;

        public String getTime() {
            return time;
        }
    }
}
