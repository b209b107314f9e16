/*
 * Shows a two-level list of areas and the shops in each, and opens a map app with driving
 * directions to a chosen shop. initData fetches every area, and for each one it creates a group
 * item, adds it to the shared list and starts a second request for that area's shops. Each shop
 * response fills its group and rebuilds the adapter over the whole list. A click on a shop passes
 * its coordinates and address to the map launcher.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.NaviAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Level0Item;
import com.dt.cd.oaapplication.bean.Level1Item;
import com.dt.cd.oaapplication.bean.Name;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class NaviActivity extends BaseActivity {

    static final String ROUTE_PLAN_NODE = "routePlanNode";
    private Toolbar toolbar;
    private RecyclerView recyclerView;
    private ImageView search;
    /**
     * Shared by both request callbacks: area groups are added here and their shops are filled in
     * later, so one list backs every adapter that is built.
     */
    private List<MultiItemEntity> list = new ArrayList<>();
    private NaviAdapter adapter;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_navi);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.navi_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the top of the toolbar by the status bar height so its content sits below the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        recyclerView = findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        search=findViewById(R.id.search_img);
        // The click goes to this activity as its listener and is handled in widgetClick.
        search.setOnClickListener(this);
    }

    @Override
    public void initData() {
        //查询大区
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Tran/getAllArea")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id","")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("========name1",response);
                        // An unparsable reply or one with no data ends here and leaves the list
                        // empty, so no adapter is ever set.
                        Name name = GsonUtil.GsonToBean(response, Name.class);
                        if (name == null || name.getData() == null) {
                            return;
                        }
                        List<Name.DataBean> rdata = name.getData();
                        for (Name.DataBean d:rdata){
                            Level0Item level0Item=new Level0Item(d.getName(),d.getSum());
                            // The shop request only starts here, and the group is added on the
                            // next line, so the shop callback later fills an item that is already
                            // in the list.
                            getData(d.getId(),level0Item);
                            list.add(level0Item);
                        }
                    }
                });

    }


    private void getData(String id, final Level0Item level0Item) {
        //查询区域下的门店
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Tran/getShopNameByArea")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("id",id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Name name = GsonUtil.GsonToBean(response, Name.class);
                        // A missing or unparsable shop reply counts as an empty list, so the group
                        // stays without shops but the adapter is still rebuilt.
                        List<Name.DataBean> rdata = name == null || name.getData() == null ? new ArrayList<Name.DataBean>() : name.getData();
                        for (Name.DataBean d:rdata){
                            Level1Item level1Item=new Level1Item(d.getName(),d.getAddress(),d.getLongitude(),d.getLatitude());
                            level0Item.addSubItem(level1Item);
                        }
                        // Runs once per shop response and builds a new adapter over the whole list
                        // each time. Groups whose shops have not arrived yet show with no sub
                        // items until a later rebuild.
                        recyclerView.setAdapter(adapter = new NaviAdapter(list));
                        adapter.setOnItemClickListener(new NaviAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(String longitude, String latitude,String address) {
                                // Only the address is checked; empty coordinates still go on to
                                // the map launcher.
                                if(TextUtils.isEmpty(address)){
                                    ToastUtil.show(NaviActivity.this,"暂无详细地址");
                                    return;
                                }
                                isBaidu(longitude,latitude,address);
                            }
                        });
                    }
                });
    }

    private void isBaidu(String dlongitude,String dlatitude,String address) {
        // Escapes the characters that would break the query string. "%" is replaced first so the
        // escapes added next are not escaped again: "A&B#1" becomes "A%26B%231".
        address = address.replace("%", "%25").replace("&", "%26").replace("#", "%23");
        try {
            // The Baidu scheme takes latitude before longitude. If no app handles the intent,
            // startActivity throws ActivityNotFoundException and control falls through to the next
            // map app.
            Uri uri = Uri.parse("baidumap://map/direction?destination=latlng:"+ dlatitude+","+dlongitude+"|name:"+address+"&mode=driving");
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            try {
                // The AMap route takes latitude and longitude as separate parameters and is tried
                // only when the Baidu intent failed.
                String uriString =
                        "amapuri://route/plan/?dlat=" + dlatitude +
                                "&dlon=" + dlongitude + "&dname=" + address + "&dev=0&t=0";
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                startActivity(intent);
            } catch (Exception e1) {
                try {
                    // The Tencent map URI, tried last, leaves the start point empty and puts the
                    // coordinates in latitude,longitude order.
                    String uriString =
                            "qqmap://map/routeplan?type=drive&from=&fromcoord=" +"&to="+ address +"&tocoord="+ dlatitude+","+dlongitude+ "&policy=0&referer=appName";
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uriString));
                    startActivity(intent);
                } catch (Exception e2) {
                    // Reached only when none of the three map schemes could be opened.
                    ToastUtil.show(this, "手机暂无地图");
                }
            }
        }
    }


    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.search_img:
                Intent intent=new Intent(NaviActivity.this,SearchActivity.class);
                // Tag 4 is passed to SearchActivity, which reads it to decide what to search.
                intent.putExtra("tag",4);
                startActivity(intent);
                break;
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
