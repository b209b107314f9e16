/*
 * Shows one of three views by tag and makes only that one visible. Tag "5" downloads the file into
 * the cache folder and opens it in the PDF view, "6" loads the image with a fallback drawable, and
 * any other tag loads url in a WebView with JavaScript on. initParms sets tag and url, initView
 * finds the views, and initData uses the fields both of them set.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.github.barteksc.pdfviewer.PDFView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;

import java.io.File;

/**
 * The viewer the app opens with extra tag: 5 the PDF and 6 the image at the URL in my_storey,
 * 3 the web page at the URL in id (a home banner's detail). Tags 2 (工作量), 4 (人员报备) and
 * 7 (评分系统) are web pages whose address the app does not name: they show their title only.
 */
public class NewLookActivity extends BaseActivity {
    private Toolbar toolbar;
    private WebView webView;
    private PDFView pdfView;
    private ImageView imageView;
    private String tag;
    private String url;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_look);
    }

    @Override
    public void initView() {
        toolbar = findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        webView = findViewById(R.id.web);
        pdfView = findViewById(R.id.pdfView);
        imageView = findViewById(R.id.img);
    }

    @Override
    public void initParms(Bundle parms) {
        // A missing tag becomes "", so every equals check fails and the web branch is taken.
        tag = parms.getString("tag", "");
        // Only tag "3" takes its address from "id"; every other tag uses "my_storey", and a
        // missing key leaves url null.
        url = parms.getString("3".equals(tag) ? "id" : "my_storey");
    }

    @Override
    public void initData() {
        if ("5".equals(tag)) {
            toolbar.setTitle("文件预览");
            pdfView.setVisibility(View.VISIBLE);
            // The file is saved in the cache folder under the URL's last path segment, e.g.
            // ".../docs/report.pdf" becomes "report.pdf".
            OkHttpUtils.get().url(url).build().execute(new FileCallBack(getCacheDir().getAbsolutePath(), Uri.parse(url).getLastPathSegment()) {
                @Override
                public void onError(Request request, Exception e) {
                    ToastUtil.show(NewLookActivity.this, "加载失败");
                }

                @Override
                public void onResponse(File file) {
                    pdfView.fromFile(file).load();
                }
            });
        } else if ("6".equals(tag)) {
            toolbar.setTitle("图片预览");
            imageView.setVisibility(View.VISIBLE);
            // If loading fails, Picasso shows the head drawable instead.
            Picasso.with(this).load(url).error(R.drawable.head).into(imageView);
        } else {
            // Tags other than 2, 4 and 7, including "3", get the title 详情.
            toolbar.setTitle("2".equals(tag) ? "工作量" : "4".equals(tag) ? "人员报备" : "7".equals(tag) ? "评分系统" : "详情");
            webView.setVisibility(View.VISIBLE);
            webView.getSettings().setJavaScriptEnabled(true);
            // A plain WebViewClient keeps followed links inside this WebView instead of handing
            // them to a browser.
            webView.setWebViewClient(new WebViewClient());
            // With no url the page stays blank under its title.
            if (url != null) {
                webView.loadUrl(url);
            }
        }
    }

    @Override
    public void widgetClick(View v) {
    }

    @Override
    public void doBusiness(Context mContext) {
    }
}
