/*
 * Holds one person's profile: name, position, shop, entry time, diploma, major, two phone fields,
 * an id card value and a shop state. Every value is a read-only String, and data stays null until
 * filled, so check it before reading fields.
 */
package com.dt.cd.oaapplication.bean;

public class Redata {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String positionname;
        private String shopname;
        private String inductiontime;
        private String diploma;
        private String major;
        /**
         * telphone and tel are separate fields, each with its own getter; showing one does not
         * cover the other.
         */
        private String telphone;
        private String tel;
        private String icard;
        private String state_shop;

        public String getUsername() {
            return username;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public String getDiploma() {
            return diploma;
        }

        public String getMajor() {
            return major;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTel() {
            return tel;
        }

        public String getIcard() {
            return icard;
        }

        public String getState_shop() {
            return state_shop;
        }
    }
}
