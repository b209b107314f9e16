/*
 * Shows a course list screen. initView gives the list a vertical LinearLayoutManager and sets up
 * the toolbar, while initData and the other hooks are empty.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MyCourseAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;

public class MyCourseActivity extends BaseActivity {

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private MyCourseAdapter adapter;
    /**
     * Created when the activity object is constructed; nothing in this class posts to it.
     */
    private Handler handler = new Handler();
    private Toolbar toolbar;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_course);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        toolbar = (Toolbar) findViewById(R.id.course_toolbar);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The listener is on the whole toolbar rather than its navigation icon, so a tap anywhere
        // on it closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Adds top padding equal to the status bar height.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle parme) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
