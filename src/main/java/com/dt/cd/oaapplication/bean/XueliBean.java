package com.dt.cd.oaapplication.bean;

/**
 * Answer of the education-photo upload: data is the stored file's path.
 */
public class XueliBean {
    private String data;

    public String getData() {
        return data;
    }
}
