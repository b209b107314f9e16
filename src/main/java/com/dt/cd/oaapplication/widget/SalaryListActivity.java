/*
 * Shows the predicted income rows for one month, built from a Wages object in the "data" extra and
 * a month number in the "month" extra. Tapping a clickable child view in a row opens
 * SalaryActivity with that row's gross wages, actual wages and time. The image button opens
 * SalaryHistoryActivity.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.WagesAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Wages;
import com.dt.cd.oaapplication.util.Utils;

import java.util.ArrayList;
import java.util.List;

public class SalaryListActivity extends BaseActivity {

    private ImageView imageView;
    private TextView textView;
    private Toolbar toolbar;
    private int month;
    private RecyclerView recyclerView;
    private WagesAdapter adapter;
    private Wages wages;
    /**
     * Adapter data copied from wages.getData(). The click handler indexes wages.getData() by
     * position, which matches because addAll keeps the order and this list is not changed
     * afterwards.
     */
    private List<Wages.DataBean> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_salary_list);
        Intent intent = getIntent();
        wages = (Wages) intent.getSerializableExtra("data");
        // Falls back to 0 when the extra is missing, giving the title "预计0月收入".
        month = intent.getIntExtra("month",0);
        // Precondition: "data" must hold a Wages object, otherwise this line throws a
        // NullPointerException.
        list.addAll(wages.getData());
    }

    @Override
    public void initView() {
        imageView = (ImageView) findViewById(R.id.img);
        imageView.setOnClickListener(this);
        textView = (TextView) findViewById(R.id.tv_title);
        // For example, month 5 gives "预计5月收入".
        textView.setText("预计" + month + "月收入");
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter = new WagesAdapter(R.layout.wages_item,list));
        // This fires for child views registered as clickable by the adapter, not for taps on the
        // whole row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(SalaryListActivity.this, SalaryActivity.class);
                // The extra keys "now", "fact" and "time" match the ones SalaryActivity reads in
                // its initContentView.
                intent.putExtra("now", wages.getData().get(position).getNowwages());
                intent.putExtra("fact",wages.getData().get(position).getFactwages());
                intent.putExtra("time",wages.getData().get(position).getTime());
                startActivity(intent);
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.img:
                startActivity(SalaryHistoryActivity.class);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
