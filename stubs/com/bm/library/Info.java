// Stand-in for bm-x PhotoView (com.bm.library): the bounds of a PhotoView, passed between open/close calls.
package com.bm.library;

import android.graphics.RectF;

/** Holds a view's rectangle in window coordinates. */
public class Info {

    private final RectF rect;

    public Info(RectF rect) {
        this.rect = new RectF(rect);
    }

    @Override
    public String toString() {
        return "Info" + rect.toShortString();
    }
}
