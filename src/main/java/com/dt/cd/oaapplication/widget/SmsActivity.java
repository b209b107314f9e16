/*
 * Verifies the user's phone number by SMS code before opening the password change screen.
 * initContentView reads the phone number and job number from the launching intent. The get button
 * starts a 60-second countdown and requests a code, and the submit button sends the typed code for
 * checking. Results arrive in an EventHandler registered in doBusiness, which posts UI work
 * through runOnUiThread. On success it opens ChangePwdActivity with the job number. onDestroy
 * unregisters the handler and cancels the timer.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import cn.smssdk.EventHandler;
import cn.smssdk.SMSSDK;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.ClearEditText;

import org.json.JSONException;
import org.json.JSONObject;

public class SmsActivity extends BaseActivity {

    private Toolbar toolbar;
    private String phone;
    private ClearEditText clearEditText;
    private TextView textView;
    private String num;
    private Button btn_get;
    private Button btn_next;
    private EventHandler handler;
    /**
     * True while the countdown runs; the get button ignores clicks while it is set, so no second
     * code is requested.
     */
    private boolean runningThree = false;
    /**
     * Counts down 60000 ms in 1000 ms steps; each tick shows whole seconds left, for example 59000
     * ms becomes 59 by integer division.
     */
    private CountDownTimer downTimer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long l) {
            runningThree = true;
            btn_get.setText(l / 1000 + "秒");
        }

        @Override
        public void onFinish() {
            runningThree = false;
            btn_get.setText("重新发送");
        }
    };

    @Override
    public void initView() {

        toolbar = findViewById(R.id.pwd_toolbar);
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        clearEditText = findViewById(R.id.write);
        textView = findViewById(R.id.phone);
        btn_get = findViewById(R.id.get);
        btn_next = findViewById(R.id.btn_submit);


        // Needs phone to have been read from the intent in initContentView before this runs.
        textView.setText("你的系统注册的手机号码是" + phone + ",点击获取验证码");

        btn_get.setOnClickListener(this);
        btn_next.setOnClickListener(this);

    }

    @Override
    protected void initContentView() {

        setContentView(R.layout.activity_sms);
        Intent intent = getIntent();
        phone = intent.getStringExtra("phone");
        num = intent.getStringExtra("jobnum");


    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()){

            case R.id.btn_submit:

                String codeInput = clearEditText.getText().toString();
                // Sends the typed code for the stored phone number with country code "86"; the
                // outcome arrives in the EventHandler, not here.
                SMSSDK.submitVerificationCode("86", phone, codeInput);

                break;

            case R.id.get:

                // Starts the countdown before requesting the code, so repeat taps during the wait
                // do nothing.
                if (!runningThree) {
                    downTimer.start();
                    SMSSDK.getVerificationCode("86", phone);
                }


                break;

            default:

                break;


        }

    }

    @Override
    public void doBusiness(Context mContext) {

        // Receives the results of both code requests and code checks; every UI update is posted
        // with runOnUiThread.
        handler = new EventHandler() {

            @Override
            public void afterEvent(int event, int result, Object data) {

                // On a successful check it opens ChangePwdActivity. A successful code request
                // needs no further action because the countdown is already running.
                if (result == SMSSDK.RESULT_COMPLETE) {
                    if (event == SMSSDK.EVENT_SUBMIT_VERIFICATION_CODE) {

                        //验证码验证成功
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                Toast.makeText(SmsActivity.this, "验证成功", Toast.LENGTH_SHORT).show();

                                Intent intent1 = new Intent(SmsActivity.this,ChangePwdActivity.class);
                                // Passes along the job number received from the launching intent.
                                intent1.putExtra("jobnum",num);
                                startActivity(intent1);

                            }
                        });
                    } else if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                //获取验证码成功
                            }
                        });
                    }
                } else {
                    ((Throwable) data).printStackTrace();
                    // On failure, data is treated as a Throwable whose message is parsed as JSON.
                    // A non-empty "detail" field shows a toast. A message that parses without that
                    // field shows nothing.
                    String str = ((Throwable) data).getMessage();
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        if (!TextUtils.isEmpty(jsonObject.optString("detail"))) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {

                                    Toast.makeText(SmsActivity.this, "提交错误信息", Toast.LENGTH_SHORT).show();

                                }
                            });
                        }
                    } catch (JSONException e1) {
                        // A message that is not JSON also shows a toast; if the failed event was a
                        // code request, the countdown is stopped and the button reset so the user
                        // can request again at once.
                        e1.printStackTrace();
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                if (event == SMSSDK.EVENT_GET_VERIFICATION_CODE) {
                                    downTimer.cancel();
                                    runningThree = false;
                                    btn_get.setText("重新发送");
                                }
                                Toast.makeText(SmsActivity.this, "提交错误信息", Toast.LENGTH_SHORT).show();

                            }
                        });
                    }
                }
            }
        };
        // Must be paired with the unregister call in onDestroy, since the handler refers back to
        // this activity.
        SMSSDK.registerEventHandler(handler);

    }

    @Override
    public void initData() {


    }

    @Override
    public void initParms(Bundle parms) {


    }

    /**
     * Unregisters the SMS handler and stops the countdown so neither touches this activity's views
     * after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        SMSSDK.unregisterEventHandler(handler);
        downTimer.cancel();
    }
}
