package com.dt.cd.oaapplication.bean;

/** Rows of AchPersonAllAdapter, an adapter nothing in the app uses. */
public class PersonAllAch {
    public static class DetailBean {
        private String inserttime;
        private String money;
        private String already;

        public String getInserttime() {
            return inserttime;
        }

        public String getMoney() {
            return money;
        }

        public String getAlready() {
            return already;
        }
    }
}
