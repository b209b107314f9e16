package com.dt.cd.oaapplication.widget;

import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskCheckRecordAdapter;
import com.dt.cd.oaapplication.bean.AskCheckRecord;

import java.util.ArrayList;

/**
 * The 审核记录 tab of AskCheckActivity: leave requests already reviewed, in AskCheckRecordAdapter
 * rows. No first-commit file names the server path of that list, so it stays empty under its
 * empty label.
 */
public class AskRecordFragment extends AskLeaveRecordFragment {

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        return new AskCheckRecordAdapter(R.layout.ask_list_item, new ArrayList<AskCheckRecord.DataBean>(), getActivity());
    }
}
