/*
 * Wraps one DataBean describing a leave request and its two reviews, store and personnel, each
 * with an audit code, a reviewer name and a time. AskCheckRecord's rows extend this DataBean, so
 * changes here reach them too.
 */
package com.dt.cd.oaapplication.bean;

/**
 * The user's own leave request with both review steps (audit "1" passed, "-1" refused, "0" open).
 */
public class AskDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String applytime;
        private String end_time;
        private String leave_reason;
        private String leave_type;
        /**
         * The audit codes are strings, so they must be compared as text, for example
         * "1".equals(getPersonnelaudit()), not as numbers. A null means no value was set.
         */
        private String personnelaudit;
        private String personnelauditname;
        private String personneltime;
        /**
         * Kept apart from leave_reason; the two are separate fields and neither one fills the
         * other.
         */
        private String reason;
        private String start_time;
        private String storeaudit;
        private String storeauditname;
        private String storetime;
        /**
         * userid is the only applicant field here; the name, job number and shop are added by
         * AskCheckRecord's subclass.
         */
        private String userid;

        public String getApplytime() {
            return applytime;
        }

        public String getEnd_time() {
            return end_time;
        }

        public String getLeave_reason() {
            return leave_reason;
        }

        public String getLeave_type() {
            return leave_type;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public String getPersonnelauditname() {
            return personnelauditname;
        }

        public String getPersonneltime() {
            return personneltime;
        }

        public String getReason() {
            return reason;
        }

        public String getStart_time() {
            return start_time;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public String getStoreauditname() {
            return storeauditname;
        }

        public String getStoretime() {
            return storetime;
        }

        public String getUserid() {
            return userid;
        }
    }
}
