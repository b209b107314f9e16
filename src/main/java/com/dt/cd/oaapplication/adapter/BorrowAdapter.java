/*
 * Binds borrow records through BaseQuickAdapter, showing type, ganme, apply time and end time, and
 * marks the detail and back views as child-click targets.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.BorrowRecord;

import java.util.List;

public class BorrowAdapter extends BaseQuickAdapter<BorrowRecord.DataBean, BaseViewHolder> {


    public BorrowAdapter(int layoutResId, List<BorrowRecord.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BorrowRecord.DataBean item) {

        helper.setText(R.id.type,item.getType())
              .setText(R.id.company,item.getGanme())
              .setText(R.id.time_apply,item.getApplytime())
              .setText(R.id.time_back,item.getEndtime());

        // Taps on these two views go to the adapter's item-child click listener with the row
        // position, separately from a click on the whole row.
        helper.addOnClickListener(R.id.detail).addOnClickListener(R.id.back);
    }
}
