/*
 * Draws dividers for a GroupRecyclerAdapter list, asking the adapter through locate where each row
 * falls. dividers picks a top and a bottom drawable for a row. getItemOffsets reserves their
 * heights as space, and onDraw paints them in that space across the row's width.
 */
package com.dt.cd.oaapplication.adapter;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Dividers of a GroupRecyclerAdapter list: the group divider above each group but the first, the
 * title divider below each title row, the child divider between the children of a group.
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private final GroupRecyclerAdapter<?, ?, ?> adapter;
    private Drawable groupDivider;
    private Drawable titleDivider;
    private Drawable childDivider;

    public GroupItemDecoration(GroupRecyclerAdapter<?, ?, ?> adapter) {
        this.adapter = adapter;
    }

    /**
     * The setters only store the drawable and nothing here redraws the list, so a change shows at
     * the next layout and draw.
     */
    public void setGroupDivider(Drawable divider) {
        groupDivider = divider;
    }

    public void setTitleDivider(Drawable divider) {
        titleDivider = divider;
    }

    public void setChildDivider(Drawable divider) {
        childDivider = divider;
    }

    /** The dividers above and below a row, either of them may be null. */
    private Drawable[] dividers(int position) {
        // A row with no adapter position, such as one being removed, gets no dividers.
        if (position == RecyclerView.NO_POSITION) {
            return new Drawable[2];
        }
        int[] at = adapter.locate(position);
        // A row is the last child of its group when it is the list's last row or the next row is a
        // title. Trace for groups of 2 and 1 children: row 2 is followed by title row 3, so it
        // gets no bottom divider, and row 3 gets the group divider on top.
        boolean lastChild = position + 1 >= adapter.getItemCount() || adapter.locate(position + 1)[1] < 0;
        if (at[1] < 0) {
            return new Drawable[]{at[0] > 0 ? groupDivider : null, titleDivider};
        }
        return new Drawable[]{null, lastChild ? null : childDivider};
    }

    private static int height(Drawable d) {
        // A missing divider takes no space.
        return d == null ? 0 : d.getIntrinsicHeight();
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        Drawable[] d = dividers(parent.getChildAdapterPosition(view));
        outRect.set(0, height(d[0]), 0, height(d[1]));
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            Drawable[] d = dividers(parent.getChildAdapterPosition(child));
            if (d[0] != null) {
                d[0].setBounds(child.getLeft(), child.getTop() - height(d[0]), child.getRight(), child.getTop());
                d[0].draw(c);
            }
            if (d[1] != null) {
                d[1].setBounds(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + height(d[1]));
                d[1].draw(c);
            }
        }
    }
}
