// Stand-in for okhttputils (com.zhy.http.okhttp): base of all request callbacks.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

/**
 * Receives the outcome of one request. {@link #parseNetworkResponse(Response)} runs on
 * the network thread for a 2xx response; {@link #onResponse(Object)},
 * {@link #onError(Request, Exception)} and {@link #inProgress(float)} run on the main thread.
 */
public abstract class Callback<T> {

    /** Turns a successful response into the result; an exception thrown here is reported through onError. */
    public abstract T parseNetworkResponse(Response response) throws Exception;

    /** Transfer progress from 0 to 1; called only by callbacks that report progress. */
    public void inProgress(float progress) {
    }

    public abstract void onError(Request request, Exception e);

    public abstract void onResponse(T response);
}
