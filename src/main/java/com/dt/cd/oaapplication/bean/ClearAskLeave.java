/*
 * Holds one page of staff-on-leave rows; each row carries a name, job number, picture and
 * position, plus the leave's id, type, start time and end time, all as the server's text. Nothing
 * here parses the times or checks the page size. data stays null when the answer held no list, so
 * a caller must test for null as well as for an empty list.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Staff on leave whose return the manager records, one page.
 */
public class ClearAskLeave {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String end_time;
        private String img;
        private String jobnum;
        private String leave_id;
        private String leave_type;
        private String positionname;
        private String start_time;
        private String username;

        public String getEnd_time() {
            return end_time;
        }

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getLeave_id() {
            return leave_id;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUsername() {
            return username;
        }
    }
}
