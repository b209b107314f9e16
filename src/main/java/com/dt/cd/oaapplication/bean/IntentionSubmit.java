/*
 * Holds an rdid and a list of detail rows, each with shopid, userid, intype and ratio, all stored
 * as strings. Both classes implement Serializable, so the whole object can be serialized together.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class IntentionSubmit implements Serializable {

    private String rdid;

    public String getRdid() {
        return rdid;
    }

    public void setRdid(String rdid) {
        this.rdid = rdid;
    }

    /**
     * Null until setData_detail is called.
     */
    private List<Details> data_detail;

    public List<Details> getData_detail() {
        return data_detail;
    }

    public void setData_detail(List<Details> data_detail) {
        this.data_detail = data_detail;
    }

    /**
     * Must stay Serializable: serializing the outer object through a serializable list also
     * serializes each element, and that fails with NotSerializableException otherwise.
     */
    public static class Details implements Serializable {

        private String shopid;
        private String userid;
        private String intype;
        /**
         * The ratio is a string, so a value such as "0.5" must be parsed before any arithmetic.
         */
        private String ratio;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getIntype() {
            return intype;
        }

        public void setIntype(String intype) {
            this.intype = intype;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
    }
}
