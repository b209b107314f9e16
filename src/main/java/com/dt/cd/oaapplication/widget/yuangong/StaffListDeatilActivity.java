/*
 * Shows one employee's application records for one of two flows and lets the user submit a new
 * application. initParms reads userid and title from the launch bundle. initData uses the title to
 * pick the flow, set the hint text and fetch the records. The submit button repeats the same title
 * test to call the matching apply endpoint. Both fetch callbacks append server records to the
 * shared list behind the adapter, and show the view with id layout only when the first record has
 * status -1. A successful submit hides that view, clears the list and fetches again, so the list
 * then holds only the fresh records.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class StaffListDeatilActivity extends BaseActivity {
    private LinearLayout boliGone;
    private TextView tijiao, title, tv_tishi;
    private Toolbar toolbar;
    private RecyclerView buyRecycler;
    private Adapter adapter;
    /**
     * Backing list shared by the adapter and every fetch callback. It is changed in place and the
     * adapter is then notified, so it must keep this one instance and never be reassigned.
     */
    private List<StaffBean.staffDetail.DataBean> list = new ArrayList<>();
    /**
     * Both come from the launch bundle. titles is compared with equals without a null check in
     * initData and widgetClick, so the bundle must carry a title.
     */
    private String userid, titles;
    private LinearLayout linearLayout;

    @Override
    public void initParms(Bundle parms) {
        userid = parms.getString("userid");
        titles = parms.getString("title");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_stafflistdetail);
    }

    @Override
    public void initView() {
        tv_tishi = findViewById(R.id.tv_tishi);
        boliGone = findViewById(R.id.boliGone);
        title = findViewById(R.id.title);
        linearLayout = findViewById(R.id.layout);
        tijiao = findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(this);

        buyRecycler = findViewById(R.id.recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is given the same list instance, so rows appear after a callback fills the
        // list and calls notifyDataSetChanged.
        adapter = new Adapter(R.layout.activity_staff_detail_item, list);
        buyRecycler.setAdapter(adapter);

    }

    @Override
    public void initData() {
        title.setText(titles);
        // The title selects the flow. This literal uses the to_bole record and apply endpoints;
        // any other title uses get_sign_record and apply. The same choice is made again on submit.
        if (titles.equals("转伯乐")) {
            tv_tishi.setText("需员工本人同意转伯乐且员工完成离职资料的签订，人事部核实资料签订完成后审核通过。\n" +
                    "人事部审核通过后，当月起职务自动变更为伯乐，业绩将按照伯乐职务提成。");
            boliGone.setVisibility(View.VISIBLE);
            getBole();
        } else {
            boliGone.setVisibility(View.VISIBLE);
            tv_tishi.setText("重新入职的员工人事部会根据之前的入职记录恢复职务为实习置业顾问/资深置业顾问，若需申请合伙人需要新人培训通过且签署了劳动合同及入职资料后在本人OA成长树申请。合伙人申请流程全部通过后当月生效。\n" +
                    "如果员工号码有变动的，需先找人事部修改电话号码后再提交申请");
            getAnalyse();

        }
    }

    @Override
    public void widgetClick(View view) {

        switch (view.getId()){
            case R.id.toolbar:finish();
                break;
            // Repeats the title test from initData, so the endpoint that is submitted to always
            // belongs to the same flow as the records shown.
            case R.id.tijiao: if (titles.equals("转伯乐")) {
                    TiJiaoBole();
                } else {
                    TiJiao();
                }  break;
                default:
        }
    }

    private class Adapter extends BaseQuickAdapter<StaffBean.staffDetail.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<StaffBean.staffDetail.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean.staffDetail.DataBean item) {
            TextView status = helper.getView(R.id.status);
            // status: -1 rejected, 0 pending, 1 approved
            if (item.getStatus().equals("-1")) {
                status.setText("审核失败");
                helper.getView(R.id.note).setVisibility(View.VISIBLE);
                status.setTextColor(Color.parseColor("#FF6D6D"));
            } else if (item.getStatus().equals("0")) {
                helper.getView(R.id.note).setVisibility(View.GONE);
                status.setText("审核中");
                status.setTextColor(Color.parseColor("#FF9C1D"));
            } else if (item.getStatus().equals("1")) {
                helper.getView(R.id.note).setVisibility(View.GONE);
                status.setText("审核通过");
                status.setTextColor(Color.parseColor("#21de43"));
            }

            // Note text is set for every record, but it stays visible only when the branch above
            // showed it for a rejected record.
            helper.setText(R.id.applytime, item.getApplytime())
                    .setText(R.id.input_time, item.getInput_time())
                    .setText(R.id.note, item.getNote());


        }
    }

    /**
     * Fetches the sign records for userid, sending the stored token, or an empty string if none is
     * saved. Results are appended rather than replacing the list, so a refresh must clear the list
     * first, as TiJiao does.
     */
    private void getAnalyse() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/get_sign_record")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid",userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,  e.toString());
                        ToastUtil.show(StaffListDeatilActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        StaffBean.staffDetail staffDetail = GsonUtil.GsonToBean(response, StaffBean.staffDetail.class);
                        list.addAll(staffDetail.getData());
                        // Only the first record's status decides the view. For example, statuses
                        // -1 then 1 show it, while 1 then -1 hide it. With no records its
                        // visibility is left unchanged.
                        if (list.size() > 0) {
                            if (list.get(0).getStatus().equals("-1"))
                                linearLayout.setVisibility(View.VISIBLE);
                            else linearLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Submits an apply request for userid. A response code of 200 counts as success and triggers
     * clear-and-refetch. The server message is shown as a toast on every parsed response, success
     * or not.
     */
    private void TiJiao() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/apply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid",userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,  e.toString());
                        ToastUtil.show(StaffListDeatilActivity.this, "提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        StaffBean.Post s = GsonUtil.GsonToBean(response, StaffBean.Post.class);
                        if (s.getCode() == 200) {
                            linearLayout.setVisibility(View.GONE);
                            list.clear();
                            getAnalyse();
                        }
                        ToastUtil.show(StaffListDeatilActivity.this, s.getMsg());
                    }
                });
    }
    /**
     * Same flow as getAnalyse but against the to_bole record endpoint, with the same append and
     * first-record rule.
     */
    private void getBole() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/get_to_bole_record")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid",userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,  e.toString());
                        ToastUtil.show(StaffListDeatilActivity.this, "网络错误，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        StaffBean.staffDetail staffDetail = GsonUtil.GsonToBean(response, StaffBean.staffDetail.class);
                        list.addAll(staffDetail.getData());
                        if (list.size() > 0) {
                            if( list.get(0).getStatus().equals("-1"))
                                linearLayout.setVisibility(View.VISIBLE);
                            else linearLayout.setVisibility(View.GONE);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Counterpart of TiJiao for the to_bole flow. On code 200 it clears the list and refetches
     * through getBole.
     */
    private void TiJiaoBole() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Staff/to_bole_apply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid",userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG,  e.toString());
                        ToastUtil.show(StaffListDeatilActivity.this, "提交失败，请检查网络后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        StaffBean.Post s = GsonUtil.GsonToBean(response, StaffBean.Post.class);
                        if (s.getCode() == 200) {
                            linearLayout.setVisibility(View.GONE);
                            list.clear();
                            getBole();
                        }
                        ToastUtil.show(StaffListDeatilActivity.this, s.getMsg());
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
