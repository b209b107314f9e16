package com.dt.cd.oaapplication.download;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.ResponseBody;

/**
 * What a download does: where the file goes (destDir/fileName) and what to tell the screen.
 * DownLoadManager calls every method on the main thread.
 */
public abstract class ProgressCallBack<T> {
    private final String destDir;
    private final String fileName;

    public ProgressCallBack(String destDir, String fileName) {
        this.destDir = destDir;
        this.fileName = fileName;
    }

    public abstract void onSuccess(T t);

    public abstract void progress(long progress, long total);

    public abstract void onError(Throwable e);

    /** Writes the body to destDir/fileName; listener gets the bytes written so far and the total. */
    File save(ResponseBody body, Progress listener) throws IOException {
        File dir = new File(destDir);
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        File file = new File(dir, fileName);
        long total = body.contentLength();
        long done = 0;
        byte[] buf = new byte[8192];
        try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(file)) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
                done += n;
                listener.at(done, total);
            }
        }
        return file;
    }

    interface Progress {
        void at(long progress, long total);
    }
}
