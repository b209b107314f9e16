/*
 * Holds one page of orders: an int status code, an int total page count and the rows of the page.
 * Each row carries ids, an apply time, an address, two money values, a state, a type, a tag and a
 * second type, all as read-only Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class OrderList {
    private int code;
    /**
     * Lets a caller tell whether more pages remain; it is 0 if never set, as with the code.
     */
    private int totalpages;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public int getTotalpages() {
        return totalpages;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Only the row is Serializable, not the outer OrderList, so a single row can be written with
     * Java serialization; all its fields are Strings, which serialize as well.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String contractid;
        private String applytime;
        private String address;
        private String actual;
        private String total;
        private String state;
        private String type;
        private String tag;
        private String bd_type;

        public String getId() {
            return id;
        }

        public String getContractid() {
            return contractid;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getAddress() {
            return address;
        }

        public String getActual() {
            return actual;
        }

        public String getTotal() {
            return total;
        }

        public String getState() {
            return state;
        }

        public String getType() {
            return type;
        }

        public String getTag() {
            return tag;
        }

        public String getBd_type() {
            return bd_type;
        }
    }
}
