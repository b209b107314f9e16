/*
 * Holds named places read from a JSON answer, each with an address and a position. It has getters
 * only.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class ShopNavi {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String address;
        /**
         * Both coordinates are strings and must be parsed before map or distance use.
         * Double.parseDouble throws on an empty or null value.
         */
        private String longitude;
        private String latitude;

        public String getName() {
            return name;
        }

        public String getAddress() {
            return address;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }
    }
}
