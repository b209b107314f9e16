/*
 * Provides a lighter base activity with the same hook contract as BaseActivity. onCreate warns
 * when offline, then calls initContentView, initView, initParms, initData and doBusiness in that
 * order. If any of the last three throws, it finishes the screen with a toast. It adds no
 * transition, progress dialog or keyboard handling, and does not change the status bar during
 * startup. onResume registers the activity with MyActivityManager, and the remaining methods are
 * network, version and navigation helpers.
 */
package com.dt.cd.oaapplication.base;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.cd.oaapplication.MyActivityManager;
import com.dt.cd.oaapplication.util.ToastUtil;

public abstract class BaseMain extends AppCompatActivity implements View.OnClickListener {
    protected final String TAG = this.getClass().getSimpleName();
    private boolean isSetStatusBar = true; // 是否设置沉浸状态栏
    private boolean mAllowFullScreen = true; // 是否全屏
    private boolean isAllowScreenRoate = false; // 屏幕旋转设置，默认不可旋转
    private View mContextView = null;
    private String APP_NAME;
    private boolean isDebug;//是否打印日志
    /**
     * 获取setContentView的视图
     */
    protected abstract void initContentView();


    /**
     * 获取传入参数
     **/
    public abstract void initParms(Bundle parms);

    /**
     * 初始化数据
     **/
    public abstract void initData();

    /**
     * 处理业务逻辑,状态恢复等操作
     *
     *
     *
     **/
    public abstract void doBusiness(Context mContext);

    /*
    初始化控件
     */
    public abstract  void initView();

    /**
     * 控件事件
     **/
    public abstract void widgetClick(View v);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only warns; loading continues without a network.
        if (!isNetworkAvailable(this)) {
            ToastUtil.show(this,"当前网络不可用");
        }

        // Content must be set before initView finds views; both run outside the try, so their
        // exceptions are not turned into the error toast.
        initContentView();
        initView();
        // An exception from any step in this block is printed, the remaining steps are skipped,
        // an error toast is shown and the activity finishes.
        try {
            // getExtras() is null when no extras were supplied, so initParms must handle null.
            initParms(getIntent().getExtras());
            initData();
            doBusiness(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "页面加载失败");
            finish();
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Each resume makes this the current activity held by MyActivityManager.
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    private void steepStatusBar() {
        // 4.4以上版本开启状态栏透明化沉侵
        if (Build.VERSION.SDK_INT >= 19) {
            Log.i("=======", "透明");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
    }


    @Override
    public void onClick(View v) {
        // Clicks go straight to widgetClick with no double-click filter.
        widgetClick(v);
    }

    /**
     * True only for an active network that is connected and in state CONNECTED; a missing
     * ConnectivityManager or no active network gives false.
     */
    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager)
                context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo netWorkInfo = cm.getActiveNetworkInfo();
            if (netWorkInfo != null && netWorkInfo.isConnected()) {
                if (netWorkInfo.getState() == NetworkInfo.State.CONNECTED) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 获取版本号
     *
     * @return
     */
    public String getVersion() {
        // Any lookup failure returns the fallback text instead of throwing.
        String version = "";
        try {
            String pkName = this.getPackageName();
            version = this.getPackageManager().getPackageInfo(
                    pkName, 0).versionName;
        } catch (Exception e) {
            e.printStackTrace();
            version = "未找到相应版本号";
        }
        return version;

    }


    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // The bundle is attached only when non-null.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 是否可以全屏，默认全屏
     *
     *
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        Log.i("======", "ful");
        this.mAllowFullScreen = allowFullScreen;
    }


    public void setSteepStatusBar(boolean isSetStatusBar) {
        Log.i("======", "set");
        this.isSetStatusBar = isSetStatusBar;
    }


    public void setScreenRoate(boolean isAllowScreenRoate) {
        Log.i("======", "sc");
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    long lastClick = 0;

    //快速点击
    private boolean fastClick() {
        // Accepts a click only if more than 1000 ms have passed since the last accepted one; a
        // rejected click does not restart the window.
        if ((System.currentTimeMillis() - lastClick) <= 1000) {
            return false;
        }
        lastClick = System.currentTimeMillis();
        return true;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

}
