/*
 * Exercises the staff and binding screens against a local OaServer: agents bound to the user,
 * one's own binding history, shop staff, re-entry and bole requests, and recommended staff. setUp
 * stores a token, the userid 1001 and a cleared toast before each test, and tearDown settles
 * pending work and tears down Glide. Helpers reach into screens. open starts an activity with
 * String extras, page waits for a fragment's view, row waits for and lays out a list row, and text
 * reads a TextView. sent waits for a request under "AppN/" and joins the chosen parameters with
 * blanks, so a test can compare several parameters in one assertion. Tests mostly click, confirm
 * dialogs with confirm, and assert what sent returns or what the screens show.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.personnelmaintain.CurrentPersonnelFragment;
import com.dt.cd.oaapplication.widget.personnelmaintain.DetailActivity;
import com.dt.cd.oaapplication.widget.personnelmaintain.HistryPersonnelFragment;
import com.dt.cd.oaapplication.widget.personnelmaintain.MaintainAvtivity;
import com.dt.cd.oaapplication.widget.yuangong.CurrentFragment;
import com.dt.cd.oaapplication.widget.yuangong.MaintainPersonnelActivity;
import com.dt.cd.oaapplication.widget.yuangong.RecommendBinding;
import com.dt.cd.oaapplication.widget.yuangong.RecommendPersonnelActivity;
import com.dt.cd.oaapplication.widget.yuangong.RecommendUnbound;
import com.dt.cd.oaapplication.widget.yuangong.RecommmendDetailActivity;
import com.dt.cd.oaapplication.widget.yuangong.StaffListActivity;
import com.dt.cd.oaapplication.widget.yuangong.StaffListAddActivity;
import com.dt.cd.oaapplication.widget.yuangong.StaffListDeatilActivity;
import com.dt.cd.oaapplication.widget.yuangong.own.BindingFragment;
import com.dt.cd.oaapplication.widget.yuangong.own.RecommendOwnActivity;
import com.dt.cd.oaapplication.widget.yuangong.own.UpbindingFragment;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import io.reactivex.plugins.RxJavaPlugins;
import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Agents bound to me, my own binding, shop staff, staff I recommended, staff detail. */
@RunWith(RobolectricTestRunner.class)
public class StaffTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");
        // The userid matches the one the login test stores, and several assertions below expect it
        // in requests as "1001".
        SharedPreferencesHelper.getInstance().saveData("userid", "1001");
        ToastUtil.mToast = null;
    }

    @After
    public void tearDown() throws Exception {
        // Settles pending work first, then tears down Glide's process-wide instance so image
        // loading does not carry into the next test.
        Host.settle();
        Glide.tearDown();
    }

    private static Activity open(Class<? extends Activity> cls, String... extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls);
        // Extras come in name/value pairs, all Strings; an odd count throws at extras[i + 1].
        for (int i = 0; i < extras.length; i += 2) {
            intent.putExtra(extras[i], extras[i + 1]);
        }
        return Host.start(intent);
    }

    /** The view of the activity's fragment of this class, once it has one. */
    private static View page(Activity activity, Class<? extends Fragment> cls) throws Exception {
        // Fragments may be added after the activity starts, so this waits until one of the class
        // also has a created view.
        Host.await(() -> ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .anyMatch(f -> cls.isInstance(f) && f.getView() != null));
        return ((FragmentActivity) activity).getSupportFragmentManager().getFragments().stream()
                .filter(cls::isInstance).findFirst().get().getView();
    }

    private static View root(Object in) {
        // Activities are searched from their decor view; anything else must already be a View, or
        // the cast throws.
        return in instanceof Activity ? ((Activity) in).getWindow().getDecorView() : (View) in;
    }

    /** Row {@code position} of a list, laid out once the list holds it. */
    private static View row(Object in, int listId, int position) throws Exception {
        RecyclerView list = root(in).findViewById(listId);
        // Waits until the adapter holds more than position items, e.g. at least 12 for position
        // 11.
        Host.await(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > position);
        list.measure(0, 0);
        // Gives the list a fixed 1080 by 1920 box, so that it lays out rows and binds view holders
        // for the positions that fit.
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Object in, int id) {
        return ((TextView) root(in).findViewById(id)).getText().toString();
    }

    /** The values of these parameters in the latest request to AppN/path, joined by blanks. */
    /** Pulls up to load more, searches before that answer comes, then pulls down; returns the search text and page the refresh sent. */
    private String searchDuringLoadMore(Object list, String text, String path, String searchParam) throws Exception {
        // Both lists and activities carry the refreshLayout and search ids, so one helper serves
        // all of them.
        View refresh = root(list).findViewById(R.id.refreshLayout);
        // Dragging from 800 up to 200 pulls up to load more; the search text is then set before
        // that answer is handled.
        Host.drag(refresh, 800, 200);
        ((EditText) root(list).findViewById(R.id.search)).setText(text);
        Host.settle();
        // Clearing means the request read next can only come from the pull-down refresh.
        server.clearRequests();
        Host.drag(refresh, 200, 800);
        // For example "张三 1" means the refresh sent the typed search and restarted at page 1.
        return sent(path, searchParam, "page");
    }

    private String sent(String path, String... names) throws Exception {
        // The count restarts after server.clearRequests, so callers clear first when an earlier
        // request to the same path would end the wait too soon. With no names, the method returns
        // an empty string and only waits.
        OaServer.Req last = Host.awaitRequest("AppN/" + path, 1);
        return Arrays.stream(names).map(last.params::get).collect(Collectors.joining(" "));
    }

    private long count(String key) {
        // Counts requests to the path since the last clearRequests, for comparing before and after
        // an action.
        return server.requests().stream().filter(r -> r.key.equals("AppN/" + key)).count();
    }

    /** Presses 确定 in the latest confirmation dialog. */
    private static void confirm() {
        // The dialog's confirm view is looked up by id in the latest dialog, so a dialog must
        // already be showing.
        ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_confirm_tv).performClick();
    }

    @Test
    public void maintainAgentsBoundToMe() throws Exception {
        Activity maintain = open(MaintainAvtivity.class);
        View current = page(maintain, CurrentPersonnelFragment.class);
        // Called with no names only to wait until the history list has been requested.
        sent("Maintainbind/getAgentInvalidList");
        assertEquals("赵六[100006]", text(row(current, R.id.buy_recycler, 0), R.id.username));
        // Both tab counters on the activity read 2 once the two lists have loaded.
        Host.await(() -> "2".equals(text(maintain, R.id.tv1_num)) && "2".equals(text(maintain, R.id.tv2_num)));

        View first = row(current, R.id.buy_recycler, 0);
        assertEquals("于2026-03-02绑定", text(first, R.id.createtime_text));
        first.findViewById(R.id.tv_unbound_bind).performClick();
        confirm();
        // Unbinding the first agent sends type 0 with that agent's userid 1006.
        assertEquals("0 1006", sent("Maintainbind/setUnboundApply", "type", "userid"));
        awaitToast("已申请解绑，月底生效");
        // On success the row's button flips to "取消解绑".
        Host.await(() -> "取消解绑".equals(text(row(current, R.id.buy_recycler, 0), R.id.tv_unbound_bind)));

        // The second row's binding is already pending release, so the same button revokes the
        // request instead.
        row(current, R.id.buy_recycler, 1).findViewById(R.id.tv_unbound_bind).performClick();
        confirm();
        assertEquals("1007", sent("Maintainbind/setUnboundRevoke", "userid"));
        Host.await(() -> "解绑".equals(text(row(current, R.id.buy_recycler, 1), R.id.tv_unbound_bind)));

        maintain.findViewById(R.id.tv_rizhi).performClick();
        Activity logs = Host.next(maintain);
        assertEquals("0", sent("Maintainbind/getBindEvent", "type"));
        assertEquals("申请解绑维护人张三[100001]", text(row(logs, R.id.buy_recycler, 1), R.id.event_content));
        // Each of the three lists, the log, current agents and history, must keep the search and
        // restart at page 1 when refreshed during a load-more.
        assertEquals("张三 1", searchDuringLoadMore(logs, "张三", "Maintainbind/getBindEvent", "keyword"));
        assertEquals("赵 1", searchDuringLoadMore(current, "赵", "Maintainbind/getAgentNowList", "keyword"));
        assertEquals("孙 1", searchDuringLoadMore(page(maintain, HistryPersonnelFragment.class), "孙", "Maintainbind/getAgentInvalidList", "keyword"));

        row(current, R.id.buy_recycler, 0).findViewById(R.id.layout).performClick();
        Activity detail = Host.next(maintain);
        assertTrue(detail instanceof DetailActivity);
        assertEquals("1006", sent("Maintainbind/getUpBindInfo", "userid"));
        Host.await(() -> "张三[100001]".equals(text(detail, R.id.username)));
    }

    @Test
    public void bindAnAgentWithTheCodeTheStandInSends() throws Exception {
        Activity maintain = open(MaintainAvtivity.class);
        page(maintain, CurrentPersonnelFragment.class).findViewById(R.id.tijiao).performClick();
        Activity bind = Host.next(maintain);
        // Submitting before an agent is chosen only shows a toast.
        bind.findViewById(R.id.tijiao).performClick();
        assertEquals("请选择经纪人", ShadowToast.getTextOfLatestToast());

        bind.findViewById(R.id.tv_select).performClick();
        Activity search = Host.next(bind);
        ((EditText) search.findViewById(R.id.edit)).setText("100099");
        search.findViewById(R.id.layout_gonghao).performClick();
        // A job number the server doesn't know leaves the search screen open with a toast.
        awaitToast("查无此人");
        ((EditText) search.findViewById(R.id.edit)).setText("100005");
        search.findViewById(R.id.layout_gonghao).performClick();
        // The search was by job number, as its type parameter shows.
        assertEquals("jobnum", sent("Maintainbind/getSearchPerson", "type"));
        Host.await(search::isFinishing);
        assertEquals("陈五[100005]", text(bind, R.id.name));

        bind.findViewById(R.id.tijiao).performClick();
        assertEquals("请获取验证码", ShadowToast.getTextOfLatestToast());
        bind.findViewById(R.id.tv_massge).performClick();
        assertEquals("1005", sent("Maintainbind/sendVerificationCode", "userid"));
        ((EditText) bind.findViewById(R.id.editText)).setText("0000");
        bind.findViewById(R.id.tijiao).performClick();
        sent("Maintainbind/setBindPerson");
        Host.await(() -> ShadowDialog.getLatestDialog() != null
                && "验证码错误".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.common_dialog_message_tv)).getText().toString()));
        assertFalse(bind.isFinishing());

        // Counted before the correct submission, so the later wait proves that the agent list was
        // reloaded after the screen closed.
        long lists = count("Maintainbind/getAgentNowList");
        ((EditText) bind.findViewById(R.id.editText)).setText("1234");
        bind.findViewById(R.id.tijiao).performClick();
        Host.await(bind::isFinishing);
        assertEquals("1234 1005", sent("Maintainbind/setBindPerson", "code", "userid"));
        Host.await(() -> count("Maintainbind/getAgentNowList") > lists);
    }

    @Test
    public void myOwnBindingAndMonthlyDeclarations() throws Exception {
        // Opens the detail for the user's own binding: type "1", userid 1001, form "下家".
        Activity detail = open(DetailActivity.class, "userid", "1001", "type", "1", "form", "下家");
        assertEquals("1 1001", sent("Maintainbind/getBindHistory", "type", "userid"));
        Host.await(() -> "王经理[100010]".equals(text(detail, R.id.username)));
        assertEquals("人员维护", text(detail, R.id.title));
        assertEquals("于2026-01-05绑定", text(detail, R.id.createtime_text));
        assertEquals("1001", sent("Declarationform/getDeclarationFormInfo", "userid"));
        // The count tabs fill in after the declaration answer arrives; type2 switches to the
        // second list.
        Host.await(() -> "新盘(2)".equals(text(detail, R.id.type1)));
        assertEquals("地址：锦城华府 房号：2-1-1201", text(row(detail, R.id.recyclerview, 0), R.id.doorplate));
        detail.findViewById(R.id.type2).performClick();
        assertEquals("地址：春熙路12号 房号：3-1502", text(row(detail, R.id.recyclerview, 0), R.id.doorplate));

        View march = row(detail, R.id.recycler, 2);
        server.clearRequests();
        // Position 2 is the third month row, and clicking it sends month 3.
        march.performClick();
        assertEquals("3", sent("Declarationform/getDeclarationFormInfo", "month"));
        assertEquals("已绑定", text(detail, R.id.state_text));
        detail.findViewById(R.id.lower).performClick();
        // Pressing lower only shows a toast, with no further data.
        assertEquals("没有更多了", ShadowToast.getTextOfLatestToast());

        // The answer shows 取消解绑; the reload it starts then shows the stand-in's unchanged binding.
        StringBuilder shown = new StringBuilder();
        ((TextView) detail.findViewById(R.id.tv_unbound_bind)).addTextChangedListener(new TextWatcher() {
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                shown.append(s).append(' ');
            }

            public void afterTextChanged(Editable s) {
            }
        });
        detail.findViewById(R.id.tv_unbound_bind).performClick();
        confirm();
        // Applying from the own detail sends type 1 and the maintainer's userid 1010, not the
        // user's own.
        assertEquals("1 1010", sent("Maintainbind/setUnboundApply", "type", "userid"));
        assertTrue(shown.toString(), shown.toString().startsWith("取消解绑 "));

        detail.findViewById(R.id.tv_rizhi).performClick();
        Host.next(detail);
        // The log is opened for the maintainer 1010 as well.
        assertEquals("1010", sent("Maintainbind/getBindEvent", "userid"));
    }

    @Test
    public void anotherYearOfMyBindingIsStillMine() throws Exception {
        Activity detail = open(DetailActivity.class, "userid", "1001", "type", "1", "form", "下家");
        Host.await(() -> "王经理[100010]".equals(text(detail, R.id.username)));
        detail.findViewById(R.id.upper).performClick();
        // tv_year is read after the click, so the request must carry the year now shown.
        assertEquals(text(detail, R.id.tv_year) + " 1001", sent("Maintainbind/getBindHistory", "year", "userid"));
    }

    @Test
    public void shopStaffTheirAgentsAndRecommendations() throws Exception {
        Activity staff = open(StaffListActivity.class);
        View first = row(staff, R.id.buy_recycler, 0);
        // The header shows the in-work and resigned counts of the shop.
        assertEquals("在职人数：2    离职人数：1", text(staff, R.id.tv_title));
        assertEquals("张三[100001] 维护人员(2) 推荐人员(1)",
                text(first, R.id.name) + " " + text(first, R.id.workstate) + " " + text(first, R.id.bole));
        assertEquals("暂缓在职", text(row(staff, R.id.buy_recycler, 1), R.id.type));

        first.findViewById(R.id.workstate).performClick();
        Activity agents = Host.next(staff);
        assertEquals("张三[100001]在职", text(agents, R.id.title));
        // The agents of the chosen staff member are requested with their id as userid_parent,
        // current with type 1.
        assertEquals("1 1001", sent("Maintainbind/getAgentNowList", "type", "userid_parent"));
        assertEquals("1001", sent("Maintainbind/getAgentInvalidList", "userid_parent"));

        first.findViewById(R.id.bole).performClick();
        Activity recommended = Host.next(staff);
        assertTrue(recommended instanceof RecommendPersonnelActivity);
        View unbound = page(recommended, RecommendUnbound.class);
        assertEquals("冯四", text(row(unbound, R.id.buy_recycler, 0), R.id.name));
        Host.await(() -> "1".equals(text(recommended, R.id.tv2_num)));
        ((EditText) unbound.findViewById(R.id.search)).setText("冯");
        // Pulling down after typing reloads the list filtered to one match.
        Host.drag(unbound.findViewById(R.id.refreshLayout), 200, 800);
        Host.settle();
        assertEquals(1, ((RecyclerView) unbound.findViewById(R.id.buy_recycler)).getAdapter().getItemCount());
        row(unbound, R.id.buy_recycler, 0).performClick();
        Activity detail = Host.next(recommended);
        assertTrue(detail instanceof RecommmendDetailActivity);
        // Waits for at least 12 entries in the recommended person's detail list.
        row(detail, R.id.recycler, 11);

        View binding = page(recommended, RecommendBinding.class);
        assertEquals("冯 1", searchDuringLoadMore(binding, "冯", "PartnerMaintain/getMaintain_d", "name"));

        // Both activities are set up and recreated so that any RxBus subscriptions from the
        // destroyed instances are left behind.
        Robolectric.buildActivity(RecommendPersonnelActivity.class, recommended.getIntent()).setup().recreate();
        Robolectric.buildActivity(MaintainPersonnelActivity.class, new Intent().putExtra("userid", "1001")).setup().recreate();
        List<Throwable> errors = new ArrayList<>();
        // While the refresh event is posted, RxJava errors go to this list instead of being
        // thrown. The reset in finally keeps the handler from reaching later tests.
        RxJavaPlugins.setErrorHandler(errors::add);
        BusPostBean refresh = new BusPostBean();
        refresh.setTitle("刷新");
        try {
            RxBus.getDefault().post(refresh);
        } finally {
            RxJavaPlugins.reset();
        }
        // An empty list means no subscriber raised an error on the refresh event.
        assertEquals(Collections.emptyList(), errors);
    }

    @Test
    public void searchedAgentsOfAStaffMemberShowOnceAndPageOnWithTheSearch() throws Exception {
        Activity agents = open(MaintainPersonnelActivity.class, "userid", "1001");
        View current = page(agents, CurrentFragment.class);
        row(current, R.id.buy_recycler, 0);
        EditText search = current.findViewById(R.id.search);
        // Pulls up to load more, then types twice before any answer has come.
        Host.drag(current.findViewById(R.id.refreshLayout), 800, 200);
        search.setText("赵");
        search.setText("赵六");
        // The two searches may reach the server in either order.
        assertEquals("1", Host.awaitRequest(r -> r.key.equals("AppN/Maintainbind/getAgentNowList")
                && "赵六".equals(r.params.get("keyword")), 1).params.get("page"));
        // The list shows the searched answer once, with two rows and no appended copy.
        assertEquals(2, ((RecyclerView) current.findViewById(R.id.buy_recycler)).getAdapter().getItemCount());

        Host.drag(current.findViewById(R.id.refreshLayout), 800, 200);
        // A further load-more keeps the search and asks for page 2.
        assertEquals("赵六 2", sent("Maintainbind/getAgentNowList", "keyword", "page"));
    }

    @Test
    public void reEntryRequestsWithdrawDetailAndNew() throws Exception {
        Activity staff = open(StaffListActivity.class);
        staff.findViewById(R.id.tvAdd).performClick();
        Activity history = Host.next(staff);
        View pending = row(history, R.id.buy_recycler, 0);
        // Only a pending request row shows the withdraw button; the second row shows the rejection
        // reason.
        assertEquals(View.VISIBLE, pending.findViewById(R.id.cexiao).getVisibility());
        assertEquals("驳回原因：离职未满90天", text(row(history, R.id.buy_recycler, 1), R.id.note));
        pending.findViewById(R.id.cexiao).performClick();
        assertEquals("41", sent("Staff/remove", "id"));
        awaitToast("已撤销");

        row(history, R.id.buy_recycler, 0).findViewById(R.id.layout).performClick();
        Activity detail = Host.next(history);
        assertEquals("41", sent("Staff/get_user_sign_detail", "id"));
        // The detail list must hold at least 13 rows; its row 12 holds a nested list of
        // follow-ups.
        View follow = row(detail, R.id.buy_recycler, 12);
        assertEquals("98000元", text(follow, R.id.name));
        assertEquals("跟进人：张三", text(row(follow, R.id.recycler, 1), R.id.input_name));

        history.findViewById(R.id.tijiao).performClick();
        Activity add = Host.next(history);
        assertTrue(add instanceof StaffListAddActivity);
        add.findViewById(R.id.tijiao).performClick();
        assertEquals("请选择员工", ShadowToast.getTextOfLatestToast());
        add.findViewById(R.id.tv_select).performClick();
        Activity search = Host.next(add);
        ((EditText) search.findViewById(R.id.edit)).setText("100005");
        search.findViewById(R.id.layout_gonghao).performClick();
        Host.await(() -> "陈五[100005]".equals(text(add, R.id.name)));
        // With an employee chosen, the apply sends that employee's userid 1005 and closes the
        // screen.
        add.findViewById(R.id.tijiao).performClick();
        assertEquals("1005", sent("Staff/apply", "userid"));
        awaitToast("申请已提交");
        assertTrue(add.isFinishing());
    }

    @Test
    public void staffIRecommendedTheirHistoryAndLog() throws Exception {
        Activity own = open(RecommendOwnActivity.class, "userid", "1001");
        View bound = page(own, BindingFragment.class);
        assertEquals("吴二", text(row(bound, R.id.buy_recycler, 0), R.id.name));
        Host.await(() -> "已绑定(2)".equals(text(bound, R.id.binding)));
        View mine = page(own, UpbindingFragment.class);
        // The history page requests with the user's own id, 1001.
        assertEquals("1001", sent("PartnerMaintain/getMaintainHistory", "userid"));
        row(mine, R.id.recycler, 11);
        Host.await(() -> "新盘(2)".equals(text(mine, R.id.type5)));

        // Cleared so the state request comes from the tab click and not from the initial load.
        server.clearRequests();
        bound.findViewById(R.id.upbinding).performClick();
        // The unbound tab asks for state 2, and its label then shows the count 1.
        assertEquals("2", sent("PartnerMaintain/getMaintain_d", "state"));
        Host.await(() -> "已解绑(1)".equals(text(bound, R.id.upbinding)));

        row(bound, R.id.buy_recycler, 0).performClick();
        Activity detail = Host.next(own);
        assertTrue(detail instanceof RecommmendDetailActivity);
        assertEquals("冯四 离职", text(detail, R.id.username) + " " + text(detail, R.id.type));
        // The detail of a recommended person requests that person's id 1014.
        assertEquals("1014", sent("PartnerMaintain/getMaintainHistory", "userid"));
        row(detail, R.id.recycler, 11);

        detail.findViewById(R.id.tv_rizhi).performClick();
        Activity log = Host.next(detail);
        assertEquals("1014", sent("PartnerMaintain/getMaintainLog", "userid"));
        assertEquals("处理失败", text(row(log, R.id.buy_recycler, 1), R.id.event_state_text));
    }

    @Test
    public void reEntryAndBoleRequestsForAStaffMember() throws Exception {
        Activity entry = open(StaffListDeatilActivity.class, "userid", "1011", "title", "重新入职");
        assertEquals("1011", sent("Staff/get_sign_record", "userid"));
        assertEquals("审核失败", text(row(entry, R.id.recycler, 0), R.id.status));
        assertEquals(View.VISIBLE, entry.findViewById(R.id.layout).getVisibility());
        entry.findViewById(R.id.tijiao).performClick();
        assertEquals("1011", sent("Staff/apply", "userid"));
        // The server refuses this re-entry with its reason as a toast.
        awaitToast("离职未满90天，暂不能申请");
        // With a stale token the same submit gets the expiry toast and the form stays visible. The
        // real token is restored so later requests in this test still succeed.
        SharedPreferencesHelper.getInstance().saveData("token", "stale-token");
        entry.findViewById(R.id.tijiao).performClick();
        awaitToast("登录已过期，请重新登录");
        assertEquals(View.VISIBLE, entry.findViewById(R.id.layout).getVisibility());
        SharedPreferencesHelper.getInstance().saveData("token", "demo-token-100001");

        Activity bole = open(StaffListDeatilActivity.class, "userid", "1003", "title", "转伯乐");
        row(bole, R.id.recycler, 0);
        bole.findViewById(R.id.tijiao).performClick();
        assertEquals("1003", sent("Staff/to_bole_apply", "userid"));
        awaitToast("转伯乐申请已提交");
        // Two record requests to that path in all are waited for after the bole request has been
        // submitted.
        Host.await(() -> count("Staff/get_to_bole_record") == 2);
    }
}
