/*
 * Holds one page of agency rows; each row carries nagenid, the property's name and address, two
 * nature fields (nature_main and nature) and the apply date, all as text. data stays null when the
 * answer had no list, and getData returns that same list rather than a copy.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * My new-house agencies whose commission is tracked (AppN/Agent/getMineAgent), one page.
 */
public class CommissionListActivityBean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String nagenid;
        private String propertyname;
        private String nature_main;
        private String nature;
        private String propertyadd;
        private String applydate;

        public String getNagenid() {
            return nagenid;
        }

        public String getPropertyname() {
            return propertyname;
        }

        public String getNature_main() {
            return nature_main;
        }

        public String getNature() {
            return nature;
        }

        public String getPropertyadd() {
            return propertyadd;
        }

        public String getApplydate() {
            return applydate;
        }
    }
}
