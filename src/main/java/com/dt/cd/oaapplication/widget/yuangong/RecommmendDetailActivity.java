/*
 * Shows one employee's detail page: a header built from the launch extras, a twelve-month grid of
 * binding records for a chosen year, and a list of declaration-form house records for the selected
 * month, split into four category tabs. initData fills the header and requests the maintenance
 * history. That response fills `lists` with every year and `timeyyyy` with the years present,
 * copies one year's months into `list` and preselects a month. It then requests that month's
 * forms, whose response fills four per-category lists and the shared `houselist` shown by the
 * second adapter. Tab clicks rebuild `houselist` from the stored lists without a new request,
 * while month taps and year arrows change which month or year is shown.
 */
package com.dt.cd.oaapplication.widget.yuangong;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.widget.personnelmaintain.Bean;
import com.dt.cd.oaapplication.widget.yuangong.own.OwnRizhiActivity;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Views given `this` as click listener (the four tabs, tv_rizhi, upper and lower) are exactly the
 * ids widgetClick switches on; the toolbar and both adapters use their own listeners.
 */
public class RecommmendDetailActivity extends BaseActivity {
    private RecyclerView recyclerview;
    private View view5, view2, view3, view4;
    private TextView type1, type, type5, type2, type3, type4, tv_rizhi, tv_year;
    private ImageView img, lower, upper, img1;
    private String userid;
    private TextView state_text;
    private View views;
    private LinearLayout layout2, layoutNodeta;
    private TextView username, shopname, username1, createtime_text1;
    private Toolbar toolbar;
    private DeclarationFormInfAdapter declarationFormInfAdapter;
    private RecyclerView buyRecycler;
    private Adapter adapter;
    /**
     * Year strings taken from the history response; upper and lower only move to a year that
     * appears in this list.
     */
    private List<String> timeyyyy = new ArrayList<>();
    /**
     * Every year entry from the history response, each holding its year and its month values; kept
     * whole so the year arrows can refill `list` without another request.
     */
    private List<Bean.bindingBean.DataBean> lists = new ArrayList<>();
    /**
     * Months of the year currently shown in the grid. `adapter` was built with this same list
     * object, so it is cleared and refilled in place; assigning a new list to the field would
     * leave the adapter drawing the old one.
     */
    private List<Bean.bindingBean.DataBean.ValBean> list = new ArrayList<>();
    /**
     * The four category lists hold the last forms response per category, so switching tabs only
     * has to copy one of them into `houselist`.
     */
    private List<Bean.houseBean.DataBean.NewpBean.DataBeanX> listDeclarationFormInf_new = new ArrayList<>();
    private List<Bean.houseBean.DataBean.SellBean.DataBeanX> listDeclarationFormInf_sell = new ArrayList<>();
    private List<Bean.houseBean.DataBean.RentBean.DataBeanX> listDeclarationFormInf_rent = new ArrayList<>();
    private List<Bean.houseBean.DataBean.AgenBean.DataBeanX> listDeclarationFormInf_agen = new ArrayList<>();
    /**
     * Rows of the current tab, converted to the common houseSBean shape; this is the list object
     * `declarationFormInfAdapter` was built with, so it too is only cleared and refilled.
     */
    private List<Bean.houseSBean> houselist = new ArrayList<>();
    private String userid_parent;
    private String name;
    private String shopnames;
    private String imgs;
    /**
     * "0" is drawn as the resigned badge, any other value as the employed badge.
     */
    private String workstate;

