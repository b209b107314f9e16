/*
 * Holds a list of strings together with one text string; both are null when absent.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class CusType {
    private List<String> data;
    private String text;

    public List<String> getData() {
        return data;
    }

    public String getText() {
        return text;
    }
}
