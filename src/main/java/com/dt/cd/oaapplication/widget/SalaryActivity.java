/*
 * Shows one month's salary. The gross amount, the actual amount and the month come from intent
 * extras and fill the text views. A web page, built from the stored userid and that month, is
 * loaded for the details. A progress dialog is shown from creation until the page reaches 100%
 * progress, and onDestroy dismisses it if it is still up.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;

public class SalaryActivity extends BaseActivity {

    private Toolbar toolbar;
    private WebView webView;
    /**
     * Amount payable, shown as "应发收入:" plus this value.
     */
    private String now;
    private String fact;
    /**
     * Read from the "time" extra; it is both displayed and sent as the page's time parameter.
     */
    private String month;
    private TextView tv_fact;
    private TextView tv_month;
    private ProgressDialog dialog;
    private TextView tv_salary;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_salary);
        Intent intent = getIntent();
        now = intent.getStringExtra("now");
        fact = intent.getStringExtra("fact");
        month = intent.getStringExtra("time");
        // The dialog is created and shown before the views exist. Outside touches do not close it,
        // so it stays until loading completes or the activity is destroyed.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        webView = (WebView) findViewById(R.id.web);
        tv_fact = (TextView) findViewById(R.id.fact);
        tv_month = (TextView) findViewById(R.id.month);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        tv_salary = (TextView) findViewById(R.id.tv_salary);
        // Clearing the title before setSupportActionBar keeps the action bar from showing title
        // text.
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        Log.e(TAG,SharedPreferencesHelper.getInstance().getData("userid","").toString() +"++" + month);
        // The userid and month are appended as they are. For example, userid "42" and time
        // "2019-03" give ".../wages/#/salary?userid=42&time=2019-03".
        webView.loadUrl("http://www.oa-server.example/oa/wages/#/salary?userid=" + SharedPreferencesHelper.getInstance().getData("userid","").toString() + "&time=" + month);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 页面加载完毕后关闭加载框
                if (newProgress == 100){
                    // Progress of 100 marks the end of the page load, which is the signal used to
                    // close the dialog.
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        // Relies on the extras read in initContentView; a missing "now" shows as "应发收入:null".
        tv_fact.setText(fact);
        tv_salary.setText("应发收入:" + now);
        tv_month.setText(month);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        // Dismissing a dialog that is still showing before the window goes away prevents a
        // leaked-window error.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        super.onDestroy();
    }
}
