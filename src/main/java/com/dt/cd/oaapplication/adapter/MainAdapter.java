/*
 * Renders a sectioned list of MySection entries. Header entries go through convertHead into the
 * section-head layout, and every other entry goes through convert, which unwraps its MainItem and
 * shows that item's icon and name.
 */
package com.dt.cd.oaapplication.adapter;

import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MainItem;
import com.dt.cd.oaapplication.bean.MySection;

import java.util.List;

public class MainAdapter extends BaseSectionQuickAdapter<MySection, BaseViewHolder> {
    public MainAdapter(int layoutResId, int sectionHeadResId, List<MySection> data) {
        super(layoutResId, sectionHeadResId, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, MySection item) {
        helper.setText(R.id.header, item.header);
    }

    @Override
    protected void convert(BaseViewHolder helper, MySection item) {
        // For non-header entries t holds the wrapped MainItem, and getImg is used directly as a
        // drawable resource id.
        MainItem navigationItem = item.t;
        helper.setImageResource(R.id.iv, navigationItem.getImg());
        helper.setText(R.id.tv, navigationItem.getName());
    }
}
