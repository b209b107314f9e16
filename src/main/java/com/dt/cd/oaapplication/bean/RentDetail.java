/*
 * Holds a code and two lists: data, of rent records with many String fields and one Object field,
 * and detail, of smaller rows that each hold their own rentid, userid, ratio and related Strings.
 * The class only stores and returns what is set. It does not check that both lists are present and
 * does not match detail rows to records, so any pairing by rentid is left to callers. Getters
 * return the stored lists themselves, and both lists start null.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class RentDetail {

    /**
     * Primitive int, so it reads 0 until set and can never be null.
     */
    private int code;
    private List<DataBean> data;
    /**
     * Independent of data: either list may be null or empty while the other holds rows, and their
     * sizes need not match.
     */
    private List<DetailBean> detail;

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

    public List<DetailBean> getDetail() {
        return detail;
    }

    public void setDetail(List<DetailBean> detail) {
        this.detail = detail;
    }

    /**
     * Has only the implicit constructor, so a new record starts with every field null and is
     * filled one setter at a time.
     */
    public static class DataBean {

        private String rentid;
        private String renttype;
        private String rentaddress;
        /**
         * lcommission and ccommission are Strings like every amount here; arithmetic needs
         * parsing, e.g. new BigDecimal("300.00").add(new BigDecimal("150.50")) gives 450.50, and a
         * blank value throws NumberFormatException.
         */
        private String lcommission;
        private String ccommission;
        /**
         * total, actual, already, debts and givemoney are independent Strings; no setter updates
         * one from another, so any relation between them holds only if whoever sets them keeps it.
         */
        private String total;
        private String actual;
        private String already;
        private String debts;
        private String givemoney;
        private String landlord;
        /**
         * ltel and lcode sit with landlord, and ctel and ccode with customer, in the same
         * three-field layout; all are free-form Strings with no format check.
         */
        private String ltel;
        private String lcode;
        private String customer;
        private String ctel;
        private String ccode;
        /**
         * isinvoice and isrebate are Strings rather than booleans, so a test must compare text
         * with equals; == on Strings compares references and can be false for equal text.
         */
        private String isinvoice;
        private String isrebate;
        private String rebatetype;
        private String rebatemoney;
        private String contractid;
        private String datas;
        private String cphoto;
        private String gphoto;
        /**
         * No parsing or format check happens on set, so whatever text is stored comes back
         * unchanged, blank included.
         */
        private String applytime;
        private String executiveaudit;
        private String shareholderaudit;
        /**
         * Declared as Object, so it holds whatever type was set; getCauses returns it untyped, and
         * callers must test with instanceof before casting or risk ClassCastException.
         */
        private Object causes;
        private String dstate;
        private String rdid;
        private String overdue;
        private String insertuser;

        public String getRentid() {
            return rentid;
        }

        public void setRentid(String rentid) {
            this.rentid = rentid;
        }

        public String getRenttype() {
            return renttype;
        }

        public void setRenttype(String renttype) {
            this.renttype = renttype;
        }

        public String getRentaddress() {
            return rentaddress;
        }

        public void setRentaddress(String rentaddress) {
            this.rentaddress = rentaddress;
        }

        public String getLcommission() {
            return lcommission;
        }

        public void setLcommission(String lcommission) {
            this.lcommission = lcommission;
        }

        public String getCcommission() {
            return ccommission;
        }

        public void setCcommission(String ccommission) {
            this.ccommission = ccommission;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
        }

        public String getActual() {
            return actual;
        }

        public void setActual(String actual) {
            this.actual = actual;
        }

        public String getAlready() {
            return already;
        }

        public void setAlready(String already) {
            this.already = already;
        }

        public String getDebts() {
            return debts;
        }

        public void setDebts(String debts) {
            this.debts = debts;
        }

        public String getGivemoney() {
            return givemoney;
        }

        public void setGivemoney(String givemoney) {
            this.givemoney = givemoney;
        }

        public String getLandlord() {
            return landlord;
        }

        public void setLandlord(String landlord) {
            this.landlord = landlord;
        }

        public String getLtel() {
            return ltel;
        }

        public void setLtel(String ltel) {
            this.ltel = ltel;
        }

        public String getLcode() {
            return lcode;
        }

        public void setLcode(String lcode) {
            this.lcode = lcode;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getCtel() {
            return ctel;
        }

        public void setCtel(String ctel) {
            this.ctel = ctel;
        }

        public String getCcode() {
            return ccode;
        }

        public void setCcode(String ccode) {
            this.ccode = ccode;
        }

        public String getIsinvoice() {
            return isinvoice;
        }

        public void setIsinvoice(String isinvoice) {
            this.isinvoice = isinvoice;
        }

        public String getIsrebate() {
            return isrebate;
        }

        public void setIsrebate(String isrebate) {
            this.isrebate = isrebate;
        }

        public String getRebatetype() {
            return rebatetype;
        }

        public void setRebatetype(String rebatetype) {
            this.rebatetype = rebatetype;
        }

        public String getRebatemoney() {
            return rebatemoney;
        }

        public void setRebatemoney(String rebatemoney) {
            this.rebatemoney = rebatemoney;
        }

        public String getContractid() {
            return contractid;
        }

        public void setContractid(String contractid) {
            this.contractid = contractid;
        }

        public String getDatas() {
            return datas;
        }

        public void setDatas(String datas) {
            this.datas = datas;
        }

        public String getCphoto() {
            return cphoto;
        }

        public void setCphoto(String cphoto) {
            this.cphoto = cphoto;
        }

        public String getGphoto() {
            return gphoto;
        }

        public void setGphoto(String gphoto) {
            this.gphoto = gphoto;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getExecutiveaudit() {
            return executiveaudit;
        }

        public void setExecutiveaudit(String executiveaudit) {
            this.executiveaudit = executiveaudit;
        }

        public String getShareholderaudit() {
            return shareholderaudit;
        }

        public void setShareholderaudit(String shareholderaudit) {
            this.shareholderaudit = shareholderaudit;
        }

        public Object getCauses() {
            return causes;
        }

        public void setCauses(Object causes) {
            this.causes = causes;
        }

        public String getDstate() {
            return dstate;
        }

        public void setDstate(String dstate) {
            this.dstate = dstate;
        }

        public String getRdid() {
            return rdid;
        }

        public void setRdid(String rdid) {
            this.rdid = rdid;
        }

        public String getOverdue() {
            return overdue;
        }

        public void setOverdue(String overdue) {
            this.overdue = overdue;
        }

        public String getInsertuser() {
            return insertuser;
        }

        public void setInsertuser(String insertuser) {
            this.insertuser = insertuser;
        }
    }

    /**
     * Each row carries its own rentid, the same field name DataBean uses, which is the only link
     * between the two lists visible here.
     */
    public static class DetailBean {

        private String rdetailsid;
        private String rentid;
        private String rdetailstype;
        private String userid;
        /**
         * ratio is a String; using it in arithmetic needs parsing, e.g. Double.parseDouble("0.5")
         * times 1000 gives 500.0.
         */
        private String ratio;
        private String storeaudit;
        private String username;

        public String getRdetailsid() {
            return rdetailsid;
        }

        public void setRdetailsid(String rdetailsid) {
            this.rdetailsid = rdetailsid;
        }

        public String getRentid() {
            return rentid;
        }

        public void setRentid(String rentid) {
            this.rentid = rentid;
        }

        public String getRdetailstype() {
            return rdetailstype;
        }

        public void setRdetailstype(String rdetailstype) {
            this.rdetailstype = rdetailstype;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getStoreaudit() {
            return storeaudit;
        }

        public void setStoreaudit(String storeaudit) {
            this.storeaudit = storeaudit;
        }

        /**
         * username is held beside userid; nothing here keeps the two consistent, so updating one
         * leaves the other as it was.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
