package com.dt.cd.oaapplication.bean;

/**
 * One of the user's leave requests with its state.
 */
public class AskRecord {
    public static class DataBean {
        private String applytime;
        private String leave_type;
        private String state;

        public String getApplytime() {
            return applytime;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getState() {
            return state;
        }
    }
}
