/*
 * Shows ranking pages in a ViewPager with tabs, set up from the extras the activity was started
 * with. initContentView reads tag, time and shopid from the intent. initData uses tag to choose
 * the pages. Tags 1 and 2 get two pages, AllRankFragment1 then AllRankFragment2, under visible
 * tabs; every other tag gets a single AllRankFragment2 page and the tab strip is hidden. Each page
 * receives tag, time and shopid in its own arguments bundle.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MyPagerAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class AllRankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    private TabItem tabItem1, tabItem2;
    private ViewPager viewPager;
    private MyPagerAdapter adapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab labels for tag 1; also handed to the adapter for the single-page tags.
     */
    private List<String> list = new ArrayList<>();
    /**
     * Tab labels used only when tag is 2.
     */
    private List<String> list2 = new ArrayList<>();
    private ProgressDialog dialog;
    private int tag;
    private String stime;
    private String shopid;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_calendar);
        Intent intent = getIntent();
        // Defaults to 0 when the intent has no "tag" extra, and 0 falls into the single-page
        // branch.
        tag = intent.getIntExtra("tag", 0);
        stime = intent.getStringExtra("time");
        shopid = intent.getStringExtra("shopid");
    }

    @Override
    public void initView() {
        tabLayout = findViewById(R.id.tab_check);
        tabItem1 = findViewById(R.id.item1);
        tabItem2 = findViewById(R.id.item2);
        tabLayout = findViewById(R.id.tab_check);
        toolbar = findViewById(R.id.toolbar_rank);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        tabLayout.setOnTabSelectedListener(this);
        viewPager = findViewById(R.id.vp);
        // ViewPager accepts no limit below 1, so this keeps its default of one page kept on each
        // side.
        viewPager.setOffscreenPageLimit(0);
    }

    @Override
    public void initData() {
        // Linking before any adapter exists still works, because the TabLayout rebuilds its tabs
        // when setAdapter runs below; the repeated call further down links the same pager again.
        tabLayout.setupWithViewPager(viewPager);
        list.add("店铺排名");
        list.add("个人总榜");
        list2.add("门店排名");
        list2.add("店铺总榜");
        Log.e(TAG, tag + "--");
        tabLayout.setupWithViewPager(viewPager);

        // Example: tag 2 gives pages labelled "门店排名" and "店铺总榜"; tag 1 gives the same two
        // fragments labelled "店铺排名" and "个人总榜".
        if (tag == 2) {
            AllRankFragment1 allRankFragment1 = new AllRankFragment1();
            Bundle bundle = new Bundle();
            // Each fragment gets its own Bundle, with the same three values copied into both.
            bundle.putInt("tag", tag);
            bundle.putString("time", stime);
            bundle.putString("shopid", shopid);
            allRankFragment1.setArguments(bundle);
            AllRankFragment2 allRankFragment2 = new AllRankFragment2();
            Bundle b = new Bundle();
            b.putInt("tag", tag);
            b.putString("time", stime);
            b.putString("shopid", shopid);
            allRankFragment2.setArguments(b);
            fragmentList.add(allRankFragment1);
            fragmentList.add(allRankFragment2);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list2);
            viewPager.setAdapter(adapter);
        } else if (tag == 3) {
            AllRankFragment2 allRankFragment1 = new AllRankFragment2();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", tag);
            bundle.putString("time", stime);
            bundle.putString("shopid", shopid);
            allRankFragment1.setArguments(bundle);
            fragmentList.add(allRankFragment1);
            // With one page there is nothing to switch between, so the tab strip is hidden.
            tabLayout.setVisibility(View.GONE);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list);
            viewPager.setAdapter(adapter);
        } else if (tag == 1) {
            AllRankFragment1 allRankFragment1 = new AllRankFragment1();
            Bundle bundle = new Bundle();
            bundle.putInt("tag", tag);
            bundle.putString("time", stime);
            bundle.putString("shopid", shopid);
            allRankFragment1.setArguments(bundle);
            AllRankFragment2 allRankFragment2 = new AllRankFragment2();
            Bundle b = new Bundle();
            b.putInt("tag", tag);
            b.putString("time", stime);
            b.putString("shopid", shopid);
            allRankFragment2.setArguments(b);
            fragmentList.add(allRankFragment1);
            fragmentList.add(allRankFragment2);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list);
            viewPager.setAdapter(adapter);
        } else if (tag == 4) {
            AllRankFragment2 allRankFragment2 = new AllRankFragment2();
            Bundle b = new Bundle();
            b.putInt("tag", tag);
            b.putString("time", stime);
            b.putString("shopid", shopid);
            allRankFragment2.setArguments(b);
            fragmentList.add(allRankFragment2);
            tabLayout.setVisibility(View.GONE);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list);
            viewPager.setAdapter(adapter);
        } else if (tag == 5) {
            AllRankFragment2 allRankFragment2 = new AllRankFragment2();
            Bundle b = new Bundle();
            b.putInt("tag", tag);
            b.putString("time", stime);
            b.putString("shopid", shopid);
            allRankFragment2.setArguments(b);
            fragmentList.add(allRankFragment2);
            tabLayout.setVisibility(View.GONE);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list);
            viewPager.setAdapter(adapter);
        } else {
            AllRankFragment2 allRankFragment2 = new AllRankFragment2();
            Bundle b = new Bundle();
            b.putInt("tag", tag);
            b.putString("time", stime);
            b.putString("shopid", shopid);
            allRankFragment2.setArguments(b);
            fragmentList.add(allRankFragment2);
            tabLayout.setVisibility(View.GONE);
            adapter = new MyPagerAdapter(getSupportFragmentManager(), fragmentList, list);
            viewPager.setAdapter(adapter);
        }

        // Fixed mode shows all tabs across the width at once instead of as a scrolling strip.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        int position = tab.getPosition();
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
