package com.dt.cd.oaapplication.bean;

/** The answer to an application: a message and the new record's id. */
public class SealSuccess {
    private String data;
    private String id;

    public String getData() {
        return data;
    }

    public String getId() {
        return id;
    }
}
