/*
 * Wraps a list of rows, each pairing a doorplate string with a state_type string. Both are read
 * through getters and are null when absent.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class NewAddress_housnumer {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String doorplate;
        private String state_type;

        public String getDoorplate() {
            return doorplate;
        }

        public String getState_type() {
            return state_type;
        }
    }
}
