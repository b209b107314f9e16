/*
 * Binds a list of NoPay entries into pay_detail_item rows, each showing the crcode, arrival time
 * and amount. An optional OnItemClickListener, set through setOnItemClickLitener, receives taps
 * and long presses with the row's layout position. The list is kept by reference, so getItemCount
 * and binding follow whatever the caller's list holds.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NoPay;

import java.util.List;

public class NoPayAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<NoPay.DataBean> list;
    private OnItemClickListener mOnItemClickListener;


    /**
     * Listeners are attached in onBindViewHolder only when this is non-null. Set it before rows
     * are bound, or they must be bound again before they react.
     */
    public void setOnItemClickLitener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }


    public NoPayAdapter(Context context, List<NoPay.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated against the parent with attachToRoot false, because RecyclerView
        // attaches the view itself.
        MyViewHodler hodler = new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.pay_detail_item, parent, false));
        return hodler;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof MyViewHodler) {
            final MyViewHodler hodler = (MyViewHodler) holder;
            hodler.textView.setText(list.get(position).getCrcode());
            hodler.tv_time.setText("到账时间:" + list.get(position).getRvftime());

            hodler.tv_pay.setText(list.get(position).getAmount());


        }
        if (mOnItemClickListener != null) {//注册点击事件和长按事件
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read when the tap happens, so it matches the row's current
                    // place even if items have moved since binding.
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, layoutPosition);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View view) {
                    int layoutPosition = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, layoutPosition);


                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        return list.size();
    }


    class MyViewHodler extends RecyclerView.ViewHolder {
        TextView textView, tv_time;
        TextView tv_pay;

        public MyViewHodler(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.pay_num);
            tv_time = itemView.findViewById(R.id.pay_time);
            tv_pay = itemView.findViewById(R.id.pay_cost);
        }
    }

    /**
     * Both callbacks receive the row's itemView, not the child view that was touched.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
