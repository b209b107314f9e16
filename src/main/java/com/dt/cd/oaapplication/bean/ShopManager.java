/*
 * Carries one applicant record beside an int status code, as read from a JSON answer. It has
 * getters only.
 */
package com.dt.cd.oaapplication.bean;

/** The applicant's details for the older reserve shop manager application. */
public class ShopManager {
    /**
     * As a primitive, code defaults to 0 when the answer omits it; data is null in that case.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    /**
     * Every detail, including totalacheve, is kept as the string the answer gave, so any number in
     * it needs parsing before arithmetic.
     */
    public static class DataBean {
        private String username;
        private String card;
        private String telphone;
        private String tel;
        private String shopname;
        private String totalacheve;

        public String getUsername() {
            return username;
        }

        public String getCard() {
            return card;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTel() {
            return tel;
        }

        public String getShopname() {
            return shopname;
        }

        public String getTotalacheve() {
            return totalacheve;
        }
    }
}
