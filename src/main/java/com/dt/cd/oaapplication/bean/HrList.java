/*
 * Holds a result code and one record of twelve string fields, from userin through continuePort.
 * The record is a single object, not a list. Every field is a string, so any numeric use needs
 * parsing by the caller. Each field stays null until its setter runs.
 */
package com.dt.cd.oaapplication.bean;

public class HrList {

    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;
    /**
     * A single record that is null until setData runs, so getData().getX() needs a null check
     * first.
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
     * Static, so it can be built on its own and passed to setData.
     */
    public static class DataBean {

        /**
         * Each of the twelve fields has one getter and one setter, which store and return the
         * value unchanged.
         */
        private String userin;
        private String userout;
        private String partnerapply;
        private String partnerremove;
        private String employmove;
        private String employcome;
        private String shoper;
        /**
         * newPort, changePort and continuePort are camel case while the other fields are all lower
         * case; each accessor name follows its field's spelling.
         */
        private String newPort;
        private String order;
        private String orderchange;
        private String changePort;
        private String continuePort;


        public String getUserin() {
            return userin;
        }

        public void setUserin(String userin) {
            this.userin = userin;
        }

        public String getUserout() {
            return userout;
        }

        public void setUserout(String userout) {
            this.userout = userout;
        }
        public String getPartnerapply() {
            return partnerapply;
        }

        public void setPartnerapply(String partnerapply) {
            this.partnerapply = partnerapply;
        }

        public String getPartnerremove() {
            return partnerremove;
        }

        public void setPartnerremove(String partnerremove) {
            this.partnerremove = partnerremove;
        }

        public String getEmploymove() {
            return employmove;
        }

        public void setEmploymove(String employmove) {
            this.employmove = employmove;
        }

        public String getEmploycome() {
            return employcome;
        }

        public void setEmploycome(String employcome) {
            this.employcome = employcome;
        }

        public String getShoper() {
            return shoper;
        }

        public void setShoper(String shoper) {
            this.shoper = shoper;
        }

        public String getNewPort() {
            return newPort;
        }

        public void setNewPort(String newPort) {
            this.newPort = newPort;
        }

        public String getOrder() {
            return order;
        }

        public void setOrder(String order) {
            this.order = order;
        }

        public String getOrderchange() {
            return orderchange;
        }

        public void setOrderchange(String orderchange) {
            this.orderchange = orderchange;
        }

        public String getChangePort() {
            return changePort;
        }

        public void setChangePort(String changePort) {
            this.changePort = changePort;
        }

        public String getContinuePort() {
            return continuePort;
        }

        public void setContinuePort(String continuePort) {
            this.continuePort = continuePort;
        }
    }
}
