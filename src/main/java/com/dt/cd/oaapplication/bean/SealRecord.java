/*
 * Lists seal applications read from a JSON answer. Each row gives an id, the seal type, the time
 * applied and speed, all as strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The seal applications of the record tab. */
public class SealRecord {
    /**
     * With no initializer or setter, data is null unless a mapper fills it, so callers must check
     * it before iterating.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String sealtype;
        private String applytime;
        private String speed;

        public String getId() {
            return id;
        }

        public String getSealtype() {
            return sealtype;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getSpeed() {
            return speed;
        }
    }
}
