/*
 * Lists SealName.DataBean items through BaseQuickAdapter, which inflates the caller's layout for
 * each row and calls convert with each item; convert writes only the item's gname into the view
 * with id name.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class SealNameAdapter extends BaseQuickAdapter<SealName.DataBean, BaseViewHolder> {

    public SealNameAdapter(int layoutResId, List<SealName.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealName.DataBean item) {

        helper.setText(R.id.name, item.getGname());
    }
}
