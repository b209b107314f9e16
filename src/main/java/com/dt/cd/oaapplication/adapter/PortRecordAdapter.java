/*
 * Binds PortRecord.DataBean applications to port_record_item rows. Each row shows the port type
 * label, a package line whose prefix depends on the port type and getType, the phone, the apply
 * time, a portal icon and an audit-state icon. The portal icon comes from an exact-match switch on
 * getPatype. The state icon is decided from getStoreaudit, then getCauses, then getInternetaudit.
 * When a listener is set, clicks and consumed long presses report the layout position.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PortRecord;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PortRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
private Context context;
private List<PortRecord.DataBean> list;
private PortRecordAdapter.OnItemClickLitener mOnItemClickLitener;

public void setOnItemClickLitener(PortRecordAdapter.OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
        }

public PortRecordAdapter(Context context, List<PortRecord.DataBean> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PortRecordAdapter.MyViewHodler(LayoutInflater.from(context).inflate(R.layout.port_record_item, parent, false));
        }

@Override
public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHodler){
        ((MyViewHodler) holder).tv1.setText("端口类型:"+list.get(position).getPatype());
        // Because && binds tighter than ||, this reads as (first listed portal and type "1") or
        // (second listed portal and type "1"). For example, a listed portal with type "2" falls to
        // the next test. Any other portal gets the last prefix whatever its type.
        if (list.get(position).getPatype().equals("58同城")&&list.get(position).getType().equals("1")||list.get(position).getPatype().equals("安居客")&&list.get(position).getType().equals("1")){
        ((MyViewHodler) holder).tv2.setText("住宅套餐:"+list.get(position).getApplycycle());
        }else {
        // The same two portal names with type "2" get the second prefix; any other combination,
        // including other type values, falls to the else branch.
        if (list.get(position).getPatype().equals("58同城")&&list.get(position).getType().equals("2")||list.get(position).getPatype().equals("安居客")&&list.get(position).getType().equals("2")) {
        ((MyViewHodler) holder).tv2.setText("商业套餐:" + list.get(position).getApplycycle());
        }else {
        ((MyViewHodler) holder).tv2.setText("默认套餐:" + list.get(position).getApplycycle());
        }
        }
        ((MyViewHodler) holder).tv3.setText(list.get(position).getPhone());
        ((MyViewHodler) holder).tv4.setText(list.get(position).getApplytime());
            // A switch on a String compares with equals, so only exact names match and a null
            // getPatype throws NullPointerException. Names not listed reuse the same drawable as
            // the first case.
            switch (list.get(position).getPatype()) {
                case "58同城":

                    ((MyViewHodler) holder).img.setImageResource(R.drawable.num_58);

                    break;
                case "安居客":

                    ((MyViewHodler) holder).img
                            .setImageResource(R.drawable.anjuke);

                    break;
                case "新浪房产":

                    ((MyViewHodler) holder).img.setImageResource(R.drawable.sina);
                    break;
                case "推推99":

                    ((MyViewHodler) holder).img.setImageResource(R.drawable.tuitui99);

                    break;
                case "小蜜书":

                    ((MyViewHodler) holder).img.setImageResource(R.drawable.xiaomishu);
                    break;
                case "诸葛找房":

                    ((MyViewHodler) holder).img
                            .setImageResource(R.drawable.zgzf);
                    break;
                     case "幸福里":

                     ((MyViewHodler) holder).img
                     .setImageResource(R.drawable.xfl);
                     break;
                case "搜房":

                    ((MyViewHodler) holder).img
                            .setImageResource(R.drawable.soufangwuxian);
                    break;
                default:

                    ((MyViewHodler) holder).img
                            .setImageResource(R.drawable.num_58);
                    break;
            }
        // The state icon is set only when getStoreaudit is not "0". Non-blank causes win first;
        // for example, causes "  x " trims to length 1 and gives the first icon. With blank
        // causes, getInternetaudit is parsed as an int: above 0 gives the pass icon, and 0 or
        // below gives the normal one. Text that is not a number makes parseInt throw
        // NumberFormatException.
        if (!list.get(position).getStoreaudit().equals("0")) {
        if (list.get(position).getCauses().trim().length()!=0) {

                    ((MyViewHodler) holder).imageView_state
                            .setImageResource(R.drawable.port_un);
                } else {
        if (Integer.parseInt(list.get(position).getInternetaudit())>0) {

                    ((MyViewHodler) holder).imageView_state
                            .setImageResource(R.drawable.port_pass);
                }else {
                    ((MyViewHodler) holder).imageView_state
                            .setImageResource(R.drawable.port_normal);
                }
                }
                }


        }
        // Handlers are installed only when a listener is present, and each one reads the position
        // at the moment of the click.
        if (mOnItemClickLitener != null) {
        //为ViewHolder设置点击事件
        holder.itemView.setOnClickListener(new View.OnClickListener() {
@Override
public void onClick(View v) {
        int pos = holder.getLayoutPosition();
        mOnItemClickLitener.onItemClick(holder.itemView, pos);
        }
        });

        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
@Override
public boolean onLongClick(View v) {
        int pos = holder.getLayoutPosition();
        mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
        // Returning true consumes the long press, so lifting the finger afterwards
        // does not also fire the click for the same row.
        return true;
        }
        });
        }

        }

@Override
public int getItemCount() {
        // Counts the constructor's list on every call, so edits to that list need a notify call to
        // be reflected.
        return list.size();
        }

/**
 * Caches the round portal icon, four text views and the state icon from port_record_item.
 */
class MyViewHodler extends RecyclerView.ViewHolder {

    CircleImageView img;
    TextView tv1;
    TextView tv2;
    TextView tv3;
    TextView tv4;
    ImageView imageView_state;

    public MyViewHodler(View itemView) {
        super(itemView);
        img = itemView.findViewById(R.id.c_img);
        tv1 = itemView.findViewById(R.id.tv_title);
        tv2 = itemView.findViewById(R.id.pay_port);
        tv3 = itemView.findViewById(R.id.phone_tv);
        tv4 = itemView.findViewById(R.id.time_port);
        imageView_state = itemView.findViewById(R.id.state);
    }
}

/**
 * Receives the row view and its layout position; because the long press is consumed, a long press
 * calls only onItemLongClick.
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
}
