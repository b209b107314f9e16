/*
 * Shows a paged list of performance-detail rows loaded from the server on first open, on
 * pull-to-refresh and when the list scrolls to its end. getData sends the saved token and the
 * current page number num. Its tag argument decides whether the result replaces the rows (1) or is
 * appended to them (2). setData then applies the rows, advances num and tells the adapter whether
 * more pages may follow. A refresh resets num to 1 after a delay, and onDestroy drops that pending
 * delayed task.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AchDetailAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AchDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 绩效明细
 */
public class AchDetailActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private AchDetailAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private List<AchDetail.DataBean> list = new ArrayList<>();
    private Handler handler = new Handler();
    /**
     * A page with fewer rows than this is treated as the last page.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * 1-based page number sent as "p"; setData raises it after each applied page and onRefresh
     * sets it back to 1.
     */
    private int num = 1;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ach_detail);
    }

    @Override
    public void initView() {
        recyclerView = findViewById(R.id.rv);
        swipeRefreshLayout = findViewById(R.id.sw_msg);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new AchDetailAdapter(R.layout.ach_detail_item, list);
        recyclerView.setAdapter(adapter);
        // Fires when the user reaches the end of the list; tag 2 makes the next page be appended
        // instead of replacing the rows.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getData(2);
            }
        });
        toolbar = findViewById(R.id.detail_toolbar);
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        getData(1);
    }

    /**
     * tag 1 means first load or refresh, tag 2 means load more; the page requested is whatever num
     * holds when the call is made.
     */
    private void getData(final int tag) {
        OkHttpUtils.get()
                .url("http://www.oa-portal.example/oa//AppN/Policy/salaryDetail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("p", String.valueOf(num))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Stops the spinner on any failure, but only a load-more call marks the
                        // list footer as failed.
                        swipeRefreshLayout.setRefreshing(false);
                        if (tag == 2) {
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // Only a body containing the text "address" is parsed as a page; any other
                        // body changes no rows, and for a load-more call it is reported as a
                        // failure.
                        if (response.contains("address")) {
                            AchDetail detail = GsonUtil.GsonToBean(response, AchDetail.class);
                            list = detail.getData();
                            if (tag == 1) {
                                setData(true, list);
                            } else {
                                setData(false, list);
                            }
                        } else if (tag == 2) {
                            adapter.loadMoreFail();
                        }
                        swipeRefreshLayout.setRefreshing(false);
                    }
                });

    }

    private void setData(boolean b, List news) {
        Log.e("msg", num + "");
        // num is advanced for every applied page, so the next load-more asks for the following
        // one; after the first page, for example, num goes from 1 to 2.
        num++;
        // A null row list counts as an empty page.
        int size = news == null ? 0 : news.size();

        if (b) {
            adapter.setNewData(news);
        } else {
            Log.e("msg", "addData");
            adapter.addData(news);
        }

        // Example: 10 rows gives loadMoreComplete and paging continues; 7 rows, or none, ends
        // paging.
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Log.e("msg", "loadMoreEnd");
            adapter.loadMoreEnd(b);
        } else {
            adapter.loadMoreComplete();
        }

    }

    @Override
    public void onRefresh() {
        // Reloads only after 2000 ms, and num is reset inside the delayed task rather than right
        // away.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                num = 1;
                getData(1);
            }
        }, 2000);

    }

    @Override
    protected void onDestroy() {
        // Removes the pending refresh task so it cannot run after the activity is gone.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
