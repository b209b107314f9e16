/*
 * Binds PactCheckList.DataBean rows in a BaseQuickAdapter with the code and the labelled name, job
 * number, type name, date and shop name. The check button, state text and ok button get fixed
 * styling that is the same for every item, and the icon is chosen from pact_type. Taps on
 * btn_check, btn_look and btn_ok are reported as child clicks.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PactCheckList;

import java.util.List;

/**合同的数据适配器*/

public class PactCheckAdapter extends BaseQuickAdapter<PactCheckList.DataBean, BaseViewHolder> {
    /**
     * Needed to turn color resource ids into color values for setTextColor.
     */
    private Context context;
    public PactCheckAdapter(int layoutResId, List<PactCheckList.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context=context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PactCheckList.DataBean item) {
        helper.setText(R.id.pact_num, item.getCode())
                .setText(R.id.name, "姓名：" + item.getUsername())
                .setText(R.id.job_num, "工号：" + item.getJobnum())
                .setText(R.id.type, "合同类型：" + item.getPact_typename())
                .setText(R.id.time, "申请日期：" + item.getApptime())
                .setText(R.id.shop_name,"店组名："+item.getShopname());
        // None of this styling depends on the item, so every row shows the same state text and
        // colors.
        helper.setTextColor(R.id.btn_check,context.getResources().getColor(R.color.txt_color));
        helper.setBackgroundRes(R.id.btn_check,R.drawable.pact_bg2);
        helper.setText(R.id.state,"签署中");
        helper.setTextColor(R.id.state,context.getResources().getColor(R.color.colorPrimary));
        helper.setBackgroundRes(R.id.btn_ok,R.drawable.pact_bg1);
        helper.setTextColor(R.id.btn_ok,context.getResources().getColor(R.color.text_color));
        // Same code-to-icon mapping as the other contract adapters: "1" to "6" each have a
        // drawable, anything else gets sjpz, and a null type throws.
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
        helper.addOnClickListener(R.id.btn_check).addOnClickListener(R.id.btn_look).addOnClickListener(R.id.btn_ok);
    }
}
