/*
 * Fills each row layout from one DataBean, putting name, sid, sid1 and sid2 into four text views.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class baobei_detail_adapter extends BaseQuickAdapter<baobei_detail_itme.DataBean, BaseViewHolder> {
    public baobei_detail_adapter(int layoutResId, List<baobei_detail_itme.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, baobei_detail_itme.DataBean item) {


        // sid2 is joined with an empty string so that its value becomes text before it is set.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.sid, item.getSid())
                .setText(R.id.sid1, item.getSid1())
                .setText(R.id.sid2, item.getSid2() + "");

    }
}
