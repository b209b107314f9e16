/*
 * Lists staff from the staff index endpoint under a header with active and departed head counts. A
 * search box filters the list by key, and each row has two buttons that open the maintained-people
 * and recommended-people screens for that person. Every load goes through getAnalyse, which tags
 * each request with a rising requestSeq and ignores any reply that is not the latest. Load-more is
 * switched off on the refresh layout and the request sends no page number. Callers clear list
 * before loading, so each accepted reply becomes the whole list. The add button opens a history
 * screen.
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
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class StaffListActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText editText;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    private TextView tvAdd;
    private TextView tvTitle;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_stafflist);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tvTitle = findViewById(R.id.tv_title);
        tvAdd = findViewById(R.id.tvAdd);
        tvAdd.setOnClickListener(this);
        editText = findViewById(R.id.search);
        toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar by the status bar height so its content sits below the status bar. A
        // tap anywhere on the toolbar closes the activity.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta = findViewById(R.id.layoutNodeta);
        buyRecycler = findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        // With load-more disabled, the load-more listener below is not expected to run, so page
        // stays 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh always reloads with an empty key, whatever is typed in the
                // search box.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Advances page, but getAnalyse does not send page to the server.
                page++;
                getAnalyse("");
            }
        });
        adapter = new Adapter(R.layout.activity_stafflist_item, list);
        // Child clicks come from the workstate and bole views registered in convert. Both routes
        // pass the row's userid and a title built as name[jobnum] plus status. For example,
        // username "A", jobnum "007" and workstate "1" give "A[007]在职".
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                String text;
                // Only "0" counts as 离职. The hold flag shown in the list is not consulted here.
                if (list.get(position).getWorkstate().equals("0")) {
                    text = "离职";
                } else {
                    text = "在职";
                }
                switch (view.getId()) {
                    case R.id.workstate:
                        //维护人员
                        Intent intent = new Intent(StaffListActivity.this, MaintainPersonnelActivity.class);
                        bundle.putString("userid", list.get(position).getUserid());
                        bundle.putString("title", list.get(position).getUsername() + "[" + list.get(position).getJobnum() + "]" + text);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.bole:
                        //推荐人员
                        intent = new Intent(StaffListActivity.this, RecommendPersonnelActivity.class);
                        bundle.putString("userid", list.get(position).getUserid());
                        bundle.putString("title", list.get(position).getUsername() + "[" + list.get(position).getJobnum() + "]" + text);
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                }


            }
        });
        buyRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // First load with an empty key; the search watcher is attached after it.
        getAnalyse("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke clears the list and reloads from page 1. An empty box sends an
                // empty key, the same request as the first load.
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
            // tvAdd opens StaffListHistoryActivity.
            case R.id.tvAdd:
                startActivity(new Intent(StaffListActivity.this, StaffListHistoryActivity.class));
                break;
        }
    }

    /**
     * page is only read to choose between first-page and later-page handling of a reply.
     */
    private int page = 1;
    /**
     * requestSeq counts the requests made, and its current value marks the only request whose
     * reply is used.
     */
    private int requestSeq = 0;
    private List<StaffBean.stafflist.DataBean> list = new ArrayList<>();

    private class Adapter extends BaseQuickAdapter<StaffBean.stafflist.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<StaffBean.stafflist.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean.stafflist.DataBean item) {
            helper.addOnClickListener(R.id.workstate).addOnClickListener(R.id.bole);

            LinearLayout linearLayout = (LinearLayout) helper.getView(R.id.typelayout);
            // A hold of "1" takes priority and shows 暂缓在职 whatever workstate holds. Otherwise "0"
            // shows 离职 and any other value 在职.
            if (item.getHold().equals("1")) {
                //暂缓在职
                helper.getView(R.id.type).setBackgroundResource(R.drawable.baobei_fea8b3_ff8ebd_2);
                helper.setText(R.id.type, "暂缓在职");
            } else {
                if (item.getWorkstate().equals("0")) {
                    helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_lz);
                    helper.setText(R.id.type, "离职");
                } else {
                    helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_zz);
                    helper.setText(R.id.type, "在职");
                }
            }

            CircleImageView imageView = helper.getView(R.id.imgHeader);
            Picasso.with(mContext).load("http://www.office-portal.example/oa//" + item.getImg()).error(R.drawable.head).into(imageView);
            // The name line is username[jobnum] and the post line is prefixed with 角色：. The phone
            // line shows telphone followed by tel in parentheses.
            helper.setText(R.id.name, item.getUsername() + "[" + item.getJobnum() + "]").setText(R.id.post, "角色：" + item.getPositionname()).setText(R.id.phone, item.getTelphone() + " (" + item.getTel() + ")");


            // A count of "0" shows the plain label; any other value is appended, so a bind_num of
            // "3" gives 维护人员(3). partner_num sets the bole label the same way.
            if (item.getBind_num().equals("0")) {
                helper.setText(R.id.workstate, "维护人员");
            } else {
                helper.setText(R.id.workstate, "维护人员" + "(" + item.getBind_num() + ")");
            }

            if (item.getPartner_num().equals("0")) {
                helper.setText(R.id.bole, "推荐人员");
            } else {
                helper.setText(R.id.bole, "推荐人员" + "(" + item.getPartner_num() + ")");
            }
        }
    }

    private void getAnalyse(String str) {
        // Pre-increments so this request owns the newest number. A reply whose seq no longer
        // matches belongs to a superseded search and is dropped.
        final int seq = ++requestSeq;
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Staff/index")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("key", str)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A stale error is ignored so it cannot close the refresh indicator of a newer
                // request.
                if (seq == requestSeq) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) {
                    return;
                }
                StaffBean.stafflist stafflist = GsonUtil.GsonToBean(response, StaffBean.stafflist.class);
                // The header counts come from work1 and work2 of every accepted reply.
                tvTitle.setText("在职人数：" + stafflist.getWork1() + "    离职人数：" + stafflist.getWork2());
                list.addAll(stafflist.getData());
                // With load-more disabled, page stays 1 and this branch runs. The empty-state view
                // shows when the reply left the list empty.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    if (list.size() == 0) {
                        layoutNodeta.setVisibility(View.VISIBLE);
                    } else {
                        layoutNodeta.setVisibility(View.GONE);
                    }

                } else {
                    // A later page with no rows marks the end of the data before the load-more
                    // indicator is closed.
                    if (stafflist.getData().size() == 0) {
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
}
