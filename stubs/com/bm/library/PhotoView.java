// Stand-in for bm-x PhotoView (com.bm.library): a plain ImageView with the zoom switch and the open/close calls.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView that records whether zooming is enabled. It does no gestures and no
 * animation: {@link #animaFrom(Info)} shows the image in place at once and
 * {@link #animaTo(Info, Runnable)} runs its completion action at once.
 */
public class PhotoView extends ImageView {

    private boolean zoomEnabled;

    public PhotoView(Context context) {
        super(context);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enable() {
        zoomEnabled = true;
    }

    public void disenable() {
        zoomEnabled = false;
    }

    public boolean isEnable() {
        return zoomEnabled;
    }

    /** The view's current bounds in its window. */
    public Info getInfo() {
        int[] location = new int[2];
        getLocationInWindow(location);
        return new Info(new RectF(location[0], location[1],
                location[0] + getWidth(), location[1] + getHeight()));
    }

    /** Would animate from the given bounds to this view; the stand-in shows the image directly. */
    public void animaFrom(Info info) {
        invalidate();
    }

    /** Would animate back to the given bounds; the stand-in runs {@code completeCallBack} at once. */
    public void animaTo(Info info, Runnable completeCallBack) {
        if (completeCallBack != null) {
            completeCallBack.run();
        }
    }
}
