/*
 * Loads the signed-in user's profile for a bole cash application and submits that application once
 * the rules checkbox is ticked. initParms stores the "name" extra in type. initData starts
 * getData, which fills the profile fields and the server notice. When getData finishes, whether it
 * succeeded or failed, a null or empty type triggers getBoleList, which leaves for RecordActivity
 * if any records exist. Every request sends the token kept in SharedPreferencesHelper.
 */
package com.dt.cd.oaapplication.widget.bole;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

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

public class ApplyAvtivity extends BaseActivity {
    private Toolbar toolbar;
    private CheckBox checkBox;
    private TextView tv_commit,user,jobnum,shop,posi,phone,tishi;
    private String type;

    @Override
    public void initParms(Bundle parms) {
    // Any exception from reading the bundle is swallowed and type stays null, which
    // TextUtils.isEmpty treats like an empty string.
    try {
        type=parms.getString("name");
    }catch (Exception e){};
    }
    @Override
    protected void initContentView() {
        setContentView(R.layout.avtivity_apply);
    }

    @Override
    public void initView() {
        tishi=findViewById(R.id.tishi);
        toolbar=findViewById(R.id.toolbar);
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        // A tap anywhere on the toolbar closes the screen, not only a tap on a navigation icon.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        checkBox=findViewById(R.id.check);
        tv_commit=findViewById(R.id.tv_commit);
        // The activity is the click listener, and the tv_commit case in widgetClick holds the
        // submit logic.
        tv_commit.setOnClickListener(this);
        user=findViewById(R.id.user);
        jobnum=findViewById(R.id.jobnum);
        shop=findViewById(R.id.shop);
        posi=findViewById(R.id.posi);
        phone=findViewById(R.id.phone);
    }

    @Override
    public void initData() {
        // Without a "name" extra, existing records redirect to the record list
        getData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_commit:
                // Submitting requires the rules checkbox; otherwise a toast asks the user to read
                // and tick the rules.
                if (checkBox.isChecked()){
                    // Both postData callbacks dismiss this dialog.
                    dialog.show();
                    postData();
                }else {
                    ToastUtil.show(this,"请阅读并勾选《伯乐规则制度》");
                }
                break;
        }
    }
    /**
     * Fetches the applicant's profile; the record check runs from both callbacks so a failed
     * profile load does not block the redirect.
     */
    private void getData() {

        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Tobole/apply_cash_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(ApplyAvtivity.this,"请求失败");
                if (TextUtils.isEmpty(type)) {
                    getBoleList();
                }
            }

            @Override
            public void onResponse(String response) {
                ApplyCashBean.CashBean applyCashBean=GsonUtil.GsonToBean(response,ApplyCashBean.CashBean.class);
                // Fields are filled only on code 200. The notice from msg goes into tishi, which
                // is later handed to RecordActivity.
                if (applyCashBean.getCode()==200) {
                    user.setText(applyCashBean.getData().getUser());
                    jobnum.setText(applyCashBean.getData().getJobnum());
                    shop.setText(applyCashBean.getData().getShop());
                    posi.setText(applyCashBean.getData().getPosi());
                    phone.setText(applyCashBean.getData().getPhone());
                    tishi.setText(applyCashBean.getMsg());
                }else {
                    ToastUtil.show(ApplyAvtivity.this,"请求失败");
                }
                if (TextUtils.isEmpty(type)) {
                    getBoleList();
                }
            }
        });

    }
    /**
     * Only the token is sent; the values shown in the profile fields are not part of the request.
     */
    private void postData() {
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Tobole/cash_add")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtil.show(ApplyAvtivity.this,"请求失败");
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
             CompletionBean.getCdataX  completionBean=GsonUtil.GsonToBean(response, CompletionBean.getCdataX.class);
                if ( completionBean.getCode()==200){
                    // On code 200 the record list opens with the current notice. This activity is
                    // not finished, so hiding the submit button keeps it from submitting again
                    // when the user comes back.
                    Intent intent=new Intent(ApplyAvtivity.this,RecordActivity.class);
                    intent.putExtra("tishi",tishi.getText());
                    startActivity(intent);
                    tv_commit.setVisibility(View.GONE);
                }
                // The server's data text is toasted whatever the code, so failures show the
                // server's message.
                ToastUtil.show(ApplyAvtivity.this, completionBean.getData());
            }
        });
    }
    /**
     * An empty onError means a failed list request leaves the user on the apply screen. Any
     * non-empty list, for example a single record, opens RecordActivity and finishes this screen.
     */
    private void getBoleList() {
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Tobole/get_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                ApplyCashBean.getListBean applyCashBean = GsonUtil.GsonToBean(response, ApplyCashBean.getListBean.class);
                if (applyCashBean.getData().size()>0) {
                    Intent intent=new Intent(ApplyAvtivity.this,RecordActivity.class);
                    intent.putExtra("tishi",tishi.getText());
                    startActivity(intent);
                    finish();
                }
            }
        });

    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
