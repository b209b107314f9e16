/*
 * Wraps a list of picture entries. Each entry gives a big image reference, a detail text, a title
 * and a url as read-only strings. getData returns null when no list was filled in.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * Pictures of the start page and the home banner.
 */
public class MainImg {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String big;
        private String detail;
        private String title;
        private String url;

        public String getBig() {
            return big;
        }

        public String getDetail() {
            return detail;
        }

        public String getTitle() {
            return title;
        }

        public String getUrl() {
            return url;
        }
    }
}
