package com.dt.cd.oaapplication.bean;

/** Rows of NewShopAchAdapter (one per person), an adapter nothing in the app uses. */
public class AchMonthShop {
    public static class DataBean {
        private String username;
        private String jobnum;
        private String money;
        private String already;

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getMoney() {
            return money;
        }

        public String getAlready() {
            return already;
        }
    }
}
