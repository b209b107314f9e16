/*
 * Shows attendance-check rows, each with a checkbox, avatar, name and review-state label, and
 * tracks which rows are checked in a map keyed by list index. The constructor seeds the map; All
 * toggles every entry, singlesel leaves one entry true, and checkbox clicks write the row's state
 * back. Each change calls notifyDataSetChanged, so onBindViewHolder rereads the map for every row.
 * An optional listener gets row clicks and long clicks with the holder's layout position.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AttendCheck;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class AttendManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {



    private Context context;
    /**
     * Checked state per adapter position, so entries line up with rows by index, not by item
     * identity.
     */
    private final HashMap<Integer, Boolean> map = new HashMap<Integer, Boolean>();
    private List<AttendCheck.DataBean> list = new ArrayList<>();

    public AttendManageAdapter(Context context, List<AttendCheck.DataBean> list){
        this.context = context;
        this.list = list;
        // Seeds one unchecked entry per index of the list as passed in; onBindViewHolder unboxes
        // map.get(position), so every bound position needs an entry.
        for (int i = 0; i < list.size(); i++) {
            map.put(i, false);
        }

    }
    //全选和反选

    public void All() {
        // Ends up true if any row is unchecked. Example: {false, true} gives true, so every row
        // becomes checked; {true, true} gives false, so every row is cleared. Repeated calls
        // therefore alternate between all and none, and an empty map is left as is.
        boolean isAllSel = false;
        // 先判断是否已经全选
        Set<Map.Entry<Integer, Boolean>> entrys = map.entrySet();
        for (Iterator<Map.Entry<Integer, Boolean>> it = entrys.iterator(); it.hasNext();) {
            Map.Entry<Integer, Boolean> entry = it.next();
            if (!entry.getValue()) {
                isAllSel = true;
                break;
            }
        }
        for (Map.Entry<Integer, Boolean> entry : entrys) {
            entry.setValue(isAllSel);
        }
        notifyDataSetChanged();
    }
    //单选
    public void singlesel(int position){
        //先将map里面所有值全部置空
        for(Map.Entry<Integer, Boolean> entry : map.entrySet()){
            entry.setValue(false);
        }
        // put also adds the key if this position was never seeded, leaving exactly one true entry.
        map.put(position,true);
        notifyDataSetChanged();
    }


    /**
     * Row callbacks; onItemClick also carries the item's selected flag.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position,Boolean is);
        void onItemLongClick(View view, int position);
    }
    private AttendManageAdapter.OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(AttendManageAdapter.OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.attend_manage_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder) {
            final MyViewHolder myViewHolder = (MyViewHolder) holder;
            myViewHolder.cb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Stores this row's new checked state, then rebinds so the checkbox shows it.
                    map.put(position, myViewHolder.cb.isChecked());
                    notifyDataSetChanged();
                }
            });
            // Attached before setChecked below, so restoring the checkbox on a recycled holder
            // fires this row's listener, which writes back the same value, and not the listener
            // left from the row the holder showed before.
            myViewHolder.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    map.put(position, isChecked);
                }
            });
            myViewHolder.cb.setChecked(map.get(position));
            myViewHolder.tv_name.setText(list.get(position).getUsername());
            // Only the exact string "0" shows 未审核; any other value, including an empty string,
            // shows 已审核.
            if(list.get(position).getExaminestate().equals("0")){
                myViewHolder.tv_state.setText("未审核");
            }else{
                myViewHolder.tv_state.setText("已审核");
            }
            // The avatar URL is the server base path followed by the item's img value, and Picasso
            // shows R.drawable.head if the load fails.
            Picasso.with(context).load("http://www.oa-host.example/oa//"+list.get(position).getImg()).error(R.drawable.head).into(myViewHolder.circleImageView);



        }

        //如果设置了监听器，则重写监听器
        if (mOnItemClickListener != null) {

            // Listeners are attached only if one was set when the row was bound, so setting it
            // later affects only rows bound afterwards.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();

                    // Passes the holder's current layout position with the isSelected flag of the
                    // item at the position captured when the row was bound.
                    mOnItemClickListener.onItemClick(holder.itemView, pos, list.get(position).isSelected());
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so the view may also
                    // deliver a click when the press ends.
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
     * Looks up each row's child views once, when the row is inflated.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {
        CircleImageView circleImageView;
        TextView tv_name,tv_cost,tv_state;
        RelativeLayout rl;
        CheckBox cb;
        public MyViewHolder(View itemView) {
            super(itemView);
            circleImageView = (CircleImageView) itemView.findViewById(R.id.c_img);
            tv_name = (TextView) itemView.findViewById(R.id.name);
            tv_state = (TextView)itemView.findViewById(R.id.state);
            cb = (CheckBox)itemView.findViewById(R.id.c_btn);
            rl = (RelativeLayout)itemView.findViewById(R.id.rl);
        }

    }

}
