/*
 * Fetches a list of entries from the server with a GET request and shows them in a RecyclerView
 * under a toolbar whose navigation button closes the screen. initView creates the adapter over the
 * `list` field, and initData starts the request. The response callback refills that same list in
 * place and notifies the adapter, so initView must have created the adapter before any response
 * arrives. A failed request is only logged, and the list keeps whatever it held before.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PayManageAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PayManage;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class NoPayManageActivity extends BaseActivity {

    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private PayManageAdapter adapter;
    /**
     * The adapter holds this same list object, so rows change only through in-place edits such as
     * clear and addAll; assigning a new list here would leave the adapter showing the old one.
     */
    private List<PayManage.DataBean> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_no_pay_manage);
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar_pay_manage);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv_manage);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PayManageAdapter(this,list);
        recyclerView.setAdapter(adapter);
        // Pushes the toolbar content down by the status bar height so it is not drawn under the
        // status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {
        getData();
        // The request is asynchronous, so this notification sees the list as it was before the
        // response. The rows appear when onResponse refreshes the adapter.
        adapter.notifyDataSetChanged();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void getData() {
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/Setter/getshop")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("=========",""+e);
                    }

                    @Override
                    public void onResponse(String response) {
                        PayManage info = GsonUtil.GsonToBean(response, PayManage.class);
                        List<PayManage.DataBean> data2 = info.getData();
                        // Clearing before addAll makes a repeated load replace the rows instead of
                        // appending to them.
                        list.clear();
                        list.addAll(data2);
                        recyclerView.setAdapter(adapter);
                        adapter.notifyDataSetChanged();
                        adapter.notifyItemRemoved(adapter.getItemCount());
                        Log.e("=========",""+response);
                    }
                });
    }
}
