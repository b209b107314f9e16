/*
 * Keeps bus subscriptions in one shared CompositeDisposable; remove takes one out and disposes it,
 * so that subscriber gets no further events.
 */
package com.dt.cd.oaapplication.download;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds bus subscriptions; remove ends one.
 */
public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        subscriptions.add(disposable);
    }

    public static void remove(Disposable disposable) {
        subscriptions.remove(disposable);
        disposable.dispose();
    }
}
