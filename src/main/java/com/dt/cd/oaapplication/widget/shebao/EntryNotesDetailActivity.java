/*
 * Shows the title and HTML body of one entry notice, picked by the id passed in the launching
 * intent. initParms stores the id and initView binds the toolbar, title and ShowImageWebView.
 * initData then requests the detail for that id. The reply's content is loaded into the WebView as
 * an HTML string, and its title goes into the TextView. Network images stay blocked until loading
 * progress reaches 100. When the page finishes, the image click hooks are installed and every img
 * is scaled to fit the screen width.
 */
package com.dt.cd.oaapplication.widget.shebao;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ShowImageWebView;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

//入职须知详情界面
public class EntryNotesDetailActivity extends BaseActivity {
    /**
     * Set in initParms and sent as the "id" parameter of the detail request.
     */
    private String id;
    private ShowImageWebView webView;
    private TextView title;
    private Toolbar toolbar;

    @Override
    public void initParms(Bundle parm) {
        id = parm.getString("id");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_entrynotes_detail);
    }

    @Override
    public void initView() {
        title = findViewById(R.id.title);
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        webView = (ShowImageWebView) findViewById(R.id.showImageWebView);
    }

    /**
     * Fetches the detail for note id s. The reply fills both the WebView and the title, so the
     * views from initView must already be bound.
     */
    private void getData(String s) {
        OkHttpUtils
                .get()
                .url("http://www.office-app.example/oa//appN/Note/get_detail")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id", s)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(EntryNotesDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                SheBaoBean.entryNotesDetail bean = GsonUtil.GsonToBean(response, SheBaoBean.entryNotesDetail.class);
                initWebView(bean.getData().getContent());
                title.setText(bean.getData().getTitle());
            }
        });
    }

    /**
     * Configures the WebView and loads the HTML string s. The clients set here link the image
     * blocking to the progress callback and the img handling to onPageFinished.
     */
    private void initWebView(String s) {
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be on for the img-resizing script injected in onPageFinished and for the
        // image click hooks.
        webSettings.setJavaScriptEnabled(true);

        //设置可以支持缩放
        webSettings.setBuiltInZoomControls(true);
        //先不加载网络图片，页面加载完成后再加载
        webSettings.setBlockNetworkImage(true);
        webSettings.setDefaultTextEncodingName("UTF-8"); //设置文本编码
        webSettings.setDisplayZoomControls(false); //隐藏原生的缩放控件

        //加载html字符串
        webView.loadDataWithBaseURL(null, s, "text/html; charset=UTF-8", null, null);
        webView.setHorizontalScrollBarEnabled(false);//水平不显示滚动条
        webView.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {//重写此方法表明点击网页里面的链接还是在当前的webView里跳转，不跳到浏览器那边

                // Loads the clicked link in this same WebView. Returning true tells the WebView
                // that the app has handled the navigation.
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                webView.setImageClickListner(); //设置js点击事件
                webView.parseHTML(view); //解析html中的img节点，
                // Sets max-width 100% and auto height on every img, so wide images shrink to the
                // view width and keep their aspect ratio.
                webView.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img'); for(var i=0;i<objs.length;i++) "
                        + " {var img = objs[i];    img.style.maxWidth = '100%';img.style.height='auto';}})()");

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Lifts the image block set in initWebView once progress reaches 100, so images
                // load only after the page itself has loaded.
                if (newProgress == 100) {
                    webView.getSettings().setBlockNetworkImage(false);
                }
            }
        });
    }

    @Override
    public void initData() {
        // getData's callback writes to title and webView, so those fields must be bound before
        // this runs.
        getData(id);
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
