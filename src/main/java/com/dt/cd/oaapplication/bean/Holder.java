package com.dt.cd.oaapplication.bean;

/** The sign-off people of an authorisation letter. */
public class Holder {
    public static class DataBean {
    }
}
