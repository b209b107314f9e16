/*
 * Wraps the list of request rows, each keeping the id, type, status, the two notes and both times
 * as raw Strings. Nothing here parses or validates, so times stay in whatever format arrives, and
 * any field missing from the data stays null. There are only getters, so once filled reflectively
 * the rows cannot be changed through this class.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import java.util.List;

/**
 * Answer of AppN/Staff/get_list: the shop's re-entry requests.
 */
public class HistoyBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String username;
        private String type;
        private String status;
        private String status_note;
        private String note;
        private String applytime;
        private String input_time;

        public String getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getType() {
            return type;
        }

        public String getStatus() {
            return status;
        }

        public String getStatus_note() {
            return status_note;
        }

        public String getNote() {
            return note;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getInput_time() {
            return input_time;
        }
    }
}
