/*
 * Lists ShopNavi.DataBean entries with BaseQuickAdapter; for each item convert fills the name view
 * with its name and the address view with its address, chaining both setText calls on the one
 * holder.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ShopNavi;

import java.util.List;

public class ShopNaviAdapter extends BaseQuickAdapter<ShopNavi.DataBean, BaseViewHolder> {

    public ShopNaviAdapter(int layoutResId, List<ShopNavi.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopNavi.DataBean item) {

        helper.setText(R.id.name, item.getName())
                .setText(R.id.address, item.getAddress());
    }
}
