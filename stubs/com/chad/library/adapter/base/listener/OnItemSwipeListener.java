// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), written from this app's call sites.
package com.chad.library.adapter.base.listener;

import android.graphics.Canvas;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Told about swipes in a {@link com.chad.library.adapter.base.BaseItemDraggableAdapter}. Positions
 * are data positions (header rows not counted).
 */
public interface OnItemSwipeListener {

    void onItemSwipeStart(RecyclerView.ViewHolder viewHolder, int pos);

    /** Called when the swiped row is released and its view is reset. */
    void clearView(RecyclerView.ViewHolder viewHolder, int pos);

    /** Called once the row has been swiped away, just before it is removed from the data. */
    void onItemSwiped(RecyclerView.ViewHolder viewHolder, int pos);

    /**
     * Called while the row is being swiped. The canvas is clipped to the row's resting bounds and
     * translated so that (0, 0) is its top-left corner.
     */
    void onItemSwipeMoving(Canvas canvas, RecyclerView.ViewHolder viewHolder, float dX, float dY,
            boolean isCurrentlyActive);
}
