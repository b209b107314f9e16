/*
 * Wraps one record under data: department, information, operation time, typeover and username, all
 * strings with getters only.
 */
package com.dt.cd.oaapplication.bean;

/**
 * One notification in full.
 */
public class MessageDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    /**
     * operationtime is text, so any sorting or formatting needs the caller to parse it. Every
     * field stays null when it was not filled in.
     */
    public static class DataBean {
        private String department;
        private String information;
        private String operationtime;
        private String typeover;
        private String username;

        public String getDepartment() {
            return department;
        }

        public String getInformation() {
            return information;
        }

        public String getOperationtime() {
            return operationtime;
        }

        public String getTypeover() {
            return typeover;
        }

        public String getUsername() {
            return username;
        }
    }
}
