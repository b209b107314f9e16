/*
 * Binds building-query items through BaseQuickAdapter, writing expiry time, property name, user
 * name and seal state into four text views of the given layout, with values shown exactly as
 * returned.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.BuildQuery;

import java.util.List;

public class BuildQueryAdapter extends BaseQuickAdapter<BuildQuery.DataBean, BaseViewHolder> {


    public BuildQueryAdapter(int layoutResId, List<BuildQuery.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, BuildQuery.DataBean item) {


        helper.setText(R.id.ex_time,item.getInvalidtime())
                .setText(R.id.name,item.getPropertyname())
                .setText(R.id.person,item.getUsername())
                .setText(R.id.state,item.getSealstate());

    }
}
