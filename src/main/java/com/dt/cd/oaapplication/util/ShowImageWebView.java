package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import com.dt.cd.oaapplication.pictures_to_view.PhotoViewActivity;

import java.util.ArrayList;

/**
 * WebView for HTML text with pictures: after parseHTML and setImageClickListner, tapping a picture
 * opens it, with the page's other pictures, in PhotoViewActivity.
 */
public class ShowImageWebView extends WebView {
    private final ArrayList<String> images = new ArrayList<>();

    public ShowImageWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(this, "imagelistner");
    }

    /** Collects the addresses of the page's pictures. */
    public void parseHTML(WebView view) {
        images.clear();
        view.loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img');"
                + " for(var i=0;i<objs.length;i++) {window.imagelistner.addImage(objs[i].src);}})()");
    }

    /** Makes each picture of the page open the viewer when tapped. */
    public void setImageClickListner() {
        loadUrl("javascript:(function(){var objs = document.getElementsByTagName('img');"
                + " for(var i=0;i<objs.length;i++) {objs[i].onclick=function(){window.imagelistner.openImage(this.src);}}})()");
    }

    @JavascriptInterface
    public void addImage(String src) {
        images.add(src);
    }

    @JavascriptInterface
    public void openImage(String src) {
        ArrayList<String> list = new ArrayList<>(images);
        list.remove(src);
        list.add(0, src);
        getContext().startActivity(PhotoViewActivity.callToDetail(getContext(), list));
    }
}
