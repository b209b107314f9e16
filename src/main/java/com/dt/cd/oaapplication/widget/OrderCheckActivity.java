/*
 * Shows a two-tab list of order-check rows built locally, with two rows per tab. Tab 0 fills the
 * list with rows of type "审核" and tab 1 with rows of type "查看". A "tag" extra from the launching
 * Intent sets the header text when it equals 21. Item clicks and long clicks show toasts, and a
 * row's button opens SearchActivity with tag 2.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.OrderCheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.OrderCheck;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.List;

public class OrderCheckActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private Toolbar toolbar;
    private TabLayout tabLayout;
    /**
     * Read from the launching Intent, defaulting to 1 when the extra is absent.
     */
    private int tag;
    private TextView textView;
    private RecyclerView recyclerView;
    private List<OrderCheck> list = new ArrayList<>();
    private OrderCheckAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_order_check);
        // Read here so the value is set by the time initView compares it with 21.
        tag = getIntent().getIntExtra("tag", 1);
    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.c_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = (TextView) findViewById(R.id.tv_check);
        tabLayout = (TabLayout) findViewById(R.id.tab_order);
        // Routes tab changes to onTabSelected, which swaps the list contents.
        tabLayout.setOnTabSelectedListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter keeps this list object, so tab switches edit it in place with clear and add
        // rather than replacing it.
        adapter = new OrderCheckAdapter(this,list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OrderCheckAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                ToastUtil.show(OrderCheckActivity.this,"haha1");
            }

            @Override
            public void onItemLongClick(View v, int position) {
                ToastUtil.show(OrderCheckActivity.this,"haha2");
            }

            @Override
            public void onBtnClick(View v, int position) {
                // The same screen and tag are used whatever the position, so the clicked row does
                // not affect what opens.
                Intent intent = new Intent(OrderCheckActivity.this, SearchActivity.class);
                intent.putExtra("tag",2);
                startActivity(intent);
            }
        });

        // Only tag 21 changes the header; any other value leaves the text from the layout.
        if (tag == 21){
            textView.setText("报单修改审核");
        }

    }

    @Override
    public void initData() {
        // The initial rows match the tab 0 content, two rows of type "审核".
        OrderCheck orderCheck = new OrderCheck();
        orderCheck.setType("审核");
        list.add(orderCheck);

        OrderCheck orderCheck1 = new OrderCheck();
        orderCheck1.setType("审核");
        list.add(orderCheck1);

        adapter.notifyDataSetChanged();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Each handled tab clears the list and adds two new rows of that tab's type. Positions other
     * than 0 and 1 leave the list unchanged. Selecting the current tab again goes to
     * onTabReselected, which does nothing.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
       if (tab.getPosition() == 1){
           list.clear();
           OrderCheck orderCheck = new OrderCheck();
           orderCheck.setType("查看");
           OrderCheck orderCheck1 = new OrderCheck();
           orderCheck1.setType("查看");
           list.add(orderCheck);
           list.add(orderCheck1);
           adapter.notifyDataSetChanged();
       }else if (tab.getPosition() == 0){
           list.clear();
           OrderCheck orderCheck = new OrderCheck();
           orderCheck.setType("审核");
           OrderCheck orderCheck1 = new OrderCheck();
           orderCheck1.setType("审核");
           list.add(orderCheck);
           list.add(orderCheck1);
           adapter.notifyDataSetChanged();
       }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
