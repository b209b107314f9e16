/*
 * Shows one staff member's resignation-history record as a vertical list of label/value rows. The
 * record is fetched by the id passed in the launch bundle, and its fields are flattened into
 * thirteen fixed StaffDetailItem rows. Those rows are appended to the list the adapter was built
 * on, and then the adapter is notified. Only the last row carries follow-up entries, which the row
 * adapter shows in a nested list through Adapters; every other row hides that section.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class StaffListHistoryDetailActivity extends BaseActivity {

    private RecyclerView buyRecycler;
    private Adapter adapter;
    /**
     * The adapter is built on this same list, so rows appended in onResponse appear once
     * notifyDataSetChanged is called.
     */
    private List<StaffBean.StaffDetailItem> list = new ArrayList<>();
    private String id;
    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parms) {
        // Bundle.getString returns null when the key is absent, and that null is then sent
        // unchanged as the request id.
        id = parms.getString("id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_staffhistoylist_detail);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyRecycler = findViewById(R.id.buy_recycler);
        //设置管理器
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        //设置适配器
        adapter = new Adapter(R.layout.activity_staffhistoydetaillist_item, list);
        buyRecycler.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Uses the id captured in initParms; the response callback also relies on the adapter
        // created in initView.
        getCexiao(id);
    }

    /**
     * Sends a GET with the stored token and the record id. On error only a toast is shown. On
     * success rows are appended without clearing the list first, so each successful response adds
     * another thirteen rows.
     */
    private void getCexiao(String id) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Staff/get_user_sign_detail")//请求的url
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(StaffListHistoryDetailActivity.this, "网络错误，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The parsed bean is used without a null check for every row below.
                        StaffBean.UsersigndetailBean usersigndetailBean = GsonUtil.GsonToBean(response, StaffBean.UsersigndetailBean.class);
                        list.add(new StaffBean.StaffDetailItem("姓名", usersigndetailBean.getUsername(), null));
                        list.add(new StaffBean.StaffDetailItem("性别", usersigndetailBean.getSex(), null));
                        list.add(new StaffBean.StaffDetailItem("原职务", usersigndetailBean.getPosition(), null));
                        list.add(new StaffBean.StaffDetailItem("区域", usersigndetailBean.getAreaname(), null));
                        list.add(new StaffBean.StaffDetailItem("联系方式", usersigndetailBean.getTelphone(), null));
                        list.add(new StaffBean.StaffDetailItem("身份证", usersigndetailBean.getCard(), null));
                        list.add(new StaffBean.StaffDetailItem("原入职时间", usersigndetailBean.getInductiontime(), null));
                        list.add(new StaffBean.StaffDetailItem("原离职时间", usersigndetailBean.getResignationtime(), null));
                        // Two server numbers are joined into one value; for example, length_time
                        // 30 and time_num 180 give "30天/180天".
                        list.add(new StaffBean.StaffDetailItem("离职时长/限制时长", usersigndetailBean.getLength_time() + "天/" + usersigndetailBean.getTime_num() + "天", null));
                        list.add(new StaffBean.StaffDetailItem("离职限制备注", usersigndetailBean.getDesc(), null));
                        list.add(new StaffBean.StaffDetailItem("伯乐", usersigndetailBean.getBole_name(), null));
                        list.add(new StaffBean.StaffDetailItem("个人总业绩", usersigndetailBean.getAcheveiment() + "元", null));
                        // Only this row receives a follow list; every other row passes null, so
                        // convert hides its nested section.
                        list.add(new StaffBean.StaffDetailItem("原店铺业绩", usersigndetailBean.getOld_acheveiment() + "元", usersigndetailBean.getFollow()));
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    /**
     * This is an inner class so that it can reach mContext from BaseQuickAdapter when it builds
     * the nested list's layout manager.
     */
    private class Adapter extends BaseQuickAdapter<StaffBean.StaffDetailItem, BaseViewHolder> {

        public Adapter(int layoutResId, List<StaffBean.StaffDetailItem> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, StaffBean.StaffDetailItem item) {
            helper.setText(R.id.title, item.getKey()).setText(R.id.name, item.getVlue());
            // A null follow list and an empty one both hide the section. A non-empty list hides
            // view1, shows the layout, and attaches a fresh layout manager and adapter on each
            // bind.
            if (item.getFollow() == null) {
                helper.getView(R.id.layout).setVisibility(View.GONE);
            } else {
                if (item.getFollow().size() > 0) {
                    helper.getView(R.id.view1).setVisibility(View.GONE);
                    helper.getView(R.id.layout).setVisibility(View.VISIBLE);
                    RecyclerView recyclerView = helper.getView(R.id.recycler);
                    //设置管理器
                    recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
                    //设置适配器
                    recyclerView.setAdapter(new Adapters(R.layout.activity_staffhistoydetaillist_item_item, item.getFollow()));
                } else {
                    helper.getView(R.id.layout).setVisibility(View.GONE);
                }
            }
        }
    }

    /**
     * Binds each follow-up entry to its time, a prefixed follower name and its note.
     */
    private static class Adapters extends BaseQuickAdapter<StaffBean.UsersigndetailBean.FollowBean, BaseViewHolder> {

        public Adapters(int layoutResId, List<StaffBean.UsersigndetailBean.FollowBean> data) {
            super(layoutResId, data);
        }


        @Override
        protected void convert(BaseViewHolder helper, StaffBean.UsersigndetailBean.FollowBean item) {
            helper.setText(R.id.input_time, item.getInput_time())
                    .setText(R.id.input_name, "跟进人：" + item.getInput_name())
                    .setText(R.id.note, item.getNote());
        }
    }
}
