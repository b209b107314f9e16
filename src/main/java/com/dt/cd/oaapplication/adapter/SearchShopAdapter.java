/*
 * Lists shops for a search through BaseQuickAdapter, one line per ShopSelect.DataBean.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ShopSelect;

import java.util.List;

public class SearchShopAdapter extends BaseQuickAdapter<ShopSelect.DataBean, BaseViewHolder> {

    public SearchShopAdapter(int layoutResId, List<ShopSelect.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopSelect.DataBean item) {

        // Joins area, shop name and code with hyphens: area East, shop Main and code 012 give
        // East-Main-012. A null part appears as the text null.
        helper.setText(R.id.sp_name, item.getAreaname() + "-" + item.getShopname() + "-" + item.getShopcode());
    }
}
