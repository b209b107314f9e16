/*
 * Shows each NewRecord entry with its add time, building address, message and save time. It sets
 * up an action button and a badge image from savetimeType. Taps and long presses on the ll row,
 * and taps on btn, go to the adapter's child listeners, so the hosting screen decides what each
 * one does.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.Button;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewRecord;

import java.util.List;

public class NewRecordAdapter extends BaseQuickAdapter<NewRecord.DataBean, BaseViewHolder> {

    public NewRecordAdapter(int layoutResId, List<NewRecord.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewRecord.DataBean item) {

        helper.setText(R.id.order_time, item.getAddtime())
                .setText(R.id.order_address, "楼盘地址:" + item.getBuilding_name())
                .setText(R.id.state, item.getMsg())
                .setText(R.id.update_time, item.getSavetime())
                .addOnClickListener(R.id.ll)
                .addOnLongClickListener(R.id.ll)
                .addOnClickListener(R.id.btn);

        Button btn = helper.getView(R.id.btn);
        // "1" and "2" both show the button enabled with the label 续约更新 and make the badge visible.
        // The badge is xu for "1" and xin for "2".
        if (item.getSavetimeType().equals("1")) {//续约更新
            btn.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.img, R.drawable.xu);
            helper.getView(R.id.img).setVisibility(View.VISIBLE);
            btn.setText("续约更新");
            btn.setEnabled(true);

        } else if (item.getSavetimeType().equals("2")) {//新约
            btn.setVisibility(View.VISIBLE);
            helper.setImageResource(R.id.img, R.drawable.xin);
            helper.getView(R.id.img).setVisibility(View.VISIBLE);
            btn.setText("续约更新");
            btn.setEnabled(true);

        } else if (item.getSavetimeType().equals("-1")) {//已过期
            btn.setText("已过期");
            helper.getView(R.id.img).setVisibility(View.GONE);
            btn.setEnabled(false);


        } else if (item.getSavetimeType().equals("4")) {//已完成
            btn.setText("完成");
            btn.setEnabled(false);
            helper.getView(R.id.img).setVisibility(View.GONE);


        } else if (item.getSavetimeType().equals("3")) {//未通过
            helper.getView(R.id.img).setVisibility(View.GONE);
            btn.setText("未通过");


        }


    }
}
