/*
 * Lists port records from the server in a RecyclerView and opens DetailPortActivity for a tapped
 * row. initParms shows a progress dialog, and every outcome of getData dismisses it. initData
 * picks one of two endpoints from the user's saved position values. The rows in the response are
 * then appended to the list the adapter was built with.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PortAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PortList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PortActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recyclerView;

    /**
     * The dialog can't be dismissed by touching outside it, so it stays until a getData callback
     * dismisses it.
     */
    public void initParms(Bundle parms) {
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    protected void initContentView() {
        setContentView(R.layout.activity_port);
    }

    public void initView() {

        toolbar = findViewById(R.id.port_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        //返回键事件
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        recyclerView = (RecyclerView) findViewById(R.id.rv_port);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

    }

    public void initData() {
        List<PortList.DataBean> l;
        // list is handed to the adapter here and later appended to in onResponse, followed by
        // notifyDataSetChanged.
        l = list;
        adapter = new PortAdapter(this, l);
        recyclerView.setAdapter(adapter);
        // A stored "position" or "position_two" of "6" loads getportDate. Any other value,
        // including the empty default, loads getportPersonal.
        if (SharedPreferencesHelper.getInstance().getData("position", "").equals("6") || SharedPreferencesHelper.getInstance().getData("position_two", "").equals("6")) {
            getData("/AppN/Port/getportDate");
        } else {
            getData("/AppN/Port/getportPersonal");
        }
        adapter.setOnItemClickLitener(new PortAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The row is taken from data, the list from the latest response, and sent as the
                // Serializable extra "port".
                startActivity(new Intent(PortActivity.this, DetailPortActivity.class).putExtra("port", (Serializable) data.get(position)));

            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
    }

    /**
     * Returns true without inflating anything, so no menu items are added.
     */
    public boolean onCreateOptionsMenu(Menu menu) {
        return true;
    }

    public void widgetClick(View v) {
    }

    private PortAdapter adapter;
    private List<PortList.DataBean> list = new ArrayList<>();
    private List<PortList.DataBean> data = new ArrayList<>();
    private ProgressDialog dialog;

    /**
     * type is a path appended to the server base. An error, an unparsed or empty reply, and a
     * success each dismiss the progress dialog.
     */
    private void getData(String type) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa/" + type)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                Toast.makeText(PortActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                PortList l = GsonUtil.GsonToBean(response, PortList.class);
                // A null bean (the reply could not be parsed) or missing data leaves the list
                // unchanged.
                if (l == null || l.getData() == null) {
                    dialog.dismiss();
                    return;
                }
                data = l.getData();
                // addAll appends rather than replaces, so rows from repeated calls would
                // accumulate.
                list.addAll(data);
                adapter.notifyDataSetChanged();

                dialog.dismiss();
            }
        });
    }

    public void doBusiness(Context mContext) {

    }
}
