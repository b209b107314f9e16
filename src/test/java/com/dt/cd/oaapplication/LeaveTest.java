/*
 * Drives the leave screens end to end under Robolectric against the local OaServer. Before each
 * test it logs in as one user, then clears the recorded requests so each test sees only its own
 * calls. Helpers click, pick from dialogs and lay out lists, and run the main looper after each
 * action. The tests then check toasts, screen texts and the parameters the server received.
 * awaitRequest settles the HTTP dispatcher and the looper before it returns, so a toast or
 * finishing-state assertion placed after it sees the screen's handling of that answer.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.widget.AskCheckActivity;
import com.dt.cd.oaapplication.widget.AskCheckDeatilActivity;
import com.dt.cd.oaapplication.widget.AskLeaveActivity;
import com.dt.cd.oaapplication.widget.AskLeaveDetailActivity;
import com.dt.cd.oaapplication.widget.ClearAskLeaveActivity;
import com.dt.cd.oaapplication.widget.SignActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.text.SimpleDateFormat;
import java.util.ArrayList;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply for leave and manage the request, review leave, record a return from leave. */
@RunWith(RobolectricTestRunner.class)
public class LeaveTest {
    /**
     * Static and reassigned in every setUp. A test reassigns it again after Host.connect, because
     * Host.offline leaves the app's client redirected until connect is called.
     */
    static OaServer server;

    @Before
    public void setUp() throws Exception {
        // Must run before login so the login call reaches the local server. It also undoes any
        // offline() left by an earlier test.
        server = Host.connect();
        SessionTest.login("100001", "123456");
        // Cleared after login, so a recorded request list such as the one behind awaitRequest
        // starts with the screen's own calls, not the login's.
        server.clearRequests();
    }

    static Activity start(Class<?> screen, String tag) {
        // A null tag still puts the extra, with a null value, for screens that take none.
        Activity activity = Host.start(new Intent(RuntimeEnvironment.getApplication(), screen).putExtra("tag", tag));
        // One idle pass runs the work posted during onCreate/onResume. Network answers still need
        // awaitRequest or Host.await.
        idle();
        return activity;
    }

    static void idle() {
        // Runs only tasks already due on the main looper, so it never waits for a response from
        // the server.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Opens the options picker behind the view, picks the item at index and confirms. */
    static void choose(Activity activity, int id, int index) {
        click(activity, id);
        // The item click passes index as both position and id. It needs the latest dialog to
        // contain a ListView, or find returns null and this throws.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).performItemClick(null, index, index);
        confirm();
    }

    /** A fragment drops a click within a second of the last one. */
    static void tap(Activity activity, int id) throws Exception {
        // 1010 ms puts the gap just past the one-second guard, so the click is handled. The cost
        // is over a second of real time per tap.
        Thread.sleep(1010);
        click(activity, id);
    }

    static void confirm() {
        ArrayList<View> found = new ArrayList<>();
        // Finds the confirm button by its visible label. found.get(0) throws if the latest dialog
        // shows no such text.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(found, "确定", View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
        idle();
    }

    /**
     * Depth-first, children before the node itself, so the first match in child order at the
     * deepest level wins. Returns null when nothing matches.
     */
    static <T extends View> T find(View view, Class<T> type) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            T found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? type.cast(view) : null;
    }

