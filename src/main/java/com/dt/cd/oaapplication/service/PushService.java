package com.dt.cd.oaapplication.service;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Started after login; keeps the process alive for push notifications.
 */
public class PushService extends Service {

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
