/*
 * Fills a BaseQuickAdapter row for each PactCancel.DataBean with its code, labelled name, job
 * number, contract type name, apply date, shop name and reason. It then styles the check button,
 * state text and ok button by sha_examine and picks an icon from pact_type. Taps on btn_check and
 * btn_ok are registered as child clicks, so they reach the child-click listener set on the
 * adapter.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PactCancel;

import java.util.List;

/**
 * 合同注销的数据适配器
 */
public class PactCancelAdapter extends BaseQuickAdapter<PactCancel.DataBean, BaseViewHolder> {
    private Context context;

    public PactCancelAdapter(int layoutResId, List<PactCancel.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PactCancel.DataBean item) {
        // Labels are joined to values by string concatenation, so a null value shows as the text
        // null.
        helper.setText(R.id.pact_num, item.getCode())
                .setText(R.id.name, "姓名：" + item.getUsername())
                .setText(R.id.job_num, "工号：" + item.getJobnum())
                .setText(R.id.type, "合同类型：" + item.getPact_typename())
                .setText(R.id.time, "申请日期：" + item.getApptime())
                .setText(R.id.shop_name, "店组名：" + item.getShopname())
                .setText(R.id.reason, item.getReason());
        // Status "0" restyles the buttons and state as pending; other values restore the
        // layout's own. getSha_examine must not be null.
        if (item.getSha_examine().equals("0")) {
            // Both branches set the same four properties, so a recycled row never keeps styling
            // from the item it showed before.
            helper.setText(R.id.btn_check, "待审核");
            helper.setBackgroundRes(R.id.btn_check, R.drawable.pact_bg1);
            helper.setText(R.id.state, "待审核");
            helper.setBackgroundRes(R.id.btn_ok, R.drawable.pact_bg2);
        } else {
            helper.setText(R.id.btn_check, "初审");
            helper.setBackgroundRes(R.id.btn_check, R.color.colorPrimary);
            helper.setText(R.id.state, "");
            helper.setBackgroundRes(R.id.btn_ok, R.color.colorPrimary);
        }
        // Codes "1" to "6" each get their own drawable and any other value gets sjpz. equals is
        // called on getPact_type, so it must not be null.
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
        // Chained so that both ids are reported through the adapter's child-click listener, with
        // this row's position.
        helper.addOnClickListener(R.id.btn_check).addOnClickListener(R.id.btn_ok);
    }
}
