/*
 * Builds attendance review rows from AttendCheck.DataBean: name and job number, position and shop,
 * clock-in and clock-out times with their types, a work-state badge, a review status and an
 * avatar. Each styled view has its text, color or background set on every bind, with each choice
 * driven by a single item field. This matters because rows are recycled and a skipped setter would
 * leave an earlier item's styling in place.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AttendCheck;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttendCheckAdapter extends BaseQuickAdapter<AttendCheck.DataBean, BaseViewHolder> {
    private Context context;

    public AttendCheckAdapter(int layoutResId, List<AttendCheck.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AttendCheck.DataBean item) {
        helper.setText(R.id.name, item.getUser_n() + "[" + item.getJobnum() + "]")
                .setText(R.id.shopname, item.getPositionid() + " " + item.getShopname())
                .setText(R.id.work_time, "上班：" + item.getWorktime())
                .setText(R.id.worktimetype, item.getWorktimetype())
                .setText(R.id.close_time, "下班：" + item.getClostime())
                .setText(R.id.close_timetype, item.getClostimetype());
        // TextUtils.equals accepts null, so a null type is styled like any other non-normal type.
        // Only the exact normal value gets #49a7e4.
        if (TextUtils.equals(item.getWorktimetype(), "正常"))
            helper.setTextColor(R.id.worktimetype, Color.parseColor("#49a7e4"));
        else {
            helper.setTextColor(R.id.worktimetype, Color.parseColor("#FE9C00"));
        }
        if (TextUtils.equals(item.getClostimetype(), "正常"))
            helper.setTextColor(R.id.close_timetype, Color.parseColor("#49a7e4"));
        else {
            helper.setTextColor(R.id.close_timetype, Color.parseColor("#FE9C00"));
        }
        // If no marker matches, the workstate view shows the raw state with no background. A null
        // workstate throws.
        if (item.getWorkstate().contains("在职")) {
            helper.setText(R.id.workstate, "在职");
            helper.setBackgroundRes(R.id.workstate, R.drawable.cornet_phone_zz);
        } else if (item.getWorkstate().contains("离职")) {
            helper.setText(R.id.workstate, "离职");
            helper.setBackgroundRes(R.id.workstate, R.drawable.cornet_phone_lz);
        } else if (item.getWorkstate().contains("请假")) {
            helper.setText(R.id.workstate, "请假");
            helper.setBackgroundRes(R.id.workstate, R.drawable.attend_64f05d_28d411_5);
        } else {
            helper.setText(R.id.workstate, item.getWorkstate());
            // Resource id 0 clears any badge background left on a recycled row.
            helper.setBackgroundRes(R.id.workstate, 0);
        }
        // Only the exact value "0" gets the pending label and the #FF9A1F style; every other value
        // is shown as reviewed. A null examinestate throws.
        if(!item.getExaminestate().equals("0")){
            helper.setText(R.id.tv_state2,"去查看");
            helper.setText(R.id.statu,"已审核");
            helper.setTextColor(R.id.statu,Color.parseColor("#23ccb4"));
            helper.setBackgroundRes(R.id.statu,R.drawable.round_lift_23ccb4_10_100);
        }else {
            helper.setText(R.id.tv_state2,"去审核");
            helper.setText(R.id.statu,"待审核");
            helper.setTextColor(R.id.statu,Color.parseColor("#FF9A1F"));
            helper.setBackgroundRes(R.id.statu,R.drawable.round_lift_ff9a1f_10_100);

        }

        // Unlike the other lists, no placeholder is set here, and a failed load falls back to the
        // head drawable.
        Picasso.with(context).load("http://www.oa-server.example/oa//" +item.getImg()).error(R.drawable.head).into(((CircleImageView) helper.getView(R.id.c_img)));
    }
}
