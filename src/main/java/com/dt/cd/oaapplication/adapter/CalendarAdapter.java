/*
 * Binds monthly record detail entries through BaseQuickAdapter, showing the work-time type in the
 * up view and the closing-time type in the down view.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MonthRecord;

import java.util.List;

public class CalendarAdapter extends BaseQuickAdapter<MonthRecord.DetailArrBean, BaseViewHolder> {


    public CalendarAdapter(int layoutResId, List<MonthRecord.DetailArrBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MonthRecord.DetailArrBean item) {
        helper.setText(R.id.up,item.getWorktimetype())
                .setText(R.id.down,item.getClostimetype());

    }
}
