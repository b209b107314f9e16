/*
 * Holds a list of port applications, each with ids and types, an apply cycle, a phone, an apply
 * time, two review states and a causes text. All values are read-only Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Answer of AppN/Port/getPortapplyList: my port applications.
 */
public class PortRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String paid;
        private String patype;
        private String type;
        private String applycycle;
        private String phone;
        private String applytime;
        /**
         * storeaudit and internetaudit are two separate review fields; a row can carry a value in
         * one and not the other.
         */
        private String storeaudit;
        private String internetaudit;
        private String causes;

        public String getId() {
            return id;
        }

        public String getPaid() {
            return paid;
        }

        public String getPatype() {
            return patype;
        }

        public String getType() {
            return type;
        }

        public String getApplycycle() {
            return applycycle;
        }

        public String getPhone() {
            return phone;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public String getInternetaudit() {
            return internetaudit;
        }

        public String getCauses() {
            return causes;
        }
    }
}
