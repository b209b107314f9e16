/*
 * Shows OfficeApply.DataBean items in a RecyclerView as editable cart rows, each with a picture,
 * name, unit price, stock, a quantity box, plus and minus buttons and a checkbox. A map keyed by
 * gid holds each row's checked state. The constructor seeds it with false, the checkboxes write
 * into it, and refreshPrice hands the whole map to the registered RefreshPriceInterface after
 * every bind and every quantity change. A quantity edit is stored in the item's num, then
 * notifyDataSetChanged rebinds every row so the quantity box and line total redraw from the data.
 * Row taps and long presses go to an optional OnItemClickListener.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.OfficeApply;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.squareup.picasso.Picasso;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 办公用品的购物车
 **/

public class OfficeApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Stored as passed, not copied, so quantity changes made here show up in the caller's own list
     * items.
     */
    private List<OfficeApply.DataBean> list;
    private Context context;
    /**
     * Every bound item's gid needs an entry here, because onBindViewHolder unboxes the value into
     * setChecked.
     */
    private Map<String, Boolean> pitchOnMap;//多选按钮选中状态集合
    private OnItemClickListener mOnItemClickListener;
    private List<Integer> list_tag = new ArrayList<>();

    private RefreshPriceInterface refreshPriceInterface;

    //刷新价格回调接口
    public interface RefreshPriceInterface {
        /**
         * Receives the live map rather than a copy, so the caller reads the current checks when it
         * totals.
         */
        public void refreshPrice(Map<String, Boolean> pitchOnMap);
    }

    /**
     * Set this before the first bind, because onBindViewHolder calls refreshPrice on it directly.
     */
    public void setRefreshPriceInterface(RefreshPriceInterface refreshPriceInterface) {
        this.refreshPriceInterface = refreshPriceInterface;
    }

    /**
     * Read at bind time, so rows bound before it is set get no click handlers until they are bound
     * again.
     */
    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    /**
     * list must be non-null. One false entry is put per item, and a repeated gid just overwrites
     * the same key.
     */
    public OfficeApplyAdapter(Context context, List<OfficeApply.DataBean> list) {
        this.context = context;
        this.list = list;
        Log.e("OfficeApplyAdapter", list.size() + "");
        //初始化选中状态集合
        pitchOnMap = new HashMap<>();
        for (int i = 0; i < list.size(); i++) {
            Log.e("OfficeApplyAdapter", list.size() + "");
            pitchOnMap.put(list.get(i).getGid(), false);
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflates office_apply_item without attaching it; the parent only supplies layout
        // parameters.
        return new OfficeApplyAdapter.MyViewHolder(LayoutInflater.from(context).inflate(R.layout.office_apply_item, viewGroup, false));
    }


    class MyViewHolder extends RecyclerView.ViewHolder {
        ImageView imageView;
        TextView tv_name, tv_price, tv_count, tv_all;
        Button tv_add, tv_reduce;
        CheckBox checkBox;
        EditText editText;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.img);
            tv_reduce = itemView.findViewById(R.id.tv_reduce);
            tv_add = itemView.findViewById(R.id.tv_add);
            tv_name = itemView.findViewById(R.id.name);
            tv_count = itemView.findViewById(R.id.num);
            tv_price = itemView.findViewById(R.id.price);
            tv_all = itemView.findViewById(R.id.money);
            checkBox = itemView.findViewById(R.id.c_btn);
            editText = itemView.findViewById(R.id.et_count);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Everything bound from the list sits inside this check; the item-click wiring further
        // down runs either way.
        if (list.size() > 0) {
            // Picasso loads the photo path, appended to a fixed server base, into the image view.
            // The line total below uses the quantity text just set. The price goes through its
            // string form, so 2.1 stays exactly 2.1 instead of a binary double expansion, and is
            // multiplied by that quantity. Trailing zeros are then stripped: price 2.5 with
            // quantity 3 gives 7.5, and 2.0 with 2 gives 4.
            Picasso.with(context).load("http://www.oa-server.example/oa//" + list.get(position).getUploadphoto()).into(((MyViewHolder) holder).imageView);
            ((MyViewHolder) holder).tv_name.setText(list.get(position).getSname());
            ((MyViewHolder) holder).tv_price.setText(list.get(position).getPrice() + "元");
            ((MyViewHolder) holder).tv_count.setText(list.get(position).getInventory());
            ((MyViewHolder) holder).editText.setText(list.get(position).getNum() + "");
            ((MyViewHolder) holder).tv_all.setText("￥" + " " + new BigDecimal(String.valueOf(list.get(position).getPrice()))
                    .multiply(BigDecimal.valueOf(Integer.valueOf(((MyViewHolder) holder).editText.getText().toString()))).stripTrailingZeros().toPlainString());

            //将多选按钮的点击事件加入监听
            ((MyViewHolder) holder).checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                // The listener is attached before setChecked. setChecked fires it only on a
                // change, so the change is written under this row's gid and not through a listener
                // left from the item the holder showed before.
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    pitchOnMap.put(list.get(position).getGid(), isChecked);
                }
            });
            ((MyViewHolder) holder).checkBox.setChecked(pitchOnMap.get(list.get(position).getGid()));
            // Runs on every bind, so the caller's total is recomputed as rows scroll into view as
            // well.
            refreshPriceInterface.refreshPrice(pitchOnMap);


            ((MyViewHolder) holder).tv_add.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The quantity is read back from the box, and its text must parse as an int or
                    // Integer.valueOf throws.
                    int num = Integer.valueOf(((MyViewHolder) holder).editText.getText().toString());
                    // Stops at the stock figure: with inventory 5 and quantity 5 a toast is shown
                    // and nothing changes; with quantity 4 it becomes 5.
                    if ((num) == Integer.valueOf(list.get(position).getInventory())) {
                        ToastUtil.show(context,"已达库存上限！");
                        return;
                    } else {
                        num++;
                    }
                    // Stored on the item so the rebind below redraws the box and the line total
                    // from num.
                    list.get(position).setNum(num);
                    //开始计算价格
                    notifyDataSetChanged();
                    // Sent after the change so the caller can total the checked rows with the new
                    // quantity.
                    refreshPriceInterface.refreshPrice(pitchOnMap);
                }
            });

            ((MyViewHolder) holder).tv_reduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int num = Integer.valueOf(((MyViewHolder) holder).editText.getText().toString());
                    // Quantity 1 is the floor: at 1 a toast is shown and the method returns, while
                    // at 3 it becomes 2.
                    if ((num) == 1) {
                        ToastUtil.show(context,"最少选择一个！");
                        return;
                    } else {
                        num--;
                    }
                    // Same path as the add button: store, rebind all rows, then report the map.
                    list.get(position).setNum(num);
                    //开始计算价格
                    notifyDataSetChanged();
                    refreshPriceInterface.refreshPrice(pitchOnMap);
                }
            });

        }

        //item 点击监听设置
        if (mOnItemClickListener != null) {
            //为ItemView设置监听器
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the touch happens, so it is the row's current
                    // place rather than the one captured at bind time.
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemClick(holder.itemView, position);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int position = holder.getLayoutPosition();
                    mOnItemClickListener.onItemLongClick(holder.itemView, position);
                    // Returning false leaves the long press unconsumed, so the row's click
                    // listener can also fire for the same touch.
                    return false;
                }
            });
        }
    }

    /**
     * Callbacks for a whole-row tap and a long press, given the row view and its layout position.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }



    @Override
    public int getItemCount() {
        return list.size();
    }
}
