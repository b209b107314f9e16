/*
 * Opens the notification screens the way a push click does: the message goes to the application's
 * registered click handler, and the activity that handler asks for is launched. Each test then
 * waits for the screen's requests, checks their parameters, and checks the list rows or message
 * fields filled from the server's answers.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dt.cd.oaapplication.widget.MessageActivity;
import com.dt.cd.oaapplication.widget.MessageDetailActivity;
import com.dt.cd.oaapplication.widget.NewsActivity;
import com.umeng.message.entity.UMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.OaServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Read my notifications, opened from a push notification. */
@RunWith(RobolectricTestRunner.class)
public class MessageTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        // Connects and logs in before each test, then clears requests so index 0 is the screen's
        // first call.
        server = Host.connect();
        SessionTest.login("100001", "123456");
        server.clearRequests();
    }

    private Activity click(String custom) {
        Application app = RuntimeEnvironment.getApplication();
        // The click handler only asks the application to start an activity, so the next started
        // intent is launched by hand.
        AppApplication.mPushAgent.getNotificationClickHandler().handleMessage(app, new UMessage(custom));
        return Host.start(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void pushClickOpensTheListAndAMessageInFull() throws Exception {
        // This custom text routes to the message list.
        Activity list = click("带看");
        assertTrue(list instanceof MessageActivity);
        Host.awaitRequests(1);
        OaServer.Req req = server.requests().get(0);
        assertEquals("AppN/User/getMessageinfo", req.key);
        // The list loads with type 0; the detail later sends the row's id as messid.
        assertEquals("0", req.params.get("type"));
        RecyclerView rv = list.findViewById(R.id.msg_rv);
        // The rows exist only after measure and layout, so the item click and texts() below can
        // reach them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        // Both messages from the answer are bound.
        assertEquals(2, ((BaseQuickAdapter) rv.getAdapter()).getData().size());
        assertTrue(Host.texts(list).contains("未读"));
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        Activity detail = Host.next(list);
        assertTrue(detail instanceof MessageDetailActivity);
        Host.awaitRequests(2);
        assertEquals("1", server.requests().get(1).params.get("messid"));
        assertEquals("审核消息", ((TextView) detail.findViewById(R.id.title)).getText().toString());
        assertEquals("人事部-王经理", ((TextView) detail.findViewById(R.id.form_person)).getText().toString());
    }

    @Test
    public void aRowTappedWhileTheListRefreshesOpensItsMessage() throws Exception {
        Activity list = click("带看");
        Host.awaitRequests(1);
        RecyclerView rv = list.findViewById(R.id.msg_rv);
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        ((MessageActivity) list).onRefresh();
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent detail = Host.nextIntent(list);
        assertEquals(MessageDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("1", detail.getStringExtra("id"));
    }

    @Test
    public void otherPushOpensTheNewsItem() throws Exception {
        // A different custom text opens a news screen, which loads with messid 0.
        Activity news = click("新闻");
        assertTrue(news instanceof NewsActivity);
        Host.awaitRequests(1);
        assertEquals("0", server.requests().get(0).params.get("messid"));
    }
}
