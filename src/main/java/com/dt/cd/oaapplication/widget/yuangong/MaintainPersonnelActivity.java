/*
 * Hosts the maintained-broker screen for one user: two tabs, the current brokers in
 * CurrentFragment and the history in HistryFragment, inside a ViewPager backed by SignAdapter. A
 * custom header row (layout1/tv1/view1 and layout2/tv2/view2) mirrors the selected page: header
 * clicks switch the page, and page changes repaint the header. An RxBus subscription, created when
 * the instance is built and handed to RxSubscriptions.remove in onDestroy, updates the two count
 * badges from BusPostBean events. initParms must store userid and the title before initData runs,
 * because initData shows the title and passes the userid into both fragments and the log screen.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SignAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.personnelmaintain.RizhiActivity;
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class MaintainPersonnelActivity extends BaseActivity {

    private ViewPager viewPager;
    /**
     * The first tab's page, index 0 in fragmentList.
     */
    private CurrentFragment  daichuliFragment;
    /**
     * The second tab's page, index 1 in fragmentList.
     */
    private HistryFragment yichuliFragment;
    private TabLayout tableLayout;
    /**
     * fragmentList and title are index-aligned; SignAdapter pairs entry i of each, so both must be
     * filled in the same order.
     */
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private SignAdapter fragmentAdapter;
    private String titleString,userid;
    private TextView titleTv,tv_rizhi,tv1_num,tv2_num,tv1,tv2;
    private LinearLayout layout1,layout2;
    private View view1,view2;
    private Toolbar toolbar;
    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }
    @Override
    public void initParms(Bundle parms) {
        // Both values come from the launch Bundle; a missing key leaves the field null, and the
        // title TextView then shows nothing.
        userid=parms.getString("userid");
        titleString=parms.getString("title");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_maintain);
    }

    /**
     * The subscription starts as soon as the activity object is constructed, so it is listening
     * before initData has looked up the badge views.
     */
    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean bean) throws Exception {
                    if (TextUtils.equals(bean.getTitle(),"当前维护经纪人")){
                        // A zero count hides the badge, but its text is still set. For example,
                        // num1 = 3 shows "3", and num1 = 0 stores "0" in a hidden view.
                        if(bean.getNum1()==0){
                            tv1_num.setVisibility(View.GONE);
                        }else{
                            tv1_num.setVisibility(View.VISIBLE);
                        }
                        tv1_num.setText(bean.getNum1()+"");
                    }
                    // This check reads getTitle2 rather than getTitle, so one event carrying both
                    // titles updates both badges.
                    if (TextUtils.equals(bean.getTitle2(),"历史经纪人")){
                        if(bean.getNum2()==0){
                            tv2_num.setVisibility(View.GONE);
                        }else{
                            tv2_num.setVisibility(View.VISIBLE);
                        }
                        tv2_num.setText(bean.getNum2()+"");
                    }
                }
            });
    @Override
    public void initData() {
        titleTv=findViewById(R.id.title);
        titleTv.setText(titleString);
        tv_rizhi=findViewById(R.id.tv_rizhi);
        tv_rizhi.setOnClickListener(this);
        tv1_num=findViewById(R.id.tv1_num);
        tv2_num=findViewById(R.id.tv2_num);
        layout1=findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        layout2=findViewById(R.id.layout2);
        layout2.setOnClickListener(this);
        tv1=findViewById(R.id.tv1);
        tv2=findViewById(R.id.tv2);
        view1=findViewById(R.id.view1);
        view2=findViewById(R.id.view2);
        toolbar=findViewById(R.id.toolbar);
        // Top padding equal to the status-bar height keeps the toolbar contents below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The order here must match the fragment order added below: current first, history second.
        title.add("当前维护经纪人");
        title.add("历史经纪人");
        tableLayout = findViewById(R.id.tabLayout);
        viewPager = findViewById(R.id.viewPager2);
        // One Bundle is shared as the arguments of both fragments, so each receives the same
        // "userid".
        Bundle bundle = new Bundle();
        bundle.putString("userid",userid);
        daichuliFragment = new CurrentFragment();
        daichuliFragment.setArguments(bundle);
        yichuliFragment = new HistryFragment();
        yichuliFragment.setArguments(bundle);
        fragmentList.add(daichuliFragment);
        fragmentList.add(yichuliFragment);
        fragmentAdapter = new SignAdapter(getSupportFragmentManager(), fragmentList, title);
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
        // Keeps the custom header in step with swipes. Position 0 highlights the first label and
        // underline in #49a7e4 and greys the second; any other position does the reverse.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrollStateChanged(int state) { }
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }
            @Override
            public void onPageSelected(int position) {
                Log.e("TAG",position+"---");
                if (position==0) {
                    tv1.setTextColor(Color.parseColor("#49a7e4"));
                    view1.setBackgroundColor(Color.parseColor("#49a7e4"));
                    tv2.setTextColor(Color.parseColor("#333333"));
                    view2.setBackgroundColor(Color.parseColor("#ffffff"));
                }else{
                    tv2.setTextColor(Color.parseColor("#49a7e4"));
                    view2.setBackgroundColor(Color.parseColor("#49a7e4"));
                    tv1.setTextColor(Color.parseColor("#333333"));
                    view1.setBackgroundColor(Color.parseColor("#ffffff"));
                }
            }
        });
    }

    @Override
    public void initView() {

    }

    @Override
    public void widgetClick(View v) {
        // Header clicks paint the same colours as onPageSelected and then move the pager. When the
        // page actually changes, the listener repaints identically, so the two paths never
        // disagree.
        switch (v.getId()){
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
            // Opens the log screen with type "2" and this screen's userid passed as
            // "userid_parent".
            case R.id.tv_rizhi:
                Intent intent=new Intent(this, RizhiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type","2");
                bundle.putString("userid_parent",userid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
