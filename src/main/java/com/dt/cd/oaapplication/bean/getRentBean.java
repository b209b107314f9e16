/*
 * Reads a rent string and a list of strings, arr, from a JSON answer. It has getters only.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class getRentBean {
    private String rent;
    private List<String> arr;

    public String getRent() {
        return rent;
    }

    public List<String> getArr() {
        return arr;
    }
}
