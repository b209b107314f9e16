/*
 * Shows a ranking list in a RecyclerView, turning each RankPerson.DataBean into one rank_item row
 * with a rank badge, name, job number and money. The first three positions get the drawable
 * backgrounds num1, num2 and num3 instead of a number. Later rows show the item's own row number
 * as text. An optional listener set through setOnItemClickListener receives both taps and long
 * presses, with the row's layout position read at the moment of the gesture. The list passed to
 * the constructor is kept by reference, so later changes to it show only after the caller notifies
 * the adapter.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.RankPerson;

import java.util.List;

/**
 * 排行榜列表
 */

public class RankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<RankPerson.DataBean> list;
    private boolean isFirst = true;


    class MyViewHodler extends RecyclerView.ViewHolder {
        TextView textView, tv_name, tv_num,tv_money,tv_rank,tv_state;
        public MyViewHodler(View view) {
            super(view);
            textView = (TextView) view.findViewById(R.id.num_rank);

            tv_name = view.findViewById(R.id.name);
            tv_num = view.findViewById(R.id.num);
            tv_money = view.findViewById(R.id.money);
            tv_state = view.findViewById(R.id.state);

        }
    }

    public interface OnItemClickListener {
        //创建点击事件接口
        void onItemClick(View view, int position);
       void onItemLongClick(View view,int position);
    }


    private RankAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(RankAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public RankAdapter(Context context, List<RankPerson.DataBean> rankLists) {

        this.context = context;
        this.list = rankLists;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

       return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false));
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // Every holder is marked non-recyclable, so each bound row keeps its own view. Otherwise a
        // reused holder could carry a num1 to num3 background into a later row, because the else
        // branch below never clears it. The cost is that new views are made while scrolling.
        holder.setIsRecyclable(false);
        if (holder instanceof RankAdapter.MyViewHodler) {

            MyViewHodler hodler = (MyViewHodler) holder;
            // Tags the badge view with the position it was bound for.
            hodler.textView.setTag(position);

           if (position == 0) {

                    hodler.textView.setBackgroundResource(R.drawable.num1);

            } else if (position == 1) {
                hodler.textView.setBackgroundResource(R.drawable.num2);

            } else if (position == 2) {
                hodler.textView.setBackgroundResource(R.drawable.num3);

           } else {

               // From position 3 onward the shown number comes from the data's rownum, not from
               // position + 1.
               hodler.textView.setText(list.get(position).getRownum());

            }

            hodler.tv_name.setText(list.get(position).getUsername());
            hodler.tv_num.setText(list.get(position).getJobnum());
            hodler.tv_money.setText(list.get(position).getMoney());
            if (hodler.tv_rank != null) {
                hodler.tv_rank.setText("1");
            }
        }
        // Listeners are attached only when one was set before this bind. Rows bound earlier get
        // none until they are rebound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the position at tap time, since the bound position parameter can be
                    // stale after inserts or removals.
                    int position = holder.getLayoutPosition(); // 获得当前的位置
                    mOnItemClickListener.onItemClick(holder.itemView, position);

                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {

                    int position = holder.getLayoutPosition(); // 获得当前的位置
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed.
                    return false;
                }
            });
        }


    }

    //recyclerView的条目个数
    @Override
    public int getItemCount() {
       // The list must not be null; an empty list shows no rows.
       return list.size();
    }


}
