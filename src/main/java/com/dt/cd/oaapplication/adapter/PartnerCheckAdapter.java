/*
 * Binds HrCheckList.DataBean items to rows through BaseQuickAdapter, which inflates the given
 * layout and hands each item to convert along with a MyViewHolder. The holder looks up its views
 * once when it is built. convert writes only the username into tv_name, so the other cached views
 * show whatever the layout defines.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.HrCheckList;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

public class PartnerCheckAdapter extends BaseQuickAdapter<HrCheckList.DataBean, PartnerCheckAdapter.MyViewHolder> {

    /**
     * layoutId is the row layout that BaseQuickAdapter inflates, and listBean is the item list
     * passed to it for indexing.
     */
    public PartnerCheckAdapter(int layoutId, List<HrCheckList.DataBean> listBean) {
        super(layoutId, listBean);
    }

    @Override
    protected void convert(MyViewHolder helper, HrCheckList.DataBean item) {

        helper.tv_name.setText(item.getUsername());

    }

    class MyViewHolder extends BaseViewHolder {
        CircleImageView imageView;
        TextView textView;
        TextView tv_name;
        TextView tv_phone;
        TextView time_tv;
        Button btn;

        /**
         * Each view is resolved by id once per holder so later binds reuse the references; an id
         * absent from the layout leaves its field null.
         */
        public MyViewHolder(View convertView) {
            super(convertView);
            imageView = convertView.findViewById(R.id.c_img);
            textView = convertView.findViewById(R.id.tv_title);
            tv_name = convertView.findViewById(R.id.name);
            tv_phone = convertView.findViewById(R.id.phone_tv);
            time_tv = convertView.findViewById(R.id.time_tv);
            btn = convertView.findViewById(R.id.btn_check);
        }
    }

}
