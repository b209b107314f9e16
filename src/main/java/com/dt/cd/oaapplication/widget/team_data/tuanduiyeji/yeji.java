/*
 * Shows one of three paged lists, chosen by the "title" intent extra. An exact match on 团队业绩 loads
 * the team list, a title containing 组 loads a per-shop detail list, and an exact match on 团队人员
 * loads the people list. Each list posts the stored token, a start month, an end month, a page
 * number and a limit of 10, then appends the parsed rows to the list its adapter wraps. Tapping a
 * team row restarts this activity with that shop's name, shopid and months. Two month pickers,
 * shown one after the other, set the range and reload the active list from page 1.
 */
package com.dt.cd.oaapplication.widget.team_data.tuanduiyeji;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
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

public class yeji extends BaseActivity {

    private Toolbar singToolbar;
    private TextView textView;
    private Intent intent;
    private PullLoadMoreRecyclerView recyclerView1;
    private yeji_teamdata_list_adapter adapter;
    /**
     * Backing rows for the team adapter. The adapter wraps this same instance, so clear() or
     * addAll() followed by notifyDataSetChanged() is how the view is updated.
     */
    private List<yeji_teamdata_list_adapter_bean.DataBean> list = new ArrayList<>();
    private ProgressDialog dialog;

    /**
     * Empty-state image. Each list shows it only when page 1 comes back with no rows, and hides it
     * whenever any page has rows.
     */
    private ImageView contract_img;
    private PullLoadMoreRecyclerView recyclerView2;
    private yeji_teamdata_list_detali yejiTeamdataListDetali;
    private List<yeji_teamdata_list_detali_bean.DataBean> list_detali = new ArrayList<>();
    private PullLoadMoreRecyclerView recyclerView3;
    private yeji_teamdata_list_people yejiTeamdataList_people;
    private List<yeji_teamdata_list_people_bean.DataBean> list_people = new ArrayList<>();

