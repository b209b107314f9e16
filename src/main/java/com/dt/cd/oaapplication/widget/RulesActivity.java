/*
 * Lists rules grouped by department in an expandable two-level list and opens a rule's detail page
 * on click. getData is the only loader, run at start and on each swipe refresh. It clears the
 * shared list, fetches the grouped data with the saved token, rebuilds the tree and installs a new
 * adapter with its click listener. A search icon opens the search screen.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.RulesAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Department;
import com.dt.cd.oaapplication.bean.Level0Item2;
import com.dt.cd.oaapplication.bean.Level1Item2;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MyLayoutManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class RulesActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    private RecyclerView recyclerView;
    private RulesAdapter adapter;
    /**
     * Holds only the top-level items; child items hang off each Level0Item2 through addSubItem and
     * are not stored here directly.
     */
    private List<MultiItemEntity> list=new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private Toolbar toolbar;
    private ImageView imageView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_cancel_message);
    }

    @Override
    public void initView() {
        imageView=findViewById(R.id.search_img);
        imageView.setOnClickListener(this);
        swipeRefreshLayout=findViewById(R.id.sw_rules);
        toolbar=findViewById(R.id.cancel_msg_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView=findViewById(R.id.rv);

        // Only the layout manager is set here; the adapter is set after the first successful load,
        // so the list stays empty until then.
        recyclerView.setLayoutManager(new MyLayoutManager(RulesActivity.this));

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {


        getData();


    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.search_img:
                Intent intent=new Intent(this,SearchActivity.class);
                // The tag extra, 6 here, is passed unchanged to SearchActivity.
                intent.putExtra("tag",6);
                startActivity(intent);
                break;
        }
    }

    private void getData(){
        // Cleared before the request, so a refresh replaces the rows instead of adding to the
        // previous load.
        list.clear();
        final String token= (String) SharedPreferencesHelper.getInstance().getData("token","");
                        OkHttpUtils.get().url("http://oa.example/oa//AppN/Rules/inrulse")
                        .addParams("token",token)
                        .build()
                        .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                        // Both callbacks stop the refresh spinner, so it does not
                                        // keep running once the request ends.
                                        swipeRefreshLayout.setRefreshing(false);
                                        Toast.makeText(RulesActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String s) {
                                        swipeRefreshLayout.setRefreshing(false);

                                        // Each group becomes a top-level item built from its name
                                        // and state. Each of its systemData entries becomes a
                                        // child holding the title, user name, apply time and rule
                                        // id. For example, a group with two systemData entries
                                        // adds one item to list, with two children under it.
                                        Department department=GsonUtil.GsonToBean(s,Department.class);
                                        Level0Item2 level0Item2;
                                        for (Department.DataBean all : department.getData()) {
                                                level0Item2=new Level0Item2(all.getName(),all.getState());
                                                list.add(level0Item2);
                                                for (Department.DataBean.SystemDataBean second : all.getSystemData()) {
                                                        level0Item2.addSubItem(new Level1Item2(second.getTitle(), second.getUsername(),second.getApplytime(),second.getRulesid()));

                                                }
                                        }
                                        // A new adapter is created on every load, so the item
                                        // click listener has to be attached again each time. The
                                        // adapter also receives the RecyclerView and this
                                        // activity.
                                        recyclerView.setAdapter(adapter=new RulesAdapter(list,recyclerView,RulesActivity.this));

                                        adapter.setOnItemClickListener(new RulesAdapter.OnItemClickListener() {
                                                @Override
                                                public void onItemClick(String title,String name,String time,String id) {
                                                        Intent intent=new Intent(RulesActivity.this,RulesDetailsActivity.class);

                                                        intent.putExtra("rid",id);
                                                        intent.putExtra("name",name);
                                                        intent.putExtra("time",time);
                                                        startActivity(intent);
                                                }
                                        });

                                }
                        });
        }

        @Override
        public void onRefresh() {
                getData();
        }
}
