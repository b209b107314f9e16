/*
 * Runs each download as an asynchronous OkHttp call. The callback's save writes the body to the
 * callback's own folder and posts progress to the main thread. Then, for loadToSystemAlbum only,
 * the saved file is copied into a shared folder before success is posted. Network errors, non-2xx
 * statuses and file errors all end in fail, so the callback gets onError rather than an exception
 * on OkHttp's thread. The single instance's client is used by every later call, so a client given
 * to setOkHttpClient applies only to downloads started after it.
 */
package com.dt.cd.oaapplication.download;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Downloads a file by OkHttp3 into the callback's folder; loadToSystemAlbum then also copies it
 * into the shared storage's OA folder (type 2: Download/OA, otherwise Pictures/OA), where the
 * screens look for files already downloaded. Callbacks run on the main thread.
 */
public class DownLoadManager {
    private static DownLoadManager instance;
    /**
     * Bound to the main looper; OkHttp runs enqueue callbacks on its own worker threads, so every
     * ProgressCallBack call is posted through this handler.
     */
    private final Handler main = new Handler(Looper.getMainLooper());
    private OkHttpClient client = new OkHttpClient();

    /**
     * Synchronized so that two threads asking first cannot each create an instance.
     */
    public static synchronized DownLoadManager getInstance() {
        if (instance == null) {
            instance = new DownLoadManager();
        }
        return instance;
    }

    /** The client downloads go through; a host replaces it to add its interceptors. */
    public OkHttpClient getOkHttpClient() {
        return client;
    }

    public void setOkHttpClient(OkHttpClient client) {
        this.client = client;
    }

    public void load(String url, ProgressCallBack<ResponseBody> callBack) {
        download(url, null, callBack);
    }

    public void loadToSystemAlbum(String url, int type, ProgressCallBack<ResponseBody> callBack) {
        // Type 2 picks the Downloads folder and any other value Pictures; for example, type 1
        // copies into Pictures/OA.
        File shared = Environment.getExternalStoragePublicDirectory(
                type == 2 ? Environment.DIRECTORY_DOWNLOADS : Environment.DIRECTORY_PICTURES);
        download(url, new File(shared, "OA"), callBack);
    }

    /**
     * A null copyTo means the file is only saved where the callback says.
     */
    private void download(String url, final File copyTo, final ProgressCallBack<ResponseBody> callBack) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                fail(callBack, e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                // Closes the body when save and copy end, whether they succeed or throw.
                try (ResponseBody body = response.body()) {
                    // Turns a non-2xx status into an IOException so it reaches onError like a
                    // network failure.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code());
                    }
                    // Save runs on OkHttp's thread; posts from it run in order, so progress
                    // arrives in increasing order.
                    File file = callBack.save(body, new ProgressCallBack.Progress() {
                        @Override
                        public void at(final long progress, final long total) {
                            main.post(new Runnable() {
                                @Override
                                public void run() {
                                    callBack.progress(progress, total);
                                }
                            });
                        }
                    });
                    // The copy starts only after save returned the complete file, so onSuccess
                    // comes after both files exist.
                    if (copyTo != null) {
                        copy(file, copyTo);
                    }
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            callBack.onSuccess(body);
                        }
                    });
                } catch (IOException e) {
                    fail(callBack, e);
                }
            }
        });
    }

    private void fail(final ProgressCallBack<ResponseBody> callBack, final Throwable e) {
        main.post(new Runnable() {
            @Override
            public void run() {
                callBack.onError(e);
            }
        });
    }

    /**
     * Keeps the file's name in dir and overwrites a file of that name; an IOException from here
     * reaches onError.
     */
    private static void copy(File file, File dir) throws IOException {
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("cannot make " + dir);
        }
        byte[] buf = new byte[8192];
        try (InputStream in = new FileInputStream(file); OutputStream out = new FileOutputStream(new File(dir, file.getName()))) {
            for (int n; (n = in.read(buf)) != -1; ) {
                out.write(buf, 0, n);
            }
        }
    }
}
