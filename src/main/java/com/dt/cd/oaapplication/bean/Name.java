/*
 * Wraps a list of rows, each with an id, name, sum, address, longitude and latitude, all as
 * strings. The coordinates and sum are text, so a caller must parse them before doing any maths or
 * map work, and handle null or malformed values.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Name {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String sum;
        private String address;
        private String longitude;
        private String latitude;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getSum() {
            return sum;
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
