/*
 * Holds a list of entries, each with a type, a detail text, two name-and-date pairs (i_name with
 * i_date, u_name with u_date) and a list of photo strings. code stays 0 if the answer has none.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class CheckScheduleDataActivityBean {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String type;
        private String detail;
        private String i_name;
        private String i_date;
        private String u_name;
        private String u_date;
        private List<String> photos;

        public String getType() {
            return type;
        }

        public String getDetail() {
            return detail;
        }

        /**
         * detail and photos are the only fields with setters, so they are the only ones a caller
         * can replace after the entry is loaded. getPhotos returns the stored list itself, so
         * editing that list also changes the entry.
         */
        public void setDetail(String detail) {
            this.detail = detail;
        }

        public String getI_name() {
            return i_name;
        }

        public String getI_date() {
            return i_date;
        }

        public String getU_name() {
            return u_name;
        }

        public String getU_date() {
            return u_date;
        }

        public List<String> getPhotos() {
            return photos;
        }

        public void setPhotos(List<String> photos) {
            this.photos = photos;
        }
    }
}
