/*
 * Shows salary history as an expandable two-level list. LeveDate rows show a date and toggle their
 * children, and LeveDate1 rows show a name with an amount. Tapping a child opens SalaryActivity
 * with the child's date, now value and money as the extras time, now and fact. A long press on a
 * child removes it from the adapter's data and view.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.LeveDate;
import com.dt.cd.oaapplication.bean.LeveDate1;
import com.dt.cd.oaapplication.widget.SalaryActivity;

import java.util.List;

public class SalaryHistoryAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Context context;

    public SalaryHistoryAdapter(List<MultiItemEntity> data, Context context) {
        super(data);
        // These type numbers must match the items' getItemType values, or a row has no registered
        // layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_v1);
        addItemType(TYPE_LEVEL_1, R.layout.item_v2);
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {

        switch (helper.getItemViewType())
        {
            case TYPE_LEVEL_0:
                final LeveDate lv0 = (LeveDate) item;
                helper.setText(R.id.name, lv0.date);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v)
                    {
                        // The position is read at click time, so it stays correct after groups
                        // above expand or collapse.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded())
                        {
                            collapse(pos);
                        } else
                        {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final LeveDate1 lv1 = (LeveDate1) item;
                // Prefixes the yuan sign; for example, money "5000" shows as ￥5000.
                helper.setText(R.id.name, lv1.name).setText(R.id.money,"￥"+lv1.money);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, SalaryActivity.class);
                        // SalaryActivity must read the same keys: time, now and fact.
                        intent.putExtra("time",lv1.date);
                        intent.putExtra("now",lv1.now);
                        intent.putExtra("fact",lv1.money);
                        context.startActivity(intent);
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = helper.getAdapterPosition();
                        remove(pos);
                        // Returning true consumes the long press, so the click that opens
                        // SalaryActivity does not also fire.
                        return true;
                    }
                });
                break;
            default:
                break;
        }


    }
}
