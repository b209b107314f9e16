/*
 * Binds each DataBean of the list passed to the constructor into one row of the given layout,
 * filling the num, user_apply, user_resign, user_add, shopname and number views from the matching
 * getters.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class yeji_teamdata_list_people extends BaseQuickAdapter<yeji_teamdata_list_people_bean.DataBean, BaseViewHolder> {
    public yeji_teamdata_list_people(int layoutResId, List<yeji_teamdata_list_people_bean.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, yeji_teamdata_list_people_bean.DataBean item) {
        helper.setText(R.id.num, item.getNum())
                .setText(R.id.user_apply, item.getUser_apply())
                .setText(R.id.user_resign, item.getUser_resign())
                .setText(R.id.user_add, item.getUser_add() + "")
                .setText(R.id.shopname, item.getShopname())
                .setText(R.id.number, item.getNumber() + "");
    }
}
