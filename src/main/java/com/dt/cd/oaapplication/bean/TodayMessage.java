/*
 * Holds a status code, a systime string and one day's attendance record. The record has a start
 * side (worktime, worktimetype, workaddress, w_remarks, isclothes_img) mirrored by a close side
 * (clostime, clostimetype, closeaddress, c_remarks, isclothesc_img). Every field is a plain
 * String, set and read without conversion.
 */
package com.dt.cd.oaapplication.bean;

public class TodayMessage {

    private int code;
    /**
     * A single record that stays null until set, so check it before reading any attendance field.
     */
    private DataBean data;
    /**
     * systime lives on the outer object beside code, not inside DataBean, so it can be read even
     * when data is null.
     */
    private String systime;

    public String getSystime() {
        return systime;
    }

    public void setSystime(String systime) {
        this.systime = systime;
    }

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

    public static class DataBean {

        private String attendanceid;
        private String attendancetime;
        private String worktime;
        private String worktimetype;
        /**
         * workaddress and closeaddress do not follow the worktime/clostime spelling. Each accessor
         * matches its own field's spelling, so renaming a field breaks callers of its getter.
         */
        private String workaddress;
        private String clostime;
        private String clostimetype;
        private String closeaddress;
        /**
         * examinestate is one value for the whole record, not split into start and close sides.
         */
        private String examinestate;
        /**
         * isclothes_img and isclothesc_img differ by one letter; check which side each setter
         * targets when mapping values.
         */
        private String isclothes_img;
        private String isclothesc_img;
        private String w_remarks;
        private String c_remarks;

        public String getW_remarks() {
            return w_remarks;
        }

        public void setW_remarks(String w_remarks) {
            this.w_remarks = w_remarks;
        }

        public String getC_remarks() {
            return c_remarks;
        }

        public void setC_remarks(String c_remarks) {
            this.c_remarks = c_remarks;
        }

        public String getExaminestate() {
            return examinestate;
        }

        public void setExaminestate(String examinestate) {
            this.examinestate = examinestate;
        }

        public String getIsclothes_img() {
            return isclothes_img;
        }

        public void setIsclothes_img(String isclothes_img) {
            this.isclothes_img = isclothes_img;
        }

        public String getIsclothesc_img() {
            return isclothesc_img;
        }

        public void setIsclothesc_img(String isclothesc_img) {
            this.isclothesc_img = isclothesc_img;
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
