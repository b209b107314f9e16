/*
 * Shows a paged, tab-filtered list of rows fetched from the shopDetails endpoint. Selecting a tab,
 * pulling to refresh or scrolling to the end all go through getData, which posts the current type
 * and page and then appends the parsed rows to the shared list. A sequence counter drops callbacks
 * from superseded requests, so a slow answer for an old tab or page cannot touch the list or page
 * state. Load-more is wired on the adapter after each response and uses that response's emptiness
 * to decide whether to stop.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class DianZu_Detail extends BaseActivity implements TabLayout.OnTabSelectedListener {

    private Toolbar singToolbar;
    private TabLayout tabLayout;
    private ImageView contract_img;

    private ProgressDialog dialog;
    private PullLoadMoreRecyclerView recyclerView;
    /**
     * One-based page number. It is sent as a string and moved back by one when a later page fails
     * to load.
     */
    private int page = 1;
    /**
     * Increased on every getData call. A callback compares its own captured value against this
     * field to learn whether it still belongs to the newest request.
     */
    private int requestSeq = 0;
    private DianZu_Detail_adapter adapter;
    private List<DianZu_Detail_bean.DataBean> list = new ArrayList<>();
    /**
     * Type sent with each request until a tab is selected, after which the tab text replaces it.
     * Refresh and load-more read this field, not the intent extra.
     */
    private String type = "全部";
    /**
     * Read in initView for the int extra "postision" and the string extra "type".
     */
    private Intent intent;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.dianzu_detail);

        // Touching outside does not close the dialog; it stays up until a getData callback
        // dismisses it.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);

        intent = getIntent();

        singToolbar = (Toolbar) findViewById(R.id.toolbar_s);
        // Pushes toolbar content down by the status bar height so it is not drawn under the status
        // bar.
        singToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        singToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void initView() {

        tabLayout = findViewById(R.id.tab_check);
        tabLayout.setOnTabSelectedListener(this);

        contract_img = (ImageView) findViewById(R.id.contract_img);

        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView);
        // Shows the refresh spinner from the start. The first getData callback ends it with
        // setPullLoadMoreCompleted.
        recyclerView.setRefreshing(true);
        recyclerView.setGridLayout(1);
        recyclerView.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.setFooterViewText("loading");
        // Push-to-load is turned off here. Paging is driven by the adapter's load-more listener
        // set in onResponse, which is why onLoadMore below is empty.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                dialog.setMessage("努力加载中,请稍后...");
                dialog.show();
                // After 1.5 s, resets to page 1 and empties the list so old rows vanish before the
                // page-1 response rebuilds the adapter.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData(type, page + "");
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {
            }
        });

        // Binds the shared list right away, so the RecyclerView has an adapter before the first
        // response arrives.
        adapter = new DianZu_Detail_adapter(R.layout.dianzu_detail_itme, list);
        recyclerView.setAdapter(adapter);

        Log.e(TAG, intent.getIntExtra("postision", 0) + intent.getStringExtra("type"));
        tabLayout.getTabAt(intent.getIntExtra("postision", 0)).select();
        if (intent.getIntExtra("postision", 0) == 0) { // selecting another tab has loaded it
            getData(intent.getStringExtra("type"), page + "");
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    public void getData(String typ, String pages) {
        // Example: page 1 of tab A is in flight as seq 1, and then tab B starts seq 2. When A's
        // reply arrives, 1 differs from 2, so it is dropped.
        final int seq = ++requestSeq;
        // Each request asks for 10 rows of the given type and page, and authenticates with the
        // token kept in SharedPreferencesHelper.
        OkHttpUtils.post().url("http://oa.example/oa/AppN/Teamdata/shopDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", typ)
                .addParams("page", pages)
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        // Example: loading page 3 fails, so page goes back to 2, and the next
                        // load-more request asks for page 3 again. Stale failures do not change
                        // page.
                        if (seq == requestSeq && Integer.parseInt(pages) > 1) {
                            page--;
                        }
                        // Spinners and the dialog are reset even for stale failures. The toast is
                        // shown only for the current request.
                        recyclerView.setPullLoadMoreCompleted();
                        adapter.loadMoreComplete();
                        dialog.dismiss();
                        if (seq == requestSeq) {
                            Toast.makeText(DianZu_Detail.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {

                        Log.e(TAG, typ + "+" + pages + "+" + response);
                        // A stale response returns before touching any view or the list, so the
                        // newer request's callback stays in charge of the UI.
                        if (seq != requestSeq) {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        adapter.loadMoreComplete();
                        dialog.dismiss();
                        DianZu_Detail_bean dianZuDetailBean = GsonUtil.GsonToBean(response, DianZu_Detail_bean.class);
                        if (dianZuDetailBean.getData().size() == 0) {
                            adapter.loadMoreEnd();
                            // The empty-state image appears only when the first page is empty. An
                            // empty later page just ends load-more and keeps the rows already
                            // shown.
                            if (pages.equals("1")) {
                                contract_img.setVisibility(View.VISIBLE);
                            }
                        } else {
                            contract_img.setVisibility(View.GONE);
                        }

                        //数据装入集合
                        list.addAll(dianZuDetailBean.getData());
                        if (list.size() > 0) {
                            //第一页时重新创建适配器
                            if (pages.equals("1")) {
                                // A new adapter replaces the field here. This is why the load-more
                                // listener below is registered again after every response, on
                                // whichever adapter is current.
                                adapter = new DianZu_Detail_adapter(R.layout.dianzu_detail_itme, list);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            // Reached only when the list is still empty after appending, so an
                            // empty result also gets a fresh adapter.
                            adapter = new DianZu_Detail_adapter(R.layout.dianzu_detail_itme, list);
                            recyclerView.setAdapter(adapter);
                        }

                        //上拉加载更多
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        dialog.setMessage("努力加载中,请稍后...");
                                        dialog.show();
                                        // Example: page 4 came back with 0 rows, so reaching the
                                        // end ends load-more instead of requesting page 5.
                                        if (dianZuDetailBean.getData().size() == 0) {

                                            recyclerView.setPullLoadMoreCompleted();
                                            adapter.loadMoreEnd();
                                            dialog.dismiss();
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    //获取下一页列表
                                                    page = page + 1;
                                                    getData(type, page + "");
                                                }
                                            }, 1500);
                                        }
                                    }
                                }, 1000);


                            }
                        });
                    }
                });
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // The tab's visible text is sent to the server as the type, unchanged.
        type = tab.getText().toString();
        dialog.setMessage("努力加载中,请稍后...");
        dialog.show();
        list.clear();
        // Clears the rows and notifies before the request, so the previous tab's data is not shown
        // while the new page 1 loads.
        adapter.notifyDataSetChanged();
        recyclerView.setRefreshing(true);
        page = 1;
        getData(type, page + "");
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }
}
