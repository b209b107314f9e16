/*
 * Shows finance records fetched from the server for the type named by the selected tab, with
 * pull-to-refresh and an empty-state image. initView wires the views, binds the adapter to the
 * shared list and loads the default type. Selecting a tab or swiping to refresh calls getData
 * again with the tab text as the type. The callback of getData refills list in place, toggles the
 * empty image and stops the spinner. A 404 code instead sends the user to LoginActivity, and
 * doBusiness makes a row tap open NoPayDetailActivity.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.FinanceAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.Finance;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class FinanceFragment extends BaseFragment implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener {

    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imageView;
    /**
     * Last non-empty page from the server; item clicks read the id and tabname by position from
     * this list, not from list.
     */
    private List<Finance.DataBean> data;
    /**
     * Backing list for the adapter, kept as the same instance for the fragment's life; it is
     * cleared and refilled in place so the adapter keeps seeing the current rows.
     */
    private List<Finance.DataBean> list = new ArrayList<>();
    private FinanceAdapter adapter;
    /**
     * Type sent with each request; it starts as this default, is replaced by the selected tab's
     * text, and is reused by onRefresh.
     */
    private String type = "租单";
    private Handler handler = new Handler();
    /**
     * Set only by onRefresh and cleared on every getData outcome (error, 404, success or
     * exception); while true the touch listener below swallows RecyclerView touches.
     */
    private boolean mIsRefreshing = false;

    public FinanceFragment() {
        // Required empty public constructor
    }


    @Override
    public void initView(View view) {
        imageView = (ImageView) view.findViewById(R.id.no_con);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        recyclerView = (RecyclerView) view.findViewById(R.id.finance_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new FinanceAdapter(getActivity(), list);
        recyclerView.setAdapter(adapter);
        tabLayout = (TabLayout) view.findViewById(R.id.tab_un_pay);
        tabLayout.setOnTabSelectedListener(this);
        // First load for the default type; unlike a tab switch, no spinner is started here.
        getData(type);
        // Stops scrolling and taps during a swipe refresh, when list has been cleared and is
        // waiting to be refilled.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (mIsRefreshing) {
                    //如果正在刷新 则拦截事件不往下分发
                    return true;
                } else
                    return false;
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.finance_fragment;
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
        adapter.notifyDataSetChanged();
        // Tapped position indexes into data, whose id and tabname go to the detail screen as
        // extras.
        adapter.setOnItemClickListener(new FinanceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), NoPayDetailActivity.class);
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
        // Spinner starts at once and is stopped by the getData callbacks; mIsRefreshing stays
        // false, so touches still reach the list during a tab switch.
        swipeRefreshLayout.setRefreshing(true);
        type = tab.getText().toString();
        getData(type);
    }

    /**
     * GET request carrying the stored token (an empty string when none is saved) and the type;
     * network errors and any exception while handling the response only stop the refresh state.
     */
    private void getData(final String type) {
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/Receivable/personal")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("===========", "request failed", e);
                        mIsRefreshing = false;
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("===========", response);
                        try {
                            Finance finance = GsonUtil.GsonToBean(response, Finance.class);
                            // Code 404 shows the message from the LogOut form of the same response
                            // and opens LoginActivity, leaving the list as it was.
                            if (finance.getCode() == 404) {
                                mIsRefreshing = false;
                                swipeRefreshLayout.setRefreshing(false);
                                ToastUtil.show(getActivity(), GsonUtil.GsonToBean(response, LogOut.class).getData());
                                getActivity().startActivity(new Intent(getActivity(), LoginActivity.class));
                            } else {
                                finance = GsonUtil.GsonToBean(response, Finance.class);
                                // Cleared before refilling so that switching tabs replaces rows
                                // instead of appending to them.
                                list.clear();

                                // An empty result shows the no-content image over an empty list; a
                                // null data list throws and lands in the catch below.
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
                                adapter.notifyDataSetChanged();
                                mIsRefreshing = false;
                                swipeRefreshLayout.setRefreshing(false);

                            }
                        } catch (Exception e) {
                            Log.e("===========", "response handling failed", e);
                            mIsRefreshing = false;
                            swipeRefreshLayout.setRefreshing(false);
                        }

                    }
                });
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }


    @Override
    public void onRefresh() {
        mIsRefreshing = true;
        // Reload runs after a one-second delay; list is cleared only when the delayed task runs,
        // then getData refills it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                getData(type);
            }
        }, 1000);
    }
}
