/*
 * Shows the user's profile and a step-by-step progress chart loaded from the server, and lets the
 * user act on the current step. initView binds the views and fades the toolbar as the app bar
 * collapses. initData sends the stored token, fills the profile text views from the reply and
 * passes the step list to setTreeData, which ticks step images, fills step labels and chooses
 * which action buttons to show. setTreeData also stores the first and third steps' statuses and a
 * shop id in fields that widgetClick reads later. The partner button starts a chain of requests
 * (jiance, then possibly baoming) that open follow-up screens carrying the profile text already on
 * screen, so it relies on initData's reply having arrived.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Tree;
import com.dt.cd.oaapplication.dialog.Tree_Dialog;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.dt.cd.oaapplication.view.CountDownTimerButton;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.dt.cd.oaapplication.widget.newhouse.NewHouseBean;
import com.google.android.material.appbar.AppBarLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class TreeActivity
    extends BaseActivity {

    /**
     * img1 to img10 are the step markers; setTreeData switches them to R.drawable.ywc as steps are
     * reached. img1 changes only for lists of five or six entries, and img10 can also change from
     * the loop when a finished shop entry is found.
     */
    private ImageView img1;
    private ImageView img2;
    private ImageView img3;
    private ImageView img4;
    private ImageView img5;
    private ImageView img6;
    private ImageView img7;
    private ImageView img8;
    private ImageView img9;
    private ImageView img10;
    private TextView  txt_shop;
    private TextView  tv_name, tv_position, tv_phone, tv_time, tv_now, tv_shopname;
    private TextView  txt2;
    private TextView  txt3;
    private TextView  txt4;
    private TextView  txt5;
    private TextView  txt6;
    private TextView  txt7;
    private TextView  txt8;
    private TextView  txt9;
    /**
     * These action views are hidden until setTreeData or initData shows them, and initView routes
     * their clicks to widgetClick.
     */
    private TextView  tv_new, tv_shop, tv_res, tv_cq, tv_applyp, res_hehuoren;
    private CountDownTimerButton   button;
    /**
     * Status of the first step, or 0 when the list is empty; the partner button allows a request
     * only when this is 2.
     */
    private int     status  = 0;
    /**
     * Status of the third step, set only for lists of three or more entries; otherwise it keeps
     * its earlier value (0 at start), which leaves tv_cq visible.
     */
    private int     statuss = 0;
    private Toolbar toolbar;
    private AppBarLayout appBarLayout;
    private LinearLayout linearLayout;
    /**
     * Shop id of the finished shop entry, passed to MyShopActivity; stays null if no such entry
     * was seen.
     */
    private String       ssid;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_apply);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // Each clickable view registers this activity as its listener, so every tap arrives in
        // widgetClick.
        tv_cq = (TextView) findViewById(R.id.tv_cq);
        tv_cq.setOnClickListener(this);
        tv_applyp = (TextView) findViewById(R.id.apply_par);
        tv_applyp.setOnClickListener(this);
        res_hehuoren = (TextView) findViewById(R.id.res_hehuoren);
        res_hehuoren.setOnClickListener(this);
        img1 = (ImageView) findViewById(R.id.img);
        img2 = (ImageView) findViewById(R.id.img2);
        img3 = (ImageView) findViewById(R.id.img3);
        img4 = (ImageView) findViewById(R.id.img4);
        img5 = (ImageView) findViewById(R.id.img5);
        img6 = (ImageView) findViewById(R.id.img6);
        img7 = (ImageView) findViewById(R.id.img7);
        img8 = (ImageView) findViewById(R.id.img8);
        img9 = (ImageView) findViewById(R.id.img9);
        img10 = (ImageView) findViewById(R.id.img10);
        txt_shop = (TextView) findViewById(R.id.txt_shop);
        tv_name = (TextView) findViewById(R.id.name);
        tv_position = (TextView) findViewById(R.id.position);
        tv_phone = (TextView) findViewById(R.id.phone);
        tv_time = (TextView) findViewById(R.id.time);
        tv_now = (TextView) findViewById(R.id.now);
        tv_shopname = (TextView) findViewById(R.id.shop);
        txt2 = (TextView) findViewById(R.id.txt2);
        txt3 = (TextView) findViewById(R.id.txt3);
        txt4 = (TextView) findViewById(R.id.txt4);
        txt5 = (TextView) findViewById(R.id.txt5);
        txt6 = (TextView) findViewById(R.id.txt6);
        txt7 = (TextView) findViewById(R.id.txt7);
        txt8 = (TextView) findViewById(R.id.txt8);
        txt9 = (TextView) findViewById(R.id.txt9);
        tv_new = (TextView) findViewById(R.id.apply_new);
        tv_new.setOnClickListener(this);
        tv_shop = (TextView) findViewById(R.id.shop_detail);
        tv_shop.setOnClickListener(this);
        tv_res = (TextView) findViewById(R.id.res_shop);
        tv_res.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll);
        toolbar = findViewById(R.id.AppFragment_Toolbar);
        toolbar.setNavigationOnClickListener(v -> {
            finish();
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        appBarLayout = findViewById(R.id.AppFragment_AppBarLayout);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {

                // i is the app bar's vertical offset: 0 when fully expanded and negative while
                // collapsing, so its absolute value is the distance scrolled.
                int appbarHeight = appBarLayout.getTotalScrollRange();
                int newHeight    = Math.abs(i);
                if (newHeight <= appbarHeight) {
                    // Example: a scroll range of 200 and i = -50 give alpha 0.25, so the toolbar
                    // alpha is 63 and the layout alpha is (150/200)*255 = 191. As one fades in,
                    // the other fades out.
                    float alpha = newHeight / (appbarHeight * 1.0f); // 计算百分比范围(0-1)透明度与百分比一样
                    toolbar.setBackgroundColor(Color.argb((int) (alpha * 255), 73, 167, 228)); //添加透明度
                    linearLayout.setBackgroundColor(Color.argb((int) ((appbarHeight - newHeight) / (appbarHeight * 1.0f) * 255), 255, 255, 255)); //添加透明度[设置背景]动态渐变
                    txt_shop.setVisibility(View.GONE);
                } else {
                    // Reached only when the offset is larger than the scroll range; the shop label
                    // is shown then and hidden at every offset within the range.
                    txt_shop
                        .setVisibility(View.VISIBLE);
                    //标签显示
                }
            }
        });

    }

    @Override
    public void initData() {
        // Reads the token saved under "token", or an empty string if none is saved, and sends it
        // as a query parameter.
        String token = (String) SharedPreferencesHelper.getInstance().getData("token", "");
        OkHttpUtils.get()
            .url("http://www.oa.example/oa//AppN/Tree/checkTreePoint")
            .addParams("token", token)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    // A toast appears here only; the profile and chart keep their layout defaults.
                    ToastUtil.show(TreeActivity.this, "网络请求失败，请稍后重试");
                }

                @Override
                public void onResponse(String response) {
                    Tree             detail = GsonUtil.GsonToBean(response, Tree.class);
                    List<Tree.DataBean> list   = detail.getData();
                    tv_name.setText(detail.getUserinfo());
                    tv_position.setText(detail.getPositionname());
                    // Position names containing neither keyword leave res_hehuoren with its layout
                    // text. widgetClick then matches neither label, so a tap does nothing even
                    // when status is 2.
                    if (detail.getPositionname().contains("顾问")) {
                        res_hehuoren.setVisibility(View.VISIBLE);
                        res_hehuoren.setText("合伙人申请");
                    } else if (detail.getPositionname().contains("合伙人")) {
                        res_hehuoren.setVisibility(View.VISIBLE);
                        res_hehuoren.setText("取消合伙人");
                    }
                    tv_phone.setText(detail.getTelphone());
                    tv_time.setText(detail.getInductiontime());
                    tv_shopname.setText(detail.getShopname());
                    // The "now" field shows the last entry's text cut to six characters. For
                    // example, an eight-character text shows only its first six, and an empty list
                    // shows nothing.
                    if (list.isEmpty()) {
                        tv_now.setText("");
                    } else if (list.get(list.size() - 1).getTxt().length() > 6) {
                        tv_now.setText(list.get(list.size() - 1).getTxt().substring(0, 6));
                    } else {
                        tv_now.setText(list.get(list.size() - 1).getTxt());
                    }
                    // The profile views are filled before the chart is drawn. jiance and baoming
                    // later copy their text into the next screens.
                    setTreeData(list);
                }
            });
    }

    /**
     * Walks every entry to set the shop, reserve, training and sign-up buttons. A switch on the
     * list size then marks the reached steps and writes their labels, and the third step's status
     * finally decides the tv_cq button.
     */
    private void setTreeData(List<Tree.DataBean> list) {
        for (int i = 0; i < list.size(); i++) {
            // A finished entry labelled "我的店铺" ticks the last marker, shows the shop detail button
            // and keeps its shop id. If several entries match, the last one's id wins.
            if (list.get(i).getTxt().equals("我的店铺") && list.get(i).getStatus() == 2) {
                img10.setImageResource(R.drawable.ywc);
                tv_shop.setVisibility(View.VISIBLE);
                ssid = list.get(i).getShopid();
            }
            // Any entry with status 0 and type "F" shows the reserve button.
            if (list.get(i).getStatus() == 0 && list.get(i).getType().equals("F")) {
                tv_res.setVisibility(View.VISIBLE);
            }
            // Any entry whose text contains "合伙人培训" with status 0 shows the partner application
            // button.
            if (list.get(i).getTxt().contains("合伙人培训") && list.get(i).getStatus() == 0) {
                tv_applyp.setVisibility(View.VISIBLE);
            }
            // This test looks only at entry 0, so every pass gives the same result. Status 0 shows
            // the sign-up button, status 1 shows it disabled with the text "已报名", and other
            // statuses leave it unchanged.
            if (list.get(0).getStatus() == 0) {
                tv_new.setVisibility(View.VISIBLE);
            } else if (list.get(0).getStatus() == 1) {
                tv_new.setVisibility(View.VISIBLE);
                tv_new.setEnabled(false);
                tv_new.setText("已报名");
            }
        }

        // The list size chooses how many markers and labels are set. Earlier steps are ticked
        // unconditionally and the newest one only when its status is 2. Sizes above 11 match no
        // case, which leaves the chart and both status fields as they were.
        switch (list.size()) {
            // With no entries, status becomes 0 and the sign-up button is shown.
            case 0:
                status = 0;
                tv_new.setVisibility(View.VISIBLE);
                break;
            case 1:
                // With one entry, its marker is ticked when the status is 2; otherwise the sign-up
                // button is shown.
                if (list.get(0).getStatus() == 2) {
                    img2.setImageResource(R.drawable.ywc);
                } else {
                    tv_new.setVisibility(View.VISIBLE);
                }
                status = list.get(0).getStatus();
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                break;
            case 2:
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                if (list.get(1).getStatus() == 2) {
                    img3.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                break;
            // Four entries fall through to the three-entry case, so the fourth entry is not drawn.
            case 4:
            case 3:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                if (list.get(2).getStatus() == 2) {
                    img4.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                break;
            // With five entries, txt5 joins the texts of entries 3 and 4, and img5 follows entry
            // 3's status.
            case 5:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img1.setImageResource(R.drawable.ywc);
                if (list.get(3).getStatus() == 2) {
                    img5.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(list.get(3).getTxt() + "-" + list.get(4).getTxt());

                break;
            // From six entries on, txt5 and txt6 pass through Html.fromHtml, so markup in entries
            // 3 to 5 is rendered rather than shown as text.
            case 6:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img5.setImageResource(R.drawable.ywc);
                img1.setImageResource(R.drawable.ywc);
                if (list.get(4).getStatus() == 2) {
                    img6.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(Html.fromHtml(list.get(3).getTxt() + "-" + list.get(4).getTxt()));
                txt6.setText(Html.fromHtml(list.get(5).getTxt()));
                break;
            // From seven entries on, img1 is no longer set. Each size's conditional marker follows
            // one entry: entry 5 for seven, entry 6 for eight and entry 7 for nine.
            case 7:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img5.setImageResource(R.drawable.ywc);
                img6.setImageResource(R.drawable.ywc);
                if (list.get(5).getStatus() == 2) {
                    img7.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(Html.fromHtml(list.get(3).getTxt() + "-" + list.get(4).getTxt()));
                txt6.setText(Html.fromHtml(list.get(5).getTxt()));
                txt7.setText(list.get(6).getTxt());
                break;
            case 8:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img5.setImageResource(R.drawable.ywc);
                img6.setImageResource(R.drawable.ywc);
                img7.setImageResource(R.drawable.ywc);
                if (list.get(6).getStatus() == 2) {
                    img8.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(Html.fromHtml(list.get(3).getTxt() + "-" + list.get(4).getTxt()));
                txt6.setText(Html.fromHtml(list.get(5).getTxt()));
                txt7.setText(list.get(6).getTxt());
                break;
            case 9:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img5.setImageResource(R.drawable.ywc);
                img6.setImageResource(R.drawable.ywc);
                img7.setImageResource(R.drawable.ywc);
                img8.setImageResource(R.drawable.ywc);

                if (list.get(7).getStatus() == 2) {
                    img9.setImageResource(R.drawable.ywc);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(Html.fromHtml(list.get(3).getTxt() + "-" + list.get(4).getTxt()));
                txt6.setText(Html.fromHtml(list.get(5).getTxt()));
                txt7.setText(list.get(6).getTxt());
                txt8.setText(list.get(7).getTxt());
                break;
            // Ten and eleven entries are drawn the same way, so an eleventh entry is not shown. A
            // finished entry 9 ticks img10 and shows the shop detail button.
            case 10:
            case 11:
                statuss = list.get(2).getStatus();
                status = list.get(0).getStatus();
                img2.setImageResource(R.drawable.ywc);
                img3.setImageResource(R.drawable.ywc);
                img4.setImageResource(R.drawable.ywc);
                img5.setImageResource(R.drawable.ywc);
                img6.setImageResource(R.drawable.ywc);
                img7.setImageResource(R.drawable.ywc);
                img8.setImageResource(R.drawable.ywc);
                img9.setImageResource(R.drawable.ywc);
                if (list.get(9).getStatus() == 2) {
                    img10.setImageResource(R.drawable.ywc);
                    tv_shop.setVisibility(View.VISIBLE);
                }
                txt2.setText(list.get(0).getTxt() + "-" + list.get(0).getTxt_detail());
                txt3.setText(list.get(1).getTxt() + "-" + list.get(1).getTxt_detail());
                txt4.setText(list.get(2).getTxt() + "-" + list.get(2).getTxt_detail());
                txt5.setText(Html.fromHtml(list.get(3).getTxt() + "-" + list.get(4).getTxt()));
                txt6.setText(Html.fromHtml(list.get(5).getTxt()));
                txt7.setText(list.get(6).getTxt());
                txt8.setText(list.get(7).getTxt());
                txt9.setText(list.get(8).getTxt());
                break;
        }
        // A third-step status of 0 shows tv_cq as it is, -1 shows it relabelled "确认签署", and any
        // other value hides it.
        if (statuss == 0) {
            tv_cq.setVisibility(View.VISIBLE);
        } else if (statuss == -1) {
            tv_cq.setText("确认签署");
            tv_cq.setVisibility(View.VISIBLE);
        } else {
            tv_cq.setVisibility(View.GONE);
        }
    }

    /**
     * Dispatches taps from the views registered in initView. Some branches return and others
     * break, but nothing follows the switch, so both simply end the method.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            // Both course buttons open CourseActivity; the "tag" extra (1 or 2) tells it which
            // button was tapped.
            case R.id.apply_new: {
                Intent intent = new Intent(TreeActivity.this, CourseActivity.class);
                intent.putExtra("tag", 1);
                startActivity(intent);
                return;
            }
            case R.id.apply_par: {
                Intent intent = new Intent(TreeActivity.this, CourseActivity.class);
                intent.putExtra("tag", 2);
                startActivity(intent);
                return;
            }
            // Sends the reminder request; tv_cq hides itself only after a "200" reply.
            case R.id.tv_cq:
                cuiqian();
                break;
            case R.id.res_shop: {
                // The dialog reports a Boolean through MonitorListener. Only true opens
                // ReserveApplyActivity, and false does nothing.
                Tree_Dialog tree_dialog = new Tree_Dialog();
                tree_dialog.setMonitorListener(new MonitorListener<Boolean>() {
                    @Override
                    public void monitor(Boolean i) {
                        if (i) {
                            startActivity(ReserveApplyActivity.class);
                        }
                    }
                });
                tree_dialog.show(getSupportFragmentManager(), null);
                return;
            }
            case R.id.res_hehuoren: {
                // The request type comes from the button's current label: "1" for "合伙人申请" and "2"
                // for "取消合伙人". Status 1 and any other status show a refusal dialog instead.
                if (status == 2) {
                    if (res_hehuoren.getText().equals("合伙人申请")) {
                        jiance("1");
                    } else if (res_hehuoren.getText().equals("取消合伙人")) {
                        jiance("2");
                    }
                } else if (status == 1) {
                    dialog_card("成级未公布，不能申请");
                } else {
                    dialog_card("成级不合格，不能申请");
                }
                break;
            }
            case R.id.shop_detail: {
                Intent intent = new Intent(this, MyShopActivity.class);
                intent.putExtra("ssid", ssid);
                startActivity(intent);
                break;
            }
        }
    }

    /**
     * Sends the token to the reminder endpoint. On a "200" code it hides tv_cq, and in every case
     * it toasts the reply's data text.
     */
    private void cuiqian() {
        String token = (String) SharedPreferencesHelper.getInstance().getData("token", "");
        OkHttpUtils.get()
            .url("http://www.oa.example/oa//AppN/Tree/UrgingSignature")
            .addParams("token", token)
            .build()
            .execute(new StringCallback() {
                // A failed request is ignored, so the button stays visible and no message is
                // shown.
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    NewHouseBean.treeDeta treeDeta = GsonUtil.GsonToBean(response, NewHouseBean.treeDeta.class);
                    // The code is compared as a string; any other value leaves the button visible
                    // but still shows the toast.
                    if(treeDeta.getCode().equals("200")){
                        tv_cq.setVisibility(View.GONE);
                    }
                    ToastUtil.show(TreeActivity.this, treeDeta.getData());
                }
            });
    }

    /**
     * Asks the partner record endpoint about the given type. A "200" code opens the progress
     * screen with the raw reply. Otherwise type "1" moves on to baoming, and any other type opens
     * the edit screen. Both screens get the profile text currently on screen.
     */
    private void jiance(final String type) {
        String token = (String) SharedPreferencesHelper.getInstance().getData("token", "");
        OkHttpUtils.get()
            .url("http://www.oa.example/oa//AppN/Partner/ApplyRecord.ao")
            .addParams("token", token)
            .addParams("type", type)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    // Logs the raw reply under a fixed tag before parsing.
                    Log.e("TAGApplyRecord.ao", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // type is final so this callback can read it after the request completes.
                        if (type.equals("1")) {
                            if (object.getString("code").equals("200")) {
                                Intent intent = new Intent(TreeActivity.this, TreeJinduActivity.class)
                                    .putExtra("data", response)
                                    .putExtra("name", tv_name.getText().toString())
                                    .putExtra("position", tv_position.getText().toString())
                                    .putExtra("phone", tv_phone.getText().toString())
                                    .putExtra("time", tv_time.getText().toString())
                                    .putExtra("now", tv_now.getText().toString())
                                    .putExtra("shop", tv_shopname.getText().toString())
                                    .putExtra("type", "申请合伙人");
                                startActivity(intent);
                            } else {
                                // Without a record, type "1" moves on to the registration check,
                                // which decides between a refusal dialog and the edit screen.
                                baoming();
                            }
                        } else {
                            if (object.getString("code").equals("200")) {
                                Intent intent = new Intent(TreeActivity.this, TreeJinduActivity.class)
                                    .putExtra("data", response)
                                    .putExtra("name", tv_name.getText().toString())
                                    .putExtra("position", tv_position.getText().toString())
                                    .putExtra("phone", tv_phone.getText().toString())
                                    .putExtra("time", tv_time.getText().toString())
                                    .putExtra("now", tv_now.getText().toString())
                                    .putExtra("shop", tv_shopname.getText().toString())
                                    .putExtra("type", "取消合伙人");
                                startActivity(intent);
                            } else {
                                // Cancellation without a "200" code opens the edit screen, passing
                                // the raw reply as "data" along with the profile fields.
                                Intent intent = new Intent(TreeActivity.this, TreebianjiActivity.class);
                                intent.putExtra("name", tv_name.getText().toString());
                                intent.putExtra("data", response);
                                intent.putExtra("position", tv_position.getText().toString());
                                intent.putExtra("phone", tv_phone.getText().toString());
                                intent.putExtra("time", tv_time.getText().toString());
                                intent.putExtra("now", tv_now.getText().toString());
                                intent.putExtra("shop", tv_shopname.getText().toString());
                                intent.putExtra("type", "取消合伙人");
                                startActivity(intent);
                            }
                        }
                    } catch (JSONException e) {
                        // A reply that is not JSON, or has no "code" key, throws here; the trace
                        // is printed and no screen opens.
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Sends the token to the registration endpoint. A "416" code shows the reply's "info" text in
     * a dialog, and any other code opens the edit screen for a new partner application.
     */
    private void baoming() {
        String token = (String) SharedPreferencesHelper.getInstance().getData("token", "");
        OkHttpUtils.get()
            .url("http://www.oa.example/oa//AppN/Partner/PartnerRegistration.ao")
            .addParams("token", token)
            .build()
            .execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {

                }

                @Override
                public void onResponse(String response) {
                    Log.e("TAGao", response);
                    try {
                        JSONObject object = new JSONObject(response);
                        // Only "416" counts as a refusal here, so any other code, including an
                        // error, opens the edit screen.
                        if (object.getString("code").equals("416")) {
                            dialog_card(object.getString("info"));
                        } else {
                            // Unlike the jiance paths, this intent carries no "data" extra, only
                            // the profile fields and the type label.
                            Intent intent = new Intent(TreeActivity.this, TreebianjiActivity.class);
                            intent.putExtra("name", tv_name.getText().toString());
                            intent.putExtra("position", tv_position.getText().toString());
                            intent.putExtra("phone", tv_phone.getText().toString());
                            intent.putExtra("time", tv_time.getText().toString());
                            intent.putExtra("now", tv_now.getText().toString());
                            intent.putExtra("shop", tv_shopname.getText().toString());
                            intent.putExtra("type", "申请合伙人");
                            startActivity(intent);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
    }

    /**
     * Shows s as the dialog title with an empty message. The confirm button's listener does
     * nothing, and the second button has an empty label.
     */
    private void dialog_card(String s) {
        // Any exception thrown while building or showing the dialog is caught and dropped, so the
        // caller continues with no message shown.
        try {
            Utlit_Dialog mDialog = new Utlit_Dialog(this, false, false);
            mDialog.setDialogTitle(s, false);
            mDialog.setDialogMessage("");
            mDialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            mDialog.show();
        } catch (Exception e) {
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
