/*
 * Shows the approval progress of one contract request and can download and show the contract as a
 * PDF. initContentView reads a "tag" extra from the launching Intent, plus the matching bean: "1"
 * is a contract approval record and "2" is a contract-voiding record. initView then fills the
 * header and picks a two-stage status display from the numeric review fields. It also wires the
 * action button, whose tap runs a preview request for the contract. The reply gives a file path,
 * which showPop downloads into external storage and loads into a PDFView inside a full-screen
 * popup. One ProgressDialog spans both requests and is closed only on an error or when the
 * download finishes.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PactCanelRecord;
import com.dt.cd.oaapplication.bean.PactPdf;
import com.dt.cd.oaapplication.bean.PactRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;

/**
 * The activity is also the page-change listener passed to the PDF viewer; its onPageChanged body
 * is empty, so page changes have no effect.
 */
public class PactSchActivity extends BaseActivity implements OnPageChangeListener {

    private TextView tv_state1;
    private TextView tv_state2;
    private TextView tv_time1;
    private TextView tv_time2;
    private ImageView img1;
    private TextView tv_shop_name;
    private ImageView img2;
    /**
     * Created once and reused on every preview; each showPop call swaps in a newly inflated
     * content view.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private TextView tv_end;
    private TextView tv_start;
    private TextView tv_time;
    private TextView tv_title;
    private TextView tv_num;
    private TextView tv_name;
    private TextView tv_code;
    private TextView tv_type;
    private Toolbar toolbar;
    private TextView tv_btn;
    /**
     * Set only when tag is "1"; it stays null for voiding records.
     */
    private PactRecord.DataBean data;
    /**
     * Set only when tag is "2"; it stays null for approval records.
     */
    private PactCanelRecord.DataBean dataBean;
    /**
     * Chooses which bean is read and which status rules apply; initView compares it to "2" first,
     * then to "1".
     */
    private String tag;
    private TextView tv_reason;
    /**
     * Shown when the preview is tapped. It is dismissed by a failed preview request, a failed
     * download, or download progress reaching 1.0.
     */
    private ProgressDialog dialog;
    private TextView tv_reason_cancel;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_pact_sch);
        // initView reads tag and the bean stored here, so this parsing has to run before initView.
        Intent intent = getIntent();
        tag = intent.getStringExtra("tag");
        if (tag.equals("1")) {
            data = (PactRecord.DataBean) intent.getSerializableExtra("data");
            // This log call dereferences data right away, so a tag of "1" with no "data" extra
            // fails here rather than later.
            Log.e("==========", data.getApptime() + data.getCode() + data.getCause());
        } else if (tag.equals("2")) {
            dataBean = (PactCanelRecord.DataBean) intent.getSerializableExtra("data");
        }

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        tv_reason_cancel = findViewById(R.id.reason_cancel);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setMessage("正在请求中...");
        tv_title = findViewById(R.id.title);
        tv_start = findViewById(R.id.start);
        tv_end = findViewById(R.id.end);
        tv_reason = findViewById(R.id.reason);
        toolbar = findViewById(R.id.write_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(PactSchActivity.this), 0, 0);
        tv_type = findViewById(R.id.type);
        tv_code = findViewById(R.id.pact_num);
        tv_name = findViewById(R.id.name);
        tv_num = findViewById(R.id.job_num);
        tv_time = findViewById(R.id.time);
        tv_shop_name = findViewById(R.id.shop_name);
        tv_time1 = findViewById(R.id.time1);
        tv_time2 = findViewById(R.id.time2);
        tv_state1 = findViewById(R.id.state1);
        tv_state2 = findViewById(R.id.state2);
        tv_btn = findViewById(R.id.btn);
        // The activity itself handles the tap (see widgetClick). The button is hidden below for
        // voiding records, so only approval records can start a preview.
        tv_btn.setOnClickListener(this);
        if (tag.equals("2")) {
            tv_reason_cancel.setText(dataBean.getReason());
            tv_btn.setVisibility(View.GONE);
            tv_type.setText(dataBean.getPact_typename());
            tv_code.setText(dataBean.getCode());
            tv_name.setText("姓名：" + dataBean.getUsername());
            tv_num.setText("工号：" + dataBean.getJobnum());
            tv_time.setText("申请时间：" + dataBean.getApptime());
            tv_shop_name.setText("店组名：" + dataBean.getShopname());
            tv_title.setText("合同作废");
            tv_start.setText("作废初审");
            tv_end.setText("作废复审");
            // The review fields are numeric strings parsed on each test, and the branches are
            // tried in order. A positive second-review value means both stages passed. If it is
            // zero and the first review is positive, stage two is pending. If it is negative,
            // stage two was rejected and the cause is shown. If the first review is negative,
            // stage one was rejected. Example: examine_1 "0" with sha_examine "3" takes the
            // pending branch. If both are "0", no branch matches and the views keep their layout
            // defaults.
            if (Integer.parseInt(dataBean.getExamine_1()) > 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                img2.setImageResource(R.drawable.ywc_bo);
                tv_time1.setText(dataBean.getSha_examineName() + "-" + dataBean.getSha_time());
                tv_time2.setText(dataBean.getExamineName() + "-" + dataBean.getExamine_time());
                tv_state1.setText("已通过");
                tv_state2.setText("已通过");
            } else if (Integer.parseInt(dataBean.getExamine_1()) == 0 && Integer.parseInt(dataBean.getSha_examine()) > 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                tv_time1.setText(dataBean.getSha_examineName() + "-" + dataBean.getSha_time());
                tv_time2.setText("");
                tv_state1.setText("已通过");
                tv_state2.setText("待审核");
                tv_state2.setTextColor(getResources().getColor(R.color.out));
            } else if (Integer.parseInt(dataBean.getExamine_1()) < 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                img2.setImageResource(R.drawable.wtg_bo);
                tv_time1.setText(dataBean.getSha_examineName() + "-" + dataBean.getSha_time());
                tv_time2.setText(dataBean.getExamineName() + "-" + dataBean.getExamine_time());
                tv_state1.setText("已通过");
                tv_state2.setText("未通过");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(dataBean.getExamine_cause());
                tv_state2.setTextColor(getResources().getColor(R.color.color_sc));
            } else if (Integer.parseInt(dataBean.getSha_examine()) < 0) {
                img1.setImageResource(R.drawable.wtg_bo);
                tv_time1.setText(dataBean.getSha_examineName() + "-" + dataBean.getSha_time());
                tv_time2.setText("");
                tv_state1.setText("未通过");
                tv_state2.setTextColor(getResources().getColor(R.color.color_sc));
                tv_state2.setText("");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(dataBean.getExamine_cause());
            }

        } else if (tag.equals("1")) {
            tv_type.setText(data.getPact_typename());
            tv_code.setText(data.getCode());
            tv_name.setText("姓名：" + data.getUsername());
            tv_num.setText("工号：" + data.getJobnum());
            tv_time.setText("申请时间：" + data.getApptime());
            tv_shop_name.setText("店组名：" + data.getShopname());
            // Same ordered rules as the voiding case, using confirm as the second stage and
            // examine as the first. The title, stage labels and cancel-reason text are left as the
            // layout defines them.
            if (Integer.parseInt(data.getConfirm()) > 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                img2.setImageResource(R.drawable.ywc_bo);
                tv_time1.setText(data.getExamineName() + "-" + data.getExaminetime_1());
                tv_time2.setText(data.getConfirmName() + "-" + data.getConfirm_time());
                tv_state1.setText("已通过");
                tv_state2.setText("已通过");
            } else if (Integer.parseInt(data.getConfirm()) == 0 && Integer.parseInt(data.getExamine()) > 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                tv_time1.setText(data.getExamineName() + "-" + data.getExaminetime_1());
                tv_time2.setText("");
                tv_state1.setText("已通过");
                tv_state2.setText("待审核");
                tv_state2.setTextColor(getResources().getColor(R.color.out));
            } else if (Integer.parseInt(data.getConfirm()) < 0) {
                img1.setImageResource(R.drawable.ywc_bo);
                img2.setImageResource(R.drawable.wtg_bo);
                tv_time1.setText(data.getExamineName() + "-" + data.getExaminetime_1());
                tv_time2.setText(data.getConfirmName() + "-" + data.getConfirm_time());
                tv_state1.setText("已通过");
                tv_state2.setText("未通过");
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(data.getCause());
                tv_state2.setTextColor(getResources().getColor(R.color.color_sc));
            } else if (Integer.parseInt(data.getExamine()) < 0) {
                img1.setImageResource(R.drawable.wtg_bo);
                tv_time1.setText(data.getExamineName() + "-" + data.getExaminetime_1());
                tv_time2.setText("");
                tv_state1.setText("未通过");
                tv_state1.setTextColor(getResources().getColor(R.color.color_sc));
                tv_reason.setVisibility(View.VISIBLE);
                tv_reason.setText(data.getCause());
            }

        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.btn) {
            dialog.show();
            // data must be non-null here; this holds because the button is visible only for tag
            // "1". The pact id and the stored token are sent as query parameters.
            OkHttpUtils.get().url("http://www.company.example/oa//AppN/Pactnew/UpdatePreview")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                    .addParams("id", data.getPactid())
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Toast.makeText(PactSchActivity.this, "预览失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    Log.e("=========", response + "");
                    try {
                        // A parse failure or a null bean throws inside the try, and both are
                        // treated like a network error. On success the dialog stays up until the
                        // download in showPop finishes.
                        PactPdf pdf = GsonUtil.GsonToBean(response, PactPdf.class);
                        showPop(pdf.getUrl());
                    } catch (Exception e) {
                        dialog.dismiss();
                        Toast.makeText(PactSchActivity.this, "预览失败，请稍后再试！", Toast.LENGTH_SHORT).show();
                    }
                }
            });
        }
    }

    /**
     * Opens the popup at once, with an empty viewer, and then starts the download. The viewer
     * fills in asynchronously when the file arrives. The uri is a path relative to the server's
     * PDF folder.
     */
    private void showPop(String uri) {
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        final View view = layoutInflater.inflate(R.layout.pop_pact, null);
        final PDFView pdfView = view.findViewById(R.id.pdfView);
        ImageView img = view.findViewById(R.id.img);
        // The close image only dismisses the popup; a download still in progress is not cancelled.
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        View rootview = getWindow().getDecorView();

        // Anchored to the decor view with zero offsets, so together with MATCH_PARENT sizing the
        // popup covers the whole window.
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
        // Keeps only the last path segment as the local file name. For example, "2020/a/x.pdf" is
        // saved as "x.pdf", while the full uri is still appended to the download URL.
        String fileName = new File(uri).getName();
        // From Android 10 on, the PDF is saved under Download/OA
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            OkHttpUtils.get().url("http://www.company.example/oa//Public/images/pactPDF/" + uri)
                    .build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/OA/", fileName) {
                @Override
                public void inProgress(float v) {
                    Log.e("=====", v + "");
                    // Progress is a fraction, so 1.0 means the whole body has been received. This
                    // is the only place a successful preview closes the dialog.
                    if (v == 1.0) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("=====", e + "");
                    dialog.dismiss();
                    Toast.makeText(PactSchActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File file) {
                    Log.e("=====", file.getName());
                    // Renders the saved file. It opens on page index 2 with annotations drawn, and
                    // page changes are reported to this activity.
                    pdfView.fromFile(file)
                            .defaultPage(2)
                            .onPageChange(PactSchActivity.this)
                            .enableAnnotationRendering(true)
                            .load();
                }
            });
        } else {
            OkHttpUtils.get().url("http://www.company.example/oa//Public/images/pactPDF/" + uri)
                    .build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), fileName) {
                @Override
                public void inProgress(float v) {
                    Log.e("=====", v + "");
                    if (v == 1.0) {
                        dialog.dismiss();
                    }
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("=====", e + "");
                    dialog.dismiss();
                    Toast.makeText(PactSchActivity.this, "下载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File file) {
                    Log.e("=====", file.getName());
                    pdfView.fromFile(file)
                            .defaultPage(2)
                            .onPageChange(PactSchActivity.this)
                            .enableAnnotationRendering(true)
                            .load();
                }
            });
        }


    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Required by OnPageChangeListener; the page number and count are ignored.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
