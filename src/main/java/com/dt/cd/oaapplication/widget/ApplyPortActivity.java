/*
 * Hosts two tabbed pages in a ViewPager: the port application form and the list of past
 * applications. initView looks up the tab bar, pager and toolbar and fills the tab titles.
 * initData then builds the two fragments and the FragmentTabAdapter and attaches them to that
 * pager, so it depends on initView having run first. The page and tab listener callbacks are
 * registered but do nothing.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.FragmentTabAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyPortActivity extends BaseActivity implements
        ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {


    private TabLayout tabLayout;
    private ViewPager viewPager;
    private FragmentTabAdapter fragmentAdapter;
    /**
     * Kept parallel to list: the fragment at each index is shown under the title at the same
     * index.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * These are the page titles given to the adapter, in the same order as fragmentList.
     */
    private List<String> list = new ArrayList<>();
    private ApplyPortFragment applyPortFragment;
    private ApplyRecordFragment applyRecordFragment;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply_port);
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab);
        // The titles are added in the same order as the fragments in initData, so index 0 pairs
        // the form with the first title.
        list.add("端口申请");
        list.add("申请记录");
        tabLayout.addOnTabSelectedListener(this);
        viewPager = findViewById(R.id.vp_port);
        toolbar = findViewById(R.id.toolbar_apply_port);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Adds top padding equal to the status bar height, which moves the toolbar content below
        // the status bar area.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        // The tabs are bound to the pager before it has an adapter. Once initData sets the
        // adapter, TabLayout rebuilds its tabs from the adapter's page titles.
        tabLayout.setupWithViewPager(viewPager);
        tabLayout.addTab(tabLayout.newTab().setText("端口申请"));
        tabLayout.addTab(tabLayout.newTab().setText("申请记录"));
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        applyPortFragment = new ApplyPortFragment();
        applyRecordFragment = new ApplyRecordFragment();
        fragmentList.add(applyPortFragment);
        fragmentList.add(applyRecordFragment);
        // The adapter gets both parallel lists: two fragments and two titles.
        fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, list);
        viewPager.setAdapter(fragmentAdapter);
        // With a limit of 1 and only two pages, both fragments stay alive. The record list
        // therefore keeps its loaded rows while the form is visible.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The three page callbacks and the three tab callbacks below exist only to satisfy the
     * implemented interfaces and have empty bodies.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
