/*
 * Holds a status code and a list of salary records. Every value in a record, amounts included, is
 * kept as a String. The outer class and its nested DataBean only hold data: each getter returns
 * the field as stored, and each setter assigns its argument unchanged, with no parsing, checks or
 * derived values. Callers that need arithmetic on amounts must parse the strings themselves and
 * handle null, empty or non-numeric text.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class SalaryManage {

    /**
     * code is a primitive int, so it reads 0 until set, and that cannot be told apart from a real
     * code of 0.
     */
    private int code;
    /**
     * Null until setData is called, so getData may return null; an empty list is kept as given,
     * not replaced.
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

    /**
     * Stores the caller's list reference itself, so later changes to that list show through
     * getData.
     */
    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One salary row with nineteen String fields, all starting null, so any getter returns null
     * for a value that was never set.
     */
    public static class DataBean {

        private String waid;
        private String userid;
        private String shopid;
        private String time;
        /**
         * pdeduct, fdeduct, adeduct and ndeduct are stored separately and never combined here.
         */
        private String pdeduct;
        private String fdeduct;
        private String adeduct;
        private String ndeduct;
        private String basewages;
        /**
         * oldcommission and commission are kept side by side. Nothing here compares them or picks
         * one over the other.
         */
        private String oldcommission;
        private String commission;
        /**
         * No field is computed from the others. nowwages holds whatever was set and is not derived
         * from basewages, commission or the deduct fields, so keep them consistent where they are
         * filled in.
         */
        private String nowwages;
        /**
         * statue is free text with no default, so compare it with equals and allow for null.
         */
        private String statue;
        private String gettime;
        private String username;
        private String jobnum;
        private String positionid;
        private String baseline;
        private String fund;

        public String getWaid() {
            return waid;
        }

        public void setWaid(String waid) {
            this.waid = waid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPdeduct() {
            return pdeduct;
        }

        public void setPdeduct(String pdeduct) {
            this.pdeduct = pdeduct;
        }

        public String getFdeduct() {
            return fdeduct;
        }

        public void setFdeduct(String fdeduct) {
            this.fdeduct = fdeduct;
        }

        public String getAdeduct() {
            return adeduct;
        }

        public void setAdeduct(String adeduct) {
            this.adeduct = adeduct;
        }

        public String getNdeduct() {
            return ndeduct;
        }

        public void setNdeduct(String ndeduct) {
            this.ndeduct = ndeduct;
        }

        public String getBasewages() {
            return basewages;
        }

        public void setBasewages(String basewages) {
            this.basewages = basewages;
        }

        public String getOldcommission() {
            return oldcommission;
        }

        public void setOldcommission(String oldcommission) {
            this.oldcommission = oldcommission;
        }

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getNowwages() {
            return nowwages;
        }

        public void setNowwages(String nowwages) {
            this.nowwages = nowwages;
        }

        public String getStatue() {
            return statue;
        }

        public void setStatue(String statue) {
            this.statue = statue;
        }

        public String getGettime() {
            return gettime;
        }

        public void setGettime(String gettime) {
            this.gettime = gettime;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        public String getBaseline() {
            return baseline;
        }

        public void setBaseline(String baseline) {
            this.baseline = baseline;
        }

        public String getFund() {
            return fund;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }
    }
}
