/*
 * Shows the user's past applications as a pull-to-refresh list, loaded page by page from the
 * server with the stored token. From each row the user can open an edit screen or a detail screen,
 * both given the row's id, or ask the server to delete the application. A successful delete keeps
 * the row but sets its review state to "5" and its button state to "0". The adapter draws that as
 * a grey status label with the row's button layout hidden. The list field is shared with the
 * adapter, so each change is followed by notifyDataSetChanged.
 */
package com.dt.cd.oaapplication.widget.seal;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

public class SealHistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private SmartRefreshLayout refreshLayout;
    /**
     * Highest page requested so far, 1-based. A refresh resets it, and a failed load-more may
     * lower it.
     */
    private int page = 1;
    /**
     * Rows from every page loaded, in arrival order; the adapter reads this same list.
     */
    private List<SealBean.historyBean.DataBean> list = new ArrayList<>();
    private Adapter adapter;
    private LinearLayout layoutNodeta;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.sealhistoryactivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar's content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        layoutNodeta = findViewById(R.id.layoutNodeta);
        recyclerView = findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(SealHistoryActivity.this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh clears the rows first so that page 1 replaces what was shown instead of
                // adding to it.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(1);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more raises page before the request; onError lowers it back if the load
                // fails.
                page = page + 1;
                getAnalyse(page);
            }
        });
        adapter = new Adapter(R.layout.activity_history_item, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A new Bundle on each click carries the row id to whichever screen is opened.
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_del:
                        // The delete reply finds the row again by its id.
                        delList(list.get(position).getId(), position);
                        break;
                    case R.id.tv_modify:
                        Intent intent = new Intent(SealHistoryActivity.this, SealEditActivity.class);
                        bundle.putString("id", list.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.layoutDetail:
                        Intent intent2 = new Intent(SealHistoryActivity.this, SealHistoryDetailActivity.class);
                        bundle.putString("id", list.get(position).getId());
                        intent2.putExtras(bundle);
                        startActivity(intent2);
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // Initial load of page 1, started after the adapter and refresh listeners are set up.
        getAnalyse(page);
    }

    /**
     * i is the page to fetch, captured so the callbacks know which page they were for. Replies are
     * appended to list, so callers clear the list first when starting over.
     */
    private void getAnalyse(final int i) {
        OkHttpUtils.post()
                .url("https://www.oa-server.example/oa//AppN/Documentcontract/apply_index")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("page", i + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // Rolls back only when this request was for the newest page asked for.
                        // Example: load-more sets page to 3 and the request fails, so page returns
                        // to 2 and the next load-more asks for 3 again. If a refresh has reset
                        // page to 1 in the meantime, i is 3 and page is 1, so nothing changes.
                        if (i > 1 && page == i) {
                            page = i - 1;
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        SealBean.historyBean historyBean = GsonUtil.GsonToBean(response, SealBean.historyBean.class);
                        if (historyBean.getData().size() > 0) {
                            list.addAll(historyBean.getData());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        // The no-data view depends on the whole list rather than the last page, so
                        // an empty later page keeps the earlier rows visible.
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Posts the id to the delete endpoint. The reply is parsed with the history bean type and read
     * only for its code and info.
     */
    private void delList(final String id, int position) {
        OkHttpUtils.post()
                .url("https://www.oa-server.example/oa//AppN/Documentcontract/apply_delete")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        SealBean.historyBean historyBean = GsonUtil.GsonToBean(response, SealBean.historyBean.class);
                        // Code 0 means the delete went through. Each row with this id is restyled
                        // in place rather than removed, so positions and the rest of the list stay
                        // as they are.
                        if (historyBean.getCode() == 0) {
                            for (SealBean.historyBean.DataBean bean : list) {
                                if (id.equals(bean.getId())) {
                                    bean.setReview_state("5");
                                    bean.setButton_state("0");
                                }
                            }
                            adapter.notifyDataSetChanged();
                        }

                        // The server's info message is shown whether or not the delete succeeded.
                        Toast.makeText(SealHistoryActivity.this, historyBean.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Draws one application row: contract name, apply time, status label, and a layout that is
     * shown or hidden by button state.
     */
    private class Adapter extends BaseQuickAdapter<SealBean.historyBean.DataBean, BaseViewHolder> {
        public Adapter(int layoutResId, @Nullable List<SealBean.historyBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.historyBean.DataBean item) {
            // Registering these child ids is what routes their taps to the
            // OnItemChildClickListener set in initView.
            helper.addOnClickListener(R.id.tv_del)
                    .addOnClickListener(R.id.tv_modify)
                    .addOnClickListener(R.id.layoutDetail);
            LinearLayout layout = helper.getView(R.id.layout);

            helper.setText(R.id.contract_name, item.getContract_name()).setText(R.id.apply_time_text, "申请时间：" + item.getApply_time_text());
            TextView textView = helper.getView(R.id.review_state_text);
            // Button state "0", which delList gives a deleted row, hides the layout view; any
            // other value shows it.
            if (item.getButton_state().equals("0")) {
                layout.setVisibility(View.GONE);
                //在页面滚动时，布局顺序会改变，需要在这里设一次显示状态，不然会出现错误的隐藏状态
            } else {
                layout.setVisibility(View.VISIBLE);
            }
            //在页面滚动时，布局顺序会改变，需要在这里设一次文字图层颜色，不然会出现错误的颜色
            if (item.getReview_state().equals("1")) {
                // Each handled review state sets the text, the text colour and the rounded
                // background together; "5" is the state delList gives a deleted row.
                textView.setText("待审核");
                textView.setTextColor(Color.parseColor("#FF9A1F"));
                textView.setBackgroundResource(R.drawable.round_lift_ff9a1f_10_100);
            } else if (item.getReview_state().equals("2")) {
                textView.setText("被驳回");
                textView.setTextColor(Color.parseColor("#FA5741"));
                textView.setBackgroundResource(R.drawable.round_lift_fa5741_10_100);
            } else if (item.getReview_state().equals("4")) {
                textView.setText("已通过");
                textView.setTextColor(Color.parseColor("#23CCB4"));
                textView.setBackgroundResource(R.drawable.round_lift_23ccb4_10_100);
            } else if (item.getReview_state().equals("5")) {
                textView.setText("已删除");
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setBackgroundResource(R.drawable.round_lift_999999_10_100);
            }
        }
    }

}
