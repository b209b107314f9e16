/*
 * Wraps a list of entries that each carry only a username. getData returns null when no list was
 * filled in.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class HrCheckList {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String username;

        public String getUsername() {
            return username;
        }
    }
}
