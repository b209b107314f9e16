/*
 * Holds a code, one summary object of ten double totals, and a list of detail records made of
 * strings. The summary and the list are separate, and nothing here derives one from the other or
 * checks that the totals match the details. Getters return stored references unchanged. Unset
 * doubles read as 0.0, unset references as null, and an unset code as 0.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class MonthRecord {

    /**
     * Primitive int that defaults to 0 when never set.
     */
    private int code;
    /**
     * Null until setMain_arr runs, so callers must check it before reading any total.
     */
    private MainArrBean main_arr;
    /**
     * Returned by reference without copying, so edits through getDetail_arr change this object's
     * list.
     */
    private List<DetailArrBean> detail_arr;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public MainArrBean getMain_arr() {
        return main_arr;
    }

    public void setMain_arr(MainArrBean main_arr) {
        this.main_arr = main_arr;
    }

    public List<DetailArrBean> getDetail_arr() {
        return detail_arr;
    }

    public void setDetail_arr(List<DetailArrBean> detail_arr) {
        this.detail_arr = detail_arr;
    }

    /**
     * Totals are doubles, so fractional values such as 0.5 are kept. Every field starts at 0.0, so
     * an unset total and a real zero look the same.
     */
    public static class MainArrBean {

        private double late;
        private double absence;
        private double unwork;
        private double maternity;
        private double holiday;
        private double casual;
        private double sick;
        private double bereavement;
        private double marriage;
        private double workHurt;

        /**
         * The accessors are not in field order; maternity and holiday come last, but each getter
         * still returns its own field.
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

    /**
     * One detail entry, with all fields as unparsed strings. The worktime group and the clostime
     * group are stored separately, and nothing checks that both are filled, so a record may hold
     * one group without the other.
     */
    public static class DetailArrBean {

        private String attendanceid;
        private String attendancetime;
        private String worktime;
        private String worktimetype;
        private String workaddress;
        private String clostime;
        private String clostimetype;
        private String closeaddress;
        private String examinestate;

        /**
         * examinestate's pair is listed first although its field is declared last; this has no
         * effect on behavior.
         */
        public String getExaminestate() {
            return examinestate;
        }

        public void setExaminestate(String examinestate) {
            this.examinestate = examinestate;
        }

        public String getAttendanceid() {
            return attendanceid;
        }

        public void setAttendanceid(String attendanceid) {
            this.attendanceid = attendanceid;
        }

        public String getAttendancetime() {
            return attendancetime;
        }

        public void setAttendancetime(String attendancetime) {
            this.attendancetime = attendancetime;
        }

        public String getWorktime() {
            return worktime;
        }

        public void setWorktime(String worktime) {
            this.worktime = worktime;
        }

        public String getWorktimetype() {
            return worktimetype;
        }

        public void setWorktimetype(String worktimetype) {
            this.worktimetype = worktimetype;
        }

        public String getWorkaddress() {
            return workaddress;
        }

        public void setWorkaddress(String workaddress) {
            this.workaddress = workaddress;
        }

        /**
         * Returned as stored text with no time parsing; null here means the value was never set.
         */
        public String getClostime() {
            return clostime;
        }

        public void setClostime(String clostime) {
            this.clostime = clostime;
        }

        public String getClostimetype() {
            return clostimetype;
        }

        public void setClostimetype(String clostimetype) {
            this.clostimetype = clostimetype;
        }

        public String getCloseaddress() {
            return closeaddress;
        }

        public void setCloseaddress(String closeaddress) {
            this.closeaddress = closeaddress;
        }


    }
}
