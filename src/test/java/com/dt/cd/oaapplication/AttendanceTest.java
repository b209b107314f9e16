/*
 * Robolectric tests for the attendance screens: one employee's own clock-in screen, a shop's
 * review screen, and the shareholder view of subordinate shops. Each test starts an activity
 * against the server from Host.connect(). It taps views through the LeaveTest helpers and then
 * checks the parameters of the requests that were sent, the texts on screen and the toasts. setUp
 * stores the server in LeaveTest.server because those helpers read it from there, so it must run
 * before any helper is called.
 */
package com.dt.cd.oaapplication;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.view.CalendarView;
import com.dt.cd.oaapplication.widget.AttendManageActivity;
import com.dt.cd.oaapplication.widget.AttendManageDaGudongActivity;
import com.dt.cd.oaapplication.widget.SignActivity;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;

import server.OaServer;

import static com.dt.cd.oaapplication.Host.awaitRequest;
import static com.dt.cd.oaapplication.LeaveTest.choose;
import static com.dt.cd.oaapplication.LeaveTest.click;
import static com.dt.cd.oaapplication.LeaveTest.ok;
import static com.dt.cd.oaapplication.LeaveTest.param;
import static com.dt.cd.oaapplication.LeaveTest.row;
import static com.dt.cd.oaapplication.LeaveTest.start;
import static com.dt.cd.oaapplication.LeaveTest.text;
import static com.dt.cd.oaapplication.LeaveTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My attendance on the clock-in screen, review my shop's attendance, that of subordinate shops. */
@RunWith(RobolectricTestRunner.class)
public class AttendanceTest {
    /**
     * Computed once when the test instance is created, in the default time zone, so that it
     * matches the date the screens send when they first load.
     */
    private final String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());

    @Before
    public void setUp() throws Exception {
        // The login's own requests are cleared afterwards, so each test's param() and
        // awaitRequest() lookups can only see requests made by the screen under test.
        LeaveTest.server = Host.connect();
        SessionTest.login("100001", "123456");
        LeaveTest.server.clearRequests();
    }

    /** Taps the month calendar's cell and returns its date. */
    private static String tapDay(Activity activity, int row, int col) {
        // Treats child 1 of the calendar's current month view as the grid of week rows. The cell
        // at (row, col) is clicked, and getDate gives back that same cell's date, so a caller can
        // compare it with the date the screen then requests.
        CalendarView calendar = activity.findViewById(R.id.calendar_view);
        LinearLayout grid = (LinearLayout) ((LinearLayout) calendar.getCurrentView()).getChildAt(1);
        ((LinearLayout) grid.getChildAt(row)).getChildAt(col).performClick();
        return calendar.getDate(row, col);
    }

    @Test
    public void clockInScreenShowsTodayAndMyMonth() throws Exception {
        Activity sign = start(SignActivity.class, null);
        assertEquals(today, param("AppN/Atten/GetMyAttendToday", "date"));
        assertEquals("2026-12-16 08:55", text(sign, R.id.sys_time));
        assertEquals("上班: 08:52 正常 成都市锦江区春熙路店", text(sign, R.id.today_work));

        click(sign, R.id.signed_rb);
        // The month parameter is an offset: opening the record tab sends "0", and one tap on
        // old_img sends "1".
        assertEquals("0", param("AppN/Atten/GetMyAttend", "month"));
        assertEquals(View.VISIBLE, sign.findViewById(R.id.ll_record).getVisibility());
        assertEquals("2.0", text(sign, R.id.later));
        // Cleared so that the lookup below can only match the request made by the day tap, not the
        // first GetMyAttendToday from the screen's start.
        LeaveTest.server.clearRequests();
        assertEquals(tapDay(sign, 2, 3), param("AppN/Atten/GetMyAttendToday", "date"));
        assertEquals("备注: 客户来访延迟下班", text(sign, R.id.c_remarks));
        click(sign, R.id.old_img);
        assertEquals("1", param("AppN/Atten/GetMyAttend", "month"));
        // Makes the next request fail, so paging with next_img has to end in the failure toast
        // instead of new data.
        Host.offline();
        click(sign, R.id.next_img);
        Host.awaitToast("获取数据失败，请重试");
    }

    @Test
    public void punchSendsTheLocationRemarkAndPhotoAndReloadsToday() throws Exception {
        BDLocation here = new BDLocation();
        here.setAddrStr("成都市锦江区春熙路1号");
        // The location is delivered before the activity starts, so the screen already has an
        // address when it registers for updates.
        LocationClient.deliver(here);
        Activity sign = start(SignActivity.class, null);
        awaitRequest("AppN/Atten/GetMyAttendToday");
        assertEquals("成都市锦江区春熙路1号", text(sign, R.id.sign_address));
        ((EditText) sign.findViewById(R.id.sign_remark)).setText("客户来访");
        // The punch button opens the image picker instead of sending anything. The punch is only
        // sent after the picker result below is delivered to the activity.
        click(sign, R.id.sign_btn);
        ImageItem photo = new ImageItem();
        photo.path = File.createTempFile("uniform", ".jpg").getPath();
        LeaveTest.server.clearRequests();
        shadowOf(sign).receiveResult(shadowOf(sign).getNextStartedActivity(), ImagePicker.RESULT_CODE_ITEMS,
                new Intent().putExtra(ImagePicker.EXTRA_RESULT_ITEMS, new ArrayList<>(Collections.singletonList(photo))));
        OaServer.Req punch = awaitRequest("AppN/Atten/AddMyAttend");
        // Checks type "1", sign_type "2", the delivered address, the typed remark and exactly one
        // uploaded file, all in a single string comparison.
        assertEquals("1 2 成都市锦江区春熙路1号 客户来访 [file]", punch.params.get("type") + " " + punch.params.get("sign_type")
                + " " + punch.params.get("address") + " " + punch.params.get("remarks") + " " + punch.files);
        assertEquals("打卡成功", toast());
        // After a successful punch the screen reloads today's record, which is why a second
        // GetMyAttendToday for today is expected.
        assertEquals(today, param("AppN/Atten/GetMyAttendToday", "date"));
        // Resets the location that was delivered through the static call, so later tests start
        // without one.
        LocationClient.deliver(null);
    }

    @Test
    public void punchWithoutLocationIsRefused() throws Exception {
        LocationClient.deliver(null);
        Activity sign = start(SignActivity.class, null);
        click(sign, R.id.sign_btn);
        assertEquals("未获取到定位，无法打卡", toast());
    }

    @Test
    public void shopAttendanceIsReviewedInBulk() throws Exception {
        Activity manage = start(AttendManageActivity.class, null);
        assertEquals(today, param("AppN/HrManage/attendCheck", "time"));
        // Index -1 is used where the list is only inspected and no row is opened.
        row(manage, R.id.buy_recycler, -1);
        assertTrue(Host.texts(manage).contains("张三[100001]"));
        click(manage, R.id.btn_all);
        Activity all = Host.next(manage);
        // The all-staff list fills in asynchronously, so the test waits for its adapter before
        // tapping next.
        Host.await(() -> ((RecyclerView) all.findViewById(R.id.rv)).getAdapter() != null);
        click(all, R.id.next);
        assertEquals("没有选择！", toast());
        row(all, R.id.rv, 1);
        click(all, R.id.next);
        Activity review = Host.next(all);
        // The four choices must produce worktimetype 正常, clostimetype 早退, isclothes "1" and
        // isclothesc "-1" in the JSON sent to checkAll.
        choose(review, R.id.ll_1, 0);
        choose(review, R.id.ll_2, 0);
        choose(review, R.id.ll_3, 4);
        choose(review, R.id.ll_4, 1);
        click(review, R.id.yes);
        String data = param("AppN/HrManage/checkAll", "data");
        assertEquals("[{\"attendanceid\":\"71005\",\"userid\":\"1005\",\"worktimetype\":\"正常\",\"clostimetype\":\"早退\","
                + "\"isclothes\":\"1\",\"isclothesc\":\"-1\",\"time\":\"" + today + "\"}]", data);
        assertEquals("审核成功", toast());
        assertTrue(Host.next(review) instanceof AttendManageActivity);
    }

    @Test
    public void oneEmployeeIsReviewedDayByDay() throws Exception {
        Activity manage = start(AttendManageActivity.class, null);
        awaitRequest("AppN/HrManage/attendCheck");
        row(manage, R.id.buy_recycler, 0);
        Activity detail = Host.next(manage);
        assertEquals("1001", param("AppN/HrManage/personMonth", "id"));
        assertEquals("张三", text(detail, R.id.name));
        // Confirming before any day is picked must be refused with a toast, and nothing is sent.
        click(detail, R.id.yes);
        ok();
        assertEquals("请先选择需要审核的日期！", toast());

        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        // DAY_OF_WEEK runs from Sunday=1 to Saturday=7, so (d + 5) % 7 counts the blank cells
        // before day 1 in a grid that starts on Monday. For example, a month that begins on a
        // Wednesday (4) gives 9 % 7 = 2, so day 1 is at adapter position 2. A month that begins on
        // a Sunday gives 6.
        int empty = (first.get(Calendar.DAY_OF_WEEK) + 5) % 7;
        // The first item of rv_calendar is the shown month, and its nested rv_days holds one view
        // per cell, blank cells included.
        RecyclerView days = row(detail, R.id.rv_calendar, -1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_days);
        days.findViewHolderForAdapterPosition(empty).itemView.performClick();
        assertEquals("1001", param("AppN/Atten/GetMyAttendToday", "id"));
        assertEquals("备注: 客户来访延迟下班", text(detail, R.id.c_remarks));
        click(detail, R.id.img1);
        assertEquals("没有图片", toast());
        click(detail, R.id.yes);
        ok();
        assertEquals("请先选择需要审核的状态！", toast());
        // Picking states only after a day is selected is what lets the third confirm go through to
        // user_checkAll.
        choose(detail, R.id.ll_1, 4);
        choose(detail, R.id.ll_3, 0);
        click(detail, R.id.yes);
        ok();
        assertTrue(param("AppN/HrManage/user_checkAll", "data").startsWith(
                "[{\"attendanceid\":\"501\",\"userid\":\"1001\",\"worktimetype\":\"迟到\",\"clostimetype\":\"正常\""));
        click(detail, R.id.last);
        // The second personMonth request is awaited, because the month list is rebuilt and the day
        // views have to be looked up again below.
        awaitRequest("AppN/HrManage/personMonth", 2);
        days = row(detail, R.id.rv_calendar, -1).findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.rv_days);
        days.findViewHolderForAdapterPosition(14).itemView.performClick();
        click(detail, R.id.yes);
        ok();
        // Only the newly selected day (position 14 of the other month) is sent, so the second
        // user_checkAll carries a one-element array.
        assertEquals(1, new JSONArray(awaitRequest("AppN/HrManage/user_checkAll", 2).params.get("data")).length());
    }

    @Test
    public void employeeMonthIsShownAndAnUnknownSearchRefused() throws Exception {
        Activity manage = start(AttendManageActivity.class, null);
        // Waits for two attendCheck-ending requests before clearing. This way the request caused
        // by typing the search is the only attendCheck left to match.
        Host.awaitRequest(r -> r.key.endsWith("attendCheck"), 2);
        LeaveTest.server.clearRequests();
        ((EditText) manage.findViewById(R.id.search)).setText("100009");
        awaitRequest("AppN/HrManage/attendCheck");
        assertEquals("没有找到该员工", toast());

        click(manage, R.id.signed_rb);
        assertEquals("", param("AppN/HrManage/employeeList", "search"));
        row(manage, R.id.buy_recycler, 1);
        Activity record = Host.next(manage);
        assertEquals("1005", param("AppN/HrManage/personMonth", "id"));
        assertEquals("1.0", text(record, R.id.later));
        assertEquals(tapDay(record, 1, 1), param("AppN/Atten/GetMyAttendToday", "date"));
        assertEquals("正常", text(record, R.id.type_c));
    }

    @Test
    public void shareholderSeesSubordinateShops() throws Exception {
        Activity manage = start(AttendManageDaGudongActivity.class, null);
        awaitRequest("AppN/HrManage/attendCheck_m_holder");
        row(manage, R.id.buy_recycler, -1);
        assertTrue(Host.texts(manage).contains("赵六[100006]"));
        click(manage, R.id.signed_rb);
        awaitRequest("AppN/HrManage/employeeList_m_holder");
        row(manage, R.id.buy_recycler, -1);
        assertTrue(Host.texts(manage).contains("店长 盐市口店"));
    }

    @Test
    public void expiredLoginIsReported() throws Exception {
        // Overwrites the token saved by setUp's login. The server then rejects both screens' first
        // request, and each screen shows the expiry toast.
        SharedPreferencesHelper.getInstance().saveData("token", "stale-token");
        start(SignActivity.class, null);
        awaitRequest("AppN/Atten/GetMyAttendToday");
        assertEquals("登录已过期，请重新登录", toast());
        start(AttendManageActivity.class, null);
        awaitRequest("AppN/HrManage/attendCheck");
        assertEquals("登录已过期，请重新登录", toast());
    }
}
