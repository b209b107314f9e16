/*
 * Inflates the port check layout; the other lifecycle hooks and the calendar, toolbar and
 * mark-data helpers have empty bodies. The only logic is initData refreshing portCheckAdapter when
 * one exists, and onWindowFocusChanged setting initiated the first time the window gains focus.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PortCheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class PortCheckActivity extends BaseActivity {

    TextView backToday, themeSwitch, scrollSwitch, nextMonthBtn, lastMonthBtn, textViewYearDisplay, textViewMonthDisplay, tv_sale, tv_cost;
    RecyclerView rvToDoList;
    CoordinatorLayout content;
    private PortCheckAdapter portCheckAdapter;
    private Toolbar toolbar;

    /**
     * Starts false and becomes true the first time the window gains focus. Later focus changes
     * leave it true.
     */
    private boolean initiated = false;

    protected void initContentView() {
        setContentView(R.layout.activity_port_check);
    }

    public void initParms(Bundle parms) {
    }

    public void initView() {
    }

    public void widgetClick(View v) {
    }

    public void doBusiness(Context mContext) {
    }


    public void initData() {


        // The null check skips the refresh while no adapter has been assigned.
        if (portCheckAdapter != null) {
            portCheckAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && !initiated) {
            initiated = true;
        }
    }

    private List<String> list = new ArrayList<>();


    private void initMarkData() {

    }

    private void initCurrentDate() {

    }

    private void initToolbarClickListener() {
    }

    private void initCalendarView() {

    }

}
