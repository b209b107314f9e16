/*
 * Shows a full-width dialog pinned to the bottom of the screen that lists SealBean.fileBean
 * entries by name and reports which one the user picks. The list comes in through the constructor
 * and is handed to CheAdapter in onViewCreated. Tapping a row copies that entry's name and
 * getSize() value into the public name and id fields, calls the registered MonitorListener with
 * true, then dismisses the dialog. Callers therefore register a listener with setMonitorListener
 * before showing the dialog, and read name and id inside the callback.
 */
package com.dt.cd.oaapplication.widget.seal;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;

import java.util.ArrayList;
import java.util.List;

public class SealTypeDialogFragment extends DialogFragment {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Starts as an empty list, so the no-argument constructor, which Android uses when it
     * recreates a fragment, gives an empty list rather than null.
     */
    private List<SealBean.fileBean> cheList = new ArrayList<>();
    public String id;
    public String name;
    private CheAdapter cheAdapter;


    public SealTypeDialogFragment() {
    }

    /**
     * Keeps the caller's list by reference. onViewCreated passes this same instance to the
     * adapter, and the click handler looks rows up in it by adapter position.
     */
    public SealTypeDialogFragment(List<SealBean.fileBean> cheList) {
        this.cheList = cheList;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);//没有title
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.daichuli_type, null);//定义布局
        // A ColorDrawable with colour 0 is fully transparent, so only the inflated layout's own
        // background shows.
        window.setBackgroundDrawable(new ColorDrawable(0));

        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RecyclerView recyclerView = view.findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new
                LinearLayoutManager(getActivity()));
        // Each row is built from the item layout, and convert fills it from one fileBean.
        cheAdapter = new CheAdapter(R.layout.seal_seal_item, cheList);
        recyclerView.setAdapter(cheAdapter);
        cheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Both fields are written before the listener runs, so the callback reads the new
                // values. id takes the entry's getSize() value, not a separate identifier.
                name = cheList.get(position).getName();
                id = cheList.get(position).getSize();
                // There is no null check here, so setMonitorListener must already have been called
                // when any row is tapped.
                monitorListener.monitor(true);
                SealTypeDialogFragment.this.dismiss();
            }
        });
    }

    private MonitorListener<Boolean> monitorListener;

    public void setMonitorListener(MonitorListener<Boolean> listener) {
        this.monitorListener = listener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // getDialog() is null when the fragment is not shown as a dialog, so the window setup is
        // skipped in that case.
        if (getDialog() != null && getDialog().getWindow() != null) {
            Window dialogWindow = getDialog().getWindow();
            WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;//宽度设置
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;//高度设置
            // Applied again on every resume: full width, height that fits the content, and gravity
            // at the bottom edge.
            lp.gravity = Gravity.BOTTOM;
            dialogWindow.setAttributes(lp);
        }
    }

    private class CheAdapter extends BaseQuickAdapter<SealBean.fileBean, BaseViewHolder> {
        public CheAdapter(int layoutResId, @Nullable List<SealBean.fileBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.fileBean item) {
            // Only the entry's name is bound; the value that later becomes id is not displayed.
            helper.setText(R.id.name, item.getName());
        }
    }
}
