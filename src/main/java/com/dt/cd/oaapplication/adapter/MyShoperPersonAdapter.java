/*
 * Lists a shop's staff, showing name with job number, position name, two phone numbers as
 * "first(second)", and an employment-status label in R.id.money.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.MyShop;

import java.util.List;

public class MyShoperPersonAdapter extends BaseQuickAdapter<MyShop.DataBean.UserBean,BaseViewHolder> {
    private Context context;
    public MyShoperPersonAdapter(int layoutResId, List<MyShop.DataBean.UserBean> data, Context con) {
        super(layoutResId, data);
        context = con;
    }

    @Override
    protected void convert(BaseViewHolder helper, MyShop.DataBean.UserBean item) {
        helper.setText(R.id.name,item.getUsername()+" No."+item.getJobnum())
                .setText(R.id.ratio,item.getPositionname()).setText(R.id.phone,item.getTelphone()+"("+item.getTel()+")");
        // hold "1" overrides workstate entirely. Otherwise workstate "0" gives the resigned label,
        // "1" the employed label, and any other value the on-leave label. For example, hold "0"
        // with workstate "2" shows on leave.
        if(item.getHold().equals("1")){
            helper.setText(R.id.money,"暂缓在职");
        }else{
            if(item.getWorkstate().equals("0")){
                helper.setText(R.id.money,"离职");
            }else if(item.getWorkstate().equals("1")){
                helper.setText(R.id.money,"在职");
            }else{
                helper.setText(R.id.money,"请假");
            }
        }
    }
}
