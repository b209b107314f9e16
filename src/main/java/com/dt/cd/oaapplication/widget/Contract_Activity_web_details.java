/*
 * Shows one contract record in a WebView and offers the actions that fit its review state, all
 * driven by extras on the launching Intent. onCreate reads pact_type, examine_type, examine_type2
 * and cause to pick a status image and an action bar. For a draft it loads a blank per-type form,
 * waits for the page to report full progress, fetches the saved fields, keeps them in a static
 * bean on Contract_Activity and injects them through the page function fillInInformation. Any
 * other state asks the server for a preview URL and loads that instead. A matching aa_* checker
 * then counts the non-empty required fields to style the launch button, and onClick routes each
 * button to a network call, a dialog or another screen that receives pactid, the title and the raw
 * detail reply kept in tel.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Registers itself as the click listener for all twelve action TextViews, so a single switch in
 * onClick dispatches on view id. The toolbar's back arrow is the one control with its own
 * listener, and it only finishes the screen.
 */
public class Contract_Activity_web_details extends Activity implements View.OnClickListener {
    /**
     * Action bars and reason panels that onCreate switches per review state. The code here only
     * sets some of them to VISIBLE and a few back to GONE. It never resets the rest, so their
     * starting visibility comes from the inflated layout.
     */
    private LinearLayout layout_cg, layout_wtg, layout_qswc, layout_qswczfbtg, layout_qsz, layout_yzf, layout_zzqs, layout_wtg_view, layout_yzf_view;
    private Toolbar toolbar;
    /**
     * Reason text views, both filled from the cause extra with "" prepended. That string
     * concatenation turns a missing extra into the text null rather than throwing.
     */
    private TextView layout_wtg_view_yy, layout_yzf_view_yy;
    /**
     * The twelve clickable actions. Several share a case in onClick, for example layout_cg_xg and
     * layout_wtg_xg both open the per-type editor with the current pactid.
     */
    private TextView layout_zzqs_sqzf, layout_zzqs_cyx, layout_cg_xg, layout_cg_fq, layout_wtg_xg, layout_qswc_sqzf,
            layout_qswczfbtg_zf, layout_qsz_cxsqzf, layout_qsz_cyx, layout_yzf_xg, layout_yzf_sc, layout_cg_sc;
    /**
     * Shows either the local form page for drafts or the server-supplied preview URL for every
     * other state. The same instance is also the target of evaluateJavascript once draft data
     * arrives.
     */
    private WebView webView;
    /**
     * Holds the whole raw body of the latest getAppDetails reply seen by a draft loader, not a
     * single field. It stays "" until such a reply arrives, so a button pressed earlier, or on a
     * non-draft record, forwards an empty string as the tel extra.
     */
    private String tel = "";
    private TextView outaccount_title;
    /**
     * web_details is assigned the live instance in onCreate and cleared in onDestroy, which gives
     * other screens a static handle to this one. The field web is not assigned anywhere in this
     * class.
     */
    public static Activity web_details, web;
    /**
     * The launching Intent, cached once in onCreate. Every later read of pactid, pact_type,
     * examine_type, examine_type2 and cause goes through this field rather than calling
     * getIntent() again.
     */
    private Intent intent;
    /**
     * Status stamp. Some states set its background drawable and others set its image content,
     * depending on the branch taken in onCreate.
     */
    private ImageView imageView;
    /**
     * Loading indicator that is shown only by getData_hetong. The showDialog_* methods declare a
     * local AlertDialog with the same name, so inside them the name dialog means the local alert
     * and not this field.
     */
    private ProgressDialog dialog;
    //已填写的必填项数量
    int requiredFilledCount = 0;
    //已填写的选填项数量
    int optionalFilledCount = 0;
    /**
     * Builds the whole screen from Intent extras in a fixed order: status image, action bar, title
     * and back arrow, WebView settings, and finally the per-type load. The load runs last so that
     * the views it later touches already exist.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        intent = getIntent();
        // Created before any request is made because getData_hetong, which can be called at the
        // end of this method, shows it straight away.
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中...");
        // Published at the start of the method. onDestroy clears it only while it still points at
        // this instance.
        web_details = this;
        // Must run before every findViewById below; otherwise those lookups have no view tree to
        // search.
        setContentView(R.layout.contract_activity_web_details);
        layout_wtg_view = (LinearLayout) findViewById(R.id.layout_wtg_view);
        layout_yzf_view = (LinearLayout) findViewById(R.id.layout_yzf_view);
        layout_zzqs = (LinearLayout) findViewById(R.id.layout_zzqs);
        layout_cg = (LinearLayout) findViewById(R.id.layout_cg);
        layout_wtg = (LinearLayout) findViewById(R.id.layout_wtg);
        layout_qswc = (LinearLayout) findViewById(R.id.layout_qswc);
        layout_qswczfbtg = (LinearLayout) findViewById(R.id.layout_qswczfbtg);
        layout_qsz = (LinearLayout) findViewById(R.id.layout_qsz);
        layout_yzf = (LinearLayout) findViewById(R.id.layout_yzf);
        layout_wtg_view_yy = (TextView) findViewById(R.id.layout_wtg_view_yy);
        layout_yzf_view_yy = (TextView) findViewById(R.id.layout_yzf_view_yy);
        layout_zzqs_sqzf = (TextView) findViewById(R.id.layout_zzqs_sqzf);
        layout_zzqs_cyx = (TextView) findViewById(R.id.layout_zzqs_cyx);
        layout_cg_xg = (TextView) findViewById(R.id.layout_cg_xg);
        layout_cg_fq = (TextView) findViewById(R.id.layout_cg_fq);
        layout_wtg_xg = (TextView) findViewById(R.id.layout_wtg_xg);
        layout_qswc_sqzf = (TextView) findViewById(R.id.layout_qswc_sqzf);
        layout_qswczfbtg_zf = (TextView) findViewById(R.id.layout_qswczfbtg_zf);
        layout_qsz_cxsqzf = (TextView) findViewById(R.id.layout_qsz_cxsqzf);
        layout_qsz_cyx = (TextView) findViewById(R.id.layout_qsz_cyx);
        layout_yzf_xg = (TextView) findViewById(R.id.layout_yzf_xg);
        layout_yzf_sc = (TextView) findViewById(R.id.layout_yzf_sc);
        layout_cg_sc = (TextView) findViewById(R.id.layout_cg_sc);
        // All twelve buttons share this Activity as their listener. A view whose id is not listed
        // in onClick's switch does nothing when clicked.
        layout_zzqs_sqzf.setOnClickListener(this);
        layout_zzqs_cyx.setOnClickListener(this);
        layout_cg_xg.setOnClickListener(this);
        layout_cg_fq.setOnClickListener(this);
        layout_wtg_xg.setOnClickListener(this);
        layout_qswc_sqzf.setOnClickListener(this);
        layout_qswczfbtg_zf.setOnClickListener(this);
        layout_qsz_cxsqzf.setOnClickListener(this);
        layout_qsz_cyx.setOnClickListener(this);
        layout_yzf_xg.setOnClickListener(this);
        layout_yzf_sc.setOnClickListener(this);
        layout_cg_sc.setOnClickListener(this);

        imageView = (ImageView) findViewById(R.id.img);

        // Chooses the status stamp from examine_type. For "签署中" and "签署完成", examine_type2 is also
        // read, and "作废审核中" in either state shows the voiding image. "草稿", "未通过" and "已作废" go
        // through setBackgroundResource, the others through setImageResource. A status matching
        // none of the five leaves the view as inflated.
        if(intent.getStringExtra("examine_type").equals("草稿")){
            imageView.setBackgroundResource(R.drawable.draft);
        }else if (intent.getStringExtra("examine_type").equals("签署中")) {
            if(intent.getStringExtra("examine_type2").equals("作废审核中")){
                imageView.setImageResource(R.drawable.voiding);
            }else {
                imageView.setImageResource(R.drawable.signing);
            }
        }else if (intent.getStringExtra("examine_type").equals("签署完成")) {
            if(intent.getStringExtra("examine_type2").equals("作废审核中")){
                imageView.setImageResource(R.drawable.voiding);
            }else {
                imageView.setImageResource(R.drawable.finish);
            }
        }else if (intent.getStringExtra("examine_type").equals("未通过")) {
            imageView.setBackgroundResource(R.drawable.fail);
        }else if (intent.getStringExtra("examine_type").equals("已作废")) {
            imageView.setBackgroundResource(R.drawable.voided);
        }

        // Chooses which action bar is visible. Example with examine_type "签署完成" and examine_type2
        // "作废未通过": layout_qswc is shown and then hidden again, layout_qswczfbtg and the reason
        // panel are shown with the cause, and the panel turns #FF5400. That leaves only the
        // re-void button and the reason visible.
        if(intent.getStringExtra("examine_type").equals("草稿")){
            layout_cg.setVisibility(View.VISIBLE);
        }else if (intent.getStringExtra("examine_type").equals("签署中")) {
            // Shown first and hidden again by either check below when a void request is pending or
            // was rejected.
            layout_zzqs.setVisibility(View.VISIBLE);
            // A pending void request replaces the signing bar with the reason panel alone, so no
            // button is offered in this state.
            if(intent.getStringExtra("examine_type2").equals("作废审核中")&&intent.getStringExtra("examine_type").equals("签署中")) {
                layout_yzf_view.setVisibility(View.VISIBLE);
                layout_zzqs.setVisibility(View.GONE);
                layout_yzf_view_yy.setText(""+intent.getStringExtra("cause"));
            }
            // A rejected void request shows the reason panel together with the layout_qswc bar.
            // Its button, layout_qswc_sqzf, opens the void prompt again.
            if(intent.getStringExtra("examine_type2").equals("作废未通过")&&intent.getStringExtra("examine_type").equals("签署中")) {
                layout_yzf_view.setVisibility(View.VISIBLE);
                layout_zzqs.setVisibility(View.GONE);
                layout_qswc.setVisibility(View.VISIBLE);
                layout_yzf_view_yy.setText(""+intent.getStringExtra("cause"));
            }
        }else if (intent.getStringExtra("examine_type").equals("签署完成")) {
            // Default bar for a completed record. Either branch below hides it again when
            // examine_type2 carries a void outcome.
            layout_qswc.setVisibility(View.VISIBLE);
            if(intent.getStringExtra("examine_type").equals("签署完成")&&intent.getStringExtra("examine_type2").equals("作废未通过")) {
                layout_qswczfbtg.setVisibility(View.VISIBLE);
                layout_yzf_view.setVisibility(View.VISIBLE);
                layout_yzf_view_yy.setText(""+intent.getStringExtra("cause"));
                layout_qswc.setVisibility(View.GONE);
                // The orange panel colour is applied only in the "签署完成" branches. In the "签署中"
                // branches the panel keeps its layout background.
                layout_yzf_view.setBackgroundColor(Color.parseColor("#FF5400"));
            }else if(intent.getStringExtra("examine_type").equals("签署完成")&&intent.getStringExtra("examine_type2").equals("作废审核中")) {
                layout_qswc.setVisibility(View.GONE);
                layout_yzf_view.setVisibility(View.VISIBLE);
                layout_yzf_view_yy.setText(""+intent.getStringExtra("cause"));
                layout_yzf_view.setBackgroundColor(Color.parseColor("#FF5400"));
            }
        }else if (intent.getStringExtra("examine_type").equals("未通过")) {
            // A failed review shows the rejection reason from cause together with the bar whose
            // edit button reopens the editor.
            layout_wtg_view.setVisibility(View.VISIBLE);
            layout_wtg_view.setVisibility(View.VISIBLE);
            layout_wtg_view_yy.setText(""+intent.getStringExtra("cause"));
            layout_wtg.setVisibility(View.VISIBLE);
        }else if (intent.getStringExtra("examine_type").equals("已作废")) {
            // A voided record shows the bar offering edit-again and delete, plus the reason panel.
            layout_yzf.setVisibility(View.VISIBLE);
            layout_yzf_view.setVisibility(View.VISIBLE);
            layout_yzf_view_yy.setText(""+intent.getStringExtra("cause"));
        }

        outaccount_title = (TextView) findViewById(R.id.outaccount_title);
        // pact_type doubles as the screen title and as the key that every routing check below and
        // in onClick inspects.
        outaccount_title.setText(intent.getStringExtra("pact_type"));
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        // The back arrow simply finishes the screen without setting a result, unlike the dialogs
        // that call setResult(10).
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        webView = (WebView) findViewById(R.id.web_view);

        WebSettings webSettings = webView.getSettings();

//如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        // Lets page script open windows without a user gesture and gives the form pages DOM
        // storage, on top of the JavaScript switch above.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        // Keeps navigation inside this screen: any link the page follows is loaded into the same
        // WebView, and returning true tells WebView the load was handled here rather than passed
        // on to another app.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url); //设置用当前的WebView载入目标网页
                return true;
            }
        });


        // Routing on pact_type stops at the first match: "买卖", then exactly "收据", then the
        // substrings "意向金", "钥匙", "委托书", "收件", "房屋租赁" and "商业". A title such as "钥匙收据" does not
        // equal "收据", so it lands in the "钥匙" branch. Only a draft loads a local form. Other
        // states, and titles matching nothing, use getData_hetong.
        if (intent.getStringExtra("pact_type").contains("买卖")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Loads the empty form first. Saved values are pushed in later through the page's
                // fillInInformation, so the fetch is delayed until the page reports it has fully
                // loaded.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/BuyAndSellContract/");
                // Set right after loadUrl. onProgressChanged runs on every progress report, and
                // only a report of 100 starts the data fetch.
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        // Logs each progress value. This is the only draft branch that does so.
                        Log.e("web", progress + "+");
                        if (progress == 100) {
                            // Sends pact_type as the request's type parameter, so the title string
                            // itself is what identifies the record kind in the request.
                            getData_maimai(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    // A stray empty member declaration inside the anonymous class. It has no
                    // effect.
                    ;
                });
            } else {
                // Non-draft records of this kind are shown as a server-rendered preview, not as
                // the local form.
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").equals("收据")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for a title exactly equal to "收据". getData_shouju injects its fields and
                // aa_shouju checks six of them.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/Quittance/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_shouju(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("意向金")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "意向金". getData_goufang fills it and aa_goufang
                // requires 20 non-empty fields.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/IntentionMoneyProtocol/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_goufang(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("钥匙")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "钥匙". getData_yaoshi fills it and aa_yaoshi checks
                // five of its six keyed fields.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/KeyQuittance/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_yaoshi(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("委托书")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "委托书". getData_yezhu fills it and aa_yezhu requires
                // 21 non-empty fields.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/OwnerAuthorizationLicense/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_yezhu(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("收件")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "收件". This is the one loader that maps the reply
                // through GsonUtil instead of reading keys one by one.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/SJProof/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_shoujian(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("房屋租赁")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "房屋租赁". getData_zulin fills it and aa_zulin requires
                // 46 non-empty fields.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/RentContract/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_zulin(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else if (intent.getStringExtra("pact_type").contains("商业")) {
            if (intent.getStringExtra("examine_type").equals("草稿")) {
                // Form for titles containing "商业". getData_shangpuzulin fills it and
                // aa_shangpuzulin requires 37 non-empty fields.
                webView.loadUrl("http://www.contract-oa.example/oa//Application/AppN/View/BusinessRent/");
                webView.setWebChromeClient(new WebChromeClient() {
                    public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                        if (progress == 100) {
                            getData_shangpuzulin(intent.getStringExtra("pactid"), intent.getStringExtra("pact_type"));
                        }
                    }

                    ;
                });
            } else {
                getData_hetong(intent.getStringExtra("pactid"));
            }
        } else {
            // A title matching none of the keywords is always shown as a preview, whatever its
            // examine_type.
            getData_hetong(intent.getStringExtra("pactid"));
        }
    }

    /**
     * Drops the static handle only if it still refers to this instance. If another instance has
     * since overwritten web_details, that newer reference is left in place.
     */
    @Override
    protected void onDestroy() {
        if (web_details == this) {
            web_details = null;
        }
        super.onDestroy();
    }

