/*
 * Shows PayManage.DataBean records in a RecyclerView, one pay_manage_item row per entry.
 * onCreateViewHolder inflates the row, and MyViewHolder caches its text views. onBindViewHolder
 * copies the record's fields into those views. When a listener has been set, it also wires click
 * and long-click handlers that report the row's layout position. The constructor's list is read
 * directly by position and by getItemCount, so callers that change it must notify the adapter for
 * the rows to update.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PayManage;

import java.util.List;

public class PayManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
private Context context;
private List<PayManage.DataBean> list;
private PayManageAdapter.OnItemClickListener mOnItemClickListener;

/**
 * Handlers are attached inside onBindViewHolder, so this only affects rows bound after the call;
 * rows already on screen are unaffected until they are rebound.
 */
public void setOnItemClickListener(PayManageAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        }

public PayManageAdapter(Context context, List<PayManage.DataBean> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; parent is still passed
        // so the row's layout params are resolved against it.
        return new PayManageAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.pay_manage_item, parent, false));
        }

@Override
public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        // Every holder from onCreateViewHolder is a MyViewHolder, so this check always passes here
        // and simply guards the casts below.
        if (holder instanceof MyViewHolder) {
        ((MyViewHolder) holder).tv_num.setText(list.get(position).getTabname()+" - "+list.get(position).getContractid());
        ((MyViewHolder) holder).tv_person.setText("报单人:"+list.get(position).getUsername());
        ((MyViewHolder) holder).tv_address.setText(list.get(position).getRentaddress());
        ((MyViewHolder) holder).tv_time.setText(list.get(position).getApplytime());
        ((MyViewHolder) holder).tv_all.setText(list.get(position).getTotal());
        ((MyViewHolder) holder).tv_pay.setText(list.get(position).getAlready());
        ((MyViewHolder) holder).tv_unpay.setText(list.get(position).getDebts());
        ((MyViewHolder) holder).tv_msg.setText(list.get(position).getRentaddress());
        }
        // The position is read from the holder at click time rather than captured from the bind,
        // so it stays correct after items shift.
        if (mOnItemClickListener != null) {
        //为ViewHolder设置点击事件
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
        // Returning false leaves the long press unconsumed, so releasing the finger afterwards
        // also triggers onItemClick for the same row.
        return false;
        }
        });
        }

        }

@Override
public int getItemCount() {
        // Counts the constructor's list on every call; a null list makes this throw.
        return list.size();
        }

/**
 * Caches the row's views by id so that each bind avoids repeated lookups.
 */
class MyViewHolder extends RecyclerView.ViewHolder {
    TextView tv_num;
    TextView textView;

    TextView tv_address;
    TextView tv_person;

    TextView tv_time;
    TextView tv_all;
    TextView tv_pay;
    TextView tv_unpay;
    TextView tv_msg;

    public MyViewHolder(View itemView) {
        super(itemView);
        tv_num = itemView.findViewById(R.id.num_tv);
        tv_address = itemView.findViewById(R.id.address_pay);
        tv_person = itemView.findViewById(R.id.tv_person);
        tv_time = itemView.findViewById(R.id.tv_time);
        tv_all = itemView.findViewById(R.id.tv_all);
        tv_pay = itemView.findViewById(R.id.tv_pay);
        tv_unpay = itemView.findViewById(R.id.tv_unpay);
        tv_msg = itemView.findViewById(R.id.tv_msg);

    }
}


/**
 * Receives the tapped row view and its layout position from the handlers installed in
 * onBindViewHolder.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
}
