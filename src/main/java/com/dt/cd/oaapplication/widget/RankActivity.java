/*
 * Shows performance rankings for either people or shops in a RecyclerView, based on the "id"
 * intent extra: 2 means shops, any other value the person adapter. The tabs pick a monthly,
 * quarterly or overall ranking, and the last tab position is kept in tag. Tapping the date label
 * opens a month picker or a year picker depending on tag, and the pick triggers a narrower
 * request. Every network callback clears both shared lists, parses the JSON into the matching
 * bean, refills that list in place and notifies the attached adapter. initData relies on rv and
 * textView set in initView and on id read in initContentView.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.PersonRankAdapter;
import com.dt.cd.oaapplication.adapter.RankAdapter;
import com.dt.cd.oaapplication.adapter.ShopRankAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.RankPerson;
import com.dt.cd.oaapplication.bean.ShopRank;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.DividerItemDecoration;
import com.google.android.material.tabs.TabLayout;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class RankActivity extends BaseActivity implements TabLayout.OnTabSelectedListener {

    /**
     * Person rows. This same instance is handed to PersonRankAdapter, so callbacks refill it in
     * place and call notifyDataSetChanged. Reassigning the field would detach it from the adapter.
     */
    private List<RankPerson.DataBean> list_person = new ArrayList<>();

    /**
     * Shop rows, shared with ShopRankAdapter in the same in-place way as list_person.
     */
    private List<ShopRank.DataBean> list_shop = new ArrayList<>();
    /**
     * Ranking mode. 2 selects shop endpoints and adapter, 1 selects person ones. Response
     * callbacks only fill a list for these two values.
     */
    private int id;
    private TextView textView;
    private Toolbar toolbar;
    private RecyclerView rv;
    private PersonRankAdapter personRankAdapter;
    private ShopRankAdapter shopRankAdapter;
    private RankAdapter rankAdapter;
    /**
     * Position of the last selected tab: 0 monthly, 1 quarterly, 2 overall. It stays 0 until a tab
     * is selected, so the date label opens the month picker by default.
     */
    private int tag;
    private TextView tv_date;
    private LinearLayout linearLayout;
    private TextView tv_q;
    /**
     * Quarter labels for the quarter picker. The picker index equals the quarter number minus one.
     */
    private List<String> list_q = new ArrayList<>();
    /**
     * Year strings for the year picker, filled in initData.
     */
    private List<String> list_y = new ArrayList<>();
    private TabLayout tabLayout;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_rank);

        // Falls back to 1, the person ranking, when the extra is absent.
        id = getIntent().getIntExtra("id",1);
    }

    @Override
    public void initView() {
        tv_date = (TextView) findViewById(R.id.tv_date);
        // The date label, quarter label and date row all use the activity as their click listener;
        // widgetClick handles only the two labels by id.
        tv_date.setOnClickListener(this);
        tv_q = (TextView) findViewById(R.id.tv_q);
        tv_q.setOnClickListener(this);
        linearLayout = findViewById(R.id.ll_date);
        linearLayout.setOnClickListener(this);
        tabLayout = (TabLayout) findViewById(R.id.tab_sign);
        tabLayout.setOnTabSelectedListener(this);
        toolbar = findViewById(R.id.toolbar_rank);
        textView = (TextView) findViewById(R.id.tv_title);
        rv = (RecyclerView)findViewById(R.id.rv_rank);
        rv.setLayoutManager(new LinearLayoutManager(this));
        // The decoration is given the list context and 1.
        rv.addItemDecoration(new DividerItemDecoration(this,1));
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar top by the status bar height so its content is not drawn under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void initData() {
        // Runs i from 1 to 8. "201"+i is string concatenation, not arithmetic, so the list becomes
        // "2011" through "2018".
        for (int i=1;i<9;i++){
            list_y.add("201"+i);
        }
        // Added in quarter order so list_q.get(options1) in the quarter picker maps index 0 to the
        // first quarter.
        list_q.add("第一季度");
        list_q.add("第二季度");
        list_q.add("第三季度");
        list_q.add("第四季度");
        // Every id other than 2 gets the person adapter and the monthly person endpoint. The
        // initial request carries only the token, no period.
        if (id!=2){
            personRankAdapter = new PersonRankAdapter(this,list_person);
            rv.setAdapter(personRankAdapter);
            getData("http://www.oa-host.example/oa//AppN/Rank/pMRank");
        }else {
            // Only shop mode overrides the title text; person mode keeps the layout's title.
            textView.setText("店铺业绩英雄");
            shopRankAdapter = new ShopRankAdapter(this,list_shop);
            rv.setAdapter(shopRankAdapter);
            getData("http://www.oa-host.example/oa//AppN/Rank/sMRank");
        }

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.tv_date:
                // tag 0 (monthly) opens the year-month time picker, tag 1 (quarterly) the year
                // list, and tag 2 (overall) shows a toast instead, since that tab has no period to
                // choose.
                if (tag == 0) {
                    showPickView(0);
                }else if (tag == 1){
                    showPickView(1);
                }else {
                    ToastUtil.show(this,"不可选");
                }
                break;
            // The quarter label is visible only on the quarterly tab, so this picker is reachable
            // only there.
            case R.id.tv_q:
                showPickView(2);
                break;
        }
    }

    /**
     * Sends a GET to the given endpoint with the stored token, or an empty string when none is
     * stored. The response callback reads id at callback time to decide which bean and list to
     * use.
     */
    private void getData(String url){
        OkHttpUtils.get()
                .url(url)
                .addParams("token", (String)SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure only a toast is shown. Both lists keep their previous rows
                        // because clearing happens only in onResponse.
                        ToastUtil.show(RankActivity.this, "网络请求失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        // Both lists are cleared whatever the mode. Only the list behind the
                        // attached adapter is then refilled.
                        list_shop.clear();
                        list_person.clear();
                        // id 1 parses RankPerson, id 2 parses ShopRank. For any other id both
                        // lists stay empty and no adapter is notified.
                        if (id==1){
                            RankPerson person = GsonUtil.GsonToBean(response,RankPerson.class);
                            List<RankPerson.DataBean> d = person.getData();
                            list_person.addAll(d);
                            personRankAdapter.notifyDataSetChanged();
                        }else if (id==2){
                            ShopRank shopRank = GsonUtil.GsonToBean(response,ShopRank.class);
                            List<ShopRank.DataBean> data_shop = shopRank.getData();
                            list_shop.addAll(data_shop);
                            shopRankAdapter.notifyDataSetChanged();
                        }

                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Records the tab position in tag first, so the next date-label click sees the new tab. It
     * then formats the current time as "yyyy-MM" for the labels.
     */
    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        String add;
        Calendar date = Calendar.getInstance();
        SimpleDateFormat sdf=new SimpleDateFormat("yyyy-MM");
        tag =tab.getPosition();
        add = sdf.format(date.getTime());
        if (id==2){
            switch (tab.getPosition()) {
                case 0:
                    // The monthly shop ranking is requested without a period parameter. The label
                    // shows the current year and month.
                    getData("http://www.oa-host.example/oa//AppN/Rank/allShopRank");
                    tv_date.setText(add);
                    tv_q.setVisibility(View.GONE);
                    break;
                case 1:
                    getData("http://www.oa-host.example/oa//AppN/Rank/sQRank");
                    // Derives the current quarter from the month part. For example, a month part
                    // of "05" parses to 5; 5<4 is false and 5<7 is true, so the second-quarter
                    // label is set. Months 1–3, 4–6, 7–9 and 10–12 map to quarters one to four.
                    String[] split = add.split("-");
                    int s = Integer.parseInt(split[1]);
                    // Only the year part is shown in the date label on the quarterly tab. This
                    // matches the year strings the year picker writes there.
                    tv_date.setText(split[0]);
                    tv_q.setVisibility(View.VISIBLE);
                    if (s<4){
                        tv_q.setText("第一季度");
                    }else if (s<7){
                        tv_q.setText("第二季度");
                    }else if (s<10){
                        tv_q.setText("第三季度");
                    }else{
                        tv_q.setText("第四季度");
                    }
                    break;
                case 2:
                    getData("http://www.oa-host.example/oa//AppN/Rank/sYRank");
                    // The overall tab shows a fixed label and hides the quarter label. Clicking
                    // the date label on this tab only shows the toast.
                    tv_date.setText("总业绩");
                    tv_q.setVisibility(View.GONE);
                    break;
            }
        }else if (id==1){
            // The person branch mirrors the shop branch step for step, using the person month,
            // quarter and overall endpoints.
            switch (tab.getPosition()) {
                case 0:
                    getData("http://www.oa-host.example/oa//AppN/Rank/pMRank");
                    tv_date.setText(add);
                    tv_q.setVisibility(View.GONE);
                    break;
                case 1:
                    getData("http://www.oa-host.example/oa//AppN/Rank/pQRank");
                    String[] split = add.split("-");
                    int s = Integer.parseInt(split[1]);
                    tv_date.setText(split[0]);
                    tv_q.setVisibility(View.VISIBLE);
                    if (s<4){
                        tv_q.setText("第一季度");
                    }else if (s<7){
                        tv_q.setText("第二季度");
                    }else if (s<10){
                        tv_q.setText("第三季度");
                    }else{
                        tv_q.setText("第四季度");
                    }
                    break;
                case 2:
                    getData("http://www.oa-host.example/oa//AppN/Rank/pYRank");
                    tv_date.setText("总业绩");
                    tv_q.setVisibility(View.GONE);
                    break;



            }
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * The parameter shadows the tag field: 0 opens the year-month picker, 1 the year list, 2 the
     * quarter list.
     */
    private void showPickView(int tag) {
        if (tag==0){
            Calendar selectedDate = Calendar.getInstance();
            Calendar startDate = Calendar.getInstance();
            // Calendar months are zero-based, so the month arguments 1 and 2 are the second and
            // third months. Together these bound the scrollable range.
            startDate.set(2010, 1, 23);
            Calendar endDate = Calendar.getInstance();
            endDate.set(2027, 2, 28);

            TimePickerView allView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {
                    // Keeps the first seven characters of getTimeym's result, the length of a
                    // "yyyy-MM" value. The same text feeds both the label and the month request.
                    tv_date.setText(getTimeym(date).substring(0,7));
                    getDataMonth(getTimeym(date).substring(0,7));
                }
            })
                    .setDate(selectedDate)
                    .setRangDate(startDate, endDate)
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .setLabel("年", "月", "日", "时", "分", "秒")
                    .setLineSpacingMultiplier(1.2f)
                    .isCenterLabel(false)
                    .setDividerColor(0xFF24AD9D)
                    .build();
            allView.show();
        }else if (tag == 1){
            // The year picker. options1 indexes list_y.
            OptionsPickerView imgeType = new OptionsPickerBuilder(RankActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // The chosen year string becomes the date label and is sent as the jtime
                    // parameter of the quarterly request.
                    String content = list_y.get(options1);
                    tv_date.setText(content);
                    getDataQuarter(content);
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("楼盘类型选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                    .setCancelColor(Color.BLUE)//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false,false,false)//循环与否
                    .setSelectOptions(1,1,1)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setLineSpacingMultiplier((float) 1.8)
                    .setTextColorCenter(Color.parseColor("#49a7e4"))
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))
                    .build();

            // Data is supplied after build. setSelectOptions(1,1,1) therefore preselects index 1,
            // which is "2012" in list_y.
            imgeType.setPicker(list_y);
            imgeType.show();
        }else if (tag == 2){
            // The quarter picker, built with the same styling as the year picker but filled from
            // list_q.
            OptionsPickerView imgeType = new OptionsPickerBuilder(RankActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    // Only the quarter label text changes here; no request is sent from this
                    // listener.
                    String content = list_q.get(options1);
                    tv_q.setText(content);
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("楼盘类型选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.BLUE)//确定按钮文字颜色
                    .setCancelColor(Color.BLUE)//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false,false,false)//循环与否
                    .setSelectOptions(1,1,1)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss
                    .setLineSpacingMultiplier((float) 1.8)
                    .setTextColorCenter(Color.parseColor("#49a7e4"))
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))
                    .build();

            // With list_q, the preselected index 1 is the second-quarter label.
            imgeType.setPicker(list_q);
            imgeType.show();
        }
    }


    private TimePickerView pvTime;

    /**
     * Fetches the monthly ranking for the picked "yyyy-MM" value, sent as itime, from the same
     * endpoint the monthly tab uses for the current mode. onError is empty, so a failure leaves
     * the previous rows with no message.
     */
    private void getDataMonth(String date){
        if (id==1){
            OkHttpUtils.get()
                    .url("http://www.oa-host.example/oa//AppN/Rank/pMRank")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("itime",date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            list_shop.clear();
                            list_person.clear();
                            // Same parse-and-refill sequence as getData for person mode. The
                            // adapter sees the change only through notifyDataSetChanged, because
                            // the list instance is shared.
                            RankPerson person = GsonUtil.GsonToBean(response,RankPerson.class);
                            List<RankPerson.DataBean> d = person.getData();
                            list_person.addAll(d);
                            personRankAdapter.notifyDataSetChanged();
                        }
                    });

        }else if (id==2) {
            // Shop mode uses the shop monthly endpoint with the same itime value.
            OkHttpUtils.get()
                    .url("http://www.oa-host.example/oa//AppN/Rank/sMRank")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("itime",date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Clears both lists before refilling, as in getData, so switching
                            // periods never mixes old and new rows.
                            list_shop.clear();
                            list_person.clear();
                            ShopRank shopRank = GsonUtil.GsonToBean(response,ShopRank.class);
                            List<ShopRank.DataBean> data_shop = shopRank.getData();
                            list_shop.addAll(data_shop);
                            shopRankAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }

    /**
     * 季度排行榜
     */
    private void getDataQuarter(String date){
        // Sends the year chosen in the year picker as jtime to the quarterly endpoint for the
        // current mode. The quarter label is not part of the request.
        if (id==1){
            OkHttpUtils.get()
                    .url("http://www.oa-host.example/oa//AppN/Rank/pQRank")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("jtime",date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            list_shop.clear();
                            list_person.clear();
                            RankPerson person = GsonUtil.GsonToBean(response,RankPerson.class);
                            List<RankPerson.DataBean> d = person.getData();
                            list_person.addAll(d);
                            personRankAdapter.notifyDataSetChanged();
                        }
                    });

        }else if (id==2) {
            // Shop-mode quarterly request, shaped like the person one above.
            OkHttpUtils.get()
                    .url("http://www.oa-host.example/oa//AppN/Rank/sQRank")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("jtime",date)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {

                        }

                        @Override
                        public void onResponse(String response) {
                            // Refills list_shop in place and notifies the shop adapter, matching
                            // the other shop callbacks.
                            list_shop.clear();
                            list_person.clear();
                            ShopRank shopRank = GsonUtil.GsonToBean(response,ShopRank.class);
                            List<ShopRank.DataBean> data_shop = shopRank.getData();
                            list_shop.addAll(data_shop);
                            shopRankAdapter.notifyDataSetChanged();
                        }
                    });
        }
    }
}
