/*
 * Holds an int status code and one partner record: name, card, phone, shop, entry time, apply
 * time, a total and an effect type. All record fields are Strings behind getters, so numbers and
 * dates arrive as text.
 */
package com.dt.cd.oaapplication.bean;

public class PartnerDetail {
    /**
     * Stays 0 when never set; data stays null in the same case, so check it before calling its
     * getters.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String card;
        private String telphone;
        private String shopname;
        private String inductiontime;
        private String applytime;
        private String totalacheve;
        private String effecttype;

        public String getUsername() {
            return username;
        }

        public String getCard() {
            return card;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getShopname() {
            return shopname;
        }

        public String getInductiontime() {
            return inductiontime;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getTotalacheve() {
            return totalacheve;
        }

        public String getEffecttype() {
            return effecttype;
        }
    }
}
