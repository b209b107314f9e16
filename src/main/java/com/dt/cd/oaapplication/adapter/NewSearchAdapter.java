/*
 * Fills each NewSearchDetail row with the labelled building address, apply time, applicant,
 * building nature and info, then sets a status label from savetimeType.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewSearchDetail;

import java.util.List;

public class NewSearchAdapter extends BaseQuickAdapter<NewSearchDetail.DataBean, BaseViewHolder> {
    private Context context;

    public NewSearchAdapter(int layoutResId, List<NewSearchDetail.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewSearchDetail.DataBean item) {

        // Each label prefix is joined to its value by string concatenation, so a null getter shows
        // the text "null" after the prefix.
        helper.setText(R.id.address, "楼盘地址:" + item.getBuilding_name())
                .setText(R.id.time, "申请时间:" + item.getAddtime())
                .setText(R.id.name, "申请人:" + item.getUserinfo())
                .setText(R.id.type, "楼盘性质:" + item.getBuilding_nature())
                .setText(R.id.info, item.getInfo())
        ;

        // savetimeType sets the label: "1" and "2" both show 续约更新 and make the label visible; "-1"
        // shows 已过期, "4" shows 完成 and "3" shows 未通过. Any other value clears the label text.
        // savetimeType must be non-null.
        TextView tv = helper.getView(R.id.savetimeType);
        if (item.getSavetimeType().equals("1")) {//续约更新
            tv.setVisibility(View.VISIBLE);
            tv.setText("续约更新");


        } else if (item.getSavetimeType().equals("2")) {//新约
            tv.setVisibility(View.VISIBLE);
            tv.setText("续约更新");

        } else if (item.getSavetimeType().equals("-1")) {//已过期
            tv.setText("已过期");


        } else if (item.getSavetimeType().equals("4")) {//已完成
            tv.setText("完成");


        } else if (item.getSavetimeType().equals("3")) {//未通过

            tv.setText("未通过");


        } else {
            // Clearing the text for unknown values stops a recycled row from showing the previous
            // item's status.
            tv.setText("");
        }


    }
}
