/*
 * Holds a code and one record of ten double tallies with plain accessors. Here data is a single
 * object, not a list, so an unset data reads null.
 */
package com.dt.cd.oaapplication.bean;

public class PersonAttend {

    /**
     * Primitive int; it reads 0 until setCode runs.
     */
    private int code;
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
     * Doubles allow fractional tallies such as 0.5; each field starts at 0.0, so an amount never
     * set and one set to zero read the same.
     */
    public static class DataBean {

        private double sick;
        private double casual;
        private double bereavement;
        private double maternity;
        private double marriage;
        private double workHurt;
        private double holiday;
        private double unwork;
        private double late;
        private double absence;

        /**
         * Adding these getters together in double arithmetic can show rounding, e.g. 0.1 + 0.2
         * gives 0.30000000000000004, so round or format the result before showing it.
         */
        public double getLate() {
            return late;
        }

        public void setLate(double late) {
            this.late = late;
        }

        public double getAbsence() {
            return absence;
        }

        public void setAbsence(double absence) {
            this.absence = absence;
        }

        public double getUnwork() {
            return unwork;
        }

        public void setUnwork(double unwork) {
            this.unwork = unwork;
        }

        public double getCasual() {
            return casual;
        }

        public void setCasual(double casual) {
            this.casual = casual;
        }

        public double getSick() {
            return sick;
        }

        public void setSick(double sick) {
            this.sick = sick;
        }

        public double getBereavement() {
            return bereavement;
        }

        public void setBereavement(double bereavement) {
            this.bereavement = bereavement;
        }

        public double getMarriage() {
            return marriage;
        }

        public void setMarriage(double marriage) {
            this.marriage = marriage;
        }

        public double getWorkHurt() {
            return workHurt;
        }

        public void setWorkHurt(double workHurt) {
            this.workHurt = workHurt;
        }

        public double getMaternity() {
            return maternity;
        }

        public void setMaternity(double maternity) {
            this.maternity = maternity;
        }

        public double getHoliday() {
            return holiday;
        }

        public void setHoliday(double holiday) {
            this.holiday = holiday;
        }
    }
}
