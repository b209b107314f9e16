/*
 * Shows the login screen, posts the trimmed job number and password to the server and, on status
 * 200, saves the returned profile in SharedPreferencesHelper, registers a push alias, starts
 * PushService and opens MainActivity. initContentView asks for storage and camera permissions and
 * starts a forced update check, and initView refills both fields from the last saved username and
 * password. One progress dialog covers each request and is closed through mHandler about a second
 * after the reply or error. Meanwhile loginPending stops focus changes from re-enabling the
 * button, and a failed request is appended to a local log file that is then uploaded.
 */
package com.dt.cd.oaapplication.widget;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ActivityCompat;

import cn.smssdk.EventHandler;
import cn.smssdk.gui.RegisterPage;

import com.dt.cd.oaapplication.AppApplication;
import com.dt.cd.oaapplication.MainActivity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Employee;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.dialog.DownloadDialogFragment;
import com.dt.cd.oaapplication.service.PushService;
import com.dt.cd.oaapplication.util.FileoOperations;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.AndroidBug5497Workaround;
import com.pgyersdk.update.PgyUpdateManager;
import com.pgyersdk.update.UpdateManagerListener;
import com.pgyersdk.update.javabean.AppBean;
import com.squareup.okhttp.Request;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.util.HashMap;

public class LoginActivity extends BaseActivity implements View.OnFocusChangeListener {
    private EditText ed_name, ed_pwd;
    private ImageView img;
    private Button btn;
    private TextView textView,textView_version;
    private ProgressDialog dialog;
    /**
     * Last submitted job number and device MAC; mac falls back to "" when the lookup throws.
     */
    private String name = "",mac = "";
    private Employee employee;
    private static final int WRITE_EXTERNAL_STORAGE_REQUEST_CODE = 104;
    /**
     * Parts of the server's content text split on "-", filled only by showNormalDialog.
     */
    private String[] split;
    /**
     * Status code from the last reply, kept in a field so the delayed runnable in onResponse can
     * read it a second later.
     */
    private int code;
    /**
     * True from the moment a request is sent until either callback runs; onFocusChange reads it
     * before re-enabling the button.
     */
    private boolean loginPending;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_login);
        // Storage access is asked for here because wtest later writes the login error log under
        // external storage.
        ActivityCompat.requestPermissions(LoginActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA}, WRITE_EXTERNAL_STORAGE_REQUEST_CODE);
        AndroidBug5497Workaround.assistActivity(this);
        setScreenRoate(false);
        // Runs once per screen creation, before initView fills the fields.
        checkUpdate();//蒲公英 检查更新
    }

    /**
     * register() starts the check; only onUpdateAvailable changes the UI, while the no-update and
     * failure callbacks just log, so the login screen stays usable in those cases.
     */
    private void checkUpdate() {
        new PgyUpdateManager.Builder()
                .setForced(true)                //设置是否强制更新
                .setUserCanRetry(false)         //失败后是否提示重新下载
                .setDeleteHistroyApk(false)     // 检查更新前是否删除本地历史 Apk
                .setUpdateManagerListener(new UpdateManagerListener() {
                    @Override
                    public void onNoUpdateAvailable() {
                        //没有更新是回调此方法
                        Log.e("======", "there is no new version");
                    }

                    @Override
                    public void onUpdateAvailable(AppBean appBean) {
                        //有更新时回调此方法
                        Log.e("=======", "there is new version can update" + "new versionCode is " + appBean.getVersionCode());
                        //弹出下载对话框
                        DownloadDialogFragment df = new DownloadDialogFragment(appBean);
                        // Shown with a null tag, so it cannot be looked up by tag later.
                        df.show(getSupportFragmentManager(), null);
                    }

                    @Override
                    public void checkUpdateFailed(Exception e) {
                        //更新检测失败回调
                        Log.e("=======", "check update failed ", e);
                    }
                }).register();
    }

    @Override
    public void initView() {
        ed_name = (EditText) findViewById(R.id.login_name);
        ed_pwd = (EditText) findViewById(R.id.login_pwd);
        textView_version = (TextView) findViewById(R.id.version);


        ed_pwd.setOnFocusChangeListener(this);
        ed_name.setOnFocusChangeListener(this);
        img = (ImageView) findViewById(R.id.img_login);

        // Hints are drawn at 13 dp regardless of the field's text size; see setHintTextSize.
        setHintTextSize(ed_name, "用户名", 13);
        setHintTextSize(ed_pwd, "密码", 13);
        btn = (Button) findViewById(R.id.login_in);
        btn.setOnClickListener(this);
        textView = (TextView) findViewById(R.id.forget_pwd);
        textView.setOnClickListener(this);

        dialog = new ProgressDialog(this);

        dialog.setMessage("正在登陆中...");

        // Saved values are cast to String with "" as the default, so a first launch shows empty
        // fields.
        ed_name.setText((String) SharedPreferencesHelper.getInstance().getData("username", ""));
        ed_pwd.setText((String) SharedPreferencesHelper.getInstance().getData("pwd", ""));
        textView_version.setText("当前版本 "+Utils.getVersionName(this));
    }

    /**
     * Disables the button at once so a second tap cannot send a parallel request; every exit path
     * re-enables it, either at the empty-field check or in one of the HTTP callbacks.
     */
    private void login() {
        // Start time captured before the request so the error log can record both when it began
        // and when it failed.
        final String TIME = getyyymmdd();
        btn.setEnabled(false);
        name = ed_name.getText().toString().trim();
        String pwd = ed_pwd.getText().toString().trim();
        try {
            // The MAC is stored only when the lookup succeeds; on an exception the previously
            // saved value is left as it was and "" is sent.
            mac = Utils.getMac(this);
            SharedPreferencesHelper.getInstance().saveData("mac", mac);
        } catch (Exception e) {
            mac = "";
        }
        SharedPreferencesHelper.getInstance().saveData("username", name);
        SharedPreferencesHelper.getInstance().saveData("pwd", pwd);

        if (name.equals("") || pwd.equals("")) {
            Toast.makeText(this, "用户名或者密码不能为空!", Toast.LENGTH_SHORT).show();
            btn.setEnabled(true);
            return;
        }

        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // Set after the dialog is shown so focus changes during the request keep the button
        // disabled.
        loginPending = true;

        // Each of the connect, write and read phases has its own 20-second timeout, and the
        // current version name is sent along with the credentials.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Login/loginNew")
                .addParams("jobnum", name)
                .addParams("password", pwd)
                .addParams("mac", mac)
                .addParams("equipment", "1")//equipment:1 安卓
                .addParams("version", getVersionName())
                .build()
                .connTimeOut(20000)
                .writeTimeOut(20000)
                .readTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // Any failure, including a timeout, gets this same toast.
                        Toast.makeText(LoginActivity.this, "请求超时，请检查网络！", Toast.LENGTH_SHORT).show();
                        // The dialog is closed after a one-second delay through message 2,
                        // matching the delay used on success.
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        }, 1000);
                        loginPending = false;
                        btn.setEnabled(true);
                        // Logs the exception with start and end times, then uploads the log file
                        // through wtest.
                        wtest("ErrorsContent:" + e.toString() + "\n StartTime:" + TIME + "\n EndTime:" + BaseActivity.getyyymmdd() + "\n Android loginNew");


                    }
                    @Override
                    public void onResponse(final String response) {
                        Log.e(TAG, "loginNew response received");
                        loginPending = false;
                        btn.setEnabled(true);
                        // The reply is parsed into Employee, and both employee and code are fields
                        // so the runnable below reads this reply.
                        employee = GsonUtil.GsonToBean(response, Employee.class);
                        code = employee.getCode();//状态码：200正常
                        //1秒之后关闭进度条
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (code == 200) {
                                    // These keys are read elsewhere: "token" by MessageActivity
                                    // requests, "userid" and "jobnum" by toFile.
                                    SharedPreferencesHelper.getInstance().saveData("token",employee.getToken());//保存token
                                    SharedPreferencesHelper.getInstance().saveData("position", employee.getUser().getPositionid());
                                    SharedPreferencesHelper.getInstance().saveData("position_two", employee.getUser().getPositionid_two());
                                    SharedPreferencesHelper.getInstance().saveData("positionname", employee.getUser().getPositionname());
                                    SharedPreferencesHelper.getInstance().saveData("name", employee.getUser().getUsername());
                                    SharedPreferencesHelper.getInstance().saveData("userid", employee.getUser().getUserid());//用户id
                                    SharedPreferencesHelper.getInstance().saveData("imgUrl", employee.getUser().getImg());
                                    SharedPreferencesHelper.getInstance().saveData("areaName", employee.getUser().getAreaInfo());//地区名
                                    SharedPreferencesHelper.getInstance().saveData("shopName", employee.getUser().getShopname());//店面名
                                    SharedPreferencesHelper.getInstance().saveData("shopid", employee.getUser().getShopid());
                                    SharedPreferencesHelper.getInstance().saveData("jobnum", employee.getUser().getJobnum());
                                    Toast.makeText(LoginActivity.this, employee.getContent(), Toast.LENGTH_SHORT).show();
                                    Intent intent = new Intent(LoginActivity.this, MainActivity.class);
                                    intent.putExtra("name", employee.getUser().getUsername());
                                    intent.putExtra("position", employee.getUser().getPositionname());
                                    intent.putExtra("imgUrl", employee.getUser().getImg());
                                    intent.putExtra("msg", employee.getUser().getMsg());
                                    intent.putExtra("isbig", employee.getContent());
                                    // The raw reply is passed on whole as well as in the single
                                    // fields above.
                                    intent.putExtra("response", response);
                                    intent.putExtra("my_storey", "" + employee.getMy_storey());
                                    intent.putExtra("Workstate", employee.getUser().getWorkstate());
                                    intent.putExtra("Positionid", employee.getUser().getPositionid());
                                    // The push alias is bound to the user id before the screen
                                    // closes.
                                    initPush(employee.getUser().getUserid());

                                    startService(new Intent(LoginActivity.this, PushService.class));
                                    // Finishing before starting MainActivity removes the login
                                    // screen from the back stack, so Back from MainActivity does
                                    // not return here.
                                    LoginActivity.this.finish();
                                    startActivity(intent);
                                    overridePendingTransition(R.anim.activity_open, R.anim.activity_stay);//切换动画
                                } else if (code == 416) {
                                    // For this code only the server's content is shown as a toast.
                                    Toast.makeText(LoginActivity.this, employee.getContent(), Toast.LENGTH_SHORT).show();
                                } else {
                                    // Any other code is treated as a leave period and passed to
                                    // showNormalDialog.
                                    showNormalDialog(employee.getContent());
                                }


                                Message message = new Message();
                                message.what = 2;
                                mHandler.sendMessage(message);
                            }
                        }, 1000);

                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.forget_pwd:
                startActivity(ForgetActivity.class);
                break;
            case R.id.login_in:
                login();
                break;
        }
    }

    /**
     * Expects content as two parts joined by "-", e.g. "A-B" gives split {"A","B"}, which are
     * shown as the start and end of the leave; empty content shows no dialog.
     */
    private void showNormalDialog(String content) {
        if (content.length() > 0) {
            split = content.split("-");
        } else {
            return;
        }
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(LoginActivity.this);
        normalDialog.setIcon(R.drawable.dialog_icon);
        normalDialog.setTitle("登录说明");
        // Both parts are wrapped in font tags so Html.fromHtml renders them in blue inside the
        // explanation text.
        String str = "你在<font color='" + "#49a7e4" + "'>" + split[0] + "</font>至<font color='" + "#49a7e4" + "'>" + split[1]
                + "</font>,为请假时间，请假期间或者请假完毕之后不能登录OA系统，需向您的直属上级申请销假处理，待直属上级销假处理完成之后，请重新登录OA即可。";
        normalDialog.setMessage(Html.fromHtml(str));
        // Both buttons have empty handlers; AlertDialog closes itself on any button click, so each
        // one just dismisses the dialog.
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        // 显示
        normalDialog.show();
    }

    /**
     * Replaces the shared PushAgent's click handler, then adds userid as an alias of type "dtoa";
     * the callback only logs the result message.
     */
    private void initPush(final String userid) {
        UmengNotificationClickHandler notificationClickHandler = new UmengNotificationClickHandler() {//处理通知栏消息
            @Override
            public void dealWithCustomAction(Context context, UMessage msg) {
                //根据自定义参数确定跳转界面
                if (msg.custom.equals("带看")) {//跳转带看信息界面
                    Intent intent1 = new Intent(context, MessageActivity.class);
                    // NEW_TASK is needed because the handler's context need not be an Activity.
                    intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent1);
                } else {//跳转新闻详情界面
                    Intent intent2 = new Intent(context, NewsActivity.class);
                    intent2.putExtra("id", "0");
                    intent2.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent2);
                }
            }

            @Override
            public void openActivity(Context context, UMessage uMessage) {
                super.openActivity(context, uMessage);
            }
        };

        //推送消息
        PushAgent mPushAgent = AppApplication.mPushAgent;
        mPushAgent.setNotificationClickHandler(notificationClickHandler);
        mPushAgent.setDisplayNotificationNumber(0);
        mPushAgent.addAlias(userid, "dtoa", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String msg) {
                Log.e("=======", msg);
            }
        });
    }

    /**
     * Opens the SMS verification page, and when the result is -1 it takes the verified "phone"
     * from the returned map and checks it against the account through isPhone.
     */
    public void sendCode(Context context) {
        final RegisterPage registerPage = new RegisterPage();
        registerPage.setTempCode(null);
        registerPage.setRegisterCallback(new EventHandler() {
            public void afterEvent(int event, int result, Object data) {
                if (result == -1) {
                    // 处理成功的结果
                    HashMap<String, Object> phoneMap = (HashMap<String, Object>) data;
                    String phone = (String) phoneMap.get("phone"); // 手机号码
                    isPhone(phone);
                }
            }

            public void beforeEvent(int event, Object data) {
                Log.e("=======", "123");
            }
        });

        registerPage.show(context);

    }

    /**
     * Looks up the phone number bound to the job number currently typed in the name field;
     * ModifyActivity opens with tag 2 only when it equals the verified phone, and otherwise a
     * mismatch toast is shown.
     */
    private void isPhone(final String phone) {
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Login/getPhone")
                .addParams("jobnum", ed_name.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(LoginActivity.this, "请求超时，请检查网络！", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response) {
                        LogOut modifyData = GsonUtil.GsonToBean(response, LogOut.class);
                        if (modifyData.getData().equals(phone)) {
                            Intent intent = new Intent(new Intent(LoginActivity.this, ModifyActivity.class));
                            intent.putExtra("tag", 2);
                            startActivity(intent);
                        } else {
                            Toast.makeText(LoginActivity.this, "工号和绑定的手机号不一致，无法申请修改!", Toast.LENGTH_SHORT).show();
                        }

                    }
                });


    }

    /**
     * Created on the main thread with the activity, so its messages run there; what values 1 and 2
     * both close the progress dialog and any other value is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                case 2:
                    dialog.dismiss();
                    break;
            }
        }
    };

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContex) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the dialog here keeps a still-showing dialog from outliving the activity's
        // window.
        dialog.dismiss();
    }

    /**
     * hint size
     */
    public static void setHintTextSize(EditText editText, String hintText, int mType) {

        SpannableString ss = new SpannableString(hintText);

        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(mType, true);

        ss.setSpan(ass, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        editText.setHint(new SpannedString(ss));
    }

    /**
     * Gaining or losing focus on either field turns the button back on unless a login request is
     * still running.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        switch (v.getId()) {
            case R.id.login_name:
                btn.setEnabled(!loginPending);
                break;
            case R.id.login_pwd:
                btn.setEnabled(!loginPending);
                break;
        }
    }

    // 上传登录错误日志文件
    private void toFile(File file) {
        // Sends the file under a name made from the current time in milliseconds, with the saved
        // user id, job number and username; the outcome is only logged.
        OkHttpUtils.post()
                .url("http://203.0.113.10:20000/orgnazition-biz/applog/uploadfile")
                .addParams("userId", (String) SharedPreferencesHelper.getInstance().getData("userid", ""))
                .addParams("username", (String) SharedPreferencesHelper.getInstance().getData("jobnum", ""))
                .addParams("name", (String) SharedPreferencesHelper.getInstance().getData("username", ""))
                .addFile("file", System.currentTimeMillis() + ".txt", file)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("oooooooo", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("oooooooo", response);
                    }
                });
    }

    /**
     * Appends the text to the "logins" log and uploads logins.txt from the same folder; API 29 and
     * above use the Download/OA folder under external storage, and older versions use a fixed OA
     * path.
     */
    private void wtest(String cdata) {
        if (Build.VERSION.SDK_INT >= 29) { //安卓10及以上，手机存储目录需要改变
            FileoOperations.writeData(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/OA/", "logins", cdata);
            toFile(new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/OA/logins.txt"));
        } else {
            FileoOperations.writeData("/storage/emulated/0/OA/", "logins", cdata);
            toFile(new File("/storage/emulated/0/OA/logins.txt"));
        }

    }
}
