/*
 * Holds a list of people to choose from, each with userid, username, user and user_jobnum, plus a
 * select flag.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class DividePerson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String userid;
        private String username;
        private String user;
        private String user_jobnum;
        /**
         * select starts false on every new row and is the only field with a setter, so a screen
         * can tick or untick rows and read the choice back with isSelect.
         */
        private boolean select;

        public String getUserid() {
            return userid;
        }

        public String getUsername() {
            return username;
        }

        public String getUser() {
            return user;
        }

        public String getUser_jobnum() {
            return user_jobnum;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
