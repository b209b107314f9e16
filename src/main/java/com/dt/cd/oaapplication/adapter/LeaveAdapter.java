/*
 * Turns each leave-application record into a list row: applicant with job number, time, shop,
 * position and type go into text views. A status line is derived from three audit flags, the ll
 * view is registered for the adapter's child-click callback, and Picasso loads the avatar.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.LeaveList;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class LeaveAdapter extends BaseQuickAdapter<LeaveList.DataBean, BaseViewHolder> {
    /**
     * Kept only so Picasso has a context to load the avatar with.
     */
    private Context context;

    public LeaveAdapter(Context context, int layoutResId, List<LeaveList.DataBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, LeaveList.DataBean item) {
        helper.setText(R.id.name, item.getUsername() + "(" + item.getJobnum() + ")")
                .setText(R.id.time, item.getApplytime())
                .setText(R.id.shop_name, item.getShopid())
                .setText(R.id.position, item.getPositionid())
                .setText(R.id.type, item.getResignationtype());
        // Flags are checked in the order store, network, personnel, and the first one still at "0"
        // names the pending stage. For example, store "1" and network "0" gives the
        // network-pending text whatever personnel holds. Each flag reached is read with equals, so
        // it must be non-null.
        if (item.getStoreaudit().equals("0")) {
            helper.setText(R.id.state, "待店长审核");
        } else if (item.getInternetaudit().equals("0")) {
            helper.setText(R.id.state, "待网络审核");
        } else if (item.getPersonnelaudit().equals("0")) {
            helper.setText(R.id.state, "待人事审核");
        } else {
            helper.setText(R.id.state, "审核完成");
        }
        helper.addOnClickListener(R.id.ll);
        // The record's image path is appended to a fixed base address, and the cast needs R.id.img
        // to be a CircleImageView.
        Picasso.with(context).load("http://www.company.example/oa//" + item.getImg()).into((CircleImageView) helper.getView(R.id.img));
    }
}
