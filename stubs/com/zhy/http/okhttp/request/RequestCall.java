// Stand-in for okhttputils (com.zhy.http.okhttp): a built request with optional per-call timeouts, run asynchronously.
package com.zhy.http.okhttp.request;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Call;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.Callback;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * One built request. {@link #execute(Callback)} enqueues it on OkHttp's dispatcher;
 * the callback's result or error is delivered on the Android main thread.
 * A response whose code is not 2xx is reported through {@code onError}.
 */
public class RequestCall {

    private final Request request;
    private long connTimeOut;
    private long readTimeOut;
    private long writeTimeOut;

    public RequestCall(Request request) {
        this.request = request;
    }

    /** Connect timeout in milliseconds for this call only. */
    public RequestCall connTimeOut(long connTimeOut) {
        this.connTimeOut = connTimeOut;
        return this;
    }

    /** Read timeout in milliseconds for this call only. */
    public RequestCall readTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        return this;
    }

    /** Write timeout in milliseconds for this call only. */
    public RequestCall writeTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        return this;
    }

    public <T> void execute(final Callback<T> callback) {
        Call call = client().newCall(request);
        call.enqueue(new com.squareup.okhttp.Callback() {
            @Override
            public void onFailure(Request failed, IOException e) {
                deliverError(callback, e);
            }

            @Override
            public void onResponse(Response response) {
                try {
                    if (!response.isSuccessful()) {
                        deliverError(callback, new IOException("HTTP " + response.code() + " "
                                + response.message() + " for " + request.urlString()));
                        return;
                    }
                    T result = callback.parseNetworkResponse(response);
                    deliverResult(callback, result);
                } catch (Exception e) {
                    deliverError(callback, e);
                } finally {
                    try {
                        response.body().close();
                    } catch (IOException | RuntimeException ignored) {
                        // the body has already been consumed or closed
                    }
                }
            }
        });
    }

    /** The shared client, or a clone of it (keeping its interceptors) when a per-call timeout is set. */
    private OkHttpClient client() {
        OkHttpClient shared = OkHttpUtils.getInstance().getOkHttpClient();
        if (connTimeOut <= 0 && readTimeOut <= 0 && writeTimeOut <= 0) {
            return shared;
        }
        OkHttpClient client = shared.clone();
        if (connTimeOut > 0) {
            client.setConnectTimeout(connTimeOut, TimeUnit.MILLISECONDS);
        }
        if (readTimeOut > 0) {
            client.setReadTimeout(readTimeOut, TimeUnit.MILLISECONDS);
        }
        if (writeTimeOut > 0) {
            client.setWriteTimeout(writeTimeOut, TimeUnit.MILLISECONDS);
        }
        return client;
    }

    private <T> void deliverResult(final Callback<T> callback, final T result) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onResponse(result);
            }
        });
    }

    private void deliverError(final Callback<?> callback, final Exception e) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onError(request, e);
            }
        });
    }
}
