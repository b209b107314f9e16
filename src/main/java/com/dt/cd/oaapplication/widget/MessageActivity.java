/*
 * Lists the user's messages in a paged RecyclerView, fetched with the token saved at login and
 * split into three types by tab. num is the next page to request and typ is the type sent to the
 * server. initData, tab selection and pull-to-refresh reset to page 1 and replace the adapter's
 * data, while the adapter's load-more callback appends the next page. setData advances num after
 * each successful reply and ends load-more once a page brings fewer than PAGE_SIZE items.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MessageAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MessageList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MessageActivity extends BaseActivity implements TabLayout.OnTabSelectedListener,SwipeRefreshLayout.OnRefreshListener{
    private Toolbar toolbar;
    private TabLayout tabLayout;
    private ImageView imageView;
    private RecyclerView recyclerView;
    private Intent intent;
    private MessageAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;

    /**
     * Items from the most recent reply only, handed to setData.
     */
    private List<MessageList.DataBean> data = new ArrayList<>();
    /**
     * List the adapter is built with; every reply's items are appended to it.
     */
    private List<MessageList.DataBean> list = new ArrayList<>();
    /**
     * Main-thread handler used only to delay the pull-to-refresh reload.
     */
    private Handler handler = new Handler();
    private static final int PAGE_SIZE = 10;
    private int mFirstPageItemCount = PAGE_SIZE;
    /**
     * Page number sent as "p" on the next request; starts at 1.
     */
    private int num = 1;
    /**
     * "0" matches the first tab, so the initial load fetches that tab's type.
     */
    private String typ = "0";

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_message);
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sw_msg);
        toolbar = (Toolbar) findViewById(R.id.msg_toolbar);
        tabLayout = (TabLayout) findViewById(R.id.tab_check);
        tabLayout.setOnTabSelectedListener(this);
        imageView = (ImageView) findViewById(R.id.msg_con);
        recyclerView = (RecyclerView) findViewById(R.id.msg_rv);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new MessageAdapter(R.layout.msg_item, list);
        adapter.openLoadAnimation(4);
        // The first ten items, one full page, appear without the load animation.
        adapter.setNotDoAnimationCount(mFirstPageItemCount);
        adapter.isFirstOnly(false);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                // Only the clicked item's message id is passed to the detail screen.
                intent.putExtra("id",((MessageList.DataBean) adapter.getItem(position)).getMessid());
                startActivity(intent);
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Tag 2 makes setData append the page instead of replacing the list.
                getData(2,0);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        list.clear();
        getData(1,1);
    }

    /**
     * Tag 1 means replace the adapter's data and any other value means append; the request sends
     * the saved token, page num and type typ.
     */
    private void getData(final int tag,int flag){
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/User/getMessageinfo")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("p",String.valueOf(num))
                .addParams("type",typ)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // Marks load-more as failed so the adapter can offer a retry; num is not
                        // advanced.
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response) {
                        MessageList list = GsonUtil.GsonToBean(response, MessageList.class);
                        MessageActivity.this.list.addAll(list.getData());
                        data = list.getData();
                        if (data.size()==0) {
                            // An empty page still goes through setData, which ends load-more.
                            Toast.makeText(MessageActivity.this, "暂无数据", Toast.LENGTH_SHORT).show();
                        }

                        if (tag==1){
                            setData(true,data);
                        }else {
                            setData(false,data);
                        }
                        swipeRefreshLayout.setRefreshing(false);

                    }
                });
    }
    /**
     * Example: a refresh returning 10 items sets num to 2 and calls loadMoreComplete, so scrolling
     * down requests p=2; if that page returns 4 items, num becomes 3 and loadMoreEnd(false) shows
     * the end of the list.
     */
    private void setData(boolean isRefresh, List data) {
        Log.e("msg",""+num);
        num++;
        // A null list counts as zero items.
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            adapter.setNewData(data);
        } else {
            Log.e("msg","addData");
            adapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Log.e("msg","loadMoreEnd");
            adapter.loadMoreEnd(isRefresh);
        } else {
            adapter.loadMoreComplete();
        }
    }
    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContex) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Clears the list, resets to page 1 and reloads; the type comes from the tab's text, and any
     * tab other than the first two maps to "2".
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        list.clear();
        num = 1;
        if (tab.getText().equals("审核消息")){
            typ = "0";
            getData(1,0);
        }else if (tab.getText().equals("培训消息")){
            typ = "1";
            getData(1,0);
        }else{
            typ = "2";
            getData(1,0);
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The list is cleared right away, but num is reset and page 1 fetched only after a two-second
     * delay.
     */
    @Override
    public void onRefresh() {
        list.clear();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                num = 1;
                getData(1,1);
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Removes a pending delayed refresh so getData cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
