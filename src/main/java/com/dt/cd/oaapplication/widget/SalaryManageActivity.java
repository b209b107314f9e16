/*
 * Shows the signed-in user's salary summary for the previous month and lets them open its details.
 * doBusiness works out the previous month as a "yyyy-MM" string in time and as a number in month,
 * labels the header, then calls getData. getData sends time with the saved token and, on a usable
 * reply, fills the avatar, name and amount views and keeps the parsed Wages. Clicks on img1 and
 * img2 mask or unmask the total and last-month amounts. A click on ll_wages opens
 * SalaryListActivity with month and the kept Wages, but only once a reply has set isOk.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SalaryManageAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Wages;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 工资管理
 */
public class SalaryManageActivity extends BaseActivity {
    private ImageView img1, img2;
    private TextView textView, tv_name, tv_time, tv_total, tv_last, tv_base, tv_fund, tv_love, tv_acc;
    private SalaryManageAdapter adapter;
    private List<Wages.DataBean> list = new ArrayList<>();
    private CircleImageView circleImageView;
    /**
     * Set to true only when a reply carries a non-empty total; widgetClick refuses to open the
     * detail list until then, so a failed or empty fetch leaves it false.
     */
    private boolean isOk = false;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_salary_manage);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        circleImageView = findViewById(R.id.head);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img1.setOnClickListener(this);
        img2.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_wages);
        linearLayout.setOnClickListener(this);
        textView = findViewById(R.id.time);
        tv_name = findViewById(R.id.name);
        tv_time = findViewById(R.id.time_name);
        tv_total = findViewById(R.id.total);
        tv_last = findViewById(R.id.last_month);
        tv_base = findViewById(R.id.base);
        tv_fund = findViewById(R.id.fund);
        tv_love = findViewById(R.id.love);
        tv_acc = findViewById(R.id.accident);
        // These text views also report clicks to widgetClick, but none of its cases match their
        // ids, so tapping them does nothing.
        textView.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_total.setOnClickListener(this);
        tv_last.setOnClickListener(this);
        tv_base.setOnClickListener(this);
        tv_fund.setOnClickListener(this);
        tv_love.setOnClickListener(this);
        tv_acc.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar top by the status bar height so its content does not sit under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {
        // time holds the previous month for the request and format holds the current month for the
        // header; both use this pattern, so the month number is the part after the dash.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        // 得到上个月
        calendar.add(Calendar.MONTH, -1);
        //得到上个月的时间
        time = dateFormat.format(calendar.getTime());
        format = dateFormat.format(new Date(System.currentTimeMillis()));
        tv_time.setText("时间:" + format);
        if (format.length() > 1) {
            // Reads the current month from format; the label shows the month before it and wraps 1
            // to 12, e.g. "-07" shows 6 and "-01" shows 12.
            month = Integer.valueOf(format.split("-")[1]);
            if (month - 1 == 0) {
                textView.setText("预计" + 12 + "月收入");
            } else {
                textView.setText("预计" + (month - 1) + "月收入");
            }
            // month now holds the previous month, except that January leaves it at 0; widgetClick
            // turns that 0 into 12 before passing it on.
            month = month - 1;
        }
        getData();
    }


    /**
     * Mask flags for tv_total and tv_last; false means the amount shows as plain text, which is
     * how both start.
     */
    private boolean isOk1 = false;
    private boolean isOk2 = false;
    /**
     * Last parsed reply, kept so that the whole object can be handed to the detail list.
     */
    private Wages wages;
    private String time, format = "";

    private int month;
    private LinearLayout linearLayout;


    //获取工资数据
    private void getData() {
        // Requests the wage data for the month in time, with the token stored in SharedPreferences
        // (an empty string if none was saved), so doBusiness must have set time first.
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Wages/getPersonDatatable").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SalaryManageActivity.this, "数据获取错误!请稍后再试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                wages = GsonUtil.GsonToBean(response, Wages.class);
                // A code of 416 counts as a failure; any other code still needs a non-empty total
                // before the views are filled and isOk is set.
                if (wages.getCode() == 416) {
                    Toast.makeText(SalaryManageActivity.this, "数据获取错误!请稍后再试", Toast.LENGTH_SHORT).show();
                } else {
                    if (wages.getTotal().length() > 0) {
                        isOk = true;
                        // Loads the avatar from the server path in the reply and falls back to the
                        // head drawable if loading fails.
                        Picasso.with(SalaryManageActivity.this).load("http://www.office-portal.example/oa//" + wages.getImg()).error(R.drawable.head).into(circleImageView);
                        tv_name.setText("姓名:" + wages.getUsername());
                        tv_total.setText(wages.getTotal());
                        tv_last.setText(wages.getTnowwages());
                        tv_base.setText(wages.getTbase());
                        tv_fund.setText(wages.getTfund());
                        tv_love.setText(wages.getTlove());
                        tv_acc.setText(wages.getTaccident());
                    }
                }
            }
        });
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.img1:
                // Each click flips the flag: the first masks the total with password dots and
                // shows yj_on, the next restores plain text and shows yj_off.
                if (isOk1) {
                    isOk1 = false;
                    tv_total.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img1.setImageResource(R.drawable.yj_off);
                } else {
                    isOk1 = true;
                    tv_total.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img1.setImageResource(R.drawable.yj_on);
                }
                break;
            case R.id.img2:
                // Same toggle as img1, applied to the last-month amount.
                if (isOk2) {
                    isOk2 = false;
                    tv_last.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    img2.setImageResource(R.drawable.yj_off);
                } else {
                    isOk2 = true;
                    tv_last.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    img2.setImageResource(R.drawable.yj_on);
                }
                break;
            case R.id.ll_wages:
                if (isOk) {
                    // Maps the January case, where doBusiness left month at 0, to 12.
                    if (month == 0) {
                        month = 12;
                    }
                    Intent intent = new Intent(SalaryManageActivity.this, SalaryListActivity.class);
                    intent.putExtra("month", month);
                    // Wages is passed as an extra, so it has to be Serializable or Parcelable for
                    // putExtra to accept it.
                    intent.putExtra("data", wages);
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "当月没有收入详情！", Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }
}
