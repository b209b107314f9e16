/*
 * Binds a list of Name.DataBean rows to accept_item views, showing each row's name. Taps go to the
 * listener set with setOnItemClickListener.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Name;

import java.util.List;

/**
 * A pick list of names (areas, shops, people); a tap reports the row's position.
 */
public class AcceptAdapter extends RecyclerView.Adapter<AcceptAdapter.Holder> {
    private final Context context;
    /**
     * Held by reference, not copied: callers that change the list must notify the adapter, and
     * getItemCount reads its size each time.
     */
    private final List<Name.DataBean> list;
    private OnItemClickListener listener;

    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    public AcceptAdapter(Context context, List<Name.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public Holder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.accept_item, parent, false));
    }

    /**
     * A new click listener is set on every bind, replacing the one from the row's last use. With
     * no listener set, taps do nothing.
     */
    @Override
    public void onBindViewHolder(final Holder holder, int position) {
        holder.name.setText(list.get(position).getName());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position is read at tap time, so a tap reports the row's current place
                    // even if rows have moved since it was bound.
                    listener.onItemClick(v, holder.getLayoutPosition());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView name;

        Holder(View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.accept_name);
        }
    }
}
