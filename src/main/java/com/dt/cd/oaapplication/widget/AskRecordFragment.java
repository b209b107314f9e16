/*
 * Lists leave requests the current reviewer has already decided, for the review screen. The
 * loading and empty-label logic comes from AskLeaveRecordFragment. This class swaps in
 * AskCheckRecordAdapter rows, a POST request carrying the tag from the fragment's arguments, and
 * AskCheckRecord parsing. A row tap passes every field of the row to AskCheckDeatilActivity as
 * extras, with tag 2.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AskCheckRecordAdapter;
import com.dt.cd.oaapplication.bean.AskCheckRecord;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.request.RequestCall;

import java.util.ArrayList;
import java.util.List;

/**
 * The 审核记录 tab of AskCheckActivity: the leave requests this reviewer has decided
 * (AppN/Leave/getDatarecord with the screen's tag, the project's choice of path) in
 * AskCheckRecordAdapter rows; a row opens AskCheckDeatilActivity read-only with the row's reviews.
 */
public class AskRecordFragment extends AskLeaveRecordFragment {
    /**
     * A separate list from the parent's private one; the overridden adapter and show both use this
     * one, so it is the list actually displayed.
     */
    private List<AskCheckRecord.DataBean> list = new ArrayList<>();

    @Override
    protected RecyclerView.Adapter<?> adapter() {
        AskCheckRecordAdapter adapter = new AskCheckRecordAdapter(R.layout.ask_list_item, list, getActivity());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                AskCheckRecord.DataBean item = list.get(position);
                Intent intent = new Intent(getActivity(), AskCheckDeatilActivity.class);
                // Tag 2 is the value this screen sends to AskCheckDeatilActivity for a record
                // opened from this list.
                intent.putExtra("tag", 2);
                // Joins name and job number, e.g. username "A" and job number "1024" give
                // "A(1024)".
                intent.putExtra("name", item.getUsername() + "(" + item.getJobnum() + ")");
                intent.putExtra("pos", item.getPositionname());
                intent.putExtra("shop", item.getShopname());
                intent.putExtra("time1", item.getApplytime());
                // Start and end times are sent as one string joined by a hyphen.
                intent.putExtra("time2", item.getStart_time() + "-" + item.getEnd_time());
                intent.putExtra("type", item.getLeave_type());
                intent.putExtra("reason", item.getLeave_reason());
                intent.putExtra("state1", item.getStoreaudit());
                intent.putExtra("state2", item.getPersonnelaudit());
                intent.putExtra("store", item.getStoreauditname());
                intent.putExtra("person", item.getPersonnelauditname());
                intent.putExtra("img", item.getImg());
                startActivity(intent);
            }
        });
        return adapter;
    }

    @Override
    protected RequestCall request() {
        // The fragment must be created with arguments holding "tag"; without arguments
        // getArguments() returns null and this line throws.
        return OkHttpUtils.post().url("http://www.office-portal.example/oa//AppN/Leave/getDatarecord")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tag", getArguments().getString("tag"))
                .build();
    }

    @Override
    protected void show(String response) {
        // Parses the answer as AskCheckRecord and passes its rows to the parent's generic show,
        // which refills this class's list.
        show(list, GsonUtil.GsonToBean(response, AskCheckRecord.class).getData());
    }
}
