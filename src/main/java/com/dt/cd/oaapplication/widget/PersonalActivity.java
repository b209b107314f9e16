/*
 * Shows the signed-in user's profile summary. It fetches the user record with the stored token,
 * then fills in the personal score, an optional team score, the name, the avatar and one status
 * label per profile section, and it opens a detail screen for each section with the fetched data.
 * The fetch runs in doBusiness and again on every onResume, and each successful response replaces
 * userInfo and data, which the click handlers read. Once a response has been parsed, leaving by
 * the close control or the back key only finishes when the checked sections all report complete.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

public class PersonalActivity extends BaseActivity {
    private LinearLayout layout, lt_gb;
    private TextView tv_number, tv_name, tv_position;
    private CircleImageView imageView;
    private RelativeLayout rl_1, rl_2, rl_3, rl_4, rl_5, rl_6, rl_7;
    private TextView tv1, tv2, tv3, tv4, tv5, tv6, tv7;
    private ProgressDialog dialog;
    /**
     * Last parsed server response; null until the first successful response, and that null is what
     * lets the close control and back key finish without any completeness check.
     */
    private UserInfo userInfo;
    /**
     * Data part of userInfo, handed to every section screen; it stays null while no response has
     * arrived, so a row tapped early passes a null extra.
     */
    private UserInfo.DataBean data;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_personal);

        layout = (LinearLayout) findViewById(R.id.layout);
        // Opens PersonalActivity_Number with an empty userid extra.
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PersonalActivity.this, PersonalActivity_Number.class)
                .putExtra("userid",""));
            }
        });
        lt_gb = (LinearLayout) findViewById(R.id.lt_gb);
        // With nothing loaded yet there are no statuses to check, so the screen simply closes;
        // otherwise the same completeness check as the back key decides.
        lt_gb.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (userInfo == null){
                    finish();
                    return;
                }
                finishIfComplete();
            }
        });
        // Shown once here and dismissed by either callback of the fetch, so a failed load does not
        // leave the screen covered; outside taps cannot dismiss it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        lt_gb = (LinearLayout) findViewById(R.id.lt_gb);
        tv_number = (TextView) findViewById(R.id.tv_number);
        tv_name = (TextView) findViewById(R.id.cat_title);
        tv_position = (TextView) findViewById(R.id.subtitle);
        // Opens PersonalActivity_NumberS with an empty userid extra.
        tv_position.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(PersonalActivity.this,PersonalActivity_NumberS.class)
                .putExtra("userid",""));
            }
        });
        imageView = (CircleImageView) findViewById(R.id.cat_avatar);
        tv1 = (TextView) findViewById(R.id.base);
        tv2 = (TextView) findViewById(R.id.school);
        tv3 = (TextView) findViewById(R.id.call);
        tv4 = (TextView) findViewById(R.id.hone);
        tv5 = (TextView) findViewById(R.id.other);
        tv6 = (TextView) findViewById(R.id.safe);
        tv7 = (TextView) findViewById(R.id.work);

        rl_1 = (RelativeLayout) findViewById(R.id.rl_1);//基本信息
        rl_2 = (RelativeLayout) findViewById(R.id.rl_2);//学籍信息
        rl_3 = (RelativeLayout) findViewById(R.id.rl_3);//联系信息
        rl_4 = (RelativeLayout) findViewById(R.id.rl_4);//家庭信息
        rl_5 = (RelativeLayout) findViewById(R.id.rl_5);//其他信息
        rl_6 = (RelativeLayout) findViewById(R.id.rl_6);//安全档案
        rl_7 = (RelativeLayout) findViewById(R.id.rl_7);//工作信息

        // All seven rows register the activity itself as their listener; widgetClick below tells
        // them apart by view id.
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        rl_7.setOnClickListener(this);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {
        getData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.rl_1:
                Intent intent = new Intent(PersonalActivity.this,BaseMessageActivity.class);
                // putExtra accepts data only as a Serializable or Parcelable object, so DataBean
                // has to be one of these for the detail screen to read it back.
                intent.putExtra("data",data);
                startActivity(intent);
                break;
            case R.id.rl_2:
                Intent intent1 = new Intent(PersonalActivity.this,StudyDataActivity.class);
                intent1.putExtra("data",data);
                startActivity(intent1);
                break;
            case R.id.rl_3:
                Intent intent2 = new Intent(PersonalActivity.this,CallDataActivity.class);
                intent2.putExtra("data",data);
                startActivity(intent2);
                break;
            case R.id.rl_4:
                Intent intent3 = new Intent(PersonalActivity.this,HomeDataActivity.class);
                intent3.putExtra("data",data);
                startActivity(intent3);
                break;
            case R.id.rl_5:
                Intent intent4 = new Intent(PersonalActivity.this,OtherDataActivity.class);
                intent4.putExtra("data",data);
                // The other-information screen also gets a type marker and the status text
                // currently shown in tv5 under the key wanshan.
                intent4.putExtra("type","Personal");
                intent4.putExtra("wanshan",tv5.getText().toString());
                startActivity(intent4);
                break;
            case R.id.rl_6:
                Intent intent5 = new Intent(PersonalActivity.this,SafeDataActivity.class);
                intent5.putExtra("data",data);
                startActivity(intent5);
                break;
            case R.id.rl_7:
                Intent intent6 = new Intent(PersonalActivity.this,WorkDataActivity.class);
                intent6.putExtra("data",data);
                startActivity(intent6);
                break;
        }
    }

    /**
     * Sends a GET with the token saved under "token" (an empty string if none is stored) and fills
     * the views from the JSON reply on the callback.
     */
    private void getData() {
        String mstr = "https://www.office.example/oa//AppN/User/getMyuserInfo";
        OkHttpUtils.get()
                .url(mstr)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // userInfo keeps its previous value here, so after a first failed load the
                        // close control and back key still just finish.
                        dialog.dismiss();
                        Toast.makeText(PersonalActivity.this, "加载失败,请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e(TAG, s);
                        dialog.dismiss();
                        // Both fields are replaced on every response, so the section screens
                        // always receive the most recent data.
                        userInfo = GsonUtil.GsonToBean(s,UserInfo.class);
                        data = userInfo.getData();
                        if (userInfo.getData().getShopname().equals(userInfo.getData().getShopcode())){
                            tv6.setText(userInfo.getData().getShopname());
                        }else {
                            // When name and code differ they are joined with no separator, e.g.
                            // name "A" and code "B" give "AB".
                            tv6.setText(userInfo.getData().getShopname()+userInfo.getData().getShopcode());
                        }
                        tv1.setText(userInfo.getState().getBase());//基本信息
                        tv2.setText(userInfo.getState().getStudy());//学籍信息
                        tv3.setText(userInfo.getState().getCall() );//联系信息
                        tv4.setText(userInfo.getState().getHome() );//家庭信息
                        tv5.setText(userInfo.getState().getOther());//其他信息
                        tv6.setText(userInfo.getState().getSafe());//安全档案
                        tv7.setText(userInfo.getState().getWork());//工作信息

                        tv_number.setText(userInfo.getData().getScore_personal());//个人信誉分
                        // Only an hk value of 1 shows the team score with its label; any other
                        // value removes the view from the layout instead of leaving it blank.
                        if (userInfo.getData().getHk() == 1){
                            tv_position.setText("团队信誉分  "+userInfo.getData().getScore_team());
                        }else {
                            tv_position.setVisibility(View.GONE);
                        }
                        tv_name.setText(data.getUsername());
                        // The image path from the response is appended to a fixed base address; if
                        // loading fails, the local head drawable is shown.
                        Picasso.with(PersonalActivity.this)
                                .load("http://oa.example/oa//" + data.getImg())
                                .error(R.drawable.head)
                                .into(imageView);
                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching again on each resume refreshes the status labels after the user comes back from
        // any section screen opened here.
        getData();
    }

    /**
     * Checks the sections in a fixed order (base, study, call, home, other, work) against the
     * status text "完善" and calls dialog with the label of the first one that differs. For example,
     * if base and study match but call does not, the label is "联系信息" and the later sections are
     * not looked at. The safe status is not part of the check. Each getter is dereferenced, so
     * every checked status must be non-null.
     */
    private void finishIfComplete() {
        if (userInfo.getState().getBase().equals("完善")){
            if (userInfo.getState().getStudy().equals("完善")){
                if (userInfo.getState().getCall().equals("完善")){
                    if (userInfo.getState().getHome().equals("完善")){
                        if (userInfo.getState().getOther().equals("完善")){
                            if (userInfo.getState().getWork().equals("完善")){
                                finish();
                            }else {
                                dialog("入职信息",PersonalActivity.this);
                            }
                        }else {
                            dialog("其他信息",PersonalActivity.this);
                        }
                    }else {
                        dialog("家庭信息",PersonalActivity.this);
                    }
                }else {
                    dialog("联系信息",PersonalActivity.this);
                }
            }else {
                dialog("学籍信息",PersonalActivity.this);
            }
        }else{
            dialog("基本信息",PersonalActivity.this);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back press, so the activity stays open unless
        // finishIfComplete finishes it; before any data has loaded, the default back handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK){
            if (userInfo == null){
                return super.onKeyDown(keyCode, event);
            }
            finishIfComplete();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
