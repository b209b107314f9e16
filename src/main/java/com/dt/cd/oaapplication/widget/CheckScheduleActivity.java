/*
 * Shows the review progress of one order: reads the order and flags from the launching intent,
 * fills header fields, and picks a badge image and button set by type. It then fetches the audit
 * steps from the server to fill a list, a pending-step label, a reason line and visit details.
 * initContentView must run first, because initView and getData read the order it stores. initData
 * must create the adapter before the audit response arrives, since the response handler notifies
 * it. The detail, data and evaluate buttons open further screens with the order id, while the
 * change button fetches report detail and passes it on as JSON.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.MainActivity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShopperScheduleAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MoveCheck;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.bean.ReportDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class CheckScheduleActivity extends BaseActivity {

    /**
     * Backing list shared with the adapter created in initData; the audit response appends to it
     * in place, so the adapter keeps the same list reference.
     */
    private List<MoveCheck.DataBean> beanList = new ArrayList<>();
    private TextView tv_opera_name, tv_opera_phone, tv_name, tv_phonet, tv_content, tv_reason, tv_num, tv_all, tv_ad, tv_time, tv_address, tv_money;
    private RecyclerView recyclerView;

    private ShopperScheduleAdapter adapter;
    private OrderList.DataBean data;
    private Toolbar toolbar;
    /**
     * Order kind from the intent, default 0; it selects the badge and buttons and is sent as the
     * type parameter in both requests.
     */
    private int type;
    /**
     * Navigation flag from the intent, default 1: 1 just closes the screen, and any other value
     * reopens MainActivity first.
     */
    private int id;
    private ImageView imageView;
    private Button btn_data, btn_evaluate, btn_detail, btn_change;
    /**
     * Numeric string from the intent, read only when type is 3.
     */
    private String state;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_schedule);
        Intent intent = getIntent();
        // Cast without a null check; every later use calls its getters, so the launching intent
        // must carry a serializable order under "data".
        data = (OrderList.DataBean) intent.getSerializableExtra("data");
        type = intent.getIntExtra("type", 0);
        id = intent.getIntExtra("id", 1);
        state = intent.getStringExtra("state");

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // The request starts before the views below are looked up; its handler writes to those
        // views and to the adapter, so they must be assigned by the time the response is
        // delivered.
        getData();
        tv_opera_name = (TextView) findViewById(R.id.opera_name);
        tv_opera_phone = (TextView) findViewById(R.id.opera_phone);
        tv_name = (TextView) findViewById(R.id.name);
        tv_phonet = (TextView) findViewById(R.id.phone);
        tv_content = (TextView) findViewById(R.id.content);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        imageView = (ImageView) findViewById(R.id.img_contract);
        toolbar = (Toolbar) findViewById(R.id.toolbar_su_check);
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        tv_num = (TextView) findViewById(R.id.order_id);
        tv_all = (TextView) findViewById(R.id.total_money);
        tv_ad = (TextView) findViewById(R.id.tv_ad);
        tv_time = (TextView) findViewById(R.id.order_time);
        tv_address = (TextView) findViewById(R.id.order_address);
        tv_money = (TextView) findViewById(R.id.order_money);

        recyclerView = (RecyclerView) findViewById(R.id.check_sch_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Example: an intent without "id" yields 1 here, and the button simply finishes;
                // with id 5 it starts MainActivity with fra_id 2, then finishes.
                if (id == 1) {
                    finish();
                } else {
                    Intent intent = new Intent(CheckScheduleActivity.this, MainActivity.class);
                    intent.putExtra("fra_id", 2);
                    startActivity(intent);
                    finish();
                }


            }
        });
        btn_data = (Button) findViewById(R.id.btn_data);
        btn_data.setOnClickListener(this);
        btn_evaluate = (Button) findViewById(R.id.btn_evaluate);
        btn_evaluate.setOnClickListener(this);
        btn_detail = (Button) findViewById(R.id.btn_detail);
        btn_detail.setOnClickListener(this);
        btn_change = (Button) findViewById(R.id.btn_change);
        btn_change.setOnClickListener(this);

        tv_num.setText(data.getContractid());
        tv_time.setText(data.getApplytime());
        tv_address.setText(data.getAddress());
        tv_money.setText(data.getActual());
        tv_all.setText(data.getTotal());

        // Only type 3 can show the data and evaluate buttons; types 1, 2, 4 and any other value
        // hide them with GONE, so they take no space, and differ only in the badge image.
        if (type == 1) {
            btn_data.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.zudan);
        } else if (type == 2) {
            btn_data.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.maidan);
        } else if (type == 3) {
            imageView.setImageResource(R.drawable.xingpan);
            try {
                // Example: state "2" shows both buttons, while "0" or "-1" makes them INVISIBLE so
                // they keep their space; a null or non-numeric state makes parseInt throw, the
                // catch swallows it, and the buttons keep their layout visibility.
                if (Integer.parseInt(state) > 0) {
                    btn_data.setVisibility(View.VISIBLE);
                    btn_evaluate.setVisibility(View.VISIBLE);
                } else {
                    btn_data.setVisibility(View.INVISIBLE);
                    btn_evaluate.setVisibility(View.INVISIBLE);
                }
            } catch (Exception e) {

            }

        } else if (type == 4) {
            btn_data.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.chengyijin);
        } else {
            btn_data.setVisibility(View.GONE);
            btn_evaluate.setVisibility(View.GONE);
            imageView.setImageResource(R.drawable.daiban);
        }

    }

    private void getData() {

        // Sends the stored token (empty string if none stored), the order id and the type;
        // change() sends the same three parameters to the report-detail request.
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/policyGetAudit")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", data.getId())
                .addParams("type", type + "")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, String.valueOf(e));
                ToastUtil.show(CheckScheduleActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG, s);
                try {
                    MoveCheck t = GsonUtil.GsonToBean(s, MoveCheck.class);
                    // A 404 code is treated as a lost session: the body is re-read as LogOut, its
                    // data is shown as a toast and the login screen is opened, with the list left
                    // untouched.
                    if (t.getCode() == 404) {
                        LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                        ToastUtil.show(CheckScheduleActivity.this, logOut.getData());
                        startActivity(LoginActivity.class);
                    } else {
                        MoveCheck check = GsonUtil.GsonToBean(s, MoveCheck.class);
                        // Every step whose state equals the literal below overwrites the label, so
                        // with several such steps the last one in the list wins; with none, the
                        // label keeps its layout text.
                        for (MoveCheck.DataBean bean : check.getData()) {
                            if (bean.getState().equals("未审核")) {
                                tv_ad.setText("待" + bean.getTitle());
                            }

                        }
                        // getReason and getBd_state are used without null checks; if either is
                        // missing, the exception reaches the outer catch and the remaining steps,
                        // including the list update, are skipped.
                        tv_reason.setText("原因:" + check.getReason().getCauses());
                        if (check.getBd_state().equals("1")) {
                            btn_change.setVisibility(View.VISIBLE);
                        } else {
                            btn_change.setVisibility(View.GONE);
                        }
                        // Visit details are optional: if getTag returns null the first call throws
                        // and all five rows are hidden, including any set before the failure.
                        try {
                            tv_content.setText("回访情况：" + check.getTag().getContent());
                            tv_opera_name.setText("财务回访人：" + check.getTag().getOpera_name());
                            tv_opera_phone.setText("财务回访人电话：" + check.getTag().getOpera_phone());
                            tv_name.setText("主盘：" + check.getTag().getName());
                            tv_phonet.setText("主盘电话：" + check.getTag().getPhone());

                        } catch (Exception e) {
                            Log.e(TAG, e.toString());
                            tv_content.setVisibility(View.GONE);
                            tv_opera_name.setVisibility(View.GONE);
                            tv_opera_phone.setVisibility(View.GONE);
                            tv_name.setVisibility(View.GONE);
                            tv_phonet.setVisibility(View.GONE);
                        }
                        // One empty bean is placed before and one after the server steps, so three
                        // steps give five entries; the adapter receives these blank entries at
                        // both ends.
                        beanList.add(new MoveCheck.DataBean());
                        beanList.addAll(check.getData());
                        beanList.add(new MoveCheck.DataBean());


                        // Requires initData to have run; a null adapter here is caught by the
                        // outer catch and only logged.
                        adapter.notifyDataSetChanged();
                    }
                } catch (Exception e) {
                    Log.e(TAG, e.toString());
                }


            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        // Wraps beanList itself, which is still empty at this point and is filled later by the
        // audit response.
        adapter = new ShopperScheduleAdapter(this, beanList);

        recyclerView.setAdapter(adapter);
    }

    @Override
    public void widgetClick(View v) {
        // Handles the four buttons registered in initView by their view id; any other id does
        // nothing.
        switch (v.getId()) {
            case R.id.btn_data:

                // Both the data and evaluate screens receive the order id under the key "newid".
                startActivity(new Intent(this, CheckScheduleDataActivity.class).putExtra("newid", data.getId()));
                break;
            case R.id.btn_evaluate:
                startActivity(new Intent(this, CheckEvaluateActivity.class).putExtra("newid", data.getId()));
                break;
            case R.id.btn_detail:
                // The detail screen gets the type as an int and the order id under separate keys.
                Intent intent = new Intent(this, ReportDetailActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("id", data.getId());
                startActivity(intent);
                break;
            case R.id.btn_change:
                change();
                break;
        }
    }

    /**
     * Fetches the report detail for this order and opens NewActivity with it serialized back to
     * JSON under "data".
     */
    private void change() {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/getReportDetail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "" + type)
                .addParams("id", data.getId())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, String.valueOf(e));
                ToastUtil.show(CheckScheduleActivity.this, "网络请求失败");
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG, s);
                ReportDetail reportDetail = GsonUtil.GsonToBean(s, ReportDetail.class);
                // Only code 200 opens the next screen; any other code is only logged, with no
                // toast shown.
                if (reportDetail.getCode() == 200){
                    Intent intent = new Intent(CheckScheduleActivity.this, NewActivity.class);
                    intent.putExtra("data", GsonUtil.GsonString(reportDetail));
                    startActivity(intent);
                }
            }
        });

    }
}
