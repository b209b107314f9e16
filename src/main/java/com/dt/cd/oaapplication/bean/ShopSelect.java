/*
 * Holds selectable shops read from a JSON answer. Each row has an ssid, an area name, a shop name
 * and a shop code, all strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class ShopSelect {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The ssid is the row's identifier; the names are for display, and the code is a separate
         * text value.
         */
        private String ssid;
        private String areaname;
        private String shopname;
        private String shopcode;

        public String getSsid() {
            return ssid;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopcode() {
            return shopcode;
        }
    }
}
