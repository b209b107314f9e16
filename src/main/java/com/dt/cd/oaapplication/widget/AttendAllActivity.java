/*
 * Loads the attendance records for a given time from the HR attendCheck endpoint and shows them in
 * a list with checkboxes. The user can select rows one by one or all at once, then forward the
 * selection as JSON to AttendCheckActivity. initContentView reads the "time" extra, which initData
 * sends as a query parameter. The response fills `list`, which the adapter, the item-click
 * listener and widgetClick all share. Selection lives in each record's selected flag, and
 * widgetClick reads that flag to build the AttendAll entries it passes on.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AttendManageAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AttendAll;
import com.dt.cd.oaapplication.bean.AttendCheck;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class AttendAllActivity extends BaseActivity {

    /**
     * Records returned by the server. The same objects are handed to the adapter, so item clicks
     * and the select-all button both change their selected flags in place.
     */
    private List<AttendCheck.DataBean> list = new ArrayList<>();
    /**
     * Holds one AttendAll per selected record, built when "next" is pressed and serialized to JSON
     * for the next screen.
     */
    private List<AttendAll> attendAlls = new ArrayList<>();
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private Button btn, btn_next;
    /**
     * Select-all toggle state: true after the button has marked every record selected and changed
     * its label to "取消".
     */
    private boolean isClick = false;
    /**
     * Null until the first successful response, so the select button does nothing before data has
     * loaded.
     */
    private AttendManageAdapter attendManageAdapter;
    private String time;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attend_all);
        // Used twice: as the request parameter in initData and as an extra forwarded to
        // AttendCheckActivity.
        time = getIntent().getStringExtra("time");
    }

    @Override
    public void initView() {
        btn_next = (Button) findViewById(R.id.next);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        btn = (Button) findViewById(R.id.btn_select);
        btn.setOnClickListener(this);
        btn_next.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    @Override
    public void initData() {
        // Sends the token from shared preferences (empty string by default) and the trimmed time
        // as GET parameters.
        String url = "http://oa.example/oa//AppN/HrManage/attendCheck";
        OkHttpUtils.get()
                .url(url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time.trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AttendAllActivity.this, "加载失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        // Appends the parsed data to `list` and attaches a new adapter over that
                        // same list, so the views and the button handlers work on shared record
                        // objects.
                        AttendCheck attendCheck = GsonUtil.GsonToBean(s, AttendCheck.class);
                        List<AttendCheck.DataBean> data = attendCheck.getData();
                        list.addAll(data);
                        recyclerView.setAdapter(attendManageAdapter = new AttendManageAdapter(AttendAllActivity.this, list));
                        //监听事件
                        attendManageAdapter.setOnItemClickListener(new AttendManageAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View v, int position, Boolean aBoolean) {
                                // Flips the checkbox and keeps the record's selected flag in step
                                // with it: a checked box becomes unchecked and its flag false, and
                                // the reverse.
                                if (((CheckBox) v.findViewById(R.id.c_btn)).isChecked()) {
                                    ((CheckBox) v.findViewById(R.id.c_btn)).setChecked(false);
                                    list.get(position).setSelected(false);
                                } else {
                                    ((CheckBox) v.findViewById(R.id.c_btn)).setChecked(true);
                                    list.get(position).setSelected(true);
                                }
                            }

                            @Override
                            public void onItemLongClick(View v, int position) {

                            }
                        });
                    }
                });
    }

    @Override
    public void initParms(Bundle params) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_select:
                // Without a network connection the press only shows a toast and changes nothing.
                if (!Utils.isOpenNetwork(this)) {
                    Toast.makeText(this, "没有网络！", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (attendManageAdapter == null) {
                    return;
                }
                // The adapter's All() runs on every press, before the toggle flag is read.
                attendManageAdapter.All();
                // When the toggle is on, only the label and flag are reset here. When it is off,
                // every record is marked selected and the label becomes "取消".
                if (isClick) {
                    btn.setText("全选");
                    isClick = false;
                } else {
                    for (AttendCheck.DataBean lis : list) {
                        lis.setSelected(true);
                    }
                    btn.setText("取消");
                    isClick = true;
                }
                break;
            case R.id.next:
                // An empty list means nothing was loaded, so there is nothing to forward.
                if (list.size() == 0) {
                    Toast.makeText(this, "没有选择！", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Each record whose selected flag is set becomes an AttendAll built from its
                // attendance id and new user id. For example, with three records where the second
                // and third are selected, two entries are built and size 2 is passed on.
                if (isClick) {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            AttendAll attendAll = new AttendAll(list.get(i).getAttendanceid(), list.get(i).getNewuserid());
                            attendAlls.add(attendAll);
                        }
                    }
                    if (attendAlls.size() == 0) {
                        Toast.makeText(this, "没有选择！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Sends the JSON list, the count and the time to the review screen, then
                    // finish() removes this screen from the back stack.
                    Intent intent = new Intent(this, AttendCheckActivity.class);
                    intent.putExtra("data", GsonUtil.entityToJson(attendAlls));
                    intent.putExtra("size", attendAlls.size());
                    intent.putExtra("time", time);
                    startActivity(intent);
                    finish();
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        if (list.get(i).isSelected()) {
                            AttendAll attendAll = new AttendAll(list.get(i).getAttendanceid(), list.get(i).getNewuserid());
                            attendAlls.add(attendAll);
                        }
                    }
                    if (attendAlls.size() == 0) {
                        Toast.makeText(this, "没有选择！", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    Intent intent = new Intent(this, AttendCheckActivity.class);
                    intent.putExtra("data", GsonUtil.entityToJson(attendAlls));
                    intent.putExtra("size", attendAlls.size());
                    intent.putExtra("time", time);
                    startActivity(intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
