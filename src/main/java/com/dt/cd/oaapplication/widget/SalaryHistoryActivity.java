/*
 * Lists salary history for a year, grouped by month. getData1 fetches the months of a year and
 * adds one LeveDate group per month to the shared list. For each month, getData fetches that
 * month's detail rows and attaches them as LeveDate1 sub-items. Every detail response sets a new
 * SalaryHistoryAdapter over the whole list. Picking another year clears the list and starts the
 * chain again.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SalaryHistoryAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LeveDate;
import com.dt.cd.oaapplication.bean.LeveDate1;
import com.dt.cd.oaapplication.bean.SalaryDate;
import com.dt.cd.oaapplication.bean.WagesDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class SalaryHistoryActivity extends BaseActivity {

    private Toolbar toolbar;
    private ImageView imageView;
    private TextView tv_title;
    /**
     * Shared by getData1 (adds groups), getData (adds sub-items to those groups) and the adapter;
     * it is cleared whenever a new year is picked.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    /**
     * Null until the first detail response arrives, then replaced by a new adapter on each detail
     * response.
     */
    private SalaryHistoryAdapter adapter;
    private RecyclerView recyclerView;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_salary_history);
    }

    @Override
    public void initView() {
        tv_title = (TextView) findViewById(R.id.tv_title);
        imageView = (ImageView) findViewById(R.id.img);
        imageView.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        // The first load always requests the year 2018.
        getData1("2018");
    }

    private void getData1(String time) {
        // GET request with the stored token and a year string; the response data is one entry per
        // month that has salary records.
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Wages/getSalaryData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(SalaryHistoryActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        SalaryDate salaryDate = GsonUtil.GsonToBean(response, SalaryDate.class);
                        List<SalaryDate.DataBean> data = salaryDate.getData();
                        // Each group is added to the list at once, in response order, before its
                        // details return. Sub-items arrive later on the same LeveDate object, so
                        // group order follows the month list and not the order in which detail
                        // requests finish. An empty data list adds nothing and sets no adapter.
                        for (SalaryDate.DataBean dataBean : data) {
                            LeveDate data1 = new LeveDate(dataBean.getTime());
                            getData(dataBean.getTime(),data1);
                            list.add(data1);
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.img:
                showPick();
                break;
        }
    }

    private void showPick() {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so this is 1 February 2018. Only the year column is
        // shown, so the selectable range works out to the years 2018 through 2025.
        startDate.set(2018, 1, 1);
        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 1, 1);
        TimePickerView timePickerView = new TimePickerBuilder(SalaryHistoryActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Only the year is kept; any date in 2020 becomes "2020", which is shown as the
                // title and sent as the request's time value.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy");
                String time = sdf.format(date);
                tv_title.setText(time);
                // The list must be cleared before the refetch, or groups from the old year would
                // stay. notifyDataSetChanged makes the existing adapter show the empty list until
                // new responses arrive.
                list.clear();
                getData1(time);
                if (adapter!=null){
                    adapter.notifyDataSetChanged();
                }
            }
        }).setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate,endDate)
                .build();
        timePickerView.show();
    }

    /**
     * Fetches the detail rows for one month and appends them to that month's group. Each row
     * carries the shop name code, actual wages, time and gross wages.
     */
    private void getData(String time,LeveDate data) {
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Wages/getSalaryDetail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        WagesDetail details = GsonUtil.GsonToBean(response, WagesDetail.class);
                        List<WagesDetail.DataBean> data1 = details.getData();
                        for (WagesDetail.DataBean detail : data1) {
                            LeveDate1 item = new LeveDate1(detail.getShopnamecode(), detail.getFactwages(),detail.getTime(),detail.getNowwages());
                            data.addSubItem(item);
                        }
                        // A month list with N entries causes N adapters to be created one after
                        // another; each wraps the same list, so the last one shows every group
                        // added so far.
                        recyclerView.setAdapter(adapter = new SalaryHistoryAdapter(list,SalaryHistoryActivity.this));
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
