/*
 * Wraps one record under data about a move between positions and stores. It holds the person and
 * sex, the position and store before and now, the causes and the time, plus three more strings:
 * house, customer and apply.
 */
package com.dt.cd.oaapplication.bean;

public class MoveDetail {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String sex;
        /**
         * Position and store each come as a before field and a now field, read as pairs. Every
         * value is a string and stays null when absent.
         */
        private String beforeposition;
        private String beforestore;
        private String nowposition;
        private String nowstore;
        private String transcauses;
        private String transferredtime;
        private String house;
        private String customer;
        private String apply;

        public String getUsername() {
            return username;
        }

        public String getSex() {
            return sex;
        }

        public String getBeforeposition() {
            return beforeposition;
        }

        public String getBeforestore() {
            return beforestore;
        }

        public String getNowposition() {
            return nowposition;
        }

        public String getNowstore() {
            return nowstore;
        }

        public String getTranscauses() {
            return transcauses;
        }

        public String getTransferredtime() {
            return transferredtime;
        }

        public String getHouse() {
            return house;
        }

        public String getCustomer() {
            return customer;
        }

        public String getApply() {
            return apply;
        }
    }
}
