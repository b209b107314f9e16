/*
 * Shows a paged list of team report rows fetched from a POST endpoint, filtered by a date range, a
 * grouping ("店组" or "项目") and a sort key picked from three labels. The fields time_1, time_2,
 * type, tb_type and page hold the current query and are shared by every handler. Each filter
 * change (refresh, tab click, date picker, sort picker) follows the same order: set page to 1,
 * clear list, notify the adapter, then call getData. Responses append to list, and a load-more
 * listener set after each response raises page and fetches again. requestSeq tags each request so
 * that callbacks from a superseded query are ignored.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class baobei_detail extends BaseActivity {

    private Toolbar singToolbar;
    private Intent intent;
    private ImageView imageView;
    private PullLoadMoreRecyclerView recyclerView;
    /**
     * The same list object is passed to every adapter instance, so clearing or appending here
     * changes what the adapter shows; notifyDataSetChanged must follow each change.
     */
    private List<baobei_detail_itme.DataBean> list = new ArrayList<>();
    private baobei_detail_adapter baobeiDetailAdapter;
    /**
     * One-based page index sent as a string; raised by load-more and lowered again when a
     * load-more request fails.
     */
    private int page = 1;
    private TextView textView;
    /**
     * time holds the picked start date between the two pickers, then the combined label; types
     * comes from the intent extra "type" and picks the default range: "今日" means today only,
     * anything else means month to date.
     */
    private String time, types;
    private LinearLayout layout1, layout2;
    /**
     * time_1 and time_2 are the range ends in yyyy-MM-dd sent to the server; type is the grouping
     * tab; tb_type is the sort key, empty until the user picks one, and is sent as "tb_order".
     */
    private String time_1 = "", time_2 = "", type = "店组", tb_type = "";
    private TextView tv1, tv2, tv_paixu;
    private ImageView img1, img2;
    /**
     * Sort picker labels; the picked index maps straight to tb_type, so 0 gives "报备量", 1 "有效量", 2
     * "成交量".
     */
    private List<String> list_ctype = new ArrayList<>();
    /**
     * Raised by every getData call; callbacks compare the value they captured with this field to
     * tell whether a newer query has started since.
     */
    private int requestSeq = 0;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.baobei_detail);

    }

    @Override
    public void doBusiness(Context mContext) {


    }

    @Override
    public void initView() {
        types = getIntent().getStringExtra("type");
        list_ctype.add("报备量");
        list_ctype.add("有效量");
        list_ctype.add("成交量");
        intent = getIntent();
        textView = findViewById(R.id.tv_rili);
        // For "今日" both ends are today's date, so start and end are equal; otherwise time_1 is
        // built by formatting the year and month and appending "-01" (the month's first day) and
        // time_2 is today.
        if (types.equals("今日")) {
            Date date = new Date();
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            time_1 = format.format(date.getTime());
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal = Calendar.getInstance();
            time_2 = format1.format(cal.getTime());
            textView.setText("  " + format1.format(cal.getTime()) + " —— " + format1.format(cal.getTime()) + "  ");
        } else {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
            Calendar cal = Calendar.getInstance();
            time_1 = format.format(cal.getTime()) + "-01";
            SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
            Calendar cal1 = Calendar.getInstance();
            time_2 = format1.format(cal1.getTime());
            textView.setText("  " + format.format(cal.getTime()) + "-01" + " —— " + format1.format(cal1.getTime()) + "  ");
        }
        textView.setOnClickListener(this);
        tv_paixu = findViewById(R.id.tv_paixu);
        tv_paixu.setOnClickListener(this);

        imageView = findViewById(R.id.contract_img);
        singToolbar = findViewById(R.id.sing_toolbar);
        singToolbar.setPadding(0, Utils.getStatusBarHeight(baobei_detail.this), 0, 0);
        singToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout1 = findViewById(R.id.layout1);
        layout1.setOnClickListener(this);
        layout2 = findViewById(R.id.layout2);
        layout2.setOnClickListener(this);

        tv1 = findViewById(R.id.tv1);
        tv2 = findViewById(R.id.tv2);
        img1 = findViewById(R.id.img1);
        img2 = findViewById(R.id.img2);
        recyclerView = findViewById(R.id.RecyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        // The spinner stays on until the first response or error calls setPullLoadMoreCompleted.
        recyclerView.setRefreshing(true);
        recyclerView.setGridLayout(1);
        recyclerView.setColorSchemeResources(R.color.colorPrimary);
        //设置底部文本
        recyclerView.setFooterViewText("loading");
        //关闭上拉加载功能
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh waits 1500 ms, then reruns the current filters from page 1 on
                // an emptied list.
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        page = 1;
                        list.clear();
                        baobeiDetailAdapter.notifyDataSetChanged();
                        getData(time_1, time_2, page + "", type, tb_type);
                    }
                }, 1500);


            }

            @Override
            public void onLoadMore() {

            }
        });
        // The adapter must exist before the first getData, because the response callbacks call
        // loadMoreComplete on it.
        baobeiDetailAdapter = new baobei_detail_adapter(R.layout.baobei_detail_itme, list);
        recyclerView.setAdapter(baobeiDetailAdapter);
        getData(time_1, time_2, page + "", type, tb_type);
    }

    /**
     * Opens the start-date picker; a confirmed date is kept in time and opens the end-date picker,
     * while cancelling leaves the current range unchanged.
     */
    private void Time_start() {
        //时间选择器
        TimePickerView pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                String format = formatter.format(date);
                time = format;
                Time_end();
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择开始时间")//标题文字
                .setLineSpacingMultiplier(1.2f)
                .build();


        pvStartTime.show();

    }

    /**
     * Opens the end-date picker; only confirming here commits both ends and reloads.
     */
    private void Time_end() {
        //时间选择器
        TimePickerView pvStartTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                recyclerView.setRefreshing(true);
                SimpleDateFormat formatter;
                formatter = new SimpleDateFormat("yyyy-MM-dd");
                String format = formatter.format(date);
                // time_1 must be read from time before the next lines overwrite time with the
                // display label.
                time_1 = time;
                time_2 = format;
                // Example: start "2-03" style values become the label "start —— end" shown on the
                // date button with two spaces on each side.
                time = time + " —— " + format;
                textView.setText("  " + time + "  ");

                page = 1;
                list.clear();
                baobeiDetailAdapter.notifyDataSetChanged();
                getData(time_1, time_2, page + "", type, tb_type);
            }
        })
                //年月日时分秒 的显示与否，不设置则默认全部显示
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择结束时间")//标题文字
                .setLineSpacingMultiplier(1.2f)
                .build();


        pvStartTime.show();

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {
        // Both tab cases reset the date range to the default for types, dropping any range picked
        // with the date pickers, then switch the grouping, restyle the two tabs and reload with
        // the current sort key.
        switch (v.getId()) {

            case R.id.layout1:
                page = 1;
                recyclerView.setRefreshing(true);


                if (types.equals("今日")) {
                    Date date = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    time_1 = format.format(date.getTime());
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal = Calendar.getInstance();
                    time_2 = format1.format(cal.getTime());
                    textView.setText("  " + format1.format(cal.getTime()) + " —— " + format1.format(cal.getTime()) + "  ");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal1 = Calendar.getInstance();
                    time_1 = format.format(cal.getTime()) + "-01";
                    time_2 = format1.format(cal1.getTime());
                    textView.setText("  " + format.format(cal.getTime()) + "-01" + " —— " + format1.format(cal1.getTime()) + "  ");
                }

                // Clearing before the fetch lets the page-1 response fill an empty list and
                // rebuild the adapter.
                list.clear();
                baobeiDetailAdapter.notifyDataSetChanged();
                type = "店组";
                layout1.setBackgroundResource(R.drawable.baobei_lan_zuo);
                layout2.setBackgroundResource(R.drawable.baobei_bai_you);
                img1.setBackgroundResource(R.drawable.tuandui_select);
                img2.setBackgroundResource(R.drawable.xiangmu_unselect);
                tv1.setTextColor(Color.parseColor("#ffffff"));
                tv2.setTextColor(Color.parseColor("#5c81fa"));

                getData(time_1, time_2, page + "", type, tb_type);
                break;
            case R.id.layout2:
                page = 1;
                recyclerView.setRefreshing(true);

                if (types.equals("今日")) {
                    Date date = new Date();
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    time_1 = format.format(date.getTime());
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal = Calendar.getInstance();
                    time_2 = format1.format(cal.getTime());
                    textView.setText("  " + format1.format(cal.getTime()) + " —— " + format1.format(cal.getTime()) + "  ");
                } else {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
                    Calendar cal = Calendar.getInstance();
                    SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM-dd");
                    Calendar cal1 = Calendar.getInstance();
                    time_1 = format.format(cal.getTime()) + "-01";
                    time_2 = format1.format(cal1.getTime());
                    textView.setText("  " + format.format(cal.getTime()) + "-01" + " —— " + format1.format(cal1.getTime()) + "  ");
                }

                list.clear();
                baobeiDetailAdapter.notifyDataSetChanged();
                type = "项目";
                layout1.setBackgroundResource(R.drawable.baobei_bai_zuo);
                layout2.setBackgroundResource(R.drawable.baobei_lan_you);
                img1.setBackgroundResource(R.drawable.tuandui_unselect);
                img2.setBackgroundResource(R.drawable.xiangmu_select);
                tv1.setTextColor(Color.parseColor("#5c81fa"));
                tv2.setTextColor(Color.parseColor("#ffffff"));

                getData(time_1, time_2, page + "", type, tb_type);
                break;
            case R.id.tv_rili:

                Time_start();
                break;
            case R.id.tv_paixu:
                show_paixu();
                break;
            default:
                break;
        }

    }

    //选择类型
    private void show_paixu() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                recyclerView.setRefreshing(true);
                page = 1;
                list.clear();
                baobeiDetailAdapter.notifyDataSetChanged();
                // options1 is the index into list_ctype; the picker has one column, so option2 and
                // options3 are not read.
                tb_type = list_ctype.get(options1);
                tv_paixu.setText("排序:" + tb_type + "  ");
                getData(time_1, time_2, page + "", type, tb_type);
            }
        })
                .setTitleText("类型选择")//标题
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)//设置滚轮文字大小

                .build();
        // The single column of choices is supplied after build, before show.
        pvOptions.setPicker(list_ctype);//条件选择器
        pvOptions.show();

    }

    /**
     * Posts the filters with a fixed page size of 10 and the token stored in shared preferences;
     * the parameters hide the fields of the same names, so page here is the string copy.
     */
    public void getData(String time_1, String time_2, String page, String type, String tb_order) {
        Log.e(TAG, time_1 + "+" + time_2 + "+" + page + "+" + type + "+" + tb_order);
        // Captured by the callbacks below to tell this request apart from later ones.
        final int seq = ++requestSeq;
        OkHttpUtils.post()
                .url("http://api.example/oa/AppN/Teamdata/storeyDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tb_order", tb_order)
                .addParams("type", type)
                .addParams("time_1", time_1)
                .addParams("time_2", time_2)
                .addParams("page", page)
                .addParams("limit", "10")

                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        // A failed load-more of the current query rolls the page back, e.g. a
                        // failed page 3 sets the field to 2 so the next load-more asks for 3
                        // again; a failed page 1 or a stale request leaves it alone.
                        if (seq == requestSeq && Integer.parseInt(page) > 1) {
                            baobei_detail.this.page--;
                        }
                        // The spinner and load-more footer are cleared even for stale errors, so
                        // the screen does not stay in a loading state.
                        recyclerView.setPullLoadMoreCompleted();
                        baobeiDetailAdapter.loadMoreComplete();
                        Toast.makeText(baobei_detail.this, "请求超时", Toast.LENGTH_SHORT).show();

                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // A stale response returns before touching list, so rows from an old query
                        // never mix into the new one.
                        if (seq != requestSeq) {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        baobeiDetailAdapter.loadMoreComplete();
                        baobei_detail_itme baobeiDetailItme = GsonUtil.GsonToBean(response, baobei_detail_itme.class);
                        // An empty page ends load-more; if no rows exist at all, the empty-state
                        // image is shown as well.
                        if (baobeiDetailItme.getData().size() == 0) {
                            if (list.size() > 0) {
                                baobeiDetailAdapter.loadMoreEnd();
                            } else {
                                baobeiDetailAdapter.loadMoreEnd();
                                imageView.setVisibility(View.VISIBLE);
                            }

                        } else {
                            imageView.setVisibility(View.GONE);

                        }
                        // Rows are appended, so page 2 adds after page 1 rather than replacing it.
                        list.addAll(baobeiDetailItme.getData());
                        if (list.size() > 0) {
                            // On page 1 a new adapter is made around the same list, so load-more
                            // state from an earlier query, such as loadMoreEnd, does not carry
                            // over; later pages only notify.
                            if (baobei_detail.this.page == 1) {
                                baobeiDetailAdapter = new baobei_detail_adapter(R.layout.baobei_detail_itme, list);
                                recyclerView.setAdapter(baobeiDetailAdapter);
                            } else {
                                baobeiDetailAdapter.notifyDataSetChanged();
                            }
                        } else {
                            baobeiDetailAdapter = new baobei_detail_adapter(R.layout.baobei_detail_itme, list);
                            recyclerView.setAdapter(baobeiDetailAdapter);
                        }
                        // The listener is set after each response because the adapter may just
                        // have been replaced; it captures this response's rows and seq.
                        baobeiDetailAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                recyclerView.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // The check uses the size of the captured page, not the
                                        // whole list, so a short page (under 10 rows) still allows
                                        // another request and only an empty page ends loading.
                                        if (baobeiDetailItme.getData().size() == 0) {
                                            recyclerView.setPullLoadMoreCompleted();
                                            baobeiDetailAdapter.loadMoreEnd();
                                        } else {
                                            // The next page is fetched after 1000 ms plus 1500 ms;
                                            // e.g. after page 1 returns 10 rows, a scroll to the
                                            // end sends page "2" about 2.5 s later.
                                            new Handler().postDelayed(new Runnable() {
                                                public void run() {
                                                    // If a filter change started a newer query during
                                                    // the delay, this load-more is dropped so page is
                                                    // not raised for the wrong query.
                                                    if (seq != requestSeq) {
                                                        return;
                                                    }
                                                    baobei_detail.this.page++;
                                                    getData(baobei_detail.this.time_1, baobei_detail.this.time_2, baobei_detail.this.page + "", baobei_detail.this.type, tb_type);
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

}
