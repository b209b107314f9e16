/*
 * Builds a common dialog from an inflated layout with a title, a scrollable message and up to two
 * text buttons, sized to 70% of the screen width. The constructor inflates the view and looks up
 * its children, so the setters can run before show(). onCreate attaches the view with the computed
 * width only when the dialog is shown. The static create methods run the construction, then set
 * the title, the message and the buttons in that order. Null or empty text hides the matching
 * view, and every button dismisses the dialog after its callback runs.
 */
package com.dt.cd.oaapplication.util;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;

import java.lang.reflect.Method;

/**
 * 弹窗
 */

public class Utlit_Dialog extends AlertDialog {
    private static final String TAG = "Utlit_Dialog";
    /**
     * These child views are filled by initView from the inflated layout and are then changed in
     * place by the setters.
     */
    private TextView title, msg, confirm, cancel;
    private LinearLayout bottomLl;
    private RelativeLayout topRl;
    /**
     * The root view is inflated once in the constructor and handed to setContentView in onCreate.
     */
    private View view, verticalLine, view1;
    /**
     * This is a pixel width computed in the constructor. It is 0 if the screen size can't be read.
     */
    private int width;
    private Context context;

    /**
     * The first flag controls back-key cancelling and the second controls cancelling on an outside
     * touch. For example, a 1080 px wide screen gives a width of (int)(1080 * 0.7) = 756.
     */
    public Utlit_Dialog(Context context, boolean cancelable, boolean cancelabletrrr) {
        super(context, R.style.Dialog_Common);
        this.context = context;
        width = (int) (getScreenWidth(context) * 0.7);
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelabletrrr);
        // The layout is inflated with a null root, so the dialog's width comes from the params
        // given in onCreate and not from the layout's root params.
        view = LayoutInflater.from(this.context).inflate(R.layout.utli_dialog, null);
        initView();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The width is fixed to 70% of the screen and the height wraps the content. A weight of 0
        // means no extra space is shared out.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                width, LinearLayout.LayoutParams.WRAP_CONTENT, 0.0f);
        setContentView(view, params);
    }

    /**
     * @param titleTest :标题字段
     * @param aBoolean
     */
    public void setDialogTitle(CharSequence titleTest, boolean aBoolean) {
        // Non-empty text is shown. Null or empty text removes the title view from the layout. A
        // title that exactly equals the literal below also hides view1.
        if (titleTest != null && !"".equals(titleTest)) {
            if (title != null) {
                title.setText(titleTest);
            }
        } else {
            title.setVisibility(View.GONE);
        }
        if (TextUtils.equals(titleTest, "绑定失败")) {
            view1.setVisibility(View.GONE);
        }
    }

    public void setDialogMessage(CharSequence messageText) {
        // Null or empty text hides the message view instead of showing an empty area.
        if (messageText != null && !"".equals(messageText)) {
            if (msg != null) {
                msg.setText(messageText);
            }
        } else {
            msg.setVisibility(View.GONE);
        }
    }

    /**
     * Only BUTTON_POSITIVE (the confirm view) and BUTTON_NEGATIVE (the cancel view) are handled,
     * and any other value does nothing. With text, the click runs the listener (which may be null)
     * and then always dismisses the dialog. Without text, the button is hidden.
     */
    protected void setDialogButton(final int whichButton, CharSequence buttonText, final View.OnClickListener listener) {
        if (buttonText != null && !"".equals(buttonText)) {
            switch (whichButton) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (confirm != null) {
                        confirm.setText(buttonText);
                        confirm.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onClick(v);
                                }
                                dismiss();
                            }
                        });
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    if (cancel != null) {
                        cancel.setText(buttonText);
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onClick(v);
                                }
                                dismiss();
                            }
                        });
                    }
                    break;
                default:
                    break;
            }
        } else {
            switch (whichButton) {
                case DialogInterface.BUTTON_POSITIVE:
                    if (confirm != null) {
                        confirm.setVisibility(View.GONE);
                    }
                    break;
                case DialogInterface.BUTTON_NEGATIVE:
                    if (cancel != null) {
                        cancel.setVisibility(View.GONE);
                    }
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * @param confirmBtn      :确定按钮
     * @param confirmListener ：确定点击事件
     * @param cancelBtn       ：取消按钮
     * @param cancelListener  ：取消点击事件
     */
    public void setDialogButton(String confirmBtn, View.OnClickListener confirmListener, String cancelBtn, View.OnClickListener cancelListener) {
        // With two labels, both buttons are shown. With one label, the divider and the confirm
        // view are hidden and that label and its listener go on the cancel view, so a lone button
        // always sits in the cancel slot. For example, ("OK", l, null, null) gives one cancel-slot
        // button reading "OK" that runs l. With no labels, the whole bottom bar is hidden.
        if ((confirmBtn != null && !"".equals(confirmBtn)) || (cancelBtn != null && !"".equals(cancelBtn))) {
            if ((confirmBtn != null && !"".equals(confirmBtn)) && (cancelBtn != null && !"".equals(cancelBtn))) {
                setDialogButton(DialogInterface.BUTTON_POSITIVE, confirmBtn, confirmListener);
                setDialogButton(DialogInterface.BUTTON_NEGATIVE, cancelBtn, cancelListener);
            } else {
                verticalLine.setVisibility(View.GONE);
                setDialogButton(DialogInterface.BUTTON_POSITIVE, null, null);
                if (confirmBtn != null && !"".equals(confirmBtn)) {
                    setDialogButton(DialogInterface.BUTTON_NEGATIVE, confirmBtn, confirmListener);
                } else {
                    setDialogButton(DialogInterface.BUTTON_NEGATIVE, cancelBtn, cancelListener);
                }
            }
        } else {
            if (bottomLl != null) {
                bottomLl.setVisibility(View.GONE);
            }
        }
    }


    /**
     * This must run before any setter, because the setters use these fields. The message gets a
     * scrolling movement method so that long text scrolls inside its TextView.
     */
    private void initView() {
        title = (TextView) view.findViewById(R.id.common_dialog_title_tv);
        msg = (TextView) view.findViewById(R.id.common_dialog_message_tv);
        msg.setMovementMethod(ScrollingMovementMethod.getInstance());
        confirm = (TextView) view.findViewById(R.id.common_dialog_confirm_tv);
        cancel = (TextView) view.findViewById(R.id.common_dialog_cancel_tv);
        bottomLl = (LinearLayout) view.findViewById(R.id.common_dialog_bottom_ll);
        topRl = (RelativeLayout) view.findViewById(R.id.common_dialog_top_rl);
        verticalLine = view.findViewById(R.id.common_dialog_vertical_line);
        view1 = view.findViewById(R.id.view1);
    }

    /**
     * 创建UtliDialog。
     *
     * @param context         Context.
     * @param title           对话框标题
     * @param message         对话框内容
     * @param confirmBtn      对话框的确定按钮标题
     * @param confirmListener 对话框确定按钮的处理
     * @param cancelBtn       对话框取消按钮标题
     * @param cancelListener  对话框取消按钮的处理
     * @param cancelableTouchOutside
     * @param cancelableBack
     * @return UtliDialog
     */
    public static Utlit_Dialog create(Context context, String title, String message,
                                      String confirmBtn, View.OnClickListener confirmListener,
                                      String cancelBtn, View.OnClickListener cancelListener,
                                      boolean cancelableTouchOutside,
                                      boolean cancelableBack,boolean aBoolean
                                      ) {
        // The back flag is passed first and the touch-outside flag second, which matches the
        // constructor's order.
        Utlit_Dialog utliDialog = new Utlit_Dialog(context, cancelableBack, cancelableTouchOutside);
        utliDialog.setDialogTitle(title,aBoolean);
        utliDialog.setDialogMessage(message);
        utliDialog.setDialogButton(confirmBtn, confirmListener, cancelBtn, cancelListener);
        return utliDialog;
    }

    /**
     * 创建对话框。
     *
     * @param context         Context.
     * @param titleId         标题，指定R.id
     * @param messageId       内容，指定R.id
     * @param confirmId       确定按钮，指定R.id
     * @param confirmListener 确定按钮监听
     * @param cancelId        取消按钮，指定R.id
     * @param cancelListener  取消按钮监听
     * @param cancelableTouchOutside
     * @param cancelableBack
     * @return Utlit_Dialog
     */
    public static Utlit_Dialog create(Context context, int titleId, int messageId,
                                      int confirmId, View.OnClickListener confirmListener, int cancelId,
                                      View.OnClickListener cancelListener,
                                      boolean cancelableTouchOutside,
                                      boolean cancelableBack,boolean aBoolean) {
        // This delegates to the overload below with no dismiss listener.
        return create(context, titleId, messageId, confirmId, confirmListener,
                cancelId, cancelListener, cancelableTouchOutside, cancelableBack,aBoolean, null);
    }

    /**
     * 弹框创建
     * @param context
     * @param titleId
     * @param messageId
     * @param confirmId
     * @param confirmListener
     * @param cancelId
     * @param cancelListener
     * @param cancelableTouchOutside
     * @param cancelableBack
     * @return
     */
    public static Utlit_Dialog create(Context context, int titleId, int messageId,
                                      int confirmId, View.OnClickListener confirmListener, int cancelId,
                                      View.OnClickListener cancelListener, boolean cancelableTouchOutside,
                                      boolean cancelableBack,boolean aBoolean, DialogInterface.OnDismissListener onDismissListener) {
        // Any resource id of 0 or less, or one whose string isn't found, becomes null and so hides
        // its view. A lookup failure is logged and does not throw.
        Utlit_Dialog utliDialog = new Utlit_Dialog(context, cancelableBack, cancelableTouchOutside);
        if (onDismissListener != null) {
            utliDialog.setOnDismissListener(onDismissListener);
        }
        String titleStr = null;
        if (titleId > 0) {
            try {
                titleStr = context.getResources().getString(titleId);
            } catch (Resources.NotFoundException e) {
                Log.w(TAG, "Resource not found. resId=" + titleId, e);
            }
        }
        utliDialog.setDialogTitle(titleStr,aBoolean);
        String messageStr = null;
        if (messageId > 0) {
            try {
                messageStr = context.getResources().getString(messageId);
            } catch (Resources.NotFoundException e) {
                Log.w(TAG, "Resource not found. resId=" + messageId, e);
            }
        }
        utliDialog.setDialogMessage(messageStr);
        String confirmStr = null;
        String cancelStr = null;
        // The button lookups share one try block. If the confirm lookup throws, the cancel lookup
        // is skipped and both labels stay null, so the bottom bar is hidden. If only the cancel
        // lookup throws, the confirm label moves to the cancel slot.
        try {
            if (confirmId > 0) {
                confirmStr = context.getResources().getString(confirmId);
            }
            if (cancelId > 0) {
                cancelStr = context.getResources().getString(cancelId);
            }
        } catch (Resources.NotFoundException e) {
            Log.w(TAG, "Resource not found.", e);
        }
        utliDialog.setDialogButton(confirmStr, confirmListener, cancelStr, cancelListener);
        return utliDialog;
    }

    /**
     * 取消按钮设置
     * @param msig
     */
    public void setCancel(int msig){
        // Only the cancel text changes; its listener and visibility stay as they were. A missing
        // resource id makes getString throw here.
        String LG = context.getResources().getString(msig);
        cancel.setText(LG);
    }


    /**
     * 获取屏的宽高
     *
     * @return
     */
    private int getScreenWidth(Context context) {
        // This takes index 0 of the {width, height} pair from getScreenSize.
        return getScreenSize(context)[0];
    }

    private int getScreenHeight(Context context) {
        // This takes index 1 of the {width, height} pair from getScreenSize.
        return getScreenSize(context)[1];
    }

    /**
     * The result is {width, height} in pixels, or {0, 0} when the WindowManager can't be obtained
     * or the reflective call fails.
     */
    private int[] getScreenSize(Context context) {
        WindowManager windowManager = null;

        try {
            windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        } catch (Throwable th) {
            Log.w(TAG, th);
        }
        if (windowManager == null) {
            return new int[]{0, 0};
        }

        Display display = windowManager.getDefaultDisplay();
        // Below API 13, the size comes from the display's DisplayMetrics.
        if (Build.VERSION.SDK_INT < 13) {
            DisplayMetrics metrics = new DisplayMetrics();
            display.getMetrics(metrics);
            return new int[]{metrics.widthPixels, metrics.heightPixels};
        } else {
            try {
                Point point = new Point();
                // From API 13, getRealSize is looked up by reflection, so a display class without
                // it throws here. The catch logs it and falls through to {0, 0}.
                Method getSize = display.getClass().getMethod("getRealSize", Point.class);
                getSize.setAccessible(true);
                getSize.invoke(display, point);
                return new int[]{point.x, point.y};
            } catch (Throwable th) {
                Log.w(TAG, th);
            }
        }
        return new int[]{0, 0};
    }
}
