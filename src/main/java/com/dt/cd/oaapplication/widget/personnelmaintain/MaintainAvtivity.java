/*
 * Hosts two pages in a ViewPager, the current agents fragment at index 0 and the history fragment
 * at index 1. A hand-made header (layout1/layout2 with text and underline colors) mirrors the
 * selected page, whether it changes by a header tap or by a swipe. An RxBus subscription updates a
 * count badge for each tab from BusPostBean events posted by the fragments, and hides a badge when
 * its count is 0. tv_rizhi opens RizhiActivity with type "0", and tapping the toolbar finishes the
 * activity.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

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
import com.google.android.material.tabs.TabLayout;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 经纪人维护
 */
public class MaintainAvtivity extends BaseActivity {
    private TabLayout tableLayout;
    private ViewPager viewPager;
    private SignAdapter fragmentAdapter;
    private Toolbar toolbar;
    private CurrentPersonnelFragment daichuliFragment;
    private HistryPersonnelFragment yichuliFragment;
    private List<Fragment> fragmentList = new ArrayList<>();
    private List<String> title = new ArrayList<>();
    private LinearLayout layout1,layout2;
    private TextView tv1,tv2;
    private View view1,view2;
    private TextView tv_rizhi,tv1_num,tv2_num;
    /**
     * Created when the activity object is built, before initView assigns tv1_num and tv2_num. The
     * two checks are separate ifs because one event can carry both title and title2.
     */
    private Disposable disposable=RxBus.getDefault().toObservable(BusPostBean.class).subscribe(new Consumer<BusPostBean>() {
        @Override
        public void accept(BusPostBean busPostBean) throws Exception {
            if (TextUtils.equals(busPostBean.getTitle(),"当前维护经纪人")){
                // A count of 0 hides the badge, but the text is still set, so the badge shows the
                // right number when it becomes visible again.
                if (busPostBean.getNum1()==0){
                    tv1_num.setVisibility(View.GONE);
                }else {
                    tv1_num.setVisibility(View.VISIBLE);
                }
                // The int is turned into text by concatenation. Passing the int itself to setText
                // would be read as a string resource id.
                tv1_num.setText(busPostBean.getNum1()+"");
            }
            if (TextUtils.equals(busPostBean.getTitle2(),"历史经纪人")){
                if (busPostBean.getNum2()==0){
                    tv2_num.setVisibility(View.GONE);
                }else {
                    tv2_num.setVisibility(View.VISIBLE);
                }
                tv2_num.setText(busPostBean.getNum2()+"");
            }
        }
    });
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the field subscription. After this, the badges receive no further updates.
        RxSubscriptions.remove(disposable);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.avtivity_maintain);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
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
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MaintainAvtivity.this.finish();
            }
        });
        // These titles are passed to SignAdapter together with fragmentList and are kept in the
        // same order: index 0 is current, index 1 is history.
        title.add("当前维护经纪人");
        title.add("历史经纪人");
        tableLayout= findViewById(R.id.tabLayout);
        viewPager= (ViewPager) findViewById(R.id.viewPager2);
        daichuliFragment = new CurrentPersonnelFragment();
        yichuliFragment = new HistryPersonnelFragment();
        fragmentList.add(daichuliFragment);
        fragmentList.add(yichuliFragment);

        fragmentAdapter = new SignAdapter(getSupportFragmentManager(), fragmentList,title);
        tableLayout.setupWithViewPager(viewPager);
        viewPager.setAdapter(fragmentAdapter);
        // Swiping calls onPageSelected, which applies the same colors as the header taps in
        // widgetClick. Position 0 highlights the first header and any other position highlights
        // the second.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                Log.e("TAG",position+"---");
                if (position==0){
                    tv1.setTextColor(Color.parseColor("#49a7e4"));
                    view1.setBackgroundColor(Color.parseColor("#49a7e4"));
                    tv2.setTextColor(Color.parseColor("#333333"));
                    view2.setBackgroundColor(Color.parseColor("#ffffff"));
                }else {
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
        switch (v.getId()){
            case R.id.tv_rizhi:
                Intent intent=new Intent(this,RizhiActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("type", "0");
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // The colors are set here as well as in onPageSelected. When the page actually
            // changes, setCurrentItem triggers onPageSelected and the same colors are applied
            // again.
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

    @Override
    public void initData() {

    }
}
