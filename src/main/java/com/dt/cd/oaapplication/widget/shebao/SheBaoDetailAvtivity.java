/*
 * Shows one social-security payment record and its audit result. initParms reads the record id and
 * a type label. initData picks the endpoint: "待审核" requests detail, and any other label requests
 * audit_detail. Both replies parse into the same bean and fill the payment, amount, company, time
 * and description fields. They also build imgUrl, load the receipt image with Glide, and set the
 * audit section from the status code. Tapping the image opens NewLookActivity with imgUrl.
 * showImgPop builds a full-screen zoomable PopupWindow for an image URL.
 */
package com.dt.cd.oaapplication.widget.shebao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.NewLookActivity;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

//社保审核详情
public class SheBaoDetailAvtivity extends BaseActivity {
    private Toolbar toolbar;
    /**
     * id is sent with either request. type is compared with "待审核" to choose which endpoint to
     * call.
     */
    private String id, type;
    private LinearLayout linearLayout;
    private TextView time, typetv, pice, status, desc, gongsi, audit_time, cause;
    private ImageView imageView;
    /**
     * Stays null until a reply with code 0 sets it. widgetClick passes it to the image viewer.
     */
    private String imgUrl;

    @Override
    public void initParms(Bundle parm) {
        id = parm.getString("id");
        type = parm.getString("type");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.avtivity_shebaoedetail);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        linearLayout = findViewById(R.id.beizhulayout);
        time = findViewById(R.id.time);
        typetv = findViewById(R.id.typetv);
        pice = findViewById(R.id.pice);
        desc = findViewById(R.id.desc);
        imageView = findViewById(R.id.img);
        imageView.setOnClickListener(this);
        gongsi = findViewById(R.id.gongsi);
        status = findViewById(R.id.status);
        audit_time = findViewById(R.id.audit_time);
        cause = findViewById(R.id.cause);
    }

    @Override
    public void initData() {
        // Exact string match. Any label other than "待审核" goes to complete().
        if (type.equals("待审核")){
            getBean();
        }else {
            complete();
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.img:
                Intent intent = new Intent(SheBaoDetailAvtivity.this, NewLookActivity.class);
                // The viewer receives the tag "6" and the full image URL under the key
                // "my_storey".
                intent.putExtra("tag", "6");
                intent.putExtra("my_storey", imgUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * Requests the record through the detail endpoint. It is used for records still labelled as
     * pending review.
     */
    private void getBean() {
        OkHttpUtils
                .get()
                .url("http://www.office-app.example/oa/" + "/AppN/Safe/detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SheBaoDetailAvtivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                SheBaoBean.detail bean = GsonUtil.GsonToBean(response, SheBaoBean.detail.class);
                // Code 0 means success. Any other code leaves the fields empty and shows a
                // load-failure toast.
                if (bean.getCode() == 0) {
                    typetv.setText(bean.getData().getPayment());
                    pice.setText(bean.getData().getPrice());
                    gongsi.setText(bean.getData().getCompany());
                    time.setText(bean.getData().getTime());
                    desc.setText(bean.getData().getDesc());
                    // The reply's img is a server-relative path, so it is joined to the server
                    // base. The same joined URL is used for Glide and for the viewer.
                    imgUrl = "http://www.office-app.example/oa/" + bean.getData().getImg();
                    // Status "1" hides the beizhulayout section. "-1" shows a red rejected label,
                    // with the reason only when a note is present. "2" shows a green approved
                    // label and no reason row. Any other value leaves these views as the layout
                    // defines them.
                    if (bean.getData().getStatus().equals("1")){
                        linearLayout.setVisibility(View.GONE);
                    }else if (bean.getData().getStatus().equals("-1")){
                        status.setText("审核未通过");
                        status.setTextColor(Color.parseColor("#FA5741"));
                        // A null or empty note hides the reason row instead of showing the prefix
                        // with nothing after it.
                        if (TextUtils.isEmpty(bean.getData().getNote())){
                            cause.setVisibility(View.GONE);
                        }else {
                            cause.setText("未通过原因：" + bean.getData().getNote());
                        }
                        // The audit time is filled for both rejected and approved records, but not
                        // for status "1", whose section is hidden.
                        audit_time.setText("审核时间：" + bean.getData().getAudit_time());
                    }else if (bean.getData().getStatus().equals("2")){
                        status.setText("审核通过");
                        status.setTextColor(Color.parseColor("#23CCB4"));
                        cause.setVisibility(View.GONE);
                        audit_time.setText("审核时间：" + bean.getData().getAudit_time());
                    }
                    Glide.with(SheBaoDetailAvtivity.this).load("http://www.office-app.example/oa/" + bean.getData().getImg()).into(imageView);
                } else {
                    Toast.makeText(SheBaoDetailAvtivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Same as getBean but calls the audit_detail endpoint. It fills the status section first and
     * the record fields after it, which gives the same result.
     */
    private void complete(){
        OkHttpUtils
                .get()
                .url("http://www.office-app.example/oa/" + "/AppN/Safe/audit_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SheBaoDetailAvtivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                // Parsed into the same detail bean as getBean, so both endpoints share one reply
                // shape.
                SheBaoBean.detail bean = GsonUtil.GsonToBean(response, SheBaoBean.detail.class);
                if (bean.getCode() == 0) {
                    if (bean.getData().getStatus().equals("1")){
                        linearLayout.setVisibility(View.GONE);
                    }else if (bean.getData().getStatus().equals("-1")){
                        status.setText("审核未通过");
                        status.setTextColor(Color.parseColor("#FA5741"));
                        if (TextUtils.isEmpty(bean.getData().getNote())){
                            cause.setVisibility(View.GONE);
                        }else {
                            cause.setText("未通过原因：" + bean.getData().getNote());
                        }
                        audit_time.setText("审核时间：" + bean.getData().getAudit_time());
                    }else if (bean.getData().getStatus().equals("2")){
                        status.setText("审核通过");
                        status.setTextColor(Color.parseColor("#23CCB4"));
                        cause.setVisibility(View.GONE);
                        audit_time.setText("审核时间：" + bean.getData().getAudit_time());
                    }
                    typetv.setText(bean.getData().getPayment());
                    pice.setText(bean.getData().getPrice());
                    gongsi.setText(bean.getData().getCompany());
                    time.setText(bean.getData().getTime());
                    desc.setText(bean.getData().getDesc());
                    imgUrl = "http://www.office-app.example/oa/" + bean.getData().getImg();
                    Glide.with(SheBaoDetailAvtivity.this).load("http://www.office-app.example/oa/" + bean.getData().getImg()).into(imageView);
                } else {
                    Toast.makeText(SheBaoDetailAvtivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Shows url full screen in a zoomable PhotoView inside a PopupWindow. A tap on the image
     * dismisses it.
     */
    private void showImgPop(String url) {
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.attend_img, null);
        PhotoView imageView = (PhotoView) view.findViewById(R.id.img);
        Picasso.with(this)
                .load(url)
                .into(imageView);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // enable() turns on the PhotoView's zoom and pan gestures.
        imageView.enable();
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // Opens the popup centred with no offset. The parent passed in is a freshly inflated
        // main_fragment layout.
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.main_fragment, null),
                Gravity.CENTER,0,0);
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
