/*
 * Carries an int status code and a list of per-person rows. Each row holds a shop name, a position
 * name and a set of counts and amounts, all kept as strings. The class has getters only: nothing
 * here parses, sums or converts the values. A caller that needs arithmetic must parse each string
 * itself and handle null or non-numeric text.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class HrFine {
    /**
     * As a primitive int, the code reads 0 when it was never assigned, so 0 cannot be told apart
     * from a missing value.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Every field is a String, so figures such as a fine or a day count arrive as text and may be
     * null.
     */
    public static class DataBean {
        private String shopname;
        private String positionname;
        private String fine;
        private String workday;
        private String noworkday;
        private String late;
        private String vacation;
        private String absenteeism;
        private String illnessb;
        private String illnesss;
        private String illnessh;
        private String illnessg;
        private String illnessc;
        private String kuang;
        private String gong;
        private String workclothes;
        private String z_money;

        public String getShopname() {
            return shopname;
        }

        public String getPositionname() {
            return positionname;
        }

        public String getFine() {
            return fine;
        }

        public String getWorkday() {
            return workday;
        }

        public String getNoworkday() {
            return noworkday;
        }

        public String getLate() {
            return late;
        }

        public String getVacation() {
            return vacation;
        }

        public String getAbsenteeism() {
            return absenteeism;
        }

        public String getIllnessb() {
            return illnessb;
        }

        public String getIllnesss() {
            return illnesss;
        }

        public String getIllnessh() {
            return illnessh;
        }

        public String getIllnessg() {
            return illnessg;
        }

        public String getIllnessc() {
            return illnessc;
        }

        public String getKuang() {
            return kuang;
        }

        public String getGong() {
            return gong;
        }

        public String getWorkclothes() {
            return workclothes;
        }

        public String getZ_money() {
            return z_money;
        }
    }
}
