/*
 * Shows the receivable's type as the title and its id in a text view. It then fetches the payment
 * rows with the saved token, the type and the id, and adds them to the list the NoPayAdapter
 * draws. A reply with code 404 gets the same failure toast as a network error.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NoPayAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.NoPay;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * One unpaid receivable opened from a receivables list: its type ("name", e.g. 租单), its id ("id")
 * and its payments from AppN/Receivable/details (the project's own choice of path).
 */
public class NoPayDetailActivity extends BaseActivity {
    private List<NoPay.DataBean> list = new ArrayList<>();
    private NoPayAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_no_pay_detail);
    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar_no_pay);
        // The "name" extra is both the title and the type parameter of the request.
        toolbar.setTitle(getIntent().getStringExtra("name"));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        ((TextView) findViewById(R.id.no_pay_id)).setText(getIntent().getStringExtra("id"));
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NoPayAdapter(this, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData() {
        // GET with the token, type and id; one request per initData call.
        OkHttpUtils.get().url("http://office.example/oa//AppN/Receivable/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", getIntent().getStringExtra("name"))
                .addParams("id", getIntent().getStringExtra("id"))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(NoPayDetailActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                NoPay noPay = GsonUtil.GsonToBean(response, NoPay.class);
                // Only code 404 counts as failure; any other code goes on to read the data.
                if (noPay.getCode() == 404) {
                    Toast.makeText(NoPayDetailActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                } else {
                    // Appends without clearing; the list starts empty, so a single call fills it
                    // once.
                    list.addAll(noPay.getData());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
