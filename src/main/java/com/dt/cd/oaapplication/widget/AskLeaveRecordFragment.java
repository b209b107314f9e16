/*
 * Shows the user's leave requests. initView wires a RecyclerView to the adapter from adapter().
 * onResume fetches the list through request() each time the tab resumes, and show(String) passes
 * the answer to the generic show, which refills the list the adapter holds and toggles the empty
 * label. adapter, request and show(String) are protected hooks, so a subclass can change the rows,
 * the request and the parsing and still reuse the loading and empty-label logic. A row tap opens
 * AskLeaveDetailActivity with the leave id.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskLeaveAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.AskRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * The record tab of AskLeaveActivity: the user's leave requests (AppN/Leave/getleaves_list, the
 * project's choice of path) in AskLeaveAdapter rows; a row opens AskLeaveDetailActivity.
 */
public class AskLeaveRecordFragment extends BaseFragment {
    /**
     * The adapter built in adapter() holds this list, and show refills it in place, so the two
     * never get out of step.
     */
    private List<AskRecord.DataBean> list = new ArrayList<>();
    private RecyclerView recyclerView;
    private View empty;

    @Override
    public int bindLayout() {
        return R.layout.frag_ask_record;
    }

    @Override
    public void initView(View view) {
        empty = view.findViewById(R.id.empty);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter());
    }

    /**
     * Called from initView, so an override's fields must be ready by then; the returned adapter is
     * the one show later notifies.
     */
    protected RecyclerView.Adapter<?> adapter() {
        AskLeaveAdapter adapter = new AskLeaveAdapter(R.layout.ask_record_item, list, getActivity());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(getActivity(), AskLeaveDetailActivity.class);
                // Reads the row's leave id from list, the same list the adapter displays, so a
                // position maps to the tapped row.
                intent.putExtra("id", list.get(position).getLeave_id());
                startActivity(intent);
            }
        });
        return adapter;
    }

    /**
     * Reloads every time the fragment resumes, so returning from the detail screen shows updated
     * rows.
     */
    @Override
    public void onResume() {
        super.onResume();
        request().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request keeps the rows already shown; the empty label appears only if
                // there are none.
                empty.setVisibility(recyclerView.getAdapter().getItemCount() == 0 ? View.VISIBLE : View.GONE);
                Toast.makeText(empty.getContext(), "获取数据失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                show(response);
            }
        });
    }

    /** The list's request (AskRecordFragment sends its own). */
    protected RequestCall request() {
        // The token is read from shared preferences at request time, with "" if none is stored.
        return OkHttpUtils.get().url("http://api.example/oa//AppN/Leave/getleaves_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build();
    }

    /** Shows the rows of the answer. */
    protected void show(String response) {
        show(list, GsonUtil.GsonToBean(response, AskRecord.class).getData());
    }

    /** Puts the answer's rows in the list, the empty label only when there are none. */
    protected <T> void show(List<T> list, List<T> rows) {
        // Clears and refills rather than replacing the list, because the adapter holds this exact
        // object. E.g. 3 rows hide the empty label; 0 rows show it.
        list.clear();
        list.addAll(rows);
        recyclerView.getAdapter().notifyDataSetChanged();
        empty.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }
}
