/*
 * Flattens a list of groups into one run of rows, where each group gives a title row and then
 * getChildCount(group) child rows. locate maps a flat position to its group and child.
 * getItemViewType, onBindViewHolder and the click handler all go through locate, and getItemCount
 * sums the same sizes. Subclasses supply the holders, the binding and the child counts, and those
 * counts must stay the same between adapter notifications.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * A list of groups, each a title row followed by its child rows. Positions are counted over all
 * rows; a tap on a title or a child reports its group (and child) position.
 */
public abstract class GroupRecyclerAdapter<G, GVH extends RecyclerView.ViewHolder, CVH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;
    private final List<G> groups;
    private OnGroupClickListener groupClickListener;
    private OnChildClickListener childClickListener;

    public GroupRecyclerAdapter(List<G> groups) {
        this.groups = groups;
    }

    protected abstract GVH onCreateGroupViewHolder(ViewGroup parent);

    protected abstract CVH onCreateChildViewHolder(ViewGroup parent);

    protected abstract void onBindGroupViewHolder(GVH holder, int groupPosition);

    protected abstract void onBindChildViewHolder(CVH holder, int groupPosition, int childPosition);

    protected abstract int getChildCount(G group);

    public G getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public void setOnChildClickListener(OnChildClickListener listener) {
        childClickListener = listener;
    }

    /** {group, child} of a row; child is -1 for a title row. */
    int[] locate(int position) {
        // Walks the groups, taking 1 plus the child count off the position each time, so each call
        // is linear in the number of groups. Trace for groups of 2 and 0 children: position 2
        // gives {0, 1}. Position 3 passes group 0's three rows, leaving 0 in group 1, so it gives
        // {1, -1}, that group's title. A position past the last row throws
        // IndexOutOfBoundsException.
        for (int g = 0; g < groups.size(); g++) {
            int size = 1 + getChildCount(groups.get(g));
            if (position < size) {
                return new int[]{g, position - 1};
            }
            position -= size;
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (G group : groups) {
            count += 1 + getChildCount(group);
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        return locate(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view type decides which kind of holder is made, and that is what lets
        // onBindViewHolder cast a title holder to GVH and a child holder to CVH.
        return viewType == TYPE_GROUP ? onCreateGroupViewHolder(parent) : onCreateChildViewHolder(parent);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        int[] at = locate(position);
        if (at[1] < 0) {
            onBindGroupViewHolder((GVH) holder, at[0]);
        } else {
            onBindChildViewHolder((CVH) holder, at[0], at[1]);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The row is located again at tap time, so after rows move a tap reports the group
                // and child the row holds now. If the listener for that kind of row is unset, the
                // tap is ignored.
                int[] now = locate(holder.getAdapterPosition());
                if (now[1] < 0 && groupClickListener != null) {
                    groupClickListener.onGroupItemClick(v, now[0]);
                } else if (now[1] >= 0 && childClickListener != null) {
                    childClickListener.onChildClick(v, now[0], now[1]);
                }
            }
        });
    }
}
