/*
 * Holds an int code and a list of nested records, each carrying eleven string fields, with plain
 * getters and setters and no validation or other logic. No field is initialised, so a new instance
 * has code 0 and a null list until setData is called, and every string in a record stays null
 * until its setter runs. Setters store the given references directly, so a caller that keeps a
 * list or record after passing it in sees later changes made through this object, and the reverse.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class BuildQuery {

    /**
     * Defaults to 0 until setCode runs, and no range is checked, so any int is accepted.
     */
    private int code;
    /**
     * Stays null until set, and getData returns the stored reference itself, so an unset object
     * yields null rather than an empty list.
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
     * Static nested class, so records can be created and filled without an outer BuildQuery
     * instance.
     */
    public static class DataBean {
        private String propertyname;
        /**
         * Kept as a string like every field in this record, so no date or time format is parsed or
         * enforced here.
         */
        private String invalidtime;
        private String cmessage;
        private String ctype;
        private String ccompany;
        private String point;
        private String rule;
        private String username;
        private String contractdep;
        private String nagenid;
        private String sealstate;

        public String getSealstate() {
            return sealstate;
        }

        public void setSealstate(String sealstate) {
            this.sealstate = sealstate;
        }

        public String getNagenid() {
            return nagenid;
        }

        public void setNagenid(String nagenid) {
            this.nagenid = nagenid;
        }

        public String getPropertyname() {
            return propertyname;
        }
        public void setPropertyname(String propertyname) {
            this.propertyname = propertyname;
        }
        public String getInvalidtime() {
            return invalidtime;
        }

        public void setInvalidtime(String invalidtime) {
            this.invalidtime = invalidtime;
        }

        public String getCmessage() {
            return cmessage;
        }

        public void setCmessage(String cmessage) {
            this.cmessage = cmessage;
        }

        public String getCtype() {
            return ctype;
        }

        public void setCtype(String ctype) {
            this.ctype = ctype;
        }

        public String getCcompany() {
            return ccompany;
        }

        public void setCcompany(String ccompany) {
            this.ccompany = ccompany;
        }

        public String getPoint() {
            return point;
        }

        public void setPoint(String point) {
            this.point = point;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getContractdep() {
            return contractdep;
        }

        public void setContractdep(String contractdep) {
            this.contractdep = contractdep;
        }

        public String getRule() {
            return rule;
        }

        public void setRule(String rule) {
            this.rule = rule;
        }
    }

}
