/*
 * Holds a result code and one record of eight strings. Six are audit fields: storeaudit,
 * personnelaudit, pxaudit, executiveaudit, shareholderaudit and accountaudit. The other two are
 * causes and applytime. Values are stored and returned unchanged, and each stays null until it is
 * set.
 */
package com.dt.cd.oaapplication.bean;

public class IsApply {

    /**
     * Defaults to 0 until setCode is called.
     */
    private int code;
    /**
     * A single record that is null until setData runs, so callers must check it before reading
     * fields.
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
     * Static nested class, so a record can be built on its own and passed to setData.
     */
    public static class DataBean {

        private String storeaudit;
        private String personnelaudit;
        private String pxaudit;
        private String executiveaudit;
        private String shareholderaudit;
        private String accountaudit;
        /**
         * causes is kept alongside the audit fields, and nothing here links it to any one of them.
         */
        private String causes;
        /**
         * applytime is a string, so comparing or sorting times needs parsing by the caller.
         */
        private String applytime;

        public String getStoreaudit() {
            return storeaudit;
        }

        public void setStoreaudit(String storeaudit) {
            this.storeaudit = storeaudit;
        }

        public String getPersonnelaudit() {
            return personnelaudit;
        }

        public void setPersonnelaudit(String personnelaudit) {
            this.personnelaudit = personnelaudit;
        }

        public String getPxaudit() {
            return pxaudit;
        }

        public void setPxaudit(String pxaudit) {
            this.pxaudit = pxaudit;
        }

        public String getExecutiveaudit() {
            return executiveaudit;
        }

        public void setExecutiveaudit(String executiveaudit) {
            this.executiveaudit = executiveaudit;
        }

        public String getShareholderaudit() {
            return shareholderaudit;
        }

        public void setShareholderaudit(String shareholderaudit) {
            this.shareholderaudit = shareholderaudit;
        }

        public String getAccountaudit() {
            return accountaudit;
        }

        public void setAccountaudit(String accountaudit) {
            this.accountaudit = accountaudit;
        }

        public String getCauses() {
            return causes;
        }

        public void setCauses(String causes) {
            this.causes = causes;
        }

        public String getApplytime() {
            return applytime;
        }

        public void setApplytime(String applytime) {
            this.applytime = applytime;
        }
    }
}
