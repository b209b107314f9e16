/*
 * Lists training courses from one GET endpoint, sending the tag from the launching intent, and
 * opens a detail screen for a tapped course. The tag is read in initContentView; initView then
 * builds the list, starts the refresh spinner and fires the first request. The response appends
 * into the list shared with CourseAdapter and stops the spinner. Pull-to-refresh waits two seconds
 * through a Handler, clears the list and requests again, and onDestroy drops any delayed refresh
 * still pending.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CourseAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CoursePartner;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CourseActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    private List<CoursePartner.DataBean> list=new ArrayList<>();
    private CourseAdapter adapter;
    private TextView tv_my,tv_title;
    /**
     * From the "tag" intent extra, 1 when absent; sent to the server as "type" and passed to the
     * detail screen as "type".
     */
    private int tag;
    private boolean isLoading;
    /**
     * Created on the main thread, so the delayed refresh runnables run there and may touch the
     * list and adapter directly.
     */
    private Handler handler=new Handler();
    private int num=1;
    private Button btn;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_course);
        Intent intent=getIntent();
        // Read here because initView already uses tag to pick the title and send the first
        // request.
        tag = intent.getIntExtra("tag",1);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        LinearLayoutManager manager=new LinearLayoutManager(this);
        tv_my = (TextView) findViewById(R.id.tv_my);
        // Clicks go to the activity itself, which routes them to widgetClick by view id.
        tv_my.setOnClickListener(this);
        recyclerView = (RecyclerView) findViewById(R.id.rv_course);
        recyclerView.setLayoutManager(manager);
        //设置分割线
        recyclerView.addItemDecoration(new DividerItemDecoration(this,DividerItemDecoration.VERTICAL));
        adapter =new CourseAdapter(this,list);
        recyclerView.setAdapter(adapter);

        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        // Shows the spinner before the first request below is sent; its success or error callback
        // turns it off.
        swipeRefreshLayout.setRefreshing(true);

        tv_title = (TextView) findViewById(R.id.tv_apply);
        toolbar = (Toolbar) findViewById(R.id.course_toolbar);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this),0,0);
        adapter.setOnItemClickListener(new CourseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                Intent intent=new Intent(CourseActivity.this,CourseDetailActivity.class);
                // The tapped DataBean is cast to Serializable to travel in the intent; the detail
                // screen reads it back under "data".
                intent.putExtra("data",(Serializable) list.get(position));
                intent.putExtra("type",tag);
                startActivity(intent);
            }

            @Override
            public void onItemLongClick(View v, int position) {

            }
        });

        // Both branches request the same path; only the title text changes, and tag still reaches
        // the server as the "type" parameter.
        if (tag==1){
            getData("/AppN/Tree/getPassableTrainList");
        }else {
            tv_title.setText("培训计划");
            getData("/AppN/Tree/getPassableTrainList");
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_my:
                startActivity(new Intent(this,MyCourseActivity.class));
                break;
        }
    }

    /**
     * Appends the server's rows to list without clearing it, which is why refresh clears first; an
     * error only stops the spinner and shows a toast, leaving earlier rows in place.
     */
    private void getData(String url){
        String IP ="http://www.oa-server.example/oa/";
        OkHttpUtils.get()
                .url(IP+url)
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("type",tag+"")
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e("course",e+"e");
                // Stops the spinner on failure too, so a later pull can start a new refresh.
                swipeRefreshLayout.setRefreshing(false);
                Toast.makeText(CourseActivity.this,"加载失败",Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e("course",response);
                CoursePartner coursePartner = GsonUtil.GsonToBean(response,CoursePartner.class);
                List<CoursePartner.DataBean> list1=coursePartner.getData();
                list.addAll(list1);
                adapter.notifyDataSetChanged();
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }
    @Override
    public void onRefresh() {
        //第一步，获取数据
        //模拟耗时操作
        if (tag==1){
            // The spinner keeps turning through the two-second delay and until getData's callback
            // ends it.
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Resets num and empties the list so the reload replaces the old rows rather
                    // than duplicating them.
                    num=1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData("/AppN/Tree/getPassableTrainList");
                }
            }, 2000);
        }else {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    num=1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData("/AppN/Tree/getPassableTrainList");
                }
            }, 2000);
        }

    }

    @Override
    protected void onDestroy() {
        // Null removes every pending runnable on this handler, so a refresh posted just before
        // leaving cannot run against a destroyed activity.
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
