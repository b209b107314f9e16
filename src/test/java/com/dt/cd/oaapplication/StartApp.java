package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

/**
 * The start (README): runs the app under Robolectric from the manifest's launcher activity against
 * the stand-in server, signs in with -Djobnum/-Dpassword and prints each screen it reaches.
 * Not a test: surefire runs it only when named with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName() + " ==");
        System.out.println("   " + Host.texts(activity));
    }

    @Test
    public void start() throws Exception {
        server.OaServer server = Host.connect();
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Host.start(launch);
        Host.awaitRequests(1);
        print(splash);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(7));
        Activity login = Host.next(splash);
        print(login);
        ((EditText) login.findViewById(R.id.login_name)).setText(System.getProperty("jobnum", ""));
        ((EditText) login.findViewById(R.id.login_pwd)).setText(System.getProperty("password", ""));
        server.clearRequests();
        login.findViewById(R.id.login_in).performClick();
        Host.awaitRequests(1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        Intent next = Host.nextIntent(login);
        if (next == null) {
            System.out.println("   login refused: " + ShadowToast.getTextOfLatestToast());
            return;
        }
        print(Host.start(next));
    }
}
