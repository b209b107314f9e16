/*
 * Holds a two-level record: a top-level int code plus one nested DataBean that carries 36 String
 * fields, each reached only through its own getter and setter pair. Nothing here computes,
 * converts or checks a value; every setter stores the reference it is given and every getter hands
 * back whatever was last stored. Callers, or a reflection-based tool, fill an instance field by
 * field and then read it back, so the order of setter calls never matters.
 */
package com.dt.cd.oaapplication.bean;

/**
 * Plain mutable holder with the implicit no-argument constructor, so a new instance starts with
 * code 0 and data null and must be populated before it is read.
 */
public class NewReportDetail {

    /**
     * Primitive int, so it defaults to 0 when never set, and a reader cannot tell an explicit 0
     * from a value that was never assigned.
     */
    private int code;
    /**
     * Null until setData is called, so callers of getData must handle null before reaching into
     * the nested fields.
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

    /**
     * Stores the given DataBean by reference, so later changes made through that same object are
     * visible through getData; passing null clears it.
     */
    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested class, so it can be created on its own with new NewReportDetail.DataBean() and
     * keeps no reference to an enclosing NewReportDetail.
     */
    public static class DataBean {

        /**
         * Every field below is a String, including ones whose names end in time or tel, so no
         * parsing, formatting or range check happens here; each stays null until its setter runs,
         * and empty strings are stored unchanged.
         */
        private String id;
        private String userid;
        private String addtime;
        private String contract_code;
        private String building_name;
        private String building_nature;
        private String building_seata;
        private String building_ddress;
        private String nail_firmname;
        private String nail_firmnature;
        private String nail_legalname;
        private String nail_time;
        private String abutment;
        private String abutment_tel;
        private String card;
        private String brokerage;
        private String open_time;
        /**
         * state is kept as free text rather than an enum or int, so any comparison against it must
         * be a string comparison, for example with equals, not ==.
         */
        private String state;
        private String secretary;
        /**
         * secretarytime, accredittime, contracttime and sealtime are separate fields from
         * secretary, accredit, contract and seal; setting one of a pair never updates the other,
         * so callers keep them consistent themselves.
         */
        private String secretarytime;
        private String accredit;
        private String accredittime;
        private String contract;
        private String contracttime;
        private String seal;
        private String sealtime;
        private String cause;
        private String cardmsg;
        private String firmnumber;
        private String img;
        private String sid;
        private String sname;
        private String devename;
        private String risk;
        /**
         * buil_id and buil_seata are distinct from id and building_seata; the setters write only
         * their own field, so copying one name into the other is the caller's job.
         */
        private String buil_id;
        private String buil_seata;

        /**
         * Accessors appear in a different order from the field declarations; each still reads or
         * writes only the field of the same name.
         */
        public String getBuil_seata() {
            return buil_seata;
        }

        public void setBuil_seata(String buil_seata) {
            this.buil_seata = buil_seata;
        }

        public String getBuil_id() {
            return buil_id;
        }

        public void setBuil_id(String buil_id) {
            this.buil_id = buil_id;
        }

        public String getRisk() {
            return risk;
        }

        public void setRisk(String risk) {
            this.risk = risk;
        }

        public String getDevename() {
            return devename;
        }

        public void setDevename(String devename) {
            this.devename = devename;
        }

        public String getSid() {
            return sid;
        }

        public void setSid(String sid) {
            this.sid = sid;
        }

        public String getSname() {
            return sname;
        }

        public void setSname(String sname) {
            this.sname = sname;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getNail_firmnature() {
            return nail_firmnature;
        }

        public void setNail_firmnature(String nail_firmnature) {
            this.nail_firmnature = nail_firmnature;
        }

        public String getCardmsg() {
            return cardmsg;
        }

        public void setCardmsg(String cardmsg) {
            this.cardmsg = cardmsg;
        }

        public String getFirmnumber() {
            return firmnumber;
        }

        public void setFirmnumber(String firmnumber) {
            this.firmnumber = firmnumber;
        }

        /**
         * id here is a String, so numeric-looking ids keep any leading zeros and are never
         * range-checked.
         */
        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getAddtime() {
            return addtime;
        }

        public void setAddtime(String addtime) {
            this.addtime = addtime;
        }

        public String getContract_code() {
            return contract_code;
        }

        public void setContract_code(String contract_code) {
            this.contract_code = contract_code;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public void setBuilding_name(String building_name) {
            this.building_name = building_name;
        }

        public String getBuilding_nature() {
            return building_nature;
        }

        public void setBuilding_nature(String building_nature) {
            this.building_nature = building_nature;
        }

        public String getBuilding_seata() {
            return building_seata;
        }

        public void setBuilding_seata(String building_seata) {
            this.building_seata = building_seata;
        }

        public String getBuilding_ddress() {
            return building_ddress;
        }

        public void setBuilding_ddress(String building_ddress) {
            this.building_ddress = building_ddress;
        }

        public String getNail_firmname() {
            return nail_firmname;
        }

        public void setNail_firmname(String nail_firmname) {
            this.nail_firmname = nail_firmname;
        }

        public String getNail_legalname() {
            return nail_legalname;
        }

        public void setNail_legalname(String nail_legalname) {
            this.nail_legalname = nail_legalname;
        }

        public String getNail_time() {
            return nail_time;
        }

        public void setNail_time(String nail_time) {
            this.nail_time = nail_time;
        }

        public String getAbutment() {
            return abutment;
        }

        public void setAbutment(String abutment) {
            this.abutment = abutment;
        }

        public String getAbutment_tel() {
            return abutment_tel;
        }

        public void setAbutment_tel(String abutment_tel) {
            this.abutment_tel = abutment_tel;
        }

        /**
         * card and cardmsg are two separate fields; setting card leaves cardmsg as it was.
         */
        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

        /**
         * brokerage is a String, so any arithmetic on it needs an explicit parse by the caller,
         * which must deal with null, empty or non-numeric text.
         */
        public String getBrokerage() {
            return brokerage;
        }

        public void setBrokerage(String brokerage) {
            this.brokerage = brokerage;
        }

        public String getOpen_time() {
            return open_time;
        }

        public void setOpen_time(String open_time) {
            this.open_time = open_time;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSecretary() {
            return secretary;
        }

        public void setSecretary(String secretary) {
            this.secretary = secretary;
        }

        public String getSecretarytime() {
            return secretarytime;
        }

        public void setSecretarytime(String secretarytime) {
            this.secretarytime = secretarytime;
        }

        public String getAccredit() {
            return accredit;
        }

        public void setAccredit(String accredit) {
            this.accredit = accredit;
        }

        public String getAccredittime() {
            return accredittime;
        }

        public void setAccredittime(String accredittime) {
            this.accredittime = accredittime;
        }

        public String getContract() {
            return contract;
        }

        public void setContract(String contract) {
            this.contract = contract;
        }

        public String getContracttime() {
            return contracttime;
        }

        public void setContracttime(String contracttime) {
            this.contracttime = contracttime;
        }

        public String getSeal() {
            return seal;
        }

        public void setSeal(String seal) {
            this.seal = seal;
        }

        public String getSealtime() {
            return sealtime;
        }

        public void setSealtime(String sealtime) {
            this.sealtime = sealtime;
        }

        public String getCause() {
            return cause;
        }

        /**
         * Like the other setters, this one does not trim or validate, so a null or blank cause
         * passes straight through.
         */
        public void setCause(String cause) {
            this.cause = cause;
        }
    }
}
