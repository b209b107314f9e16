/*
 * Binds AskRecord.DataBean items to rows of the given layout. convert sets no view content, so
 * each row shows only what the layout itself defines.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.bean.AskRecord;

import java.util.List;

public class AskClearAdapter extends BaseQuickAdapter<AskRecord.DataBean, BaseViewHolder> {
    public AskClearAdapter(int layoutResId, List<AskRecord.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, AskRecord.DataBean item) {

    }
}
