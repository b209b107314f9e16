/*
 * Binds attendance-record items through BaseQuickAdapter's convert callback. Each row shows a name
 * with a job number, the position and shop, a work-state label whose background is chosen by its
 * text, and a Picasso-loaded avatar. The stored context is used only for Picasso.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.AttendRecord;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class AttendRecordAdapter extends BaseQuickAdapter<AttendRecord.DataBean, BaseViewHolder> {

    private Context context;
    public AttendRecordAdapter(int layoutResId, List<AttendRecord.DataBean> data,Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, AttendRecord.DataBean item) {

        // Example: username "name" and jobnum 1024 give "name[1024]"; the second line joins
        // positionid and shopid with a space.
        helper.setText(R.id.name,item.getUsername() + "[" + item.getJobnum() + "]")
                .setText(R.id.shopname,item.getPositionid()+" "+ item.getShopid());


        // The first match wins, checked in the order 在职, 离职, 请假. If none matches, the label
        // shows the raw work state with no background.
        if(item.getWorkstate().contains("在职")){

            helper.setText(R.id.workstate,"在职");
            helper.setBackgroundRes(R.id.workstate,R.drawable.cornet_phone_zz);

        }else if(item.getWorkstate().contains("离职")){
            helper.setText(R.id.workstate,"离职");
            helper.setBackgroundRes(R.id.workstate,R.drawable.cornet_phone_lz);


        }else if(item.getWorkstate().contains("请假")){
            helper.setText(R.id.workstate,"请假");
            helper.setBackgroundRes(R.id.workstate,R.drawable.attend_64f05d_28d411_5);

        }else{
            helper.setText(R.id.workstate,item.getWorkstate());
            helper.setBackgroundRes(R.id.workstate,0);
        }

        // The image URL is the server base path plus img, and R.drawable.head is shown if loading
        // fails.
        Picasso.with(context).load("http://www.oa-host.example/oa//"+item.getImg()).error(R.drawable.head).into((CircleImageView)helper.getView(R.id.c_img));

    }


}
