/*
 * Shows a confirmation screen after an application is submitted, driven by the "type" and "id"
 * extras of the launching intent. The type string picks both the message text and where the two
 * buttons lead. The submit button opens a detail screen for the record id. The cancel button asks
 * for confirmation in a dialog, then posts the id with the stored token to a revoke or delete
 * path. The type and id fields are read in initContentView and then used by initData, widgetClick
 * and deleteData, so those must run after it.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class SubmitSuccessActivity extends BaseActivity {

    private Toolbar toolbar;
    private TextView tv_msg;
    private Button btn_sch;
    private Button btn_cancel;
    private String type;//1-新盘报备   2-用印申请   3-请假申请
    /**
     * Record id of the submitted application, passed on to the detail screens and sent as the id
     * parameter when revoking.
     */
    private String id;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_submit_success);
        Intent intent = getIntent();
        // Both extras are read once here; getStringExtra gives null when the launcher did not set
        // a key, and later code calls equals on type.
        type = intent.getStringExtra("type");
        id = intent.getStringExtra("id");
    }

    @Override
    public void initView() {
        tv_msg = (TextView) findViewById(R.id.txt);
        btn_sch = (Button) findViewById(R.id.submit);
        btn_cancel = (Button) findViewById(R.id.cancel);
        btn_sch.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        //透明状态栏
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar's content from being drawn
        // under the status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void initData() {
        // Needs tv_msg from initView and type from initContentView. Type "2" keeps the layout's
        // own text and both buttons, type "3" hides the cancel button, and any other value changes
        // nothing.
        if(type.equals("1")){
            tv_msg.setText("你已提交新盘报备申请，可以在申请记录中查看审核进度！");
        }else if(type.equals("2")){

        }else if(type.equals("3")){
            tv_msg.setText("你已提交请假申请，可以在请假未生效之前取消哦！");
            btn_cancel.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.submit:
                // Any type other than "1" or "2" opens the leave detail screen. Each branch
                // finishes this screen, so pressing back from the detail screen skips the
                // confirmation.
                if(type.equals("1")){
                   Intent intent = new Intent(this,NewReportSchActivity.class);
                   intent.putExtra("id",id);
                   startActivity(intent);
                   finish();
                }else if(type.equals("2")){
                    Intent intent = new Intent(this,SealDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                    finish();
                }else{
                    Intent intent = new Intent(this,AskLeaveDetailActivity.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                    finish();
                }
                break;
            case R.id.cancel:
                AlertDialog.Builder builder  = new AlertDialog.Builder(this);
                builder.setIcon(R.drawable.delete_port);
                builder.setTitle("撤销申请" );
                builder.setMessage("你确定要撤销此条申请吗?");
                builder.setPositiveButton("确定",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The path is chosen by type; "2" and every value other than "1" post to
                        // the same seal delete path.
                        if(type.equals("1")){
                            deleteData("/AppN/Newreport/revoke");
                        }else if(type.equals("2")){
                            deleteData("/AppN/Seal/del");
                        }else{
                            deleteData("/AppN/Seal/del");
                        }
                    }
                });
                // The negative button's listener is empty; AlertDialog dismisses itself when a
                // button is pressed.
                builder.setNegativeButton("关闭",new DialogInterface.OnClickListener(){
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                });
                builder.show();
                break;
        }
    }

    /**
     * 删除数据的方法
     * @param url
     */
    private void deleteData(String url) {
        // The relative path is appended to the base address, and the saved token (empty string if
        // none is stored) and the record id are sent as form parameters.
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/"+url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a request failure the screen stays open, so the user can try again.
                        Toast.makeText(SubmitSuccessActivity.this, "撤销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The reply is parsed into LogOut and its data field becomes the toast
                        // text, whatever the server decided; the screen then closes.
                        LogOut logout = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(SubmitSuccessActivity.this, logout.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }
}
