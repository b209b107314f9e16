/*
 * Holds a list of rows, each with a date, a username and seven more values (bran, load, finetotal,
 * total, bcard, pk and areafine), all kept as text.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Examine {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String date;
        private String username;
        private String bran;
        private String load;
        /**
         * finetotal, total and areafine are strings, so any sum or comparison first needs a parse,
         * which throws on empty or non-numeric text. Nothing here derives one of these values from
         * the others.
         */
        private String finetotal;
        private String total;
        private String bcard;
        private String pk;
        private String areafine;

        public String getDate() {
            return date;
        }

        public String getUsername() {
            return username;
        }

        public String getBran() {
            return bran;
        }

        public String getLoad() {
            return load;
        }

        public String getFinetotal() {
            return finetotal;
        }

        public String getTotal() {
            return total;
        }

        public String getBcard() {
            return bcard;
        }

        public String getPk() {
            return pk;
        }

        public String getAreafine() {
            return areafine;
        }
    }
}
