/*
 * Carries a ranking answer as plain strings: the caller's own money, already and rank, the row
 * count total, and the page of DataBean rows. Nothing is parsed, so rank and total must be turned
 * into numbers before comparing or paging. For example, a total of "45" at ten rows a page means
 * five pages.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** A ranking: my own figures (money, already, rank), the number of rows in all pages, and one page of rows. */
public class AllRank {
    private String money;
    private String rank;
    private String already;
    private String total;
    private List<DataBean> data;

    public String getMoney() {
        return money;
    }

    public String getRank() {
        return rank;
    }

    public String getAlready() {
        return already;
    }

    public String getTotal() {
        return total;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * One ranked person with shop name and code; rownum, money and already are strings too.
     */
    public static class DataBean {
        private String rownum;
        private String username;
        private String shopname;
        private String shopcode;
        private String money;
        private String already;
        private String img;

        public String getRownum() {
            return rownum;
        }

        public String getUsername() {
            return username;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public String getMoney() {
            return money;
        }

        public String getAlready() {
            return already;
        }

        public String getImg() {
            return img;
        }
    }
}
