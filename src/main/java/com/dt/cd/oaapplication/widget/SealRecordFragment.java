package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SealRecordAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.SealRecord;

import java.util.ArrayList;

/**
 * The record tab of SealActivity. The app names no server path that lists seal applications, so
 * the list stays empty and says so.
 */
public class SealRecordFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.seal_record_frag;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new SealRecordAdapter(R.layout.seal_record_item, new ArrayList<SealRecord.DataBean>()));
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
