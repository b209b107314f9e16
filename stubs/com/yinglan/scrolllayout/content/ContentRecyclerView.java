// Stand-in for ScrollLayout's ContentRecyclerView (com.yinglan.scrolllayout.content): the list inside a ScrollLayout, whose scrolling the layout reports as onChildScroll.
package com.yinglan.scrolllayout.content;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ContentRecyclerView extends RecyclerView {

    public ContentRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
