/*
 * Fetches the build query list once on start and shows it in a vertical list. initData sends a GET
 * with the saved token and an empty type, parses the body into BuildQuery and appends its data
 * rows to the list the adapter shows. The adapter is created only when a response arrives, so the
 * screen stays empty until then. A network error shows a timeout toast and leaves the list as it
 * was.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.BuildQueryAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.BuildQuery;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AgentBuildQueryActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private BuildQueryAdapter adapter;
    /**
     * Rows displayed by the adapter; each response adds to them and nothing removes any.
     */
    private List<BuildQuery.DataBean> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_agent_build_query);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        OkHttpUtils.get()
                .url("http://www.oa-portal.example/oa//AppN/Examine/buildQuery")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(AgentBuildQueryActivity.this,"请求超时，请重试！");
                    }

                    @Override
                    public void onResponse(String response) {
                        BuildQuery buildQuery = GsonUtil.GsonToBean(response, BuildQuery.class);
                        // A null result or missing data adds no rows, but the adapter is still set
                        // below, so an empty list is shown.
                        if (buildQuery != null && buildQuery.getData() != null) {
                            list.addAll(buildQuery.getData());
                        }
                        // Each response makes a new adapter over the same list object.
                        recyclerView.setAdapter(adapter = new BuildQueryAdapter(R.layout.build_query_item, list));
                    }
                });


    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
