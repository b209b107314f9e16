/*
 * Binds each OrderList.DataBean to an order row. The row shows the contract id, apply time,
 * address, actual and total amounts, and an optional bd_type block. It also shows a review-status
 * label picked from the numeric state and an icon picked from the type text. The ll view is
 * registered as a child click target, so taps on it reach the adapter's child-click listener with
 * this row's position.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.OrderList;

import java.util.List;

public class ContractAdapter extends BaseQuickAdapter<OrderList.DataBean,BaseViewHolder> {
    /**
     * Holds only the layout of the row bound most recently, because every convert call overwrites
     * it.
     */
    private LinearLayout layout;
    public ContractAdapter(int layoutResId, List<OrderList.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, OrderList.DataBean item) {
        helper.setText(R.id.order_id,item.getContractid());
        helper.setText(R.id.order_time,item.getApplytime());
        helper.setText(R.id.order_address,"地址:"+item.getAddress());
        helper.setText(R.id.order_money,item.getActual());
        helper.setText(R.id.total_money,item.getTotal());
        layout = helper.getView(R.id.layout);
        // The layout is shown when bd_type is present and can be set, and hidden when it is null
        // or setting it throws. Both branches
        // set visibility, so a recycled row never keeps the old state.
        try{
            helper.setText(R.id.bd_type,item.getBd_type());
            layout.setVisibility(item.getBd_type() == null ? View.GONE : View.VISIBLE);
        }catch (Exception e){
            layout.setVisibility(View.GONE);
        }
        // state is parsed as an integer. A negative value gives "not approved", 0 gives "pending
        // review" and a positive value gives "approved"; for example "-1" picks the first label
        // and "3" the last.
        if(Integer.parseInt(item.getState())<0){
            helper.setText(R.id.state,"状态:未通过");
        }else if(Integer.parseInt(item.getState())==0){
            helper.setText(R.id.state,"状态:待审核");
        }else{
            helper.setText(R.id.state,"状态:审核通过");
        }

        // The type text picks the icon by exact match. Any type not listed here falls back to the
        // zudan drawable, so every row gets an icon.
        if(item.getType().equals("卖单")){
            helper.setImageResource(R.id.img_contract,R.drawable.maidan);
        }else if(item.getType().equals("新盘")){
            helper.setImageResource(R.id.img_contract,R.drawable.xingpan);
        }else if(item.getType().equals("诚意金转报单")){
            helper.setImageResource(R.id.img_contract,R.drawable.chengyijin);
        }else if(item.getType().equals("代办")){
            helper.setImageResource(R.id.img_contract,R.drawable.daiban);
        }else {
            helper.setImageResource(R.id.img_contract,R.drawable.zudan);
        }
        // Only the ll view is a click target, so a tap elsewhere on the row is not reported as a
        // child click.
        helper.addOnClickListener(R.id.ll);
    }
}
