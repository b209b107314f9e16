/*
 * Holds one answer that lists leave requests as a list of rows. Each row carries the leave id, the
 * leave type, the apply time and the state, all kept as the server's text with no parsing or
 * checking.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * The user's leave requests with their state.
 */
public class AskRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String applytime;
        private String leave_id;
        private String leave_type;
        private String state;

        public String getApplytime() {
            return applytime;
        }

        public String getLeave_id() {
            return leave_id;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getState() {
            return state;
        }
    }
}
