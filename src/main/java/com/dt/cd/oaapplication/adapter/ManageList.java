/*
 * Groups Admanage entries under a title; both fields are final, and the list is stored as given.
 */
package com.dt.cd.oaapplication.adapter;

import com.dt.cd.oaapplication.bean.Admanage;

import java.util.List;

public class ManageList {

    public final String title;
    public final List<Admanage> checks;

    public ManageList(String title, List<Admanage> checks) {
        this.title = title;
        this.checks = checks;
    }
}
