/*
 * Shows one contract for review and sends the reviewer's verdict to the server. The launching
 * intent's "tag" picks the mode. With "1" it loads the contract's detail rows into a list, using
 * the "id", "type" and "code" extras. With "2" it downloads the PDF named by the "pdf" extra and
 * shows it in place of the list. Approving goes from widgetClick to getPass with state 1, and
 * rejecting opens a popup whose confirm view calls getUnpass with state 2 and the typed reason;
 * each tag has its own endpoint, and a reply that parses closes the activity.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PactDetailAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.PactDetail;
import com.dt.cd.oaapplication.bean.PactPass;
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
import java.util.ArrayList;
import java.util.List;

/**
 * 合同详情页面
 *
 */

public class PactDetailActivity extends BaseActivity implements OnPageChangeListener {
    private RecyclerView recyclerView;
    /**
     * Detail rows backing the adapter; getData appends to this same list, so notifying the adapter
     * is enough to redraw.
     */
    private List<PactDetail.DataBean> beanList = new ArrayList<>();
    private PactDetailAdapter adapter;
    /**
     * Intent extras: pdf is read only for tag "2", and type and code only for tag "1", so the
     * others stay null in each mode.
     */
    private String id, type, code, tag, pdf;
    /**
     * One popup reused by showInputDialog; each call gives it a freshly inflated content view.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private TextView tv_pass, tv_un,tv_title;
    private Toolbar toolbar;
    /**
     * Shown while an approval request is pending and dismissed by getPass's callbacks.
     */
    private ProgressDialog dialog;
    private PDFView pdfView;

    @Override
    protected void initContentView() {
        // The extras are read here, before initView, because initView branches on tag; the intent
        // must carry "tag" or the equals calls below cannot run.
        setContentView(R.layout.activity_pact_detail);
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        tag = intent.getStringExtra("tag");
        // Only "2" and "1" are handled; any other tag leaves pdf, code and type unset.
        if (tag.equals("2")) {
            pdf = intent.getStringExtra("pdf");
        } else if (tag.equals("1")) {
            code = intent.getStringExtra("code");
            type = intent.getStringExtra("type");
        }
        dialog = new ProgressDialog(this);
        dialog.setMessage("正在审核中...");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new PactDetailAdapter(R.layout.pact_detail_item, beanList);
        recyclerView.setAdapter(adapter);
        pdfView = (PDFView) findViewById(R.id.pdfView);
        tv_title = (TextView) findViewById(R.id.title);
        tv_pass = (TextView) findViewById(R.id.btn_pass);
        tv_un = (TextView) findViewById(R.id.btn_unpass);
        // Both buttons use the activity as their listener, and widgetClick tells them apart by id.
        tv_pass.setOnClickListener(this);
        tv_un.setOnClickListener(this);
        //toolbar
        toolbar = (Toolbar) findViewById(R.id.write_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar's top by the status bar height so its contents sit below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Mode "2" shows the PDF and hides the list, mode "1" fetches detail rows, and any other
        // tag fills neither view.
        if (tag.equals("2")) {
            tv_title.setText("大股东审核");
            showPdf();
recyclerView.setVisibility(View.GONE);
pdfView.setVisibility(View.VISIBLE);
        } else if (tag.equals("1")){
            getData();
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * Fetches this contract's detail rows with the stored login token (an empty string when none
     * is saved) plus id, type and code. The reply is parsed into PactDetail and its rows are
     * appended to beanList.
     */
    private void getData() {
        OkHttpUtils.get().url("http://portal.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .addParams("type", type)
                .addParams("code", code)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // After a failed load the approve button is left clickable and the progress dialog
                // hidden.
                tv_pass.setClickable(true);
                dialog.dismiss();
            }

            @Override
            public void onResponse(String s) {
                PactDetail detail = GsonUtil.GsonToBean(s, PactDetail.class);
                beanList.addAll(detail.getData());
                adapter.notifyDataSetChanged();

            }
        });
    }

