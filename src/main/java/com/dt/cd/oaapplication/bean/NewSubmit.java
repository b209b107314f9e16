/*
 * Gathers the values for one submission into a single Serializable object: 46 String fields plus
 * two lists, data_fee of OtherFee entries and data_detail of NewDetails entries. Callers build it
 * with the implicit no-argument constructor and then call setters in any order; no setter checks,
 * converts or copies its input. Because the outer class and both nested classes implement
 * Serializable, the whole graph, including the list entries, can go through Java serialization
 * together, provided the List objects themselves are serializable.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializable with no explicit serialVersionUID, so the JVM derives one from the class shape;
 * adding, removing or retyping a field changes it, and previously serialized instances then fail
 * to read back with InvalidClassException.
 */
public class NewSubmit implements Serializable{

    /**
     * All scalar fields are Strings, so fields named like flags (isrebate, ispaym, is_zerocost) or
     * times (conttime, applytime, mortime) hold raw text with no parsing; each is null until its
     * setter runs.
     */
    private String contractid;
    private String ccode;
    private String ctel;
    /**
     * customer and customername are separate fields, as are ctel and customerphone; setting one
     * never fills the other.
     */
    private String customer;
    private String actual;
    private String total;
    private String saletype;
    private String reward;
    private String mreward;
    private String rebatemoney;
    private String rebatetype;
    private String isrebate;
    private String isconsultant;
    private String conttime;
    private String applytime;
    private String newaddress;
    private String doorplate;
    private String deal;
    private String loancost;
    private String loanfee;
    private String loantype;
    /**
     * cashdmon, cashxmon and cashxmon1 are three independent fields; cashxmon1 is not derived from
     * cashxmon and must be set on its own.
     */
    private String cashdmon;
    private String cashxmon;
    private String source;
    private String rebateway;
    private String mortime;
    private String ispaym;
    private String cation_type;
    private String custinsaddress;
    private String custinsuserid;
    private String housetype;
    private String volume;
    private String bd_type;
    private String accmoney;
    private String floor;
    /**
     * is_zerocost and zerocost_money are stored independently; nothing here clears zerocost_money
     * when is_zerocost changes, so callers keep the pair consistent.
     */
    private String is_zerocost;
    private String zerocost_money;
    private String cont_money;
    private String cashxmon1;
    private String customername;
    private String customerphone;
    private String customeraddress;
    private String cphoto;
    /**
     * Both list fields are null until set, not empty lists, so code iterating getData_fee or
     * getData_detail on a fresh instance gets a NullPointerException unless it checks first.
     */
    private List<OtherFee> data_fee;
    private List<NewDetails> data_detail;
    /**
     * cbirth is a String, so its date format is whatever the caller passes in.
     */
    private String qksm;
    private String cbirth;
    private String ccard;

    /**
     * Accessors follow a different order from the fields; each one reads or writes only the field
     * that shares its name.
     */
    public String getCashxmon1() {
        return cashxmon1;
    }

    public void setCashxmon1(String cashxmon1) {
        this.cashxmon1 = cashxmon1;
    }

    public String getCont_money() {
        return cont_money;
    }

    public void setCont_money(String cont_money) {
        this.cont_money = cont_money;
    }

    public String getIs_zerocost() {
        return is_zerocost;
    }

    public void setIs_zerocost(String is_zerocost) {
        this.is_zerocost = is_zerocost;
    }

    public String getZerocost_money() {
        return zerocost_money;
    }

    public void setZerocost_money(String zerocost_money) {
        this.zerocost_money = zerocost_money;
    }

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAccmoney() {
        return accmoney;
    }

    public void setAccmoney(String accmoney) {
        this.accmoney = accmoney;
    }

    public String getBd_type() {
        return bd_type;
    }

    public void setBd_type(String bd_type) {
        this.bd_type = bd_type;
    }

    public String getVolume() {
        return volume;
    }

