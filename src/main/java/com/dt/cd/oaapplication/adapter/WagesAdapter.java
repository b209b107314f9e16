/*
 * Binds each wage record into a row showing the shop name, state, actual wages and current wages.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Wages;

import java.util.List;

public class WagesAdapter extends BaseQuickAdapter<Wages.DataBean, BaseViewHolder> {
    public WagesAdapter(int layoutResId, List<Wages.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Wages.DataBean item) {
        helper.setText(R.id.shop_name,item.getShopname()).setText(R.id.state,item.getStatue())
                .setText(R.id.act_wages,item.getFactwages()).setText(R.id.now_wages,item.getNowwages());
        // The rl view is registered as a child click, so row taps go to the adapter's item-child
        // click listener with the row position.
        helper.addOnClickListener(R.id.rl);

    }
}
