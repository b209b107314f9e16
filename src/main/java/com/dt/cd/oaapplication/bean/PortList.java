/*
 * Holds a list of port accounts, each with ids and types, a port number, a phone, start and end
 * times, a day value and a money value, all as Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of AppN/Port/getportDate and getportPersonal: listing-port accounts.
 */
public class PortList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a single account row can be written with Java serialization, while the
     * outer PortList cannot.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String patype;
        private String porttype;
        private String type;
        private String portnum;
        private String telphone;
        private String begintime;
        /**
         * The getter keeps this exact spelling, getEndime, so callers must use that name.
         */
        private String endime;
        private String day;
        private String money;

        public String getId() {
            return id;
        }

        public String getPatype() {
            return patype;
        }

        public String getPorttype() {
            return porttype;
        }

        public String getType() {
            return type;
        }

        public String getPortnum() {
            return portnum;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getBegintime() {
            return begintime;
        }

        public String getEndime() {
            return endime;
        }

        public String getDay() {
            return day;
        }

        public String getMoney() {
            return money;
        }
    }
}
