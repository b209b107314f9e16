/*
 * Lets a user submit an application after first asking the server whether one already exists, then
 * shows either the audit progress list or the applicant form. isSubmit runs from initData while a
 * progress dialog, shown in initView, covers the screen. A non-empty audit list switches to the
 * RecyclerView; otherwise getData fills the form's text views. Tapping submit checks the stored
 * position code and the card field. When the figure in tv_cost is below 300000, the user must
 * confirm in a full-screen popup before subMit posts the request. The "again" button hides the
 * list and reloads the form.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ShopperScheduleAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MoveCheck;
import com.dt.cd.oaapplication.bean.ShopManager;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class ShopManagerActivity extends BaseActivity {
    private TextView tv_img;
    private Toolbar toolbar;
    private Button button;
    /**
     * Position code stored as a string. widgetClick parses it with Integer.parseInt, so an empty
     * or non-numeric value throws NumberFormatException there.
     */
    private String position;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;
    private ConstraintLayout layout;
    private TextView btn_no,btn_yes;
    /**
     * Created and shown in initView, then dismissed from the isSubmit and getData callbacks.
     */
    private ProgressDialog dialog;
    /**
     * tv_card and tv_cost double as inputs to the submit checks; their text comes from getData.
     */
    private TextView tv_name,tv_phone,tv_short,tv_card,tv_shop,tv_cost;
    private Button btn_again;
    private LinearLayout linearLayout;
    private RelativeLayout relativeLayout;
    /**
     * Rows for ShopperScheduleAdapter. isSubmit wraps the server rows with an empty DataBean at
     * each end.
     */
    private List<MoveCheck.DataBean> list=new ArrayList<>();
    private ShopperScheduleAdapter adapter;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_shop_manager);
        // Read once at creation, so a later change to the preference is not seen by this screen.
        position = (String) SharedPreferencesHelper.getInstance().getData("position","");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        btn_again=findViewById(R.id.again);
        btn_again.setOnClickListener(this);
        linearLayout=findViewById(R.id.ll_apply);
        relativeLayout=findViewById(R.id.rl);
        recyclerView=findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter=new ShopperScheduleAdapter(this,list);
        recyclerView.setAdapter(adapter);
        button=findViewById(R.id.btn_submit);
        tv_name=findViewById(R.id.reserve_name);
        tv_cost=findViewById(R.id.reserve_cost);
        tv_card=findViewById(R.id.reserve_card);
        tv_phone=findViewById(R.id.reserve_phone);
        tv_short=findViewById(R.id.reserve_short);
        tv_shop=findViewById(R.id.reserve_shop);
        tv_img=findViewById(R.id.tv_img);
        tv_img.setOnClickListener(this);
        button.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.apply_toolbar_shop);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        dialog=new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        // Touching outside the dialog does not close it; the network callbacks do.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
    }

    @Override
    public void initData() {
        isSubmit();
    }

    @Override
    public void widgetClick(View v) {
        // Handles the views registered above with the activity as their click listener.
        switch (v.getId()){
            case R.id.btn_submit:
                // Only position codes 5, 2 and 18 may apply. For example, "2" passes, while "3"
                // gets the no-permission toast.
                if( Integer.parseInt(position)==5||Integer.parseInt(position)==2||Integer.parseInt(position)==18){
                    // An empty card field blocks submission with a toast pointing the user to the
                    // personal profile.
                    if(tv_card.getText().length()==0){
                        ToastUtil.show(this,"请完善相关信息，见个人档案资料！");
                    }else
                    if(Double.parseDouble(tv_cost.getText().toString())<300000){
                        // Reached when tv_cost parses below 300000; for example, 250000 shows this
                        // popup, while 300000 or more submits at once. Text that
                        // Double.parseDouble cannot read throws here. A new popup is built on each
                        // tap, and the field keeps the latest one so the listeners can dismiss it.
                        popupWindow=new PopupWindow();
                        View pView= LayoutInflater.from(this).inflate(R.layout.pop_shoper_apply,null);
                        layout=pView.findViewById(R.id.bg);
                        // Tapping the popup background dismisses it, the same as the "no" button.
                        layout.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        btn_no=pView.findViewById(R.id.no);
                        btn_no.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                popupWindow.dismiss();
                            }
                        });
                        btn_yes=pView.findViewById(R.id.yes);
                        btn_yes.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                subMit();
                            }
                        });
                        popupWindow.setContentView(pView);
                        popupWindow.setWidth(FrameLayout.LayoutParams.MATCH_PARENT);
                        popupWindow.setHeight(FrameLayout.LayoutParams.MATCH_PARENT);
                        popupWindow.setAnimationStyle(R.style.pw_anim);
                        // Anchoring to the decor view lets the match-parent popup cover the whole
                        // window.
                        View rootview= getWindow().getDecorView();
                        popupWindow.showAtLocation(rootview, Gravity.CENTER,0,0);
                    }else{
                            subMit();
                    }

                }else{
                    ToastUtil.show(this,"你没有权限申请，请注意自己的职务！");
                }
               break;
            case R.id.tv_img:
                startActivity(MoneyProveActivity.class);
                break;
            case R.id.again:
                // Switches back to form mode: shows the form containers, hides the audit list and
                // this button, then reloads the applicant data.
                linearLayout.setVisibility(View.VISIBLE);
                relativeLayout.setVisibility(View.VISIBLE);
                recyclerView.setVisibility(View.GONE);
                btn_again.setVisibility(View.GONE);
                getData();
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {


    }

    //判断是否申请过
    private void isSubmit(){
        // Decides which mode the screen starts in. Either callback also closes the loading dialog.
        OkHttpUtils.get()
                .url("http://portal.example/oa//AppN/Reser/getAudit")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(ShopManagerActivity.this,"数据获取错误!请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        // Expects a parsed body with a non-null data list; the size of that list
                        // selects the mode.
                        MoveCheck check=GsonUtil.GsonToBean(response, MoveCheck.class);
                        int size=check.getData().size();
                        if(size!=0) {
                            relativeLayout.setVisibility(View.GONE);
                            linearLayout.setVisibility(View.GONE);
                            recyclerView.setVisibility(View.VISIBLE);
                            // The retry button appears only when the reason's causes text is
                            // non-empty.
                            if(check.getReason().getCauses().length()>0){
                                btn_again.setVisibility(View.VISIBLE);
                            }
                            // Empty placeholder rows go before and after the server rows, so 3
                            // server rows give the adapter 5 items.
                            list.add(new MoveCheck.DataBean());
                            list.addAll(check.getData());
                            list.add(new MoveCheck.DataBean());
                            adapter.notifyDataSetChanged();
                            dialog.dismiss();
                        }else{
                            // No existing application, so the form is loaded. The dialog is
                            // dismissed right after the request starts, before getData's own
                            // callback dismisses it again.
                            getData();
                            dialog.dismiss();
                        }
                    }

                });
    }
    //获取申请人信息
    private void getData(){
        // Fills the form. Only response code 200 populates the views; any other code shows the
        // error toast. The dialog is dismissed in both cases.
        OkHttpUtils.get()
                .url("http://portal.example/oa//AppN/Reser/index")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        ToastUtil.show(ShopManagerActivity.this,"数据获取错误!请稍后再试");
                    }

                    @Override
                    public void onResponse(String response) {
                        ShopManager manager=GsonUtil.GsonToBean(response,ShopManager.class);
                        if(manager.getCode()==200) {
                            tv_name.setText(manager.getData().getUsername());
                            tv_card.setText(manager.getData().getCard());
                            tv_phone.setText(manager.getData().getTelphone());
                            tv_short.setText(manager.getData().getTel());
                            tv_shop.setText(manager.getData().getShopname());
                            // This is the total figure that the submit step compares with 300000.
                            tv_cost.setText(manager.getData().getTotalacheve());
                        }else{
                            ToastUtil.show(ShopManagerActivity.this,"数据获取错误!请稍后再试");
                        }
                        dialog.dismiss();
                    }
                });
    }
    //提交申请
    private void subMit(){
        // POST whose only parameter is the stored token.
        OkHttpUtils.post()
                .url("http://portal.example/oa//AppN/Reser/reserveapply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure, the exception text is shown in a toast and also logged.
                        ToastUtil.show(ShopManagerActivity.this,e.toString());
                        Log.e("======",""+e);
                    }

                    @Override
                    public void onResponse(String response) {
                        // The raw response is shown first, then the parsed data message.
                        ToastUtil.show(ShopManagerActivity.this,response);
                        LogOut logOut= GsonUtil.GsonToBean(response, LogOut.class);
                        ToastUtil.show(ShopManagerActivity.this,logOut.getData());
                        // Only code 200 closes the screen; any other code leaves the form open.
                        if(logOut.getCode()==200) {
                            finish();
                        }
                    }
                });
    }

    private void getStatus(){

    }

}
