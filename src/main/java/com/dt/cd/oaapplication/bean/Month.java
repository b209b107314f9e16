/*
 * Wraps a list of rows, each pairing a month string with a time string. Both are read-only and
 * null when absent.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Month {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String month;
        private String time;

        public String getMonth() {
            return month;
        }

        public String getTime() {
            return time;
        }
    }
}
