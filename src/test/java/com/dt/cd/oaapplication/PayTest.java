/*
 * Robolectric tests for the pay screens against a local OaServer: salary summary and monthly list,
 * payslip, salary history, personal receivables and their payments, commission settlement, and the
 * older shop receivables screen. Each test logs in as 100001, clears the recorded requests, starts
 * a screen through Host, and checks request parameters, texts and what the next click opens. The
 * laidOut helper gives a RecyclerView an explicit 1080×1920 layout, and row then reads bound view
 * holders by adapter position. tearDown settles pending work and resets Glide between tests.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.widget.CommissionActivityDetail;
import com.dt.cd.oaapplication.widget.CommissionListActivity;
import com.dt.cd.oaapplication.widget.FinanceActivity;
import com.dt.cd.oaapplication.widget.NoPayDetailActivity;
import com.dt.cd.oaapplication.widget.NoPayManageActivity;
import com.dt.cd.oaapplication.widget.SalaryActivity;
import com.dt.cd.oaapplication.widget.SalaryHistoryActivity;
import com.dt.cd.oaapplication.widget.SalaryListActivity;
import com.dt.cd.oaapplication.widget.SalaryManageActivity;
import com.google.android.material.tabs.TabLayout;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.Calendar;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitToast;
import static com.dt.cd.oaapplication.Host.awaitRequest;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My salary, my unpaid receivables, commission settlement, the older receivables screen. */
@RunWith(RobolectricTestRunner.class)
public class PayTest {
    private OaServer server;

    @Before
    public void setUp() throws Exception {
        server = Host.connect();
        SessionTest.login("100001", "123456");
        // Clearing after login keeps the request counts passed to awaitRequest specific to the
        // screen under test.
        server.clearRequests();
    }

    @After
    public void tearDown() throws Exception {
        // Settling lets pending callbacks finish before Glide.tearDown resets the image loader for
        // the next test.
        Host.settle();
        Glide.tearDown();
    }

    private static RecyclerView laidOut(Activity activity, int id) {
        // The list is measured and laid out by hand at a fixed 1080×1920 so view holders get
        // bound; without that, row finds no holder for the position.
        RecyclerView rv = activity.findViewById(id);
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        return rv;
    }

