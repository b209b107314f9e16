/*
 * Hosts two pages in a ViewPager, the seal application page at position 0 and the seal record page
 * at position 1, with a RadioGroup acting as their tabs. initData builds the pager in that order.
 * The two listeners keep pager and buttons in step: a swipe checks the matching button, and
 * checking a button jumps to the matching page.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.FragmentAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * 用印管理
 */
public class SealActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private RadioGroup radioGroup;
    private SealApplyFragment sealApplyFragment;
    private SealRecordFragment sealRecordFragment;
    private FragmentAdapter fragmentAdapter;
    private List<Fragment> fragmentList = new ArrayList<>();
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_seal);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_port);
        radioGroup = findViewById(R.id.port_rg);
        radioGroup.setOnCheckedChangeListener(this);

        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        sealApplyFragment = new SealApplyFragment();
        sealRecordFragment = new SealRecordFragment();
        // The order in which the fragments are added fixes the positions 0 and 1 that
        // onPageSelected and onCheckedChanged rely on.
        fragmentList.add(sealApplyFragment);
        fragmentList.add(sealRecordFragment);
        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);
        // viewPager must already have been found by initView when this runs.
        viewPager.setAdapter(fragmentAdapter);
        // A limit of 1 keeps one neighbour on each side alive, which with only two pages keeps
        // both fragments loaded.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void onPageSelected(int position) {
        // Checking a button fires onCheckedChanged, which then asks for the page that is already
        // current, so the listeners do not keep calling each other.
        if (position == 1) {
            radioGroup.check(R.id.record_rb);
        } else {
            radioGroup.check(R.id.apply_rb);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int id) {
        switch (id) {
            case R.id.apply_rb:
                // false switches pages without the scroll animation.
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.record_rb:
                viewPager.setCurrentItem(1, false);
                break;
            default:
                break;
        }
    }
}
