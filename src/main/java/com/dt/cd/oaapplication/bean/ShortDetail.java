/*
 * Wraps one progress record read from a JSON answer. Its four values are plain strings that are
 * only read through getters.
 */
package com.dt.cd.oaapplication.bean;

/**
 * Answer of AppN/Cornet/getSpeedData: the progress of a short-number application.
 */
public class ShortDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * statue keeps that spelling because it is the key a mapper matches. reason and i_time
         * stay null when the answer leaves them out.
         */
        private String statue;
        private String msg;
        private String reason;
        private String i_time;

        public String getStatue() {
            return statue;
        }

        public String getMsg() {
            return msg;
        }

        public String getReason() {
            return reason;
        }

        public String getI_time() {
            return i_time;
        }
    }
}
