/*
 * Shows two tabbed pages, an AskCheckFragment and an AskRecordFragment, in a ViewPager linked to a
 * TabLayout. initView builds the fragments and their titles in matching order. It hands both
 * fragments the launching intent's "tag" string through one shared Bundle. It then wires the pager
 * adapter, the tabs, the toolbar's back navigation and the status-bar padding.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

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

public class AskCheckActivity extends BaseActivity {
    private TextView tv_title;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;

    private AskCheckFragment askCheckFragment;
    private AskRecordFragment askRecordFragment;

    private List<Fragment> fragmentList = new ArrayList<>();
    private FragmentTabAdapter fragmentAdapter;

    private List<String> list = new ArrayList<>();

    private String tag;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ask_check);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {
        // Titles are added in the same order as fragmentList, because the adapter pairs each title
        // with the fragment at the same index.
        list.add("请假审核");
        list.add("审核记录");


        askCheckFragment = new AskCheckFragment();
        askRecordFragment = new AskRecordFragment();

        // Both fragments get this same Bundle. AskCheckFragment reads its "tag" string to choose
        // which list endpoint to query, so the extra set by the caller decides which data appears.
        Bundle bundle = new Bundle();
        bundle.putString("tag", getIntent().getStringExtra("tag"));
        askCheckFragment.setArguments(bundle);
        askRecordFragment.setArguments(bundle);

        fragmentList.add(askCheckFragment);
        fragmentList.add(askRecordFragment);

        tv_title = (TextView) findViewById(R.id.title);
        tabLayout = (TabLayout) findViewById(R.id.tab);
        viewPager = (ViewPager) findViewById(R.id.vp_port);
        toolbar = (Toolbar) findViewById(R.id.ask_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        fragmentAdapter = new FragmentTabAdapter(getSupportFragmentManager(), fragmentList, list);
        viewPager.setAdapter(fragmentAdapter);
        // The top padding equals the status bar height, which keeps the toolbar content below the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Called after setAdapter so the tabs are built from an adapter that is already in place.
        tabLayout.setupWithViewPager(viewPager);




    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
