/*
 * Shows a paged list of one user's credit score records, with filters for credit category and date
 * range, and a popup listing the scoring rules. initView wires the views and starts three
 * requests: the first page of records, the category list for the filter picker, and the add and
 * deduct rule lists for the popup. Every filter change or pull-to-refresh sets page back to 1,
 * clears the shared list and calls getData again; reaching the end of the list asks for the next
 * page. The requestSeq counter ties each reply to the newest request, so late replies from an
 * older query are dropped.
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
import android.view.WindowManager;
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

public class PersonalActivity_Number extends BaseActivity
{
    private PullLoadMoreRecyclerView recyclerView;
    private LinearLayout layout1, layout2, layout3;
    TextView tv_sm;
    private TextView textView, tv_2, tv_3;
    private Toolbar toolbar;
    private list_adapter adapter;
    private Intent intent;
    private ImageView img;
    /**
     * page is the next page number sent to the server, and it is rolled back when a later page
     * fails to load; count is the server's total record count, used to tell when paging is done.
     */
    private int page = 1, count = 0;
    /**
     * Generation counter for getData. Each call takes a new value, and callbacks or delayed
     * load-more tasks holding an older value do nothing.
     */
    private int requestSeq = 0;
    /**
     * Shared backing list for the record adapter. Every list_adapter created here wraps this same
     * list, so clearing it and notifying the adapter empties the screen before a new query.
     */
    private List<PersonalActivity_Number_itme.DataBean> list = new ArrayList<>();
    /**
     * type is sent as the "type" request field and is not changed anywhere here. credit_type,
     * times1 and times2 are filter values, where an empty string means no filter. time holds the
     * picked start date between the two date pickers, then the displayed range text.
     */
    private String type = "个人", credit_type = "", times1 = "", times2 = "", time = "";
    /**
     * list_val and list_id are parallel lists filled in the same loop, so index i in both refers
     * to the same category; the picker relies on this when it maps a choice back to an id.
     */
    private List<String> list_val = new ArrayList<>();
    private List<String> list_id = new ArrayList<>();
    /**
     * Full image URLs for the row whose picture link was tapped. The list is rebuilt on every tap.
     */
    private ArrayList list_img = new ArrayList<>();
    /**
     * Rule lists shown in the popup, filled once by getData_sm.
     */
    private List<Number_ShowPop_Bean.DataBean.PlusBean> listPlus = new ArrayList<>();
    private List<Number_ShowPop_Bean.DataBean.ReduceBean> listReduce = new ArrayList<>();

    @Override
    protected void initContentView()
    {
        setContentView(R.layout.personalactivity_number);
    }

    @Override
    public void initParms(Bundle parms)
    {
    }

    @Override
    public void initView()
    {
        // Kept so every request can read the "userid" extra of the launching intent.
        this.intent = getIntent();
        tv_sm = (TextView) findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                showPop();
            }
        });
        tv_2 = (TextView) findViewById(R.id.tv_2);
        tv_3 = (TextView) findViewById(R.id.tv_3);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        // Default range label, from a fixed start date to today formatted as yyyy-MM-dd; times1
        // and times2 stay empty until the user picks a range.
        tv_3.setText("2018.1.1——" + format.format(calendar.getTime()));
        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout2 = (LinearLayout) findViewById(R.id.layout2);
        // Both filter rows use the activity as their click listener; widgetClick picks the action
        // by view id.
        layout2.setOnClickListener(this);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        layout3.setOnClickListener(this);
        toolbar = findViewById(R.id.location_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        textView = (TextView) findViewById(R.id.tv_number);
        img = (ImageView) findViewById(R.id.img);
        recyclerView = (PullLoadMoreRecyclerView) findViewById(R.id.RecyclerView);
        recyclerView.setVisibility(View.VISIBLE);
        // Shows the refresh spinner until the first getData callback calls
        // setPullLoadMoreCompleted.
        recyclerView.setRefreshing(true);
        recyclerView.setGridLayout(1);
        recyclerView.setColorSchemeResources(R.color.colorPrimary);
        recyclerView.setFooterViewText("loading");
        // Pull-up loading in this view is turned off; paging runs through the adapter's load-more
        // listener that getData sets instead.
        recyclerView.setPushRefreshEnable(false);
        recyclerView.setOnPullLoadMoreListener(new PullLoadMoreRecyclerView.PullLoadMoreListener()
        {
            @Override
            public void onRefresh()
            {
                // The 1.5 second delay keeps the spinner visible before the reset. The run then
                // mirrors a filter change: page 1, empty list, fresh request.
                new Handler().postDelayed(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        page = 1;
                        list.clear();
                        adapter.notifyDataSetChanged();
                        getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
                    }
                }, 1500);
            }

            @Override
            public void onLoadMore()
            {

            }
        });
        // Installs an empty adapter right away so the list shows before the first reply; getData
        // may replace it later.
        adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
        recyclerView.setAdapter(adapter);
        getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
        credit_type();
        getData_sm();
    }

    /**
     * Loads the credit categories into list_val and list_id. Each reply appends, so the lists hold
     * one copy only while this runs once, from initView. A JSON error leaves whatever entries were
     * added before it.
     */
    public void credit_type()
    {
        OkHttpUtils
                .post()
                .url("http://www.company.example/oa//AppN/User/category")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        Log.e(TAG, "onError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG, response);
                        try
                        {
                            JSONObject object = new JSONObject(response);
                            JSONArray array = object.getJSONArray("data");
                            for (int i = 0; i < array.length(); i++)
                            {
                                JSONObject oj = array.getJSONObject(i);
                                list_val.add(oj.getString("val"));
                                list_id.add(oj.getString("id"));
                            }
                        } catch (JSONException e)
                        {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showPickView_bd_type()
    {
        // The picker needs the category reply; until it arrives, a tap on the filter row does
        // nothing.
        if (list_val.isEmpty())
        {
            return;
        }
        OptionsPickerView pickView = new OptionsPickerBuilder(this, new OnOptionsSelectListener()
        {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v)
            {
                // options1 indexes both parallel lists, so the label shown and the id sent always
                // match.
                tv_2.setText(list_val.get(options1));
                credit_type = list_id.get(options1);
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type, credit_type, times1, times2, page + "", intent.getStringExtra("userid"));
            }
        }).setTitleText("信誉类型")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pickView.setPicker(list_val);
        pickView.show();
    }

    /**
     * Requests one page of 10 records for the given filters and shows it. On success, page 1 or an
     * empty result installs a new adapter over the shared list and later pages notify the current
     * one. Click and load-more listeners are set again on every reply, because the adapter may
     * have just been replaced.
     */
    public void getData(String type, String credit_type, String times1, String times2, String pages, String userid)
    {
        // Taking the number before the request starts means that any later call, such as a filter
        // change, makes this request's callbacks stale.
        final int seq = ++requestSeq;
        OkHttpUtils
                .post()
                .url("http://www.company.example/oa/AppN/User/details")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", type)
                .addParams("credit_type", credit_type)
                .addParams("times1", times1)
                .addParams("times2", times2)
                .addParams("page", pages)
                .addParams("limit", "10")
                .addParams("userid", userid)
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        Log.e(TAG, "onError" + e.toString());
                        // A stale failure must not touch page or the adapter, because a newer
                        // query now owns them.
                        if (seq != requestSeq)
                        {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        // The load-more task raised page before calling, so a failed page is
                        // undone here. Example: fetching page 3 fails, page drops back to 2, and
                        // the next load-more asks for 3 again. A failed page 1 leaves page at 1.
                        if (!pages.equals("1"))
                        {
                            page = page - 1;
                        }
                        adapter.loadMoreFail();
                        Toast.makeText(PersonalActivity_Number.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG, "团" + response);
                        if (seq != requestSeq)
                        {
                            return;
                        }
                        recyclerView.setPullLoadMoreCompleted();
                        adapter.loadMoreComplete();
                        // count comes from the server as a string and must parse as an int, or
                        // parseInt throws here.
                        PersonalActivity_Number_itme beans = GsonUtil.GsonToBean(response, PersonalActivity_Number_itme.class);
                        textView.setText(beans.getPersonal());
                        count = Integer.parseInt(beans.getCount());
                        // An empty page ends paging and shows the empty-state image. Any non-empty
                        // page hides it.
                        if (beans.getData().size() == 0)
                        {
                            adapter.loadMoreEnd();
                            img.setVisibility(View.VISIBLE);
                        } else
                        {
                            img.setVisibility(View.GONE);
                        }
                        list.addAll(beans.getData());
                        if (list.size() > 0)
                        {
                            // Page 1 gets a new adapter, which also resets the adapter's load-more
                            // state left by an earlier query; later pages only append and notify.
                            if (pages.equals("1"))
                            {
                                adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
                                recyclerView.setAdapter(adapter);
                            } else
                            {
                                adapter.notifyDataSetChanged();
                            }
                        } else
                        {
                            adapter = new list_adapter(R.layout.personalactivity_number_itme, list);
                            recyclerView.setAdapter(adapter);
                        }
                        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener()
                        {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position)
                            {
                                switch (view.getId())
                                {
                                    case R.id.tv_5:
                                        list_img.clear();
                                        // Each image entry is turned back into JSON to read its
                                        // "src" field, which is then prefixed with the server base
                                        // path. An entry whose JSON lacks "src" is skipped, and
                                        // the rest still open in the viewer.
                                        for (int i = 0; i < list.get(position).getImgdata().size(); i++)
                                        {
                                            try
                                            {
                                                JSONObject object = new JSONObject(GsonUtil.entityToJson(list.get(position).getImgdata().get(i)));
                                                list_img.add("http://www.company.example/oa/" + object.getString("src"));
                                                Log.e(TAG, "http://www.company.example/oa/" + object.getString("src"));
                                            } catch (JSONException e)
                                            {
                                                e.printStackTrace();
                                            }
                                        }
                                        startActivity(PhotoViewActivity.callToDetail(PersonalActivity_Number.this, list_img));
                                        break;
                                }
                            }
                        });
                        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener()
                        {
                            @Override
                            public void onLoadMoreRequested()
                            {
                                recyclerView.postDelayed(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        // Paging stops once the loaded rows reach the server
                                        // total. Example: count 23 with pages of 10 gives sizes
                                        // 10, 20 and 23, and the check ends paging at 23. The test
                                        // is equality, so it only fires if the list size reaches
                                        // count exactly.
                                        if (list.size() == count)
                                        {
                                            recyclerView.setPullLoadMoreCompleted();
                                            adapter.loadMoreEnd();
                                        } else
                                        {
                                            new Handler().postDelayed(new Runnable()
                                            {
                                                @Override
                                                public void run()
                                                {
                                                    // A filter change or refresh during the 1.5 second
                                                    // wait raises requestSeq, so this old task skips the
                                                    // page bump and leaves paging to the new query.
                                                    if (seq != requestSeq)
                                                    {
                                                        return;
                                                    }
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

    @Override
    public void initData()
    {

    }

    @Override
    public void doBusiness(Context mContext)
    {
    }

    @Override
    public void widgetClick(View v)
    {
        // layout2 opens the category picker and layout3 starts the two-step date range picker.
        switch (v.getId())
        {
            case R.id.layout2:
                showPickView_bd_type();
                break;
            case R.id.layout3:
                Time_start();
                break;
        }
    }

    /**
     * First step of the date range: it stores the start date in time and opens the end picker. No
     * filter changes until an end date is chosen; cancelling either picker keeps the old range.
     */
    private void Time_start()
    {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dao = format.format(date);
                time = dao;
                Time_end();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择开始时间")
                .setLineSpacingMultiplier(1.2f);
        pickerBuilder.build().show();
    }

    private void Time_end()
    {
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(this, new OnTimeSelectListener()
        {
            @Override
            public void onTimeSelect(Date date, View v)
            {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String dao = format.format(date);
                // The start date is copied into times1 before time is overwritten with the label.
                // Example: picking 2019-03-01 then 2019-03-31 sends times1 "2019-03-01" and times2
                // "2019-03-31" and shows "2019-03-01 —— 2019-03-31". The end date is not checked
                // against the start date.
                times1 = time;
                times2 = dao;
                time = time + " —— " + dao;
                tv_3.setText(time);
                page = 1;
                list.clear();
                adapter.notifyDataSetChanged();
                getData(type, credit_type, times1, times2, "" + page, intent.getStringExtra("userid"));
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择结束时间")
                .setLineSpacingMultiplier(1.2f);
        pickerBuilder.build().show();
    }

    /**
     * Binds one credit record per row and registers tv_5 as a child click target. getData's
     * item-child listener reacts to that view.
     */
    public class list_adapter extends BaseQuickAdapter<PersonalActivity_Number_itme.DataBean, BaseViewHolder>
    {
        public list_adapter(@LayoutRes int layoutResId, @Nullable List<PersonalActivity_Number_itme.DataBean> data)
        {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, PersonalActivity_Number_itme.DataBean item)
        {
            helper.setText(R.id.tv_1, item.getVal())
                    .setText(R.id.tv_2, item.getTime())
                    .setText(R.id.tv_4, item.getOther())
                    .addOnClickListener(R.id.tv_5);
            TextView textView = helper.getView(R.id.tv_5);
            // The picture link shows only when the record's images string is not empty; getImages
            // must not return null here.
            if (item.getImages().length() > 0)
            {
                textView.setVisibility(View.VISIBLE);
            } else
            {
                textView.setVisibility(View.GONE);
            }
            TextView textView1 = helper.getView(R.id.tv_3);
            // The score must parse as a float. Positive values get a leading plus, so "2" shows
            // "+2", while "0" and "-1.5" show as they are.
            if (Float.parseFloat(item.getScore()) > 0)
            {
                textView1.setText("+" + item.getScore());
            } else
            {
                textView1.setText(item.getScore());
            }
        }
    }


    /**
     * Builds a new full-screen popup on each tap. It shows the add and deduct rules from listPlus
     * and listReduce. The adapters wrap those lists directly, so the popup shows whatever
     * getData_sm has loaded by the time it opens.
     */
    private void showPop()
    {
        final PopupWindow popupWindow = new PopupWindow();
        View inflate = LayoutInflater.from(this).inflate(R.layout.number_pop, null);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setFocusable(true);
        popupWindow.setTouchable(true);
        popupWindow.setContentView(inflate);
        ImageView imageView = (ImageView) inflate.findViewById(R.id.img);
        imageView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                popupWindow.dismiss();
            }
        });
        RecyclerView recyclerView = (RecyclerView) inflate.findViewById(R.id.recyclerView);
        // Nested scrolling is off for both lists so they scroll with the popup layout rather than
        // on their own.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        RecyclerView recyclerView1 = (RecyclerView) inflate.findViewById(R.id.recyclerView1);
        recyclerView1.setNestedScrollingEnabled(false);
        recyclerView1.setLayoutManager(new GridLayoutManager(this, 1));
        recyclerView.setAdapter(new ShowPopAdapter(R.layout.showpopadapter, listPlus));
        recyclerView1.setAdapter(new ShowPopAdapter1(R.layout.showpopadapter, listReduce));
        //动态改变两个请选择的字体颜色
        final TextView textView1 = (TextView) inflate.findViewById(R.id.tv_gr);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.tv_td);
        // The second tab label is hidden, so in practice only the first one can be tapped. The two
        // click handlers just swap which label is highlighted.
        textView2.setVisibility(View.GONE);
        textView1.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                textView1.setTextColor(Color.parseColor("#49a7e4"));
                textView2.setTextColor(Color.parseColor("#000000"));
            }
        });
        textView2.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                textView1.setTextColor(Color.parseColor("#000000"));
                textView2.setTextColor(Color.parseColor("#49a7e4"));
            }
        });
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);//设置窗口宽度
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);//设置窗口高度
        popupWindow.setAnimationStyle(R.style.p_anim);//设置弹出动画
        //显示窗口
        View rootview = getWindow().getDecorView();
        // Anchored to the window's decor view, so the popup covers the whole screen whichever view
        // triggered it.
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

    //信用加分适配器
    public static class ShowPopAdapter extends BaseQuickAdapter<Number_ShowPop_Bean.DataBean.PlusBean, BaseViewHolder>
    {
        public ShowPopAdapter(@LayoutRes int layoutResId, @Nullable List<Number_ShowPop_Bean.DataBean.PlusBean> data)
        {
            super(layoutResId, data);
        }

        /**
         * Same binding as ShowPopAdapter, for the deduct rules.
         */
        @Override
        protected void convert(BaseViewHolder helper, Number_ShowPop_Bean.DataBean.PlusBean item)
        {
            helper.setText(R.id.val, item.getVal())
                    .setText(R.id.explain, item.getExplain())
                    .setText(R.id.fraction, item.getFraction())
                    .setText(R.id.statistics, item.getStatistics())
                    .setText(R.id.supervise, item.getSupervise());
        }
    }

    //信用减分适配器
    public static class ShowPopAdapter1 extends BaseQuickAdapter<Number_ShowPop_Bean.DataBean.ReduceBean, BaseViewHolder>
    {

        public ShowPopAdapter1(@LayoutRes int layoutResId, @Nullable List<Number_ShowPop_Bean.DataBean.ReduceBean> data)
        {
            super(layoutResId, data);
        }

        /**
         * Fills the five rule columns of one deduct-rule row.
         */
        @Override
        protected void convert(BaseViewHolder helper, Number_ShowPop_Bean.DataBean.ReduceBean item)
        {
            helper.setText(R.id.val, item.getVal())
                    .setText(R.id.explain, item.getExplain())
                    .setText(R.id.fraction, item.getFraction())
                    .setText(R.id.statistics, item.getStatistics())
                    .setText(R.id.supervise, item.getSupervise());
        }
    }

    //信用规则OKhttp
    public void getData_sm()
    {
        OkHttpUtils
                .post()
                .url("http://www.company.example/oa/AppN/User/standardList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "1")
                .build()
                .execute(new StringCallback()
                {
                    @Override
                    public void onError(Request request, Exception e)
                    {
                        Log.e(TAG, "onError" + e.toString());
                    }

                    @Override
                    public void onResponse(String response)
                    {
                        Log.e(TAG, response);
                        // getData() must be non-null in the reply, and so must its plus and reduce
                        // lists, for both addAll calls to run.
                        Number_ShowPop_Bean bean = GsonUtil.GsonToBean(response, Number_ShowPop_Bean.class);
                        listPlus.addAll(bean.getData().getPlus());
                        listReduce.addAll(bean.getData().getReduce());
                    }
                });
    }
}
