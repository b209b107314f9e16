/*
 * Shows a drop-down popup that lists HousingTypeAdapterItme rows in a RecyclerView and is anchored
 * under the supplied LinearLayout. Tapping a row writes its name into the supplied TextView,
 * stores its id in the public id field, and marks only that row as selected. It then redraws the
 * list, calls the registered ClickPopWindow with true, and closes. The caller's list is used
 * directly, so the selection flags stay in that list for later popups. Tapping the view with id
 * layout closes the popup without choosing a row.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.HousingTypeAdapterItme;

import java.util.List;

public class ClientSelcetPopWindow extends PopupWindow implements View.OnClickListener {
    /**
     * Starts null, so setMonitorListener must be called before any row is tapped, because the row
     * handler calls it without a check.
     */
    public ClickPopWindow<Boolean> clickPopWindow=null;
    private View view;
    private Context mContext;
    private TextView textView;
    private LinearLayout linearLayout;
    /**
     * Id of the most recently chosen row; it stays null until a row is tapped.
     */
    public String id;

    public ClientSelcetPopWindow(Context context, int i, TextView textvie, LinearLayout linearlayou, List<HousingTypeAdapterItme> list) {
        this.view = LayoutInflater.from(context).inflate(i, null);
        this.linearLayout = linearlayou;
        this.textView = textvie;
        this.mContext = context;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);//宽
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);//高
        setContentView(view);
        // Outside-touchable together with focusable lets a tap outside the popup dismiss it.
        setOutsideTouchable(true);
        setTouchable(true);
        setFocusable(true);
        initData(list);
    }

    public void setMonitorListener(ClickPopWindow<Boolean> pop){
        this.clickPopWindow=pop;
    }
    private void initData(List<HousingTypeAdapterItme> listData ) {

        HousingJushiAdapter marketAdapter = new HousingJushiAdapter(R.layout.dialog_itme, listData);
        view.findViewById(R.id.layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RecyclerView loglist = view.findViewById(R.id.recyclerViewPx);
        loglist.setLayoutManager(new LinearLayoutManager(mContext));
        loglist.setAdapter(marketAdapter);

        marketAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                textView.setText(listData.get(position).getName());
                id = listData.get(position).getId();
                listData.get(position).setIs_xz(true);
                // Example: with three rows and position 1 tapped, row 1 keeps true and rows 0 and
                // 2 become false, so exactly one row stays checked.
                for (int i = 0; i < listData.size(); i++) {
                    if (i != position) {
                        listData.get(i).setIs_xz(false);
                    }

                }
                // A full refresh is used because both the previous and the new selection change
                // their look.
                marketAdapter.notifyDataSetChanged();
                clickPopWindow.click(true);
                dismiss();
            }
        });
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

        }
    }

    //显示
    public void show() {
        showAsDropDown(linearLayout);
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {


            }
        });
    }

    public static class HousingJushiAdapter extends BaseQuickAdapter<HousingTypeAdapterItme, BaseViewHolder> {
        public HousingJushiAdapter(int layoutResId, List<HousingTypeAdapterItme> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, HousingTypeAdapterItme item) {
            ImageView imageView=helper.getView(R.id.tv_img);
           TextView textView= helper.getView(R.id.tv_px);
            textView.setText(item.getName());
            // The selected row gets the highlight colour and check icon; every other row is reset
            // to the default colour and background, because recycled views keep their old state.
            if (item.isIs_xz()){
                textView.setTextColor(Color.parseColor("#49a7e4"));
               imageView.setBackgroundResource(R.drawable.checked_icon);
            }else {
                textView.setTextColor(Color.parseColor("#333333"));
                imageView.setBackgroundResource(R.drawable.date_bg);
            }
        }
    }


}
