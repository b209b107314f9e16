/*
 * Adapter for the team list that fills each item with the row's shop name, money and number.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class yeji_teamdata_list_adapter extends BaseQuickAdapter<yeji_teamdata_list_adapter_bean.DataBean,BaseViewHolder> {
    public yeji_teamdata_list_adapter(int layoutResId, List<yeji_teamdata_list_adapter_bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, yeji_teamdata_list_adapter_bean.DataBean item) {
        // The number is joined to an empty string so the view gets its text form.
        helper.setText(R.id.shopname,item.getShopname())
                .setText(R.id.money,item.getMoney())
                .setText(R.id.number,item.getNumber()+"");

    }
}
