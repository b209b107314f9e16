/*
 * Holds one page of the shopDetails response: an int code and a list of DataBean rows.
 * DianZu_Detail parses the response text into this class with GsonUtil.GsonToBean and appends
 * getData() to its shared list.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import java.util.List;

public class DianZu_Detail_bean {

    private int code;
    /**
     * Rows of one page; DianZu_Detail requests 10 per call. An empty list ends load-more, and on
     * page 1 it also shows the empty-state image.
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
     * One row of the list. All fields are Strings, and DianZu_Detail_adapter displays shop,
     * practice_holder and shoptime and chooses the status image from state_name.
     */
    public static class DataBean {

        private String shop;
        private String practice_holder;
        private String shoptime;
        private String state;
        private String submittype;
        private String shoporder;
        /**
         * Compared in DianZu_Detail_adapter against five fixed strings to choose the status image.
         */
        private String state_name;
        private String ssid;

        public String getSsid() {
            return ssid;
        }

        public void setSsid(String ssid) {
            this.ssid = ssid;
        }

        public String getShop() {
            return shop;
        }

        public void setShop(String shop) {
            this.shop = shop;
        }

        public String getPractice_holder() {
            return practice_holder;
        }

        public void setPractice_holder(String practice_holder) {
            this.practice_holder = practice_holder;
        }

        public String getShoptime() {
            return shoptime;
        }

        public void setShoptime(String shoptime) {
            this.shoptime = shoptime;
        }

        public String getState() {
            return state;
        }

        public void setState(String state) {
            this.state = state;
        }

        public String getSubmittype() {
            return submittype;
        }

        public void setSubmittype(String submittype) {
            this.submittype = submittype;
        }

        public String getShoporder() {
            return shoporder;
        }

        public void setShoporder(String shoporder) {
            this.shoporder = shoporder;
        }

        public String getState_name() {
            return state_name;
        }

        public void setState_name(String state_name) {
            this.state_name = state_name;
        }
    }
}
