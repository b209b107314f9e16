package com.dt.cd.oaapplication;

import android.app.Application;

import com.dt.cd.oaapplication.util.Utils;
import com.umeng.message.PushAgent;

/**
 * The application: keeps the app-wide context that SharedPreferencesHelper and Utils use, and the
 * push agent that LoginActivity registers the user with.
 */
public class AppApplication extends Application {
    public static PushAgent mPushAgent;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        mPushAgent = PushAgent.getInstance(this);
    }
}
