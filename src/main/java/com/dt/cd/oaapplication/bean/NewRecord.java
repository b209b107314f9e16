/*
 * Holds a list of records, each a row of text: an id, an add time, a building name, a message, a
 * save time and a save-time type. Every row field is a String with a getter only, so other classes
 * can read a row but never change it.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class NewRecord {
    /**
     * Stays null unless something fills it, since no constructor or setter here assigns it; check
     * it before looping.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String addtime;
        private String building_name;
        private String msg;
        private String savetime;
        private String savetimeType;

        public String getId() {
            return id;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public String getMsg() {
            return msg;
        }

        public String getSavetime() {
            return savetime;
        }

        public String getSavetimeType() {
            return savetimeType;
        }
    }
}
