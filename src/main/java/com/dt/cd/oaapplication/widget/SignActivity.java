/*
 * Shows the user's attendance in two modes selected by a radio group: a two-tab ViewPager of
 * clock-in fragments, and a month calendar of past records. Choosing the calendar mode loads the
 * month summary once through getMonth. getMonth fills six counters and calls setDateMarks, which
 * sorts each day record into category lists for clock-in and clock-out and marks those dates on
 * the calendar. Tapping a calendar day fetches that day's clock-in and clock-out details into the
 * text views. The arrow buttons step the calendar between two months, and a shared progress dialog
 * stays up until mHandler receives a finish message.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SignAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MonthRecord;
import com.dt.cd.oaapplication.bean.TodayMessage;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.CalendarView;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Also the radio group's listener; onCheckedChanged swaps the visible views between the tabbed
 * clock-in pages and the record calendar.
 */
public class SignActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    public TabLayout tabLayout;
    private Toolbar toolbar;
    private ImageView img_old;
    private ImageView img_next;
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private CalendarView calendarView;
    private LinearLayout ll_record;
    private LinearLayout ll_date;
    private LinearLayout ll_shape;
    private LinearLayout ll_sign;
    private TextView tv_date;
    /**
     * Parallel to list_title, so index 0 pairs SignFragment with the first tab title and index 1
     * pairs SignFragment2 with the second.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> list_title = new ArrayList<>();
    private SignAdapter fragmentAdapter;
    private SignFragment signFragment;
    private SignFragment2 signFragment2;
    /**
     * Replaced as a whole by every successful month response, then read by setDateMarks.
     */
    private List<MonthRecord.DetailArrBean> detail_arr = new ArrayList<>();
    private TextView tv_late;
    private TextView tv_leave_early;
    private TextView tv_leave;
    private TextView tv_thing;
    private TextView tv_vacation;
    private TextView tv_no;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private int id;
    private TextView tv_state_w;
    private TextView tv_state_c;
    /**
     * Dates bucketed by clock-in type; the matching lists ending in 1 hold dates bucketed by
     * clock-out type, and setDateMarks passes them to addMarks with types 1 to 6 and 7 to 12.
     */
    private List<String> later_list = new ArrayList<>();
    private List<String> que_list = new ArrayList<>();
    private List<String> thing_list = new ArrayList<>();
    private List<String> vacation_list = new ArrayList<>();
    private List<String> no_list = new ArrayList<>();
    private List<String> out_list = new ArrayList<>();
    private List<String> later_list1 = new ArrayList<>();
    private List<String> que_list1 = new ArrayList<>();
    private List<String> thing_list1 = new ArrayList<>();
    private List<String> vacation_list1= new ArrayList<>();
    private List<String > no_list1 = new ArrayList<>();
    private List<String> out_list1 = new ArrayList<>();
    private TextView btn;
    /**
     * Dates of records whose review state is the approved value; repainted with the btn_press
     * colour on every calendar tap.
     */
    private List<String> checked_list = new ArrayList<>();
    private MonthRecord.MainArrBean main_arr;
    private boolean isOld = false;
    private ProgressDialog dialog;
    /**
     * True until the calendar mode is first chosen, so the month request is sent only once by
     * onCheckedChanged.
     */
    private boolean isFirst = true;
    private TextView w_remarks;
    private TextView c_remarks;

    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_sign);

    }

    @Override
    public void initParms(Bundle parms) {


    }

    /**
     * Finds every view and registers this activity as the click and checked-change listener; the
     * other methods rely on these fields being set here.
     */
    @Override
    public void initView() {

        c_remarks = findViewById(R.id.c_remarks);
        w_remarks = findViewById(R.id.w_remarks);
        tv_date = findViewById(R.id.date_sign);
        img_old = findViewById(R.id.old_img);
        img_old.setOnClickListener(this);
        img_next = findViewById(R.id.next_img);
        img_next.setOnClickListener(this);
        tv_late = findViewById(R.id.later);
        tv_leave_early = findViewById(R.id.leave);
        tv_leave = findViewById(R.id.no);
        tv_thing = findViewById(R.id.thing1);
        tv_vacation = findViewById(R.id.other);
        tv_no = findViewById(R.id.no_arrive);
        tv_1 = findViewById(R.id.tv_time);
        tv_2 = findViewById(R.id.type_w);
        tv_3 = findViewById(R.id.address_w);
        tv_4 = findViewById(R.id.tv_time_out);
        tv_5 = findViewById(R.id.type_c);
        tv_6 = findViewById(R.id.address_c);
        tv_state_w= findViewById(R.id.state_w);
        tv_state_c= findViewById(R.id.state_c);
        btn = findViewById(R.id.ask);
        btn.setOnClickListener(this);
        ll_record = findViewById(R.id.ll_record);
        ll_date = findViewById(R.id.ll_date);
        ll_shape = findViewById(R.id.ll_shape);
        ll_sign = findViewById(R.id.ll_sign);
        viewPager = findViewById(R.id.vp_sign);
        toolbar = findViewById(R.id.toolbar_sign);
        calendarView = findViewById(R.id.calendar_view);
        tabLayout = findViewById(R.id.tab_sign);
        radioGroup = findViewById(R.id.sign_rg);
        radioGroup.setOnCheckedChangeListener(this);
        // Linked before initData sets the adapter; TabLayout's adapter-change listener picks up
        // the two titles once the adapter is set.
        tabLayout.setupWithViewPager(viewPager);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar by the status bar height so its contents sit below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        // One dialog shared by all month loads; it is shown before getMonth and dismissed only
        // through mHandler or the repeat-selection path in onCheckedChanged.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");

    }

    /**
     * Handles clicks on the two month arrows and the leave-request button registered in initView.
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId()){

            // Steps the calendar back one month and hides this arrow while showing the next arrow,
            // so only one of the two arrows is visible at a time.
            case R.id.old_img:

                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                img_next.setImageResource(R.drawable.next_icon);
                img_old.setImageResource(R.drawable.old);
                img_old.setVisibility(View.GONE);
                img_next.setVisibility(View.VISIBLE);
                calendarView.lastMonth();
                // Asks the server for the month with the value "1" after stepping back; the
                // starting and forward month use "0".
                getMonth("1");
                // Read after lastMonth so the header shows the month the calendar now displays.
                tv_date.setText(calendarView.getCalendarYear() + "年" + calendarView.getCalendarMonth()
                        + "月");

                break;

            // Mirror of the back arrow: moves the calendar forward and hides the next arrow,
            // restoring the old arrow.
            case R.id.next_img:

                img_next.setImageResource(R.drawable.enter_icon);
                img_old.setImageResource(R.drawable.last_icon);
                img_next.setVisibility(View.GONE);
                img_old.setVisibility(View.VISIBLE);
                dialog.show();
                calendarView.nextMonth();
                getMonth("0");
                tv_date.setText(calendarView.getCalendarYear() + "年" +  calendarView.getCalendarMonth() + "月");

                break;

            case R.id.ask:

                startActivity(AskLeaveActivity.class);

                break;

            default:

                break;


        }


    }

    /**
     * Builds the two tabs; each fragment receives an "id" argument, 1 for SignFragment and 2 for
     * SignFragment2.
     */
    @Override
    public void initData() {

        list_title.add("正常打卡");
        list_title.add("外勤打卡");

        signFragment = new SignFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("id",1);
        signFragment.setArguments(bundle);

        signFragment2 = new SignFragment2();
        Bundle bundle2 = new Bundle();
        bundle2.putInt("id",2);
        signFragment2.setArguments(bundle2);



        fragmentList.add(signFragment);
        fragmentList.add(signFragment2);



        fragmentAdapter = new SignAdapter(getSupportFragmentManager(), fragmentList, list_title);
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 1 is enough to keep both of the two pages alive while the other is shown.
        viewPager.setOffscreenPageLimit(1);

    }

    /**
     * Sets the header from the calendar's current month and installs the day-tap handler; it needs
     * calendarView and tv_date from initView.
     */
    @Override
    public void doBusiness(Context mContext) {


        tv_date.setText(calendarView.getCalendarYear() + "年" + calendarView.getCalendarMonth() + "月");

        calendarView.setOnCalendarClickListener(new CalendarView.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int row, int col, String dateFormat) {
                // Redraw order matters: clear everything, repaint approved days, then colour the
                // tapped day last so its colour overrides an approved day's background.
                calendarView.removeAllBgColor();
                calendarView.setCalendarDaysBgColor(checked_list, R.color.btn_press);
                calendarView.setCalendarDayBgColor(dateFormat, R.color.login_color, 1);
                // Requests the tapped day's details using the stored token (empty if none is
                // saved) and the date string supplied by the calendar.
                OkHttpUtils
                        .get()
                        .url("http://www.attendance.example/oa//AppN/Atten/GetMyAttendToday")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("date", dateFormat)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                tv_1.setText("");
                                tv_2.setText("");
                                tv_3.setText("");
                                tv_4.setText("");
                                tv_5.setText("");
                                tv_6.setText("");
                                tv_state_w.setText("");
                                tv_state_c.setText("");
                                w_remarks.setVisibility(View.GONE);
                                c_remarks.setVisibility(View.GONE);
                                Toast.makeText(SignActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {


                                // Assumes the response parses and carries a data object; each
                                // getter's value goes into the text view found for it in initView.
                                TodayMessage todayMessage = GsonUtil.GsonToBean(response,TodayMessage.class);
                                TodayMessage.DataBean dataBean = todayMessage.getData();
                                tv_1.setText(dataBean.getWorktime());
                                tv_2.setText(dataBean.getWorktimetype());
                                tv_3.setText(dataBean.getWorkaddress());
                                tv_4.setText(dataBean.getClostime());
                                tv_5.setText(dataBean.getClostimetype());
                                tv_6.setText(dataBean.getCloseaddress());

                                // Both the clock-in and clock-out state labels show the same
                                // single review state from the response.
                                tv_state_w.setText(dataBean.getExaminestate());
                                tv_state_c.setText(dataBean.getExaminestate());

                                // A remark is shown, prefixed with a label, only when it is
                                // non-empty; a null or empty remark hides the view.
                                if (TextUtils.isEmpty(dataBean.getW_remarks())){

                                    w_remarks.setVisibility(View.GONE);

                                }else {
                                    w_remarks.setText("备注: " + dataBean.getW_remarks());
                                    w_remarks.setVisibility(View.VISIBLE);

                                }

                                if (TextUtils.isEmpty(dataBean.getC_remarks())){

                                    c_remarks.setVisibility(View.GONE);

                                }else {
                                    c_remarks.setText("备注: " + dataBean.getC_remarks());
                                    c_remarks.setVisibility(View.VISIBLE);

                                }

                            }
                        });


            }


        });

    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Switches between the clock-in pages and the record calendar according to the checked radio
     * button id.
     */
    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {

        switch (i){

            case R.id.sign_rb:

                // Leaving the calendar empties all twelve category lists. A later month load then
                // adds only that month's dates; checked_list is not cleared here.
                later_list1.clear();
                que_list1.clear();
                thing_list1.clear();
                vacation_list1.clear();
                no_list1.clear();
                out_list1.clear();
                later_list.clear();
                que_list.clear();
                thing_list.clear();
                vacation_list.clear();
                no_list.clear();
                out_list.clear();
                ll_record.setVisibility(View.GONE);
                ll_date.setVisibility(View.GONE);
                ll_shape.setVisibility(View.GONE);
                ll_sign.setVisibility(View.GONE);
                viewPager.setVisibility(View.VISIBLE);
                calendarView.setVisibility(View.GONE);

                break;


            // Showing the calendar sends the month request only on the first selection. On later
            // selections, the dialog is dismissed at once and the calendar keeps the marks it
            // already has.
            case R.id.signed_rb:

                dialog.setCanceledOnTouchOutside(false);
                dialog.show();
                if (isFirst){

                    getMonth("0");
                    isFirst = false;

                }else {

                    dialog.dismiss();

                }
                ll_record.setVisibility(View.VISIBLE);
                ll_date.setVisibility(View.VISIBLE);
                ll_shape.setVisibility(View.VISIBLE);
                ll_sign.setVisibility(View.VISIBLE);
                viewPager.setVisibility(View.GONE);
                // Sets the next arrow to the opposite of the old arrow, so exactly one arrow is
                // visible whichever month was last shown.
                img_next.setVisibility(img_old.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
                calendarView.setVisibility(View.VISIBLE);


                break;

            default:
                break;

        }

    }

    /**
     * Loads one month's summary. The month string is passed through unchanged ("0" on first load
     * and forward, "1" going back). The id parameter is sent empty. Both outcomes post a message
     * that dismisses the dialog.
     */
    private void getMonth(String month){

        OkHttpUtils
                .get()
                .url("http://www.attendance.example/oa//AppN/Atten/GetMyAttend")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month", month)
                .addParams("id","")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                        Toast.makeText(SignActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                        // The failure path sends what = 1 to mHandler to close the dialog; the
                        // success path sends what = 2 after the marks are drawn.
                        Message message = new Message();
                        message.what = 1;
                        mHandler.sendMessage(message);

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG",response);
                        // Overwrites detail_arr and main_arr with this month's data; the six
                        // counters are written as strings by concatenating with "".
                        MonthRecord monthRecord = GsonUtil.GsonToBean(response,MonthRecord.class);
                        detail_arr = monthRecord.getDetail_arr();
                        main_arr = monthRecord.getMain_arr();
                        tv_late.setText("" +  main_arr.getLate());
                        tv_leave_early.setText("" + main_arr.getHoliday());
                        tv_leave.setText("" + main_arr.getAbsence());
                        tv_thing.setText("" + main_arr.getCasual());
                        tv_vacation.setText("" + main_arr.getUnwork());
                        tv_no.setText("" + main_arr.getSick());

                        // Runs before the dismiss message is sent, so the dialog stays up until
                        // the marks are drawn.
                        setDateMarks();
                        Message message = new Message();
                        message.what = 2;
                        mHandler.sendMessage(message);




                    }
                });

    }


    /**
     * Sorts each day record into category lists twice, first by its clock-in type and then by its
     * clock-out type, and draws them on the calendar. Dates are appended to the existing lists, so
     * entries from an earlier load remain unless onCheckedChanged cleared them.
     */
    private void setDateMarks(){


        //上班打卡

        for (int i = 0; i < detail_arr.size(); i++) {

            // Only records whose review state equals the approved string add their attendance date
            // to checked_list.
            if (detail_arr.get(i).getExaminestate().equals("已审核")) {

                checked_list.add(detail_arr.get(i).getAttendancetime());

            }

            // Several leave types share the vacation list, and early-leave and late share one
            // list. For example, a record whose clock-in type is late and whose clock-out type is
            // early leave lands in later_list and later_list1, and is marked with types 1 and 7.
            // Unlisted types get no mark.
            switch (detail_arr.get(i).getWorktimetype()) {

                case "丧假":
                case "产假":
                case "休假":
                case "婚假":
                case "工伤":
                case "病假":
                    vacation_list.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "事假":
                    thing_list.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "旷工":
                    no_list.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "早退":
                case "迟到":
                    later_list.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "缺勤":
                    que_list.add(detail_arr.get(i).getAttendancetime());
                    break;

                case "出差":
                case "培训":
                    out_list.add(detail_arr.get(i).getAttendancetime());
                    break;

                default:
                    break;


            }
        }

        //下班打卡

        for (int i = 0; i < detail_arr.size(); i++) {

            switch (detail_arr.get(i).getClostimetype()) {

                case "丧假":
                case "产假":
                case "休假":
                case "婚假":
                case "工伤":
                case "病假":
                    vacation_list1.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "事假":
                    thing_list1.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "旷工":
                    no_list1.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "早退":
                case "迟到":
                    later_list1.add(detail_arr.get(i).getAttendancetime());
                    break;
                case "缺勤":
                    que_list1.add(detail_arr.get(i).getAttendancetime());
                    break;

                case "培训":
                case "出差":
                    out_list1.add(detail_arr.get(i).getAttendancetime());
                    break;


                default:
                    break;


            }
        }

        // Approved backgrounds first, then marks: types 1 to 6 for clock-in categories and 7 to 12
        // for clock-out, in the same category order in both groups.
        calendarView.setCalendarDaysBgColor(checked_list, R.color.btn_press);
        calendarView.addMarks(later_list, 1);
        calendarView.addMarks(que_list, 2);
        calendarView.addMarks(thing_list, 3);
        calendarView.addMarks(vacation_list, 4);
        calendarView.addMarks(no_list, 5);
        calendarView.addMarks(out_list, 6);

        calendarView.addMarks(later_list1, 7);
        calendarView.addMarks(que_list1, 8);
        calendarView.addMarks(thing_list1, 9);
        calendarView.addMarks(vacation_list1, 10);
        calendarView.addMarks(no_list1, 11);
        calendarView.addMarks(out_list1, 12);



    }



    /**
     * Created on the activity's thread at field initialisation, so handleMessage runs there; both
     * known message codes only dismiss the shared dialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    dialog.dismiss();
                    break;
                case 2:
                    dialog.dismiss();
                    break;

                default:

                    break;
            }
        }
    };

    public int getId() {
        return id;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
}
