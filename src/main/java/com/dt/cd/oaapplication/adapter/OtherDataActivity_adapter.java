/*
 * Binds OtherDataActivity_itme rows through CommonAdapters as a title plus two checkboxes, shi and
 * fou, that together form one three-way choice stored in the item's shi_fou string. "1" checks
 * shi, "-1" checks fou, and any other value leaves both clear. The boxes are enabled only when
 * isIs_Theeditor is true. A click stores the new code in the item and calls notifyDataSetChanged,
 * and the rebind then sets both boxes from that code.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.OtherDataActivity_itme;

import java.util.List;

public class OtherDataActivity_adapter extends CommonAdapters<OtherDataActivity_itme> {
    public OtherDataActivity_adapter(Context context, List<OtherDataActivity_itme> list, int layoutId) {
        super(context, list, layoutId);
    }
    @Override
    public void convert(ViewHolder holder, Object o, final int position) {
        // The base class passes the item as Object, so it is cast to the row type here.
        final OtherDataActivity_itme Otherdataactivityitme=(OtherDataActivity_itme)o;
        TextView Otherdataactivityitme_title= (TextView) holder.getView(R.id.OtherDataActivity_itme_title);
        CheckBox OtherDataActivity_itme_shi=(CheckBox) holder.getView(R.id.OtherDataActivity_itme_shi);
        CheckBox OtherDataActivity_itme_fou=(CheckBox) holder.getView(R.id.OtherDataActivity_itme_fou);
        if(Otherdataactivityitme.isIs_Theeditor()) {
            OtherDataActivity_itme_shi.setEnabled(true);
            OtherDataActivity_itme_fou.setEnabled(true);
        }else {
            OtherDataActivity_itme_shi.setEnabled(false);
            OtherDataActivity_itme_fou.setEnabled(false);
        }
        // equals is called on getShi_fou, so that value must not be null.
        if(Otherdataactivityitme.getShi_fou().equals("-1")){
            OtherDataActivity_itme_fou.setChecked(true);
            OtherDataActivity_itme_shi.setChecked(false);
        }else if (Otherdataactivityitme.getShi_fou().equals("1")){
            OtherDataActivity_itme_shi.setChecked(true);
            OtherDataActivity_itme_fou.setChecked(false);
        }else{
            OtherDataActivity_itme_shi.setChecked(false);
            OtherDataActivity_itme_fou.setChecked(false);
        }
        Otherdataactivityitme_title.setText(Otherdataactivityitme.getTitle());

        // The stored code, not the box's own toggle, decides the final state. For example, a row
        // at "-1" clicked on shi is stored as "1", and the rebind leaves shi checked and fou
        // clear.
        OtherDataActivity_itme_shi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setShi_fou("1");
                notifyDataSetChanged();
            }
        });
        OtherDataActivity_itme_fou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                list.get(position).setShi_fou("-1");
                notifyDataSetChanged();
            }
        });

    }
}
