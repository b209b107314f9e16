/*
 * Shows one message fetched from the server. The message id arrives as an intent extra, initView
 * binds the toolbar and four text views, and initData sends a GET request whose JSON reply fills
 * those views. A failed request is only logged, and a reply that cannot be mapped shows a toast
 * instead.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MessageDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class MessageDetailActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_title, tv_detail, tv_form, tv_time;
    private int id;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_message_detail);
        // The "id" extra must be a decimal string such as "42". A missing or non-numeric extra
        // makes parseInt throw here.
        id = Integer.parseInt(getIntent().getStringExtra("id"));
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.detail_msg_toolbar);
        // The navigation icon just closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_title = findViewById(R.id.title);
        tv_detail = findViewById(R.id.message_detail);
        tv_form = findViewById(R.id.form_person);
        tv_time = findViewById(R.id.time);
    }

    @Override
    public void initData() {
        getData();
    }
    private void getData() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/User/getMessagedetail")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("messid",id+"")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure is only logged, so the text views keep whatever the
                        // layout shows.
                        Log.e("========",""+e);
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e("========",""+s);
                        try{
                            MessageDetail detail = GsonUtil.GsonToBean(s, MessageDetail.class);
                            // typeover chooses the heading. "0" gives 审核消息 and "1" gives 培训通知,
                            // while any other number leaves the title untouched. A non-numeric
                            // value throws and lands in the catch below.
                            if (Integer.parseInt(detail.getData().getTypeover())==0){
                                tv_title.setText("审核消息");
                            }else if (Integer.parseInt(detail.getData().getTypeover()) == 1){
                                tv_title.setText("培训通知");
                            }
                            // information is rendered as HTML, so any markup in it shows as styled
                            // text.
                            tv_detail.setText(Html.fromHtml(detail.getData().getInformation()));
                            // The sender line joins department and user name with a dash. For
                            // example, department A and user B give "A-B".
                            tv_form.setText(detail.getData().getDepartment()+"-"+detail.getData().getUsername());
                            tv_time.setText(detail.getData().getOperationtime());
                        }catch (Exception e){
                            Log.e("========",""+e);
                            Toast.makeText(MessageDetailActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
