/*
 * Draws an approval timeline in a RecyclerView, one time_item row per step, with a fixed title
 * chosen by the row's position. Each row's pass, pending or rejected mark comes from the status
 * string of the step before it. mList holds one integer string per step, and its size sets the row
 * count. Titles exist only for positions 0 to 4. An optional click and long-click callback is
 * attached during binding if one has been set by then.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;

import java.util.List;

public class ScheduleApplyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<String> mList;
    private int tmp;

    public ScheduleApplyAdapter(Context context, List<String> mList) {
        this.context = context;
        this.mList = mList;
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener mOnItemClickLitener) {
        this.mOnItemClickLitener = mOnItemClickLitener;
    }


    @Override
    public MyViewHodler onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHodler(LayoutInflater.from(context).inflate(R.layout.time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        tmp = position;
        // view2 is made visible first because position 4 hides it and holders get reused for other
        // positions.
        if (holder instanceof MyViewHodler) {
            ((MyViewHodler) holder).view2.setVisibility(View.VISIBLE);
            //步骤标题
            switch (position) {
                // Titles by position: 0 submit application, 1 store manager review, 2
                // administrative review, 3 major shareholder review, 4 review complete; position 4
                // also hides view2, and any other position sets no title.
                case 0:
                    ((MyViewHodler) holder).textView.setText("提交申请");
                    break;
                case 1:
                    ((MyViewHodler) holder).textView.setText("店长审核");
                    break;
                case 2:
                    ((MyViewHodler) holder).textView.setText("行政审核");
                    break;
                case 3:
                    ((MyViewHodler) holder).textView.setText("大股东审核");
                    break;
                case 4:
                    ((MyViewHodler) holder).textView.setText("审核完成");
                    ((MyViewHodler) holder).view2.setVisibility(View.GONE);
                    break;
            }
            //按上一步的结果显示状态
            if (position > 0) {
                // A step's state comes from the previous entry parsed as an integer. Above 0 shows
                // done with dot_pass, 0 shows not done, and below 0 shows not passed and tints
                // view2 and img with color_sc. For example, with mList ["1","-1","0"], row 1 reads
                // "1" and shows done, and row 2 reads "-1" and shows not passed. Entries must be
                // integer strings or parseInt throws NumberFormatException. Row 0 gets no status,
                // and the last entry is never read as a status.
                if (Integer.parseInt(mList.get(position - 1)) > 0) {
                    ((MyViewHodler) holder).textView1.setText("完成");
                    ((MyViewHodler) holder).img.setBackgroundResource(R.drawable.dot_pass);
                } else if (Integer.parseInt(mList.get(position - 1)) == 0) {
                    ((MyViewHodler) holder).textView1.setText("未完成");
                    ((MyViewHodler) holder).img.setBackgroundResource(R.drawable.dot_unpass);
                    ((MyViewHodler) holder).view2.setBackgroundResource(R.color.time_color);
                } else {
                    ((MyViewHodler) holder).textView1.setText("未通过");
                    ((MyViewHodler) holder).img.setBackgroundResource(R.drawable.dot_unpass);
                    ((MyViewHodler) holder).view2.setBackgroundResource(R.color.color_sc);
                    ((MyViewHodler) holder).img.setBackgroundResource(R.color.color_sc);
                }
            }
        }
        // Listeners are attached only if a callback was set before this bind, and they replace any
        // left on a reused view.
        if (mOnItemClickLitener != null) {
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken at tap time, so it matches the row's current place
                    // even after items moved.
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemClick(holder.itemView, pos);
                }
            });

            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int pos = holder.getLayoutPosition();
                    mOnItemClickLitener.onItemLongClick(holder.itemView, pos);
                    // Returning false leaves the long press unconsumed, so an ordinary click may
                    // follow when the finger lifts.
                    return false;
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // One row per status string; an empty list draws no timeline.
        return mList.size();
    }

    /**
     * Caches the row's child views at creation so each bind skips findViewById.
     */
    class MyViewHodler extends RecyclerView.ViewHolder {

        View view1;
        View view2;
        TextView textView;
        ImageView img;
        TextView textView1;
        TextView textView2;

        public MyViewHodler(View view) {
            super(view);

            view2 = view.findViewById(R.id.view_2);
            textView = (TextView) view.findViewById(R.id.title);
            img = (ImageView) view.findViewById(R.id.image_sc);
            textView1 = (TextView) view.findViewById(R.id.sc_name);
            textView2 = (TextView) view.findViewById(R.id.sc_date);
        }
    }
}
