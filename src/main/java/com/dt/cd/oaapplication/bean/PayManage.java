/*
 * Holds one page of records: an int code, an int page count, the current page as a String, and a
 * list of flat String records with plain accessors. There is no paging logic here; the bean only
 * keeps what is set, and getData returns the stored list itself.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class PayManage {

    private int code;
    /**
     * Kept as an int while nowpage is a String, so comparing them needs a conversion, e.g.
     * Integer.parseInt("2") < 5 is true; a null or non-numeric nowpage makes parseInt throw
     * NumberFormatException.
     */
    private int totalpages;
    private String nowpage;
    /**
     * Unset, it reads null rather than any default page.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public void setTotalpages(int totalpages) {
        this.totalpages = totalpages;
    }

    public String getNowpage() {
        return nowpage;
    }

    public void setNowpage(String nowpage) {
        this.nowpage = nowpage;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field, amounts included, is a String, so sums over total, already or debts must parse
     * each value first; an unset field gives null from its getter, not 0.
     */
    public static class DataBean {

        private String contractid;
        private String rentaddress;
        /**
         * applytime is a plain String; ordering with compareTo follows characters, which matches
         * time order only when every value has the same fixed-width layout.
         */
        private String applytime;
        private String total;
        private String already;
        private String debts;
        private String username;
        private String jobnum;
        private String rentid;
        private String tabname;
        private String insertshop;
        private String insertuser;

        public String getRentid() {
            return rentid;
        }

        public void setRentid(String rentid) {
            this.rentid = rentid;
        }

        public String getTabname() {
            return tabname;
        }

        public void setTabname(String tabname) {
            this.tabname = tabname;
        }

        public String getInsertshop() {
            return insertshop;
        }

        public void setInsertshop(String insertshop) {
            this.insertshop = insertshop;
        }

        public String getInsertuser() {
            return insertuser;
        }

        public void setInsertuser(String insertuser) {
            this.insertuser = insertuser;
        }

        public String getContractid() {
            return contractid;
        }

        public void setContractid(String contractid) {
            this.contractid = contractid;
        }

        public String getRentaddress() {
            return rentaddress;
        }

        public void setRentaddress(String rentaddress) {
            this.rentaddress = rentaddress;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        public String getTotal() {
            return total;
        }

        public void setTotal(String total) {
            this.total = total;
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
    }
}
