/*
 * Drives the move-shop and review screens under Robolectric against the OaServer from
 * Host.connect, asserting what each screen shows and the parameters of each request it sends.
 * Every test starts signed in as 100001 with the server's request log emptied, so waits on a
 * request key match only that test's traffic. Package-visible static helpers build screen intents
 * by class name, wait for a list to fill and lay it out so rows can be clicked, and work the
 * reject and confirm controls of a review detail. The private pick and moveTile empty the log
 * again after their own requests, so the next awaitRequest meets the request that follows.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import com.dt.cd.oaapplication.widget.MoveCheckActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.YearMonth;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.stream.Collectors;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Apply to move shop, a shop manager moves a member, approve moves, a move's detail. */
@RunWith(RobolectricTestRunner.class)
public class TransferTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        // Connect comes first so the login below talks to this server.
        server = Host.connect();
        SessionTest.login("100001", "123456");
        // Cleared after login so its requests cannot satisfy a later awaitRequest.
        server.clearRequests();
    }

    /** A screen's intent by class name, with string extras. */
    static Intent screen(String name, String... extras) {
        String cls = "com.dt.cd.oaapplication.widget." + name;
        Intent intent = new Intent().setClassName(RuntimeEnvironment.getApplication(), cls);
        // Extras must come in key/value pairs; an odd count makes extras[i + 1] throw. For
        // example, screen("X", "id", "1001", "tag", "1") puts id=1001 and tag=1.
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return intent;
    }

    /** The values of these parameters of a request, joined by blanks. */
    static String params(OaServer.Req req, String... keys) {
        // Values keep the order of keys, and an empty value still gets its blank. For example, an
        // empty causes turns id 7 and type 1 into "7 1 ".
        return Arrays.stream(keys).map(req.params::get).collect(Collectors.joining(" "));
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Lays out a RecyclerView (in an activity or a view) once it holds more than {@code more} items. */
    static RecyclerView rows(Object in, int rvId, int more) throws Exception {
        // Anything that is not an Activity must be a View, or the cast throws.
        View root = in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
        RecyclerView rv = root.findViewById(rvId);
        // Counts the data list for a BaseQuickAdapter and the item count otherwise. The wait ends
        // once that count exceeds more, so more = position guarantees the row exists.
        Host.await(() -> rv.getAdapter() != null && (rv.getAdapter() instanceof BaseQuickAdapter
                ? ((BaseQuickAdapter) rv.getAdapter()).getData().size() : rv.getAdapter().getItemCount()) > more);
        // Without a measure and layout the RecyclerView binds no view holders.
        // findViewHolderForAdapterPosition would then return null, as it also does for rows below
        // the fixed 1080x1920 frame.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static void clickRow(Object in, int rvId, int position) throws Exception {
        rows(in, rvId, position).findViewHolderForAdapterPosition(position).itemView.performClick();
    }

    /** The review list (tile 调店审核 type 1, 离职审核 type 2), after its two loads. */
    static Activity approvals(OaServer server, int type, String key) throws Exception {
        Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), MoveCheckActivity.class).putExtra("type", type));
        // Returns only after the second request with this key. rows below then waits for at least
        // two entries.
        Host.awaitRequest(key, 2);
        rows(list, R.id.rv, 1);
        return list;
    }

    /** Rejects with no reason (refused on screen), then with one. */
    static void reject(Activity detail, String reason) {
        detail.findViewById(R.id.un_pass).performClick();
        // The reason pop-up is the latest PopupWindow, opened by the un_pass click.
        View pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        // The first yes, with the reason still empty, must only raise the toast checked next.
        pop.findViewById(R.id.yes).performClick();
        assertEquals("原因不能为空!", ShadowToast.getTextOfLatestToast());
        ((EditText) pop.findViewById(R.id.reason)).setText(reason);
        pop.findViewById(R.id.yes).performClick();
    }

    static void confirm(Activity detail) {
        // pass opens an AlertDialog, and only its positive button sends the decision.
        detail.findViewById(R.id.pass).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
    }

    /** Searches in the open shop/person pop-up and picks a row. */
    private void pick(String find, String key, int position) throws Exception {
        // The pop-up is the one opened by the click just before pick, on shop_name or house_acc2.
        PopupWindow pop = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        EditText ed = pop.getContentView().findViewById(R.id.ed);
        ed.setText(find);
        // The search fires from the keyboard's search action, and the request it sends must carry
        // the typed text as find.
        ed.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        assertEquals(find, awaitRequest(key).params.get("find"));
        clickRow(pop.getContentView(), R.id.rv, position);
        // Clears the search request so a later await cannot match it.
        server.clearRequests();
    }

    /** Tile 调店申请 of a member who is no shop manager, with no application under way. */
    private Activity moveTile() throws Exception {
        Activity move = Host.start(screen("EmployeeMoveActivity", "id", "1001", "tag", "1"));
        assertEquals("1001", awaitRequest("AppN/Tran/detection").params.get("id"));
        // ll_apply turns visible only once the detection answer is handled, so the test waits
        // instead of asserting at once.
        Host.await(() -> move.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        server.clearRequests();
        return move;
    }

    private void agree(Activity move) {
        ((CheckBox) move.findViewById(R.id.box)).setChecked(true);
        ((CheckBox) move.findViewById(R.id.box2)).setChecked(true);
    }

    @Test
    public void staffAppliesToMoveWithAHandOver() throws Exception {
        Activity move = moveTile();
        assertEquals("张三", text(move, R.id.name));
        // The default date is the first day of next month, written with an unpadded month and day.
        assertEquals(YearMonth.now().plusMonths(1).atDay(1).format(DateTimeFormatter.ofPattern("yyyy-M-d")), text(move, R.id.time));
        move.findViewById(R.id.shop_name).performClick();
        // Row 1 of the 天府 search is the shop shown next.
        pick("天府", "AppN/Tran/getAllShop", 1);
        assertEquals("青羊区-天府广场店-B015", text(move, R.id.shop_name));
        move.findViewById(R.id.no_house).performClick();
        move.findViewById(R.id.house_acc2).performClick();
        pick("赵", "AppN/User/getPerson", 2);
        ((EditText) move.findViewById(R.id.reason)).setText("离家更近");
        agree(move);
        move.findViewById(R.id.submit).performClick();

        OaServer.Req req = awaitRequest("AppN/Tran/addtran");
        // One string checks seven parameters at once, in the order of the keys listed.
        assertEquals("15 0 1006 1 3 离家更近 1001",
                params(req, "nowstore", "housetype", "house", "customertype", "porttype", "apply", "uid"));
        // expecttime is epoch seconds at local midnight of that first day, using the JVM's default
        // zone on both sides.
        long nextMonth = YearMonth.now().plusMonths(1).atDay(1).atStartOfDay(ZoneId.systemDefault()).toEpochSecond();
        assertEquals(String.valueOf(nextMonth), req.params.get("expecttime"));
        awaitToast("提交成功");
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void applicationNeedsConsentAShopAndTheServersYes() throws Exception {
        Activity move = moveTile();
        move.findViewById(R.id.submit).performClick();
        assertEquals("请先同意相关规定！", ShadowToast.getTextOfLatestToast());
        agree(move);
        move.findViewById(R.id.submit).performClick();
        assertEquals("请完善信息!", ShadowToast.getTextOfLatestToast());
        assertTrue(server.requests().isEmpty());

        move.findViewById(R.id.shop_name).performClick();
        pick("春熙", "AppN/Tran/getAllShop", 0);
        move.findViewById(R.id.submit).performClick();
        // The request still goes out, row 0 giving store 12, and the refusal comes back as a toast
        // while the screen stays open.
        assertEquals("12", awaitRequest("AppN/Tran/addtran").params.get("nowstore"));
        awaitToast("不能调往本人所在门店");
        assertFalse(move.isFinishing());
    }

    @Test
    public void shopManagerPicksAMemberToMoveOrToResign() throws Exception {
        Activity shop = Host.start(screen("ShopMoveActivity", "tag", "1"));
        awaitRequest("AppN/Tran/ourshopUser");
        // Waits for more than two members before reading the row texts.
        rows(shop, R.id.rv, 2);
        String texts = Host.texts(shop);
        assertTrue(texts, texts.contains("置业顾问-王五 | (No.100004)") && texts.contains("未通过"));
        clickRow(shop, R.id.rv, 0);
        Activity move = Host.next(shop);
        assertEquals("1004", awaitRequest("AppN/Tran/detection").params.get("id"));
        Host.await(() -> move.findViewById(R.id.ll_apply).getVisibility() == View.VISIBLE);
        assertEquals("王五", text(move, R.id.name));

        Activity resign = Host.start(screen("ShopMoveActivity", "tag", "2"));
        // tag 2 makes the same screen load the resign list from its own endpoint and relabel its
        // apply button.
        awaitRequest("AppN/Resign/ourshopUser");
        assertEquals("员工离职申请", text(resign, R.id.tv_apply));
        clickRow(resign, R.id.rv, 1);
        // The intent is only inspected and not started, since ApplyLeaveActivity is not exercised
        // here.
        Intent next = Host.nextIntent(resign);
        assertTrue(next.getComponent().getClassName().endsWith("ApplyLeaveActivity"));
        assertEquals("1003", next.getStringExtra("id"));
    }

    @Test
    public void managerFollowsAMembersMoveAndRevokesIt() throws Exception {
        // With tag 2 and a tid the screen loads that move's schedule rather than running the
        // detection check.
        Activity move = Host.start(screen("EmployeeMoveActivity", "tag", "2", "id", "1003", "tid", "7", "username", "李四",
                "positionname", "置业顾问", "shopname", "春熙路店", "userid", "1003"));
        assertEquals("7", awaitRequest("AppN/Tran/schedule").params.get("tid"));
        Host.await(() -> "姓名:李四".equals(text(move, R.id.tv_name)));
        assertEquals("已通过 审核人:陈店长", text(move, R.id.state2) + " " + text(move, R.id.tv5));

        // Clicking back here sends the revoke for tid 7, then closes the screen.
        move.findViewById(R.id.back).performClick();
        assertEquals("7", awaitRequest("AppN/Tran/revoke").params.get("tid"));
        awaitToast("调店申请已撤销");
        assertTrue(move.isFinishing());
    }

    @Test
    public void approverPassesAMove() throws Exception {
        Activity list = approvals(server, 1, "AppN/HrManage/transCheck");
        String texts = Host.texts(list);
        assertTrue(texts, texts.contains("李四(100003)") && texts.contains("待原店长审核") && texts.contains("待现店长审核"));
        clickRow(list, R.id.rv, 0);
        // Cleared after the row click so the getState awaited next comes from the detail screen.
        server.clearRequests();
        Activity detail = Host.next(list);
        assertEquals("7", awaitRequest("AppN/HrManage/getState").params.get("tid"));
        rows(detail, R.id.rv, 2);
        assertTrue(Host.texts(detail).contains("陈店长"));

        confirm(detail);
        // type 1 with empty causes is the pass decision.
        assertEquals("7 1 ", params(awaitRequest("AppN/HrManage/subMit"), "id", "type", "causes"));
        awaitToast("审核成功");
        assertTrue(detail.isFinishing());
    }

    @Test
    public void rejectionNeedsAReasonAndRecordsAreOnlyShown() throws Exception {
        Activity list = approvals(server, 1, "AppN/HrManage/transCheck");
        clickRow(list, R.id.rv, 1);
        reject(Host.next(list), "交接未完成");
        // Rejecting sends type 0 with the typed reason as causes.
        assertEquals("8 0 交接未完成", params(awaitRequest("AppN/HrManage/subMit"), "id", "type", "causes"));

        list.findViewById(R.id.signed_rb).performClick();
        awaitRequest("AppN/HrManage/transChecked");
        // The reviewed tab reloads the same list, so the wait needs the new rows laid out and the
        // new text present.
        Host.await(() -> rows(list, R.id.rv, 1) != null && Host.texts(list).contains("原店长审核未通过"));
        clickRow(list, R.id.rv, 0);
        // A detail opened from a reviewed record hides ll, the pass/reject area.
        assertEquals(View.GONE, Host.next(list).findViewById(R.id.ll).getVisibility());
    }

    @Test
    public void moveDetailOpenedByItsIntent() throws Exception {
        Activity detail = Host.start(screen("EmployeeMoveDetailActivity", "userid", "1003"));
        // The userid extra is sent under the parameter name id.
        assertEquals("1003", awaitRequest("AppN/Checkhr/moveDetail").params.get("id"));
        Host.await(() -> "李四".equals(text(detail, R.id.name)));
        assertEquals("是 赵六 否 无", text(detail, R.id.house) + " " + text(detail, R.id.house_person) + " "
                + text(detail, R.id.custom) + " " + text(detail, R.id.custom_person));
    }
}
