/*
 * Shows a searchable, paged list of staff short-number records fetched from the OA server, ten per
 * page. Typing in the search box, pull-to-refresh and load-more all go through getAnalyse.
 * getAnalyse shares the page counter and the row list with the adapter and appends each response
 * to that list. A sequence counter, advanced only on first-page requests, lets responses from
 * superseded searches be dropped. Tapping a row opens CornetPhoneDetailActivity with that row's
 * userid.
 */
package com.dt.cd.oaapplication.widget.duanhao;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

/*短号分析*/
public class CornetPhoneActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText editText;
    private RecyclerView buyRecycler;
    private CornetPhoneActivity.Adapter adapter;
    /**
     * 1-based page number sent as the page parameter; reset to 1 for every new search or refresh
     * and advanced by load-more.
     */
    private int page = 1;
    /**
     * Generation counter for first-page loads; each response compares its captured value against
     * it so only the newest search's results are applied.
     */
    private int loadSeq;
    private SmartRefreshLayout refreshLayout;
    /**
     * Backing list shared by reference with the adapter; responses append to it, so callers clear
     * it before starting again from page 1.
     */
    private List<CornetPhoneBean.ShoperDataBean.DataBean> list = new ArrayList<>();
    private LinearLayout layoutNodeta;


    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cornetphone);
    }

    @Override
    public void initView() {
        editText = findViewById(R.id.search);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Pads the toolbar by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutNodeta = (LinearLayout) findViewById(R.id.layoutNodeta);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request keeps rows from the old result set out of the new
                // one, since getAnalyse only appends.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString());

            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Advanced before the request; getAnalyse's error path steps it back if this page
                // fails.
                page++;
                getAnalyse(editText.getText().toString());

            }

        });
        adapter = new Adapter(R.layout.activity_cornet_phone_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(CornetPhoneActivity.this, CornetPhoneDetailActivity.class);
                Bundle bundle = new Bundle();
                // position indexes the same list the adapter renders, so it maps straight to the
                // tapped record; the detail screen reads this key in its initParms.
                bundle.putString("userid", list.get(position).getUserid());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        buyRecycler.setAdapter(adapter);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {


    }

    @Override
    public void initData() {
        // Initial unfiltered load with an empty gid, the same request that is sent when the search
        // box is cleared.
        getAnalyse("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each text change restarts from page 1; because page is 1, getAnalyse advances
                // loadSeq and any in-flight response for the previous text is ignored.
                CornetPhoneActivity.this.list.clear();
                CornetPhoneActivity.this.adapter.notifyDataSetChanged();
                CornetPhoneActivity.this.page = 1;
                if (!TextUtils.isEmpty(s)) {
                    CornetPhoneActivity.this.getAnalyse(s.toString());
                } else {
                    CornetPhoneActivity.this.getAnalyse("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    private class Adapter extends BaseQuickAdapter<CornetPhoneBean.ShoperDataBean.DataBean, BaseViewHolder> {


        public Adapter(int layoutResId, List<CornetPhoneBean.ShoperDataBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, CornetPhoneBean.ShoperDataBean.DataBean data) {
            // hold equal to "1" takes precedence over workstate; only otherwise does workstate "0"
            // pick the cornet_phone_lz badge, and any other workstate the cornet_phone_zz badge.
            if (data.getHold().equals("1")) {
                helper.getView(R.id.type).setBackgroundResource(R.drawable.baobei_fea8b3_ff8ebd_2);
                helper.setText(R.id.type, "暂缓在职");
            } else {
                if (data.getWorkstate().equals("0")) {
                    helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_lz);
                    helper.setText(R.id.type, "离职");
                } else {
                    helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_zz);
                    helper.setText(R.id.type, "在职");
                }
            }
            CircleImageView circleImageView = (CircleImageView) helper.getView(R.id.imgHeader);
            // Loads the avatar from the server path joined with img, falling back to the head
            // drawable when loading fails.
            Picasso.with(mContext).load("http://oa-server.example/oa//" + data.getImg()).error(R.drawable.head).into(circleImageView);
            helper.setText(R.id.name, data.getUsername() + "[" + data.getJobnuminfo() + "]")
                    .setText(R.id.post, "角色：" + data.getPositionname())
                    .setText(R.id.phone, data.getTelphone() + " (" + data.getTel() + ")");
        }
    }

    private void getAnalyse(String gid) {
        // First-page loads start a new generation; load-more keeps the current one. Example:
        // typing "a" sets loadSeq to 1, then typing "ab" sets it to 2, so when the response for
        // "a" arrives carrying seq 1 it is discarded.
        final int seq = page == 1 ? ++loadSeq : loadSeq;
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Cornetv2/getShoperData").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("gid", gid)
                .addParams("page", "" + page)
                .addParams("limit", "10").build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (seq != loadSeq) {
                            return;
                        }
                        // page is read at callback time; a failed load-more is rolled back, e.g. a
                        // failure on page 3 leaves page at 2 so the next load-more asks for page 3
                        // again.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                        } else {
                            page = page - 1;
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.show(CornetPhoneActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (seq != loadSeq) {
                            return;
                        }

                        CornetPhoneBean.ShoperDataBean shoperDataBean = GsonUtil.GsonToBean(response, CornetPhoneBean.ShoperDataBean.class);
                        // Appends only; for page 1 the caller has already cleared the list.
                        list.addAll(shoperDataBean.getData());
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            // The empty-state view is toggled only on first-page loads, so an
                            // empty later page never hides rows already shown.
                            if (list.size() == 0) {
                                layoutNodeta.setVisibility(View.VISIBLE);
                            } else {
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page is taken as the end of the data.
                            if (shoperDataBean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();//将不会再次触发加载更多事件
                            }
                            refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
