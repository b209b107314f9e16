/*
 * Shows a two-page leave screen, with the apply and record fragments in a ViewPager kept in sync
 * with a RadioGroup. Changing page checks the matching radio button, and checking a button jumps
 * to its page without animation. initContentView sets the layout and reads the int "tag" extra
 * (default 1). initData uses the viewPager found in initView, so it must run after initView.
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
import com.dt.cd.oaapplication.adapter.MineAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Mine;

import java.util.ArrayList;
import java.util.List;

public class AskLeaveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,
        ViewPager.OnPageChangeListener {
    private ViewPager viewPager;
    private FragmentAdapter fragmentAdapter;
    private RadioGroup radioGroup;
    private Toolbar toolbar;

    private MineAdapter mineAdapter;
    private List<Mine.DataBean> mines = new ArrayList<>();
    private List<Fragment> fragmentList = new ArrayList<>();
    private AskLeaveApplyFragment applyFragment;
    private AskLeaveRecordFragment recordFragment;

    private int tag;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_year_fund);
        tag = getIntent().getIntExtra("tag", 1);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {
        viewPager = (ViewPager) findViewById(R.id.vp_port);
        radioGroup = (RadioGroup) findViewById(R.id.port_rg);
        radioGroup.setOnCheckedChangeListener(this);

        toolbar = (Toolbar) findViewById(R.id.year_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initData() {
        applyFragment = new AskLeaveApplyFragment();
        recordFragment = new AskLeaveRecordFragment();


        fragmentList.add(applyFragment);
        fragmentList.add(recordFragment);

        fragmentAdapter = new FragmentAdapter(getSupportFragmentManager(), fragmentList);

        viewPager.setAdapter(fragmentAdapter);
        // A limit of 1 keeps the other page alive, so switching between the two pages does not
        // recreate either fragment.
        viewPager.setOffscreenPageLimit(1);
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 1 checks the record button and any other position checks the apply button. The
        // check then reaches onCheckedChanged, which selects the page already shown.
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
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        switch (i) {
            // Passing false jumps straight to the page with no scroll animation.
            case R.id.apply_rb:
                //切换到viewPager第一页
                viewPager.setCurrentItem(0, false);
                break;
            case R.id.record_rb:
                //切换到viewPager第二页
                viewPager.setCurrentItem(1, false);
                break;
        }
    }
}
