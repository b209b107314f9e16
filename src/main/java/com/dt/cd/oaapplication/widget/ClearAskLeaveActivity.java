/*
 * Shows a pull-to-refresh, paged list of leave records, ten per page, and opens
 * ClearAskSubmitActivity for a tapped record. initData and onRefresh both call getData. getData
 * empties the shared list and loads page 1, and its success callback installs the item-click and
 * load-more listeners, so paging only starts after a first page has arrived. Load-more raises the
 * num field and calls addData, which appends the next page or rolls num back on failure. The
 * adapter wraps the same list instance, so each change to it is followed by notifyDataSetChanged.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ClearLeaveAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ClearAskLeave;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MyLayoutManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ClearAskLeaveActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Backing data of the adapter. It is cleared and refilled in place, never replaced, so the
     * adapter always sees the current rows.
     */
    private List<ClearAskLeave.DataBean> list = new ArrayList<>();
    private ClearLeaveAdapter adapter;
    /**
     * Page number last requested. It is reset to 1 on refresh, raised before each load-more and
     * lowered on a failed load: after pages 1 and 2 load and page 3 fails, it is back to 2, so the
     * next load-more asks for 3 again.
     */
    private int num = 1;
    private int mCurrentCounter;
    private Toolbar toolbar;
    private boolean isErr = true;
    private int alltotal;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_web);
    }


    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Spinner for the first load; both callbacks in getData turn it off.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new MyLayoutManager(this));
        adapter = new ClearLeaveAdapter(R.layout.ask_clear_item, list, ClearAskLeaveActivity.this);
        recyclerView.setAdapter(adapter);
        toolbar = (Toolbar) findViewById(R.id.year_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the toolbar content down by the status bar height so it is not drawn under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        getData();
    }

    private void getData() {
        // Empties the rows before requesting page 1, so a refresh cannot show page 1 twice; the
        // notify keeps the view in step with the emptied list.
        list.clear();
        adapter.notifyDataSetChanged();
        num = 1;
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/get_leaves")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("limit", "10")
                .addParams("page", num + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        swipeRefreshLayout.setRefreshing(false);
                        final ClearAskLeave clearAskLeave = GsonUtil.GsonToBean(response, ClearAskLeave.class);
                        list.addAll(clearAskLeave.getData());
                        adapter.notifyDataSetChanged();
                        // Set here rather than in initView, so taps and load-more act only once a
                        // first page is loaded; every successful refresh sets them again.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseAdapter, View view, int position) {
                                Intent intent=new Intent(ClearAskLeaveActivity.this,ClearAskSubmitActivity.class);
                                // Passes the record's leave id under the key "id", which
                                // ClearAskSubmitActivity reads in initContentView.
                                intent.putExtra("id",list.get(position).getLeave_id());
                                startActivity(intent);
                            }
                        });
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                num++;
                                addData(num + "");
                            }
                        });
                    }
                });
    }

    @Override
    public void onRefresh() {
        getData();
    }

    /**
     * The parameter shadows the num field, so the error handler reaches the field through
     * ClearAskLeaveActivity.this to undo the increment made by the load-more listener.
     */
    private void addData(String num) {
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/get_leaves")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("limit", "10")
                .addParams("page", num + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ClearAskLeaveActivity.this.num--;
                        adapter.loadMoreFail();
                    }

                    @Override
                    public void onResponse(String response) {
                        ClearAskLeave clearAskLeave = GsonUtil.GsonToBean(response, ClearAskLeave.class);
                        // A page with rows is appended and loadMoreComplete allows the next
                        // load-more; an empty page means no more records, so loadMoreEnd marks the
                        // end of the list.
                        if (clearAskLeave.getData().size() > 0) {
                            list.addAll(clearAskLeave.getData());
                            adapter.notifyDataSetChanged();
                            adapter.loadMoreComplete();
                        } else {
                            adapter.loadMoreEnd();
                        }
                    }
                });
    }
}
