/*
 * Groups three unrelated answer shapes as static nested classes, each with getters only and meant
 * to be filled from JSON. The outer class holds no state, so each nested class is read on its own.
 * The underscore field names are the keys a reflective mapper matches, so renaming one stops that
 * value from loading.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Answers of the contract list filters and of a contract's payment code and payment records.
 */
public class SelectBean {

    /** AppN/Pactnew/pact_fields: the contract kinds (tabs) and the states (filter). */
    public static class typeBean {
        private DataBean data;

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * pact_type rows carry an id and a name, while type rows carry only a name. The two
             * lists are independent and need not have the same length.
             */
            private List<PactTypeBean> pact_type;
            private List<TypeBean> type;

            public List<PactTypeBean> getPact_type() {
                return pact_type;
            }

            public List<TypeBean> getType() {
                return type;
            }

            public static class PactTypeBean {
                private String id;
                private String name;

                public String getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }
            }

            public static class TypeBean {
                private String name;

                public String getName() {
                    return name;
                }
            }
        }
    }

    /** AppN/Paycode/getPaycodeInfoByPactid: the QR code that collects a contract's payment. */
    public static class SelecOrderBean {
        /**
         * code is a primitive int, so it reads 0, not null, when the answer omits it; data is then
         * null.
         */
        private int code;
        private String txt;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getTxt() {
            return txt;
        }

        public DataBean getData() {
            return data;
        }

        /**
         * These are the same three values Select_Dialog takes as its title, its message and the
         * image address it loads.
         */
        public static class DataBean {
            private String code_type;
            private String clause;
            private String qrcodeurl;

            public String getCode_type() {
                return code_type;
            }

            public String getClause() {
                return clause;
            }

            public String getQrcodeurl() {
                return qrcodeurl;
            }
        }
    }

    /** AppN/Paycode/getOrder: the payments made to a contract. */
    public static class OrderBean {
        /**
         * Each payment row is one entry; data is null when the answer has no list.
         */
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String time;
            /**
             * price is text, so adding payments means parsing each one first, e.g. "50.00" and
             * "25.50" give 75.50.
             */
            private String price;
            private String out_trade_no;

            public String getTime() {
                return time;
            }

            public String getPrice() {
                return price;
            }

            public String getOut_trade_no() {
                return out_trade_no;
            }
        }
    }
}
