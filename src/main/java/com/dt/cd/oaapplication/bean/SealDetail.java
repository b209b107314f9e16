/*
 * Holds a status code and a single detail record rather than a list. The record stores five role
 * fields, each with a matching time field and a matching Name field, plus request, submitter and
 * area fields, all as Strings. Getters and setters only store and return references, with no
 * conversion, defaults or checks. Any rule that links a role to its time or name must therefore be
 * kept by the code that fills the record.
 */
package com.dt.cd.oaapplication.bean;

public class SealDetail {

    private int code;
    /**
     * A single object, not a list, so an absent record shows as null rather than as an empty
     * collection; check it before reading fields.
     */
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
     * Thirty-seven String fields, all null until set. Nothing is derived, so each value comes only
     * from its own setter.
     */
    public static class DataBean {

        private String id;
        private String sealtype;
        private String applytime;
        private String number;
        /**
         * legalperson, secretary, personnel, financial and administration each sit beside a time
         * field (legtime, sectime, pertime, fintime, admtime) and, further down, a matching Name
         * field. Keep all three in step when adding or renaming a role.
         */
        private String legalperson;
        private String legtime;
        private String secretary;
        private String sectime;
        private String personnel;
        private String pertime;
        private String financial;
        private String fintime;
        /**
         * account has no time or Name partner, unlike the role fields around it.
         */
        private String account;
        private String administration;
        private String admtime;
        /**
         * state is a String with no default, so compare it with equals rather than == and allow
         * for null.
         */
        private String state;
        /**
         * amend, floor and other are independent values; setting one does not touch the others.
         */
        private String amend;
        private String floor;
        private String other;
        private String submitter;
        private String type;
        private String remarks;
        private String explain;
        private String submittype;
        /**
         * These Name fields are separate from the role fields above. Setting legalperson does not
         * fill legalpersonName, so each must be set on its own.
         */
        private String legalpersonName;
        private String secretaryName;
        private String personnelName;
        private String financialName;
        private String administrationName;
        private String areaname;
        /**
         * legalpid is stored apart from legalperson, and nothing here links the two values.
         */
        private String legalpid;
        private String username;
        private String userid;
        private String gnamename;
        private String ganmessid;
        private String text;
        private String speed;

        /**
         * The accessors for speed, userid, username and areaname come before the others and do not
         * follow the field order. Placement has no effect on behaviour.
         */
        public String getSpeed() {
            return speed;
        }

        public void setSpeed(String speed) {
            this.speed = speed;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getAreaname() {
            return areaname;
        }

        public void setAreaname(String areaname) {
            this.areaname = areaname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getLegalpid() {
            return legalpid;
        }

        public void setLegalpid(String legalpid) {
            this.legalpid = legalpid;
        }

        public String getGnamename() {
            return gnamename;
        }

        public void setGnamename(String gnamename) {
            this.gnamename = gnamename;
        }

        /**
         * ganmessid is read and written as is, like every other field here.
         */
        public String getGanmessid() {
            return ganmessid;
        }

        public void setGanmessid(String ganmessid) {
            this.ganmessid = ganmessid;
        }

        public String getSealtype() {
            return sealtype;
        }

        public void setSealtype(String sealtype) {
            this.sealtype = sealtype;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getLegalperson() {
            return legalperson;
        }

        public void setLegalperson(String legalperson) {
            this.legalperson = legalperson;
        }

        public String getLegtime() {
            return legtime;
        }

        public void setLegtime(String legtime) {
            this.legtime = legtime;
        }

        public String getSecretary() {
            return secretary;
        }

        public void setSecretary(String secretary) {
            this.secretary = secretary;
        }

        public String getSectime() {
            return sectime;
        }

        public void setSectime(String sectime) {
            this.sectime = sectime;
        }

        public String getPersonnel() {
            return personnel;
        }

        public void setPersonnel(String personnel) {
            this.personnel = personnel;
        }

        public String getPertime() {
            return pertime;
        }

        public void setPertime(String pertime) {
            this.pertime = pertime;
        }

        public String getFinancial() {
            return financial;
        }

        public void setFinancial(String financial) {
            this.financial = financial;
        }

        public String getFintime() {
            return fintime;
        }

        public void setFintime(String fintime) {
            this.fintime = fintime;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getAdministration() {
            return administration;
        }

        public void setAdministration(String administration) {
            this.administration = administration;
        }

        public String getAdmtime() {
            return admtime;
        }

        public void setAdmtime(String admtime) {
            this.admtime = admtime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getAmend() {
            return amend;
        }

        public void setAmend(String amend) {
            this.amend = amend;
        }

        public String getFloor() {
            return floor;
        }

        public void setFloor(String floor) {
            this.floor = floor;
        }

        public String getOther() {
            return other;
        }

        public void setOther(String other) {
            this.other = other;
        }

        public String getSubmitter() {
            return submitter;
        }

        public void setSubmitter(String submitter) {
            this.submitter = submitter;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getRemarks() {
            return remarks;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public String getExplain() {
            return explain;
        }

        public void setExplain(String explain) {
            this.explain = explain;
        }

        public String getSubmittype() {
            return submittype;
        }

        public void setSubmittype(String submittype) {
            this.submittype = submittype;
        }

        public String getLegalpersonName() {
            return legalpersonName;
        }

        public void setLegalpersonName(String legalpersonName) {
            this.legalpersonName = legalpersonName;
        }

        public String getSecretaryName() {
            return secretaryName;
        }

        public void setSecretaryName(String secretaryName) {
            this.secretaryName = secretaryName;
        }

        public String getPersonnelName() {
            return personnelName;
        }

        public void setPersonnelName(String personnelName) {
            this.personnelName = personnelName;
        }

        public String getFinancialName() {
            return financialName;
        }

        public void setFinancialName(String financialName) {
            this.financialName = financialName;
        }

        public String getAdministrationName() {
            return administrationName;
        }

        public void setAdministrationName(String administrationName) {
            this.administrationName = administrationName;
        }

        public String getText() {
            return text;
        }

        public void setText(String text) {
            this.text = text;
        }
    }
}
