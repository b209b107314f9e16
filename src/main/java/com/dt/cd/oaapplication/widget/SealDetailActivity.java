/*
 * Shows one seal request and its three approval steps, fetched by the id this screen was started
 * with. initData posts the token and id and fills the request fields from the reply. It then runs
 * the same check for each step: legal person, secretary and financial. A status of 0 leaves the
 * step as laid out, a positive one marks it passed and a negative one marks it rejected, and any
 * non-zero status also shows who acted and when. A passed financial step also lights the final
 * marker, view4 and img4.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.SealDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 用印详情
 */
public class SealDetailActivity extends BaseActivity {
    /**
     * Per approval step there is a name, time and state view: suffix 1 is the legal person, 2 the
     * secretary, 3 the financial step; tv_name4 to tv_name6, tv_num, tv_name and tv_time show the
     * request itself.
     */
    private TextView tv_name1, tv_time1, tv_name2, tv_time2, tv_name3, tv_time3, tv_name4, tv_name5, tv_name6, tv_num, tv_name, tv_time,
            tv_state1, tv_state2, tv_state3;
    private Toolbar toolbar;
    /**
     * img1 to img3 and view1 to view3 are the dot and line of each step; img4 and view4 mark the
     * end and change only on a financial pass.
     */
    private ImageView img1, img2, img3, img4;
    private View view1, view2, view3, view4;
    private String id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_seal_detail);
        // initData sends this id, so it must be read before that call; without an "id" extra it is
        // null.
        id = getIntent().getStringExtra("id");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tv_name4 = findViewById(R.id.name);
        tv_name5 = findViewById(R.id.name2);
        tv_name6 = findViewById(R.id.name3);
        tv_num = findViewById(R.id.num);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        img3 = findViewById(R.id.img3);
        img4 = findViewById(R.id.img4);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        tv_name1 = findViewById(R.id.aud_company);
        tv_time1 = findViewById(R.id.aud_time);
        tv_state1 = findViewById(R.id.state_company);
        tv_name2 = findViewById(R.id.shu_person);
        tv_time2 = findViewById(R.id.shu_time);
        tv_state2 = findViewById(R.id.state2);
        tv_name3 = findViewById(R.id.boss_person);
        tv_time3 = findViewById(R.id.time4);
        tv_state3 = findViewById(R.id.state_boss);
        tv_name = findViewById(R.id.apply_person);
        tv_time = findViewById(R.id.apply_time);


        toolbar = findViewById(R.id.toolbar_s);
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
        OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Seal/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SealDetailActivity.this, "网络错误", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                SealDetail sealDetail = GsonUtil.GsonToBean(response, SealDetail.class);
                // A null result or a reply without data stops here with a toast and leaves the
                // screen as laid out.
                if (sealDetail == null || sealDetail.getData() == null) {
                    Toast.makeText(SealDetailActivity.this, "获取详情失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                tv_name4.setText(sealDetail.getData().getGnamename());
                tv_name5.setText(sealDetail.getData().getOther());
                tv_name6.setText(sealDetail.getData().getFloor());
                tv_num.setText(sealDetail.getData().getNumber());
                tv_name.setText(sealDetail.getData().getUsername());
                tv_time.setText(sealDetail.getData().getApplytime());
                // Status strings are parsed as integers, and 0 skips the block so the step keeps
                // its default dot, line and text. For example, "1" gives colorPrimary, dot_pass
                // and 已通过, while "-1" gives color_sc, unpaas_icon and 未通过. A value that is not an
                // integer string makes parseInt throw NumberFormatException in this callback.
                if (Integer.parseInt(sealDetail.getData().getLegalperson()) != 0) {
                    if (Integer.parseInt(sealDetail.getData().getLegalperson()) > 0) {
                        view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        img1.setImageResource(R.drawable.dot_pass);
                        tv_state1.setText("已通过");
                    } else if (Integer.parseInt(sealDetail.getData().getLegalperson()) < 0) {
                        view1.setBackgroundColor(getResources().getColor(R.color.color_sc));
                        img1.setImageResource(R.drawable.unpaas_icon);
                        tv_state1.setText("未通过");
                    }
                    // Name and time are shown for any decided step, whether passed or rejected.
                    tv_name1.setText(sealDetail.getData().getLegalpersonName());
                    tv_time1.setText(sealDetail.getData().getLegtime());
                }
                // Same three-way handling for the secretary step, using view2, img2 and the second
                // name, time and state views.
                if (Integer.parseInt(sealDetail.getData().getSecretary()) != 0) {
                    if (Integer.parseInt(sealDetail.getData().getSecretary()) > 0) {
                        view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        img2.setImageResource(R.drawable.dot_pass);
                        tv_state2.setText("已通过");
                    } else if (Integer.parseInt(sealDetail.getData().getSecretary()) < 0) {
                        view2.setBackgroundColor(getResources().getColor(R.color.color_sc));
                        img2.setImageResource(R.drawable.unpaas_icon);
                        tv_state2.setText("未通过");
                    }
                    tv_name2.setText(sealDetail.getData().getSecretaryName());
                    tv_time2.setText(sealDetail.getData().getSectime());
                }
                // The financial step is last: besides its own line and dot, a pass colours view4
                // and sets img4 to dot_start, while a rejection leaves view4 and img4 untouched.
                if (Integer.parseInt(sealDetail.getData().getFinancial()) != 0) {
                    if (Integer.parseInt(sealDetail.getData().getFinancial()) > 0) {
                        view3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        img3.setImageResource(R.drawable.dot_pass);
                        view4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                        img4.setImageResource(R.drawable.dot_start);
                        tv_state3.setText("已通过");
                    } else if (Integer.parseInt(sealDetail.getData().getFinancial()) < 0) {
                        view3.setBackgroundColor(getResources().getColor(R.color.color_sc));
                        img3.setImageResource(R.drawable.unpaas_icon);
                        tv_state3.setText("未通过");
                    }
                    tv_name3.setText(sealDetail.getData().getFinancialName());
                    tv_time3.setText(sealDetail.getData().getFintime());
                }

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
