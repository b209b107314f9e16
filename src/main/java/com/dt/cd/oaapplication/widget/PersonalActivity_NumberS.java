/*
 * Shows a paged list of score entries for the user id passed in the launching Intent. The list is
 * filtered by a "个人" or "团队" type, a credit category and a date range. initView wires the views
 * and fires four requests: the first page of entries, the category list for the picker, and two
 * standard lists for the explanation popup. Each filter change resets page to 1, clears the shared
 * list and calls getData. Each getData call is stamped with requestSeq, and every response rebinds
 * a load-more listener that fetches the next page until the list reaches the server's total count.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.LayoutRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Number_ShowPop_Bean;
import com.dt.cd.oaapplication.bean.PersonalActivity_Number_itme;
import com.dt.cd.oaapplication.pictures_to_view.PhotoViewActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 加分项减分项队列
 */
public class PersonalActivity_NumberS extends BaseActivity {


    private Toolbar toolbar;
    private LinearLayout layout1, layout2, layout3, layout_1, layout_2;
    private TextView textView, tv_2, tv_3, tv_personal, tv_team;
    private ImageView img;
    private Intent intent;
    private PullLoadMoreRecyclerView recyclerView;
    private list_adapter adapter;
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on every filter change or
     * refresh, raised by load-more, and lowered again when a later page fails.
     */
    private int page = 1;
    /**
     * Incremented by each getData call. Callbacks compare their captured value with it and return
     * early when a newer request has started, so a slow old response cannot append rows to a
     * freshly filtered list.
     */
    private int requestSeq = 0;
    /**
     * Total row count reported by the last response; load-more stops once list.size() equals it.
     */
    private int count = 0;
    /**
     * Backing list handed to every list_adapter instance. Clearing or appending here changes what
     * the adapter shows after a notify.
     */
    private List<PersonalActivity_Number_itme.DataBean> list = new ArrayList<>();
    /**
     * Sent as the type parameter; switched between "个人" and "团队" by the two tab layouts.
     */
    private String type = "个人";
    /**
     * Category id taken from list_id; stays empty until a category is picked in
     * showPickView_bd_type.
     */
    private String credit_type = "";
    /**
     * Start of the range in yyyy-MM-dd; times2 holds the end. Both stay empty until Time_end
     * assigns them.
     */
    private String times1 = "";
    private String times2 = "";
    /**
     * Holds the chosen start date between Time_start and Time_end, then the "start —— end" label
     * shown in tv_3.
     */
    private String time = "";
    TextView tv_sm;
    /**
     * Standard entries for the popup. This pair is filled by getData_sm (type "1") and shown on
     * the tv_gr tab; the Tame pair is filled by getData_sm_tame (type "2") for tv_td.
     */
    private List<Number_ShowPop_Bean.DataBean.PlusBean> listPlus = new ArrayList<>();
    private List<Number_ShowPop_Bean.DataBean.ReduceBean> listReduce = new ArrayList<>();
    private List<Number_ShowPop_Bean.DataBean.PlusBean> listPlusTame = new ArrayList<>();
    private List<Number_ShowPop_Bean.DataBean.ReduceBean> listReduceTame = new ArrayList<>();

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.personalactivity_numbers);
    }

    @Override
    public void widgetClick(View v) {
        // Handles clicks for layout2, layout3 and the two tab layouts, which all get this activity
        // as their listener in initView. The tab cases swap backgrounds to mark the selected tab,
        // then reset paging and reload with the new type.
        switch (v.getId()) {
            case R.id.layout2://信誉类型
                showPickView_bd_type();
                break;
            case R.id.layout3://选择时间
                Time_start();
                break;
            case R.id.number_personal://个人积分
                layout_1.setBackgroundResource(R.drawable.persona_img4);
                layout_2.setBackgroundResource(R.drawable.persona_img6);
                type = "个人";
                // Clearing and notifying before the request empties the screen at once. page must
                // return to 1 because the response only rebuilds the adapter and its load-more
                // state for page "1".
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
                break;
            case R.id.number_team://团队积分
                layout_1.setBackgroundResource(R.drawable.persona_img6);
                layout_2.setBackgroundResource(R.drawable.persona_img5);
                type = "团队";
                list.clear();
                adapter.notifyDataSetChanged();
                page = 1;
                getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
                break;
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Kept in a field because every getData call reads the "userid" extra from it.
        intent = getIntent();
        tv_sm = findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        layout2.setOnClickListener(this);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        layout3.setOnClickListener(this);
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        // Initial label is a fixed start text plus today's date in yyyy-MM-dd. times1 and times2
        // remain empty, so the first request carries no range values.
        tv_3.setText("2018.1.1" + "——" + simpleDateFormat.format(calendar.getTime()));
        toolbar = (Toolbar) findViewById(R.id.location_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        tv_personal = (TextView) findViewById(R.id.tv_personal);
        tv_team = (TextView) findViewById(R.id.tv_team);
        layout_1 = (LinearLayout) findViewById(R.id.number_personal);
        layout_2 = (LinearLayout) findViewById(R.id.number_team);
        layout_1.setOnClickListener(this);
        layout_2.setOnClickListener(this);
        img = (ImageView) findViewById(R.id.img);
        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        recyclerView.setRefreshing(true);
        recyclerView.setGridLayout(1);
        recyclerView.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.setFooterViewText("loading");
        // Pull-up loading of this view is turned off; paging instead runs through
        // BaseQuickAdapter's load-more listener set in getData.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // After a 1500 ms delay, restarts from page 1 with the current filters. The
                // response then ends the refresh spinner through setPullLoadMoreCompleted.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore() {

            }
        });
        // Created over the empty list so the RecyclerView has an adapter before the first
        // response; getData replaces it when page 1 arrives.
        adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
        recyclerView.setAdapter(adapter);
        // First request uses the defaults: type "个人", an empty category and no range.
        getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
        credit_type();
        getData_sm();
        getData_sm_tame();
    }

    /**
     * Parallel lists filled by credit_type. Index i of list_val is the label shown in the picker,
     * and index i of list_id is the id sent as credit_type.
     */
    private List<String> list_val = new ArrayList<>();
    private List<String> list_id = new ArrayList<>();

    /**
     * Reused on each image tap: cleared, then filled with full image URLs for PhotoViewActivity.
     */
    private ArrayList list_img = new ArrayList<String>();

    /**
     * Loads the category options at startup and appends each entry to both lists. If JSON parsing
     * fails partway, the entries read before the failure stay in place.
     */
    public void credit_type() {
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa//AppN/User/category")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            for (int x = 0; x < jsonArray.length(); x++) {
                                JSONObject object = jsonArray.getJSONObject(x);
                                list_val.add(object.getString("val"));
                                list_id.add(object.getString("id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showPickView_bd_type() {
        // Nothing to pick until credit_type has returned, so a tap before then is ignored.
        if (list_val.isEmpty()) {
            return;
        }
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // options1 indexes both lists, keeping the shown label and the sent id in step.
                tv_2.setText(list_val.get(options1));
                credit_type = list_id.get(options1);
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
            }
        }).setTitleText("信誉类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK) //设置选中项文字颜色
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(list_val);
        pvOptions.show();
    }

    /**
     * Posts one page request with limit 10. The filter arguments are captured by the callbacks, so
     * the load-more listener built from a response keeps using those same filters. Only the page
     * number is read from the field.
     */
    public void getData(final String type, String credit_type, String times1, String times2, final String pages, String userid) {
        // Stamp for this call, compared with requestSeq in each callback.
        final int seq = ++requestSeq;
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa/AppN/User/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("credit_type", credit_type)
                .addParams("times1", times1)
                .addParams("times2", times2)
                .addParams("page", pages)
                .addParams("limit", 10 + "")
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        if (seq != requestSeq) {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        // A failed later page undoes the increment made by load-more, so the next
                        // attempt asks for the same page again. For example, page 3 failing sets
                        // page back to 2, and the retry requests 3.
                        if (!pages.equals("1"))
                        {
                            page = page - 1;
                        }
                        adapter.loadMoreFail();
                        Toast.makeText(PersonalActivity_NumberS.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, type + "++" + response);
                        if (seq != requestSeq) {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        adapter.loadMoreComplete();
                        PersonalActivity_Number_itme itme = GsonUtil.GsonToBean(response, PersonalActivity_Number_itme.class);
                        // Header totals are refreshed from every response, later pages included.
                        tv_personal.setText(itme.getPersonal());
                        tv_team.setText(itme.getTeam());
                        count = Integer.parseInt(itme.getCount());
                        // An empty page ends load-more and shows img; any non-empty page hides it.
                        if (itme.getData().size() == 0) {
                            adapter.loadMoreEnd();
                            img.setVisibility(View.VISIBLE);
                        } else {
                            img.setVisibility(View.GONE);
                        }
                        list.addAll(itme.getData());
                        if (list.size() > 0) {
                            // Page 1 gets a fresh adapter over the same list, which also drops
                            // load-more state such as an earlier loadMoreEnd. Later pages only
                            // notify the existing adapter.
                            if (pages.equals("1")) {
                                adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
                                recyclerView.setAdapter(adapter);
                            } else {
                                adapter.notifyDataSetChanged();
                            }
                        } else {
                            adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
                            recyclerView.setAdapter(adapter);
                        }
                        // Listeners are attached again on each response because the adapter may
                        // have just been replaced.
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                                switch (view.getId()) {
                                    case R.id.tv_5:
                                        list_img.clear();
                                        // Each image entity is turned back into JSON through
                                        // GsonUtil to read its src field, which is prefixed with
                                        // the server base path. Entries that fail to parse are
                                        // skipped, and the viewer opens with the rest.
                                        for (int x = 0; x < list.get(i).getImgdata().size(); x++) {
                                            JSONObject object = null;
                                            try {
                                                object = new JSONObject(GsonUtil.entityToJson(list.get(i).getImgdata().get(x)));
                                                list_img.add("http://www.oa-server.example/oa/" + object.getString("src"));
                                                Log.e(TAG, "http://www.oa-server.example/oa/" + object.getString("src"));
                                            } catch (JSONException e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        startActivity(PhotoViewActivity.callToDetail(PersonalActivity_NumberS.this, list_img));
                                        break;
                                }
                            }
                        });
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Stops once every row is loaded. With count 25 and 10
                                        // rows per page, pages 1 to 3 give 25 rows, so a fourth
                                        // request is never made.
                                        if (list.size() == count) {
                                            recyclerView.setPullLoadMoreCompleted();
                                            adapter.loadMoreEnd();
                                        } else {
                                            // Waits a further 1500 ms, then checks the stamp. A
                                            // load-more queued under an older filter therefore
                                            // does nothing once a newer getData has started.
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    if (seq != requestSeq) {
                                                        return;
                                                    }
                                                    // page is the field, so the increment persists;
                                                    // onError lowers it again if this page fails.
                                                    page = page + 1;
                                                    getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
                                                }
                                            }, 1500);
                                        }
                                    }
                                }, 1000);
                            }
                        });
                    }
                });
    }

    //标准介绍弹出框
    private void showPop() {
        // Builds a new full-screen popup on each open. It is dismissed by tapping outside it or
        // the img view.
        PopupWindow popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.number_pop, null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(view);
        ImageView imageView = view.findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView1 = view.findViewById(R.id.recyclerView);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 1));
        RecyclerView recyclerView2 = view.findViewById(R.id.recyclerView1);
        recyclerView2.setLayoutManager(new GridLayoutManager(this, 1));
        // The adapters wrap the shared lists directly. Rebuilding them on a tab tap shows whatever
        // getData_sm or getData_sm_tame has appended since the popup opened.
        showPopAdapter = new ShowPopAdapter(R.layout.showpopadapter, listPlus);
        showPopAdapter1 = new ShowPopAdapter1(R.layout.showpopadapter, listReduce);
        recyclerView1.setAdapter(showPopAdapter);
        recyclerView2.setAdapter(showPopAdapter1);
        final TextView t = view.findViewById(R.id.tv_gr);
        final TextView t1 = view.findViewById(R.id.tv_td);
        // tv_gr highlights itself and shows the type "1" lists; tv_td does the same for the type
        // "2" lists.
        t.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t.setTextColor(Color.parseColor("#49a7e4"));
                t1.setTextColor(Color.parseColor("#000000"));
                showPopAdapter = new ShowPopAdapter(R.layout.showpopadapter, listPlus);
                recyclerView1.setAdapter(showPopAdapter);
                showPopAdapter1 = new ShowPopAdapter1(R.layout.showpopadapter, listReduce);
                recyclerView2.setAdapter(showPopAdapter1);
            }
        });
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                t.setTextColor(Color.parseColor("#000000"));
                t1.setTextColor(Color.parseColor("#49a7e4"));
                showPopAdapter = new ShowPopAdapter(R.layout.showpopadapter, listPlusTame);
                recyclerView1.setAdapter(showPopAdapter);
                showPopAdapter1 = new ShowPopAdapter1(R.layout.showpopadapter, listReduceTame);
                recyclerView2.setAdapter(showPopAdapter1);
            }
        });
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.p_anim);
        View rootView = getWindow().getDecorView();
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    ShowPopAdapter showPopAdapter;
    ShowPopAdapter1 showPopAdapter1;

    /**
     * Binds a ReduceBean's val, explain, fraction, statistics and supervise into one
     * showpopadapter row. ShowPopAdapter below does the same for PlusBean.
     */
    public static class ShowPopAdapter1 extends BaseQuickAdapter<Number_ShowPop_Bean.DataBean.ReduceBean, BaseViewHolder> {


        public ShowPopAdapter1(@LayoutRes int layoutResId, @Nullable List<Number_ShowPop_Bean.DataBean.ReduceBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Number_ShowPop_Bean.DataBean.ReduceBean item) {
            helper.setText(R.id.val, item.getVal())
                    .setText(R.id.explain, item.getExplain())
                    .setText(R.id.fraction, item.getFraction())
                    .setText(R.id.statistics, item.getStatistics())
                    .setText(R.id.supervise, item.getSupervise());
        }
    }

    public static class ShowPopAdapter extends BaseQuickAdapter<Number_ShowPop_Bean.DataBean.PlusBean, BaseViewHolder> {


        public ShowPopAdapter(@LayoutRes int layoutResId, @Nullable List<Number_ShowPop_Bean.DataBean.PlusBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Number_ShowPop_Bean.DataBean.PlusBean item) {
            helper.setText(R.id.val, item.getVal())
                    .setText(R.id.explain, item.getExplain())
                    .setText(R.id.fraction, item.getFraction())
                    .setText(R.id.statistics, item.getStatistics())
                    .setText(R.id.supervise, item.getSupervise());
        }
    }

    /**
     * 选择开始时间
     */
    private void Time_start() {
        // Shows a picker for year, month and day only. The selection is stored in time, and the
        // end-date picker opens at once, so the range applies only after both dates are picked;
        // cancelling the second picker leaves times1 and times2 unchanged.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date_ = simpleDateFormat.format(date);
                time = date_;
                Time_end();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择开始时间")
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvTime.show();
    }

    /**
     * 选择结束时间并刷新列表
     */
    private void Time_end() {
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String date_ = simpleDateFormat.format(date);
                // Moves the stored start into times1 and this date into times2, then reuses time
                // for the label, with both yyyy-MM-dd values joined by " —— ".
                times1 = time;
                times2 = date_;
                time = time + " —— " + date_;
                tv_3.setText(time);
                // Same reset-and-reload sequence as the other filter changes, so the new range
                // starts from page 1.
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择结束时间")
                .setLineSpacingMultiplier(1.2f)
                .build();
        pvTime.show();
    }


    /**
     * Row adapter for score entries: val, time and other go into tv_1, tv_2 and tv_4. tv_5 is
     * registered as a child-click target so taps reach the listener set in getData.
     */
    public class list_adapter extends BaseQuickAdapter<PersonalActivity_Number_itme.DataBean, BaseViewHolder> {

        public list_adapter(int layoutResId, @Nullable List<PersonalActivity_Number_itme.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalActivity_Number_itme.DataBean item) {
            helper.setText(R.id.tv_1, item.getVal())
                    .setText(R.id.tv_2, item.getTime())
                    .setText(R.id.tv_4, item.getOther())
                    .addOnClickListener(R.id.tv_5);
            TextView tv = (TextView) helper.getView(R.id.tv_5);
            // tv_5 appears only when the entry's images string is non-empty.
            if (item.getImages().length() > 0) {
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
            TextView tv_1 = (TextView) helper.getView(R.id.tv_3);
            // The score is parsed as a number. Positive values get a "+" sign, so "5" shows "+5",
            // while "-3" and "0" show unchanged.
            if (Float.parseFloat(item.getScore()) > 0) {
                tv_1.setText("+" + item.getScore());
            } else {
                tv_1.setText(item.getScore());
            }
        }
    }

    /**
     * Fetches the type "1" standards into listPlus and listReduce for the popup's tv_gr tab.
     * Failures are only logged, which leaves those lists empty.
     */
    public void getData_sm() {
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa/AppN/User/standardList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "1")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        Number_ShowPop_Bean number_showPop_bean = GsonUtil.GsonToBean(response, Number_ShowPop_Bean.class);
                        listPlus.addAll(number_showPop_bean.getData().getPlus());
                        listReduce.addAll(number_showPop_bean.getData().getReduce());
                    }
                });
    }

    /**
     * Fetches the type "2" standards into listPlusTame and listReduceTame for the tv_td tab.
     * Failures are only logged, which leaves those lists empty.
     */
    public void getData_sm_tame() {
        OkHttpUtils
                .post()
                .url("http://www.oa-server.example/oa/AppN/User/standardList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "2")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        Number_ShowPop_Bean number_showPop_bean = GsonUtil.GsonToBean(response, Number_ShowPop_Bean.class);
                        listPlusTame.addAll(number_showPop_bean.getData().getPlus());
                        listReduceTame.addAll(number_showPop_bean.getData().getReduce());
                    }
                });
    }

}
