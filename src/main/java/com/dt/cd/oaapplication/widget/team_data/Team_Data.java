/*
 * Shows a team dashboard. On creation it binds the views, wires their clicks and posts the stored
 * token to the team-data endpoint once. The parsed response is kept in teamdata_bean and feeds
 * three things: a four-slice pie chart, the RecyclerView adapter and the numeric text views.
 * widgetClick opens detail screens with intent extras. It also switches the customer-lead figures
 * between today and this month from that saved response, so the switch does nothing until the
 * response has arrived.
 */
package com.dt.cd.oaapplication.widget.team_data;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.SingleLineZoomTextView;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MyLayoutManager;
import com.dt.cd.oaapplication.widget.team_data.bean_adapter.Team_Data_Adapter;
import com.dt.cd.oaapplication.widget.team_data.bean_adapter.Teamdata_Bean;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.DianZu_Detail;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.baobei_detail;
import com.dt.cd.oaapplication.widget.team_data.tuanduiyeji.yeji;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队数据
 */

public class Team_Data extends BaseActivity implements OnChartValueSelectedListener {
    Toolbar singToolbar;
    PieChart mPieChart;
    TextView tv1;
    SingleLineZoomTextView tv2;
    SingleLineZoomTextView tv3;
    TextView tv4;
    SingleLineZoomTextView tv5;
    SingleLineZoomTextView tv6;
    SingleLineZoomTextView tv7;
    SingleLineZoomTextView tv8;
    SingleLineZoomTextView tv9;
    SingleLineZoomTextView tv10;
    SingleLineZoomTextView tv11;
    SingleLineZoomTextView tv12;
    SingleLineZoomTextView tv13;
    SingleLineZoomTextView tv14;
    SingleLineZoomTextView tv15;
    SingleLineZoomTextView tv16;
    SingleLineZoomTextView tv17;
    SingleLineZoomTextView tv18;
    SingleLineZoomTextView tv19;
    TextView tv_sm;
    ImageView img1;
    LinearLayout layout_xin;
    LinearLayout layout_ting;
    LinearLayout layout_ying;
    LinearLayout layout_jie;
    LinearLayout layout_guan;

    private Team_Data_Adapter team_data_adapter;

    RecyclerView recyclerView;

    /**
     * Rows for the RecyclerView, filled from the response's newp list; the adapter holds this same
     * list instance.
     */
    private List<Teamdata_Bean.DataBean.NewpBean> list = new ArrayList<>();

    /**
     * Null until the first successful response; the tv_15/tv_16 toggles check it before reading
     * any field.
     */
    Teamdata_Bean teamdata_bean;

    /**
     * Four slice colours, used in order for the four pie entries (new house, second-hand, rent,
     * other), so the count must match the number of entries.
     */
    public static final int[] COLORFUL_COLORS = {
            Color.rgb(67, 73, 205),
            Color.rgb(220, 223, 245),
            Color.rgb(252, 110, 82),
            Color.rgb(2,199,178)
    };

    /**
     * Which lead period tv_17 to tv_19 currently show. It starts as today to match the values
     * written on first load, and it is passed to the detail screen opened from img_1.
     */
    private String type = "今日";

    @Override
    public void initParms(Bundle parms) {
    }


    @Override
    public void widgetClick(View v) {
        // Each case either opens a detail screen with extras or swaps the lead figures in place;
        // ids not listed here are ignored.
        switch (v.getId()) {
            case R.id.tv_1://团队业绩
                startActivity(new Intent(Team_Data.this, yeji.class)
                        .putExtra("title", "团队业绩"));
                break;
            case R.id.tv_4://团队人员
                startActivity(new Intent(Team_Data.this, yeji.class)
                        .putExtra("title", "团队人员"));
                break;
            // The extra key is spelled "postision" here and in every case below; whatever reads it
            // must use that same spelling. The numbers 0 to 5 pair with the type labels passed
            // alongside them.
            case R.id.tv_9://全部
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 0)
                        .putExtra("type", "全部"));
                break;
            case R.id.tv_15://今日客资
                // Before the response arrives there is nothing to show, so the tap is ignored
                // rather than dereferencing a null bean.
                if (teamdata_bean == null) break;
                // The selected button gets the jinri background and the other gets the plain one,
                // so exactly one of the two looks active.
                tv15.setBackgroundResource(R.drawable.jinri);
                tv16.setBackgroundResource(R.drawable.call_search_bg);
                // The Storey_x_2 getters are the today figures; the same three are written on
                // first load.
                tv17.setText(teamdata_bean.getData().getStorey_1_2() + "");
                tv18.setText(teamdata_bean.getData().getStorey_2_2() + "");
                tv19.setText(teamdata_bean.getData().getStorey_3_2() + "");
                type = "今日";
                break;
            case R.id.tv_16://本月客资
                if (teamdata_bean == null) break;
                tv15.setBackgroundResource(R.drawable.call_search_bg);
                tv16.setBackgroundResource(R.drawable.jinri);
                // The Storey_x_1 getters are the month figures.
                tv17.setText(teamdata_bean.getData().getStorey_1_1() + "");
                tv18.setText(teamdata_bean.getData().getStorey_2_1() + "");
                tv19.setText(teamdata_bean.getData().getStorey_3_1() + "");
                type = "本月";
                break;
            case R.id.img_1:
                // Passes the current type, so the detail screen opens on whichever period the user
                // last selected (today by default).
                startActivity(new Intent(Team_Data.this, baobei_detail.class)
                        .putExtra("type", type));
                break;

