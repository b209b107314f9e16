/*
 * Shows a contract template page in a WebView loaded from the "url" extra, with a title and a
 * number from the "title" and "number" extras. Once the page reports full progress, it calls the
 * page's fillInInformation JavaScript function with the text of Contract_Activity.objket. Tapping
 * the layout view resets one of the static form objects held on Contract_Activity, chosen by the
 * "type" extra, and opens the matching detail screen with the same url. The static field web
 * points at the running instance from onCreate until onDestroy, and is cleared only if it still
 * points at that instance.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_goufang;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shangpu;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shoujian;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_shouju;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_yaoshi;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_yezhu;
import com.dt.cd.oaapplication.bean.Contract_Activity_objket_zulin;

/**
 * 功能：合同页面
 */
public class Contract_Activity_web extends Activity {
    private WebView webView;
    private Toolbar toolbar;
    private Intent intent;
    private TextView outaccount_title, textview;

    /**
     * Static handle to the most recently created page, so other code can reach it without an
     * Intent; being static, it keeps that Activity reachable until onDestroy clears it.
     */
    public static Activity web;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Set before any view work, so a newer instance overwrites an older one; onDestroy relies
        // on this identity to decide whether to clear it.
        web = this;
        setContentView(R.layout.contract_activity_web);
        outaccount_title = findViewById(R.id.outaccount_title);
        outaccount_title.setText(intent.getStringExtra("title"));
        textview = findViewById(R.id.textview);
        textview.setText(intent.getStringExtra("number"));
        // The "type" extra must be present here, because equals is called on it directly and a
        // missing extra throws NullPointerException; a value outside 1–7, 9, 10 and 11, such as
        // "8", makes the click do nothing.
        findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (intent.getStringExtra("type").equals("1")) {
                    // A new empty form object that keeps only the agency's name (A19) fetched by
                    // Contract_Activity starts the next page blank, without an earlier contract's data.
                    Contract_Activity.objket = new Contract_Activity_objket("", "", Contract_Activity.objket.getA19(), "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "");
                    // Each branch forwards the same url extra and an empty pactid, except types 10
                    // and 11, which pass a contract name as pactid and also forward their type.
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_deta.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("2")) {
                    // Unlike type 1, the rental form is rebuilt with every field empty, so nothing
                    // from a previous form is carried over.
                    Contract_Activity.objket_zulin = new Contract_Activity_objket_zulin("", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_zulin.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("3")) {
                    Contract_Activity.objket_goufang = new Contract_Activity_objket_goufang("", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_goufang.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("4")) {
                    Contract_Activity.objket_shouju = new Contract_Activity_objket_shouju("", "", "", "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_shouju.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("5")) {
                    Contract_Activity.objket_yaoshi = new Contract_Activity_objket_yaoshi("", "", "", "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_yaoshi.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("6")) {
                    Contract_Activity.objket_yezhu = new Contract_Activity_objket_yezhu("", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_yezhu.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("7")) {
                    // Types 7, 10 and 11 all reset the same objket_shoujian field through its
                    // no-argument constructor, so they share one form object.
                    Contract_Activity.objket_shoujian = new Contract_Activity_objket_shoujian();
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_shoujian.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                }  else if (intent.getStringExtra("type").equals("9")) {
                    Contract_Activity.objket_shangpu = new Contract_Activity_objket_shangpu("", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "", "",
                            "", "", "", "");
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_shangpu.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("10")) {
                    Contract_Activity.objket_shoujian = new Contract_Activity_objket_shoujian();
                    // Types 10 and 11 open the same screen and differ only in the pactid text and
                    // the type extra they pass on.
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_pei.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "买贵包赔合同");
                    intent1.putExtra("type", "10");
                    startActivity(intent1);
                } else if (intent.getStringExtra("type").equals("11")) {
                    Contract_Activity.objket_shoujian = new Contract_Activity_objket_shoujian();
                    Intent intent1 = new Intent(Contract_Activity_web.this, Contract_Activity_web_pei.class);
                    intent1.putExtra("url", intent.getStringExtra("url"));
                    intent1.putExtra("pactid", "佣金全返合同");
                    intent1.putExtra("type", "11");
                    startActivity(intent1);
                }
            }
        });

        // The toolbar's navigation icon only finishes this page; it does not reset any form
        // object.
        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web_view);
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the evaluateJavascript call below to run
        // fillInInformation on the loaded page.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The same url extra is loaded here and also forwarded by the click handler, so the
        // template page and the detail screen use one address.
        webView.loadUrl(intent.getStringExtra("url"));
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // This runs on every progress report equal to 100, so each full load in this view,
                // including later navigations, calls fillInInformation again.
                if (newProgress == 100) {
                    // The script is built by string concatenation, so objket.toString() must
                    // produce a valid JavaScript argument such as an object literal; it always
                    // sends the type 1 form object whatever type this page was opened with, and
                    // the returned value is ignored.
                    webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Clearing only when the field still points here keeps a newer page's reference intact
        // when an older page is destroyed later.
        if (web == this) {
            web = null;
        }
        super.onDestroy();
    }
}
