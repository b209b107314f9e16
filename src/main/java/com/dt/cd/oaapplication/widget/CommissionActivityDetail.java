/*
 * Shows a summary for one agent. initData takes the "nagenid" extra from the starting intent, and
 * getData posts it with the stored token to the agent-info service. On a response the JSON is
 * mapped to CommissionActivityDetailBean, and five values from its main_data are copied into the
 * text views found in initView. On failure only a toast is shown and the views are left unchanged.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CommissionActivityDetailBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class CommissionActivityDetail extends BaseActivity {

    private TextView total_s,already_s,debts,none_s,nums;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_commissiondetail);
    }

    /**
     * 执行与界面逻辑无关的业务，跟UI有交互要重新刷新主线程
     *
     * @param mContext 上下文
     */
    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    public void initView() {
        toolbar=(Toolbar)findViewById(R.id.toolbar_su_check);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Moves the toolbar content below the status bar by padding it with the status bar height.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        total_s=(TextView)findViewById(R.id.total_s);
        already_s=(TextView)findViewById(R.id.already_s);
        debts=(TextView)findViewById(R.id.debts);
        none_s=(TextView)findViewById(R.id.none_s);
        nums=(TextView)findViewById(R.id.nums);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initParms(Bundle parms) {
    }

    @Override
    public void initData() {
        getData(getIntent().getStringExtra("nagenid"));
    }

    /**
     * name is sent as nagenid. The callback writes to the views assigned in initView, so those
     * must be set before a response arrives.
     */
    public void getData(String name){
        OkHttpUtils.post().url("http://www.office-portal.example/oa/AppN/Agent/getNewAgentInfo")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("nagenid", name)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "getNewAgentInfo failed", e);
                Toast.makeText(CommissionActivityDetail.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Logs the extra read again from the intent, not the name parameter, together with
                // the raw response.
                Log.e(TAG, getIntent().getStringExtra("nagenid") + "--" + response);
                // Parsed with GsonUtil.strToJson, and each getter result from main_data goes into
                // setText unchanged.
                CommissionActivityDetailBean commissionActivityDetailBean = GsonUtil.strToJson(response, CommissionActivityDetailBean.class);
                total_s.setText(commissionActivityDetailBean.getMain_data().getTotal_s());
                already_s.setText(commissionActivityDetailBean.getMain_data().getAlready_s());
                debts.setText(commissionActivityDetailBean.getMain_data().getDebts());
                none_s.setText(commissionActivityDetailBean.getMain_data().getNone_s());
                nums.setText(commissionActivityDetailBean.getMain_data().getNums());
            }
        });

    }
}