            case R.id.layout_xin:
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 1)
                        .putExtra("type", "当月新开"));
                break;
            case R.id.layout_ting:
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 2)
                        .putExtra("type", "停账"));
                break;
            case R.id.layout_jie:
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 3)
                        .putExtra("type", "解除"));
                break;
            case R.id.layout_guan:
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 4)
                        .putExtra("type", "关闭"));
                break;
            case R.id.layout_ying:
                startActivity(new Intent(Team_Data.this, DianZu_Detail.class)
                        .putExtra("postision", 5)
                        .putExtra("type", "营业中"));
                break;

        }
    }

    @Override
    public void initView() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_team_data);
    }

    @Override
    public void initData() {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // These five layouts, and the views registered below, use the activity as their click
        // listener; their ids match the cases in widgetClick.
        layout_xin = (LinearLayout) findViewById(R.id.layout_xin);
        layout_xin.setOnClickListener(this);
        layout_ting = (LinearLayout) findViewById(R.id.layout_ting);
        layout_ting.setOnClickListener(this);
        layout_ying = (LinearLayout) findViewById(R.id.layout_ying);
        layout_ying.setOnClickListener(this);
        layout_jie = (LinearLayout) findViewById(R.id.layout_jie);
        layout_jie.setOnClickListener(this);
        layout_guan = (LinearLayout) findViewById(R.id.layout_guan);
        layout_guan.setOnClickListener(this);

        tv_sm = (TextView) findViewById(R.id.tv_sm);
        tv_sm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog("以下数据来自于股份相关的店组", Team_Data.this);
            }
        });

        mPieChart = (PieChart) findViewById(R.id.mPieChart);
        img1 = (ImageView) findViewById(R.id.img_1);
        singToolbar = (Toolbar) findViewById(R.id.sing_toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        singToolbar.setPadding(0,Utils.getStatusBarHeight(Team_Data.this),0,0);
        tv1 = (TextView) findViewById(R.id.tv_1);
        tv2 = (SingleLineZoomTextView) findViewById(R.id.tv_2);
        tv3 = (SingleLineZoomTextView) findViewById(R.id.tv_3);
        tv4 = (TextView) findViewById(R.id.tv_4);
        tv5 = (SingleLineZoomTextView) findViewById(R.id.tv_5);
        tv6 = (SingleLineZoomTextView) findViewById(R.id.tv_6);
        tv7 = (SingleLineZoomTextView) findViewById(R.id.tv_7);
        tv8 = (SingleLineZoomTextView) findViewById(R.id.tv_8);
        tv9 = (SingleLineZoomTextView) findViewById(R.id.tv_9);
        tv10 = (SingleLineZoomTextView) findViewById(R.id.tv_10);
        tv11 = (SingleLineZoomTextView) findViewById(R.id.tv_11);
        tv12 = (SingleLineZoomTextView) findViewById(R.id.tv_12);
        tv13 = (SingleLineZoomTextView) findViewById(R.id.tv_13);
        tv14 = (SingleLineZoomTextView) findViewById(R.id.tv_14);
        tv15 = (SingleLineZoomTextView) findViewById(R.id.tv_15);
        tv16 = (SingleLineZoomTextView) findViewById(R.id.tv_16);
        tv17 = (SingleLineZoomTextView) findViewById(R.id.tv_17);
        tv18 = (SingleLineZoomTextView) findViewById(R.id.tv_18);
        tv19 = (SingleLineZoomTextView) findViewById(R.id.tv_19);

        tv1.setOnClickListener(this);
        tv4.setOnClickListener(this);
        tv9.setOnClickListener(this);
        tv15.setOnClickListener(this);
        tv16.setOnClickListener(this);
        img1.setOnClickListener(this);
        singToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The list does not take part in nested scrolling, so scroll gestures are handled by its
        // parent instead.
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setLayoutManager(new MyLayoutManager(Team_Data.this));

        // Called last because the callback writes into the chart, list and text views bound above.
        getData();

    }

    // 饼状图开始
    private void mPieChart_init(Teamdata_Bean teamdata_bean) {// 绘制百分比饼状图

        // Each achievement string has its last character removed before parsing, so a value like
        // "40.5%" becomes 40.5f. A string that is empty, or whose remainder is not a number,
        // throws here.
        entries = new ArrayList<PieEntry>();
        entries.add(new PieEntry(Float.parseFloat(teamdata_bean.getData().getAch_new().
                substring(0, teamdata_bean.getData().getAch_new().length() - 1)), "新房"));
        entries.add(new PieEntry(Float.parseFloat(teamdata_bean.getData().getAch_sell().
                substring(0, teamdata_bean.getData().getAch_sell().length() - 1)), "二手房"));
        entries.add(new PieEntry(Float.parseFloat(teamdata_bean.getData().getAch_rent().
                substring(0, teamdata_bean.getData().getAch_rent().length() - 1)), "租房"));
        entries.add(new PieEntry(Float.parseFloat(teamdata_bean.getData().getAch_other().
                substring(0, teamdata_bean.getData().getAch_other().length() - 1)), "其他"));

        // With percent values on, the chart sizes slices by each entry's share of the total, not
        // by the raw numbers.
        mPieChart.setUsePercentValues(true);  // 显示百分比
        mPieChart.getDescription().setEnabled(false);  // 描述
        mPieChart.setExtraOffsets(5, 10, 5, 5);  // 饼图四周的额外偏移（左、上、右、下）
        mPieChart.setDragDecelerationFrictionCoef(0.95f);  //放大后，看图滑动效果
        // String.valueOf(0).substring(0, 1) is "0", which gives index 0, so the centre initially
        // shows the first entry, for example "40.5%\n新房".
        mPieChart.setCenterText(entries.get((int) Float.parseFloat(String.valueOf(0).substring(0, 1))).
                getValue() + "%\n" + entries.get((int) Float.parseFloat(String.valueOf(0).substring(0, 1))).
                getLabel());  //饼图中心文字
        mPieChart.setDrawHoleEnabled(true);  //是否绘制中间的空心
        mPieChart.setHoleColor(Color.WHITE);  //空心的颜色
        mPieChart.setTransparentCircleColor(Color.WHITE);  //半透明空心的颜色
        mPieChart.setTransparentCircleAlpha(110);  //半透明空心范围
        mPieChart.setHoleRadius(58f);  // 空心占总体饼图的半径大小
        mPieChart.setTransparentCircleRadius(0f); // 半透明占空心的大小
        mPieChart.setDrawCenterText(true);  // 是否绘制中间文字
        mPieChart.setRotationAngle(0);  //饼状图开始的角度（0f，代表正东方向的3点钟，钟表刻度）
        mPieChart.setRotationEnabled(false);  // 禁止手动旋转
        mPieChart.setHighlightPerTapEnabled(true);  // 点击每块区域获取详细

        // Slice taps go to onValueSelected, which rewrites the centre text.
        mPieChart.setOnChartValueSelectedListener(this);

        setData(entries);
        mPieChart.animateY(1000, Easing.EaseInCubic);  //绘制时沿Y轴方向的动画

        Legend l = mPieChart.getLegend();  // 图例编辑器
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.TOP); //图例垂直对齐方式
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT); //图例水平对齐方式
        l.setOrientation(Legend.LegendOrientation.VERTICAL); // 图例排列方向, 有横和纵两种
        l.setDrawInside(false);

        l.setXEntrySpace(7f);  // 图例实体之间横轴方向的间距
        l.setYEntrySpace(0f);  // 图例实体之间纵轴方向的间距
        l.setYOffset(0f);  // 图例纵向偏移

        //  entry label styling
        mPieChart.setEntryLabelColor(Color.WHITE);
        // Label size 0 hides the slice labels, and the legend is hidden below, so the centre text
        // is the only readout of a slice.
        mPieChart.setEntryLabelTextSize(0f);
        mPieChart.getLegend().setEnabled(false);//隐藏图例
    }

    ArrayList<PieEntry> entries;

    private void setData(ArrayList<PieEntry> entries) {
        // The empty label is only the data set's legend name, which is hidden anyway.
        PieDataSet pieDataSet = new PieDataSet(entries, "");//数据显示

        pieDataSet.setSliceSpace(0f);  //所有扇形之间的间距，饼图内部间隔
        pieDataSet.setSelectionShift(10f);//选中的饼状图块块距离中心的距离

        List<Integer> colours = new ArrayList<Integer>();
        // Colours are applied to entries in order, cycling if there are more entries than colours.
        for (int c : COLORFUL_COLORS)
            colours.add(c);
        pieDataSet.setColors(colours);

        PieData data = new PieData(pieDataSet);  //饼状属性（饼图数据对象）
        data.setValueFormatter(new PercentFormatter());  // 添加百分比单位
        // Value text size 0 hides the percentage drawn on each slice; the PercentFormatter only
        // affects that hidden text.
        data.setValueTextSize(0f);
        data.setValueTextColor(Color.WHITE);  //数值文字颜色
        mPieChart.setData(data);


        // Clears any leftover highlight so no slice starts pulled out by the selection shift;
        // invalidate then redraws with the new data.
        mPieChart.highlightValues(null);
        mPieChart.invalidate();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {
        // The highlight's x is the slice index as a float. For example 2.0 becomes "2.0", its
        // first character "2" parses to 2, and entries.get(2) is rent. Taking only one character
        // works for indexes 0 to 9, which covers the four slices.
        mPieChart.setCenterText(entries.get((int) Float.parseFloat(String.valueOf(h.getX()).substring(0, 1))).getValue() + "%\n" + entries.get((int) Float.parseFloat(String.valueOf(h.getX()).substring(0, 1))).getLabel());

    }
    // 饼状图结束


    @Override
    public void onNothingSelected() {

    }

    public void getData() {

        // Posts the token saved under the "token" key. The callback runs the chart and view
        // updates, so each response rebuilds them from scratch.
        OkHttpUtils.post().url("http://www.oa-server.example/oa/" +
                "/AppN/Teamdata/index_data")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure the bean stays as it was, so the chart, list and figures stay
                        // empty and the lead toggles keep being ignored.
                        Log.e(TAG, "onError" + e.toString());
                        Toast.makeText(Team_Data.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // Assigned before anything else so the toggles in widgetClick can use it
                        // as soon as the views are filled.
                        teamdata_bean = GsonUtil.GsonToBean(response, Teamdata_Bean.class);
                        mPieChart_init(teamdata_bean);

                        // The rows are appended to the existing list and a new adapter is set over
                        // it, rather than refreshing an old adapter.
                        list.addAll(teamdata_bean.getData().getNewp());
                        recyclerView.setAdapter(team_data_adapter = new Team_Data_Adapter(R.layout.team_data_adapter,
                                list, Team_Data.this));

                        // Each value has "" added so that numeric fields are turned into strings
                        // before setText.
                        tv2.setText(teamdata_bean.getData().getAch_mon() + "");
                        tv3.setText(teamdata_bean.getData().getAch() + "");
                        tv5.setText(teamdata_bean.getData().getUser_apply() + "");
                        tv6.setText(teamdata_bean.getData().getUser_resign() + "");
                        tv7.setText(teamdata_bean.getData().getUser_add() + "");
                        tv8.setText(teamdata_bean.getData().getUser_all() + "");

                        // The shop counts sit in tv_10 to tv_14, one per status, while tv_9 itself
                        // is the "all" link handled in widgetClick.
                        tv10.setText(teamdata_bean.getData().getSetshop_new() + "");
                        tv11.setText(teamdata_bean.getData().getSetshop_stop() + "");
                        tv12.setText(teamdata_bean.getData().getSetshop_all() + "");
                        tv13.setText(teamdata_bean.getData().getSetshop_relieve() + "");
                        tv14.setText(teamdata_bean.getData().getSetshop_close() + "");
                        // The first load shows the today lead figures, matching the initial type
                        // and the tv_15 default.
                        tv17.setText(teamdata_bean.getData().getStorey_1_2() + "");
                        tv18.setText(teamdata_bean.getData().getStorey_2_2() + "");
                        tv19.setText(teamdata_bean.getData().getStorey_3_2() + "");

                    }
                });
    }

}
