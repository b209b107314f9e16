/*
 * Shows report detail entries as one text line each, built from the item's shop id, user id, user
 * name and ratio.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ReportDetail;

import java.util.List;

public class ReportDetailAdapter extends BaseQuickAdapter<ReportDetail.DataBean.DetailBean,BaseViewHolder> {

    public ReportDetailAdapter(int layoutResId, List<ReportDetail.DataBean.DetailBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReportDetail.DataBean.DetailBean item) {
        // type must parse as an integer or NumberFormatException is thrown. 0 labels the line 房源
        // and any other value 客源; for example, type "1" with ratio "50" gives 客源-…-50%.
        int type = Integer.parseInt(item.getType());

        if (type == 0){
            helper.setText(R.id.type,"房源"+"-"+item.getShopid()+"-"+item.getUserid()+"-"+item.getUsername()+"-"+item.getRatio()+"%");
        }else {
            helper.setText(R.id.type,"客源"+"-"+item.getShopid()+"-"+item.getUserid()+"-"+item.getUsername()+"-"+item.getRatio()+"%");

        }
    }
}
