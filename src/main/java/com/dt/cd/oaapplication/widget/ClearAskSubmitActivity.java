/*
 * Shows one leave record, found by the id passed in the intent, and submits whether that leave is
 * cleared early. initData fetches the record and fills the read-only fields. widgetClick handles
 * three views: a yes/no option picker on tv9, a date picker on tv10 and the submit button.
 * Choosing "否" hides the date row and submits with dispel_type 0. Choosing "是" shows the date row
 * and requires a date, which the picker stores in startTime as epoch seconds before a submit with
 * dispel_type 1. Both submit paths show the server's message and close the screen once a response
 * arrives.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ClearAskDetail;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class ClearAskSubmitActivity extends BaseActivity {
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tv9, tv10, tv11,tv_start,tv_end;
    private Button btn;
    /**
     * id is the leave id from the intent; startTime is the chosen start day as a string of whole
     * seconds since the epoch, null until a date is picked.
     */
    private String id, startTime;
    private List<String> list_type = new ArrayList<>();
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_clear_ask_submit);
        // ClearAskLeaveActivity fills this extra with the tapped record's leave id; it is sent as
        // leave_id when loading and as lid when submitting.
        id = getIntent().getStringExtra("id");
    }


    @Override
    public void doBusiness(Context mContext) {
        // Picker choices by index: 0 is "是" and 1 is "否". onOptionsSelect maps the chosen index
        // back through this list, and the submit branches compare tv9 with the same strings.
        list_type.add("是");
        list_type.add("否");

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.submit:
                // Tested first, so a "否" choice submits without a date; only the later branches
                // look at tv10.
                if (tv9.getText().toString().trim().equals("否")) {
                    OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Leave/adddispel")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("lid", id)
                            .addParams("dispel_type", "0")
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e(TAG, e.toString());
                            Toast.makeText(ClearAskSubmitActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e(TAG, response);
                            // The reply is parsed as LogOut and its data field is shown as the
                            // message; finish runs whatever that message says.
                            LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                            Toast.makeText(ClearAskSubmitActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });

                } else if (tv9.getText().toString().trim().length() == 0 || tv10.getText().toString().trim().length() == 0) {
                    // Reached when nothing has been chosen in tv9 yet, or "是" is chosen but tv10
                    // has no date; no request is sent.
                    Toast.makeText(ClearAskSubmitActivity.this, "请完善信息后提交", Toast.LENGTH_SHORT).show();
                } else {
                    //提交表单
                    Log.e(TAG, id + "---" + startTime);
                    // Early-clearance submit: dispel_type 1 plus the start_time seconds string set
                    // by the date picker.
                    OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Leave/adddispel")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("lid", id)
                            .addParams("dispel_type", "1")
                            .addParams("start_time", startTime)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e(TAG, e.toString());
                            Toast.makeText(ClearAskSubmitActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e(TAG, response);
                            LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                            Toast.makeText(ClearAskSubmitActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                            finish();
                        }
                    });


                }
                break;
            case R.id.clear_type:
                OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        //返回的分别是三个级别的选中位置
                        String tx = list_type.get(options1);
                        tv9.setText(tx);
                        // Hides the date labels and rows for "否", matching the submit branch that
                        // ignores the date; "是" shows them again.
                        if (tx.equals("否")) {
                            tv_start.setVisibility(View.GONE);
                            tv_end.setVisibility(View.GONE);
                            tv10.setVisibility(View.GONE);
                            tv11.setVisibility(View.GONE);
                        } else {
                            tv_start.setVisibility(View.VISIBLE);
                            tv_end.setVisibility(View.VISIBLE);
                            tv10.setVisibility(View.VISIBLE);
                            tv11.setVisibility(View.VISIBLE);
                        }
                    }
                })

                        .setTitleText("选择是否提前销假")
                        .setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                        .setContentTextSize(20)
                        .build();
                // list_type is the only level, so options1 is the index of "是" or "否".
                pvOptions.setPicker(list_type);
                pvOptions.show();
                break;
            case R.id.c_time:
                Calendar selectedDate = Calendar.getInstance();//系统当前时间
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                Date date = new Date(System.currentTimeMillis());
                String s = sdf.format(date);
                String[] split = s.split("-");
                Calendar startDate = Calendar.getInstance();

                startDate.set(2025, 1, 1);
                // 时间选择器
                TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    // Holds the seconds string for this picker. Each tap on tv10 builds a new
                    // listener, so it starts null each time.
                    private String format1;

                    @Override
                    public void onTimeSelect(Date date, View v) {
                        // Formatting to yyyy-MM-dd and parsing back drops the time of day, giving
                        // local midnight of the chosen day. Dividing the milliseconds by 1000
                        // gives seconds, e.g. 1,700,006,400,000 ms becomes "1700006400".
                        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd");
                        String format = df.format(date);
                        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
                        Date date1 = null;
                        try {
                            date1 = formatter.parse(format);
                            long ts = date1.getTime();
                            format1 = String.valueOf(ts / 1000);
                        } catch (ParseException e) {
                            e.printStackTrace();
                        }
                        tv10.setText(format);
                        // tv10 shows the readable date and is what the form check tests, while
                        // startTime carries the seconds value that the dispel_type 1 submit sends.
                        startTime = format1;
                    }
                })
                        .setType(new boolean[]{true, true, true, false, false, false})
                        .setCancelText("取消")//取消按钮文字
                        .setSubmitText("确定")//确认按钮文字
                        .setTitleText("请选择")
                        .setLineSpacingMultiplier(1.2f)
                        .setLabel("", "", "", "", "", "")
                        .build();

                // The picker has only its year, month and day columns enabled and empty unit
                // labels; its choice reaches tv10 and startTime through onTimeSelect.
                pvCustomTime.show();
                break;
            default:
                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tv1 = (TextView) findViewById(R.id.name);
        tv2 = (TextView) findViewById(R.id.position);
        tv3 = (TextView) findViewById(R.id.area);
        tv4 = (TextView) findViewById(R.id.shop);
        tv5 = (TextView) findViewById(R.id.type);
        tv6 = (TextView) findViewById(R.id.start_time);
        tv7 = (TextView) findViewById(R.id.end_time);
        tv8 = (TextView) findViewById(R.id.reason);
        tv9 = (TextView) findViewById(R.id.clear_type);
        tv10 = (TextView) findViewById(R.id.c_time);
        tv11 = (TextView) findViewById(R.id.time);
        tv_start=(TextView)findViewById(R.id.title1);
        tv_end=(TextView)findViewById(R.id.title2);
        // The activity is the click listener for tv10, tv9 and the button, so all three reach
        // widgetClick, which switches on the view id.
        tv10.setOnClickListener(this);
        tv9.setOnClickListener(this);
        btn = (Button) findViewById(R.id.submit);
        btn.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.year_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

    }

    @Override
    public void initData() {
        // Loads the leave detail for id. On failure the fields stay empty and a toast asks the
        // user to check the network.
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/getleaves_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("leave_id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
                Toast.makeText(ClearAskSubmitActivity.this, "加载请假详情失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                ClearAskDetail clearAskDetail = GsonUtil.GsonToBean(response, ClearAskDetail.class);
                ClearAskDetail.DataBean data = clearAskDetail.getData();
                tv1.setText(data.getUserid());
                tv2.setText(data.getPositionname());
                tv3.setText(data.getArea());
                tv4.setText(data.getShop());
                tv5.setText(data.getLeave_type());
                tv6.setText(data.getStart_time());
                tv7.setText(data.getEnd_time());
                tv8.setText(data.getLeave_reason());
                // tv11 shows the leave's end time next to the early-clearance date in tv10, and
                // the option picker hides and shows the two together.
                tv11.setText(data.getEnd_time());
            }
        });
    }
}
