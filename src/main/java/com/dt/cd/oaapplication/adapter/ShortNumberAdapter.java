/*
 * Fills one row per staff short-number record through BaseQuickAdapter's convert callback. Each
 * row shows name with position, job number, phone, short number and an employment status in
 * colour. The tel, statue and cid fields decide which of five action buttons are visible. Taps on
 * those buttons are registered as child clicks, which the host handles through the adapter's
 * item-child click listener.
 */
package com.dt.cd.oaapplication.adapter;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ShortRecord;

import java.util.List;

public class ShortNumberAdapter extends BaseQuickAdapter<ShortRecord.DataBean, BaseViewHolder> {
    public ShortNumberAdapter(int layoutResId, List<ShortRecord.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShortRecord.DataBean item) {
        helper.setText(R.id.tv_name,item.getUsername()+"("+item.getPositionname()+")")
                .setText(R.id.tv_num,"工号:"+item.getJobnuminfo())
                .setText(R.id.tv_phone,"联系方式:"+item.getTelphone())
                .setText(R.id.tv_short,"短号:"+item.getTel());

        // A workstate of "0" shows "离职" in red. Any other value shows "在职" in blue.
        if(item.getWorkstate().equals("0")){
            helper.setText(R.id.state,"离职");
            helper.setTextColor(R.id.state, Color.parseColor("#ff6d6d"));
        }else {
            helper.setText(R.id.state,"在职");
            helper.setTextColor(R.id.state,Color.parseColor("#49a7e4"));
        }

        // Branches are tested in order. A real short number (non-empty and not "无") with statue
        // "0" shows btn_out and btn_look. A real short number with any other statue shows
        // btn_change and btn_out. Every other tel is either empty or "无", so each row lands in
        // exactly one branch, and every branch sets all five buttons. A reused row therefore never
        // keeps a stale button.
        if(item.getTel().length()>0&&!item.getTel().equals("无")&&item.getStatue().equals("0")){
            helper.setVisible(R.id.btn_change,false);
            helper.setVisible(R.id.btn_out,true);
            helper.setVisible(R.id.btn_apply,false);
            helper.setVisible(R.id.btn_look,true);
            helper.setVisible(R.id.btn_del,false);
        }else if(item.getTel().length()>0&&!item.getTel().equals("无")){
            helper.setVisible(R.id.btn_change,true);
            helper.setVisible(R.id.btn_out,true);
            helper.setVisible(R.id.btn_apply,false);
            helper.setVisible(R.id.btn_look,false);
            helper.setVisible(R.id.btn_del,false);
        }else if(item.getTel().equals("无")||item.getTel().equals("")){

            // With no short number, an empty cid shows only btn_apply. A non-empty cid shows
            // btn_look and btn_del, for example tel "无" with any cid.
            if(item.getCid().length()==0){
                //没有申请
                helper.setVisible(R.id.btn_change,false);
                helper.setVisible(R.id.btn_out,false);
                helper.setVisible(R.id.btn_apply,true);
                helper.setVisible(R.id.btn_look,false);
                helper.setVisible(R.id.btn_del,false);
            }else {
                helper.setVisible(R.id.btn_change,false);
                helper.setVisible(R.id.btn_out,false);
                helper.setVisible(R.id.btn_apply,false);
                helper.setVisible(R.id.btn_look,true);
                helper.setVisible(R.id.btn_del,true);
            }
        }
        // All five buttons are registered on every bind, whether visible or not, so taps reach the
        // item-child listener with the row position.
        helper.addOnClickListener(R.id.btn_apply).addOnClickListener(R.id.btn_look).addOnClickListener(R.id.btn_del)
        .addOnClickListener(R.id.btn_change).addOnClickListener(R.id.btn_out);
    }
}
