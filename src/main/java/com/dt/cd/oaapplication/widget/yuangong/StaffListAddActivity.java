/*
 * Lets a user pick a person on the search screen and submit that person. A bus subscription, made
 * when the activity object is created, waits for a BusPostBean titled "搜索经纪人", shows the person's
 * name, job number, ID card and phone, and stores the userid in id. A submit click refuses to send
 * while id is empty; otherwise apply sends the token and userid, shows the reply's message, and
 * closes the screen only on code 200. onDestroy hands the subscription to RxSubscriptions.remove.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.personnelmaintain.SearchPersonnelActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 重新入职申请: the person found by SearchPersonnelActivity (job number, phone or ID card) is
 * applied for with AppN/Staff/apply, as StaffListDeatilActivity applies for one.
 */
public class StaffListAddActivity extends BaseActivity {
    private LinearLayout layout1;
    private TextView name, phone, id_card;
    /**
     * Stays null until a matching bus event arrives; each later event replaces it, so the last
     * person picked is the one submitted.
     */
    private String id;

    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean bean) throws Exception {
                    // Events with any other title are ignored, so other posts on the same bus
                    // leave the form unchanged.
                    if (TextUtils.equals(bean.getTitle(), "搜索经纪人")) {
                        layout1.setVisibility(View.VISIBLE);
                        // Username followed by the job number in brackets, e.g. name N with job
                        // number 7 shows as N[7].
                        name.setText(bean.getUsername() + "[" + bean.getJobnum() + "]");
                        id_card.setText("身份证号：" + bean.getCard());
                        phone.setText("电话号码：" + bean.getTelphone());
                        id = bean.getUserid();
                    }
                }
            });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_stafflist_add);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar);
        // Top padding equals the status bar height so the toolbar's content sits below it, e.g. a
        // 63 px status bar gives 63 px of padding.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // A click anywhere on the toolbar, not just a navigation icon, closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout1 = findViewById(R.id.layout1);
        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        id_card = findViewById(R.id.id_card);
        findViewById(R.id.tv_select).setOnClickListener(this);
        findViewById(R.id.tijiao).setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_select:
                startActivity(new Intent(this, SearchPersonnelActivity.class));
                break;
            case R.id.tijiao:
                // TextUtils.isEmpty is true for both null and "", so submitting before any pick
                // shows a toast and sends nothing.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show(this, "请选择员工");
                    return;
                }
                apply();
                break;
        }
    }

    private void apply() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/apply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure leaves the screen and the chosen id as they are, so
                        // the user can submit again.
                        ToastUtil.show(StaffListAddActivity.this, "提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The message is shown on success and failure alike; for any code other
                        // than 200 the screen stays open so the user can pick again or resubmit.
                        StaffBean.Post post = GsonUtil.GsonToBean(response, StaffBean.Post.class);
                        ToastUtil.show(StaffListAddActivity.this, post.getMsg());
                        if (post.getCode() == 200) {
                            finish();
                        }
                    }
                });
    }
}
