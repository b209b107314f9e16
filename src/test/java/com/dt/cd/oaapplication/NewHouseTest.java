/*
 * Drives the new-house screens under Robolectric against the local OaServer: project reports,
 * their schedule and letter, seal requests, searches, weekly forecasts and agency projects. setUp
 * writes the session straight into shared preferences and grants storage and camera permissions.
 * tearDown settles in-flight calls and resets Glide, so no answer or image load crosses into the
 * next test. Tests act through helpers that lay out lists, open pickers, answer image-picker
 * results and wait on requests by key. Assertions on several parameters join them with "|" through
 * params().
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.*;
import com.dt.cd.oaapplication.widget.newhouse.*;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.yanzhenjie.recyclerview.SwipeMenuView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.function.Predicate;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Report a new-house project, follow my reports, search them, weekly forecasts, agency projects. */
@RunWith(RobolectricTestRunner.class)
public class NewHouseTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // The token and user id are stored directly instead of through a login request, so the
        // recorded requests begin with the screen's own calls.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        SharedPreferencesHelper.getInstance().saveData("userid", "1001");
        // Granted up front so the photo and upload screens pass their permission checks without a
        // system prompt.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
    }

    @After
    public void tearDown() throws Exception {
        // Waits until no call is running or queued and the looper is idle, so no late callback
        // acts on a later test.
        Host.settle();
        // Resets Glide's shared state between tests in this JVM.
        Glide.tearDown();
    }

    @Test
    public void aNewReportIsCheckedThenSubmittedWithItsPhoto() throws Exception {
        Activity report = open(NewReportActivity.class, "id", "0");
        View form = page(report, 0);
        // The form's nature options come from the server. Submitting before they arrive would test
        // a half-filled form.
        await("AppN/Newreport/get_nature");
        tap(form, R.id.login_in);
        assertEquals("至少有一个证书,否则无法提交！", toast());
        ((CheckBox) form.findViewById(R.id.btn1)).setChecked(true);
        tap(form, R.id.login_in);
        assertEquals("请完善信息后提交。", toast());

        tap(form, R.id.rl_location);
        RecyclerView provinces = rows(popup().findViewById(R.id.list1), -1);
        // scrollToPosition takes effect only at the next layout, which rows() then performs, so
        // the holder for position 22 exists.
        provinces.scrollToPosition(22);
        rows(provinces, -1).findViewHolderForAdapterPosition(22).itemView.findViewById(R.id.Newrecord_list_adapter_itme_name).performClick();
        // Lays the list out again after the pick so the adapter's changes are applied before the
        // popup is confirmed.
        rows(provinces, -1);
        idle();
        popup().findViewById(R.id.showpop_tv_).performClick();
        assertEquals("四川-成都市-锦江区", text(form, R.id.location));
        // Reopened and confirmed without a pick, the popup fills in its first entries.
        tap(form, R.id.rl_location);
        rows(popup().findViewById(R.id.list1), -1);
        popup().findViewById(R.id.showpop_tv_).performClick();
        assertEquals("北京-北京市-东城区", text(form, R.id.location));
        // The two arrays are parallel, 13 entries each: the value at index i is typed into the
        // view at index i. This also overwrites the location text just picked.
        int[] ids = {R.id.name, R.id.location, R.id.location_detail, R.id.company_type, R.id.company_name, R.id.company_person,
                R.id.company_time, R.id.a_name, R.id.a_phone, R.id.money, R.id.time, R.id.devename, R.id.risk};
        String[] values = {"天府花园", "四川省成都市锦江区", "东大街100号", "开发商", "成都天府置业有限公司", "赵六",
                "2015-06-01", "钱七", "13800000007", "3%", "2024-05-01", "天府置业", "无"};
        for (int i = 0; i < ids.length; i++) {
            type(form, ids[i], values[i]);
        }
        tap(form, R.id.rl_type);
        View picker = dialog().getWindow().getDecorView();
        ((ListView) find(picker, v -> v instanceof ListView)).performItemClick(null, 1, 1);
        find(picker, v -> v instanceof TextView && "确定".contentEquals(((TextView) v).getText())).performClick();
        tap(form, R.id.rl_shop);
        // The shop list view appears only once the dialog's data has loaded, so it is polled for
        // instead of read at once.
        Host.await(() -> dialog().findViewById(R.id.list) != null);
        ((ListView) dialog().findViewById(R.id.list)).performItemClick(null, 1, 1);
        assertEquals("李四(天府广场店A02)13800000002", text(form, R.id.name_shoper));

        // The first slot of the photo list starts the image picker, which pickPhoto answers with a
        // temp file.
        rows(form.findViewById(R.id.recyclerView2), -1).getChildAt(0).findViewById(R.id.imgupload_img1).performClick();
        pickPhoto(report);
        awaitToast("上传成功!");
        rows(form.findViewById(R.id.recyclerView2), -1).getChildAt(0).findViewById(R.id.imgupload_img1).performClick();
        idle();
        // Answers the second picker launch with RESULT_CODE_BACK and an empty image list. The
        // refused submit that follows shows the slot is then empty.
        shadowOf(report).receiveResult(shadowOf(report).getNextStartedActivity(), ImagePicker.RESULT_CODE_BACK, new Intent().putExtra(ImagePicker.EXTRA_IMAGE_ITEMS, new ArrayList<ImageItem>()));
        tap(form, R.id.login_in);
        assertEquals("请完善信息后提交。", toast());
        rows(form.findViewById(R.id.recyclerView2), -1).getChildAt(0).findViewById(R.id.imgupload_img1).performClick();
        pickPhoto(report);
        awaitToast("上传成功!");

        tap(form, R.id.login_in);
        OaServer.Req add = await("AppN/Newreport/newreportAdd");
        // Compares five parameters of the add request in one joined string, so a mismatch shows
        // all of them.
        assertEquals("公寓|1002|1|20240310/9c2e.jpg|0", params(add, "nature", "sid", "card", "img", "type"));
        awaitToast("申请成功");
        // The success screen gets the new report's id from the server's answer.
        assertEquals("504", next(report, SubmitSuccessActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aDuplicateIsReportedAndARefusedReportIsResubmitted() throws Exception {
        Activity report = open(NewReportActivity.class, "id", "0");
        EditText name = page(report, 0).findViewById(R.id.name);
        name.setText("锦城华府");
        // setText does not move focus, so the focus listener is called directly. Losing focus is
        // what sends the duplicate check.
        name.getOnFocusChangeListener().onFocusChange(name, false);
        await("AppN/Newreport/isRepeat");
        assertTrue(message().contains("该新盘已被李四和成都锦城地产有限公司报备过了"));

        Activity refused = open(NewReportSchActivity.class, "id", "503");
        // The resubmit button is shown only after the refused report's details arrive.
        Host.await(() -> refused.findViewById(R.id.btn).getVisibility() == View.VISIBLE);
        assertEquals("原因:甲方资料不全", text(refused, R.id.tv_reason));
        refused.findViewById(R.id.btn).performClick();
        Activity again = next(refused, NewReportActivity.class);
        View form = page(again, 0);
        // The form reopened from the refused report is prefilled from the server before it is
        // submitted unchanged.
        Host.await(() -> "天府花园".equals(text(form, R.id.name)));
        tap(form, R.id.login_in);
        OaServer.Req add = await("AppN/Newreport/newreportAdd");
        assertEquals("1,2,3|1|501|20240301/license.jpg|天府置业|无", params(add, "card", "type", "id", "img", "devename", "risk"));
    }

    @Test
    public void myReportsAreFilteredRenewedRevokedAndDeleted() throws Exception {
        Activity report = open(NewReportActivity.class, "id", "0");
        View records = page(report, 1);
        RecyclerView list = records.findViewById(R.id.SwipeRecyclerView);
        // Waits for all three records to be bound before any row is touched.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 3);
        assertEquals("楼盘地址:天府花园", text(rows(list, 0).getChildAt(0), R.id.order_address));

        rows(list, -1).getChildAt(0).findViewById(R.id.btn).performClick();
        assertEquals("501", await("AppN/Newreport/continueNew").params.get("id"));
        awaitToast("续约成功");

        // The record list has now been requested twice: the first load and the reload after
        // renewal.
        reloaded(2);
        // A long press on the row asks to revoke it in a confirm dialog.
        rows(list, -1).getChildAt(0).findViewById(R.id.ll).performLongClick();
        assertEquals("你确定要撤销此条申请吗?", message());
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("501", await("AppN/Newreport/revoke").params.get("id"));

        reloaded(3);
        ((ViewGroup) find(rows(list, -1).getChildAt(2), v -> v instanceof SwipeMenuView && ((ViewGroup) v).getChildCount() > 0)).getChildAt(0).performClick();
        assertEquals("503", await("AppN/Newreport/savedel").params.get("id"));
        // After the delete the adapter holds the two records left.
        assertEquals(2, list.getAdapter().getItemCount());

        ToggleButton nature = records.findViewById(R.id.ToggleButton2);
        nature.setPressed(true);
        nature.performClick();
        GridView grid = popup().findViewById(R.id.Newrecord_GridView);
        // Cleared so that reloaded(1) below counts only the filtered load.
        server.clearRequests();
        // getView builds the grid cell for position 1 outside any layout, and its click applies
        // that filter.
        grid.getAdapter().getView(1, null, grid).performClick();
        assertEquals("公寓", await("AppN/Newreport/record.ao").params.get("building_nature"));

        reloaded(1);
        // A plain click on a record opens its schedule screen.
        rows(list, -1).getChildAt(0).findViewById(R.id.ll).performClick();
        assertEquals("501", next(report, NewReportSchActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void theLetterIsDrawnWithTheChosenSigner() throws Exception {
        Activity sch = open(NewReportSchActivity.class, "id", "501");
        // The date text is filled only when the schedule has loaded, so its arrival marks the
        // screen as ready.
        Host.await(() -> "2024-03-01".equals(text(sch, R.id.time)));
        assertEquals("秘书审核通过", text(sch, R.id.tv5));
        sch.findViewById(R.id.tv_apply).performClick();
        // Applying for a seal before the audits pass is refused with a toast.
        assertEquals("请等待相关审核通过后申请！", toast());

        sch.findViewById(R.id.tv7).performClick();
        Activity book = next(sch, BookActivity.class);
        assertTrue(text(book, R.id.tv2).contains("张三丰，身份证：510101199001011234"));
        book.findViewById(R.id.add).performClick();
        ListView people = popup().findViewById(R.id.list);
        // The signer popup is polled until its three people are bound.
        Host.await(() -> people.getAdapter() != null && people.getAdapter().getCount() == 3);
        people.performItemClick(null, 0, 0);
        assertEquals("李四", text(book, R.id.name2));
        book.findViewById(R.id.add).performClick();
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 1, 1);
        // Both signers are removed before one is added again. The third name stays empty, and the
        // draw sends a single signer id.
        book.findViewById(R.id.bt_del2).performClick();
        book.findViewById(R.id.bt_del1).performClick();
        book.findViewById(R.id.add).performClick();
        ((ListView) popup().findViewById(R.id.list)).performItemClick(null, 0, 0);
        assertEquals("", text(book, R.id.name3));
        book.findViewById(R.id.draw).performClick();
        assertEquals("501|1002", params(await("AppN/Newreport/submitDraw"), "id", "people"));
        awaitToast("领取成功");
        // After the draw the book screen asks for the schedule screen again.
        assertEquals(NewReportSchActivity.class.getName(), Host.nextIntent(book).getComponent().getClassName());
    }

    @Test
    public void anApprovedReportShowsItsLetterTakesCertificatesAndOpensTheSealForm() throws Exception {
        Activity sch = open(NewReportSchActivity.class, "id", "502");
        // This text on tv7 appears only for a report whose letter was already drawn.
        Host.await(() -> "你已领取授权书(点击查看)".equals(text(sch, R.id.tv7)));
        sch.findViewById(R.id.tv7).performClick();
        Activity book = next(sch, BookActivity.class);
        // The opened letter lists the signers saved on the server.
        Host.await(() -> text(book, R.id.tv2).contains("李四") && text(book, R.id.tv2).contains("王五"));

        sch.findViewById(R.id.time4).performClick();
        Activity upload = next(sch, NewReportShcImageUpload.class);
        RecyclerView cards = upload.findViewById(R.id.recyclerView_card);
        Host.await(() -> cards.getAdapter() != null);
        rows(cards, -1).getChildAt(0).findViewById(R.id.relative_Layout).performClick();
        dialog().findViewById(R.id.tv_gallery).performClick();
        idle();
        pickPhoto(upload);
        // The upload is matched by scanning for its key with last(), without settling.
        Host.await(() -> last("AppN/Update/uploadNewImage") != null);
        upload.findViewById(R.id.upload_tv).performClick();
        // One picked photo is not enough; the required land certificate is still missing.
        assertEquals("请上传国有土地使用者证", toast());

        sch.findViewById(R.id.tv_apply).performClick();
        Activity seal = next(sch, SealActivity.class);
        View apply = page(seal, 0);
        tap(apply, R.id.submit);
        assertEquals("请完善信息后提交。", toast());
        tap(apply, R.id.rl_name);
        // Reading the started intent here also takes it off the queue, so next() below finds the
        // success screen instead.
        assertEquals(5, shadowOf(seal).getNextStartedActivity().getIntExtra("tag", 0));
        type(apply, R.id.ed_type, "成都天府置业有限公司");
        type(apply, R.id.num, "2");
        type(apply, R.id.company_name2, "成都锦城地产有限公司");
        type(apply, R.id.name, "天府花园");
        tap(apply, R.id.submit);
        assertEquals("成都天府置业有限公司", await("AppN/Seal/submitData").params.get("conpany"));
        awaitToast("申请成功");
        // The success screen is told its kind through the type extra, here 2.
        assertEquals("2", next(seal, SubmitSuccessActivity.class).getIntent().getStringExtra("type"));
    }

    @Test
    public void sealRecordsOpenTheirDetailAndAreRevoked() throws Exception {
        Activity seal = Host.start(new Intent(app(), SealActivity.class));
        View records = page(seal, 1);
        RecyclerView list = records.findViewById(R.id.rv);
        // The seal list is polled until both records are bound, then the empty-state view must be
        // gone.
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        assertEquals(View.GONE, records.findViewById(R.id.tv_nodata).getVisibility());
        assertEquals("申请时间:2024-03-08 10:20", text(rows(list, -1), R.id.time));
        rows(list, 0);
        assertEquals("601", next(seal, SealDetailActivity.class).getIntent().getStringExtra("id"));
        // A long press on the second record asks to revoke it; the request carries that record's
        // id.
        rows(list, -1).getChildAt(1).performLongClick();
        ((AlertDialog) dialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertEquals("602", await("AppN/Seal/del").params.get("id"));
        awaitToast("撤销成功");
    }

    @Test
    public void reportsAreSearchedAndOpened() throws Exception {
        Activity search = Host.start(new Intent(app(), NewSearchActivity.class).putExtra("type", 2));
        RecyclerView list = search.findViewById(R.id.rv);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        ((SearchView) search.findViewById(R.id.search)).setQuery("无此楼盘", false);
        Host.await(() -> search.findViewById(R.id.ll_no).getVisibility() == View.VISIBLE);
        // Offline, the next query fails and the screen shows a load-failure toast.
        Host.offline();
        ((SearchView) search.findViewById(R.id.search)).setQuery("天", false);
        awaitToast("加载失败");
        // Restores the redirect so the last query reaches the server again.
        Host.connect();
        ((SearchView) search.findViewById(R.id.search)).setQuery("天府", false);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        // last() returns the latest search request, whose gid must be the final query.
        assertEquals("天府", last("AppN/Newreport/getNewreportData").params.get("gid"));
        rows(list, 0);
        Activity detail = next(search, NewReportDetailActivity.class);
        Host.await(() -> "天府花园".equals(text(detail, R.id.h_name)));
        // Opened from this search, the detail hides its back control.
        assertEquals(View.GONE, detail.findViewById(R.id.back).getVisibility());
    }

    @Test
    public void projectRecordsAreFoundByTheGeneralSearch() throws Exception {
        Activity search = Host.start(new Intent(app(), SearchActivity.class).putExtra("tag", 7));
        View bar = search.findViewById(R.id.search_view);
        ((EditText) find(bar, v -> v instanceof EditText)).setText("天府");
        find(bar, v -> v instanceof TextView && "搜索".contentEquals(((TextView) v).getText())).performClick();
        assertEquals("天府", await("AppN/Newreport/getShaData").params.get("gid"));
        RecyclerView list = search.findViewById(R.id.rv);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        rows(list, -1).getChildAt(0).findViewById(R.id.ll).performClick();
        assertEquals("501", next(search, NewReportSchActivity.class).getIntent().getStringExtra("id"));
    }

    @Test
    public void aWeeklyForecastIsFilledWithItsChannels() throws Exception {
        Activity house = Host.start(new Intent(app(), NewHouseActivity.class));
        RecyclerView list = house.findViewById(R.id.buy_recycler);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        rows(list, 0);
        Activity history = next(house, NewHouseActivityHistory.class);
        RecyclerView weeks = history.findViewById(R.id.buy_recycler);
        Host.await(() -> weeks.getAdapter().getItemCount() == 2);
        // The history screen loads with the project id picked in the first list.
        assertEquals("801", last("AppN/Volume/getHistoryData").params.get("nagenid"));
        rows(weeks, 0);
        Activity week = next(history, NewHouseActivityHistoryDetali.class);
        week.findViewById(R.id.tijiao).performClick();
        assertEquals("请输入当前可售套数", toast());
        type(week, R.id.available_sale, "100");
        type(week, R.id.tm_addpush, "20");
        // The total sums the two typed counts: 100 + 20 = 120.
        assertEquals("120", text(week, R.id.tv_num));
        for (int id : new int[]{R.id.tm_deal, R.id.tm_commission, R.id.nm_addpush}) {
            type(week, id, "10");
        }
        ((CheckBox) week.findViewById(R.id.check1)).setChecked(true);
        week.findViewById(R.id.tijiao).performClick();
        assertEquals("请选择渠道公司", toast());

        RecyclerView channels = week.findViewById(R.id.recycler);
        // The row's layout opens the channel dialog that pickChannel answers.
        rows(channels, -1).getChildAt(0).findViewById(R.id.layout).performClick();
        idle();
        pickChannel();
        ((EditText) rows(channels, -1).getChildAt(0).findViewById(R.id.turnover)).setText("5");
        week.findViewById(R.id.tijiao).performClick();
        // The company parameter carries the picked channel and its typed turnover as a JSON array.
        assertEquals("801|100|1|[{\"channel_company\":\"链家\",\"turnover\":\"5\"}]",
                params(await("AppN/Volume/setVolumeData"), "nagenid", "available_sale", "company_state", "company"));
        // The screen finishes once the server accepts the forecast.
        Host.await(() -> week.isFinishing());
    }

    @Test
    public void untickingTheAgencyPenaltySubmitsWithoutChannels() throws Exception {
        Activity week = Host.start(openWeek());
        for (int id : new int[]{R.id.available_sale, R.id.tm_addpush, R.id.tm_deal, R.id.tm_commission, R.id.nm_addpush}) {
            type(week, id, "10");
        }
        CheckBox penalty = week.findViewById(R.id.check1);
        penalty.setChecked(true);
        // Unticked again, the form submits company_state 0 and an empty company list.
        penalty.setChecked(false);
        week.findViewById(R.id.tijiao).performClick();
        assertEquals("801|0|", params(await("AppN/Volume/setVolumeData"), "nagenid", "company_state", "company"));
        // NewHouseActivityHistory.isShuaxin is static and lives on in this JVM, so it is set back
        // to false for later tests.
        NewHouseActivityHistory.isShuaxin = false;
    }

    /** The channel list, left open while the screen is recreated, closes on a pick. */
    @Test
    public void channelsPickedAfterTheScreenIsRecreated() throws Exception {
        // The controller is kept so the same screen can be recreated while the channel dialog is
        // open.
        ActivityController<NewHouseActivityHistoryDetali> controller = Robolectric.buildActivity(NewHouseActivityHistoryDetali.class,
                openWeek()).setup();
        ((CheckBox) controller.get().findViewById(R.id.check1)).setChecked(true);
        RecyclerView channels = controller.get().findViewById(R.id.recycler);
        rows(channels, -1).getChildAt(0).findViewById(R.id.layout).performClick();
        idle();
        controller.recreate();
        idle();
        // dialog() still returns the dialog opened before recreation, and a pick must close it.
        assertFalse(pickChannel().isShowing());
    }

    @Test
    public void agencyProjectsAreSearchedByTheBox() throws Exception {
        Activity agents = open(NewAgentSearchActivity.class, "tag", "2");
        RecyclerView list = agents.findViewById(R.id.rv);
        Host.await(() -> list.getAdapter().getItemCount() == 2);
        // Both projects are bound before the search narrows the list.
        assertEquals("天府新城", text(rows(list, -1).getChildAt(0), R.id.name));
        ((SearchView) agents.findViewById(R.id.search)).setQuery("无此楼盘", false);
        Host.await(() -> agents.findViewById(R.id.tv_nodata).getVisibility() == View.VISIBLE);
        // The search sends the query as gid together with the screen's tag.
        assertEquals("无此楼盘|2", params(last("AppN/Agent/getNewAgentList"), "gid", "tag"));
        assertEquals(0, list.getAdapter().getItemCount());
    }

    private static Activity open(Class<?> screen, String key, String value) {
        // Puts one string extra on the screen's intent and runs the looper once after setup.
        Activity activity = Host.start(new Intent(app(), screen).putExtra(key, value));
        idle();
        return activity;
    }

    private static Activity next(Activity from, Class<?> screen) {
        // The looper runs before the next screen is read, so queued clicks have started it.
        idle();
        // Host.next throws if nothing was started.
        Activity next = Host.next(from);
        // Checks the exact screen class, not a subclass.
        assertEquals(screen, next.getClass());
        idle();
        return next;
    }

    /** The view of the pager's page at index. */
    static View page(Activity activity, int index) {
        // Relies on the fragment manager's list order matching the pager's pages. The page's view
        // is null until that fragment is created.
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().get(index).getView();
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The week 2024-10 of project 801, still open for entry (state -1). */
    private static Intent openWeek() {
        // State -1 and fill-in type "0" open the week for entry. Every test using it submits to
        // project 801.
        return new Intent(app(), NewHouseActivityHistoryDetali.class).putExtra("id", "801").putExtra("week", "2024-10")
                .putExtra("state", -1).putExtra("fillin_type", "0");
    }

    /** Picks the first company in the open channel list and confirms. */
    private static Dialog pickChannel() throws Exception {
        Dialog pick = dialog();
        RecyclerView companies = pick.findViewById(R.id.recycler);
        // Waits until the three companies are bound, then picks row 0 and presses the dialog's
        // confirm view.
        Host.await(() -> companies.getAdapter().getItemCount() == 3);
        rows(companies, 0);
        pick.findViewById(R.id.tv1).performClick();
        idle();
        return pick;
    }

    private static Dialog dialog() {
        // Robolectric keeps the last dialog created, even after it is dismissed.
        return ShadowDialog.getLatestDialog();
    }

    private static View popup() {
        // Throws if no popup window has been shown yet.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A fragment drops a click that comes within a second of the last one. */
    private static void tap(View root, int id) throws InterruptedException {
        // 1010 ms keeps the click just past the one-second guard.
        Thread.sleep(1010);
        root.findViewById(id).performClick();
        idle();
    }

    private static View v(Object root, int id) {
        // Lets the helpers take either a screen or a page view as the root.
        return root instanceof Activity ? ((Activity) root).findViewById(id) : ((View) root).findViewById(id);
    }

    private static void type(Object root, int id, String value) {
        ((EditText) v(root, id)).setText(value);
    }

    private static String text(Object root, int id) {
        return ((TextView) v(root, id)).getText().toString();
    }

    private static String message() throws Exception {
        // Waits until the latest dialog is an AlertDialog, then reads its message view.
        Host.await(() -> dialog() instanceof AlertDialog);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }

    /** Lays out the list and clicks its row at index, if index >= 0. */
    static RecyclerView rows(RecyclerView list, int index) {
        // The exact width and at-most height give rows their real width, so children and holders
        // exist afterwards.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 1920);
        if (index >= 0) {
            // Throws if the row at index is outside the laid-out area, since its holder is then
            // null.
            list.findViewHolderForAdapterPosition(index).itemView.performClick();
            idle();
        }
        return list;
    }

    /**
     * Depth-first search with children checked before the node itself. Returns null when nothing
     * matches.
     */
    private static View find(View view, Predicate<View> match) {
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), match);
            if (found != null) {
                return found;
            }
        }
        return match.test(view) ? view : null;
    }

    private static void pickPhoto(Activity screen) throws Exception {
        idle();
        Intent pick = shadowOf(screen).getNextStartedActivity();
        ImageItem photo = new ImageItem();
        // The photo is an empty temp file; only its path is handed to the screen.
        photo.path = File.createTempFile("licence", ".jpg").getPath();
        // Answers the picker launch with RESULT_CODE_ITEMS and a one-item list, the result the
        // upload code reads.
        shadowOf(screen).receiveResult(pick, ImagePicker.RESULT_CODE_ITEMS, new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(photo))));
        idle();
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static String params(OaServer.Req req, String... names) {
        StringBuilder sb = new StringBuilder();
        for (String name : names) {
            // Joins the named parameters with "|", and a missing one shows as "null". For example,
            // a=1 with no b gives "1|null".
            sb.append(sb.length() > 0 ? "|" : "").append(req.params.get(name));
        }
        return sb.toString();
    }

    private OaServer.Req last(String key) {
        OaServer.Req found = null;
        // Scans every request and keeps the last one with this key, so it returns the latest, or
        // null if none arrived.
        for (OaServer.Req req : server.requests()) {
            if (req.key.equals(key)) {
                found = req;
            }
        }
        return found;
    }

    private void reloaded(int n) throws Exception {
        // Waits until at least n record-list requests have been recorded since the last clear,
        // then settles.
        Host.awaitRequest("AppN/Newreport/record.ao", n);
    }

    private OaServer.Req await(String key) throws Exception {
        // Returns the latest request with this key, after it arrives and the screen settles.
        return Host.awaitRequest(key, 1);
    }
}
