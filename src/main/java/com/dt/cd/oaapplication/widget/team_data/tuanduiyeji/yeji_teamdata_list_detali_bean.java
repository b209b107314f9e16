/*
 * Wraps one list of deal rows in which every value, money and ratio included, is kept as the
 * String received, with no parsing or checks. No code here assigns the fields, so a getter returns
 * null for anything a reflective parser did not fill, and dates keep whatever format arrives.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import java.util.List;

/** The deals of one shop group. */
public class yeji_teamdata_list_detali_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String number;
        private String address;
        private String money;
        private String ratio;
        private String applytime;

        public String getNumber() {
            return number;
        }

        public String getAddress() {
            return address;
        }

        public String getMoney() {
            return money;
        }

        public String getRatio() {
            return ratio;
        }

        public String getApplytime() {
            return applytime;
        }
    }
}
