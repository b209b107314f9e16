/*
 * Lists HR fine records for one month in a RecyclerView, with a placeholder image when there are
 * none. The month sent to the server is kept in tx; it starts empty and is set from a year-month
 * picker. The toolbar date menu first loads the available months, then opens the picker, and a
 * selection calls getData again with the new month.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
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
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.HrFineAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.HrFine;
import com.dt.cd.oaapplication.bean.Month;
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

public class HrFineActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_title, tv_all;
    private RecyclerView recyclerView;
    private HrFineAdapter adapter;
    /**
     * Read from the launching intent, defaulting to 1 when the extra is missing.
     */
    private int tag;

    private ImageView imageView;
    private List<String> month_list = new ArrayList<>();
    private List<Month.DataBean> beanList = new ArrayList<>();
    /**
     * Backing list shared with HrFineAdapter; getData clears and refills this same instance so
     * notifyDataSetChanged sees the changes.
     */
    private List<HrFine.DataBean> list = new ArrayList<>();
    /**
     * Value of the time parameter: empty on the first load, then "yyyy-MM" from the picker, for
     * example "2019-03" after choosing March 2019.
     */
    private String tx = "";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hr_fine);
        tag = getIntent().getIntExtra("tag", 1);
        imageView = findViewById(R.id.no_con);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar_f);
        toolbar.setTitle("");
        // Making the toolbar the action bar lets onCreateOptionsMenu add the date item, which the
        // click listener below handles.
        setSupportActionBar(toolbar);

        tv_title = findViewById(R.id.tv_title);
        tv_all = findViewById(R.id.tv_all);
        recyclerView = findViewById(R.id.rv_f);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new HrFineAdapter(this, list);
        recyclerView.setAdapter(adapter);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_date:
                        OkHttpUtils
                                .get()
                                .url("http://www.oa-server.example/oa//AppN/Examine/getMonthArr")
                                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                                .build()
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Request request, Exception e) {

                                    }

                                    @Override
                                    public void onResponse(String response) {
                                        // Both month lists are cleared first, so a repeated menu
                                        // tap does not add duplicates.
                                        month_list.clear();
                                        beanList.clear();
                                        Month month = GsonUtil.GsonToBean(response, Month.class);
                                        List<Month.DataBean> months = month.getData();
                                        beanList.addAll(months);
                                        // Only the first two month labels are copied: if five
                                        // months come back, month_list gets two.
                                        for (int i = 0; i < months.size() && i < 2; i++) {
                                            month_list.add(months.get(i).getMonth());
                                        }
                                        showPickView(month_list);
                                    }
                                });
                        break;
                }
                return true;
            }
        });
        // Padding by the status-bar height keeps the toolbar content below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.date, menu);
        return true;
    }

    @Override
    public void widgetClick(View v) {

    }

    private void showPickView(List<String> month_list) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months start at zero, so this start date is 1 February 2018; the range ends at
        // the current time.
        startDate.set(2018, 1, 1);
        SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar endDate = Calendar.getInstance();
        TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat timeFormat = new SimpleDateFormat("yyyy-MM");
                String format = timeFormat.format(date);
                tx = format;
                getData();
            }
        })
                .setType(new boolean[]{true, true, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .build();
        pvCustomTime.show();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void getData() {
        // The list is cleared before the request, so a failed or non-200 reply leaves it empty and
        // the adapter refresh shows no rows.
        list.clear();
        OkHttpUtils
                .get()
                .url("http://www.oa-server.example/oa//AppN/Examine/getHRList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", tx)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        adapter.notifyDataSetChanged();
                        Toast.makeText(HrFineActivity.this, "数据获取错误!请稍后再试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        HrFine hrFine = GsonUtil.GsonToBean(response, HrFine.class);
                        // On code 200 the placeholder is hidden and the records are added; an
                        // empty data list shows the placeholder again.
                        if (hrFine.getCode() == 200) {
                            imageView.setVisibility(View.GONE);
                            if (hrFine.getData().size() != 0) {
                                List<HrFine.DataBean> hrFines = hrFine.getData();
                                list.addAll(hrFines);
                            } else {
                                imageView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            Toast.makeText(HrFineActivity.this, "数据获取错误!请稍后再试", Toast.LENGTH_SHORT).show();
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }
}
