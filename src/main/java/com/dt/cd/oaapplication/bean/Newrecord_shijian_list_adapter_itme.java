/*
 * Keeps one year's entry for the time filter: a list, a display name and a selection flag.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** A year of the time filter, with its months. */
public class Newrecord_shijian_list_adapter_itme {
    private List<String> yue;
    private String name;
    private boolean is_xuanzhong;

    /**
     * Stores the caller's list reference as it is, so later changes to that list also show here.
     */
    public Newrecord_shijian_list_adapter_itme(List<String> yue, String name, boolean is_xuanzhong) {
        this.yue = yue;
        this.name = name;
        this.is_xuanzhong = is_xuanzhong;
    }

    public String getName() {
        return name;
    }

    public boolean isIs_xuanzhong() {
        return is_xuanzhong;
    }

    /**
     * The selection flag is the only state that changes after construction.
     */
    public void setIs_xuanzhong(boolean is_xuanzhong) {
        this.is_xuanzhong = is_xuanzhong;
    }
}
