/*
 * Robolectric tests for applying to resign, following and revoking one's own application, and
 * approving or rejecting resignations. Most helpers come from TransferTest: screen builds intents
 * from key-value pairs, and clickRow, rows and params read lists and requests. approvals, confirm
 * and reject drive the review screens. Local helpers work the option picker dialog and the
 * colleague search popups. progressShown steps the main looper by hand so a back press can land
 * before the rest of the details has loaded.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.dt.cd.oaapplication.widget.ApplyLeaveActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static com.dt.cd.oaapplication.TransferTest.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to resign, approve resignations. */
@RunWith(RobolectricTestRunner.class)
public class ResignTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SessionTest.login("100001", "123456");
        server.clearRequests();
    }

    /** Picks an item of the open option picker and confirms it. */
    private static void choose(int position) {
        // The picker is the latest dialog. Its first ListView gets an item click with a null view
        // at the position, and then its 确定 Button confirms.
        View root = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        ((ListView) find(root, ListView.class, null)).performItemClick(null, position, position);
        find(root, Button.class, "确定").performClick();
    }

    /**
     * Depth-first search for the first view of the type, with the label matched only when text is
     * non-null. A non-null text needs a TextView type, since the view is cast for the comparison.
     */
    private static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.equals(((TextView) view).getText().toString()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Opens the colleague search of a hand-over field and picks a row. */
    private void handOver(Activity apply, int field, int position) throws Exception {
        // The field opens a popup window. Typing 王 into its ed box starts the colleague search,
        // and clickRow picks the row at the position in its rv list.
        apply.findViewById(field).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed)).setText("王");
        clickRow(pop, R.id.rv, position);
    }

    @Test
    public void staffAppliesToResignWithAHandOver() throws Exception {
        Activity apply = Host.start(screen("ApplyLeaveActivity", "tag", "1", "id", "1001"));
        assertEquals("1001", awaitRequest("AppN/Resign/detection").params.get("id"));
        Host.await(() -> apply.findViewById(R.id.ll_txt).getVisibility() == View.VISIBLE);
        // next is refused with a toast until the box is checked; the screen then loads until five
        // requests are recorded and the name shows.
        apply.findViewById(R.id.next).performClick();
        assertEquals("请先同意相关规定!", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.box)).setChecked(true);
        apply.findViewById(R.id.next).performClick();
        Host.await(() -> server.requests().size() == 5 && "张三".equals(text(apply, R.id.name)));
        Host.awaitRequests(0);

        // Submit is refused first for the missing port receivers, then for the missing type,
        // reason and advice.
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请完善房客源端口接收人！", ShadowToast.getTextOfLatestToast());
        handOver(apply, R.id.house_p, 2);
        handOver(apply, R.id.house_c, 1);
        apply.findViewById(R.id.port_p).performClick();
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        ((EditText) pop.findViewById(R.id.ed)).setText("王");
        // rows waits for the search results before one more character is typed; row 0 of the new
        // results fills port_p with 李四.
        rows(pop, R.id.rv, 0);
        ((EditText) pop.findViewById(R.id.ed)).append("五");
        clickRow(pop, R.id.rv, 0);
        assertEquals("李四", text(apply, R.id.port_p));
        apply.findViewById(R.id.submit).performClick();
        assertEquals("请完善信息后提交！", ShadowToast.getTextOfLatestToast());
        apply.findViewById(R.id.type_m).performClick();
        choose(0);
        apply.findViewById(R.id.reason).performClick();
        choose(1);
        ((EditText) apply.findViewById(R.id.advice)).setText("感谢培养");
        // bolebutton1 raises a dialog whose title is checked. The submit after it still sends the
        // application.
        apply.findViewById(R.id.bolebutton1).performClick();
        Dialog bole = ShadowDialog.getLatestDialog();
        assertEquals("需签订离职协议后方可转伯乐", ((TextView) bole.findViewById(R.id.common_dialog_title_tv)).getText().toString());
        apply.findViewById(R.id.submit).performClick();

        // The named values are joined by spaces, in order. 1006 and 1004 come from hand-over rows
        // 2 and 1, 1003 from the port row, and 家庭原因 from reason choice 1.
        assertEquals("1001 028-66668888 1 1006 1004 1003 1 家庭原因 感谢培养", params(awaitRequest("AppN/Resign/leaveadd"),
                "userid", "tel", "type", "houseuserid", "guestuserid", "port", "is_bole", "leacecause", "view"));
        awaitToast("提交成功");
        assertTrue(apply.isFinishing());
    }

    /** Runs the main looper one task at a time until the progress shows, before the details that follow arrive. */
    private static void progressShown(Activity apply) throws Exception {
        // Gives up silently after ten seconds. While the main looper has queued work it runs one
        // task; when it is idle it sleeps 5 ms for background replies.
        long end = System.currentTimeMillis() + 10000;
        // It stops as soon as ll_sch is visible, leaving any later tasks queued, so the caller's
        // back click runs before them.
        while (apply.findViewById(R.id.ll_sch).getVisibility() != View.VISIBLE && System.currentTimeMillis() < end) {
            if (shadowOf(Looper.getMainLooper()).isIdle()) {
                Thread.sleep(5);
            } else {
                shadowOf(Looper.getMainLooper()).runOneTask();
            }
        }
    }

    @Test
    public void applicantFollowsTheResignationAndRevokesIt() throws Exception {
        // Built only up to create, not started through Host. With tag 1, back must neither finish
        // the screen nor send revokeData.
        Activity own = Robolectric.buildActivity(ApplyLeaveActivity.class, screen("ApplyLeaveActivity", "tag", "1", "id", "1003")).create().get();
        progressShown(own);
        own.findViewById(R.id.back).performClick();
        Host.settle();
        assertFalse(own.isFinishing());
        assertTrue(server.requests().stream().noneMatch(r -> r.key.equals("AppN/Resign/revokeData")));
        // With tag 2 and reid 21, the same back click sends revokeData for id 21.
        Activity listed = Robolectric.buildActivity(ApplyLeaveActivity.class, screen("ApplyLeaveActivity", "tag", "2", "id", "1003", "reid", "21")).create().get();
        progressShown(listed);
        listed.findViewById(R.id.back).performClick();
        assertEquals("21", awaitRequest("AppN/Resign/revokeData").params.get("id"));
        server.clearRequests();

        // Started fully without reid: once leavr_record is loaded, back still revokes id 21, shows
        // the toast and finishes the screen.
        Activity apply = Host.start(screen("ApplyLeaveActivity", "tag", "2", "id", "1003"));
        assertEquals("1003", awaitRequest("AppN/Resign/leavr_record").params.get("id"));
        Host.await(() -> "姓名:李四".equals(text(apply, R.id.tv_apply_person)));
        assertEquals(View.VISIBLE, apply.findViewById(R.id.ll_sch).getVisibility());
        apply.findViewById(R.id.back).performClick();
        assertEquals("21", awaitRequest("AppN/Resign/revokeData").params.get("id"));
        awaitToast("离职申请已撤销");
        assertTrue(apply.isFinishing());
    }

    @Test
    public void approverPassesAResignation() throws Exception {
        // Opens the approval list with approvals; its first row must show the applicant and both
        // pending steps.
        Activity list = approvals(server, 2, "AppN/User/getLeaveList");
        String texts = Host.texts(list);
        assertTrue(texts, texts.contains("离职审核") && texts.contains("李四(100003)")
                && texts.contains("待店长审核") && texts.contains("待网络审核"));
        clickRow(list, R.id.rv, 0);
        server.clearRequests();
        Activity leave = Host.next(list);
        assertEquals("21", awaitRequest("AppN/User/getLeaveDeatil").params.get("id"));
        Host.await(() -> "李四(100003)".equals(text(leave, R.id.name)));
        // Waits for the detail's review list before checking that it names the 人事审核 step.
        rows(leave, R.id.rv, 4);
        assertTrue(Host.texts(leave).contains("人事审核"));

        confirm(leave);
        // An approval sends causes empty, which shows as the trailing space after the id.
        assertEquals("21 ", params(awaitRequest("AppN/User/subMitLeave"), "id", "causes"));
        awaitToast("审核成功");
        assertTrue(leave.isFinishing());
    }

    @Test
    public void rejectionNeedsAReasonAndRecordsAreOnlyShown() throws Exception {
        Activity list = approvals(server, 2, "AppN/User/getLeaveList");
        clickRow(list, R.id.rv, 0);
        Activity leave = Host.next(list);
        Host.await(() -> "李四(100003)".equals(text(leave, R.id.name)));
        // A rejection is sent with its reason as causes.
        reject(leave, "工作未交接");
        assertEquals("21 工作未交接", params(awaitRequest("AppN/User/subMitLeave"), "id", "causes"));

        // signed_rb switches the list to records loaded from leaveRecord. Opening a finished
        // record hides l_layout.
        list.findViewById(R.id.signed_rb).performClick();
        awaitRequest("AppN/User/leaveRecord");
        Host.await(() -> rows(list, R.id.rv, 1) != null && Host.texts(list).contains("审核完成"));
        clickRow(list, R.id.rv, 0);
        assertEquals(View.GONE, Host.next(list).findViewById(R.id.l_layout).getVisibility());
    }
}
