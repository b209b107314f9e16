package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskLeaveAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.AskRecord;

import java.util.ArrayList;

/**
 * The record tab of AskLeaveActivity: the user's leave requests in AskLeaveAdapter rows. No
 * first-commit file names the server path of that list, so it stays empty under its empty label.
 */
public class AskLeaveRecordFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.frag_ask_record;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter());
    }

    protected RecyclerView.Adapter<?> adapter() {
        return new AskLeaveAdapter(R.layout.ask_record_item, new ArrayList<AskRecord.DataBean>(), getActivity());
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }
}
