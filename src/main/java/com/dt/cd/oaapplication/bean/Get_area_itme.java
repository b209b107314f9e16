/*
 * Groups three lists: cities, areas and provinces. Each entry holds a label, a value and a
 * selection flag. The three nested classes have the same shape but are distinct types, so a list
 * of one type cannot be assigned to another. Each entry must be built with all three values, and
 * its flag can later be flipped with setIs_xz.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class Get_area_itme {

    /**
     * Null until setCityData is called; areaData and provinceData behave the same way with their
     * setters.
     */
    private List<CityDataBean> cityData;
    private List<AreaDataBean> areaData;


    private List<ProvinceDataBean> provinceData;


    public List<CityDataBean> getCityData() {
        return cityData;
    }

    public void setCityData(List<CityDataBean> cityData) {
        this.cityData = cityData;
    }

    public List<AreaDataBean> getAreaData() {
        return areaData;
    }

    public void setAreaData(List<AreaDataBean> areaData) {
        this.areaData = areaData;
    }

    public List<ProvinceDataBean> getProvinceData() {
        return provinceData;
    }

    public void setProvinceData(List<ProvinceDataBean> provinceData) {
        this.provinceData = provinceData;
    }

    public static class CityDataBean {

        /**
         * Stores the label and value side by side; nothing here links one to the other.
         */
        private String label;
        private String value;
        //true 为选中
        private boolean is_xz;

        /**
         * The only constructor, so no entry can be created without an explicit flag, and Java
         * generates no no-argument constructor.
         */
        public CityDataBean(String label,String value,boolean is_xz){
            this.label=label;
            this.value=value;
            this.is_xz=is_xz;
        }
        public boolean isIs_xz() {
            return is_xz;
        }

        public void setIs_xz(boolean is_xz) {
            this.is_xz = is_xz;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class AreaDataBean {

        private String label;
        private String value;
        //true 为选中
        private boolean is_xz;

        /**
         * Same shape and rules as CityDataBean: all three values are required when it is built.
         */
        public AreaDataBean(String label,String value,boolean is_xz){
            this.label=label;
            this.value=value;
            this.is_xz=is_xz;
        }
        public boolean isIs_xz() {
            return is_xz;
        }

        public void setIs_xz(boolean is_xz) {
            this.is_xz = is_xz;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

    public static class ProvinceDataBean {

        private String label;
        private String value;
        //true 为选中
        private boolean is_xz;

        /**
         * Same shape and rules as CityDataBean: all three values are required when it is built.
         */
        public ProvinceDataBean(String label,String value,boolean is_xz){
            this.label=label;
            this.value=value;
            this.is_xz=is_xz;
        }
        public boolean isIs_xz() {
            return is_xz;
        }

        public void setIs_xz(boolean is_xz) {
            this.is_xz = is_xz;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }

}
