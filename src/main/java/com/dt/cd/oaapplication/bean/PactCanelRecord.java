/*
 * Maps a JSON list response about pact records in the same shape as PactCancel: an int code, a
 * count held as text, and a list of DataBean rows under data, each key matched to the field of the
 * same spelling. Its rows implement Serializable, so a single row can be written with Java
 * serialization, while the outer response object cannot. The row differs from PactCancel's row by
 * holding cause as Object and by having examineName in place of sha_examineTime. Accessors read
 * and write fields only.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class PactCanelRecord {

    /**
     * A missing "code" key leaves this int at 0, the same as an explicit 0.
     */
    private int code;
    /**
     * count stays text; parse it before numeric use, and do not assume it equals data.size(),
     * since nothing here ties the two together.
     */
    private String count;
    /**
     * Null when "data" is absent or JSON null; an empty JSON array gives an empty list.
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
     * Serializable with no serialVersionUID, so Java derives the version from the class's shape.
     * Adding, removing or retyping a field changes that version, and bytes written with the old
     * shape then fail to read back with InvalidClassException. Every field is a String except
     * cause, so serializing a row succeeds only while cause holds null or a Serializable value.
     */
    public static class DataBean implements Serializable {

        private String pactid;
        private String userid;
        private String printing_num;
        private String already_num;
        private String confirm;
        private String abolish;
        private String apptime;
        private String examine;
        private String examinetime;
        private String examine_1;
        private String state;
        private String shop_id;
        private String uid;
        private String contractid;
        private String pdf_void;
        private String adduserid;
        private String addtime;
        private String reason;
        private String tatalid;
        private String wasteid;
        /**
         * Row-level code held as text, distinct from the outer int code.
         */
        private String code;
        private String edition;
        private String confirm_time;
        private String update_user;
        private String username;
        private String sha_examine;
        private String sha_time;
        private String examine_time;
        private String sealid;
        private String documentid;
        private String pdf_file;
        private String pact_type;
        private String pact_typename;
        private String ssid;
        private String jobnum;
        /**
         * Declared as Object so any JSON type under "cause" is accepted. With Gson, a string
         * arrives as String, a number as Double, true or false as Boolean, an object as a map and
         * an array as a list, so callers must check the runtime type before casting. Example:
         * "cause": 3 yields Double 3.0, and (String) getCause() then throws ClassCastException.
         */
        private Object cause;
        private String examine_cause;
        private String sha_examineName;
        private String shopname;
        /**
         * examineName has no counterpart in PactCancel's row, which has sha_examineTime instead;
         * code that copies between the two row types has to handle these fields separately.
         */
        private String examineName;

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

        public String getPactid() {
            return pactid;
        }

        public void setPactid(String pactid) {
            this.pactid = pactid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getPrinting_num() {
            return printing_num;
        }

        public void setPrinting_num(String printing_num) {
            this.printing_num = printing_num;
        }

        public String getAlready_num() {
            return already_num;
        }

        public void setAlready_num(String already_num) {
            this.already_num = already_num;
        }


        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }


        public String getSealid() {
            return sealid;
        }

        public void setSealid(String sealid) {
            this.sealid = sealid;
        }

        /**
         * Returns the raw Object; its class depends on the JSON that was sent, so the caller
         * decides how to read it.
         */
        public Object getCause() {
            return cause;
        }

        /**
         * Accepts any Object, but a value whose class is not Serializable makes Java serialization
         * of this row throw NotSerializableException.
         */
        public void setCause(Object cause) {
            this.cause = cause;
        }

        public String getPdf_file() {
            return pdf_file;
        }

        public void setPdf_file(String pdf_file) {
            this.pdf_file = pdf_file;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getDocumentid() {
            return documentid;
        }

        public void setDocumentid(String documentid) {
            this.documentid = documentid;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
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

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
        }

        public String getContractid() {
            return contractid;
        }

        public void setContractid(String contractid) {
            this.contractid = contractid;
        }

        public String getPdf_void() {
            return pdf_void;
        }

        public void setPdf_void(String pdf_void) {
            this.pdf_void = pdf_void;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
        }

        public String getWasteid() {
            return wasteid;
        }

        public void setWasteid(String wasteid) {
            this.wasteid = wasteid;
        }

        public String getTatalid() {
            return tatalid;
        }

        public void setTatalid(String tatalid) {
            this.tatalid = tatalid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getAdduserid() {
            return adduserid;
        }

        public void setAdduserid(String adduserid) {
            this.adduserid = adduserid;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getExamine_1() {
            return examine_1;
        }

        public void setExamine_1(String examine_1) {
            this.examine_1 = examine_1;
        }

        public String getExamine_time() {
            return examine_time;
        }

        public void setExamine_time(String examine_time) {
            this.examine_time = examine_time;
        }

        public String getSha_examine() {
            return sha_examine;
        }

        public void setSha_examine(String sha_examine) {
            this.sha_examine = sha_examine;
        }

        public String getSha_time() {
            return sha_time;
        }

        public void setSha_time(String sha_time) {
            this.sha_time = sha_time;
        }

        public String getExamine_cause() {
            return examine_cause;
        }

        public void setExamine_cause(String examine_cause) {
            this.examine_cause = examine_cause;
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

        public String getSha_examineName() {
            return sha_examineName;
        }

        public void setSha_examineName(String sha_examineName) {
            this.sha_examineName = sha_examineName;
        }

        public String getPact_typename() {
            return pact_typename;
        }

        /**
         * Setters change the row in place. getData() returns the stored list itself, so a row
         * changed here is the same one seen through the outer response.
         */
        public void setPact_typename(String pact_typename) {
            this.pact_typename = pact_typename;
        }
    }
}
