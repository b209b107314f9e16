package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import com.dt.cd.oaapplication.download.DownLoadManager;
import com.squareup.okhttp.Dispatcher;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.picasso.OkHttpDownloader;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;

import org.robolectric.Robolectric;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import server.OaServer;
import server.Redirect;
import server.Redirect3;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part under Robolectric: the stand-in server in this JVM, the app's HTTP clients
 * pointed at it (the oa.server setting), and the steps between screens.
 */
public final class Host {
    private static OaServer server;

    private Host() {
    }

    /** Starts the stand-in once per JVM and points the app's HTTP client and Picasso at it. */
    public static OaServer connect() throws Exception {
        if (server == null) {
            server = OaServer.start(Integer.getInteger("oa.port", 0));
            System.setProperty("oa.server", server.url());
        }
        server.clearRequests();
        String base = System.getProperty("oa.server");
        Redirect.install(OkHttpUtils.getInstance().getOkHttpClient(), base);
        DownLoadManager downloads = DownLoadManager.getInstance();
        downloads.setOkHttpClient(Redirect3.install(downloads.getOkHttpClient(), base));
        // Glide and other HttpURLConnection users reach the stand-in as their proxy.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.port()));
        OkHttpClient pictures = new OkHttpClient();
        Redirect.install(pictures, base);
        Field singleton = Picasso.class.getDeclaredField("singleton");
        singleton.setAccessible(true);
        singleton.set(null, new Picasso.Builder(RuntimeEnvironment.getApplication())
                .downloader(new OkHttpDownloader(pictures)).build());
        return server;
    }

    /** Points the app's HTTP client at a closed port, as with no network, until the next connect(). */
    public static void offline() {
        Redirect.install(OkHttpUtils.getInstance().getOkHttpClient(), "http://127.0.0.1:1");
    }

    /** Drags a pull-to-refresh layout from y {@code from} to y {@code to}: up loads more, down refreshes. */
    public static void drag(View refresh, int from, int to) {
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, from}, {MotionEvent.ACTION_MOVE, to}, {MotionEvent.ACTION_UP, to}}) {
            refresh.onTouchEvent(MotionEvent.obtain(0, 0, step[0], 500, step[1], 0));
        }
    }

    /** Waits until the latest toast reads {@code text}. */
    public static void awaitToast(String text) throws Exception {
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Runs the main looper, in short steps, until the condition holds (10 s at most). */
    public static void await(Callable<Boolean> condition) throws Exception {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call()) {
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting");
            }
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Lets the requests still in flight or queued answer and runs their callbacks, and the requests
     * that those start, until no call is left and the main looper has nothing due: the screen has
     * handled every answer, and none is left to run at the start of the next test.
     */
    public static void settle() throws Exception {
        Dispatcher calls = OkHttpUtils.getInstance().getOkHttpClient().getDispatcher();
        await(() -> calls.getRunningCallCount() + calls.getQueuedCallCount() == 0
                && shadowOf(Looper.getMainLooper()).isIdle());
    }

    /** Waits until the number of requests that reached the server is at least n, and settles. */
    public static void awaitRequests(final int n) throws Exception {
        await(() -> server.requests().size() >= n);
        settle();
    }

    /** The latest request with this key, once one has reached the server, after settling. */
    public static OaServer.Req awaitRequest(String key) throws Exception {
        return awaitRequest(key, 1);
    }

    /** The latest request with this key, once at least n have reached the server, after settling. */
    public static OaServer.Req awaitRequest(String key, int n) throws Exception {
        return awaitRequest(r -> r.key.equals(key), n);
    }

    /** The latest request that matches, once at least n have reached the server, after settling. */
    public static OaServer.Req awaitRequest(Predicate<OaServer.Req> match, int n) throws Exception {
        await(() -> server.requests().stream().filter(match).count() >= n);
        settle();
        return server.requests().stream().filter(match).reduce((a, b) -> b).get();
    }

    /** Starts the activity that the given one asked for, as the host would. */
    public static Activity next(Activity from) {
        Intent intent = nextIntent(from);
        if (intent == null) {
            throw new AssertionError(from.getClass().getSimpleName() + " started nothing");
        }
        return start(intent);
    }

    @SuppressWarnings("unchecked")
    /** The next screen the activity asked for, skipping system requests such as permissions. */
    public static Intent nextIntent(Activity from) {
        Intent intent;
        do {
            intent = shadowOf(from).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent;
    }

    public static Activity start(Intent intent) {
        try {
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            return Robolectric.buildActivity(cls, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** The texts shown on a screen, one line. */
    public static String texts(Activity activity) {
        StringBuilder sb = new StringBuilder();
        collect(activity.getWindow().getDecorView(), sb);
        return sb.toString().trim();
    }

    private static void collect(View view, StringBuilder sb) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() > 0) {
                sb.append(text).append(" | ");
            }
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), sb);
            }
        }
    }
}
