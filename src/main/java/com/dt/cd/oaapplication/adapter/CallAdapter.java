/*
 * Shows a contact list. Each row has a name with a shop, a position, a bracketed short number, a
 * masked mobile number, an avatar, and a group header word that is hidden when it repeats the
 * previous row's. Rows bind straight from the list by position. Clicks go to an optional
 * AcceptAdapter.OnItemClickListener with the holder's layout position.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.CallPerson;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class CallAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Context context;
    private List<CallPerson.DataBean> list;

    public CallAdapter(Context context,List<CallPerson.DataBean> list){
       this.context = context;
       this.list = list;

    }


    /**
     * Typed with the AcceptAdapter interface, so callers register that listener type and not the
     * one declared at the end of this class.
     */
    private AcceptAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AcceptAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.call_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder ) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;

            // Example: username "name" and shopname "shop" show "name-shop".
            myViewHolder.tv_name.setText(list.get(position).getUsername() + "-" +list.get(position).getShopname());
            myViewHolder.tv_position.setText(list.get(position).getPositionname());
            myViewHolder.tv_short.setText("(" + list.get(position).getTel() + ")");
            // Loads the avatar from the server base path plus img, with no error image set.
            Picasso.with(context).load("http://www.oa-host.example/oa//"+list.get(position).getImg()).into(myViewHolder.imageView);

           // A group header is shown only for rows with a non-empty username. Row 0 always shows
           // its header. Later rows hide it when their header word equals the previous row's. If
           // the comparison throws, the header is hidden.
           if(list.get(position).getUsername().length() > 0){
               String str = "";
               str = list.get(position).getHeaderWord();
               myViewHolder.tv_word.setText(str);
               // 首字母与上一项相同时隐藏分组标题

               if (position == 0) {
                    myViewHolder.tv_word.setVisibility(View.VISIBLE);
                } else {
                    try {
                        if (str.equals(list.get(position -1).getHeaderWord())) {
                            ((MyViewHolder) holder).tv_word.setVisibility(View.GONE);
                        } else {
                            ((MyViewHolder) holder).tv_word.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        ((MyViewHolder) holder).tv_word.setVisibility(View.GONE);
                    }
                }
            } else {
                // Clearing the text as well as hiding it stops a recycled holder from keeping a
                // header from an earlier row.
                myViewHolder.tv_word.setText("");
                myViewHolder.tv_word.setVisibility(View.GONE);
            }
            // Only an 11-character number is masked: characters 3 to 6 become ****. Example:
            // 12345678901 shows as 123****8901. Any other length is shown unchanged, and a null
            // telphone throws on length().
            if (list.get(position).getTelphone().length() == 11) {
                String str = list.get(position).getTelphone();
                String s = str.substring(0, 3) + "****" + str.substring(7, str.length());
                myViewHolder.tv_phone.setText(s);
            } else {
                myViewHolder.tv_phone.setText(list.get(position).getTelphone());
            }


        }

        //如果设置了监听器，则重写监听器

        if (mOnItemClickListener != null) {

            // Attached only if a listener is set at bind time; the position reported is the
            // holder's layout position at click time.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();

                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the press unconsumed, so a click may also follow.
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
     * Looks up each row's views once, when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView imageView;
        TextView tv_name,tv_num,tv_short,tv_phone,tv_word,tv_position;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_word = (TextView) itemView.findViewById(R.id.tv_word);
            tv_name = (TextView) itemView.findViewById(R.id.name);
            tv_position = (TextView) itemView.findViewById(R.id.position);
            tv_num = (TextView) itemView.findViewById(R.id.num);
            tv_phone = (TextView) itemView.findViewById(R.id.phone);
            tv_short = (TextView) itemView.findViewById(R.id.short_phone);
            imageView = (CircleImageView) itemView.findViewById(R.id.img_head);
        }
    }

    /**
     * Row click and long-click callbacks with the row view and its position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
        void onItemLongClick(View view, int position);
    }
}
