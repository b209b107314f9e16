/*
 * Renders Finance.DataBean entries as unpay_item cards: a heading of tabname and contract id, the
 * address, apply time, and total, paid and outstanding amounts. Optional parts are the follow-up
 * block read from getMark(), the risk notice, the expected arrival time and the cause of
 * non-arrival; each sits in its own try/catch and is hidden with GONE when reading it throws or,
 * for the last two, when the text is empty. Because holders are recycled, each optional view gets
 * its visibility set on every bind in both branches. An icon chosen from tabname and optional
 * click and long-click forwarding to OnItemClickListener finish the bind.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Finance;
import com.dt.cd.oaapplication.util.QFolderTextView;

import java.util.List;

public class FinanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Finance.DataBean> list;


    /**
     * Checked during each bind; only rows bound after it is set get click listeners.
     */
    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    public FinanceAdapter(Context context, List<Finance.DataBean> list) {
        this.context = context;
        this.list=list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.unpay_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHolder){
            MyViewHolder hodler=(MyViewHolder)holder;
            hodler.textView.setText(list.get(position).getTabname()+" - "+"合同编号："+list.get(position).getContractid());
            hodler.tv_address.setText("楼盘地址："+list.get(position).getAddress());
            hodler.tv_time.setText(list.get(position).getApplytime());
            hodler.tv_total.setText(list.get(position).getTotal());
            hodler.tv_pay.setText(list.get(position).getAlready());
            hodler.tv_unpay.setText(list.get(position).getDebts());
            // If getMark() returns null the first read throws a NullPointerException, which lands
            // in the catch and hides all five follow-up views; any texts already set stay in the
            // hidden views.
            try {
                hodler.tv_content.setText("回访情况:"+list.get(position).getMark().getContent());
                hodler.textView1.setText("财务回访人:"+list.get(position).getMark().getOpera_name());
                hodler.textView2.setText("财务回访人电话:"+list.get(position).getMark().getOpera_phone());
                hodler.textView3.setText("主盘:"+list.get(position).getMark().getName());
                hodler.textView4.setText("主盘电话:"+list.get(position).getMark().getPhone());
                // Visibility is set only after all five reads succeed, so a recycled row that hid
                // the block earlier shows it again only when this item has a complete mark.
                hodler.tv_content.setVisibility(View.VISIBLE);
                hodler.textView1.setVisibility(View.VISIBLE);
                hodler.textView2.setVisibility(View.VISIBLE);
                hodler.textView3.setVisibility(View.VISIBLE);
                hodler.textView4.setVisibility(View.VISIBLE);
            }catch (Exception e){
                hodler.tv_content.setVisibility(View.GONE);
                hodler.textView1.setVisibility(View.GONE);
                hodler.textView2.setVisibility(View.GONE);
                hodler.textView3.setVisibility(View.GONE);
                hodler.textView4.setVisibility(View.GONE);
            }


            hodler.tv_fenxiang.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });

            // The view is made VISIBLE before the risk text is read, so a failing getMark() relies
            // on the catch to turn it back to GONE.
            try {
                hodler.tv_fenxiang.setVisibility(View.VISIBLE);
                hodler.tv_fenxiang.setText("风险告知:"+list.get(position).getMark().getRisk());
            } catch (Exception e) {
                hodler.tv_fenxiang.setVisibility(View.GONE);
            }
            try {
                // TextUtils.isEmpty is true for both null and "", so either hides the line; any
                // exception in reading or setting it also hides it.
                if (TextUtils.isEmpty(list.get(position).getRstime())){
                    hodler.tv_rstime.setVisibility(View.GONE);
                }else {
                    hodler.tv_rstime.setVisibility(View.VISIBLE);
                    hodler.tv_rstime.setText("预计到账时间:"+list.get(position).getRstime());
                }
            } catch (Exception e) {
                hodler.tv_rstime.setVisibility(View.GONE);
            }

            try {
                // Same rule as the arrival time: null, empty or a thrown read all hide the line.
                if (TextUtils.isEmpty(list.get(position).getUncolcause())){
                    hodler.tv_uncolcause.setVisibility(View.GONE);
                }else {
                    hodler.tv_uncolcause.setVisibility(View.VISIBLE);
                    hodler.tv_uncolcause.setText("未到账原因:"+list.get(position).getUncolcause());
                }
            } catch (Exception e) {
                hodler.tv_uncolcause.setVisibility(View.GONE);
            }

            // Icon picked by exact tabname match: 租单 gives zudan, 卖单 gives maidan, 新盘 gives
            // xingpan, and any other value gives daiban.
            if (list.get(position).getTabname().equals("租单")){
                hodler.img.setImageResource(R.drawable.zudan);
            }else if (list.get(position).getTabname().equals("卖单")){
                hodler.img.setImageResource(R.drawable.maidan);
            }else if (list.get(position).getTabname().equals("新盘")){
                hodler.img.setImageResource(R.drawable.xingpan);
            }else {
                hodler.img.setImageResource(R.drawable.daiban);
            }
        }
        if (mOnItemClickListener != null){
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Layout position is read at click time, not taken from this bind.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, pos);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, pos);
                    // false leaves the long press unconsumed, so a click can follow it.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }
    /**
     * Holds one card's views; both QFolderTextViews are configured once here, so each bind only
     * sets their text.
     */
    class MyViewHolder extends RecyclerView.ViewHolder{
        TextView textView;
        TextView tv_address;
        TextView tv_time;
        TextView tv_total;
        TextView tv_pay;
        TextView tv_unpay;
        TextView tv_msg;
        private ImageView img;
        QFolderTextView tv_content;
        QFolderTextView tv_fenxiang;
        private TextView textView1;
        private TextView textView2;
        private TextView textView3;
        private TextView textView4;
        private TextView tv_uncolcause;
        private TextView tv_rstime;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView=(TextView)itemView.findViewById(R.id.num_tv);
            tv_address=(TextView)itemView.findViewById(R.id.address_pay);
            tv_time=(TextView)itemView.findViewById(R.id.tv_time);
            tv_total=(TextView)itemView.findViewById(R.id.tv_all);
            tv_pay=(TextView)itemView.findViewById(R.id.tv_pay);
            tv_unpay=(TextView)itemView.findViewById(R.id.tv_unpay);
            tv_msg=(TextView)itemView.findViewById(R.id.tv_msg);
            img=(ImageView)itemView.findViewById(R.id.port_img);

            tv_content = (QFolderTextView)itemView.findViewById(R.id.tv_content);
            tv_content.setForbidFold(false);
            tv_content.setFoldLine(2);
            tv_content.setEllipsize("...");
            tv_content.setUnfoldText("查看更多");

            tv_fenxiang = (QFolderTextView)itemView.findViewById(R.id.tv_fenxiang);
            tv_fenxiang.setForbidFold(false);
            tv_fenxiang.setFoldLine(2);
            tv_fenxiang.setEllipsize("...");
            tv_fenxiang.setUnfoldText("查看更多");

            // In the bind step textView1 and textView2 show the follow-up person's name and phone,
            // textView3 and textView4 the main contact's name and phone.
            textView1 = (TextView)itemView.findViewById(R.id.opera_name);
            textView2 = (TextView)itemView.findViewById(R.id.opera_phone);
            textView3= (TextView)itemView.findViewById(R.id.name);
            textView4= (TextView)itemView.findViewById(R.id.phone);

            tv_uncolcause= (TextView)itemView.findViewById(R.id.tv_uncolcause);
            tv_rstime = (TextView)itemView.findViewById(R.id.tv_rstime);
        }
    }
}
