/*
 * Holds a list of ranking rows, each with a row number, a name, a job number, shop name and code,
 * an area name, a money value and an image. All values are Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The older ranking of people (AppN/Rank). */
public class RankPerson {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        /**
         * The row number is text, so sorting rows by it as strings would put "10" before "2";
         * parse it to sort by number.
         */
        private String rownum;
        private String username;
        private String jobnum;
        private String shopname;
        private String shopcode;
        private String areaname;
        private String money;
        private String img;

        public String getRownum() {
            return rownum;
        }

        public String getUsername() {
            return username;
        }

        public String getJobnum() {
            return jobnum;
        }

        public String getShopname() {
            return shopname;
        }

        public String getShopcode() {
            return shopcode;
        }

        public String getAreaname() {
            return areaname;
        }

        public String getMoney() {
            return money;
        }

        public String getImg() {
            return img;
        }
    }
}
