/*
 * Binds one signer row per list item: name and phone text, a role label chosen from the item's
 * type, a delete icon and an edit icon. The title passed to the constructor selects which labeling
 * rule applies. Deleting removes the row from the inherited list and redraws the list. When the
 * list becomes empty, it also sets a background on a static view of Contract_Activity_web_signed.
 * Editing opens Contract_Activity_web_signed_add for a result, using request code 2 and passing
 * the row's values as extras.
 */
package com.dt.cd.oaapplication.bean;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_signed;
import com.dt.cd.oaapplication.widget.Contract_Activity_web_signed_add;

import java.util.List;

public class Contract_Activity_web_signed_adapter extends CommonAdapters<Contract_Activity_web_signed_adapter_itme> {
    /**
     * Title that convert checks for "房屋" or "商铺" and that is forwarded as type_title. It must be
     * non-null, because contains is called on it for every row.
     */
    private String name;
    public Contract_Activity_web_signed_adapter(Context context, List<Contract_Activity_web_signed_adapter_itme> datas, int layoutId,String name) {
        super(context, datas, layoutId);
        this.name=name;
    }

    @Override
    public void convert(ViewHolder holder, Object o, int position) {
        // The item arrives as Object, so it is cast here; an element of any other type fails with
        // ClassCastException.
        Contract_Activity_web_signed_adapter_itme contract_activity_web_signed_adapter_itme = (Contract_Activity_web_signed_adapter_itme) o;
        ((TextView) holder.getView(R.id.name)).setText(contract_activity_web_signed_adapter_itme.getName());
        ((TextView) holder.getView(R.id.phone)).setText(contract_activity_web_signed_adapter_itme.getPhone());

        TextView t_type = (TextView) holder.getView(R.id.type);
        // For these titles the label is cleared first, so a recycled row shows nothing when the
        // type matches no case. Codes "1", "2" and "3" map to "客户", "房东" and "经纪人", and those
        // three words are also accepted as they are. For example, type "2" gives "房东" and type "9"
        // gives an empty label. getType() must be non-null here, because equals is called on it.
        if (name.contains("房屋") || name.contains("商铺")) {
            t_type.setText("");
            if (contract_activity_web_signed_adapter_itme.getType().equals("1")) {
                ((TextView) holder.getView(R.id.type)).setText("客户");
            } else if (contract_activity_web_signed_adapter_itme.getType().equals("2")) {
                ((TextView) holder.getView(R.id.type)).setText("房东");
            }
            if (contract_activity_web_signed_adapter_itme.getType().equals("3")) {
                ((TextView) holder.getView(R.id.type)).setText("经纪人");
            }
            if (contract_activity_web_signed_adapter_itme.getType().equals("客户")) {
                ((TextView) holder.getView(R.id.type)).setText("客户");
            } else if (contract_activity_web_signed_adapter_itme.getType().equals("房东")) {
                ((TextView) holder.getView(R.id.type)).setText("房东");
            }
            if (contract_activity_web_signed_adapter_itme.getType().equals("经纪人")) {
                ((TextView) holder.getView(R.id.type)).setText("经纪人");
            }
        }else {
            // Any other title shows "客户", whatever the item's type is.
            t_type.setText("客户");
        }



        ((ImageView) holder.getView(R.id.img_sc)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the position captured when this row was bound.
                list.remove(position);
                notifyDataSetChanged();
                // Once the last row is gone, the shared static textView_fq gets the
                // contract_activity_web_deta_c background.
                if (list.size()==0){
                    Contract_Activity_web_signed.textView_fq.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
                }
            }
        });

        ((ImageView) holder.getView(R.id.img_bj)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's context must be a Contract_Activity_web_signed, because it is cast
                // to start the editor for a result.
                Intent intent = new Intent(context, Contract_Activity_web_signed_add.class);
                intent.putExtra("name", list.get(position).getName());
                intent.putExtra("type", list.get(position).getType());
                intent.putExtra("phone", list.get(position).getPhone());
                // laiyuan and list_size both carry the row position as text; for example, the
                // fourth row sends "3".
                intent.putExtra("laiyuan", position + "");
                intent.putExtra("list_size", position + "");
                intent.putExtra("type_title", name);
                ((Contract_Activity_web_signed) context).startActivityForResult(intent, 2);
            }
        });
    }
}
