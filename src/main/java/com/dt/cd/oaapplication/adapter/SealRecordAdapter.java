/*
 * Lists seal applications with BaseQuickAdapter, writing each record's seal type, prefixed apply
 * time and progress into the layout the caller supplies.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.SealRecord;

import java.util.List;

public class SealRecordAdapter extends BaseQuickAdapter<SealRecord.DataBean, BaseViewHolder> {

    public SealRecordAdapter(int layoutResId, List<SealRecord.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealRecord.DataBean item) {

        // The time view shows the apply-time label followed by applytime. Registering ll for click
        // and long click makes taps on that child reach the item-child click and long-click
        // listeners set on the adapter.
        helper.setText(R.id.title, item.getSealtype())
                .setText(R.id.time, "申请时间:" + item.getApplytime())
                .setText(R.id.state, item.getSpeed())
                .addOnClickListener(R.id.ll)
                .addOnLongClickListener(R.id.ll);
    }
}
