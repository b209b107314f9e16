/*
 * Lists staff moves with BaseQuickAdapter. Each row shows position and name, the job number, the
 * move's type in the shopname view, and an avatar loaded by Picasso. The type text turns color_sc
 * when it equals the not-passed status. Otherwise it returns to the view's own colors, which are
 * saved in a tag on first bind.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.content.res.ColorStateList;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.ShopMove;
import com.squareup.picasso.Picasso;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class ShopMoveAdapter extends BaseQuickAdapter<ShopMove.DataBean, BaseViewHolder> {

    /**
     * Needed for color resources and for Picasso, since convert receives no context.
     */
    private Context context;

    public ShopMoveAdapter(int layoutResId, List<ShopMove.DataBean> data, Context context) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopMove.DataBean item) {

        helper.setText(R.id.name, item.getPositionname() + "-" + item.getUsername())
                .setText(R.id.jobnum, "(No." + item.getJobnum() + ")")
                .setText(R.id.shopname, item.getType());

        TextView shopname = helper.getView(R.id.shopname);
        // The tag keyed by R.id.shopname keeps the layout's original colors, captured before any
        // color_sc is applied, so a reused row can be reset.
        if (shopname.getTag(R.id.shopname) == null) {
            shopname.setTag(R.id.shopname, shopname.getTextColors());
        }
        // getType must not be null here or equals throws; any value other than the not-passed text
        // restores the saved colors.
        if (item.getType().equals("未通过")) {
            helper.setTextColor(R.id.shopname, context.getResources().getColor(R.color.color_sc));
        } else {
            shopname.setTextColor((ColorStateList) shopname.getTag(R.id.shopname));
        }
        // The image path is appended to a fixed server address; the head drawable shows while
        // loading and when loading fails.
        Picasso.with(context).load("http://www.oa-server.example/oa//" + item.getImg())
                .placeholder(R.drawable.head)
                .error(R.drawable.head)
                .into((CircleImageView) helper.getView(R.id.c_img));
    }
}
