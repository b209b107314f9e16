/*
 * Shows two tabs, contract review and review records, backed by a ViewPager of two fragments.
 * initContentView reads the "tag" extra before initView and initData use it, so the intent must
 * carry it. Both fragments get the tag in one shared Bundle, and a tag of "2" swaps the title. The
 * page and tab listeners are registered but do nothing.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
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

public class PactCheckActivity extends BaseActivity implements ViewPager.OnPageChangeListener, TabLayout.OnTabSelectedListener {
    private Toolbar toolbar;
    private ViewPager viewPager;
    private FragmentTabAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    /**
     * Tab titles, whose order must match fragmentList because FragmentTabAdapter receives both
     * lists.
     */
    private List<String> list = new ArrayList<>();
    private TabLayout tabLayout;

    private PactCheckFragment pactCheckFragment;
    private PactRecordFragment pactRecordFragment;
    private TextView tv_title;
    private String tag;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_write);
        Intent intent = getIntent();
        // Null if the extra is missing, and initView then fails calling equals on it.
        tag = intent.getStringExtra("tag");
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView() {
        list.add("合同审核");
        list.add("审核记录");
        tv_title = findViewById(R.id.title);
        tabLayout = findViewById(R.id.tab);
        tabLayout.addOnTabSelectedListener(this);
        viewPager = findViewById(R.id.vp_port);

        toolbar = findViewById(R.id.write_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Tabs take their titles from the adapter, which initData sets later.
        tabLayout.setupWithViewPager(viewPager);
        // Any tag other than "2" keeps the layout's default title.
        if(tag.equals("2")){
            tv_title.setText("电子合同作废");
        }
    }

    @Override
    public void initData() {
        pactCheckFragment = new PactCheckFragment();
        pactRecordFragment = new PactRecordFragment();
        // The same Bundle instance becomes the arguments of both fragments.
        Bundle bundle = new Bundle();
        bundle.putString("tag",tag);
        pactCheckFragment.setArguments(bundle);
        pactRecordFragment.setArguments(bundle);

        fragmentList.add(pactCheckFragment);
        fragmentList.add(pactRecordFragment);
        fragmentAdapter=new FragmentTabAdapter(getSupportFragmentManager(),fragmentList,list);
        viewPager.setAdapter(fragmentAdapter);

        // Keeps one page on each side alive, so both fragments stay created.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * Page and tab callbacks are empty, and switching is left to setupWithViewPager.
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

    /**
     * Unused. The tag is read directly from the intent instead.
     */
    @Override
    public void initParms(Bundle parms) {

    }
}
