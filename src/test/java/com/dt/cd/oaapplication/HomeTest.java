/*
 * Robolectric tests that sign in against the local OaServer, wait for the home screen, then check
 * its views and the intents its clicks start. Each test gets a fresh server connection in setUp.
 * Home signs in and waits until the banner has data, so it must run before tile or open are used
 * on that activity. Tile finds one grid cell by section and position. Open clicks a view and turns
 * the started intent into a string that the tests compare with literal expectations. The manager
 * flag records any non-demo sign-in so tearDown can restore the demo user's token.
 */
package com.dt.cd.oaapplication;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.ApplyMessageActivity;
import com.dt.cd.oaapplication.widget.ApplyScheduleActivity;
import com.dt.cd.oaapplication.widget.BigImgActivity;
import com.dt.cd.oaapplication.widget.MessageActivity;
import com.dt.cd.oaapplication.widget.ModifyActivity;
import com.dt.cd.oaapplication.widget.PersonRankActivity;
import com.dt.cd.oaapplication.widget.PortCheckActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Date;
import java.util.List;
import java.util.TreeSet;
import java.util.stream.Collectors;
import java.util.stream.IntStream;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.ProfileTest.awaitRequest;
import static com.dt.cd.oaapplication.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home page: banner, reminders and the grid of tiles from the login answer; the older menu's screens. */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {
    /**
     * Connection made in setUp; its requests() log is what awaitRequest and the stream searches
     * below inspect.
     */
    private OaServer server;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Set by home and only ever turned on, so a later demo sign-in in the same test (as in
     * everyTileOpensItsScreen) keeps it true for tearDown.
     */
    private boolean manager;
    /**
     * Pattern "yyyy-MM" yields a four-digit year, a dash and a two-digit month, matching the time
     * extra the ranking tiles are expected to carry.
     */
    private final String month = new SimpleDateFormat("yyyy-MM").format(new Date());

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
    }

    /** Signs the demo user back in after the manager's login, so that its token is the valid one again. */
    @After
    public void tearDown() throws Exception {
        Host.settle();
        Glide.tearDown();
        if (manager) {
            SessionTest.login("100001", "123456");
        }
    }

    private Activity home(String jobnum) throws Exception {
        // Compound OR keeps an earlier non-demo login recorded; job number 100003 sets it, 100001
        // leaves it unchanged.
        manager |= !jobnum.equals("100001");
        Activity main = Host.next(SessionTest.login(jobnum, "123456"));
        // The token must be "demo-token-" plus the job number, for example demo-token-100003,
        // which shows the session switched to this user.
        awaitRequest(server, "AppN/User/userCard", "token", "demo-token-" + jobnum);
        // The banner's pager is the first child of the main_banner container; waiting for its
        // adapter means the slides exist before a test clicks them.
        ViewPager banner = (ViewPager) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        Host.await(() -> banner.getAdapter() != null);
        return main;
    }

    private static View tile(Activity main, int row, int column) {
        // Sections are the children of main_rv; the first section holds its grid under
        // recyclerView1 and every later one under recyclerView2. Only laid-out children are
        // reachable, so row and column must be within what is on screen.
        View section = ((RecyclerView) main.findViewById(R.id.main_rv)).getChildAt(row);
        return ((RecyclerView) section.findViewById(row == 0 ? R.id.recyclerView1 : R.id.recyclerView2)).getChildAt(column);
    }

    /** The screen a tile opens: its class below the app package and its extras, strings quoted. */
    private String open(Activity main, View tile) {
        tile.performClick();
        Intent intent = Host.nextIntent(main);
        // Fails unless the intent resolves to an activity the package declares.
        assertNotNull(app.getPackageManager().resolveActivity(intent, 0));
        // Drops the first 23 characters, the length of "com.dt.cd.oaapplication", so a class shows
        // as ".widget.PersonalActivity" and classes under another package would be cut wrongly.
        StringBuilder sb = new StringBuilder(intent.getComponent().getClassName().substring(23));
        Bundle extras = intent.getExtras();
        // Sorting the keys makes the output stable, e.g. "form='下家' type='1' userid='1001'"; with
        // no extras only the class name is returned.
        for (String key : extras == null ? new TreeSet<String>() : new TreeSet<>(extras.keySet())) {
            Object value = extras.get(key);
            // Only String values are quoted, so tag='1' (a String) and type=1 (an int) are told
            // apart.
            sb.append(' ').append(key).append('=').append(value instanceof String ? "'" + value + "'" : value);
        }
        return sb.toString();
    }

    @Test
    public void homeShowsTheBannerAndTheSectionsOfTheLoginAnswerAndIsTheWayBack() throws Exception {
        Activity main = home("100001");
        Host.await(() -> ((RecyclerView) main.findViewById(R.id.main_rv)).getChildCount() == 9);
        String texts = Host.texts(main);
        assertTrue(texts, texts.contains("年终冲刺 | 个人中心 | 个人资料 | 银行卡补充"));
        assertTrue(texts, texts.contains("其他功能 | 规章制度"));
        // Second section, sixth tile; the same label appears in the everyTileOpensItsScreen table.
        assertEquals("考勤审核", text(tile(main, 1, 5), R.id.name));

        ViewGroup pager = (ViewGroup) ((ViewGroup) main.findViewById(R.id.main_banner)).getChildAt(0);
        assertEquals(".widget.NewLookActivity id='http://oa.example/oa/Public/apk/AppN/slides/year-end.html' tag='3'",
                open(main, pager.getChildAt(0)));
        // Each banner click also reports a dataAnalysis request whose opername ends with the slide
        // index, 0 here and 1 below.
        awaitRequest(server, "AppN/Login/dataAnalysis", "opername", "轮播广告0");

        // The second slide shows an image in a popup window instead of starting a screen; idling
        // the main looper lets the posted popup appear.
        pager.getChildAt(1).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shadowOf(app).getLatestPopupWindow().isShowing());
        assertNotNull(shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.img));
        awaitRequest(server, "AppN/Login/dataAnalysis", "opername", "轮播广告1");

        // A second MainActivity built from the same intent; setup drives it through create, start
        // and resume.
        ActivityController<MainActivity> again = Robolectric.buildActivity(MainActivity.class, main.getIntent()).setup();
        RadioGroup tabs = again.get().findViewById(R.id.main_tabs);
        tabs.getChildAt(1).performClick();
        // Delivering fra_id 2 through onNewIntent after switching to the second tab must leave the
        // first tab checked.
        again.newIntent(new Intent(app, MainActivity.class).putExtra("fra_id", 2));
        assertTrue(((RadioButton) tabs.getChildAt(0)).isChecked());

        // After recreation exactly one child of main_content may be visible, so restored pages do
        // not show on top of each other.
        again.recreate();
        ViewGroup content = again.get().findViewById(R.id.main_content);
        assertEquals(1, IntStream.range(0, content.getChildCount())
                .filter(i -> content.getChildAt(i).getVisibility() == View.VISIBLE).count());
    }

    @Test
    public void drawerShowsTheUserAndOpensMessagesAndPasswordAndClearsTheCache() throws Exception {
        Activity main = home("100001");
        main.findViewById(R.id.main_name).performClick();
        DrawerLayout drawer = main.findViewById(R.id.main_drawer);
        // Twenty 50 ms steps advance one second of looper time, and computeScroll moves the
        // drawer's slide each step so it ends fully open.
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            drawer.computeScroll();
        }
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        assertEquals("张三", text(main, R.id.main_drawer_name));
        Host.await(() -> server.requests().stream().anyMatch(r -> r.key.equals("Public/apk/AppN/starts/head.jpg")));
        RecyclerView rows = main.findViewById(R.id.main_drawer_list);
        // Label and count are separated by two spaces; the demo user has 2 messages.
        assertEquals("消息  2", text(rows.getChildAt(0), R.id.item_name));
        rows.getChildAt(0).performClick();
        assertTrue(Host.next(main) instanceof MessageActivity);
        rows.getChildAt(1).performClick();
        assertEquals(ModifyActivity.class.getName(), Host.nextIntent(main).getComponent().getClassName());

        File junk = new File(main.getCacheDir(), "junk");
        // A 4096-byte file in the cache directory gives the clear action something to delete.
        Files.write(junk.toPath(), new byte[4096]);
        // The click goes to the row's item_name view, not the row itself.
        rows.getChildAt(2).findViewById(R.id.item_name).performClick();
        awaitToast("清理完成");
        assertFalse(junk.exists());
        // After clearing, the row's size readout drops to 0.0K.
        assertEquals("清除缓存  0.0K", text(rows.getChildAt(2), R.id.item_name));
    }

    private static List<Dialog> shown() {
        // ShadowDialog lists every dialog shown so far, including dismissed ones, so only those
        // still showing are kept.
        return ShadowDialog.getShownDialogs().stream().filter(Dialog::isShowing).collect(Collectors.toList());
    }

    @Test
    public void remindersOpenTheIdCardPageAndThePersonnelFile() throws Exception {
        Activity main = home("100003");
        // User 100003 gets two reminder dialogs; the HR reminder comes first and the ID-card one
        // second.
        Host.await(() -> shown().size() == 2);
        List<Dialog> dialogs = shown();
        Dialog hr = dialogs.get(0), card = dialogs.get(1);
        assertEquals("您的入职资料尚未通过人事部审核，请完善个人资料", text(hr.getWindow().getDecorView(), R.id.common_dialog_title_tv));
        assertEquals("您的身份证将于2026-01-31到期，请及时更新", text(card.getWindow().getDecorView(), R.id.common_dialog_title_tv));
        assertEquals("取消", text(card.getWindow().getDecorView(), R.id.common_dialog_cancel_tv));

        // Card confirm opens CardActivity with is_qz '1'; on the HR dialog the cancel view reads
        // 确定 and opens the personal data screen.
        assertEquals(".widget.CardActivity is_qz='1'", open(main, card.findViewById(R.id.common_dialog_confirm_tv)));
        assertEquals("确定", text(hr.getWindow().getDecorView(), R.id.common_dialog_cancel_tv));
        assertEquals(".widget.PersonalActivity", open(main, hr.findViewById(R.id.common_dialog_cancel_tv)));
    }

    @Test
    public void everyTileOpensItsScreen() throws Exception {
        String[][] rows = {
                {"个人资料 .widget.PersonalActivity", "银行卡补充 .widget.data.CompletionActivity",
                        "入职须知 .widget.shebao.EntryNotesActivity", "成长树 .widget.TreeActivity",
                        "转伯乐申请 .widget.bole.ApplyAvtivity", "工资管理 .widget.SalaryManageActivity",
                        "未收账 .widget.FinanceActivity"},
                {"考勤打卡 .widget.SignActivity", "请假审核 .widget.AskCheckActivity tag='1'",
                        "请假审核1 .widget.AskCheckActivity tag='2'", "销假审核 .widget.ClearAskLeaveActivity",
                        "考勤审核 .widget.AttendManageActivity", "考勤审核1 .widget.AttendManageDaGudongActivity"},
                {"调店申请 .widget.EmployeeMoveActivity id='1001' tag='1'",
                        "离职申请 .widget.ApplyLeaveActivity id='1001' tag='1'", "调店审核 .widget.MoveCheckActivity type=1",
                        "离职审核 .widget.MoveCheckActivity type=2", "人事考核 .widget.HrFineActivity",
                        "行政考核 .widget.ExamineActivity"},
                {"个人业绩 .widget.PersonAchievementActivity", "店组业绩 .widget.NewShopAchActivity tag=1",
                        "店组业绩1 .widget.NewShopAchActivity tag=1", "门店业绩 .widget.NewShopAchActivity tag=2",
                        "门店业绩1 .widget.NewShopAchActivity tag=2", "员工业绩 .widget.AllRankActivity tag=6 time='" + month + "'",
                        "团队数据 .widget.team_data.Team_Data"},
                {"报单管理 .widget.CheckActivity", "结佣追踪 .widget.CommissionListActivity",
                        "电子合同 .widget.Contract_Activity", "合同审核 .widget.PactCheckActivity tag='1'",
                        "合同作废 .widget.PactCheckActivity tag='2'"},
                {"新盘报备 .widget.NewReportActivity id='0'", "报备查询 .widget.NewSearchActivity type=2",
                        "新盘管理 .widget.newhouse.NewHouseActivity", "代理查询 .widget.NewAgentSearchActivity tag='2'"},
                {"盖章申请 .widget.seal.SealActivity", "借用申请 .widget.BorrowApplyActivity",
                        "短号管理 .widget.duanhao.CornetPhoneActivity", "社保入账 .widget.shebao.SheBaoActivity",
                        "端口管理 .widget.PortActivity", "端口申请 .widget.ApplyPortActivity", "门店导航 .widget.NaviActivity"},
                {"员工管理 .widget.yuangong.StaffListActivity", "人员维护1 .widget.personnelmaintain.MaintainAvtivity",
                        "人员维护2 .widget.personnelmaintain.DetailActivity form='下家' type='1' userid='1001'",
                        "人员推荐 .widget.yuangong.own.RecommendOwnActivity userid='1001'", "员工位置 .widget.NearActivity",
                        "账号申请 .widget.NewEmployActivity"},
                {"规章制度 .widget.RulesActivity", "问题反馈 .widget.ReportProblemActivity",
                        "投诉 .widget.complaint.ComplaintActivity", "评分系统 .widget.NewLookActivity tag='7'",
                        "工作量 .widget.NewLookActivity tag='2'", "人员报备 .widget.NewLookActivity tag='4'",
                        "问卷调查 .widget.AskQueActivity"}};
        Activity main = home("100001");
        Host.await(() -> ((RecyclerView) main.findViewById(R.id.main_rv)).getChildCount() == rows.length);
        LocationManager gps = (LocationManager) app.getSystemService(Application.LOCATION_SERVICE);
        for (int r = 0; r < rows.length; r++) {
            // Every section must hold exactly as many tiles as its table row lists.
            assertEquals(rows[r].length, ((ViewGroup) tile(main, r, 0).getParent()).getChildCount());
            for (int c = 0; c < rows[r].length; c++) {
                String label = rows[r][c].substring(0, rows[r][c].indexOf(' '));
                assertEquals(label.replace("1", "").replace("2", ""), text(tile(main, r, c), R.id.name));
                // The clock-in tile is first clicked with GPS off, which must open location
                // settings and show a toast; GPS is then enabled and location permissions granted
                // so the following open reaches SignActivity.
                if (label.equals("考勤打卡")) {
                    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
                    tile(main, r, c).performClick();
                    // getNextStartedActivity removes the settings intent from the queue, so open
                    // below sees the tile's own intent.
                    assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(main).getNextStartedActivity().getAction());
                    assertEquals("系统检测到未开启高精度GPS定位服务", ShadowToast.getTextOfLatestToast());
                    shadowOf(gps).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
                    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
                }
                assertEquals(rows[r][c], label + " " + open(main, tile(main, r, c)));
            }
        }

        // The same sign-in intent with position 大股东 makes the fourth section's tiles at columns 2
        // and 4 open AllRankActivity with tag 5 and tag 4.
        Activity shareholder = Host.start(new Intent(main.getIntent()).putExtra("position", "大股东"));
        Host.await(() -> ((RecyclerView) shareholder.findViewById(R.id.main_rv)).getChildCount() == rows.length);
        assertEquals(".widget.AllRankActivity tag=5 time='" + month + "'", open(shareholder, tile(shareholder, 3, 2)));
        assertEquals(".widget.AllRankActivity tag=4 time='" + month + "'", open(shareholder, tile(shareholder, 3, 4)));

        // User 100003 sees three sections; the second one's first two tiles open ShopMoveActivity
        // with tag '1' and '2'.
        Activity manager = home("100003");
        Host.await(() -> ((RecyclerView) manager.findViewById(R.id.main_rv)).getChildCount() == 3);
        assertEquals(".widget.ShopMoveActivity tag='1'", open(manager, tile(manager, 1, 0)));
        assertEquals(".widget.ShopMoveActivity tag='2'", open(manager, tile(manager, 1, 1)));
    }

    @Test
    public void olderMenuScreensOpenByTheirIntent() throws Exception {
        // The token is stored directly instead of signing in, so these screens' requests carry the
        // demo user's token.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        Activity rank = Host.start(new Intent(app, PersonRankActivity.class));
        Host.await(() -> ((RecyclerView) rank.findViewById(R.id.rv_rank)).getAdapter().getItemCount() == 2);
        // The ranking call must be the first request in the server's log.
        assertEquals("AppN/Rank/pMRank", server.requests().get(0).key);

        Host.start(new Intent(app, BigImgActivity.class));
        // Started with no extras, the big image screen still fetches cover 1.jpg.
        Host.await(() -> server.requests().stream().anyMatch(r -> r.key.equals("Public/images/upcover/cover/1.jpg")));

        Activity message = Host.start(new Intent(app, ApplyMessageActivity.class));
        // Submitting the message form moves on to ApplyScheduleActivity.
        message.findViewById(R.id.btn_submit).performClick();
        assertTrue(Host.next(message) instanceof ApplyScheduleActivity);
        Activity port = Host.start(new Intent(app, PortCheckActivity.class));
        assertTrue(Host.texts(port).contains("端口审核"));
        // The port check screen must show its title and stay open.
        assertFalse(port.isFinishing());
    }
}
