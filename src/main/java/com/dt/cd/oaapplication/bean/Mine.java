package com.dt.cd.oaapplication.bean;

/**
 * A money record: rows of time, signed amount and reason.
 */
public class Mine {
    public static class DataBean {
        private String money;
        private String other;
        private String time;

        public String getMoney() {
            return money;
        }

        public String getOther() {
            return other;
        }

        public String getTime() {
            return time;
        }
    }
}
