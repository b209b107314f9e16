// Stand-in for chrisbanes PhotoView 2.x (com.github.chrisbanes.photoview): an ImageView from a layout, without zooming.
package com.github.chrisbanes.photoview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
