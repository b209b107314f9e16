/*
 * Lists the user's port applications in a RecyclerView. A long press asks for confirmation,
 * deletes the application on the server, and reloads the list. The list field is the adapter's
 * backing list and is updated in place. The data field holds the last response and supplies the
 * ids for deletion by position.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PortRecordAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.PortRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ApplyRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;
    private PortRecordAdapter adapter;
    private List<PortRecord.DataBean> data;
    /**
     * Its contents are replaced in place rather than by reassigning the field, because the adapter
     * was built with this instance.
     */
    private List<PortRecord.DataBean> list = new ArrayList<>();

    public ApplyRecordFragment() {
    }

    @Override
    public void initView(View v) {
        recyclerView = (RecyclerView) v.findViewById(R.id.port_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new PortRecordAdapter(getActivity(),list);
        recyclerView.setAdapter(adapter);
        // The list is loaded after the adapter is attached, so the callback's notifyDataSetChanged
        // reaches a live adapter.
        getData();
        adapter.setOnItemClickLitener(new PortRecordAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {

            }

            @Override
            public void onItemLongClick(View view, int position) {
                // Only a long press acts, by opening the delete confirmation. A plain click does
                // nothing.
                showNormalDialog(position);
            }
        });
    }

    private void getData() {

        OkHttpUtils.get().url("http://oa.example/oa//AppN/Port/getPortapplyList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        PortRecord portRecord = GsonUtil.GsonToBean(response, PortRecord.class);
                        data = portRecord.getData();
                        // Clearing before addAll means repeated reloads replace the rows instead
                        // of stacking them.
                        list.clear();
                        list.addAll(data);
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "获取数据失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public int bindLayout() {
        return R.layout.record_fragment;
    }


    /**
     * Position indexes data, which holds the same rows shown in list, so the long-pressed row
     * supplies its paid and id. After any server reply, the message is toasted and the list is
     * reloaded from the server.
     */
    private void DeleteData(int position) {

        OkHttpUtils.post().url("http://oa.example/oa//AppN/Port/deletePortapply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("paid", data.get(position).getPaid())
                .addParams("id", data.get(position).getId())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {

                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(getActivity(), logOut.getData(), Toast.LENGTH_SHORT).show();
                        getData();

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "网络错误，操作失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

    }

    /**
     * The negative button has an empty listener, so it only dismisses the dialog. Only the
     * positive button triggers the delete.
     */
    private void showNormalDialog(final int position) {
        final AlertDialog.Builder normalDialog =
                new AlertDialog.Builder(getActivity());
        normalDialog.setMessage("确认要删除该端口申请吗？");

        normalDialog.setNegativeButton("取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.setPositiveButton("删除",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        DeleteData(position);

                    }
                });
        // 显示
        normalDialog.show();
    }
}
