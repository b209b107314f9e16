package com.dt.cd.oaapplication.view;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;

/**
 * A progress dialog that is not shown or dismissed once its activity is finishing.
 */
public class SafeProgressDialog extends ProgressDialog {
    private final Activity activity;

    public SafeProgressDialog(Context context) {
        super(context);
        activity = context instanceof Activity ? (Activity) context : null;
    }

    @Override
    public void show() {
        if (activity == null || !activity.isFinishing()) {
            super.show();
        }
    }

    @Override
    public void dismiss() {
        if (isShowing()) {
            super.dismiss();
        }
    }
}
