// Stand-in for SwipeBackLayout (me.imid.swipebacklayout.lib): a plain FrameLayout without the swipe-to-close gesture.
package me.imid.swipebacklayout.lib;

import android.content.Context;
import android.widget.FrameLayout;

public class SwipeBackLayout extends FrameLayout {

    public SwipeBackLayout(Context context) {
        super(context);
    }
}
