/*
 * Lists rules with BaseQuickAdapter; for every SearchRules.DataBean, convert puts the item's title
 * into the view with id name in the layout the caller chose.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.SearchRules;

import java.util.List;

public class SearchRulesAdapter extends BaseQuickAdapter<SearchRules.DataBean, BaseViewHolder> {

    public SearchRulesAdapter(int layoutResId, List<SearchRules.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchRules.DataBean item) {

        helper.setText(R.id.name, item.getTitle());
    }
}
