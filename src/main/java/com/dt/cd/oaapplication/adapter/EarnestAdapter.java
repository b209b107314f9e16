/*
 * Shows a list of earnest-money receipts in sell_pay_item rows and lets the user pick one of them.
 * The pick is tracked in two places: the selected flag on each Earnest.DataBean, with mSelectedPos
 * pointing at the flagged one, and the selected state of each row's check box. Tapping a row's rl
 * layout moves the pick and writes the item's rdid and amount to SharedPreferencesHelper under
 * "rid" and "rcode". A separate list of positions, mList, is kept in step by each box's check
 * listener and decides the box's checked state on every bind.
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
import com.dt.cd.oaapplication.bean.Earnest;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;

import java.util.ArrayList;
import java.util.List;

public class EarnestAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
    private List<Earnest.DataBean> list;
    /**
     * Positions, not items, whose check box is checked; the bind step reads it to restore the tick
     * on a recycled row, and the check listener adds or removes entries without duplicates.
     */
    private List<Integer> mList = new ArrayList<Integer>();
    private LayoutInflater mInflater;
    private Context context;
    /**
     * Starts at 0, and the constructor moves it to the last item whose flag is true, so flags
     * false,true,false,true leave it at 3.
     */
    private int mSelectedPos = 0;//选中项
    private EarnestAdapter.OnItemClickLitener mOnItemClickLitener;
    /**
     * The RecyclerView this adapter feeds; the row click uses it to find the holder of the row
     * selected before.
     */
    private RecyclerView mRv;

    public void setOnItemClickLitener(EarnestAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }

    public EarnestAdapter(Context context, List<Earnest.DataBean> list,RecyclerView rv) {
        this.context = context;
        this.list=list;
        mInflater = LayoutInflater.from(context);
        this.mRv=rv;

        // A null list skips the loop and leaves mSelectedPos at 0.
        for (int i = 0; list != null && i < list.size(); i++) {
            if(list.get(i).isSelected()){
                mSelectedPos=i;
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.sell_pay_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHodler){
            MyViewHodler hodler=(MyViewHodler)holder;
            hodler.cb.setOnCheckedChangeListener(null);
            hodler.cb.setChecked(list.get(position).isSelected());
            hodler.textView.setText("诚意金编号:"+list.get(position).getReceiptcode());
            hodler.tv_address.setText("楼盘地址:"+list.get(position).getAddress());
            hodler.tv_cost.setText("￥"+list.get(position).getAmount());
            // The check listener reads this tag to learn which row changed. The listener from an
            // earlier bind is detached above, so these setChecked calls do not reach it.
            hodler.cb.setTag(position);
            // Taps on the box itself do not toggle it; its selected state is driven by the row
            // click below.
            hodler.cb.setClickable(false);
            hodler.cb.setSelected(list.get(position).isSelected());

            // This second setChecked replaces the one above, so the tick shown comes from mList
            // membership rather than the item's flag.
            if(mList!=null){
                hodler.cb.setChecked(mList.contains(new Integer(position)));
            }else{
                hodler.cb.setChecked(false);
            }
            hodler.cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView,
                                             boolean isChecked) {
                    Integer pos = (Integer) buttonView.getTag();
                    if (isChecked) {
                        if(!mList.contains(pos)){
                            mList.add(pos);
                        }
                    } else {
                        if(mList.contains(pos)){
                            // pos is an Integer, so this is List.remove(Object) and drops that
                            // value, not the element at that index; with mList [4, 1], unchecking
                            // row 1 leaves [4].
                            mList.remove(pos);
                        }

                    }
                }
            });
            // Selection moves in order: clear the old row's box, move the flag in the data from
            // mSelectedPos to this row, then mark this box. Example: with mSelectedPos 2, a tap on
            // row 5 clears item 2's flag, sets mSelectedPos to 5 and flags item 5. position is the
            // value captured at bind time.
            hodler.rl.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MyViewHodler lastHolder = (MyViewHodler)mRv.findViewHolderForLayoutPosition(mSelectedPos);//找到之前选中项
                    if(lastHolder!=null){
                        lastHolder.cb.setSelected(false);
                    }else{
                        notifyItemChanged(mSelectedPos);//如果此条目被回收了，则会找不到ViewHolder，可以直接刷新这个条目
                    }
                    list.get(mSelectedPos).setSelected(false);//之前选项状态置反
                    mSelectedPos = position;
                    list.get(mSelectedPos).setSelected(true);//置反当前条目状态
                    ToastUtil.show(context,list.get(position).getRdid());
                    SharedPreferencesHelper.getInstance().saveData("rid",list.get(position).getRdid());
                    // The "rcode" key is stored with the item's amount.
                    SharedPreferencesHelper.getInstance().saveData("rcode",list.get(position).getAmount());
                    ((MyViewHodler) holder).cb.setSelected(true);
                }
            });


        }
        // Whole-row listeners are attached only if an OnItemClickLitener was set before this bind;
        // the click passes the layout position read at click time together with the rdid of the
        // item at the bind-time position.
        if (mOnItemClickLitener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos, list.get(position).getRdid());
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so a normal click can
                    // still follow when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public interface OnItemClickLitener {
        void onItemClick(View view, int position, String rdid);

        void onItemLongClick(View view, int position);
    }

    class MyViewHodler extends RecyclerView.ViewHolder{
        TextView textView;
        TextView tv_address;
        TextView tv_cost;
        CheckBox cb;
        RelativeLayout rl;
        public MyViewHodler(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.tv_title);
            tv_address=(TextView)itemView.findViewById(R.id.address_tv);
            tv_cost=(TextView)itemView.findViewById(R.id.cost);
            cb=(CheckBox)itemView.findViewById(R.id.c_btn);
            rl=(RelativeLayout)itemView.findViewById(R.id.rl);
        }
    }
}
