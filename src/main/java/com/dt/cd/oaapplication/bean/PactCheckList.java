/*
 * Holds an int status code and a list of contract rows to review, each with a contract id, a code,
 * a type and its name, the applicant's name and job number, an apply time and a shop name.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Contracts waiting for my review (AppN/Pactnew/pact_contract).
 */
public class PactCheckList {
    /**
     * The outer code is an int, while DataBean has its own String code; they are separate fields
     * of different classes.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pactid;
        /**
         * This is a String belonging to the row, not the int status code of the outer class.
         */
        private String code;
        private String pact_type;
        private String pact_typename;
        private String username;
        private String jobnum;
        private String apptime;
        private String shopname;

        public String getPactid() {
            return pactid;
        }

        public String getCode() {
            return code;
        }

        public String getPact_type() {
            return pact_type;
        }

        public String getPact_typename() {
            return pact_typename;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getApptime() {
            return apptime;
        }

        public String getShopname() {
            return shopname;
        }
    }
}
