/*
 * Displays a paged, searchable log of binding events from the getBindEvent endpoint, filtered by
 * the type, userid_parent and userid values read from the launch bundle. Pull-to-refresh and every
 * change to the search text reset page to 1, clear the list and raise loadGeneration. Load-more
 * raises only the page. Each request captures the current generation, and its callbacks drop their
 * result if a reset has happened since. Each row shows the event details and a status label whose
 * color and background are chosen from event_state.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * @describe 绑定事件日志
 */
public class RizhiActivity extends BaseActivity {
    private Toolbar toolbar;
    private Adapter adapter;
    private EditText editText;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    private int page = 1;
    private List<Bean.rizhiBean.DataBean> list = new ArrayList<>();
    /**
     * Raised only on resets (refresh or a change to the search text), never on load-more. Example:
     * a page-2 request captures 0, the user then types and the value becomes 1, so the late page-2
     * reply is ignored instead of being appended to the new search's results.
     */
    private int loadGeneration = 0;
    private String type,userid_parent,userid;
    @Override
    public void initParms(Bundle parms) {
        // A missing or empty userid_parent or userid is stored as null. When launched from
        // MaintainAvtivity, only type ("0") is given, so both ids are null.
        type=parms.getString("type");
        if (TextUtils.isEmpty(parms.getString("userid_parent"))){
            userid_parent=null;
        }else {
            userid_parent=parms.getString("userid_parent");
        }
        if (TextUtils.isEmpty(parms.getString("userid"))){
            userid=null;
        }else {
            userid=parms.getString("userid");
        }
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_rizhi);
    }

    @Override
    public void initView() {
        toolbar=findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RizhiActivity.this.finish();
            }
        });
        editText = findViewById(R.id.search);
        layoutNodeta = findViewById(R.id.layoutNodeta);
        buyRecycler = findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                // The generation is raised before the new request is sent, so that request
                // captures the new value and replies from earlier ones are dropped.
                loadGeneration++;
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString(),type);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before sending and lowered again in onError if this page
                // fails.
                page++;
                getAnalyse(editText.getText().toString(),type);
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
                list.clear();
                page = 1;
                // The same reset as a refresh, done on every keystroke. Only the request for the
                // latest text keeps a matching generation.
                loadGeneration++;
                adapter.notifyDataSetChanged();
                if (!TextUtils.isEmpty(s))
                    getAnalyse(s.toString(),type);
                else
                    getAnalyse("",type);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        // The first load uses an empty keyword and the type read in initParms.
        getAnalyse("",type);
    }

    @Override
    public void widgetClick(View v) {

    }

    private void getAnalyse(String keyword,String types) {
        // The generation is read, not raised, so consecutive load-more requests from the same
        // search all stay valid.
        final int generation = loadGeneration;
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Maintainbind/getBindEvent")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("keyword", keyword)
                .addParams("page", page + "")
                .addParams("limit", "10")
                .addParams("type", types)
                .addParams("userid_parent", userid_parent)
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Errors are logged before the generation check, so errors from discarded
                        // requests still appear in the log.
                        Log.e(TAG, e.toString());
                        if (generation != loadGeneration) {
                            return;
                        }
                        // On a failed first page, both indicators are stopped. On a failed later
                        // page, the page is rolled back so the next load-more retries it.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        if (generation != loadGeneration) {
                            return;
                        }
                        Bean.rizhiBean bean = GsonUtil.GsonToBean(response, Bean.rizhiBean.class);
                        // Only code 0 updates the list. Any other code shows the server's info
                        // text as a toast and leaves the list as it is.
                        if (bean.getCode()==0){
                            list.addAll(bean.getData());
                            if (page == 1) {
                                refreshLayout.finishRefresh();
                                refreshLayout.finishLoadMore();
                                // Rows were appended just above, so on page 1 the empty view shows
                                // exactly when the first page came back empty.
                                if (list.size() == 0) {
                                    layoutNodeta.setVisibility(View.VISIBLE);
                                } else {
                                    layoutNodeta.setVisibility(View.GONE);
                                }
                            } else {
                                // An empty later page switches the footer to its no-more-data
                                // state, so load-more stops being offered.
                                if (bean.getData().size() == 0) {
                                    refreshLayout.finishLoadMoreWithNoMoreData();
                                }
                                refreshLayout.finishLoadMore();
                            }
                            adapter.notifyDataSetChanged();
                        }else {
                            ToastUtil.show(RizhiActivity.this,bean.getInfo());
                        }
                    }

                });
    }

    private class Adapter extends BaseQuickAdapter<Bean.rizhiBean.DataBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<Bean.rizhiBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.rizhiBean.DataBean item) {
            helper.setText(R.id.info,item.getInfo());
            helper.setText(R.id.shopname,item.getShopname());
            helper.setText(R.id.event_content,item.getEvent_content());
            helper.setText(R.id.createtime_text,"操作时间："+item.getCreatetime_text());
            helper.setText(R.id.take_effect_time_text,"生效时间："+item.getTake_effect_time_text());
            TextView textView=helper.getView(R.id.event_state_text);
            textView.setText(item.getEvent_state_text());
            // event_state values "1" to "4" each pick a matching text color and rounded
            // background. Any other value leaves the label's color and background unchanged.
            if (item.getEvent_state().equals("1")){
                textView.setTextColor(Color.parseColor("#ff9a1f"));
                textView.setBackgroundResource(R.drawable.round_lift_ff9a1f_10_100);
            }else if (item.getEvent_state().equals("2")){
                textView.setTextColor(Color.parseColor("#23ccb4"));
                textView.setBackgroundResource(R.drawable.round_lift_23ccb4_10_100);
            }else if (item.getEvent_state().equals("3")){
                textView.setTextColor(Color.parseColor("#999999"));
                textView.setBackgroundResource(R.drawable.round_lift_999999_10_100);
            }else if (item.getEvent_state().equals("4")){
                textView.setTextColor(Color.parseColor("#fa5741"));
                textView.setBackgroundResource(R.drawable.round_lift_fa5741_10_100);
            }
        }
    }
}
