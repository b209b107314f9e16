/*
 * Two answer shapes with getters only: one with a nested data object, one whose data is a plain
 * String.
 */
package com.dt.cd.oaapplication.widget.data;

/**
 * Answers of the bank-card supplement paths: getCdata = the saved cards, getCdataX = a code with
 * a message.
 */
public class CompletionBean {

    public static class getCdata {
        private int code;
        private String msg;
        private DataBean data;

        public int getCode() {
            return code;
        }

        public String getMsg() {
            return msg;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            /**
             * Two card values side by side, both Strings, each null when the answer lacks it.
             */
            private String icard;
            private String icard_v2;

            public String getIcard() {
                return icard;
            }

            public String getIcard_v2() {
                return icard_v2;
            }
        }
    }

    public static class getCdataX {
        /**
         * Here data is text beside the code, and there is no msg field.
         */
        private int code;
        private String data;

        public int getCode() {
            return code;
        }

        public String getData() {
            return data;
        }
    }
}
