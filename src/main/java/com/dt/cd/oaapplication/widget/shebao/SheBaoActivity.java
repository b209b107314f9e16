/*
 * Hosts two tabs for social-security records, pending and completed, each backed by its own
 * fragment in a ViewPager linked to a TabLayout. The title list and fragmentList are filled in
 * matching order and passed together to SignAdapter. Index 0 pairs "待处理" with DaichuliFragment,
 * and index 1 pairs "已完成" with CompleteFragment.
 */
package com.dt.cd.oaapplication.widget.shebao;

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

//社保：待处理/已完成列表
public class SheBaoActivity extends BaseActivity {
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private SignAdapter fragmentAdapter;
    private Toolbar toolbar;
    private DaichuliFragment daichuliFragment;
    private CompleteFragment yichuliFragment;

    @Override
    public void initParms(Bundle parm) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shebao);
    }

    @Override
    public void initView() {
        // Title order must match the order of fragmentList, because each tab label is paired with
        // the fragment at the same index.
        title.add("待处理");
        title.add("已完成");
        tableLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        daichuliFragment = new DaichuliFragment();
        yichuliFragment = new CompleteFragment();
        fragmentList.add(daichuliFragment);
        fragmentList.add(yichuliFragment);
        fragmentAdapter = new SignAdapter(getSupportFragmentManager(),fragmentList,title);

        // setupWithViewPager is called before setAdapter. The TabLayout builds its tabs from the
        // adapter once it is set.
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
        // With two pages and a limit of 1, the page not on screen is kept alive, so switching tabs
        // does not rebuild either fragment.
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
