/*
 * Holds the list of staff rows that can be picked, each with a user id, a name, a shop name and
 * code, and a phone number. All values are read-only Strings exposed through getters.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** Staff who can be named on a project report (AppN/Newreport/getShoper). */
public class NewShoper {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String username;
        private String shopname;
        private String shopcode;
        private String telphone;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public String getTelphone() {
            return telphone;
        }
    }
}
