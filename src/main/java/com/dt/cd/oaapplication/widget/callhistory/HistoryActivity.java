/*
 * Shows two call-history lists as swipeable tabs. A ViewPager holds a coverSeeFragment and a
 * checkFragment, and a TabLayout bound to that pager labels them with the two strings in title.
 * Everything is wired once in initView, and the other lifecycle hooks are left empty.
 */
package com.dt.cd.oaapplication.widget.callhistory;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SignAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class HistoryActivity extends BaseActivity {

    private TabLayout tableLayout;
    private Toolbar toolbar;
    private ViewPager viewPager;
    private SignAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();

    private coverSeeFragment coverSee;

    private checkFragment checkFragment;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_history);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // Titles are added in the same order as the fragments below, and both lists go to
        // SignAdapter together, so the first title belongs to coverSee and the second to
        // checkFragment.
        title.add("被查看");

        title.add("我查看的");

        tableLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        coverSee = new coverSeeFragment();
        checkFragment = new checkFragment();

        fragmentList.add(coverSee);
        fragmentList.add(checkFragment);
        fragmentAdapter = new SignAdapter(getSupportFragmentManager(), fragmentList, title);
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages and a limit of 1, both fragments stay created, so switching tabs does not
        // rebuild a fragment or rerun its first request.
        viewPager.setOffscreenPageLimit(1);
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
