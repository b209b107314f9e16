/*
 * Holds a result code and one record made only of string fields. They cover the building_ fields,
 * the nail_ fields, abutment contacts, card and user slots, open and end times, and a state
 * followed by step and time pairs. Accessors store and return values unchanged and never check or
 * convert them. Every field stays null until its setter runs, so readers must handle null for any
 * field the source did not fill.
 */
package com.dt.cd.oaapplication.bean;

public class LookBook {

    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;
    /**
     * A single record that is null until setData runs, so callers check it before reading fields.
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
     * Static nested class, so a record can be built on its own and handed to setData.
     */
    public static class DataBean {

        /**
         * id and userid are strings, so any numeric comparison needs parsing first.
         */
        private String id;
        private String userid;
        /**
         * The fields from contract_code to nail_firmnature are kept as text. For example,
         * brokerage and firmnumber are not numbers here and must be parsed before use.
         */
        private String contract_code;
        private String building_name;
        private String building_nature;
        private String building_seata;
        private String building_ddress;
        private String nail_firmname;
        private String nail_legalname;
        private String nail_time;
        private String abutment;
        /**
         * abutment and abutment_tel are set independently, so one can be null while the other is
         * filled.
         */
        private String abutment_tel;
        private String card;
        private String brokerage;
        private String firmnumber;
        private String nail_firmnature;
        private String people;
        private String savetime;
        /**
         * username1 to username3 line up with card1 to card3 by their number suffix. They are set
         * independently, so nothing here enforces how many pairs are filled.
         */
        private String username1;
        private String username2;
        private String username3;
        private String card1;
        private String card2;
        private String card3;
        private String addtime;
        /**
         * open_time and endTime are strings, so checking which comes first needs parsing by the
         * caller.
         */
        private String open_time;
        private String endTime;
        /**
         * state is a plain string, and its values are not checked here.
         */
        private String state;
        /**
         * secretary, accredit, contract and seal each have a matching time field right after them.
         * Setting one of a pair leaves the other as it was, so the class does not keep them in
         * step.
         */
        private String secretary;
        private String secretarytime;
        private String accredit;
        private String accredittime;
        private String contract;
        private String contracttime;
        private String seal;
        private String sealtime;
        /**
         * cause is independent of state and of the step fields, and nothing here clears it when
         * they change.
         */
        private String cause;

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

        public String getCard() {
            return card;
        }

        public void setCard(String card) {
            this.card = card;
        }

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


        /**
         * Returns state exactly as set, or null if setState was never called.
         */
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

        /**
         * Returns cause as set; it keeps its value until setCause replaces it.
         */
        public String getCause() {
            return cause;
        }

        public void setCause(String cause) {
            this.cause = cause;
        }

        public String getFirmnumber() {
            return firmnumber;
        }

        public void setFirmnumber(String firmnumber) {
            this.firmnumber = firmnumber;
        }

        public String getNail_firmnature() {
            return nail_firmnature;
        }

        public void setNail_firmnature(String nail_firmnature) {
            this.nail_firmnature = nail_firmnature;
        }

        public String getPeople() {
            return people;
        }

        public void setPeople(String people) {
            this.people = people;
        }

        public String getSavetime() {
            return savetime;
        }

        public void setSavetime(String savetime) {
            this.savetime = savetime;
        }

        /**
         * Returns username1 unchanged; pair it with getCard1 when reading the first slot.
         */
        public String getUsername1() {
            return username1;
        }

        public void setUsername1(String username1) {
            this.username1 = username1;
        }

        public String getUsername2() {
            return username2;
        }

        public void setUsername2(String username2) {
            this.username2 = username2;
        }

        public String getUsername3() {
            return username3;
        }

        public void setUsername3(String username3) {
            this.username3 = username3;
        }

        public String getCard1() {
            return card1;
        }

        public void setCard1(String card1) {
            this.card1 = card1;
        }

        public String getCard2() {
            return card2;
        }

        public void setCard2(String card2) {
            this.card2 = card2;
        }

        public String getCard3() {
            return card3;
        }

        public void setCard3(String card3) {
            this.card3 = card3;
        }

        /**
         * Returns endTime as text, or null if it was never set.
         */
        public String getEndTime() {
            return endTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }
    }
}
