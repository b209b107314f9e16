/*
 * Gathers one rent submission into a Serializable object: many String fields set one by one, plus
 * two lists, data_fee of OtherFee rows and data_detail of RentDetails rows. The class and both
 * nested types implement Serializable, so a whole submission can go through Java serialization as
 * long as the list objects stored are serializable too. No field is validated, derived or given a
 * default; getters return exactly what was set, and null until then.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the JVM computes one from the class shape; adding or
 * removing a field changes it, and instances serialised earlier then fail to read back with
 * InvalidClassException.
 */
public class RentSubmit implements Serializable {
    private String floor;
    private String areaid;
    private String areaname;
    private String custinsuserid;
    private String custinsaddress;
    private String rebateway;
    /**
     * Every field from here down is a String with no check on set, so blank, padded or malformed
     * text is stored and returned as given.
     */
    private String qksm;
    private String lcard;
    private String lbirth;
    private String ccard;
    private String cbirth;
    private String source;
    private String cphoto;
    private String gphoto;
    private String rdid;
    private String rcode;
    private String rentaddress;
    private String doorplate;
    private String landlord;
    private String ltel;
    private String lcode;
    private String customer;
    private String ctel;
    private String ccode;
    private String contractid;
    private String conttime;
    private String saletype;
    /**
     * total and actual are independent Strings; any sum with the OtherFee amounts needs parsing
     * first, e.g. new BigDecimal("2000").add(new BigDecimal("150")) gives 2150, and a null value
     * makes the constructor throw NullPointerException.
     */
    private String total;
    private String actual;
    private String applytime;
    /**
     * isrebate, rebatetype, rebatemoney and rebateway are set independently; nothing here clears
     * rebatemoney when isrebate changes, so an old amount stays until it is overwritten.
     */
    private String isrebate;
    private String rebatetype;
    private String rebatemoney;
    private String customername;
    private String customerphone;
    private String customeraddress;
    /**
     * Null until setData_fee runs, and getData_fee returns the same list, so adding rows through
     * it changes the submission directly.
     */
    private List<OtherFee> data_fee;
    /**
     * For serialisation to succeed the stored list must itself be serializable; an ArrayList is,
     * while a List implementation that is not makes writing throw NotSerializableException.
     */
    private List<RentDetails> data_detail;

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

    public String getRentaddress() {
        return rentaddress;
    }

    public void setRentaddress(String rentaddress) {
        this.rentaddress = rentaddress;
    }

    public String getDoorplate() {
        return doorplate;
    }

    public void setDoorplate(String doorplate) {
        this.doorplate = doorplate;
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

    public String getContractid() {
        return contractid;
    }

    public void setContractid(String contractid) {
        this.contractid = contractid;
    }

    /**
     * conttime is plain text like applytime; the class parses neither, so each keeps whatever
     * format the setter received.
     */
    public String getConttime() {
        return conttime;
    }

    public void setConttime(String conttime) {
        this.conttime = conttime;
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

    public String getApplytime() {
        return applytime;
    }

    public void setApplytime(String applytime) {
        this.applytime = applytime;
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

    /**
     * customername, customerphone and customeraddress are fields separate from customer and ctel;
     * setting one group leaves the other unchanged.
     */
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

    public List<OtherFee> getData_fee() {
        return data_fee;
    }

    public void setData_fee(List<OtherFee> data_fee) {
        this.data_fee = data_fee;
    }

    /**
     * Null until set; a caller looping over it must check for null first, since no empty default
     * is supplied.
     */
    public List<RentDetails> getData_detail() {
        return data_detail;
    }

    public void setData_detail(List<RentDetails> data_detail) {
        this.data_detail = data_detail;
    }


    /**
     * Serializable with String fields only, so each row serialises along with the submission; its
     * fields are declared after the accessors, which changes nothing at run time.
     */
    public static class RentDetails implements Serializable{
        private String shopid;

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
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

        /**
         * ratio is text; to use it as a number it must be parsed, e.g. Double.parseDouble("0.3")
         * gives 0.3, and a blank string throws NumberFormatException.
         */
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

        private String rdetailstype;
        private String userid;
        private String ratio;
        private String cialtype;
    }

    /**
     * Each row holds three Strings; othermoney and othercost are independent, and nothing here
     * derives one from the other or totals them across rows.
     */
    public static class OtherFee implements Serializable {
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
}
