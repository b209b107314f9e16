/*
 * Carries a shop achievement result with the same outer shape as AchAShop: a status code, a rank
 * holder and a data holder. Its nested classes use different field sets. RankBean holds monthly
 * and shop-wide figures, and DataBean adds accepted and all counts next to the current ones. Every
 * member is a plain stored value with no logic.
 */
package com.dt.cd.oaapplication.bean;

public class AchShop {

    /**
     * Defaults to 0 until set, because the field is a primitive int.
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
     * Four independent String fields; nothing ties monthIn to monthall or shopIn to shopall, so no
     * relation between them is enforced here.
     */
    public static class RankBean {

        private String monthall;
        private String monthIn;
        private String shopall;
        private String shopIn;

        public String getMonthall() {
            return monthall;
        }

        public void setMonthall(String monthall) {
            this.monthall = monthall;
        }

        public String getMonthIn() {
            return monthIn;
        }

        public void setMonthIn(String monthIn) {
            this.monthIn = monthIn;
        }

        public String getShopall() {
            return shopall;
        }

        public void setShopall(String shopall) {
            this.shopall = shopall;
        }

        public String getShopIn() {
            return shopIn;
        }

        public void setShopIn(String shopIn) {
            this.shopIn = shopIn;
        }
    }

    /**
     * Shares its nested name with AchAShop.DataBean but is a separate type, so values cannot be
     * assigned between the two without copying field by field.
     */
    public static class DataBean {

        private String accepted;
        private String all;
        private String nowtotal;
        private String nowaccepted;
        private String shopname;

        public String getAll() {
            return all;
        }

        public void setAll(String all) {
            this.all = all;
        }

        public String getNowtotal() {
            return nowtotal;
        }

        public void setNowtotal(String nowtotal) {
            this.nowtotal = nowtotal;
        }

        public String getAccepted() {
            return accepted;
        }

        public void setAccepted(String accepted) {
            this.accepted = accepted;
        }

        public String getNowaccepted() {
            return nowaccepted;
        }

        public void setNowaccepted(String nowaccepted) {
            this.nowaccepted = nowaccepted;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }
    }
}
