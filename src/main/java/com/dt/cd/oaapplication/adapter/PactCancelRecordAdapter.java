/*
 * Binds each PactCanelRecord.DataBean into a BaseQuickAdapter row as its code, its apply time and
 * an icon chosen from pact_type; rows register no child clicks.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PactCanelRecord;

import java.util.List;

/**
 * 合同注销管理的数据适配器
 */
public class PactCancelRecordAdapter extends BaseQuickAdapter<PactCanelRecord.DataBean, BaseViewHolder> {
    public PactCancelRecordAdapter(int layoutResId, List<PactCanelRecord.DataBean> data) {
        // The caller supplies the layout id, which must contain the num, time and img views that
        // convert fills.
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PactCanelRecord.DataBean item) {
        helper.setText(R.id.num, item.getCode())
                .setText(R.id.time, item.getApptime());
        // Each code "1" to "6" maps to one drawable and every other value maps to sjpz. A null
        // type throws, because equals is called on it.
        if (item.getPact_type().equals("1")){
            helper.setImageResource(R.id.img, R.drawable.fwmmht);
        } else if (item.getPact_type().equals("2")) {
            helper.setImageResource(R.id.img, R.drawable.fwzpxy);
        } else if (item.getPact_type().equals("3")) {
            helper.setImageResource(R.id.img, R.drawable.yxjxy);
        } else if (item.getPact_type().equals("4")) {
            helper.setImageResource(R.id.img, R.drawable.sj);
        } else if (item.getPact_type().equals("5")) {
            helper.setImageResource(R.id.img, R.drawable.yssj);
        } else if (item.getPact_type().equals("6")) {
            helper.setImageResource(R.id.img, R.drawable.yzsqwts);
        } else {
            helper.setImageResource(R.id.img, R.drawable.sjpz);
        }
    }
}
