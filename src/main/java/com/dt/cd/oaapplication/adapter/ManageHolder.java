/*
 * Shows one Admanage entry in a list row. The constructor looks up the icon and label views once,
 * and update copies the entry's drawable and text into them each time the row is bound.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Admanage;

public class ManageHolder extends RecyclerView.ViewHolder {
    private ImageView img;
    private TextView name;

    public ManageHolder(View view) {
        super(view);
        img = (ImageView) view.findViewById(R.id.img_manage_item);
        name = (TextView) view.findViewById(R.id.tv_manage_item);
    }

    //数据绑定到视图中
    public void update(Admanage admanage) {
        img.setImageDrawable(admanage.mDrawable);
        name.setText(admanage.mText);
    }
}
