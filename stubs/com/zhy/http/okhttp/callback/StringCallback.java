// Stand-in for okhttputils (com.zhy.http.okhttp): callback receiving the response body as a String.
package com.zhy.http.okhttp.callback;

import com.squareup.okhttp.Response;

import java.io.IOException;

/** The body is decoded with the charset of its Content-Type, UTF-8 by default. */
public abstract class StringCallback extends Callback<String> {

    @Override
    public String parseNetworkResponse(Response response) throws IOException {
        return response.body().string();
    }
}
