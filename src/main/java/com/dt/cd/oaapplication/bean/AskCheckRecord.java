package com.dt.cd.oaapplication.bean;

/**
 * A leave request the reviewer has already decided.
 */
public class AskCheckRecord {
    public static class DataBean {
        private String applytime;
        private String img;
        private String jobnum;
        private String leave_type;
        private String positionname;
        private String username;

        public String getApplytime() {
            return applytime;
        }

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getUsername() {
            return username;
        }
    }
}
