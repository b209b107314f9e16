/*
 * Collects one agency form as a single Serializable object. It holds customer details, dates,
 * rebate settings, landlord and customer parties with their commissions, loan charges, photo
 * fields, and two lists for detail rows and extra fees. Fields are declared in scattered places
 * among the accessors, but each private field has one getter and one setter that read or replace
 * it directly. Every value, including amounts and dates, is held as a String and passed through
 * unchanged. The nested OtherFee and AgencyDetails types are also Serializable, which the lists
 * need if the whole object is written with Java serialization.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class shape; adding, removing
 * or renaming members changes it, and previously serialized copies may then fail to read.
 */
public class AgencySubmit implements Serializable {

    /**
     * All fields start null, so an object built with the implicit no-argument constructor has no
     * required values.
     */
    private String customername;
    private String saletype;
    private String customerphone;
    private String customeraddress;
    private String applytime;
    private String conttime;
    /**
     * isrebate is a String, not a boolean, so any text is accepted, and rebatetype and rebatemoney
     * are kept whatever it holds.
     */
    private String isrebate;
    private String rebatetype;
    private String rebatemoney;
    private String agcontent;
    private String agaddress;
    private String actual;
    private String deal;
    private String source;
    /**
     * Stored by reference: setData_detail keeps the caller's list, so later changes to that list
     * show through getData_detail.
     */
    private List<AgencyDetails> data_detail;

    private String landlord;
    private String lcode;
    private String ltel;
    private String customer;
    private String ccode;
    private String ctel;
    /**
     * The three loan fields are stored independently; loancost is never derived from loanfee.
     */
    private String loantype;
    private String loanfee;
    private String loancost;
    private String total;
    /**
     * Handled the same way as data_detail; either list may be null, and its getter returns it as
     * is.
     */
    private List<OtherFee> data_fee;
    /**
     * The accessors for custinsuserid and custinsaddress sit above their declarations; Java allows
     * a field to be used anywhere in the class body.
     */
    public String getCustinsuserid() {
        return custinsuserid;
    }

    public void setCustinsuserid(String custinsuserid) {
        this.custinsuserid = custinsuserid;
    }

    public String getCustinsaddress() {
        return custinsaddress;
    }

    public void setCustinsaddress(String custinsaddress) {
        this.custinsaddress = custinsaddress;
    }

    private String custinsuserid;
    private String custinsaddress;
    public String getQksm() {
        return qksm;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
    }

    private String qksm;
    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Each of these is set on its own; the class never derives lbirth from lcard or cbirth from
     * ccard, so callers must keep each pair consistent.
     */
    private String lcard;
    private String lbirth;
    private String ccard;
    private String cbirth;
    public String getLcard() {
        return lcard;
    }

    public void setLcard(String lcard) {
        this.lcard = lcard;
    }

    public String getLbirth() {
        return lbirth;
    }

    public void setLbirth(String lbirth) {
        this.lbirth = lbirth;
    }

    public String getCcard() {
        return ccard;
    }

    public void setCcard(String ccard) {
        this.ccard = ccard;
    }

    public String getCbirth() {
        return cbirth;
    }

    public void setCbirth(String cbirth) {
        this.cbirth = cbirth;
    }

    public String getRebatemoney() {
        return rebatemoney;
    }

    public void setRebatemoney(String rebatemoney) {
        this.rebatemoney = rebatemoney;
    }

    public String getAgcontent() {
        return agcontent;
    }

    public void setAgcontent(String agcontent) {
        this.agcontent = agcontent;
    }

    public String getAgaddress() {
        return agaddress;
    }

    public void setAgaddress(String agaddress) {
        this.agaddress = agaddress;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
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

    /**
     * lcommission and ccommission are separate from total and actual; no method sums them, so
     * total is whatever the caller stores.
     */
    private String lcommission;
    private String ccommission;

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

    public String getLoantype() {
        return loantype;
    }

    public void setLoantype(String loantype) {
        this.loantype = loantype;
    }

    public String getLoanfee() {
        return loanfee;
    }

    public void setLoanfee(String loanfee) {
        this.loanfee = loanfee;
    }

    public String getLoancost() {
        return loancost;
    }

    public void setLoancost(String loancost) {
        this.loancost = loancost;
    }

    /**
     * contractid, like rdid further down, is a plain optional String that stays null unless its
     * setter runs.
     */
    private String contractid;
    public String getContractid() {
        return contractid;
    }

    public void setContractid(String contractid) {
        this.contractid = contractid;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getConttime() {
        return conttime;
    }

    public void setConttime(String conttime) {
        this.conttime = conttime;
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

    public String getCustomername() {
        return customername;
    }

    public void setCustomername(String customername) {
        this.customername = customername;
    }

    public String getCustomerphone() {
        return customerphone;
    }

    public void setCustomerphone(String customerphone) {
        this.customerphone = customerphone;
    }

    public String getCustomeraddress() {
        return customeraddress;
    }

    public void setCustomeraddress(String customeraddress) {
        this.customeraddress = customeraddress;
    }

    public String getRdid() {
        return rdid;
    }

    public void setRdid(String rdid) {
        this.rdid = rdid;
    }

    private String rdid;

    public List<OtherFee> getData_fee() {
        return data_fee;
    }

    public void setData_fee(List<OtherFee> data_fee) {
        this.data_fee = data_fee;
    }

    public List<AgencyDetails> getData_detail() {
        return data_detail;
    }

    public void setData_detail(List<AgencyDetails> data_detail) {
        this.data_detail = data_detail;
    }


    /**
     * One row of data_fee with a type, money and cost, all as text; it is Serializable so lists of
     * it can be written along with the parent.
     */
    public static class OtherFee implements Serializable{

        private String othertype;
        private String othermoney;
        private String othercost;

        public String getOthertype() {
            return othertype;
        }

        public void setOthertype(String othertype) {
            this.othertype = othertype;
        }

        public String getOthermoney() {
            return othermoney;
        }

        public void setOthermoney(String othermoney) {
            this.othermoney = othermoney;
        }

        public String getOthercost() {
            return othercost;
        }

        public void setOthercost(String othercost) {
            this.othercost = othercost;
        }
    }

    /**
     * One row of data_detail that ties a shop and a user to a type and a ratio; it implements
     * Serializable for the same reason as OtherFee.
     */
    public static class AgencyDetails implements Serializable {

        private String agtype;
        private String cialtype;
        /**
         * ratio is text, so nothing here checks that the ratios across rows fall in a range or add
         * up to any total.
         */
        private String ratio;
        private String shopid;
        private String userid;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getAgtype() {
            return agtype;
        }

        public void setAgtype(String agtype) {
            this.agtype = agtype;
        }

        public String getCialtype() {
            return cialtype;
        }

        public void setCialtype(String cialtype) {
            this.cialtype = cialtype;
        }

        public String getRatio() {
            return ratio;
        }

        public void setRatio(String ratio) {
            this.ratio = ratio;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }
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

    private String cphoto;
    private String gphoto;

    /**
     * deal is declared near the top beside actual and source, but its accessors come last; it is
     * set and read independently of every other field.
     */
    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }
}
