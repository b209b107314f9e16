/*
 * Shows each PactDetail.DataBean as one text line of its name, a full-width colon and its value.
 * Because the parts are concatenated, a null name or value prints as the text null.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PactDetail;

import java.util.List;

//合同内容的数据适配器
public class PactDetailAdapter extends BaseQuickAdapter<PactDetail.DataBean, BaseViewHolder> {
    public PactDetailAdapter(int layoutResId, List<PactDetail.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, PactDetail.DataBean item) {
        helper.setText(R.id.txt, item.getName() + "：" + item.getValue());
    }
}
