/*
 * Shows leave records as rows with the first character of the leave type as a badge, plus the
 * type, apply time and state. The type text is then colored by markers found in the state.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AskRecord;

import java.util.List;

public class AskLeaveAdapter extends BaseQuickAdapter<AskRecord.DataBean, BaseViewHolder> {
    private Context context;

    public AskLeaveAdapter(int layoutResId, List<AskRecord.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AskRecord.DataBean item) {
        // substring(0, 1) needs a leave type at least one character long; a shorter one throws.
        helper.setText(R.id.img, item.getLeave_type().substring(0, 1))
                .setText(R.id.time, item.getApplytime())
                .setText(R.id.state, item.getLeave_type())
        .setText(R.id.tv,item.getState());
        // The checks run in order, so a state containing both markers gets the first color, and
        // one containing neither gets color_sc.
        if (item.getState().contains("已")) {
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.colorPrimary));
        } else if (item.getState().contains("中")) {
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.tv_later));
        } else {
            helper.setTextColor(R.id.state, context.getResources().getColor(R.color.color_sc));
        }
    }
}
