/*
 * Holds a list of people with their last reported place: ids, name, job number, position id,
 * image, address, location time, longitude and latitude, and a state. All values are Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class PersonLocation {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String username;
        private String jobnum;
        private String positionid;
        private String img;
        private String address;
        private String locationtime;
        /**
         * Longitude and latitude are text and must be parsed to numbers before they are used as
         * coordinates; a failed parse raises an exception.
         */
        private String longitude;
        private String latitude;
        private String state;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getImg() {
            return img;
        }

        public String getAddress() {
            return address;
        }

        public String getLocationtime() {
            return locationtime;
        }

        public String getLongitude() {
            return longitude;
        }

        public String getLatitude() {
            return latitude;
        }

        public String getState() {
            return state;
        }

        /**
         * The state is the only field with a setter, so it can be changed locally after loading
         * without touching the other values.
         */
        public void setState(String state) {
            this.state = state;
        }
    }
}
