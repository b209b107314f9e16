/*
 * Shows a launch screen with a six-second countdown, loads up to two images listed in a JSON
 * response, and then moves on to the login screen. initView starts the timer and initData fetches
 * the image list. The fields mainImg, size, isOk, isTwo and isWeb link the network callback, the
 * timer ticks and the click handler. Tapping the image sends a report through getAnalyse, then
 * either opens the entry's detail URI with ACTION_VIEW or shows a full-screen image in a popup.
 * Tapping the skip label goes straight to login.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bm.library.PhotoView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MainImg;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

public class LaunchActivity extends BaseActivity {

    private ImageView img;
    private PhotoView photoView;
    private TextView textView;
    private RelativeLayout layout;
    private MainImg mainImg;
    private int size;
    /**
     * Set once, when the countdown drops below 3.5 seconds and the second image is loaded; from
     * then on a tap refers to data entry 1 instead of entry 0.
     */
    private boolean isTwo = false;
    /**
     * Set by the response callback, and true only when the list has at least one entry.
     */
    private boolean isOk = false;
    /**
     * Set when a tap opens the detail URI, so that onFinish does not also open the login screen.
     */
    private boolean isWeb = false;
    /**
     * Counts down 6000 ms in 1000 ms ticks. Example: at a tick with 3000 ms left, once data has
     * loaded with size 2, image 1 replaces image 0, and the label shows 3 because 3000 / 1000 is
     * integer division.
     */
    private CountDownTimer downTimer = new CountDownTimer(6000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

            // The !isTwo check makes the swap to the second image happen only once, even though
            // later ticks also fall below 3500.
            if (millisUntilFinished < 3500 && !isTwo && isOk && size > 1) {
                isTwo = true;
                Picasso.with(LaunchActivity.this).load(mainImg.getData().get(1).getUrl()).into(img);

            }

            textView.setText(millisUntilFinished / 1000 + " 跳过");
        }

        @Override
        public void onFinish() {

            if (!isWeb) {
                // Finishing before starting login keeps the launch screen off the back stack.
                finish();
                startActivity(LoginActivity.class);

            }


        }
    };

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_launch);

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {

        img = (ImageView) findViewById(R.id.iv_welcome_img);
        textView = (TextView) findViewById(R.id.skip);
        layout = (RelativeLayout) findViewById(R.id.ll_enter);
        layout.setAlpha(0.6f);
        textView.setOnClickListener(this);
        layout.setOnClickListener(this);
        // The timer starts before initData's request returns, so ticks that come before the
        // response see isOk false and do not swap the image.
        downTimer.start();
    }

    @Override
    public void initData() {


        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/App/getStartFromQiniu")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // The parsed data is written here on the callback, and the timer ticks and
                        // the click handler read it later.
                        mainImg = GsonUtil.GsonToBean(response, MainImg.class);

                        size = mainImg.getData().size();
                        isOk = size > 0;
                        if (size > 0) {
                            Picasso.with(LaunchActivity.this).load(mainImg.getData().get(0).getUrl()).into(img);

                        }

                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onDestroy() {
        downTimer.cancel();
        super.onDestroy();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.skip:
                // Cancelling first stops onFinish from starting the login screen a second time.
                downTimer.cancel();
                finish();
                startActivity(LoginActivity.class);
                break;
            case R.id.ll_enter:

                // The report is always sent with index 1, whichever image is showing.
                getAnalyse(1);

                //倒计时进入第二阶段后，取第二张
                if (isTwo && isOk) {

                    String string = mainImg.getData().get(1).getUrl();
                    // Takes the ninth slash-separated part of the image URL and keeps the text
                    // before its first dot. For example, a ninth part "abc.png" gives "abc", which
                    // showDialogs uses as the file name.
                    String[] str = string.split("/")[8].split("\\.");


                    // A non-empty detail string is used as the URI to open; an empty one falls
                    // back to the enlarged image popup.
                    if (mainImg.getData().get(1).getDetail().length() > 0) {
                        Uri uri = Uri.parse(mainImg.getData().get(1).getDetail());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        isWeb = true;

                    } else {
                        showDialogs(str[0]);

                    }


                } else if (isOk) {
                    String string = mainImg.getData().get(0).getUrl();
                    String[] str = string.split("/")[8].split("\\.");

                    if (mainImg.getData().get(0).getDetail().length() > 0) {
                        Uri uri = Uri.parse(mainImg.getData().get(0).getDetail());
                        startActivity(new Intent(Intent.ACTION_VIEW, uri));
                        isWeb = true;

                    } else {
                        showDialogs(str[0]);

                    }
                }

                break;
        }
    }

    private void showDialogs(String s) {

        // Stopping the countdown keeps the popup on screen until the user taps it, instead of
        // being replaced by login after six seconds.
        downTimer.cancel();
        final PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.img_pop, null);
        photoView = (PhotoView) view.findViewById(R.id.img);
        // Builds the image address from a fixed base path, the name taken from the URL, and
        // ".jpg".
        Picasso.with(this).load("http://oa.example/oa//Public/apk/AppN/starts/" + s + ".jpg").into(photoView);

        photoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Tapping the enlarged image closes the popup, ends this screen and goes to login.
                popupWindow.dismiss();
                finish();
                startActivity(LoginActivity.class);


            }
        });

        photoView.enable();
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);

        // Anchored to the window's decor view and centred, so the popup fills the whole screen.
        popupWindow.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    private void getAnalyse(int i) {

        // Sends the stored token, or an empty string if none is saved, together with an operation
        // name that ends in the index; the reply is only logged, and errors are ignored.
        OkHttpUtils
                .post()
                .url("http://oa.example/oa//AppN/Login/dataAnalysis")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("opername", "启动页广告" + i)

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {

                        Log.e("========", response);

                    }
                });
    }

}
