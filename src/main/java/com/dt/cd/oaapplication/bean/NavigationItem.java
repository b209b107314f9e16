package com.dt.cd.oaapplication.bean;

import android.graphics.drawable.Drawable;

/**
 * A row of the drawer menu (NavigationDrawerAdapter): its label and its icon.
 */
public class NavigationItem {
    private String text;
    private Drawable drawable;

    public NavigationItem(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public Drawable getDrawable() {
        return drawable;
    }
}
