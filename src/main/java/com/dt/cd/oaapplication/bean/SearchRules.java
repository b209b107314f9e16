/*
 * Holds the rows of a rules search read from a JSON answer. Each row carries a rulesid, a title, a
 * username and an applytime, all as strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class SearchRules {
    /**
     * data has no initializer, so it is null until a mapper fills it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String rulesid;
        private String title;
        private String username;
        private String applytime;

        public String getRulesid() {
            return rulesid;
        }

        public String getTitle() {
            return title;
        }

        public String getUsername() {
            return username;
        }

        public String getApplytime() {
            return applytime;
        }
    }
}
