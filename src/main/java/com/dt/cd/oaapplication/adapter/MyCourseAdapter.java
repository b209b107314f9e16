/*
 * Binds each SealName entry to a row by putting its gname into R.id.name. The row layout is the
 * resource id passed to the constructor.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.SealName;

import java.util.List;

public class MyCourseAdapter extends BaseQuickAdapter<SealName.DataBean,BaseViewHolder> {

    public MyCourseAdapter(int layoutResId, List<SealName.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SealName.DataBean item) {
        helper.setText(R.id.name,item.getGname());
    }
}
