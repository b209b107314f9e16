/*
 * Shows a ManageList's title in a list row. The title view is looked up once in the constructor,
 * and update reads only the title, not the entries.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;

public class ManageListHolder extends RecyclerView.ViewHolder{
    private final TextView mTitleView;

    public ManageListHolder(View itemView) {
        super(itemView);
        mTitleView = (TextView) itemView.findViewById(R.id.title);
    }

    public void update(ManageList list) {
        mTitleView.setText(list.title);
    }
}
