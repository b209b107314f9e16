package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

/** A button for a countdown; TreeActivity only declares one. */
public class CountDownTimerButton extends AppCompatButton {

    public CountDownTimerButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
