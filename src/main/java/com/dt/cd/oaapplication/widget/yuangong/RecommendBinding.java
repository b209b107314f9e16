/*
 * Lists the bound recommended personnel for the host activity's user, 10 per page, in a
 * RecyclerView with pull-to-refresh, load-more and a live search box. Every reload path (first
 * load, text change, pull-down, or an RxBus "刷新" event) resets page to 1, clears the shared list
 * and calls getAnalyse. Load-more only advances page. getAnalyse tags each request with requestSeq
 * so that only the newest request's reply touches the list and refresh state. Each successful
 * reply posts the server count on RxBus under the title "已绑定", which the host activity shows as a
 * badge.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.common.logging.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecommendBinding extends BaseFragment {
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1-based page number sent to the server; load-more raises it before the request, and a failed
     * page above 1 rolls it back.
     */
    private int page=1;
    /**
     * Incremented for each request issued; a reply whose captured number no longer matches is
     * discarded.
     */
    private int requestSeq;
    private EditText editText;
    private TextView textView;
    /**
     * The same list instance is given to the adapter, so clearing or appending here plus
     * notifyDataSetChanged is how the rows change.
     */
    private List<StaffBean.recommendBean.DataBean> list = new ArrayList<>();
    private LinearLayout layoutNodeta;
    private Adapter  adapter;
    @Override
    public int bindLayout() {
        return R.layout.fragment_current_personnel;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    /**
     * Subscribes at construction time, before initView has created the adapter or the search box.
     */
    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean bean) throws Exception {
                    // The adapter null check skips refresh events that arrive before initView has
                    // run. The reload keeps the current search text.
                    if (TextUtils.equals(bean.getTitle(),"刷新") && adapter != null){
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getAnalyse(editText.getText().toString());
                    }
                }
            });

    @Override
    public void initView(View v) {
        editText=v.findViewById(R.id.search);
        textView=v.findViewById(R.id.tijiao);
        // The submit view is hidden; searching happens on every text change instead.
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(this);
        layoutNodeta=v.findViewById(R.id.layoutNodeta);
        buyRecycler=v.findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout=v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request. If it fails, onError subtracts 1 so the
                // next load-more asks for the same page again.
                page += 1;
                getAnalyse(editText.getText().toString());
            }
        });
        adapter = new Adapter(R.layout.activity_recommend_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                Intent intent = new Intent(getActivity(), RecommmendDetailActivity.class);
                Bundle bundle=new Bundle();
                // Position i indexes the shared list, and the detail screen receives that row's
                // id, name, shop, image path and work state.
                bundle.putString("userid", list.get(i).getUserid());
                bundle.putString("name", list.get(i).getUsername());
                bundle.putString("shopname", list.get(i).getShopname());
                bundle.putString("imgs", list.get(i).getImg());
                bundle.putString("workstate", list.get(i).getWorkstate());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        buyRecycler.setAdapter(adapter);
        // Initial unfiltered load for page 1.
        getAnalyse("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each keystroke clears the rows and restarts at page 1. Both branches pass the
                // current text, so clearing the box queries with "" and lists everyone.
                list.clear();
                adapter.notifyDataSetChanged();
                page =1 ;
                if (!TextUtils.isEmpty(charSequence)) {
                    getAnalyse(charSequence.toString());
                }else{
                    getAnalyse("");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }
    private void getAnalyse(String name) {
        // Captures this request's number. If the user types "a" then "ab", requests 1 and 2 are in
        // flight, and a late reply to 1 is ignored.
        final int seq = ++requestSeq;
        // Sends the token from SharedPreferencesHelper, the search name, state "1", the host
        // activity's "userid" extra as userid_parent, the page and a limit of 10.
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/PartnerMaintain/getMaintain_d")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("name",name)
                .addParams("state","1")
                .addParams("userid_parent", getActivity().getIntent().getStringExtra("userid"))
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,e.toString());
                        // The error is logged before the staleness check, but only the latest
                        // request may change page or the refresh indicators.
                        if (seq != requestSeq) return;
                        // A failure on page 1 stops both indicators. On a later page, the page is
                        // rolled back and only load-more is stopped.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            page -= 1;
                            refreshLayout.finishLoadMore();
                        }
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                    @Override
                    public void onResponse(String response) {
                        if (seq != requestSeq) return;
                        // Rows from the reply are appended, so earlier pages stay in the list.
                        // Resets rely on the callers having cleared it first.
                        StaffBean.recommendBean bean=GsonUtil.GsonToBean(response,StaffBean.recommendBean.class);
                        list.addAll(bean.getData());
                        // Publishes the server's total count as num1 under "已绑定" for the host's
                        // first badge.
                        BusPostBean bus=new BusPostBean();
                        bus.setTitle("已绑定");
                        bus.setNum1(bean.getCount());
                        RxBus.getDefault().post(bus);
                        // On the first page, the empty-state layout appears only when the list is
                        // still empty after appending.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (list.size()==0){
                                layoutNodeta.setVisibility(View.VISIBLE);
                            }else{
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page marks the end, so the footer stops offering
                            // more.
                            if (bean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private class  Adapter extends BaseQuickAdapter<StaffBean.recommendBean.DataBean, BaseViewHolder>{
        public Adapter(int layoutResId, List<StaffBean.recommendBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean.recommendBean.DataBean item) {
            // Registers the workstate and bole views for child-click callbacks on the adapter.
            helper.addOnClickListener(R.id.workstate).addOnClickListener(R.id.bole);
            // A work state of "0" shows the resigned tag and drawable; any other value shows the
            // employed tag.
            if (item.getWorkstate().equals("0")){//离职
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_lz);
                helper.setText(R.id.type,"离职");
            }else{//在职
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_zz);
                helper.setText(R.id.type,"在职");
            }
            // Loads the avatar from the server base path plus the item's image path, falling back
            // to R.drawable.head on failure.
            CircleImageView imgHeader=helper.getView(R.id.imgHeader);
            Picasso.with(mContext)
                    .load("http://www.oa-server.example/oa//"+item.getImg())
                    .error(R.drawable.head)
                    .into(imgHeader);
            helper.setText(R.id.name,item.getUsername()).setText(R.id.post,item.getShopname());
        }
    }
}
