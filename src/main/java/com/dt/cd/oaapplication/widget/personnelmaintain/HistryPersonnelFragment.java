/*
 * Shows a paged, searchable list of agents from the getAgentInvalidList endpoint, ten per request,
 * in a pull-to-refresh list whose rows show name, job number, unbind time and avatar.
 * Pull-to-refresh, every change to the search text and an RxBus event titled "刷新" each set page
 * back to 1, clear the shared list and request again with the current keyword. Load-more raises
 * the page and appends the results. Each request takes a sequence number, so only the newest
 * response may touch the list, the page or the refresh indicators. Each accepted response also
 * posts the total count on RxBus under title2 "历史经纪人", which MaintainAvtivity uses for its second
 * tab badge.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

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

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.download.RxSubscriptions;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.makeramen.roundedimageview.RoundedImageView;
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

/**
 * @describe 历史经纪人
 */
public class HistryPersonnelFragment extends BaseFragment {
    /**
     * Subscribed when the fragment object is built, before initView runs, so the handler relies on
     * adapter and editText having been assigned by then. The Disposable is handed to
     * RxSubscriptions.remove in onDestroy.
     */
    private Disposable disposable= RxBus.getDefault().toObservable(BusPostBean.class).subscribe(new Consumer<BusPostBean>() {
        @Override
        public void accept(BusPostBean busPostBean) throws Exception {
            if (TextUtils.equals(busPostBean.getTitle(), "刷新")) {
                page=1;
                list.clear();
                adapter.notifyDataSetChanged();
                // Calling getAnalyse raises requestSeq, so any response still in flight from an
                // earlier request is ignored when it arrives.
                getAnalyse(editText.getText().toString());
            }
        }
    });
    private Adapter adapter;
    private TextView textView;
    private EditText editText;
    private LinearLayout layoutNodeta;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView buyRecycler;
    private int page = 1;
    /**
     * Raised by every getAnalyse call, and each callback compares it with the value it captured.
     * Example: a refresh sends request 3, then a keystroke sends request 4; when the reply to 3
     * arrives, 3 != 4, so it returns without changing anything.
     */
    private int requestSeq = 0;
    /**
     * The same list instance is the adapter's data, so it is changed in place and followed by
     * notifyDataSetChanged. It is cleared before every page-1 load and appended to by responses.
     */
    private List<Bean.getAgentNowListBean.DataBean> list = new ArrayList<>();
    @Override
    public int bindLayout() {
        return R.layout.fragment_current_personnel;
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxSubscriptions.remove(disposable);
    }
    @Override
    public void initView(View view) {
        editText = view.findViewById(R.id.search);
        textView = view.findViewById(R.id.tijiao);
        textView.setOnClickListener(this);
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        buyRecycler = view.findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getAnalyse(editText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request is sent. onError lowers it again, so the
                // next load-more asks for the same page.
                page++;
                getAnalyse(editText.getText().toString());
            }
        });
        adapter = new Adapter(R.layout.personnel_item_view, list);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
                Intent intent = new Intent(getActivity(), DetailActivity.class);
                Bundle bundle = new Bundle();
                // Only taps on R.id.layout open the detail screen, even though convert also
                // registers tv_unbound_bind. The row's userid is passed along with fixed "type"
                // and "form" values.
                if (view.getId() == R.id.layout) {
                    bundle.putString("userid", list.get(position).getUserid());
                    bundle.putString("type", "0");
                    bundle.putString("form", "上家");
                    intent.putExtras(bundle);
                    startActivity(intent);
                }
            }
        });
        buyRecycler.setAdapter(adapter);
        // The first load happens here, with an empty keyword, once the adapter exists.
        getAnalyse("");
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // This runs on every keystroke, so each character starts a new page-1 request. The
                // sequence check keeps only the reply for the latest text.
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                if (!TextUtils.isEmpty(s))
                    getAnalyse(s.toString());
                else
                    getAnalyse("");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        if (v.getId() == R.id.tijiao) {
            startActivity(new Intent(getActivity(), BindingPersonnelActivity.class));
        }
    }

    private void getAnalyse(String keyword) {
        // Pre-increment, so the first request is number 1 and the callbacks share this value
        // through the final local.
        final int seq = ++requestSeq;
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Maintainbind/getAgentInvalidList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("keyword", keyword)
                .addParams("page", page + "")
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed first page only stops the indicators. A failed later page also
                        // rolls page back by one.
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                        } else {
                            page--;
                            refreshLayout.finishLoadMore();
                        }
                        ToastUtil.show(getActivity(), "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // The count posted below is the server's total, not the size of this page.
                        Bean.getAgentNowListBean bean = GsonUtil.GsonToBean(response, Bean.getAgentNowListBean.class);
                        BusPostBean postBean = new BusPostBean();
                        postBean.setTitle2("历史经纪人");
                        postBean.setNum2(bean.getCount());
                        RxBus.getDefault().post(postBean);

                        // Rows are appended before the page check, so on page 1 list.size() equals
                        // the size of the first page and decides whether the empty view shows.
                        list.addAll(bean.getData());
                        if (page == 1) {
                            refreshLayout.finishRefresh();
                            refreshLayout.finishLoadMore();
                            if (list.size() == 0) {
                                layoutNodeta.setVisibility(View.VISIBLE);
                            } else {
                                layoutNodeta.setVisibility(View.GONE);
                            }
                        } else {
                            // An empty later page marks the footer as having no more data, so
                            // load-more stops being offered.
                            if (bean.getData().size() == 0) {
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                            refreshLayout.finishLoadMore();
                        }
                        adapter.notifyDataSetChanged();
                    }

                });
    }

    /**
     * Binds each agent row. The child click ids registered in convert are delivered to the
     * listener set in initView.
     */
    private class Adapter extends BaseQuickAdapter<Bean.getAgentNowListBean.DataBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<Bean.getAgentNowListBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.getAgentNowListBean.DataBean item) {
            helper.addOnClickListener(R.id.tv_unbound_bind).addOnClickListener(R.id.layout);
            helper.setText(R.id.username, item.getUsername() + "[" + item.getJobnum() + "]");
            helper.setText(R.id.createtime_text, "于" + item.getCreatetime_text() + "解绑");
            RoundedImageView img = helper.getView(R.id.img);
            Glide.with(mContext).load(item.getImg()).into(img);
            TextView textView = helper.getView(R.id.tv_unbound_bind);
            // The unbind button is hidden in every row of this list.
            textView.setVisibility(View.GONE);

        }
    }
}
