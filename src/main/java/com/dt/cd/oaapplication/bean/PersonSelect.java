/*
 * Holds a list of people to choose from, each with only a user id and a name.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class PersonSelect {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String username;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }
    }
}
