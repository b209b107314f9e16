/*
 * Lists OrderCheck items in a RecyclerView, with each row showing its getType text on a single
 * button. When an OnItemClickListener is registered, each bind wires three handlers on the holder:
 * row tap, row long press and button tap. Each handler reads the holder's layout position at the
 * moment of the touch. With no listener registered, rows render but react to nothing.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.OrderCheck;

import java.util.List;

public class OrderCheckAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<OrderCheck> list;
    private OnItemClickListener mOnItemClickListener;
    public Button btn;

    /**
     * Read during bind, so set it before rows are shown; rows bound earlier stay without handlers
     * until rebound.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * The list is kept by reference. Binding and getItemCount read it live, so a change to it
     * needs a notify call on the adapter.
     */
    public OrderCheckAdapter(Context context, List<OrderCheck> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new OrderCheckAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.order_check_item,viewGroup,false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Text is only set when the holder is this adapter's own type.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).btn.setText(list.get(position).getType());
        }
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning true consumes the long press, so lifting the finger afterwards
                    // does not also fire the click for the same row.
                    return true;
                }
            });
            ((MyViewHolder) holder).btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int position = holder.getLayoutPosition();
                    // Passes the button, not the row, as the view argument.
                    mOnItemClickListener.onBtnClick(((MyViewHolder) holder).btn, position);
                }
            });

        }
        }

    @Override
    public int getItemCount()  {
        return list.size();
    }


    /**
     * Caches the row's button from order_check_item so rebinding skips the lookup.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        Button btn;
        LinearLayout linearLayout;
        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            btn=(Button)itemView.findViewById(R.id.btn_check);
        }
    }

    /**
     * The button has its own click handler, so a tap on it is reported through onBtnClick and not
     * through onItemClick.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onBtnClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
}
