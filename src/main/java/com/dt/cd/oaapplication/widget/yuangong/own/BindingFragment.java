/*
 * Lists partners tied to a parent user, whose id is the "userid" extra of the host activity's
 * intent. The list is split into a bound tab (state "1") and an unbound tab (state "2"), with a
 * search box and paging of 10 rows. Refresh, load-more, typing, tab clicks and an RxBus "刷新" event
 * all reset or advance page and then call getAnalyse. getAnalyse tags each request with a sequence
 * number so that only the newest callback touches the list. A response appends rows, updates the
 * active tab's count label, posts the server count on RxBus and ends the refresh or load-more
 * animation. Tapping a row opens RecommmendDetailActivity with that row's fields.
 */
package com.dt.cd.oaapplication.widget.yuangong.own;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.yuangong.RecommmendDetailActivity;
import com.dt.cd.oaapplication.widget.yuangong.StaffBean;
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

public class BindingFragment extends BaseFragment {
    private TextView binding, upbinding;
    private RecyclerView buyRecycler;
    private Adapter adapter;
    private SmartRefreshLayout refreshLayout;
    private Disposable disposable;
    /**
     * "1" selects the bound tab and "2" the unbound one; the value is sent as the state parameter.
     */
    private String state = "1";
    /**
     * One-based page number. Load-more raises it, and a failed load-more lowers it again.
     */
    private int page = 1;
    /**
     * Raised for every request. A callback whose captured seq no longer matches this value returns
     * early.
     */
    private int requestSeq = 0;
    private List<StaffBean.recommendBean.DataBean> list = new ArrayList<>();
    private EditText editText;
    private LinearLayout layoutNodeta;

    /**
     * The subscription is made in the constructor, before initView, yet the handler uses adapter
     * and editText. It therefore relies on initView having run before a matching event arrives.
     */
    public BindingFragment() {
        //使用RxBus监听事件，通过RxBus取消订阅
        disposable = RxBus.getDefault().toObservable(BusPostBean.class)
                .subscribe(new Consumer<BusPostBean>() {
                    @Override
                    public void accept(BusPostBean pulldown) throws Exception {
                        // Only "刷新" events reload the list. The events this fragment posts itself
                        // are titled "已绑定", so they never retrigger it.
                        if (TextUtils.equals(pulldown.getTitle(), "刷新")) {
                            page = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getAnalyse(editText.getText().toString(), state);
                        }
                    }
                });
    }

