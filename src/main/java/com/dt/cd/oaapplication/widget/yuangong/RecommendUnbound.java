/*
 * Shows a paged, searchable list of people for the parent user id taken from the host activity's
 * intent, with state fixed to "2", and opens a detail screen when a row is tapped. Four paths
 * reset the list: the first load, pull-to-refresh, typing in the search box, and a "刷新" event on
 * the RxBus. Each one bumps searchSeq, sets page to 1, clears the shared list and calls
 * getAnalyse. Load-more only advances the page. Each request captures searchSeq so replies to an
 * older search are dropped, and each accepted reply posts the total count back on the RxBus.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.android.common.logging.Log;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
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
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

public class RecommendUnbound extends BaseFragment {
    private EditText editText;
    private TextView textView;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    private Adapter adapter;
    private Disposable disposable;

    {
        // This runs when the fragment object is constructed, before initView. The adapter null
        // check keeps a "刷新" event from touching views that do not exist yet. editText is assigned
        // before adapter in initView, so it is set whenever the check passes. Other titles are
        // ignored, including the "已解绑" post this class sends itself.
        disposable = RxBus.getDefault().toObservable(BusPostBean.class).subscribe(new Consumer<BusPostBean>() {
            @Override
            public void accept(BusPostBean baseBean) throws Exception {
                if (TextUtils.equals(baseBean.getTitle(), "刷新") && adapter != null) {
                    searchSeq++;
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getAnalyse(editText.getText().toString());
                }
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Hands the subscription made in the initializer to RxSubscriptions when the fragment is
        // destroyed.
        RxSubscriptions.remove(disposable);
    }

    @Override
    public void initView(View view) {

        editText = view.findViewById(R.id.search);
        textView = view.findViewById(R.id.tijiao);
        textView.setVisibility(View.GONE);
        textView.setOnClickListener(this);
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        buyRecycler = view.findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Bumping searchSeq before the new request makes any reply still in flight for the
                // previous search or page compare unequal, so it is discarded.
                searchSeq++;
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString());
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Does not bump searchSeq, so the reply is accepted unless a reset happens first.
                // If the request fails, onError steps the page back.
                page++;
                getAnalyse(editText.getText().toString());
            }
        });
        // list is the same object the adapter renders, so the clear and addAll calls elsewhere
        // reach the screen after notifyDataSetChanged.
        adapter = new Adapter(R.layout.activity_recommend_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Copies six fields of the tapped row into the extras. position indexes list
                // directly, which holds because the adapter shows that list.
                Intent intent = new Intent(getActivity(), RecommmendDetailActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", list.get(position).getUserid());
                bundle.putString("name", list.get(position).getUsername());
                bundle.putString("shopname", list.get(position).getShopname());
                bundle.putString("imgs", list.get(position).getImg());
                bundle.putString("workstate", list.get(position).getWorkstate());
                bundle.putString("userid_parent", list.get(position).getUserid_parent());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
        buyRecycler.setAdapter(adapter);
        // Initial load: page 1 with an empty name.
        getAnalyse("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke starts a fresh search from page 1. An empty box sends an empty
                // name, the same request as the first load.
                searchSeq++;
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                if (!TextUtils.isEmpty(s)) {
                    getAnalyse(s.toString());
                } else {
                    getAnalyse("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }


    /**
     * page is the 1-based number sent as "page".
     */
    private int page = 1;
    /**
     * searchSeq only goes up and identifies the current search.
     */
    private int searchSeq;
    private List<StaffBean.recommendBean.DataBean> list = new ArrayList<>();

    private class Adapter extends BaseQuickAdapter<StaffBean.recommendBean.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<StaffBean.recommendBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, StaffBean.recommendBean.DataBean item) {
            // Registers the workstate and bole child views for child clicks. This fragment sets
            // only an item click listener.
            helper.addOnClickListener(R.id.workstate).addOnClickListener(R.id.bole);
            // Only "0" gives the 离职 badge; any other value, such as "1", shows 在职.
            if (item.getWorkstate().equals("0")) {
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_lz);

                helper.setText(R.id.type, "离职");
            } else {
                helper.getView(R.id.type).setBackgroundResource(R.drawable.cornet_phone_zz);
                helper.setText(R.id.type, "在职");
            }


            CircleImageView imageView = helper.getView(R.id.imgHeader);
            // The image path is appended to the server base URL. If loading fails, Picasso shows
            // R.drawable.head.
            Picasso.with(mContext).load("http://www.office-portal.example/oa//" + item.getImg()).error(R.drawable.head).into(imageView);
            helper.setText(R.id.name, item.getUsername()).setText(R.id.post, item.getShopname());

        }
    }

    /**
     * Fetches one page of 10 rows for the given name, appends it to list and closes the refresh or
     * load-more indicator. The token comes from shared preferences and defaults to "".
     * userid_parent comes from the host activity's intent.
     */
    private void getAnalyse(String str) {
        // Captures the counter now. Both callbacks compare it with searchSeq so only the newest
        // search updates the screen.
        final int seq = searchSeq;
        OkHttpUtils.get().url("http://www.office-portal.example/oa//AppN/PartnerMaintain/getMaintain_d")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("name", str)
                .addParams("state", "2")
                .addParams("userid_parent", getActivity().getIntent().getStringExtra("userid"))
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
                if (seq != searchSeq) {
                    return;
                }
                // On page 1, both refresh and load-more indicators are closed. On a later page,
                // the page number steps back: if page 3 fails, page returns to 2 and the next
                // load-more asks for 3 again.
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                } else {
                    page--;
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onResponse(String response) {
                if (seq != searchSeq) {
                    return;
                }
                StaffBean.recommendBean stafflist = GsonUtil.GsonToBean(response, StaffBean.recommendBean.class);
                // Appends rather than replaces, because every reset has already cleared list
                // before its page-1 request.
                list.addAll(stafflist.getData());
                BusPostBean busPostBean = new BusPostBean();
                busPostBean.setTitle("已解绑");
                // Posts the server's total count under "已解绑" for bus subscribers. It is sent for
                // every accepted page, not only the first.
                busPostBean.setNum2(stafflist.getCount());
                RxBus.getDefault().post(busPostBean);
                if (page == 1) {
                    refreshLayout.finishRefresh();
                    refreshLayout.finishLoadMore();
                    // The empty-state layout is decided only on page 1, from the whole list.
                    if (list.size() == 0) {
                        layoutNodeta.setVisibility(View.VISIBLE);
                    } else {
                        layoutNodeta.setVisibility(View.GONE);
                    }

                } else {
                    // A later page with no rows marks the end, so load-more stops offering further
                    // pages.
                    if (stafflist.getData().size() == 0) {
                        refreshLayout.finishLoadMoreWithNoMoreData();
                    }
                    refreshLayout.finishLoadMore();

                }
                adapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public int bindLayout() {
        return R.layout.fragment_current_personnel;
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
