package com.dt.cd.oaapplication.bean;

import android.graphics.drawable.Drawable;

/** An entry of a management page: its label and icon. */
public class Admanage {
    public final String mText;
    public final Drawable mDrawable;

    public Admanage(String text, Drawable drawable) {
        mText = text;
        mDrawable = drawable;
    }
}
