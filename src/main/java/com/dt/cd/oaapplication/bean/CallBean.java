/*
 * Holds the contacts directory as a two-level list: each DataBean is a group with a name and a
 * list of KeyBean colleagues, so a screen can show a header and the people under it. Only KeyBean
 * is Serializable, so one colleague can be passed on alone but a whole group cannot.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * The contacts directory: groups (name) of colleagues (key).
 */
public class CallBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String name;
        /**
         * Null if the group had no key list; the getter returns the list itself, not a copy.
         */
        private List<KeyBean> key;

        public String getName() {
            return name;
        }

        public List<KeyBean> getKey() {
            return key;
        }

        /**
         * Carries two phone fields (telphone and tel) and two scores (score_personal and
         * score_team), all as text. hk is the only int and reads 0 when the answer left it out.
         */
        public static class KeyBean implements Serializable {
            private String userid;
            private String username;
            private String jobnum;
            private String positionname;
            private String shopname;
            private String telphone;
            private String tel;
            private String img;
            private String score_personal;
            private String score_team;
            private int hk;

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getJobnum() {
                return jobnum;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getShopname() {
                return shopname;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getTel() {
                return tel;
            }

            public String getImg() {
                return img;
            }

            public String getScore_personal() {
                return score_personal;
            }

            public String getScore_team() {
                return score_team;
            }

            public int getHk() {
                return hk;
            }
        }
    }
}
