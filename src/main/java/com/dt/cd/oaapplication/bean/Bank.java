package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The shops whose bank accounts a reserve manager can pay into. */
public class Bank {
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String shopname;

        public String getShopname() {
            return shopname;
        }
    }
}
