/*
 * Lists AskCheck.DataBean rows, each showing name, job number and position on one line, plus the
 * labelled leave type, the labelled apply time, and the applicant's avatar loaded by Picasso into
 * a circular image.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AskCheck;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AskCheckAdapter extends BaseQuickAdapter<AskCheck.DataBean, BaseViewHolder> {
    private Context context;

    public AskCheckAdapter(int layoutResId, List<AskCheck.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AskCheck.DataBean item) {
        // A user with job number 7 and position P shows as name(No.7)-P.
        helper.setText(R.id.name, item.getUsername() + "(No." + item.getJobnum() + ")-" + item.getPositionname())
                .setText(R.id.type, "类型:" + item.getLeave_type())
                .setText(R.id.time, "申请时间:" + item.getApplytime());
        // The head drawable covers both loading and failure.
        Picasso.with(context).load("http://www.oa-server.example/oa//" +item.getImg()).placeholder(R.drawable.head).error(R.drawable.head).into(((CircleImageView) helper.getView(R.id.img)));

    }


}
