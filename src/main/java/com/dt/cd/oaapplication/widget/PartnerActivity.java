/*
 * Shows the user's progress through three partner training courses and offers enrolment and a
 * "next step" action. initContentView reads the stored job position, and initData asks the server
 * for the course state. The reply sets one status label per course and can enable the next button.
 * Taps are dispatched in widgetClick by view id: enroll opens CourseActivity, and next checks the
 * position against two fixed values.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CourseState;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class PartnerActivity extends BaseActivity {

    private Button btn_enroll;
    private Toolbar toolbar;
    private RadioGroup radioGroup;
    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private Button btn_next;
    /**
     * Stored as a string and parsed to int on each tap of next; the empty-string default would
     * fail that parse.
     */
    private String position;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_partner);
        // Read here so it is ready before any click can reach widgetClick.
        position = (String) SharedPreferencesHelper.getInstance().getData("position", "");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        btn_enroll = findViewById(R.id.enroll);
        btn_enroll.setOnClickListener(this);
        btn_next = findViewById(R.id.next);
        btn_next.setOnClickListener(this);
        toolbar = findViewById(R.id.new_toolbar);
        radioGroup = findViewById(R.id.rg);
        tv_1 = findViewById(R.id.one);
        tv_2 = findViewById(R.id.two);
        tv_3 = findViewById(R.id.three);
        tv_4 = findViewById(R.id.position);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        getData("/AppN/Partner/isCourse");
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.enroll:
                startActivity(CourseActivity.class);
                break;
            case R.id.next:
                // Position 18 or 2 gets a no-permission message. Every other position gets a
                // not-yet-available message, so this button never moves on to another screen.
                if (Integer.parseInt(position) == 18 || Integer.parseInt(position) == 2) {
                    Toast.makeText(this,"你没有权限申请，请注意自己的职务！",Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(this,"暂未开通！",Toast.LENGTH_SHORT).show();
                }
                break;
        }
    }

    /**
     * The token comes from SharedPreferences on every call; path is appended to the base URL.
     */
    private void getData(String path) {

        OkHttpUtils.get().url("http://www.company.example/oa/" + path)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // Network failures are only logged, so the three labels keep their layout text.
                Log.e("course", e + "e");
            }

            @Override
            public void onResponse(String response) {
                // Course state arrives as JSON; a code of 200 means the data block can be read,
                // and any other code shows a toast.
                CourseState courseState1 = GsonUtil.GsonToBean(response, CourseState.class);
                if (courseState1.getCode()==200) {
                    // Each course uses the same rule. A missing entry means not completed, an
                    // examine value above 0 means enrolled, and anything else (0 or negative)
                    // means completed.
                    if (courseState1.getData().getOne() == null) {
                        tv_1.setText("未完成");
                    } else if (Integer.parseInt(courseState1.getData().getOne().getExamine())>0) {
                        tv_1.setText("已报名");
                    } else {
                        tv_1.setText("已完成");
                    }
                    if (courseState1.getData().getTwo() == null) {
                        tv_2.setText("未完成");
                    }else if (Integer.parseInt(courseState1.getData().getTwo().getExamine())>0) {
                        tv_2.setText("已报名");
                    } else {
                        tv_2.setText("已完成");
                    }
                    if (courseState1.getData().getThree() == null) {
                        tv_3.setText("未完成");
                    }else if (Integer.parseInt(courseState1.getData().getThree().getExamine())>0) {
                        tv_3.setText("已报名");
                    } else {
                        tv_3.setText("已完成");
                        // Only finishing the third course enables next. Finishing the first two
                        // changes nothing here, and no branch disables the button again.
                        btn_next.setEnabled(true);
                    }
                } else {
                    Toast.makeText(PartnerActivity.this, "网络错误,稍后再试!", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

}
