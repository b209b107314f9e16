/*
 * Holds a name search result as a flat list of people. Each row arrives with its headerWord next
 * to the person's name, position, shop, two phones and picture; nothing here derives that letter
 * from the name. code stays 0 when the answer has none, and only the rows are Serializable.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * People found by name, ordered by the first letter of the name (headerWord).
 */
public class CallPerson {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean implements Serializable {
        private String headerWord;
        private String username;
        private String positionname;
        private String shopname;
        private String telphone;
        private String tel;
        private String img;

        public String getHeaderWord() {
            return headerWord;
        }

        public String getUsername() {
            return username;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getShopname() {
            return shopname;
        }

        public String getTelphone() {
            return telphone;
        }

        public String getTel() {
            return tel;
        }

        public String getImg() {
            return img;
        }
    }
}
