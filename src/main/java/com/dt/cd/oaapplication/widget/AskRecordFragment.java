package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskCheckRecordAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.AskCheckRecord;

import java.util.ArrayList;

/**
 * The 审核记录 tab of AskCheckActivity: leave requests already reviewed, in AskCheckRecordAdapter
 * rows. No first-commit file names the server path of that list, so it stays empty under its
 * empty label.
 */
public class AskRecordFragment extends BaseFragment {

    @Override
    public int bindLayout() {
        return R.layout.frag_ask_record;
    }

    @Override
    public void initView(View view) {
        RecyclerView recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new AskCheckRecordAdapter(R.layout.ask_list_item, new ArrayList<AskCheckRecord.DataBean>(), getActivity()));
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
    }
}
