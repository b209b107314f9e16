/*
 * Lists history entries of type "1" from phone_history, ten per page, with pull-to-refresh and
 * load-more. page counts the last page asked for: refresh clears list and restarts at 1, load-more
 * advances it, and a failed request steps it back. Each successful reply appends its rows to list,
 * which Adapter draws. The no-data view appears only while list is empty.
 */
package com.dt.cd.oaapplication.widget.callhistory;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class coverSeeFragment extends BaseFragment {
    private RecyclerView recyclerView;
    /**
     * 1-based; changed by the refresh and load-more listeners and by onError.
     */
    private int page = 1;
    /**
     * Shared with adapter; holds every page loaded since the last refresh.
     */
    private List<CallBean.gethistoryOne.DataBean> list = new ArrayList<>();
    private LinearLayout layoutNodeta;
    private Adapter adapter;
    private SmartRefreshLayout refreshLayout;

    @Override
    public int bindLayout() {
        return R.layout.fragment_daichuli;
    }

    @Override
    public void initView(View view) {
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Emptying and redrawing first drops the old rows before page 1 is fetched again.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getAnalyse(page);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before sending, and onError undoes it. A failed load-more from page
                // 2 leaves page at 2, so the next pull asks for 3 again.
                page++;
                getAnalyse(page);
            }
        });
        adapter = new Adapter(R.layout.activity_coversee_item, list);
        recyclerView.setAdapter(adapter);
        // The first page is fetched as soon as the view is built.
        getAnalyse(page);

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Callbacks read the captured request page, not the field, which onError updates through
     * coverSeeFragment.this.
     */
    private void getAnalyse(final int page) {
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/User/phone_history")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "1")
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, page + "--" + e);
                        // The page > 1 test keeps the field from dropping below 1.
                        if (page > 1) {
                            coverSeeFragment.this.page = page - 1;
                        }
                        // Ends whichever of refresh or load-more started this request.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, page + "--" + response);
                        CallBean.gethistoryOne bean = GsonUtil.GsonToBean(response, CallBean.gethistoryOne.class);

                        // An empty page adds nothing. Rows are only appended here, never replaced.
                        if (bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Decided from the whole list, not this page alone.
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    private class Adapter extends BaseQuickAdapter<CallBean.gethistoryOne.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<CallBean.gethistoryOne.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, CallBean.gethistoryOne.DataBean item) {
            // Each row shows the entry's info text and its addtime value.
            helper.setText(R.id.type, item.getInfo())
                    .setText(R.id.time, item.getAddtime());
        }
    }

    @Override
    public void widgetClick(View v) {

    }


}
