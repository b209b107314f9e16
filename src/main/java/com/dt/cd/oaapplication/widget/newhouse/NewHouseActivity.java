/*
 * Shows a paged list of entries loaded ten per request, with pull-to-refresh and load-more. The
 * page counter, the list shared with the adapter and the empty-state layout are all updated by one
 * request method. Refresh resets to page 1 and clears the list, load-more moves to the next page,
 * and a failed load-more steps the page back. Tapping an entry opens NewHouseActivityHistory and
 * passes that entry's nagenid under the key "id".
 */
package com.dt.cd.oaapplication.widget.newhouse;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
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

public class NewHouseActivity extends BaseActivity {

    /**
     * One-based page number. Load-more raises it before the request and a failed load-more lowers
     * it again, so it matches the last page that loaded.
     */
    private int page = 1;
    private Toolbar toolbar;
    private NewHouseAdapter newHouseAdapter;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * The same list the adapter holds; pages are appended to it, and only a refresh clears it.
     */
    private List<NewHouseBean.NewHouseBeanList.DataBean> list = new ArrayList<>();
    private LinearLayout layoutNodeta;

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_newhouse);
    }

    @Override
    public void initView() {
        toolbar = ((Toolbar) findViewById(R.id.toolbar));
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // A tap anywhere on the toolbar closes the screen.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta = findViewById(R.id.layoutNodeta);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The page is reset and the list is cleared and redrawn before the request, so the
                // response for page 1 is not appended to old rows.
                page = 1;
                list.clear();
                newHouseAdapter.notifyDataSetChanged();
                getAnalyse();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, after pages 1 and 2 have loaded, this asks for page 3; if that
                // fails, onError sets it back to 2.
                page = page + 1;
                getAnalyse();
            }
        });

        newHouseAdapter = new NewHouseAdapter(R.layout.activity_newhouse_itme, list);
        newHouseAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(NewHouseActivity.this,NewHouseActivityHistory.class);
                Bundle bundle=new Bundle();
                // NewHouseActivityHistory reads this value from the "id" key in initParms.
                bundle.putString("id",list.get(position).getNagenid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        buyRecycler.setAdapter(newHouseAdapter);
    }

    @Override
    public void widgetClick(View view) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        // The first load, for page 1.
        getAnalyse();
    }

    private class NewHouseAdapter extends BaseQuickAdapter<NewHouseBean.NewHouseBeanList.DataBean, BaseViewHolder> {

        public NewHouseAdapter(int layoutResId, List<NewHouseBean.NewHouseBeanList.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, NewHouseBean.NewHouseBeanList.DataBean item) {
            // The type tag is hidden when the entry has no nature text.
            if (TextUtils.isEmpty(item.getNature())) {
                helper.getView(R.id.type).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.type).setVisibility(View.VISIBLE);
            }
            // The fill-in badge is hidden when the value says no filling is needed or it is
            // already filled, and shown with its text for any other value.
            if (TextUtils.equals(item.getFill_in(), "无需填写") || TextUtils.equals(item.getFill_in(), "已填写")) {
                helper.getView(R.id.fill_in).setVisibility(View.GONE);
            } else {
                helper.getView(R.id.fill_in).setVisibility(View.VISIBLE);
            }
            helper.setText(R.id.name, item.getPropertyname())
                    .setText(R.id.type, item.getNature())
                    .setText(R.id.address, item.getBuil_seata())
                    .setText(R.id.fill_in, item.getFill_in());
        }
    }

    private void getAnalyse() {
        // Sends the current page with a limit of 10, using the token from shared preferences.
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Volume/getNewagentList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("page", page + "")
                .addParams("limit", 10 + "")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        // A failed refresh only stops the spinner. A failed load-more also steps
                        // the page back, so the next pull asks for the same page again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.show(NewHouseActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        NewHouseBean.NewHouseBeanList newHouseBeanList = GsonUtil.GsonToBean(response, NewHouseBean.NewHouseBeanList.class);
                        list.addAll(newHouseBeanList.getData());
                        // The empty-state view is decided only on page 1. Later pages keep
                        // whatever visibility page 1 set.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            if (list.size() == 0) {
                                layoutNodeta.setVisibility(View.VISIBLE);
                            } else {
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // A later page with no rows marks the end of the data, so the footer
                            // stops offering more.
                            if (newHouseBeanList.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            refreshLayout.finishLoadMore();
                        }
                        newHouseAdapter.notifyDataSetChanged();
                    }
                });
    }
}
