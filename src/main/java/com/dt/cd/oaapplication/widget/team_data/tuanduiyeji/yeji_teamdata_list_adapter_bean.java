/*
 * Holds one list of rows, one per shop group, with every figure, money and number included, kept
 * as a String, so any arithmetic needs parsing first. Nothing in the class assigns data or the row
 * fields, so they stay null unless a reflective parser fills them.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import java.util.List;

/** The team's achievements per shop group: amount and number of deals. */
public class yeji_teamdata_list_adapter_bean {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopid;
        private String shopname;
        private String money;
        private String number;

        public String getShopid() {
            return shopid;
        }

        public String getShopname() {
            return shopname;
        }

        public String getMoney() {
            return money;
        }

        public String getNumber() {
            return number;
        }
    }
}
