/*
 * Lets a grid grow to the full height of all its rows when its layout height is wrap_content,
 * instead of being limited to the height bound its parent passes in.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;
import android.widget.LinearLayout;

public class Utli_GridView extends GridView {
    public Utli_GridView(Context context) {
        super(context);
    }

    public Utli_GridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Utli_GridView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public Utli_GridView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
//获取到我们设置的LayoutParams的高度参数值
        int expandSpec = heightMeasureSpec;
        // A wrap_content height is replaced with an AT_MOST spec of Integer.MAX_VALUE >> 2,
        // because the top two bits of a MeasureSpec hold the mode and the size must fit in the
        // rest. The grid then reports the height of every row. Any other height spec is passed
        // through unchanged.
        if (getLayoutParams().height == LinearLayout.LayoutParams.WRAP_CONTENT) {
//我们只处理了wrap_content情况
            expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);    // View.Measure.Spec 最高位两位代表SpecMode
        }
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
