/*
 * Maps a JSON list response about pact records onto fields: a numeric code, a count held as text,
 * and a list of DataBean rows under data. No annotation renames anything, so a reflection mapper
 * such as Gson matches each field to a JSON key spelled exactly like the field, including
 * underscores and mixed case such as sha_examineName. Accessors only read and write the fields;
 * nothing is checked or converted, and keys the server sends beyond these fields are ignored.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class PactCancel {

    /**
     * Primitive int: a missing "code" key leaves 0, so a 0 sent by the server and an absent key
     * look the same.
     */
    private int code;
    /**
     * count is text, not a number; compare or parse it explicitly. It is separate from
     * data.size(), and the class never checks one against the other.
     */
    private String count;
    /**
     * Null when "data" is absent or JSON null, and an empty list for [], so callers iterating it
     * must handle both cases.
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
     * One row of data. Every field is a String, including counts such as printing_num and
     * already_num and the fields whose names end in time, so they come back as the server's text
     * and need parsing before arithmetic or date handling. Missing keys leave null.
     */
    public static class DataBean {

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
        /**
         * state, examine, examine_1 and sha_examine are text; compare them against the exact
         * strings the server uses, and treat null as an absent key.
         */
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
         * This row-level code is a String and is distinct from the outer int code, so getCode() on
         * a row and getCode() on the response return different values of different types.
         */
        private String code;
        private String edition;
        private String confirm_time;
        private String update_user;

        /**
         * username is declared a few lines below; Java lets a method use a field declared later in
         * the class body, so this order has no effect on mapping.
         */
        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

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
         * cause is typed String here. With Gson, a JSON object or array under "cause" makes
         * parsing of the whole response fail, whereas PactCanelRecord declares the same key as
         * Object and accepts either.
         */
        private String cause;
        private String examine_cause;
        /**
         * sha_examineName and sha_examineTime keep their mixed case, and key matching is
         * case-sensitive, so changing either name's case would stop that field from being filled.
         */
        private String sha_examineName;
        private String shopname;
        private String sha_examineTime;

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

        public String getConfirm() {
            return confirm;
        }

        public void setConfirm(String confirm) {
            this.confirm = confirm;
        }

        public String getAbolish() {
            return abolish;
        }

        public void setAbolish(String abolish) {
            this.abolish = abolish;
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

        public String getExamine_1() {
            return examine_1;
        }

        public void setExamine_1(String examine_1) {
            this.examine_1 = examine_1;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getShop_id() {
            return shop_id;
        }

        public void setShop_id(String shop_id) {
            this.shop_id = shop_id;
        }

        public String getUid() {
            return uid;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public String getAdduserid() {
            return adduserid;
        }

        public void setAdduserid(String adduserid) {
            this.adduserid = adduserid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getReason() {
            return reason;
        }

        public void setReason(String reason) {
            this.reason = reason;
        }

        public String getTatalid() {
            return tatalid;
        }

        public void setTatalid(String tatalid) {
            this.tatalid = tatalid;
        }

        public String getWasteid() {
            return wasteid;
        }

        public void setWasteid(String wasteid) {
            this.wasteid = wasteid;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String getEdition() {
            return edition;
        }

        public void setEdition(String edition) {
            this.edition = edition;
        }

        public String getConfirm_time() {
            return confirm_time;
        }

        public void setConfirm_time(String confirm_time) {
            this.confirm_time = confirm_time;
        }

        public String getUpdate_user() {
            return update_user;
        }

        public void setUpdate_user(String update_user) {
            this.update_user = update_user;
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

        public String getExamine_time() {
            return examine_time;
        }

        public void setExamine_time(String examine_time) {
            this.examine_time = examine_time;
        }

        public String getSealid() {
            return sealid;
        }

        public void setSealid(String sealid) {
            this.sealid = sealid;
        }

        public String getDocumentid() {
            return documentid;
        }

        public void setDocumentid(String documentid) {
            this.documentid = documentid;
        }

        public String getPdf_file() {
            return pdf_file;
        }

        public void setPdf_file(String pdf_file) {
            this.pdf_file = pdf_file;
        }

        public String getPact_type() {
            return pact_type;
        }

        public void setPact_type(String pact_type) {
            this.pact_type = pact_type;
        }

        public String getPact_typename() {
            return pact_typename;
        }

        public void setPact_typename(String pact_typename) {
            this.pact_typename = pact_typename;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getExamine_cause() {
            return examine_cause;
        }

        public void setExamine_cause(String examine_cause) {
            this.examine_cause = examine_cause;
        }

        public String getSha_examineName() {
            return sha_examineName;
        }

        public void setSha_examineName(String sha_examineName) {
            this.sha_examineName = sha_examineName;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getSha_examineTime() {
            return sha_examineTime;
        }

        /**
         * Setters change only this row object. getData() returns the stored list itself, which
         * holds the same row references, so a change made here is also seen through the outer
         * response.
         */
        public void setSha_examineTime(String sha_examineTime) {
            this.sha_examineTime = sha_examineTime;
        }
    }
}
