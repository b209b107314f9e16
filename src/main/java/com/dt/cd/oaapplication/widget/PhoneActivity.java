/*
 * Shows one colleague's contact card from a KeyBean passed in the intent extra "phone", and lets
 * the user call or text that person. initContentView reads the bean, initView binds the views and
 * sets what tv_3 opens, and doBusiness copies bean fields into those views. initData asks the
 * server for the name and phone number through app_call. The number in tv_phone comes only from
 * that reply, and both the call and SMS buttons read it back from the view.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CallBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.rxjava3.functions.Consumer;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PhoneActivity extends BaseActivity {
    /**
     * Fills the card from the bean read in initContentView and writes to views bound in initView,
     * so it needs both to have run first. It also stores userid, which the tv_3 click handler
     * passes on. The photo URL is the server base joined with phone.getImg(), and Picasso loads it
     * into the round head view.
     */
    public void doBusiness(Context mContext) {
        tv_shop.setText(phone.getShopname());
        tv_position.setText(phone.getPositionname());
        tv_short.setText(phone.getTel());
        tv_num.setText(phone.getJobnum());
        tv_1.setText(phone.getScore_personal());
        tv_2.setText(phone.getScore_team());
        userid = phone.getUserid();
        Picasso.with(this)
                .load("http://www.oa-server.example/oa//" + phone.getImg())
                .into(head);

    }

    private CircleImageView head;
    private TextView tv_shop, tv_position, tv_short, tv_num, tv_name;

    public void initView() {
        layout1 = findViewById(R.id.layout1);
        layout2 = findViewById(R.id.layout2);
        tv_1 = findViewById(R.id.tv1);
        tv_2 = findViewById(R.id.tv2);
        tv_3 = findViewById(R.id.tv3);
        // An hk of 1 shows the second layout block. Any other value sets it to GONE, so it takes
        // no space.
        if (phone.getHk() == 1) {
            layout2.setVisibility(View.VISIBLE);
        } else {
            layout2.setVisibility(View.GONE);
        }
        // The same hk test picks the target screen: 1 opens PersonalActivity_NumberS and anything
        // else opens PersonalActivity_Number. Both receive the userid kept by doBusiness.
        tv_3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (phone.getHk() == 1) {
                    startActivity(new Intent(PhoneActivity.this, PersonalActivity_NumberS.class).putExtra("userid", userid));
                } else {
                    startActivity(new Intent(PhoneActivity.this, PersonalActivity_Number.class).putExtra("userid", userid));
                }
            }
        });
        tv_shop = findViewById(R.id.shop);
        btn_p = findViewById(R.id.btn_phone);
        btn_m = findViewById(R.id.btn_msg);
        // These buttons and the back image register the activity itself as their click listener,
        // and widgetClick has a case for each of their ids.
        btn_p.setOnClickListener(this);
        btn_m.setOnClickListener(this);
        tv_name = findViewById(R.id.name);
        tv_phone = findViewById(R.id.phone);
        tv_position = findViewById(R.id.position);
        tv_short = findViewById(R.id.short_phone);
        tv_num = findViewById(R.id.num);
        img = findViewById(R.id.back);
        head = findViewById(R.id.img_call);
        img.setOnClickListener(this);
    }

    public void initData() {
        app_call();
    }

    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.btn_phone:

                // The number is read from tv_phone, which app_call fills from the server. Only an
                // all-digit string reaches the permission request; anything else shows a toast
                // instead.
                if (isNumeric(tv_phone.getText().toString())) {
                    sendFilePermission();
                } else {
                    ToastUtil.show(this, "无法拨打电话");
                }
                break;
            case R.id.btn_msg:
                // app_msg reports the SMS action to the server without waiting for a reply. The
                // messaging app opens right away with an smsto: URI, so the log request and the
                // composer run independently.
                app_msg();
                Uri uri = Uri.parse("smsto:" + tv_phone.getText().toString().trim());
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intent);
                break;
        }
    }

    private String userid;
    private TextView tv_phone;

    private TextView btn_p, btn_m;
    private ImageView img;
    private TextView tv_1, tv_2, tv_3;
    private LinearLayout layout1, layout2;


    /**
     * Shows msg as the title of an Utlit_Dialog whose two buttons have empty handlers. Any
     * exception while building or showing it is caught and dropped, so the response handler that
     * calls this keeps going.
     */
    private void dialog(String msg) {
        try {
            Utlit_Dialog dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogTitle(msg, false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } catch (Exception e) {

        }

    }


    /**
     * matches() needs the whole string to be digits, with at least one digit. "13800000000"
     * passes, while "", "138 0000" and "+8613800000000" fail because of the empty input, the space
     * or the plus sign. The regex is compiled again on every call.
     */
    public boolean isNumeric(String str) {
        Pattern pattern = Pattern.compile("[0-9]+");
        Matcher isNum = pattern.matcher(str);
        if (!isNum.matches()) {
            return false;
        }
        return true;
    }

    /**
     * Asks for CALL_PHONE at runtime, and RxPermissions emits true once it is granted. ACTION_CALL
     * then dials the trimmed tv_phone text directly instead of only opening the dialer, which is
     * why it needs that permission. A refusal shows a long toast.
     */
    private void sendFilePermission() {
        new RxPermissions(this)
                .request(Manifest.permission.CALL_PHONE)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Throwable {
                        if (aBoolean) {
                            Uri uri = Uri.parse("tel:" + tv_phone.getText().toString().trim());
                            Intent intentPhone = new Intent(Intent.ACTION_CALL, uri);

                            startActivity(intentPhone);
                        } else {
                            Toast.makeText(PhoneActivity.this, "获取权限失败", Toast.LENGTH_LONG).show();
                        }
                    }
                });

    }

    /**
     * Set from the intent extra in initContentView and read by initView, doBusiness, app_call and
     * app_msg.
     */
    private CallBean.DataBean.KeyBean phone;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_demo);
        // The extra must be a Serializable KeyBean stored under "phone". initView already branches
        // on it, so it has to be present before the views are set up.
        phone = (CallBean.DataBean.KeyBean) getIntent().getSerializableExtra("phone");
    }


    /**
     * Sends a GET to get_Phone_log with the token saved in SharedPreferences (an empty string if
     * none), type app_call and the target userid. The reply's name and phone number fill tv_name
     * and tv_phone, and its two counts go into the dialog.
     */
    public void app_call() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa/" + "/AppN/User/get_Phone_log")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "app_call")
                .addParams("userid", phone.getUserid())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(PhoneActivity.this, "获取电话信息失败");
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, "onResponse:" + response);
                // The callhistory CallBean is written out in full because the imported
                // bean.CallBean has the same simple name.
                com.dt.cd.oaapplication.widget.callhistory.CallBean.call call = GsonUtil.GsonToBean(response,
                        com.dt.cd.oaapplication.widget.callhistory.CallBean.call.class);
                tv_name.setText(call.getData().getUsername());
                tv_phone.setText(call.getData().getTelphone());
                // The dialog text embeds the two counts from the reply, getNum_over() and
                // getNum().
                dialog("今日剩余查看他人电话次数：" + call.getNum_over() + "次；今日已查看" + call.getNum() + "人电话");


            }
        });
    }

    /**
     * Uses the same endpoint and parameters as app_call but with type app_msg. The reply and any
     * error are only logged, so the screen never waits on it.
     */
    public void app_msg() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa/" + "/AppN/User/get_Phone_log")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "app_msg")
                .addParams("userid", phone.getUserid())
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response) {
                Log.e("123", "onResponse:" + response);
            }

            @Override
            public void onError(Request request, Exception e) {
                Log.e("123", "onError:" + request.toString());
            }
        });
    }

    public void initParms(Bundle parms) {

    }
}
