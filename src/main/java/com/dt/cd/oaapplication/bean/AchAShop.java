/*
 * Holds a shop achievement result in three parts: an int status code, a RankBean with month and
 * overall rank text, and a DataBean with the shop name and progress figures. The outer object only
 * links the two nested holders. Nothing is computed, and every value is kept exactly as set.
 */
package com.dt.cd.oaapplication.bean;

public class AchAShop {

    /**
     * Primitive int, so it reads 0 until setCode is called; a zero cannot be told apart from an
     * unset code.
     */
    private int code;
    private RankBean rank;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public RankBean getRank() {
        return rank;
    }

    public void setRank(RankBean rank) {
        this.rank = rank;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Both ranks are Strings, so the class never checks that they are numeric; null stays null.
     */
    public static class RankBean {

        private String monthRank;
        private String allRank;

        public String getMonthRank() {
            return monthRank;
        }

        public void setMonthRank(String monthRank) {
            this.monthRank = monthRank;
        }

        public String getAllRank() {
            return allRank;
        }

        public void setAllRank(String allRank) {
            this.allRank = allRank;
        }
    }

    /**
     * All five figures are kept as text, so comparing or summing them needs parsing outside this
     * class.
     */
    public static class DataBean {

        private String nowaccepted;
        private String nowtotal;
        private String total;
        private String already;
        private String shopname;

        public String getNowaccepted() {
            return nowaccepted;
        }

        public void setNowaccepted(String nowaccepted) {
            this.nowaccepted = nowaccepted;
        }

        public String getNowtotal() {
            return nowtotal;
        }

        public void setNowtotal(String nowtotal) {
            this.nowtotal = nowtotal;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getAlready() {
            return already;
        }

        public void setAlready(String already) {
            this.already = already;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
