/*
 * Lists contract review records in pages of ten, with pull-to-refresh, load-more and a search box.
 * The "tag" argument picks the data set: "1" uses pact_record rows with PactRecordAdapter, and any
 * other value uses abolishRecord rows with PactCancelRecordAdapter, though listeners and search
 * are wired only for "1" and "2". Every load goes through getData. State 1 starts fresh, clearing
 * rows and raising requestSeq, while state 2 appends the next page. page holds the number sent
 * next, and setData advances it after each accepted reply. Replies tagged with an older sequence
 * are dropped, so a quick series of searches shows only the latest result.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PactCancelRecordAdapter;
import com.dt.cd.oaapplication.adapter.PactRecordAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.PactCanelRecord;
import com.dt.cd.oaapplication.bean.PactRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 合同审核纪录fragment
 *
 */

public class PactRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Row lists for the two modes; getData clears both on a fresh load and appends each accepted
     * page to the one matching tag.
     */
    private List<PactRecord.DataBean> list = new ArrayList<>();
    private List<PactCanelRecord.DataBean> list_cancel = new ArrayList<>();
    private SwipeRefreshLayout swipeRefreshLayout;
    private PactRecordAdapter adapter;
    private PactCancelRecordAdapter cancel_adapter;
    private RecyclerView recyclerView;
    private String tag;
    private EditText editText;
    /**
     * Page number the next request sends. Callers reset it to 1 before a fresh load, and setData
     * adds one after each accepted page. Example: the first load sends 1, then load-more sends 2,
     * 3 and so on.
     */
    private int page = 1;
    /**
     * Current search text, sent as gid; load-more reuses it so appended pages match the visible
     * search.
     */
    private String string="";
    /**
     * Raised by every fresh load, so replies to older requests are ignored.
     */
    private int requestSeq = 0;

    @Override
    public int bindLayout() {
        return R.layout.pact_check_frag;
    }

    @Override
    public void initView(View v) {
        // Requires a "tag" argument, since every branch below compares it.
        tag = getArguments().getString("tag");
        recyclerView = (RecyclerView) v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout = (SwipeRefreshLayout) v.findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner for the initial load; getData's callbacks switch it off.
        swipeRefreshLayout.setRefreshing(true);
        // Any tag other than "1" takes the cancel-record branch here.
        if (!tag.equals("1")) {
            getData("http://portal.example/oa//AppN/Pactnew/abolishRecord", "", 1);
            cancel_adapter = new PactCancelRecordAdapter(R.layout.pact_record_item, list_cancel);
            recyclerView.setAdapter(cancel_adapter);
        } else {
            getData("http://portal.example/oa//AppN/Pactnew/pact_record", "", 1);
            adapter = new PactRecordAdapter(R.layout.pact_record_item, list);
            recyclerView.setAdapter(adapter);
        }
        // Only tags "1" and "2" get load-more, item taps and the search listener.
        if (tag.equals("1")) {
            // Load-more sends state 2 so existing rows stay and the next page is appended under
            // the same search text; while page is still 1 (the fresh load failed) it reloads as state 1.
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    // This listener sits on the tag "1" adapter, so in practice only this first
                    // branch runs.
                    if (tag.equals("1")) {
                        getData("http://portal.example/oa//AppN/Pactnew/pact_record", string, page == 1 ? 1 : 2);
                    } else {
                        getData("http://portal.example/oa//AppN/Pactnew/abolishRecord", string, page == 1 ? 1 : 2);
                    }
                }
            });
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A tap passes the tapped row, cast to Serializable, and tag "1" to
                    // PactSchActivity.
                    Intent intent = new Intent(getActivity(), PactSchActivity.class);
                    intent.putExtra("data", (Serializable) adapter.getItem(position));
                    intent.putExtra("tag", "1");
                    startActivity(intent);
                }
            });
            editText = (EditText) v.findViewById(R.id.search);
            editText.addTextChangedListener(editTextListener);

        } else if (tag.equals("2")) {
            // Same wiring for cancel records, with the same state rule: a load-more while page is
            // still 1 reloads from scratch.
            cancel_adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    if (tag.equals("1")) {
                        getData("http://portal.example/oa//AppN/Pactnew/pact_record", string, page == 1 ? 1 : 2);
                    } else {
                        getData("http://portal.example/oa//AppN/Pactnew/abolishRecord", string, page == 1 ? 1 : 2);
                    }
                }
            });
            cancel_adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                }
            });
            cancel_adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Opens PactSchActivity with the tapped cancel record and tag "2".
                    Intent intent = new Intent(getActivity(), PactSchActivity.class);
                    intent.putExtra("data", (Serializable) adapter.getItem(position));
                    intent.putExtra("tag", "2");
                    startActivity(intent);
                }
            });
            editText = (EditText) v.findViewById(R.id.search);
            editText.addTextChangedListener(editTextListener);

        }
    }

    /**
     * 搜索框的变化监听
     */
    private TextWatcher editTextListener = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Each keystroke restarts from page 1 with the new text. Each fresh load raises
            // requestSeq, so only the reply to the last keystroke is shown. Example: typing "ab"
            // sends searches for "a" and then "ab", and the "a" reply is ignored if it arrives
            // after the second request started.
            page = 1;
            string = s.toString();
            if (tag.equals("1")) {
                getData("http://portal.example/oa//AppN/Pactnew/pact_record", string, 1);
            } else {
                getData("http://portal.example/oa//AppN/Pactnew/abolishRecord", string, 1);
            }
        }


        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * Requests one page of up to ten records for search text s at the current page. State 1 starts
     * over: it raises requestSeq and clears both lists before sending. State 2 keeps the existing
     * rows. The sequence captured below goes into the callbacks, so a reply whose request was
     * overtaken by a later fresh load leaves the views alone.
     */
    private void getData(String url, String s, final int state) {
        //state 1 直接获取或刷新    2  上拉加载

        Log.e("========", url + state);
        if (state == 1) {
            requestSeq++;
            list.clear();
            list_cancel.clear();
        }
        // A load-more shares the sequence of the fresh load before it, so it is also dropped once
        // a newer fresh load starts.
        final int seq = requestSeq;
        OkHttpUtils.get().url(url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("gid", s)
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                if (seq != requestSeq) {
                    return;
                }
                // An error puts the footer into its failed state so the user can retry load-more,
                // and stops the spinner.
                if (tag.equals("1")) {
                    adapter.loadMoreFail();
                } else {
                    cancel_adapter.loadMoreFail();
                }
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String s) {
                if (seq != requestSeq) {
                    return;
                }
                swipeRefreshLayout.setRefreshing(false);

                // Replies that fail to parse or carry a code other than 200 put the footer in its
                // failed state, and the spinner is already off.
                try {
                    if (tag.equals("1")) {
                        PactRecord record = GsonUtil.GsonToBean(s, PactRecord.class);
                        // Only code 200 counts as success. The page is appended to list and handed
                        // to setData, which replaces the adapter's rows for a fresh load and
                        // appends them for load-more.
                        if (record.getCode() == 200) {
                            List<PactRecord.DataBean> recordList = record.getData();
                            list.addAll(record.getData());
                            if (state == 1) {
                                setData(true, recordList);
                            } else {
                                setData(false, recordList);
                            }
                        } else {
                            failLoad();
                        }
                    } else if (tag.equals("2")) {
                        PactCanelRecord record = GsonUtil.GsonToBean(s, PactCanelRecord.class);
                        if (record.getCode() == 200) {
                            List<PactCanelRecord.DataBean> recordList = record.getData();
                            list_cancel.addAll(recordList);
                            if (state == 1) {
                                setData(true, recordList);
                            } else {
                                setData(false, recordList);
                            }
                        } else {
                            failLoad();
                        }
                    }
                } catch (Exception e) {
                    failLoad();
                    return;
                }
            }
        });
    }

    /**
     * Puts the footer of the current tag's adapter into its failed state. It leaves page
     * unchanged, so a retry asks for the same page.
     */
    private void failLoad() {
        if (tag.equals("1")) {
            adapter.loadMoreFail();
        } else {
            cancel_adapter.loadMoreFail();
        }
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh drops the search and reloads from page 1.
        page = 1;
        string = "";
        // The watcher is detached while the box is cleared so setText does not fire onTextChanged
        // and start a second fresh load; it is attached again afterwards.
        editText.removeTextChangedListener(editTextListener);
        editText.setText("");
        editText.addTextChangedListener(editTextListener);
        if (tag.equals("1")) {
            getData("http://portal.example/oa//AppN/Pactnew/pact_record", "", 1);
        } else if (tag.equals("2")) {
            getData("http://portal.example/oa//AppN/Pactnew/abolishRecord", "", 1);
        }
    }

    /**
     * 给recyclerview配置数据
     */
    private void setData(boolean isRefresh, List data) {
        // Advances page, then hands the rows to the adapter: a refresh replaces them and a
        // load-more appends them. A page shorter than the limit of ten means there is no more
        // data. loadMoreEnd receives isRefresh as its gone flag, so after a short first page the
        // end footer is hidden, and after a short later page it is shown. Example: a refresh
        // returning 7 rows moves page from 1 to 2 and ends loading, while a load-more returning 10
        // rows calls loadMoreComplete so another load can follow.
        if (tag.equals("1")) {
            page++;
            // A null page counts as zero rows and so ends loading.
            final int size = data == null ? 0 : data.size();
            if (isRefresh) {
                adapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                adapter.addData(data);
            }
            if (size < 10) {
                Log.e("msg", "loadMoreEnd");
                adapter.loadMoreEnd(isRefresh);
            } else {
                adapter.loadMoreComplete();
            }
        } else if (tag.equals("2")) {
            page++;
            final int size = data == null ? 0 : data.size();
            if (isRefresh) {
                cancel_adapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                cancel_adapter.addData(data);
            }
            if (size < 10) {
                Log.e("msg", "loadMoreEnd");
                cancel_adapter.loadMoreEnd(isRefresh);
            } else {
                cancel_adapter.loadMoreComplete();
            }
        }
    }

    //隐藏键盘

    protected void hideInput() {
        // Hides the soft keyboard for the activity's window; if the window has no decor view yet,
        // it does nothing.
        InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = getActivity().getWindow().peekDecorView();
        if (null != v) {
            imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
        }
    }


}
