// Stand-in for okhttputils (com.zhy.http.okhttp): callback saving the response body to a file, with progress.
package com.zhy.http.okhttp.callback;

import android.os.Handler;
import android.os.Looper;

import com.squareup.okhttp.Response;
import com.squareup.okhttp.ResponseBody;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Writes the body to {@code destFileDir/destFileName} (creating the directory), reporting
 * progress from 0 to 1 through {@link #inProgress(float)} on the main thread, at most
 * once per percent. When the length is unknown only the final 1 is reported. A partly
 * written file is deleted on failure.
 */
public abstract class FileCallBack extends Callback<File> {

    private static final int BUFFER_SIZE = 8192;

    private final String destFileDir;
    private final String destFileName;

    public FileCallBack(String destFileDir, String destFileName) {
        this.destFileDir = destFileDir;
        this.destFileName = destFileName;
    }

    @Override
    public File parseNetworkResponse(Response response) throws IOException {
        File dir = new File(destFileDir);
        if (!dir.isDirectory() && !dir.mkdirs() && !dir.isDirectory()) {
            throw new IOException("cannot create directory " + dir);
        }
        File file = new File(dir, destFileName);
        ResponseBody body = response.body();
        long total = body.contentLength();
        InputStream in = body.byteStream();
        OutputStream out = null;
        boolean done = false;
        try {
            out = new FileOutputStream(file);
            byte[] buffer = new byte[BUFFER_SIZE];
            long written = 0;
            int lastPercent = -1;
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
                written += n;
                if (total > 0) {
                    int percent = (int) Math.min(100, written * 100 / total);
                    if (percent != lastPercent) {
                        lastPercent = percent;
                        postProgress(percent / 100f);
                    }
                }
            }
            out.flush();
            if (total <= 0 || lastPercent != 100) {
                postProgress(1f);
            }
            done = true;
            return file;
        } finally {
            in.close();
            if (out != null) {
                out.close();
            }
            if (!done) {
                file.delete();
            }
        }
    }

    private void postProgress(final float progress) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                inProgress(progress);
            }
        });
    }
}
