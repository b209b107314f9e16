/*
 * A fragment whose layout comes from bindLayout. initView finds the rv_order RecyclerView in the
 * inflated view and gives it a vertical LinearLayoutManager. No adapter is attached in this class.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ContractAdapter;
import com.dt.cd.oaapplication.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

public class OrderFragment extends BaseFragment {

    private RecyclerView recyclerView;
    private ContractAdapter adapter;
    private List<String> list = new ArrayList<>();

    @Override
    public void initView(View view) {
        // The lookup goes through the view that is passed in, so it finds rv_order inside this
        // fragment's own layout.
        recyclerView = (RecyclerView) view.findViewById(R.id.rv_order);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public int bindLayout() {
        return R.layout.order_fragment;
    }

}
