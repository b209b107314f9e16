/*
 * Shows one row per PersonAllAch.DetailBean with its insert time, total money and the amount
 * already received, each amount prefixed with a currency sign.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PersonAllAch;

import java.util.List;

public class AchPersonAllAdapter extends BaseQuickAdapter<PersonAllAch.DetailBean, BaseViewHolder> {
    public AchPersonAllAdapter(int layoutResId, List<PersonAllAch.DetailBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, PersonAllAch.DetailBean item) {
        // Amounts are concatenated exactly as returned, so no rounding or number formatting
        // happens here.
        helper.setText(R.id.time,item.getInserttime())
                .setText(R.id.total,"￥:"+item.getMoney())
                .setText(R.id.have,"￥:"+item.getAlready());
    }
}
