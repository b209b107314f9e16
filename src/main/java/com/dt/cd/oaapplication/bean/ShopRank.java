/*
 * Reads a ranked list of shops from JSON. Each row gives its place in rownum, the shop's name and
 * code, its area and a money figure, all as strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The older ranking of shops (AppN/Rank). */
public class ShopRank {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * rownum is text, so sorting rows by it as strings puts "10" before "2"; parse it to sort
         * by number.
         */
        private String rownum;
        private String shopname;
        private String shopcode;
        private String areaname;
        private String money;

        public String getRownum() {
            return rownum;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getMoney() {
            return money;
        }
    }
}
