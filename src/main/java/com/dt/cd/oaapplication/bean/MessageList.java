/*
 * Holds an integer code and a list of message records, each a flat set of strings with plain
 * accessors and no other logic. The list is stored and returned by reference, unset strings read
 * as null, and an unset code reads as 0.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class MessageList  {

    private int code;
    /**
     * Null until setData runs; an empty list is a separate state that callers must also handle.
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

    /**
     * Static nested record for one message, with every field a string that stays null until set.
     */
    public static class DataBean {

        private String messid;
        private String typeover;
        private String information;
        private String connectsurface;
        private String typemess;
        private String operationtime;
        /**
         * The read state is a string, not a boolean, so checks must compare text; calling equals
         * on a null value throws NullPointerException.
         */
        private String isread;
        private String typemessage;
        private String userid;//员工id

        public String getIsread() {
            return isread;
        }

        public void setIsread(String isread) {
            this.isread = isread;
        }

        public String getMessid() {
            return messid;
        }

        public void setMessid(String messid) {
            this.messid = messid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getConnectsurface() {
            return connectsurface;
        }

        public void setConnectsurface(String connectsurface) {
            this.connectsurface = connectsurface;
        }

        public String getInformation() {
            return information;
        }

        public void setInformation(String information) {
            this.information = information;
        }

        public String getConnectid() {
            return connectid;
        }

        public void setConnectid(String connectid) {
            this.connectid = connectid;
        }

        public String getOperationid() {
            return operationid;
        }

        public void setOperationid(String operationid) {
            this.operationid = operationid;
        }

        public String getOperationtime() {
            return operationtime;
        }

        public void setOperationtime(String operationtime) {
            this.operationtime = operationtime;
        }

        /**
         * These fields are declared after their accessors; declaration order has no effect in
         * Java, so getConnectid and getOperationid above already read them.
         */
        private String connectid;
        private String operationid;



        public String getTypeover() {
            return typeover;
        }

        public void setTypeover(String typeover) {
            this.typeover = typeover;
        }

        public String getTypemess() {
            return typemess;
        }

        public void setTypemess(String typemess) {
            this.typemess = typemess;
        }

        public String getTypemessage() {
            return typemessage;
        }

        public void setTypemessage(String typemessage) {
            this.typemessage = typemessage;
        }
    }
}
