/*
 * Drives the achievement, ranking and team-data screens under Robolectric against the OaServer
 * returned by Host.connect, then checks both what each screen sent and what it shows. setUp stores
 * a token and userid 1001 before each test, so every screen's requests carry them. Tests wait for
 * requests by path and count, read their parameters through sentTo, sent and values, and read
 * screen text through text and shown, which first lays out every RecyclerView. pick, find and
 * direct clicks drive dialogs and buttons, and Host.offline comes before the steps that must end
 * in a failure toast.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.AchDetailActivity;
import com.dt.cd.oaapplication.widget.AllRankActivity;
import com.dt.cd.oaapplication.widget.MonthAchActivity;
import com.dt.cd.oaapplication.widget.NewShopAchActivity;
import com.dt.cd.oaapplication.widget.NewShopAchMonthActivity;
import com.dt.cd.oaapplication.widget.PersonAchievementActivity;
import com.dt.cd.oaapplication.widget.PersonAllActivity;
import com.dt.cd.oaapplication.widget.RankActivity;
import com.dt.cd.oaapplication.widget.team_data.Team_Data;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.DianZu_Detail;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.baobei_detail;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.yeji;
import com.google.android.material.tabs.TabLayout;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My achievements, shop-group and shop achievements, rankings, team data, the older screens. */
@RunWith(RobolectricTestRunner.class)
public class AchievementTest {
    /**
     * MONTH is today as yyyy-MM, computed once when the class loads, and YEAR is its first four
     * characters; expected request times and screen texts are built from these rather than fixed.
     */
    private static final String MONTH = new SimpleDateFormat("yyyy-MM").format(new Date());
    private static final String YEAR = MONTH.substring(0, 4);
    /**
     * Path prefixes: a request key is a prefix plus a method name, e.g. A + "getAch" is
     * "AppN/Acheveiment/getAch".
     */
    private static final String A = "AppN/Acheveiment/";
    private static final String T = "AppN/Teamdata/";
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        // Saved before any screen starts so the screens can read them; the userid here is the 1001
        // that the getAchDetail assertions expect.
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        SharedPreferencesHelper.getInstance().saveData("userid", "1001");
    }

    /**
     * Builds the intent on the application context, so a screen can be started without an activity
     * at hand.
     */
    static Intent to(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** The requests that reached the path, in order. */
    static List<OaServer.Req> sentTo(OaServer server, String key) {
        // Keeps the server's order and returns an empty list when the path was never requested.
        List<OaServer.Req> list = new ArrayList<>();
        for (OaServer.Req r : server.requests()) {
            if (r.key.equals(key)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The named parameters of a request, joined by " | ". */
    static String sent(OaServer.Req r, String... names) {
        // The separator goes only between values, so names time and userid with values X and 1001
        // give "X | 1001"; a null value is appended as the text null.
        StringBuilder sb = new StringBuilder();
        for (String n : names) {
            sb.append(sb.length() > 0 ? " | " : "").append(r.params.get(n));
        }
        return sb.toString();
    }

    static String text(Activity a, int id) {
        // Casts to TextView, so the id must belong to a TextView or a subclass such as Button.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Picks the row of the open picker's first wheel and confirms. */
    static void pick(int row) {
        // Idling first lets the picker dialog appear; the first ListView found depth-first is
        // taken as the first wheel, the row is clicked with row as both position and id, and the
        // second idle runs whatever the confirm posts, such as a new request.
        shadowOf(Looper.getMainLooper()).idle();
        View root = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        find(root, ListView.class, null).performItemClick(null, row, row);
        find(root, Button.class, "确定").performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static <T extends View> T find(View v, Class<T> type, String text) {
        // Pre-order depth-first search that returns the first match or null; with a non-null text
        // the candidate is cast to TextView, so text only works with TextView types.
        if (type.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) {
            return type.cast(v);
        }
        // The loop condition checks for ViewGroup on each pass, so a leaf view falls through at
        // once to return null.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The values of a parameter sent to the path, sorted. */
    static String values(OaServer server, String key, String name) {
        List<String> values = new ArrayList<>();
        for (OaServer.Req r : sentTo(server, key)) {
            values.add(r.params.get(name));
        }
        // Sorting makes the result independent of the order in which the requests were sent, e.g.
        // types sent as 1 then 0 give "[0, 1]".
        Collections.sort(values);
        return values.toString();
    }

    /** Lays out every list of the screen (fragments included) and returns the screen's texts. */
    static String shown(Activity a) {
        // Lists are laid out first so all their rows are bound; idling then runs work posted by
        // that layout before the texts are read.
        layOut(a.getWindow().getDecorView());
        shadowOf(Looper.getMainLooper()).idle();
        return Host.texts(a);
    }

    private static void layOut(View v) {
        if (v instanceof RecyclerView) {
            // Width is exactly 1080, while a height spec of 0 is UNSPECIFIED, so the list measures
            // tall enough for every item and lays them all out; the paging tests wait for the next
            // page right after calling shown.
            v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), 0);
            v.layout(0, 0, 1080, v.getMeasuredHeight());
        } else if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                layOut(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /** Tile 个人业绩, then the month's deals by type. */
    @Test
    public void myAchievementsLeadToTheMonthDealsByType() throws Exception {
        Activity ach = Host.start(to(PersonAchievementActivity.class));
        // getAch is awaited so that the figures asserted next come from its answer.
        awaitRequest(A + "getAch", 1);
        assertEquals("当前店铺:春熙路店 | 12800 | 9600 | 356000 | 1 | 8", text(ach, R.id.shop) + " | " + text(ach, R.id.now) + " | "
                + text(ach, R.id.last_month) + " | " + text(ach, R.id.total) + " | " + text(ach, R.id.love) + " | " + text(ach, R.id.accident));
        ach.findViewById(R.id.ll_wages).performClick();
        Activity month = Host.next(ach);
        assertTrue(month instanceof MonthAchActivity);
        // The month screen asks for getAchDetail twice, once with type 0 and once with type 1,
        // both for this month and userid 1001.
        OaServer.Req r = awaitRequest(A + "getAchDetail", 2);
        assertEquals("[0, 1] | " + MONTH + " | 1001", values(server, r.key, "type") + " | " + sent(r, "time", "userid"));
        String texts = shown(month);
        assertTrue(texts, texts.contains("12800 | 已收:9600 | 相关报单共有2个"));
        assertTrue(texts, texts.contains("卖单 | 2025-06-03 | 春熙路店 | 锦江区春熙路8号 2-1-302 | 8000 | 已收:6000 | 60 | 回访情况:客户满意"));
    }

    /** From 个人业绩: the year's deals and my rankings (tag 1). */
    @Test
    public void myYearDealsAndMyRankings() throws Exception {
        Activity ach = Host.start(to(PersonAchievementActivity.class));
        awaitRequest(A + "getAch", 1);
        // ll_2 opens the year screen, which sends YEAR as time instead of MONTH and hides fact.
        ach.findViewById(R.id.ll_2).performClick();
        Activity year = Host.next(ach);
        assertTrue(year instanceof PersonAllActivity);
        assertEquals(YEAR + " | 1001", sent(awaitRequest(A + "getAchDetail", 1), "time", "userid"));
        assertEquals(View.GONE, year.findViewById(R.id.fact).getVisibility());
        ach.findViewById(R.id.ll_3).performClick();
        Activity rank = Host.next(ach);
        // The rank screen sends getPersonRank twice, with tag 0 and tag 1; the awaited request has
        // type 1 and this month.
        OaServer.Req r = awaitRequest(A + "getPersonRank", 2);
        assertEquals("[0, 1] | 1 | " + MONTH, values(server, r.key, "tag") + " | " + sent(r, "type", "time"));
        String texts = shown(rank);
        assertTrue(texts, texts.startsWith("业绩排行 | 店铺排名 | 个人总榜 | " + MONTH + " | 切换时间 | 12800 | 9600 | 2 |"));
        assertTrue(texts, texts.contains("李四(春熙路店一组) | 已收账：18000 | ￥21000"));
        rank.findViewById(R.id.month).performClick(); // the picker opens on this month, which it can reach
        shadowOf(Looper.getMainLooper()).idle();
        // Confirming without moving the wheel sends the tag 0 request again for the same month.
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals(MONTH, awaitRequest(q -> q.key.equals(A + "getPersonRank") && "0".equals(q.params.get("tag")), 2).params.get("time"));
        // From here requests fail, so the same confirm must end in the failure toast.
        Host.offline();
        Thread.sleep(1010); // a fragment drops a click within a second of its last one
        rank.findViewById(R.id.month).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "确定").performClick();
        awaitToast("获取数据失败！");
    }

    /** Tile 店组业绩 (店组业绩1 when not 大股东/董事): another shop, its month deals. */
    @Test
    public void shopGroupAchievementsForAChosenShop() throws Exception {
        // tag 1 opens the shop-group variant and tag 2 the shop variant, each using its own main
        // path.
        Activity ach = Host.start(to(NewShopAchActivity.class).putExtra("tag", 1));
        awaitRequest(A + "getShopAchMain", 1);
        assertEquals("店组业绩 | 春熙路店一组 | 56000", text(ach, R.id.tv_title) + " | " + text(ach, R.id.position) + " | " + text(ach, R.id.now));
        ach.findViewById(R.id.layout).performClick();
        // Row 1 of the shop list is another shop; its id 15 is sent, and the figures switch to
        // that shop.
        pick(1);
        assertEquals("15", awaitRequest(A + "getShopAchMain", 2).params.get("shopid"));
        assertEquals("天府广场店一组 | 31000 | 3 | 14", text(ach, R.id.position) + " | " + text(ach, R.id.now) + " | "
                + text(ach, R.id.base) + " | " + text(ach, R.id.accident));
        ach.findViewById(R.id.ll).performClick();
        Activity month = Host.next(ach);
        assertTrue(month instanceof NewShopAchMonthActivity);
        // The month screen sends the chosen shop's id 15 as userid, not the user's 1001.
        assertEquals("15 | " + MONTH, sent(awaitRequest(A + "getAchDetail", 2), "userid", "time"));
        assertTrue(shown(month).contains("31000 | 已收:25000"));
    }

    /** With no network the shop's figures are told as failed, and confirming the empty shop list changes nothing. */
    @Test
    public void shopAchievementsWithNoNetwork() throws Exception {
        // The first load fails, so pick(0) on the empty wheel must leave the title set at start.
        Host.offline();
        Activity ach = Host.start(to(NewShopAchActivity.class).putExtra("tag", 1));
        awaitToast("加载失败");
        ach.findViewById(R.id.layout).performClick();
        pick(0);
        assertEquals("店组业绩", text(ach, R.id.tv_title));
    }

    /** Tile 门店业绩 (门店业绩1 when not 大股东/董事): month and year deals. */
    @Test
    public void shopAchievementsAndTheShopsDeals() throws Exception {
        Activity ach = Host.start(to(NewShopAchActivity.class).putExtra("tag", 2));
        awaitRequest(A + "getAShopAchMain", 1);
        assertEquals("门店业绩 | 春熙路店 | 168000 | 2 | 当月门店排名", text(ach, R.id.tv_title) + " | " + text(ach, R.id.position)
                + " | " + text(ach, R.id.now) + " | " + text(ach, R.id.base) + " | " + text(ach, R.id.rank1));
        // ll_1 is hidden in the shop variant.
        assertEquals(View.GONE, ach.findViewById(R.id.ll_1).getVisibility());
        ach.findViewById(R.id.ll).performClick();
        Activity month = Host.next(ach);
        assertEquals(MONTH, awaitRequest(A + "getAShopAchDeatil", 1).params.get("time"));
        assertTrue(shown(month).contains("新盘 | 2025-06-05"));
        ach.findViewById(R.id.ll_2).performClick();
        assertTrue(Host.next(ach) instanceof PersonAllActivity);
        // The year screen's request is the third to this path and carries YEAR.
        assertEquals(YEAR, awaitRequest(A + "getAShopAchDeatil", 3).params.get("time"));
    }

    /** Tile 员工业绩: the ranking, its next page, a quarter the user picks. */
    @Test
    public void staffRankingPagesAndPicksAQuarter() throws Exception {
        Activity rank = Host.start(to(AllRankActivity.class).putExtra("tag", 6).putExtra("time", MONTH));
        // Opened with tag 6 and MONTH, the first ranking request sends tag 1 and type 1 for this
        // month.
        assertEquals("1 | 1 | " + MONTH, sent(awaitRequest(A + "stockPersonRank", 1), "tag", "type", "time"));
        // Page 2 is expected once the first page has been laid out.
        shown(rank);
        assertEquals("2", awaitRequest(A + "stockPersonRank", 2).params.get("p"));
        String texts = shown(rank);
        assertTrue(texts, texts.contains("12800 | 9600 | 15 | 业绩 | 已收 | 排名 | 1 | 李四(春熙路店)"));
        assertTrue(texts, texts.contains("赵六(建设路店) | 已收账：2000 | ￥3000 | 没有更多数据了"));
        Thread.sleep(1010); // a fragment drops a click within a second of its last one
        rank.findViewById(R.id.change).performClick();
        Thread.sleep(1010);
        // Row 0 of the quarter picker sends type 2 with jtime 1 and ytime YEAR, and the label
        // becomes the year followed by 第1季度.
        rank.findViewById(R.id.quarter).performClick();
        pick(0);
        assertEquals("2 | 1 | 1 | " + YEAR, sent(awaitRequest(A + "stockPersonRank", 3), "type", "time", "jtime", "ytime"));
        assertEquals(YEAR + "第1季度", text(rank, R.id.time));
        shown(rank); // the quarter pages on past the month's end
        // The quarter's next page keeps type 2 and asks for p 2.
        assertEquals("2 | 2", sent(awaitRequest(A + "stockPersonRank", 4), "type", "p"));
    }

    /** Tiles 门店业绩1 / 店组业绩1 for 大股东 or 董事. */
    @Test
    public void shareholdersSeeShopAndShopGroupRankings() throws Exception {
        // tag 4 lists shops through stockAShopRank, and tag 5 lists shop groups through
        // stockShopRank.
        Activity shops = Host.start(to(AllRankActivity.class).putExtra("tag", 4).putExtra("time", MONTH));
        awaitRequest(A + "stockAShopRank", 1);
        assertTrue(shown(shops).contains("天府广场店 | 已收账：190000 | ￥210000"));
        Activity groups = Host.start(to(AllRankActivity.class).putExtra("tag", 5).putExtra("time", MONTH));
        awaitRequest(A + "stockShopRank", 1);
        assertTrue(shown(groups).contains("春熙路店一组(张三) | 已收账：42000 | ￥56000"));
    }

    /** The older ranking and the pay details, by their intents. */
    @Test
    public void olderRankingsAndPayDetails() throws Exception {
        Activity people = Host.start(to(RankActivity.class));
        // RankActivity needs no extras, and AchDetailActivity starts its paging at p 1.
        awaitRequest("AppN/Rank/pMRank", 1);
        assertTrue(shown(people).contains("春熙路店-一组 | 锦江区 | 21000"));
        Activity pay = Host.start(to(AchDetailActivity.class));
        assertEquals("1", awaitRequest("AppN/Policy/salaryDetail", 1).params.get("p"));
        assertTrue(shown(pay).contains("春熙路店 | 2025-06-03 | 地址:锦江区春熙路8号 | 分成比例:60% | 8000 | 4800"));
    }

    /**
     * Opens Team_Data and waits for its first index_data request, so the dashboard figures are in
     * place before a test reads or clicks them.
     */
    private Activity dashboard() throws Exception {
        Activity team = Host.start(to(Team_Data.class));
        awaitRequest(T + "index_data", 1);
        return team;
    }

    /** Tile 团队数据, then 团队业绩 and one shop group's deals. */
    @Test
    public void dashboardShowsTheFiguresAndDrillsIntoAShopGroup() throws Exception {
        Activity team = dashboard();
        assertEquals("168000 | 4200000 | 48 | 12 | 8", text(team, R.id.tv_2) + " | " + text(team, R.id.tv_3) + " | "
                + text(team, R.id.tv_8) + " | " + text(team, R.id.tv_12) + " | " + text(team, R.id.tv_17));
        assertTrue(shown(team).contains("天府新城 | 86000 | 锦江华府 | 52000"));
        // tv_16 swaps the three figures under it for a different set.
        team.findViewById(R.id.tv_16).performClick();
        assertEquals("120 | 80 | 12", text(team, R.id.tv_17) + " | " + text(team, R.id.tv_18) + " | " + text(team, R.id.tv_19));

        team.findViewById(R.id.tv_1).performClick();
        Activity groups = Host.next(team);
        // The range header's exact text, spaces included, as shown emits it just before the first
        // row.
        String range = "  " + MONTH + " —— " + MONTH + "   | ";
        // The default range is this month to this month, and the first page holds 10 rows.
        assertEquals(MONTH + " | " + MONTH + " | 1 | 10", sent(awaitRequest(T + "ach_data", 1), "time_1", "time_2", "page", "limit"));
        assertTrue(shown(groups).contains("团队业绩 | " + range + "春熙路店一组 | 5 | 56000 | 天府广场店一组 | 3 | 31000"));
        // Row index 1 is the second shop group; its deals screen asks achDetails for shop id 22.
        find(groups.findViewById(R.id.RecyclerView1), RecyclerView.class, null).getChildAt(1).performClick();
        Activity deals = Host.next(groups);
        assertTrue(deals instanceof yeji);
        assertEquals("22", awaitRequest(T + "achDetails", 1).params.get("shopid"));
        assertTrue(shown(deals).contains(range + "1 |   青羊区人民中路20号3-1-201"));
    }

    /** A start month whose end month is cancelled leaves the shown range in force. */
    @Test
    public void aCancelledEndMonthKeepsTheRange() throws Exception {
        Activity team = dashboard();
        team.findViewById(R.id.tv_1).performClick();
        Activity groups = Host.next(team);
        awaitRequest(T + "ach_data", 1);
        shown(groups);
        // The calendar picker asks for a start month, confirmed with row 0, and then an end month,
        // which is cancelled.
        groups.findViewById(R.id.tv_rili).performClick();
        pick(0);
        find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), Button.class, "取消").performClick();
        // The listener is read from the private field mListener and called directly.
        Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener"); // a pull on the list
        pull.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) pull.get(find(groups.findViewById(R.id.RecyclerView1), SwipeRefreshLayout.class, null))).onRefresh();
        // Three seconds of looper time let the work posted by the refresh run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // The page 1 reload must still send the month range that was shown before the cancel.
        assertEquals(MONTH + " | " + MONTH, sent(awaitRequest(r -> r.key.equals(T + "ach_data") && "1".equals(r.params.get("page")), 2),
                "time_1", "time_2"));
    }

    /** 团队人员, and the client reports by project, sorted as the user picks. */
    @Test
    public void staffAndClientReportsBySortOrder() throws Exception {
        Activity team = dashboard();
        team.findViewById(R.id.tv_4).performClick();
        Activity staff = Host.next(team);
        awaitRequest(T + "userDetails", 1);
        assertTrue(shown(staff).contains("1 | 春熙路店一组 | 8 | 1 | 1 | 0"));

        ((View) team.findViewById(R.id.tv_15).getParent()).findViewById(R.id.img_1).performClick();
        Activity reports = Host.next(team);
        assertTrue(reports instanceof baobei_detail);
        // The reports default to today for both ends of the range and to type 店组.
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        assertEquals("店组 | " + today + " | " + today, sent(awaitRequest(T + "storeyDetails", 1), "type", "time_1", "time_2"));
        // layout2 switches to 项目; row 1 of the sort picker then sets tb_order to 有效量 and the
        // label, which keeps two trailing spaces.
        reports.findViewById(R.id.layout2).performClick();
        assertEquals("项目", awaitRequest(T + "storeyDetails", 2).params.get("type"));
        assertTrue(shown(reports).contains("天府新城 | 5 | 3 | 1"));
        reports.findViewById(R.id.tv_paixu).performClick();
        pick(1);
        assertEquals("有效量", awaitRequest(T + "storeyDetails", 3).params.get("tb_order"));
        assertEquals("排序:有效量  ", text(reports, R.id.tv_paixu));
    }

    /** Switching back and forth before the answers come shows only the last tab's rows. */
    @Test
    public void clientReportsShowOnlyTheLastTab() throws Exception {
        Activity team = dashboard();
        ((View) team.findViewById(R.id.tv_15).getParent()).findViewById(R.id.img_1).performClick();
        Activity reports = Host.next(team);
        awaitRequest(T + "storeyDetails", 1);
        // Two quick switches make three requests in all, and only the 项目 rows of the last tab may
        // show.
        reports.findViewById(R.id.layout1).performClick();
        reports.findViewById(R.id.layout2).performClick();
        awaitRequest(T + "storeyDetails", 3);
        String texts = shown(reports);
        assertTrue(texts, texts.contains("天府新城 | 5 | 3 | 1") && !texts.contains("春熙路店一组"));
        reports.findViewById(R.id.layout1).performClick(); // the 项目 list's load-more is due in 2.5 s
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals("店组", awaitRequest(T + "storeyDetails", 4).params.get("type"));
        // All four requests asked for page 1, so the pending load-more of the 项目 list sent no page
        // 2 after the switch.
        assertEquals("[1, 1, 1, 1]", values(server, T + "storeyDetails", "page"));
        texts = shown(reports);
        assertTrue(texts, texts.contains("春熙路店一组 | 6 | 4 | 1"));
    }

    /** The shop groups in one state, then a state with none. */
    @Test
    public void shopGroupsByStateAndAnEmptyState() throws Exception {
        Activity team = dashboard();
        // layout_ting opens the shop groups in state 停账; tab 4 asks for 关闭, which returns no rows
        // and shows contract_img.
        team.findViewById(R.id.layout_ting).performClick();
        Activity shops = Host.next(team);
        assertTrue(shops instanceof DianZu_Detail);
        assertEquals("停账", awaitRequest(T + "shopDetails", 1).params.get("type"));
        String texts = shown(shops);
        assertTrue(texts, texts.contains("营业中 | 双楠店一组 | 吴九 | 2022-08-15 | 玉林店一组 | 郑十 | 2021-05-20 | 正在加载"));
        ((TabLayout) shops.findViewById(R.id.tab_check)).getTabAt(4).select();
        assertEquals("关闭", awaitRequest(T + "shopDetails", 2).params.get("type"));
        assertEquals(View.VISIBLE, shops.findViewById(R.id.contract_img).getVisibility());
        // Going offline before tab 5 is selected makes its load end in the failure toast.
        Host.offline();
        ((TabLayout) shops.findViewById(R.id.tab_check)).getTabAt(5).select();
        awaitToast("加载失败");
    }
}
