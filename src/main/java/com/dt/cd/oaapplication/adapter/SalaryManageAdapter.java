/*
 * Shows one salary row per SalaryManage.DataBean in a RecyclerView, filling thirteen text fields
 * of the salary_manage_item layout from the bean's getters. The caller owns the list, and the
 * adapter reads it by position at bind time. It also returns the list's size as the item count, so
 * the list must not be null and changes only appear after a notify call. An optional
 * OnItemClickListener receives taps and long presses with the row view and the row's current
 * layout position, but only for rows bound after it was set.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.SalaryManage;

import java.util.List;

public class SalaryManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<SalaryManage.DataBean> list;

    public SalaryManageAdapter(Context context, List<SalaryManage.DataBean> list) {
        this.context = context;
        this.list = list;
    }

    /**
     * Callback pair for row gestures; both methods get the whole item view, not a child view, plus
     * the position read at the moment of the event.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    /**
     * Null until setOnItemClickListener is called; onBindViewHolder checks it on each bind, so a
     * listener set after rows are already bound reaches them only when they are bound again.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the row gets proper layout params, but attachToRoot is false
        // because RecyclerView attaches the row itself; every view type gets the same
        // MyViewHolder.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.salary_manage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        // onCreateViewHolder only ever makes MyViewHolder, so this check passes for every row
        // created by this adapter.
        if (holder instanceof MyViewHolder) {

            MyViewHolder myViewHolder = (MyViewHolder) holder;
            // The bean at this position is fetched again for each field, and each getter's result
            // goes straight into setText.
            myViewHolder.tv_name.setText(list.get(position).getUsername());
            myViewHolder.tv_num.setText(list.get(position).getJobnum());
            myViewHolder.tv_poi.setText(list.get(position).getPositionid());
            myViewHolder.tv_salary.setText(list.get(position).getFund());
            myViewHolder.tv_base.setText(list.get(position).getBasewages());
            myViewHolder.tv_mine.setText(list.get(position).getCommission());
            myViewHolder.tv_bonus.setText(list.get(position).getBaseline());
            myViewHolder.tv_hr.setText(list.get(position).getPdeduct());
            myViewHolder.tv_ad.setText(list.get(position).getAdeduct());
            myViewHolder.tv_fin.setText(list.get(position).getFdeduct());
            myViewHolder.tv_net.setText(list.get(position).getNdeduct());
            myViewHolder.tv_month.setText(list.get(position).getNowwages());
            myViewHolder.tv_state.setText(list.get(position).getFund());
        }

        // Listeners are set again on every bind, replacing the ones left from the row this view
        // showed before.
        if (mOnItemClickListener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The position is read when the tap happens rather than captured from the bind
                    // argument, so it follows rows that moved after binding.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {

                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so Android may also
                    // deliver an ordinary click when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // Row count is the list's size at call time; an empty list shows no rows.
        return list.size();
    }


    /**
     * Looks up the thirteen TextViews once per inflated row, so later binds reuse them instead of
     * searching the view tree again.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView tv_name;
        TextView tv_num;
        TextView tv_poi;
        TextView tv_salary;
        TextView tv_mine;
        TextView tv_bonus;
        TextView tv_base;
        TextView tv_hr;
        TextView tv_ad;
        TextView tv_fin;
        TextView tv_net;
        TextView tv_month;
        TextView tv_state;

        public MyViewHolder(View view) {
            super(view);

            tv_name = (TextView) view.findViewById(R.id.name);
            tv_num = (TextView) view.findViewById(R.id.num);
            tv_poi = (TextView) view.findViewById(R.id.position);
            tv_salary = (TextView) view.findViewById(R.id.shop_salary);
            tv_mine = (TextView) view.findViewById(R.id.base_money);
            tv_bonus = (TextView) view.findViewById(R.id.bonus);
            tv_base = (TextView) view.findViewById(R.id.base_salary);
            tv_hr = (TextView) view.findViewById(R.id.hr_cost);
            tv_ad = (TextView) view.findViewById(R.id.ad_cost);
            tv_fin = (TextView) view.findViewById(R.id.finance_cost);
            tv_net = (TextView) view.findViewById(R.id.net_cost);
            tv_month = (TextView) view.findViewById(R.id.money);
            tv_state = (TextView) view.findViewById(R.id.state);
        }
    }


}
