/*
 * Shows PortList.DataBean items as port_item rows. Each row holds an ID line, the port type, a day
 * count with a unit suffix, the amount, and an icon chosen from the item's getPatype string. The
 * icon comes from a chain of tests in fixed order that mixes substring and exact matches, with a
 * fallback drawable when nothing matches. Click and long-click handlers pass the row's layout
 * position to the optional listener.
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
import com.dt.cd.oaapplication.bean.PortList;

import java.util.List;

public class PortAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>  {
private Context context;
private List<PortList.DataBean> list;
private OnItemClickLitener mOnItemClickLitener;

public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
        }

public PortAdapter(Context context, List<PortList.DataBean> list) {
        this.context = context;
        this.list = list;
        }

@NonNull
@Override
public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.port_item, parent, false));
        }

@Override
public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, final int position) {
        if (holder instanceof MyViewHodler){
        ((MyViewHodler) holder).textView.setText("ID："+list.get(position).getPortnum());
        ((MyViewHodler) holder).textView2.setText(list.get(position).getPorttype());
        ((MyViewHodler) holder).textView3.setText(list.get(position).getDay()+"天");
        ((MyViewHodler) holder).textView4.setText(""+list.get(position).getMoney());

        // Order matters here, because the first test that matches wins. The first, second and last
        // tests use contains, while the middle three need an exact match. A value that contains a
        // middle name only inside a longer string, or that matches nothing, gets the final
        // fallback drawable. A null getPatype throws on this first test.
        if (list.get(position).getPatype().contains("58")) {
            ((MyViewHodler) holder).img.setImageResource(R.drawable.num_58);
        } else {
            if (list.get(position).getPatype().contains("安居客")) {
                ((MyViewHodler) holder).img.setImageResource(R.drawable.anjuke);
            } else {
                if (list.get(position).getPatype().equals("新浪房产")) {
                    ((MyViewHodler) holder).img.setImageResource(R.drawable.sina);
                } else {
                    if (list.get(position).getPatype().equals("推推99")) {
                        ((MyViewHodler) holder).img.setImageResource(R.drawable.tuitui99);
                    } else {
                        if (list.get(position).getPatype().equals("小蜜书")) {
                            ((MyViewHodler) holder).img.setImageResource(R.drawable.xiaomishu);

                        } else {
                            if (list.get(position).getPatype().contains("搜房")) {
                                ((MyViewHodler) holder).img.setImageResource(R.drawable.soufangwuxian);

                            } else {
                                ((MyViewHodler) holder).img.setImageResource(R.drawable.zgzf);
                            }
                        }

                    }
                }
            }
        }
        }
        // Handlers exist only when a listener was set before binding; the position is looked up at
        // click time.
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
        // Returning false leaves the long press unconsumed, so lifting the finger can also call
        // onItemClick.
        return false;
        }
        });
        }

        }

@Override
public int getItemCount() {
        // Counts the constructor's list directly; a null list throws here.
        return list.size();
        }

/**
 * Caches the four text views and the icon resolved from port_item.
 */
class MyViewHodler extends RecyclerView.ViewHolder {
    TextView textView;
    TextView textView2;
    TextView textView3;
    TextView textView4;
    ImageView img;

    public MyViewHodler(View itemView) {
        super(itemView);
        textView =  itemView.findViewById(R.id.port_tv);
        textView2 =  itemView.findViewById(R.id.type);
        textView3 =  itemView.findViewById(R.id.rest_time);
        textView4 =  itemView.findViewById(R.id.rest_num);
        img = itemView.findViewById(R.id.port_img);
    }
}

/**
 * Receives the row view and its layout position from the handlers installed in onBindViewHolder.
 */
public interface OnItemClickLitener {
    void onItemClick(View view, int position);

    void onItemLongClick(View view, int position);
}
}
