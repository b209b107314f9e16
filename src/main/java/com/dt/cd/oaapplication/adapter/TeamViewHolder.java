/*
 * Holds one row's title TextView, found once when the holder is created, so update only needs to
 * copy a Team's title into it.
 */
package com.dt.cd.oaapplication.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.bean.Team;

public class TeamViewHolder extends RecyclerView.ViewHolder {
    private final TextView mTitleView;

    public TeamViewHolder(View view) {
        super(view);
        mTitleView = (TextView) view.findViewById(R.id.title);
    }

    public void update(Team team) {
        mTitleView.setText(team.title);
    }

}
