/*
 * Collects a problem report from the user and posts it to the feedback endpoint. The request
 * carries the chosen category, the app version code and a device string built in initView. The
 * radio group keeps the category field current, and the submit click checks the text before
 * sending. Both the toolbar back button and any parsed reply close the screen.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ReportProblemActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {

    private EditText editText;
    private Button btn;

    /**
     * type holds the category label sent to the server. Its default equals the rb_bug label, so a
     * report sent with no radio change goes in that category. The other four fields hold device
     * details joined into the model parameter.
     */
    private String type="程序错误",mtyb,mtype,an,bao;
    private Toolbar toolbar;
    /**
     * Views passed to hideSoftKeyboard; holds only the text field.
     */
    private List<View> list=new ArrayList<>();
    private RadioGroup radioGroup;



    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_report_problem);

    }

    @Override
    public void initView() {
        btn=findViewById(R.id.btn_submit);
        btn.setOnClickListener(this);
        editText=findViewById(R.id.msg_problem);
        radioGroup=findViewById(R.id.rg);
        radioGroup.setOnCheckedChangeListener(this);
        toolbar=findViewById(R.id.problem_toolbar);
        // Top padding of the status-bar height keeps the toolbar content below the status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        list.add(editText);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard opened for the text field before the screen closes.
                Utils.hideSoftKeyboard(ReportProblemActivity.this,list);
                finish();
            }
        });


        mtyb = Build.BRAND;//手机品牌

         mtype = Build.MODEL; // 手机型号

        an=Build.VERSION.RELEASE;//安卓系统版本


        bao=getPackageName(); // 获得当前应用包名
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_submit:
                // The text is trimmed first, so whitespace-only input such as "   " counts as
                // empty and no request is sent.
                if (editText.getText().toString().trim().length()==0){
                    ToastUtil.show(ReportProblemActivity.this,"问题内容描述不能为空!");
                }else{
                    final String token= (String) SharedPreferencesHelper.getInstance().getData("token","");
                    // The model parameter joins brand, model, release and package with hyphens;
                    // for example "b", "m", "13" and "p" give "b-m-13-p". The detail text is
                    // trimmed again when sent.
                    OkHttpUtils.post().url("http://oa.example/oa//AppN/System/insertFeedBack")
                            .addParams("token",token)
                            .addParams("detail",editText.getText().toString().trim())
                            .addParams("version",Utils.getVersionCode(this)+"")
                            .addParams("model",mtyb+"-"+mtype+"-"+an+"-"+bao)
                            .addParams("type",type).build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    // On network failure the screen stays open with the text kept,
                                    // so the user can send again.
                                    ToastUtil.show(ReportProblemActivity.this,"提交失败,请检查网络后重试!");

                                }

                                @Override
                                public void onResponse(String s) {

                                    // The reply's data string is shown whatever its code, and the
                                    // screen closes after any reply that parses.
                                    LogOut logOut= GsonUtil.GsonToBean(s,LogOut.class);
                                    ToastUtil.show(ReportProblemActivity.this,logOut.getData());
                                    finish();
                                }
                            });
                }
                break;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any other id leaves type as it was.
        switch (checkedId) {
            case R.id.rb_bug:
                type="程序错误";
                break;
            case R.id.rb_other:
                type="其它";

                break;
            case R.id.rb_sug:
                type="产品建议";
                break;
        }
    }
}
