/*
 * Shows money records in a RecyclerView, one mine_item row each, with time, signed amount and
 * reason. onCreateViewHolder inflates a row into MyViewHolder, and onBindViewHolder fills it from
 * the list at that position. The list is held as passed in, so the caller must notify the adapter
 * after changing it. An optional OnItemClickListener receives taps and long presses, each with the
 * row's layout position at that moment.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Mine;

import java.util.List;

public class MineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<Mine.DataBean> list;

    /**
     * Both callbacks get the tapped row view and its layout position, read when the tap happens.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }

    private OnItemClickListener mOnItemClickListener;

    /**
     * Listeners are attached in onBindViewHolder, so only rows bound after this call report
     * clicks.
     */
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    public MineAdapter(Context con, List<Mine.DataBean> lis) {
        context = con;
        list = lis;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new MineAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.mine_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int j) {
        if (holder instanceof MineAdapter.MyViewHolder) {
            MineAdapter.MyViewHolder holder1 = (MineAdapter.MyViewHolder) holder;
            holder1.tv_time.setText(list.get(j).getTime());
            // An amount containing "-" counts as negative and is shown unchanged in tv_normal. Any
            // other amount gets a "+" prefix in color_sc, so "50" shows as "+50" and "-50" stays
            // "-50".
            if (list.get(j).getMoney().contains("-")){
                holder1.tv_mine.setTextColor(context.getResources().getColor(R.color.tv_normal));
                holder1.tv_mine.setText(list.get(j).getMoney());
            }else{
                holder1.tv_mine.setTextColor(context.getResources().getColor(R.color.color_sc));
                holder1.tv_mine.setText("+"+list.get(j).getMoney());
            }
            holder1.tv_msg.setText(list.get(j).getOther());
        }
        // Both listeners are rebuilt on every bind. Each reads the position when tapped, so it
        // stays correct after rows move.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);
                    // Returning false leaves the long press unconsumed, so the release that
                    // follows also fires onItemClick.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Caches the three text views, looked up once when a row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_time;
        TextView tv_mine;
        TextView tv_msg;
        public MyViewHolder(View view) {
            super(view);
            tv_time = (TextView) view.findViewById(R.id.time);
            tv_mine = (TextView) view.findViewById(R.id.much);
            tv_msg = (TextView) view.findViewById(R.id.reason);
        }
    }

}
