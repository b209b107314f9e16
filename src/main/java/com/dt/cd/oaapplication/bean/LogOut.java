package com.dt.cd.oaapplication.bean;

/**
 * The server's plain answer: a code and a message or value in data.
 */
public class LogOut {
    private int code;
    private String data;
    private String id;
    private String pdf;

    public int getCode() {
        return code;
    }

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }

    public String getPdf() {
        return pdf;
    }
}
