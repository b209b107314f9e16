/*
 * Fills each per-shop monthly achievement row with the shop name as its title and the money and
 * already strings as its two numbers, shown exactly as the bean gives them.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AchMonthAShop;

import java.util.List;

public class NewAShopAchAdapter extends BaseQuickAdapter<AchMonthAShop.DataBean, BaseViewHolder> {

    public NewAShopAchAdapter(int layoutResId, List<AchMonthAShop.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchMonthAShop.DataBean item) {
        helper.setText(R.id.tv_title, item.getShopname());
        helper.setText(R.id.num1, item.getMoney());
        helper.setText(R.id.num2, item.getAlready());

    }
}
