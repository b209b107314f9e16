/*
 * Shows a ranking list plus summary figures (money, rank and, for two of the three endpoints, an
 * "already" value) for a period picked as a month, a quarter, a year or all time. initView reads
 * the arguments and wires the views and the adapter. doBusiness fills the quarter picker's option
 * lists and makes the first load. widgetClick opens a picker, writes the chosen period into the
 * shared fields type, stime, ytime and jtime, and calls getData. getData sends a GET request to
 * the endpoint chosen by tag, and its callback refills the adapter's list and the summary views.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AllRankAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.bean.AllRank;
import com.dt.cd.oaapplication.bean.PickRank;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class AllRankFragment1 extends BaseFragment {
    private RecyclerView recyclerView;
    private AllRankAdapter adapter;
    private TextView tv_name1, tv_name2, tv_money, tv_rank, tv_time, tv_change,already;
    /**
     * Backing list of the adapter, which keeps a reference to it. getData clears it and the
     * callbacks refill it, so it must stay the same instance for the whole life of the fragment.
     */
    private List<AllRank.DataBean> list = new ArrayList<>();
    /**
     * stime holds the month text ("yyyy-MM") from the arguments or the month picker, ytime the
     * chosen year, jtime the chosen quarter digit, and shopid is sent only by the tag 2 request.
     * ytime and jtime stay null until a year or quarter is picked, and after that they keep their
     * last value across later requests.
     */
    private String stime, ytime, jtime, shopid;
    private Calendar startDate, endDate;
    /**
     * Option data for the quarter picker, filled in doBusiness: list1 holds one year entry per
     * column row and list2 the quarter labels shown under each year.
     */
    private List<PickRank> list1 = new ArrayList<PickRank>();
    private List<List<String>> list2 = new ArrayList<>();
    private Button btn1, btn2, btn3, btn4;
    private LinearLayout linearLayout;
    /**
     * Comes from the arguments and picks the endpoint in getData; only 1, 2 and 3 send a request.
     */
    private int tag;
    /**
     * True while the ranking list is visible and false while linearLayout is shown instead; the
     * change view flips it, and every period choice resets it to true.
     */
    private boolean isShow = true;
    private ProgressDialog dialog;
    /**
     * Sent as the "type" request parameter; it starts at 1, so the first load from doBusiness is a
     * monthly query.
     */
    private int type = 1;
    /**
     * Counter that marks each getData call, so the tag 1 and tag 2 callbacks can drop a response
     * once a newer request has started.
     */
    private int requestSeq;

    @Override
    public void initView(View view) {// type==1 按月，2按季度 3按年 4按照全部

        // The dialog is shown before the first request and is closed by that request's callbacks.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The fragment must be created with an arguments Bundle holding "tag", "time" and
        // "shopid". getArguments returns null when none was set, and the getInt call that follows
        // would then throw.
        Bundle mBundle = getArguments();
        tag = mBundle.getInt("tag");
        stime = mBundle.getString("time");
        shopid = mBundle.getString("shopid");

        tv_name1 = (TextView) view.findViewById(R.id.name1);
        tv_name2 = (TextView) view.findViewById(R.id.name2);
        tv_money = (TextView) view.findViewById(R.id.money);
        tv_rank = (TextView) view.findViewById(R.id.rank);
        tv_time = (TextView) view.findViewById(R.id.time);
        tv_time.setText(stime);

        linearLayout = (LinearLayout) view.findViewById(R.id.ll);
        btn1 = (Button) view.findViewById(R.id.month);
        btn2 = (Button) view.findViewById(R.id.quarter);
        btn3 = (Button) view.findViewById(R.id.year);
        btn4 = (Button) view.findViewById(R.id.all);
        already = (TextView)view.findViewById(R.id.already);

        tv_change = (TextView) view.findViewById(R.id.change);
        tv_change.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);

        /**
         * @desc 设置时间选择器的范围
         */
        startDate = Calendar.getInstance();
        // Calendar months are zero-based, so month 0 is January and the pickers start at 1 January
        // 2018.
        startDate.set(2018, 0, 1);
        endDate = Calendar.getInstance();
        // The end of the picker range is today. The month string is reduced by one to fit
        // Calendar's zero-based months, so "03" becomes 2.
        endDate.set(
                Integer.parseInt(BaseActivity.getTimeyyyy()),
                Integer.parseInt(BaseActivity.getTimeMM()) - 1,
                Integer.parseInt(BaseActivity.getDay()));

        recyclerView = (RecyclerView) view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), DividerItemDecoration.VERTICAL));
        // The adapter is also given tag, so it can lay out rows differently for each ranking kind.
        adapter = new AllRankAdapter(R.layout.rank_item, list, getActivity(),tag);
        adapter.openLoadAnimation(4);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Each PickRank's name is a year string. The quarter callback shows it and stores it as
        // ytime, so "2020" selected sends ytime=2020.
        list1.add(new PickRank(0, "2018", "季度"));
        list1.add(new PickRank(0, "2019", "季度"));
        list1.add(new PickRank(0, "2020", "季度"));
        list1.add(new PickRank(0, "2021", "季度"));
        list1.add(new PickRank(0, "2022", "季度"));
        list1.add(new PickRank(0, "2023", "季度"));
        list1.add(new PickRank(0, "2024", "季度"));
        list1.add(new PickRank(0, "2025", "季度"));
        list1.add(new PickRank(0, "2026", "季度"));

        // Quarter labels whose second character is the quarter digit; substring(1, 2) on "第3季度"
        // gives "3".
        ArrayList<String> options2Items = new ArrayList<>();
        options2Items.add("第1季度");
        options2Items.add("第2季度");
        options2Items.add("第3季度");
        options2Items.add("第4季度");
        // The same label list is added once per row, so every year in the first column offers the
        // same four quarters in the second.
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        list2.add(options2Items);
        // The first load uses the month text from the arguments with type 1.
        getData(stime);
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.month:
                // Month choice: the picker shows only the year and month columns within
                // startDate..endDate. A pick of March 2024 is formatted as "2024-03", shown,
                // stored in stime and sent as the time parameter with type 1.
                TimePickerBuilder timePickerBuilder1 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        dialog.show();//进度条 显示出来
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                        String s = format.format(date);
                        tv_time.setText(s);
                        stime = s;
                        list.clear();
                        type = 1;
                        getData(s);
                    }
                });
                TimePickerView pvTime1 = timePickerBuilder1
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择")
                        .setLineSpacingMultiplier(1.2f)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime1.show();
                break;
            case R.id.quarter:
                // Quarter choice: options1=2 and options2=1 give "2020" + "第2季度" for display,
                // ytime "2020", jtime "2", then a type 2 request. Because jtime is also passed as
                // the time argument, the time parameter carries the quarter digit as well.
                OptionsPickerView optionsPickerView = new OptionsPickerBuilder(getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        dialog.show();//进度条 显示出来
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Every row of list2 is the same list, so reading row 1 yields the same
                        // label as the row of the chosen year.
                        String value = list1.get(options1).getName() + list2.get(1).get(options2);
                        tv_time.setText(value);//显示在界面上
                        ytime = list1.get(options1).getName();//年
                        jtime = list2.get(1).get(options2).substring(1, 2);//季度
                        type = 2;
                        getData(jtime);
                    }
                }).build();
                optionsPickerView.setPicker(list1, list2);
                optionsPickerView.show();
                break;
            case R.id.year:
                // Year choice: only the year column is shown. The pick is formatted as "yyyy",
                // stored in ytime and sent both as time and ytime with type 3.
                TimePickerBuilder timePickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dialog.show();//进度条 显示出来
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        type = 3;
                        SimpleDateFormat format = new SimpleDateFormat("yyyy");
                        String s = format.format(date);
                        ytime = s;
                        tv_time.setText(s);
                        list.clear();
                        getData(s);

                    }
                });
                TimePickerView pvTime = timePickerBuilder
                        .setType(new boolean[]{true, false, false, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择")
                        .setLineSpacingMultiplier(1.2f)
                        .setRangDate(startDate, endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.change:
                // Toggles between the ranking list and linearLayout without reloading anything.
                if (isShow) {
                    linearLayout.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.GONE);
                    isShow = false;
                } else {
                    isShow = true;
                    linearLayout.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.all:
                // All time: type 4 with an empty time parameter; ytime and jtime still carry any
                // earlier picks.
                tv_time.setText("全部时间");
                dialog.show();//进度条 显示出来
                type = 4;
                isShow = true;
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                getData("");
                break;
        }
    }


    /**
     * Empties the list and redraws it at once, so old rows vanish while the request runs. It then
     * captures a new sequence number and sends the request for the current tag with the shared
     * period fields. A tag value other than 1, 2 or 3 sends nothing and leaves the progress dialog
     * open.
     */
    private void getData(String s) {
        list.clear();
        adapter.notifyDataSetChanged();
        final int seq = ++requestSeq;
        switch (tag) {
            case 1:
                // Personal ranking request; the token comes from shared preferences and defaults
                // to an empty string when none is stored.
                OkHttpUtils.get()
                        .url("http://www.company.example/oa//AppN/Acheveiment/getPersonRank")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("type", type + "")//1按月 2按季度 3按年 4全部
                        .addParams("time", s)
                        .addParams("tag", "0")
                        .addParams("jtime", jtime)
                        .addParams("ytime", ytime)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("=========2", e + "");
                                // On failure the dialog is closed and a toast is shown, and the
                                // list stays empty after the clear in getData.
                                dialog.dismiss();
                                Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                Log.e("=========2", response);
                                // When another getData call ran after this one, the response is
                                // dropped before the dialog is touched, so the dialog stays up for
                                // the newer request.
                                if (seq != requestSeq) return;
                                try {
                                    dialog.dismiss();//关闭进度条
                                    // A response containing the login-timeout text is not parsed;
                                    // the dialog closes and the views keep their old values. Parse
                                    // errors and null fields are caught and only logged.
                                    if (!response.contains("登陆超时")) {
                                        AllRank allRankPerson = GsonUtil.GsonToBean(response, AllRank.class);
                                        tv_money.setText(allRankPerson.getMoney());
                                        tv_rank.setText(allRankPerson.getRank());
                                        // Rows are appended to the list that getData already
                                        // cleared, so each response replaces the previous rows.
                                        list.addAll(allRankPerson.getData());
                                        already.setText(allRankPerson.getAlready());
                                        adapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){
                                    Log.e("=========2", e + "");
                                }
                            }
                        });
                break;
            case 2:
                // Shop ranking request; same period parameters as tag 1, plus the shopid from the
                // arguments.
                OkHttpUtils.get()
                        .url("http://www.company.example/oa//AppN/Acheveiment/getShopRank")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("type", type + "")//1按月 2按季度 3按年 4全部
                        .addParams("tag", "0")
                        .addParams("time", s)
                        .addParams("jtime", jtime)
                        .addParams("ytime", ytime)
                        .addParams("shopid", shopid)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                dialog.dismiss();
                                Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onResponse(String response) {
                                if (seq != requestSeq) return;
                                try {
                                    dialog.dismiss();
                                    if (!response.contains("登陆超时")) {
                                        AllRank allRankDepartment = GsonUtil.GsonToBean(response, AllRank.class);
                                        tv_money.setText(allRankDepartment.getMoney());
                                        tv_rank.setText(allRankDepartment.getRank());
                                        already.setText(allRankDepartment.getAlready());
                                        list.addAll(allRankDepartment.getData());
                                        adapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){
                                    Log.e("=========2", e + "");
                                }
                            }
                        });
                break;
            case 3:
                // Company-wide shop ranking request. Its callback updates money, rank and the list
                // but not the already view.
                OkHttpUtils.get()
                        .url("http://www.company.example/oa//AppN/Acheveiment/getAShopRank")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("type", type + "")//1按月 2按季度 3按年 4全部
                        .addParams("time", s)
                        .addParams("tag", "0")
                        .addParams("jtime", jtime)
                        .addParams("ytime", ytime)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                dialog.dismiss();
                            }

                            @Override
                            public void onResponse(String response) {
                                try {
                                    dialog.dismiss();
                                    if (!response.contains("登陆超时")) {
                                        AllRank allRankCompany = GsonUtil.GsonToBean(response, AllRank.class);
                                        tv_money.setText(allRankCompany.getMoney());
                                        tv_rank.setText(allRankCompany.getRank());
                                        list.addAll(allRankCompany.getData());
                                        adapter.notifyDataSetChanged();
                                    }
                                }catch (Exception e){
                                    Log.e("=========2", e + "");
                                }

                            }
                        });
                break;
        }
    }

    @Override
    public int bindLayout() {

        return R.layout.all_rank_fragment1;
    }
}
