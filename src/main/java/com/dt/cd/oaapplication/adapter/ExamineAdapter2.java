/*
 * Binds Examine.DataBean records to a second row layout, examine2_item, where five getters (date,
 * total, bcard, pk and areafine) are each shown after a ￥ sign. It keeps its own list reference
 * and listener and shares no state with any other adapter. Clicks and long-clicks forward the
 * holder's layout position to an OnItemClickListener when one was set before binding.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Examine;

import java.util.List;

public class ExamineAdapter2 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Examine.DataBean> list;


    /**
     * Read during each bind; a listener set later reaches only rows bound after that.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ExamineAdapter2(Context context, List<Examine.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.examine2_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Every holder comes from onCreateViewHolder as a MyViewHolder, so this branch runs for
        // each row.
        if (holder instanceof MyViewHolder){
            MyViewHolder hodler=(MyViewHolder)holder;
            // All five fields get the ￥ prefix; string concatenation turns a null value into
            // "￥null".
            hodler.textView.setText("￥"+list.get(position).getDate());
            hodler.textView2.setText("￥"+list.get(position).getTotal());
            hodler.textView3.setText("￥"+list.get(position).getBcard());
            hodler.textView4.setText("￥"+list.get(position).getPk());
            hodler.textView5.setText("￥"+list.get(position).getAreafine());
        }
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    // Layout position is taken at click time, so it reflects moves made after this
                    // bind.
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // false leaves the long press unconsumed, so a click can still follow.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Reads the shared list reference, so items its owner adds appear only after the owner
        // notifies the adapter.
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    /**
     * Field names follow the order of lookups, not the data: textView, bound to the date, is the
     * order_id view, and textView4, bound to pk, is the cost view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView textView2;
        TextView textView3;
        TextView textView4;
        TextView textView5;
        ImageView img;
        public MyViewHolder(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.order_id);
            textView2=(TextView)itemView.findViewById(R.id.work_reduce);
            textView3=(TextView)itemView.findViewById(R.id.card);
            textView4=(TextView)itemView.findViewById(R.id.cost);
            textView5=(TextView)itemView.findViewById(R.id.place_reduce);
            img=(ImageView)itemView.findViewById(R.id.img_contract);
        }
    }
}
