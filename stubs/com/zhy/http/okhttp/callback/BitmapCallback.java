// Stand-in for okhttputils (com.zhy.http.okhttp): callback decoding the response body into a Bitmap.
package com.zhy.http.okhttp.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

/** Decodes the body with {@link BitmapFactory#decodeStream(InputStream)}; undecodable data is an error. */
public abstract class BitmapCallback extends Callback<Bitmap> {

    @Override
    public Bitmap parseNetworkResponse(Response response) throws IOException {
        InputStream in = response.body().byteStream();
        try {
            Bitmap bitmap = BitmapFactory.decodeStream(in);
            if (bitmap == null) {
                throw new IOException("response body is not a decodable image");
            }
            return bitmap;
        } finally {
            in.close();
        }
    }
}
