/*
 * Holds one applicant record: name, two phone fields, a card, a money value and shop info, all as
 * read-only Strings. The record stays null until filled, so callers should check getData() before
 * reading it.
 */
package com.dt.cd.oaapplication.bean;

/** The applicant's details for a reserve shop manager application. */
public class ReserveShop {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String telphone;
        private String tel;
        private String card;
        /**
         * The money value is text; parse it before doing arithmetic with it.
         */
        private String money;
        private String shopinfo;

        public String getUsername() {
            return username;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTel() {
            return tel;
        }

        public String getCard() {
            return card;
        }

        public String getMoney() {
            return money;
        }

        public String getShopinfo() {
            return shopinfo;
        }
    }
}
