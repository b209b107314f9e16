/*
 * Carries the progress of one report as a single record whose fields are all Strings: the
 * reporter's name and card, the building and firm, the legal name, an add time and an end time,
 * and value-and-time pairs for the secretary, accredit and seal steps, plus a cause, people and
 * contract. Only getters are exposed, so the record is read-only to other classes. A field that
 * was never filled stays null, and times come as text that callers must parse before comparing or
 * formatting.
 */
package com.dt.cd.oaapplication.bean;

/** The progress of one project report (AppN/Newreport/schedule). */
public class NewReportSch {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String name;
        private String card;
        private String building_name;
        private String nail_firmname;
        private String nail_legalname;
        private String addtime;
        private String endTime;
        private String secretary;
        private String secretarytime;
        /**
         * A String named data inside DataBean, apart from the outer data field that holds the
         * whole DataBean; the two getData() methods return different types.
         */
        private String data;
        private String cause;
        private String accredit;
        private String accredittime;
        private String people;
        private String contract;
        private String seal;
        private String sealtime;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getCard() {
            return card;
        }

        public String getBuilding_name() {
            return building_name;
        }

        public String getNail_firmname() {
            return nail_firmname;
        }

        public String getNail_legalname() {
            return nail_legalname;
        }

        public String getAddtime() {
            return addtime;
        }

        public String getEndTime() {
            return endTime;
        }

        public String getSecretary() {
            return secretary;
        }

        public String getSecretarytime() {
            return secretarytime;
        }

        public String getData() {
            return data;
        }

        public String getCause() {
            return cause;
        }

        public String getAccredit() {
            return accredit;
        }

        public String getAccredittime() {
            return accredittime;
        }

        public String getPeople() {
            return people;
        }

        public String getContract() {
            return contract;
        }

        public String getSeal() {
            return seal;
        }

        public String getSealtime() {
            return sealtime;
        }
    }
}
