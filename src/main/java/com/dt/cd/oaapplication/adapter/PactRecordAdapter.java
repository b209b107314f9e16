/*
 * Binds each PactRecord.DataBean into a BaseQuickAdapter row as its code, its apply time and an
 * icon picked from pact_type; no child clicks are registered.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PactRecord;

import java.util.List;

//合同记录的数据适配器
public class PactRecordAdapter extends BaseQuickAdapter<PactRecord.DataBean, BaseViewHolder> {
    /**
     * The caller's layout must contain num, time and img, the views that convert fills.
     */
    public PactRecordAdapter(int layoutResId, List<PactRecord.DataBean> data) {
        super(layoutResId, data);
    }
    @Override
    protected void convert(BaseViewHolder helper, PactRecord.DataBean item) {
        helper.setText(R.id.num, item.getCode())
                .setText(R.id.time, item.getApptime());
        // Codes "1" to "6" each select their own drawable and every other value selects sjpz.
        // getPact_type must not be null, since equals is called on it.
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
