// Stand-in for the Baidu location SDK (com.baidu.location), a vendor service: reports only the fix a host hands it.
package com.baidu.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/**
 * There is no positioning here: the host (a test, or whatever plays the device) sets the current
 * fix with {@link #deliver(BDLocation)}. A client reports the current fix, if any, when started,
 * and the last started client reports each fix delivered after; listeners run on the main thread.
 */
public class LocationClient {

    private static BDLocation fix;
    private static LocationClient running;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final List<BDLocationListener> listeners = new ArrayList<>();

    public LocationClient(Context context) {
    }

    public static void deliver(BDLocation location) {
        fix = location;
        if (running != null && location != null) {
            running.report(location);
        }
    }

    public void registerLocationListener(BDLocationListener listener) {
        listeners.add(listener);
    }

    public void unRegisterLocationListener(BDLocationListener listener) {
        listeners.remove(listener);
    }

    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        running = this;
        if (fix != null) {
            report(fix);
        }
    }

    public void stop() {
        if (running == this) {
            running = null;
        }
    }

    public void restart() {
        stop();
        start();
    }

    private void report(final BDLocation location) {
        mainHandler.post(() -> {
            for (BDLocationListener listener : listeners) {
                listener.onReceiveLocation(location);
            }
        });
    }
}
