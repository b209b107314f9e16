/*
 * Two answer shapes of the phone-view log, each a static nested class with getters only, sharing
 * the num and num_over pair at the top level.
 */
package com.dt.cd.oaapplication.widget.callhistory;

import java.util.List;

/**
 * Answers of the phone-view log: call = the number just viewed with today's quota,
 * gethistoryOne = one page of the view history with today's quota.
 */
public class CallBean {

    public static class call {
        private String num;
        /**
         * Kept as a String like num, so any arithmetic on the quota needs a parse first.
         */
        private String num_over;
        private DataBean data;

        public String getNum() {
            return num;
        }

        public String getNum_over() {
            return num_over;
        }

        public DataBean getData() {
            return data;
        }

        public static class DataBean {
            private String username;
            private String telphone;

            public String getUsername() {
                return username;
            }

            public String getTelphone() {
                return telphone;
            }
        }
    }

    public static class gethistoryOne {
        private String num;
        private String num_over;
        /**
         * The page arrives as a list of text pairs; addtime stays a String, so any ordering or
         * date math needs parsing first.
         */
        private List<DataBean> data;

        public String getNum() {
            return num;
        }

        public String getNum_over() {
            return num_over;
        }

        public List<DataBean> getData() {
            return data;
        }

        /**
         * Both fields are null when the answer lacks the key.
         */
        public static class DataBean {
            private String info;
            private String addtime;

            public String getInfo() {
                return info;
            }

            public String getAddtime() {
                return addtime;
            }
        }
    }
}
