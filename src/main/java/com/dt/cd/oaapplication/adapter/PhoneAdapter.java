/*
 * Lists Call entries, each with a name and phone, and shows a group header only at the first row
 * of each run of equal header words. onBindViewHolder compares the current entry's getHeaderWord
 * with the previous entry's. The list must therefore already be ordered by that word for each
 * group to be headed once. Click and long-click handlers pass the layout position to an optional
 * listener.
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
import com.dt.cd.oaapplication.bean.Call;

import java.util.List;

public class PhoneAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>   {
private Context context;
private List<Call> list;
private OnItemClickListener mOnItemClickListener;

public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
        }

public PhoneAdapter(Context context, List<Call> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.phone_item, parent, false));
        }

@Override
public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
        ((MyViewHolder) holder).tv_name.setText(list.get(position).getName());
        ((MyViewHolder) holder).tv_phone.setText(list.get(position).getPhone());
        // Entries with an empty name never show a header, whatever their header word; a null name
        // makes length() throw.
        if (list.get(position).getName().length()>0) {

            String cmp = list.get(position).getHeaderWord();
            ((MyViewHolder) holder).tv_word.setText(cmp);
            // The first row always starts a group. For later rows, the header is hidden when it
            // equals the previous row's; for example, headers A, A, B show at positions 0 and 2
            // only. Visibility is set on every branch so that a rebound holder never keeps a stale
            // state.
            if (position == 0) {
                ((MyViewHolder) holder).tv_word.setVisibility(View.VISIBLE);
            } else {
                // String.equals returns false for a null argument, so a null previous header makes
                // this row's header visible.
                String name = list.get(position - 1).getHeaderWord();
                if (cmp.equals(name)) {
                    ((MyViewHolder) holder).tv_word.setVisibility(View.GONE);
                } else {
                    ((MyViewHolder) holder).tv_word.setVisibility(View.VISIBLE);
                }
            }
        } else {
            ((MyViewHolder) holder).tv_word.setVisibility(View.GONE);
        }

        }
        // Listeners are attached only when one is set, and the position is read when the click
        // happens.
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
        // Returning false leaves the long press unconsumed, so the release can also trigger
        // onItemClick.
        return false;
        }
        });
        }

        }

@Override
public int getItemCount() {
        // The count comes straight from the constructor's list, which must not be null.
        return list.size();
        }

/**
 * Caches the header, name and phone views that each bind writes.
 */
class MyViewHolder extends RecyclerView.ViewHolder {

    TextView tv_name;
    TextView tv_word;
    TextView tv_phone;


    public MyViewHolder(View itemView) {
        super(itemView);

        tv_word =itemView.findViewById(R.id.tv_word);
        tv_name =itemView.findViewById(R.id.name);
        tv_phone =itemView.findViewById(R.id.phone);
    }
}


/**
 * Receives the row view and its layout position from the click handlers set during binding.
 */
public interface OnItemClickListener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
}
