/*
 * Holds one row's icon, label and count views and fills them from an HrCheck via update.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.HrCheck;

public class CheckHolder extends RecyclerView.ViewHolder {
    private final ImageView img;
    private final TextView name;
    private final TextView num;


    public CheckHolder(View root) {
        super(root);
        img = root.findViewById(R.id.img_hr_item);
        name = root.findViewById(R.id.tv_hr_item);
        num =root.findViewById(R.id.num_hr);

    }

    /**
     * Each call overwrites all three views, so a recycled holder shows only the new item's values.
     */
    public void update(HrCheck hrCheck) {
        img.setImageDrawable(hrCheck.mDrawable);
        name.setText(hrCheck.mText);
        num.setText(hrCheck.num);

    }
}
