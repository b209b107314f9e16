/*
 * Ties a two-page ViewPager to a two-button RadioGroup so each follows the other: page 0 is the
 * form and page 1 the record list. Checking a button jumps to its page without animation, and
 * swiping to a page checks its button. initView wires the radio group, and initData builds the
 * fragments and the pager's adapter.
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
 * 新盘报备: the report form (NewApplyFragment, given the extra id: "0" for a new report, else the
 * report to re-submit) and my reports (NewRecordFragment).
 */
public class NewReportActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private RadioGroup radioGroup;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_report);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        viewPager = findViewById(R.id.vp_port);
        radioGroup = findViewById(R.id.port_rg);
        radioGroup.setOnCheckedChangeListener(this);
        Toolbar toolbar = findViewById(R.id.toolbar_s);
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
        NewApplyFragment applyFragment = new NewApplyFragment();
        Bundle args = new Bundle();
        // The id extra is passed through as it is, and is null when the caller gave none.
        args.putString("id", getIntent().getStringExtra("id"));
        applyFragment.setArguments(args);
        List<Fragment> fragmentList = new ArrayList<>();
        fragmentList.add(applyFragment);
        fragmentList.add(new NewRecordFragment());
        // The order of fragmentList fixes the page indexes used by onPageSelected and
        // onCheckedChanged.
        viewPager.setAdapter(new FragmentAdapter(getSupportFragmentManager(), fragmentList));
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
        // Any position other than 1 checks the apply button.
        radioGroup.check(position == 1 ? R.id.record_rb : R.id.apply_rb);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onCheckedChanged(RadioGroup group, int id) {
        // The two listeners trigger each other once, but setting the page already shown does not
        // fire onPageSelected again, so the loop stops there. Any id other than record_rb maps to
        // page 0.
        viewPager.setCurrentItem(id == R.id.record_rb ? 1 : 0, false);
    }
}
