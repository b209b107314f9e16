/*
 * Wraps a status code and one DataBean that describes a submitted request. The DataBean records
 * the submitter, the named user and job number, the shop and a second shop id, the resignation id,
 * type, time and reasons, and extra contact fields. Three audit fields each come with a matching
 * time field (stotime, inttime, pertime) and a Name field. Everything is a plain String with a
 * getter and setter, and nothing checks that the audits are filled in order or that names match
 * ids.
 */
package com.dt.cd.oaapplication.bean;

/**
 * Not Serializable, unlike AgencySubmit and AttendAll, so it cannot be written with
 * ObjectOutputStream as it stands.
 */
public class ApplyLeaveDetail {

    /**
     * Primitive int, 0 until setCode runs.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an ApplyLeaveDetail instance; all its fields
     * start null.
     */
    public static class DataBean {

        /**
         * submituserName and submituserid are kept apart from username and userid; the class sets
         * neither pair from the other, so they can hold different people.
         */
        private String submituserName;
        private String submituserid;

        public String getSubmituserName() {
            return submituserName;
        }

        public void setSubmituserName(String submituserName) {
            this.submituserName = submituserName;
        }

        public String getSubmituserid() {
            return submituserid;
        }

        public void setSubmituserid(String submituserid) {
            this.submituserid = submituserid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        private String username;

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        private String shopname;
        private String shopid;
        /**
         * stotime, inttime and pertime pair with storeaudit, internetaudit and personnelaudit by
         * name only; setting an audit value never sets its time.
         */
        private String stotime;
        private String inttime;
        private String pertime;
        private String applytime;
        /**
         * Audit values are Strings, not enums, so any text is accepted and interpreting it is left
         * to the reader.
         */
        private String storeaudit;
        private String internetaudit;
        private String personnelaudit;
        private String opinion;
        /**
         * These extra request fields have no validation; telphone and phone are two independent
         * values.
         */
        private String customer;
        private String telphone;
        private String port;

        private String phone;
        private String jobnum;
        private String resignationid;
        private String userid;
        /**
         * resignationtime and timeinterval are both Strings, so no time arithmetic or format check
         * happens here.
         */
        private String resignationtime;
        private String resignationtype;
        private String timeinterval;
        /**
         * causes and rcauses are separate fields; filling one does not fill the other.
         */
        private String causes;
        private String rcauses;
        private String house;
        /**
         * old_shopid is separate from shopid, and setting one never changes the other.
         */
        private String old_shopid;
        /**
         * state_code and state_type are independent Strings; the class keeps no rule linking a
         * code to a type.
         */
        private String state_code;
        private String state_type;
        /**
         * Each Name field sits beside its audit field but is set on its own, so a name may be null
         * while the audit value is present, or the reverse.
         */
        private String storeauditName;
        private String internetauditName;
        private String personnelauditName;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getResignationid() {
            return resignationid;
        }

        public void setResignationid(String resignationid) {
            this.resignationid = resignationid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getPhone() {
            return phone;
        }

        public void setPhone(String phone) {
            this.phone = phone;
        }

        public String getResignationtime() {
            return resignationtime;
        }

        public void setResignationtime(String resignationtime) {
            this.resignationtime = resignationtime;
        }

        public String getResignationtype() {
            return resignationtype;
        }

        public void setResignationtype(String resignationtype) {
            this.resignationtype = resignationtype;
        }

        public String getTimeinterval() {
            return timeinterval;
        }

        public void setTimeinterval(String timeinterval) {
            this.timeinterval = timeinterval;
        }

        public String getRcauses() {
            return rcauses;
        }

        public void setRcauses(String rcauses) {
            this.rcauses = rcauses;
        }

        public String getOpinion() {
            return opinion;
        }

        public void setOpinion(String opinion) {
            this.opinion = opinion;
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

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }


        /**
         * The accessors below follow the same get/set pattern; none of them trims, copies or
         * validates its String.
         */
        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public void setStoreaudit(String storeaudit) {
            this.storeaudit = storeaudit;
        }

        public String getInternetaudit() {
            return internetaudit;
        }

        public void setInternetaudit(String internetaudit) {
            this.internetaudit = internetaudit;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getStotime() {
            return stotime;
        }

        public void setStotime(String stotime) {
            this.stotime = stotime;
        }

        public String getInttime() {
            return inttime;
        }

        public void setInttime(String inttime) {
            this.inttime = inttime;
        }

        public String getPertime() {
            return pertime;
        }

        public void setPertime(String pertime) {
            this.pertime = pertime;
        }

        public String getOld_shopid() {
            return old_shopid;
        }

        public void setOld_shopid(String old_shopid) {
            this.old_shopid = old_shopid;
        }

        public String getCauses() {
            return causes;
        }

        public void setCauses(String causes) {
            this.causes = causes;
        }

        public String getState_code() {
            return state_code;
        }

        public void setState_code(String state_code) {
            this.state_code = state_code;
        }

        public String getState_type() {
            return state_type;
        }

        public void setState_type(String state_type) {
            this.state_type = state_type;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getStoreauditName() {
            return storeauditName;
        }

        public void setStoreauditName(String storeauditName) {
            this.storeauditName = storeauditName;
        }

        public String getInternetauditName() {
            return internetauditName;
        }

        public void setInternetauditName(String internetauditName) {
            this.internetauditName = internetauditName;
        }

        public String getPersonnelauditName() {
            return personnelauditName;
        }

        public void setPersonnelauditName(String personnelauditName) {
            this.personnelauditName = personnelauditName;
        }
    }
}
