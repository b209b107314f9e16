// Stand-in for bm-x PhotoView (com.bm.library): a plain ImageView that accepts the zoom switch and the open/close calls.
package com.bm.library;

import android.content.Context;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * An ImageView without zoom: the zoom switch is accepted and ignored. It does no gestures and no
 * animation: {@link #animaFrom(Info)} shows the image in place at once and
 * {@link #animaTo(Info, Runnable)} runs its completion action at once.
 */
public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Accepted and ignored: there is no zoom. */
    public void enable() {
    }

    /** Accepted and ignored: there is no zoom. */
    public void disenable() {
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
