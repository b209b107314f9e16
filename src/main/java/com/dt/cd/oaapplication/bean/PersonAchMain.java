/*
 * Holds two objects filled side by side: data with the shop name and the totals for now and for
 * all time, and rank with the shop and personal places for now and for all time. Either one can
 * stay null on its own, so callers should check each before use.
 */
package com.dt.cd.oaapplication.bean;

/** My achievements: this month's and all-time totals, and my ranks in the shop and the company. */
public class PersonAchMain {
    private DataBean data;
    private RankBean rank;

    public DataBean getData() {
        return data;
    }

    public RankBean getRank() {
        return rank;
    }

    public static class DataBean {
        private String shopname;
        /**
         * Pairs with total, as nowaccepted pairs with accepted: the now fields cover the current
         * period and the plain ones all time.
         */
        private String nowtotal;
        private String nowaccepted;
        private String total;
        private String accepted;

        public String getShopname() {
            return shopname;
        }

        public String getNowtotal() {
            return nowtotal;
        }

        public String getNowaccepted() {
            return nowaccepted;
        }

        public String getTotal() {
            return total;
        }

        public String getAccepted() {
            return accepted;
        }
    }

    /**
     * Each rank is a String, so turn it into a number before comparing two ranks.
     */
    public static class RankBean {
        private String nowshopin;
        private String nowperson;
        private String allshopin;
        private String allperson;

        public String getNowshopin() {
            return nowshopin;
        }

        public String getNowperson() {
            return nowperson;
        }

        public String getAllshopin() {
            return allshopin;
        }

        public String getAllperson() {
            return allperson;
        }
    }
}
