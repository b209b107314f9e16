/*
 * Holds a response made of an int code and one DataBean payload. The payload carries string and
 * int figures plus a list of NewpBean entries, and Team_Data_Adapter renders one row per entry.
 * The nested static classes follow the nesting of the data: outer bean, then data, then the newp
 * list. There is no logic beyond getters and setters, so every field keeps its Java default (0 or
 * null) until its setter is called.
 */
package com.dt.cd.oaapplication.widget.team_data.bean_adapter;

import java.util.List;

public class Teamdata_Bean {

    private int code;
    /**
     * Null until setData is called, so a chain such as getData().getNewp() needs a null check when
     * no payload was set.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Mixes String and int figures. An int field must go through String.valueOf before it is
     * shown, because TextView.setText(int) treats its argument as a resource id.
     */
    public static class DataBean {

        private String ach;
        private String ach_new;
        private String ach_other;
        private String ach_mon;
        private String ach_sell;
        private String user_apply;
        private String user_resign;
        /**
         * user_all is a String while user_add below is an int, so the two cannot be added or
         * compared without converting one of them first.
         */
        private String user_all;
        private int user_add;
        private int setshop_all;
        private int setshop_close;
        private int setshop_relieve;
        private int setshop_stop;
        /**
         * Unlike the other setshop_ fields, which are ints, setshop_new is a String.
         */
        private String setshop_new;
        /**
         * Six int fields follow, named in _1/_2 pairs for 1, 2 and 3. Each defaults to 0 when
         * never set.
         */
        private int storey_1_1;
        private int storey_1_2;
        private int storey_2_1;
        private int storey_2_2;
        private int storey_3_1;
        private int storey_3_2;
        private String ach_rent;
        /**
         * Null until setNewp is called. When set, the list order is the row order that
         * Team_Data_Adapter shows.
         */
        private List<NewpBean> newp;

        public String getAch() {
            return ach;
        }

        public void setAch(String ach) {
            this.ach = ach;
        }

        public String getAch_mon() {
            return ach_mon;
        }

        public void setAch_mon(String ach_mon) {
            this.ach_mon = ach_mon;
        }

        public String getUser_apply() {
            return user_apply;
        }

        public void setUser_apply(String user_apply) {
            this.user_apply = user_apply;
        }

        public String getUser_resign() {
            return user_resign;
        }

        public void setUser_resign(String user_resign) {
            this.user_resign = user_resign;
        }

        public int getUser_add() {
            return user_add;
        }

        public void setUser_add(int user_add) {
            this.user_add = user_add;
        }

        public String getUser_all() {
            return user_all;
        }

        public void setUser_all(String user_all) {
            this.user_all = user_all;
        }

        public String getSetshop_new() {
            return setshop_new;
        }

        public void setSetshop_new(String setshop_new) {
            this.setshop_new = setshop_new;
        }

        public int getSetshop_stop() {
            return setshop_stop;
        }

        public void setSetshop_stop(int setshop_stop) {
            this.setshop_stop = setshop_stop;
        }

        public int getSetshop_relieve() {
            return setshop_relieve;
        }

        public void setSetshop_relieve(int setshop_relieve) {
            this.setshop_relieve = setshop_relieve;
        }

        public int getSetshop_close() {
            return setshop_close;
        }

        public void setSetshop_close(int setshop_close) {
            this.setshop_close = setshop_close;
        }

        public int getSetshop_all() {
            return setshop_all;
        }

        public void setSetshop_all(int setshop_all) {
            this.setshop_all = setshop_all;
        }

        public int getStorey_1_1() {
            return storey_1_1;
        }

        public void setStorey_1_1(int storey_1_1) {
            this.storey_1_1 = storey_1_1;
        }

        public int getStorey_1_2() {
            return storey_1_2;
        }

        public void setStorey_1_2(int storey_1_2) {
            this.storey_1_2 = storey_1_2;
        }

        public int getStorey_2_1() {
            return storey_2_1;
        }

        public void setStorey_2_1(int storey_2_1) {
            this.storey_2_1 = storey_2_1;
        }

        public int getStorey_2_2() {
            return storey_2_2;
        }

        public void setStorey_2_2(int storey_2_2) {
            this.storey_2_2 = storey_2_2;
        }

        public int getStorey_3_1() {
            return storey_3_1;
        }

        public void setStorey_3_1(int storey_3_1) {
            this.storey_3_1 = storey_3_1;
        }

        public int getStorey_3_2() {
            return storey_3_2;
        }

        public void setStorey_3_2(int storey_3_2) {
            this.storey_3_2 = storey_3_2;
        }

        public String getAch_rent() {
            return ach_rent;
        }

        public void setAch_rent(String ach_rent) {
            this.ach_rent = ach_rent;
        }

        public String getAch_sell() {
            return ach_sell;
        }

        public void setAch_sell(String ach_sell) {
            this.ach_sell = ach_sell;
        }

        public String getAch_new() {
            return ach_new;
        }

        public void setAch_new(String ach_new) {
            this.ach_new = ach_new;
        }

        public String getAch_other() {
            return ach_other;
        }

        public void setAch_other(String ach_other) {
            this.ach_other = ach_other;
        }

        /**
         * Returns the stored list itself, so any change made through the returned list also
         * changes this bean.
         */
        public List<NewpBean> getNewp() {
            return newp;
        }

        /**
         * Keeps the reference it is given; later changes to the caller's list show through
         * getNewp.
         */
        public void setNewp(List<NewpBean> newp) {
            this.newp = newp;
        }

        /**
         * One ranked entry. Team_Data_Adapter uses number to pick a badge and shows propertyname
         * and actual as text.
         */
        public static class NewpBean {

            private String propertyname;
            private String actual;
            /**
             * Defaults to 0 when never set, which matches none of the badge branches in
             * Team_Data_Adapter.
             */
            private int number;

            public String getPropertyname() {
                return propertyname;
            }

            public void setPropertyname(String propertyname) {
                this.propertyname = propertyname;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public int getNumber() {
                return number;
            }

            public void setNumber(int number) {
                this.number = number;
            }
        }
    }
}
