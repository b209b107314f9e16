// Stand-in for okhttputils (com.zhy.http.okhttp): entry point holding the one shared OkHttp 2.x client.
package com.zhy.http.okhttp;

import com.squareup.okhttp.OkHttpClient;
import com.zhy.http.okhttp.builder.GetBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;

/**
 * Starts GET and POST requests. Every request goes through the one shared
 * {@link OkHttpClient} returned by {@link #getOkHttpClient()}; interceptors added to
 * that client apply to every later request, including those with per-call timeouts.
 */
public class OkHttpUtils {

    private static volatile OkHttpUtils instance;

    private final OkHttpClient okHttpClient;

    private OkHttpUtils(OkHttpClient okHttpClient) {
        this.okHttpClient = okHttpClient;
    }

    public static OkHttpUtils getInstance() {
        if (instance == null) {
            synchronized (OkHttpUtils.class) {
                if (instance == null) {
                    instance = new OkHttpUtils(new OkHttpClient());
                }
            }
        }
        return instance;
    }

    /** The shared client. Add interceptors with {@code getOkHttpClient().interceptors().add(...)}. */
    public OkHttpClient getOkHttpClient() {
        return okHttpClient;
    }

    /** A GET request; parameters go into the query string. */
    public static GetBuilder get() {
        return new GetBuilder();
    }

    /** A POST request; a form body, or a multipart body once a file is added. */
    public static PostFormBuilder post() {
        return new PostFormBuilder();
    }
}
