/*
 * Reads one month's pay from a JSON answer. Each row gives a shop name and code, two wage figures
 * and a time.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * The pay of one month, one row per shop (AppN/Wages/getSalaryDetail).
 */
public class WagesDetail {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopnamecode;
        /**
         * Both wage figures are strings. To total a month across shops, parse and add them, e.g.
         * "3000" and "1500" give 4500.
         */
        private String factwages;
        private String nowwages;
        private String time;

        public String getShopnamecode() {
            return shopnamecode;
        }

        public String getFactwages() {
            return factwages;
        }

        public String getNowwages() {
            return nowwages;
        }

        public String getTime() {
            return time;
        }
    }
}
