/*
 * Binds a list of ReserveMoney entries to rows from the prove_item layout in a draggable list
 * adapter. Binding only registers child click listeners on the four spinner views, so taps on them
 * reach the adapter's child-click callback. No field of the item is written into the row here.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseItemDraggableAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ReserveMoney;

import java.util.List;

public class ProveAdapter extends BaseItemDraggableAdapter<ReserveMoney, ProveAdapter.MyMoneyViewHolder> {


    /**
     * Takes a raw List, so the element type is not checked at compile time.
     */
    public ProveAdapter(List data) {
        super(R.layout.prove_item, data);
    }

    @Override
    protected void convert(MyMoneyViewHolder helper, ReserveMoney item) {
        helper.addOnClickListener(R.id.spinner_type)
                .addOnClickListener(R.id.spinner_bank)
                .addOnClickListener(R.id.spinner_time)
                .addOnClickListener(R.id.spinner_method);

    }

    @Override
    public int getItemCount() {
        // Counts data rows plus any header and footer views; for example, 3 entries with one
        // header and no footer give 4.
        int itemCount = mData.size() + getHeaderViewsCount() + getFooterViewsCount();
        return itemCount;
    }

    /**
     * The lookups in the field initializers work because Java runs them after super(view) has set
     * itemView.
     */
    class MyMoneyViewHolder extends BaseViewHolder {

        private TextView tv_time;
        private TextView tv_type;
        private TextView tv_bank;
        private TextView tv_method = (TextView) itemView.findViewById(R.id.spinner_method);
        private EditText ed_money = (EditText) itemView.findViewById(R.id.ed_money);
        private RadioButton rb_normal = (RadioButton) itemView.findViewById(R.id.normal);
        private RadioButton rb_company = (RadioButton) itemView.findViewById(R.id.company);

        public MyMoneyViewHolder(View view) {
            super(view);
        }
    }
}
