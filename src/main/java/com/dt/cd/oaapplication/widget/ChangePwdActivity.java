/*
 * Lets a user set a new password without the old one, reusing the modify-password layout with its
 * old-password row hidden. The button checks the two entries locally, then posts the job number
 * with the MD5 digest of the new password. On a 200 reply it clears the way back to LoginActivity;
 * on any other reply it only shows the server's message.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Sets a new password for the job number whose phone passed the SMS check (extra "jobnum"), with
 * the same rules as ModifyActivity, then returns to the login screen.
 */
public class ChangePwdActivity extends BaseActivity {
    private EditText ed_new1, ed_new2;
    private String jobnum;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_modify);
    }

    @Override
    public void initView() {
        // The shared layout still holds the old-password row, and this flow has nothing to put in
        // it.
        findViewById(R.id.old_pwd).setVisibility(View.GONE);
        ed_new1 = findViewById(R.id.new_pwd);
        ed_new2 = findViewById(R.id.new2_pwd);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        Toolbar toolbar = findViewById(R.id.pwd_toolbar);
        toolbar.setTitle("重置密码");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {
        // Reads the launching intent directly instead of the passed bundle, so jobnum is null when
        // the extra is absent and is sent that way.
        jobnum = getIntent().getStringExtra("jobnum");
    }

    @Override
    public void widgetClick(View v) {
        String pwd = ed_new1.getText().toString().trim();
        // The checks run in a fixed order and only the first failure is shown. For example "abc"
        // typed twice passes the empty and match checks and then fails the length check, because
        // its length 3 is less than 6.
        if (pwd.length() == 0 || ed_new2.getText().toString().trim().length() == 0) {
            ToastUtil.show(this, "请完善信息");
        } else if (!pwd.equals(ed_new2.getText().toString().trim())) {
            ToastUtil.show(this, "两次输入的密码不一致");
        } else if (pwd.length() < 6) {
            ToastUtil.show(this, "新密码长度不能少于6个字符");
        } else {
            // Only Utils.md5 of the trimmed password leaves the device, so the server stores and
            // compares digests.
            OkHttpUtils.post()
                    .url("http://www.oa-server.example/oa//AppN/User/changeMyPwd")
                    .addParams("jobnum", jobnum)
                    .addParams("new_pwd", Utils.md5(pwd))
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            ToastUtil.show(ChangePwdActivity.this, "请求失败，请检查网络！");
                        }

                        @Override
                        public void onResponse(String response) {
                            // The reply's data text is toasted whatever the code, so a refusal
                            // shows the server's own reason.
                            LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                            ToastUtil.show(ChangePwdActivity.this, out.getData());
                            if (out.getCode() == 200) {
                                Intent intent = new Intent(ChangePwdActivity.this, LoginActivity.class);
                                // With CLEAR_TOP, a LoginActivity already in the task comes to the
                                // front and the screens above it are finished, so the reset flow
                                // cannot be reached with Back.
                                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    });
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
