/*
 * Loads office-supply items with a POST request, shows them in a RecyclerView, and keeps a running
 * total of quantity and cost for the items the user checks. The adapter is created only inside the
 * response callback. That callback also registers this activity as the adapter's
 * RefreshPriceInterface. After that, each selection change reaches refreshPrice with a map from
 * item gid to checked state. priceControl then rebuilds both totals from scratch over `list` and
 * writes them into the cost TextView and the confirm button label.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.OfficeApplyAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.OfficeApply;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.DividerItemDecoration;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OfficeApplyActivity extends BaseActivity implements OfficeApplyAdapter.RefreshPriceInterface {

    private RecyclerView recyclerView;
    private List<OfficeApply.DataBean> list = new ArrayList<>();
    /**
     * Stays null until the first successful response, so any use of it before then would throw.
     */
    private OfficeApplyAdapter adapter;
    private Toolbar toolbar;
    private Button button;
    private TextView textView;
    private List<HashMap<String,String>> goodsList;
    /**
     * Both totals are reset and recomputed on every refresh, so they never carry over values from
     * an earlier selection.
     */
    private double totalPrice = 0d;
    private int totalCount = 0;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_office_apply);
    }

    @Override
    public void initView() {
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        button = (Button) findViewById(R.id.sure);
        // Button clicks go to the activity's own listener rather than to an anonymous one.
        button.setOnClickListener(this);
        textView = (TextView) findViewById(R.id.all_cost);
        toolbar = (Toolbar) findViewById(R.id.apply_toolbar);
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){

        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    private void getData() {
        OkHttpUtils
                .post()
                .url("http://oa.example/oa//AppN/Examine/officeApply")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        OfficeApply info = GsonUtil.GsonToBean(response, OfficeApply.class);
                        List<OfficeApply.DataBean> data2 = info.getData();
                        // Items are appended without clearing first, so the list grows by the full
                        // response each time this callback runs.
                        list.addAll(data2);
                        // A new adapter is built and attached on each response. The price callback
                        // is then registered on that adapter, so only the newest one reports
                        // selection changes.
                        adapter = new OfficeApplyAdapter(OfficeApplyActivity.this,list);
                        recyclerView.setAdapter(adapter);
                        adapter.setRefreshPriceInterface(OfficeApplyActivity.this);
                        adapter.notifyDataSetChanged();
                    }
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(OfficeApplyActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    @Override
    public void refreshPrice(Map<String, Boolean> checkInfoMap) {
        priceControl(checkInfoMap);
    }

    /**
     * Sums quantity, and quantity times unit price, over the checked items. For example, with item
     * A at num "2" and price "3.5" checked, and item B at num "1" and price "10" unchecked,
     * totalCount is 2 and totalPrice is 7.0. The screen then shows "￥ 7.0" and "确认申请(2)".
     */
    private void priceControl(Map<String, Boolean> checkInfoMap) {
        totalCount = 0;
        totalPrice = 0d;

        for (int i = 0; i < list.size(); i++) {
            // The map value is a Boolean that is unboxed here, so the map must hold an entry for
            // every gid in the list. A missing gid makes get return null and throws
            // NullPointerException.
            if (checkInfoMap.get(list.get(i).getGid())) {
                // num must parse as an integer and price as a double, or Integer.valueOf or
                // Double.valueOf throws NumberFormatException.
                totalCount = totalCount + Integer.valueOf(list.get(i).getNum());
                double i1 = Integer.valueOf(list.get(i).getNum()) * Double.valueOf(list.get(i).getPrice());
                totalPrice = totalPrice + i1;
            }
        }
        // The double is concatenated as-is, so whole amounts print with a trailing ".0", for
        // example "￥ 7.0".
        textView.setText("￥ "+totalPrice);
        button.setText("确认申请(" + totalCount + ")");
    }
}
