/*
 * Fills a row for each NewAchDetail.DataBean with application, amount and address fields, plus
 * five follow-up views read from the item's mark. The five view fields hold the views of whichever
 * row was bound last; convert reassigns them on every call, so they mean something only inside it.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewAchDetail;

import java.util.List;

public class AchPersonAdapter  extends BaseQuickAdapter<NewAchDetail.DataBean, BaseViewHolder> {
    private TextView textView4;
    private TextView textView3;
    private TextView textView2;
    private TextView textView1;
    private TextView textView;

    public AchPersonAdapter(int layoutResId, List<NewAchDetail.DataBean> data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(BaseViewHolder helper,NewAchDetail.DataBean item) {
        helper.setText(R.id.time,item.getApplytime())
                .setText(R.id.type,item.getTabname())
                .setText(R.id.ratio,item.getRatio())
                .setText(R.id.shopname,item.getShopid())
                .setText(R.id.address,item.getAddress()+" "+ item.getDoorplate())
                .setText(R.id.total,item.getTotal())
                .setText(R.id.have,"已收:"+item.getAlready());
        textView = helper.getView(R.id.content);
        textView1 = helper.getView(R.id.opera_name);
        textView2 = helper.getView(R.id.opera_phone);
        textView3 = helper.getView(R.id.name);
        textView4 = helper.getView(R.id.phone);
        // The views are made visible first because a recycled row may have been hidden by an
        // earlier item. Any exception while reading the mark, such as one from a null mark, jumps
        // to the catch and hides all five views, even if some texts were already set.
        try {
            textView.setVisibility(View.VISIBLE);
            textView1.setVisibility(View.VISIBLE);
            textView2.setVisibility(View.VISIBLE);
            textView3.setVisibility(View.VISIBLE);
            textView4.setVisibility(View.VISIBLE);
            textView.setText("回访情况:"+item.getMark().getContent());
            textView1.setText("财务回访人："+item.getMark().getOpera_name());
            textView2.setText("财务回访人电话："+item.getMark().getOpera_phone());
            textView3.setText("主盘："+item.getMark().getName());
            textView4.setText("主盘电话："+item.getMark().getPhone());
        }catch (Exception e){
            textView.setVisibility(View.GONE);
            textView1.setVisibility(View.GONE);
            textView2.setVisibility(View.GONE);
            textView3.setVisibility(View.GONE);
            textView4.setVisibility(View.GONE);
        }


    }
}
