/*
 * Shows a paged list of order records fetched from a server, one category per tab, and opens a
 * detail screen when a row's child view is tapped. Tab selection, resume, pull-to-refresh,
 * load-more and filter changes each set the shared page counter num and the row list mList, then
 * call getData or getNewData. Their responses go through setData, which pushes rows into the
 * adapter and advances num. The 新盘 tab alone shows a filter bar whose audit state and date range
 * are sent by getNewData. A floating button opens a full-screen popup listing entries from
 * get_rent, each of which launches another activity.
 */
package com.dt.cd.oaapplication.widget;

import android.animation.ObjectAnimator;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.ContractAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.HousingTypeAdapterItme;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.OrderList;
import com.dt.cd.oaapplication.bean.getRentBean;
import com.dt.cd.oaapplication.util.ClickPopWindow;
import com.dt.cd.oaapplication.util.ClientSelcetPopWindow;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class CheckActivity extends BaseActivity implements TabLayout.OnTabSelectedListener, SwipeRefreshLayout.OnRefreshListener, View.OnClickListener {


    private final String TAG = "test";
    private TabLayout moneyTablayout;
    private RecyclerView recyclerView;
    /**
     * Rows fetched so far, also handed to ContractAdapter; each fresh first-page load clears it,
     * and item clicks index it by adapter position.
     */
    private List<OrderList.DataBean> mList = new ArrayList<>();
    private ContractAdapter checkAdapter;

    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView textView_bg,tv_head;
    private ImageView imageView;

    /**
     * Passed to setNotDoAnimationCount, so this many leading rows appear without the load
     * animation.
     */
    private int mFirstPageItemCount = 5;
    private FloatingActionButton floatingActionButton;
    private Toolbar toolbar;
    private boolean isLoading;
    private ProgressDialog dialog;

    private boolean isOpen=false;

    /**
     * One popup instance, reused for every fab tap; tapping its background, picking an entry, or
     * onPause dismisses it.
     */
    private PopupWindow popupWindow =new PopupWindow();

    private Handler handler = new Handler();

    /**
     * Page number sent as "p"; set to 1 before a fresh list, and setData adds 1 after each
     * response, so once page 1 arrives the next load-more asks for page 2.
     */
    private int num = 1;//页数
    /**
     * A response with fewer rows than this ends load-more; for example, 7 rows calls loadMoreEnd,
     * while 10 calls loadMoreComplete.
     */
    private static final int PAGE_SIZE = 10;        //每页请求多少条
    private LinearLayout layout;
    private TextView tvType;
    private TextView tvTime;
    /**
     * Text of the selected tab, sent as gid; loadList and onTabSelected compare it with 新盘 to pick
     * the request path.
     */
    private String type = "租单/单间租单";
    private ImageView imgClear;
    private boolean mIsRefreshing = false;


    private ImageView img_s;
    private TextView textView2;
    private TextView textView3;
    private TextView textView4;
    private TextView textView5;
    /**
     * One-based position of the selected tab; it goes to the detail screen as "type", and in
     * getNewData a value of 1 makes every page append.
     */
    private int    tag = 1;
  /**
   * Audit-state options for the status popup, filled in initData.
   */
  private  List<HousingTypeAdapterItme> listGengJing = new ArrayList<>();

    /**
     * Start date picked in the first picker, held until the end date is chosen.
     */
    private String startTime = "";
    private String endTime = "";
    /**
     * Start date plus a comma, so startTimeend+endTime forms "start,end" in yyyy-MM-dd for the
     * times parameter; with both empty, the empty string is sent.
     */
    private String startTimeend = "";
    /**
     * Menu labels from get_rent; the popup shows them and their text decides which activity a tap
     * opens.
     */
    private  List<String> list = new ArrayList<>();
    /**
     * Assigned only in get_rent's onResponse; the fab popup reads it when it is built.
     */
    private RentAdapter rentAdapter ;

    @Override
    protected void initContentView() {
        setContentView(R.layout.check_fragment);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

        recyclerView.setAdapter(checkAdapter);
        checkAdapter.openLoadAnimation(4);
        checkAdapter.setNotDoAnimationCount(mFirstPageItemCount);
        checkAdapter.isFirstOnly(true);
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        swipeRefreshLayout.setRefreshing(false);

    }


    @Override
    public void initView() {
        imgClear = findViewById(R.id.imgClear);
        imgClear.setOnClickListener(this);

        tvType = findViewById(R.id.tvType);
        tvType.setOnClickListener(this);
        tvTime = findViewById(R.id.tvTime);
        tvTime.setOnClickListener(this);

        layout = findViewById(R.id.layout);
        img_s   = findViewById(R.id.search_img);
        img_s.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.pwd_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckActivity.this.finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        // The adapter exists before the load-more and child-click listeners are attached to it
        // below.
        checkAdapter = new ContractAdapter(R.layout.checked_item, mList);
        swipeRefreshLayout = findViewById(R.id.s_layout);
        swipeRefreshLayout.setColorSchemeResources(R.color.colorPrimary);
        swipeRefreshLayout.setOnRefreshListener(this);
        swipeRefreshLayout.setRefreshing(true);

        moneyTablayout = findViewById(R.id.tab_check);
       moneyTablayout.setOnTabSelectedListener(this);

        recyclerView = findViewById(R.id.rv_check);
        textView_bg = findViewById(R.id.bg);
        // Same view as textView_bg, since both look up R.id.bg.
        tv_head=findViewById(R.id.bg);
        imageView = findViewById(R.id.no_con);

        // textView_bg is the dimmed backdrop faded in by openMenu; tapping it reaches widgetClick,
        // which closes the menu.
        textView_bg.setOnClickListener(this);

        floatingActionButton = findViewById(R.id.fab);
        floatingActionButton.setOnClickListener(this);

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this,RecyclerView.VERTICAL, false));

        checkAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {

                // Mode 1 makes getData append the next page; the 新盘 path ignores the mode and
                // picks append or replace itself.
                loadList(1);

            }
        });
        checkAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // With no rows loaded there is nothing to open, so the tap is ignored.
                if(mList.size()>0){
                    Intent i1 = new Intent(CheckActivity.this,CheckScheduleActivity.class);
                    // Sends the tapped row, the tab's position as "type", a fixed id of 1 and the
                    // row's state.
                    i1.putExtra("data", (Serializable) mList.get(position));
                    i1.putExtra("type", tag);
                    i1.putExtra("id", 1);
                    i1.putExtra("state",mList.get(position).getState());
                    startActivity(i1);
                }


            }
        });
    }
    @Override
    public void initData() {
        // Three audit states, all unselected at the start.
        listGengJing.add(new HousingTypeAdapterItme("已通过","",false));
        listGengJing.add(new HousingTypeAdapterItme("未通过","",false));
        listGengJing.add(new HousingTypeAdapterItme("待审核","",false));

        get_rent();
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.tvTime:
                ShowPickerView("开始时间");
                break;
            case R.id.tvType:
                  ClientSelcetPopWindow  popWindow = new ClientSelcetPopWindow(this,R.layout.dialog_housing_js_itme,tvType,layout,listGengJing);
                    popWindow.setMonitorListener(new ClickPopWindow<Boolean>() {
                        @Override
                        public void click(final Boolean obj) {
                            // A true result means a state was chosen, so the list restarts at page
                            // 1 with that state and the current date range.
                            if (obj) {

                                num = 1;
                                mList.clear();
                                swipeRefreshLayout.setRefreshing(true);
                                getNewData(tvType.getText().toString(), startTimeend+endTime);
                            }
                        }
                    });

                    popWindow.show();

                break;
            case R.id.imgClear:{
                // These are the labels that loadList and onTabSelected treat as no filter.
                tvTime.setText("时间");
                tvType.setText("审核状态");
                startTimeend="";
                endTime="";
                num = 1;
                mList.clear();
                swipeRefreshLayout.setRefreshing(true);
                getNewData("", startTimeend+endTime);

            }
            break;
            case R.id.bg:{
                closeMenu(floatingActionButton);
            }
            break;
            case R.id.fab: {
                openMenu(floatingActionButton);
                // The popup content is inflated fresh on each tap and uses rentAdapter as it
                // stands when the tap happens.
                View view = LayoutInflater.from(this).inflate(R.layout.popupwindow_check, null);
                RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.RecyclerView);
                recyclerView.setLayoutManager(new LinearLayoutManager(this));
                recyclerView.setAdapter(rentAdapter);
                RelativeLayout rl = view.findViewById(R.id.rl);
                rl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        closeMenu(floatingActionButton);
                    }
                });
                popupWindow.setContentView(view);
                popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
                popupWindow.setAnimationStyle(R.style.pw_anim);
                popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.check_fragment, null),Gravity.CENTER,0,0);
            }
            break;

            case R.id.search_img:{
                Intent intent = new Intent(this,SearchActivity.class);
                intent.putExtra("tag",1);
                startActivity(intent);
            }
                break;
            case R.id.single_tv: {
                Intent intent = new Intent(this, SingleRoomActivity.class);
                intent.putExtra("id",1);
                startActivity(intent);
                popupWindow.dismiss();
            }
            break;

        }
    }

    /**
     * Requests page num of category gid. A response code of 404 shows the message parsed as LogOut
     * and opens LoginActivity. Any other response adds its rows to mList, and infinite 1 appends
     * them in the adapter while any other value replaces the adapter data. Any exception in
     * parsing ends the load-more and stops the spinner.
     */
    private void getData(final String gid, final int infinite) {

        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Policy/indexList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("gid", gid)
                .addParams("p", String.valueOf(num))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        checkAdapter.loadMoreFail();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("test",response);
                        try {
                            if( GsonUtil.GsonToBean(response, OrderList.class).getCode()==404){
                                Toast.makeText(CheckActivity.this, GsonUtil.GsonToBean(response, LogOut.class).getData(), Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(CheckActivity.this, LoginActivity.class));
                            }else {
                                OrderList orderList = GsonUtil.GsonToBean(response, OrderList.class);
                                List<OrderList.DataBean> l = orderList.getData();
                                mList.addAll(l);
                                if (infinite == 1) {
                                    setData(false, l);
                                } else {
                                    setData(true, l);
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                mIsRefreshing = false;
                                // The empty-state image depends on the server's total page count,
                                // not on the rows held.
                                if(orderList.getTotalpages()==0){
                                    imageView.setVisibility(View.VISIBLE);
                                }else {
                                    imageView.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            checkAdapter.loadMoreFail();
                            swipeRefreshLayout.setRefreshing(false);
                            mIsRefreshing = false;
                        }

                    }
                });
    }

    /**
     * 筛选搜索网络请求
     */
    private void getNewData(final String type, String times) {
        // Captured at request time, because setData raises num before a later page's response
        // arrives.
        final boolean more = num > 1;
        // gid comes from the field this.type, the tab text, while the parameter type, which
        // shadows it, is sent as policystate.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Policy/indexList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("gid", this.type)
                .addParams("p", String.valueOf(num))
                .addParams("policystate", type)
                .addParams("times", times)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        checkAdapter.loadMoreFail();
                        swipeRefreshLayout.setRefreshing(false);
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("test",response);
                        try {
                            if( GsonUtil.GsonToBean(response, OrderList.class).getCode()==404){
                                Toast.makeText(CheckActivity.this, GsonUtil.GsonToBean(response, LogOut.class).getData(), Toast.LENGTH_SHORT).show();

                                startActivity(new Intent(CheckActivity.this, LoginActivity.class));
                            }else {
                                OrderList orderList = GsonUtil.GsonToBean(response, OrderList.class);
                                List<OrderList.DataBean> l = orderList.getData();
                                mList.addAll(l);
                                // Appends on the first tab or on any page after the first;
                                // otherwise it replaces. For example, tag 3 at num 1 calls
                                // setNewData, and the following load at num 2 appends.
                                if (tag == 1 || more) {
                                    setData(false, l);
                                } else {
                                    setData(true, l);
                                }
                                swipeRefreshLayout.setRefreshing(false);
                                mIsRefreshing = false;
                                // Unlike getData, emptiness here is judged from the rows held
                                // after this page is added.
                                if(mList.size()==0){
                                    imageView.setVisibility(View.VISIBLE);
                                }else {
                                    imageView.setVisibility(View.GONE);
                                }
                            }
                        }catch (Exception e){
                            checkAdapter.loadMoreFail();
                            swipeRefreshLayout.setRefreshing(false);
                            mIsRefreshing = false;
                        }

                    }
                });

    }

    @Override
    public void onPause() {
        super.onPause();
        popupWindow.dismiss();
    }
    //打开弹框菜单
    public void openMenu(View mImg) {
        // Rotates the fab past -155 degrees and settles it at -135 while the backdrop fades in to
        // 0.6 alpha over 400 ms.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(mImg,"rotation",0f,-155f,-135f);
        rotation.setDuration(500);
        rotation.start();

        //背景动画透明变化
        AlphaAnimation alp = new AlphaAnimation(0f,0.6f);
        alp.setDuration(400);
        textView_bg.setAnimation(alp);
        textView_bg.setVisibility(View.VISIBLE);
    }
    /**
     * 关闭弹框菜单
     * @param mImg
     */

    public void closeMenu(View mImg) {
        // Reverses openMenu: the fab swings from -135 to 20 degrees and settles at 0, and the
        // backdrop fades out and is hidden.
        ObjectAnimator rotation = ObjectAnimator.ofFloat(mImg,"rotation",-135f,20f,0f);
        rotation.setDuration(500);
        rotation.start();

        AlphaAnimation alp = new AlphaAnimation(0.6f,0f);
        alp.setDuration(400);
        textView_bg.setAnimation(alp);
        textView_bg.setVisibility(View.GONE);
    }
    @Override
    public void onResume() {
        // Each resume, including a return from a detail screen, reloads from page 1 and replaces
        // the list through mode 2.
        super.onResume();
        num = 1;
        mList.clear();
        swipeRefreshLayout.setRefreshing(true);
        loadList(2);
    }

    /**
     * Asks for the current tab's list: the 新盘 tab through its status and time filters, the others
     * through getData, whose infinite 1 adds the page to the rows and 2 replaces them.
     */
    private void loadList(int infinite) {
        if (type.equals("新盘")){
            // 审核状态 is the default label, meaning no state is chosen, so an empty policystate is
            // sent.
            if (tvType.getText().equals("审核状态")){
                getNewData("", startTimeend+endTime);
            }else {
                getNewData(tvType.getText().toString(), startTimeend+endTime);
            }
        }else {
            getData(type, infinite);
        }
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        mList.clear();
        checkAdapter.getData().clear();
        checkAdapter.notifyDataSetChanged();
        imageView.setVisibility(View.GONE);
        num = 1;
        type = tab.getText().toString();
        tag = tab.getPosition()+1;
        swipeRefreshLayout.setRefreshing(true);
        if (type.equals("新盘")){
        layout.setVisibility(View.VISIBLE);
            if (tvType.getText().equals("审核状态")){
                getNewData("", startTimeend+endTime);
            }else {
                getNewData(tvType.getText().toString(), startTimeend+endTime);
            }
        }else {
        layout.setVisibility(View.GONE);
        getData(type, 2);
    }

}
    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {

        // The reload waits 500 ms before it resets num and mList; onDestroy removes the pending
        // callback so it cannot run after the activity is gone.
        mIsRefreshing = true;
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                num = 1;
                mList.clear();
                loadList(2);

            }
        }, 500);


    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * 设置数据
     */
    private void setData(boolean isNewData, List list) {
        num++;
        int size = list == null ? 0 : list.size();
        if (isNewData) {
            Log.e("orderList", size + "setNewData");
            checkAdapter.setNewData(list);
        } else {
            if (size > 0) {
                Log.e("orderList", size + "add");
                checkAdapter.addData(list);
            }
        }

        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Log.e("orderList", "loadMoreEnd");
            checkAdapter.loadMoreEnd(isNewData);

        } else {
            Log.e("orderList", "loadMoreComplete");
            checkAdapter.loadMoreComplete();
        }

    }

    private void ShowPickerView(final String title) {
        // 时间选择器

        TimePickerBuilder timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String time = sdf.format(date);
                if (title.equals("开始时间")) {

                    startTime = time;
                    ShowPickerView("结束时间");
                }else {
                    startTimeend = startTime + ",";
                    endTime = time;
                    // The label drops the comma and shows the range as start 至 end.
                    tvTime.setText(startTimeend.replace(",", "") + " 至 " + endTime);
                    mList.clear();
                    if (tvType.getText().equals("审核状态")){
                        num = 1;
                        getNewData("", startTimeend+endTime);
                    }else {
                        num = 1;
                        getNewData(tvType.getText().toString(), startTimeend+endTime);
                    }

                }
            }
        });
        // Shows only year, month and day wheels, with no unit labels.
        timePickerView.setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("","","","","","")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(title);//标题

        timePickerView.setLineSpacingMultiplier(1.2f).build().show();

    }
    /**
     * Fetches the menu shown by the fab. A rent value of "0" hides the fab; otherwise the arr
     * entries are added to list. The adapter is built in every onResponse, even when the response
     * fails to parse to a bean.
     */
    private void get_rent() {

        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Policy/get_rent")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(CheckActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        getRentBean grb = GsonUtil.GsonToBean(response, getRentBean.class);

                                if(grb != null && "0".equals(grb.getRent())){
                                    floatingActionButton.setVisibility(View.GONE);
                                }else if (grb != null && grb.getArr() != null) {
                                list.addAll(grb.getArr());
                                }
                        rentAdapter = new RentAdapter(R.layout.activity_check_rent_item,list);


                        rentAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                              popupWindow.dismiss();
                                // Entries are matched by substring, so the first matching category
                                // wins, and an entry matching none only dismisses the popup.
                                if (list.get(position).contains("租单/单间租单")){
                                    closeMenu(floatingActionButton);
                                    Intent intent = new Intent(CheckActivity.this,SingleRoomActivity.class);

                                    startActivity(intent);
                                }else if (list.get(position).contains("卖单")){
                                    closeMenu(floatingActionButton);
                                    Intent intent = new Intent(CheckActivity.this,SellActivity.class);

                                    startActivity(intent);
                                }else if (list.get(position).contains("新盘")){
                                    closeMenu(floatingActionButton);
                                    Intent intent = new Intent(CheckActivity.this,NewActivity.class);

                                    startActivity(intent);
                                }else if (list.get(position).contains("代办")){
                                    closeMenu(floatingActionButton);
                                    Intent intent = new Intent(CheckActivity.this,CommissionActivity.class);

                                    startActivity(intent);
                                }
                            }
                        });

                        rentAdapter.notifyDataSetChanged();


                    }
                });
    }
    /**
     * Shows each menu label with an ordinal prefix taken from its row position.
     */
    public static class RentAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

        public RentAdapter(int layoutResId, List<String> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, String item) {


            // Only positions 0 to 3 get a prefix; rows from position 4 on get no setText call.
            if (helper.getLayoutPosition()==0){
                helper.setText(R.id.name,"类型一："+item);
            }else   if (helper.getLayoutPosition()==1){
                helper.setText(R.id.name,"类型二："+item);
            }else   if (helper.getLayoutPosition()==2){
                helper.setText(R.id.name,"类型三："+item);
            }else   if (helper.getLayoutPosition()==3){
                helper.setText(R.id.name,"类型四："+item);
            }

        }
    }


}
