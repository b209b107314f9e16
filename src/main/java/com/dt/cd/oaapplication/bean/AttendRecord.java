/*
 * Holds the list of employee rows for the attendance tab; each row carries user, position and shop
 * ids, a job number, a name, a picture and a work state, all as text. The fields have no setters,
 * so they can only be set from outside the class through reflection, and data stays null when the
 * answer held no list.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Employees of the shop, for the attendance record tab.
 */
public class AttendRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String img;
        private String jobnum;
        private String positionid;
        private String shopid;
        private String userid;
        private String username;
        private String workstate;

        public String getImg() {
            return img;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getShopid() {
            return shopid;
        }

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getWorkstate() {
            return workstate;
        }
    }
}
