/*
 * First step of password recovery: the user types a six-character job number, and the server looks
 * that user up. An active user's name is shown and isTrue is set; a departed or unknown user gets
 * a toast instead. Submit opens SmsActivity with the job number and the phone number from that
 * lookup, but only if the field still holds six characters and isTrue is set. The text watcher,
 * the lookup callback and the click handler share num, isTrue and forget.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Forget;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.ClearEditText;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class ForgetActivity extends BaseActivity {
    /**
     * Reset on every edit and set true only by a lookup whose workstate is "1"; it gates the
     * submit button.
     */
    private boolean isTrue = false;
    /**
     * Full current text of the field, updated on each change and sent to SmsActivity as jobnum.
     */
    private String num;
    private Button btn;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_forget);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    private TextView textView;
    private ClearEditText clearEditText;
    private Toolbar toolbar;
    /**
     * Last lookup response; submit reads the phone number from its data.
     */
    private Forget forget;

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.pwd_toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView = (TextView) findViewById(R.id.tv_name);
        clearEditText = (ClearEditText) findViewById(R.id.write);
        btn = (Button) findViewById(R.id.btn_submit);
        clearEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                num = charSequence.toString();
                isTrue = false;
                // Look the user up once the sixth digit of the job number is typed
                if (i == 5 && charSequence.toString().trim().length() == 6) {
                    getName(charSequence);
                } else {
                    // Any other edit resets the label to show no name.
                    textView.setText("用户名:");
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        btn.setOnClickListener(this);
    }

    private void getName(CharSequence charSequence) {
        // POST of the job number; the reply updates isTrue, the name label and forget
        // asynchronously.
        OkHttpUtils.post()
                .url("http://oa.example/oa//AppN/Login/getPhone")
                .addParams("jobnum", charSequence + "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        isTrue = false;
                        Toast.makeText(ForgetActivity.this, "网络错误，请重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        forget = GsonUtil.GsonToBean(response, Forget.class);
                        // Workstate "1" is accepted and shows the username; "0" gives the
                        // departed-user toast; null data gives the user-not-found toast.
                        if (null != forget.getData() && forget.getData().getWorkstate().equals("1")) {
                            isTrue = true;
                            textView.setText("用户名:" + forget.getData().getUsername());
                        } else if (null != forget.getData() && forget.getData().getWorkstate().equals("0")) {
                            isTrue = false;
                            Toast.makeText(ForgetActivity.this, "用户已经离职！", Toast.LENGTH_SHORT).show();
                        } else {
                            isTrue = false;
                            Toast.makeText(ForgetActivity.this, "没有找到相关用户！", Toast.LENGTH_SHORT).show();
                        }

                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // Both checks are needed: six characters in the field and a successful lookup
                // since the last edit.
                if (clearEditText.getText().toString().trim().length() == 6 && isTrue) {
                    Intent intent = new Intent(this, SmsActivity.class);
                    intent.putExtra("jobnum",num);
                    intent.putExtra("phone",forget.getData().getTelphone());
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "请输入正确的工号！", Toast.LENGTH_SHORT).show();
                }
                break;
        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }
}
