/*
 * Shows a vertical run of months, each bound to month_item with its title and a seven-column grid
 * of days. Every bind of a month gives that grid a new DayAdapter carrying the month's row index.
 * The day cells report taps through the outer adapter's listener, which is read at tap time, so it
 * can be set after binding.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.DateEntity;
import com.dt.cd.oaapplication.bean.MonthEntity;

import java.util.List;

/**
 * Months of the attendance grid, one row each: the title over seven columns of day cells, each
 * showing the day and the first characters of its start and end attendance types. A
 * reviewed day is shown in the primary colour, a selected one (type 3) on the pressed colour.
 * A tap on a day (not an empty cell) reports the month's row and the cell's position.
 */
public class MonthAdapter extends RecyclerView.Adapter<MonthAdapter.MonthHolder> {

    public interface OnMonthChildClickListener {
        void onMonthClick(int month, int position);
    }

    private final Context context;
    private final List<MonthEntity> list;
    /**
     * Shared by all DayAdapters of this adapter; while it is null, day taps are ignored.
     */
    private OnMonthChildClickListener childClickListener;

    public MonthAdapter(Context context, List<MonthEntity> list) {
        this.context = context;
        this.list = list;
    }

    public void setChildClickListener(OnMonthChildClickListener childClickListener) {
        this.childClickListener = childClickListener;
    }

    @Override
    public MonthHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MonthHolder(LayoutInflater.from(context).inflate(R.layout.month_item, parent, false));
    }

    @Override
    public void onBindViewHolder(MonthHolder holder, int position) {
        holder.title.setText(list.get(position).getTitle());
        // A fresh DayAdapter on each bind keeps the recycled grid in step with the month now shown
        // in the row.
        holder.days.setAdapter(new DayAdapter(position, list.get(position).getList()));
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class MonthHolder extends RecyclerView.ViewHolder {
        final TextView title;
        final RecyclerView days;

        MonthHolder(View view) {
            super(view);
            title = view.findViewById(R.id.month_title);
            days = view.findViewById(R.id.rv_days);
            // The grid layout is set once per holder with seven columns, so a month's day list
            // fills rows of seven in list order.
            days.setLayoutManager(new GridLayoutManager(view.getContext(), 7));
        }
    }

    private class DayAdapter extends RecyclerView.Adapter<DayHolder> {
        private final int month;
        private final List<DateEntity> days;

        DayAdapter(int month, List<DateEntity> days) {
            this.month = month;
            this.days = days;
        }

        @Override
        public DayHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return new DayHolder(LayoutInflater.from(context).inflate(R.layout.date_item, parent, false));
        }

        @Override
        public void onBindViewHolder(final DayHolder holder, int position) {
            DateEntity day = days.get(position);
            // Type 1 is a blank cell: its texts and click listener are cleared and nothing more is
            // bound.
            if (day.getType() == 1) {
                holder.date.setText("");
                holder.up.setText("");
                holder.down.setText("");
                holder.itemView.setOnClickListener(null);
                return;
            }
            holder.date.setText(String.valueOf(day.getDate()));
            // isExam picks the primary colour for the day number; otherwise it uses the dark text
            // colour.
            holder.date.setTextColor(context.getResources().getColor(day.isExam() ? R.color.colorPrimary : R.color.text_dark));
            holder.up.setText(day.getWork());
            holder.down.setText(day.getClose());
            // Type 3 gets the pressed background. Every other type, including any unknown one,
            // gets white.
            holder.itemView.setBackgroundResource(day.getType() == 3 ? R.color.btn_press : R.color.white);
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (childClickListener != null) {
                        // The reported position counts the blank cells too, so it indexes the
                        // month's day list directly. month is the row index given when this
                        // DayAdapter was made.
                        childClickListener.onMonthClick(month, holder.getAdapterPosition());
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return days.size();
        }
    }

    static class DayHolder extends RecyclerView.ViewHolder {
        final TextView date;
        final TextView up;
        final TextView down;

        DayHolder(View view) {
            super(view);
            date = view.findViewById(R.id.day);
            up = view.findViewById(R.id.up);
            down = view.findViewById(R.id.down);
        }
    }
}
