/*
 * Loads the agency project list once with an empty search term, then again on every change of the
 * search box text. Each request sends the saved token, the caller's "tag" extra and the text as
 * gid. Each callback remembers the text it was sent with, and replies arriving after the text has
 * changed again are dropped. Only the latest search fills the list, which is cleared and refilled
 * in place so the adapter holding it sees the new rows.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NewAgentSearchAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.NewAgentList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理查询: the agency projects of AppN/Agent/getNewAgentList (the project's own choice of path),
 * by the caller's tag and the text of the search box.
 */
public class NewAgentSearchActivity extends BaseActivity {
    /**
     * Shared with NewAgentSearchAdapter; it is only cleared and refilled, never reassigned, so the
     * adapter keeps seeing it.
     */
    private List<NewAgentList.DataBean> list = new ArrayList<>();
    private NewAgentSearchAdapter adapter;
    private View tv_nodata;
    private String tag;
    /**
     * Text of the most recent request; both callbacks compare their own text with it.
     */
    private String currentGid;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_agent_search);
        // Read once and sent unchanged with every request.
        tag = getIntent().getStringExtra("tag");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        Toolbar toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        tv_nodata = findViewById(R.id.tv_nodata);
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NewAgentSearchAdapter(this, R.layout.new_agent_search_item, list);
        recyclerView.setAdapter(adapter);
        ((SearchView) findViewById(R.id.search)).setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                // Submitting starts no request, because every change of the text has already
                // searched.
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // Each change sends a request, including clearing the box to empty; typing "abc"
                // sends three, for "a", "ab" and "abc".
                getData(newText);
                return true;
            }
        });
    }

    @Override
    public void initData() {
        getData("");
    }

    private void getData(final String gid) {
        // Set before sending, so a slower reply for older text can be recognised as stale.
        currentGid = gid;
        OkHttpUtils.get().url("http://www.backend.example/oa/AppN/Agent/getNewAgentList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tag", tag)
                .addParams("gid", gid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // For example, if "a" fails after "ab" was sent, the failure is ignored and
                // whatever "ab" returns stays shown.
                if (!gid.equals(currentGid)) {
                    return;
                }
                // A failed current search empties the list and shows the no-data view as well as
                // the toast.
                list.clear();
                adapter.notifyDataSetChanged();
                tv_nodata.setVisibility(View.VISIBLE);
                Toast.makeText(NewAgentSearchActivity.this, "请求失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                if (!gid.equals(currentGid)) {
                    return;
                }
                NewAgentList newAgentList = GsonUtil.GsonToBean(response, NewAgentList.class);
                list.clear();
                list.addAll(newAgentList.getData());
                adapter.notifyDataSetChanged();
                // The no-data view shows only when the reply held no rows.
                tv_nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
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
