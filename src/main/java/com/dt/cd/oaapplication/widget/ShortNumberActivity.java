/*
 * Shows the signed-in user's short-number records from the server and sends each row's buttons to
 * a view screen, to apply, change or cancel screens, or to a delete request. initData starts the
 * first load through inData, which sends the stored token, refills the shared list and attaches a
 * new adapter with a row-button listener. A pull-to-refresh waits two seconds on the handler
 * before calling inData again, and onDestroy clears that handler. After a delete reply the list
 * loads again, so the screen follows the server.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShortNumberAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ShortRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 短号申请
 */

public class ShortNumberActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The refresh spinner: onRefresh turns it on, and both callbacks of inData turn it off.
     */
    private SwipeRefreshLayout swipeRefreshLayout;
    /**
     * The list given to each new adapter. It is cleared and refilled in place on every successful
     * load instead of being replaced.
     */
    private List<ShortRecord.DataBean> list = new ArrayList<>();
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ShortNumberAdapter adapter;
    /**
     * Created with the activity on the main thread, so the delayed reload posted in onRefresh runs
     * on that thread; onDestroy empties it.
     */
    private Handler handler = new Handler();

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void initContentView() {
        // The layout must hold the sw_msg, toolbar_apply_port and rv views that initView looks up.
        setContentView(R.layout.activity_short_number);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initView() {
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sw_msg);
        toolbar = (Toolbar) findViewById(R.id.toolbar_apply_port);
        // Moves the toolbar content down by the status bar height so it sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.rv);//申请列表
        // Only the layout manager is set here; the adapter is attached after the first successful
        // response.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
    }

    @Override
    public void initData() {
        // The first load does not turn the spinner on; only a pull-to-refresh does.
        inData();
    }

    private void inData() {
        // Sends the saved token, or an empty string when none has been stored.
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Cornet/getShoperData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure the spinner stops and the list keeps what it showed before.
                swipeRefreshLayout.setRefreshing(false);
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                swipeRefreshLayout.setRefreshing(false);
                ShortRecord bean = GsonUtil.GsonToBean(response, ShortRecord.class);
                // A reply that cannot be parsed or has no data leaves the list and adapter as they
                // were.
                if (bean == null || bean.getData() == null) {
                    return;
                }
                List<ShortRecord.DataBean> data = bean.getData();
                // Clearing before adding means the list holds only the latest reply, with no rows
                // kept from an earlier load.
                list.clear();
                list.addAll(data);
                // A new adapter is built on every load, so the click listener below is registered
                // again each time.
                recyclerView.setAdapter(adapter = new ShortNumberAdapter(R.layout.short_apply_item, list));
                // The handler reads rows from data, the list from this reply, not from the field
                // list. Positions match because list was just filled from data in the same order.
                adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        switch (view.getId()) {
                            // The "tag" extra tells the target screen its mode: view opens
                            // BorrowShuActivity with "2", while apply, change and cancel all open
                            // ShortApplyActivity with "1", "2" and "3".
                            case R.id.btn_look:
                                Intent intent = new Intent(ShortNumberActivity.this, BorrowShuActivity.class);
                                // The cast fails at runtime with ClassCastException unless
                                // DataBean implements Serializable.
                                intent.putExtra("data", (Serializable) data.get(position));
                                intent.putExtra("tag", "2");
                                startActivity(intent);
                                break;
                            case R.id.btn_apply:
                                Intent intent1 = new Intent(ShortNumberActivity.this, ShortApplyActivity.class);
                                intent1.putExtra("data", (Serializable) data.get(position));
                                intent1.putExtra("tag", "1");
                                startActivity(intent1);
                                break;
                            case R.id.btn_change:
                                Intent out = new Intent(ShortNumberActivity.this, ShortApplyActivity.class);
                                out.putExtra("tag", "2");
                                out.putExtra("data", (Serializable) data.get(position));
                                startActivity(out);
                                break;
                            case R.id.btn_out://申请注销
                                Intent logOut = new Intent(ShortNumberActivity.this, ShortApplyActivity.class);
                                logOut.putExtra("tag", "3");
                                logOut.putExtra("data", (Serializable) data.get(position));
                                startActivity(logOut);
                                break;
                            case R.id.btn_del:
                                // Mode 1 sends the delete request at once, with no confirmation
                                // dialog.
                                showNormalDialog(1, data.get(position));
                                break;
                        }
                    }
                });
            }
        });
    }


    /**
     * Sends the record's user id, long number and short number with an operation tag, then shows
     * the data field of the server's reply as a toast.
     */
    private void getData(String url, ShortRecord.DataBean bean, String tag) {
        OkHttpUtils.get()
                .url(url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tag", tag)
                .addParams("t_user", bean.getUserid())
                .addParams("telphone", bean.getC_telphone())
                .addParams("tel", bean.getC_tel())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                Toast.makeText(ShortNumberActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showNormalDialog(int tag, ShortRecord.DataBean bean) {
        // Mode 1 deletes the record by its cid. Any other value opens a confirmation dialog that
        // sends a cancel request.
        if (tag == 1) {
            OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Cornet/deleteApply")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("id", bean.getCid())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(ShortNumberActivity.this, "删除失败，请检查网络", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                    Toast.makeText(ShortNumberActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                    // Loads the list again after the delete reply so the removed row disappears.
                    inData();
                }
            });
        } else {
            AlertDialog.Builder normalDialog = new AlertDialog.Builder(ShortNumberActivity.this);
            normalDialog.setTitle("注销确认");
            normalDialog.setMessage("请问你确定要注销此短号吗?");
            normalDialog.setPositiveButton("确定",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // A cancel request is sent only when the long number has exactly 11
                            // characters. For example, "138001380000" has 12 and gets the error
                            // toast.
                            if (isCMCC() && bean.getC_telphone().length() == 11) {
                                getData("http://www.oa-server.example/oa//AppN/Cornet/insertApply", bean, "注销");
                            } else {
                                Toast.makeText(ShortNumberActivity.this, "长号存在问题,无法注销！", Toast.LENGTH_SHORT)
                                        .show();
                            }
                        }
                    });
            normalDialog.setNegativeButton("关闭",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                        }
                    });
            normalDialog.show();
        }
    }

    public boolean isCMCC() {
        return true;
    }

    @Override
    public void onRefresh() {
        // Keeps the spinner showing during the wait; the callbacks in inData turn it off.
        swipeRefreshLayout.setRefreshing(true);
        // A swipe at time 0 sends the request about 2000 ms later.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                inData();
            }
        }, 2000);
    }

    @Override
    protected void onDestroy() {
        // Passing null removes every pending reload, so inData cannot run after the activity is
        // destroyed.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
