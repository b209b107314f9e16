/*
 * Shows a ranking list with summary figures (money, rank and the "already" value) for a period the
 * user picks: a month, a quarter, a year or all time. The "tag" argument decides which of six
 * ranking endpoints every request goes to. getData clears the shared list and loads the first page
 * for a period. The adapter's load-more listener then increments page and calls addData, which
 * appends the next page to the same list. The fields type, stime, ytime, jtime and page carry the
 * current query between these calls, and requestSeq lets only the newest getData response update
 * the screen.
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
import com.chad.library.adapter.base.BaseQuickAdapter;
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

public class AllRankFragment2 extends BaseFragment {

    /**
     * Summary text views filled from each response's already, money and rank values, and
     * overwritten by every page that arrives.
     */
    private TextView tv_already;
    private TextView tv_money;
    private TextView tv_rank;
    /**
     * tv_time shows the label of the selected period, and tv_change switches between the ranking
     * list and linearLayout.
     */
    private TextView tv_change, tv_time, tv_name1, tv_name2;
    /**
     * Panel shown in place of the RecyclerView while tv_change is toggled on; any period selection
     * hides it again.
     */
    private LinearLayout linearLayout;
    private Button btn1;
    private Button btn2;
    private Button btn3;
    private Button btn4;
    /**
     * Rows shown by the adapter. The same instance is handed to the adapter and to setNewData, so
     * adding to it and calling notifyDataSetChanged is enough to refresh the list.
     */
    private List<AllRank.DataBean> list = new ArrayList<>();
    /**
     * First column of the quarter picker: one entry per year, newest first, built in doBusiness.
     */
    private List<PickRank> list1 = new ArrayList<>();
    /**
     * Second column of the quarter picker: one row of quarter labels for each year row, all of
     * them the same list object.
     */
    private List<List<String>> list2 = new ArrayList<>();
    private RecyclerView recyclerView;
    private AllRankAdapter adapter;
    /**
     * Loading dialog; it is shown before each first-page request and dismissed by that request's
     * callbacks.
     */
    private ProgressDialog dialog;
    /**
     * Picker range bounds: startDate is fixed at 1 January 2018 and endDate is today's date, both
     * set in initView.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * True while the ranking list is visible, false while linearLayout is showing instead.
     */
    private boolean isShow = true;
    /**
     * Selects the endpoint in getData and addData: values 1 to 5 each map to their own endpoint,
     * and any other value uses the final else branch.
     */
    private int tag;
    /**
     * Period string most recently passed to getData; addData reuses it so later pages query the
     * same period. It starts as the "time" argument.
     */
    private String stime;
    /**
     * Sent only by tag 2 requests, as the "shopid" parameter.
     */
    private String shopid;
    /**
     * Period kind sent as "type": 1 month (the default), 2 quarter, 3 year, 4 all time. Each
     * selection sets it before calling getData.
     */
    private int type = 1;
    /**
     * Year string set by the quarter and year selections. It is sent with every request and keeps
     * its last value when the month or all-time options are chosen.
     */
    private String ytime;
    /**
     * Quarter number as a one-character string, set only by the quarter selection and sent with
     * every request afterwards.
     */
    private String jtime;
    /**
     * While true, the load-more listener requests the next page; when false, the next load-more
     * shows the failure toast, marks the footer failed and sets it back to true.
     */
    private boolean isErr = true;
    /**
     * Number of rows loaded so far, compared with alltotal to decide whether more pages exist.
     * getData resets it to 0 and addData sets it to list.size().
     */
    private int mCurrentCounter;
    /**
     * Page number sent as "p" by addData. Each period selection resets it to 1, load-more
     * increments it before the request, and a network error in addData decrements it again.
     */
    private int page = 1;
    /**
     * Total row count reported by the server's "total" field, parsed on every successful response.
     */
    private int alltotal;
    /**
     * Incremented by each getData call; each first-page callback captures the value it was issued
     * with and drops its response if a newer getData has started since.
     */
    private int requestSeq;

    @Override
    public int bindLayout() {
        return R.layout.all_rank_fragment1;
    }

    @Override
    public void initView(final View view) {
        // Shown at once because doBusiness issues the first request; the first response callback
        // dismisses it.
        dialog = new ProgressDialog(getActivity());
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
        dialog.show();
        // The arguments must be present. Bundle.getInt returns 0 when "tag" is missing, which
        // routes every request to the final else branch.
        Bundle bundle = getArguments();
        tag = bundle.getInt("tag");
        stime = bundle.getString("time");
        shopid = bundle.getString("shopid");
        tv_already = view.findViewById(R.id.already);
        tv_money = view.findViewById(R.id.money);
        tv_rank = view.findViewById(R.id.rank);
        tv_time = view.findViewById(R.id.time);
        // Shows the initial period passed in the arguments until the user picks another one.
        tv_time.setText(stime);
        linearLayout = view.findViewById(R.id.ll);
        btn1 = view.findViewById(R.id.month);
        btn2 = view.findViewById(R.id.quarter);
        btn3 = view.findViewById(R.id.year);
        btn4 = view.findViewById(R.id.all);
        tv_change = view.findViewById(R.id.change);
        tv_change.setOnClickListener(this);
        btn1.setOnClickListener(this);
        btn2.setOnClickListener(this);
        btn3.setOnClickListener(this);
        btn4.setOnClickListener(this);
        // Calendar months are zero-based, so month 0 here is January and this date is 1 January
        // 2018.
        startDate = Calendar.getInstance();
        startDate.set(2018, 0, 1);
        endDate = Calendar.getInstance();
        // Builds today's date from the BaseActivity strings. The month has 1 subtracted for
        // Calendar, so "06" becomes 5, which is June. Each string must parse as an integer or
        // parseInt throws.
        endDate.set(
                Integer.parseInt(BaseActivity.getTimeyyyy()),
                Integer.parseInt(BaseActivity.getTimeMM()) - 1,
                Integer.parseInt(BaseActivity.getDay()));
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(),
                DividerItemDecoration.VERTICAL));
        // The adapter gets the shared list and the same tag, so its row layout logic can follow
        // the ranking kind.
        adapter = new AllRankAdapter(R.layout.rank_item, list, getActivity(), tag);
        adapter.openLoadAnimation(4);//设置加载动画
        recyclerView.setAdapter(adapter);
        // Ties the adapter to this RecyclerView, which the library's load-more footer works
        // against.
        adapter.bindToRecyclerView(recyclerView);
        // Called by the adapter when the user scrolls to the load-more footer at the end of the
        // list.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                Log.e("======", mCurrentCounter + "---" + alltotal);
                // Example: alltotal 45 with 40 rows loaded requests another page, but 45 loaded
                // ends loading. Right after getData, mCurrentCounter is 0, so the first load-more
                // always requests page 2 unless alltotal is 0.
                if (mCurrentCounter >= alltotal) {
                    adapter.loadMoreEnd();//加载完毕，恢复初始化默认
                } else {
                    if (isErr) {
                        // Incremented before addData so the request carries the new number;
                        // addData's onError rolls it back, so a retry fetches the same page again.
                        page += 1;
                        addData(stime);
                    } else {
                        //load失败
                        isErr = true;
                        Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                        adapter.loadMoreFail();
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void doBusiness(Context mContext) {
        // Lists years from the current year down to 2019, because 2018 fails i > 2018. For
        // example, a current year of 2024 gives six entries, 2024 through 2019.
        for (int i = Integer.parseInt(BaseActivity.getTimeyyyy()); i > 2018; i--) {
            // The quarter handler reads each entry's getName back as both the first half of the
            // label and ytime.
            list1.add(new PickRank(0, "" + i, "季度"));
        }
        // Quarter labels. The same list instance is added ten times, giving one row of labels for
        // each year row the picker can pair it with.
        ArrayList<String> list4 = new ArrayList<>();
        list4.add("第1季度");
        list4.add("第2季度");
        list4.add("第3季度");
        list4.add("第4季度");
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        list2.add(list4);
        // First load uses the period from the arguments and the default type 1. It needs the
        // adapter that initView created.
        getData(stime);
    }

    @Override
    public void widgetClick(View v) {
        // Every period branch follows the same order: reset page, set type (and ytime/jtime where
        // relevant), show the list, then call getData, which clears the old rows.
        switch (v.getId()) {
            case R.id.all:
                // All time sends an empty time with type 4; ytime and jtime keep whatever a
                // previous selection left in them.
                page = 1;
                tv_time.setText("全部时间");
                dialog.show();
                type = 4;
                isShow = true;
                linearLayout.setVisibility(View.GONE);
                recyclerView.setVisibility(View.VISIBLE);
                getData("");
                break;
            case R.id.change:
                // Only swaps visibility; it sends no request and keeps the loaded rows and paging
                // state.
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
            case R.id.month:
                // Page is reset as soon as the button is tapped, even if the picker is then
                // cancelled without a selection.
                page = 1;
                TimePickerView pvTime = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        dialog.show();
                        // Month selection produces a "yyyy-MM" string, for example "2024-03",
                        // which becomes both the label and the time parameter.
                        String time = new SimpleDateFormat("yyyy-MM").format(date);
                        tv_time.setText(time);
                        type = 1;
                        getData(time);
                    }
                }).setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择")
                        .setLineSpacingMultiplier((float) 1.2)
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .build();
                pvTime.show();
                break;
            case R.id.quarter:
                page = 1;
                OptionsPickerView build = new OptionsPickerBuilder(
                        getActivity(), new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2,
                                                int options3, View v) {
                        dialog.show();
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        // Builds the label from the year and the quarter text, for example "2023"
                        // plus "第2季度" gives "2023第2季度". Row 1 of list2 serves every year because
                        // all rows are the same list.
                        String time = list1.get(options1).getName() +
                                list2.get(1).get(options2);
                        tv_time.setText(time);
                        ytime = list1.get(options1).getName();
                        // Takes the character at index 1 of the quarter label, so "第2季度" gives
                        // "2". This value is also passed as time, so stime and later pages use it
                        // as well.
                        jtime = list2.get(1).get(options2).substring(1, 2);
                        type = 2;
                        getData(jtime);
                    }
                }).build();
                // Pairs year row i with row i of list2 for the picker's two linked columns.
                build.setPicker(list1, list2);
                build.show();
                break;
            case R.id.year:
                page = 1;
                TimePickerView pvTime2 = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {
                        dialog.show();
                        isShow = true;
                        linearLayout.setVisibility(View.GONE);
                        recyclerView.setVisibility(View.VISIBLE);
                        type = 3;
                        // Year selection formats to "yyyy", for example "2023", and stores it in
                        // ytime as well as passing it as time.
                        String time = new SimpleDateFormat("yyyy").format(date);
                        ytime = time;
                        tv_time.setText(time);
                        getData(time);
                    }
                }).setType(new boolean[]{true, false, false, false, false, false})
                        .setLabel("", "", "", "", "", "")
                        .setSubmitText("确定")
                        .setCancelText("取消")
                        .setTitleText("请选择")
                        .setLineSpacingMultiplier((float) 1.2)
                        .setRangDate(startDate, endDate)
                        .setDate(endDate)
                        .build();
                pvTime2.show();
                break;
        }
    }

    /**
     * Starts a fresh first-page load for period x. It records x in stime for addData, empties the
     * list, and picks the endpoint from tag. The request sends no "p" parameter.
     */
    private void getData(String x) {
        stime = x;
        list.clear();
        mCurrentCounter = 0;
        // Hands the emptied shared list back to the adapter so the old rows disappear before the
        // new response arrives.
        adapter.setNewData(list);
        // The value captured here is compared in onResponse; each call supersedes all earlier
        // first-page requests.
        final int seq = ++requestSeq;
        if (tag == 1) {
            // Each branch sends the stored token (empty string if none), type, time, a fixed tag
            // of "1", jtime and ytime. Only the endpoint differs, plus shopid for tag 2.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getPersonRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .build()
                    .execute(new StringCallback() {
                         // Does not check seq, so a failure from a superseded request still
                         // dismisses the dialog and shows the toast.
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e(TAG, tag + "**" + response);
                             // Placed before dismiss so a superseded response leaves the dialog up
                             // for the newer request and does not add stale rows.
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 // A response containing the login-timeout text is skipped without
                                 // parsing; the dialog is already gone and the list stays empty.
                                 if (!response.contains("登陆超时")) {
                                     // A parse failure, a null data list given to addAll, or a
                                     // non-numeric total throws and lands in the catch; any text
                                     // views set before the throw keep their new values.
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     // Appends to the shared list so the adapter sees the rows
                                     // after the notify call.
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     // Sets the total that the load-more listener compares with
                                     // mCurrentCounter.
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     tv_already.setText(allRank.getAlready());
                                 }
                             } catch (Exception e) {
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );
        } else if (tag == 2) {
            // Shop ranking endpoint; the only branch that also sends shopid from the arguments.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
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
                             Log.e(TAG, tag + "**" + response);
                             // Same stale-response check as the other branches.
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     tv_already.setText(allRank.getAlready());
                                 }
                             } catch (Exception e) {

                                 // Unlike the other branches, this one logs the exception before
                                 // showing the toast.
                                 Log.e(TAG, e.toString());
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );
        } else if (tag == 3) {
            // Endpoint used when tag is 3; the parameters are the same as for tag 1.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getAShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e(TAG, tag + "**" + response);
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     tv_already.setText(allRank.getAlready());
                                 }
                             } catch (Exception e) {
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );

        } else if (tag == 4) {
            // Endpoint used when tag is 4; the parameters are the same as for tag 1.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockAShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e(TAG, tag + "**" + response);
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     tv_already.setText(allRank.getAlready());
                                 }
                             } catch (Exception e) {
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );
        } else if (tag == 5) {
            // Endpoint used when tag is 5; the parameters are the same as for tag 1.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e(TAG, tag + "**" + response);
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     // Here the already value is set before the rows are appended,
                                     // so a failure in addAll or parseInt still leaves it updated.
                                     tv_already.setText(allRank.getAlready());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                 }
                             } catch (Exception e) {
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );
        } else {
            // Reached for any tag other than 1 to 5, including 0 when the argument is missing.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockPersonRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e(TAG, tag + "**" + response);
                             if (seq != requestSeq) return;
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(
                                             response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     tv_already.setText(allRank.getAlready());
                                 }
                             } catch (Exception e) {
                                 Toast.makeText(getActivity(), "获取数据失败！", Toast.LENGTH_LONG).show();
                             }
                         }
                     }
                    );
        }
    }

    /**
     * Loads page number page for period x and appends it to the list without clearing it. The
     * endpoint is chosen by tag exactly as in getData, and the parameter set matches it plus "p".
     */
    private void addData(String x) {
        if (tag == 1) {
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getPersonRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             // Dismissing is harmless if the dialog is already closed. Rolling
                             // page back means the footer's retry asks for the same page again.
                             dialog.dismiss();
                             page -= 1;
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             Log.e("=========2", "" + response);
                             try {
                                 dialog.dismiss();
                                 // When the response contains the login-timeout text, neither
                                 // loadMoreComplete nor loadMoreFail is called, so the footer
                                 // keeps its loading state.
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     // Appends after the rows already shown. For example, a first
                                     // page of 20 rows plus another 20 leaves 40 rows.
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     // Re-reads the total on every page, so a changed server count
                                     // moves the end point for the listener.
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     // Counts every loaded row, first page included, for the
                                     // listener's alltotal comparison; in the example above it
                                     // becomes 40.
                                     mCurrentCounter = list.size();
                                     // Puts the footer back to idle so the next scroll to the end
                                     // can trigger another load.
                                     adapter.loadMoreComplete();
                                 }

                             } catch (Exception e) {
                                 // A parse or conversion failure marks the footer failed; page
                                 // keeps its incremented value on this path.
                                 adapter.loadMoreFail();
                             }
                         }
                     });
        } else if (tag == 2) {
            // Same paging request against the shop endpoint; shopid is not sent on this path.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("tag", "1")
                    .addParams("jtime", jtime)
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             // Rolls back the increment so a retry requests the same page.
                             page -= 1;
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     // Row count after appending, used by the listener to stop
                                     // once it reaches alltotal.
                                     mCurrentCounter = list.size();
                                     adapter.loadMoreComplete();
                                 }
                             } catch (Exception e) {
                                 adapter.loadMoreFail();
                             }
                         }
                     }
                    );
        } else if (tag == 3) {
            // Paging request for tag 3; the order of the added parameters differs from getData,
            // but the same names and values are sent.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/getAShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("jtime", jtime)
                    .addParams("tag", "1")
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             page -= 1;
                             // Marks the footer failed after rolling page back by one.
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     mCurrentCounter = list.size();
                                     adapter.loadMoreComplete();
                                 }
                             } catch (Exception e) {
                                 adapter.loadMoreFail();
                             }
                         }
                     }
                    );

        } else if (tag == 4) {
            // Paging request for tag 4 with the same parameters as getData plus "p".
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockAShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("jtime", jtime)
                    .addParams("tag", "1")
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             page -= 1;
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     // Updates the loaded-row count after this page is appended.
                                     mCurrentCounter = list.size();
                                     adapter.loadMoreComplete();
                                 }
                             } catch (Exception e) {
                                 adapter.loadMoreFail();
                             }
                         }
                     }
                    );
        } else if (tag == 5) {
            // Paging request for tag 5 with the same parameters as getData plus "p".
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockShopRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("jtime", jtime)
                    .addParams("tag", "1")
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             page -= 1;
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     // Updates the loaded-row count after this page is appended.
                                     mCurrentCounter = list.size();
                                     adapter.loadMoreComplete();
                                 }
                             } catch (Exception e) {
                                 adapter.loadMoreFail();
                             }
                         }
                     }
                    );
        } else {
            // Paging request for any tag other than 1 to 5, matching getData's final branch.
            OkHttpUtils.get()
                    .url("http://www.oaserver.example/oa//AppN/Acheveiment/stockPersonRank")
                    .addParams("token", (String) SharedPreferencesHelper.getInstance()
                            .getData("token", ""))
                    .addParams("type", "" + type)
                    .addParams("time", x)
                    .addParams("jtime", jtime)
                    .addParams("tag", "1")
                    .addParams("ytime", ytime)
                    .addParams("p", "" + page)
                    .build()
                    .execute(new StringCallback() {
                         @Override
                         public void onError(Request request, Exception e) {
                             dialog.dismiss();
                             page -= 1;
                             // Marks the footer failed after rolling page back by one.
                             adapter.loadMoreFail();
                         }

                         @Override
                         public void onResponse(String response) {
                             try {
                                 dialog.dismiss();
                                 if (!response.contains("登陆超时")) {
                                     AllRank allRank = GsonUtil.GsonToBean(response, AllRank.class);
                                     tv_money.setText(allRank.getMoney());
                                     tv_rank.setText(allRank.getRank());
                                     list.addAll(allRank.getData());
                                     adapter.notifyDataSetChanged();
                                     alltotal = Integer.parseInt(allRank.getTotal());
                                     mCurrentCounter = list.size();
                                     // Lets the next scroll to the end trigger another page
                                     // request.
                                     adapter.loadMoreComplete();
                                 }
                             } catch (Exception e) {
                                 adapter.loadMoreFail();
                             }
                         }
                     }
                    );
        }

    }
}
