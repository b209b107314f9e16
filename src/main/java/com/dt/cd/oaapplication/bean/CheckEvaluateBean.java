/*
 * Holds a list of entries. Unlike most rows in this package, DataBean has a six-argument
 * constructor, so client code can build entries itself as well as receive them.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class CheckEvaluateBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String id;
        private String c_userid;
        private String newid;
        private String type;
        private String check;
        private String detail;

        /**
         * Stores all six values as given, without any checks. Only id, type, check and detail have
         * getters, so c_userid and newid cannot be read back through this class.
         */
        public DataBean(String id, String c_userid, String newid, String type, String check, String detail) {
            this.id = id;
            this.c_userid = c_userid;
            this.newid = newid;
            this.type = type;
            this.check = check;
            this.detail = detail;
        }

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getCheck() {
            return check;
        }

        public String getDetail() {
            return detail;
        }
    }
}
