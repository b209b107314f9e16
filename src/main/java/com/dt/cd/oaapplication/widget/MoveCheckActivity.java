/*
 * Lists either transfer reviews (type extra 1) or leave reviews (any other type) fetched from the
 * OA server, split into a pending tab and a handled tab by a radio group. The type is read once
 * from the intent, and the selected tab lives in the tag field (1 pending, 2 handled). initData,
 * onResume, onRefresh and the radio listener each pick one of four endpoints from type and, except
 * in initData, tag, then call getData. getData fetches with the stored token, replaces the list
 * adapter and wires item clicks to the matching detail screen, carrying the 1 or 2 it was given
 * onward.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.LeaveAdapter;
import com.dt.cd.oaapplication.adapter.MoveCheckAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LeaveList;
import com.dt.cd.oaapplication.bean.MoveShoper;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class MoveCheckActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tv_date;
    private Toolbar toolbar;
    private RadioGroup radioGroup;
    private RadioButton radioButton;
    private PopupWindow popupWindow;
    private RecyclerView recyclerView;
    private MoveCheckAdapter adapter;
    private LeaveAdapter leaveAdapter;
    private Button btn_no, btn_ok;
    private List<MoveShoper.DataBean> list = new ArrayList<>();
    /**
     * tag is the selected tab, 1 for pending and 2 for handled, starting at 1 to match the first
     * radio button; type comes from the intent.
     */
    private int tag=1,type;
    private LeaveList leaveList;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_move_check);
        // An absent "type" extra yields 0, which takes the leave branches everywhere.
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every return to the foreground shows the list again after work done on a
        // detail screen.
        if(type==1)
        {
            if(tag==1)
            {
                getData("/AppN/HrManage/transCheck",1);
            }
            else
            {
                getData("/AppN/HrManage/transChecked",2);
            }
        }
        else
        {
            if(tag==1)
            {
                getData("/AppN/User/getLeaveList",1);
            }
            else
            {
                getData("/AppN/User/leaveRecord",2);
            }
            // In leave mode the first radio button is relabelled for leave review.
            radioButton.setText("离职审核");
        }


    }

    @Override
    public void initView() {
        radioButton=findViewById(R.id.sign_rb);
        tv_date = findViewById(R.id.tv_date);
        tv_date.setOnClickListener(this);
        radioGroup = findViewById(R.id.sign_rg);
        radioGroup.setOnCheckedChangeListener(this);
        swipeRefreshLayout = findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // The spinner stays on until the first request reaches onError or onResponse.
        swipeRefreshLayout.setRefreshing(true);
        recyclerView = findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        toolbar = findViewById(R.id.m_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        if(type==1)
        {
            getData("/AppN/HrManage/transCheck",1);
        }
        else
        {
            getData("/AppN/User/getLeaveList",1);
            radioButton.setText("离职审核");
        }

    }

    /**
     * Sends a GET with the token stored in SharedPreferences (empty string when none is stored).
     * tag_status, 1 or 2, is captured by the callbacks and passed to whichever detail screen an
     * item click opens.
     */
    private void getData(String url, final int tag_status) {
        OkHttpUtils
                .get()
                .url("http://www.oa-server.example/oa/" + url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    // Held on the callback so the click listener reads the same parsed list the
                    // adapter displays.
                    MoveShoper moveShoper;

                    @Override
                    public void onError(Request request, Exception e) {
                        swipeRefreshLayout.setRefreshing(false);
                        Toast.makeText(MoveCheckActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        swipeRefreshLayout.setRefreshing(false);
                        // The parse target is chosen from the activity's type, not from the URL
                        // that was requested.
                        if(type==1)
                        {
                            moveShoper = GsonUtil.GsonToBean(response, MoveShoper.class);
                            // A new adapter is created on every response, replacing whatever list
                            // was shown before.
                            recyclerView.setAdapter(adapter = new MoveCheckAdapter(MoveCheckActivity.this, R.layout.move_shoper_item, moveShoper.getData()));
                            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    try {
                                        // A culture value such as "2" parses above zero and shows
                                        // the culture_info dialog first; "0" opens the detail
                                        // screen directly. A null or non-numeric value throws
                                        // NumberFormatException and is handled below.
                                        int i = Integer.parseInt(moveShoper.getData().get(position).getCulture());
                                        if (i > 0) {
                                            dialog_card(moveShoper.getData().get(position).getCulture_info(), moveShoper.getData().get(position));
                                        } else {
                                            Intent intent = new Intent(MoveCheckActivity.this, MoveCheckDetailActivity.class);
                                            intent.putExtra("move", moveShoper.getData().get(position));
                                            intent.putExtra("tag", tag_status);
                                            startActivity(intent);
                                        }
                                    } catch (Exception e) {
                                        // Any exception leads to the same detail screen as the
                                        // non-positive case.
                                        Intent intent = new Intent(MoveCheckActivity.this, MoveCheckDetailActivity.class);
                                        intent.putExtra("move", moveShoper.getData().get(position));
                                        intent.putExtra("tag", tag_status);
                                        startActivity(intent);
                                    }
                                }
                            });
                        }
                        else
                        {
                            // Declared final locally so the anonymous listener can capture this
                            // response's list; it shadows the leaveList field.
                            final LeaveList leaveList=GsonUtil.GsonToBean(response,LeaveList.class);
                            recyclerView.setAdapter(leaveAdapter=new LeaveAdapter(MoveCheckActivity.this,R.layout.leave_item,leaveList.getData()));
                            leaveAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                                @Override
                                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                    Intent intent=new Intent(MoveCheckActivity.this,LeaveActivity.class);
                                    intent.putExtra("leave",leaveList.getData().get(position));
                                    // Leave details receive the 1 or 2 under the "type" key,
                                    // whereas transfer details receive it under "tag".
                                    intent.putExtra("type",tag_status);
                                    startActivity(intent);
                                }
                            });
                        }

                    }
                });
    }

    /**
     * The url argument is shown as the dialog title; confirming opens the transfer detail screen
     * for the given entry.
     */
    private void dialog_card(String url, MoveShoper.DataBean bean) {
        try {
            final MoveShoper.DataBean leave = bean;
            Utlit_Dialog dialog = new Utlit_Dialog(MoveCheckActivity.this, false, false);
            dialog.setDialogTitle(url, false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(MoveCheckActivity.this, MoveCheckDetailActivity.class);
                    intent.putExtra("move", leave);
                    // Sends the activity's current tag field rather than the tag_status of the
                    // request that built the list.
                    intent.putExtra("tag", tag);
                    startActivity(intent);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void widgetClick(View v) {
        // The switch has no cases, so no clicked view id is acted on here.
        switch (v.getId()) {

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Builds a full-screen popup that is focusable and closes on an outside touch, with its two
     * buttons reporting clicks to this activity.
     */
    private void showPop() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_port, null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(view);
        TextView no = view.findViewById(R.id.no);
        TextView yes = view.findViewById(R.id.yes);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.p_anim);
        View parent = LayoutInflater.from(this).inflate(R.layout.activity_detail_port, null);
        // The popup is centred on screen, positioned through a separately inflated layout view.
        popupWindow.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sign_rb:
                tag = 1;
                if(type==1)
                {
                    getData("/AppN/HrManage/transCheck",1);
                }
                else
                {
                    getData("/AppN/User/getLeaveList",1);
                }
                break;
            case R.id.signed_rb:
                tag = 2;
                if(type==1)
                {
                    getData("/AppN/HrManage/transChecked",2);
                }
                else
                {
                    getData("/AppN/User/leaveRecord",2);
                }
                break;
        }
    }

    @Override
    public void onRefresh() {
        if(type==1)
        {
            if (tag == 1) {
                getData("/AppN/HrManage/transCheck",1);
            } else {
                getData("/AppN/HrManage/transChecked",2);
            }
        }
        else
        {
            if (tag == 1) {
                getData("/AppN/User/getLeaveList",1);
            } else {
                getData("/AppN/User/leaveRecord",2);
            }
            radioButton.setText("离职审核");
        }

    }
}
