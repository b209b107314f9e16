/*
 * Binds each Contract_itme.DataBean to a contract row. The row shows pact type, bracketed code,
 * name and apply time. A status badge takes its text, color and background from examine_type, and
 * a second status line shows examine_type2 only in the two signing states. An action layout is
 * shown only when btn is "1", and three child views are registered for clicks.
 */
package com.dt.cd.oaapplication.adapter;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Contract_itme;

import java.util.List;

public class Contract_adapter extends  BaseQuickAdapter<Contract_itme.DataBean,  BaseViewHolder>{

    public Contract_adapter(int layoutResId, List<Contract_itme.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contract_itme.DataBean item) {

        // The code is wrapped in brackets; for example code 123 is shown as "(123)".
        helper.setText(R.id.pact_type, item.getPact_type())
                .setText(R.id.code, "(" + item.getCode() + ")")
                .setText(R.id.username, item.getTel_name())
                .setText(R.id.apptime, item.getApptime());

        TextView type = helper.getView(R.id.type);

        // examine_type is matched by exact text against four states. Any other value, such as an
        // unknown status string, falls through to the red "not approved" badge.
        if (item.getExamine_type().equals("草稿")) {
            // Each branch sets the badge text, color, background and examine_type2. This way a
            // recycled row never keeps the look of another status.
            type.setText("草稿");
            type.setTextColor(Color.parseColor("#49A7E4"));
            type.setBackgroundResource(R.drawable.round_lift_49a7e4_10_100);
            // Drafts, the void state and the fallback clear the second line. Only "signing" and
            // "signing complete" show examine_type2.
            helper.setText(R.id.examine_type2, "");
        } else if (item.getExamine_type().equals("签署中")) {
            type.setText("签署中");
            type.setTextColor(Color.parseColor("#FF9A1F"));
            type.setBackgroundResource(R.drawable.round_lift_ff9a1f_10_100);
            helper.setText(R.id.examine_type2, item.getExamine_type2());
        } else if (item.getExamine_type().equals("签署完成")) {
            type.setText("签署完成");
            type.setTextColor(Color.parseColor("#23CCB4"));
            type.setBackgroundResource(R.drawable.round_lift_23ccb4_10_100);
            helper.setText(R.id.examine_type2, item.getExamine_type2());
        } else if (item.getExamine_type().equals("已作废")) {
            type.setText("已作废");
            type.setTextColor(Color.parseColor("#999999"));
            type.setBackgroundResource(R.drawable.round_lift_999999_10_100);
            helper.setText(R.id.examine_type2, "");
        } else {
            type.setText("未通过");
            type.setTextColor(Color.parseColor("#FA5741"));
            type.setBackgroundResource(R.drawable.round_lift_fa5741_10_100);
            helper.setText(R.id.examine_type2, "");
        }

        //item.getBtn() = 1 显示
        if (!TextUtils.isEmpty(item.getBtn())) {
            if (item.getBtn().equals("1")) {
                helper.getView(R.id.layout).setVisibility(View.VISIBLE);
            } else {
                helper.getView(R.id.layout).setVisibility(View.GONE);
            }
        } else {
            helper.getView(R.id.layout).setVisibility(View.GONE);
        }
        // tv_sk_ewm, tv_ck_ls and layout_detail are registered so that the adapter's child-click
        // listener gets taps on each of them along with the tapped view's id.
        helper.addOnClickListener(R.id.tv_sk_ewm).addOnClickListener(R.id.tv_ck_ls).addOnClickListener(R.id.layout_detail);
    }
}
