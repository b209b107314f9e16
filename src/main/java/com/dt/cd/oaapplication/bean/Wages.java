/*
 * Holds a wage listing: top-level totals, a username and img string, and a list of DataBean rows,
 * each carrying one set of wage fields such as base, fund, tax and factwages. Every amount except
 * sumcommission and number is kept as a String, so any summing, comparing or formatting happens in
 * the caller, which must parse the text and handle null. Both classes implement Serializable
 * without a serialVersionUID, so changing their fields changes the computed version and breaks
 * reading bytes written before. Nothing links the totals to the rows: setting data never
 * recomputes total or any other top-level field.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;
import java.util.List;

public class Wages implements Serializable {

    /**
     * Reads 0 when never set; no range is enforced.
     */
    private int code;
    /**
     * total and the fields after it are independent Strings; none is derived from data, so a
     * caller that edits rows must update them itself.
     */
    private String total;
    private String tnowwages;
    private String username;
    private String img;
    private String tbase;
    private String tfund;
    private String tlove;
    private String taccident;
    /**
     * Stored by reference and returned as the same object; Java serialization of a Wages succeeds
     * only if this list object is itself serializable.
     */
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getTotal() {
        return total;
    }

    public void setTotal(String total) {
        this.total = total;
    }

    public String getTnowwages() {
        return tnowwages;
    }

    public void setTnowwages(String tnowwages) {
        this.tnowwages = tnowwages;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getTbase() {
        return tbase;
    }

    public void setTbase(String tbase) {
        this.tbase = tbase;
    }

    public String getTfund() {
        return tfund;
    }

    public void setTfund(String tfund) {
        this.tfund = tfund;
    }

    public String getTlove() {
        return tlove;
    }

    public void setTlove(String tlove) {
        this.tlove = tlove;
    }

    public String getTaccident() {
        return taccident;
    }

    public void setTaccident(String taccident) {
        this.taccident = taccident;
    }

    /**
     * Returns null when no list was set, so iterating the result without a check throws
     * NullPointerException.
     */
    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * One wage row. Several fields come in pairs, such as ndeduct/nhand, pdeduct/phand,
     * tdeduct/thand, fdeduct/fhand and adeduct/ahand, with shand standing alone; each is an
     * independent String, and the class never computes one from another.
     */
    public static class DataBean  implements Serializable{

        private String jobnum;
        private String positionid;
        private String ussid;
        private String ssid;
        private String telphone;
        private String tel;
        /**
         * sumcommission is a double and number an int, the only non-String fields in a row; both
         * read 0 when never set, so a missing value and a real zero look the same. Being a double,
         * sumcommission carries binary rounding, so adding 0.1 and 0.2 into it gives
         * 0.30000000000000004, not 0.3.
         */
        private double sumcommission;
        private int number;
        private String shopid;
        private String ndeduct;
        private String nhand;
        private String pdeduct;
        private String phand;
        private String tdeduct;
        private String thand;
        private String shand;
        private String pub;
        private String pri;
        /**
         * base and basewages are two separate fields; setting one leaves the other unchanged.
         */
        private String base;
        private String basewages;
        private String oldarrive;
        private String nowarrive;
        private String fund;
        private String nowwages;
        private String commission;
        private String partnercommission;
        private String love;
        private String tax;
        /**
         * Stored as received; nothing here computes it from nowwages, tax or the other parts of
         * the row.
         */
        private String factwages;
        private String statue;
        private String gettime;
        /**
         * Accessor names keep the underscore, getTax_wage and setTax_wage, so a rename must change
         * field and accessors together.
         */
        private String tax_wage;
        private String time;
        private String username;
        /**
         * shopname, shopcode and shopnamecode are set independently; nothing keeps shopnamecode
         * consistent with the other two.
         */
        private String shopname;
        private String waid;
        private String userid;
        private String ahand;
        private String adeduct;
        private String shopcode;
        private String shopnamecode;
        private String positionname;

        /**
         * Declared after the other fields and beside their accessors; placement in the class body
         * changes nothing.
         */
        private String social;
        private String accident;

        public String getSocial() {
            return social;
        }

        public void setSocial(String social) {
            this.social = social;
        }

        public String getAccident() {
            return accident;
        }

        public void setAccident(String accident) {
            this.accident = accident;
        }

        /**
         * Like the other deduct/hand pairs, these two are plain Strings that no code here relates
         * to each other.
         */
        private String fdeduct;
        private String fhand;

        public String getFdeduct() {
            return fdeduct;
        }

        public void setFdeduct(String fdeduct) {
            this.fdeduct = fdeduct;
        }

        public String getFhand() {
            return fhand;
        }

        public void setFhand(String fhand) {
            this.fhand = fhand;
        }

        public String getAdeduct() {
            return adeduct;
        }

        public void setAdeduct(String adeduct) {
            this.adeduct = adeduct;
        }

        public String getAhand() {
            return ahand;
        }

        public void setAhand(String ahand) {
            this.ahand = ahand;
        }

        public String getWaid() {
            return waid;
        }

        public void setWaid(String waid) {
            this.waid = waid;
        }

        public String getUserid() {
            return userid;
        }

        public void setUserid(String userid) {
            this.userid = userid;
        }

        public String getShopid() {
            return shopid;
        }

        public void setShopid(String shopid) {
            this.shopid = shopid;
        }

        public String getTime() {
            return time;
        }

        public void setTime(String time) {
            this.time = time;
        }

        public String getPdeduct() {
            return pdeduct;
        }

        public void setPdeduct(String pdeduct) {
            this.pdeduct = pdeduct;
        }

        public String getPhand() {
            return phand;
        }

        public void setPhand(String phand) {
            this.phand = phand;
        }

        public String getNdeduct() {
            return ndeduct;
        }

        public void setNdeduct(String ndeduct) {
            this.ndeduct = ndeduct;
        }

        public String getNhand() {
            return nhand;
        }

        public void setNhand(String nhand) {
            this.nhand = nhand;
        }

        public String getTdeduct() {
            return tdeduct;
        }

        public void setTdeduct(String tdeduct) {
            this.tdeduct = tdeduct;
        }

        public String getThand() {
            return thand;
        }

        public void setThand(String thand) {
            this.thand = thand;
        }

        public String getShand() {
            return shand;
        }

        public void setShand(String shand) {
            this.shand = shand;
        }

        public String getBasewages() {
            return basewages;
        }

        public void setBasewages(String basewages) {
            this.basewages = basewages;
        }

        public String getOldarrive() {
            return oldarrive;
        }

        public void setOldarrive(String oldarrive) {
            this.oldarrive = oldarrive;
        }

        public String getNowarrive() {
            return nowarrive;
        }

        public void setNowarrive(String nowarrive) {
            this.nowarrive = nowarrive;
        }

        public String getOldcommission() {
            return oldcommission;
        }

        public void setOldcommission(String oldcommission) {
            this.oldcommission = oldcommission;
        }

        /**
         * Declared below its getter and setter; Java fields are in scope throughout the class
         * body, so this order compiles and behaves the same as declaring it at the top.
         */
        private String oldcommission;

        public String getCommission() {
            return commission;
        }

        public void setCommission(String commission) {
            this.commission = commission;
        }

        public String getPartnercommission() {
            return partnercommission;
        }

        public void setPartnercommission(String partnercommission) {
            this.partnercommission = partnercommission;
        }

        public String getBase() {
            return base;
        }

        public void setBase(String base) {
            this.base = base;
        }

        public String getFund() {
            return fund;
        }

        public void setFund(String fund) {
            this.fund = fund;
        }

        public String getNowwages() {
            return nowwages;
        }

        public void setNowwages(String nowwages) {
            this.nowwages = nowwages;
        }

        public String getLove() {
            return love;
        }

        public void setLove(String love) {
            this.love = love;
        }

        public String getTax() {
            return tax;
        }

        public void setTax(String tax) {
            this.tax = tax;
        }

        public String getFactwages() {
            return factwages;
        }

        public void setFactwages(String factwages) {
            this.factwages = factwages;
        }

        public String getStatue() {
            return statue;
        }

        public void setStatue(String statue) {
            this.statue = statue;
        }

        public String getGettime() {
            return gettime;
        }

        public void setGettime(String gettime) {
            this.gettime = gettime;
        }

        public String getTax_wage() {
            return tax_wage;
        }

        public void setTax_wage(String tax_wage) {
            this.tax_wage = tax_wage;
        }

        public String getPub() {
            return pub;
        }

        public void setPub(String pub) {
            this.pub = pub;
        }

        public String getPri() {
            return pri;
        }

        public void setPri(String pri) {
            this.pri = pri;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public void setJobnum(String jobnum) {
            this.jobnum = jobnum;
        }

        public String getPositionid() {
            return positionid;
        }

        public void setPositionid(String positionid) {
            this.positionid = positionid;
        }

        public String getShopname() {
            return shopname;
        }

        public void setShopname(String shopname) {
            this.shopname = shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public void setShopcode(String shopcode) {
            this.shopcode = shopcode;
        }

        public String getUssid() {
            return ussid;
        }

        public void setUssid(String ussid) {
            this.ussid = ussid;
        }

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getTelphone() {
            return telphone;
        }

        public void setTelphone(String telphone) {
            this.telphone = telphone;
        }

        public String getTel() {
            return tel;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        /**
         * Returns 0.0 for a row whose sumcommission was never set.
         */
        public double getSumcommission() {
            return sumcommission;
        }

        public void setSumcommission(double sumcommission) {
            this.sumcommission = sumcommission;
        }

        /**
         * Returns 0 for a row whose number was never set.
         */
        public int getNumber() {
            return number;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public String getPositionname() {
            return positionname;
        }

        public void setPositionname(String positionname) {
            this.positionname = positionname;
        }

        public String getShopnamecode() {
            return shopnamecode;
        }

        public void setShopnamecode(String shopnamecode) {
            this.shopnamecode = shopnamecode;
        }
    }
}
