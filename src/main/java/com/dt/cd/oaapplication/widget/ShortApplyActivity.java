/*
 * Fills the long and short number fields either from a serializable "data" row or from separate
 * extras. It titles the page with the action for the tag and locks both fields when cancelling. On
 * submit it checks the long number's format and that the short number is not empty. It then sends
 * both with the action word to one of two endpoints, chosen by how the page was opened. Code 200
 * sets CornetPhoneDetailActivity.isshua and closes the page; any other code only shows the
 * server's message.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ShortRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneBean;
import com.dt.cd.oaapplication.widget.duanhao.CornetPhoneDetailActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

/**
 * Applies for (tag 1), changes (2) or cancels (3) a staff member's short number, with the long
 * number it belongs to. Opened from the short-number manager with extras userid, Telphone and Tel
 * (AppN/Cornetv2/insertApply), or from the older screens with the staff row in data
 * (AppN/Cornet/insertApply).
 */
public class ShortApplyActivity extends BaseActivity {
    /**
     * The chosen word is both the title prefix and the tag value sent to the server.
     */
    private static final String[] ACTIONS = {"申请", "修改", "注销"};
    private Toolbar toolbar;
    private EditText telphone;
    private EditText tel;
    private String tag;
    private String userid;
    /**
     * Non-null only when opened with a staff row; it decides the endpoint, the name of the user
     * parameter and the shape of the reply.
     */
    private ShortRecord.DataBean data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_short_apply);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        telphone = findViewById(R.id.telphone);
        tel = findViewById(R.id.tel);
        findViewById(R.id.btn_submit).setOnClickListener(this);
    }

    @Override
    public void initParms(Bundle parms) {
        tag = parms.getString("tag");
        // This method writes into telphone and tel, so initView must already have found them.
        data = (ShortRecord.DataBean) parms.getSerializable("data");
        if (data != null) {
            userid = data.getUserid();
            telphone.setText(data.getC_telphone());
            tel.setText(data.getC_tel());
        } else {
            userid = parms.getString("userid");
            telphone.setText(parms.getString("Telphone"));
            tel.setText(parms.getString("Tel"));
        }
        // A stored short number of "无" is shown as empty, so submitting then needs a typed one.
        if ("无".contentEquals(tel.getText())) {
            tel.setText("");
        }
        toolbar.setTitle(action() + "短号");
        // Cancelling only locks the fields; their values are still sent.
        boolean cancel = "3".equals(tag);
        telphone.setEnabled(!cancel);
        tel.setEnabled(!cancel);
    }

    private String action() {
        // "2" gives index 1 and "3" gives 2; anything else, including "1" or null, gives 0. For
        // example, tag "3" gives 注销 and the title 注销短号.
        return ACTIONS["2".equals(tag) ? 1 : "3".equals(tag) ? 2 : 0];
    }

    @Override
    public void initData() {
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() != R.id.btn_submit) {
            return;
        }
        // The long number is trimmed and must pass Utils.isMobileNumber.
        if (!Utils.isMobileNumber(telphone.getText().toString().trim())) {
            ToastUtil.show(this, "请填写正确的手机号码");
            return;
        }
        // The short number is only checked for being empty after trimming.
        if (TextUtils.isEmpty(tel.getText().toString().trim())) {
            ToastUtil.show(this, "请填写短号");
            return;
        }
        // The dialog is dismissed in both callbacks, so it never stays up after a reply.
        dialog.show();
        OkHttpUtils.get()
                .url(data != null ? "http://www.oa-server.example/oa//AppN/Cornet/insertApply"
                        : "http://oa-server.example/oa//AppN/Cornetv2/insertApply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams(data != null ? "t_user" : "userid", userid)
                .addParams("telphone", telphone.getText().toString().trim())
                .addParams("tel", tel.getText().toString().trim())
                .addParams("tag", action())
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(ShortApplyActivity.this, "提交失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        int code;
                        // The two endpoints reply in different shapes, LogOut for the older one
                        // and upDataBean for v2; both carry a code and a message.
                        if (data != null) {
                            LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                            code = out.getCode();
                            ToastUtil.show(ShortApplyActivity.this, out.getData());
                        } else {
                            CornetPhoneBean.upDataBean bean = GsonUtil.GsonToBean(response, CornetPhoneBean.upDataBean.class);
                            code = bean.getCode();
                            ToastUtil.show(ShortApplyActivity.this, bean.getData());
                        }
                        if (code == 200) {
                            // The static flag is set only on success, just before finishing.
                            CornetPhoneDetailActivity.isshua = true;
                            finish();
                        }
                    }
                });
    }
}
