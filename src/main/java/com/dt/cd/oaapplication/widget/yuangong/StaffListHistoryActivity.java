/*
 * Lists the current user's staff applications, searchable by name, with pull-to-refresh,
 * withdrawal of pending items and a jump to a detail screen. getAnalyse fetches the records for a
 * name and appends them to the shared list behind the adapter. A sequence counter lets only the
 * most recent request's callbacks touch the list or the refresh state, so responses from earlier
 * searches are dropped. Pull-to-refresh, each change of the search text and a successful
 * withdrawal all clear the list before fetching again. The page counter decides whether a response
 * finishes a refresh or a load-more.
 */
package com.dt.cd.oaapplication.widget.yuangong;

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

public class StaffListHistoryActivity extends BaseActivity{
    private TextView tijiao;
    private LinearLayout layoutNodeta;
    private EditText editText;
    private Toolbar toolbar;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    /**
     * 1 means a first load, a refresh or a new search. onLoadMore increments it, and getAnalyse
     * reads it to pick the finish call and the empty-state handling.
     */
    private int page=1;
    /**
     * Incremented on every getAnalyse call. Each callback keeps its own value and ignores itself
     * once a newer request has started.
     */
    private int requestSeq=0;
    private List<HistoyBean.DataBean> list=new ArrayList<>();
    private Adapter adapter;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_staffhistoylist);
    }
    @Override
    public void initView() {
        tijiao=findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        editText=findViewById(R.id.search);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta=findViewById(R.id.layoutNodeta);
        buyRecycler=findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout=findViewById(R.id.refreshLayout);
        // Load-more stays switched off while this is false, so the load-more listener below does
        // not run.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout1) {
                // Clears and notifies before fetching, so the old rows vanish at once and the
                // response is not appended to them. The refresh always fetches with an empty name,
                // whatever the search box holds.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                page++;
                getAnalyse("");
            }
        });
        adapter=new Adapter(R.layout.activity_staffhistoylist_item,list);
        // Positions index the shared list directly, so they are valid only while the list matches
        // the rows the adapter shows.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.cexiao:
                        // The withdraw button is tapped; the item's id is sent to the remove
                        // endpoint.
                        getCexiao(list.get(position).getId());
                        break;
                        case R.id.layout:
                            // The tap on the row body opens the detail screen, passing the item's
                            // id as the "id" extra.
                            startActivity(new Intent(StaffListHistoryActivity.this,StaffListHistoryDetailActivity.class).putExtra("id",list.get(position).getId()));
                            break;

                }
            }
        });
        buyRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {

        getAnalyse("");
        // The watcher is attached after the first fetch, so the initial load does not depend on
        // any text event.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Each text change clears the list, resets the page and starts a new fetch. For
                // example, typing "a" then "ab" sends two requests; requestSeq makes only the "ab"
                // response fill the list.
                list.clear();
                adapter.notifyDataSetChanged();
                page=1;
                if(!TextUtils.isEmpty(s)){
                    getAnalyse(s.toString());

                }else getAnalyse("");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId())
        {
            case R.id.tijiao:
                startActivity(new Intent(this,StaffListAddActivity.class));
                break;
            default:
                break;

        }

    }

    @Override
    public void doBusiness(Context mContext){

    }

    private void getAnalyse(String name) {
        // Captured before the request so the callbacks can compare it with requestSeq when they
        // run.
        final int seq=++requestSeq;
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/get_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("name",name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Only the latest request may stop the refresh spinner. Errors leave the
                        // list as it is and show no message.
                        if(seq==requestSeq) refreshLayout.finishRefresh();
                    }

                    @Override
                    public void onResponse(String response) {
                        // A newer request has started, so this response is dropped without
                        // touching the list.
                        if(seq!=requestSeq) return;
                        HistoyBean bean = GsonUtil.GsonToBean(response, HistoyBean.class);
                        list.addAll(bean.getData());
                      // On page 1 this closes the refresh and toggles the empty view from the
                      // whole list's size. On later pages it closes load-more, and also marks no
                      // more data when this page returned zero items.
                      if(page==1) {
                          refreshLayout.finishRefresh();
                          if(list.size()==0){
                              layoutNodeta.setVisibility(View.VISIBLE);
                          }else layoutNodeta.setVisibility(View.GONE);

                      }else{
                          if(bean.getData().size()==0)
                                refreshLayout.finishLoadMoreWithNoMoreData();
                          refreshLayout.finishLoadMore();

                      }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
    private class Adapter extends BaseQuickAdapter<HistoyBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<HistoyBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HistoyBean.DataBean item) {
            // Registers cexiao and layout as child click targets on each bind. It hides the note
            // view when the note is empty, picks the type background by comparing the type string,
            // then styles the row by status.
            LinearLayout layout1=helper.getView(R.id.layout1);
            LinearLayout layout2=helper.getView(R.id.layout2);
            helper.addOnClickListener(R.id.cexiao).addOnClickListener(R.id.layout);
            TextView tv_cexiao=helper.getView(R.id.cexiao);
            TextView tv_status=helper.getView(R.id.statusTv);
            TextView tv_type=helper.getView(R.id.type);
            TextView tv_note=helper.getView(R.id.note);
            // Note visibility is decided here, before the status branches. Those branches only
            // change the note's text, not whether it shows.
            if(TextUtils.isEmpty(item.getNote()))
            {
                tv_note.setVisibility(View.GONE);
            }else{
                tv_note.setVisibility(View.VISIBLE);
            }
            if(item.getType().equals("它店"))
                tv_type.setBackgroundResource(R.drawable.history_type_ta);
            else tv_type.setBackgroundResource(R.drawable.history_type);
            tv_type.setText(item.getType());
            helper.setText(R.id.input_time,item.getInput_time())
                    .setText(R.id.applytime,"申请时间："+item.getApplytime())
                    .setText(R.id.username,item.getUsername());
            TextView status=helper.getView(R.id.status);
            // status: -1 rejected, 0 pending (can be withdrawn), 1 approved, 3 withdrawn
            if(item.getStatus().equals("-1")){
                layout2.setBackgroundResource(R.drawable.baobei_fff8f8_ffffff);
                layout1.setBackgroundResource(R.drawable.baobei_fff8f8);
                layout1.setVisibility(View.VISIBLE);
                tv_cexiao.setVisibility(View.GONE);
                tv_status.setTextColor(Color.parseColor("#FF6D6D"));
                tv_status.setText("审核驳回");
                helper.setText(R.id.note,"驳回原因："+item.getNote());
                status.setText("未通过");
                status.setBackgroundResource(R.drawable.round_ff0000_2);
            } else if(item.getStatus().equals("0")){
                layout2.setBackgroundResource(R.drawable.baobei_fff6f6_ffffff);
                layout1.setVisibility(View.GONE);
                tv_cexiao.setVisibility(View.VISIBLE);
                helper.setText(R.id.note,item.getNote());
                // For pending items the badge text is the server-supplied status_note rather than
                // a fixed label.
                status.setText(item.getStatus_note());
                status.setBackgroundResource(R.drawable.round_ff9c1d_2);
            } else if(item.getStatus().equals("1")){
                layout2.setBackgroundResource(R.drawable.baobei_f6fffc_ffffff);
                layout1.setBackgroundResource(R.drawable.baobei_f6fffc);
                layout1.setVisibility(View.VISIBLE);
                tv_cexiao.setVisibility(View.GONE);
                helper.setText(R.id.note,item.getNote());
                tv_status.setTextColor(Color.parseColor("#1AC193"));
                tv_status.setText("审核通过");
                status.setText("已通过");
                status.setBackgroundResource(R.drawable.round_1ac193_2);
            }else if(item.getStatus().equals("3")) {
                layout2.setBackgroundResource(R.drawable.baobei_f9faff_ffffff);
                layout1.setBackgroundResource(R.drawable.baobei_f9faff);
                layout1.setVisibility(View.VISIBLE);
                helper.setText(R.id.note,item.getNote());
                tv_status.setText("申请已撤销");
                tv_status.setTextColor(Color.parseColor("#5F6487"));
                tv_cexiao.setVisibility(View.GONE);
                status.setText("已撤销");
                status.setBackgroundResource(R.drawable.round_5f6487_2);

            }
        }
    }
    /**
     * Withdraws an application by id and toasts the server message. Here a response code of 0
     * counts as success; it clears the list and starts an unfiltered fetch, whatever text is still
     * in the search box, without resetting page.
     */
    private void getCexiao(String id) {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/remove")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(StaffListHistoryActivity.this,"网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        StaffBean.Post post=  GsonUtil.GsonToBean(response, StaffBean.Post.class);
                        ToastUtil.show(StaffListHistoryActivity.this,post.getMsg());
                        if(post.getCode()==0) {
                            list.clear();
                            adapter.notifyDataSetChanged();
                            getAnalyse("");
                        }
                    }
                });
    }
}
