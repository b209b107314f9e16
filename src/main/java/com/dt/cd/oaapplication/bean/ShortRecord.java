/*
 * Holds staff rows read from JSON, each carrying identity, job number, position, phone numbers,
 * states and a cid. Only the row class is Serializable, so single rows, not the whole answer, can
 * be passed between screens.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of AppN/Cornet/getShoperData: the shop's staff and their short numbers (c_ = the numbers on record).
 */
public class ShortRecord {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable lets one row travel as a single Intent or Bundle extra. Every field is a
     * String, so the row serializes without extra work.
     */
    public static class DataBean implements Serializable {
        private String userid;
        private String username;
        private String jobnuminfo;
        private String positionname;
        private String telphone;
        private String tel;
        /**
         * workstate and statue are strings, so state checks must compare text.
         */
        private String workstate;
        private String statue;
        private String cid;
        /**
         * Comparing c_telphone with telphone, and c_tel with tel, shows whether a person's
         * recorded numbers differ from the listed ones. Either side may be null.
         */
        private String c_telphone;
        private String c_tel;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnuminfo() {
            return jobnuminfo;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTel() {
            return tel;
        }

        public String getWorkstate() {
            return workstate;
        }

        public String getStatue() {
            return statue;
        }

        public String getCid() {
            return cid;
        }

        public String getC_telphone() {
            return c_telphone;
        }

        public String getC_tel() {
            return c_tel;
        }
    }
}
