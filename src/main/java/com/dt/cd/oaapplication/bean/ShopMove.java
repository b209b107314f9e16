/*
 * Holds a list of staff rows read from a JSON answer. Each row pairs a person (userid, username,
 * jobnum, img and positionname) with a shop, a type and two culture strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class ShopMove {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String, ids and type included, so checks must compare text, e.g.
     * "1".equals(getType()) and not a number.
     */
    public static class DataBean {
        private String userid;
        private String tid;
        private String username;
        private String jobnum;
        private String img;
        private String positionname;
        private String shopname;
        private String type;
        private String culture;
        private String culture_info;

        public String getUserid() {
            return userid;
        }

        public String getTid() {
            return tid;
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

        public String getPositionname() {
            return positionname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getType() {
            return type;
        }

        public String getCulture() {
            return culture;
        }

        public String getCulture_info() {
            return culture_info;
        }
    }
}
