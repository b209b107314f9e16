/*
 * Shows and edits two bank-card fields plus a message fetched from the get_cdata endpoint, and
 * saves them to save_cdata. getData runs when the screen starts. It first parses the reply as
 * getCdata; if that throws, it parses the reply as getCdataX, and a 416 code opens a dialog.
 * Tapping edit reveals layout and enables the card fields. Tapping save then requires at least one
 * field to be non-empty, shows the progress dialog and calls postData, which dismisses that dialog
 * and toasts the server's text.
 */
package com.dt.cd.oaapplication.widget.data;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class CompletionActivity extends BaseActivity {

    private TextView msg;
    private TextView icard;
    private TextView icard_v2;
    private TextView tv_edit;
    private TextView tv_cancel;
    private TextView tv_preservation;
    /**
     * Hidden until the edit action makes it visible.
     */
    private LinearLayout layout;
    private Toolbar toolbar;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_completion);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        layout = (LinearLayout) findViewById(R.id.layout);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        msg = (TextView) findViewById(R.id.msg);

        tv_edit = (TextView) findViewById(R.id.tv_edit);
        tv_edit.setOnClickListener(this);
        tv_cancel = (TextView) findViewById(R.id.tv_cancel);
        tv_cancel.setOnClickListener(this);
        tv_preservation = (TextView) findViewById(R.id.tv_preservation);
        tv_preservation.setOnClickListener(this);

        icard_v2 = (TextView) findViewById(R.id.icard_v2);
        icard = (TextView) findViewById(R.id.icard);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tv_edit:
                // Edit mode shows layout, hides the edit button and enables both card fields;
                // nothing in this class switches back.
                layout.setVisibility(View.VISIBLE);
                tv_edit.setVisibility(View.GONE);
                icard_v2.setEnabled(true);
                icard.setEnabled(true);
                break;
            case R.id.tv_cancel:
                finish();
                break;
            case R.id.tv_preservation:
                // Save is blocked only when both fields are empty; a single blank field is
                // allowed.
                if (TextUtils.isEmpty(icard_v2.getText().toString()) && TextUtils.isEmpty(icard.getText().toString())) {
                    ToastUtil.show(CompletionActivity.this, "银行卡必须填写一个");
                } else {
                    // The progress dialog shown here is dismissed in both postData callbacks.
                    dialog.show();
                    postData();
                }
                break;
        }
    }

    private void getData() {
        // GET with the stored token, which defaults to an empty string when none is saved.
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/User/get_cdata").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(CompletionActivity.this, "加载失败，请检查网络");
            }

            @Override
            public void onResponse(String s) {
                try {
                    CompletionBean.getCdata getCdata = GsonUtil.GsonToBean(s, CompletionBean.getCdata.class);
                    // Fields are filled only on code 200; other codes are ignored without any
                    // message.
                    if (getCdata.getCode() == 200) {
                        msg.setText(getCdata.getMsg());
                        icard.setText(getCdata.getData().getIcard());
                        icard_v2.setText(getCdata.getData().getIcard_v2());
                    }
                } catch (Exception e) {
                    // Reached when anything in the try block throws, including the first parse;
                    // the reply is parsed again as getCdataX, whose data is a String. Only code
                    // 416 shows a dialog, and an exception here is not caught.
                    CompletionBean.getCdataX getCdataX = GsonUtil.GsonToBean(s, CompletionBean.getCdataX.class);
                    if (getCdataX.getCode() == 416) {
                        dialog(getCdataX.getData());
                    }
                }
            }
        });

    }

    /**
     * The text becomes the dialog title. Confirming closes the screen only when the text contains
     * the fixed phrase; otherwise the screen stays open. The second button has an empty label and
     * does nothing, and any exception while building the dialog is swallowed, so no dialog
     * appears.
     */
    private void dialog(String type) {
        try {
            Utlit_Dialog builder = new Utlit_Dialog(this, false, false);
            builder.setDialogTitle(type, false);
            builder.setDialogMessage("");
            builder.setDialogButton("确定",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {
                            if (type.contains("请联系人事部")) {
                                finish();
                            }
                        }
                    }, "",
                    new View.OnClickListener() {

                        @Override
                        public void onClick(View v) {

                        }
                    });
            builder.show();
        } catch (Exception e) {
        }
    }

    private void postData() {
        // POSTs both card fields exactly as entered, so one of them may be sent empty.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/User/save_cdata").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("icard", icard.getText().toString()).addParams("icard_v2", icard_v2.getText().toString()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                ToastUtil.show(CompletionActivity.this, "修改失败");
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG, s);
                dialog.dismiss();
                try {
                    CompletionBean.getCdataX getCdataX = GsonUtil.GsonToBean(s, CompletionBean.getCdataX.class);
                    // Toasts the server's data string whatever the code is, and the screen stays
                    // open after saving.
                    ToastUtil.show(CompletionActivity.this, getCdataX.getData());
                } catch (Exception e) {
                    ToastUtil.show(CompletionActivity.this, "修改失败");
                }
            }
        });
    }

}
