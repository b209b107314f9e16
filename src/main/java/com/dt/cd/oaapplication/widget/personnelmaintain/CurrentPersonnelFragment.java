/*
 * Shows the agents currently maintained, ten per page from getAgentNowList, filtered by the text
 * in the search box. Pull-to-refresh, typing and a "刷新" bus event each clear list and reload from
 * page 1, while load-more asks for the next page. page, list and loadSeq are shared by all these
 * paths, and list is the adapter's backing data. loadSeq lets only the newest page-1 load and its
 * follow-up pages apply their results. Row buttons open DetailActivity, or ask for confirmation
 * and then request an unbind or revoke, flipping the row's unbound_bind flag on success.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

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

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.common.logging.Log;
import com.bumptech.glide.Glide;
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
import com.dt.cd.oaapplication.util.Utlit_Dialog;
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

import java.util.ArrayList;
import java.util.List;

public class CurrentPersonnelFragment extends BaseFragment {

    private EditText editText;
    private TextView textView;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;

    private Disposable disposable;

    {
        // Subscribed at construction, but the handler uses adapter and editText, which are only
        // assigned in initView.
        disposable = RxBus.getDefault().toObservable(BusPostBean.class)
                .subscribe(new Consumer<BusPostBean>() {
                    @Override
                    public void accept(BusPostBean busPostBean) throws Exception {
                        if (TextUtils.equals(busPostBean.getTitle(), "刷新")) {
                            // Same reset as pull-to-refresh: page 1, empty list, reload with the
                            // current search text.
                            page = 1;
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getAnalyse(editText.getText().toString());
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_current_personnel;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initView(View view) {
        editText = view.findViewById(R.id.search);
        textView = view.findViewById(R.id.tijiao);
        textView.setOnClickListener(this);
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        buyRecycler = view.findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));

        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clearing list before the request means the response is appended to an empty
                // list. Because page is 1, getAnalyse also bumps loadSeq.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString());

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // page is raised before the request. onError lowers it again if the load fails.
                page++;
                getAnalyse(editText.getText().toString());

            }
        });


        // The adapter works directly on list, so every later change to list must be followed by
        // notifyDataSetChanged.
        adapter = new Adapter(R.layout.personnel_item_view, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                Bundle bundle = new Bundle();

                switch (view.getId()) {
                    // A row tap opens DetailActivity with the row's userid, type "0" and form
                    // "上家".
                    case R.id.layout:

                        bundle.putString("userid", list.get(position).getUserid());
                        bundle.putString("type", "0");
                        bundle.putString("form", "上家");
                        intent.putExtras(bundle);
                        startActivity(intent);

                        break;
                    case R.id.tv_unbound_bind:
                        // Flag 0 offers an unbind request, and any other value offers to revoke
                        // it. type is always "0" from here.
                        if (list.get(position).isUnbound_bind() == 0) {
                            unboundApplyDialog("0", list.get(position).getUserid(), position);
                        } else {
                            unboundRevokeDialog("0", list.get(position).getUserid(), position);

                        }
                        break;
                }


            }
        });
        buyRecycler.setAdapter(adapter);

        // Initial load with an empty keyword when the view is created.
        getAnalyse("");

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                list.clear();
                adapter.notifyDataSetChanged();

                page = 1;

                if (!TextUtils.isEmpty(s)) {
                    getAnalyse(s.toString());
                } else {
                    getAnalyse("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tijiao:
                //绑定上家
                Intent intent = new Intent(getActivity(), BindingPersonnelActivity.class);
                startActivity(intent);
                break;
        }
    }

    /**
     * 1-based page number, sent with limit 10.
     */
    private int page = 1;
    private List<Bean.getAgentNowListBean.DataBean> list = new ArrayList<>();
    private Adapter adapter;
    /**
     * Generation counter for page-1 loads. Only callbacks whose captured seq still equals it may
     * touch the list or the refresh layout.
     */
    private int loadSeq;

    private void getAnalyse(String keyword) {
        // A page-1 load starts a new generation. A load-more reuses the current one, so it is
        // dropped if a refresh starts in between. Example: typing "a" sends seq 1, then "ab" sends
        // seq 2. When the late reply for "a" arrives, it sees loadSeq 2 and returns without
        // appending stale rows.
        final int seq = page == 1 ? ++loadSeq : loadSeq;
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Maintainbind/getAgentNowList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("keyword", keyword)
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // A stale failure is ignored, including the refresh-indicator calls,
                        // because the newer request will finish the indicator itself.
                        if (seq != loadSeq) {
                            return;
                        }
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            // Stepping page back means the next load-more asks for the same page
                            // again.
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        if (seq != loadSeq) {
                            return;
                        }

                        Bean.getAgentNowListBean gson = GsonUtil.GsonToBean(response, Bean.getAgentNowListBean.class);
                        // Appends rows. On page 1 the caller has already cleared list.
                        list.addAll(gson.getData());

                        BusPostBean busPostBean = new BusPostBean();
                        busPostBean.setTitle("当前维护经纪人");
                        // Every applied response, including later pages, posts the server's total
                        // count under the title "当前维护经纪人".
                        busPostBean.setNum1(gson.getCount());
                        RxBus.getDefault().post(busPostBean);

                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            // The empty-state view is decided only on page 1, from the whole list.
                            if (list.size() == 0) {
                                layoutNodeta.setVisibility(View.VISIBLE);
                            } else {
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page marks the footer as having no more data.
                            if (gson.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            refreshLayout.finishLoadMore();
                        }

                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class Adapter extends BaseQuickAdapter<Bean.getAgentNowListBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<Bean.getAgentNowListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.getAgentNowListBean.DataBean item) {
            // Registering the child views routes their taps to the adapter's
            // OnItemChildClickListener set in initView.
            helper.addOnClickListener(R.id.tv_unbound_bind)
                    .addOnClickListener(R.id.layout);
            helper.setText(R.id.username, item.getUsername() + "[" + item.getJobnum() + "]");
            helper.setText(R.id.createtime_text, "于" + item.getCreatetime_text() + "绑定");

            RoundedImageView iv_image = helper.getView(R.id.img);
            Glide.with(mContext).load(item.getImg()).into(iv_image);

            TextView tv_unbound_bind = helper.getView(R.id.tv_unbound_bind);
            // The label maps flag 0 to "解绑" and flag 1 to "取消解绑".
            if (item.isUnbound_bind() == 0) {
                tv_unbound_bind.setText("解绑");
            } else if (item.isUnbound_bind() == 1) {
                tv_unbound_bind.setText("取消解绑");
            }

        }
    }

    /**
     * 设置警告弹出框
     */
    private void unboundApplyDialog(final String type, final String userid, final int position) {
        try {
            Utlit_Dialog utlit_dialog = new Utlit_Dialog(getActivity(), false, false);

            // The message names the agent by reading list at position when the dialog is built.
            utlit_dialog.setDialogMessage("解绑将在月底生效，确定与\n" + list.get(position).getUsername() + "[" + list.get(position).getJobnum() + "]解除绑定关系？");
            utlit_dialog.setDialogTitle("", false);
            utlit_dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unboundApply(type, userid, position);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            utlit_dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * On code 0, the row's flag becomes 1, so its label changes and the next tap offers a revoke.
     * The server's info text is toasted in both outcomes.
     */
    private void unboundApply(String type, String userid, final int position) {
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Maintainbind/setUnboundApply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        ToastUtil.show(getActivity(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);

                        Bean.aa gson = GsonUtil.GsonToBean(response, Bean.aa.class);

                        if (gson.getCode() == 0) {
                            list.get(position).setUnbound_bind(1);
                            adapter.notifyDataSetChanged();

                        }
                        ToastUtil.show(getActivity(), gson.getInfo());
                    }
                });
    }

    /**
     * 设置警告弹出框
     *
     */
    private void unboundRevokeDialog(final String type, final String userid, final int position) {
        try {
            Utlit_Dialog utlit_dialog = new Utlit_Dialog(getActivity(), false, false);

            utlit_dialog.setDialogMessage("确定撤销解绑？");
            utlit_dialog.setDialogTitle("撤销解绑", false);
            utlit_dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unboundRevoke(type, userid, position);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            utlit_dialog.show();
        } catch (Exception e) {

        }
    }

    /**
     * The reverse of unboundApply: on code 0 the row's flag returns to 0, and the server's info
     * text is toasted either way.
     */
    private void unboundRevoke(String type, String userid, final int position) {
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Maintainbind/setUnboundRevoke")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        ToastUtil.show(getActivity(), "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);

                        Bean.aa gson = GsonUtil.GsonToBean(response, Bean.aa.class);

                        if (gson.getCode() == 0) {
                            list.get(position).setUnbound_bind(0);
                            adapter.notifyDataSetChanged();
                        }
                        ToastUtil.show(getActivity(), gson.getInfo());
                    }
                });
    }
}
