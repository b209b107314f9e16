/*
 * Shows people as a BaseQuickAdapter list; convert writes each DividePerson.DataBean's username
 * into the sp_name view of the layout passed to the constructor, and sets nothing else.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.DividePerson;

import java.util.List;

public class SearchPersonAdapter extends BaseQuickAdapter<DividePerson.DataBean, BaseViewHolder> {

    public SearchPersonAdapter(int layoutResId, List<DividePerson.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DividePerson.DataBean item) {

        helper.setText(R.id.sp_name, item.getUsername());
    }
}
