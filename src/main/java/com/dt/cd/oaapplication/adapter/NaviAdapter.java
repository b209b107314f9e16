/*
 * Drives an expandable list of places using multi-type items. Level-0 headers show a title, a
 * count and an arrow, and toggle their children when tapped. Level-1 place rows hand longitude,
 * latitude and address to the listener on tap and are removed from the list on long press. Level-2
 * rows show only an address. Each entity's item type picks the layout registered in the
 * constructor.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Detail;
import com.dt.cd.oaapplication.bean.Level0Item;
import com.dt.cd.oaapplication.bean.Level1Item;

import java.util.List;

public class NaviAdapter extends BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder> {
    /**
     * Item types the entities must report; the constructor maps each one to a layout.
     */
    public static final int TYPE_LEVEL_0 = 0;
    public static final int TYPE_LEVEL_1 = 1;
    public static final int TYPE_LEVEL_2 = 2;

    /**
     * Receives a tapped level-1 place's longitude, latitude and address strings.
     */
    public interface OnItemClickListener {
        void onItemClick(String longitude,String latitude,String address);
    }

    private OnItemClickListener mOnItemClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }



    public NaviAdapter(List<MultiItemEntity> data) {
        super(data);
        addItemType(TYPE_LEVEL_0, R.layout.item_expandable_lv0);
        // Levels 1 and 2 share one layout, so both bind R.id.name, and level 1 also fills
        // R.id.address.
        addItemType(TYPE_LEVEL_1, R.layout.item_expandable_lv2);
        addItemType(TYPE_LEVEL_2, R.layout.item_expandable_lv2);
    }

    @Override
    protected void convert(final BaseViewHolder helper, MultiItemEntity item) {
        // Each cast assumes the entity class matches its view type; a mismatch throws
        // ClassCastException.
        switch (helper.getItemViewType()) {
            case TYPE_LEVEL_0:
                final Level0Item lv0 = (Level0Item) item;
                helper.setText(R.id.name, lv0.title)
                        .setText(R.id.num,lv0.sum)
                        .setImageResource(R.id.iv, lv0.isExpanded() ? R.drawable.jt_h : R.drawable.jt_s);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The position is read at tap time because expanding or collapsing other
                        // groups shifts it.
                        int pos = helper.getAdapterPosition();
                        if (lv0.isExpanded()) {
                            collapse(pos);
                        } else {
                            expand(pos);
                        }
                    }
                });
                break;
            case TYPE_LEVEL_1:
                final Level1Item lv1 = (Level1Item) item;
                helper.setText(R.id.name, lv1.title).setText(R.id.address,lv1.address);
                helper.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // setOnItemClickListener must be called first; with no listener set, this
                        // tap throws NullPointerException.
                        mOnItemClickListener.onItemClick(lv1.getLongitude(), lv1.getLatitude(), lv1.getAddress());
                    }
                });
                helper.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View view) {
                        int pos = helper.getAdapterPosition();
                        // Removes only this row from the data. Returning true consumes the long
                        // press, so no tap follows.
                        remove(pos);
                        return true;
                    }
                });
                break;
            case TYPE_LEVEL_2:
                Detail lv2 = (Detail) item;
                helper.setText(R.id.name, lv2.address);
                break;
        }
    }
}
