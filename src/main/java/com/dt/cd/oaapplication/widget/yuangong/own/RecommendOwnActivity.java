/*
 * Hosts two fragments, a BindingFragment and an UpbindingFragment, in a ViewPager, and gives both
 * the userid taken from the launch bundle. Above the pager sits a two-part header, layout1 and
 * layout2, each with a label and an underline view. The selected part is painted #49a7e4 and the
 * other is reset to #333333 text over a white underline. Swiping restyles the header through
 * onPageSelected, and tapping a header part goes through widgetClick, which also moves the pager.
 */
package com.dt.cd.oaapplication.widget.yuangong.own;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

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

public class RecommendOwnActivity extends BaseActivity {
    private SignAdapter fragmentAdapter;
    /**
     * Order fixes the page index: index 0 is the BindingFragment, matched to layout1, and index 1
     * the UpbindingFragment, matched to layout2.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private ViewPager viewPager;
    private BindingFragment daichuliFragment;
    private UpbindingFragment yichuliFragment;
    private TabLayout tableLayout;
    private Toolbar toolbar;
    private String userid;
    private LinearLayout layout1, layout2;
    private TextView tv1, tv2;
    private View view1, view2;
    @Override
    public void initParms(Bundle parms) {
        // Kept for initData, which copies it into the fragments' arguments.
        userid=parms.getString("userid");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_recommend_own);

    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        // All view setup happens here, and the activity itself is passed as the click listener for
        // both header layouts.
        layout1 = findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        layout2 = findViewById(R.id.layout2);
        layout2.setOnClickListener(this);
        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // One blank title per fragment, in the same order as fragmentList.
        title.add("");
        title.add("");
        tableLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        // A single Bundle serves as the arguments of both fragments, so each gets the same userid
        // key.
        Bundle bundle=new Bundle();
        bundle.putString("userid",userid);
        daichuliFragment = new BindingFragment();
        daichuliFragment.setArguments(bundle);
        yichuliFragment = new  UpbindingFragment();
        yichuliFragment.setArguments(bundle);
        fragmentList.add(daichuliFragment);
        fragmentList.add(yichuliFragment);
        fragmentAdapter = new SignAdapter(getSupportFragmentManager(), fragmentList, title);
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Keeps the header in step with swipes: position 0 highlights the first label and
                // underline, any other position highlights the second.
                if (position == 0) {
                    tv1.setTextColor(Color.parseColor("#49a7e4"));
                    view1.setBackgroundColor(Color.parseColor("#49a7e4"));
                    tv2.setTextColor(Color.parseColor("#333333"));
                    view2.setBackgroundColor(Color.parseColor("#ffffff"));
                } else {
                    tv2.setTextColor(Color.parseColor("#49a7e4"));
                    view2.setBackgroundColor(Color.parseColor("#49a7e4"));
                    tv1.setTextColor(Color.parseColor("#333333"));
                    view1.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        // Paints the header and then moves the pager; if the page really changes, onPageSelected
        // fires and applies the same colours again.
        switch (v.getId()) {
            case R.id.layout1:
                tv1.setTextColor(Color.parseColor("#49a7e4"));
                view1.setBackgroundColor(Color.parseColor("#49a7e4"));
                tv2.setTextColor(Color.parseColor("#333333"));
                view2.setBackgroundColor(Color.parseColor("#ffffff"));
                viewPager.setCurrentItem(0);

                break;
            case R.id.layout2:
                tv2.setTextColor(Color.parseColor("#49a7e4"));
                view2.setBackgroundColor(Color.parseColor("#49a7e4"));
                tv1.setTextColor(Color.parseColor("#333333"));
                view1.setBackgroundColor(Color.parseColor("#ffffff"));
                viewPager.setCurrentItem(1);

                break;
        }

    }
}
