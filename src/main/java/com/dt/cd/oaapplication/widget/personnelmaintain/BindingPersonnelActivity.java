/*
 * Lets the user pick an agent, request a verification code for that agent and submit the code to
 * bind the agent. The pick arrives as a "搜索经纪人" event on RxBus, posted after
 * SearchPersonnelActivity is opened; the event fills the card views and sets id. Both network
 * calls read id. The 60-second downTimer and its runningThree flag stop the code from being
 * re-sent while the countdown runs. A successful bind posts "刷新" on the bus and closes the screen.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.baidu.android.common.logging.Log;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 绑定责任人
 */
public class BindingPersonnelActivity extends BaseActivity {

    private Toolbar toolbar;
    private LinearLayout layout1;
    private TextView tijiao, tv_select, tv_massge;
    private TextView name, phone, id_card;
    private EditText editText;

    /**
     * User id of the chosen agent. It stays null until a search event arrives, and both the send
     * and submit actions refuse to run while it is empty.
     */
    private String id;

    private Disposable disposable;

    {
        // Subscribing in the instance initializer starts listening when the activity is
        // constructed. Events posted while the search screen is in front therefore still reach
        // this activity.
        disposable = RxBus.getDefault().toObservable(BusPostBean.class)
                .subscribe(new Consumer<BusPostBean>() {
                    @Override
                    public void accept(BusPostBean busPostBean) throws Exception {
                        // Only the search-result title is handled. Other events on the shared bus,
                        // such as the "刷新" this screen posts itself, are ignored.
                        if (TextUtils.equals(busPostBean.getTitle(), "搜索经纪人")) {
                            layout1.setVisibility(View.VISIBLE);
                            name.setText(busPostBean.getUsername() + "[" + busPostBean.getJobnum() + "]");
                            id_card.setText("身份证号：" + busPostBean.getCard());
                            phone.setText("电话号码：" + busPostBean.getTelphone());
                            // A later pick overwrites id, so submit always uses the most recent
                            // selection.
                            id = busPostBean.getUserid();
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passes the subscription to RxSubscriptions.remove and cancels the countdown, so its
        // ticks stop writing to tv_massge once the screen is gone.
        RxSubscriptions.remove(disposable);
        downTimer.cancel();
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_binding_personnel);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        // Pushes the toolbar content down by the status bar height.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        layout1 = findViewById(R.id.layout1);

        tijiao = findViewById(R.id.tijiao);
        // Each of the three text views registers this activity as its listener, so their taps
        // arrive in widgetClick.
        tijiao.setOnClickListener(this);
        tv_select = findViewById(R.id.tv_select);
        tv_select.setOnClickListener(this);
        tv_massge = findViewById(R.id.tv_massge);
        tv_massge.setOnClickListener(this);

        name = findViewById(R.id.name);
        phone = findViewById(R.id.phone);
        id_card = findViewById(R.id.id_card);

        editText = findViewById(R.id.editText);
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
            case R.id.tv_select:
                startActivity(new Intent(this, SearchPersonnelActivity.class));

                break;
            case R.id.tijiao:
                // Submit needs both a chosen agent and a non-empty code field. Whether a code was
                // actually requested is not checked.
                if (TextUtils.isEmpty(id)) {
                    ToastUtil.show(this, "请选择经纪人");
                    return;
                }
                if (TextUtils.isEmpty(editText.getText())) {
                    ToastUtil.show(this, "请获取验证码");
                    return;
                }
                unboundApply();
                break;
            case R.id.tv_massge:
                // While the countdown runs, runningThree is true and taps on the resend label do
                // nothing.
                if (!runningThree) {
                    //重新发送
                    if (!TextUtils.isEmpty(id)) {
                        // The countdown starts before the request is sent. The failure paths in
                        // sendVerificationCode cancel it and reset the label.
                        downTimer.start();
                        sendVerificationCode();
                    } else {
                        Toast.makeText(this, "请选择经纪人", Toast.LENGTH_SHORT).show();
                    }
                }

                break;
        }
    }

    private void sendVerificationCode() {
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Maintainbind/sendVerificationCode")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // cancel() does not call onFinish, so it is called by hand to clear
                        // runningThree and restore "重新发送". This allows an immediate resend after
                        // an error.
                        downTimer.cancel();
                        downTimer.onFinish();
                        ToastUtil.show(BindingPersonnelActivity.this, "验证码发送失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.aa gson = GsonUtil.GsonToBean(response, Bean.aa.class);
                        // Any non-zero code counts as failure and resets the countdown. Code 0
                        // leaves the countdown running.
                        if (gson.getCode() != 0) {
                            downTimer.cancel();
                            downTimer.onFinish();
                            ToastUtil.show(BindingPersonnelActivity.this, gson.getInfo());
                        }
                    }
                });
    }

    /**
     * Sends the typed code and the chosen id to setBindPerson.
     */
    private void unboundApply() {
        OkHttpUtils.get()
                .url("http://oa.example/oa//AppN/Maintainbind/setBindPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("code", editText.getText().toString())
                .addParams("userid", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.aa gson = GsonUtil.GsonToBean(response, Bean.aa.class);

                        // On code 0, "刷新" is posted, which makes CurrentPersonnelFragment reload
                        // its list, and the screen closes. Otherwise the server's info text is
                        // shown in a dialog.
                        if (gson.getCode() == 0) {
                            BusPostBean busPostBean = new BusPostBean();
                            busPostBean.setTitle("刷新");
                            RxBus.getDefault().post(busPostBean);
                            finish();
                        } else {
                            dialog(gson.getInfo());
                        }
                    }
                });
    }

    /**
     * True from the first tick until onFinish, whether the timer finishes by itself or is reset by
     * hand after a send failure.
     */
    private boolean runningThree = false;
    // 60秒倒计时
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        public void onTick(long millisUntilFinished) {
            runningThree = true;
            tv_massge.setText(millisUntilFinished / 1000 + "秒");
        }

        public void onFinish() {
            runningThree = false;
            tv_massge.setText("重新发送");
        }
    };

    /**
     * 设置警告弹出框
     *
     * @param huiyuan 内容
     */
    private void dialog(String huiyuan) {
        // Both button listeners are empty. Any exception while building or showing the dialog is
        // caught and dropped.
        try {
            Utlit_Dialog utlit_dialog = new Utlit_Dialog(this, false, false);

            utlit_dialog.setDialogMessage(huiyuan);
            utlit_dialog.setDialogTitle("绑定失败", false);
            utlit_dialog.setDialogButton("我知道了", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            utlit_dialog.show();
        } catch (Exception e) {

        }
    }
}
