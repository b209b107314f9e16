/*
 * Pairs an int status code with a list of strings, both read-only through getters.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class ImgString {
    private int code;
    private List<String> data;

    public int getCode() {
        return code;
    }

    public List<String> getData() {
        return data;
    }
}
