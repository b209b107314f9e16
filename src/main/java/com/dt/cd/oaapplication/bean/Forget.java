package com.dt.cd.oaapplication.bean;

/**
 * The user found by job number when a password is forgotten.
 */
public class Forget {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String telphone;
        private String username;
        private String workstate;

        public String getTelphone() {
            return telphone;
        }

        public String getUsername() {
            return username;
        }

        public String getWorkstate() {
            return workstate;
        }
    }
}
