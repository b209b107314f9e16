/*
 * Holds a result code and a list of records. Each record has address, customer, ctel, amount,
 * receipt and audit fields, all stored as strings. Each record also carries a boolean selection
 * flag that starts false and changes only through setSelected. Fields stay null until their
 * setters run, and nothing here parses or checks values.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Earnest {

    /**
     * Defaults to 0 until setCode is called, because int fields start at 0.
     */
    private int code;
    /**
     * Null until setData is called, so callers must check it before iterating.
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
     * One record; the class is static, so it can be created without an Earnest instance.
     */
    public static class DataBean {
        private String onlycode;

        /**
         * No constructor sets this field, so it is false for every new record. The accessors
         * follow the isX/setX boolean pairing, not the field name.
         */
        private boolean isSelected;
        public String getOnlycode() {
            return onlycode;
        }

        public void setOnlycode(String onlycode) {
            this.onlycode = onlycode;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        private String address;
        private String customer;
        private String ctel;
        /**
         * The amount is a string, so any arithmetic needs the caller to parse it first; for
         * example, "100.50" must be converted before it can be added.
         */
        private String amount;
        private String receipttime;
        private String rcode;
        private String receiptcode;
        private String rphoto;
        private String rphotos;
        private String repid;
        private String rdid;
        /**
         * accountaudit and nopassreason are separate strings, and nothing here ties a reason to an
         * audit value.
         */
        private String accountaudit;
        private String nopassreason;
        private String isisachieve;

        public String getRdid() {
            return rdid;
        }

        public void setRdid(String rdid) {
            this.rdid = rdid;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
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

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getReceipttime() {
            return receipttime;
        }

        public void setReceipttime(String receipttime) {
            this.receipttime = receipttime;
        }

        public String getRcode() {
            return rcode;
        }

        public void setRcode(String rcode) {
            this.rcode = rcode;
        }

        public String getReceiptcode() {
            return receiptcode;
        }

        public void setReceiptcode(String receiptcode) {
            this.receiptcode = receiptcode;
        }

        public String getRphoto() {
            return rphoto;
        }

        public void setRphoto(String rphoto) {
            this.rphoto = rphoto;
        }

        public String getRphotos() {
            return rphotos;
        }

        public void setRphotos(String rphotos) {
            this.rphotos = rphotos;
        }

        public String getRepid() {
            return repid;
        }

        public void setRepid(String repid) {
            this.repid = repid;
        }

        public String getAccountaudit() {
            return accountaudit;
        }

        public void setAccountaudit(String accountaudit) {
            this.accountaudit = accountaudit;
        }

        public String getNopassreason() {
            return nopassreason;
        }

        public void setNopassreason(String nopassreason) {
            this.nopassreason = nopassreason;
        }

        public String getIsisachieve() {
            return isisachieve;
        }

        public void setIsisachieve(String isisachieve) {
            this.isisachieve = isisachieve;
        }
    }
}
