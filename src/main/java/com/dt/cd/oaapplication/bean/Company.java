/*
 * Holds an int code, a count kept as a string, and a list of nested records with seventeen string
 * fields, each exposed through a getter and setter pair. No field is initialised or checked, so a
 * new instance has code 0, a null count and a null list. The count is independent of the list, and
 * nothing keeps it equal to data.size(), so the number of records actually held comes from the
 * list. Records are static nested classes and can be built and filled on their own.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Company {

    private int code;
    /**
     * Stored as a string rather than a number, so comparing or adding it requires parsing, and a
     * non-numeric value is accepted as is.
     */
    private String count;
    /**
     * getData returns the stored reference, so changes made through it affect this object; when
     * unset it yields null, not an empty list.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getCount() {
        return count;
    }

    public void setCount(String count) {
        this.count = count;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Every field is a string with no format checks, so values such as add_time are stored exactly
     * as given, and a record whose setters were never called returns null from every getter.
     */
    public static class DataBean {

        /**
         * Declaration order here differs from the order of the accessors below; neither affects
         * behaviour, since each accessor pair touches only its own field.
         */
        private String add_time;
        private String add_userid;
        private String address;
        private String bank_code;
        private String bank_type;
        private String cachetid;
        private String corporation;
        private String financialchapterid;
        private String firm_areaname;
        private String firm_name;
        private String firm_state;
        private String firm_type;
        private String firmid;
        private String paymentcode;
        private String ratepaying_code;
        private String tax_type;
        /**
         * Kept as a string like every other field here, so any numeric use of it needs parsing by
         * the caller.
         */
        private String use_number;

        public String getFirmid() {
            return firmid;
        }

        public void setFirmid(String firmid) {
            this.firmid = firmid;
        }

        public String getFirm_name() {
            return firm_name;
        }

        public void setFirm_name(String firm_name) {
            this.firm_name = firm_name;
        }

        public String getCorporation() {
            return corporation;
        }

        public void setCorporation(String corporation) {
            this.corporation = corporation;
        }

        public String getBank_type() {
            return bank_type;
        }

        public void setBank_type(String bank_type) {
            this.bank_type = bank_type;
        }

        public String getBank_code() {
            return bank_code;
        }

        public void setBank_code(String bank_code) {
            this.bank_code = bank_code;
        }

        public String getRatepaying_code() {
            return ratepaying_code;
        }

        public void setRatepaying_code(String ratepaying_code) {
            this.ratepaying_code = ratepaying_code;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getFirm_areaname() {
            return firm_areaname;
        }

        public void setFirm_areaname(String firm_areaname) {
            this.firm_areaname = firm_areaname;
        }

        public String getAdd_userid() {
            return add_userid;
        }

        public void setAdd_userid(String add_userid) {
            this.add_userid = add_userid;
        }

        public String getAdd_time() {
            return add_time;
        }

        public void setAdd_time(String add_time) {
            this.add_time = add_time;
        }

        public String getFirm_type() {
            return firm_type;
        }

        public void setFirm_type(String firm_type) {
            this.firm_type = firm_type;
        }

        public String getUse_number() {
            return use_number;
        }

        public void setUse_number(String use_number) {
            this.use_number = use_number;
        }

        public String getFirm_state() {
            return firm_state;
        }

        public void setFirm_state(String firm_state) {
            this.firm_state = firm_state;
        }

        public String getTax_type() {
            return tax_type;
        }

        public void setTax_type(String tax_type) {
            this.tax_type = tax_type;
        }

        public String getCachetid() {
            return cachetid;
        }

        public void setCachetid(String cachetid) {
            this.cachetid = cachetid;
        }

        public String getFinancialchapterid() {
            return financialchapterid;
        }

        public void setFinancialchapterid(String financialchapterid) {
            this.financialchapterid = financialchapterid;
        }

        public String getPaymentcode() {
            return paymentcode;
        }

        public void setPaymentcode(String paymentcode) {
            this.paymentcode = paymentcode;
        }
    }
}
