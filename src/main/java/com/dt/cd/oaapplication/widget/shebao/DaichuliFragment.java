/*
 * Lists records fetched from the safe-list endpoint in a pull-to-refresh RecyclerView, and opens a
 * dialog, an edit screen or a detail screen from each row. getAnalyse sends the stored token,
 * appends the parsed items to list, toggles the empty-state view and notifies the adapter. For
 * that reason both reload paths, pull-to-refresh and a matching RxBus event, clear list first. The
 * bus subscription exists from construction, is registered with RxSubscriptions in initView and
 * removed in onDestroy. Adapter shows the two action buttons only for rows with status "-1" or no
 * status, and the detail screen receives a different type string than in CompleteFragment.
 */
package com.dt.cd.oaapplication.widget.shebao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.dialog.SheBaoDialogFragment;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class DaichuliFragment extends BaseFragment {

    @Override
    public void initView(View view) {
        // Registers the field-initialised subscription so that onDestroy can remove it.
        RxSubscriptions.add(disposable);
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        buyRecycler = view.findViewById(R.id.recyclerView);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        // With load-more disabled, the load-more listener below does not fire; reloads come from
        // pull-to-refresh and the bus event.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clearing before the request matters because onResponse appends; skipping it
                // would list each record twice. The immediate notify keeps the RecyclerView in
                // step with the emptied list while the request is pending.
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getAnalyse();
            }
        });
        // The adapter holds this same list, so every change to list must be followed by
        // notifyDataSetChanged to show up.
        adapter = new Adapter(R.layout.activity_daichuli_item, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only the ids registered in convert arrive here, and position indexes list
                // directly because it is the adapter's data.
                switch (view.getId()) {
                    case R.id.fukuanma:
                        // The dialog gets a fixed image address plus this row's description and
                        // price.
                        SheBaoDialogFragment sheBaoDialogFragment = new SheBaoDialogFragment("https://www.office-portal.example/oa/Public/images/common/bd5fa6e161a8c9d206f8fe00bb08384.png", list.get(position).getDesc(), list.get(position).getPrice());
                        sheBaoDialogFragment.show(getChildFragmentManager(), null);
                        break;
                    case R.id.tianxie:
                        Intent intent = new Intent(getActivity(), SheBaoEditAvtivity.class);
                        Bundle bundle = new Bundle();
                        // Only the row id is passed to the edit screen.
                        bundle.putString("id", list.get(position).getId());
                        intent.putExtras(bundle);
                        startActivity(intent);
                        break;
                    case R.id.chakanxiangqing:
                        Intent intent1 = new Intent(getActivity(), SheBaoDetailAvtivity.class);
                        Bundle bundle1 = new Bundle();
                        bundle1.putString("id", list.get(position).getId());
                        // Fixed type string sent with the id; CompleteFragment sends another value
                        // under the same key.
                        bundle1.putString("type", "待审核");
                        intent1.putExtras(bundle1);
                        startActivity(intent1);
                        break;
                }
            }
        });
        buyRecycler.setAdapter(adapter);
        // First load, once the views and the adapter are ready.
        getAnalyse();
    }

    private RecyclerView buyRecycler;
    private LinearLayout layoutNodeta;

    private Adapter adapter;

    private SmartRefreshLayout refreshLayout;


    /**
     * Created when the fragment object is built, before initView runs, so adapter can be null
     * here. Only an exact title match clears list and reloads.
     */
    private Disposable disposable = RxBus.getDefault().toObservable(BusPostBean.class)
            .subscribe(new Consumer<BusPostBean>() {
                @Override
                public void accept(BusPostBean bean) throws Exception {
                    if (TextUtils.equals(bean.getTitle(), "社保待处理刷新列表")) {
                        list.clear();
                        if (adapter != null) {
                            adapter.notifyDataSetChanged();
                        }
                        getAnalyse();
                    }

                }
            });

    @Override
    public int bindLayout() {
        return R.layout.fragment_daichuli;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }

    private class Adapter extends BaseQuickAdapter<SheBaoBean.get_safe_list.DataBean, BaseViewHolder> {
        public Adapter(int layoutResId, @Nullable List<SheBaoBean.get_safe_list.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SheBaoBean.get_safe_list.DataBean item) {
            LinearLayout beizhulayout = helper.getView(R.id.beizhulayout);
            // Registered on every bind so the three buttons route their clicks to
            // onItemChildClick.
            helper.addOnClickListener(R.id.fukuanma).addOnClickListener(R.id.tianxie).addOnClickListener(R.id.chakanxiangqing);
            TextView status = helper.getView(R.id.status);
            TextView fukuanma = helper.getView(R.id.fukuanma);
            TextView tianxie = helper.getView(R.id.tianxie);
            TextView chakanxiangqing = helper.getView(R.id.chakanxiangqing);
            // The cause text comes from the item; the status "2" branch replaces it. The audit
            // time gets a fixed label prefix.
            helper.setText(R.id.month, item.getMonth())
                    .setText(R.id.desc, item.getDesc())
                    .setText(R.id.price, item.getPrice()).setText(R.id.input_time, item.getInput_time())
                    .setText(R.id.cause, item.getCause())
                    .setText(R.id.audit_time, "审核时间：" + item.getAudit_time());
            // A null or empty status goes to the else branch, otherwise the code chooses a style.
            // For example, "-1" shows remarks, both action buttons and details with a red label,
            // while "1" shows only the details button.
            if (!TextUtils.isEmpty(item.getStatus())) {
                helper.getView(R.id.layoutTime).setVisibility(View.VISIBLE);
                if (item.getStatus().equals("1")) {
                    beizhulayout.setVisibility(View.GONE);
                    // Each of the four branches sets all three buttons explicitly, since a reused
                    // holder would otherwise keep the previous row's visibility.
                    fukuanma.setVisibility(View.GONE);
                    tianxie.setVisibility(View.GONE);
                    chakanxiangqing.setVisibility(View.VISIBLE);
                    status.setText("待审核");
                    status.setBackgroundResource(R.drawable.round_lift_ff9a1f_100);
                    status.setTextColor(Color.parseColor("#FF9A1F"));
                } else if (item.getStatus().equals("2")) {
                    // Overwrites the cause text with a fixed approval message that appears in the
                    // now-visible remarks section.
                    helper.setText(R.id.cause, "审核通过");
                    beizhulayout.setVisibility(View.VISIBLE);
                    fukuanma.setVisibility(View.GONE);
                    tianxie.setVisibility(View.GONE);
                    chakanxiangqing.setVisibility(View.VISIBLE);
                    status.setText("已通过");
                    status.setBackgroundResource(R.drawable.round_lift_23ccb4_100);
                    status.setTextColor(Color.parseColor("#23CCB4"));

                } else if (item.getStatus().equals("-1")) {
                    // "-1" is the only non-empty status that shows the two action buttons,
                    // together with remarks and details.
                    beizhulayout.setVisibility(View.VISIBLE);
                    fukuanma.setVisibility(View.VISIBLE);
                    tianxie.setVisibility(View.VISIBLE);
                    chakanxiangqing.setVisibility(View.VISIBLE);
                    status.setText("被驳回");
                    status.setBackgroundResource(R.drawable.round_lift_fa5741_100);
                    status.setTextColor(Color.parseColor("#FA5741"));

                }

            } else {
                // Without a status the time row, remarks and details are hidden, and only the two
                // action buttons are offered.
                helper.getView(R.id.layoutTime).setVisibility(View.GONE);
                beizhulayout.setVisibility(View.GONE);
                fukuanma.setVisibility(View.VISIBLE);
                tianxie.setVisibility(View.VISIBLE);
                chakanxiangqing.setVisibility(View.GONE);
                status.setText("待填写");
                status.setBackgroundResource(R.drawable.round_lift_5bb9f6_100);
                status.setTextColor(Color.parseColor("#49A7E4"));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the bus subscription so events stop reaching this fragment after destruction.
        RxSubscriptions.remove(disposable);
    }

    /*
     * 查询待处理
     * */

    private void getAnalyse() {
        // The token comes from shared preferences and defaults to "". Both onError and onResponse
        // finish the refresh indicator.
        OkHttpUtils.get()
                .url("https://www.office-portal.example/oa//AppN/Safe/get_safe_list")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Unlike onResponse, the error path leaves the empty-state view as it was.
                        refreshLayout.finishRefresh();
                        // getActivity() is null after detaching, so the toast is shown only while
                        // attached.
                        if (getActivity() != null) {
                            Toast.makeText(getActivity(), "加载失败", Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response is parsed as a SheBaoBean.get_safe_list; its data items are
                        // the rows.
                        SheBaoBean.get_safe_list bean = GsonUtil.GsonToBean(response, SheBaoBean.get_safe_list.class);
                        // Items are appended. With list cleared and 2 items returned, list holds 2
                        // and the empty view hides; an empty data array leaves list unchanged.
                        if (bean.getData().size() > 0) {
                            list.addAll(bean.getData());
                        }
                        refreshLayout.finishRefresh();
                        // The empty-state view is shown exactly when list has no rows after this
                        // response.
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        // Required because the addAll above does not notify the adapter.
                        adapter.notifyDataSetChanged();

                    }

                });
    }

    /**
     * The one list shared by the adapter, the bus consumer, the refresh listener and the network
     * callbacks.
     */
    private List<SheBaoBean.get_safe_list.DataBean> list = new ArrayList<>();
}
