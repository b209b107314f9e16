/*
 * A fragment whose layout comes from bindLayout; initView looks up the record list inside that
 * layout and gives it a vertical linear layout.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;

public class AgentRecordFragment extends BaseFragment {
    private RecyclerView recyclerView;

    @Override
    public void initView(View view) {
        recyclerView = view.findViewById(R.id.rv_agent_record);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public int bindLayout() {
        return R.layout.agent_record_fragment;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
