// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), written from this app's call sites.
package com.chad.library.adapter.base.entity;

import java.util.List;

/**
 * A row that can show its sub items below itself. Used by
 * {@link com.chad.library.adapter.base.BaseMultiItemQuickAdapter#expand(int)} and collapse(int).
 *
 * @param <T> type of the sub items
 */
public interface IExpandable<T> {

    boolean isExpanded();

    void setExpanded(boolean expanded);

    /** The sub items, or null when there are none. */
    List<T> getSubItems();

    int getLevel();
}
