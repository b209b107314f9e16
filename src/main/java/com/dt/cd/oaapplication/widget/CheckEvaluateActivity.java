/*
 * Shows a two-level list for the "newid" passed in the launching intent: each group row shows a
 * title above a nested list of user names, and tapping a user opens CheckEvaluateDetailActivity
 * with that newid and the user's id. initView attaches the outer adapter to the shared list, then
 * calls getData. The POST callback parses the reply with GsonUtil, appends the groups to that same
 * list and refreshes the adapter. The outer adapter binds each group row with its own inner
 * adapter built from that group's users.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CheckEvaluateActivityBean;
import com.dt.cd.oaapplication.bean.CheckEvaluateActivityBean.DataBean;
import com.dt.cd.oaapplication.bean.CheckEvaluateActivityBean.DataBean.DataBeanX;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class CheckEvaluateActivity extends BaseActivity {
    private RecyclerView recyclerView;
    /**
     * Shared by reference with the outer adapter, so filling this list and calling
     * notifyDataSetChanged is what shows new groups; assigning a new list here would leave the
     * adapter showing the old one.
     */
    private List<DataBean> list=new ArrayList<>();
    private CheckEvalueAdapter checkEvalueAdapter;
    private Toolbar toolbar;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_evaluate);
    }

    @Override
    public void initParms(Bundle parms) {}

    @Override
    public void initView() {
        recyclerView=(RecyclerView)findViewById(R.id.recyclerView_zhu);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        checkEvalueAdapter=new CheckEvalueAdapter(R.layout.activity_check_evaluate_itme_itme,list);
        recyclerView.setAdapter(checkEvalueAdapter);
        toolbar = (Toolbar) findViewById(R.id.toolbar_su_check);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                finish();
            }
        });
        // Pushes the toolbar's content down by the status bar height reported by Utils.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Runs after the adapter is attached, so the response callback always has an adapter to
        // notify.
        getData();
    }
    /**
     * Sends the stored token, or an empty string if none is saved, together with the newid from
     * the launching intent.
     */
    private void getData(){
        OkHttpUtils.post()
                .url("http://oa.example/oa//AppN/Policy/getPolicyMainUser")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("newid",getIntent().getStringExtra("newid"))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        Log.e(TAG,e.toString());
                        Toast.makeText(CheckEvaluateActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG,response);
                        CheckEvaluateActivityBean checkEvaluateActivityBean= GsonUtil.strToJson(response,CheckEvaluateActivityBean.class);
                        // An unparseable reply or one without a data field leaves the list as it
                        // is, with no message shown.
                        if (checkEvaluateActivityBean == null || checkEvaluateActivityBean.getData() == null) {
                            return;
                        }
                        // Groups are appended, so a second call to getData would show each group
                        // twice.
                        list.addAll(checkEvaluateActivityBean.getData());
                        checkEvalueAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Left empty; setup and loading happen in initView.
     */
    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initData() {

    }
    /**
     * Binds one group per row: its title plus a nested list of that group's users.
     */
    public class CheckEvalueAdapter extends BaseQuickAdapter<DataBean,BaseViewHolder>{
        private TextView tv_name;
        public CheckEvalueAdapter(int layoutResId, List<DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, DataBean item) {
            tv_name=helper.getView(R.id.title);
            tv_name.setText(item.getTitle());
            // Layout manager and inner adapter are set again on every bind, because recycled rows
            // may still hold another group's adapter.
            RecyclerView recyclerView=helper.getView(R.id.recyclerView);
            recyclerView.setLayoutManager(new LinearLayoutManager(CheckEvaluateActivity.this));
            // Takes the users from the shared list at the row's layout position, which is the same
            // group as item while the list is unchanged.
            NewReportShcImageUpload_Adapter newReportShcImageUpload_adapter = new NewReportShcImageUpload_Adapter(R.layout.activity_check_evaluate_itme,list.get(helper.getLayoutPosition()).getData());
            recyclerView.setAdapter(newReportShcImageUpload_adapter);
            newReportShcImageUpload_adapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Looks up the row position and the user when the click happens, not when the
                    // row is bound, so the user sent is the one currently shown at that row.
                    Log.e(TAG,list.get(helper.getLayoutPosition()).getData().get(position).getUserid());
                    startActivity(new Intent(CheckEvaluateActivity.this,CheckEvaluateDetailActivity.class)
                            .putExtra("newid",getIntent().getStringExtra("newid"))
                            .putExtra("userid",list.get(helper.getLayoutPosition()).getData().get(position).getUserid()));
                }
            });
        }
    }

    /**
     * Shows one user name per row and a separator view between rows.
     */
    public class NewReportShcImageUpload_Adapter extends BaseQuickAdapter<DataBeanX,BaseViewHolder>{
        private View view;
        private TextView tv_name;
        public NewReportShcImageUpload_Adapter(int layoutResId, List<DataBeanX> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, DataBeanX item) {
            view=helper.getView(R.id.number);
            tv_name=helper.getView(R.id.name);
            tv_name.setText(item.getUsername());
            // hide the separator on the last user of this group
            if (helper.getLayoutPosition()==mData.size()-1){
                // With three users, positions 0 and 1 keep the separator and position 2 hides it;
                // INVISIBLE still keeps its space in the layout.
                view.setVisibility(View.INVISIBLE);
            }else {
                // Set back explicitly because a recycled holder may have been hidden while it was
                // the last row.
                view.setVisibility(View.VISIBLE);
            }
        }
    }
}
