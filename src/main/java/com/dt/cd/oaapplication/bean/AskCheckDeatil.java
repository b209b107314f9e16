/*
 * Wraps a single DataBean, not a list, holding one request's applicant, shop, type, reason and
 * start, end and apply times as unparsed strings. Unlike AskDetail, it carries no review outcome
 * fields.
 */
package com.dt.cd.oaapplication.bean;

/**
 * One leave request as the reviewer sees it.
 */
public class AskCheckDeatil {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String applytime;
        private String end_time;
        private String img;
        private String jobnum;
        private String leave_reason;
        private String leave_type;
        /**
         * Named position here, but positionname in AskCheck and AskCheckRecord.
         */
        private String position;
        private String shopname;
        /**
         * Start and end times are strings as received, so any length of leave must be worked out
         * by parsing them.
         */
        private String start_time;
        private String username;

        public String getApplytime() {
            return applytime;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPosition() {
            return position;
        }

        public String getShopname() {
            return shopname;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getUsername() {
            return username;
        }
    }
}
