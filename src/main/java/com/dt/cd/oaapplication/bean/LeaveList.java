/*
 * Wraps a list of summary rows. Each row carries ids, the person, an image reference, apply time,
 * type and three separate audit states. A row can be serialized on its own, while the outer
 * LeaveList cannot.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class LeaveList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable without a serialVersionUID, so the JVM derives one from the class shape. Adding
     * or removing a field changes that value and stops rows serialized before the change from
     * being read back.
     */
    public static class DataBean implements Serializable {
        private String resignationid;
        private String username;
        private String jobnum;
        private String img;
        private String applytime;
        private String shopid;
        private String positionid;
        private String resignationtype;
        /**
         * The three audits are kept apart as strings. This class does not merge them into one
         * overall state.
         */
        private String storeaudit;
        private String internetaudit;
        private String personnelaudit;

        public String getResignationid() {
            return resignationid;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getImg() {
            return img;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getShopid() {
            return shopid;
        }

        public String getPositionid() {
            return positionid;
        }

        public String getResignationtype() {
            return resignationtype;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public String getInternetaudit() {
            return internetaudit;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }
    }
}
