/*
 * Lists a shop's stockholders, one row each, with their info, money, shares and two phone numbers
 * written as "first(second)".
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MyShop;

import java.util.List;

public class MyShoperAdapter extends BaseQuickAdapter<MyShop.DataBean.StockholderBean,BaseViewHolder> {
    private Context context;
    public MyShoperAdapter(int layoutResId, List<MyShop.DataBean.StockholderBean> data, Context con) {
        super(layoutResId, data);
        context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShop.DataBean.StockholderBean item) {
        helper.setText(R.id.name,item.getUserinfo())
                .setText(R.id.cost,item.getMoney()+"").setText(R.id.ratio,item.getShares())
                .setText(R.id.phone,item.getTelphone()+"("+item.getTel()+")");
    }
}
