/*
 * Shows one leave request and, in review mode, lets the user approve or reject it. initData reads
 * the "id" extra and the int "tag" extra, which defaults to 1. With 1 it loads the details from
 * the getdetails endpoint; with any other value it hides the approve and reject buttons, shows the
 * three audit rows and fills every field from intent extras. Approving sends state 1 to the
 * examine endpoint, while rejecting opens a dialog for a reason and sends state -1 with it. Each
 * action disables its button while in flight, re-enables it on every outcome, and closes the
 * screen when the response code is 200.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AskCheckDeatil;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

public class AskCheckDeatilActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_name;
    private TextView tv_pos;
    private TextView tv_shop;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_reason, tv_reason2;
    private TextView tv_pass;
    private TextView tv_unpass;
    private CircleImageView imageView;
    private TextView tv_type;
    /**
     * Leave request id from the "id" extra, set in initData. It is sent as "lid" to the examine
     * endpoint and as "leave_id" to getdetails.
     */
    private String id;
    private ImageView imageView1, imageView2;
    /**
     * Audit result labels, filled only in read-only mode.
     */
    private TextView tv_storeaudit, tv_personnelaudit;
    /**
     * Rows that start hidden per the layout and are made visible only in read-only mode.
     */
    private LinearLayout ll_1, ll_2, ll_3;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ask_check_deatil);
    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.pass:
                // Disabling the button before the request blocks duplicate approvals. Both
                // callbacks below re-enable it.
                tv_pass.setClickable(false);
                OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/examine")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("lid", id)
                        .addParams("state", "1")
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                tv_pass.setClickable(true);
                                Toast.makeText(AskCheckDeatilActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                tv_pass.setClickable(true);
                                // The response is parsed as LogOut: its data text is shown as the
                                // message and code 200 means success. Any other code leaves the
                                // screen open with the button enabled again for a retry.
                                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                                Toast.makeText(AskCheckDeatilActivity.this, logOut.getData(), Toast.LENGTH_SHORT)
                                        .show();
                                if (logOut.getCode() == 200) {
                                    finish();
                                }
                            }
                        });
                break;
            case R.id.unpass:
                // Disabled here; showPop re-enables it on every dialog exit (empty reason, cancel
                // button, dismissal, request failure or response).
                tv_unpass.setClickable(false);
                showPop();
                break;
        }

    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The top padding equals the status bar height, so the toolbar content sits below it.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        tv_reason2 = (TextView) findViewById(R.id.reason2);
        tv_storeaudit = (TextView) findViewById(R.id.storeaudit);
        tv_personnelaudit = (TextView) findViewById(R.id.personnelaudit);
        imageView = (CircleImageView) findViewById(R.id.head);
        tv_pass = (TextView) findViewById(R.id.pass);
        tv_unpass = (TextView) findViewById(R.id.unpass);
        tv_name = (TextView) findViewById(R.id.name);
        tv_pos = (TextView) findViewById(R.id.position);
        tv_shop = (TextView) findViewById(R.id.shop);
        tv_time1 = (TextView) findViewById(R.id.time1);
        tv_time2 = (TextView) findViewById(R.id.time2);
        tv_reason = (TextView) findViewById(R.id.reason);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
        tv_type = (TextView) findViewById(R.id.type);

        // Both buttons use the activity as listener; their ids are the cases switched on in
        // widgetClick.
        tv_pass.setOnClickListener(this);
        tv_unpass.setOnClickListener(this);

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // A missing extra also counts as 1, so the screen defaults to review mode.
        // AskCheckFragment passes 1 explicitly; any other value means read-only display from
        // extras.
        if (intent.getIntExtra("tag", 1) == 1) {
            getData();
        } else {
            tv_pass.setVisibility(View.GONE);
            tv_unpass.setVisibility(View.GONE);
            ll_1.setVisibility(View.VISIBLE);
            ll_2.setVisibility(View.VISIBLE);
            ll_3.setVisibility(View.VISIBLE);

            tv_name.setText(intent.getStringExtra("name"));
            tv_pos.setText(intent.getStringExtra("pos"));
            tv_shop.setText(intent.getStringExtra("shop"));
            tv_time1.setText(intent.getStringExtra("time1"));
            tv_time2.setText(intent.getStringExtra("time2"));
            tv_type.setText(intent.getStringExtra("type"));
            tv_reason.setText(intent.getStringExtra("reason"));
            // The store review state decides the icon and label. A value containing "-" (e.g.
            // "-1") shows as not passed plus the store name, exactly "0" shows as not reviewed
            // with the default icon, and anything else (e.g. "1") shows as passed.
            if (intent.getStringExtra("state1").contains("-")) {
                imageView1.setImageResource(R.drawable.wtg_bo);
                tv_storeaudit.setText("未通过-" + intent.getStringExtra("store"));
            } else if (intent.getStringExtra("state1").equals("0")) {
                tv_storeaudit.setText("未审核");
            } else {
                imageView1.setImageResource(R.drawable.ywc_bo);
                tv_storeaudit.setText("通过-" + intent.getStringExtra("store"));
            }

            // The personnel review state uses the same rule: "-" means not passed, "0" means not
            // reviewed, and any other value means passed.
            if (intent.getStringExtra("state2").contains("-")) {
                imageView2.setImageResource(R.drawable.wtg_bo);
                tv_personnelaudit.setText("未通过-" + intent.getStringExtra("person"));
            } else if (intent.getStringExtra("state2").equals("0")) {
                tv_personnelaudit.setText("未审核");
            } else {
                imageView2.setImageResource(R.drawable.ywc_bo);
                tv_personnelaudit.setText("通过-" + intent.getStringExtra("person"));
            }

            // The relative image path is appended to the server base. The default head drawable
            // shows while loading and stays if loading fails.
            Picasso.with(this)
                    .load("http://www.office-portal.example/oa//" + intent.getStringExtra("img"))
                    .placeholder(R.drawable.head)
                    .error(R.drawable.head)
                    .into(imageView);
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Fetches the request details for id. On failure it only shows a toast, so the fields keep
     * their layout defaults.
     */
    private void getData() {
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/getdetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("leave_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AskCheckDeatilActivity.this, "加载请假详情失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        AskCheckDeatil askCheckDeatil = GsonUtil.GsonToBean(response, AskCheckDeatil.class);
                        // The name is shown with the job number in parentheses, e.g. username "A"
                        // and jobnum "7" give "A(7)".
                        tv_name.setText(askCheckDeatil.getData().getUsername() + "(" + askCheckDeatil.getData()
                                .getJobnum() + ")");
                        tv_pos.setText(askCheckDeatil.getData().getPosition());
                        tv_shop.setText(askCheckDeatil.getData().getShopname());
                        tv_time1.setText(askCheckDeatil.getData().getApplytime());
                        // The range joins start and end with "-", e.g. start "S" and end "E" give
                        // "S-E".
                        tv_time2.setText(
                                askCheckDeatil.getData().getStart_time() + "-" + askCheckDeatil.getData().getEnd_time
                                        ());
                        tv_type.setText(askCheckDeatil.getData().getLeave_type());
                        tv_reason.setText(askCheckDeatil.getData().getLeave_reason());

                        Picasso.with(AskCheckDeatilActivity.this)
                                .load("http://www.office-portal.example/oa//" + askCheckDeatil.getData().getImg())
                                .placeholder(R.drawable.head)
                                .error(R.drawable.head)
                                .into(imageView);
                    }
                });
    }

    private void showPop() {
        // The EditText is created outside the listener so the confirm button can read the entered
        // reason.
        final EditText et = new EditText(this);
        new AlertDialog.Builder(this).setTitle("请输入驳回原因？").setIcon(R.drawable.dialog_icon)
                .setView(et).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // An empty reason sends no request. The toast asks for input, and the reject
                // button is re-enabled so the user can try again.
                if (et.getText().length() > 0) {
                    OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/Leave/examine")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("lid", id)
                            .addParams("state", "-1")
                            .addParams("reason", et.getText().toString())
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    tv_unpass.setClickable(true);
                                    Toast.makeText(AskCheckDeatilActivity.this, "提交失败", Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response) {
                                    tv_unpass.setClickable(true);
                                    LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                                    Toast.makeText(AskCheckDeatilActivity.this, logOut.getData(), Toast.LENGTH_SHORT)
                                            .show();
                                    if (logOut.getCode() == 200) {
                                        finish();
                                    }
                                }
                            });
                } else {
                    Toast.makeText(AskCheckDeatilActivity.this, "原因不能为空！", Toast.LENGTH_SHORT).show();
                    tv_unpass.setClickable(true);
                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            // Cancelling must restore the reject button, which was disabled before the dialog
            // opened.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                tv_unpass.setClickable(true);
            }
        }).setOnCancelListener(new DialogInterface.OnCancelListener() {
            // Dismissing by back press or outside touch goes through onCancel and also restores
            // the button.
            @Override
            public void onCancel(DialogInterface dialog) {
                tv_unpass.setClickable(true);
            }
        }).show();
    }
}
