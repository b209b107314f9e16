/*
 * Robolectric tests for deal reports: the report list and its filters, review and detail, the
 * rent, sale, new-house and agency forms, the commission split, photo upload, submission, earnest
 * money and contract-number lookup. Screens are started by class name under W, and a login is
 * simulated by writing a token into SharedPreferencesHelper instead of logging in. Small helpers
 * take an Activity or a View as the root and find, set, click or read views under it, and pick
 * drives the list-and-button dialogs. Totals checked on the forms are the form's own arithmetic
 * over the entered amounts. Submitted beans are read back from the intents the forms start.
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.bean.AgencySubmit;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.bean.SellSubmit;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Deal reports: list, forms, split, photo, submission, earnest money, review, contract query. */
@RunWith(RobolectricTestRunner.class)
public class DealReportTest {
    /**
     * Package prefix for the report screens, which are started by name through screen().
     */
    static final String W = "com.dt.cd.oaapplication.widget.";
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // The token is written directly, and the stale-token tests overwrite it to get a refusal.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        // mToast is static, so it lives as long as the class and is cleared before each test.
        ToastUtil.mToast = null;
        // Storage permissions are needed for the photo test, which writes a picture and picks it
        // from the gallery.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    static Intent screen(String name) {
        return new Intent().setClassName(RuntimeEnvironment.getApplication(), W + name);
    }

    static Intent started(Activity a) throws Exception {
        // Waits until the activity has started something, then consumes that intent.
        Host.await(() -> shadowOf(a).peekNextStartedActivity() != null);
        return Host.nextIntent(a);
    }

    static View v(Object root) {
        // An Activity is searched through its decor view; any other root must already be a View.
        return root instanceof Activity ? ((Activity) root).getWindow().getDecorView() : (View) root;
    }

    static String text(Object root, int id) {
        return ((TextView) v(root).findViewById(id)).getText().toString();
    }

    static void set(Object root, int id, String text) {
        ((TextView) v(root).findViewById(id)).setText(text);
    }

    static void click(Object root, int id) {
        v(root).findViewById(id).performClick();
    }

    static RecyclerView rows(Object root, int id) {
        RecyclerView rv = v(root).findViewById(id);
        // Width is exact, and the raw 0 height spec is UNSPECIFIED. The layout to 1920 then binds
        // the rows that findViewHolderForAdapterPosition needs.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    static int count(Object root, int id) {
        // Counts the BaseQuickAdapter's data list, not getItemCount.
        return ((BaseQuickAdapter<?, ?>) rows(root, id).getAdapter()).getData().size();
    }

    static View row(Object root, int id, int position) {
        return rows(root, id).findViewHolderForAdapterPosition(position).itemView;
    }

    static View popup() {
        // Idles the main looper so a popup posted by the last click is showing before its content
        // is read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
    }

    /** Types a name into the person pop-up's box and searches. */
    static void search(View people, String name) {
        EditText find = people.findViewById(R.id.ed);
        find.setText(name);
        // The search is fired through the keyboard's search action, as the box has no button.
        find.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    static void pick(int position) {
        View d = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // Selects the row in the dialog's first ListView, then presses its last Button, which
        // these dialogs use to confirm.
        find(d, ListView.class).get(0).performItemClick(null, position, position);
        List<Button> buttons = find(d, Button.class);
        buttons.get(buttons.size() - 1).performClick();
    }

    @SuppressWarnings("unchecked")
    static <T extends View> List<T> find(View v, Class<T> type) {
        List<T> found = new ArrayList<>();
        if (type.isInstance(v)) {
            found.add((T) v);
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            found.addAll(find(((ViewGroup) v).getChildAt(i), type));
        }
        return found;
    }

    /** From the home tile 报单管理, as MainFragment.gongneng() starts it. */
    @Test
    public void myReportsAreListedFilteredAndOpenedAndTheMenusLeadOn() throws Exception {
        Activity a = Host.start(screen("CheckActivity"));
        awaitRequest("AppN/Policy/get_rent");
        Host.await(() -> count(a, R.id.rv_check) == 2);
        // The list loads rent reports first; gid names the report kind being listed.
        assertEquals("租单/单间租单", awaitRequest("AppN/Policy/indexList").params.get("gid"));
        assertEquals("状态:审核通过", text(row(a, R.id.rv_check, 0), R.id.state));
        click(a, R.id.fab);
        RecyclerView types = rows(popup(), R.id.RecyclerView);
        assertEquals("类型二：卖单", text(types.getChildAt(1), R.id.name));
        types.getChildAt(1).performClick();
        // The fab popup offers the report kinds, and the second, sale, opens SellActivity.
        assertEquals(W + "SellActivity", Host.nextIntent(a).getComponent().getClassName());
        click(a, R.id.search_img);
        assertEquals(1, Host.nextIntent(a).getIntExtra("tag", 0));

        ((TabLayout) a.findViewById(R.id.tab_check)).getTabAt(2).select();
        // The check is repeated until an indexList request carries the new tab's gid, 新盘.
        Host.await(() -> "新盘".equals(awaitRequest("AppN/Policy/indexList").params.get("gid")));
        click(a, R.id.tvType);
        row(popup(), R.id.recyclerViewPx, 0).performClick();
        // The first sort row filters by policystate 已通过, leaving one row.
        Host.await(() -> "已通过".equals(awaitRequest("AppN/Policy/indexList").params.get("policystate")));
        Host.await(() -> count(a, R.id.rv_check) == 1);
        assertEquals("新增业绩", text(row(a, R.id.rv_check, 0), R.id.bd_type));
        click(row(a, R.id.rv_check, 0), R.id.ll);
        Intent open = Host.nextIntent(a);
        assertEquals(W + "CheckScheduleActivity", open.getComponent().getClassName());
        // A new-house row opens its schedule screen with type 3.
        assertEquals(3, open.getIntExtra("type", 0));
        click(a, R.id.tvTime);
        for (int k = 0; k < 2; k++) { // 开始时间, then 结束时间: each wheel's first row, 1900-01-01
            find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), ListView.class).forEach(w -> w.performItemClick(null, 0, 0));
            pick(0);
        }
        // Start and end dates are sent together in times, joined by a comma.
        Host.await(() -> "1900-01-01,1900-01-01".equals(awaitRequest("AppN/Policy/indexList").params.get("times")));
        click(row(a, R.id.rv_check, 0), R.id.ll);
        assertEquals("302", ((OrderList.DataBean) Host.nextIntent(a).getSerializableExtra("data")).getId());
        click(a, R.id.imgClear);
        // Clearing the filters sends policystate as an empty string.
        Host.await(() -> "".equals(awaitRequest("AppN/Policy/indexList").params.get("policystate")));
    }

    static Intent schedule(String json, int type) {
        // Builds the schedule screen's intent with an OrderList.DataBean parsed from the given
        // JSON, plus type, id 2 and state 1.
        return screen("CheckScheduleActivity").putExtra("data", GsonUtil.GsonToBean(json, OrderList.DataBean.class))
                .putExtra("type", type).putExtra("id", 2).putExtra("state", "1");
    }

    @Test
    public void aReportShowsItsReviewAndDetailThenGoesBackToTheHome() throws Exception {
        Activity a = Host.start(schedule("{\"id\":\"101\"}", 1));
        assertEquals("101", awaitRequest("AppN/Policy/policyGetAudit").params.get("id"));
        Host.await(() -> "待财务审核".equals(text(a, R.id.tv_ad)));
        click(a, R.id.btn_detail);
        Activity detail = Host.next(a);
        Host.await(() -> count(detail, R.id.rv) == 2);
        assertEquals("房源-12-1001-张三-60%", text(row(detail, R.id.rv, 0), R.id.type));
        // The first ImageButton in the toolbar is its navigation button, which goes back to the
        // home screen with fra_id 2.
        find(a.findViewById(R.id.toolbar_su_check), ImageButton.class).get(0).performClick();
        assertEquals(2, Host.nextIntent(a).getIntExtra("fra_id", 0));
    }

    @Test
    public void aReturnedNewHouseReportOpensAgainForEditing() throws Exception {
        Activity a = Host.start(schedule("{\"id\":\"302\"}", 3));
        // The change button is shown only once the report has loaded as one that can be edited
        // again.
        Host.await(() -> a.findViewById(R.id.btn_change).getVisibility() == View.VISIBLE);
        click(a, R.id.btn_change);
        Activity edit = Host.start(started(a));
        // The edit form opens already filled from the stored report, for example the room number
        // 602 and the loan type.
        assertEquals("追加业绩", text(edit, R.id.tv_3));
        assertEquals("602", text(edit, R.id.num3));
        assertEquals("商业贷", text(edit, R.id.tv_loan_type));
        assertEquals("门店自然客", text(edit, R.id.ed_c_from));
    }

    @Test
    public void theServiceDataOfANewHouseReportIsEditedAndSaved() throws Exception {
        Activity a = Host.start(screen("CheckScheduleDataActivity").putExtra("newid", "301"));
        Host.await(() -> "客户已带看两次".equals(text(a, R.id.etvRemakr)));
        // The first next press shows the form for editing, and the second saves the changed remark
        // inside the data JSON.
        click(a, R.id.next);
        set(a, R.id.etvRemakr, "客户已带看三次");
        click(a, R.id.next);
        String data = awaitRequest("AppN/Policy/insertOrUpdateNewpService").params.get("data");
        assertTrue(data, data.contains("\"detail\":\"客户已带看三次\""));
        awaitToast("保存成功");
    }

    @Test
    public void aColleagueIsEvaluatedOnEveryPoint() throws Exception {
        Activity a = Host.start(screen("CheckEvaluateActivity").putExtra("newid", "301"));
        Host.await(() -> count(a, R.id.recyclerView_zhu) == 2);
        // Each outer row holds an inner list of colleagues; clicking the first inner row opens the
        // evaluation for user 1003.
        row(row(a, R.id.recyclerView_zhu, 0), R.id.recyclerView, 0).performClick();
        Activity e = Host.next(a);
        assertEquals("1003", awaitRequest("AppN/Policy/getMineComment").params.get("c_userid"));
        Host.await(() -> e.findViewById(R.id.layout).getVisibility() == View.VISIBLE);
        click(e, R.id.btn2);
        // Submitting before any point is rated is refused with a toast naming the first point.
        awaitToast("请选择带看服务");
        click(row(e, R.id.recyclerView, 0), R.id.check1);
        click(row(e, R.id.recyclerView, 1), R.id.checkOne);
        click(e, R.id.btn2);
        String data = awaitRequest("AppN/Policy/insertOrUpdateComment").params.get("data");
        // check1 on the first point and checkOne on the second are sent as 有 and 优秀.
        assertTrue(data, data.contains("\"check\":\"有\"") && data.contains("\"check\":\"优秀\""));
        awaitToast("评价成功");
        Host.offline();
        Host.start(screen("CheckEvaluateActivity").putExtra("newid", "301"));
        awaitToast("加载失败");
    }

    /** 合同编号查询, which nothing in the app starts. */
    @Test
    public void aContractNumberIsQueriedByItsType() throws Exception {
        Activity a = Host.start(screen("ContractQueryActivity"));
        SearchView search = a.findViewById(R.id.search);
        search.setQuery("HT20240301", true);
        // Submitting the query before a contract type is chosen only shows a toast.
        awaitToast("请选择合同类型!");
        click(a, R.id.type);
        pick(1);
        search.setQuery("HT20240301", true);
        // Type row 1 is rent, sent as gid 租单.
        assertEquals("租单", awaitRequest("AppN/Policy/indexList").params.get("gid"));
    }

    @Test
    public void aStaleLoginIsRefusedOnSubmit() throws Exception {
        SharedPreferencesHelper.getInstance().saveData("token", "stale-token");
        Activity a = Host.start(screen("PostDataActivity").putExtra("rent", new RentSubmit()));
        click(a, R.id.btn3_com);
        // A stale token is refused with a toast, and the submit screen starts nothing.
        awaitToast("登录已过期，请重新登录");
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    private Activity form(String screen, Object... fields) throws Exception {
        // Fields come as alternating view id and text pairs, so an odd count fails on the last
        // index. getType is awaited first so the type list has loaded before any field is set.
        Activity a = Host.start(screen(screen));
        awaitRequest("AppN/Policy/getType");
        for (int i = 0; i < fields.length; i += 2) {
            set(a, (Integer) fields[i], (String) fields[i + 1]);
        }
        return a;
    }

    static void blur(Activity a, int id) {
        View v = a.findViewById(id);
        // Calls the focus listener directly with hasFocus false, since losing focus is what makes
        // these forms recompute.
        v.getOnFocusChangeListener().onFocusChange(v, false);
    }

    @Test
    public void aRentalReportChecksItsContractAndGoesOnToTheSplit() throws Exception {
        Activity a = form("SingleRoomActivity", R.id.s_address, "红星路70号", R.id.num1, "1", R.id.num2, "1", R.id.num3, "502",
                R.id.landlord_floor, "5", R.id.all_cost, "3000", R.id.ed_land_name, "王五", R.id.ed_land_phone, "13800000001",
                R.id.ed_land_num, "CS2024031000012", R.id.ed_customer_name, "陈七", R.id.ed_customer_phone, "13800000002",
                R.id.ed_customer_num, "QG2024031000012", R.id.ed_pact_num, "HT20240310");
        click(a, R.id.type);
        pick(0);
        click(a, R.id.btn_next_single);
        // Without done_time the form stops with this toast before any request.
        awaitToast("请完善相关信息...");
        set(a, R.id.done_time, "2024-03-10");
        click(a, R.id.btn_next_single);
        assertEquals("HT20240310", awaitRequest("AppN/Policy/pactNum").params.get("code"));
        // The second press checks the contract number with pactNum, and the third, after viewing
        // the PDF, goes on.
        awaitToast("合同编号可以使用");
        click(a, R.id.look);
        awaitRequest("Public/images/pactPDF/1814DTFDC20190000001.pdf");
        click(a, R.id.btn_next_single);
        RentSubmit rent = (RentSubmit) Host.nextIntent(a).getSerializableExtra("rent");
        // The doorplate joins num1, num2 and num3 with hyphens: 1, 1 and 502 give 1-1-502.
        assertEquals("1-1-502", rent.getDoorplate());
        assertEquals("1814DTFDC20190000001.pdf", rent.getCphoto());
    }

    @Test
    public void theSplitThePhotoAndTheSubmissionEndInTheReview() throws Exception {
        Activity split = Host.start(screen("DivideDetailsActivity").putExtra("tag", 1).putExtra("rent", new RentSubmit()));
        assertEquals("租单", awaitRequest("AppN/Policy/get_cialtype").params.get("type"));
        click(split, R.id.add_img);
        // A row is added and the first row deleted, and the row now at position 0 is the one
        // filled below.
        click(row(split, R.id.rv2_room, 0), R.id.tv_delete);
        View row = row(split, R.id.rv2_room, 0);
        ((RadioButton) row.findViewById(R.id.house)).setChecked(true);
        click(row, R.id.picker_type);
        pick(1);
        click(row, R.id.ed_person);
        View people = popup();
        search(people, "刘");
        Host.await(() -> count(people, R.id.rv) == 2);
        row(people, R.id.rv, 0).performClick();
        click(row, R.id.shop_id);
        View shops = popup();
        // The shop popup is a chain of lists: area, then shop name, then shop code. Each step
        // loads two rows, and the first is taken.
        for (String key : new String[]{"getAllArea", "getShopNameByArea", "getShopCodeByShopname"}) {
            awaitRequest("AppN/Tran/" + key);
            Host.await(() -> rows(shops, R.id.accept_rv).getAdapter().getItemCount() == 2);
            row(shops, R.id.accept_rv, 0).performClick();
        }
        set(row, R.id.scale, "60");
        click(split, R.id.btn_next_single_detail);
        // A single split row at 60 does not add up to 100, so going on is refused.
        awaitToast("分成比例相加必须是一百或者填写错误");
        set(row, R.id.scale, "100");
        ((RadioButton) row.findViewById(R.id.custom)).setChecked(true);
        ((RadioButton) row.findViewById(R.id.house)).setChecked(true);
        click(split, R.id.btn_next_single_detail);
        // Switching the radio to custom and back to house leaves the split incomplete until the
        // type is picked again.
        awaitToast("请完善信息！");
        click(row, R.id.picker_type);
        pick(1);
        click(split, R.id.btn_next_single_detail);

        Activity post = Host.next(split);
        // An 8x8 PNG is written to Pictures so the in-app gallery has one folder with one image to
        // pick.
        File picture = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "deal.png");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        click(post, R.id.img_add2);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_gallery);
        Intent album = Host.nextIntent(post);
        Activity folders = Host.start(album);
        ((ListView) folders.findViewById(R.id.folder_list)).performItemClick(null, 0, 0);
        ((GridView) folders.findViewById(R.id.folder_images)).performItemClick(null, 0, 0);
        click(folders, R.id.folder_ok);
        // The gallery's result is handed to the submit screen as its activity result, which starts
        // the upload.
        shadowOf(post).receiveResult(album, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        assertEquals("[file[]]", awaitRequest("AppN/Update/uploadImageSingle").files.toString());
        Host.offline();
        // The same result delivered again while offline makes the upload fail with a toast.
        shadowOf(post).receiveResult(album, Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        awaitToast("文件上传失败");
        Activity house = Host.start(screen("PostDataActivity").putExtra("tag", 3).putExtra("new", new NewSubmit()));
        GridView grid = house.findViewById(R.id.gw);
        grid.performItemClick(null, 0, 0);
        click(ShadowDialog.getLatestDialog().getWindow().getDecorView(), R.id.tv_gallery);
        shadowOf(house).receiveResult(started(house), Activity.RESULT_OK, shadowOf(folders).getResultIntent());
        // The new-house submit screen's grid shows the picked image even while offline.
        Host.await(() -> grid.getAdapter().getCount() == 1);
        Host.connect();
        click(post, R.id.btn3_com);
        String data = awaitRequest("AppN/Policy/addRent").params.get("data");
        // The submitted data carries the split's choices: user 1007 from the person pop-up, shop
        // 12, ratio 100 and the 房源钥匙 type.
        for (String field : new String[]{"gphoto\":\"\"", "userid\":\"1007", "shopid\":\"12", "ratio\":\"100", "cialtype\":\"房源钥匙"}) {
            assertTrue(data, data.contains(field));
        }
        Activity done = Host.start(started(post));
        click(done, R.id.look);
        assertEquals("103", awaitRequest("AppN/Policy/searchOrderById").params.get("id"));
        // The done screen's look button fetches order 103 and then opens its schedule screen.
        assertEquals(W + "CheckScheduleActivity", started(done).getComponent().getClassName());
    }

    @Test
    public void aSaleReportIsCheckedForRepeatsThenSplit() throws Exception {
        Activity a = form("SellActivity", R.id.sell_address, "光华大道168号", R.id.num1, "3", R.id.num2, "1", R.id.num3, "1502",
                R.id.landlord_floor, "15", R.id.tv_2, "3", R.id.tv_22, "2", R.id.tv_222, "1", R.id.tv_1, "120", R.id.deal_cost, "1500000",
                R.id.land_sell_cost, "20000", R.id.c_cost, "25000", R.id.ed_land_name, "王重复", R.id.ed_land_phone, "13800000003",
                R.id.ed_land_num, "CS2024031000013", R.id.ed_customer_name, "周八", R.id.ed_customer_phone, "13800000004",
                R.id.ed_customer_num, "QG2024031000013", R.id.ed_pact_num, "MM20240310", R.id.time2, "2024-03-10");
        // Leaving c_cost recomputes the totals; the 5000 rebate below is applied when its field
        // loses focus.
        blur(a, R.id.c_cost);
        click(a, R.id.yes3);
        set(a, R.id.ed_back_money, "5000");
        blur(a, R.id.ed_back_money);
        awaitRequest("AppN/Policy/pactNum");
        click(a, R.id.yes_cost);
        click(a, R.id.ll_cost);
        Intent pay = Host.nextIntent(a);
        SellSubmit withFees = (SellSubmit) pay.getSerializableExtra("sell");
        withFees.setData_fee(Collections.singletonList(new SellSubmit.OtherFee()));
        // The fee screen's result is posted back as money 2999.6 and cost 1000.
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("sell", withFees).putExtra("money", (Float) 2999.6f).putExtra("cost", (Float) 1000f));
        // The figures fit 20000 plus 25000 plus 2999.6, shown as 48000, less the 5000 rebate and
        // the 1000 cost, giving 42000.
        assertEquals("48000 42000", text(a, R.id.all_cost) + " " + text(a, R.id.ac_cost));
        click(a, R.id.no_cost);
        click(a, R.id.no3);
        click(a, R.id.type);
        pick(0);
        click(a, R.id.lyout);
        pick(0);
        click(a, R.id.layout_address);
        rows(popup(), R.id.list1).scrollToPosition(0);
        click(row(popup(), R.id.list1, 0), R.id.Newrecord_list_adapter_itme_name);
        click(popup(), R.id.showpop_tv_);
        // Picking the first row and confirming gives the first area. Opening again and confirming
        // without a pick gives the value expected on the next line.
        assertEquals("北京-北京市-东城区", text(a, R.id.areaname));
        click(a, R.id.layout_address);
        click(popup(), R.id.showpop_tv_);
        assertEquals("四川-成都市-锦江区", text(a, R.id.areaname));
        click(a, R.id.btn_next_sell1);
        assertEquals("3-1-1502", awaitRequest("AppN/Policy/isRepeat").params.get("doorplate"));
        // isRepeat is sent with the doorplate 3-1-1502 built from the three numbers, and the reply
        // with this owner name is treated as a repeat.
        awaitToast("重复报单，请核对相关信息...");
        set(a, R.id.ed_land_name, "王五");
        click(a, R.id.btn_next_sell1);
        SellSubmit sell = (SellSubmit) started(a).getSerializableExtra("sell");
        assertEquals("45000", sell.getTotal());
        assertEquals("45000", sell.getActual());
        assertEquals("", sell.getRebatemoney());
        assertEquals("门店自然客", sell.getSource());
        assertNull(sell.getRebatetype());
        // With the rebate and fees turned off, total and actual fall back to 20000 plus 25000
        // equals 45000, with no rebate type and no fee list.
        assertNull(sell.getData_fee());
    }

    @Test
    public void aNewHouseReportLooksUpTheProjectThenSplit() throws Exception {
        Activity a = form("NewActivity", R.id.landlord_floor, "3", R.id.tv_2, "3", R.id.tv_22, "2", R.id.tv_222, "2", R.id.tv_1, "110",
                R.id.deal_cost, "2300000", R.id.cj_tv_time, "2024-03-03 10:00:00", R.id.total_cost, "70000", R.id.name, "吴九",
                R.id.phone, "13800000013", R.id.num, "QG2024030300001");
        click(a, R.id.img_select);
        View projects = popup();
        ((EditText) projects.findViewById(R.id.new_edittext)).setText("麓湖");
        // Typing the project name searches new_plate at once.
        assertEquals("麓湖", awaitRequest("AppN/Policy/new_plate").params.get("name"));
        ListView found = projects.findViewById(R.id.new_listView);
        Host.await(() -> found.getCount() == 2);
        found.performItemClick(null, 0, 0);
        ListView doors = popup().findViewById(R.id.new_listView);
        Host.await(() -> doors.getCount() == 2);
        doors.performItemClick(null, 0, 0);
        // Picking a project and then a door fills kc_tv_time with 500, which is sent as
        // cont_money.
        Host.await(() -> "500".equals(text(a, R.id.kc_tv_time)));
        click(a, R.id.btn_next_new1);
        NewSubmit report = (NewSubmit) started(a).getSerializableExtra("new");
        assertEquals("麓湖生态城 5-2-301 500 1", report.getNewaddress() + " " + report.getDoorplate() + " "
                + report.getCont_money() + " " + report.getBd_type());
    }

    @Test
    public void anAgencyReportGoesOnToTheSplit() throws Exception {
        Activity a = form("CommissionActivity", R.id.ed_ag_address, "建设路55号", R.id.ed_ag_thing, "过户代办", R.id.ed_ag_land, "1000",
                R.id.ed_ag_cus, "1000", R.id.land_phone, "13800000005", R.id.land_num, "CS2024031000014",
                R.id.cus_phone, "13800000006", R.id.cus_num, "QG2024031000014");
        blur(a, R.id.ed_ag_cus);
        click(a, R.id.yes_sell);
        set(a, R.id.ed_loan_service, "500");
        set(a, R.id.loan_cost, "100");
        blur(a, R.id.loan_cost);
        click(a, R.id.yes_cost);
        click(a, R.id.ll_cost);
        Intent pay = Host.nextIntent(a);
        AgencySubmit withFees = (AgencySubmit) pay.getSerializableExtra("ag");
        withFees.setData_fee(Collections.singletonList(new AgencySubmit.OtherFee()));
        shadowOf(a).receiveResult(pay, Activity.RESULT_OK, new Intent().putExtra("money", 300f).putExtra("cost", 100f)
                .putExtra("agent", withFees));
        click(a, R.id.yes_com3);
        set(a, R.id.ed_back_money, "200");
        blur(a, R.id.ed_back_money);
        // 1000 plus 1000 plus the 500 service plus the 300 from the fee screen gives 2800; less
        // the 100 loan cost, the 100 fee cost and the 200 rebate gives 2400.
        assertEquals("2800.0 2400.0", text(a, R.id.ed_ag_total) + " " + text(a, R.id.ed_ag_actual));
        click(a, R.id.no_sell);
        click(a, R.id.no_cost);
        click(a, R.id.no_com3);
        // With all three extras switched off, both totals drop back to the 2000 base.
        assertEquals("2000.0 2000.0", text(a, R.id.ed_ag_total) + " " + text(a, R.id.ed_ag_actual));
        click(a, R.id.tv_type);
        pick(0);
        click(a, R.id.tv_loan_type);
        pick(0);
        set(a, R.id.back_reason, "无撤佣");
        click(a, R.id.btn_next_com);
        AgencySubmit agency = (AgencySubmit) started(a).getSerializableExtra("ag");
        assertEquals("2000.0", agency.getTotal());
        assertEquals("0", agency.getLoantype());
        // Turning the loan off sends empty loanfee and loancost, and the fee list is dropped.
        assertEquals("", agency.getLoanfee() + agency.getLoancost());
        assertNull(agency.getData_fee());
        set(a, R.id.ed_ag_cus, "1500");
        click(a, R.id.btn_next_com);
        agency = (AgencySubmit) started(a).getSerializableExtra("ag");
        // Raising the client's share to 1500 gives 1000 plus 1500, that is 2500 for both total and
        // actual.
        assertEquals("2500.0 2500.0", agency.getTotal() + " " + agency.getActual());

        click(a, R.id.us_name);
        View people = popup();
        search(people, "李");
        // Searching 李 lists three people.
        Host.await(() -> count(people, R.id.rv) == 3);
        search(people, "刘");
        row(people, R.id.rv, 0).performClick();
        assertEquals("李四", text(a, R.id.us_name));
        Host.settle();
    }

    /** EarnestActivity, which nothing in the app starts. */
    @Test
    public void anEarnestMoneyRecordBecomesAReport() throws Exception {
        Activity a = Host.start(screen("EarnestActivity"));
        click(a, R.id.rl_pay);
        Intent choose = Host.nextIntent(a);
        Activity pay = Host.start(choose);
        Host.await(() -> rows(pay, R.id.rv_pay).getAdapter().getItemCount() == 2);
        click(row(pay, R.id.rv_pay, 0), R.id.rl);
        ((Toolbar) pay.findViewById(R.id.s_toolbar)).getMenu().performIdentifierAction(R.id.menu_ok, 0);
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, shadowOf(pay).getResultIntent());
        assertEquals("￥5000", text(a, R.id.sp_earnest));
        set(row(a, R.id.rv_earnest, 0), R.id.scale, "");
        click(a, R.id.btn_submit_ea);
        awaitToast("分成比例相加必须是一百或者未填写");
        // The ratio check stops submission before any addIntention request is sent.
        assertTrue(server.requests().stream().noneMatch(r -> r.key.equals("AppN/Policy/addIntention")));
        set(row(a, R.id.rv_earnest, 0), R.id.scale, "100");
        SharedPreferencesHelper.getInstance().saveData("token", "stale-token");
        click(a, R.id.btn_submit_ea);
        awaitToast("登录已过期，请重新登录");
        assertNull(Host.nextIntent(a));
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        set(row(a, R.id.rv_earnest, 0), R.id.scale, "100");
        click(a, R.id.btn_submit_ea);
        String data = awaitRequest("AppN/Policy/addIntention").params.get("data");
        assertTrue(data, data.contains("\"rdid\":\"71\"") && data.contains("\"ratio\":\"100\""));
        // A saved earnest record moves on to the report form with tag 4.
        assertEquals(4, started(a).getIntExtra("tag", 0));

        Activity again = Host.start(choose);
        ((Toolbar) again.findViewById(R.id.s_toolbar)).getMenu().performIdentifierAction(R.id.menu_ok, 0);
        // Confirming with nothing chosen returns an empty rid, which clears the shown earnest
        // amount.
        assertEquals("", shadowOf(again).getResultIntent().getStringExtra("rid"));
        shadowOf(a).receiveResult(choose, Activity.RESULT_OK, shadowOf(again).getResultIntent());
        assertEquals("", text(a, R.id.sp_earnest));
    }
}
