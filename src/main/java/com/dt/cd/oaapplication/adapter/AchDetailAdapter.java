/*
 * Binds each AchDetail.DataBean to a row of the layout given to the constructor, filling shop,
 * time, address, amounts and split ratio, then picking a contract-type icon from the item's tables
 * value.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AchDetail;

import java.util.List;

public class AchDetailAdapter extends BaseQuickAdapter<AchDetail.DataBean, BaseViewHolder> {
    public AchDetailAdapter(int layoutResId, List<AchDetail.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AchDetail.DataBean item) {
        // The ratio is shown as a percent with a label prefix, so a ratio of 30 ends in "30%".
        helper.setText(R.id.shop_name,item.getShopname())
                .setText(R.id.order_time,item.getTime())
                .setText(R.id.order_address,"地址:"+item.getAddress())
                .setText(R.id.total_money,item.getActual())
                .setText(R.id.order_money,item.getMoney())
                .setText(R.id.ratio,"分成比例:"+item.getRatio()+"%");
        // Exact string matches choose the icon, so a value with extra spaces or any other type
        // falls to the daiban drawable; a null tables value throws here.
        if(item.getTables().equals("租单")){
            helper.setImageResource(R.id.img_contract,R.drawable.zudan);
        }else if(item.getTables().equals("卖单")){
            helper.setImageResource(R.id.img_contract,R.drawable.maidan);
        }else if(item.getTables().equals("新盘")){
            helper.setImageResource(R.id.img_contract,R.drawable.xingpan);
        }else if(item.getTables().equals("诚意金转报单")){
            helper.setImageResource(R.id.img_contract,R.drawable.chengyijin);
        }else {
            helper.setImageResource(R.id.img_contract,R.drawable.daiban);
        }

    }
}
