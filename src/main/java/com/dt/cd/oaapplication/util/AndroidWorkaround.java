package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.view.View;

/**
 * Keeps the content clear of a navigation bar that the screen draws over it.
 */
public class AndroidWorkaround {

    public static boolean checkDeviceHasNavigationBar(Context context) {
        int id = context.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && context.getResources().getBoolean(id);
    }

    /**
     * Pads the content view by the navigation bar's height.
     */
    public static void assistActivity(View content) {
        Context context = content.getContext();
        int id = context.getResources().getIdentifier("navigation_bar_height", "dimen", "android");
        int height = id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
        content.setPadding(content.getPaddingLeft(), content.getPaddingTop(), content.getPaddingRight(), height);
    }
}
