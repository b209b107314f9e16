/*
 * Shows each item's name in the Newrecord_list_adapter_itme_name view of a row that CommonAdapters
 * builds from the given layout.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Newrecord_list_adapter_itme;

import java.util.List;

public class Newrecord_list_adapter extends CommonAdapters<Newrecord_list_adapter_itme> {

    public Newrecord_list_adapter(Context context, List<Newrecord_list_adapter_itme> datas, int layoutId) {
        super(context, datas, layoutId);
    }


    @Override
    public void convert(ViewHolder holder, Object itme, int position) {
        final Newrecord_list_adapter_itme p = (Newrecord_list_adapter_itme) itme;
        TextView name = (TextView) holder.getView(R.id.Newrecord_list_adapter_itme_name);
        name.setText(p.getName());
        // Setting a click listener makes the name view clickable, so the name view takes taps on
        // the name instead of the list row.
        name.setOnClickListener(new View.OnClickListener() {//单击
            @Override
            public void onClick(View v) {

            }
        });

    }

}
