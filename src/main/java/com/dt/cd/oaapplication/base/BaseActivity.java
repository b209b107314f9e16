/*
 * Gives every screen that extends it a fixed startup sequence and a set of shared helpers.
 * onCreate plays the slide-in transition, creates a ProgressDialog that touching outside does not
 * dismiss, applies a navigation-bar workaround when the device has a navigation bar, and warns if
 * offline. It then calls the subclass hooks in the order initContentView, initView, initParms,
 * optional translucent bars, initData and doBusiness. After the views exist, setupUI hooks every
 * non-EditText view so that touching it hides the soft keyboard. onResume registers the activity
 * with MyActivityManager and onPause stores the current time in preferences; the rest are static
 * date-format, screen-size, network and version helpers plus two alert dialogs.
 */
package com.dt.cd.oaapplication.base;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;

import com.dt.cd.oaapplication.MyActivityManager;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.AndroidWorkaround;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utlit_Dialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import me.imid.swipebacklayout.lib.SwipeBackLayout;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Created in onCreate before any subclass hook runs, so subclasses may use it from
     * initContentView onward.
     */
    public ProgressDialog dialog;
    /**
     * Holds the simple name of the runtime subclass, not of BaseActivity itself.
     */
    protected final String TAG = this.getClass().getSimpleName();
    private boolean isSetStatusBar = true; // 是否设置沉浸状态栏
    private boolean mAllowFullScreen = true; // 是否全屏
    private boolean isAllowScreenRoate = false; // 屏幕旋转设置，默认不可旋转
    private View mContextView = null;
    private String APP_NAME;
    private boolean isDebug;//是否打印日志
    private static boolean isMiUi;// 是否为小米机型
    private SwipeBackLayout mSwipeBackLayout;

    /**
     * 获取setContentView的视图
     *
     *
     */
    protected abstract void initContentView();


    /*
    初始化控件
     */
    public abstract void initView();


    /**
     * 控件事件
     **/
    public abstract void widgetClick(View v);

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
     * @param mContext 上下文对象
     **/
    public abstract void doBusiness(Context mContext);

    /**
     * Walks the view tree depth-first from view. Each non-EditText view gets a touch listener that
     * hides the keyboard, so tapping outside a text box dismisses it while tapping a text box
     * leaves it open. setOnTouchListener replaces any touch listener already set on those views,
     * and views added after this call are not covered.
     */
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // getCurrentFocus() is null when no view holds focus, which makes
                        // closeInputMethod throw NullPointerException; that case is absorbed here
                        // so the touch still proceeds.
                        closeInputMethod(activity);
                    } catch (NullPointerException npe) {

                    }
                    // Returning false leaves the event unconsumed, so clicks, scrolling and focus
                    // still reach the view's normal handling.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }

    /**
     * Hides the soft keyboard attached to the window of the currently focused view; the caller
     * must have a focused view.
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Replaces the transition used to open this activity with the push-left animations.
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        //全屏状态栏设置
        if (AndroidWorkaround.checkDeviceHasNavigationBar(this)) {
            AndroidWorkaround.assistActivity(findViewById(android.R.id.content));
        }

        // Only warns; loading continues even when there is no network.
        if (!isNetworkAvailable(this)) {
            ToastUtil.show(this,"当前网络不可用");
        }

        // The layout must be set before initView looks up views and before setupUI below walks the
        // content tree.
        initContentView();
        initView();
// Set up touch listener for non-text box views to hide keyboard.
        setupUI(findViewById(android.R.id.content), this);
        // An exception from any step in this block is printed, the remaining steps are skipped,
        // an error toast is shown and the activity finishes.
        try {
            // getExtras() is null when the intent carries no extras, so initParms must accept
            // null.
            initParms(getIntent().getExtras());
            if (isSetStatusBar){
                steepStatusBar();
            }
            initData();
            doBusiness(this);
        } catch (Exception e) {
            e.printStackTrace();
            ToastUtil.show(this, "页面加载失败");
            finish();
        }

    }


    /**
     * Runs on every return to the foreground, so MyActivityManager holds whichever subclass
     * resumed last.
     */
    @Override
    protected void onResume() {
        super.onResume();
        MyActivityManager.getInstance().setCurrentActivity(this);
    }

    /**
     * Below API 19 nothing changes; otherwise both the status bar and the navigation bar become
     * translucent and the layout draws under them.
     */
    private void steepStatusBar() {
        // 4.4以上版本开启状态栏透明化沉侵
        if (Build.VERSION.SDK_INT >= 19) {
            Log.i("=======", "透明");
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);

        }
    }


    /**
     * Every click this activity listens for goes straight to widgetClick, with no double-click
     * filter.
     */
    @Override
    public void onClick(View v) {
        widgetClick(v);
    }

    /**
     * True only when a ConnectivityManager exists, an active network exists, and that network
     * reports both isConnected() and state CONNECTED; every other case, including no active
     * network, gives false.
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
    public String getVersionName() {
        // Reads versionName for this app's own package; on any failure the fixed fallback text is
        // returned instead of throwing.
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


    /**
     * Starts cls with no extras.
     */
    public void startActivity(Class<?> cls) {
        startActivity(cls, null);
    }

    public void startActivity(Class<?> cls, Bundle bundle) {
        Intent intent = new Intent();
        intent.setClass(this, cls);
        // Extras are copied in only for a non-null bundle; otherwise the intent carries just the
        // target class.
        if (bundle != null) {
            intent.putExtras(bundle);
        }
        startActivity(intent);
    }

    /**
     * 是否可以全屏，默认全屏
     */
    public void setAllowFullScreen(boolean allowFullScreen) {
        Log.i("======", "ful");
        this.mAllowFullScreen = allowFullScreen;
    }


    /**
     * isSetStatusBar is read in onCreate right after initParms, so calling this with false takes
     * effect only from initContentView, initView or initParms.
     */
    public void setSteepStatusBar(boolean isSetStatusBar) {
        Log.i("======", "set");
        this.isSetStatusBar = isSetStatusBar;
    }


    public void setScreenRoate(boolean isAllowScreenRoate) {
        Log.i("======", "sc");
        this.isAllowScreenRoate = isAllowScreenRoate;
    }

    /**
     * Time in milliseconds of the last click that fastClick accepted; the starting 0 lets the
     * first click through.
     */
    long lastClick = 0;

    //快速点击
    private boolean fastClick() {
        // Example: a click 800 ms after the last accepted one returns false and leaves lastClick
        // unchanged, so the one-second window is measured from the last accepted click, not from
        // the last attempt.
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

    @Override
    protected void onPause() {
        super.onPause();

        //save background time
        SharedPreferences pref = getSharedPreferences("keep", MODE_PRIVATE);
        // Records when the activity left the foreground under key time in the private keep file;
        // commit writes synchronously before onPause returns.
        SharedPreferences.Editor edit = pref.edit();
        edit.putLong("time", System.currentTimeMillis());
        edit.commit();
    }
    /**
     * 弹出警告
     * @param Title
     */
    public void dialog(String Title, final Context context){
        // Any exception while building or showing the dialog is swallowed, so a failure shows
        // nothing. The confirm handler does nothing here, while the cancel handler finishes this
        // activity rather than the context that was passed in.
        try {
            final Utlit_Dialog dialog = new Utlit_Dialog(context,false,false);
            dialog.setDialogTitle(Title,false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            },"取消", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    finish();
                }
            });
            dialog.show();
        }catch (Exception e){

        }

    }
    /**
     * 弹出警告
     * @param Title
     */
    public void dialog_(final String Title, final Context context){
            // Unlike dialog(), nothing is caught here, so construction errors reach the caller;
            // the second button gets an empty label.
            final Utlit_Dialog dialog = new Utlit_Dialog(context,false,false);

            dialog.setDialogTitle(Title,false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Only the exact title 上传成功 finishes the activity; any other title leaves it
                    // running after confirm.
                    if (Title.equals("上传成功")){
                        finish();
                    }
                }
            },"", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
            dialog.show();

    }
    /*
转换时间
 */
    public static String getTimey(Date dt) {
        // Each formatter is created per call with the default locale and time zone, so output
        // follows device settings; yyyy gives a four-digit year.
        String st= new SimpleDateFormat("yyyy").format(dt);
        return st;
    }
	public static String getTimeym(Date dt) {
        String st= new SimpleDateFormat("yyyy-MM").format(dt);
        return st;
    }
    public static String getTimehhmm(Date dt) {
        // The pattern yields only the zero-padded year, month and day, with no hours or minutes.
        String st= new SimpleDateFormat("yyyy-MM-dd").format(dt);
        return st;
    }

    public static String getTime(Date dt) {
        // HH is the 24-hour clock, so afternoon hours come out as 13 to 23.
        String st= new SimpleDateFormat("yyyy-MM-dd HH:mm").format(dt);
        return st;
    }
    public static String getTimehhmmss(Date dt) {
        String st= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dt);
        return st;
    }
    public static String gethhmmss(Date dt) {
        String st= new SimpleDateFormat("HH:mm:ss").format(dt);
        return st;
    }
    /**
     * Methods without a Date argument format the current moment; MM gives the month as two digits,
     * 01 to 12.
     */
    public static String getTimeMM() {
        Date dt = new Date();

        String st= new SimpleDateFormat("MM").format(dt);
        return st;
    }
    public static String getTimeyyyy() {
        Date dt = new Date();

        String st= new SimpleDateFormat("yyyy").format(dt);
        return st;
    }

    public static String getDay() {
        Date dt = new Date();

        String st= new SimpleDateFormat("dd").format(dt);
        return st;
    }
    /**
     * HH gives the hour as 00 to 23.
     */
    public static String gethourOfDay() {
        Date dt = new Date();

        String st= new SimpleDateFormat("HH").format(dt);
        return st;
    }
    /**
     * Lower-case mm is minutes, unlike upper-case MM for the month.
     */
    public static String getminute() {
        Date dt = new Date();
        String st= new SimpleDateFormat("mm").format(dt);
        return st;
    }

    /**
     * Gives the same output as getTimehhmmss applied to the current time.
     */
    public static String getyyymmdd() {
        Date dt = new Date();
        String st= new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(dt);
        return st;
    }


    //获取屏幕的宽度

    public  static int getScreenWidth(Context context){
        // Reads the pixel width from the default display's metrics, which follows the current
        // orientation.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
   /*
    * 使用 DisplayMetrics得到手机屏幕的宽与高
    */
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int Width = dm.widthPixels;

        return Width;
    }

    public  static int getScreenHgight(Context context){
        // Height counterpart of getScreenWidth, read the same way.
        WindowManager wm = (WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE);
   /*
    * 使用 DisplayMetrics得到手机屏幕的宽与高
    */
        DisplayMetrics dm = new DisplayMetrics();

        wm.getDefaultDisplay().getMetrics(dm);
        int Hgight = dm.heightPixels;

        return Hgight;
    }

}
