/*
 * Lists the user's bole applications, lets deletable ones be removed and offers a way back to the
 * apply screen. initView sets the notice from the "tishi" extra or a built-in default, then binds
 * Adapter to the shared list. initData runs postData once to load the records. The layout area is
 * hidden or shown from the records' review state and after deletions. The commit button reopens
 * ApplyAvtivity with a "name" extra so that screen does not bounce back here.
 */
package com.dt.cd.oaapplication.widget.bole;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.data.CompletionBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class RecordActivity extends BaseActivity {
    private Toolbar toolbar;
    private RecyclerView recycler;
    /**
     * This list is shared by reference with the adapter: postData appends to it, del removes from
     * it, and each change is followed by notifyDataSetChanged.
     */
    private List<ApplyCashBean.getListBean.DataBean> list=new ArrayList<>();
    private TextView tv_commit,tishi;
    private Adapter adapter;
    private LinearLayout layout;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_record);

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tishi=findViewById(R.id.tishi);
        // A missing or empty extra, or an exception while reading it, falls back to the same
        // default notice.
        try {
            if (!TextUtils.isEmpty(getIntent().getStringExtra("tishi"))) {
                tishi.setText(getIntent().getStringExtra("tishi"));
            }else {
                tishi.setText("转伯乐申请提交后，请联系店长尽快审核，店长通过后，人事将再次下发离职协议，完成签订后，人事部审核通过。当月申请， 人事审核通过的次月生效。若超过3天未签署该协议，人事部将驳回该条申请记录。如果你的OA电话有变动， 请先联系人事部更改后再提交申请。");
            }
        }catch (Exception e){
            tishi.setText("转伯乐申请提交后，请联系店长尽快审核，店长通过后，人事将再次下发离职协议，完成签订后，人事部审核通过。当月申请， 人事审核通过的次月生效。若超过3天未签署该协议，人事部将驳回该条申请记录。如果你的OA电话有变动， 请先联系人事部更改后再提交申请。");

        }
        toolbar=findViewById(R.id.toolbar);
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recycler=findViewById(R.id.recycler);
        // A span count of 1 makes the grid a single-column list.
        recycler.setLayoutManager(new GridLayoutManager(this,1));
        adapter=new Adapter(R.layout.record_item, list);
        // position indexes list directly because the adapter holds that same list. The dialog
        // shown here is dismissed by both of del's callbacks.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    switch (view.getId()){
                        case R.id.del:
                            dialog.show();
                            del(list.get(position).getId(),position);

                            break;
                    }
            }
        });
        recycler.setAdapter(adapter);

         tv_commit=findViewById(R.id.tv_commit);
        tv_commit.setOnClickListener(this);
        layout=findViewById(R.id.layout);
    }

    @Override
    public void initData() {
        postData();
    }

    @Override
    public void widgetClick(View v) {
    switch (v.getId()){
        case R.id.tv_commit:
            Intent intent=new Intent(this,ApplyAvtivity.class);
            // Any "name" value keeps the apply screen from redirecting back here
            intent.putExtra("name","不跳");
            Bundle bundle=new Bundle();
            intent.putExtras(bundle);
            startActivity(intent);
            // Finishing keeps this list from sitting under the apply screen, which opens a fresh
            // copy on success.
            finish();
            break;
    }
    }
    private void postData() {
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Tobole/get_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(RecordActivity.this, "网络请求失败，请稍后重试");
            }

            @Override
            public void onResponse(String response) {
                ApplyCashBean.getListBean applyCashBean=GsonUtil.GsonToBean(response,ApplyCashBean.getListBean.class);
                // Records are appended without clearing first; postData is called only from
                // initData, so this runs once per creation.
                list.addAll(applyCashBean.getData());
                // The test is sh_type >= 0 on the first record only. For example, a first record
                // with sh_type 0 or 2 hides the layout, while -1 leaves it visible.
                if (!applyCashBean.getData().isEmpty()
                        && (applyCashBean.getData().get(0).getSh_type()==0||applyCashBean.getData().get(0).getSh_type()>0)){
                    layout.setVisibility(View.GONE);
                }
                adapter.notifyDataSetChanged();
            }
        });


    }
    /**
     * Deletes one record by id. Only code 200 changes anything: a toast, removal of the row at the
     * clicked position, and the layout shown again. Other codes and errors only dismiss the
     * dialog.
     */
    private void del(String id,int position) {
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/Tobole/cash_del")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                CompletionBean.getCdataX completionBean = GsonUtil.GsonToBean(response, CompletionBean.getCdataX.class);
                if (completionBean.getCode() == 200) {
                    ToastUtil.show(RecordActivity.this, completionBean.getData());
                    list.remove(position);
                    adapter.notifyDataSetChanged();
                    // The layout is shown after every successful delete, however many records
                    // remain.
                    layout.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }
    /**
     * Binds one record to record_item, choosing the delete button's visibility and the colours
     * from the record's flags.
     */
    private class Adapter extends BaseQuickAdapter<ApplyCashBean.getListBean.DataBean,BaseViewHolder> {

        public Adapter(int layoutResId, List<ApplyCashBean.getListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, ApplyCashBean.getListBean.DataBean item) {
            // Registering del as a child-click view is what routes its taps to the listener set in
            // initView.
            holder.addOnClickListener(R.id.del);
            holder.setText(R.id.applytime,item.getApplytime())
                    .setText(R.id.time,item.getTime())
                    .setText(R.id.name,item.getName())
                    .setText(R.id.num,item.getNum())
                    .setText(R.id.causes,item.getCauses())
                    .setText(R.id.type,item.getType());
            TextView textView=holder.getView(R.id.type);
            LinearLayout linearLayout=holder.getView(R.id.layout);
            TextView num=holder.getView(R.id.num);
            TextView del=holder.getView(R.id.del);
            // Only a del_type of exactly "1" shows the delete button.
            if (item.getDel_type().equals("1")){
                del.setVisibility(View.VISIBLE);
            }else {
                del.setVisibility(View.GONE);
            }
            // The sign of sh_type picks the state. Positive gives green type text and negative
            // gives red, and both show the detail layout and number. Zero gives orange text and
            // hides them.
            if (item.getSh_type()>0){
                linearLayout.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#2BC22C"));
            }else if(item.getSh_type()<0){
                linearLayout.setVisibility(View.VISIBLE);
                num.setVisibility(View.VISIBLE);
                textView.setTextColor(Color.parseColor("#FF6D6D"));
            }else if(item.getSh_type()==0){
                linearLayout.setVisibility(View.GONE);
                // INVISIBLE rather than GONE keeps the number's space in the row while it is
                // hidden.
                num.setVisibility(View.INVISIBLE);
                textView.setTextColor(Color.parseColor("#FF9C1D"));
            }
        }
    }
}
