/*
 * Shows one employee's attendance: monthly counters when the screen opens, and one day's details
 * when a calendar day is tapped. The employee id and a day arrive as intent extras read in
 * initContentView, and both requests send that id with the stored token. initData posts the month
 * summary and fills six counters. The calendar listener highlights the tapped day, fetches that
 * day's record and fills two rows of time, type and address views.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MonthRecord;
import com.dt.cd.oaapplication.bean.TodayMessage;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.CalendarView;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class AttendRecordActivity extends BaseActivity {

    private CalendarView calendarView;
    private Toolbar toolbar;
    /**
     * Employee user id from the list screen's extra, sent as id in both requests.
     */
    private String id;
    private String time;
    private TextView tv_later;
    private TextView tv_holiday;
    private TextView tv_absence;
    private TextView tv_casual;
    private TextView tv_unwork;
    private TextView tv_other;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_type1;
    private TextView tv_type2;
    private TextView tv_address1;
    private TextView tv_address2;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attend_record);
        Intent intent = getIntent();
        // getStringExtra gives null when an extra is absent, leaving id or time null.
        id = intent.getStringExtra("id");
        time = intent.getStringExtra("time");

    }

    @Override
    public void initView() {

        tv_later = findViewById(R.id.later);
        tv_holiday = findViewById(R.id.holiday);
        tv_absence = findViewById(R.id.absence);
        tv_casual = findViewById(R.id.thing1);
        tv_unwork = findViewById(R.id.unwork);
        tv_other = findViewById(R.id.other);
        tv_time1 = findViewById(R.id.tv_time);
        tv_time2 = findViewById(R.id.tv_time_out);
        tv_type1 = findViewById(R.id.type_w);
        tv_type2 = findViewById(R.id.type_c);
        tv_address1 = findViewById(R.id.address_w);
        tv_address2 = findViewById(R.id.address_c);
        calendarView = findViewById(R.id.calendar_view);
        calendarView.setOnCalendarClickListener(new CalendarView.OnCalendarClickListener() {
            @Override
            public void onCalendarClick(int year, int month, String day) {

                // Only the tapped day stays highlighted, because all colors are cleared before the
                // new one is set.
                calendarView.removeAllBgColor();
                calendarView.setCalendarDayBgColor(day, R.color.login_color ,1);
                // Day request keyed by the tapped day string and the employee id.
                OkHttpUtils.get().url("http://oa.example/oa/"+"/AppN/Atten/GetMyAttendToday")
                        .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token",""))
                        .addParams("date" ,day)
                        .addParams("id", id)
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Blanks all six day fields on failure so values from a previously tapped
                        // day are not left beside the error toast.
                        tv_time1.setText("");
                        tv_type1.setText("");
                        tv_address1.setText("");
                        tv_time2.setText("");
                        tv_type2.setText("");
                        tv_address2.setText("");
                        Toast.makeText(AttendRecordActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {

                        // The getWork* values fill the first row of views and the closing values
                        // fill the second. With several taps in flight, whichever answer arrives
                        // last fills the fields.
                        TodayMessage instance = GsonUtil.GsonToBean(response, TodayMessage.class);
                        TodayMessage.DataBean data = instance.getData();
                        tv_time1.setText(data.getWorktime());
                        tv_type1.setText(data.getWorktimetype());
                        tv_address1.setText(data.getWorkaddress());
                        tv_time2.setText(data.getClostime());
                        tv_type2.setText(data.getClostimetype());
                        tv_address2.setText(data.getCloseaddress());

                    }
                });
            }
        });
        toolbar = findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);

    }

    @Override
    public void initData() {

        // Posts the month summary request for this employee with month fixed at "0"; a failure
        // only shows a toast.
        OkHttpUtils.post().url("http://oa.example/oa/"+"/AppN/HrManage/personMonth")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id",id )
                .addParams("month","0")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(AttendRecordActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {


                MonthRecord monthRecord = GsonUtil.GsonToBean(response,MonthRecord.class);
              monthRecord.getDetail_arr();

              MonthRecord.MainArrBean main_arr = monthRecord.getMain_arr();

                // Each value is turned into text by concatenating it with an empty string;
                // tv_other receives the sick count.
                tv_later.setText(main_arr.getLate()+"");
                tv_holiday.setText(main_arr.getHoliday()+"");
                tv_absence.setText(main_arr.getAbsence()+"");
                tv_casual.setText(main_arr.getCasual()+"");
                tv_unwork.setText(main_arr.getUnwork()+"");
                tv_other.setText(main_arr.getSick()+"");

            }
        });


    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {



    }
}
