/*
 * Shows the searchable, paginated list of public complaint entries. One page counter and the
 * publicityList field drive all loading. A search or a pull-to-refresh clears the list and
 * restarts at page 1, and load-more advances the page. Each response appends up to ten rows and
 * toggles an empty-state layout from the total row count. A failed request rolls the counter back,
 * so the next load-more asks for the same page again. Tapping a row opens its detail screen by id.
 */
package com.dt.cd.oaapplication.widget.complaint;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 公示信息
 */
public class ComplaintListActivity extends BaseActivity {
    private Toolbar toolbar;
    private EditText editText;
    private LinearLayout layoutNodeta;
    private RecyclerView buyRecycler;
    private SmartRefreshLayout refreshLayout;
    private PublicityAdapter mPublicityAdapter;

    /**
     * The last requested page, counting from 1. It is advanced before a load-more request and
     * moved back if that request fails.
     */
    private int page=1;
    private List<ComplaintBean.PublicityBean.DataBean> publicityList=new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_cpmplaint_list_activity);
    }

    @Override
    public void initParms(Bundle params) {

    }
    @Override
    public void initView() {
        toolbar=(Toolbar) findViewById(R.id.toolbar);
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ComplaintListActivity.this.finish();
            }
        });
        editText=(EditText) findViewById(R.id.search);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_ACTION_UNSPECIFIED has the same value, 0, as IME_NULL. So the Enter key on a
                // keyboard also arrives here, together with a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_UNSPECIFIED || actionId == EditorInfo.IME_ACTION_SEARCH)
                search:{
                    // A key press sends both a down and an up event. Only the down event, or a
                    // null event from a plain IME action, gets past this check, so one press runs
                    // one search. The up event breaks out of the block and returns false.
                    if (event != null && event.getAction() != KeyEvent.ACTION_DOWN) {
                        break search;
                    }
                    dialog.show();
                    // The list is cleared and the page reset before the request, so the results
                    // replace the old rows instead of being added to them.
                    publicityList.clear();
                    mPublicityAdapter.notifyDataSetChanged();
                    page=1;
                    // The field's current text is sent as the name filter.
                    getPublicity(page,v.getText().toString());

                    return true;
                }
                return false;
            }

        });
        layoutNodeta=(LinearLayout) findViewById(R.id.layoutNodeta);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                publicityList.clear();
                mPublicityAdapter.notifyDataSetChanged();
                page=1;
                // Pull-to-refresh keeps the current search text as the filter.
                getPublicity(page,editText.getText().toString());
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // The page is advanced before the request. If the request fails, onError moves it
                // back.
                page+=1;
                getPublicity(page,editText.getText().toString());
            }
        });
        mPublicityAdapter = new PublicityAdapter(R.layout.activity_complaint_publicty_item,publicityList);
        buyRecycler.setAdapter(mPublicityAdapter);
        mPublicityAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent=new Intent(ComplaintListActivity.this,ComplaintListDetailActivity.class);
                Bundle bundle=new Bundle();
                bundle.putString("id",publicityList.get(position).getId());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public void initData() {
        // The first load uses page 1 and whatever text the search field holds at that moment.
        getPublicity(page,editText.getText().toString());
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The page parameter is final because the callback captures it. Since it shadows the field,
     * the callback writes the field through ComplaintListActivity.this.page.
     */
    private void getPublicity(final int page, String edtiText) {

        OkHttpUtils.get()//
                .url("http://www.company.example/oa//AppN/Complain/get_list")//
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("name",edtiText)
                .addParams("page", page+"")
                .addParams("limit", "10")
                .build()//
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                        // Example: if a load-more for page 3 fails, the field returns to 2, so the
                        // next load-more asks for 3 again. A failure on page 1 leaves the page at
                        // 1.
                        if (page > 1) {
                            ComplaintListActivity.this.page = page - 1;
                        }
                        // Both finish calls run in each branch, because the request may have
                        // started from either a refresh or a load-more gesture.
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                        ToastUtil.show(ComplaintListActivity.this, "加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        ComplaintBean.PublicityBean bean= GsonUtil.GsonToBean(response,ComplaintBean.PublicityBean.class);
                        publicityList.addAll(bean.getData());
                        mPublicityAdapter.notifyDataSetChanged();

                        // The empty state checks the whole accumulated list. An empty later page
                        // therefore keeps the existing rows on screen and the empty view hidden.
                        if (publicityList.size()==0){
                            layoutNodeta.setVisibility(View.VISIBLE);
                        }else {
                            layoutNodeta.setVisibility(View.GONE);
                        }
                        refreshLayout.finishRefresh();
                        refreshLayout.finishLoadMore();
                    }
                });

    }
    private class PublicityAdapter extends BaseQuickAdapter<ComplaintBean.PublicityBean.DataBean, BaseViewHolder> {
        public PublicityAdapter(int layoutResId, List<ComplaintBean.PublicityBean.DataBean> listdata) {
            super(layoutResId, listdata);
        }

        @Override
        protected void convert(BaseViewHolder helper, ComplaintBean.PublicityBean.DataBean bean) {
            helper.setText(R.id.name,bean.getName()).setText(R.id.content,bean.getContent()).setText(R.id.type,bean.getType())
                    .setText(R.id.input_time,bean.getInput_time());
            // The split only runs on a non-empty string, and such a split always yields at least
            // one element. So img[0] exists whenever it is read. For example, "x.png" gives
            // {"x.png"}.
            String[] img = TextUtils.isEmpty(bean.getImg()) ? new String[0] : bean.getImg().split(",");
            RoundedImageView imv = helper.getView(R.id.img);
            if (TextUtils.isEmpty(bean.getImg())){
                imv.setVisibility(View.GONE);
            }else {
                imv.setVisibility(View.VISIBLE);
                Glide.with(mContext).load("http://www.company.example/oa/"+img[0]).into(imv);
            }
        }
    }

}
