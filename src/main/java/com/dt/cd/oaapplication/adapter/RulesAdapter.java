/*
 * Shows a two-level expandable list. Level-0 Level0Item2 headers expand or collapse their
 * children, and level-1 Level1Item2 rows are single entries. Each item's type selects the item_lv0
 * or item_lv1 layout registered in the constructor. Tapping an entry passes its title, name, time
 * and id to the listener set with setOnItemClickListener. A long press removes that entry from the
 * adapter.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Level0Item2;
import com.dt.cd.oaapplication.bean.Level1Item2;

import java.util.List;

public class RulesAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {

    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    private Context context;
    private OnItemClickListener mOnItemClickListener;
    private RecyclerView recyclerView;

    public interface OnItemClickListener {
        void onItemClick(String s1, String s2, String s3, String s4);

    }

    public void setOnItemClickListener(OnItemClickListener mOnItemClickListener) {
        this.mOnItemClickListener = mOnItemClickListener;
    }

    public RulesAdapter(List<MultiItemEntity> data, RecyclerView recyclerView, Context context) {
        super(data);
        // These type numbers must match what the items' getItemType returns, or a row has no
        // registered layout.
        addItemType(TYPE_LEVEL_0, R.layout.item_lv0);
        addItemType(TYPE_LEVEL_1, R.layout.item_lv1);
        this.recyclerView = recyclerView;
        this.context = context;
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item2 lv0 = (Level0Item2) item;
                // The arrow icon shows the expansion state as it is at bind time.
                helper.setText(R.id.name, lv0.title).setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.jt_h : R.drawable.jt_s);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The adapter position is read at click time, so it stays correct after
                        // rows above were expanded, collapsed or removed.
                        int pos = helper.getAdapterPosition();
                        // 没有子项时 getSubItems() 为 null，借此提示
                        try {
                            lv0.getSubItems().isEmpty();
                        } catch (NullPointerException e) {
                            Toast.makeText(context, "该部门没有相关制度！", Toast.LENGTH_SHORT).show();
                        }

                        // Expanding inserts the header's sub-items after it and collapsing removes
                        // them. When the toast is shown, the toggle still runs.
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item2 lv1 = (Level1Item2) item;
                helper.setText(R.id.name, lv1.title);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener must be set before any entry is tapped, because it is
                        // called without a null check.
                        mOnItemClickListener.onItemClick(lv1.getTitle(), lv1.getName(), lv1.getTime(), lv1.getId());

                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        // Removes the entry from both the data and the view. Returning true
                        // consumes the long press, so no click follows it.
                        int pos = helper.getAdapterPosition();
                        remove(pos);
                        return true;
                    }
                });
                break;
            default:
                break;
        }
    }
}
