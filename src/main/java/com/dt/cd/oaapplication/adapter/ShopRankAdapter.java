/*
 * Binds a ranked list of shops into a RecyclerView, one rank_item row per entry, showing a rank
 * badge or number, "shopname-shopcode", the area name and the money value. The adapter keeps the
 * caller's list rather than a copy, so every bind and getItemCount read that list as it is at that
 * moment. An optional listener set through setOnItemClickListener gets clicks and long clicks. It
 * receives the row's layout position at the moment of the tap.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ShopRank;

import java.util.List;

//店铺排名
public class ShopRankAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{


        private boolean isFirst=true;

        private Context context;

        private List<ShopRank.DataBean> list;

        public ShopRankAdapter(Context context, List<ShopRank.DataBean> list) {
            this.context = context;

            this.list=list;

        }
        private OnItemClickListener mOnItemClickListener;


        public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
            this.mOnItemClickListener = mOnItemClickListener;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.rank_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final  RecyclerView.ViewHolder holder, final int position) {
            // Holders are never reused for another position. The top three rows set only a
            // background and the others set only text, so a reused holder could otherwise show a
            // medal drawable behind a plain rank number.
            holder.setIsRecyclable(false);
            if (holder instanceof MyViewHodler) {
                MyViewHodler hodler = (MyViewHodler) holder;
                hodler.textView.setTag(position);

                // Positions 0, 1 and 2 get the num1, num2 and num3 badge drawables with no text.
                // From position 3 on, the text is the entry's own rownum, so index 3 shows
                // whatever rownum the fourth entry carries.
                if (position==0){
                    hodler.textView.setBackgroundResource(R.drawable.num1);

                }else if (position==1){
                    hodler.textView.setBackgroundResource(R.drawable.num2);
                }else if (position==2){
                    hodler.textView.setBackgroundResource(R.drawable.num3);
                }else {
                    hodler.textView.setText(list.get(position).getRownum());
                }
                hodler.tv_name.setText(list.get(position).getShopname()+"-"+list.get(position).getShopcode());
                hodler.tv_num.setText(list.get(position).getAreaname());
                hodler.tv_money.setText(list.get(position).getMoney());


            }



            // The listener is read at bind time, so rows bound before setOnItemClickListener is
            // called get no click handlers until they are bound again.
            if (mOnItemClickListener != null) {
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // The position is read when the tap happens, not captured from the bind,
                        // so it still matches the row if items have moved since.
                        int pos = holder.getLayoutPosition();

                        mOnItemClickListener.onItemClick(holder.itemView, pos);
                    }
                });
                holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {

                        int pos = holder.getLayoutPosition();

                        mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                        // Returning false leaves the long press unconsumed, so Android can still
                        // deliver the ordinary click to onItemClick after onItemLongClick.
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
     * Looks up the four views that onBindViewHolder fills, once per inflated row.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {

        TextView textView, tv_rank, tv_num,tv_state,tv_name,tv_money;

        public MyViewHodler(View view) {
            super(view);
            textView = view.findViewById(R.id.num_rank);

            tv_name =  view.findViewById(R.id.name);
            tv_num =  view.findViewById(R.id.num);
            tv_money =  view.findViewById(R.id.money);

        }
    }


    /**
     * Both callbacks get the tapped row view and its layout position at the time of the tap.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);

    }


}
