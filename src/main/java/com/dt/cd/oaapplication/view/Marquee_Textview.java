package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A one-line label that scrolls a long text (marquee) without having to hold the focus.
 */
public class Marquee_Textview extends AppCompatTextView {

    public Marquee_Textview(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean isFocused() {
        return true;
    }
}
