/*
 * Fills each NewAgentList result row with the area name, the appuserid and userid values in
 * person1 and person2, the property name and the apply time.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewAgentList;

import java.util.List;

public class NewAgentSearchAdapter extends BaseQuickAdapter<NewAgentList.DataBean, BaseViewHolder> {
    private Context context;

    public NewAgentSearchAdapter(Context context, int layoutResId, List<NewAgentList.DataBean> data) {
        super(layoutResId, data);
        this.context = context;

    }

    @Override
    protected void convert(BaseViewHolder helper, NewAgentList.DataBean item) {

        // The setters can be chained because each one returns the same holder.
        helper.setText(R.id.area, item.getAreaname())
                .setText(R.id.person1, item.getAppuserid())
                .setText(R.id.person2, item.getUserid())
                .setText(R.id.name, item.getPropertyname())
                .setText(R.id.time, item.getApplytime());


    }
}