    private static View row(RecyclerView rv, int position) {
        // findViewHolderForAdapterPosition gives null for a position that is not bound, so calling
        // this before laying out the list throws a NullPointerException.
        return rv.findViewHolderForAdapterPosition(position).itemView;
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The salary tile's screen, once its answer is shown, and then its monthly list. */
    private Activity salaryList() throws Exception {
        Activity manage = Host.start(new Intent(RuntimeEnvironment.getApplication(), SalaryManageActivity.class));
        OaServer.Req req = awaitRequest("AppN/Wages/getPersonDatatable", 1);
        // The "time" parameter is last month as yyyy-MM. Calendar.add rolls the year back in
        // January, so that month sends the previous year with month "12".
        Calendar last = Calendar.getInstance();
        last.add(Calendar.MONTH, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM").format(last.getTime()), req.params.get("time"));
        assertTrue(Host.texts(manage).contains("姓名:张三"));
        assertEquals("8650.00", text(manage, R.id.total));
        manage.findViewById(R.id.ll_wages).performClick();
        Activity list = Host.next(manage);
        assertTrue(list instanceof SalaryListActivity);
        return list;
    }

    @Test
    public void salaryMonthOpensThePayslipPage() throws Exception {
        Activity list = salaryList();
        // Calendar.MONTH counts from 0, so the current index already equals last month's number.
        // Index 0 (January) is mapped to 12.
        int month = Calendar.getInstance().get(Calendar.MONTH);
        assertEquals("预计" + (month == 0 ? 12 : month) + "月收入", text(list, R.id.tv_title));
        RecyclerView rv = laidOut(list, R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("天府广场店"));
        // The click target is the row's R.id.rl child, not the row itself.
        row(rv, 0).findViewById(R.id.rl).performClick();

        Activity slip = Host.next(list);
        assertTrue(slip instanceof SalaryActivity);
        assertEquals("5800.00", text(slip, R.id.fact));
        assertEquals("应发收入:6200.00", text(slip, R.id.tv_salary));
        // The web view's loaded URL carries the userid and month of the clicked row, read through
        // the shadow's last loaded URL.
        assertEquals("http://www.oa-server.example/oa/wages/#/salary?userid=1001&time=2018-12",
                shadowOf((WebView) slip.findViewById(R.id.web)).getLastLoadedUrl());
    }

    @Test
    public void salaryHistoryExpandsAMonthAndPicksAYear() throws Exception {
        Activity list = salaryList();
        list.findViewById(R.id.img).performClick();
        Activity history = Host.next(list);
        assertTrue(history instanceof SalaryHistoryActivity);
        // History opens on year "2018", and its detail request is awaited as the second request of
        // that key.
        assertEquals("2018", awaitRequest("AppN/Wages/getSalaryData", 1).params.get("time"));
        awaitRequest("AppN/Wages/getSalaryDetail", 2);
        RecyclerView rv = laidOut(history, R.id.rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        // Clicking a month expands it into an extra row, so the count goes from 2 to 3. The list
        // is laid out again so the inserted row gets bound.
        row(rv, 0).performClick();
        rv = laidOut(history, R.id.rv);
        assertEquals(3, rv.getAdapter().getItemCount());
        assertEquals("￥6630.00", ((TextView) row(rv, 1).findViewById(R.id.money)).getText().toString());
        row(rv, 1).performClick();
        // nextIntent only reads the intent that was launched, so the payslip's month and "now"
        // amount are checked without starting it.
        Intent slip = Host.nextIntent(history);
        assertEquals(SalaryActivity.class.getName(), slip.getComponent().getClassName());
        assertEquals("2018-11", slip.getStringExtra("time"));
        assertEquals("7100.00", slip.getStringExtra("now"));

        history.findViewById(R.id.img).performClick();
        Dialog picker = ShadowDialog.getLatestDialog();
        // The year picker's list and its confirm button are found by walking the dialog's decor
        // view; index 1 in the list selects 2019.
        ListView years = find(picker.getWindow().getDecorView(), ListView.class, null);
        years.performItemClick(null, 1, 0);
        find(picker.getWindow().getDecorView(), Button.class, "确定").performClick();
        assertEquals("2019", awaitRequest("AppN/Wages/getSalaryData", 2).params.get("time"));
        assertEquals("2019", text(history, R.id.tv_title));
        // rv still refers to the same RecyclerView, whose adapter is emptied because 2019 has no
        // salary rows.
        assertEquals(0, rv.getAdapter().getItemCount());
    }

    private static Intent finance() {
        return new Intent(RuntimeEnvironment.getApplication(), FinanceActivity.class);
    }

    @Test
    public void receivablesByTypeAndDebtOpenTheirDetail() throws Exception {
        Activity finance = Host.start(finance());
        OaServer.Req req = awaitRequest("AppN/Receivable/personal", 1);
        // The first tab sends type 租单 with debts_type "0". The tv_part filter resends with "1",
        // which leaves one row.
        assertEquals("租单", req.params.get("type"));
        assertEquals("0", req.params.get("debts_type"));
        RecyclerView rv = laidOut(finance, R.id.finance_rv);
        assertEquals(2, rv.getAdapter().getItemCount());
        String texts = Host.texts(finance);
        assertTrue(texts.contains("租单 - 合同编号：ZD20181201"));
        assertTrue(texts.contains("财务回访人:财务部-李会计"));
        assertTrue(texts.contains("未到账原因:客户资金未到位"));
        // The visitor line is hidden on the second row but shown on the first row of the second
        // tab, so visibility is set for each row as it is bound.
        assertEquals(View.GONE, row(rv, 1).findViewById(R.id.opera_name).getVisibility());

        finance.findViewById(R.id.tv_part).performClick();
        assertEquals("1", awaitRequest("AppN/Receivable/personal", 2).params.get("debts_type"));
        assertEquals(1, rv.getAdapter().getItemCount());

        ((TabLayout) finance.findViewById(R.id.tab_un_pay)).getTabAt(1).select();
        assertEquals("卖单", awaitRequest("AppN/Receivable/personal", 3).params.get("type"));
        finance.findViewById(R.id.search_img).performClick();
        Intent search = Host.nextIntent(finance);
        assertEquals(2, search.getIntExtra("tag", 0));
        assertEquals("卖单", search.getStringExtra("type"));

        rv = laidOut(finance, R.id.finance_rv);
        assertEquals("财务回访人:财务部-李会计", ((TextView) row(rv, 0).findViewById(R.id.opera_name)).getText().toString());
        assertEquals(View.VISIBLE, row(rv, 0).findViewById(R.id.opera_name).getVisibility());
    }

    @Test
    public void aReceivableListsItsPayments() throws Exception {
        Activity finance = Host.start(finance());
        awaitRequest("AppN/Receivable/personal", 1);
        // The second row opens NoPayDetailActivity, which requests details with that row's type
        // and id, here 租单 and 502.
        row(laidOut(finance, R.id.finance_rv), 1).performClick();
        Activity detail = Host.next(finance);
        assertTrue(detail instanceof NoPayDetailActivity);
        OaServer.Req req = awaitRequest("AppN/Receivable/details", 1);
        assertEquals("租单 502", req.params.get("type") + " " + req.params.get("id"));
        // The list is laid out again on each poll so its item count reflects the payments once
        // they arrive.
        Host.await(() -> laidOut(detail, R.id.rv).getAdapter().getItemCount() == 2);
        assertEquals("到账时间:2018-12-01", ((TextView) row(laidOut(detail, R.id.rv), 1).findViewById(R.id.pay_time)).getText().toString());
        assertTrue(Host.texts(detail).contains("SK20181120001"));
        assertTrue(Host.texts(detail).contains("502"));

        RecyclerView rv = finance.findViewById(R.id.finance_rv);
        rv.layout(0, 0, 1080, 1); // one row in view, the next is bound on scrolling
        Host.offline();
        ((FinanceActivity) finance).onRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        awaitToast("请求失败！");
        // After the failed refresh, scrolling binds no rows, so the old rows are gone from the
        // list.
        rv.scrollBy(0, 1920);
        assertEquals(0, rv.getChildCount());
    }

    @Test
    public void receivablesOfAnEmptyTypeShowTheEmptyMark() throws Exception {
        Activity finance = Host.start(finance());
        awaitRequest("AppN/Receivable/personal", 1);
        // The empty mark stays hidden while the first tab has rows; the third tab, 新盘, has none
        // and shows it.
        assertEquals(View.GONE, finance.findViewById(R.id.no_con).getVisibility());
        ((TabLayout) finance.findViewById(R.id.tab_un_pay)).getTabAt(2).select();
        assertEquals("新盘", awaitRequest("AppN/Receivable/personal", 2).params.get("type"));
        assertEquals(View.VISIBLE, finance.findViewById(R.id.no_con).getVisibility());
    }

    @Test
    public void commissionListPagesAndOpensASettlement() throws Exception {
        Activity list = Host.start(new Intent(RuntimeEnvironment.getApplication(), CommissionListActivity.class));
        OaServer.Req req = awaitRequest("AppN/Agent/getMineAgent", 1);
        // The first load asks for page "1" with "limit" "10".
        assertEquals("1", req.params.get("page"));
        assertEquals("10", req.params.get("limit"));
        RecyclerView rv = laidOut(list, R.id.recyclerView);
        assertEquals(2, rv.getAdapter().getItemCount());
        assertTrue(Host.texts(list).contains("楼盘性质：住宅【期房】"));

        View refresh = list.findViewById(R.id.refreshLayout);
        // Dragging the refresh layout up from y 800 to 200 loads the next page. Page 2 adds
        // nothing, so the count stays 2 and the no-data layout stays hidden.
        Host.drag(refresh, 800, 200);
        assertEquals("2", awaitRequest("AppN/Agent/getMineAgent", 2).params.get("page"));
        assertEquals(2, rv.getAdapter().getItemCount());
        assertEquals(View.GONE, list.findViewById(R.id.layoutNodeta).getVisibility());
        // The offline pull ends in the failure toast. After reconnecting, the next pull asks for
        // page "3", counted again from request 1, so the failed page was not consumed.
        Host.offline();
        Host.drag(refresh, 800, 200);
        awaitToast("加载失败");
        Host.connect();
        Host.drag(refresh, 800, 200);
        assertEquals("3", awaitRequest("AppN/Agent/getMineAgent", 1).params.get("page"));

        // The second row opens its settlement, sending nagenid "32" and showing its total and
        // outstanding amounts.
        row(rv, 1).performClick();
        Activity detail = Host.next(list);
        assertTrue(detail instanceof CommissionActivityDetail);
        assertEquals("32", awaitRequest("AppN/Agent/getNewAgentInfo", 1).params.get("nagenid"));
        assertEquals("12000.00", text(detail, R.id.total_s));
        assertEquals("0.00", text(detail, R.id.none_s));
    }

    @Test
    public void olderReceivablesScreenListsTheShopsDebts() throws Exception {
        Activity manage = Host.start(new Intent(RuntimeEnvironment.getApplication(), NoPayManageActivity.class));
        // The older screen loads from getshop; laying out its list binds the rows whose texts are
        // asserted.
        awaitRequest("AppN/Setter/getshop", 1);
        laidOut(manage, R.id.rv_manage);
        String texts = Host.texts(manage);
        assertTrue(texts.contains("租单 - ZD20181201"));
        assertTrue(texts.contains("报单人:李四"));
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T find(View root, Class<T> type, String text) {
        if (type.isInstance(root) && (text == null || text.equals(((TextView) root).getText().toString()))) {
            return (T) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                T found = find(((ViewGroup) root).getChildAt(i), type, text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
