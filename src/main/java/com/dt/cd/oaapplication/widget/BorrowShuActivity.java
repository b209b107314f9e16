/*
 * Shows the details of one record passed in the launching intent, and the "tag" extra picks which
 * kind of record it is. With tag "1" it shows a BorrowRecord.DataBean entirely from the intent:
 * pickup or mail, the courier fields, two approval stages judged by the sign of legalid and
 * financial, and a statement built from stored preferences and record fields. With any other tag
 * it reads a ShortRecord.DataBean and fetches that record's live status by HTTP GET using the
 * stored token. The status code then sets the stage icons, the texts and the submit button.
 * initData needs both the intent and tag read in initContentView and the views bound in initView.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.BorrowRecord;
import com.dt.cd.oaapplication.bean.ShortDetail;
import com.dt.cd.oaapplication.bean.ShortRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class BorrowShuActivity extends BaseActivity {
    private LinearLayout xuigai;
    private LinearLayout addresInfo;
    private TextView courier;
    private TextView courier_number;
    private TextView name;
    private TextView receiving_name;
    private TextView receiving_phone;
    private TextView receiving_address;
    private LinearLayout layout_courier;
    private LinearLayout layout_courier_number;
    private ImageView img1;
    private LinearLayout layoutImg;
    private Toolbar toolbar;
    /**
     * Kept from initContentView so initData can read the "data" extra later.
     */
    private Intent intent;
    private BorrowRecord.DataBean data;
    private LinearLayout layout;
    private TextView tv_reason;
    private TextView tv_bo;
    private View view_bo;
    private ImageView img2;
    private ImageView img3;
    private TextView tv_apply;
    private TextView tv_legal;
    private TextView tv_acc;
    private TextView tv_detail;
    /**
     * "1" selects the borrow branch in initData, and any other non-null value selects the
     * status-fetch branch. Only "2" makes the submit button do anything.
     */
    private String tag;
    private Button button;
    /**
     * Set only in the tag "1" branch and handed to the image viewer, so in the other branch it
     * stays null.
     */
    private String courier_image;
    private TextView tv_time1;
    private TextView tv_time2;
    private TextView tv_time3;
    /**
     * Set only in the non-"1" branch, and forwarded unchanged when the user applies again.
     */
    private ShortRecord.DataBean data1;
    private TextView tv_time4;
    /**
     * The record's cid, sent as the "id" parameter of the status request.
     */
    private String id;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_borrow_shu);
        intent = getIntent();
        // initData calls tag.equals without a null check, so callers must always put the "tag"
        // extra.
        tag = intent.getStringExtra("tag");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        layout_courier_number = (LinearLayout) findViewById(R.id.layout_courier_number);
        layout_courier = (LinearLayout) findViewById(R.id.layout_courier);
        courier = (TextView) findViewById(R.id.courier);
        courier_number = (TextView) findViewById(R.id.courier_number);
        layoutImg = (LinearLayout) findViewById(R.id.layoutImg);
        img1 = (ImageView) findViewById(R.id.img);
        // The activity itself is the click listener, and the ids it handles are listed in
        // widgetClick.
        img1.setOnClickListener(this);
        addresInfo = (LinearLayout) findViewById(R.id.addresInfo);
        name = (TextView) findViewById(R.id.name);
        receiving_name = (TextView) findViewById(R.id.receiving_name);
        receiving_phone = (TextView) findViewById(R.id.receiving_phone);
        receiving_address = (TextView) findViewById(R.id.receiving_address);
        xuigai = (LinearLayout) findViewById(R.id.xuigai);
        tv_time4 = (TextView) findViewById(R.id.i_time);
        layout= (LinearLayout) findViewById(R.id.layout);
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        tv_bo = (TextView) findViewById(R.id.tv_bo);
        view_bo = findViewById(R.id.view_bo);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        tv_apply = (TextView) findViewById(R.id.tv_apply);
        tv_legal = (TextView) findViewById(R.id.tv_legal);
        tv_acc = (TextView) findViewById(R.id.tv_ac);
        tv_detail = (TextView) findViewById(R.id.tv_detail);
        button = (Button) findViewById(R.id.btn_submit);
        button.setOnClickListener(this);
        tv_time1 = (TextView) findViewById(R.id.time1);
        tv_time2 = (TextView) findViewById(R.id.time2);
        tv_time3 = (TextView) findViewById(R.id.time3);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        if (tag.equals("1")) {
            xuigai.setVisibility(View.GONE);
            data = (BorrowRecord.DataBean) intent.getSerializableExtra("data");
            // Together with the stored "name", this forms the "shopName-name" part of the
            // statement text.
            String cards= (String) SharedPreferencesHelper.getInstance().getData("shopName", "");
            String name= (String) SharedPreferencesHelper.getInstance().getData("name", "");
            // A receive value of "0" hides the address block and labels the record as self pickup,
            // and any other value shows the address as mailed.
            if (data.getReceive().equals("0")) {
                addresInfo.setVisibility(View.GONE);
                this.name.setText("自取");
            } else {
                addresInfo.setVisibility(View.VISIBLE);
                this.name.setText("邮寄");
            }
            // Each courier row is hidden only when its own value is empty, so a record with a
            // number but no company still shows the number.
            if (TextUtils.isEmpty(data.getCourier_number()))
                layout_courier_number.setVisibility(View.GONE);

            if (TextUtils.isEmpty(data.getCourier()))
                layout_courier.setVisibility(View.GONE);

            if (TextUtils.isEmpty(data.getCourier_image()))
                layoutImg.setVisibility(View.GONE);
            else
                layoutImg.setVisibility(View.VISIBLE);
            Glide.with(this).load(data.getCourier_image()).into(img1);
            courier.setText(data.getCourier());
            courier_number.setText(data.getCourier_number());
            // Stored so that widgetClick can open the full-size image from this path.
            courier_image = data.getCourier_image();
            receiving_name.setText(data.getReceiving_name());
            receiving_phone.setText(data.getReceiving_phone());
            receiving_address.setText(data.getReceiving_address());
            tv_time1.setText(data.getApplytime());
            tv_time1.setVisibility(View.VISIBLE);
            // legalid must be an integer string. Zero gives the not-done icon with no time, a
            // positive value gives the done icon, its time and the primary color, and a negative
            // value gives the rejected icon and color. For example, "3" shows ywc_bo, and "-1"
            // shows wtg_bo.
            if(Integer.parseInt(data.getLegalid())==0){
                img2.setImageResource(R.drawable.wwc_bo);

            }else if(Integer.parseInt(data.getLegalid())>0){
                tv_time2.setText(data.getLegtime());
                tv_time2.setVisibility(View.VISIBLE);
                img2.setImageResource(R.drawable.ywc_bo);
                tv_legal.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else if(Integer.parseInt(data.getLegalid())<0){
                tv_time2.setText(data.getLegtime());
                tv_time2.setVisibility(View.VISIBLE);
                img2.setImageResource(R.drawable.wtg_bo);
                tv_legal.setTextColor(getResources().getColor(R.color.color_sc));
            }
            // financial drives the second stage with the same three-way sign rule as legalid,
            // using fintime for the time.
            if(Integer.parseInt(data.getFinancial())==0){
                img3.setImageResource(R.drawable.wwc_bo);
            }else if(Integer.parseInt(data.getFinancial())>0){
                tv_time3.setText(data.getFintime());
                tv_time3.setVisibility(View.VISIBLE);
                img3.setImageResource(R.drawable.ywc_bo);
                tv_acc.setTextColor(getResources().getColor(R.color.colorPrimary));
            }else if(Integer.parseInt(data.getFinancial())<0){
                tv_time3.setText(data.getFintime());
                tv_time3.setVisibility(View.VISIBLE);
                img3.setImageResource(R.drawable.wtg_bo);
                tv_acc.setTextColor(getResources().getColor(R.color.color_sc));
            }
            // Built from the stored shopName and name joined by a dash, then icard, getGanme and
            // category. With shopName "A" and name "B", the name part reads "A-B".
            String dtail = "今（姓名：" + cards+"-"+name + "）（身份证号："+
                data.getIcard() + "）向（公司全称："+
                    data.getGanme() + "）借用（"
                    +data.getCategory()+"）， " +
                    "借用期间所产生的经济和法律责任本人一律承担，与贵公司无关！";
            tv_detail.setText(dtail);
        }else {
            // This row and its divider are only meaningful for borrow records, so they are hidden
            // here.
            tv_bo.setVisibility(View.GONE);
            view_bo.setVisibility(View.GONE);
            data1= (ShortRecord.DataBean) intent.getSerializableExtra("data");
            id=data1.getCid();
            // getData returns before the response arrives, so the placeholder texts set on the
            // next lines appear first and are overwritten once the status callback runs.
            getData(id);
            tv_acc.setText("");
            tv_legal.setText("待提交");
            tv_detail.setText("你的短号申请已提交成功，" +
                    "移动工作人员将在3个工作日内处理，" +
                    "请注意查收移动发送的邀请开通短号的短信，" +
                    "并且务必回复短信，否则不能开通成功!" +
                    "如3天后仍没有收到开通短信，可联系人事部工作人员查询进度!");
        }
    }
    /**
     * Sends the stored token and the record id as query parameters. The outcome is applied to the
     * views only inside the callback.
     */
    private void getData(String id) {
        OkHttpUtils.get()
                .url("http://www.oa-company.example/oa//AppN/Cornet/getSpeedData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast is shown, and the placeholder texts from
                        // initData stay in place.
                        Toast.makeText(BorrowShuActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }
                    @Override
                    public void onResponse(String response) {
                        // The status code arrives as a string, and only "0" to "3" change the
                        // views. Any other value leaves the placeholders and the button as
                        // initialized.
                        ShortDetail shortDetail = GsonUtil.GsonToBean(response, ShortDetail.class);
                        ShortDetail.DataBean data = shortDetail.getData();
                        // Status "0" means waiting: the first stage shows the waiting icon and the
                        // server's message, and the button is hidden.
                        if(data.getStatue().equals("0") ){
                            img2.setImageResource(R.drawable.dsh_bo);
                            tv_legal.setTextColor(getResources().getColor(R.color.tv_later));
                            tv_legal.setText(data.getMsg());
                            button.setVisibility(View.GONE);
                        }else if(data.getStatue().equals("1")){
                            // This fixed text is replaced a few lines later by getMsg, so the
                            // server message is what is finally shown.
                            tv_legal.setText("移动处理中");
                            tv_acc.setText("");
                            img2.setImageResource(R.drawable.ywc_bo);
                            tv_legal.setText(data.getMsg());
                            tv_legal.setTextColor(getResources().getColor(R.color.tv_later));
                            button.setVisibility(View.GONE);
                        }else if(data.getStatue().equals("2")){
                            tv_legal.setText("");
                            tv_acc.setText("失败");
                            img2.setImageResource(R.drawable.wtg_bo);
                            button.setText("重新申请");
                            tv_reason.setVisibility(View.VISIBLE);
                            tv_reason.setText("驳回原因："+data.getReason());
                        }else if(data.getStatue().equals("3")){
                            tv_legal.setText("");
                            tv_acc.setText("成功");
                            img2.setImageResource(R.drawable.ywc_bo);
                            img3.setImageResource(R.drawable.ywc_bo);
                            tv_legal.setTextColor(getResources().getColor(R.color.tv_later));
                            tv_acc.setTextColor(getResources().getColor(R.color.colorPrimary));
                            button.setVisibility(View.GONE);
                            layout.setVisibility(View.GONE);
                            tv_time4.setText("申请时间："+data.getI_time());
                        }

                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches on the view id. Only the courier image and the submit button are registered
        // with this listener in initView.
        switch (v.getId()) {
            case R.id.img:
                // Opens the image viewer with tag "6" and the courier image path under
                // "my_storey". With a non-"1" tag this path is null.
                Intent intent = new Intent(BorrowShuActivity.this, NewLookActivity.class);
                intent.putExtra("tag", "6");
                intent.putExtra("my_storey", courier_image);
                startActivity(intent);
                break;
            case R.id.btn_submit:
                // Only tag "2" re-opens the apply screen, passing the same record with tag "1".
                // With other tags the click does nothing.
                if(tag.equals("2")){
                    Intent intent1 = new Intent(BorrowShuActivity.this, ShortApplyActivity.class);
                    intent1.putExtra("data",data1);
                    intent1.putExtra("tag","1");
                    startActivity(intent1);
                }

                break;
        }
    }
}
