/*
 * Holds a parsed result made of an int code and a list of DataBean records. Each record is a flat
 * set of String values reached only through plain getters and setters. Nothing here validates,
 * converts or links the fields, so callers read code, walk the data list, and decide what each
 * string means. Only the nested DataBean implements Serializable, so a single record can go
 * through Java serialization while the outer wrapper cannot.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class MoveShoper {

    /**
     * Starts at 0 until setCode runs. No range is enforced, so any int, including a negative one,
     * is kept as given.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check for null before iterating. A missing
     * list and an empty list are different states here.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or removing from the result changes
     * this object's data.
     */
    public List<DataBean> getData() {
        return data;
    }

    /**
     * Keeps the reference passed in, including null. Later changes the caller makes to that list
     * show through getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Static nested, so records are built without a MoveShoper instance. It implements
     * Serializable and holds only String fields, which are serializable themselves; adding a field
     * of a non-serializable type would make writing a record throw NotSerializableException.
     */
    public static class DataBean implements Serializable{

        /**
         * Every field starts as null and stays null until its setter runs. No setter rejects null
         * or empty text.
         */
        private String tid;
        private String culture;
        private String culture_info;
        private String userid;
        /**
         * beforestore and nowstore, like beforeposition and nowposition, are independent fields.
         * Setting one of a pair leaves the other as it was, and nothing checks whether the two
         * differ.
         */
        private String beforestore;
        private String nowstore;
        private String beforeposition;
        private String nowposition;
        /**
         * Fields whose names end in time are plain String with no parsing or format check.
         * Ordering or comparing them is left to the caller and must allow for null.
         */
        private String bsttotime;
        /**
         * causes and transcauses are separate strings with their own accessors; neither is ever
         * filled from the other.
         */
        private String causes;
        private String customer;
        private String img;
        private String sex;
        private String house;
        private String acctime;
        private String accuser;
        private String apply;
        private String applytime;
        /**
         * Each audit field is stored apart from every time field. Nothing here ties an audit value
         * to a time or enforces an order among the audit steps.
         */
        private String bstoreaudit;
        private String nstoreaudit;
        private String personnelaudit;
        private String matterstime;
        private String transcauses;
        /**
         * state is free text: no set of allowed values is checked. Comparisons done elsewhere must
         * use equals and allow for null.
         */
        private String state;
        /**
         * jobnum, userid and areaid are String, so matching them against other records needs
         * equals, since == compares references.
         */
        private String jobnum;
        private String areaid;
        private String transferredtime;
        private String intertime;
        private String exetime;
        private String nstotime;
        private String username;
        private String port;
        private String executiveaudit;
        private String internetaudit;

        /**
         * Underscored names keep that spelling in their accessors, as getCulture_info and
         * setCulture_info. A rename must change the field and both methods together.
         */
        public String getCulture_info() {
            return culture_info;
        }

        public void setCulture_info(String culture_info) {
            this.culture_info = culture_info;
        }

        public String getCulture() {
            return culture;
        }

        public void setCulture(String culture) {
            this.culture = culture;
        }

        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTranscauses() {
            return transcauses;
        }

        public void setTranscauses(String transcauses) {
            this.transcauses = transcauses;
        }

        public String getBeforestore() {
            return beforestore;
        }

        public void setBeforestore(String beforestore) {
            this.beforestore = beforestore;
        }

        public String getNowstore() {
            return nowstore;
        }

        public void setNowstore(String nowstore) {
            this.nowstore = nowstore;
        }

        public String getBeforeposition() {
            return beforeposition;
        }

        public void setBeforeposition(String beforeposition) {
            this.beforeposition = beforeposition;
        }

        public String getNowposition() {
            return nowposition;
        }

        public void setNowposition(String nowposition) {
            this.nowposition = nowposition;
        }

        public String getTransferredtime() {
            return transferredtime;
        }

        public void setTransferredtime(String transferredtime) {
            this.transferredtime = transferredtime;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getBstoreaudit() {
            return bstoreaudit;
        }

        public void setBstoreaudit(String bstoreaudit) {
            this.bstoreaudit = bstoreaudit;
        }

        public String getBsttotime() {
            return bsttotime;
        }

        public void setBsttotime(String bsttotime) {
            this.bsttotime = bsttotime;
        }

        public String getNstoreaudit() {
            return nstoreaudit;
        }

        public void setNstoreaudit(String nstoreaudit) {
            this.nstoreaudit = nstoreaudit;
        }

        public String getNstotime() {
            return nstotime;
        }

        public void setNstotime(String nstotime) {
            this.nstotime = nstotime;
        }

        public String getExecutiveaudit() {
            return executiveaudit;
        }

        public void setExecutiveaudit(String executiveaudit) {
            this.executiveaudit = executiveaudit;
        }

        public String getExetime() {
            return exetime;
        }

        public void setExetime(String exetime) {
            this.exetime = exetime;
        }

        public String getInternetaudit() {
            return internetaudit;
        }

        public void setInternetaudit(String internetaudit) {
            this.internetaudit = internetaudit;
        }

        public String getIntertime() {
            return intertime;
        }

        public void setIntertime(String intertime) {
            this.intertime = intertime;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getMatterstime() {
            return matterstime;
        }

        public void setMatterstime(String matterstime) {
            this.matterstime = matterstime;
        }

        public String getCauses() {
            return causes;
        }

        public void setCauses(String causes) {
            this.causes = causes;
        }

        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getAccuser() {
            return accuser;
        }

        public void setAccuser(String accuser) {
            this.accuser = accuser;
        }

        public String getAcctime() {
            return acctime;
        }

        public void setAcctime(String acctime) {
            this.acctime = acctime;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getAreaid() {
            return areaid;
        }

        public void setAreaid(String areaid) {
            this.areaid = areaid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
