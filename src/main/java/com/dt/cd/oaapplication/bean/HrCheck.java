package com.dt.cd.oaapplication.bean;

import android.graphics.drawable.Drawable;

/** An entry of the review centre: its label, icon and the number waiting. */
public class HrCheck {
    public final String mText;
    public final Drawable mDrawable;
    public final String num;

    public HrCheck(String text, Drawable drawable, String num) {
        mText = text;
        mDrawable = drawable;
        this.num = num;
    }
}
