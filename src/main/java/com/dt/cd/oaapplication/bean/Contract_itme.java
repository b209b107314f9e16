/*
 * Holds one page of contract rows. Each row carries pactid and code, pact_type, tel_name, the
 * apply time, examine_type and examine_type2, a cause and btn, all kept as text.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * My electronic contracts, one page of AppN/Pactnew/applyRecord.
 */
public class Contract_itme {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String pactid;
        private String code;
        private String pact_type;
        private String tel_name;
        private String apptime;
        private String examine_type;
        private String examine_type2;
        private String cause;
        /**
         * btn is a String like the other fields. Nothing in this class decides from it which
         * action a row offers, so any such choice is made by the code that reads it.
         */
        private String btn;

        public String getPactid() {
            return pactid;
        }

        public String getCode() {
            return code;
        }

        public String getPact_type() {
            return pact_type;
        }

        public String getTel_name() {
            return tel_name;
        }

        public String getApptime() {
            return apptime;
        }

        public String getExamine_type() {
            return examine_type;
        }

        public String getExamine_type2() {
            return examine_type2;
        }

        public String getCause() {
            return cause;
        }

        public String getBtn() {
            return btn;
        }
    }
}
