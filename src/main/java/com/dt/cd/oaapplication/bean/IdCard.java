package com.dt.cd.oaapplication.bean;

/**
 * Answer of the card checks and similar actions: a code and a message in data.
 */
public class IdCard {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }
}
