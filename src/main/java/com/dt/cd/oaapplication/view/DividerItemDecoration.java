package com.dt.cd.oaapplication.view;

import android.content.Context;

/** The divider lines of the older lists: androidx's divider under the name those screens import. */
public class DividerItemDecoration extends androidx.recyclerview.widget.DividerItemDecoration {
    public DividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }
}
