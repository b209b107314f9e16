/*
 * Shows fines as a two-level list on SecondaryListAdapter: each DataTree supplies a group row
 * (item layout) with its group item as the heading, and its Fine sub items become fine_item rows
 * with a title and cost. The base class maps adapter positions to group and sub indexes and calls
 * the matching bind method with them; this adapter only indexes into dts with those numbers.
 * setData is the way to supply data, keeping dts and the base class on the same list.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Fine;

import java.util.ArrayList;
import java.util.List;

public class FineAdapter extends SecondaryListAdapter<FineAdapter.GroupItemViewHolder, FineAdapter.SubItemViewHolder> {
    /**
     * Starts empty and is replaced as a whole by setData; binds index straight into it, so it must
     * hold the list the base class was last given.
     */
    private List<DataTree<String, Fine>> dts = new ArrayList<>();
    private Context context;

    public FineAdapter(Context context){
        this.context=context;
    }
    /**
     * The field is swapped before notifyNewData hands the same list to the base class, so binds
     * that follow index the new list.
     */
    public void setData(List<DataTree<String,Fine>> dataTrees) {
        this.dts = dataTrees;
        notifyNewData(dataTrees);
    }

    @Override
    public RecyclerView.ViewHolder groupItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item, parent, false);
        return new GroupItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder subItemViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fine_item, parent, false);
        return new SubItemViewHolder(view);
    }

    @Override
    public void onGroupItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition) {
        GroupItemViewHolder groupItemViewHolder = (GroupItemViewHolder) holder;
        groupItemViewHolder.tv_title.setText(dts.get(groupPosition)
                .getGroupItem());
    }

    @Override
    public void onSubItemBindViewHolder(RecyclerView.ViewHolder holder, int groupPosition, int subPosition) {
        SubItemViewHolder subItemViewHolder = (SubItemViewHolder) holder;
        // Reads sub item subPosition of tree groupPosition; groupPosition 1 and subPosition 0 show
        // the first Fine of the second tree.
        subItemViewHolder.tv_title.setText(dts.get(groupPosition)
                .getSubItems().get(subPosition).getTitle());
        subItemViewHolder.tv_cost.setText(dts.get(groupPosition)
                .getSubItems().get(subPosition).getCost());
    }

    @Override
    public void onGroupItemClick(Boolean isExpand, GroupItemViewHolder holder, int groupPosition) {
    }

    @Override
    public void onSubItemClick(SubItemViewHolder holder, int groupPosition, int subPosition) {

    }

    /**
     * Static holder classes named as the base class's type parameters; each looks up its views
     * once per holder.
     */
    public static class GroupItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        public GroupItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv);
        }
    }

    public static class SubItemViewHolder extends RecyclerView.ViewHolder {
        TextView tv_title;
        TextView tv_cost;
        public SubItemViewHolder(View itemView) {
            super(itemView);
            tv_title = itemView.findViewById(R.id.tv_fine_title);
            tv_cost = itemView.findViewById(R.id.tv_fine_cost);
        }
    }

}
