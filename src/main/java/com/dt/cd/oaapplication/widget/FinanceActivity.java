/*
 * Shows personal receivable records filtered by a tab-selected type and an all/partial debt
 * switch, with pull-to-refresh and a search entry. Every tab change, switch or refresh calls
 * getData, which numbers its request and drops callbacks from any request but the latest. That way
 * a late older response cannot overwrite newer results. mIsRefreshing blocks touches on the list
 * while a swipe refresh is pending, and data keeps the last non-empty result for item clicks. The
 * delayed refresh is cancelled in onDestroy.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.FinanceAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Finance;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class FinanceActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Backing list given to the adapter once in initView, then cleared and refilled in place on
     * each response.
     */
    private List<Finance.DataBean> list = new ArrayList<>();
    /**
     * Last non-empty data from the server, read by the item click handler; an empty response does
     * not replace it.
     */
    private List<Finance.DataBean> data;
    private RecyclerView recyclerView;
    private FinanceAdapter adapter;
    private TabLayout tabLayout;
    private Toolbar toolbar;
    /**
     * Type sent as the type parameter. Initially 租单 for the first load; afterwards it holds the
     * selected tab's text.
     */
    private String type = "租单";
    private SwipeRefreshLayout swipeRefreshLayout;
    private Handler handler = new Handler();
    /**
     * True from the start of a swipe refresh until the latest request responds or fails; while
     * true, the list consumes touches.
     */
    private boolean mIsRefreshing = false;
    private ImageView imageView;
    private ImageView img_s;
    private TextView tv_all;
    private TextView tv_part;
    /**
     * "0" for the all filter and "1" for the partial filter, sent as debts_type.
     */
    private String debts_type = "0";
    /**
     * Count of issued requests. Each getData takes the next number, and its callbacks compare that
     * number against the current value.
     */
    private int requestSeq = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.finance_fragment);
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void initView() {
        tv_all = findViewById(R.id.tv_all);
        tv_all.setOnClickListener(this);
        tv_part = findViewById(R.id.tv_part);
        tv_part.setOnClickListener(this);
        imageView = findViewById(R.id.no_con);
        img_s = findViewById(R.id.search_img);
        img_s.setOnClickListener(this);
        swipeRefreshLayout = findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = findViewById(R.id.finance_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new FinanceAdapter(this, list);
        recyclerView.setAdapter(adapter);
        tabLayout = findViewById(R.id.tab_un_pay);
        toolbar = findViewById(R.id.toolbar_f);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        tabLayout.setOnTabSelectedListener(this);
        // The first load happens here, because initData is empty, using type 租单 and debts_type
        // "0".
        getData(type);
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning true consumes the touch, so scrolling and item taps are blocked during
                // a refresh.
                if (mIsRefreshing) {
                    return true;
                } else {
                    return false;
                }
            }
        });
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_all:
                tv_all.setBackgroundResource(R.drawable.round_stroke_49a7e4_5);
                tv_all.setTextColor(Color.parseColor("#49a7e4"));
                tv_part.setBackgroundResource(R.drawable.bao_bei_ffffff_3);
                tv_part.setTextColor(Color.parseColor("#666666"));
                // Shows the spinner before refetching; the new request's callback stops it.
                swipeRefreshLayout.setRefreshing(true);
                debts_type = "0";
                getData(type);
                break;
            case R.id.tv_part:
                tv_all.setBackgroundResource(R.drawable.bao_bei_ffffff_3);
                tv_all.setTextColor(Color.parseColor("#666666"));
                tv_part.setBackgroundResource(R.drawable.round_stroke_49a7e4_5);
                tv_part.setTextColor(Color.parseColor("#49a7e4"));
                swipeRefreshLayout.setRefreshing(true);
                debts_type = "1";
                getData(type);
                break;
            case R.id.search_img:
                // Opens search with the current type and a tag of 2.
                Intent intent = new Intent(this, SearchActivity.class);
                intent.putExtra("type", type);
                intent.putExtra("tag", 2);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {
        // Registers the item click handler that opens the detail screen for the tapped record.
        adapter.notifyDataSetChanged();
        adapter.setOnItemClickListener(new FinanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(FinanceActivity.this, NoPayDetailActivity.class);
                // Reads from data, the last non-empty server result, using the adapter position.
                intent.putExtra("id", data.get(position).getId());
                intent.putExtra("name", data.get(position).getTabname());
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        swipeRefreshLayout.setRefreshing(true);
        // Tab text becomes the type filter sent to the server.
        type = tab.getText().toString();
        getData(type);
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {
    }


    private void getData(final String type) {
        // Pre-increment gives each call a new number. For example, a tab switch followed by a
        // quick refresh issues 4 then 5. When the response for 4 arrives after 5 has started, 4 !=
        // 5 and it is ignored.
        final int seq = ++requestSeq;
        OkHttpUtils
                .get()
                .url("http://office.example/oa//AppN/Receivable/personal")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("debts_type", debts_type)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A stale error is ignored, so it neither stops the spinner nor shows a toast for
                // a request that has been superseded.
                if (seq != requestSeq) {
                    return;
                }
                Log.e(TAG, "request failed", e);
                mIsRefreshing = false;
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(FinanceActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                if (seq != requestSeq) {
                    return;
                }
                Log.e(TAG, response);
                try {
                    Finance finance = GsonUtil.GsonToBean(response, Finance.class);
                    // A code of 404 in the body is treated as failure even though the HTTP call
                    // itself succeeded.
                    if (finance.getCode() == 404) {
                        Toast.makeText(FinanceActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                        mIsRefreshing = false;
                        swipeRefreshLayout.setRefreshing(false);
                    } else {
                        finance = GsonUtil.GsonToBean(response, Finance.class);
                        // Cleared before the emptiness check, so an empty response also empties
                        // the visible list.
                        list.clear();
                        if (!finance.getData().isEmpty()) {
                            data = finance.getData();
                            list.addAll(data);
                            recyclerView.setAdapter(adapter);
                            swipeRefreshLayout.setRefreshing(false);
                            adapter.notifyItemRemoved(adapter.getItemCount());
                            imageView.setVisibility(View.GONE);
                        } else {
                            imageView.setVisibility(View.VISIBLE);
                        }

                        // Runs in both branches, so the adapter reflects either the new rows or
                        // the emptied list.
                        adapter.notifyDataSetChanged();
                        mIsRefreshing = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }

                } catch (Exception e) {
                    // Any parse failure, including a null data field reaching isEmpty, ends the
                    // refresh and shows the failure toast.
                    Log.e(TAG, "parse failed", e);
                    mIsRefreshing = false;
                    swipeRefreshLayout.setRefreshing(false);
                    Toast.makeText(FinanceActivity.this, "请求失败！", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    @Override
    public void onRefresh() {
        // Set before the delay, so touches are blocked during the one-second wait as well as
        // during the request.
        mIsRefreshing = true;
        // Waits 1000 ms, then empties the list on screen and refetches with the current type and
        // debts_type.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type);
            }
        }, 1000);
    }

    @Override
    protected void onDestroy() {
        // Removes the pending refresh runnable so it cannot run after the activity is destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
