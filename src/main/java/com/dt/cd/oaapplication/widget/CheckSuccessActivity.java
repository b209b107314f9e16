/*
 * Confirmation screen shown after a submission: it labels the order type from the "tag" intent
 * extra and offers a return to CheckActivity or a detail lookup. The buttons take the activity as
 * click listener, and widgetClick handles their ids. "Look" fetches the order by tag and id, then
 * opens CheckScheduleActivity with the first result in a fresh task.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

public class CheckSuccessActivity extends BaseActivity {
    private Toolbar toolbar;
    private Button btn_look, btn_back;
    private TextView textView;

    private Intent intent;
    private int tag;
    private String id;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_check_success);
        Intent intent=getIntent();
        // A missing "tag" extra defaults to 1, so the screen shows the rental label.
        tag=intent.getIntExtra("tag",1);
        id=intent.getStringExtra("id");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        btn_look=findViewById(R.id.look);
        btn_back=findViewById(R.id.back);
        btn_look.setOnClickListener(this);
        btn_back.setOnClickListener(this);
        textView=findViewById(R.id.tv);
        toolbar = (Toolbar) findViewById(R.id.toolbar_success);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Back goes to a new CheckActivity instead of just closing, so the user returns to
                // the list screen.
                intent=new Intent(CheckSuccessActivity.this, CheckActivity.class);
                startActivity(intent);
                finish();
                CheckSuccessActivity.this.finish();
            }
        });
        // Any tag outside 1 to 4, e.g. 0 or 7, falls through to the last label.
        if(tag==1) {
            textView.setText("租单");
        }else if (tag==2){
            textView.setText("卖单");
        }else if (tag==3){
            textView.setText("新盘");
        }else if (tag==4){
            textView.setText("诚意金转报单");
        }else {
            textView.setText("代办");
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                //返回
                intent=new Intent(this,CheckActivity.class);
                startActivity(intent);
                finish();
                break;
            case R.id.look:
                //查看详情
                OkHttpUtils.get()
                        .url("http://www.server.example/oa//AppN/Policy/searchOrderById")
                        .addParams("token", (String) (SharedPreferencesHelper.getInstance().getData("token", "")))
                        .addParams("type", tag+"")//1租单 2卖单 3新盘 4转报 其他代办
                        .addParams("id", id+"")
                        .build()
                        .execute(new StringCallback() {

                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(CheckSuccessActivity.this, "获取详情失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String s) {
                                // A missing or empty data list shows a toast and stays on this
                                // screen.
                                List<OrderList.DataBean> DataBeanList = GsonUtil.GsonToBean(s, OrderList.class).getData();
                                if (DataBeanList == null || DataBeanList.isEmpty()) {
                                    Toast.makeText(CheckSuccessActivity.this, "暂无详情数据", Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                Intent intent=new Intent(CheckSuccessActivity.this,CheckScheduleActivity.class);
                                // NEW_TASK with CLEAR_TASK clears the existing task, so back from
                                // the detail screen doesn't return here.
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                // Only the first matching order is passed on; "type" repeats the
                                // tag, and "id" is always the number 2.
                                intent.putExtra("data", DataBeanList.get(0));
                                intent.putExtra("type", tag);
                                intent.putExtra("id",2);
                                startActivity(intent);
                            }
                        });

                break;
            default:
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