    /**
     * Downloads the PDF named by pdf, saves it under that same name in the root of external
     * storage, then renders the saved file. A failed download only shows a toast and leaves the
     * PDF view empty.
     */
    private void showPdf() {
        OkHttpUtils.get().url("http://portal.example/oa//Public/images/pactPDF/" + pdf).build().
                execute(new FileCallBack( Environment.
                        getExternalStorageDirectory().getAbsolutePath(), pdf) {
                    @Override
                    public void inProgress(float v) {

                    }

                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(PactDetailActivity.this, "合同文件加载失败！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(File file) {
                        Log.e("========",file+"");
                        // The document opens at the first page. This
                        // activity is the page-change listener but ignores the events.
                        pdfView.fromFile(file).defaultPage(0).onPageChange(PactDetailActivity.this)
                                .enableAnnotationRendering(true)
                                .load();
                    }
                });
    }

    @Override
    public void widgetClick(View v) {
        // Approve disables the button and shows the progress dialog before sending, so a second
        // tap cannot send a duplicate; getPass undoes both on either outcome. Reject only opens
        // the reason popup, and nothing is sent until a reason is confirmed there.
        switch (v.getId()) {
            case R.id.btn_pass:
                tv_pass.setClickable(false);
                dialog.show();
                // Each tag has its own review endpoint, and showInputDialog uses the same pair for
                // rejections.
                if (tag.equals("1")) {
                    getPass("http://portal.example/oa//AppN/Pactnew/firstExamine");
                } else if (tag.equals("2")) {
                    getPass("http://portal.example/oa//AppN/Pactnew/abolish_trial");
                }
                break;
            case R.id.btn_unpass:
                showInputDialog();
                break;
        }
    }

    /**
     * Sends an approval (state 1) for id with the stored token. Any reply first re-enables the
     * button and hides the dialog. A reply that parses as PactPass then shows its info text and
     * closes the activity. A reply that fails to parse shows a toast and keeps the screen open for
     * another try.
     */
    private void getPass(String reqUrl) {
        OkHttpUtils.get().url(reqUrl)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .addParams("state", "1")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("=======", e + "");
                tv_pass.setClickable(true);
                dialog.dismiss();
            }

            @Override
            public void onResponse(String s) {
                tv_pass.setClickable(true);
                dialog.dismiss();
                Log.e("=======", s);
                try {
                    PactPass pass = GsonUtil.GsonToBean(s, PactPass.class);
                    Toast.makeText(PactDetailActivity.this, pass.getInfo(), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    Toast.makeText(PactDetailActivity.this, "审核结果解析失败！", Toast.LENGTH_SHORT).show();
                    return;
                }
            }

        });
    }

    /**
     * Builds the rejection popup from a reason box, a confirm view (tv_pass) and a cancel view
     * (tv_unpass). The popup is focusable so the reason box can take keyboard input, ignores
     * touches outside it, and fills the screen.
     */
    private void showInputDialog() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_unpass, null);
        EditText editText = (EditText) view.findViewById(R.id.ed_txt);
        TextView tv1 = (TextView) view.findViewById(R.id.tv_pass);
        TextView tv2 = (TextView) view.findViewById(R.id.tv_unpass);
        tv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A reason of at least one character is required, and whitespace alone passes this
                // check; an empty box only shows a toast.
                if (editText.getText().toString().length() > 0) {
                    if (tag.equals("1")) {
                        getUnpass(editText, "http://portal.example/oa//AppN/Pactnew/firstExamine");
                    } else if (tag.equals("2")) {
                        getUnpass(editText, "http://portal.example/oa//AppN/Pactnew/abolish_trial");
                    }
                } else {
                    Toast.makeText(PactDetailActivity.this, "必须输入不通过原因！", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel just closes the popup; the typed reason is dropped with it.
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(false);
        popupWindow.setContentView(view);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_pact_detail, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    /**
     * Sends a rejection (state 2) with the reason text as cause. As in getPass, a reply that
     * parses shows the server's info and finishes the activity, and a parse failure keeps it open.
     * A network error shows a retry toast.
     */
    private void getUnpass(EditText editText, String requestUrl) {
        OkHttpUtils.get().url(requestUrl)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .addParams("state", "2")
                .addParams("cause", editText.getText().toString())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                tv_pass.setClickable(true);
                Toast.makeText(PactDetailActivity.this, "提交失败，请重试！", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String s) {
                tv_pass.setClickable(true);
                try {
                    PactPass pass = GsonUtil.GsonToBean(s, PactPass.class);
                    Toast.makeText(PactDetailActivity.this, pass.getInfo(), Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    Toast.makeText(PactDetailActivity.this, "审核结果解析失败！", Toast.LENGTH_SHORT).show();
                    return;
                }

            }
        });
    }

    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
