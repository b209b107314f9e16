/*
 * Wraps a status code and a list of attendance records. Each DataBean holds one person's work and
 * close times, their types, addresses and remarks, clothes values with separate image fields, a
 * review state, and two selection flags. Only DataBean is Serializable, so a single record can be
 * serialized on its own, but the wrapper cannot. Every accessor reads or writes its field
 * directly.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class AttendCheck {

    private int code;
    /**
     * Stored by reference: setData keeps the caller's list, and a null or empty list is returned
     * as given.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Serializable, so one record can be serialized independently; its fields are all Strings and
     * booleans, which serialize directly.
     */
    public static class DataBean implements Serializable {
        private String workstate;
        /**
         * user_n and username are distinct fields; neither is filled from the other.
         */
        private String user_n;
        /**
         * w_remarks and c_remarks are independent, and either may be null.
         */
        private String w_remarks;
        private String c_remarks;
        /**
         * The image fields are separate from isclothes and isclothesc; setting one of those values
         * does not set or clear its image.
         */
        private String isclothes_img;
        private String isclothesc_img;
        private String shopname;
        private String jobnum;
        /**
         * worktime with worktimetype, and clostime with clostimetype, are pairs by name only; each
         * field is set on its own.
         */
        private String worktime;
        private String worktimetype;
        private String clostime;
        private String clostimetype;
        /**
         * Addresses are kept as text, and no format check happens here.
         */
        private String workaddress;
        private String closeaddress;
        /**
         * examinestate is a String, so any review state text is accepted.
         */
        private String examinestate;
        private String img;
        private String username;
        /**
         * newuserid is the only user id field here, whereas AttendAll has a userid field.
         */
        private String newuserid;
        /**
         * This field has the same name as the one in AttendAll, but nothing converts one class
         * into the other.
         */
        private String attendanceid;
        private String isclothes;
        private String isclothesc;
        /**
         * isSelected and isSelect are two separate flags, both false by default. isSelected() and
         * setSelected change one, and isSelect() and setSelect change the other, so setting one
         * leaves the other unchanged.
         */
        private boolean isSelected;
        private boolean isSelect;
        /**
         * positionid is plain text, and its accessors come at the end of the class.
         */
        private String positionid;

        public boolean isSelect() {
            return isSelect;
        }

        public void setSelect(boolean select) {
            isSelect = select;
        }

        public String getWorkstate() {
            return workstate;
        }

        public void setWorkstate(String workstate) {
            this.workstate = workstate;
        }

        public String getUser_n() {
            return user_n;
        }

        public void setUser_n(String user_n) {
            this.user_n = user_n;
        }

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

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getAttendanceid() {
            return attendanceid;
        }

        public void setAttendanceid(String attendanceid) {
            this.attendanceid = attendanceid;
        }

        public String getIsclothes() {
            return isclothes;
        }

        public void setIsclothes(String isclothes) {
            this.isclothes = isclothes;
        }

        public String getIsclothesc() {
            return isclothesc;
        }

        public void setIsclothesc(String isclothesc) {
            this.isclothesc = isclothesc;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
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

        public String getExaminestate() {
            return examinestate;
        }

        public void setExaminestate(String examinestate) {
            this.examinestate = examinestate;
        }

        public String getNewuserid() {
            return newuserid;
        }

        public void setNewuserid(String newuserid) {
            this.newuserid = newuserid;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }


        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }
    }
}
