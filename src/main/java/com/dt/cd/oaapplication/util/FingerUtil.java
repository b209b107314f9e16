package com.dt.cd.oaapplication.util;

import android.app.Activity;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

/**
 * Listens for one fingerprint on the device's sensor; a new listen cancels the previous one.
 */
public class FingerUtil {
    private final FingerprintManagerCompat manager;
    private CancellationSignal signal;

    public FingerUtil(Activity activity) {
        manager = FingerprintManagerCompat.from(activity);
    }

    public void startFingerListen(FingerprintManagerCompat.AuthenticationCallback callback) {
        if (signal != null) {
            signal.cancel();
        }
        signal = new CancellationSignal();
        manager.authenticate(null, 0, signal, callback, null);
    }
}
