/*
 * Shows each NewAddress.DataBean's sta text in the new_addres view of a row that CommonAdapters
 * builds from the given layout.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewAddress;

import java.util.List;

public class NewActivity_Adapter extends CommonAdapters<NewAddress.DataBean> {

    public NewActivity_Adapter(Context context, List<NewAddress.DataBean> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void convert(ViewHolder holder, Object itme, int position) {
        // The item arrives as an Object, so it is cast back to the bean type the list holds.
        NewAddress.DataBean p = (NewAddress.DataBean) itme;
        TextView tv = (TextView) holder.getView(R.id.new_addres);
        tv.setText(p.getSta());
    }
}
