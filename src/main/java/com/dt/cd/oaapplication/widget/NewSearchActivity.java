/*
 * Runs a keyword search over reports and lists the results page by page. Typing in the SearchView
 * starts a fresh query, pull-to-refresh reloads page 1, and load-more asks for the next page;
 * every path goes through getData with the current gid and page. Results are appended to the list
 * the adapter shares, and tapping a row opens NewReportDetailActivity with that row's id. Each
 * request remembers the gid and page it was sent with, so a reply is dropped once the user has
 * typed a new query or moved to another page.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NewSearchAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.NewSearchDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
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

public class NewSearchActivity extends BaseActivity {

    private SearchView searchView;
    /**
     * Backing list handed to NewSearchAdapter. It is changed in place and followed by
     * notifyDataSetChanged, so the adapter always shows this same instance.
     */
    private List<NewSearchDetail.DataBean> list = new ArrayList<>();
   private NewSearchAdapter adapter;
   private RecyclerView recyclerView;
    /**
     * 1-based page number sent as the "page" parameter. Refresh and new queries reset it to 1 and
     * load-more adds 1.
     */
    private int page = 1;
    /**
     * Current query text sent as "gid". An empty string is what the first load and refreshes with
     * a cleared box send.
     */
    private String gid = "";
    private Toolbar toolbar;
    private LinearLayout linearLayout;
    private SmartRefreshLayout refreshLayout;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_search);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        linearLayout = (LinearLayout)findViewById(R.id.ll_no);
        searchView = (SearchView)findViewById(R.id.search);
        // Expands the SearchView so the input field shows at once instead of only the search icon.
        searchView.onActionViewExpanded();
        recyclerView = (RecyclerView)findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar = (Toolbar)findViewById(R.id.location_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar from sitting under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        adapter = new NewSearchAdapter(R.layout.new_search_item,list,this);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(NewSearchActivity.this,NewReportDetailActivity.class);
                // The position is used directly on list, which works because the adapter is built
                // on this same list.
                intent.putExtra("id", list.get(position).getId());
                intent.putExtra("tag","1");
                startActivity(intent);
            }
        });

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                hideKeyboard();
                return true;
            }

            @Override
            public boolean onQueryTextChange(String newText) {
                // A non-empty change starts a new search from page 1 with an empty list. Clearing
                // the box only resets gid: the old rows stay and the next refresh or load-more
                // queries with an empty gid.
                if(!TextUtils.isEmpty(newText)) {
                    list.clear();
                    adapter.notifyDataSetChanged();
                    page = 1;
                    gid = newText;
                    getData(newText);
                }else{
                    gid = "";
                }

                return true;
            }
        });
        // First load, sent with the empty gid before the user types anything.
        getData(gid);
        refreshLayout = (SmartRefreshLayout)findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(gid);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Bumped before the request. getData reads page when it builds the URL, so here it
                // asks for the next page.
                page++;
                getData(gid);

            }
        });
    }

    @Override
    public void widgetClick(View v) {

    }

    private void getData(String newText) {
        // The query and page this request was sent with, captured so the callbacks can tell
        // whether the reply still matches the screen's current state.
        final String reqGid = newText;
        final int reqPage = page;
        OkHttpUtils
                .get()
                .url("http://www.oa-server.example/oa//AppN/Newreport/getNewreportData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("gid",newText)
                .addParams("limit","10")
                .addParams("page",page + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Rolls back a failed load-more, but only if nothing has moved on since.
                        // Example: page goes 1→2, the page 2 request fails, and page returns to 1,
                        // so the next load-more asks for page 2 again. A failed page 1 is never
                        // rolled back.
                        if (reqPage > 1 && reqPage == page && reqGid.equals(gid)) {
                            page--;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        Toast.makeText(NewSearchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG",response);
                        // Drops stale replies. Example: the "a" request for page 1 returns after
                        // the user has typed "ab", so gid is "ab" and the rows for "a" are not
                        // appended.
                        if (!reqGid.equals(gid) || reqPage != page) {
                            return;
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        NewSearchDetail newSearchDetail = GsonUtil.GsonToBean(response,NewSearchDetail.class);
                        list.addAll(newSearchDetail.getData());
                        // The check runs after addAll, so the empty-result view shows only when
                        // nothing at all has been loaded for this query, not when a later page
                        // comes back empty.
                        if(newSearchDetail.getData().size() == 0 && list.size() == 0){
                            linearLayout.setVisibility(View.VISIBLE);
                        }else{
                            linearLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();

                    }
                });
    }
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only while an input method is active and some view has focus with a
        // window token.
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }
    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
