/*
 * Maps a JSON response about one rental order onto plain fields using Gson. Gson fills each field
 * by reflection from the key of the same name, unless an @SerializedName annotation names another
 * key. The response carries a numeric status in code, one contract record under data, and up to
 * two per-person rows under detail. The server sends those nested records as objects keyed by the
 * strings "0" and "1" rather than as JSON arrays, so the nested classes bind those keys to named
 * fields. Getters and setters only read and write fields; no value is checked, converted or
 * defaulted.
 */
package com.dt.cd.oaapplication.bean;

import com.google.gson.annotations.SerializedName;

public class OrderDetail {

    /**
     * Primitive int, so a response without a "code" key leaves 0 here, which cannot be told apart
     * from a server that sent 0 explicitly.
     */
    private int code;
    /**
     * Null when the response lacks a "data" key or sends JSON null for it; callers need to check
     * it before calling getContract().
     */
    private DataBean data;
    /**
     * Same null rule as data: an absent or null "detail" key leaves this field null.
     */
    private DetailBean detail;

    public int getCode() {
        return code;
    }

    /**
     * Gson writes fields directly and does not call these accessors, so logic added to any setter
     * here runs only for callers that build or change an instance by hand.
     */
    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public DetailBean getDetail() {
        return detail;
    }

    public void setDetail(DetailBean detail) {
        this.detail = detail;
    }

    /**
     * Wraps the object found under "data"; only its key "0" is bound, and Gson ignores any other
     * keys in that object.
     */
    public static class DataBean {

        /**
         * Binds the key "0" to a named field because a Java field cannot be named 0. For {"0":
         * {...}} the inner object becomes the ContractBean; for {} the field stays null.
         */
        @SerializedName("0")
        private ContractBean contract;

        public ContractBean getContract() {
            return contract;
        }

        public void setContract(ContractBean contract) {
            this.contract = contract;
        }

        /**
         * Every scalar here is a String, so values such as total, actual, already and debts arrive
         * as the server's text and must be parsed by the caller before any arithmetic or
         * comparison. A key missing from the JSON leaves its field null, not empty.
         */
        public static class ContractBean {

            private String rentid;
            private String renttype;
            private String rentaddress;
            private String lcommission;
            private String ccommission;
            /**
             * Kept as text: Gson reads a JSON number such as 1500 into this String as "1500". Sums
             * over total, actual, already or debts need an explicit parse, and parsing a null or
             * non-numeric value throws.
             */
            private String total;
            private String actual;
            private String already;
            private String debts;
            private String givemoney;
            private String landlord;
            private String ltel;
            private String lcode;
            private String customer;
            private String ctel;
            private String ccode;
            /**
             * isinvoice and isrebate are Strings, not booleans, so a test must compare against the
             * exact text the server sends and treat null as the key being absent.
             */
            private String isinvoice;
            private String isrebate;
            private String rebatetype;
            private String rebatemoney;
            private String contractid;
            private String datas;
            private String cphoto;
            private String gphoto;
            private String applytime;
            private String executiveaudit;
            private String shareholderaudit;
            /**
             * Typed as the empty CausesBean, so Gson consumes whatever JSON object sits under
             * "causes" and keeps none of its members. The field is non-null whenever the key holds
             * an object, and null when the key is absent or JSON null. If the server sends a
             * string or array here, Gson throws while parsing the whole response, because it
             * expects an object for this field.
             */
            private CausesBean causes;
            private String dstate;
            private String rdid;
            private String overdue;
            private String insertuser;

            public String getRentid() {
                return rentid;
            }

            public void setRentid(String rentid) {
                this.rentid = rentid;
            }

            public String getRenttype() {
                return renttype;
            }

            public void setRenttype(String renttype) {
                this.renttype = renttype;
            }

            public String getRentaddress() {
                return rentaddress;
            }

            public void setRentaddress(String rentaddress) {
                this.rentaddress = rentaddress;
            }

            public String getLcommission() {
                return lcommission;
            }

            public void setLcommission(String lcommission) {
                this.lcommission = lcommission;
            }

            public String getCcommission() {
                return ccommission;
            }

            public void setCcommission(String ccommission) {
                this.ccommission = ccommission;
            }

            public String getTotal() {
                return total;
            }

            public void setTotal(String total) {
                this.total = total;
            }

            public String getActual() {
                return actual;
            }

            public void setActual(String actual) {
                this.actual = actual;
            }

            public String getAlready() {
                return already;
            }

            public void setAlready(String already) {
                this.already = already;
            }

            public String getDebts() {
                return debts;
            }

            public void setDebts(String debts) {
                this.debts = debts;
            }

            public String getGivemoney() {
                return givemoney;
            }

            public void setGivemoney(String givemoney) {
                this.givemoney = givemoney;
            }

            public String getLandlord() {
                return landlord;
            }

            public void setLandlord(String landlord) {
                this.landlord = landlord;
            }

            public String getLtel() {
                return ltel;
            }

            public void setLtel(String ltel) {
                this.ltel = ltel;
            }

            public String getLcode() {
                return lcode;
            }

            public void setLcode(String lcode) {
                this.lcode = lcode;
            }

            public String getCustomer() {
                return customer;
            }

            public void setCustomer(String customer) {
                this.customer = customer;
            }

            public String getCtel() {
                return ctel;
            }

            public void setCtel(String ctel) {
                this.ctel = ctel;
            }

            public String getCcode() {
                return ccode;
            }

