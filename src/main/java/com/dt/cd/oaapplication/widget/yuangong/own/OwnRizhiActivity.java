/*
 * Shows a paged, searchable list of maintenance log entries for the user id passed in the launch
 * bundle. Each fetch goes through getAnalyse, which sends the search text, the current page and a
 * fixed page size of 10, then appends the parsed rows to the list that backs the RecyclerView
 * adapter. Pull-to-refresh, load-more and text edits each reset or advance page and searchSeq
 * before calling it. The callback compares a snapshot of searchSeq with the field and drops
 * replies to requests that have since been replaced.
 */
package com.dt.cd.oaapplication.widget.yuangong.own;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.common.logging.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.personnelmaintain.Bean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class OwnRizhiActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText  editText;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private Adapter adapter;
    /**
     * Next page to request, starting at 1; load-more raises it before fetching and a failed
     * load-more lowers it again.
     */
    private int page=1;
    /**
     * Counter raised on each refresh or text change; a reply whose captured value differs is
     * ignored, so rows from an older query never reach the list of a newer one.
     */
    private int searchSeq;
    private SmartRefreshLayout refreshLayout;
    /**
     * Shared with the adapter by reference, so it is cleared and appended in place and then
     * followed by notifyDataSetChanged rather than replaced.
     */
    private List<Bean.ownrizhiBean.DataBean>list=new ArrayList<>();
    private String userid;
    @Override
    public void initParms(Bundle parms) {
        userid=parms.getString("userid");
    }

    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_own_rizhi);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText= findViewById(R.id.search);
        layoutNodeta= findViewById(R.id.layoutNodeta);
        buyRecycler= findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list; the adapter is told only when
                // the reply arrives.
                page = 1;
                list.clear();
                searchSeq++;
                getAnalyse(editText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

                // Advances before the fetch so the request asks for the following page; searchSeq
                // is left alone, so the reply still counts as current.
                page++;
                getAnalyse(editText.getText().toString());

            }
        });
        adapter = new Adapter(R.layout.rizhi_item_view, list);
        buyRecycler.setAdapter(adapter);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit, including clearing the box, starts a new search: the list is emptied
                // and redrawn at once, page resets to 1 and searchSeq advances, so a reply still
                // pending for the old text is discarded.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                searchSeq++;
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
    public void initData() {
        // First load uses an empty name, the same request the watcher sends when the box is
        // cleared.
        getAnalyse("");
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * page and searchSeq are copied into finals first because the listeners can change the fields
     * before the reply comes back; e.g. load-more sets page to 2 with searchSeq at 3, the user
     * then types, searchSeq becomes 4, and the page-2 reply sees 3 != 4 and is dropped.
     */
    private void getAnalyse(String name){
        final int reqPage = page;
        final int seq = searchSeq;
        OkHttpUtils.get().url("https://www.oa-server.example/oa//AppN/PartnerMaintain/getMaintainLog")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).
                addParams("name",name).
                addParams("page", page + "").
                addParams("limit", 10 + "").
                addParams("userid", userid).
                build().execute(new StringCallback() {
            Bean.ownrizhiBean bean;
            @Override
            public void onError(Request request, Exception e) {
                // A stale error changes nothing, neither the spinner nor the toast, since the
                // newer request owns the refresh state.
                if (seq != searchSeq) return;
                if (reqPage == 1) {
                    refreshLayout.finishRefresh();
                } else {
                    // Undoes the increment from onLoadMore so the next load-more retries the same
                    // page; page 3 failing leaves page at 2.
                    page--;
                    refreshLayout.finishLoadMore();
                }
                ToastUtil.show(OwnRizhiActivity.this,"出错了");
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                if (seq != searchSeq) return;
                bean = GsonUtil.GsonToBean(response, Bean.ownrizhiBean.class);
                // A code of 0 is treated as success; any other code shows the error toast and
                // leaves the list as it was.
                if (bean.getCode()==0){
                    list.addAll(bean.getData());
                    if (reqPage==1){
                        refreshLayout.finishRefresh();
                        // The empty-state layout is only decided on first-page replies, from the
                        // size of the whole list.
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        }
                        else layoutNodeta.setVisibility(View.GONE);
                    } else {
                        // An empty later page tells the refresh layout that no further pages
                        // remain.
                        if (bean.getData().size()==0)
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        refreshLayout.finishLoadMore();
                    }
                    adapter.notifyDataSetChanged();


                }else {
                    ToastUtil.show(OwnRizhiActivity.this,"出错了");
                }
            }
        });
    }
    /**
     * Binds each log entry to rizhi_item_view: recommender, shop, event text and the two labelled
     * timestamps, plus a state badge.
     */
    private class Adapter extends BaseQuickAdapter<Bean.ownrizhiBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<Bean.ownrizhiBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.ownrizhiBean.DataBean item) {
            helper.
                    setText(R.id.info, "推荐" + item.getUsername_parent()).
                    setText(R.id.shopname,item.getShopname_parent()).
                    setText(R.id.event_content, item.getEvent_content()).
                    setText(R.id.createtime_text, "操作时间："+item.getCreatetime()).
                    setText(R.id.take_effect_time_text, "生效时间："+item.getTake_time());
            TextView event_state_text = helper.getView(R.id.event_state_text);
            // A state outside 1 to 4 matches no branch, so the badge keeps whatever the recycled
            // view last showed.
            if(item.getEvent_state().equals("1")){   //event_state   1:未处理，2:已处理，3:已撤销，4:处理失败
                event_state_text.setTextColor(Color.parseColor("#ff9a1f"));
                event_state_text.setBackgroundResource(R.drawable.round_lift_ff9a1f_10_100);
                event_state_text.setText("未处理");

            }else  if(item.getEvent_state().equals("2")){
                event_state_text.setTextColor(Color.parseColor("#23ccb4"));
                event_state_text.setBackgroundResource(R.drawable.round_lift_23ccb4_10_100);
                event_state_text.setText("已处理");

            }else  if(item.getEvent_state().equals("3")){
                event_state_text.setTextColor(Color.parseColor("#999999"));
                event_state_text.setBackgroundResource(R.drawable.round_lift_999999_10_100);
                event_state_text.setText("已撤销");

            }else  if(item.getEvent_state().equals("4")){
                event_state_text.setTextColor(Color.parseColor("#fa5741"));
                event_state_text.setBackgroundResource(R.drawable.round_lift_fa5741_10_100);
                event_state_text.setText("处理失败");

            }
        }
    }
}
