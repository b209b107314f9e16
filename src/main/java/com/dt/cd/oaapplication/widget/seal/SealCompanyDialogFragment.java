/*
 * Shows a bottom dialog, 0.6 of the screen tall, that lists companies from the server in pages of
 * 30, filtered by the text in its search box. Each search, refresh and load-more goes through
 * getAnalyse, which records the keyword and a request number. Only the reply to the newest request
 * is applied, and it is appended to list, which the adapter draws. Tapping a row marks it as the
 * only selected one and stores its firm name in the public name field. The add button passes true
 * to the MonitorListener and closes the dialog.
 */
package com.dt.cd.oaapplication.widget.seal;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class SealCompanyDialogFragment extends DialogFragment {
    private RecyclerView recyclerView;
    private CheAdapter cheAdapter;
    /**
     * Backing list shared with cheAdapter: rows are appended to it or cleared here, then shown
     * through notifyDataSetChanged.
     */
    private List<SealBean.CompanyBean.DataBean> list = new ArrayList<>();
    /**
     * Firm name of the last row tapped; it stays null until a row is tapped.
     */
    public String name;
    private SmartRefreshLayout refreshLayout;
    private LinearLayout layoutNodeta;
    private EditText editText;
    /**
     * 1-based page sent to the server. New searches and refreshes reset it to 1, load-more raises
     * it, and a failed load-more lowers it again.
     */
    private int page=1;
    /**
     * Keyword of the latest request, reused by load-more so that the next page matches the current
     * search.
     */
    private String keyword = "";
    /**
     * Counts getAnalyse calls; each callback compares its own number with this one to tell whether
     * a newer request has started since.
     */
    private int requestSeq;


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    private MonitorListener<Boolean> monitorListener;


    public void setMonitorListener(MonitorListener<Boolean> monitorListener) {
        this.monitorListener = monitorListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The title feature is dropped here, before the view is returned and the dialog window is
        // shown.
        this.getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getDialog().getWindow();
        View view = inflater.inflate(R.layout.seal_company_dialog, null);
        // A transparent background lets the inflated layout's own shape show. The size set here is
        // replaced later in onResume.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setLayout( WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        editText = view.findViewById(R.id.edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every edit starts a fresh first-page search. The list is emptied and redrawn
                // before the request so that old rows don't linger. An emptied box searches with
                // an empty keyword, which reloads the unfiltered list.
                if (!TextUtils.isEmpty(s)) {
                    page=1;
                    list.clear();
                    cheAdapter.notifyDataSetChanged();
                    getAnalyse(s.toString());
                }else {
                    page=1;
                    list.clear();
                    cheAdapter.notifyDataSetChanged();
                    getAnalyse("");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        layoutNodeta = view.findViewById(R.id.layoutNodeta);
        refreshLayout = view.findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 with an empty keyword, whatever the box holds.
                // That empty keyword is also what later load-more pages use.
                page=1;
                list.clear();
                cheAdapter.notifyDataSetChanged();
                getAnalyse("");
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page, with the last requested keyword, and appends it to
                // the list.
                page++;
                getAnalyse(keyword);
            }
        });
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        cheAdapter = new CheAdapter(R.layout.seal_company_item_dialog, list);
        recyclerView.setAdapter(cheAdapter);
        cheAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: the tapped row is flagged and every other row is cleared, so
                // convert shows the tick on one row only.
                name = list.get(position).getFirm_name();
                list.get(position).setSelect(true);
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setSelect(false);
                    }
                }
                cheAdapter.notifyDataSetChanged();
            }
        });
        view.findViewById(R.id.colose).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        view.findViewById(R.id.add).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener, which a dialog restored with its screen doesn't have, gets true,
                // then the dialog closes.
                if (monitorListener != null) {
                    monitorListener.monitor(true);
                }
                dismiss();
            }
        });
        // Initial load: page 1 with no keyword.
        getAnalyse("");
    }

    /**
     * Sends the token, the keyword, the page and a fixed limit of 30 as a GET, and both callbacks
     * return early when seq is no longer requestSeq. Example: typing "a" then "ab" starts requests
     * 1 and 2. If reply 1 arrives after request 2 began, 1 != 2 and its rows are dropped, so
     * results for "a" never mix into the "ab" list.
     */
    private void getAnalyse(String s) {
        keyword = s;
        final int seq = ++requestSeq;
        OkHttpUtils.get()
                .url("https://www.oa-server.example/oa//AppN/Documentcontract/get_firm_data_all")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("keyword", s)
                .addParams("page",page+"")
                .addParams("limit","30")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        if (seq != requestSeq) {
                            return;
                        }
                        // A failed load-more gives its page number back so the next pull retries
                        // it: if page 3 fails, page becomes 2 and the next load-more asks for 3
                        // again. Page 1 is never lowered.
                        if (page > 1) {
                            page--;
                        }
                        // Both spinners are stopped because the request may have come from either
                        // a refresh or a load-more.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }

                    @Override
                    public void onResponse(String response) {
                        if (seq != requestSeq) {
                            return;
                        }
                        SealBean.CompanyBean companyBean = GsonUtil.GsonToBean(response, SealBean.CompanyBean.class);
                        // An empty page adds nothing. The no-data view depends on the whole list,
                        // so it shows only when no page so far has returned rows.
                        if (companyBean.getData().size()>0) {
                            list.addAll(companyBean.getData());
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        if (list.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        cheAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Runs once the window exists, so the bottom gravity and a height of 0.6 of the screen replace
     * the wrap-content size from onCreateView. For example, a 2000-pixel screen gives a 1200-pixel
     * dialog.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (null != getDialog()) {
            if (null != getDialog().getWindow()) {
                Window window = getDialog().getWindow();
                WindowManager.LayoutParams params = window.getAttributes();
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = (int) (BaseActivity.getScreenHgight(getActivity())*0.6);
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
        }
    }

    /**
     * Binds a company row. The tick image follows the row's select flag both ways, so a recycled
     * view doesn't keep another row's tick.
     */
    private class CheAdapter extends BaseQuickAdapter<SealBean.CompanyBean.DataBean, BaseViewHolder> {
        public CheAdapter(int layoutResId, @Nullable List<SealBean.CompanyBean.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, SealBean.CompanyBean.DataBean item) {
            ImageView img = helper.getView(R.id.img);
            if (item.isSelect()) {
                img.setVisibility(View.VISIBLE);
            } else {
                img.setVisibility(View.GONE);
            }
            helper.setText(R.id.name, item.getFirm_name());

        }
    }

}
