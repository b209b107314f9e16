/*
 * Shows the details of one partner application or cancellation and offers pass and reject buttons.
 * initContentView reads tag, type and userid from the intent. initView uses type to show or hide
 * one section, and uses tag (3 or 4) to pick which of two sections and which title appear.
 * initData requests the record by id and fills the text views for the same tag. Pass only shows a
 * toast, while reject opens a full-screen popup whose confirm and cancel views also report to
 * widgetClick.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PartnerDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

//合伙人申请审核
public class PartnerCheckDetailActivity extends BaseActivity {
    private Button btn_yes, btn_no;
    private PopupWindow popupWindow;
    private int tag;
    private Toolbar toolbar;
    private TextView tv_name, tv_card, tv_phone, tv_shopname, tv_come, tv_apply, tv_all, tv_type, tv_pos, tv_down, tv_reason;
    private LinearLayout linearLayout, linearLayout1, linearLayout2;
    private String type;
    private String id;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_partner_check_detail);

        Intent intent = getIntent();
        // Defaults to 1, which matches neither 3 nor 4, so without the extra no section is
        // switched and no fields are filled.
        tag = intent.getIntExtra("tag", 1);
        type = intent.getStringExtra("type");
        // The userid extra becomes the id sent with the detail request.
        id = intent.getStringExtra("userid");


    }



    @Override
    public void initView() {
        linearLayout = findViewById(R.id.ll);
        linearLayout1 = findViewById(R.id.ll1);
        linearLayout2 = findViewById(R.id.ll2);
        toolbar = (Toolbar) findViewById(R.id.partner_detail_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        tv_name = findViewById(R.id.name);
        tv_card = findViewById(R.id.card);
        tv_phone = findViewById(R.id.phone);
        tv_shopname = findViewById(R.id.shopname);
        tv_come = findViewById(R.id.come);
        tv_apply = findViewById(R.id.apply);
        tv_all = findViewById(R.id.all);
        tv_type = findViewById(R.id.type);
        tv_pos = findViewById(R.id.pos);
        tv_down = findViewById(R.id.down);
        tv_reason = findViewById(R.id.reason);
        // A type of "0" shows the ll section and "1" hides it; other values leave the layout's
        // default.
        if (type.equals("0")){
            linearLayout.setVisibility(View.VISIBLE);
        } else if (type.equals("1")){
            linearLayout.setVisibility(View.GONE);
        }
        // Tag 3 shows ll1 and tag 4 shows ll2, each hiding the other; getData fills fields under
        // the same split.
        if (tag == 3){
            linearLayout1.setVisibility(View.VISIBLE);
            linearLayout2.setVisibility(View.GONE);
            toolbar.setTitle("合伙人申请审核");
        }else if (tag == 4){
            linearLayout1.setVisibility(View.GONE);
            linearLayout2.setVisibility(View.VISIBLE);
            toolbar.setTitle("取消合伙人申请审核");
        }

        btn_yes = findViewById(R.id.pass);
        btn_yes.setOnClickListener(this);
        btn_no = findViewById(R.id.un_pass);
        btn_no.setOnClickListener(this);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {

            // R.id.no and R.id.yes exist only in the popup view, so showDialog has already set
            // popupWindow before these cases can run.
            case R.id.no:
                popupWindow.dismiss();
                break;
            case R.id.pass:
                ToastUtil.show(this,"已通过");
                break;

            case R.id.un_pass:

                showDialog();
                break;
            case R.id.yes:
                ToastUtil.show(this, "提交成功");
                popupWindow.dismiss();
                break;
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    private void showDialog() {
        // A new popup is built on every reject tap and replaces the field reference; it fills the
        // window and is shown centred over the decor view.
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_port, null);
        // 设置按钮可点击
        popupWindow.setOutsideTouchable(true);
        // Focusable lets the popup take key events, such as back, while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(view);
        TextView no = (TextView) view.findViewById(R.id.no);
        TextView yes = (TextView) view.findViewById(R.id.yes);
        no.setOnClickListener(this);
        yes.setOnClickListener(this);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.p_anim);
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    private void getData() {
        // The record is fetched by the id from the userid extra, together with the stored token.
        OkHttpUtils.get().url("https://www.oa-server.example/oa//AppN/Checkhr/partnerApplyDetail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {


            @Override
            public void onResponse(String response) {
                Log.e("data", "" + response);
                PartnerDetail partnerDetail = GsonUtil.GsonToBean(response, PartnerDetail.class);
                // Only code 200 fills the views; any other code shows the failure toast.
                if (partnerDetail.getCode() == 200) {

                   PartnerDetail.DataBean data = partnerDetail.getData();
                   if (tag == 3) {
                       tv_name.setText(data.getUsername());
                       tv_card.setText(data.getCard());
                       tv_phone.setText(data.getTelphone());
                       tv_shopname.setText(data.getShopname());
                       tv_come.setText(data.getInductiontime());
                       tv_apply.setText(data.getApplytime());
                       tv_all.setText(data.getTotalacheve());
                       tv_type.setText(data.getEffecttype());
                }else if (tag == 4){
                       tv_name.setText(data.getUsername());
                       tv_card.setText(data.getCard());
                       tv_phone.setText(data.getTelphone());
                       tv_shopname.setText(data.getShopname());
                       tv_come.setText(data.getInductiontime());
                       tv_pos.setText(data.getApplytime());
                       tv_reason.setText(data.getEffecttype());
                   }
                } else {
                    ToastUtil.show(PartnerCheckDetailActivity.this, "网络请求失败!请稍后再试");
                }

            }

            // Failures show a message, and the fields keep their layout defaults.
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(PartnerCheckDetailActivity.this, "网络请求失败!请稍后再试");
            }
        });
    }

}
