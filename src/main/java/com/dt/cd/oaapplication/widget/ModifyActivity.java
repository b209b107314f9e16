/*
 * Lets a signed-in user change their password. The submit button runs local checks on the three
 * fields and, when they pass, posts the MD5 hashes of the old and new passwords along with the
 * stored token. The server's reply is shown as a toast. Codes 200 and 404 close this screen and
 * open the login screen, so the user signs in again, while any other code leaves the form open for
 * another try.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ModifyActivity extends BaseActivity{

    private Button btn;
    private EditText ed_old,ed_new1,ed_new2;
    private Toolbar toolbar;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify);
    }

    @Override
    public void initView() {
        btn = findViewById(R.id.btn_submit);
        btn.setOnClickListener(this);
        ed_old = findViewById(R.id.old_pwd);
        ed_new1 = findViewById(R.id.new_pwd);
        ed_new2 = findViewById(R.id.new2_pwd);
        toolbar = findViewById(R.id.pwd_toolbar);
        // The navigation icon leaves without sending anything.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        getIntent().getStringExtra("tag");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        // Only the submit button's id is acted on; any other clicked view is ignored.
        switch (v.getId()){
            case R.id.btn_submit:
                postData();
                break;
        }
    }
    private void postData() {
        // Checks run in order and stop at the first failure: any empty field, then a mismatch
        // between the two new entries, then a new password shorter than six characters. For
        // example, "abc12" typed twice passes the match check but fails on its length of 5.
        if (ed_old.getText().toString().length() ==0  || ed_new1.getText().toString().length() == 0 ||
        ed_new2.getText().toString().length()==0){
            ToastUtil.show(this,"请完善信息");
        }else if (!ed_new1.getText().toString().equals(ed_new2.getText().toString())){
            ToastUtil.show(this,"两次输入的密码不一致");
        }else if (ed_new1.getText().toString().length() < 6){
            ToastUtil.show(this,"新密码长度不能少于6个字符");
        } else {
            OkHttpUtils.post().
                    url("http://www.oa-server.example/oa//AppN/User/changeMyPwd")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("old_pwd", Utils.md5(ed_old.getText().toString().trim()))
                    .addParams("new_pwd", Utils.md5(ed_new1.getText().toString().trim()))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            // A transport failure only shows a retry toast, and the form keeps its
                            // input.
                            ToastUtil.show(ModifyActivity.this,"网络请求失败，请稍后重试");
                        }

                        @Override
                        public void onResponse(String s) {
                            LogOut out = GsonUtil.GsonToBean(s,LogOut.class);
                            // The server's data field is used directly as the message text, for
                            // success and failure alike.
                            ToastUtil.show(ModifyActivity.this,out.getData());
                            // Both 200 and 404 end the screen here: finish closes it and the login
                            // screen is started in its place.
                            if (out.getCode() == 200 || out.getCode() == 404) {
                                finish();
                                startActivity(LoginActivity.class);
                            }
                        }
                    });
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }
}
