/*
 * Holds a result made of an int code and a list of records, each record a flat set of String
 * values with plain getters and setters and no logic of its own. Nothing is validated or derived:
 * each getter returns exactly what its setter last stored, and until then a field reads null, or 0
 * for code. DataBean is Serializable, so a single record can go through Java serialization on its
 * own.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class PactRecord {

    /**
     * Primitive int, so an instance never set reads 0, and a stored 0 looks the same as an absent
     * one.
     */
    private int code;
    /**
     * Stays null until setData is called; getData hands back this same list, so changes made
     * through it show up in the bean.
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
     * Every field is a String, so a record serialises in full; adding a field of a
     * non-serializable type would make writing it throw NotSerializableException.
     */
    public static class DataBean implements Serializable {

        /**
         * Accessor names copy the field names with their underscores (getPact_type,
         * getConfirm_time), so under JavaBeans naming the property names are pact_type and
         * confirm_time; renaming a field without its accessors, or the reverse, splits the two
         * apart.
         */
        private String pact_type;
        private String code;
        private String apptime;
        private String ssid;
        private String examine;
        private String examinetime;
        private String confirm;
        private String confirm_time;
        private String cause;
        private String shopname;
        private String examineName;
        private String confirmName;
        private String jobnum;
        private String username;
        private String pact_typename;

        public String getExaminetime_1() {
            return examinetime_1;
        }

        public void setExaminetime_1(String examinetime_1) {
            this.examinetime_1 = examinetime_1;
        }

        /**
         * Declared below its accessors, which Java ignores; examinetime_1 is a separate value
         * beside examinetime, and setting one never changes the other.
         */
        private String examinetime_1;

        public String getPactid() {
            return pactid;
        }

        public void setPactid(String pactid) {
            this.pactid = pactid;
        }

        private String pactid;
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


        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getPact_type() {
            return pact_type;
        }

        public void setPact_type(String pact_type) {
            this.pact_type = pact_type;
        }

        public String getApptime() {
            return apptime;
        }

        public void setApptime(String apptime) {
            this.apptime = apptime;
        }

        public String getExamine() {
            return examine;
        }

        public void setExamine(String examine) {
            this.examine = examine;
        }

        public String getExaminetime() {
            return examinetime;
        }

        public void setExaminetime(String examinetime) {
            this.examinetime = examinetime;
        }

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getExamineName() {
            return examineName;
        }

        public void setExamineName(String examineName) {
            this.examineName = examineName;
        }

        public String getConfirmName() {
            return confirmName;
        }

        public void setConfirmName(String confirmName) {
            this.confirmName = confirmName;
        }

        public String getPact_typename() {
            return pact_typename;
        }

        public void setPact_typename(String pact_typename) {
            this.pact_typename = pact_typename;
        }
    }
}
