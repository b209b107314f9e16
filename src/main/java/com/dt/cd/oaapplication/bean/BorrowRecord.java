/*
 * Holds one page of borrowing records as a list of DataBean rows. Each row carries the request
 * (type, ganme, category, apply and end times, icard), how it is received (receiver name, phone
 * and address, courier, courier number and courier image), and legalid, legtime, financial and
 * fintime. Only the rows are Serializable, so a single record can be handed on as one object but
 * the wrapper cannot.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of AppN/Newborrow/get_record_list: my applications to borrow seals and licences.
 */
public class BorrowRecord {
    /**
     * Null when the answer carried no list. getData returns this list itself, so a change made
     * through one holder is seen by every other holder of this bean.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable so the whole row, with all eighteen String fields, can be written out and
     * rebuilt as one object. Strings need nothing more to serialize.
     */
    public static class DataBean implements Serializable {
        private String id;
        private String type;
        private String ganme;
        private String category;
        private String applytime;
        private String endtime;
        private String icard;
        private String receive;
        private String receiving_name;
        private String receiving_phone;
        private String receiving_address;
        private String courier;
        private String courier_number;
        private String courier_image;
        private String legalid;
        private String legtime;
        private String financial;
        private String fintime;

        public String getId() {
            return id;
        }

        public String getType() {
            return type;
        }

        public String getGanme() {
            return ganme;
        }

        public String getCategory() {
            return category;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getIcard() {
            return icard;
        }

        public String getReceive() {
            return receive;
        }

        public String getReceiving_name() {
            return receiving_name;
        }

        public String getReceiving_phone() {
            return receiving_phone;
        }

        public String getReceiving_address() {
            return receiving_address;
        }

        public String getCourier() {
            return courier;
        }

        public String getCourier_number() {
            return courier_number;
        }

        public String getCourier_image() {
            return courier_image;
        }

        public String getLegalid() {
            return legalid;
        }

        public String getLegtime() {
            return legtime;
        }

        public String getFinancial() {
            return financial;
        }

        public String getFintime() {
            return fintime;
        }
    }
}
