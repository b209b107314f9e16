/*
 * Holds a parsed result of an int code and a list of DataBean records whose values are all String,
 * read and written through plain accessors. Unlike the record type in MoveShoper, this DataBean
 * does not implement Serializable, so passing one to Java serialization throws
 * NotSerializableException.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class NewAddress {

    /**
     * Defaults to 0 if never set; any int is accepted.
     */
    private int code;
    /**
     * Null until setData runs. getData hands back this same list reference rather than a copy, so
     * edits through it change this object.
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
     * Every field is a String, including those named with an is_ prefix. These are not booleans,
     * so checks on them are string comparisons, and an unset value reads as null rather than
     * false.
     */
    public static class DataBean {

        private String id;
        private String propertyname;
        private String sta;
        private String is_hous;
        private String is_addto;
        private String buil_seata;
        private String is_service;
        private String nature_main;
        private String cashxmon;
        private String is_mreward;
        /**
         * zerocost_money and cashxmon are stored unparsed. A caller that needs arithmetic must
         * parse the text itself and handle null or malformed input.
         */
        private String zerocost_money;
        private String is_zerocost;

        /**
         * Accessors for the is_ fields keep the underscore, as in getIs_zerocost, so renaming a
         * field means renaming its two methods with it.
         */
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

        public String getIs_mreward() {
            return is_mreward;
        }

        public void setIs_mreward(String is_mreward) {
            this.is_mreward = is_mreward;
        }

        public String getCashxmon() {
            return cashxmon;
        }

        public void setCashxmon(String cashxmon) {
            this.cashxmon = cashxmon;
        }

        public String getNature_main() {
            return nature_main;
        }

        public void setNature_main(String nature_main) {
            this.nature_main = nature_main;
        }

        public String getIs_service() {
            return is_service;
        }

        public void setIs_service(String is_service) {
            this.is_service = is_service;
        }

        public String getBuil_seata() {
            return buil_seata;
        }

        public void setBuil_seata(String buil_seata) {
            this.buil_seata = buil_seata;
        }

        public String getIs_addto() {
            return is_addto;
        }

        public void setIs_addto(String is_addto) {
            this.is_addto = is_addto;
        }

        public String getIs_hous() {
            return is_hous;
        }

        public void setIs_hous(String is_hous) {
            this.is_hous = is_hous;
        }

        public String getSta() {
            return sta;
        }

        public void setSta(String sta) {
            this.sta = sta;
        }

        public String getPropertyname() {
            return propertyname;
        }

        public void setPropertyname(String propertyname) {
            this.propertyname = propertyname;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }
    }
}
