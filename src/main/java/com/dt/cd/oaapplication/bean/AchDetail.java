/*
 * Holds one page of deal rows, with every value kept as a string and no parsing or checks here.
 * Money, actual and ratio must be parsed before any arithmetic, and a field that was never set
 * reads back null.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** One page of the deals behind my performance pay; tables names the deal type (租单, 卖单, 新盘, ...). */
public class AchDetail {
    /**
     * Left null unless something fills it; there is no setter or default list here.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopname;
        private String time;
        private String address;
        private String actual;
        private String money;
        private String ratio;
        private String tables;

        public String getShopname() {
            return shopname;
        }

        public String getTime() {
            return time;
        }

        public String getAddress() {
            return address;
        }

        public String getActual() {
            return actual;
        }

        public String getMoney() {
            return money;
        }

        public String getRatio() {
            return ratio;
        }

        public String getTables() {
            return tables;
        }
    }
}
