/*
 * Holds a code and a list of records, each a flat set of String values such as basewages,
 * commission, nowwages, the four fields ending in deduct, and fund, exposed through plain
 * accessors. No total is computed here: every value is stored on its own, so any relation between
 * them holds only if whoever fills the record keeps it.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Salary {

    private int code;
    /**
     * Null until setData is called; callers looping over getData() must guard against null, since
     * no empty list is supplied.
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

        private String userid;
        private String shopname;
        private String shopid;
        private String gettime;
        /**
         * Amounts are Strings, so arithmetic needs parsing, e.g. new
         * BigDecimal("5000").subtract(new BigDecimal("200")) gives 4800; BigDecimal keeps decimals
         * exact where double would round.
         */
        private String basewages;
        private String oldcommission;
        private String commission;
        private String nowwages;
        /**
         * pdeduct, fdeduct, adeduct and ndeduct are four separate Strings; no method sums them, so
         * a total must be built by the caller from each getter.
         */
        private String pdeduct;
        private String fdeduct;
        private String adeduct;
        private String ndeduct;
        private String fund;
        private String baseline;
        /**
         * time and gettime are two distinct fields, and neither is derived from the other.
         */
        private String time;
        /**
         * The field keeps the name statue as written, and getStatue and setStatue follow it, so
         * the bean property name is statue.
         */
        private String statue;
        /**
         * waid is a String held exactly as set; the class does not use it as a key or check that
         * it is unique across the records in data.
         */
        private String waid;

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

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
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