    @Override
    public void initView(View v) {
        binding = v.findViewById(R.id.binding);
        binding.setOnClickListener(this);
        upbinding = v.findViewById(R.id.upbinding);
        upbinding.setOnClickListener(this);
        editText = v.findViewById(R.id.search);
        layoutNodeta = v.findViewById(R.id.layoutNodeta);
        buyRecycler = v.findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = v.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-to-refresh clears the rows and reloads from page 1 with the current
                // search text and tab.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString(), state);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page advanced here is rolled back in onError if the request fails.
                page++;
                getAnalyse(editText.getText().toString(), state);
            }
        });
        adapter = new Adapter(R.layout.activity_binding_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), RecommmendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", list.get(position).getUserid());
                bundle.putString("name", list.get(position).getUsername());
                bundle.putString("shopname", list.get(position).getShopname());
                bundle.putString("imgs", list.get(position).getImg());
                bundle.putString("workstate", list.get(position).getWorkstate());
                // The row's parent_jobnum is passed under the key "userid_parent".
                bundle.putString("userid_parent", list.get(position).getParent_jobnum());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        //设置适配器
        buyRecycler.setAdapter(adapter);
        // The initial load uses an empty name filter and the default state "1".
        getAnalyse("", state);

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Every keystroke clears the rows and reloads page 1. Both branches send the
                // current text, with "" when it is empty. The sequence check drops replies to
                // earlier keystrokes.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                if (!TextUtils.isEmpty(charSequence)) {
                    getAnalyse(charSequence.toString(), state);
                }else{
                    getAnalyse("", state);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_binding;
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        // Both tabs clear the rows, reset page, highlight the clicked tab, dim the other, store
        // the new state and reload with the current search text.
        switch (v.getId()) {
            case R.id.binding:
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                binding.setBackgroundResource(R.drawable.round_stroke_49a7e4_5);
                binding.setTextColor(Color.parseColor("#49a7e4"));
                upbinding.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                upbinding.setTextColor(Color.parseColor("#666666"));
                state = "1";
                getAnalyse(editText.getText().toString(), "1");
                break;
            case R.id.upbinding:
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                upbinding.setBackgroundResource(R.drawable.round_stroke_49a7e4_5);
                upbinding.setTextColor(Color.parseColor("#49a7e4"));
                binding.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                binding.setTextColor(Color.parseColor("#666666"));
                state = "2";
                getAnalyse(editText.getText().toString(), "2");
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Ends the RxBus subscription made in the constructor, so that it stops reacting once the
        // fragment is destroyed.
        RxSubscriptions.remove(disposable);
    }

    private class Adapter extends BaseQuickAdapter<StaffBean.recommendBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<StaffBean.recommendBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean.recommendBean.DataBean item) {
            //放入RecyclerView的数据
            helper.addOnClickListener(R.id.workstate)
                    .addOnClickListener(R.id.bole);
            // A workstate of "0" shows the resigned badge, and any other value shows the employed
            // badge.
            if (item.getWorkstate().equals("0")) {
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_lz);
                helper.setText(R.id.type, "离职");
            } else {
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_zz);
                helper.setText(R.id.type, "在职");
            }
            CircleImageView imgHeader = helper.getView(R.id.imgHeader);
            // The image path from the server is relative and is prefixed with the server base. If
            // loading fails, the default head drawable is shown.
            Picasso.with(mContext).load("http://www.oa-server.example/oa//" + item.getImg()).error(R.drawable.head).into(imgHeader);
            helper.setText(R.id.name, item.getUsername())
                    .setText(R.id.post, item.getShopname());
        }
    }

    private void getAnalyse(String name, String state) {
        // The final copy lets the callbacks tell whether a newer request has started since this
        // one.
        final int seq = ++requestSeq;
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/PartnerMaintain/getMaintain_d")//请求的url
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("name", name)
                .addParams("state", state)
                .addParams("userid_parent", getActivity().getIntent().getStringExtra("userid"))
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // A stale error is ignored so that it cannot roll back the page or stop
                        // the spinner of a newer request.
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page only ends the refresh. A failed later page steps
                        // page back, for example from 3 to 2, so the next load-more asks for page
                        // 3 again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.show(getActivity(), "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        StaffBean.recommendBean bean = GsonUtil.GsonToBean(response, StaffBean.recommendBean.class);
                        // The tab label shows list.size(), the number of rows loaded so far, not
                        // the server total; for example, after two full pages it reads 20. The
                        // server count goes out on the bus instead.
                        list.addAll(bean.getData());
                        // This is the state parameter the request was made with, which shadows the
                        // field of the same name.
                        if (state.equals("1")) {
                            binding.setText("已绑定(" + list.size() + ")");
                        } else {
                            upbinding.setText("已解绑(" + list.size() + ")");
                        }
                        BusPostBean busPostBean = new BusPostBean();
                        // Other RxBus subscribers receive the server count under the title "已绑定".
                        busPostBean.setTitle("已绑定");
                        busPostBean.setNum1(bean.getCount());
                        RxBus.getDefault().post(busPostBean);
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            // The empty view is decided only on the first page; later pages leave
                            // it unchanged.
                            if (list.size() == 0) {
                                layoutNodeta.setVisibility(View.VISIBLE);
                            } else {
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page marks the end of the data, which stops further
                            // load-more requests.
                            if (bean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
