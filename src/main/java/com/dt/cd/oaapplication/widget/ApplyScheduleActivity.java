/*
 * Shows the schedule screen opened by ApplyMessageActivity's submit button. It inflates its layout
 * and gives the RecyclerView a layout manager. The other BaseActivity hooks are left empty.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ScheduleApplyAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class ApplyScheduleActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private ScheduleApplyAdapter adapter;
    private List<String> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_schedule);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rc_view_sc);
        // A RecyclerView lays out no rows without a layout manager. LinearLayoutManager defaults
        // to a vertical list.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
