/*
 * Shows one rule entry and lets the user step to the previous or next one. The entry id, publisher
 * and time come from the intent, and initView shows the publisher and time straight away. getData
 * then fetches the entry with the stored token. Its callback fills the titles, renders the
 * unescaped HTML body through initWebView, and overwrites upid and nextId. Because of that, the
 * previous and next buttons always follow whichever entry was loaded most recently.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomButtonsController;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.RulesDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ShowImageWebView;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.lang.reflect.Field;

public class RulesDetailsActivity extends BaseActivity {

    /**
     * Id of the entry opened from the intent; it is used only for the first fetch, and paging
     * passes upid or nextId to getData without updating this field.
     */
    private String rid;
    private String name;
    private String time;
    private ShowImageWebView webView;
    private Toolbar toolbar;
    private RelativeLayout relativeLayout1;
    private RelativeLayout relativeLayout2;
    /**
     * Previous entry id taken from the latest response's getUpper; it stays null until the first
     * response arrives, so tapping before then shows the "no previous" toast.
     */
    private String upid;
    /**
     * Next entry id from the latest response's getLower; it follows the same null-until-loaded
     * rule as upid.
     */
    private String nextId;
    private TextView tv_name;
    private TextView tv_title;
    private TextView tv_time;
    private TextView tv_title2;
    private RulesDetail.DataBean data;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_rules_details);
        Intent intent = getIntent();
        rid = intent.getStringExtra("rid");
        name = intent.getStringExtra("name");
        time = intent.getStringExtra("time");
    }

    @Override
    public void initView() {
        webView = (ShowImageWebView) findViewById(R.id.txt);
        relativeLayout1 = (RelativeLayout) findViewById(R.id.tv1);
        relativeLayout2 = (RelativeLayout) findViewById(R.id.tv2);
        // The activity itself is the listener, so taps on both rows arrive in widgetClick.
        relativeLayout1.setOnClickListener(this);
        relativeLayout2.setOnClickListener(this);
        tv_title = (TextView) findViewById(R.id.main);
        tv_title2 = (TextView) findViewById(R.id.title);
        tv_name = (TextView) findViewById(R.id.name);
        tv_time = (TextView) findViewById(R.id.time);
        // These values come from the intent and are later replaced by applyid and applytime from
        // the response; a missing extra shows as "null" through string concatenation.
        tv_name.setText("发布人:" + name);
        tv_time.setText("发布时间:" + time);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initData() {
        getData(rid);
    }

    /**
     * Sends a GET request with the token saved in SharedPreferences (empty string if none) and the
     * given rulesid. This serves both the first load and every previous or next step.
     */
    private void getData(String rid) {
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Rules/getdetailsData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("rulesid", rid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the screen and upid/nextId keep their previous values, so
                        // paging still works from the last loaded entry.
                        Log.e(TAG, "getData error", e);
                        Toast.makeText(RulesDetailsActivity.this, "加载失败，请检查网络", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        RulesDetail rulesDetail = GsonUtil.GsonToBean(response, RulesDetail.class);
                        data = rulesDetail.getData();
                        tv_title.setText(data.getTitle());
                        tv_title2.setText(data.getTitle());
                        // The body arrives HTML-escaped and is turned back into markup, e.g.
                        // "&lt;p&gt;a&amp;nbsp;b&lt;/p&gt;" becomes "<p>a b</p>"; other "&amp;"
                        // sequences are left as they are.
                        String tt = data.getContent().replace("&lt;", "<").replace("&gt;", ">")
                                .replace("&quot;", "\"").replace("&amp;nbsp;", " ");
                        initWebView(tt);
                        tv_name.setText("发布人:" + data.getApplyid());
                        tv_time.setText("发布时间:" + data.getApplytime());
                        // The neighbour ids are read from the top level of the response, not from
                        // its data object.
                        upid = rulesDetail.getUpper();
                        nextId = rulesDetail.getLower();

                    }
                });
    }

    /**
     * Runs on every load, so settings and clients are applied again for each entry shown.
     */
    private void initWebView(String tt) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        // Network images stay blocked until the chrome client sees progress 100, so the text
        // renders first.
        settings.setBlockNetworkImage(true);
        settings.setDefaultTextEncodingName("UTF-8");
        settings.setDisplayZoomControls(false);
        webView.loadDataWithBaseURL(null, tt, "text/html; charset=UTF-8", null, null);
        webView.setHorizontalScrollBarEnabled(false);// 水平不显示
        webView.setVerticalScrollBarEnabled(false); // 垂直不显示

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Links open inside this same WebView, and returning true tells the WebView the
                // URL has been handled.
                view.loadUrl(url);// 使用当前WebView加载新的Url
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once the page has finished, ShowImageWebView attaches image click handling and
                // parses the page. Then a script caps each img at 100% width with automatic
                // height, so wide pictures scale down and keep their aspect ratio.
                webView.setImageClickListner(); // 设置图片的点击事件
                webView.parseHTML(view); // 解析html 便于读取html每个元素的意思
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++)  {var img = objs[i];"
                        + "    img.style.maxWidth = '100%';img.style.height='auto';" + "}})()");
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // 载入没有完毕之前不加载网络图片
                if (newProgress == 100){
                    // 网页加载完毕
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv1:              //上一页
                // A null or empty id means the server reported no neighbour in that direction, so
                // only a toast is shown.
                if (upid == null || upid.length() == 0){
                    Toast.makeText(this,"没有上一条了！",Toast.LENGTH_SHORT).show();
                }else {
                    getData(upid);
                }
                break;
            case R.id.tv2:             //下一页
                if (nextId == null || nextId.length() == 0){
                    Toast.makeText(this,"没有下一条了！",Toast.LENGTH_SHORT).show();
                }else {
                    getData(nextId);
                }
                break;
        }
    }

    /**
     * 设置webview控制栏隐藏
     * **/
    public void setZoomControlGone(View view) {
        // Uses reflection to replace WebView's private mZoomButtonsController with a new
        // controller whose zoom controls are set to GONE. If the field does not exist or cannot be
        // set, the exception is only printed and the view is left unchanged.
        Field mZoomButtonsController;
        try {
            mZoomButtonsController = WebView.class
                    .getDeclaredField("mZoomButtonsController");
            mZoomButtonsController.setAccessible(true);
            ZoomButtonsController mZoomButtonsControllerInstance = new ZoomButtonsController(
                    view);
            mZoomButtonsControllerInstance.getZoomControls().setVisibility(
                    View.GONE);
            try {
                mZoomButtonsController.set(view,
                        mZoomButtonsControllerInstance);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
