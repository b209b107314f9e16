/*
 * Extends BaseQuickAdapter over PactRecord.DataBean items with a caller-given row layout; convert
 * writes nothing, so each row shows the inflated layout as it is.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.bean.PactRecord;

import java.util.List;

//已删除的合同的适配器
public class PactDelAdapter extends BaseQuickAdapter<PactRecord.DataBean, BaseViewHolder> {
    public PactDelAdapter(int layoutResId, List<PactRecord.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PactRecord.DataBean item) {
    }
}
