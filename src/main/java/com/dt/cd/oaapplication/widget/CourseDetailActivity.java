/*
 * Shows one training course passed in the launching intent and lets the user sign up for it.
 * initView reads the serialized course and fills the text views; doBusiness hides the sign-up
 * button and changes a heading when the caller passed type 9. The button posts the course's
 * trainplanid with the stored token. A reply code of 200 opens a full-screen confirmation popup,
 * and any other code shows the reply's data text as a toast.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CoursePartner;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class CourseDetailActivity extends BaseActivity {
    private TextView tv_title,tv_time,tv_address,tv_range,tv_name
            ,tv_detail,tv_end,tv_num,tv_plan,
            time_apply;
    private Toolbar toolbar;
    private CoursePartner.DataBean data;
    private Button btn;
    private String id;
    private List<String> list=new ArrayList<>();
    private int type;
    /**
     * Created once and reused by showPop, which sets its content view again before each showing.
     */
    private PopupWindow popupWindow=new PopupWindow();
    /**
     * Collects the area names; being a field, a second fill would add to the earlier text.
     */
    private StringBuffer sb=new StringBuffer();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_course_detail);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        Intent intent=getIntent();
        // Expects the course under "data", as the course list screen puts it; every setText below
        // reads from it.
        data= (CoursePartner.DataBean) intent.getSerializableExtra("data");
        time_apply=findViewById(R.id.cd_time_apply);
        tv_name=findViewById(R.id.cd_name);
        tv_plan=findViewById(R.id.cd_course_detail);
        tv_title=findViewById(R.id.cd_title);
        tv_time=findViewById(R.id.cd_time);
        tv_address=findViewById(R.id.cd_address);
        tv_range=findViewById(R.id.cd_range);
        tv_detail=findViewById(R.id.cd_content);
        tv_end=findViewById(R.id.cd_time_end);
        btn=findViewById(R.id.cd_btn);
        tv_num =findViewById(R.id.cd_person_num);
        toolbar = (Toolbar) findViewById(R.id.cd_course_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btn.setOnClickListener(this);
        // Read here and used later by doBusiness to decide whether the button stays.
        type = intent.getIntExtra("type",1);


        tv_title.setText(data.getTitle());
        tv_time.setText(data.getS_time()+"-"+data.getE_time());
        tv_address.setText(data.getSite());
        // Joins the area names with no separator between them.
        for (String s:data.getAreaname()) {
            sb.append(s);
        }
        tv_range.setText(sb);
        tv_name.setText(data.getLecturer());
        time_apply.setText("发布与"+data.getPublishdate());
        tv_detail.setText(data.getContent());
        tv_end.setText(data.getEndtime());
    }

    @Override
    public void doBusiness(Context mContext) {
        // Only type 9 switches to the read-only view; any other value, including the default 1,
        // keeps the sign-up button.
        if (type==9){
            tv_plan.setText("培训详情");
            btn.setVisibility(View.GONE);
        }

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        // The button is the only view given this activity as click listener here.
        if (v.getId()==R.id.cd_btn){
            String IP = "http://www.oa-server.example/oa/";
            String url = "/AppN/Tree/addTrainPerson";
            OkHttpUtils.post().url(IP + url)
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("trainplanid",data.getTrainplanid())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // Failures are only logged; the user sees no message.
                    Log.e("========",""+e);
                }

                @Override
                public void onResponse(String response) {
                    Log.e("========",""+response);
                    LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                    // Only code 200 counts as success; otherwise the server's data text is shown
                    // to the user.
                    if (logOut.getCode()==200){
                        showPop();
                    }else {
                        Toast.makeText(CourseDetailActivity.this,logOut.getData(),Toast.LENGTH_SHORT).show();
                    }
                }
            });

        }
    }

    private void showPop(){
        // Inflated without a parent; its size comes from the MATCH_PARENT width and height set on
        // the popup below.
        View contentView= LayoutInflater.from(this).inflate(R.layout.pop_course,null);
        TextView textView=contentView.findViewById(R.id.ok);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the OK view dismisses the shared popup.
                popupWindow.dismiss();
            }
        });
        //设置PopupWindow的View
        popupWindow.setContentView(contentView);
        //设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体动画效果
        popupWindow.setAnimationStyle(R.style.pw_anim);
        //设置PopupWindow弹出窗体的显示位置
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL, 0, 0);
    }
}
