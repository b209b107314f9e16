/*
 * Lists the current user's borrow records, with pull-to-refresh. doBusiness starts getData, which
 * fetches the list with the stored token, appends it to the shared list and builds a new
 * BorrowAdapter. Tapping a row's detail child opens BorrowRecordDetailActivity with that record.
 * Tapping its back child asks for confirmation in BorrowRecordDialog, then sends a delete request
 * and reloads on success. A refresh waits 2 seconds, clears the list and refetches. Pending
 * refreshes are dropped in onDestroy.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.BorrowAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.BorrowRecord;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.dialog.BorrowRecordDialog;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class BorrowRecordFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView recyclerView;
    private BorrowAdapter adapter;
    private SwipeRefreshLayout swipeRefreshLayout;
    private ImageView imgData;
    /**
     * Shared by the initial load, the refresh and the delete paths. getData only appends, so each
     * caller clears the list first; otherwise records would show twice.
     */
    private List<BorrowRecord.DataBean> list = new ArrayList<>();
    /**
     * Used only to delay refreshes, and emptied in onDestroy.
     */
    private Handler handler = new Handler();

    @Override
    public void initView(View view) {
        imgData = (ImageView) view.findViewById(R.id.imgData);
        swipeRefreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.sw_msg);
        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    @Override
    public int bindLayout() {
        return R.layout.borrow_record_frag;
    }

    private void getData() {
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Newborrow/get_record_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        // On failure the old items stay on screen, and the empty-state image
                        // appears only if nothing has been loaded.
                        imgData.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
                        Toast.makeText(getActivity(), "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(final String response) {
                        Log.e(TAG, response);
                        swipeRefreshLayout.setRefreshing(false);
                        final BorrowRecord borrowRecord = GsonUtil.GsonToBean(response, BorrowRecord.class);
                        // Appends to whatever the list already holds; onRefresh and the delete
                        // path clear it before calling.
                        list.addAll(borrowRecord.getData());
                        // A new adapter and click listener are created on every successful
                        // response.
                        adapter = new BorrowAdapter(R.layout.borrow_record_item, list);
                        recyclerView.setAdapter(adapter);
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                                if (view.getId() == R.id.detail) {
                                    Intent intent = new Intent(getActivity(), BorrowRecordDetailActivity.class);
                                    // Indexes this response's data rather than list. The two match
                                    // only because list was empty before the addAll above.
                                    intent.putExtra("data", borrowRecord.getData().get(position));
                                    startActivity(intent);
                                } else if (view.getId() == R.id.back) {
                                    BorrowRecordDialog dialog = new BorrowRecordDialog("", "", "");
                                    dialog.setMonitorListener(new MonitorListener<Boolean>() {
                                        @Override
                                        public void monitor(Boolean monitor) {
                                            // Only a true answer from the dialog sends the delete
                                            // request; false does nothing.
                                            if (monitor) {
                                                OkHttpUtils.get()
                                                        .url("http://oa.example/oa//AppN/Newborrow/new_del")
                                                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                                                        .addParams("id", borrowRecord.getData().get(position).getId())
                                                        .build()
                                                        .execute(new StringCallback() {
                                                            @Override
                                                            public void onError(Request request, Exception e) {
                                                                Toast.makeText(getActivity(), "网络错误，操作失败", Toast.LENGTH_SHORT).show();
                                                            }

                                                            @Override
                                                            public void onResponse(String response) {
                                                                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                                                                // The server's data text is shown whatever the
                                                                // result code.
                                                                Toast.makeText(getActivity(), logOut.getData(), Toast.LENGTH_SHORT).show();
                                                                // On code 200, the rows are cleared and the adapter
                                                                // notified so they vanish at once. getData then
                                                                // reloads the list and installs a fresh adapter.
                                                                if (logOut.getCode() == 200) {
                                                                    list.clear();
                                                                    adapter.notifyDataSetChanged();
                                                                    getData();
                                                                }
                                                            }
                                                        });
                                            }
                                        }
                                    });
                                    dialog.show(getActivity().getSupportFragmentManager(), null);
                                }
                            }
                        });


                        // Empty-state image: for example, an empty record array leaves list.size()
                        // at 0 and shows imgData.
                        if (list.size() == 0) {
                            imgData.setVisibility(View.VISIBLE);
                        } else {
                            imgData.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Runs 2000 ms after the pull. The spinner keeps turning until the response or error
        // callback stops it.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                getData();
            }
        }, 2000);

    }

    @Override
    public void onDestroy() {
        // Removes any pending delayed refresh so it can't run getData after the fragment is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
