/*
 * Holds an int status code and one detailed report. The report carries the sale and house data,
 * the prices, the customer's contact details, the loan and rebate terms, the rewards and a photo,
 * all as Strings, plus a list of detail rows. Each detail row links a type, a shop and a user by
 * id and name with a ratio. All values are read through getters only, so the report is read-only
 * to other classes. Money values and ratios come as text and must be parsed before any sum; a
 * field that was never filled stays null.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class ReportDetail {
    /**
     * An int, so it reads 0 when never set, unlike the String fields, which read null.
     */
    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String saletype;
        private String newaddress;
        private String doorplate;
        private String housetype;
        private String volume;
        /**
         * total and actual are two money values kept as text; parse both before comparing them,
         * since string order is not numeric order.
         */
        private String total;
        private String actual;
        private String deal;
        private String customer;
        private String ctel;
        private String cbirth;
        private String ccode;
        private String contractid;
        private String source;
        private String loantype;
        private String loanfee;
        private String loancost;
        /**
         * isrebate is a String flag; rebatetype, rebateway and rebatemoney sit beside it, and
         * nothing here links them, so read them with the flag in mind.
         */
        private String isrebate;
        private String rebatetype;
        private String rebateway;
        private String rebatemoney;
        private String qksm;
        private String mortime;
        private String mreward;
        private String reward;
        private String cashdmon;
        private String gphoto;

        public String getSaletype() {
            return saletype;
        }

        public String getNewaddress() {
            return newaddress;
        }

        public String getDoorplate() {
            return doorplate;
        }

        public String getHousetype() {
            return housetype;
        }

        public String getVolume() {
            return volume;
        }

        public String getTotal() {
            return total;
        }

        public String getActual() {
            return actual;
        }

        public String getDeal() {
            return deal;
        }

        public String getCustomer() {
            return customer;
        }

        public String getCtel() {
            return ctel;
        }

        public String getCbirth() {
            return cbirth;
        }

        public String getCcode() {
            return ccode;
        }

        public String getContractid() {
            return contractid;
        }

        public String getSource() {
            return source;
        }

        public String getLoantype() {
            return loantype;
        }

        public String getLoanfee() {
            return loanfee;
        }

        public String getLoancost() {
            return loancost;
        }

        public String getIsrebate() {
            return isrebate;
        }

        public String getRebatetype() {
            return rebatetype;
        }

        public String getRebateway() {
            return rebateway;
        }

        public String getRebatemoney() {
            return rebatemoney;
        }

        public String getQksm() {
            return qksm;
        }

        public String getMortime() {
            return mortime;
        }

        public String getMreward() {
            return mreward;
        }

        public String getReward() {
            return reward;
        }

        public String getCashdmon() {
            return cashdmon;
        }

        public String getGphoto() {
            return gphoto;
        }

        /**
         * This field comes after the getters, but Java does not care about member order, so it is
         * as much a part of DataBean as the fields above.
         */
        private List<DetailBean> detail;

        public List<DetailBean> getDetail() {
            return detail;
        }

        /**
         * A detail row names a person, by user id and name, and that person's shop by id, with a
         * ratio as text; to total the ratios across rows, parse each one first.
         */
        public static class DetailBean {
            private String type;
            private String shopid;
            private String userid;
            private String username;
            private String ratio;

            public String getType() {
                return type;
            }

            public String getShopid() {
                return shopid;
            }

            public String getUserid() {
                return userid;
            }

            public String getUsername() {
                return username;
            }

            public String getRatio() {
                return ratio;
            }
        }
    }
}