    public void setVolume(String volume) {
        this.volume = volume;
    }

    public String getHousetype() {
        return housetype;
    }

    public void setHousetype(String housetype) {
        this.housetype = housetype;
    }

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

    public String getCation_type() {
        return cation_type;
    }

    public void setCation_type(String cation_type) {
        this.cation_type = cation_type;
    }

    public String getIspaym() {
        return ispaym;
    }

    public void setIspaym(String ispaym) {
        this.ispaym = ispaym;
    }

    /**
     * mortime is raw text, so comparing two times needs parsing by the caller; a plain string
     * compare matches chronological order only for fixed-width formats.
     */
    public String getMortime() {
        return mortime;
    }

    public void setMortime(String mortime) {
        this.mortime = mortime;
    }

    public String getRebateway() {
        return rebateway;
    }

    public void setRebateway(String rebateway) {
        this.rebateway = rebateway;
    }

    public String getQksm() {
        return qksm;
    }

    public void setQksm(String qksm) {
        this.qksm = qksm;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getCashxmon() {
        return cashxmon;
    }

    public void setCashxmon(String cashxmon) {
        this.cashxmon = cashxmon;
    }

    public String getCashdmon() {
        return cashdmon;
    }

    public void setCashdmon(String cashdmon) {
        this.cashdmon = cashdmon;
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

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getNewaddress() {
        return newaddress;
    }

    public void setNewaddress(String newaddress) {
        this.newaddress = newaddress;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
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

    /**
     * contractid and ccode are separate String fields; nothing ties one to the other or checks
     * that either is set before the object is used.
     */
    public String getContractid() {
        return contractid;
    }

    public void setContractid(String contractid) {
        this.contractid = contractid;
    }

    public String getConttime() {
        return conttime;
    }

    public void setConttime(String conttime) {
        this.conttime = conttime;
    }

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
    }

    public String getMreward() {
        return mreward;
    }

    public void setMreward(String mreward) {
        this.mreward = mreward;
    }

    public String getReward() {
        return reward;
    }

    public void setReward(String reward) {
        this.reward = reward;
    }

    public String getIsconsultant() {
        return isconsultant;
    }

    /**
     * isconsultant is a String, so checks against it must use equals, and a true/false value is
     * not enforced.
     */
    public void setIsconsultant(String isconsultant) {
        this.isconsultant = isconsultant;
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

    public String getCphoto() {
        return cphoto;
    }

    public void setCphoto(String cphoto) {
        this.cphoto = cphoto;
    }

    /**
     * Returns the stored list itself, so adding or removing entries through the result changes
     * this object's data_fee directly.
     */
    public List<OtherFee> getData_fee() {
        return data_fee;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later edits to that list by the
     * caller show up here; null is accepted.
     */
    public void setData_fee(List<OtherFee> data_fee) {
        this.data_fee = data_fee;
    }

    public List<NewDetails> getData_detail() {
        return data_detail;
    }

    /**
     * Same reference behaviour as setData_fee: the given list is stored as-is and shared with the
     * caller.
     */
    public void setData_detail(List<NewDetails> data_detail) {
        this.data_detail = data_detail;
    }

    /**
     * Static nested and Serializable so each fee entry can be written out with its parent; it
     * holds three independent String fields, each null until set.
     */
    public static class OtherFee implements Serializable {

        private String othermoney;
        private String othercost;
        private String othertype;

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
     * Static nested Serializable entry for data_detail with five String fields; ratio is text, so
     * any numeric use needs a parse by the caller that copes with null or non-numeric values.
     */
    public static class NewDetails implements Serializable{

        /**
         * userid here belongs to each NewDetails entry and is separate from the custinsuserid
         * field on the outer object.
         */
        private String userid;
        private String newtype;
        private String shopid;
        private String ratio;
        private String cialtype;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getNewtype() {
            return newtype;
        }

        public void setNewtype(String newtype) {
            this.newtype = newtype;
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
}
