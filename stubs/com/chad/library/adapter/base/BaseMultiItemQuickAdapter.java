// Stand-in for BaseRecyclerViewAdapterHelper 2.9.x (com.chad.library.adapter.base), written from this app's call sites.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.entity.IExpandable;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;

/**
 * Adapter whose rows choose their layout by {@link MultiItemEntity#getItemType()}; register each
 * type with {@link #addItemType(int, int)}. Rows that implement {@link IExpandable} can show and
 * hide their sub items with {@link #expand(int)} and {@link #collapse(int)}.
 */
public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder>
        extends BaseQuickAdapter<T, K> {

    private SparseIntArray layouts;

    public BaseMultiItemQuickAdapter(@Nullable List<T> data) {
        super(data);
    }

    protected void addItemType(int type, @LayoutRes int layoutResId) {
        if (layouts == null) {
            layouts = new SparseIntArray();
        }
        layouts.put(type, layoutResId);
    }

    @Override
    protected int getDefItemViewType(int position) {
        return mData.get(position).getItemType();
    }

    @Override
    protected K onCreateDefViewHolder(ViewGroup parent, int viewType) {
        int layoutResId = layouts == null ? 0 : layouts.get(viewType, 0);
        if (layoutResId == 0) {
            throw new IllegalStateException("no layout registered for item type " + viewType
                    + " (call addItemType first)");
        }
        return createBaseViewHolder(parent, layoutResId);
    }

    /**
     * Expands the row at this adapter position: its sub items (and, below each sub item that is
     * itself expanded, that one's sub items) are inserted right after it.
     *
     * @return the number of rows inserted
     */
    public int expand(int position) {
        IExpandable<?> expandable = getExpandable(position);
        if (expandable == null || expandable.isExpanded()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        collectVisibleSubItems(expandable, rows);
        expandable.setExpanded(true);
        mData.addAll(position + 1, rows);
        notifyItemChanged(position);
        if (!rows.isEmpty()) {
            notifyItemRangeInserted(position + 1, rows.size());
        }
        return rows.size();
    }

    /**
     * Collapses the row at this adapter position: the rows of its sub items (and their own shown
     * sub items) right below it are removed.
     *
     * @return the number of rows removed
     */
    public int collapse(int position) {
        IExpandable<?> expandable = getExpandable(position);
        if (expandable == null || !expandable.isExpanded()) {
            return 0;
        }
        List<T> rows = new ArrayList<>();
        collectVisibleSubItems(expandable, rows);
        Set<Object> descendants = Collections.newSetFromMap(new IdentityHashMap<Object, Boolean>());
        descendants.addAll(rows);
        int count = 0;
        while (position + 1 < mData.size() && descendants.contains(mData.get(position + 1))) {
            mData.remove(position + 1);
            count++;
        }
        expandable.setExpanded(false);
        notifyItemChanged(position);
        if (count > 0) {
            notifyItemRangeRemoved(position + 1, count);
        }
        return count;
    }

    /**
     * Removes the row at this data position. An expanded row takes its shown sub items with it,
     * and a sub item is also dropped from its parent's sub item list, so expanding the parent
     * again does not bring it back.
     */
    @Override
    public void remove(int position) {
        if (position < 0 || position >= mData.size()) {
            return;
        }
        T item = mData.get(position);
        if (item instanceof IExpandable && ((IExpandable<?>) item).isExpanded()) {
            collapse(position);
        }
        removeFromParent(position, item);
        super.remove(position);
    }

    private IExpandable<?> getExpandable(int index) {
        T item = getItem(index);
        return item instanceof IExpandable ? (IExpandable<?>) item : null;
    }

    @SuppressWarnings("unchecked")
    private void collectVisibleSubItems(IExpandable<?> expandable, List<T> out) {
        List<?> subItems = expandable.getSubItems();
        if (subItems == null) {
            return;
        }
        for (Object subItem : subItems) {
            out.add((T) subItem);
            if (subItem instanceof IExpandable && ((IExpandable<?>) subItem).isExpanded()) {
                collectVisibleSubItems((IExpandable<?>) subItem, out);
            }
        }
    }

    private void removeFromParent(int position, T item) {
        for (int i = position - 1; i >= 0; i--) {
            T candidate = mData.get(i);
            if (!(candidate instanceof IExpandable)) {
                continue;
            }
            List<?> subItems = ((IExpandable<?>) candidate).getSubItems();
            if (subItems == null) {
                continue;
            }
            for (int j = 0; j < subItems.size(); j++) {
                if (subItems.get(j) == item) {
                    subItems.remove(j);
                    return;
                }
            }
        }
    }
}
