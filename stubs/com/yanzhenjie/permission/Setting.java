// Stand-in for AndPermission 2.0.0-rc (com.yanzhenjie.permission): opens the app's system settings page.
package com.yanzhenjie.permission;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import androidx.fragment.app.FragmentActivity;

public class Setting {

    public interface Action {
        void onAction();
    }

    private final FragmentActivity activity;
    private Action comeback;

    Setting(FragmentActivity activity) {
        this.activity = activity;
    }

    public Setting onComeback(Action comeback) {
        this.comeback = comeback;
        return this;
    }

    /** Shows the app's details page; the comeback action runs when the user returns from it. */
    public void start() {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null));
        AndPermission.Bridge.of(activity).open(intent, () -> {
            if (comeback != null) {
                comeback.onAction();
            }
        });
    }
}
