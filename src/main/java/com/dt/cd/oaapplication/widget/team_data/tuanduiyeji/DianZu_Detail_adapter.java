/*
 * Binds each row: sets three text fields and picks a background drawable for the status image by
 * an exact match of state_name against five fixed strings.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class DianZu_Detail_adapter extends BaseQuickAdapter<DianZu_Detail_bean.DataBean, BaseViewHolder> {

    public DianZu_Detail_adapter(int layoutResId, List<DianZu_Detail_bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DianZu_Detail_bean.DataBean item) {
        // Each setText returns the helper, which lets the three calls be chained on one holder.
        helper.setText(R.id.shop, item.getShop())
                .setText(R.id.practice_holder, item.getPractice_holder())
                .setText(R.id.shoptime, item.getShoptime());
        ImageView imageView = helper.getView(R.id.submittype);

        // The match is exact and case-sensitive. A state_name outside the five values leaves the
        // background as the recycled row last had it.
        if (item.getState_name().equals("当月新开")) {
            imageView.setBackgroundResource(R.drawable.zxinzai);
        } else if (item.getState_name().equals("停账")) {
            imageView.setBackgroundResource(R.drawable.ztingzhang);
        } else if (item.getState_name().equals("解除")) {
            imageView.setBackgroundResource(R.drawable.zjiechu);
        } else if (item.getState_name().equals("关闭")) {
            imageView.setBackgroundResource(R.drawable.guanbi1);
        } else if (item.getState_name().equals("营业中")) {
            imageView.setBackgroundResource(R.drawable.zzaikai);
        }


    }
}
