/*
 * Shows one shop's details, its stockholders and its staff, all fetched by the "ssid" intent
 * extra. initView reads ssid and binds two vertical lists and six text fields. initData sends a
 * GET with the stored token and ssid. A reply with code 404 opens LoginActivity; otherwise the
 * text fields are filled, both lists are appended to, and the adapters are attached only for code
 * 200. Request failures and parsing errors are dropped without any message.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MyShoperAdapter;
import com.dt.cd.oaapplication.adapter.MyShoperPersonAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.MyShop;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class MyShopActivity extends BaseActivity {

    private TextView tv_name,tv_num,tv_shopname,tv_date,tv_money,tv_open;
    private Toolbar toolbar;
    private MyShoperAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Read from the intent in initView and sent unchanged as the "ssid" query parameter.
     */
    private String ssid;
    /**
     * Stockholder rows for the first list. Each successful reply appends to it.
     */
    private List<MyShop.DataBean.StockholderBean> list = new ArrayList<>();
    private MyShoperPersonAdapter adapterP;
    private RecyclerView recyclerViewP;
    private List<MyShop.DataBean.UserBean> list_person = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_shop);
    }

    @Override
    public void initView() {
        Intent intent = getIntent();
        // initData sends this value, so a missing extra goes out as a null parameter.
        ssid = intent.getStringExtra("ssid");
        recyclerView = (RecyclerView) findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerViewP = (RecyclerView) findViewById(R.id.rvp);
        recyclerViewP.setLayoutManager(new LinearLayoutManager(this));

        tv_name = (TextView) findViewById(R.id.name);
        tv_num = (TextView) findViewById(R.id.num);
        tv_shopname = (TextView) findViewById(R.id.shopname);
        tv_date = (TextView) findViewById(R.id.date);
        tv_money = (TextView) findViewById(R.id.money);
        tv_open = (TextView) findViewById(R.id.open);

        toolbar = (Toolbar) findViewById(R.id.AppFragment_Toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        OkHttpUtils.get().url("http://www.office-server.example/oa//AppN/Tree/getShopData").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("ssid", ssid)
                .build().execute(new StringCallback() {
            // A failed request leaves the screen with its empty views and shows nothing.
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                // Any exception thrown while parsing or reading fields is caught and ignored, so
                // the views keep whatever was set before it.
                try {
                    // The raw JSON is checked first, so a 404 reply opens the login screen before
                    // the data object is read.
                    if (new JSONObject(s).optInt("code") == 404) {
                        startActivity(LoginActivity.class);
                        return;
                    }
                    MyShop myShop = GsonUtil.GsonToBean(s, MyShop.class);
                    tv_name.setText(myShop.getData().getUsername());
                    tv_num.setText(myShop.getData().getJobnum());
                    tv_shopname.setText(myShop.getData().getShopinfo());
                    tv_date.setText(myShop.getData().getApplytime());
                    tv_money.setText(myShop.getData().getAmount());
                    tv_open.setText(myShop.getData().getShoptime());
                    // Both lists are appended to, so each reply adds rows rather than replacing
                    // them.
                    list.addAll(myShop.getData().getStockholder());
                    list_person.addAll(myShop.getData().getUser());
                    if (myShop.getCode() == 404) {
                        startActivity(LoginActivity.class);
                    } else if (myShop.getCode() == 200) {
                        adapter = new MyShoperAdapter(R.layout.my_shop_item, list, MyShopActivity.this);
                        adapterP = new MyShoperPersonAdapter(R.layout.shop_person_item, list_person, MyShopActivity.this);
                        recyclerView.setAdapter(adapter);
                        recyclerViewP.setAdapter(adapterP);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    @Override
    public void initParms(Bundle parme) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

    }
}
