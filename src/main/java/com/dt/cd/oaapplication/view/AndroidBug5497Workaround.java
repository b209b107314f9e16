/*
 * Resizes the first child of an activity's content frame to the visible window height whenever a
 * global layout happens, e.g. when the soft keyboard opens or closes. assistActivity should run
 * after setContentView, since the constructor takes the content's child at that moment and keeps
 * it.
 */
package com.dt.cd.oaapplication.view;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**
 * Resizes a full-screen activity's content to the area the soft keyboard leaves visible, so the
 * focused field is not hidden behind the keyboard.
 */
public class AndroidBug5497Workaround {
    private final View mChildOfContent;
    private int usableHeightPrevious;

    public static void assistActivity(Activity activity) {
        new AndroidBug5497Workaround(activity);
    }

    private AndroidBug5497Workaround(Activity activity) {
        FrameLayout content = activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
    }

    private void possiblyResizeChildOfContent() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // Visible height is the window's visible frame, which shrinks by the keyboard's height
        // while the keyboard is shown.
        int usableHeightNow = r.bottom - r.top;
        // requestLayout itself triggers another global layout, so resizing only on a change stops
        // a layout loop.
        if (usableHeightNow != usableHeightPrevious) {
            mChildOfContent.getLayoutParams().height = usableHeightNow;
            mChildOfContent.requestLayout();
            usableHeightPrevious = usableHeightNow;
        }
    }
}
