/*
 * Shows one agent's history for a chosen year, grouped by month, with the agent id taken from the
 * launching bundle. Each row is drawn from the first sub-entry of its month: its state picks a
 * label and colour, and tapping the row opens NewHouseActivityHistoryDetali with that sub-entry's
 * data. The request reads the year from the time TextView, so the year picker writes the new year
 * there before it reloads. Refresh, a year change and a set isShuaxin flag each clear the list
 * before calling getAnalyse, because the response only appends.
 */
package com.dt.cd.oaapplication.widget.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class NewHouseActivityHistory extends BaseActivity {

    private Toolbar toolbar;
    private TextView time;

    private NewHouseAdapter newHouseAdapter;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * The adapter holds this same list; each reload path clears it and redraws before the request,
     * since responses only append.
     */
    private final List<NewHouseBean.historyList.DataBean> list = new ArrayList<>();
    private LinearLayout layoutNodeta;
    private String id;
    /**
     * A static flag checked in onResume. When it is true, it is reset and the list reloads once.
     */
    public static boolean isShuaxin;

    @Override
    public void initParms(Bundle parms) {
        // Reads the agent id passed under "id" and starts the first load with it.
        id = parms.getString("id");
        getAnalyse(id);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_newhouse_history);
    }

    @Override
    public void initView() {
        time = (TextView) findViewById(R.id.time);
        // The activity itself is set as the click listener, and widgetClick has the case for this
        // view, which opens the year picker.
        time.setOnClickListener(this);

        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta = findViewById(R.id.layoutNodeta);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                list.clear();
                newHouseAdapter.notifyDataSetChanged();
                getAnalyse(id);
            }
        });
        // Load-more is turned off, so the whole year comes from one request and refresh is the
        // only gesture that reloads.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getAnalyse(id);
                refreshLayout.finishLoadMoreWithNoMoreData();
            }
        });
        newHouseAdapter = new NewHouseAdapter(R.layout.activity_newhouse_history_item, list);
        buyRecycler.setAdapter(newHouseAdapter);
        newHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewHouseActivityHistory.this, NewHouseActivityHistoryDetali.class);
                Bundle bundle = new Bundle();
                bundle.putString("id", id);
                // Only the first sub-entry of the tapped month is sent, so each month's inner list
                // needs at least one entry.
                bundle.putString("week", list.get(position).getList().get(0).getWeek());
                // Passes the year shown on screen, which is the year the list was loaded for.
                bundle.putString("timeYY", time.getText().toString());
                bundle.putString("startdate", list.get(position).getList().get(0).getVolume_date());
                bundle.putString("enddate", list.get(position).getList().get(0).getChannel_date());
                bundle.putInt("state", list.get(position).getList().get(0).getState());
                bundle.putString("fillin_type", list.get(position).getList().get(0).getFillin_type());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void widgetClick(View view) {
        switch (view.getId()) {
            case R.id.time:
                timeStart(time);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        // Sets the year text that getAnalyse sends as its year parameter.
        time.setText(getTimeyyyy());
    }

    private class NewHouseAdapter extends BaseQuickAdapter<NewHouseBean.historyList.DataBean, BaseViewHolder> {

        public NewHouseAdapter(int layoutResId, List<NewHouseBean.historyList.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHouseBean.historyList.DataBean item) {
            TextView tv_isgone = helper.getView(R.id.tv_isgone);
            ImageView img_isgone = helper.getView(R.id.img_isgone);
            // State 0 shows the back-fill label, 1 shows the filled label and -1 shows the to-fill
            // label, each with its own coloured background. Any other value changes neither view.
            if (item.getList().get(0).getState() == 0) {
                img_isgone.setBackgroundResource(R.drawable.background_ffaa1e_50dp);
                tv_isgone.setText("去补填");
            } else if (item.getList().get(0).getState() == 1) {
                tv_isgone.setText("已填写");
                img_isgone.setBackgroundResource(R.drawable.background_21de43_50dp);
            } else if (item.getList().get(0).getState() == -1) {
                tv_isgone.setText("去填写");
                img_isgone.setBackgroundResource(R.drawable.background_ff8ebd_50dp);
            }
            // Shows the month number followed by the month character.
            helper.setText(R.id.month, item.getMonth() + "月");

        }
    }

    /**
     * Loads the history for one agent id and the year currently shown in the time TextView.
     */
    private void getAnalyse(final String id) {
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Volume/getHistoryData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("nagenid", id)
                .addParams("year", time.getText().toString())
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // The refresh spinner is stopped on both failure and success.
                        refreshLayout.finishRefresh();
                        ToastUtil.show(NewHouseActivityHistory.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        refreshLayout.finishRefresh();
                        NewHouseBean.historyList newHouseBeanList = GsonUtil.GsonToBean(response, NewHouseBean.historyList.class);
                        list.addAll(newHouseBeanList.getData());
                        // The empty-state view follows the list size after appending; the list was
                        // cleared beforehand on every reload path.
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        newHouseAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 选择年份并重新加载数据
     */
    private void timeStart(final TextView tv_time) {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so one is subtracted. For example, month "03" becomes
        // index 2.
        selectedDate.set(Integer.parseInt(getTimeyyyy()), Integer.parseInt(getTimeMM()) - 1, Integer.parseInt(getDay()));

        Calendar startDate = Calendar.getInstance();  // 起始时间
        // The picker range runs from January 1, 2018 to today's date, so no future year can be
        // chosen.
        startDate.set(2018, 0, 1);
        Calendar endDate = Calendar.getInstance();  //终止时间
        endDate.set(Integer.parseInt(getTimeyyyy()), Integer.parseInt(getTimeMM()) - 1, Integer.parseInt(getDay()));

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The list is cleared and the new year is written to the TextView before the
                // reload, because getAnalyse reads the year from that TextView.
                list.clear();
                newHouseAdapter.notifyDataSetChanged();
                tv_time.setText(getTimey(date));
                getAnalyse(id);
            }
        })
                .setType(new boolean[]{true, false, false, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .setDate(selectedDate)
                .build();
        pvTime.show();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads once when the flag is set, and clears it first so later resumes do not reload
        // again.
        if (NewHouseActivityHistory.isShuaxin) {
            NewHouseActivityHistory.isShuaxin = false;
            list.clear();
            newHouseAdapter.notifyDataSetChanged();
            getAnalyse(id);
        }
    }
}
