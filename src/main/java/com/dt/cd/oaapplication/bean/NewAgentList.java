/*
 * Holds a parsed result of an int code and a list of DataBean records. Each record has six String
 * values with plain getters and setters and no checks.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class NewAgentList {

    private int code;
    /**
     * Null until setData runs. The getter returns this same list, so edits made through it change
     * this object.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public static class DataBean {

        private String areaname;
        /**
         * appuserid and userid are separate fields; setting one never fills or checks the other.
         */
        private String appuserid;
        private String userid;
        /**
         * applytime is raw text; no date parsing or format check happens here.
         */
        private String applytime;
        private String nature;
        private String propertyname;

        public String getPropertyname() {
            return propertyname;
        }

        public void setPropertyname(String propertyname) {
            this.propertyname = propertyname;
        }

        public String getNature() {
            return nature;
        }

        public void setNature(String nature) {
            this.nature = nature;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAppuserid() {
            return appuserid;
        }

        public void setAppuserid(String appuserid) {
            this.appuserid = appuserid;
        }
    }
}
