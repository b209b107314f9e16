/*
 * Shows a paged list of order records for one contract id, fetched by POST in batches of ten and
 * appended to a list that the inner adapter renders. initParms stores the id, initView wires the
 * toolbar, list and pull gestures, and initData fetches the first page. Pull-to-refresh resets to
 * page one and clears the list, while load-more raises the page and appends. Each response
 * callback closes both refresh indicators and, on failure, rolls the page counter back so the same
 * page is asked for again next time.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.SelectBean;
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

public class Contract_liuShui_Activity extends BaseActivity{
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    /**
     * Shared with contractAdapter by reference; fetches append into it and refresh clears it, so
     * notifyDataSetChanged must follow each change.
     */
    private List<SelectBean.OrderBean.DataBean> list=new ArrayList<>();
    private SmartRefreshLayout refreshLayout;
    private Contract_adapter contractAdapter;
    private LinearLayout layoutNodeta;
    private String pactid;
    /**
     * One-based page number sent with every request; only refresh resets it, and only load-more
     * raises it.
     */
    private int page =1;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_contract_liushui);
    }

    @Override
    public void initParms(Bundle parms) {
        // Contract id sent as "pactid" on every request, including refreshes and later pages.
        pactid=parms.getString("id");
    }

    @Override
    public void initView() {
        layoutNodeta = (LinearLayout) findViewById(R.id.layoutNodeta);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the toolbar content down by the status bar's height.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page=1;
                // Clearing before the request lets the first page replace old rows instead of
                // being appended after them; the adapter is told at once so it never reads removed
                // positions.
                list.clear();
                contractAdapter.notifyDataSetChanged();
                getData(pactid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Raised before the request so getData sends the next page; the callbacks lower it
                // again if that page fails.
                page++;
                getData(pactid);
            }
        });
        // The adapter is built after the listeners are set, but the listeners only touch it when a
        // gesture fires, by which point it exists.
        contractAdapter = new Contract_adapter(R.layout.item_liushui_contract,list);
        recyclerView.setAdapter(contractAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        getData(pactid);
    }

    /**
     * Sends the current page, a limit of ten, the stored token and the given contract id; results
     * always append to list, so callers starting over must clear it first.
     */
    public void getData(String pactid){
        String IP ="http://www.oa-server.example/oa/";
        String url="/AppN/Paycode/getOrder";
        OkHttpUtils
                .post()
                .url(IP+url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("pactid",pactid)
                .addParams("page", page+"")
                .addParams("limit", "10")//默认10
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Both indicators are finished because this one callback serves the
                        // initial load, refresh and load-more alike.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Example: load-more raised page from 2 to 3 and the call failed, so page
                        // drops back to 2 and the next load-more asks for 3 again; page 1 is never
                        // lowered.
                        if (page > 1) page--;
                        contractAdapter.notifyDataSetChanged();
                        Toast.makeText(Contract_liuShui_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        SelectBean.OrderBean orderBean= GsonUtil.GsonToBean(response, SelectBean.OrderBean.class);
                        // A reply that does not parse, or has no data array, is handled like a
                        // network error, including the page rollback.
                        if (orderBean == null || orderBean.getData() == null) {
                            if (page > 1) page--;
                            contractAdapter.notifyDataSetChanged();
                            Toast.makeText(Contract_liuShui_Activity.this, "加载失败", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        list.addAll(orderBean.getData());
                        // After addAll, list is empty only if this batch was empty and nothing was
                        // loaded before, so the empty-state view appears only when the contract
                        // has no records at all; an empty later page leaves existing rows shown.
                        if (orderBean.getData().size()==0&&list.size()==0){
                            layoutNodeta.setVisibility(View.VISIBLE);
                        }else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        contractAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {

    }
    /**
     * Binds each order record's time, price and trade number into the item layout's three text
     * views.
     */
    public class Contract_adapter extends BaseQuickAdapter<SelectBean.OrderBean.DataBean,BaseViewHolder> {

        public Contract_adapter(int layoutResId, List<SelectBean.OrderBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SelectBean.OrderBean.DataBean item) {
            helper.setText(R.id.time,item.getTime())
                    .setText(R.id.price,item.getPrice())
                    .setText(R.id.out_trade_no,item.getOut_trade_no());
        }
    }
}
