/*
 * Collects a seal request (company, number, other name and floor) and posts it to the server. The
 * company is picked on SearchActivity, opened with tag 5 and request code 100, and comes back
 * through onActivityResult into ed_name. The submit button calls the static submit, which checks
 * that all four fields are filled and sends them with the saved token. It then shows the server's
 * message and, when that message is the success text, opens SubmitSuccessActivity with the id from
 * the reply.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.SealSuccess;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * 用印申请
 */
public class SealApplyActivity extends BaseActivity {
    private EditText ed_name, ed_num, ed_name2, ed_name3;
    private Button btn;
    private RelativeLayout relativeLayout;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_seal_apply);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        relativeLayout = findViewById(R.id.rl_name);
        relativeLayout.setOnClickListener(this);
        ed_name = findViewById(R.id.ed_type);
        ed_num = findViewById(R.id.num);
        ed_name2 = findViewById(R.id.company_name2);
        ed_name3 = findViewById(R.id.name);
        btn = findViewById(R.id.submit);
        btn.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_name:
                Intent intent = new Intent(SealApplyActivity.this, SearchActivity.class);
                intent.putExtra("tag", 5);
                startActivityForResult(intent, 100);
                break;
            case R.id.submit:
                submit(this, ed_name, ed_num, ed_name2, ed_name3);
                break;
        }
    }

    /** Sends the form, or asks for what is missing; SealActivity's application tab sends it the same way. */
    static void submit(final Activity activity, EditText ed_name, EditText ed_num, EditText ed_name2, EditText ed_name3) {
        // Being static, it works only from its arguments: the given Activity is the context for
        // toasts and navigation. If any field is empty, only a prompt is shown and no request is
        // sent.
        if (ed_name.getText().length() == 0 || ed_num.getText().length() == 0 || ed_name2.getText().length() == 0
                || ed_name3.getText().length() == 0) {
            Toast.makeText(activity, "请完善信息后提交。", Toast.LENGTH_SHORT).show();
        } else {
            // Field-to-parameter mapping: ed_name goes as conpany, ed_name2 as other, ed_name3 as
            // floor and ed_num as number, each trimmed; sealtype is always "1".
            OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Seal/submitData")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("conpany", ed_name.getText().toString().trim())
                    .addParams("sealtype", "1")
                    .addParams("other", ed_name2.getText().toString().trim())
                    .addParams("floor", ed_name3.getText().toString().trim())
                    .addParams("number", ed_num.getText().toString().trim()).build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    Toast.makeText(activity, "提交失败，请检查网络后重试。", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("=========", response);
                    SealSuccess sealSuccess = GsonUtil.GsonToBean(response, SealSuccess.class);
                    Toast.makeText(activity, sealSuccess.getData(), Toast.LENGTH_SHORT).show();
                    // Success is decided by comparing the message with the exact string "申请成功";
                    // any other message, a failure included, is only shown as a toast.
                    if (sealSuccess.getData().equals("申请成功")) {
                        Intent intent = new Intent(activity, SubmitSuccessActivity.class);
                        intent.putExtra("id", sealSuccess.getId());
                        intent.putExtra("type", "2");
                        activity.startActivity(intent);
                    }
                }
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 200 from SearchActivity is accepted; RESULT_OK (-1) or a cancel leaves
        // ed_name unchanged.
        if (resultCode == 200) {
            switch (requestCode) {
                case 100:
                    ed_name.setText(data.getStringExtra("name"));
                    break;
            }
        }
    }


}
