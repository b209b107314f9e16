/*
 * Binds each PersonLocation.DataBean into a row with name, position and job number, address,
 * location time and a round head image. It also picks the follow button's background from the
 * item's state. Clicks on the delete button, the row and the follow button go to the adapter's
 * child-click listener.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.PersonLocation;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class NearAdapter extends BaseQuickAdapter<PersonLocation.DataBean, BaseViewHolder> {
    private Context context;

    public NearAdapter(int layoutResId, List<PersonLocation.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, PersonLocation.DataBean item) {
        // The title reads username-positionid(jobnum). For example, username A, position 5 and job
        // number 102 give "A-5(102)".
        helper.setText(R.id.name, item.getUsername() + "-" + item.getPositionid() + "(" + item.getJobnum() + ")")
                .setText(R.id.tv_location, "所在位置:" + item.getAddress())
                .setText(R.id.time, "获取时间:" + item.getLocationtime());
        // The image path is appended to a fixed base URL, and the head drawable is shown if
        // loading fails.
        Picasso.with(context)
                .load("http://www.company.example/oa//" + item.getImg())
                .error(R.drawable.head)
                .into((CircleImageView) helper.getView(R.id.head));
        // State "1" gets the ygzbtn background and any other value gets gzbtn; getState must be
        // non-null.
        if (item.getState().equals("1")) {
            helper.setBackgroundRes(R.id.follow, R.drawable.ygzbtn);
        } else {
            helper.setBackgroundRes(R.id.follow, R.drawable.gzbtn);

        }

        helper.addOnClickListener(R.id.btnDelete);
        helper.addOnClickListener(R.id.rl_near);
        helper.addOnClickListener(R.id.follow);

    }
}
