/*
 * Shows the logged-in user's performance summary. Name, job title and avatar path come from
 * SharedPreferences, and the current month is formatted locally. Shop, monthly and total figures
 * and four rank values come from an HTTP GET that sends the stored token. A progress dialog opened
 * in initContentView is dismissed by both the error callback and the response callback. The
 * response also stores the current month's total and accepted values, which the month-detail click
 * forwards. Three layout rows open the month detail, yearly and ranking screens, each with tag 1
 * and a time string.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PersonAchMain;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.SimpleDateFormat;
import java.util.Date;

public class PersonAchievementActivity extends BaseActivity {
    private Toolbar toolbar;
    private CircleImageView circleImageView;
    private TextView tv_name, tv_position, tv_shop, tv_total, tv_total_a, tv_month,
            tv_month_a, tv_time, tv_rank1, tv_rank2, tv_rank3, tv_rank4;
    private LinearLayout ll_1, ll_2, ll_3;
    private ProgressDialog dialog;
    /**
     * format holds the current year-month ("yyyy-MM") and time the current year ("yyyy").
     * nowaccepted and nowtotal stay null until a usable response arrives.
     */
    private String format, time, nowaccepted, nowtotal;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_person_achievement);
        // The dialog is created and shown as soon as the layout is set, and a touch outside it
        // does not close it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        circleImageView = (CircleImageView) findViewById(R.id.head);
        tv_name = (TextView) findViewById(R.id.name);
        tv_position = (TextView) findViewById(R.id.position);
        tv_shop = (TextView) findViewById(R.id.shop);
        tv_time = (TextView) findViewById(R.id.now_time);
        tv_month = (TextView) findViewById(R.id.now);
        tv_month_a = (TextView) findViewById(R.id.last_month);
        tv_total = (TextView) findViewById(R.id.total);
        tv_total_a = (TextView) findViewById(R.id.have);
        tv_rank1 = (TextView) findViewById(R.id.base);
        tv_rank2 = (TextView) findViewById(R.id.fund);
        tv_rank3 = (TextView) findViewById(R.id.love);
        tv_rank4 = (TextView) findViewById(R.id.accident);
        tv_name.setText("姓名:" + SharedPreferencesHelper.getInstance().getData("name", ""));
        tv_position.setText("当前职务:" + SharedPreferencesHelper.getInstance().getData("positionname", ""));

        // The stored image path is appended to the server base URL. The head drawable serves as
        // both placeholder and error image, so an empty path still shows a picture.
        String pic = (String) SharedPreferencesHelper.getInstance().getData("imgUrl", "");
        Picasso.with(this)
                .load("http://oa.example/oa/" + pic)
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .into(circleImageView);
        // Both strings are built from one Date, in the device's default time zone, so month and
        // year always agree.
        SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat format2 = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        format = format1.format(date);
        time = format2.format(date);
        tv_time.setText(format);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        ll_1 = (LinearLayout) findViewById(R.id.ll_wages);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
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
        // Request with the saved token as a query parameter. The callbacks run after the views
        // from initView exist, since they write to them.
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Acheveiment/getAch")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(PersonAchievementActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        dialog.dismiss();
                        // If the JSON parse yields no bean, data or rank, the method returns after
                        // closing the dialog. The figures then keep their layout defaults and
                        // nowtotal and nowaccepted stay null.
                        PersonAchMain achMain = GsonUtil.GsonToBean(response, PersonAchMain.class);
                        if (achMain == null || achMain.getData() == null || achMain.getRank() == null) {
                            return;
                        }
                        PersonAchMain.DataBean data = achMain.getData();
                        PersonAchMain.RankBean rank = achMain.getRank();
                        nowtotal = data.getNowtotal();
                        nowaccepted = data.getNowaccepted();
                        tv_shop.setText("当前店铺:" + data.getShopname());
                        // Concatenating with an empty string turns the value into text, so a null
                        // month figure shows as "null".
                        tv_month.setText(data.getNowtotal() + "");
                        tv_month_a.setText(data.getNowaccepted() + "");
                        tv_total.setText(data.getTotal() + "");
                        tv_total_a.setText(data.getAccepted() + "");
                        tv_rank1.setText(rank.getNowshopin());
                        tv_rank2.setText(rank.getNowperson());
                        tv_rank3.setText(rank.getAllshopin());
                        tv_rank4.setText(rank.getAllperson());
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wages:
                // Opens month detail with the current month, the loaded total and accepted figures
                // (null if the request has not yet succeeded), and the stored user id.
                Intent intent = new Intent(PersonAchievementActivity.this, MonthAchActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("time", format);
                intent.putExtra("total", nowtotal);
                intent.putExtra("have", nowaccepted);
                intent.putExtra("id", (String) SharedPreferencesHelper.getInstance().getData("userid", ""));
                startActivity(intent);
                break;
            case R.id.ll_2:
                // The yearly screen gets the year string rather than the year-month.
                Intent intent3 = new Intent(PersonAchievementActivity.this, PersonAllActivity.class);
                intent3.putExtra("time", time);
                intent3.putExtra("tag", 1);
                startActivity(intent3);
                break;
            case R.id.ll_3:
                // The ranking screen gets the year-month string.
                Intent intent2 = new Intent(PersonAchievementActivity.this, AllRankActivity.class);
                intent2.putExtra("tag", 1);
                intent2.putExtra("time", format);
                startActivity(intent2);
                break;
        }
    }
}
