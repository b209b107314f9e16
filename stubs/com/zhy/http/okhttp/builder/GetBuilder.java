// Stand-in for okhttputils (com.zhy.http.okhttp): builder of GET requests with query parameters.
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** Collects a URL and parameters; {@link #build()} appends the parameters as a UTF-8 URL-encoded query. */
public class GetBuilder {

    private String url;
    private final Map<String, String> params = new LinkedHashMap<String, String>();

    public GetBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Adds a query parameter; a later value for the same name replaces the earlier one. A null value is sent empty. */
    public GetBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /**
     * Builds the call.
     *
     * @throws IllegalArgumentException if the URL is missing or not an http(s) URL
     */
    public RequestCall build() {
        if (url == null) {
            throw new IllegalArgumentException("url == null");
        }
        Request request = new Request.Builder().url(appendQuery(url, params)).get().build();
        return new RequestCall(request);
    }

    static String appendQuery(String url, Map<String, String> params) {
        if (params.isEmpty()) {
            return url;
        }
        String fragment = "";
        int hash = url.indexOf('#');
        if (hash >= 0) {
            fragment = url.substring(hash);
            url = url.substring(0, hash);
        }
        StringBuilder sb = new StringBuilder(url);
        char separator;
        if (url.indexOf('?') < 0) {
            separator = '?';
        } else if (url.endsWith("?") || url.endsWith("&")) {
            separator = 0;
        } else {
            separator = '&';
        }
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (separator != 0) {
                sb.append(separator);
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
            separator = '&';
        }
        return sb.append(fragment).toString();
    }

    private static String encode(String s) {
        if (s == null) {
            return "";
        }
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }
}
