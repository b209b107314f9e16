/*
 * Holds a list of named groups, each with a state string and its own list of systemData entries;
 * every entry carries rulesid, a title, a username and an apply time. Reaching an entry takes
 * getData() and then getSystemData() on a group, and either list is null when the answer left it
 * out.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Department {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        private String state;
        private List<SystemDataBean> systemData;

        public String getName() {
            return name;
        }

        public String getState() {
            return state;
        }

        public List<SystemDataBean> getSystemData() {
            return systemData;
        }

        public static class SystemDataBean {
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
}
