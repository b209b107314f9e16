package com.dt.cd.oaapplication.adapter;

import java.util.List;

/** The company-name search answer; its rows are the bean-side SealName's. */
public class SealName extends com.dt.cd.oaapplication.bean.SealName {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }
}
