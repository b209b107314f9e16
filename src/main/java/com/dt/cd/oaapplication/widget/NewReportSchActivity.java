/*
 * Shows the progress of one report through a chain of stages (secretary review, authorization
 * letter, contract review, seal) and opens the follow-up screens that each stage unlocks. The
 * schedule is fetched in onResume, so returning from a launched screen refreshes the stage icons,
 * connector colours, times and texts. The same reply sets three flags, isOk, isBook and isClick,
 * which widgetClick checks before opening the detail, upload or seal screens. The id from the
 * launching intent is replaced by the id in the reply, and that value is passed to later screens.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.NewReportSch;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class NewReportSchActivity extends BaseActivity {
    /**
     * Last parsed schedule reply; it is null until the first successful response and is read by
     * the authorization-letter click.
     */
    private NewReportSch newReportSch;
    /**
     * Starts as the "id" extra and is overwritten with the id from each schedule reply, so the
     * detail, resubmit and upload screens receive the server's id.
     */
    private String id;

    private TextView tv_1;
    private TextView tv_2;
    private TextView tv_3;
    private TextView tv_4;
    private TextView tv_5;
    private TextView tv_6;
    private TextView tv_7;
    private TextView tv_8;
    private TextView tv_9;

    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;

    private View view_1;
    private View view_2;
    private View view_3;
    private View view_4;
    private View view_5;

    private Toolbar toolbar;

    private Button btn;

    /**
     * isOk is set by any successful schedule reply, isClick when the contract status is 1, and
     * isBook when the authorization status is 1. Nothing here sets them back to false, so each
     * stays true for the life of this screen once reached.
     */
    private boolean isOk=false;
    private boolean isClick=false;
    private boolean isBook=false;

    private TextView tv_reason;

    private TextView tv_time;
    private TextView tv_time2;
    private TextView tv_time3;
    private TextView tv_time4;
    private TextView tv_time5;
    private TextView tv_time6;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_report_sch);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tv_reason = (TextView) findViewById(R.id.tv_reason);
        btn = (Button) findViewById(R.id.btn);
        btn.setOnClickListener(this);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        img6 = (ImageView) findViewById(R.id.img6);
        img4.setOnClickListener(this);
        view_1 = findViewById(R.id.view_1);
        view_2 = findViewById(R.id.view_2);
        view_3 = findViewById(R.id.view_3);
        view_4 = findViewById(R.id.view_4);
        view_5 = findViewById(R.id.view_5);

        // Field names do not match the view ids: tv_2 is R.id.tv3 (detail link), tv_4 is R.id.tv7
        // (letter link) and tv_6 is R.id.tv_apply (seal application).
        tv_1 = (TextView) findViewById(R.id.tv2);
        tv_2 = (TextView) findViewById(R.id.tv3);
        tv_3 = (TextView) findViewById(R.id.tv5);
        tv_4 = (TextView) findViewById(R.id.tv7);
        tv_5 = (TextView) findViewById(R.id.tv9);
        tv_6 = (TextView) findViewById(R.id.tv_apply);
        tv_7 = (TextView) findViewById(R.id.detail);
        tv_8 = (TextView) findViewById(R.id.look);
        // tv_4 gets its click listener only later, in the response when the secretary status is
        // positive, so it cannot be clicked before data has arrived.
        tv_2.setOnClickListener(this);
        tv_6.setOnClickListener(this);
        tv_7.setOnClickListener(this);
        tv_8.setOnClickListener(this);

        tv_time = (TextView) findViewById(R.id.time);
        tv_time2 = (TextView) findViewById(R.id.time2);
        tv_time3 = (TextView) findViewById(R.id.time3);
        tv_time4 = (TextView) findViewById(R.id.time4);
        tv_time5 = (TextView) findViewById(R.id.time5);
        tv_time6 = (TextView) findViewById(R.id.time6);
        // time4 serves as the upload link; its click case checks isBook.
        tv_time4.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(NewReportSchActivity.this), 0, 0);

    }

    @Override
    protected void onResume() {
        // Fetching here means the stages reload every time the screen returns to the foreground,
        // e.g. after the upload or seal screens close.
        super.onResume();
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa//AppN/Newreport/schedule")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure no flag changes, so the links guarded by isOk, isBook or
                        // isClick keep answering with a toast.
                        Log.e(TAG, "schedule load failed", e);
                        Toast.makeText(NewReportSchActivity.this, "加载失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        isOk=true;
                        // Each status below is parsed with Integer.parseInt, so the server must
                        // send numeric strings; a non-numeric value throws NumberFormatException
                        // inside this callback.
                        newReportSch = GsonUtil.GsonToBean(response, NewReportSch.class);
                        tv_time.setText(newReportSch.getData().getAddtime());
                        tv_time2.setText(newReportSch.getData().getSecretarytime());
                        tv_time3.setText(newReportSch.getData().getAccredittime());
                        tv_time5.setText(newReportSch.getData().getSealtime());
                        // Both seal time views show the same sealtime value.
                        tv_time6.setText(newReportSch.getData().getSealtime());
                        id = newReportSch.getData().getId();
                        //秘书状态
                        if (Integer.parseInt(newReportSch.getData().getSecretary()) != 0) {
                            if (Integer.parseInt(newReportSch.getData().getSecretary()) > 0) {
                                view_1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                                img2.setImageResource(R.drawable.icon2_y);
                                tv_3.setText(newReportSch.getData().getData());
                                // Prompts the user to collect the authorization letter and
                                // registers this activity as the click listener for that link
                                // (R.id.tv7).
                                tv_4.setText("点击领取授权书");
                                tv_4.setTextColor(getResources().getColor(R.color.colorPrimary));
                                tv_4.setOnClickListener(NewReportSchActivity.this);

                            } else if (Integer.parseInt(newReportSch.getData().getSecretary()) < 0) {
                                view_1.setBackgroundColor(getResources().getColor(R.color.color_sc));
                                img2.setImageResource(R.drawable.icon2_h);
                                tv_3.setText(newReportSch.getData().getData());
                                tv_3.setTextColor(getResources().getColor(R.color.color_sc));
                                // The button and the reason appear only on rejection.
                                btn.setVisibility(View.VISIBLE);
                                tv_reason.setVisibility(View.VISIBLE);
                                tv_reason.setText("原因:"+newReportSch.getData().getCause());
                            }
                        }
                        //授权书领取状态
                        if (Integer.parseInt(newReportSch.getData().getAccredit()) == 1) {
                            view_2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img3.setImageResource(R.drawable.icon3_y);
                            tv_4.setText("你已领取授权书(点击查看)");
                            isBook=true;
                        }
                        //合同审核状态
                        if (Integer.parseInt(newReportSch.getData().getContract()) == 1) {
                            view_3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img4.setImageResource(R.drawable.icon4_y);
                            tv_5.setText("审核通过");
                            isClick=true;
                        }
                        //用章状态
                        if (Integer.parseInt(newReportSch.getData().getSeal()) == 1) {
                            view_4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img5.setImageResource(R.drawable.icon5_y);

                            view_5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img6.setImageResource(R.drawable.icon6_y);

                        }
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.detail:
                showListDialog();
                break;
            // Before collection (isBook false), BookActivity opens with tag "1". After collection
            // it opens with tag "2" only if the people field is non-empty; otherwise a toast is
            // shown. Both paths send the same extras from the last reply, which is non-null here
            // because this link only gets a listener inside the response.
            case R.id.tv7:
                if (isBook==false) {
                    Intent intent = new Intent(this, BookActivity.class);
                    intent.putExtra("cName", newReportSch.getData().getNail_firmname());//公司名称
                    intent.putExtra("name", newReportSch.getData().getName());//报备人
                    intent.putExtra("card", newReportSch.getData().getCard());//身份证
                    intent.putExtra("person", newReportSch.getData().getNail_legalname());//法人
                    intent.putExtra("house", newReportSch.getData().getBuilding_name());//楼盘
                    intent.putExtra("time",newReportSch.getData().getAddtime());//申请时间
                    intent.putExtra("endTime",newReportSch.getData().getEndTime());
                    intent.putExtra("id",newReportSch.getData().getId());
                    intent.putExtra("tag","1");
                    startActivity(intent);
                }else {
                    if (newReportSch.getData().getPeople().length()>0){
                        Intent intent = new Intent(this, BookActivity.class);
                        intent.putExtra("cName", newReportSch.getData().getNail_firmname());//公司名称
                        intent.putExtra("name", newReportSch.getData().getName());//报备人
                        intent.putExtra("card", newReportSch.getData().getCard());//身份证
                        intent.putExtra("person", newReportSch.getData().getNail_legalname());//法人
                        intent.putExtra("house", newReportSch.getData().getBuilding_name());//楼盘
                        intent.putExtra("time",newReportSch.getData().getAddtime());//申请时间
                        intent.putExtra("endTime",newReportSch.getData().getEndTime());//有效期
                        intent.putExtra("id",newReportSch.getData().getId());
                        intent.putExtra("tag","2");
                        startActivity(intent);
                    }else {
                        Toast.makeText(this, "没有相关授权书详情！", Toast.LENGTH_SHORT).show();
                    }

                }

                break;
            // Visible only after a rejection; opens NewReportActivity with the current id.
            case R.id.btn:
                Intent delte_intent = new Intent(this, NewReportActivity.class);
                delte_intent.putExtra("id", id);
                startActivity(delte_intent);
                break;
            // The seal application opens only after the contract stage has passed.
            case R.id.tv_apply:
                if (isClick){
                    Intent intent = new Intent(this, SealActivity.class);
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "请等待相关审核通过后申请！", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens the detail screen in full mode (tag "0") once any schedule reply has arrived.
            case R.id.tv3:
                if (isOk){
                    Intent intent = new Intent(this, NewReportDetailActivity.class);
                    intent.putExtra("tag","0");
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "没有相关详情！", Toast.LENGTH_SHORT).show();
                }
                break;
            // Opens the image upload screen with the id once the letter has been collected.
            case R.id.time4:
                if (isBook){
                    Intent intent = new Intent(this, NewReportShcImageUpload.class);
                    intent.putExtra("id",id);
                    startActivity(intent);
                }else {
                    Toast.makeText(this, "请等待相关审核通过后申请！", Toast.LENGTH_SHORT).show();
                }
                break;

        }
    }

    /**
     * Shows a fixed list of six document entries in a dialog. Tapping an item or the confirm
     * button runs an empty listener, so the dialog only informs.
     */
    private void showListDialog() {
        final String[] items = {"1、分销合同(我公司留存4份+甲方需求)", "2、反腐协议(附在分销合同上)","3、甲方营业执照", "4、甲方法人身份证复印件","5、甲方对接人身份证复印件","6、甲方非开放商需提供甲方与开放商合同"};
        AlertDialog.Builder listDialog =
                new AlertDialog.Builder(NewReportSchActivity.this);
        listDialog.setTitle("文件详情");
        listDialog.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
            }
        });
        listDialog.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        listDialog.show();
    }
}
