/*
 * Shows CoursePartner.DataBean items in a RecyclerView. onCreateViewHolder inflates course_item
 * into a MyViewHolder that caches the row's views. onBindViewHolder fills title, lecturer, first
 * area name, cost, time range and current count, and always hides the ll_state block. Clicks and
 * long clicks go to the OnItemClickListener given to setOnItemClickListener, and they report the
 * row's current layout position.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.CoursePartner;

import java.util.List;

public class CourseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<CoursePartner.DataBean> list;
    private OnItemClickListener mOnItemClickListener;
    private int tag;
    private StringBuffer sb = new StringBuffer();
    /**
     * Handlers are attached during binding, so rows bound before this call get no click handlers
     * until they are bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener=listener;
    }

    public CourseAdapter(Context context, List<CoursePartner.DataBean> list){
        this.context = context;
        this.list = list;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. parent is still passed
        // so the row's layout params are resolved against it.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.course_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only ever returns MyViewHolder, so this check always passes for
        // holders this adapter creates.
        if(holder instanceof MyViewHolder){
            ((MyViewHolder) holder).tv_course.setText(list.get(position).getTitle());
            ((MyViewHolder) holder).tv_name.setText("讲师:"+list.get(position).getLecturer());
            ((MyViewHolder) holder).tv_shop.setText("培训区域:"+list.get(position).getAreaname().get(0));
            ((MyViewHolder) holder).tv_cost.setText("培训费用:"+list.get(position).getCosts());
            ((MyViewHolder) holder).tv_time.setText("培训时间:"+list.get(position).getS_time()+"-"+list.get(position).getE_time());
            ((MyViewHolder) holder).tv_have.setText("已有:"+list.get(position).getNowestimate());
            ((MyViewHolder) holder).linearLayout.setVisibility(View.GONE);
        }
        //设置监听
        if (mOnItemClickListener != null){
            // The handler reads mOnItemClickListener when the tap happens, not when the row was
            // bound.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at click time, not captured from binding, so the index
                    // reported follows items that moved after the row was bound.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView,pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView,pos);
                    // Returning false leaves the long press unconsumed. Android then also performs
                    // the normal click when the finger lifts, so onItemClick runs after
                    // onItemLongClick.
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
     * Looks up each row view once when the holder is created, so binding does not search the view
     * tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_course,tv_name,tv_shop,tv_have,tv_cost,tv_time;
        LinearLayout linearLayout;
        public MyViewHolder(View itemView) {
            super(itemView);
            tv_course = itemView.findViewById(R.id.course);
            tv_name = itemView.findViewById(R.id.name);
            tv_shop = itemView.findViewById(R.id.shop);
            tv_have = itemView.findViewById(R.id.have_num);
            tv_cost = itemView.findViewById(R.id.cost);
            linearLayout = itemView.findViewById(R.id.ll_state);
            tv_time = itemView.findViewById(R.id.time);
        }
    }

    //define interface
    public static interface OnItemClickListener {
        /**
         * position is the holder's layout position at the moment of the tap.
         */
        void onItemClick(View view, int position);
        void onItemLongClick(View view , int position);
    }
}
