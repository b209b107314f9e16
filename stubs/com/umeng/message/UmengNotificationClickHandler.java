// Stand-in for Umeng push (com.umeng.message): handler of clicked push notifications.
package com.umeng.message;

import android.content.Context;
import android.content.Intent;

import com.umeng.message.entity.UMessage;

/**
 * Subclasses override {@link #dealWithCustomAction} and/or {@link #openActivity}.
 * {@link #handleMessage} is the entry point for a clicked notification.
 */
public class UmengNotificationClickHandler {

    /** Dispatches a clicked notification: to dealWithCustomAction when it has a custom value, else to openActivity. */
    public void handleMessage(Context context, UMessage msg) {
        if (msg.custom != null && msg.custom.length() > 0) {
            dealWithCustomAction(context, msg);
        } else {
            openActivity(context, msg);
        }
    }

    /** Does nothing by default. */
    public void dealWithCustomAction(Context context, UMessage msg) {
    }

    /** By default starts the app's launcher activity, if it has one. */
    public void openActivity(Context context, UMessage msg) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }
}
