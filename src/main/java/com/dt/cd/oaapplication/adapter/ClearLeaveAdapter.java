/*
 * Binds each ClearAskLeave.DataBean to a row: a header built from position name, user name and job
 * number, a type label, a start–end time range, and a round avatar that Picasso loads from the
 * server using the item's img path.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ClearAskLeave;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ClearLeaveAdapter extends BaseQuickAdapter<ClearAskLeave.DataBean,BaseViewHolder>{
    private Context context;
    public ClearLeaveAdapter(int layoutResId, List<ClearAskLeave.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }
    @Override
    protected void convert(BaseViewHolder helper, ClearAskLeave.DataBean item) {
        // The header is the position name, a dash, then the user name with the job number in
        // brackets; for example positionname A, username B and jobnum 7 give "A-B(No.7)".
        helper.setText(R.id.name,item.getPositionname()+"-"+item.getUsername()+"(No."+
                item.getJobnum()+")")
                .setText(R.id.type,"类型:"+item.getLeave_type())
                .setText(R.id.time,item.getStart_time()+"-"+item.getEnd_time());
        // The head drawable is used both while loading and on failure, so a recycled row shows a
        // default avatar instead of staying blank.
        Picasso.with(context).load("http://www.oa.example/oa//"+item.getImg()).placeholder(R.drawable.head).error(R.drawable.head)
                .into(((CircleImageView)helper.getView(R.id.img)));
    }
}
