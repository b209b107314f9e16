/*
 * Shows one leave request with its approval progress and offers a single action button whose
 * effect depends on the outcome. initContentView reads the request id from the launching intent.
 * initData fetches the record for that id with the saved token, fills the detail fields and styles
 * the store and personnel audit steps by the sign of their status values. A rejection at either
 * step clears isPass and relabels the button, so widgetClick then opens AskLeaveActivity instead
 * of posting the id to the delleaves endpoint; a personnel approval hides the button.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AskDetail;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class AskLeaveDetailActivity extends BaseActivity{
    private TextView tv1,tv2,tv3,tv4,tv5,tv6, tv7, tv8,tv9,tv10,tv11,tv12,tv13,tv14,tv15,tv16,tv17,tv_hold;
    private Button btn_back;
    private Toolbar toolbar;
    /**
     * Taken from the intent extra "id" and sent as leave_id by both the fetch and the removal
     * request.
     */
    private String id;
    private View view_1,view_2,view_3;
    private ImageView img1,img2,img3,img4;
    private TextView tv_reason;
    /**
     * Starts true and can only become false, when either audit value in the fetched record is
     * negative; widgetClick branches on it.
     */
    private boolean isPass=true;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_ask_leave_detail);
        id=getIntent().getStringExtra("id");
    }

    @Override
    public void initView() {
        btn_back=findViewById(R.id.back);
        btn_back.setOnClickListener(this);
        tv1=findViewById(R.id.name);
        tv2=findViewById(R.id.position);
        tv3=findViewById(R.id.area);
        tv4=findViewById(R.id.shop);
        tv5=findViewById(R.id.type);
        tv6=findViewById(R.id.start_time);
        tv7=findViewById(R.id.end_time);
        tv8=findViewById(R.id.reason);
        tv9=findViewById(R.id.tv2);
        tv10=findViewById(R.id.tv3);
        tv11=findViewById(R.id.state1);
        tv_hold=findViewById(R.id.tv4);
        tv12=findViewById(R.id.tv5);
        tv13=findViewById(R.id.tv6);
        tv14=findViewById(R.id.state2);
        tv15=findViewById(R.id.tv8);
        tv16=findViewById(R.id.tv9);
        tv17=findViewById(R.id.state3);
        img1=findViewById(R.id.img1);
        img2=findViewById(R.id.img2);
        img3=findViewById(R.id.img3);
        img4=findViewById(R.id.img4);
        view_1=findViewById(R.id.view1);
        view_2=findViewById(R.id.view2);
        view_3=findViewById(R.id.view3);
        tv_reason=findViewById(R.id.reason_id);
        tv1.setText((String) SharedPreferencesHelper.getInstance().getData("name",""));
        tv2.setText((String) SharedPreferencesHelper.getInstance().getData("positionname",""));
        tv3.setText((String) SharedPreferencesHelper.getInstance().getData("areaName",""));
        tv4.setText((String) SharedPreferencesHelper.getInstance().getData("shopName",""));
        String s= (String) SharedPreferencesHelper.getInstance().getData("position","");
        // For a saved position of "6", the label of the second approval step is replaced; other
        // positions keep the layout's text.
        if(s.equals("6")){
            tv_hold.setText("大股东审核");
        }
        toolbar=findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Top padding equal to the status bar height pushes the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        // Uses the id read in initContentView; the response callback writes into views bound in
        // initView, so those views must exist before the data arrives.
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Leave/getleaves_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("leave_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AskLeaveDetailActivity.this,"网络错误，请稍后重试",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        AskDetail askDetail=GsonUtil.GsonToBean(response,AskDetail.class);
                        AskDetail.DataBean dataBean=askDetail.getData();
                        tv5.setText(dataBean.getLeave_type());
                        tv6.setText(dataBean.getStart_time());
                        tv7.setText(dataBean.getEnd_time());
                        tv8.setText(dataBean.getLeave_reason());
                        tv9.setText(dataBean.getUserid());
                        tv10.setText(dataBean.getApplytime());
                        // The first step's state is always set to the same fixed label, whatever
                        // the record contains.
                        tv11.setText("已完成");
                        // The reason view is overwritten only when the server sends non-empty
                        // text; otherwise the layout's default text stays.
                        if(dataBean.getReason().length()>0){
                            tv_reason.setText(dataBean.getReason());
                        }
                        // Audit values arrive as numeric strings: positive means approved and is
                        // styled with colorPrimary and dot_pass, negative means rejected and is
                        // styled with color_sc and dot_unpass, and 0 leaves the step looking as in
                        // the layout.
                        if(Integer.parseInt(dataBean.getStoreaudit())>0){
                            view_1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img2.setImageResource(R.drawable.dot_pass);
                            tv12.setText(dataBean.getStoreauditname());
                            tv13.setText(dataBean.getStoretime());
                            tv14.setText("已通过");
                            tv14.setTextColor(getResources().getColor(R.color.colorPrimary));
                        }else if(Integer.parseInt(dataBean.getStoreaudit())<0){
                            view_1.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img2.setImageResource(R.drawable.dot_unpass);
                            tv12.setText(dataBean.getStoreauditname());
                            tv13.setText(dataBean.getStoretime());
                            tv14.setText("未通过");
                            // A store rejection switches the action button to reapplying; a later
                            // personnel rejection repeats the same switch.
                            isPass=false;
                            btn_back.setText("重新申请");
                            tv14.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                        // A personnel approval also colours the final connector, marks the last
                        // dot and hides the action button, so neither removal nor reapplying is
                        // offered.
                        if(Integer.parseInt(dataBean.getPersonnelaudit())>0){
                            view_2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            view_3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img3.setImageResource(R.drawable.dot_pass);
                            img4.setImageResource(R.drawable.dot_start);
                            tv15.setText(dataBean.getPersonnelauditname());
                            tv16.setText(dataBean.getPersonneltime());
                            tv17.setText("已通过");
                            tv17.setTextColor(getResources().getColor(R.color.colorPrimary));
                            btn_back.setVisibility(View.GONE);
                        }else if(Integer.parseInt(dataBean.getPersonnelaudit())<0){
                            view_2.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img3.setImageResource(R.drawable.dot_unpass);
                            tv15.setText(dataBean.getPersonnelauditname());
                            tv16.setText(dataBean.getPersonneltime());
                            tv17.setText("未通过");
                            isPass=false;
                            btn_back.setText("重新申请");
                            tv17.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.back:
                // While nothing is rejected, the button posts the token and id for removal, shows
                // the server message and closes on code 200; after a rejection it opens
                // AskLeaveActivity instead.
                if(isPass){
                    OkHttpUtils.post()
                            .url("http://api.example/oa//AppN/Leave/delleaves")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                            .addParams("leave_id", id)
                            .build()
                            .execute(new StringCallback() {
                                @Override
                                public void onError(Request request, Exception e) {
                                    Toast.makeText(AskLeaveDetailActivity.this,"网络错误，请稍后重试",Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onResponse(String response) {
                                    LogOut logOut= GsonUtil.GsonToBean(response,LogOut.class);
                                    Toast.makeText(AskLeaveDetailActivity.this,logOut.getData(),Toast.LENGTH_SHORT).show();
                                    if(logOut.getCode()==200){
                                        finish();
                                    }
                                }
                            });
                }else{
                    startActivity(AskLeaveActivity.class);
                }
                break;
        }
    }
}
