/*
 * Lists leave requests with pull-to-refresh and keyword search. The "tag" argument picks the
 * endpoint: "1" posts to getDatastore_dz and any other value to getDatastore_dgd. Both send the
 * token and a keyword, then replace the whole list with the parsed response. onResume and
 * onRefresh clear the search box and reload with an empty keyword, while typing non-empty text
 * reloads with that text. Tapping a row opens AskCheckDeatilActivity in review mode for that
 * request's id.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskCheckAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.AskCheck;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AskCheckFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private RecyclerView recyclerView;
    private AskCheckAdapter adapter;
    /**
     * The adapter holds this same list, so it is changed in place with clear and addAll rather
     * than reassigned; a new list would not reach the adapter.
     */
    private List<AskCheck.DataBean> list = new ArrayList<>();
    private String tag;
    private SwipeRefreshLayout swipeRefreshLayout;
    private EditText editText;

    private AskCheck askCheck;

    @Override
    public int bindLayout() {
        return R.layout.frag_ask_list;
    }

    @Override
    public void initView(View view) {
        // Requires arguments with a "tag" string, which AskCheckActivity supplies through its
        // shared Bundle.
        tag = getArguments().getString("tag");
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.s_layout);
        //设置下拉刷新按钮的颜色
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);

        //设置下拉刷新监听
        swipeRefreshLayout.setOnRefreshListener(this);

        //让SwipeRefreshLayout开始动
        swipeRefreshLayout.setRefreshing(true);

        editText = (EditText) view.findViewById(R.id.search);

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new AskCheckAdapter(R.layout.ask_list_item, list, getActivity());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AskCheckDeatilActivity.class);
                // Tag 1 makes the detail screen load the request from the server and show the
                // approve and reject buttons.
                intent.putExtra("tag", 1);
                intent.putExtra("id", list.get(position).getLeave_id());
                startActivity(intent);
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only non-empty text starts a search. Clearing the box by hand, or the
                // setText("") calls in onResume and onRefresh, sends no request.
                if(s.length() > 0 ){
                    getData(s.toString());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume refreshes the list after returning from the detail screen,
        // e.g. once an approved request has closed it. The box is cleared after the request, and
        // that empty text fires no second search.
        getData("");
        editText.setText("");
        Log.e("=======", "data2");
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private void getData(String waid) {

        if (tag.equals("1")) {

            OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Leave/getDatastore_dz")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("keyword", waid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // The spinner is stopped on failure as well as on success, so it never
                            // keeps spinning.
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(swipeRefreshLayout.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            swipeRefreshLayout.setRefreshing(false);
                            // Each response replaces the whole list, so results from the latest
                            // keyword search overwrite earlier ones.
                            askCheck = GsonUtil.GsonToBean(response, AskCheck.class);
                            list.clear();
                            list.addAll(askCheck.getData());
                            adapter.notifyDataSetChanged();
                        }
                    });
        } else {

            OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Leave/getDatastore_dgd")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("keyword", waid)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            swipeRefreshLayout.setRefreshing(false);
                            Toast.makeText(swipeRefreshLayout.getContext(), "加载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            swipeRefreshLayout.setRefreshing(false);
                            askCheck = GsonUtil.GsonToBean(response, AskCheck.class);
                            list.clear();
                            list.addAll(askCheck.getData());
                            adapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    @Override
    public void onRefresh() {
        // Clearing the text fires no search because it is empty, so only the reload below runs.
        editText.setText("");
        getData("");
        Log.e("=======", "data3");
    }

}
