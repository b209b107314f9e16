/*
 * Robolectric tests for the career screens: the growth tree, partner application and cancellation,
 * my shop, reserve shop manager, partner courses and the 伯乐 records. Each test talks to the server
 * from Host.connect() and counts that server's requests with Host.awaitRequests(n), where n is the
 * total since connect, not since the last wait. It then checks the request keys and parameters
 * through last(), the screen texts, dialogs and toasts. setUp sets a token directly instead of
 * logging in, so a test's first request is the screen's own request. Activities that a screen
 * starts are picked up with Host.next.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.CourseActivity;
import com.dt.cd.oaapplication.widget.CourseDetailActivity;
import com.dt.cd.oaapplication.widget.MyShopActivity;
import com.dt.cd.oaapplication.widget.ReserveApplyActivity;
import com.dt.cd.oaapplication.widget.TreeActivity;
import com.dt.cd.oaapplication.widget.TreeJinduActivity;
import com.dt.cd.oaapplication.widget.TreebianjiActivity;
import com.dt.cd.oaapplication.widget.bole.ApplyAvtivity;
import com.dt.cd.oaapplication.widget.bole.RecordActivity;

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
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Growth tree, reserve shop manager, training courses, converting to 伯乐. */
@RunWith(RobolectricTestRunner.class)
public class CareerTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        // Drops the cached toast so that a toast shown in an earlier test cannot be read as this
        // test's latest toast.
        ToastUtil.mToast = null;
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Returns the most recent request. With no requests yet, get(-1) throws, so call it only after
     * an awaitRequests.
     */
    static OaServer.Req last(OaServer server) {
        return server.requests().get(server.requests().size() - 1);
    }

    static RecyclerView laidOut(Activity a, int id) {
        RecyclerView rv = a.findViewById(id);
        // Without a measure and layout pass a RecyclerView creates no view holders, so
        // findViewHolderForAdapterPosition and Host.texts would find no rows. The 1080x1920 size
        // is large enough for the short lists used here.
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    /** The home tile 成长树, as MainFragment.gongneng() starts it. */
    private Activity tree() throws Exception {
        Activity tree = Host.start(new Intent(RuntimeEnvironment.getApplication(), TreeActivity.class));
        // The tree makes exactly one request on start, checkTreePoint, as the first test checks.
        // Later counts in each test build on this one.
        Host.awaitRequests(1);
        return tree;
    }

    @Test
    public void growthTreeShowsMyLevelAndUrgesTheSignature() throws Exception {
        Activity tree = tree();
        assertEquals("AppN/Tree/checkTreePoint", server.requests().get(0).key);
        assertEquals("张三", text(tree, R.id.name));
        assertEquals("春熙路店", text(tree, R.id.shop));
        assertEquals("我的店铺", text(tree, R.id.now));
        assertEquals("劳动合同-待公司签署", text(tree, R.id.txt4));
        assertEquals("合伙人申请", text(tree, R.id.res_hehuoren));
        // Urging the signature is the second request. The button then hides so the reminder cannot
        // be sent twice.
        tree.findViewById(R.id.tv_cq).performClick();
        Host.awaitRequests(2);
        assertEquals("AppN/Tree/UrgingSignature", last(server).key);
        assertEquals("已提醒人事尽快签署", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, tree.findViewById(R.id.tv_cq).getVisibility());
        // Logging in as another user changes what checkTreePoint returns, so the second tree shows
        // the shop-manager step. The test logs back in as 100001 afterwards so the stored login
        // matches the rest of the class.
        SessionTest.login("100003", "123456");
        Activity tenSteps = tree();
        Host.await(() -> "店长考核".equals(text(tenSteps, R.id.txt9)));
        SessionTest.login("100001", "123456");
    }

    @Test
    public void applyingToBePartnerSubmitsTheApplication() throws Exception {
        Activity tree = tree();
        tree.findViewById(R.id.res_hehuoren).performClick();
        // The partner tile sends two requests before the form opens: one with type "1", then
        // PartnerRegistration.ao.
        Host.awaitRequests(3);
        assertEquals("1", server.requests().get(1).params.get("type"));
        assertEquals("AppN/Partner/PartnerRegistration.ao", server.requests().get(2).key);
        Activity form = Host.next(tree);
        assertTrue(form instanceof TreebianjiActivity);
        assertEquals("申请合伙人", text(form, R.id.title));
        assertEquals("春熙路店", text(form, R.id.shop));
        form.findViewById(R.id.tvtj).performClick();
        Host.awaitRequests(4);
        assertEquals("AppN/Partner/PartnerApply.ao", last(server).key);
        Dialog d = ShadowDialog.getLatestDialog();
        assertEquals("合伙人申请已提交，请联系店长审核", ((TextView) d.findViewById(R.id.common_dialog_title_tv)).getText().toString());
    }

    @Test
    public void refusedCancellationIsFollowedAndAskedAgain() throws Exception {
        String record = "{\"code\":200,\"data\":{\"applytime\":\"2024-05-06 10:20\",\"stotime\":\"2024-05-07 09:00\","
                + "\"storeaudit\":\"1\",\"pertime\":\"2024-05-08 15:30\",\"personnelaudit\":\"-1\","
                + "\"typeName\":\"人事驳回\",\"causes\":\"协议未签署\"}}";
        // The progress screen is started with its record already in the extras. As the
        // awaitRequests(1) below shows, it makes no request of its own, so the cancel request is
        // the first one.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TreeJinduActivity.class)
                .putExtra("data", record).putExtra("name", "张三").putExtra("position", "合伙人")
                .putExtra("phone", "13800000001").putExtra("time", "2022-03-01").putExtra("now", "合伙人")
                .putExtra("shop", "春熙路店").putExtra("type", "取消合伙人");
        Activity progress = Host.start(intent);
        // tv6 is built from the record's typeName and causes, with a newline and a space between
        // them.
        assertEquals("当前审核状态：人事驳回\n 理由:协议未签署", text(progress, R.id.tv6));
        progress.findViewById(R.id.tvcx).performClick();
        Activity form = Host.next(progress);
        assertEquals("取消合伙人", text(form, R.id.title));
        form.findViewById(R.id.tvqx).performClick();
        Host.awaitRequests(1);
        assertEquals("AppN/Partner/PartnerCancel.ao", last(server).key);
    }

    @Test
    public void myShopListsShareholdersAndStaff() throws Exception {
        Activity tree = tree();
        tree.findViewById(R.id.shop_detail).performClick();
        Activity shop = Host.next(tree);
        assertTrue(shop instanceof MyShopActivity);
        Host.awaitRequests(2);
        // The shop screen asks for shop id "12", which matches the fixture shop named 成都-春熙路店.
        assertEquals("12", last(server).params.get("ssid"));
        assertEquals("成都-春熙路店", text(shop, R.id.shopname));
        laidOut(shop, R.id.rv);
        laidOut(shop, R.id.rvp);
        String texts = Host.texts(shop);
        assertTrue(texts, texts.contains("66%") && texts.contains("李四 No.100004") && texts.contains("请假"));
    }

    @Test
    public void reserveManagerApplicationIsSent() throws Exception {
        Activity tree = tree();
        tree.findViewById(R.id.res_shop).performClick();
        // The looper is idled so that the confirmation dialog is shown before its positive button
        // is tapped. It is idled again so that the apply screen is started.
        shadowOf(Looper.getMainLooper()).idle();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Activity apply = Host.next(tree);
        assertTrue(apply instanceof ReserveApplyActivity);
        Host.awaitRequests(2);
        assertEquals("姓名:张三", text(apply, R.id.name));
        assertEquals("350000", text(apply, R.id.money));
        apply.findViewById(R.id.btn).performClick();
        Host.awaitRequests(3);
        // Submitting the reserve application is a POST. The screen finishes once the success toast
        // is shown.
        assertEquals("POST", last(server).method);
        assertEquals("AppN/Tree/getReserveApply", last(server).key);
        awaitToast("预备店长申请已提交，请等待审核");
        assertTrue(apply.isFinishing());
    }

    /**
     * Walks from the tree's partner tile to the course list, which must send type "2" and hold two
     * courses. It then opens the course at the given row and taps enrol, which is the third
     * request. The detail activity is returned for the callers' checks.
     */
    private Activity partnerCourse(int row) throws Exception {
        Activity tree = tree();
        tree.findViewById(R.id.apply_par).performClick();
        Activity courses = Host.next(tree);
        assertTrue(courses instanceof CourseActivity);
        Host.awaitRequests(2);
        assertEquals("2", last(server).params.get("type"));
        RecyclerView rv = laidOut(courses, R.id.rv_course);
        assertEquals(2, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(row).itemView.performClick();
        Activity detail = Host.next(courses);
        assertTrue(detail instanceof CourseDetailActivity);
        detail.findViewById(R.id.cd_btn).performClick();
        Host.awaitRequests(3);
        return detail;
    }

    @Test
    public void enrolsInAPartnerCourse() throws Exception {
        Activity detail = partnerCourse(0);
        assertEquals("合伙人培训一：门店经营", text(detail, R.id.cd_title));
        assertEquals("21", last(server).params.get("trainplanid"));
        // A popup appears only when enrolment succeeds. Course "21" gets one, and the full course
        // "22" below gets only a toast.
        assertNotNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void fullCourseIsRefused() throws Exception {
        partnerCourse(1);
        assertEquals("22", last(server).params.get("trainplanid"));
        awaitToast("报名人数已满");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
    }

    @Test
    public void boleTileOpensMyRecordsWhereAPendingOneIsWithdrawn() throws Exception {
        // Opening the 伯乐 apply screen sends two requests and then forwards to the records screen,
        // finishing itself. This is why the next started activity is RecordActivity.
        Activity apply = Host.start(new Intent(RuntimeEnvironment.getApplication(), ApplyAvtivity.class));
        Host.awaitRequests(2);
        Activity records = Host.next(apply);
        assertTrue(records instanceof RecordActivity);
        assertTrue(apply.isFinishing());
        Host.awaitRequests(3);
        RecyclerView rv = laidOut(records, R.id.recycler);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Host.texts(records).contains("理由：交接未完成"));
        // The apply area stays hidden while a pending record exists. Withdrawing record id "2"
        // makes it visible again.
        assertEquals(View.GONE, records.findViewById(R.id.layout).getVisibility());
        rv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.del).performClick();
        Host.awaitRequests(4);
        assertEquals("AppN/Tobole/cash_del", last(server).key);
        assertEquals("2", last(server).params.get("id"));
        assertEquals("已撤回", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, records.findViewById(R.id.layout).getVisibility());
    }

    @Test
    public void boleApplicationNeedsTheRulesAccepted() throws Exception {
        // Built directly instead of through Host.start, so no start-up request is counted. The
        // first request here is the one from the apply screen, request 2.
        Activity records = Robolectric.buildActivity(RecordActivity.class).setup().get();
        records.findViewById(R.id.tv_commit).performClick();
        Activity apply = Host.next(records);
        Host.awaitRequests(2);
        assertEquals("AppN/Tobole/apply_cash_data", last(server).key);
        assertEquals("置业顾问", text(apply, R.id.posi));
        apply.findViewById(R.id.tv_commit).performClick();
        // Without the rules checkbox ticked, commit is refused with a toast and no cash_add
        // request is made. Ticking it lets the third request go out.
        assertEquals("请阅读并勾选《伯乐规则制度》", ShadowToast.getTextOfLatestToast());
        ((CheckBox) apply.findViewById(R.id.check)).setChecked(true);
        apply.findViewById(R.id.tv_commit).performClick();
        Host.awaitRequests(3);
        assertEquals("AppN/Tobole/cash_add", last(server).key);
        assertTrue(Host.next(apply) instanceof RecordActivity);
    }
}
