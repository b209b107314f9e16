/*
 * Lists door plates with their state in the new_addres view, filtered by the is_addto flag given
 * at construction.
 */
package com.dt.cd.oaapplication.adapter;

import android.content.Context;
import android.widget.TextView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.NewAddress_housnumer;

import java.util.List;

public class NewAddress_housnumer_adapter extends CommonAdapters<NewAddress_housnumer.DataBean> {
    /**
     * With "0", only rows whose state_type is 正常 get text; any other value shows every row. It
     * must be non-null.
     */
    private String is_addto;

    public NewAddress_housnumer_adapter(Context context, List<NewAddress_housnumer.DataBean> datas, int layoutId, String is_addto) {
        super(context, datas, layoutId);
        this.is_addto = is_addto;
    }

    @Override
    public void convert(ViewHolder holder, Object itme, int position) {
        NewAddress_housnumer.DataBean p = (NewAddress_housnumer.DataBean) itme;
        TextView tv = (TextView) holder.getView(R.id.new_addres);
        // Under "0", this call leaves the text unchanged for a row whose state_type is not 正常. The
        // text is the door plate, two spaces, then the state, as in "12-3  正常".
        if (is_addto.equals("0")){
            if (p.getState_type().equals("正常")){
                tv.setText(p.getDoorplate()+"  "+p.getState_type());
            }
        }else {
            tv.setText(p.getDoorplate()+"  "+p.getState_type());
        }

    }
}