    /**
     * Preview path, used for every non-draft state and for unmatched titles. It posts token, id
     * and the fixed type "xz" to get_preview_url, then loads the pageUrl from the JSON reply. The
     * progress dialog is shown first and closes on a network error, on a reply that is not JSON or
     * lacks pageUrl, or when the loaded page reports progress 100.
     */
    public void getData_hetong(String pactid) {
        // Touches outside the dialog won't dismiss it, so the indicator stays up until one of the
        // three dismiss paths runs.
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactc/get_preview_url")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", pactid)
                .addParams("type", "xz")
                .build()
                .execute(new StringCallback() {
                    // A failed request closes the indicator and shows a load-failure toast. The
                    // WebView stays blank.
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        // Declared final so the anonymous chrome client below can read pageUrl
                        // again for its log line.
                        final JSONObject jsonObject;
                        try {
                            jsonObject = new JSONObject(response);
                            // getString throws JSONException when pageUrl is absent. That sends
                            // control to the catch, which closes the indicator and shows the
                            // toast.
                            webView.loadUrl(jsonObject.getString("pageUrl"));
                            // Installed after the load has been started. It logs the URL on every
                            // progress report and closes the indicator when progress reaches 100.
                            webView.setWebChromeClient(new WebChromeClient() {
                                public void onProgressChanged(WebView view, int progress) {//载入进度改变而触发
                                    Log.e("web_details", progress + "+");
                                    try {
                                        Log.e("web_details", jsonObject.getString("pageUrl"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }
                                    if (progress == 100) {
                                        dialog.dismiss();
                                    }
                                }

                                ;
                            });
                        } catch (JSONException e) {
                            // Covers both a body that is not JSON and a missing pageUrl. Both end
                            // with the indicator closed and the same toast as a network error.
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                            dialog.dismiss();
                            Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Draft loader for "买卖" titles. It posts token, type and id to getAppDetails, maps the data
     * object's keys into a new Contract_Activity_objket stored statically on Contract_Activity,
     * injects that bean into the page and runs aa_maimai. The error callback is empty, so a
     * network failure leaves the form blank and shows no message.
     */
    public void getData_maimai(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            // Stored before the code check, so tel holds the raw body even when
                            // the server reports a code other than 200.
                            tel = response;
                            // Each key is read with getString, which throws when the key is
                            // absent. A single missing key aborts the whole mapping into the
                            // catch, leaving the static bean as it was and skipping both injection
                            // and checking. The last two constructor arguments are always empty
                            // strings.
                            Contract_Activity.objket = new Contract_Activity_objket(jsonObject.getString("new_param_1"), jsonObject.getString("param_9"), jsonObject.getString("A19"),
                                    jsonObject.getString("choice1"), jsonObject.getString("choice2"), jsonObject.getString("new_param_2"), jsonObject.getString("new_param_3"),
                                    jsonObject.getString("new_param_4"), jsonObject.getString("new_param_5"),
                                    jsonObject.getString("new_param_6"), jsonObject.getString("new_param_7"), jsonObject.getString("new_param_8"), jsonObject.getString("param_5"), jsonObject.getString("param_6"),
                                    jsonObject.getString("param_7"), jsonObject.getString("param_8"), jsonObject.getString("A22"), jsonObject.getString("A21"), jsonObject.getString("param_3"),
                                    jsonObject.getString("param_4"), jsonObject.getString("A20"), jsonObject.getString("param_1"), jsonObject.getString("param_2"), jsonObject.getString("A2"), jsonObject.getString("A3"),
                                    jsonObject.getString("A4"), jsonObject.getString("A5"), jsonObject.getString("A6"), jsonObject.getString("A7"), jsonObject.getString("A8"), jsonObject.getString("A9"),
                                    jsonObject.getString("A10"), jsonObject.getString("A11"), jsonObject.getString("A12"), jsonObject.getString("A13"), jsonObject.getString("A14"), jsonObject.getString("A15"),
                                    jsonObject.getString("A16"), jsonObject.getString("A17"), jsonObject.getString("A18"), jsonObject.getString("C1"), jsonObject.getString("C2"), jsonObject.getString("C3"),
                                    jsonObject.getString("C4"), jsonObject.getString("C5"), jsonObject.getString("C6"), jsonObject.getString("C7"), jsonObject.getString("D1"), jsonObject.getString("D2"),
                                    jsonObject.getString("D3"), jsonObject.getString("D4"), jsonObject.getString("D5"), jsonObject.getString("E1"), jsonObject.getString("F1"), jsonObject.getString("F2"),
                                    jsonObject.getString("F3"), jsonObject.getString("F4"), jsonObject.getString("G1"), jsonObject.getString("H1"), jsonObject.getString("I1"), jsonObject.getString("I2"),
                                    jsonObject.getString("I3"), jsonObject.getString("T1"), jsonObject.getString("J1"), jsonObject.getString("J2"), jsonObject.getString("J3"), jsonObject.getString("J4"),
                                    jsonObject.getString("J5"), "", "");
                            // The code field is compared as a string. Because the bean is built
                            // first, a non-200 reply still has to carry a complete data object to
                            // reach the failure toast.
                            if (jsonObject1.getString("code").equals("200")) {
                                // The bean's toString() is pasted straight into the script text as
                                // the argument of fillInInformation, so that string must read as a
                                // valid script expression for the call to work. The result
                                // callback ignores whatever the page returns.
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                // Runs as soon as the script is queued, without waiting for the
                                // page to finish filling. It reads the static bean assigned just
                                // above.
                                aa_maimai();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            // Parse or missing-key failures only log. The user sees an empty form
                            // and no toast.
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }

                    }
                });
    }

    /**
     * Draft loader for the "收据" title. It maps six keys plus a trailing empty string into
     * Contract_Activity.objket_shouju, then injects the bean and runs aa_shouju. Otherwise it
     * follows the same flow as getData_maimai.
     */
    public void getData_shouju(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            // Any missing key among time, get_name, content_one, upperCase, Dmoney
                            // and gathering_name sends control to the catch below, which logs a
                            // distinct "错了++" tag.
                            Contract_Activity.objket_shouju = new Contract_Activity_objket_shouju(jsonObject.getString("time"), jsonObject.getString("get_name"),
                                    jsonObject.getString("content_one"),
                                    jsonObject.getString("upperCase"),
                                    jsonObject.getString("Dmoney"), jsonObject.getString("gathering_name"), "");
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_shouju.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_shouju();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了++");
                        }
                    }
                });
    }

    /**
     * Draft loader for "钥匙" titles. It maps keys A1 to A6 plus a trailing empty string into
     * Contract_Activity.objket_yaoshi, then injects the bean and runs aa_yaoshi.
     */
    public void getData_yaoshi(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            Contract_Activity.objket_yaoshi = new Contract_Activity_objket_yaoshi(jsonObject.getString("A1"), jsonObject.getString("A2"), jsonObject.getString("A3"),
                                    jsonObject.getString("A4"), jsonObject.getString("A5"), jsonObject.getString("A6"), "");
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_yaoshi.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_yaoshi();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    /**
     * Draft loader for "收件" titles. The data value is handed to GsonUtil as a string and mapped
     * onto Contract_Activity_objket_shoujian, and the bean is serialized back with GsonUtil for
     * the script argument instead of using toString().
     */
    public void getData_shoujian(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_shoujian", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                            // The only JSONException source here is reading data and code.
                            // Field-by-field mapping is left to GsonUtil, so this loader does not
                            // fail on an individual absent key the way the getString-based loaders
                            // do.
                            Contract_Activity_objket_shoujian bean = GsonUtil.GsonToBean(jsonObject1.getString("data"), Contract_Activity_objket_shoujian.class);
                            tel = response;
                            Contract_Activity.objket_shoujian = bean;
                            // This serialized form, not toString(), is what fillInInformation
                            // receives below.
                            String s = GsonUtil.GsonString(bean);
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + s + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_shoujian();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    /**
     * Draft loader for "委托书" titles. It maps AB1 to AB3, A1 to A10 and A15 to A22 plus a trailing
     * empty string into Contract_Activity.objket_yezhu, then injects the bean and runs aa_yezhu.
     * Keys A11 to A14 are not read.
     */
    public void getData_yezhu(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            Contract_Activity.objket_yezhu = new Contract_Activity_objket_yezhu(jsonObject.getString("AB1"), jsonObject.getString("AB2"), jsonObject.getString("AB3"),
                                    jsonObject.getString("A1"), jsonObject.getString("A2"), jsonObject.getString("A3"), jsonObject.getString("A4"), jsonObject.getString("A5"), jsonObject.getString("A6"), jsonObject.getString("A7"),
                                    jsonObject.getString("A8"), jsonObject.getString("A9"), jsonObject.getString("A10"), jsonObject.getString("A15"), jsonObject.getString("A16"), jsonObject.getString("A17"), jsonObject.getString("A18"),
                                    jsonObject.getString("A19"), jsonObject.getString("A20"), jsonObject.getString("A21"), jsonObject.getString("A22"), "");
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_yezhu.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_yezhu();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    /**
     * Draft loader for "意向金" titles. It maps the A, AB, time, content_one, money, get_name and AC2
     * keys into Contract_Activity.objket_goufang with a trailing empty string, then injects the
     * bean and runs aa_goufang.
     */
    public void getData_goufang(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            Contract_Activity.objket_goufang = new Contract_Activity_objket_goufang(jsonObject.getString("A1"), jsonObject.getString("A2"), jsonObject.getString("A3"), jsonObject.getString("A4"),
                                    jsonObject.getString("A5"), jsonObject.getString("A6"), jsonObject.getString("A9"), jsonObject.getString("AB1"), jsonObject.getString("AB2"), jsonObject.getString("AB3"),
                                    jsonObject.getString("AB4"), jsonObject.getString("AB5"), jsonObject.getString("AB6"), jsonObject.getString("AB7"), jsonObject.getString("time"), jsonObject.getString("content_one"),
                                    jsonObject.getString("Amoney"), jsonObject.getString("upperCase"), jsonObject.getString("Dmoney"), jsonObject.getString("get_name"), jsonObject.getString("AC2"), "");
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_goufang.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_goufang();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    /**
     * Draft loader for "房屋租赁" titles, mapping A, B, new_ and agent keys into
     * Contract_Activity.objket_zulin. Unlike the other draft loaders, it shows the failure toast
     * on a network error and on a parse error too.
     */
    public void getData_zulin(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            // Argument order matters to the constructor. Bnumber sits between B23
                            // and B24, an empty string sits before agent_name, and choice1 comes
                            // last, after new_14.
                            Contract_Activity.objket_zulin = new Contract_Activity_objket_zulin(jsonObject.getString("A1"), jsonObject.getString("A2"), jsonObject.getString("A3"),
                                    jsonObject.getString("A4"), jsonObject.getString("A5"), jsonObject.getString("A6"), jsonObject.getString("A7"), jsonObject.getString("A8"), jsonObject.getString("B1"),
                                    jsonObject.getString("B2"), jsonObject.getString("B3"), jsonObject.getString("B4"), jsonObject.getString("B5"), jsonObject.getString("B6"), jsonObject.getString("B7"),
                                    jsonObject.getString("B8"), jsonObject.getString("B9"), jsonObject.getString("B10"), jsonObject.getString("B11"), jsonObject.getString("B12"), jsonObject.getString("B13"),
                                    jsonObject.getString("B14"), jsonObject.getString("B15"), jsonObject.getString("B16"), jsonObject.getString("B17"), jsonObject.getString("B18"), jsonObject.getString("B19"),
                                    jsonObject.getString("B20"), jsonObject.getString("B21"), jsonObject.getString("B22"), jsonObject.getString("B23"), jsonObject.getString("Bnumber"), jsonObject.getString("B24"),
                                    jsonObject.getString("B25"), jsonObject.getString("B26"), jsonObject.getString("B27"), jsonObject.getString("B28"), jsonObject.getString("B29"), jsonObject.getString("B30"),
                                    jsonObject.getString("B31"), jsonObject.getString("B32"), jsonObject.getString("B33"), jsonObject.getString("B34"), jsonObject.getString("B35"), jsonObject.getString("B36"),
                                    jsonObject.getString("B37"), jsonObject.getString("B38"), jsonObject.getString("B39"), jsonObject.getString("B40"), jsonObject.getString("B41"), jsonObject.getString("B42"),
                                    jsonObject.getString("B43"), jsonObject.getString("B44"), jsonObject.getString("B45"), jsonObject.getString("B46"), jsonObject.getString("B47"), jsonObject.getString("B48"),
                                    jsonObject.getString("B49"), jsonObject.getString("B50"), jsonObject.getString("new_1"), jsonObject.getString("new_2"), jsonObject.getString("new_3"), jsonObject.getString("new_4"),
                                    jsonObject.getString("new_5"), jsonObject.getString("new_6"), jsonObject.getString("new_7"), jsonObject.getString("new_8"), jsonObject.getString("new_9"),
                                    jsonObject.getString("new_10"), "", jsonObject.getString("agent_name"), jsonObject.getString("new_11"), jsonObject.getString("new_12"),
                                    jsonObject.getString("new_13"), jsonObject.getString("new_14"), jsonObject.getString("choice1"));
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_zulin.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_zulin();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                            Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                        }
                    }
                });
    }

    /**
     * Draft loader for "商业" titles. It maps param_2 to param_62 into
     * Contract_Activity.objket_shangpu, skipping param_26, 27, 29 and 30, and adds no trailing
     * empty strings. Then it injects the bean and runs aa_shangpuzulin.
     */
    public void getData_shangpuzulin(String pactid, String type) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("id", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            JSONObject jsonObject = jsonObject1.getJSONObject("data");
                            tel = response;
                            Contract_Activity.objket_shangpu = new Contract_Activity_objket_shangpu(jsonObject.getString("param_2"), jsonObject.getString("param_3"), jsonObject.getString("param_4"), jsonObject.getString("param_5"),
                                    jsonObject.getString("param_6"), jsonObject.getString("param_7"), jsonObject.getString("param_8"), jsonObject.getString("param_9"), jsonObject.getString("param_10"),
                                    jsonObject.getString("param_11"), jsonObject.getString("param_12"), jsonObject.getString("param_13"), jsonObject.getString("param_14"), jsonObject.getString("param_15"),
                                    jsonObject.getString("param_16"), jsonObject.getString("param_17"), jsonObject.getString("param_18"), jsonObject.getString("param_19"), jsonObject.getString("param_20"),
                                    jsonObject.getString("param_21"), jsonObject.getString("param_22"), jsonObject.getString("param_23"), jsonObject.getString("param_24"), jsonObject.getString("param_25"),
                                    jsonObject.getString("param_28"), jsonObject.getString("param_31"), jsonObject.getString("param_32"), jsonObject.getString("param_33"), jsonObject.getString("param_34"),
                                    jsonObject.getString("param_35"), jsonObject.getString("param_36"), jsonObject.getString("param_37"), jsonObject.getString("param_38"), jsonObject.getString("param_39"),
                                    jsonObject.getString("param_40"), jsonObject.getString("param_41"), jsonObject.getString("param_42"), jsonObject.getString("param_43"), jsonObject.getString("param_44"),
                                    jsonObject.getString("param_45"), jsonObject.getString("param_46"), jsonObject.getString("param_47"), jsonObject.getString("param_48"), jsonObject.getString("param_49"),
                                    jsonObject.getString("param_50"), jsonObject.getString("param_51"), jsonObject.getString("param_52"), jsonObject.getString("param_53"), jsonObject.getString("param_54"),
                                    jsonObject.getString("param_55"), jsonObject.getString("param_56"), jsonObject.getString("param_57"), jsonObject.getString("param_58"), jsonObject.getString("param_59"),
                                    jsonObject.getString("param_60"), jsonObject.getString("param_61"), jsonObject.getString("param_62"));
                            if (jsonObject1.getString("code").equals("200")) {
                                webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_shangpu.toString() + ")", new ValueCallback<String>() {

                                    @Override
                                    public void onReceiveValue(String s) {

                                    }
                                });
                                aa_shangpuzulin();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    /**
     * Reminder action. It posts only token and id to getAppDetails, with no type. Only the reply's
     * code is read, and a 200 opens the confirmation dialog; the error callback is empty.
     */
    public void getData_cui(String id) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getAppDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);

                            if (jsonObject1.getString("code").equals("200")) {
                                showDialog_cui();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    //催办后弹出的dialog
    private void showDialog_cui() {
        // Inflates the shared signed_dialog layout. The local final dialog shadows the
        // progress-dialog field, so the dismiss calls below close this alert.
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("已经去催了，客观不要着急");

        TextView no = (TextView) view.findViewById(R.id.no);
        // Hides the cancel button, leaving a single confirming button.
        no.setVisibility(View.GONE);

        TextView yes = (TextView) view.findViewById(R.id.yes);
        yes.setText("好的");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                // Returns result code 10 with an empty Intent to whichever screen started this one
                // for a result, then closes this screen.
                setResult(10, intent);
                finish();
            }
        });
        dialog.show();

        WindowManager.LayoutParams wlp = window.getAttributes();
        // Dialog width is eight tenths of the screen measure, using integer division first. A
        // width of 1080 gives 108 times 8, which is 864, and 1085 also gives 864 because the
        // remainder is dropped. In landscape the code uses Utils.getScreenHeight instead.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            wlp.width = (Utils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            wlp.width = (Utils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(wlp);
    }

    //申请作废前弹出的提示dialog
    private void showDialog_tishi() {
        // Confirmation shown before any void request. The cancel button only closes it, and the
        // confirm button opens the reason editor while this screen stays open underneath.
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("签署完成的合同申请作废需要客户签字！ 确认是否需要作废合同？");

        TextView no = (TextView) view.findViewById(R.id.no);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        TextView yes = (TextView) view.findViewById(R.id.yes);
        yes.setText("好的");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Opens the text-entry screen with name "作废原因", type "1" and code "10", plus the
                // current pactid.
                Intent intent = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "作废原因");
                intent.putExtra("type", "1");
                intent.putExtra("code", "10");
                // Qualified with the outer this because the local variable intent shadows the
                // field here.
                intent.putExtra("pactid", Contract_Activity_web_details.this.intent.getStringExtra("pactid"));
                startActivity(intent);
            }
        });
        // Shown before the width is adjusted; window was fetched from the created dialog above, so
        // it refers to the same window being resized.
        dialog.show();

        WindowManager.LayoutParams wlp = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            wlp.width = (Utils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            wlp.width = (Utils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(wlp);
    }

    /**
     * Delete action. It posts token and pactid to getDeleteData, sending the id under the name
     * pactid rather than id as the other requests do. Only a reply code of 200 leads to the
     * success dialog, and the error callback is empty.
     */
    public void getData_sahngchu(String pactid) {
        OkHttpUtils
                .post()
                .url("http://www.contract-oa.example/oa//AppN/Pactnew/getDeleteData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("pactid", pactid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_details", response);
                        try {
                            JSONObject jsonObject1 = new JSONObject(response);
                            if (jsonObject1.getString("code").equals("200")) {
                                showDialog_shanchu();
                            } else {

                                Toast.makeText(Contract_Activity_web_details.this, "加载失败！", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                            Log.e("web_details", "错了");
                        }
                    }
                });
    }

    //删除成功后弹出的dialog
    private void showDialog_shanchu() {
        // Success dialog after deletion. It has one button, which returns result code 10 and
        // closes this screen, the same as the reminder dialog.
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);
        final AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();

        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("删除成功！");

        TextView no = (TextView) view.findViewById(R.id.no);
        no.setVisibility(View.GONE);

        TextView yes = (TextView) view.findViewById(R.id.yes);
        yes.setText("好的");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Intent intent = new Intent();
                setResult(10, intent);
                finish();
            }
        });
        dialog.show();

        WindowManager.LayoutParams wlp = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //横屏
            wlp.width = (Utils.getScreenHeight(getApplicationContext()) / 10) * 8;
        } else {
            wlp.width = (Utils.getScreenWidth(getApplicationContext()) / 10) * 8;
        }
        window.setAttributes(wlp);
    }

    /**
     * Dispatches the twelve action buttons by view id. Cases sharing one body mean the same action
     * is offered from several bars: remind, launch, edit, edit again from the voided state, void
     * prompt and delete.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Both reminder buttons, in the signing bar and its variant, send the same request for
            // the current pactid.
            case R.id.layout_qsz_cyx://签署中催一下
            case R.id.layout_zzqs_cyx://正在签署催一下
                getData_cui(intent.getStringExtra("pactid"));
                break;
            // Launch for signing. It opens Contract_Activity_web_signed with a numeric type code
            // chosen from pact_type by first match: "买卖" 1, "房屋租赁" 2, "购房" 3, exact "收据" 4, "钥匙"
            // 5, "业主" 6, "收件" 7, "商业租赁" 9. These substrings differ from the ones onCreate routes
            // on, so a title must contain one of these exact keywords to be launched.
            case R.id.layout_cg_fq://发起
                if (intent.getStringExtra("pact_type").contains("买卖")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "1");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    // Forwards tel, the raw detail reply captured by the draft loader, or "" if
                    // none has arrived yet.
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("房屋租赁")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "2");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("购房")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "3");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").equals("收据")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "4");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("钥匙")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "5");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("业主")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "6");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("收件")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "7");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("商业租赁")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_signed.class);
                    intent1.putExtra("type", "9");
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else {
                    // A title matching none of the launch keywords shows the required-fields toast
                    // instead of opening anything.
                    Toast.makeText(Contract_Activity_web_details.this, "还有必填项未填写", Toast.LENGTH_LONG).show();
                }
                break;

            // Editing from a draft or a failed review opens a per-type editor with the current
            // pactid and the title. The "业主" branch does not forward tel, and a title matching no
            // branch does nothing.
            case R.id.layout_cg_xg://修改
            case R.id.layout_wtg_xg://未通过修改
                if (intent.getStringExtra("pact_type").contains("买卖")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_deta.class);


                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("房屋租赁")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_zulin.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("意向金")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_goufang.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").equals("收据")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shouju.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("钥匙")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_yaoshi.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("业主")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_yezhu.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("收件")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shoujian.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    intent1.putExtra("tel", tel);
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("商业")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shangpu.class);
                    intent1.putExtra("pactid", intent.getStringExtra("pactid"));
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    intent1.putExtra("tel", tel);
                    startActivity(intent1);
                }
                break;
            // Editing again from the voided state opens the same per-type editors as the edit case
            // above, but always passes "" as pactid instead of the current record's id.
            case R.id.layout_yzf_xg://已作废再次修改
                if (intent.getStringExtra("pact_type").contains("买卖")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_deta.class);


                    intent1.putExtra("pactid", "");
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("房屋租赁")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_zulin.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("意向金")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_goufang.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").equals("收据")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shouju.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("钥匙")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_yaoshi.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("tel", tel);
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("业主")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_yezhu.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("收件")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shoujian.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    intent1.putExtra("tel", tel);
                    startActivity(intent1);
                } else if (intent.getStringExtra("pact_type").contains("商业")) {
                    Intent intent1 = new Intent(Contract_Activity_web_details.this, Contract_Activity_web_shangpu.class);
                    intent1.putExtra("pactid", "");
                    intent1.putExtra("type_title", intent.getStringExtra("pact_type"));
                    intent1.putExtra("tel", tel);
                    startActivity(intent1);
                }
                break;


            //提示弹出框
            case R.id.layout_zzqs_sqzf://正在签署申请作废
            // Every void-related button, including the cancel-void one in the signing bar, shows
            // the same confirmation dialog. None of them sends a request directly.
            case R.id.layout_qsz_cxsqzf://签署中撤销申请作废
            case R.id.layout_qswczfbtg_zf://签署完成作废不通过再作废
            case R.id.layout_qswc_sqzf://签署完成申请作废
                showDialog_tishi();
                break;

            // Deleting from the draft bar or the voided bar both post the current pactid to
            // getDeleteData.
            case R.id.layout_yzf_sc://已作废删除
            case R.id.layout_cg_sc://草稿删除
                getData_sahngchu(intent.getStringExtra("pactid"));
                break;
        }
    }

    /**
     * Counts the non-empty required fields of the static "买卖" bean: G1, H1, I2, I3, J4, J5, A2,
     * A3, A6, A11, A12, A14, C1 to C7, D1 to D4 and F1 to F4. That makes 27 checks, the same
     * number the threshold below expects.
     */
    private void aa_maimai() {
        // Both counters are reset before counting, so a second run after a fresh load does not add
        // to the earlier totals.
        requiredFilledCount = 0;
        optionalFilledCount = 0;

        if (Contract_Activity.objket.getG1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getH1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getI2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getI3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getJ4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getJ5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA11().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA12().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getA14().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getC7().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getD1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getD2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getD3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getD4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getF1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getF2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getF3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket.getF4().length() > 0)
            requiredFilledCount++;
        // The button turns blue only when all 27 checks pass. With 26 it is disabled and greyed.
        // The blue branch changes only the background and never calls setEnabled(true), so an
        // earlier disable stays in force.
        if (requiredFilledCount == 27) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }


        // Counts 17 optional fields into optionalFilledCount, so its value ends between 0 and 17.
        // This method does not use the count to change any view.
        if (Contract_Activity.objket.getE1().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA4().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA5().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA7().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA8().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA9().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA10().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA13().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA15().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA16().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA17().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getA18().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getD5().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getT1().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getJ1().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getJ2().length() > 0)
            optionalFilledCount++;
        if (Contract_Activity.objket.getJ3().length() > 0)
            optionalFilledCount++;
    }

    /**
     * Requires all six receipt fields: content_one, Dmoney, gathering_name, get_name, time and
     * upperCase. For example, an empty Dmoney leaves the count at 5 and the launch button is
     * disabled.
     */
    private void aa_shouju() {
        requiredFilledCount = 0;
        optionalFilledCount = 0;
        if (Contract_Activity.objket_shouju.getContent_one().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shouju.getDmoney().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shouju.getGathering_name().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shouju.getGet_name().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shouju.getTime().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shouju.getUpperCase().length() > 0)
            requiredFilledCount++;
        if (requiredFilledCount == 6) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Checks five of the six keyed fields, A1 to A4 and A6; A5 is not counted. Only
     * requiredFilledCount is reset here, so optionalFilledCount keeps whatever value an earlier
     * check left.
     */
    private void aa_yaoshi() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_yaoshi.getA1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yaoshi.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yaoshi.getA3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yaoshi.getA4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yaoshi.getA6().length() > 0)
            requiredFilledCount++;
        // The threshold 5 matches the five checks above, so the button stays enabled only when
        // every one of them is non-empty.
        if (requiredFilledCount == 5) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Requires four fields of the Gson-built bean: A1, A2, time and B3. The same all-or-disabled
     * rule applies, with 4 as the full count.
     */
    private void aa_shoujian() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_shoujian.getA1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shoujian.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shoujian.getTime().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shoujian.getB3().length() > 0)
            requiredFilledCount++;
        if (requiredFilledCount == 4) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Requires 21 fields: AB1 to AB3, A1 to A10 and A15 to A22. These are exactly the keys
     * getData_yezhu maps, so every mapped field must be non-empty for the blue button.
     */
    private void aa_yezhu() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_yezhu.getAB1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getAB2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getAB3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA7().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA8().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA9().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA10().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA15().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA16().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA17().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA18().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA19().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA20().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA21().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_yezhu.getA22().length() > 0)
            requiredFilledCount++;
        if (requiredFilledCount == 21) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Requires 20 fields: AB1 to AB6, A1 to A6, A9, time, content_one, Amoney, upperCase, Dmoney,
     * AC2 and get_name. AB7 is mapped by getData_goufang but not counted.
     */
    private void aa_goufang() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_goufang.getAB1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAB2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAB3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAB4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAB5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAB6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getA9().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getTime().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getContent_one().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAmoney().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getUpperCase().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getDmoney().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getAC2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_goufang.getGet_name().length() > 0)
            requiredFilledCount++;

        if (requiredFilledCount == 20) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Requires 46 fields: A1 to A3, A5 to A7, B1 to B7, B9 to B23, Bnumber, B27 to B40, B42, B47
     * and B50. A4, A8, B8, B24 to B26, B41, B43 to B46, B48, B49 and the new_ keys are not
     * counted.
     */
    private void aa_zulin() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_zulin.getA1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getA2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getA3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getA5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getA6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getA7().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB1().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB6().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB7().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB9().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB10().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB11().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB12().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB13().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB14().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB15().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB16().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB17().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB18().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB19().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB20().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB21().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB22().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB23().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getBnumber().length() > 0)
            requiredFilledCount++;

        if (Contract_Activity.objket_zulin.getB27().length() > 0)
            requiredFilledCount++;

        if (Contract_Activity.objket_zulin.getB28().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB29().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB30().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB31().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB32().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB33().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB47().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB34().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB35().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB36().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB37().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB38().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB39().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB40().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB42().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_zulin.getB50().length() > 0)
            requiredFilledCount++;
        // 46 equals the number of checks above, so, for example, 45 filled fields still disable
        // the launch button.
        if (requiredFilledCount == 46) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Requires 37 fields: param_2 to 5, 10 to 13, 20 to 25, 28, 31 to 44 and 48 to 55. The other
     * mapped params are not counted, and reaching the blue background again needs all 37 to be
     * non-empty.
     */
    private void aa_shangpuzulin() {
        requiredFilledCount = 0;
        if (Contract_Activity.objket_shangpu.getParam_2().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_3().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_4().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_5().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_10().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_11().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_12().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_13().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_20().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_21().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_22().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_23().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_24().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_25().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_28().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_31().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_32().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_33().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_34().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_35().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_36().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_37().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_38().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_39().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_40().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_41().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_42().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_43().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_44().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_48().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_49().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_50().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_51().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_52().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_53().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_54().length() > 0)
            requiredFilledCount++;
        if (Contract_Activity.objket_shangpu.getParam_55().length() > 0)
            requiredFilledCount++;
        if (requiredFilledCount == 37) {
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            layout_cg_fq.setEnabled(false);
            layout_cg_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }
}
