/*
 * Shows the details of one employee transfer record. The record id comes from the launching
 * Intent, and the record is fetched over HTTP together with the stored token. Text views are then
 * filled from the parsed response. The views are looked up in initView and written only in the
 * network callback, so that callback needs initView to have run first. The house and customer
 * fields are each reduced to a yes/no label plus a detail line.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MoveDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class EmployeeMoveDetailActivity extends BaseActivity {

    private Toolbar toolbar;
    private RelativeLayout relativeLayout1;
    private RelativeLayout relativeLayout2;
    /**
     * Record id from the "userid" extra, sent as the id query parameter; null when the launcher
     * supplied no such extra.
     */
    private String id;

    private TextView tv_name;
    private TextView tv_sex;
    private TextView tv_old;
    private TextView tv_oldn;
    private TextView tv_now;
    private TextView tv_nown;
    private TextView tv_reason;
    private TextView tv_time;
    private TextView tv_house;
    private TextView tv_h_person;
    private TextView tv_cu;
    private TextView tv_cu_person;
    private TextView tv_apply;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_employee_move_detail);
        Intent intent = getIntent();
        // Only stored here; getData reads it later when it builds the request.
        id = intent.getStringExtra("userid");
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.move_detail_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pads the toolbar by the status bar height so its content sits below that bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        relativeLayout1 = findViewById(R.id.rl_house);
        relativeLayout2 = findViewById(R.id.rl_custom);

        tv_name = findViewById(R.id.name);
        tv_sex = findViewById(R.id.sex);
        tv_old = findViewById(R.id.old);
        tv_oldn = findViewById(R.id.old_name);
        tv_now = findViewById(R.id.now);
        tv_nown = findViewById(R.id.now_name);
        tv_reason = findViewById(R.id.reason_move);
        tv_time = findViewById(R.id.time_1);
        tv_house = findViewById(R.id.house);
        tv_h_person = findViewById(R.id.house_person);
        tv_cu = findViewById(R.id.custom);
        tv_cu_person = findViewById(R.id.custom_person);
        tv_apply = findViewById(R.id.apply_reason);
    }

    @Override
    public void initData() {
        // Loading starts here, and the result arrives asynchronously in the callback inside
        // getData.
        getData();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Sends a GET with the saved token (empty string when none is stored) and the record id. On
     * success it binds the parsed fields, and on error it shows a network-failure toast.
     */
    private void getData(){
        OkHttpUtils
                .get()
                .url("http://office.example/oa//AppN/Checkhr/moveDetail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id",id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(EmployeeMoveDetailActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // The whole body is parsed into MoveDetail, and its data fields are copied to the
                // views one to one.
                MoveDetail moveDetail = GsonUtil.GsonToBean(response, MoveDetail.class);
                MoveDetail.DataBean dataBean = moveDetail.getData();
                tv_name.setText(dataBean.getUsername());
                tv_sex.setText(dataBean.getSex());
                tv_old.setText(dataBean.getBeforeposition());
                tv_oldn.setText(dataBean.getBeforestore());
                tv_now.setText(dataBean.getNowposition());
                tv_nown.setText(dataBean.getNowstore());
                tv_reason.setText(dataBean.getTranscauses());
                tv_time.setText(dataBean.getTransferredtime());

                // A house value exactly one character long is shown as 否 (no) with 无 (none) as the
                // person. Any other length shows 是 (yes) and the raw value. For example, a
                // one-character value gives 否/无, while a six-character value appears as is under
                // 是.
                if (dataBean.getHouse().length()==1){
                    tv_house.setText("否");
                    tv_h_person.setText("无");
                }else {
                    tv_house.setText("是");
                    tv_h_person.setText(dataBean.getHouse());
                }
                // Same one-character rule applied to the customer field.
                if (dataBean.getCustomer().length()==1){
                    tv_cu.setText("否");
                    tv_cu_person.setText("无");
                }else {
                    tv_cu.setText("是");
                    tv_cu_person.setText(dataBean.getCustomer());
                }
                tv_apply.setText(dataBean.getApply());
            }
        });
    }
}
