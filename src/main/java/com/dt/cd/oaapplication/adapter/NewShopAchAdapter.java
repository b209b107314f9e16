/*
 * Fills each per-person monthly achievement row with the title username(jobnum), such as "A(102)",
 * and the money and already strings as its two numbers.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AchMonthShop;

import java.util.List;

public class NewShopAchAdapter extends BaseQuickAdapter<AchMonthShop.DataBean, BaseViewHolder> {

    public NewShopAchAdapter(int layoutResId, List<AchMonthShop.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchMonthShop.DataBean item) {
        helper.setText(R.id.tv_title, item.getUsername() + "(" + item.getJobnum() + ")");
        helper.setText(R.id.num1, item.getMoney());
        helper.setText(R.id.num2, item.getAlready());

    }
}
