/*
 * Holds a list of price rows, each with an id, a time type and a price, all as read-only Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Answer of AppN/Port/getPortprice: the prices of a port for each period.
 */
public class Port {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String timetype;
        /**
         * The price is text; parse it before doing arithmetic with it.
         */
        private String price;

        public String getId() {
            return id;
        }

        public String getTimetype() {
            return timetype;
        }

        public String getPrice() {
            return price;
        }
    }
}
