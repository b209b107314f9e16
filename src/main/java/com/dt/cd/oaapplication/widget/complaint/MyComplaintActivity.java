/*
 * Shows the complaint history for the token held in shared preferences as a list fetched from the
 * server ten records per page, with pull-to-refresh and load-more handled by a SmartRefreshLayout.
 * Both gestures call getAnalyse. Its callback appends each page to the list that the adapter
 * renders, so the list and the page counter are shared by the listeners, the adapter and the
 * network callback. initView must run before any request completes, because the callback uses the
 * refresh layout, placeholder and adapter it sets up. Tapping a row opens the detail screen with
 * that complaint's id.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintActivity extends BaseActivity {
    private SmartRefreshLayout refreshLayout;
    private Toolbar toolbar;
    private LinearLayout layoutNodeta;
    private NewHouseAdapter newHouseAdapter;
    private RecyclerView buyRecycler;
    /**
     * Number of the page most recently requested, starting at 1; load-more raises it before the
     * request and a failed request lowers it again.
     */
    private int page=1;
    /**
     * Backs the adapter directly, so each change here must be followed by notifyDataSetChanged
     * before the rows update; pages are appended in the order their responses arrive.
     */
    private final List<ComplaintBean.historyBean.DataBean> list = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cpmplaint_activity);
    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta=(LinearLayout) findViewById(R.id.layoutNodeta);
        buyRecycler=(RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing first makes the refreshed page 1 replace the old rows instead of being
                // appended after them; the adapter is told at once so it never shows rows no
                // longer in the list.
                list.clear();
                newHouseAdapter.notifyDataSetChanged();
                page=1;
                getAnalyse(page);

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
               // The counter is advanced before the request so the next page is asked for; onError
               // undoes this if the request fails.
               page=page+1;
               getAnalyse(page);
            }
        });
        newHouseAdapter = new NewHouseAdapter(R.layout.activity_cpmplaint_activity_item, list);
        buyRecycler.setAdapter(newHouseAdapter);
        newHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(MyComplaintActivity.this,MyComplaintDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes list directly because the adapter is backed by that same list.
                bundle.putString("id",list.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        getAnalyse(page);
    }

    @Override
    public void widgetClick(View v) {
        v.getId();
    }

    @Override
    public void doBusiness(Context mContext) {

    }
    private class NewHouseAdapter extends BaseQuickAdapter<ComplaintBean.historyBean.DataBean, BaseViewHolder> {
        public NewHouseAdapter(int layoutResId, List<ComplaintBean.historyBean.DataBean> data) {
            super(layoutResId, data);
        }

        /**
         * Status code -1, 0, 1 and 2 map to closed, submitted, in progress and finished, each with
         * its own color; any other code leaves the status view's text and color untouched.
         */
        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.historyBean.DataBean item) {
            TextView status=helper.getView(R.id.status);
            if (item.getStatus().equals("-1")){
                status.setText("已关闭");
                status.setTextColor(Color.parseColor("#FA5741"));
            }else if (item.getStatus().equals("0")){
                status.setText("提交成功");
                status.setTextColor(Color.parseColor("#23CCB4"));
            }else if (item.getStatus().equals("1")){
                status.setText("受理中");
                status.setTextColor(Color.parseColor("#FF9A1F"));
            }else if (item.getStatus().equals("2")){
                status.setText("已完结");
                status.setTextColor(Color.parseColor("#999999"));
            }
            helper.setText(R.id.type, item.getType())
                    .setText(R.id.desc, item.getDesc())
                    .setText(R.id.time, item.getTime());
        }

    }

    /**
     * The parameter shadows the page field, and the error callback compares the two so that it
     * rolls back only the request that advanced the field.
     */
    private void getAnalyse(int page){
        Log.e("TAG",page+"--");
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Complain/get_history")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("page",""+page)
                .addParams("limit","10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Example: load-more moves the field from 2 to 3 and the request for page
                        // 3 fails, so the field returns to 2 and the next load-more asks for 3
                        // again. The equality check leaves the field alone if a later gesture
                        // already changed it, and page 1 is never lowered.
                        if (page > 1 && MyComplaintActivity.this.page == page) {
                            MyComplaintActivity.this.page = page - 1;
                        }
                        Toast.makeText(MyComplaintActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response) {
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        // A null result or missing data adds nothing, but the placeholder check
                        // below still runs, so an empty first page shows the empty layout.
                        ComplaintBean.historyBean bean= GsonUtil.GsonToBean(response, ComplaintBean.historyBean.class);
                        if (bean != null && bean.getData() != null) {
                            list.addAll(bean.getData());
                        }
                        // The placeholder depends on the whole accumulated list, not this page
                        // alone, so an empty later page keeps the earlier rows visible.
                        if (list.size()==0){
                            layoutNodeta.setVisibility(View.VISIBLE);
                        }else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        newHouseAdapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();

    }
}
