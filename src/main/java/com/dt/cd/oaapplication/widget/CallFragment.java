/*
 * Shows a company phone directory as groups, each with a nested list of contacts, loaded from the
 * getPhone endpoint with the saved token and a search key. getAnalyse appends results to list,
 * which the outer adapter shares, so every caller that wants fresh results clears list first. A
 * search arrives as an RxBus BusPostBean whose title matches a fixed string, and its key is used
 * as the query. Pull-to-refresh reloads with an empty key. Tapping a contact opens PhoneActivity
 * with that contact's bean.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.CallBean;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CallFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    private LinearLayout layoutNodeta;

    /**
     * The subscription starts when the fragment object is created, which can be before initView,
     * so adapter may still be null and is checked. It is handed to RxSubscriptions.remove in
     * onDestroyView.
     */
    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean busPostBeans) throws Exception {
                    if (TextUtils.equals(busPostBeans.getTitle(), "通讯录搜索")) {
                        list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        // Unlike refresh, this query uses the key from the event.
                        getAnalyse(busPostBeans.getKey());
                    }
                }
            });

    @Override
    public int bindLayout() {
        return R.layout.call_fragment;
    }

    @Override
    public void initView(View view) {
        layoutNodeta = (LinearLayout) view.findViewById(R.id.layoutNodeta);
        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // Load-more is turned off; its listener would fetch the same unfiltered data again and
        // append it.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh clears the list and queries with an empty key, which drops any active
                // search.
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getAnalyse("");
            }
        });
        adapter = new Adapter(R.layout.fragment_call_item, list);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {
        getAnalyse("");
    }

    private List<CallBean.DataBean> list = new ArrayList<>();

    /**
     * Appends the response to list rather than replacing it. finishRefresh runs on every path,
     * including errors and empty replies, so the refresh spinner always stops.
     */
    private void getAnalyse(String ss) {

        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/User/getPhone")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("key", ss)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        CallBean dataBeans = GsonUtil.GsonToBean(response, CallBean.class);
                        // When the reply does not parse or has no data array, nothing is added to
                        // the list.
                        if (dataBeans == null || dataBeans.getData() == null) {
                            refreshLayout.finishRefresh();
                            return;
                        }
                        list.addAll(dataBeans.getData());
                        adapter.notifyDataSetChanged();
                        refreshLayout.finishRefresh();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

        }

    }

    private class Adapter extends BaseQuickAdapter<CallBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<CallBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CallBean.DataBean item) {
            helper.setText(R.id.tv, item.getName());
            // Each bind makes a new inner adapter over this group's contacts, so recycled rows
            // never keep another group's entries.
            RecyclerView recyclerViewItem = helper.getView(R.id.recyclerView);
            recyclerViewItem.setLayoutManager(new LinearLayoutManager(getActivity()));
            Adapters adapterItems = new Adapters(R.layout.fragment_call_item_item, item.getKey());
            adapterItems.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    Intent intent = new Intent(getActivity(), PhoneActivity.class);
                    // Reads the row's position when the click happens and finds the group in list,
                    // then takes the tapped contact from that group's keys. The KeyBean is cast to
                    // Serializable to go in the intent.
                    intent.putExtra("phone", (Serializable) list.get(helper.getLayoutPosition()).getKey().get(position));
                    startActivity(intent);
                }
            });
            recyclerViewItem.setAdapter(adapterItems);
        }
    }

    private class Adapters extends BaseQuickAdapter<CallBean.DataBean.KeyBean, BaseViewHolder> {

        public Adapters(int layoutResId, List<CallBean.DataBean.KeyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CallBean.DataBean.KeyBean item) {
            // Keeps the first three characters and everything from index 7, with "****" in
            // between. For example, "12345678901" becomes "123****8901". A null number, or one
            // shorter than seven characters, throws, and the fallback text is kept.
            String s = "无";
            try {
                s = item.getTelphone().substring(0, 3) + "**" + "**" + item.getTelphone().substring(7, item.getTelphone().length());
            } catch (Exception e) {

            }
            helper.setText(R.id.username, item.getUsername())
                    .setText(R.id.positionname, item.getPositionname())
                    .setText(R.id.telphone, s)
                    .setText(R.id.tel, "(" + item.getTel() + ")")
                    .setText(R.id.shopname, item.getShopname());

            RoundedImageView rim = (RoundedImageView) helper.getView(R.id.img);
            // The image field is a path, so it is joined to the server base address before Glide
            // loads it.
            Glide.with(getActivity()).load("http://www.oa-server.example/oa/" + item.getImg()).into(rim);

        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the search subscription made at field creation, so events no longer reach a
        // fragment whose views are gone.
        RxSubscriptions.remove(disposable);
    }

}