            public void setCcode(String ccode) {
                this.ccode = ccode;
            }

            public String getIsinvoice() {
                return isinvoice;
            }

            public void setIsinvoice(String isinvoice) {
                this.isinvoice = isinvoice;
            }

            public String getIsrebate() {
                return isrebate;
            }

            public void setIsrebate(String isrebate) {
                this.isrebate = isrebate;
            }

            public String getRebatetype() {
                return rebatetype;
            }

            public void setRebatetype(String rebatetype) {
                this.rebatetype = rebatetype;
            }

            public String getRebatemoney() {
                return rebatemoney;
            }

            public void setRebatemoney(String rebatemoney) {
                this.rebatemoney = rebatemoney;
            }

            public String getContractid() {
                return contractid;
            }

            public void setContractid(String contractid) {
                this.contractid = contractid;
            }

            public String getDatas() {
                return datas;
            }

            public void setDatas(String datas) {
                this.datas = datas;
            }

            public String getCphoto() {
                return cphoto;
            }

            public void setCphoto(String cphoto) {
                this.cphoto = cphoto;
            }

            public String getGphoto() {
                return gphoto;
            }

            public void setGphoto(String gphoto) {
                this.gphoto = gphoto;
            }

            public String getApplytime() {
                return applytime;
            }

            public void setApplytime(String applytime) {
                this.applytime = applytime;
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

            public CausesBean getCauses() {
                return causes;
            }

            public void setCauses(CausesBean causes) {
                this.causes = causes;
            }

            public String getDstate() {
                return dstate;
            }

            public void setDstate(String dstate) {
                this.dstate = dstate;
            }

            public String getRdid() {
                return rdid;
            }

            public void setRdid(String rdid) {
                this.rdid = rdid;
            }

            public String getOverdue() {
                return overdue;
            }

            public void setOverdue(String overdue) {
                this.overdue = overdue;
            }

            public String getInsertuser() {
                return insertuser;
            }

            public void setInsertuser(String insertuser) {
                this.insertuser = insertuser;
            }

            // Contents of "causes" are not mapped.
            public static class CausesBean {
            }
        }
    }

    /**
     * Wraps the object found under "detail"; only keys "0" and "1" are bound, so an entry under
     * "2" is dropped. Example: {"0": {...}, "1": {...}} fills first and second, while {"0": {...}}
     * fills first and leaves second null, so callers must null-check second before reading it.
     */
    public static class DetailBean {

        /**
         * Key "0" of the detail object, bound to first for the same numeric-key reason as in
         * DataBean.
         */
        @SerializedName("0")
        private FirstBean first;
        /**
         * Key "1" of the detail object; it stays null whenever the server sends only one entry.
         */
        @SerializedName("1")
        private SecondBean second;

        public FirstBean getFirst() {
            return first;
        }

        public void setFirst(FirstBean first) {
            this.first = first;
        }

        public SecondBean getSecond() {
            return second;
        }

        public void setSecond(SecondBean second) {
            this.second = second;
        }

        /**
         * Holds one entry of detail. FirstBean and SecondBean declare the same seven String fields
         * with the same names, so the same JSON shape fits either. A field added to one must also
         * be added to the other for both entries to carry it.
         */
        public static class FirstBean {

            private String rdetailsid;
            private String rentid;
            private String rdetailstype;
            private String userid;
            /**
             * ratio is text as sent; parse it before arithmetic, and expect null when the key is
             * missing.
             */
            private String ratio;
            private String storeaudit;
            private String username;

            public String getRdetailsid() {
                return rdetailsid;
            }

            public void setRdetailsid(String rdetailsid) {
                this.rdetailsid = rdetailsid;
            }

            public String getRentid() {
                return rentid;
            }

            public void setRentid(String rentid) {
                this.rentid = rentid;
            }

            public String getRdetailstype() {
                return rdetailstype;
            }

            public void setRdetailstype(String rdetailstype) {
                this.rdetailstype = rdetailstype;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getStoreaudit() {
                return storeaudit;
            }

            public void setStoreaudit(String storeaudit) {
                this.storeaudit = storeaudit;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }

        /**
         * Same fields and mapping rules as FirstBean, filled from key "1". The two classes share
         * no common type, so code that handles both entries alike must read each one's getters
         * separately.
         */
        public static class SecondBean {

            private String rdetailsid;
            private String rentid;
            private String rdetailstype;
            private String userid;
            private String ratio;
            private String storeaudit;
            private String username;

            public String getRdetailsid() {
                return rdetailsid;
            }

            public void setRdetailsid(String rdetailsid) {
                this.rdetailsid = rdetailsid;
            }

            public String getRentid() {
                return rentid;
            }

            public void setRentid(String rentid) {
                this.rentid = rentid;
            }

            public String getRdetailstype() {
                return rdetailstype;
            }

            public void setRdetailstype(String rdetailstype) {
                this.rdetailstype = rdetailstype;
            }

            public String getUserid() {
                return userid;
            }

            public void setUserid(String userid) {
                this.userid = userid;
            }

            public String getRatio() {
                return ratio;
            }

            public void setRatio(String ratio) {
                this.ratio = ratio;
            }

            public String getStoreaudit() {
                return storeaudit;
            }

            public void setStoreaudit(String storeaudit) {
                this.storeaudit = storeaudit;
            }

            public String getUsername() {
                return username;
            }

            public void setUsername(String username) {
                this.username = username;
            }
        }
    }
}
