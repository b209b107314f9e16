/*
 * Gathers a sale submission into one Serializable object. It has dozens of String fields for the
 * parties, fees, rebate and exclusive options, photos and codes, plus two lists: data_detail of
 * SellDetails and data_fee of OtherFee. The nested classes are Serializable too, so the whole
 * graph can be written with Java serialization, provided the List objects stored are serializable.
 * Nothing here computes or checks a value: total and actual, for example, are stored as set and
 * not derived from the fee fields. Flag-like fields such as isrebate, isbole and isexclusive are
 * Strings, so callers decide what text means yes.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM derives one from the class structure. Adding,
 * removing or retyping a field changes it, and instances serialized before the change then fail to
 * read back.
 */
public class SellSubmit implements Serializable{

    /**
     * agencyfee and loanfee are text. Parse them before any sum and handle null, empty or
     * non-numeric values.
     */
    private String agencyfee;
    private String loanfee;
    private String deal;
    private String contractid;
    private String applytime;
    private String conttime;
    /**
     * isrebate, rebatetype, rebatemoney and, further down, rebateway are independent fields.
     * Setting isrebate neither clears nor requires the others.
     */
    private String isrebate;
    private String rebatetype;
    private String customername;
    private String customerphone;
    private String customeraddress;
    private String qksm;
    /**
     * lcard/lbirth and ccard/cbirth form two parallel pairs that are set separately; neither pair
     * is filled from the other.
     */
    private String lcard;
    private String lbirth;
    private String ccard;
    private String cbirth;
    private String selladdress;
    private String rebatemoney;
    /**
     * isbole goes with bolemoney, and isexclusive with exclusiveuserid, exclusiveuserimg and
     * exclusivemoney. No check here ties a flag to its values, so the setting code must keep them
     * consistent.
     */
    private String isbole;
    private String bolemoney;
    private String deposit;
    private String exclusiveuserid;
    private String exclusiveuserimg;
    private String exclusivemoney;
    private String isexclusive;
    private String housetype;
    private String volume;
    private String areaid;
    private String source;
    private String rdid;
    /**
     * cphoto and gphoto hold strings, not image bytes. What they refer to is decided by the code
     * that sets them.
     */
    private String cphoto;
    private String gphoto;
    private String rcode;
    private String saletype;
    private String doorplate;
    private String lcommission;
    private String ccommission;
    /**
     * total and actual are separate stored values. Neither is recomputed from lcommission,
     * ccommission or the fees, so they can disagree if they are set inconsistently.
     */
    private String total;
    private String actual;

    /**
     * landlord/ltel/lcode and customer/ctel/ccode form two parallel groups. The earlier
     * customername, customerphone and customeraddress are different fields, and setting one group
     * does not fill another.
     */
    private String landlord;
    private String ltel;
    private String lcode;
    private String customer;
    private String ctel;
    private String ccode;
    /**
     * loantype and loancost are separate from loanfee above; none of the three is derived from
     * another.
     */
    private String loantype;
    private String loancost;
    private String custinsuserid;
    private String custinsaddress;
    private String rebateway;
    private String floor;
    private String areaname;

    public String getFloor() {
        return floor;
    }

    public void setFloor(String floor) {
        this.floor = floor;
    }

    public String getAreaname() {
        return areaname;
    }

    public void setAreaname(String areaname) {
        this.areaname = areaname;
    }

    public String getAreaid() {
        return areaid;
    }

