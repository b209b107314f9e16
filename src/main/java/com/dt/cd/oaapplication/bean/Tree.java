/*
 * Reads the growth-tree answer: the list of steps in data, and the user's own details as top-level
 * strings beside it.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** My growth tree: who I am and each step with its status (0 open, 1 applied, 2 done). */
public class Tree {
    /**
     * data is null, not empty, when the answer has no list.
     */
    private List<DataBean> data;
    private String userinfo;
    private String positionname;
    private String telphone;
    private String inductiontime;
    private String shopname;

    public List<DataBean> getData() {
        return data;
    }

    public String getUserinfo() {
        return userinfo;
    }

    public String getPositionname() {
        return positionname;
    }

    public String getTelphone() {
        return telphone;
    }

    public String getInductiontime() {
        return inductiontime;
    }

    public String getShopname() {
        return shopname;
    }

    public static class DataBean {
        private String txt;
        private String txt_detail;
        /**
         * status is an int, so a step whose answer omits it reads 0, the same value as an open
         * step.
         */
        private int status;
        /**
         * type and shopid are strings carried with each step for whatever handles a tapped step.
         */
        private String type;
        private String shopid;

        public String getTxt() {
            return txt;
        }

        public String getTxt_detail() {
            return txt_detail;
        }

        public int getStatus() {
            return status;
        }

        public String getType() {
            return type;
        }

        public String getShopid() {
            return shopid;
        }
    }
}
