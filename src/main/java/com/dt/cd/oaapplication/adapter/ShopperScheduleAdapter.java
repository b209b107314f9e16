/*
 * Draws an approval timeline in a RecyclerView. The first row is always a fixed "提交申请" start
 * marker and the last row is a fixed "审核完成" end marker with its connector line hidden. Each row
 * between them shows that entry's title, state, date, time and auditor, with the dot and connector
 * colour chosen from the state text. Data in the first and last entries is not displayed. Click
 * and long-click callbacks work as in the other adapters, reporting the row's layout position at
 * tap time.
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
import com.dt.cd.oaapplication.bean.MoveCheck;

import java.util.List;

public class ShopperScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<MoveCheck.DataBean> mList;

    private int tmp;

    private OnItemClickLitener mOnItemClickLitener;

    public void setOnItemClickLitener(OnItemClickLitener onItemClickLitener) {
        this.mOnItemClickLitener = onItemClickLitener;

    }

    public ShopperScheduleAdapter(Context context, List<MoveCheck.DataBean> mList) {
        this.context = context;

        this.mList = mList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new MyViewHolder(LayoutInflater.from(context).inflate(R.layout.time_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        tmp = position;

        mList.size();
        // The connector is made visible again on every bind because the end row hides it, and a
        // reused holder would otherwise keep it hidden.
        if (holder instanceof MyViewHolder) {
            ((MyViewHolder) holder).view2.setVisibility(View.VISIBLE);
            // With five entries, index 0 is the start row, 1 to 3 are step rows and 4 is the end
            // row. With two entries there is no step row. With a single entry, only the start
            // branch runs, so no end row appears.
            if (position == 0) {
                ((MyViewHolder) holder).textView.setText("提交申请");
                ((MyViewHolder) holder).img.setBackgroundResource(R.drawable.dot_start);
                ((MyViewHolder) holder).view2.setBackgroundResource(R.color.colorAccent);
            } else if (position > 0 && position < mList.size() - 1) {
                ((MyViewHolder) holder).textView.setText(mList.get(position).getTitle());
                ((MyViewHolder) holder).tv_state.setText(mList.get(position).getState());
                // The time value is expected to have at least 19 characters. Characters 0 to 9 go
                // to the date field and 11 to 18 go to the time field, and the character at index
                // 10 is skipped as a separator. Values of length 0 or 1 leave both fields as they
                // were.
                if (mList.get(position).getTime().length()>1){
                    String date=mList.get(position).getTime().substring(0,10);
                    ((MyViewHolder) holder).tv_date.setText(date);
                    String time=mList.get(position).getTime().substring(11,19);
                    ((MyViewHolder) holder).textView_time.setText(time);
                }
                // "通过" shows the auditor with the pass dot and accent connector. "未审核" clears the
                // auditor and uses the unpass dot with the line_tv colour. Any other state text
                // falls into the last branch, with the color_sc connector and the unpaas_icon dot.
                if (mList.get(position).getState().equals("通过")) {
                    ((MyViewHolder) holder).textView_name.setText(mList.get(position).getAudit());
                    ((MyViewHolder) holder).img.setBackgroundResource(R.drawable.dot_pass);
                    ((MyViewHolder) holder).view2.setBackgroundResource(R.color.colorAccent);
                }else if (mList.get(position).getState().equals("未审核")){
                    ((MyViewHolder) holder).textView_name.setText("");
                    ((MyViewHolder) holder).img.setBackgroundResource(R.drawable.dot_unpass);
                    ((MyViewHolder) holder).view2.setBackgroundResource(R.color.line_tv);
                }else {
                    ((MyViewHolder) holder).view2.setBackgroundResource(R.color.color_sc);
                    ((MyViewHolder) holder).img.setBackgroundResource(R.drawable.unpaas_icon);
                    ((MyViewHolder) holder).textView_name.setText(mList.get(position).getAudit());
                }

            } else {
                ((MyViewHolder) holder).textView.setText("审核完成");
                ((MyViewHolder) holder).img.setBackgroundResource(R.drawable.dot_end);
                ((MyViewHolder) holder).view2.setVisibility(View.GONE);
            }
        }


        // The listener is checked at bind time, so it has to be set before rows are bound for them
        // to respond.
        if (mOnItemClickLitener != null) {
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
                    // The long press is not consumed, so a normal click may also reach onItemClick
                    // afterwards.
                    return false;
                }
            });
        }

    }


    @Override
    public int getItemCount() {
        return mList.size();
    }


    /**
     * Finds each timeline view once per inflated row so that binding only sets text, images and
     * colours.
     */
    class MyViewHolder extends RecyclerView.ViewHolder {

        TextView textView, textView_name, textView_time, tv_date, tv_state, tv_cause;
        ImageView img;
        View view2;

        public MyViewHolder(View view) {
            super(view);
            view2 = view.findViewById(R.id.view_2);
            textView = (TextView) view.findViewById(R.id.title);
            img = (ImageView) view.findViewById(R.id.image_sc);
            textView_name = (TextView) view.findViewById(R.id.sc_name);
            textView_time = (TextView) view.findViewById(R.id.show_time);
            tv_date = (TextView) view.findViewById(R.id.show_date);
            tv_state = (TextView) view.findViewById(R.id.state);
            tv_cause = (TextView) view.findViewById(R.id.sc_date);
        }
    }


    public interface OnItemClickLitener {
        void onItemClick(View view, int position);

        void onItemLongClick(View view, int position);
    }


}
