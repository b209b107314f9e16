/*
 * Holds a list of items, each with an id, a name, a photo, a price and a stock value as read-only
 * Strings, plus a count held as an int.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class OfficeApply {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String gid;
        private String sname;
        private String uploadphoto;
        private String price;
        private String inventory;
        /**
         * The only field with a setter, so callers can change the count after the list is loaded;
         * it starts at 0.
         */
        private int num;

        public String getGid() {
            return gid;
        }

        public String getSname() {
            return sname;
        }

        public String getUploadphoto() {
            return uploadphoto;
        }

        public String getPrice() {
            return price;
        }

        public String getInventory() {
            return inventory;
        }

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }
    }
}
