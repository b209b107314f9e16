/*
 * Binds a list of Examine.DataBean records to examine_item rows, each showing points, date,
 * reviewer, workload and a ￥ amount. The list is held by reference, so getItemCount and each bind
 * read it as it stands at that moment. Row clicks and long-clicks go to an OnItemClickListener
 * with the holder's current layout position.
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

public class ExamineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Examine.DataBean> list;


    /**
     * Must be set before rows bind; onBindViewHolder attaches row listeners only when it is
     * non-null, so rows bound earlier get none until they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public ExamineAdapter(Context context, List<Examine.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.examine_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        // Each of the five text views takes one field of the item at position, joined to its label
        // by string concatenation, so a null field shows as the text null.
        if (holder instanceof MyViewHolder){
            MyViewHolder hodler=(MyViewHolder)holder;
            hodler.textView.setText("积分:"+list.get(position).getBran());
            hodler.textView2.setText(list.get(position).getDate());
            hodler.textView3.setText("审核人:"+list.get(position).getUsername());
            hodler.textView4.setText("工作量:"+list.get(position).getLoad());
            hodler.textView5.setText("￥"+list.get(position).getFinetotal());
        }
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The layout position is read when the click happens, not taken from this
                    // bind, so it follows the row if items have moved since.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false does not consume the long press, so the click listener can
                    // also fire when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    /**
     * Holds one row's views, looked up once when the holder is created; the bind step only sets
     * text.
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
            textView=(TextView)itemView.findViewById(R.id.examine_t);
            textView2=(TextView)itemView.findViewById(R.id.ex_time);
            textView3=(TextView)itemView.findViewById(R.id.person);
            textView4=(TextView)itemView.findViewById(R.id.work);
            textView5=(TextView)itemView.findViewById(R.id.ex_money);
            img=(ImageView)itemView.findViewById(R.id.img_ex);
        }
    }
}
