/*
 * Shows the current user's details and lets them submit a reserve application. initData fetches
 * the user record with the saved token and writes its fields into six labels. The button posts an
 * application that carries only the token. The reply's code decides whether the screen closes, and
 * its message is shown either way.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ReserveShop;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ReserveApplyActivity extends BaseActivity {


    /**
     * Filled once from getUserData; only the name gets a label prefix, the rest show the server
     * value as it comes.
     */
    private TextView tv_name,tv_phone,tv_short,tv_card,tv_money,tv_shopname;
    private TextView tv_btn;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_reserve_apply);
    }

    @Override
    public void initView() {
        tv_name=findViewById(R.id.name);
        tv_phone=findViewById(R.id.phone);
        tv_short=findViewById(R.id.short_num);
        tv_card=findViewById(R.id.card);
        tv_money=findViewById(R.id.money);
        tv_shopname=findViewById(R.id.shop_name);
        tv_btn=findViewById(R.id.btn);
        tv_btn.setOnClickListener(this);
        toolbar=findViewById(R.id.AppFragment_Toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding of the status-bar height keeps the toolbar content from being drawn under
        // the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        String token= (String) SharedPreferencesHelper.getInstance().getData("token","");
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Tree/getUserData")
                .addParams("token",token)
                .build()
                .execute(new StringCallback() {
                    // Network failures leave the labels as laid out in XML, with no message to the
                    // user.
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        // If the body does not parse or has no data object, the exception is
                        // swallowed and none of the labels change.
                        try{
                            ReserveShop reserveShop=GsonUtil.GsonToBean(s,ReserveShop.class);
                            tv_name.setText("姓名:"+reserveShop.getData().getUsername());
                            tv_phone.setText(reserveShop.getData().getTelphone());
                            tv_short.setText(reserveShop.getData().getTel());
                            tv_card.setText(reserveShop.getData().getCard());
                            tv_money.setText(reserveShop.getData().getMoney());
                            tv_shopname.setText(reserveShop.getData().getShopinfo());
                        }catch (Exception e){

                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn:
                // The token is read at click time and is an empty string if none is saved.
                String token= (String) SharedPreferencesHelper.getInstance().getData("token","");
                OkHttpUtils.post().url("http://oa.example/oa//AppN/Tree/getReserveApply")
                        .addParams("token",token)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(ReserveApplyActivity.this, "网络错误，申请未提交", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String s) {
                                try{
                                    LogOut logOut=GsonUtil.GsonToBean(s,LogOut.class);
                                    // Only code 200 closes the screen. finish does not stop this
                                    // method, so the server message is toasted on success and on
                                    // every other code.
                                    if (logOut.getCode()==200) {
                                        finish();
                                    }
                                    Toast.makeText(ReserveApplyActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                                }catch (Exception e){
                                    // Reached when the body cannot be parsed as LogOut, so the
                                    // user still sees a failure message.
                                    Toast.makeText(ReserveApplyActivity.this, "申请失败，请稍后重试", Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
                break;
        }
    }
}
