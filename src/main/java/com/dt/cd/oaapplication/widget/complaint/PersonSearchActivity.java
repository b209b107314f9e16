/*
 * Lets the user search for people, pick one or more of them, and send the picks back through
 * RxBus. getPublicity pages through the getPerson endpoint with the stored token, the search text
 * and a page number, and appends each page to publicityList, which buyRecycler shows with a tick
 * icon. Tapping a result adds it to the parallel lists list and listname, whose entries appear in
 * a three-column grid. Tapping a grid cell removes the entry and unticks matching results. The
 * back view posts listname and closes; a toolbar tap closes without posting.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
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

public class PersonSearchActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText editText;
    private LinearLayout layoutNodeta;
    /**
     * recycler holds the chosen-person grid (three columns); buyRecycler holds the paged search
     * results.
     */
    private RecyclerView recycler, buyRecycler;
    private PersonAdapter personAdapter;
    private PublicityAdapter publicityAdapter;
    private SmartRefreshLayout refreshLayout;
    /**
     * Next page to request: reset to 1 by a new search or a refresh, raised by load-more, and
     * moved back one step by a failed load.
     */
    private int page = 1;
    private TextView back;
    /**
     * Accumulates results across pages; onResponse only appends, so every restart must clear it
     * first.
     */
    private List<DividePerson.DataBean> publicityList = new ArrayList<>();
    /**
     * list and listname run in parallel, so the same index is the same chosen person; list holds
     * getUser values shown in the grid, listname holds getUser_jobnum values that are posted back.
     */
    private List<String> list = new ArrayList<>();
    private List<String> listname = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cpmplaint_search);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        back = (TextView) findViewById(R.id.back);
        back.setOnClickListener(this);

        recycler = (RecyclerView) findViewById(R.id.recycler);
        recycler.setLayoutManager(new GridLayoutManager(this, 3));

        editText = (EditText) findViewById(R.id.search);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // The search action is consumed even when the text is empty; only non-empty text
                // clears the results and restarts at page 1.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    if (!TextUtils.isEmpty(editText.getText())) {
                        dialog.show();
                        // Clearing and notifying before the request keeps stale rows from staying
                        // above the new results, because the response is appended.
                        publicityList.clear();
                        publicityAdapter.notifyDataSetChanged();
                        page = 1;
                        getPublicity(page, v.getText().toString());
                    }
                    return true;
                }
                return false;
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(PersonSearchActivity.this), 0, 0);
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
        // Pull-to-refresh repeats the current query from page 1, and unlike the IME search it also
        // runs when the text is empty.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                publicityList.clear();
                publicityAdapter.notifyDataSetChanged();
                page = 1;
                getPublicity(page, editText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is raised before the request; onError rolls it back if the load fails.
                page++;
                getPublicity(page, editText.getText().toString());
            }
        });
        // The editor and refresh listeners above already reference publicityAdapter; they can only
        // fire after initView returns, by which point this assignment has run.
        publicityAdapter = new PublicityAdapter(R.layout.activity_cpmplaint_search_item, publicityList);
        buyRecycler.setAdapter(publicityAdapter);
        publicityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tick is set before the check below, so the row shows as selected even when
                // the early return skips adding it.
                publicityList.get(position).setSelect(true);
                for (int i = 0; i < list.size(); i++) {
                    // If the tapped row's job-number text contains any string already in list, the
                    // code only shows a toast and refreshes the ticks.
                    if (publicityList.get(position).getUser_jobnum().contains(list.get(i))) {
                        ToastUtil.show(PersonSearchActivity.this, "已添加");
                        publicityAdapter.notifyDataSetChanged();
                        return;
                    }
                }
                // Both parallel lists are appended in the same step so their indexes stay aligned.
                list.add(publicityList.get(position).getUser());
                listname.add(publicityList.get(position).getUser_jobnum());
                personAdapter.notifyDataSetChanged();
                publicityAdapter.notifyDataSetChanged();
            }
        });

        personAdapter = new PersonAdapter(R.layout.activity_cpmplaint_search_item_item, list);
        recycler.setAdapter(personAdapter);

        personAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Unticks every result whose username contains the removed entry's text; this is a
                // substring match, so more than one row can be unticked.
                for (int i = 0; i < publicityList.size(); i++) {
                    if (publicityList.get(i).getUsername().contains(list.get(position))) {
                        publicityList.get(i).setSelect(false);
                    }
                }
                // Removing the same index from both lists keeps them parallel.
                list.remove(position);
                listname.remove(position);
                personAdapter.notifyDataSetChanged();
                publicityAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // The first load asks for page 1 with whatever text the field holds when the screen
        // starts.
        getPublicity(page, editText.getText().toString());
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back://返回
                // At least one chosen person is required; otherwise the screen stays open with a
                // toast.
                if (listname.size() == 0) {
                    ToastUtil.show(PersonSearchActivity.this, "请选择涉及人员");
                    return;
                }
                // Posts listname (the job-number values, not the grid's display values) with a
                // fixed title, then closes the screen.
                BusPostBean busPostBeans = new BusPostBean();
                busPostBeans.setTitle("投诉搜索人员");
                busPostBeans.setPersnSearch(listname);
                RxBus.getDefault().post(busPostBeans);
                finish();
                break;
        }
    }

    private class PersonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public PersonAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, String item) {
            // Each grid cell shows one list entry, which is a getUser value.
            helper.setText(R.id.name, item);
        }
    }

    private class PublicityAdapter extends BaseQuickAdapter<DividePerson.DataBean, BaseViewHolder> {

        public PublicityAdapter(int layoutId, List<DividePerson.DataBean> list) {
            super(layoutId, list);
        }

        @Override
        protected void convert(final BaseViewHolder helper, DividePerson.DataBean item) {
            // A result row shows its job-number text, and the icon follows isSelect, which the two
            // click listeners set and clear.
            helper.setText(R.id.name, item.getUser_jobnum());
            ImageView selectImg = helper.getView(R.id.selectImg);
            if (item.isSelect()) {
                selectImg.setBackgroundResource(R.drawable.checked_icon);
            } else {
                selectImg.setBackgroundResource(R.drawable.select_wu);
            }
        }
    }

    /**
     * The page parameter shadows the field; the callbacks below read this captured argument, not
     * the field's later value.
     */
    private void getPublicity(int page, String find) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/User/getPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("find", find)
                .addParams("p", String.valueOf(page))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        // Moves the field back one page so the next load-more asks again for the
                        // failed page. For example, if page 3 fails, the field becomes 2 and the
                        // next load-more raises it to 3. A failure on page 1 leaves the field at
                        // 1.
                        if (page > 1) {
                            PersonSearchActivity.this.page = page - 1;
                        }
                        // Both finish calls run because the same callback serves refresh and
                        // load-more, and either gesture may be in progress.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtil.show(PersonSearchActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String s) {
                        dialog.dismiss();
                        DividePerson dividePerson = GsonUtil.GsonToBean(s, DividePerson.class);
                        publicityList.addAll(dividePerson.getData());
                        publicityAdapter.notifyDataSetChanged();
                        // The empty view shows only when nothing has accumulated, so an empty
                        // later page keeps earlier rows visible.
                        if (publicityList.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });
    }

}
