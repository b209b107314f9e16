/*
 * Holds parsed answers of two conversion requests as static nested classes with getters only, so
 * their values come only from fields filled out of the JSON. A key missing from an answer leaves a
 * String field null and an int field 0.
 */
package com.dt.cd.oaapplication.widget.bole;

import java.util.List;

/** Answers of the Bole conversion: my details with the notice (CashBean), my applications (getListBean; sh_type 0 pending, > 0 passed, < 0 refused). */
public class ApplyCashBean {

    /**
     * code, msg and data sit at the top level of this answer, with data as a nested object.
     */
    public static class CashBean {
        private int code;
        private DataBean data;
        private String msg;

        public int getCode() {
            return code;
        }

        public DataBean getData() {
            return data;
        }

        public String getMsg() {
            return msg;
        }

        /**
         * Every field is a String, so the job number and phone keep any leading zeros and
         * formatting the server sent.
         */
        public static class DataBean {
            private String user;
            private String jobnum;
            private String shop;
            private String posi;
            private String phone;

            public String getUser() {
                return user;
            }

            public String getJobnum() {
                return jobnum;
            }

            public String getShop() {
                return shop;
            }

            public String getPosi() {
                return posi;
            }

            public String getPhone() {
                return phone;
            }
        }
    }

    /**
     * Only the data list is kept; the holder has no field for any code or message the answer may
     * carry.
     */
    public static class getListBean {
        private List<DataBean> data;

        public List<DataBean> getData() {
            return data;
        }

        public static class DataBean {
            private String id;
            private String applytime;
            private String time;
            private String name;
            private String num;
            private String causes;
            private String type;
            private String del_type;
            /**
             * The only int in a row: an answer without sh_type reads as 0, which counts as pending
             * under the sign rule; e.g. -1 is refused and 2 is passed.
             */
            private int sh_type;

            public String getId() {
                return id;
            }

            public String getApplytime() {
                return applytime;
            }

            public String getTime() {
                return time;
            }

            public String getName() {
                return name;
            }

            public String getNum() {
                return num;
            }

            public String getCauses() {
                return causes;
            }

            public String getType() {
                return type;
            }

            public String getDel_type() {
                return del_type;
            }

            public int getSh_type() {
                return sh_type;
            }
        }
    }
}
