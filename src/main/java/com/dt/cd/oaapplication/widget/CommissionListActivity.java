/*
 * Shows a paged list of the user's agent records fetched from the backend, with pull-to-refresh
 * and pull-up load-more. Both gestures post a message to mHandler, which resets or advances `page`
 * and then calls getData. getData appends each returned page to `beanList`, the list the adapter
 * reads from, and shows `layoutNodeta` when the first page comes back empty. Tapping a row opens
 * CommissionActivityDetail with that row's nagenid.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CommissionListActivityBean;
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

public class CommissionListActivity extends BaseActivity {
    private Toolbar toolbar;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout layoutNodeta;
    /**
     * Message 1 restarts paging from page 1 and message 2 asks for the next page. Both finish in
     * getData, which reads `page` when it builds the request. Returning false passes the message
     * on to this Handler's own handleMessage, which is not overridden here.
     */
    public Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                //下拉刷新实现
                case 1:
                    // The list is cleared and the adapter notified before the fetch starts.
                    // Without this, page-1 results would be appended after the old rows, and the
                    // view could briefly bind positions that no longer exist.
                    page = 1;
                    beanList.clear();
                    commissionAdapter.notifyDataSetChanged();
                    getData();
                    break;
                //上拉加载更多实现
                case 2:
                    // The page is advanced before the request is sent. onError steps it back, so a
                    // failed load-more retries the same page next time.
                    page++;
                    getData();
                    break;
            }
            return false;
        }
    });
    /**
     * A 1-based page number, sent as the "page" parameter with a fixed limit of 10. For example,
     * page 3 asks for the 21st to 30th records.
     */
    private int page =1;
    private CommissionAdapter commissionAdapter;
    /**
     * This same list instance is handed to the adapter, so every add or clear here must be
     * followed by notifyDataSetChanged for the RecyclerView to see it.
     */
    private List<CommissionListActivityBean.DataBean> beanList =new ArrayList<>();
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_commissionlist);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar_su_check);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        recyclerView =findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout =findViewById(R.id.refreshLayout);
        layoutNodeta =findViewById(R.id.layoutNodeta);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refresh) {
                // A zero delay still queues the work on the Handler's looper instead of running it
                // inside the refresh callback. Refresh and load-more therefore share one code path
                // in mHandler.
                Message message = new Message();
                message.what = 1;
                mHandler.sendMessageDelayed(message, 0);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(final RefreshLayout refresh) {
                Message message = new Message();
                message.what = 2;
                mHandler.sendMessageDelayed(message, 0);
            }
        });
        // The adapter is built over beanList itself, so rows always mirror that list's current
        // contents.
        commissionAdapter =new CommissionAdapter(R.layout.activitycommission_itme,beanList);
        recyclerView.setAdapter(commissionAdapter);
        commissionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, final int i) {
                // The clicked position indexes beanList directly, because that is the adapter's
                // backing list.
                startActivity(new Intent(CommissionListActivity.this,CommissionActivityDetail.class)
                        .putExtra("nagenid",beanList.get(i).getNagenid()));
            }
        });
        // The first load uses the initial page value of 1 and goes through getData without the
        // handler.
        getData();
    }


    /**
     * Posts the stored token (an empty string if none is saved), the current page and a limit of
     * 10. On success the page is appended to beanList. Either way, both refresh-layout indicators
     * are stopped.
     */
    public void getData(){
        OkHttpUtils
                .post()
                .url("http://www.backend.example/oa/AppN/Agent/getMineAgent")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("page", page+"")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Both indicators are finished because the callback cannot tell whether a
                        // refresh or a load-more started the request. Rolling back only when page
                        // > 1 keeps the page at 1 at the lower bound. For example, if page 3 fails
                        // it drops back to 2, and the next pull-up requests 3 again.
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                        if (page > 1) page--;
                        Toast.makeText(CommissionListActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String s) {
                        CommissionListActivityBean bean = GsonUtil.strToJson(s, CommissionListActivityBean.class);
                        // A non-empty page hides the empty placeholder and is appended. An empty
                        // page shows the placeholder only when page is 1; an empty later page
                        // leaves the existing rows on screen.
                        if (bean.getData().size()>0){
                            layoutNodeta.setVisibility(View.GONE);
                            beanList.addAll(bean.getData());
                            commissionAdapter.notifyDataSetChanged();
                        }else {
                            if (page == 1){
                                layoutNodeta.setVisibility(View.VISIBLE);
                            }
                        }
                        refreshLayout.finishLoadMore();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void initData() {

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
     * Binds one DataBean per row. The item layout supplies the text views and the image view used
     * in convert.
     */
    public class CommissionAdapter extends BaseQuickAdapter<CommissionListActivityBean.DataBean,BaseViewHolder>{

        public CommissionAdapter(int layoutResId, List<CommissionListActivityBean.DataBean> data) {
            super(layoutResId, data);
        }
        @Override
        protected void convert(BaseViewHolder helper, CommissionListActivityBean.DataBean item) {
            ImageView imageView =helper.getView(R.id.img);
            helper.setText(R.id.propertyname,item.getPropertyname());
            // The main nature comes first and the secondary nature follows in 【】 brackets. For
            // example, values A and B render as "楼盘性质：A【B】".
            helper.setText(R.id.nature,"楼盘性质："+item.getNature_main()+"【"+item.getNature()+"】");
            helper.setText(R.id.propertyadd,"地址："+item.getPropertyadd());
            helper.setText(R.id.applydate,"创建时间："+item.getApplydate());
            Glide.with(mContext).load("").
                    error(R.drawable.defaultpic).into(imageView);
        }
    }
}
