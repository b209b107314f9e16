/*
 * Loads the user's applications with the saved token into the list shared with SealRecordAdapter,
 * replacing its rows and toggling the no-data view. A tap on a row opens the detail with that
 * row's id. A long press asks for confirmation and then revokes the application by id. After a
 * revoke, whether it succeeds or fails, the list is reloaded from the server.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SealRecordAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.SealRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * The record tab of SealActivity: the user's seal applications from AppN/Seal/record (the project's
 * own choice of path). A row opens SealDetailActivity; a long press revokes it with AppN/Seal/del.
 */
public class SealRecordFragment extends BaseFragment {
    /**
     * Shared with SealRecordAdapter; it is only cleared and refilled, never reassigned.
     */
    private List<SealRecord.DataBean> list = new ArrayList<>();
    private SealRecordAdapter adapter;
    private View tv_nodata;

    @Override
    public int bindLayout() {
        return R.layout.seal_record_frag;
    }

    @Override
    public void initView(View view) {
        tv_nodata = view.findViewById(R.id.tv_nodata);
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = new SealRecordAdapter(R.layout.seal_record_item, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseAdapter, View view, int position) {
                Intent intent = new Intent(getActivity(), SealDetailActivity.class);
                // The id is read from list when the tap happens, so it matches the rows currently
                // drawn.
                intent.putExtra("id", list.get(position).getId());
                startActivity(intent);
            }
        });
        adapter.setOnItemChildLongClickListener(new BaseQuickAdapter.OnItemChildLongClickListener() {
            @Override
            public boolean onItemChildLongClick(BaseQuickAdapter baseAdapter, View view, final int position) {
                AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                builder.setIcon(R.drawable.delete_port);
                builder.setTitle("撤销申请");
                builder.setMessage("你确定要撤销此条申请吗?");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        delete(list.get(position).getId());
                    }
                });
                // A null listener means the button just closes the dialog.
                builder.setNegativeButton("关闭", null);
                builder.show();
                // Returning true consumes the long press, so the same press does not also count as
                // a tap.
                return true;
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    @Override
    public void widgetClick(View v) {

    }

    private void getData() {
        OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Seal/record")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getActivity(), "加载失败,请检查网络", Toast.LENGTH_SHORT).show();
                // On failure the rows already shown stay, and the no-data view appears only if
                // there were none.
                tv_nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onResponse(String response) {
                SealRecord sealRecord = GsonUtil.GsonToBean(response, SealRecord.class);
                // Clearing first makes each reload, such as the one after a revoke, replace the
                // rows instead of adding to them.
                list.clear();
                list.addAll(sealRecord.getData());
                adapter.notifyDataSetChanged();
                tv_nodata.setVisibility(list.size() == 0 ? View.VISIBLE : View.GONE);
            }
        });
    }

    private void delete(String id) {
        // POST with the token and the application id chosen in the dialog.
        OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Seal/del")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(getActivity(), "撤销失败,请检查网络", Toast.LENGTH_SHORT).show();
                // Reloads even after a failed revoke, so the list reflects the server.
                getData();
            }

            @Override
            public void onResponse(String response) {
                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                // Shows the server's message from the data field, whatever the reply's code.
                Toast.makeText(getActivity(), logOut.getData(), Toast.LENGTH_SHORT).show();
                getData();
            }
        });
    }
}
