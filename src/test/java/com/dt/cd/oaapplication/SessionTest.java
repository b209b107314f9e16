/*
 * Covers the splash screen and the login screen against a local OaServer. The static login helper
 * is also usable from other tests. It builds the login activity, fills in the job number and
 * password and presses the button. It then waits for the button to be enabled again, and lets one
 * more second of main-looper time pass so the step after the answer has run. The tests then check
 * the request fields, the screen opened next, the preferences written, and the toast or dialog
 * shown when login is refused.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import org.robolectric.RuntimeEnvironment;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.LaunchActivity;
import com.dt.cd.oaapplication.widget.LoginActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import server.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Splash and log in. */
@RunWith(RobolectricTestRunner.class)
public class SessionTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        // No token is stored here, since the login tests are the ones that obtain it.
        server = Host.connect();
    }

    /** Logs in from the login screen and returns it, after the answer and its one-second delay. */
    static Activity login(String jobnum, String password) throws Exception {
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText(jobnum);
        ((EditText) login.findViewById(R.id.login_pwd)).setText(password);
        login.findViewById(R.id.login_in).performClick();
        // Polls until the button is enabled again, the helper's sign that the answer was handled.
        Host.await(() -> login.findViewById(R.id.login_in).isEnabled());
        // Advances the paused main looper by one second so the delayed step after the answer runs
        // before the caller checks the next screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return login;
    }

    @Test
    public void splashSkipOrTimeoutLeadsToLogin() throws Exception {
        // The package's launch intent resolves to the splash screen, which the next assertion
        // confirms.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.dt.cd.oaapplication");
        Activity splash = Host.start(launch);
        assertTrue(splash instanceof LaunchActivity);
        // The splash sends one request on start, for the start image.
        Host.awaitRequests(1);
        assertEquals("AppN/App/getStartFromQiniu", server.requests().get(0).key);
        splash.findViewById(R.id.skip).performClick();
        assertTrue(Host.next(splash) instanceof LoginActivity);

        // The second start is left to time out, so the start-image path has now been requested
        // twice.
        Activity waiting = Host.start(launch);
        Host.awaitRequest("AppN/App/getStartFromQiniu", 2);
        // Four seconds of main-looper time pass before the image file is expected, then three more
        // before the splash must have finished and opened login.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        Host.awaitRequest("Public/apk/AppN/starts/start2.jpg");
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue(waiting.isFinishing());
        assertTrue(Host.next(waiting) instanceof LoginActivity);
    }

    @Test
    public void demoLoginOpensMainWithItsExtras() throws Exception {
        Activity login = login("100001", "123456");
        OaServer.Req req = server.requests().get(0);
        assertEquals("AppN/Login/loginNew", req.key);
        assertEquals("100001", req.params.get("jobnum"));
        // The request also carries equipment "1" beside the job number.
        assertEquals("1", req.params.get("equipment"));
        Activity main = Host.next(login);
        assertTrue(main instanceof MainActivity);
        assertEquals("置业顾问", main.getIntent().getStringExtra("position"));
        // The response extra carries the raw answer, which contains the menu text.
        assertTrue(main.getIntent().getStringExtra("response").contains("报单管理"));
        assertTrue(Host.texts(main).contains("张三"));
        // The token and userid written here are the values the other test classes store in their
        // setUp.
        assertEquals("demo-token-100001", SharedPreferencesHelper.getInstance().getData("token", ""));
        assertEquals("1001", SharedPreferencesHelper.getInstance().getData("userid", ""));
        assertTrue(login.isFinishing());
    }

    @Test
    public void refusedLoginStaysWithItsMessage() throws Exception {
        Activity login = login("100001", "wrong");
        assertEquals("工号或密码错误", ShadowToast.getTextOfLatestToast());
        // A refused login opens no further screen.
        assertNull(Host.nextIntent(login));
    }

    @Test
    public void loginOnLeaveShowsTheLeaveDates() throws Exception {
        Activity login = login("100002", "123456");
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // Job number 100002 gets a dialog whose message includes the leave date instead of the
        // main screen.
        assertTrue(((TextView) dialog.findViewById(android.R.id.message)).getText().toString().contains("2026/12/01"));
        assertNull(Host.nextIntent(login));
    }

    @Test
    public void emptyJobNumberOrPasswordIsNotSentAndTheButtonStaysUsable() throws Exception {
        // Built without the login helper, because no answer comes when nothing is sent, so the
        // helper's wait would not end.
        Activity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.login_name)).setText("100001");
        ((EditText) login.findViewById(R.id.login_pwd)).setText("");
        login.findViewById(R.id.login_in).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("用户名或者密码不能为空!", ShadowToast.getTextOfLatestToast());
        // The empty password is caught before any request is made.
        assertTrue(server.requests().isEmpty());
        assertTrue(login.findViewById(R.id.login_in).isEnabled());
        ((EditText) login.findViewById(R.id.login_pwd)).setText("123456");
        login.findViewById(R.id.login_in).performClick();
        Host.awaitRequests(1);
        assertEquals("123456", server.requests().get(0).params.get("password"));
    }
}
