/*
 * Holds the list of report rows a search returned, each with an id, a building name and nature, an
 * add time, user and info text and a save-time type. All row values are Strings behind getters, so
 * they reach callers as read-only text.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** Project reports found by a search (AppN/Newreport/getNewreportData). */
public class NewSearchDetail {
    /**
     * Null until filled, since nothing in this class assigns it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String building_name;
        private String building_nature;
        private String addtime;
        private String userinfo;
        private String info;
        private String savetimeType;

        public String getId() {
            return id;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public String getBuilding_nature() {
            return building_nature;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getUserinfo() {
            return userinfo;
        }

        public String getInfo() {
            return info;
        }

        public String getSavetimeType() {
            return savetimeType;
        }
    }
}