    private TextView textView_rili;
    /**
     * time_1 and time_2 are the start and end months as "yyyy-MM" text. They are sent as the
     * time_1 and time_2 parameters and passed on to a tapped shop's detail screen.
     */
    private String time_1 = "";
    private String time_2 = "";
    /**
     * Set only in the detail branch, from the intent, and sent with every getData_zu call.
     */
    private String shopid = "";
    /**
     * page counts pages for the team list only, while pages is shared by the detail and people
     * lists. Refresh and a new month range reset both counters to 1.
     */
    private int page = 1;
    private int pages = 1;
    /**
     * Holds the start month picked in the first picker until the end picker returns. After that it
     * holds the displayed range text.
     */
    private String time;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.yeji);
    }

    @Override
    public void initView() {
        // One dialog is reused for every load. Each request's callback dismisses it, and taps
        // outside it are ignored.
        dialog = new ProgressDialog(this);
        dialog.setCanceledOnTouchOutside(false);
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM");
        Calendar c = Calendar.getInstance();
        // Start and end both default to the current month, so the first load covers a single
        // month.
        time_1 = dateFormat.format(c.getTime());
        time_2 = dateFormat.format(c.getTime());
        intent = getIntent();
        textView_rili = findViewById(R.id.tv_rili);
        textView_rili.setOnClickListener(this);
        // The range label starts as the current month on both sides. The detail branch below
        // overwrites it with the months it receives.
        textView_rili.setText("  " + dateFormat.format(c.getTime()) + " —— " + dateFormat.format(c.getTime()) + "  ");
        singToolbar = findViewById(R.id.sing_toolbar);
        // Pushes the toolbar content below the status bar by adding the status bar height as top
        // padding.
        singToolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        singToolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textView = findViewById(R.id.title);
        // The same extra also chooses the list branch below. It is dereferenced with no null
        // check, so callers must always supply it.
        textView.setText(intent.getStringExtra("title"));
        contract_img = findViewById(R.id.contract_img);
        // Team list branch. Only an exact title match reaches it.
        if (intent.getStringExtra("title").equals("团队业绩")) {
            recyclerView1 = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView1);
            recyclerView1.setVisibility(View.VISIBLE);
            recyclerView1.setRefreshing(true);//设置为下拉刷新的标志
            recyclerView1.setGridLayout(1);//参数为显示的列数
            recyclerView1.setColorSchemeResources(R.color.colorPrimary);
            recyclerView1.setFooterViewText("loading");//设置底部的文字
            recyclerView1.setPushRefreshEnable(false);//设置是否可以上拉加载更多
            recyclerView1.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    // Refresh waits 1500 ms, then resets to page 1 and clears the rows before
                    // fetching. Without the clear, the new page 1 would be appended after the old
                    // rows.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            page = 1;
                            list.clear();
                            // Notifying right after the clear keeps the RecyclerView from holding
                            // positions for rows that no longer exist.
                            adapter.notifyDataSetChanged();
                            getData(time_1, time_2, page + "");
                        }
                    }, 1500);
                }

                @Override
                public void onLoadMore() {

                }
            });
            // The adapter shares list, so rows added later by getData appear once it is notified.
            adapter = new yeji_teamdata_list_adapter(R.layout.yeji_team, list);
            recyclerView1.setAdapter(adapter);
            dialog.setMessage("努力加载中,请稍后...");
            dialog.show();
            // Initial fetch of page 1 for the current month.
            getData(time_1, time_2, page + "");
        }
        // Detail branch, matched by any title containing 组, such as a shop name passed from a
        // tapped team row. It replaces the default months with the parent's range, so both screens
        // show the same period.
        if (intent.getStringExtra("title").contains("组")) {
            shopid = intent.getStringExtra("shopid");
            time_1 = intent.getStringExtra("time_1");
            time_2 = intent.getStringExtra("time_2");
            textView_rili.setText("  " + time_1 + " —— " + time_2 + "  ");
            recyclerView2 = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView2);
            recyclerView2.setVisibility(View.VISIBLE);
            recyclerView2.setRefreshing(true);//设置为下拉刷新的标志
            recyclerView2.setGridLayout(1);//参数为显示的列数
            recyclerView2.setColorSchemeResources(R.color.colorPrimary);
            recyclerView2.setFooterViewText("loading");//设置底部的文字
            recyclerView2.setPushRefreshEnable(false);//设置是否可以上拉加载更多
            recyclerView2.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            // Resets the shared pages counter so load-more continues from page 2
                            // after a refresh.
                            pages = 1;
                            list_detali.clear();
                            yejiTeamdataListDetali.notifyDataSetChanged();
                            getData_zu(time_1, time_2, pages + "", shopid);
                        }
                    }, 1500);
                }

                @Override
                public void onLoadMore() {
                }
            });
            yejiTeamdataListDetali = new yeji_teamdata_list_detali(R.layout.yeji_team_detali, list_detali);
            recyclerView2.setAdapter(yejiTeamdataListDetali);
            dialog.setMessage("努力加载中,请稍后...");
            dialog.show();
            // Initial fetch of page 1 for this shop and range.
            getData_zu(time_1, time_2, pages + "", shopid);
        }
        // People list branch. Only an exact title match reaches it, and it uses the current-month
        // defaults.
        if (intent.getStringExtra("title").equals("团队人员")) {
            recyclerView3 = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView3);
            recyclerView3.setVisibility(View.VISIBLE);
            recyclerView3.setRefreshing(true);//设置为下拉刷新的标志
            recyclerView3.setGridLayout(1);//参数为显示的列数
            recyclerView3.setColorSchemeResources(R.color.colorPrimary);
            recyclerView3.setFooterViewText("loading");//设置底部的文字
            recyclerView3.setPushRefreshEnable(false);//设置是否可以上拉加载更多
            recyclerView3.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener() {
                @Override
                public void onRefresh() {
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            pages = 1;
                            list_people.clear();
                            yejiTeamdataList_people.notifyDataSetChanged();
                            // Same reset-clear-refetch order as the team refresh, but using pages.
                            getData_people(time_1, time_2, pages + "");
                        }
                    }, 1500);
                }

                @Override
                public void onLoadMore() {
                }
            });
            yejiTeamdataList_people = new yeji_teamdata_list_people(R.layout.item_people, list_people);
            recyclerView3.setAdapter(yejiTeamdataList_people);
            dialog.setMessage("努力加载中,请稍后...");
            dialog.show();
            getData_people(time_1, time_2, pages + "");
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    /**
     * The date label is the only view in this code registered with the activity as its click
     * listener, and any click handled here opens the start-month picker.
     */
    @Override
    public void widgetClick(View v) {
        Time_start();
    }

    /**
     * Picks the start month. Confirming stores it in time and immediately opens the end picker.
     * Cancelling leaves time_1, time_2 and the loaded list unchanged.
     */
    private void Time_start() {
        TimePickerBuilder start = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
                String format_1 = format1.format(date);
                time = format_1;
                Time_end();
            }
        });
        start.setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择开始时间")
                .setLineSpacingMultiplier(1.2f)
                .build()
                .show();
    }

    /**
     * Picks the end month. On confirm it commits both months, updates the label and reloads
     * whichever list this instance shows, starting again from page 1.
     */
    private void Time_end() {
        TimePickerBuilder endtime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format1 = new SimpleDateFormat("yyyy-MM");
                String format_1 = format1.format(date);
                // The start month is committed only now, so backing out of the end picker keeps
                // the previous range in use.
                time_1 = time;
                time_2 = format_1;
                // time changes from a single month into display text, for example start S and end
                // E become "S —— E".
                time = time + " —— " + format_1;
                textView_rili.setText("  " + time + "  ");
                // Same title tests as initView. Any title other than the two exact matches falls
                // to the detail list, which is the list initView set up for titles containing 组.
                if (intent.getStringExtra("title").equals("团队业绩")) {
                    recyclerView1.setRefreshing(true);
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    page = 1;
                    list.clear();
                    adapter.notifyDataSetChanged();
                    getData(time_1, time_2, page + "");
                } else if (intent.getStringExtra("title").equals("团队人员")) {
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    recyclerView3.setRefreshing(true);
                    pages = 1;
                    list_people.clear();
                    yejiTeamdataList_people.notifyDataSetChanged();
                    getData_people(time_1, time_2, pages + "");
                } else {
                    recyclerView2.setRefreshing(true);
                    dialog.setMessage("努力加载中,请稍后...");
                    dialog.show();
                    pages = 1;
                    list_detali.clear();
                    yejiTeamdataListDetali.notifyDataSetChanged();
                    getData_zu(time_1, time_2, pages + "", shopid);
                }
            }
        });
        endtime.setType(new boolean[]{true, true, false, false, false, false})// 只显示年和月
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择结束时间")
                .setLineSpacingMultiplier(1.2f)
                .build()
                .show();
    }

    /**
     * Fetches one page of team rows. Each response ends the refresh and load-more states, appends
     * the parsed rows, and sets the item-click and load-more listeners again.
     */
    public void getData(String time_1, String time_2, String pageNum) {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/AppN/Teamdata/ach_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time_1", time_1)
                .addParams("time_2", time_2)
                .addParams("page", pageNum)
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        recyclerView1.setPullLoadMoreCompleted();
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, page + "团" + time_1 + "+" + time_2 + "+" + response);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.dismiss();
                        recyclerView1.setPullLoadMoreCompleted();
                        // Resets the adapter's load-more state so the next scroll to the bottom
                        // can request another page.
                        adapter.loadMoreComplete();
                        // GsonUtil parses the whole response into the bean. Its data list is read
                        // without a null check.
                        yeji_teamdata_list_adapter_bean adapterBean = GsonUtil.GsonToBean(response, yeji_teamdata_list_adapter_bean.class);
                        // An empty page marks the end of paging. The image shows only on page 1,
                        // because by a later page earlier rows are already on screen. For example,
                        // an empty page 3 after 20 rows leaves the image hidden.
                        if (adapterBean.getData().size() == 0) {
                            adapter.loadMoreEnd();
                            if (page == 1) {
                                contract_img.setVisibility(View.VISIBLE);
                            }
                        } else {
                            contract_img.setVisibility(View.GONE);
                        }
                        list.addAll(adapterBean.getData());
                        adapter.notifyDataSetChanged();
                        // The new screen takes the detail branch only if the shop name contains 组.
                        // It receives this call's months, not values read later from the fields.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                                startActivity(new Intent(yeji.this, yeji.class)
                                        .putExtra("title", list.get(i).getShopname())
                                        .putExtra("shopid", list.get(i).getShopid())
                                        .putExtra("time_1", time_1)
                                        .putExtra("time_2", time_2));
                            }
                        });
                        // The listener captures this response's bean. If that page was empty,
                        // paging ends after 1000 ms. Otherwise the next page is fetched after a
                        // further 1500 ms, so a full page 2 leads to a request for page 3.
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                dialog.setMessage("努力加载中,请稍后...");
                                dialog.show();
                                recyclerView1.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (adapterBean.getData().size() == 0) {
                                            recyclerView1.setPullLoadMoreCompleted();
                                            adapter.loadMoreEnd();
                                            dialog.dismiss();
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // This is the only place page is incremented.
                                                    // Refresh and the month pickers set it back to 1.
                                                    page = page + 1;
                                                    getData(time_1, time_2, page + "");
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


    /**
     * Same paging flow as getData, for one shop's details, with shopid added and no item click.
     * Here the page number arrives as a string.
     */
    public void getData_zu(String time_1, String time_2, String page, String shopid) {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/AppN/Teamdata/achDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time_1", time_1)
                .addParams("time_2", time_2)
                .addParams("page", page)
                .addParams("limit", "10")
                .addParams("shopid", shopid)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        recyclerView2.setPullLoadMoreCompleted();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, page + "组" + time_1 + "+" + time_2 + "+" + response);
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.dismiss();
                        recyclerView2.setPullLoadMoreCompleted();
                        yejiTeamdataListDetali.loadMoreComplete();
                        yeji_teamdata_list_detali_bean yejiTeamdataListDetaliBean = GsonUtil.GsonToBean(response, yeji_teamdata_list_detali_bean.class);
                        // Same empty-page rule as getData, except that page 1 is detected by
                        // comparing the text "1".
                        if (yejiTeamdataListDetaliBean.getData().size() == 0) {
                            yejiTeamdataListDetali.loadMoreEnd();
                            if (page.equals("1")) {
                                contract_img.setVisibility(View.VISIBLE);
                            }
                        } else {
                            contract_img.setVisibility(View.GONE);
                        }
                        list_detali.addAll(yejiTeamdataListDetaliBean.getData());
                        yejiTeamdataListDetali.notifyDataSetChanged();
                        // Captures this response's bean, so the decision to continue depends on
                        // whether the page just loaded had rows.
                        yejiTeamdataListDetali.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                dialog.setMessage("努力加载中,请稍后...");
                                dialog.show();
                                recyclerView2.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (yejiTeamdataListDetaliBean.getData().size() == 0) {
                                            try {
                                                recyclerView2.setPullLoadMoreCompleted();
                                                yejiTeamdataListDetali.loadMoreEnd();
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                            }
                                        } else {
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Advances the shared pages counter. The months come
                                                    // from this call's captured parameters, while shopid
                                                    // is read from the field.
                                                    pages = pages + 1;
                                                    getData_zu(time_1, time_2, pages + "", yeji.this.shopid);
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

    /**
     * Same paging flow as getData, for people rows. After a page is parsed it either replaces the
     * adapter or notifies it, depending on the page and row count.
     */
    public void getData_people(String time_1, String time_2, String page) {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa/AppN/Teamdata/userDetails")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time_1", time_1)
                .addParams("time_2", time_2)
                .addParams("page", page)
                .addParams("limit", "10")
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "onError" + e.toString());
                        recyclerView3.setPullLoadMoreCompleted();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, page + "人员" + time_1 + "+" + time_2 + "+" + response);
                        // Unlike the other two lists, this one ends the refresh and load-more
                        // states before dismissing the dialog. The result is the same because both
                        // run before parsing.
                        recyclerView3.setPullLoadMoreCompleted();
                        yejiTeamdataList_people.loadMoreComplete();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.dismiss();
                        yeji_teamdata_list_people_bean peopleBean = GsonUtil.GsonToBean(response, yeji_teamdata_list_people_bean.class);
                        if (peopleBean.getData().size() == 0) {
                            yejiTeamdataList_people.loadMoreEnd();
                            if (page.equals("1")) {
                                contract_img.setVisibility(View.VISIBLE);
                            }
                        } else {
                            contract_img.setVisibility(View.GONE);
                        }
                        list_people.addAll(peopleBean.getData());
                        // If page "1" adds rows, or the list is still empty, a new adapter over
                        // list_people is attached. A later page with rows only notifies the
                        // current adapter. For example, page "1" with 10 rows gives a new adapter,
                        // page "2" with 10 rows a notify, and page "1" with 0 rows a new adapter.
                        if (list_people.size() > 0) {
                            if (page.equals("1")) {
                                yejiTeamdataList_people = new yeji_teamdata_list_people(R.layout.item_people, list_people);
                                recyclerView3.setAdapter(yejiTeamdataList_people);
                            } else {
                                yejiTeamdataList_people.notifyDataSetChanged();
                            }
                        } else {
                            yejiTeamdataList_people = new yeji_teamdata_list_people(R.layout.item_people, list_people);
                            recyclerView3.setAdapter(yejiTeamdataList_people);
                        }
                        // The listener goes on whichever adapter is current after the replacement
                        // above, so a freshly attached adapter still pages.
                        yejiTeamdataList_people.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                            @Override
                            public void onLoadMoreRequested() {
                                dialog.setMessage("努力加载中,请稍后...");
                                dialog.show();
                                recyclerView3.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (peopleBean.getData().size() == 0) {

                                            recyclerView3.setPullLoadMoreCompleted();
                                            yejiTeamdataList_people.loadMoreEnd();
                                            dialog.dismiss();
                                        } else {
                                            // Here the dialog closes before the 1500 ms wait,
                                            // rather than staying up until the next response as in
                                            // the other two lists.
                                            dialog.dismiss();
                                            new Handler().postDelayed(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // Advances pages, using this call's captured months
                                                    // for the next request.
                                                    pages = pages + 1;
                                                    getData_people(time_1, time_2, pages + "");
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
