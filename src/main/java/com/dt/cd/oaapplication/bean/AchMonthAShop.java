package com.dt.cd.oaapplication.bean;

/** Rows of NewAShopAchAdapter (one per shop), an adapter nothing in the app uses. */
public class AchMonthAShop {
    public static class DataBean {
        private String shopname;
        private String money;
        private String already;

        public String getShopname() {
            return shopname;
        }

        public String getMoney() {
            return money;
        }

        public String getAlready() {
            return already;
        }
    }
}
