/*
 * Clears the field when a tap lands on its right end.
 */
package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

/**
 * A text field that clears itself when the user taps its right-hand end.
 */
public class ClearEditText extends AppCompatEditText {

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hot zone is a square as wide as the view is tall, just inside the right padding;
        // e.g. width 600, padding 20 and height 80 mean x must exceed 500.
        if (event.getAction() == MotionEvent.ACTION_UP && length() > 0
                && event.getX() > getWidth() - getTotalPaddingRight() - getHeight()) {
            setText("");
        }
        return super.onTouchEvent(event);
    }
}
