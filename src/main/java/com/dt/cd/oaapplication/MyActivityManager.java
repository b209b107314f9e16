/*
 * Keeps one shared instance holding a weak reference to the activity last given to
 * setCurrentActivity, so that activity can still be garbage-collected once it is gone.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity that was resumed last.
 */
public class MyActivityManager {
    private static final MyActivityManager sInstance = new MyActivityManager();
    private WeakReference<Activity> current;

    public static MyActivityManager getInstance() {
        return sInstance;
    }

    public void setCurrentActivity(Activity activity) {
        current = new WeakReference<>(activity);
    }
}
