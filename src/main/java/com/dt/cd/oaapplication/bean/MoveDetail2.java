/*
 * Holds an integer code and one detail record whose fields are all strings, with a getter and
 * setter for each field and no other logic. Field declarations are scattered among the accessor
 * methods; Java does not depend on declaration order, so each accessor reads its field wherever it
 * is declared. Paired values, such as an id and its matching name or a state type and a state
 * code, are stored independently, and nothing here keeps them consistent. Unset fields read back
 * as null and the code reads back as 0.
 */
package com.dt.cd.oaapplication.bean;

public class MoveDetail2 {

    /**
     * Primitive int, so it reads 0 both when unset and when set to zero.
     */
    private int code;
    /**
     * A single record rather than a list; it stays null until setData runs.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested record, so it can be created without an outer MoveDetail2 and attached through
     * setData.
     */
    public static class DataBean {

        private String tid;
        private String userid;
        private String username;
        private String jobnum;
        private String archivesid;
        /**
         * beforestore and nowstore are separate strings; nothing compares them or requires them to
         * differ.
         */
        private String beforestore;
        private String nowstore;
        private String beforeposition;
        private String nowposition;
        private String transferredtime;
        private String house;
        private String customer;
        private String port;
        private String sex;
        /**
         * Each audit field has a Name counterpart, and setting one leaves the other unchanged, so
         * a caller who updates one must also update the other to keep them matching.
         */
        private String bstoreaudit;
        private String bstoreauditName;
        private String nstoreaudit;
        private String nstoreauditName;
        private String internetaudit;
        private String internetauditName;
        private String personnelaudit;
        private String personnelauditName;
        /**
         * state_type and state_code are both text, so comparisons must use equals; == on strings
         * compares references.
         */
        private String state_type;
        private String state_code;
        private String transcauses;

        /**
         * Reads apply, whose field is declared further down; the accessor works wherever that
         * declaration sits.
         */
        public String getApply() {
            return apply;
        }

        public void setApply(String apply) {
            this.apply = apply;
        }

        public String getTranscauses() {
            return transcauses;
        }

        public void setTranscauses(String transcauses) {
            this.transcauses = transcauses;
        }

        private String apply;
        private String positionid;

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        /**
         * positionid and positionid_two are independent, and neither setter touches the other
         * field.
         */
        public String getPositionid_two() {
            return positionid_two;
        }

        public void setPositionid_two(String positionid_two) {
            this.positionid_two = positionid_two;
        }

        private String positionid_two;

        public String getTid() {
            return tid;
        }

        public void setTid(String tid) {
            this.tid = tid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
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

        public String getArchivesid() {
            return archivesid;
        }

        public void setArchivesid(String archivesid) {
            this.archivesid = archivesid;
        }

        public String getBeforestore() {
            return beforestore;
        }

        public void setBeforestore(String beforestore) {
            this.beforestore = beforestore;
        }

        public String getNowstore() {
            return nowstore;
        }

        public void setNowstore(String nowstore) {
            this.nowstore = nowstore;
        }

        public String getBeforeposition() {
            return beforeposition;
        }

        public void setBeforeposition(String beforeposition) {
            this.beforeposition = beforeposition;
        }

        public String getNowposition() {
            return nowposition;
        }

        public void setNowposition(String nowposition) {
            this.nowposition = nowposition;
        }

        /**
         * Times stay as unparsed text, and ordering them as strings only matches time order when
         * all values share one fixed-width format: "10:00" sorts before "9:00".
         */
        public String getTransferredtime() {
            return transferredtime;
        }

        public void setTransferredtime(String transferredtime) {
            this.transferredtime = transferredtime;
        }

        public String getHouse() {
            return house;
        }

        public void setHouse(String house) {
            this.house = house;
        }

        public String getCustomer() {
            return customer;
        }

        public void setCustomer(String customer) {
            this.customer = customer;
        }

        public String getPort() {
            return port;
        }

        public void setPort(String port) {
            this.port = port;
        }

        /**
         * Returned exactly as stored; no set of allowed values is checked here.
         */
        public String getSex() {
            return sex;
        }

        public void setSex(String sex) {
            this.sex = sex;
        }

        public String getBstoreaudit() {
            return bstoreaudit;
        }

        public void setBstoreaudit(String bstoreaudit) {
            this.bstoreaudit = bstoreaudit;
        }

        public String getBstoreauditName() {
            return bstoreauditName;
        }

        public void setBstoreauditName(String bstoreauditName) {
            this.bstoreauditName = bstoreauditName;
        }

        public String getNstoreaudit() {
            return nstoreaudit;
        }

        public void setNstoreaudit(String nstoreaudit) {
            this.nstoreaudit = nstoreaudit;
        }

        public String getNstoreauditName() {
            return nstoreauditName;
        }

        public void setNstoreauditName(String nstoreauditName) {
            this.nstoreauditName = nstoreauditName;
        }

        public String getInternetaudit() {
            return internetaudit;
        }

        public void setInternetaudit(String internetaudit) {
            this.internetaudit = internetaudit;
        }

        public String getInternetauditName() {
            return internetauditName;
        }

        public void setInternetauditName(String internetauditName) {
            this.internetauditName = internetauditName;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getPersonnelauditName() {
            return personnelauditName;
        }

        public void setPersonnelauditName(String personnelauditName) {
            this.personnelauditName = personnelauditName;
        }

        public String getState_type() {
            return state_type;
        }

        public void setState_type(String state_type) {
            this.state_type = state_type;
        }

        public String getState_code() {
            return state_code;
        }

        public void setState_code(String state_code) {
            this.state_code = state_code;
        }

        /**
         * More time fields are declared here among the methods; all are strings and null until
         * set.
         */
        private String matterstime;
        private String nstotime;

        public String getNstotime() {
            return nstotime;
        }

        public void setNstotime(String nstotime) {
            this.nstotime = nstotime;
        }

        public String getIntertime() {
            return intertime;
        }

        public void setIntertime(String intertime) {
            this.intertime = intertime;
        }

        private String intertime;
        /**
         * ishouse and iscustomer are strings, not booleans, and are held apart from house and
         * customer; nothing links each flag to its value.
         */
        private String ishouse;
        private String iscustomer;

        public String getIscustomer() {
            return iscustomer;
        }

        public void setIscustomer(String iscustomer) {
            this.iscustomer = iscustomer;
        }

        public String getIshouse() {
            return ishouse;
        }

        public void setIshouse(String ishouse) {
            this.ishouse = ishouse;
        }

        /**
         * causes is a separate field from transcauses; each has its own accessors, and setting one
         * does not change the other.
         */
        public String getCauses() {
            return causes;
        }

        public void setCauses(String causes) {
            this.causes = causes;
        }

        private String causes;

        public String getMatterstime() {
            return matterstime;
        }

        public void setMatterstime(String matterstime) {
            this.matterstime = matterstime;
        }

        public String getBsttotime() {
            return bsttotime;
        }

        public void setBsttotime(String bsttotime) {
            this.bsttotime = bsttotime;
        }

        private String bsttotime;
        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }

        /**
         * applytime is independent of apply; both are plain strings set separately, and the getter
         * above reads this field despite its later declaration.
         */
        private String applytime;

    }
}