    /**
     * The latest dialog must be an AppCompat AlertDialog, or the cast fails.
     */
    static void ok() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** Lays out the list and clicks its row, if row >= 0. */
    static RecyclerView row(Activity activity, int id, int row) {
        RecyclerView rv = activity.findViewById(id);
        // A RecyclerView binds no view holders until it is measured and laid out. The 1080x1920
        // bounds give the first rows room, so findViewHolderForAdapterPosition returns non-null
        // for them.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        if (row >= 0) {
            rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        }
        return rv;
    }

    static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String param(String key, String name) throws Exception {
        // Waits for at least one request with this key and settles. Then it reads the parameter
        // from the latest such request, which is null if it was not sent.
        return awaitRequest(key).params.get(name);
    }

    static long seconds(Activity activity, int id) throws Exception {
        // Parses the shown yyyy-MM-dd text as midnight in the default time zone and divides
        // milliseconds by 1000. For example, 1700006400000 ms becomes 1700006400, the form the
        // sent start_time is compared with.
        return new SimpleDateFormat("yyyy-MM-dd").parse(text(activity, id)).getTime() / 1000;
    }

    @Test
    public void leaveIsAppliedForFromTheClockInScreen() throws Exception {
        Activity sign = start(SignActivity.class, null);
        // The clock-in screen asks for the leave screen, and Host.next launches it.
        click(sign, R.id.ask);
        Activity ask = Host.next(sign);
        idle();
        // Going on without the agreement box ticked is refused locally with a toast.
        tap(ask, R.id.next);
        assertEquals("请先勾选同意相关规定!", toast());
        click(ask, R.id.box);
        tap(ask, R.id.next);

        // Cleared so the awaited addleaves request below is the one from this submit.
        server.clearRequests();
        tap(ask, R.id.submit);
        assertEquals("请填写完整信息后提交！", toast());
        // choose clicks without sleeping, so the click guard is passed here by hand.
        Thread.sleep(1010);
        choose(ask, R.id.type, 2);
        tap(ask, R.id.start_time);
        confirm();
        tap(ask, R.id.end_time);
        confirm();
        ((EditText) ask.findViewById(R.id.reason)).setText("家中有事");
        tap(ask, R.id.submit);
        // The server refuses the type picked at index 2. The screen shows its message and stays
        // open.
        awaitRequest("AppN/Leave/addleaves");
        assertEquals("婚假天数超出规定", toast());
        assertFalse(ask.isFinishing());

        server.clearRequests();
        Thread.sleep(1010);
        // The type at index 0 is accepted. The request carries its label, the typed reason and the
        // start date in seconds.
        choose(ask, R.id.type, 0);
        tap(ask, R.id.submit);
        OaServer.Req req = awaitRequest("AppN/Leave/addleaves");
        assertEquals("病假", req.params.get("leave_type"));
        assertEquals("家中有事", req.params.get("leave_reason"));
        assertEquals(String.valueOf(seconds(ask, R.id.start_time)), req.params.get("start_time"));
        assertEquals("提交成功", toast());
        assertTrue(ask.isFinishing());
    }

    @Test
    public void myRequestIsWithdrawnOrAppliedForAgainWhenRefused() throws Exception {
        // Extra id 31 is a request already decided, so the bottom button withdraws it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AskLeaveDetailActivity.class).putExtra("id", "31");
        Activity detail = Host.start(intent);
        assertEquals("31", param("AppN/Leave/getleaves_data", "leave_id"));
        assertEquals("病假", text(detail, R.id.type));
        assertEquals("已通过", text(detail, R.id.state2));
        click(detail, R.id.back);
        // The withdrawal sends the same leave_id and then finishes the screen.
        assertEquals("31", param("AppN/Leave/delleaves", "leave_id"));
        assertTrue(detail.isFinishing());

        server.clearRequests();
        // putExtra changes the same Intent object, so this start reuses it with id 32, a refused
        // request.
        Activity refused = Host.start(intent.putExtra("id", "32"));
        awaitRequest("AppN/Leave/getleaves_data");
        assertEquals("月底门店人手不足", text(refused, R.id.reason_id));
        assertEquals("重新申请", text(refused, R.id.back));
        click(refused, R.id.back);
        // For a refused request the bottom button opens a new leave application instead of
        // withdrawing.
        assertTrue(Host.next(refused) instanceof AskLeaveActivity);
    }

    @Test
    public void myRequestsAreListedAndOpenTheirDetail() throws Exception {
        Activity ask = Host.start(new Intent(RuntimeEnvironment.getApplication(), AskLeaveActivity.class));
        awaitRequest("AppN/Leave/getleaves_list");
        // Switches to the records tab before laying out its list.
        click(ask, R.id.record_rb);
        // Clicking row 1 should ask for the detail of that record, whose id the intent must carry.
        row(ask, R.id.rv, 1);
        assertTrue(Host.texts(ask).contains("婚 | 婚假 | 2026-12-12 10:30 | 未通过"));
        assertFalse(Host.texts(ask).contains("暂无记录"));
        // nextIntent checks the request without launching the detail screen.
        Intent detail = Host.nextIntent(ask);
        assertEquals(AskLeaveDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("32", detail.getStringExtra("id"));
    }

    @Test
    public void decidedRequestsAreListedByTheReviewersTag() throws Exception {
        Activity check = start(AskCheckActivity.class, "1");
        assertEquals("1", param("AppN/Leave/getDatarecord", "tag"));
        ((ViewPager) check.findViewById(R.id.vp_port)).setCurrentItem(1);
        // page() indexes the fragment manager's list, so this relies on page 1 being the second
        // fragment added. rows() also clicks row 1, which starts the detail.
        NewHouseTest.rows(NewHouseTest.page(check, 1).findViewById(R.id.rv), 1);
        assertTrue(Host.texts(check).contains("王五(No.100005)-置业顾问 | 类型:事假 | 2026-12-08 15:00"));
        Activity detail = Host.next(check);
        assertTrue(detail instanceof AskCheckDeatilActivity);
        assertEquals("王五(100005)", text(detail, R.id.name));
        assertEquals("2026-12-09-2026-12-10", text(detail, R.id.time2));
        assertEquals("未通过-李四", text(detail, R.id.storeaudit));
        assertEquals("未审核", text(detail, R.id.personnelaudit));
        // A decided request hides the approve button.
        assertEquals(View.GONE, detail.findViewById(R.id.pass).getVisibility());
    }

    @Test
    public void leaveIsApprovedOrRefusedWithAReason() throws Exception {
        Activity check = start(AskCheckActivity.class, "1");
        assertEquals("", param("AppN/Leave/getDatastore_dz", "keyword"));
        // Row 0 is the pending request that the detail below loads as leave_id 31.
        row(check, R.id.rv, 0);
        assertTrue(Host.texts(check).contains("张三(No.100001)-置业顾问"));
        Activity detail = Host.next(check);
        assertEquals("31", param("AppN/Leave/getdetails", "leave_id"));
        assertEquals("张三(100001)", text(detail, R.id.name));
        // The approve click goes to a closed port, and the screen reports the failure with a
        // toast.
        Host.offline();
        click(detail, R.id.pass);
        awaitToast("提交失败");
        // Reinstalls the redirect on the app's client so the second click reaches the server.
        server = Host.connect();
        click(detail, R.id.pass);
        // Approval is sent as state 1. Refusal below is sent as state -1 with the typed reason.
        assertEquals("1", param("AppN/Leave/examine", "state"));
        assertTrue(detail.isFinishing());

        server.clearRequests();
        // Reopens the same request from the first detail's intent.
        Activity refuse = Host.start(detail.getIntent());
        awaitRequest("AppN/Leave/getdetails");
        click(refuse, R.id.unpass);
        // Confirming an empty reason is refused with a toast and sends nothing.
        ok();
        assertEquals("原因不能为空！", toast());
        click(refuse, R.id.unpass);
        // The reopened dialog holds the reason field, found as its first EditText.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), EditText.class).setText("年底业务繁忙");
        ok();
        OaServer.Req refused = awaitRequest("AppN/Leave/examine");
        assertEquals("-1", refused.params.get("state"));
        assertEquals("年底业务繁忙", refused.params.get("reason"));
        assertTrue(refuse.isFinishing());

        // Tag 2 loads from a different list endpoint than tag 1.
        Activity shareholder = start(AskCheckActivity.class, "2");
        awaitRequest("AppN/Leave/getDatastore_dgd");
        // Index -1 only lays the list out so its rows' texts become visible.
        row(shareholder, R.id.rv, -1);
        assertTrue(Host.texts(shareholder).contains("李四(No.100003)-店长"));
        // Left offline at the end of the test; the next setUp's connect restores the client.
        Host.offline();
        start(AskCheckActivity.class, "1");
        // showedToast matches any toast shown so far, not only the latest.
        Host.await(() -> ShadowToast.showedToast("加载失败"));
    }

    @Test
    public void returnFromLeaveIsRecordedNormalOrEarly() throws Exception {
        Activity leaves = start(ClearAskLeaveActivity.class, null);
        awaitRequest("AppN/Leave/get_leaves");
        row(leaves, R.id.rv, 0);
        // Once rows are laid out, the list asks for page 2. Its first recorded request must then
        // be page 1.
        Host.awaitRequest(r -> "2".equals(r.params.get("page")), 1);
        assertEquals("1", server.requests().get(0).params.get("page"));
        assertTrue(Host.texts(leaves).contains("置业顾问-张三(No.100001)"));
        Activity submit = Host.next(leaves);
        awaitRequest("AppN/Leave/getleaves_data");
        assertEquals("感冒发烧", text(submit, R.id.reason));
        click(submit, R.id.submit);
        assertEquals("请完善信息后提交", toast());
        // Return type index 1 is sent as dispel_type 0 and needs no date.
        choose(submit, R.id.clear_type, 1);
        click(submit, R.id.submit);
        assertEquals("0", param("AppN/Leave/adddispel", "dispel_type"));
        assertEquals("销假成功", toast());
        assertTrue(submit.isFinishing());

        server.clearRequests();
        Activity early = Host.start(submit.getIntent());
        awaitRequest("AppN/Leave/getleaves_data");
        // Type index 0 is sent as dispel_type 1. It also needs the return date, confirmed here as
        // the picker's default.
        choose(early, R.id.clear_type, 0);
        click(early, R.id.c_time);
        confirm();
        click(early, R.id.submit);
        OaServer.Req back = awaitRequest("AppN/Leave/adddispel");
        assertEquals("1", back.params.get("dispel_type"));
        // The sent start_time must equal the shown date at midnight, in seconds.
        assertEquals(String.valueOf(seconds(early, R.id.c_time)), back.params.get("start_time"));
    }
}
