package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NewAgentSearchAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.NewAgentList;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;

/**
 * 代理查询: the agency projects in NewAgentSearchAdapter's rows. The app names no server path that
 * lists them, so the list stays empty and says so.
 */
public class NewAgentSearchActivity extends BaseActivity {

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_agent_search);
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
        RecyclerView recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(new NewAgentSearchAdapter(this, R.layout.new_agent_search_item, new ArrayList<NewAgentList.DataBean>()));
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
