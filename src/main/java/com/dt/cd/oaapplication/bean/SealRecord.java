package com.dt.cd.oaapplication.bean;

/** A seal application in the record tab. */
public class SealRecord {
    public static class DataBean {
        private String sealtype;
        private String applytime;
        private String speed;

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
