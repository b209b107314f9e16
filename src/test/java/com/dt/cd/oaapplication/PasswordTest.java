/*
 * Robolectric tests for two password flows against a local OaServer. The first is the
 * forgotten-password path: ForgetActivity looks up a job number, SmsActivity checks the code
 * delivered to that user's phone (read back through SMSSDK.inbox), and ChangePwdActivity sends the
 * new password before returning to LoginActivity. The second is ModifyActivity, which changes the
 * password of the session whose token is stored in SharedPreferencesHelper. The assertions cover
 * the recorded requests by index, the latest toast, and whether a next screen was started. The
 * refusal cases are a resigned user, a job number replaced after its look-up, a wrong code,
 * mismatched passwords and an expired token.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.ChangePwdActivity;
import com.dt.cd.oaapplication.widget.ForgetActivity;
import com.dt.cd.oaapplication.widget.LoginActivity;
import com.dt.cd.oaapplication.widget.ModifyActivity;
import com.dt.cd.oaapplication.widget.SmsActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.concurrent.Callable;

import cn.smssdk.SMSSDK;
import server.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** Reset a forgotten password by SMS, change my password. */
@RunWith(RobolectricTestRunner.class)
public class PasswordTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        // Each test connects to a fresh server, so server.requests() indexes start at 0 with the
        // first request of the test.
        server = Host.connect();
    }

    /** Types a job number digit by digit on the forgotten-password screen and waits for the look-up. */
    private Activity forget(String jobnum) throws Exception {
        // Appending one character at a time gives the field a separate edit per keystroke, as
        // typing would. The helper then waits until exactly one request, the look-up, has been
        // recorded.
        Activity forget = Robolectric.buildActivity(ForgetActivity.class).setup().get();
        EditText write = forget.findViewById(R.id.write);
        for (char c : jobnum.toCharArray()) {
            write.append(String.valueOf(c));
        }
        Host.awaitRequests(1);
        return forget;
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    @Test
    public void forgottenPasswordIsResetAfterTheSmsCode() throws Exception {
        Activity forget = forget("100001");
        assertEquals("用户名:张三", ((TextView) forget.findViewById(R.id.tv_name)).getText().toString());
        forget.findViewById(R.id.btn_submit).performClick();
        final Activity sms = Host.next(forget);
        assertTrue(sms instanceof SmsActivity);
        // The phone passed on comes from the look-up answer for 100001, not from anything typed.
        assertEquals("13800000001", sms.getIntent().getStringExtra("phone"));

        sms.findViewById(R.id.get).performClick();
        // SMSSDK.inbox returns the code delivered to that number after the get button was clicked,
        // so the typed code is always the right one.
        type(sms, R.id.write, SMSSDK.inbox("13800000001"));
        sms.findViewById(R.id.btn_submit).performClick();
        // The toast appears asynchronously, so the test polls for it instead of asserting right
        // after the click.
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "验证成功".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        Activity change = Host.next(sms);
        assertTrue(change instanceof ChangePwdActivity);

        type(change, R.id.new_pwd, "654321");
        type(change, R.id.new2_pwd, "654321");
        change.findViewById(R.id.btn_submit).performClick();
        Host.awaitRequests(2);
        // Index 1 is the second recorded request; index 0 is the job-number look-up made by the
        // forget helper.
        OaServer.Req req = server.requests().get(1);
        assertEquals("AppN/User/changeMyPwd", req.key);
        assertEquals("100001", req.params.get("jobnum"));
        // The new password goes out in hashed form; the same digest is expected for "654321" in
        // the change-password test below.
        assertEquals("c33367701511b4f6020ec61ded352059", req.params.get("new_pwd"));
        assertTrue(Host.next(change) instanceof LoginActivity);
    }

    @Test
    public void wrongSmsCodeIsRefused() throws Exception {
        Intent intent = new Intent().putExtra("phone", "13800000001").putExtra("jobnum", "100001");
        Activity sms = Robolectric.buildActivity(SmsActivity.class, intent).setup().get();
        sms.findViewById(R.id.get).performClick();
        // Picks a code that differs from the delivered one in every case: "1111" when the
        // delivered code is "0000", otherwise "0000".
        String wrong = SMSSDK.inbox("13800000001").equals("0000") ? "1111" : "0000";
        type(sms, R.id.write, wrong);
        sms.findViewById(R.id.btn_submit).performClick();
        Host.await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return "提交错误信息".equals(ShadowToast.getTextOfLatestToast());
            }
        });
        // A null next intent means the refused code did not open the password screen.
        assertNull(Host.nextIntent(sms));
    }

    @Test
    public void resignedUserCannotReset() throws Exception {
        // The look-up for 100009 reports the resignation. Submitting afterwards is refused with
        // the job-number message, so the resigned user's answer is not used to move on.
        Activity forget = forget("100009");
        assertEquals("用户已经离职！", ShadowToast.getTextOfLatestToast());
        forget.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的工号！", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent(forget));
    }

    @Test
    public void replacedJobNumberIsNotSentWithThePreviousUsersPhone() throws Exception {
        Activity forget = forget("100001");
        // The field is overwritten without waiting for a new look-up, so the only answer on hand
        // belongs to 100001; submit must refuse rather than go on with that phone.
        type(forget, R.id.write, "100003");
        forget.findViewById(R.id.btn_submit).performClick();
        assertEquals("请输入正确的工号！", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent(forget));
    }

    private Activity modify(String token, String old, String new1, String new2) throws Exception {
        // The token is stored before the activity is built, so ModifyActivity sends whichever
        // token the test chose.
        SharedPreferencesHelper.getInstance().saveData("token", token);
        Activity modify = Robolectric.buildActivity(ModifyActivity.class).setup().get();
        type(modify, R.id.old_pwd, old);
        type(modify, R.id.new_pwd, new1);
        type(modify, R.id.new2_pwd, new2);
        modify.findViewById(R.id.btn_submit).performClick();
        return modify;
    }

    @Test
    public void changePasswordSendsHashesAndReturnsToLogin() throws Exception {
        Activity modify = modify("demo-token-100001", "123456", "654321", "654321");
        Host.awaitRequests(1);
        OaServer.Req req = server.requests().get(0);
        // Both passwords go out hashed: the first digest is for the old "123456" and the second
        // matches the one the reset test expects for "654321".
        assertEquals("e10adc3949ba59abbe56e057f20f883e", req.params.get("old_pwd"));
        assertEquals("c33367701511b4f6020ec61ded352059", req.params.get("new_pwd"));
        assertEquals("密码修改成功，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.next(modify) instanceof LoginActivity);

        // Requests accumulate on the same server, so the wrong-old-password attempt is the second
        // request recorded.
        Activity wrong = modify("demo-token-100001", "111111", "654321", "654321");
        Host.awaitRequests(2);
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        assertNull(Host.nextIntent(wrong));
        // On this failure the screen stays open and starts nothing, unlike the success case, which
        // moves to LoginActivity.
        assertFalse(wrong.isFinishing());
    }

    @Test
    public void passwordsThatDifferAreNotSent() throws Exception {
        Activity modify = modify("demo-token-100001", "123456", "654321", "654322");
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        // Settling first lets any request the click might have queued be recorded before the
        // empty-list check.
        Host.settle();
        assertTrue(server.requests().isEmpty());
        assertNull(Host.nextIntent(modify));
    }

    @Test
    public void expiredTokenLeadsBackToLogin() throws Exception {
        // The server answers this token as expired, and the app responds with the expiry toast and
        // a move to LoginActivity.
        Activity modify = modify("stale-token", "123456", "654321", "654321");
        Host.awaitRequests(1);
        assertEquals("登录已过期，请重新登录", ShadowToast.getTextOfLatestToast());
        assertTrue(Host.next(modify) instanceof LoginActivity);
    }
}