    @Override
    public void initParms(Bundle parms) {
        userid = parms.getString("userid");
        name = parms.getString("name");
        shopnames = parms.getString("shopname");
        imgs = parms.getString("imgs");
        workstate = parms.getString("workstate");
        userid_parent = parms.getString("userid_parent");

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail_binding);
    }

    @Override
    public void initView() {
        recyclerview = findViewById(R.id.recyclerview);
        layoutNodeta = findViewById(R.id.layoutNodeta);
        view5 = findViewById(R.id.view5);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        type5 = findViewById(R.id.type5);
        type5.setOnClickListener(this);
        type2 = findViewById(R.id.type2);
        type2.setOnClickListener(this);
        type3 = findViewById(R.id.type3);
        type3.setOnClickListener(this);
        type4 = findViewById(R.id.type4);
        type4.setOnClickListener(this);
        type1 = findViewById(R.id.type1);
        type = findViewById(R.id.type);
        tv_rizhi = findViewById(R.id.tv_rizhi);
        tv_rizhi.setOnClickListener(this);
        tv_year = findViewById(R.id.tv_year);
        lower = findViewById(R.id.lower);
        lower.setOnClickListener(this);
        upper = findViewById(R.id.upper);
        upper.setOnClickListener(this);
        views = findViewById(R.id.view);
        layout2 = findViewById(R.id.layout2);
        img1 = findViewById(R.id.img1);
        username1 = findViewById(R.id.username1);
        createtime_text1 = findViewById(R.id.createtime_text1);
        state_text = findViewById(R.id.state_text);

        username = findViewById(R.id.username);
        shopname = findViewById(R.id.shopname);
        img = findViewById(R.id.img);
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // A tap anywhere on the toolbar closes the page.
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buyRecycler = findViewById(R.id.recycler);
        // Four columns lay a year's twelve months out as three rows.
        buyRecycler.setLayoutManager(new GridLayoutManager(this, 4));

        adapter = new Adapter(R.layout.personnel_detail_item, list);
        // Month tap: marks the tapped month as the only selected one, colours the indicator
        // `views` by its state (blue drawable for "1", pink for "0"), then shows either the bound
        // person card, the reason text or the no-data text, resets the tabs to the first one and
        // requests that month's forms.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The selection flag lives on the month object itself; convert reads it through
                // isAa to draw the highlighted cell.
                list.get(position).setAa(true);
                if (list.get(position).getState().equals("0")) {
                    views.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                } else if (list.get(position).getState().equals("1")) {
                    views.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                }
                // Clearing every other flag keeps exactly one month highlighted;
                // notifyDataSetChanged then redraws all cells, not just the two that changed.
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setAa(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // An empty state means the month has no binding record, so the card area collapses
                // to the no-data text and the indicator is hidden.
                if (!TextUtils.isEmpty(list.get(position).getState())) {
                    layout2.setVisibility(View.VISIBLE);
                    views.setVisibility(View.VISIBLE);
                    // State "1" shows the bound person's photo, name, work-state badge and shop;
                    // state "0" hides those and shows the record's reason instead.
                    if (list.get(position).getState().equals("1")) {
                        type1.setVisibility(View.VISIBLE);
                        img1.setVisibility(View.VISIBLE);
                        username1.setVisibility(View.VISIBLE);
                        createtime_text1.setVisibility(View.VISIBLE);
                        state_text.setVisibility(View.GONE);
                        Glide.with(RecommmendDetailActivity.this).load("http://www.oa-server.example/oa//" + list.get(position).getImg()).into(img1);
                        username1.setText(list.get(position).getUsername());
                        if (list.get(position).getWorkstate().equals("0")) {
                            type1.setBackgroundResource(R.drawable.cornet_phone_lz);
                            type1.setText("离职");
                        } else {
                            type1.setBackgroundResource(R.drawable.cornet_phone_zz);
                            type1.setText("在职");
                        }
                        createtime_text1.setText(list.get(position).getShopname());
                    } else if (list.get(position).getState().equals("0")) {
                        img1.setVisibility(View.GONE);
                        username1.setVisibility(View.GONE);
                        createtime_text1.setVisibility(View.GONE);
                        type1.setVisibility(View.GONE);
                        state_text.setVisibility(View.VISIBLE);
                        state_text.setText(list.get(position).getReason());
                    }
                } else {
                    type1.setVisibility(View.GONE);
                    img1.setVisibility(View.GONE);
                    username1.setVisibility(View.GONE);
                    createtime_text1.setVisibility(View.GONE);
                    state_text.setVisibility(View.VISIBLE);
                    state_text.setText("暂无数据");
                    views.setVisibility(View.GONE);
                }
                // Highlighting the first tab matches what the forms response does, since it always
                // fills `houselist` from the new-house category.
                type5.setTextColor(Color.parseColor("#49a7e4"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view5.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                // The year comes from tv_year, so a tap after moving with upper or lower asks for
                // that year; the parent id is taken from the month entry, not from the launch
                // extras.
                getDeclarationFormInfo(list.get(position).getMonth(), userid, tv_year.getText().toString(), list.get(position).getUserid_parent());
            }
        });
        buyRecycler.setAdapter(adapter);

        // A one-column grid gives a plain vertical list of house rows.
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        declarationFormInfAdapter = new DeclarationFormInfAdapter(R.layout.personnel_detail_house_item, houselist);
        recyclerview.setAdapter(declarationFormInfAdapter);
        // Starts on the year string getTimeyyyy returns; widgetClick later parses this text as an
        // integer, so it must stay numeric apart from an optional year character.
        tv_year.setText(getTimeyyyy());
    }

    @Override
    public void initData() {
        // Header values come straight from the launch extras; the history request is started last
        // because its callback writes to views looked up in initView.
        username.setText(name);
        shopname.setText(shopnames);
        Glide.with(this).load("http://www.oa-server.example/oa//" + imgs).into(img);
        if (workstate.equals("0")) {
            type.setBackgroundResource(R.drawable.cornet_phone_lz);
            type.setText("离职");
        } else {
            type.setBackgroundResource(R.drawable.cornet_phone_zz);
            type.setText("在职");
        }

        getUpBindInfo(userid);
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    /**
     * The shown year is parsed before the switch, so every click, including tab clicks, needs
     * tv_year to hold a number once the year character is removed.
     */
    @Override
    public void widgetClick(View v) {
        int yearss = Integer.parseInt(tv_year.getText().toString().replace("年", ""));
        switch (v.getId()) {
            case R.id.upper:
                // upper steps back one year. Example: shown "2024", `timeyyyy` contains "2023", so
                // the text becomes "2023" and `list` is refilled with 2023's months; if "2023" is
                // absent only the toast appears and nothing changes.
                if (timeyyyy.contains("" + (yearss - 1))) {
                    int yearss1 = yearss - 1;
                    tv_year.setText("" + yearss1);
                    // Clearing before the search leaves the grid empty if no entry in `lists`
                    // matches. The refilled month objects are shared with `lists`, so a selection
                    // flag set earlier reappears when a year is revisited. The forms list below is
                    // not reloaded here.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getYear().equals("" + yearss1)) {
                            list.clear();
                            list.addAll(lists.get(i).getVal());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.show(this, "没有更多了");
                }
                break;
            case R.id.lower:
                // lower mirrors upper but steps forward one year, with the same checks against
                // `timeyyyy`.
                if (timeyyyy.contains("" + (yearss + 1))) {
                    int yearss1 = yearss + 1;
                    tv_year.setText("" + yearss1);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getYear().equals("" + yearss1)) {
                            list.clear();
                            list.addAll(lists.get(i).getVal());
                            adapter.notifyDataSetChanged();
                        }
                    }
                } else {
                    ToastUtil.show(this, "没有更多了");
                }
                break;
            // Opens the log page for this employee, passing only the user id.
            case R.id.tv_rizhi:
                Intent intent = new Intent(this, OwnRizhiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("userid", userid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // New-house tab: rebuilds `houselist` from the records kept by the last forms
            // response, without a network call, and shows the empty layout instead of the list
            // when that category has no records.
            case R.id.type5:
                houselist.clear();
                if (listDeclarationFormInf_new.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.NewpBean.DataBeanX newp : listDeclarationFormInf_new) {
                    // The houseSBean constructor is positional, so the argument order here has to
                    // match it and the three other tabs; only the id getter and the address getter
                    // differ per category.
                    houselist.add(new Bean.houseSBean(newp.getSellid(), newp.getRatio(), newp.getActual(), newp.getDoorplate(), newp.getApplytime_text(), newp.getTotal(), newp.getActual(), newp.getAlready(), newp.getDebts(), newp.getDstate(), newp.getNewaddress(), newp.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                // The selected tab gets blue text and its underline view; the other three go back
                // to dark grey with hidden underlines.
                type5.setTextColor(Color.parseColor("#49a7e4"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view5.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            // Sell tab: same steps as the new-house tab, but using the sell records and the sell
            // address.
            case R.id.type2:
                houselist.clear();
                if (listDeclarationFormInf_sell.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }

                for (Bean.houseBean.DataBean.SellBean.DataBeanX sell : listDeclarationFormInf_sell) {
                    houselist.add(new Bean.houseSBean(sell.getSellid(), sell.getRatio(), sell.getActual(), sell.getDoorplate(), sell.getApplytime_text(), sell.getTotal(), sell.getActual(), sell.getAlready(), sell.getDebts(), sell.getDstate(), sell.getSelladdress(), sell.getDivide()));

                }
                declarationFormInfAdapter.notifyDataSetChanged();

                type5.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#49a7e4"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view5.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            // Rent tab: uses getRentid as the id and the rent address.
            case R.id.type3:
                houselist.clear();
                if (listDeclarationFormInf_rent.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.RentBean.DataBeanX rent : listDeclarationFormInf_rent) {
                    houselist.add(new Bean.houseSBean(rent.getRentid(), rent.getRatio(), rent.getActual(), rent.getDoorplate(), rent.getApplytime_text(), rent.getTotal(), rent.getActual(), rent.getAlready(), rent.getDebts(), rent.getDstate(), rent.getRentaddress(), rent.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();
                type5.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#49a7e4"));
                type4.setTextColor(Color.parseColor("#333333"));
                view5.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                break;
            // Agency tab: uses getAgid as the id and the agency address.
            case R.id.type4:
                houselist.clear();
                if (listDeclarationFormInf_agen.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.AgenBean.DataBeanX agen : listDeclarationFormInf_agen) {
                    houselist.add(new Bean.houseSBean(agen.getAgid(), agen.getRatio(), agen.getActual(), agen.getDoorplate(), agen.getApplytime_text(), agen.getTotal(), agen.getActual(), agen.getAlready(), agen.getDebts(), agen.getDstate(), agen.getAgaddress(), agen.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                type5.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#49a7e4"));
                view5.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Loads the employee's binding history with the stored token and the given user id, then fills
     * the year list and the month grid and preselects a month.
     */
    private void getUpBindInfo(String id1) {
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/PartnerMaintain/getMaintainHistory")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", id1)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                ToastUtil.show(RecommmendDetailActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                // The whole response is parsed into bindingBean; the year and month data are
                // appended to `lists` and `timeyyyy` rather than replacing their contents.
                Bean.bindingBean gsonToBean = GsonUtil.GsonToBean(response, Bean.bindingBean.class);
                lists.addAll(gsonToBean.getData());
                for (int i = 0; i < lists.size(); i++) {
                    timeyyyy.add(lists.get(i).getYear());
                }
                // In January the months of the previous year are shown, with December selected
                if (getTimeMM().equals("01")) {
                    for (int i = 0; i < lists.size(); i++) {
                        timeyyyy.add(lists.get(i).getYear());
                        if (lists.get(i).getYear().equals("" + (Integer.parseInt(getTimeyyyy()) - 1))) {
                            list.addAll(lists.get(i).getVal());
                        }
                    }
                    // Index 11 is read as December, so this branch relies on the previous year's
                    // month list holding twelve entries in month order.
                    list.get(11).setAa(true);
                    if (!TextUtils.isEmpty(list.get(11).getState())) {
                        // Forms for the preselected December are only requested when it has a
                        // record; the request uses the previous year, not the current one.
                        getDeclarationFormInfo(list.get(11).getMonth(), userid, "" + (Integer.parseInt(getTimeyyyy()) - 1), list.get(11).getUserid_parent());

                        if (list.get(11).getState().equals("1")) {
                            layout2.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            username1.setVisibility(View.VISIBLE);
                            createtime_text1.setVisibility(View.VISIBLE);
                            state_text.setVisibility(View.GONE);
                            Glide.with(RecommmendDetailActivity.this).load("http://www.oa-server.example/oa//" + list.get(11).getImg()).into(img1);
                            username1.setText(list.get(11).getUsername());
                            if (list.get(11).getWorkstate().equals("0")) {
                                type1.setBackgroundResource(R.drawable.cornet_phone_lz);
                                type1.setText("离职");
                            } else {
                                type1.setBackgroundResource(R.drawable.cornet_phone_zz);
                                type1.setText("在职");
                            }
                            createtime_text1.setText(list.get(11).getShopname());
                        } else if (list.get(11).getState().equals("0")) {
                            img1.setVisibility(View.GONE);
                            username1.setVisibility(View.GONE);
                            createtime_text1.setVisibility(View.GONE);
                            state_text.setVisibility(View.VISIBLE);
                            state_text.setText(list.get(11).getReason());
                        }
                    } else {
                        type1.setVisibility(View.GONE);
                        img1.setVisibility(View.GONE);
                        username1.setVisibility(View.GONE);
                        createtime_text1.setVisibility(View.GONE);
                        state_text.setVisibility(View.VISIBLE);
                        state_text.setText("暂无数据");
                    }
                    // tv_year is moved to the previous year so the arrows and month taps start
                    // from the year actually shown.
                    tv_year.setText("" + (Integer.parseInt(getTimeyyyy()) - 1));
                } else {
                    for (int i = 0; i < lists.size(); i++) {
                        if (lists.get(i).getYear().equals(getTimeyyyy())) {
                            list.addAll(lists.get(i).getVal());
                        }
                    }
                    // The current month picks the grid index. Example: getTimeMM gives "07",
                    // parseInt gives 7, so index 6, the seventh entry, is selected. tv_year
                    // already holds the current year from initView.
                    list.get(Integer.parseInt(getTimeMM()) - 1).setAa(true);
                    if (!TextUtils.isEmpty(list.get(Integer.parseInt(getTimeMM()) - 1).getState())) {
                        // Unlike the month tap, this passes getTimeMM itself as the month
                        // parameter, for example "07", rather than the entry's own month value.
                        getDeclarationFormInfo(getTimeMM(), userid, getTimeyyyy(), list.get(Integer.parseInt(getTimeMM()) - 1).getUserid_parent());

                        if (list.get(Integer.parseInt(getTimeMM()) - 1).getState().equals("1")) {
                            layout2.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            username1.setVisibility(View.VISIBLE);
                            createtime_text1.setVisibility(View.VISIBLE);
                            state_text.setVisibility(View.GONE);
                            Glide.with(RecommmendDetailActivity.this).load("http://www.oa-server.example/oa//" + list.get(Integer.parseInt(getTimeMM()) - 1).getImg()).into(img1);
                            username1.setText(list.get(Integer.parseInt(getTimeMM()) - 1).getUsername());
                            if (list.get(Integer.parseInt(getTimeMM()) - 1).getWorkstate().equals("0")) {
                                type1.setBackgroundResource(R.drawable.cornet_phone_lz);
                                type1.setText("离职");
                            } else {
                                type1.setBackgroundResource(R.drawable.cornet_phone_zz);
                                type1.setText("在职");
                            }
                            createtime_text1.setText(list.get(Integer.parseInt(getTimeMM()) - 1).getShopname());
                        } else if (list.get(Integer.parseInt(getTimeMM()) - 1).getState().equals("0")) {
                            img1.setVisibility(View.GONE);
                            username1.setVisibility(View.GONE);
                            createtime_text1.setVisibility(View.GONE);
                            state_text.setVisibility(View.VISIBLE);
                            state_text.setText(list.get(Integer.parseInt(getTimeMM()) - 1).getReason());
                        }
                    } else {
                        type1.setVisibility(View.GONE);
                        img1.setVisibility(View.GONE);
                        username1.setVisibility(View.GONE);
                        createtime_text1.setVisibility(View.GONE);
                        state_text.setVisibility(View.VISIBLE);
                        state_text.setText("暂无数据");
                    }
                }
                // One notify after `list` and the flags are all set redraws the grid with the
                // preselected month highlighted.
                adapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Month cell renderer: the small `view` dot shows the record state and the title shows the
     * month number followed by the month character; selection then overrides the title's
     * background and text colour.
     */
    private class Adapter extends BaseQuickAdapter<Bean.bindingBean.DataBean.ValBean, BaseViewHolder> {
        public Adapter(int layoutResId, List<Bean.bindingBean.DataBean.ValBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.bindingBean.DataBean.ValBean item) {
            TextView view = helper.getView(R.id.tv_title);
            view.setText(item.getMonth() + "月");
            View view1 = helper.getView(R.id.view);
            // An empty state gets a white dot and #80333333, which is #333333 at an alpha of 0x80
            // (128 of 255, about half), so months without records look faded.
            if (TextUtils.isEmpty(item.getState())) {
                view1.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                view.setTextColor(Color.parseColor("#80333333"));
            } else if (item.getState().equals("1")) {
                view1.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                view.setTextColor(Color.parseColor("#333333"));
            } else if (item.getState().equals("0")) {
                view1.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                view.setTextColor(Color.parseColor("#333333"));
            }

            // Both branches set the title background, so a recycled cell never keeps the highlight
            // of the month it showed before.
            if (item.isAa()) {
                view.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                view.setTextColor(Color.parseColor("#ffffff"));
            } else {
                view.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                // Only states "1" and "0" reset the text colour here; for an empty state the faded
                // colour set above stays in place.
                if (item.getState().equals("1")) {
                    view.setTextColor(Color.parseColor("#333333"));
                } else if (item.getState().equals("0")) {
                    view.setTextColor(Color.parseColor("#333333"));
                }
            }
        }
    }

    /**
     * House row renderer for `houselist`: address with door number, apply time, total, actual,
     * ratio with a percent sign, already, debts and divide, plus a state label.
     */
    private class DeclarationFormInfAdapter extends BaseQuickAdapter<Bean.houseSBean, BaseViewHolder> {
        public DeclarationFormInfAdapter(int layoutResId, List<Bean.houseSBean> lists) {
            super(layoutResId, lists);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.houseSBean item) {
            LinearLayout view = helper.getView(R.id.layout);

            TextView doorplate = helper.getView(R.id.doorplate);
            doorplate.setText("地址：" + item.getAddress() + " 房号：" + item.getDoorplate());

            TextView applytime_text = helper.getView(R.id.applytime_text);
            applytime_text.setText(item.getApplytime_text());

            TextView total = helper.getView(R.id.total);
            total.setText(item.getTotal());

            TextView actual = helper.getView(R.id.actual);
            actual.setText(item.getActual());

            TextView ratio = helper.getView(R.id.ratio);
            ratio.setText(item.getRatio() + "%");

            TextView already = helper.getView(R.id.already);
            already.setText(item.getAlready());

            TextView debts = helper.getView(R.id.debts);
            debts.setText(item.getDebts());

            TextView divide = helper.getView(R.id.divide);
            divide.setText(item.getDivide());
            TextView dstate = helper.getView(R.id.dstate);
            // dstate "1" gives the green normal label and a light green row background; any other
            // value gives the red returned label and a light red row, so each row repaints both
            // parts whatever it showed before.
            if (item.getDstate().equals("1")) {
                dstate.setText("正常");
                dstate.setBackgroundResource(R.drawable.round_1ac193_2);
                view.setBackgroundResource(R.drawable.bao_bei_ffffff_f6fffc_boom_2);
            } else {
                dstate.setText("已退");
                dstate.setBackgroundResource(R.drawable.round_ff6d6d_2);
                view.setBackgroundResource(R.drawable.bao_bei_ffffff_fff8f8_boom_2);
            }
        }
    }

    /**
     * Requests one month's declaration forms with a fixed type of "1", then fills the four
     * category lists, puts the record counts into the tab labels and shows the new-house category.
     */
    private void getDeclarationFormInfo(String month, String id, String year, String parentid) {
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Declarationform/getDeclarationFormInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month", month)
                .addParams("userid", id)
                .addParams("year", year)
                .addParams("type", "1")
                .addParams("userid_parent", parentid)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On failure every category and the shown rows are cleared and the empty layout is
                // displayed, so rows from the previously selected month do not stay on screen.
                listDeclarationFormInf_new.clear();
                listDeclarationFormInf_sell.clear();
                listDeclarationFormInf_rent.clear();
                listDeclarationFormInf_agen.clear();
                houselist.clear();
                declarationFormInfAdapter.notifyDataSetChanged();
                layoutNodeta.setVisibility(View.VISIBLE);
                recyclerview.setVisibility(View.GONE);
                ToastUtil.show(RecommmendDetailActivity.this, "加载失败");
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                // Clearing first makes each response replace the previous month's records rather
                // than add to them.
                listDeclarationFormInf_new.clear();
                listDeclarationFormInf_sell.clear();
                listDeclarationFormInf_rent.clear();
                listDeclarationFormInf_agen.clear();
                houselist.clear();

                Bean.houseBean dat = GsonUtil.GsonToBean(response, Bean.houseBean.class);
                listDeclarationFormInf_new.addAll(dat.getData().getNewp().getData());
                // Tab labels show the count reported by the server through getNum, not the size of
                // the list just added.
                type5.setText("新盘(" + dat.getData().getNewp().getNum() + ")");

                listDeclarationFormInf_sell.addAll(dat.getData().getSell().getData());
                type2.setText("卖单(" + dat.getData().getSell().getNum() + ")");

                listDeclarationFormInf_rent.addAll(dat.getData().getRent().getData());
                type3.setText("租单(" + dat.getData().getRent().getNum() + ")");

                listDeclarationFormInf_agen.addAll(dat.getData().getAgen().getData());
                type4.setText("代办(" + dat.getData().getAgen().getNum() + ")");

                // Only the new-house category is shown here, which matches the first tab that the
                // month tap highlights before making this request.
                if (listDeclarationFormInf_new.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.NewpBean.DataBeanX newp : listDeclarationFormInf_new) {
                    houselist.add(new Bean.houseSBean(newp.getSellid(), newp.getRatio(), newp.getActual(), newp.getDoorplate(), newp.getApplytime_text(), newp.getTotal(), newp.getActual(), newp.getAlready(), newp.getDebts(), newp.getDstate(), newp.getNewaddress(), newp.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();
            }
        });
    }
}
