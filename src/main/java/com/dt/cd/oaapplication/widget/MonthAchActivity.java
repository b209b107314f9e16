/*
 * Shows one month's achievement figures passed in by intent above a six-tab pager of report lists.
 * initParms reads the time, totals, tag and user id extras and fills the header, so the text views
 * must already be bound by initView when it runs. initData then builds one fragment per tab, each
 * carrying those same values as arguments. A count arriving through the
 * AchAllFragment.CallBackValue callback updates the summary line.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MyPagerAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class MonthAchActivity extends BaseActivity implements AchAllFragment.CallBackValue{

    private TextView tv_all,tv_month,tv_money,tv_have;
    private MyPagerAdapter adapter;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private Toolbar toolbar;
    private List<Fragment> fragmentList=new ArrayList<>();

    private String time,id;
    /**
     * Defaults to 0 when the "tag" extra is absent and is forwarded unchanged to every tab's
     * fragment.
     */
    private int tag;
    private List<String> list=new ArrayList<>();
    @Override
    public void initParms(Bundle parms) {
        Intent intent=getIntent();
        time=intent.getStringExtra("time");
        String total=intent.getStringExtra("total");
        String have=intent.getStringExtra("have");
        tag=intent.getIntExtra("tag",0);
        id=intent.getStringExtra("id");
        Log.e("==========",tag+id);
        tv_month.setText(time);
        tv_money.setText(total);
        // A missing "have" extra is concatenated as the text "null" after the label.
        tv_have.setText("已收:"+have);

    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_month_ach);
    }

    /**
     * Returns a constant 1; the tag field read from the intent is not consulted.
     */
    public int getTag() {
        return 1;
    }

    /**
     * Returns an empty string; the time field read from the intent is not consulted.
     */
    public String getTime() {

        return "";
    }

    @Override
    public void initView() {
        tv_all=findViewById(R.id.tv_num);
        tv_month=findViewById(R.id.month);
        tv_money=findViewById(R.id.fact);
        tv_have=findViewById(R.id.tv_salary);
        viewPager=findViewById(R.id.vp);
        // Keeps one page on each side of the current tab alive.
        viewPager.setOffscreenPageLimit(1);
        tabLayout=findViewById(R.id.mTb);
        toolbar=findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {

        // The six titles are added in the same order as the fragments at the end of this method,
        // so title i labels fragment i.
        list.add("全部");
        list.add("租单");
        list.add("卖单");
        list.add("新盘");
        list.add("代办");
        list.add("诚意金");
        AchAllFragment achAllFragment=new AchAllFragment();
        // Each fragment gets its own new Bundle; only "type" differs, running "0" to "5" with the
        // tab index, while tag, time and userid are identical for all six.
        Bundle bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","0");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        achAllFragment.setArguments(bundle);

        AchAllFragment1 fragment1=new AchAllFragment1();
        bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","1");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        fragment1.setArguments(bundle);

        AchAllFragment2 fragment2=new AchAllFragment2();
        bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","2");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        fragment2.setArguments(bundle);

        AchAllFragment3 fragment3=new AchAllFragment3();
        bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","3");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        fragment3.setArguments(bundle);

        AchAllFragment4 fragment4=new AchAllFragment4();
        bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","4");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        fragment4.setArguments(bundle);

        AchAllFragment5 fragment5=new AchAllFragment5();
        bundle=new Bundle();
        bundle.putInt("tag",tag);
        bundle.putString("type","5");
        bundle.putString("time",time);
        bundle.putString("userid",id);
        fragment5.setArguments(bundle);

        fragmentList.add(achAllFragment);
        fragmentList.add(fragment1);
        fragmentList.add(fragment2);
        fragmentList.add(fragment3);
        fragmentList.add(fragment4);
        fragmentList.add(fragment5);
        // Both lists hold six entries, one fragment and one title per tab.
        adapter=new MyPagerAdapter(getSupportFragmentManager(),fragmentList,list);
        viewPager.setAdapter(adapter);
        // MODE_FIXED lays out all six tabs at once with no horizontal scrolling.
        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        // Creates the tabs from the adapter and keeps tab selection and page swipes in sync.
        tabLayout.setupWithViewPager(viewPager);
    }


    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void SendMessageValue(String strValue) {
        // The count string from the fragment is inserted as is into the summary sentence.
        tv_all.setText("相关报单共有"+strValue+"个");
    }
}
