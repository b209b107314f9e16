/*
 * Holds a list of titled groups, each with its own list of people (user id and name). The inner
 * list is also named data, so getData() on the outer bean and getData() on a DataBean return
 * different types.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class CheckEvaluateActivityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String title;
        private List<DataBeanX> data;

        public String getTitle() {
            return title;
        }

        public List<DataBeanX> getData() {
            return data;
        }

        public static class DataBeanX {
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
}
