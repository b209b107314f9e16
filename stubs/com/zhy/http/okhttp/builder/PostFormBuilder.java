// Stand-in for okhttputils (com.zhy.http.okhttp): builder of POST requests (form-urlencoded, or multipart with files).
package com.zhy.http.okhttp.builder;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.Headers;
import com.squareup.okhttp.MediaType;
import com.squareup.okhttp.MultipartBuilder;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.zhy.http.okhttp.request.RequestCall;

import java.io.File;
import java.io.UnsupportedEncodingException;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Collects a URL, parameters and files. Without files the body is
 * application/x-www-form-urlencoded (UTF-8); with at least one file it is
 * multipart/form-data, parameters first, then the files in the order added.
 */
public class PostFormBuilder {

    private static final MediaType OCTET_STREAM = MediaType.parse("application/octet-stream");

    private String url;
    private final Map<String, String> params = new LinkedHashMap<String, String>();
    private final List<FileInput> files = new ArrayList<FileInput>();

    public PostFormBuilder url(String url) {
        this.url = url;
        return this;
    }

    /** Adds a form field; a later value for the same name replaces the earlier one. A null value is sent empty. */
    public PostFormBuilder addParams(String key, String value) {
        params.put(key, value);
        return this;
    }

    /** Adds a file part; several parts may share one name (e.g. "file[]"). */
    public PostFormBuilder addFile(String name, String filename, File file) {
        files.add(new FileInput(name, filename, file));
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
        RequestBody body = files.isEmpty() ? formBody() : multipartBody();
        Request request = new Request.Builder().url(url).post(body).build();
        return new RequestCall(request);
    }

    private RequestBody formBody() {
        if (params.isEmpty()) {
            return RequestBody.create(MediaType.parse("application/x-www-form-urlencoded"), new byte[0]);
        }
        FormEncodingBuilder builder = new FormEncodingBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.add(entry.getKey(), valueOf(entry.getValue()));
        }
        return builder.build();
    }

    private RequestBody multipartBody() {
        MultipartBuilder builder = new MultipartBuilder().type(MultipartBuilder.FORM);
        for (Map.Entry<String, String> entry : params.entrySet()) {
            builder.addPart(disposition(entry.getKey(), null),
                    RequestBody.create(null, valueOf(entry.getValue())));
        }
        for (FileInput input : files) {
            String filename = input.filename != null ? input.filename : input.file.getName();
            builder.addPart(disposition(input.name, filename),
                    RequestBody.create(guessMediaType(filename), input.file));
        }
        return builder.build();
    }

    private static Headers disposition(String name, String filename) {
        StringBuilder sb = new StringBuilder("form-data; name=\"").append(quote(name)).append('"');
        if (filename != null) {
            sb.append("; filename=\"").append(quote(filename)).append('"');
        }
        return Headers.of("Content-Disposition", sb.toString());
    }

    /**
     * Makes a value fit for a quoted header parameter: OkHttp 2.x accepts only printable
     * ASCII in headers, so quotes, control characters and non-ASCII characters are
     * written as percent-encoded UTF-8 bytes.
     */
    private static String quote(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c > 0x1f && c < 0x7f && c != '"' && c != '%') {
                sb.append(c);
            } else {
                int end = i + 1;
                if (Character.isHighSurrogate(c) && end < s.length() && Character.isLowSurrogate(s.charAt(end))) {
                    end++;
                }
                byte[] bytes;
                try {
                    bytes = s.substring(i, end).getBytes("UTF-8");
                } catch (UnsupportedEncodingException e) {
                    throw new AssertionError(e);
                }
                for (byte b : bytes) {
                    sb.append('%').append(Character.toUpperCase(Character.forDigit((b >> 4) & 0xf, 16)))
                            .append(Character.toUpperCase(Character.forDigit(b & 0xf, 16)));
                }
                i = end - 1;
            }
        }
        return sb.toString();
    }

    private static MediaType guessMediaType(String filename) {
        String type = URLConnection.getFileNameMap().getContentTypeFor(filename);
        MediaType mediaType = type != null ? MediaType.parse(type) : null;
        return mediaType != null ? mediaType : OCTET_STREAM;
    }

    private static String valueOf(String value) {
        return value != null ? value : "";
    }

    private static final class FileInput {
        final String name;
        final String filename;
        final File file;

        FileInput(String name, String filename, File file) {
            this.name = name;
            this.filename = filename;
            this.file = file;
        }
    }
}
