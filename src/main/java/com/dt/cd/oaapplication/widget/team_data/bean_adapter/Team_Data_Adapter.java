/*
 * Binds each NewpBean entry to one list row, showing a rank badge for numbers 1 through 5 and
 * writing the name and the actual amount as text.
 */
package com.dt.cd.oaapplication.widget.team_data.bean_adapter;

import android.content.Context;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;

import java.util.List;

public class Team_Data_Adapter extends BaseQuickAdapter<Teamdata_Bean.DataBean.NewpBean, BaseViewHolder> {

    private Context context;

    public Team_Data_Adapter(int layoutResId, List<Teamdata_Bean.DataBean.NewpBean> data, Context activity) {
        super(layoutResId, data);
        this.context = activity;
    }

    @Override
    protected void convert(BaseViewHolder helper, Teamdata_Bean.DataBean.NewpBean item) {
        TextView name = helper.getView(R.id.tv_name);
        TextView money = helper.getView(R.id.tv_money);

        // Only numbers 1 to 5 set a badge. For any other number, img_1 is left as the layout or an
        // earlier binding of this recycled row set it.
        if (item.getNumber() == 1) {
            helper.setImageResource(R.id.img_1, R.drawable.team_1);
        } else if (item.getNumber() == 2) {
            helper.setImageResource(R.id.img_1, R.drawable.team_2);
        } else if (item.getNumber() == 3) {
            helper.setImageResource(R.id.img_1, R.drawable.team_3);
        } else if (item.getNumber() == 4) {
            helper.setImageResource(R.id.img_1, R.drawable.team_4);
        } else if (item.getNumber() == 5) {
            helper.setImageResource(R.id.img_1, R.drawable.team_5);
        }

        name.setText(item.getPropertyname());
        // actual is a String, so this calls the CharSequence overload of setText and does not look
        // up a resource id.
        money.setText(item.getActual());
    }
}
