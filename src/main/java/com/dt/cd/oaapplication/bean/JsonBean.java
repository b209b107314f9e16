/*
 * Feeds a picker: getPickerViewText supplies the province name as the row label, and getCityList
 * gives the next level down. Each city lists its districts as plain strings. The province name has
 * no other getter.
 */
package com.dt.cd.oaapplication.bean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

/** A province of the asset province.json, with its cities and their districts. */
public class JsonBean implements IPickerViewData {
    private String name;
    private List<CityBean> cityList;

    public List<CityBean> getCityList() {
        return cityList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }

    public static class CityBean {
        private String name;
        private List<String> area;

        public String getName() {
            return name;
        }

        public List<String> getArea() {
            return area;
        }
    }
}
