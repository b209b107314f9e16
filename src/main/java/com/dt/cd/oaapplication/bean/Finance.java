/*
 * Holds my receivables as a list of rows, with an int code beside the list. Each row carries id,
 * contractid, tabname, the address, the apply time, three amounts (total, already and debts),
 * rstime, uncolcause and a nested MarkBean. code stays 0, and data stays null, when the answer
 * lacks them.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * My unpaid receivables (AppN/Receivable/personal).
 */
public class Finance {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String tabname;
        private String contractid;
        private String address;
        private String applytime;
        /**
         * The three amounts are text, so any arithmetic on them needs a parse first. Nothing in
         * this class derives one amount from the other two.
         */
        private String total;
        private String already;
        private String debts;
        private String rstime;
        private String uncolcause;
        /**
         * Null when the row's answer has no mark object, so the result of getMark() must be
         * checked before its fields are read.
         */
        private MarkBean mark;

        public String getId() {
            return id;
        }

        public String getTabname() {
            return tabname;
        }

        public String getContractid() {
            return contractid;
        }

        public String getAddress() {
            return address;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getTotal() {
            return total;
        }

        public String getAlready() {
            return already;
        }

        public String getDebts() {
            return debts;
        }

        public String getRstime() {
            return rstime;
        }

        public String getUncolcause() {
            return uncolcause;
        }

        public MarkBean getMark() {
            return mark;
        }

        /** The finance department's follow-up of the receivable. */
        public static class MarkBean {
            /**
             * Keeps two name-and-phone pairs, opera_name with opera_phone and name with phone,
             * plus risk as text; nothing here links or checks them.
             */
            private String content;
            private String opera_name;
            private String opera_phone;
            private String name;
            private String phone;
            private String risk;

            public String getContent() {
                return content;
            }

            public String getOpera_name() {
                return opera_name;
            }

            public String getOpera_phone() {
                return opera_phone;
            }

            public String getName() {
                return name;
            }

            public String getPhone() {
                return phone;
            }

            public String getRisk() {
                return risk;
            }
        }
    }
}
