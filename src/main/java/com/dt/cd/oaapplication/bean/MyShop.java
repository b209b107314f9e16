/*
 * Nests two lists under one data record. The top level gives an int status code and that record.
 * The record holds the owner's fields plus a stockholder list and a user list. Each level can be
 * null on its own, so reading a shareholder means checking getData, then getStockholder, before
 * iterating.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** My shop: its owner, shareholders and staff. */
public class MyShop {
    private int code;
    /**
     * A single object, unlike the nested stockholder and user lists.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String username;
        private String jobnum;
        private String shopinfo;
        private String applytime;
        /**
         * amount, and each stockholder's money and shares, are strings, so any total or share
         * check needs parsing. Nothing here checks that the shares add up.
         */
        private String amount;
        private String shoptime;
        private List<StockholderBean> stockholder;
        private List<UserBean> user;

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getShopinfo() {
            return shopinfo;
        }

        public String getApplytime() {
            return applytime;
        }

        public String getAmount() {
            return amount;
        }

        public String getShoptime() {
            return shoptime;
        }

        public List<StockholderBean> getStockholder() {
            return stockholder;
        }

        public List<UserBean> getUser() {
            return user;
        }

        public static class StockholderBean {
            private String userinfo;
            private String money;
            private String shares;
            /**
             * Both nested types carry telphone and tel side by side. Which one to show is left to
             * the caller.
             */
            private String telphone;
            private String tel;

            public String getUserinfo() {
                return userinfo;
            }

            public String getMoney() {
                return money;
            }

            public String getShares() {
                return shares;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getTel() {
                return tel;
            }
        }

        public static class UserBean {
            private String username;
            private String jobnum;
            private String positionname;
            private String telphone;
            private String tel;
            /**
             * hold and workstate are returned exactly as given. This class attaches no meaning to
             * their values.
             */
            private String hold;
            private String workstate;

            public String getUsername() {
                return username;
            }

            public String getJobnum() {
                return jobnum;
            }

            public String getPositionname() {
                return positionname;
            }

            public String getTelphone() {
                return telphone;
            }

            public String getTel() {
                return tel;
            }

            public String getHold() {
                return hold;
            }

            public String getWorkstate() {
                return workstate;
            }
        }
    }
}
