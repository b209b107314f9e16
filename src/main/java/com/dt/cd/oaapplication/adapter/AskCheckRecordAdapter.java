/*
 * Shows AskCheckRecord.DataBean rows. The name line and leave type match the check list, but the
 * apply time has no label. Picasso loads an avatar into a circular image and falls back to the
 * head drawable.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AskCheckRecord;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AskCheckRecordAdapter extends BaseQuickAdapter<AskCheckRecord.DataBean, BaseViewHolder> {
    private Context context;

    public AskCheckRecordAdapter(int layoutResId, List<AskCheckRecord.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }


    @Override
    protected void convert(BaseViewHolder helper, AskCheckRecord.DataBean item) {

        helper.setText(R.id.name, item.getUsername() + "(No." + item.getJobnum() + ")-" + item.getPositionname())
                .setText(R.id.type, "类型:" + item.getLeave_type())
                .setText(R.id.time, item.getApplytime());

        // Picasso cancels any earlier request for the same target view, so an old load on a
        // recycled row cannot overwrite the new avatar.
        Picasso.with(context).load("http://www.oa-server.example/oa//" +item.getImg()).placeholder(R.drawable.head).error(R.drawable.head).into(((CircleImageView) helper.getView(R.id.img)));

    }


}
