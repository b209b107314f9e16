/*
 * Wraps a single nested object of five string fields, reached through getMain_data, with plain
 * getters and setters and no arithmetic between the values. main_data stays null until
 * setMain_data is called, so a chained call such as getMain_data().getNums() fails on an unset
 * instance unless the caller checks for null first.
 */
package com.dt.cd.oaapplication.bean;

public class CommissionActivityDetailBean {

    private MainDataBean main_data;

    public MainDataBean getMain_data() {
        return main_data;
    }

    public void setMain_data(MainDataBean main_data) {
        this.main_data = main_data;
    }

    public static class MainDataBean {

        /**
         * All five values are strings, so any numeric use needs parsing by the caller, and nothing
         * here computes or checks any relation between them.
         */
        private String nums;
        private String debts;
        private String total_s;
        private String already_s;
        private String none_s;

        public String getTotal_s() {
            return total_s;
        }

        public void setTotal_s(String total_s) {
            this.total_s = total_s;
        }

        public String getAlready_s() {
            return already_s;
        }

        public void setAlready_s(String already_s) {
            this.already_s = already_s;
        }

        public String getDebts() {
            return debts;
        }

        public void setDebts(String debts) {
            this.debts = debts;
        }

        public String getNone_s() {
            return none_s;
        }

        public void setNone_s(String none_s) {
            this.none_s = none_s;
        }

        public String getNums() {
            return nums;
        }

        public void setNums(String nums) {
            this.nums = nums;
        }
    }
}
