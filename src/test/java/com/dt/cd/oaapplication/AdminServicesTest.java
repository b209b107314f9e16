/*
 * Robolectric tests that drive the assessment, rules, feedback, shop navigation, colleague map,
 * review and complaint screens as real Activities. Each test opens a screen with an Intent, waits
 * until the laid-out window shows some text, then taps rows, ids, menu items or picker wheels. It
 * then checks the parameters the screen sent, read through awaitRequest, and the toasts it raised,
 * read through awaitToast. Every click-style helper idles the main Looper afterwards, so handlers
 * the click posted have run before the next assertion. Screens reached by a tap are taken with
 * Host.next, and intents that leave the app are read from the Activity's shadow.
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.bean.Level0Item;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.*;
import com.dt.cd.oaapplication.widget.complaint.ComplaintActivity;
import com.dt.cd.oaapplication.widget.complaint.MyComplaintActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Assessments, rules, feedback, complaints, shop navigation, colleagues' map, review centre, pages. */
@RunWith(RobolectricTestRunner.class)
public class AdminServicesTest {
    /**
     * Reassigned by every setUp; the tests in this class read requests through awaitRequest rather
     * than through this field.
     */
    private static OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // The token is saved before any screen is opened, so a screen that reads it while starting
        // already finds it.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
    }

    @After
    public void tearDown() throws Exception {
        // Pending work is settled first; only then is Glide's singleton torn down, so the next
        // test builds a fresh one.
        Host.settle();
        Glide.tearDown();
    }

    /**
     * Extras come as alternating key/value pairs. An Integer value becomes an int extra and any
     * other value is cast to String, so open(HrCheckActivity.class, "tag", 1) puts an int tag
     * while "type", "0" stays a String. An odd count throws ArrayIndexOutOfBoundsException.
     */
    static Activity open(Class<?> screen, Object... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        for (int i = 0; i < extras.length; i += 2) {
            if (extras[i + 1] instanceof Integer) {
                intent.putExtra((String) extras[i], (Integer) extras[i + 1]);
            } else {
                intent.putExtra((String) extras[i], (String) extras[i + 1]);
            }
        }
        return Host.start(intent);
    }

    /** The texts once they contain text, laid out so that list rows exist. */
    static String shows(Activity a, String text) throws Exception {
        // shown runs once per poll and once more for the result, so the returned text comes from a
        // fresh layout.
        Host.await(() -> shown(a).contains(text));
        return shown(a);
    }

    static String shown(Activity a) {
        View d = a.getWindow().getDecorView();
        // A decor view that has never been measured and laid out gives its RecyclerViews and
        // ListViews no rows, so their texts would be missing. An exact 1080×4000 size gives long
        // lists room for many rows.
        d.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        d.layout(0, 0, 1080, 4000);
        return Host.texts(a);
    }

    /** Visible views of the type (TextViews: containing text) under v. */
    static <T extends View> List<T> all(View v, Class<T> type, String text, List<T> out) {
        // A view is collected only when it is visible, is of the type, and contains the text when
        // one is given. A non-null text with a type that is not a TextView throws
        // ClassCastException.
        if (v.getVisibility() == View.VISIBLE && type.isInstance(v)
                && (text == null || ((TextView) v).getText().toString().contains(text))) {
            out.add(type.cast(v));
        }
        // The loop re-checks visibility, so a hidden group's whole subtree is skipped. The
        // recursion is pre-order, which puts results in tree order.
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            all(((ViewGroup) v).getChildAt(i), type, text, out);
        }
        return out;
    }

    static View find(View v, String text) {
        // Returns the first visible TextView in tree order that contains the text, and throws
        // IndexOutOfBoundsException when there is none.
        return all(v, TextView.class, text, new ArrayList<>()).get(0);
    }

    /** Taps the list row (or else the view itself) showing {@code text}. */
    static void tap(Activity a, String text) throws Exception {
        shows(a, text);
        View v = find(a.getWindow().getDecorView(), text);
        // The walk climbs from the matched text to its nearest clickable ancestor. It stops below
        // a RecyclerView, so a row's itemView is clicked even when it is not marked clickable. It
        // also stops at the top when the parent is no longer a View.
        while (v.getParent() instanceof View && !(v.getParent() instanceof RecyclerView) && !v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void click(Activity a, int id) {
        a.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void child(RecyclerView rv, int row, int id) {
        // Width is exactly 1080 and the height spec is 0, which is UNSPECIFIED. The layout then
        // spans 4000 pixels, so rows near the top have view holders. A row that was not laid out
        // gives a null holder and a NullPointerException.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 4000);
        rv.findViewHolderForAdapterPosition(row).itemView.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** In the picker on screen: taps the given row of each wheel, then confirms. */
    static void pick(int... rows) throws Exception {
        // The picker's wheels are the visible ListViews of the latest dialog, in tree order.
        // rows[w] is passed as both position and id to wheel w. For example, pick(0, 1) chooses
        // the first row of the first wheel and the second row of the second wheel before 确定 is
        // clicked.
        Host.await(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<ListView> wheels = all(root, ListView.class, null, new ArrayList<>());
        for (int w = 0; w < rows.length; w++) {
            wheels.get(w).performItemClick(null, rows[w], rows[w]);
        }
        find(root, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void menu(Activity a, int toolbar, int item) {
        // Idling before the lookup, as well as after it, lets work the screen posted while
        // starting run before its toolbar menu is read.
        shadowOf(Looper.getMainLooper()).idle();
        ((Toolbar) a.findViewById(toolbar)).getMenu().performIdentifierAction(item, 0);
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static boolean visible(Activity a, int id) {
        return a.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void hrAssessmentByMonth() throws Exception {
        Activity a = open(HrFineActivity.class);
        String s = shows(a, "春熙路店 置业顾问");
        assertTrue(s, s.contains("150元") && s.contains("迟到:2天") && s.contains("200元") && s.contains("红星路店 店长"));
        menu(a, R.id.toolbar_f, R.id.menu_date);
        awaitRequest("AppN/Examine/getMonthArr", 1);
        pick(0, 0);
        assertEquals("2018-02", awaitRequest("AppN/Examine/getHRList", 2).params.get("time"));
        Host.await(() -> visible(a, R.id.no_con));
        menu(a, R.id.toolbar_f, R.id.menu_date);
        pick(0, 1);
        assertEquals("2018-03", awaitRequest("AppN/Examine/getHRList", 3).params.get("time"));
        awaitToast("数据获取错误!请稍后再试");
    }

    @Test
    public void adminAssessmentTabsAndMonth() throws Exception {
        Activity a = open(ExamineActivity.class);
        assertTrue(shows(a, "积分:-2").contains("工作量:18"));
        click(a, R.id.ch_rb);
        awaitRequest("AppN/Examine/getExamineList", 2);
        assertTrue(shows(a, "￥2024-03-05").contains("￥10"));
        menu(a, R.id.examine_toolbar, R.id.menu_date);
        awaitRequest("AppN/Examine/getMonthArr", 1);
        pick(0);
        assertEquals("2024-02", awaitRequest("AppN/Examine/getExamineList", 3).params.get("time"));
        Host.await(() -> visible(a, R.id.no_con));
    }

    @Test
    public void rulesListDetailAndSearch() throws Exception {
        Activity a = open(RulesActivity.class);
        tap(a, "财务部");
        awaitToast("该部门没有相关制度！");
        tap(a, "人事部");
        tap(a, "考勤管理制度");
        Activity detail = Host.next(a);
        assertTrue(shows(detail, "考勤管理制度").contains("发布人:人事部 刘"));
        click(detail, R.id.tv1);
        awaitToast("没有上一条了！");
        click(detail, R.id.tv2);
        assertEquals("102", awaitRequest("AppN/Rules/getdetailsData", 2).params.get("rulesid"));
        shows(detail, "请假管理制度");
        click(detail, R.id.tv2);
        awaitToast("没有下一条了！");

        click(a, R.id.search_img);
        Activity s = Host.next(a);
        assertEquals(6, s.getIntent().getIntExtra("tag", 0));
        searchFor(s, "考勤");
        assertEquals("考勤", awaitRequest("AppN/Rules/getsearchData", 1).params.get("gid"));
        tap(s, "请假管理制度");
        assertEquals("102", Host.nextIntent(s).getStringExtra("rid"));
        Host.offline();
        open(RulesActivity.class);
        awaitToast("加载失败");
    }

    /**
     * The first EditText inside search_view receives the key. The 搜索 label is then clicked
     * directly, without tap's climb to a clickable ancestor.
     */
    static void searchFor(Activity s, String key) {
        View box = s.findViewById(R.id.search_view);
        all(box, EditText.class, null, new ArrayList<>()).get(0).setText(key);
        find(box, "搜索").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void feedbackNeedsTextThenSends() throws Exception {
        Activity a = open(ReportProblemActivity.class);
        click(a, R.id.btn_submit);
        awaitToast("问题内容描述不能为空!");
        ((TextView) a.findViewById(R.id.msg_problem)).setText("考勤页面打不开");
        click(a, R.id.rb_sug);
        click(a, R.id.btn_submit);
        OaServer.Req r = awaitRequest("AppN/System/insertFeedBack", 1);
        assertEquals("考勤页面打不开 产品建议", r.params.get("detail") + " " + r.params.get("type"));
        awaitToast("反馈已提交，谢谢！");
        assertTrue(a.isFinishing());
    }

    @Test
    public void shopNavigationOpensMapApp() throws Exception {
        Activity a = open(NaviActivity.class);
        assertTrue(shows(a, "锦江片区").contains("2家"));
        RecyclerView areas = a.findViewById(R.id.rv_list);
        Host.await(() -> areas.getAdapter() != null && ((BaseQuickAdapter<?, ?>) areas.getAdapter()).getData()
                .stream().allMatch(i -> ((Level0Item) i).hasSubItem()));
        tap(a, "锦江片区");
        tap(a, "春熙路店");
        assertEquals("baidumap://map/direction?destination=latlng:30.657,104.081|name:成都市锦江区春熙路1号&mode=driving",
                shadowOf(a).getNextStartedActivity().getData().toString());

        click(a, R.id.search_img);
        Activity s = Host.next(a);
        // Shop search opens with int tag 4 and sends the key as find. A shop without an address
        // toasts instead of starting the map.
        assertEquals(4, s.getIntent().getIntExtra("tag", 0));
        searchFor(s, "店");
        assertEquals("店", awaitRequest("AppN/Tran/searchShop", 1).params.get("find"));
        tap(s, "天府三街店");
        awaitToast("暂无详细地址");
        tap(s, "春熙路店");
        assertTrue(shadowOf(s).getNextStartedActivity().getData().toString().startsWith("baidumap://"));
    }

    @Test
    public void colleaguesOnMapFollowAndReport() throws Exception {
        // With no permission granted, the screen requests two permissions. After granting both and
        // delivering a location, a second open submits it with coordinates rounded to six
        // decimals: 30.6571234 becomes 30.657123 and 104.0812345 becomes 104.081235.
        Activity denied = open(NearActivity.class);
        assertEquals(2, shadowOf(denied).getLastRequestedPermission().requestedPermissions.length);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        BDLocation here = new BDLocation();
        here.setLatitude(30.6571234);
        here.setLongitude(104.0812345);
        here.setAddrStr("成都市锦江区春熙路1号");
        LocationClient.deliver(here);
        Activity a = open(NearActivity.class);
        OaServer.Req r = awaitRequest("AppN/User/submitLocation", 1);
        assertEquals("30.657123 104.081235 成都市锦江区春熙路1号", r.params.get("latitude") + " " + r.params.get("longitude") + " " + r.params.get("address"));
        shows(a, "李四-置业顾问(100003)");
        assertEquals(3, ((ViewGroup) a.findViewById(R.id.mapView)).getChildCount());
        RecyclerView rv = a.findViewById(R.id.rv);
        child(rv, 0, R.id.follow);
        assertEquals("1003", awaitRequest("AppN/User/submitFollow", 1).params.get("userid"));
        awaitToast("关注成功");
        RecyclerView.Adapter<?> before = rv.getAdapter();
        // Row 1 is already followed, so its follow button opens a popup whose btn_photo confirms
        // the cancel. The list then gets a new adapter, which the test waits for before using row
        // 2.
        child(rv, 1, R.id.follow);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_photo).performClick();
        assertEquals("1004", awaitRequest("AppN/User/cancelFollow", 1).params.get("userid"));
        awaitToast("已取消关注");
        Host.await(() -> rv.getAdapter() != before);
        child(rv, 2, R.id.rl_near);
        awaitToast("抱歉，该员工没有位置信息");

        androidx.appcompat.widget.SearchView search = a.findViewById(R.id.search);
        // Submitting the query sends it as key. A match leaves one row and hides ll_no, and a miss
        // shows ll_no.
        search.setQuery("李四", true);
        assertEquals("李四", awaitRequest("AppN/User/searchLocation", 1).params.get("key"));
        Host.await(() -> rv.getAdapter().getItemCount() == 1 && !visible(a, R.id.ll_no));
        search.setQuery("无此人", true);
        Host.await(() -> visible(a, R.id.ll_no));
    }

    @Test
    public void reviewCentreAndOfficeRequests() throws Exception {
        Activity a = open(HrCheckActivity.class, "tag", 1);
        assertTrue(shows(a, "合伙人申请审核").contains("报单审核 | 3"));
        tap(a, "合伙人申请审核");
        Activity p = Host.next(a);
        assertEquals(4, p.getIntent().getIntExtra("tag", 0));
        shows(p, "王五");
        TextView box = p.findViewById(R.id.tv_search);
        box.setText("李四");
        box.onEditorAction(android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH);
        assertEquals("李四", awaitRequest("AppN/Check/partnerApply", 2).params.get("gid"));
        Host.await(() -> !shown(p).contains("王五"));

        Activity detail = open(PartnerCheckDetailActivity.class, "tag", 3, "type", "0", "userid", "1003");
        assertTrue(shows(detail, "510104199001011234").contains("次月生效"));
        open(PartnerCheckDetailActivity.class, "tag", 3, "type", "0", "userid", "1099");
        awaitToast("网络请求失败!请稍后再试");

        Activity admin = open(HrCheckActivity.class, "tag", 3);
        tap(admin, "办公室用品申请");
        Activity office = Host.next(admin);
        shows(office, "签字笔");
        RecyclerView rv = office.findViewById(R.id.rv);
        // c_btn and then tv_add on the first supply row bring the count to 2 and the total to ￥
        // 5.0. Two further adds reach the stock limit toast.
        child(rv, 0, R.id.c_btn);
        child(rv, 0, R.id.tv_add);
        assertEquals("￥ 5.0 确认申请(2)", text(office, R.id.all_cost) + " " + text(office, R.id.sure));
        child(rv, 0, R.id.tv_add);
        child(rv, 0, R.id.tv_add);
        awaitToast("已达库存上限！");

        assertTrue(shows(open(AgentBuildQueryActivity.class), "天府新城").contains("未盖章"));

        // btn_check on the first order row starts the next screen with int tag 2.
        Activity order = open(OrderCheckActivity.class, "tag", 21);
        shows(order, "报单修改审核");
        child(order.findViewById(R.id.rv_order), 0, R.id.btn_check);
        assertEquals(2, Host.nextIntent(order).getIntExtra("tag", 0));
    }

    @Test
    public void pagesOpenedByLabel() throws Exception {
        // Here tag is passed as a String, and each value selects the toolbar title checked beside
        // it.
        for (String[] t : new String[][]{{"7", "评分系统"}, {"2", "工作量"}, {"4", "人员报备"}}) {
            Activity a = open(NewLookActivity.class, "tag", t[0]);
            assertEquals(t[1], ((Toolbar) a.findViewById(R.id.toolbar)).getTitle());
        }
        assertTrue(shown(open(AskQueActivity.class)).contains("暂无问卷"));
        assertTrue(shown(open(NewEmployActivity.class)).contains("账号申请暂未开放"));
        assertTrue(shown(open(CardActivity.class, "is_qz", "2")).contains("必须更新"));
    }

    @Test
    public void fileAComplaintWithPersonAndPicture() throws Exception {
        Activity home = open(ComplaintActivity.class);
        shows(home, "其他");
        tap(home, "违规操作");
        Activity post = Host.next(home);
        assertEquals("违规操作", text(post, R.id.types));
        click(post, R.id.tv);
        awaitToast("请输入 投诉描述");

        click(post, R.id.other_user);
        Activity people = Host.next(post);
        click(people, R.id.back);
        awaitToast("请选择涉及人员");
        tap(people, "李四(100003)");
        click(people, R.id.back);
        assertEquals("李四(100003)", text(post, R.id.other_user));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The first image slot starts a chooser for a result, and the test answers it with a small
        // cache file. While the upload runs, a back press leaves the dialog showing.
        child(post.findViewById(R.id.recyclerview), 0, R.id.img);
        File photo = new File(post.getCacheDir(), "现场.jpg");
        Files.write(photo.toPath(), new byte[]{1, 2, 3});
        shadowOf(post).receiveResult(shadowOf(post).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.fromFile(photo)));
        ShadowDialog.getLatestDialog().onBackPressed();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertEquals("[file[]]", awaitRequest("AppN/Update/uploadNewImage", 1).files.toString());
        awaitToast("上传成功!");

        ((TextView) post.findViewById(R.id.object)).setText("春熙路店");
        ((TextView) post.findViewById(R.id.desc)).setText("私下收取客户定金");
        // layoutcheck makes is_hide 1. The img param is the path the upload returned, and a
        // successful submit shows relative2 and tv_wc.
        click(post, R.id.layoutcheck);
        click(post, R.id.tv);
        OaServer.Req r = awaitRequest("AppN/Complain/add", 1);
        assertEquals("违规操作|李四(100003)|春熙路店|私下收取客户定金|./Public/images/new_image/20240310/9c2e.jpg|1",
                String.join("|", r.params.get("type"), r.params.get("other_user"), r.params.get("object"),
                        r.params.get("desc"), r.params.get("img"), r.params.get("is_hide")));
        awaitToast("提交成功");
        assertTrue(visible(post, R.id.relative2) && visible(post, R.id.tv_wc));
    }

    @Test
    public void followMyComplaintsAndPublishedOnes() throws Exception {
        Activity home = open(ComplaintActivity.class);
        click(home, R.id.tv_edit);
        Activity mine = Host.next(home);
        assertTrue(shows(mine, "店内同事多次迟到").contains("受理中"));
        tap(mine, "店内同事多次迟到");
        Activity detail = Host.next(mine);
        assertEquals("31", awaitRequest("AppN/Complain/complain_detail", 1).params.get("id"));
        String s = shows(detail, "已受理，正在核实");
        assertTrue(s, s.contains("王五(100004)") && !s.contains("已转门店处理"));
        click(detail, R.id.moerTv);
        shows(detail, "已转门店处理");

        click(home, R.id.moerTv);
        Activity list = Host.next(home);
        TextView search = list.findViewById(R.id.search);
        search.setText("李四");
        // Enter in the search box sends name as the 3rd get_list request. A published row then
        // opens with String extra id 22.
        search.onKeyDown(KeyEvent.KEYCODE_ENTER, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
        assertEquals("李四", awaitRequest("AppN/Complain/get_list", 3).params.get("name"));
        tap(list, "私自收取客户定金");
        Activity published = Host.next(list);
        assertEquals("22", published.getIntent().getStringExtra("id"));
        assertTrue(shows(published, "浏览量：35").contains("已约谈当事人"));
    }

    @Test
    public void myComplaintTappedWhileTheListRefreshesDoesNotCrash() throws Exception {
        Activity mine = open(MyComplaintActivity.class);
        shows(mine, "店内同事多次迟到");
        Host.drag(mine.findViewById(R.id.refreshLayout), 200, 800);
        ((RecyclerView) mine.findViewById(R.id.buy_recycler)).getChildAt(0).performClick();
        awaitRequest("AppN/Complain/get_history", 2);
        tap(mine, "店内同事多次迟到");
        Host.next(mine);
        assertEquals("31", awaitRequest("AppN/Complain/complain_detail", 1).params.get("id"));
    }
}
