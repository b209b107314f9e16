/*
 * Lists applications to move between stores, showing applicant and job number, apply time, area,
 * former store and former position. A status line is derived from four audit fields checked in a
 * fixed order. Taps on R.id.ll go to the adapter's child-click listener, and Picasso loads the
 * applicant's avatar.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MoveShoper;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class MoveCheckAdapter extends BaseQuickAdapter<MoveShoper.DataBean,BaseViewHolder> {
    private Context context;

    public MoveCheckAdapter(Context con, int layoutResId, List<MoveShoper.DataBean> data) {
        super(layoutResId, data);
    context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, MoveShoper.DataBean item) {
        helper.setText(R.id.name,item.getUsername()+"("+item.getJobnum()+")").setText(R.id.time,item.getApplytime())
                .setText(R.id.area,item.getAreaid()).setText(R.id.shop_name,item.getBeforestore())
                .setText(R.id.position,item.getBeforeposition());
        // The first matching branch wins. Each stage reads as pending when empty or "0", rejected
        // when it contains "-", and otherwise passes on to the next stage. Example: bstoreaudit
        // "ok12" and nstoreaudit "0" skips the first two branches and matches the third, awaiting
        // the current store's review.
        if (item.getBstoreaudit().length() < 1) {
            helper.setText(R.id.state, "待原店长审核");
        } else if (item.getBstoreaudit().contains("-")) {
            helper.setText(R.id.state, "原店长审核未通过");
        } else if (item.getNstoreaudit().equals("0")
                && item.getBstoreaudit().length() > 1) {
            helper.setText(R.id.state, "待现店长审核");
        } else if (item.getNstoreaudit().contains("-")) {
            helper.setText(R.id.state, "现店长审核未通过");
        } else if (item.getInternetaudit().equals("0")
                && item.getNstoreaudit().length() > 1) {
            helper.setText(R.id.state, "待网络审核");
        } else if (item.getInternetaudit().contains("-")) {
            helper.setText(R.id.state, "网络审核未通过");
        } else if (item.getPersonnelaudit().equals("0")
                && item.getInternetaudit().length() > 1) {
            helper.setText(R.id.state, "待人事审核");
        } else if (item.getPersonnelaudit().contains("-")) {
            helper.setText(R.id.state, "人事审核未通过");
        } else {
            helper.setText(R.id.state, "审核完成");
        }

        // Registers R.id.ll so taps on it reach whatever OnItemChildClickListener the caller set
        // on this adapter.
        helper.addOnClickListener(R.id.ll);

        // The image URL is a fixed server prefix plus getImg(). Picasso loads it into the circle
        // view without blocking, using the context given to the constructor.
        Picasso.with(context).load("http://www.app-server.example/oa//" + item.getImg()).into((CircleImageView)helper.getView(R.id.img));


    }
}
