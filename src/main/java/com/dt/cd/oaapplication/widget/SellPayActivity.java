/*
 * Shows a list of deposit accounts loaded from the server and hands the chosen one back to the
 * calling screen as an activity result. When the activity is created it clears the "rid" and
 * "rcode" preference values. initView wires the toolbar and the RecyclerView adapter, and initData
 * then loads the list with the stored token and appends it to the adapter's backing list. When the
 * confirm menu item is tapped, the returned values are whatever those two preference keys hold at
 * that moment, so confirming with nothing stored returns empty strings.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.EarnestAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Earnest;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Function:保证金账号
 */
public class SellPayActivity extends BaseActivity {
    private Intent intent;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    /**
     * Backing list handed to EarnestAdapter by reference. The network callback appends to this
     * same instance and then notifies the adapter, so it must not be replaced.
     */
    private List<Earnest.DataBean> list =new ArrayList<>();
    private EarnestAdapter earnestAdapter;
    /**
     * Assigned by item clicks, then overwritten from preferences when confirm is tapped. The
     * returned result always uses the preference value.
     */
    private String r_id;

    private int tag;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sell_pay);
        // Defaults to 1 when the caller passes no "tag" extra.
        tag=getIntent().getIntExtra("tag",1);
        // Both keys are reset before the screen is shown, so confirming without a new selection
        // returns empty strings rather than a value left from an earlier visit.
        SharedPreferencesHelper.getInstance().saveData("rid","");
        SharedPreferencesHelper.getInstance().saveData("rcode","");
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        toolbar = (Toolbar) findViewById(R.id.s_toolbar);
        toolbar.setTitle("");
        setSupportActionBar(toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               finish();
            }
        });
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Any other item id still falls through to return true, which marks the click as
                // handled without doing anything.
                if (item.getItemId() == R.id.menu_ok) {
                    //获取
                    r_id= (String) SharedPreferencesHelper.getInstance().getData("rid","");
                    // Both extras are read from SharedPreferences. r_id has just been replaced by
                    // the stored "rid" value.
                    String code= (String) SharedPreferencesHelper.getInstance().getData("rcode","");
                    Intent intent=new Intent();
                    intent.putExtra("rid",r_id);
                    intent.putExtra("code",code);
                    // The caller receives RESULT_OK with the extras "rid" and "code".
                    setResult(RESULT_OK,intent);
                    finish();

                }
                return true;
            }
        });
        recyclerView=(RecyclerView) findViewById(R.id.rv_pay);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter gets the same list instance that getData fills.
        earnestAdapter = new EarnestAdapter(this,list,recyclerView);
        earnestAdapter.setOnItemClickLitener(new EarnestAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position,String id) {
               // Only the clicked id is kept; position is ignored.
               r_id=id;
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        recyclerView.setAdapter(earnestAdapter);
    }

    @Override
    public void initData() {
        getData();
    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.confirm, menu);
        // Returning true makes the inflated confirm menu appear on the toolbar.
        return true;
    }

    private void getData(){
        // GET request that carries the stored token. If no token has been saved, the default empty
        // string is sent.
        OkHttpUtils.get()
                .url("http://portal.example/oa//AppN/Policy/getRedepositList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only shows a toast, and the list stays as it was.
                        Toast.makeText(SellPayActivity.this, "网络请求失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                            try {

                            // A null bean, or a null data list passed to addAll, throws inside the
                            // try. That lands in the catch, which shows the parse-error toast.
                            Earnest earnest= GsonUtil.GsonToBean(response,Earnest.class);
                            List<Earnest.DataBean> data=earnest.getData();
                            // Rows are appended without clearing first. getData runs once, from
                            // initData.
                            list.addAll(data);
                            earnestAdapter.notifyDataSetChanged();


                        }catch (Exception e){
                            Toast.makeText(SellPayActivity.this, "数据解析失败", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }
}
