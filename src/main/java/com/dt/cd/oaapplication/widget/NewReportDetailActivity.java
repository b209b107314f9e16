/*
 * Shows one report record fetched from the server using the "id" extra, in a layout chosen by the
 * "tag" extra, and lets the user zoom its image or revoke the report. initContentView stores both
 * extras. initView binds the views and hides the revoke button when tag is "1". initData posts the
 * token and id and fills the text views from the parsed NewReportDetail. With tag "0" every field
 * and the image are filled; any other tag fills a subset and collapses the other rows, while the
 * thumbnail and the large PhotoView share mRectF so zooming out returns to where zooming in began.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bm.library.Info;
import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.NewReportDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class NewReportDetailActivity extends BaseActivity {
    private Intent intent;
    /**
     * Record key sent by both the details request and the revoke request; it is never replaced
     * after being read from the launching intent.
     */
    private String id;
    /**
     * Display mode from the launching intent: "0" gives the full view, and "1" also hides the
     * revoke button. equals is called on it in initView and in the response callback, so the extra
     * must be present.
     */
    private String tag;

    private Toolbar toolbar;
    private TextView tv_name;
    private TextView tv1;
    private TextView tv2;
    private TextView tv3;
    private TextView tv4;
    private TextView tv5;
    private TextView tv6;
    private TextView tv7;
    private TextView tv8;
    private TextView tv9;
    private TextView tv10;
    private TextView tv_time;
    private PhotoView img;
    private PhotoView photoView;
    /**
     * Position and size of the thumbnail, captured on zoom-in and reused on zoom-out so the large
     * view shrinks back onto the same bounds; it is null until the thumbnail has been clicked
     * once.
     */
    private Info mRectF;
    private Button btn_back;

    private TextView tv_type;
    private TextView tv_devename;
    private TextView tv_risk;

    /**
     * Rows collapsed in the reduced layout; ll_1 is bound but never changed here.
     */
    private LinearLayout ll_3;
    private LinearLayout ll_1;
    private LinearLayout ll_2;
    private LinearLayout ll_4;
    private LinearLayout ll_5;
    private LinearLayout ll_6;
    private LinearLayout ll_7;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_report_detail);
        // Both extras are kept in fields because initView, the response callback and the click
        // handler all read them later.
        intent = getIntent();
        id = intent.getStringExtra("id");
        tag = intent.getStringExtra("tag");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        ll_1 = (LinearLayout) findViewById(R.id.ll_1);
        ll_2 = (LinearLayout) findViewById(R.id.ll_2);
        ll_3 = (LinearLayout) findViewById(R.id.ll_3);
        ll_4 = (LinearLayout) findViewById(R.id.ll_4);
        ll_5 = (LinearLayout) findViewById(R.id.ll_5);
        ll_6 = (LinearLayout) findViewById(R.id.ll_6);
        ll_7 = (LinearLayout) findViewById(R.id.ll_7);

        img = (PhotoView) findViewById(R.id.img);
        img.setOnClickListener(this);
        photoView = (PhotoView) findViewById(R.id.big_img);
        photoView.setOnClickListener(this);
        // Zoom gestures are off on the thumbnail and on for the large view, so a tap on the
        // thumbnail only opens the large view.
        img.disenable();
        photoView.enable();

        tv_name = (TextView) findViewById(R.id.s_name);
        btn_back = (Button) findViewById(R.id.back);
        btn_back.setOnClickListener(this);

        tv1 = (TextView) findViewById(R.id.h_name);
        tv2 = (TextView) findViewById(R.id.type);
        tv3 = (TextView) findViewById(R.id.address);
        tv4 = (TextView) findViewById(R.id.c_name);
        tv5 = (TextView) findViewById(R.id.c_person);
        tv_time = (TextView) findViewById(R.id.time);
        tv6 = (TextView) findViewById(R.id.num);
        tv7 = (TextView) findViewById(R.id.msg);
        tv8 = (TextView) findViewById(R.id.card);
        tv9 = (TextView) findViewById(R.id.money);
        tv10 = (TextView) findViewById(R.id.start_time);

        tv_type = (TextView) findViewById(R.id.c_type);
        tv_devename = (TextView) findViewById(R.id.devename);
        tv_risk = (TextView) findViewById(R.id.risk);

        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar's top by the status bar height so its content starts below that bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(NewReportDetailActivity.this), 0, 0);
        // Tag "1" opens the record without the revoke option; for any other tag the button keeps
        // the visibility set in the layout.
        if (tag.equals("1")) {
            btn_back.setVisibility(View.GONE);
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {
        // Posts the saved login token (empty string if none is stored) and the record id; the
        // callback parses the reply into NewReportDetail and picks the full or reduced layout.
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa//AppN/Newreport/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the views keep their layout defaults and only a short toast
                        // is shown.
                        Toast.makeText(NewReportDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        NewReportDetail newReportDetail = GsonUtil.GsonToBean(response, NewReportDetail.class);
                        // Only tag "0" fills every field; any other value, including "1", takes
                        // the reduced branch below.
                        if (tag.equals("0")){
                            tv1.setText(newReportDetail.getData().getBuilding_name());
                            tv2.setText(newReportDetail.getData().getBuilding_nature());
                            // Location and address are joined with no separator, e.g. "North" and
                            // "12 Road" show as "North12 Road".
                            tv3.setText(newReportDetail.getData().getBuilding_seata()+newReportDetail.getData().getBuilding_ddress());
                            tv4.setText(newReportDetail.getData().getNail_firmname());
                            tv5.setText(newReportDetail.getData().getNail_legalname());

                            tv_time.setText(newReportDetail.getData().getNail_time());
                            tv6.setText(newReportDetail.getData().getFirmnumber());

                            // Contact name followed by the phone in parentheses, e.g. name "A" and
                            // phone "123" show as "A(123)".
                            tv7.setText(newReportDetail.getData().getAbutment() + "(" + newReportDetail.getData().getAbutment_tel() + ")");
                            tv8.setText(newReportDetail.getData().getCardmsg());
                            tv9.setText(newReportDetail.getData().getBrokerage());
                            tv10.setText(newReportDetail.getData().getOpen_time());
                            // The image URL is the fixed folder path plus the file name from the
                            // reply; HIGH priority puts this load ahead of normal-priority Picasso
                            // requests.
                            Picasso.with(NewReportDetailActivity.this)
                                    .load("http://www.oa-server.example/oa//Public/images/new_image/" + newReportDetail.getData().getImg())
                                    .priority(Picasso.Priority.HIGH)
                                    .into(img);

                            tv_type.setText(newReportDetail.getData().getNail_firmnature());
                            tv_name.setText(newReportDetail.getData().getSname());
                            tv_devename.setText(newReportDetail.getData().getDevename());
                            tv_risk.setText(newReportDetail.getData().getRisk());

                        }else {
                            // Reduced layout: building, type, address, company type, open time,
                            // company and title are filled. The rows and the card field that would
                            // hold the rest are set to GONE, so they take no space.
                            tv1.setText(newReportDetail.getData().getBuilding_name());
                            tv2.setText(newReportDetail.getData().getBuilding_nature());
                            tv3.setText(newReportDetail.getData().getBuilding_seata()+newReportDetail.getData().getBuilding_ddress());
                            tv_type.setText(newReportDetail.getData().getNail_firmnature());
                            tv10.setText(newReportDetail.getData().getOpen_time());
                            tv4.setText(newReportDetail.getData().getNail_firmname());
                            tv_name.setText(newReportDetail.getData().getSname());
                            ll_2.setVisibility(View.GONE);
                            ll_3.setVisibility(View.GONE);
                            ll_4.setVisibility(View.GONE);
                            ll_5.setVisibility(View.GONE);
                            ll_6.setVisibility(View.GONE);
                            ll_7.setVisibility(View.GONE);
                            tv8.setVisibility(View.GONE);
                        }
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Dispatches by view id: the thumbnail and the large image toggle the zoom view, and the
        // back button revokes the report.
        switch (v.getId()) {
            case R.id.img:
                // The views are swapped first; then the large view gets the thumbnail's drawable
                // and animates from the thumbnail's recorded bounds, so it appears to grow out of
                // it.
                img.setVisibility(View.GONE);
                photoView.setVisibility(View.VISIBLE);
                mRectF = img.getInfo();
                Drawable vp = img.getDrawable();
                photoView.setImageDrawable(vp);
                photoView.animaFrom(mRectF);
                break;
            case R.id.big_img:
                // Shrinks back to the bounds saved on zoom-in. The views are swapped only in the
                // completion callback, so the large image stays visible for the whole animation.
                photoView.animaTo(mRectF, new Runnable() {
                    @Override
                    public void run() {
                        photoView.setVisibility(View.GONE);
                        img.setVisibility(View.VISIBLE);
                    }
                });
                break;
            case R.id.back:
                // Revokes the record using the same token and id as the details request.
                OkHttpUtils
                        .post()
                        .url("http://www.oa-server.example/oa//AppN/Newreport/revoke")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("id", id)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Toast.makeText(NewReportDetailActivity.this, "撤销失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                // The reply's data text becomes the toast message and the screen
                                // closes; on error it stays open so the user can try again.
                                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                                Toast.makeText(NewReportDetailActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                                finish();
                            }
                        });

                break;
        }
    }
}
