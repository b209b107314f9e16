/*
 * Shows one salary summary per shop in a RecyclerView. Each Salary.DataBean fills a salary_item
 * row with the shop name, current and base wages, commission, baseline and four deduction amounts.
 * The list from the constructor is kept by reference, so the caller changes it and then notifies
 * the adapter. An optional listener receives taps and long presses with the row's layout position
 * at the time of the gesture.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Salary;

import java.util.List;

public class SalaryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;
    private List<Salary.DataBean> list;

    /**
     * Holds the nine text views, looked up once per row view.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        TextView tv_name, tv_salary, tv_base_salary, tv_bonus, tv_base;
        TextView tv_hr, tv_ad, tv_fin, tv_net;

        public MyViewHolder(View itemView) {
            super(itemView);
            tv_name = (TextView) itemView.findViewById(R.id.name);
            tv_salary = (TextView) itemView.findViewById(R.id.shop_salary);
            tv_base_salary = (TextView) itemView.findViewById(R.id.base_salary);
            tv_bonus = (TextView) itemView.findViewById(R.id.bonus);
            tv_base = (TextView) itemView.findViewById(R.id.base_money);
            tv_hr = (TextView) itemView.findViewById(R.id.hr_cost);
            tv_ad = (TextView) itemView.findViewById(R.id.ad_cost);
            tv_fin = (TextView) itemView.findViewById(R.id.finance_cost);
            tv_net = (TextView) itemView.findViewById(R.id.net_cost);


        }
    }

    public interface OnItemClickListener {
        //创建点击事件接口
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public SalaryAdapter(Context context, List<Salary.DataBean> salaryLists) {

        this.context = context;
        this.list = salaryLists;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Only this one holder type is ever created, so the instanceof check below always matches.
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.salary_item, parent, false));


    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            MyViewHolder hodler = (MyViewHolder) holder;
            // Fields map one to one: pdeduct to hr_cost, adeduct to ad_cost, fdeduct to
            // finance_cost and ndeduct to net_cost.
            hodler.tv_name.setText(list.get(position).getShopname());
            hodler.tv_salary.setText(list.get(position).getNowwages());
            hodler.tv_base_salary.setText(list.get(position).getBasewages());
            hodler.tv_bonus.setText(list.get(position).getCommission());
            hodler.tv_base.setText(list.get(position).getBaseline());
            hodler.tv_hr.setText(list.get(position).getPdeduct());
            hodler.tv_ad.setText(list.get(position).getAdeduct());
            hodler.tv_fin.setText(list.get(position).getFdeduct());
            hodler.tv_net.setText(list.get(position).getNdeduct());
        }
        // Listeners are attached only when one is set; rows bound before setOnItemClickListener
        // get none until they are rebound.
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Reads the position again at tap time, since the bound position parameter can
                    // be stale after inserts or removals.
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
