/*
 * Shows one of several review lists, picked by the integer tag extra, and loads its rows from the
 * OA server. initView maps the tag to a title and an endpoint path, stores the path in url and
 * fetches the first batch. The tab bar swaps url between a pending path and its "ed" counterpart,
 * while pull-to-refresh and the search box reuse url with the search text as gid. Callers clear
 * newPersonLists before a re-fetch, and each accepted response appends to it and notifies the
 * adapter. A sequence counter makes late responses from superseded requests drop out. The search
 * box widens on tap and shrinks back whenever the list's scroll state changes.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.transition.AutoTransition;
import android.transition.TransitionManager;
import android.transition.TransitionSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PartnerCheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AttendManage;
import com.dt.cd.oaapplication.bean.HrCheckList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

//合伙人申请审核
public class PartnerCheckActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, TextView.OnEditorActionListener {
    private TabLayout tabLayout;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textView;//标题
    private ImageView img;
    private List<AttendManage> list_manage = new ArrayList<>();
    private EditText tvSearch;
    private LinearLayout mSearchLayout;
    private TransitionSet mSet;
    private LinearLayout ll_search;
    /**
     * Which review list to show, read from the "tag" intent extra; it picks the title and
     * endpoints in initView and onTabSelected.
     */
    private int tag;
    private PartnerCheckAdapter adapter;
    /**
     * Rows shown in the list; it is only changed in place with clear and addAll, and the fetch
     * that follows calls notifyDataSetChanged from its callback.
     */
    private List<HrCheckList.DataBean> newPersonLists = new ArrayList<>();
    /**
     * Sent as the p query parameter; each assignment in this class sets it to 0, so every request
     * asks for that page.
     */
    private int page;
    private List<String> list = new ArrayList<>();
    /**
     * Endpoint path of the list now shown, reused by onRefresh and onEditorAction; it stays null
     * when the tag matches no branch that sets it, such as 8.
     */
    private String url;
    /**
     * Counts requests started by getData; a callback acts only if its captured number still equals
     * this, so only the newest request updates the screen.
     */
    private int requestSeq;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_partner_check);
        Intent intent = getIntent();
        // A missing extra defaults to 1, which initView maps to /AppN/Check/OrderRevise.
        tag = intent.getIntExtra("tag", 1);

    }


    @Override
    public void initView() {
        swipeRefreshLayout = findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        tvSearch = (EditText) findViewById(R.id.tv_search);
        tvSearch.setOnEditorActionListener(this);
        mSearchLayout = (LinearLayout) findViewById(R.id.ll_search);
        // This activity is the click listener here, and widgetClick expands the search box for
        // this id.
        mSearchLayout.setOnClickListener(this);
        textView = findViewById(R.id.tv_partner);
        img = findViewById(R.id.no_con);
        tabLayout = findViewById(R.id.tab_partner);
        tabLayout.setOnTabSelectedListener(this);
        toolbar = (Toolbar) findViewById(R.id.partner_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Adds top padding equal to the status bar height so the toolbar content sits below it.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        recyclerView = findViewById(R.id.rv_partner);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        adapter = new PartnerCheckAdapter(R.layout.partner_item, newPersonLists);
        recyclerView.setAdapter(adapter);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Collapses the search box on every scroll state change, from drag start through
                // settling to idle, so touching the list always undoes an expanded search box.
                reduce();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Example: tag 3 sets the leave review title, sets url to /AppN/Check/employeeLeave and
        // fetches page 0 with an empty gid, so the pending list loads with no search filter.
        if (tag == 0) {
            textView.setText("报单审核");
            url = "/AppN/Check/OrderList";
            page = 0;
            getData("/AppN/Check/OrderList", "");

        } else if (tag == 1) {
            textView.setText("报单修改审核");
            url = "/AppN/Check/OrderRevise";
            page = 0;
            getData("/AppN/Check/OrderRevise", "");
        } else if (tag == 2) {
            textView.setText("新人入职审核");
            url = "/AppN/Check/newEmployeeList";
            page = 0;
            getData("/AppN/Check/newEmployeeList", "");
        } else if (tag == 3) {
            textView.setText("离职申请审核");
            url = "/AppN/Check/employeeLeave";
            page = 0;
            getData("/AppN/Check/employeeLeave", "");
        } else if (tag == 4) {
            textView.setText("合伙人申请审核");
            url = "/AppN/Check/partnerApply";
            page = 0;
            getData("/AppN/Check/partnerApply", "");
        }
        else if (tag == 5) {
            textView.setText("取消合伙人申请审核");
            url = "/AppN/Check/partnerCancel";
            page = 0;
            getData("/AppN/Check/partnerCancel", "");
        }
        else if (tag == 6) {
            textView.setText("员工调出审核");
            url = "/AppN/Check/employMoveB";
            page = 0;
            getData("/AppN/Check/employMoveB", "");
        }
        else if (tag == 7) {
            textView.setText("员工调入审核");
            url = "/AppN/Check/employMoveN";
            page = 0;
            getData("/AppN/Check/employMoveN", "");
        }
        else if (tag == 8) {
            // Tag 8 sets only the title: url stays null, nothing is fetched, and refresh and
            // search return early.
            textView.setText("储备店长申请审核");
        }
        else if (tag == 9) {
            textView.setText("端口开通审核");
            url = "/AppN/Check/newPort";
            page = 0;
            getData("/AppN/Check/newPort", "");
        }
        else if (tag == 10) {
            textView.setText("转让端口审核");
            url = "/AppN/Check/employMoveN";
            page = 0;
            getData("/AppN/Check/employMoveN", "");
        }
        else if (tag == 11) {
            textView.setText("端口续费审核");
            url = "/AppN/Check/employMoveN";
            page = 0;
            getData("/AppN/Check/employMoveN", "");
        }
    }


    @Override
    public void initData() {

        // Rows from fetches reach the screen through the notify calls in getData's callbacks.
        adapter.notifyDataSetChanged();


    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                expand();
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Clears the search text so a later refresh or search on the new tab sends an empty gid
        // rather than the previous filter.
        tvSearch.setText("");
        // In most cases position 1 uses the path with an "ed" suffix. For example, tag 4 goes from
        // /AppN/Check/partnerApply to /AppN/Check/partnerApplyed. Each branch clears the rows
        // before fetching so the two lists never mix. A tag with no case keeps its url and current
        // rows.
        if (tab.getPosition() == 1) {
            switch (tag) {
                case 0:
                    newPersonLists.clear();
                    url = "/AppN/Check/OrderListed";
                    getData("/AppN/Check/OrderListed", "");
                    break;
                case 1:
                    newPersonLists.clear();
                    url = "/AppN/Check/newEmployeeListed";
                    getData("/AppN/Check/newEmployeeListed", "");
                    break;
                case 2:
                    newPersonLists.clear();
                    url = "/AppN/Check/newEmployeeListed";
                    getData("/AppN/Check/newEmployeeListed", "");
                    break;
                case 3:
                    newPersonLists.clear();
                    url = "/AppN/Check/employeeLeaved";
                    getData("/AppN/Check/employeeLeaved", "");
                    break;
                case 4:
                    newPersonLists.clear();
                    url = "/AppN/Check/partnerApplyed";
                    getData("/AppN/Check/partnerApplyed", "");
                    break;
                case 5:
                    newPersonLists.clear();
                    url = "/AppN/Check/partnerCanceled";
                    getData("/AppN/Check/partnerCanceled", "");
                    break;
                case 6:
                    newPersonLists.clear();
                    url = "/AppN/Check/employMoveBed";
                    getData("/AppN/Check/employMoveBed", "");
                    break;
                case 7:
                    newPersonLists.clear();
                    url = "/AppN/Check/employMoveNed";
                    getData("/AppN/Check/employMoveNed", "");
                    break;
                case 9:
                    newPersonLists.clear();
                    url = "/AppN/Check/newPort";
                    getData("/AppN/Check/newPort", "");
                    break;

            }


        } else if (tab.getPosition() == 0) {

            // Position 0 restores the path initView chose for tags 0 to 7; other tags keep the
            // current url and rows.
            switch (tag) {
                case 0:
                    newPersonLists.clear();
                    url = "/AppN/Check/OrderList";
                    getData("/AppN/Check/OrderList", "");
                    break;
                case 1:

                    newPersonLists.clear();
                    url = "/AppN/Check/OrderRevise";
                    getData("/AppN/Check/OrderRevise", "");
                    break;
                case 2:
                    newPersonLists.clear();
                    url = "/AppN/Check/newEmployeeList";
                    getData("/AppN/Check/newEmployeeList", "");
                    break;

                case 3:
                    newPersonLists.clear();
                    url = "/AppN/Check/employeeLeave";
                    getData("/AppN/Check/employeeLeave", "");
                    break;
                case 4:
                    newPersonLists.clear();
                    url = "/AppN/Check/partnerApply";
                    getData("/AppN/Check/partnerApply", "");
                    break;
                case 5:
                    newPersonLists.clear();
                    url = "/AppN/Check/partnerCancel";
                    getData("/AppN/Check/partnerCancel", "");
                    break;
                case 6:
                    newPersonLists.clear();
                    url = "/AppN/Check/employMoveB";
                    getData("/AppN/Check/employMoveB", "");
                    break;
                case 7:
                    newPersonLists.clear();
                    url = "/AppN/Check/employMoveN";
                    getData("/AppN/Check/employMoveN", "");
                    break;
            }


        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The tag parameter is the endpoint path appended to the server base, not the tag field. gid
     * carries the search text (empty for none), p the page, and token the value stored under
     * "token" in SharedPreferencesHelper, defaulting to an empty string.
     */
    private void getData(String tag, String gid) {
        // Example: a tab switch during the first load makes seq 1 and then 2. When request 1
        // answers, 1 != 2, so it returns without adding rows to the list that request 2 fills.
        final int seq = ++requestSeq;
        OkHttpUtils.get().url("https://www.oa-server.example/oa/" + tag)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("gid", gid)
                .addParams("p", String.valueOf(page))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("data", "" + e);
                // Stale failures are ignored. For the current one the empty image shows only when
                // no rows are left, judged on the whole list rather than on a batch.
                if (seq != requestSeq) {
                    return;
                }
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
                img.setVisibility(newPersonLists.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(String response) {
                Log.e("data", response);
                if (seq != requestSeq) {
                    return;
                }
                HrCheckList hrCheckList = GsonUtil.GsonToBean(response, HrCheckList.class);
                List<HrCheckList.DataBean> data = hrCheckList.getData();
                // Appends rather than replaces; callers clear the list first when a new list is
                // wanted.
                newPersonLists.addAll(data);
                adapter.notifyDataSetChanged();
                // Also stopped in onError, which leaves the list as it is.
                swipeRefreshLayout.setRefreshing(false);
                // Visibility follows this batch. Because callers clear the list before fetching,
                // the batch is the whole list.
                if (data.size() == 0) {
                    img.setVisibility(View.VISIBLE);
                } else {
                    img.setVisibility(View.GONE);
                }


            }
        });
    }

    /**
     * 展开
     */
    private void expand() {
        //伸展搜索框
        textView.setVisibility(View.GONE);
        tvSearch.setHint("输入姓名或者工号查找");
        // Assumes mSearchLayout sits in a RelativeLayout; the cast throws otherwise.
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) mSearchLayout.getLayoutParams());
        // MATCH_PARENT width with 10 dp margins on every side stretches the box across its parent
        // while the title is hidden.
        params.width = RelativeLayout.LayoutParams.MATCH_PARENT;
        params.setMargins(Utils.dip2px(this, 10f), Utils.dip2px(this, 10f), Utils.dip2px(this, 10f), Utils.dip2px(this, 10f));
        mSearchLayout.setLayoutParams(params);
        beginDelayedTransition(mSearchLayout);
    }

    /**
     * 缩小
     */
    private void reduce() {
        //收缩搜索框
        textView.setVisibility(View.VISIBLE);
        tvSearch.setHint("搜索");
        RelativeLayout.LayoutParams params = ((RelativeLayout.LayoutParams) mSearchLayout.getLayoutParams());
        // 80 dp is the collapsed width; margins are reapplied at 10 dp so they match expand.
        params.width = Utils.dip2px(this, 80);
        params.setMargins(Utils.dip2px(this, 10f), Utils.dip2px(this, 10f), Utils.dip2px(this, 10f), Utils.dip2px(this, 10f));
        mSearchLayout.setLayoutParams(params);
        beginDelayedTransition(mSearchLayout);
    }

    /**
     * 开启动画
     */
    private void beginDelayedTransition(ViewGroup view) {
        // A new 300 ms AutoTransition is made on each call. It starts after the layout params
        // change but before the next layout pass, so that pass animates the width change.
        mSet = new AutoTransition();
        mSet.setDuration(300);
        TransitionManager.beginDelayedTransition(view, mSet);
    }

    @Override
    public void onRefresh() {
        // With no endpoint (tag 8) the spinner started by the swipe is stopped at once, since no
        // request callback would stop it.
        if (url == null) {
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        // Clears before refetching so the response replaces rows instead of adding to them. The
        // search text goes as gid so a refresh keeps the current filter.
        newPersonLists.clear();

        getData(url, tvSearch.getText().toString());
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // With no endpoint the action is left unhandled.
        if (url == null) {
            return false;
        }

        newPersonLists.clear();

        getData(url, tvSearch.getText().toString());

        // Returning false reports the action as not consumed, so the editor's default handling for
        // it still runs.
        return false;
    }
}