    public void setAreaid(String areaid) {
        this.areaid = areaid;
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

    public String getIsexclusive() {
        return isexclusive;
    }

    public void setIsexclusive(String isexclusive) {
        this.isexclusive = isexclusive;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public String getExclusivemoney() {
        return exclusivemoney;
    }

    public void setExclusivemoney(String exclusivemoney) {
        this.exclusivemoney = exclusivemoney;
    }

    public String getExclusiveuserid() {
        return exclusiveuserid;
    }

    public void setExclusiveuserid(String exclusiveuserid) {
        this.exclusiveuserid = exclusiveuserid;
    }

    public String getExclusiveuserimg() {
        return exclusiveuserimg;
    }

    public void setExclusiveuserimg(String exclusiveuserimg) {
        this.exclusiveuserimg = exclusiveuserimg;
    }

    public String getIsbole() {
        return isbole;
    }

    public void setIsbole(String isbole) {
        this.isbole = isbole;
    }

    public String getBolemoney() {
        return bolemoney;
    }

    public void setBolemoney(String bolemoney) {
        this.bolemoney = bolemoney;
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

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }

    public String getAgencyfee() {
        return agencyfee;
    }

    public void setAgencyfee(String agencyfee) {
        this.agencyfee = agencyfee;
    }

    public String getRebatemoney() {
        return rebatemoney;
    }

    public void setRebatemoney(String rebatemoney) {
        this.rebatemoney = rebatemoney;
    }

    public String getSelladdress() {
        return selladdress;
    }

    public void setSelladdress(String selladdress) {
        this.selladdress = selladdress;
    }

    public String getLoanfee() {
        return loanfee;
    }

    public void setLoanfee(String loanfee) {
        this.loanfee = loanfee;
    }

    public String getDeal() {
        return deal;
    }

    public void setDeal(String deal) {
        this.deal = deal;
    }

    public String getRdid() {
        return rdid;
    }

    public void setRdid(String rdid) {
        this.rdid = rdid;
    }

    public String getRcode() {
        return rcode;
    }

    public void setRcode(String rcode) {
        this.rcode = rcode;
    }

    public String getSaletype() {
        return saletype;
    }

    public void setSaletype(String saletype) {
        this.saletype = saletype;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
    }

    /**
     * Returns the stored list itself. It is null until setData_fee is called, so check for null
     * before iterating.
     */
    public List<OtherFee> getData_fee() {
        return data_fee;
    }

    public void setData_fee(List<OtherFee> data_fee) {
        this.data_fee = data_fee;
    }

    /**
     * This field is declared after its accessors. That is legal Java and has no effect here
     * because it has no initializer; it starts null like the rest.
     */
    private List<OtherFee> data_fee;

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

    public String getLoancost() {
        return loancost;
    }

    public void setLoancost(String loancost) {
        this.loancost = loancost;
    }

    /**
     * data_detail also has no initializer and stays null until setData_detail runs.
     */
    private List<SellDetails> data_detail;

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

    public List<SellDetails> getData_detail() {
        return data_detail;
    }

    /**
     * Keeps the caller's list reference. When this object is serialized, the list's runtime type
     * must be Serializable, or writing it throws NotSerializableException.
     */
    public void setData_detail(List<SellDetails> data_detail) {
        this.data_detail = data_detail;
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

    /**
     * One entry of data_detail. Being a static nested class, it holds no reference to a
     * SellSubmit, so serializing an entry does not pull in the outer object. ratio is kept as
     * text, and no range or sum across entries is checked here.
     */
    public static class SellDetails implements Serializable{
        private String userid;
        private String shopid;
        private String selltype;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getSelltype() {
            return selltype;
        }

        public void setSelltype(String selltype) {
            this.selltype = selltype;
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

        public String getCialtype() {
            return cialtype;
        }

        public void setCialtype(String cialtype) {
            this.cialtype = cialtype;
        }

        /**
         * ratio and cialtype are declared after the methods that use them. This is legal and
         * changes nothing, since neither field has an initializer.
         */
        private String ratio;
        private String cialtype;
    }

    /**
     * One entry of data_fee with three Strings. othermoney and othercost are both stored as set,
     * and neither is derived from the other.
     */
    public static class OtherFee implements Serializable {
        private String othertype;
        private String othermoney;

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

        private String othercost;
    }
}
