/*
 * Shows one person's maintenance-binding detail: a profile card with bind or unbind status, a grid
 * of months with binding history for a chosen year, and one month's declaration forms split into
 * four category tabs. initParms stores the Bundle values, initView wires the views and both grid
 * adapters, and initData picks a loading path from form and userid_parent before loading the
 * year's history. Each network call is an OkHttp GET carrying the stored token. Its callback fills
 * shared lists (list for months, four category caches plus houselist for forms) and notifies the
 * adapters. Tapping a month reloads that month's forms, the tabs only re-filter the cached lists,
 * and the bind button opens a confirm dialog whose success reloads the profile card.
 */
package com.dt.cd.oaapplication.widget.personnelmaintain;

import android.annotation.SuppressLint;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.download.BusPostBean;
import com.dt.cd.oaapplication.download.RxBus;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class DetailActivity extends BaseActivity {
    private TextView title, tv_year, createtime_text, username, shopname, createtime_text1, username1, state_text, tv_rizhi, type1, type2, type3, type4, user_parent, tv_nodata, tv_unbound_bind;
    private LinearLayout layoutNodeta, layout3, layout2;
    private View view1, view2, view3, view4, views;
    private ImageView lower, upper, img, img1;
    /**
     * userid and userids start with the same Bundle value. Only userid can be replaced later, when
     * getDownBindInfo stores the response's userid_parent into it. userids keeps the incoming id,
     * and the year arrows and month taps use it for their queries.
     */
    private String type, userid, userids, userid_parent, form;
    /**
     * Years the year arrows may show, filled in initView from 2021 up to the current year;
     * widgetClick refuses any year that is not in this list.
     */
    private List<String> timeyyyy = new ArrayList<>();
    private RecyclerView recyclerview, buyRecycler;
    private Adapter adapter;
    private Toolbar toolbar;
    private DeclarationFormInfAdapter declarationFormInfAdapter;
    /**
     * Month entries of the year on screen and the backing list of adapter. getAnalyse refills it
     * and the item click flips its selection flags, each followed by notifyDataSetChanged.
     */
    private List<Bean.bindhistory.DataBean> list = new ArrayList<>();
    /**
     * Category caches from the last form response, one list per tab. A tab click copies one of
     * them into houselist without sending a new request.
     */
    private List<Bean.houseBean.DataBean.NewpBean.DataBeanX> listDeclarationFormInf_new = new ArrayList<>();
    private List<Bean.houseBean.DataBean.SellBean.DataBeanX> listDeclarationFormInf_sell = new ArrayList<>();
    private List<Bean.houseBean.DataBean.RentBean.DataBeanX> listDeclarationFormInf_rent = new ArrayList<>();
    private List<Bean.houseBean.DataBean.AgenBean.DataBeanX> listDeclarationFormInf_agen = new ArrayList<>();
    /**
     * Rows shown by declarationFormInfAdapter. It is never filled straight from JSON; it is always
     * cleared and rebuilt from one of the four caches.
     */
    private List<Bean.houseSBean> houselist = new ArrayList<>();
    /**
     * Left empty; all loading starts in initData.
     */
    @Override
    public void doBusiness(final Context mContext) {
    }

    @Override
    public void initParms(Bundle parms) {
        // Both fields read the same key; userid may later be overwritten by getDownBindInfo while
        // userids keeps this value.
        userid = parms.getString("userid");
        userids = parms.getString("userid");
        type = parms.getString("type");
        // form decides which loaders run in initData and after unbind or revoke. On the 上家 path,
        // userid_parent decides it too. form is compared with equals, so it must be present in the
        // Bundle before initView's click handler or initData runs.
        form = parms.getString("form");
        userid_parent = parms.getString("userid_parent");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_detail);
    }

    @Override
    public void initView() {
        // Finds every view and registers the clickable ones on this activity. Then it builds the
        // month grid with its tap handler, fills the year range and sets up the form list. The
        // form list is created last, after the month grid.
        layoutNodeta = findViewById(R.id.layoutNodeta);

        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view4);
        type1 = findViewById(R.id.type1);
        type1.setOnClickListener(this);
        type2 = findViewById(R.id.type2);
        type2.setOnClickListener(this);
        type3 = findViewById(R.id.type3);
        type3.setOnClickListener(this);
        type4 = findViewById(R.id.type4);
        type4.setOnClickListener(this);
        layout3 = findViewById(R.id.layout3);
        title = findViewById(R.id.title);
        user_parent = findViewById(R.id.user_parent);//绑定人
        tv_rizhi = findViewById(R.id.tv_rizhi);
        tv_rizhi.setOnClickListener(this);
        tv_nodata = findViewById(R.id.tv_nodata);//查无信息
        tv_year = findViewById(R.id.tv_year);
        lower = findViewById(R.id.lower);
        lower.setOnClickListener(this);
        upper = findViewById(R.id.upper);
        upper.setOnClickListener(this);
        views = findViewById(R.id.view);

        layout2 = findViewById(R.id.layout2);//更多信息的type
        img1 = findViewById(R.id.img1);//更多信息的type
        username1 = findViewById(R.id.username1);//更多信息的type
        createtime_text1 = findViewById(R.id.createtime_text1);//更多信息的type
        state_text = findViewById(R.id.state_text);//更多信息的状态文字

        tv_unbound_bind = findViewById(R.id.tv_unbound_bind);
        tv_unbound_bind.setOnClickListener(this);
        username = findViewById(R.id.username);//维护人
        shopname = findViewById(R.id.shopname);//所属门店，绑定人店名
        createtime_text = findViewById(R.id.createtime_text);//绑定或解绑时间
        img = findViewById(R.id.img);

        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // The top padding equals the status bar height so toolbar content sits below it; a tap
        // anywhere on the toolbar closes the screen.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        buyRecycler = findViewById(R.id.recycler);
        // Month grid with four cells per row, backed by list through the Adapter class below.
        buyRecycler.setLayoutManager(new GridLayoutManager(this, 4));
        adapter = new Adapter(R.layout.personnel_detail_item, list);
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                layout2.setVisibility(View.VISIBLE);
                // Marks the tapped month, and the loop below clears the flag on every other entry.
                // Once notifyDataSetChanged re-runs Adapter.convert, only the tapped cell is
                // highlighted.
                list.get(position).setAa(true);
                // Gives the summary dot the same drawable Adapter.convert uses for this state.
                // States 3 and 4 share one drawable, and a state outside 0 to 4 leaves the
                // previous background in place.
                if (list.get(position).getState() == 0) {
                    views.setBackgroundResource(R.drawable.background_ff9a1f_100);
                } else if (list.get(position).getState() == 1) {
                    views.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                } else if (list.get(position).getState() == 2) {
                    views.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                } else if (list.get(position).getState() == 3) {
                    views.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                } else if (list.get(position).getState() == 4) {
                    views.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                }
                for (int i = 0; i < list.size(); i++) {
                    if (i != position) {
                        list.get(i).setAa(false);
                    }
                }
                adapter.notifyDataSetChanged();
                // States 0 and 1 show who the month was bound to: image, name with job number in
                // brackets, and shop. Other states hide those views and show the server's state
                // text, plus the estimated bind person when that object is present.
                if (list.get(position).getState() == 1 || list.get(position).getState() == 0) {
                    img1.setVisibility(View.VISIBLE);
                    username1.setVisibility(View.VISIBLE);
                    createtime_text1.setVisibility(View.VISIBLE);
                    user_parent.setVisibility(View.GONE);
                    state_text.setVisibility(View.GONE);
                    Glide.with(DetailActivity.this).load(list.get(position).getBind_user().getImg()).into(img1);
                    // For a bind user with username A and job number 12, this reads 维护人：A[12].
                    username1.setText("维护人：" + list.get(position).getBind_user().getUsername() + "[" + list.get(position).getBind_user().getJobnum() + "]");
                    createtime_text1.setText(list.get(position).getBind_user().getShopname());
                } else {
                    img1.setVisibility(View.GONE);
                    username1.setVisibility(View.GONE);
                    createtime_text1.setVisibility(View.GONE);
                    user_parent.setVisibility(View.GONE);
                    state_text.setVisibility(View.VISIBLE);
                    state_text.setText(list.get(position).getState_text());
                    // user_parent was hidden just above, so it becomes visible again only when an
                    // estimate is present.
                    if (list.get(position).getEstimate_bind() != null) {
                        user_parent.setVisibility(View.VISIBLE);
                        user_parent.setText("预计绑定人" + list.get(position).getEstimate_bind().getUser_parent_info() + "-" + list.get(position).getEstimate_bind().getUser_parent_shopname());//更多信息预计绑定人
                    }
                }
                // The form response always lists the 新盘 category first, so the tab highlight is
                // reset to type1 to match what will be shown.
                type1.setTextColor(Color.parseColor("#49a7e4"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                // Queries forms for the tapped month in the year shown in tv_year, not the current
                // year. The 上家 path also sends the month's bind user as userid_parent.
                if (form.equals("上家")) {
                    try {//没有绑定人时按空的 userid_parent 查询
                        getDeclarationFormInfosss(list.get(position).getMonth(), userids, tv_year.getText().toString(), list.get(position).getBind_user().getUserid());
                    } catch (Exception e) {
                        // If the first call throws, the tab counts read zero and the empty view is
                        // shown before the fallback query. The fallback's response or error then
                        // overwrites this state.
                        type1.setText("新盘" + "(" + 0 + ")");
                        type2.setText("卖单" + "(" + 0 + ")");
                        type3.setText("租单" + "(" + 0 + ")");
                        type4.setText("代办" + "(" + 0 + ")");
                        layoutNodeta.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                        getDeclarationFormInfosss(list.get(position).getMonth(), userids, tv_year.getText().toString(), "");
                    }

                } else {
                    getDeclarationFormInfo(list.get(position).getMonth(), userids, tv_year.getText().toString());
                }

            }
        });
        buyRecycler.setAdapter(adapter);

        // Builds the year range from 2021 through the current year. In 2024 it holds 2021, 2022,
        // 2023 and 2024. If getTimeyyyy returned a year before 2021, the list would stay empty and
        // both arrows would only toast.
        for (int i = 2021; i <= Integer.parseInt(getTimeyyyy()); i++) {
            timeyyyy.add(i + "");
        }
        tv_year.setText(getTimeyyyy());

        // recyclerview is assigned only here, after the month listener is set up; that listener
        // reads it only on later taps.
        recyclerview = findViewById(R.id.recyclerview);
        recyclerview.setLayoutManager(new GridLayoutManager(this, 1));
        // The form adapter is given houselist itself. Every refresh clears and refills that same
        // list instance and then notifies, rather than handing the adapter a new list.
        declarationFormInfAdapter = new DeclarationFormInfAdapter(R.layout.personnel_detail_house_item, houselist);
        recyclerview.setAdapter(declarationFormInfAdapter);
    }

    @Override
    public void initData() {
        // Three paths. On 上家 with a userid_parent, it loads the card via getUp and current-month
        // forms with an empty userid_parent, and shows the log link. On 上家 without one, it loads
        // only the card through getUpBindInfo and hides the log link. Any other form sets the
        // title, loads the card via getDownBindInfo and loads current-month forms.
        if (form.equals("上家")) {
            if (!TextUtils.isEmpty(userid_parent)) {//下家
                tv_rizhi.setVisibility(View.VISIBLE);
                getUp(userid);
                getDeclarationFormInfosss(getTimeMM(), userids, getTimeyyyy(), "");
            } else {
                tv_rizhi.setVisibility(View.GONE);
                getUpBindInfo(userid);
            }
        } else {
            title.setText("人员维护");
            tv_rizhi.setVisibility(View.VISIBLE);
            getDownBindInfo();
            getDeclarationFormInfo(getTimeMM(), userids, getTimeyyyy());
        }
        // History for the current year is requested on every path, using the type and userid read
        // from the Bundle.
        getAnalyse(type, userid, getTimeyyyy());

    }

    @Override
    public void widgetClick(View v) {
        // Parsed on every click, including non-year buttons; tv_year always holds a year string
        // set in initView or by the arrows.
        int year = Integer.parseInt(tv_year.getText().toString());
        switch (v.getId()) {
            case R.id.tv_unbound_bind:
                // The button text decides which dialog opens. The bind-info loaders set that text,
                // and so does a successful apply or revoke.
                if (tv_unbound_bind.getText().equals("解绑")) {
                    unboundApplyDialog(type, userid);
                } else {
                    unboundRevokeDialog(type, userid);
                }
                break;
            case R.id.tv_rizhi:
                // The log screen receives type and userid. On the non-上家 path, userid may already
                // be the userid_parent returned by getDownBindInfo.
                Intent intent = new Intent(this, RizhiActivity.class);
                Bundle bundle = new Bundle();
                bundle.putString("type", type);
                bundle.putString("userid", userid);
                intent.putExtras(bundle);
                startActivity(intent);
                break;
            // lower moves one year forward and upper one year back, each only within timeyyyy. At
            // 2024 with a range of 2021 to 2024, lower tries 2025, finds it missing and toasts.
            // tv_year then stays at 2024.
            case R.id.lower:
                if (timeyyyy.contains(++year + "")) {
                    tv_year.setText(year + "");
                    // Reloads only the month grid for the new year. The form list keeps the month
                    // shown before until a month is tapped.
                    getAnalyse(type, userids, year + "");
                } else {
                    ToastUtil.show(this, "没有更多了");
                }
                break;
            case R.id.upper:
                if (timeyyyy.contains(--year + "")) {
                    tv_year.setText(year + "");
                    getAnalyse(type, userids, year + "");
                } else {
                    ToastUtil.show(this, "没有更多了");
                }
                break;
            // Tabs only re-filter cached data: clear houselist, toggle the empty view on the
            // category's size, copy each entry into a houseSBean and notify. No request is sent.
            case R.id.type1:
                houselist.clear();
                if (listDeclarationFormInf_new.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.NewpBean.DataBeanX x : listDeclarationFormInf_new) {
                    // Each category supplies its own id and address getters to the shared
                    // houseSBean constructor; the other arguments come from the same getters in
                    // all four tabs.
                    houselist.add(new Bean.houseSBean(x.getSellid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getNewaddress(), x.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                // The active tab gets the blue text and its underline view; the other three get
                // grey text and hidden underlines.
                type1.setTextColor(Color.parseColor("#49a7e4"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            case R.id.type2:
                houselist.clear();
                if (listDeclarationFormInf_sell.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.SellBean.DataBeanX x : listDeclarationFormInf_sell) {
                    // Sell entries use getSellid and getSelladdress for the id and address slots.
                    houselist.add(new Bean.houseSBean(x.getSellid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getSelladdress(), x.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                type1.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#49a7e4"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.VISIBLE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
            case R.id.type3:
                houselist.clear();
                if (listDeclarationFormInf_rent.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.RentBean.DataBeanX x : listDeclarationFormInf_rent) {
                    // Rent entries use getRentid and getRentaddress for the id and address slots.
                    houselist.add(new Bean.houseSBean(x.getRentid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getRentaddress(), x.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                type1.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#49a7e4"));
                type4.setTextColor(Color.parseColor("#333333"));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.VISIBLE);
                view4.setVisibility(View.GONE);
                break;
            case R.id.type4:
                houselist.clear();
                if (listDeclarationFormInf_agen.size() == 0) {
                    layoutNodeta.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                } else {
                    layoutNodeta.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.AgenBean.DataBeanX x : listDeclarationFormInf_agen) {
                    // Agency entries use getAgid and getAgaddress for the id and address slots.
                    houselist.add(new Bean.houseSBean(x.getAgid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getAgaddress(), x.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();

                type1.setTextColor(Color.parseColor("#333333"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#49a7e4"));
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void getUpBindInfo(String userid) {
        // Loads the profile card on the 上家 path without a userid_parent. Apply and revoke call it
        // again on success to refresh the card.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/getUpBindInfo")//上家绑定
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", userid)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.getUpBindInfoBean bean = GsonUtil.GsonToBean(response, Bean.getUpBindInfoBean.class);
                        try {
                            if (bean.getCode() == 0) {
                                // A bind_state of "2" hides the bind button and shows the unbind
                                // time. The unbound_bind branch below runs afterwards and can
                                // overwrite createtime_text.
                                if (bean.getData().getBind_state().equals("2")) {
                                    tv_unbound_bind.setVisibility(View.GONE);
                                    createtime_text.setText("于" + bean.getData().getCreatetime_text() + "解绑");
                                }
                                username.setText(bean.getData().getInfo());
                                shopname.setText(bean.getData().getShopname());
                                Glide.with(DetailActivity.this).load(bean.getData().getImg()).into(img);
                                // unbound_bind is null-checked before it is unboxed. A value of 0
                                // offers 解绑 with the bind time, and 1 offers 取消解绑 with the pending
                                // text. Any other value leaves the button and the time line as
                                // they were.
                                if (bean.getData().getUnbound_bind() != null) {
                                    if (bean.getData().getUnbound_bind() == 0) {
                                        tv_unbound_bind.setText("解绑");
                                        createtime_text.setText("于" + bean.getData().getCreatetime_text() + "绑定");
                                    } else if (bean.getData().getUnbound_bind() == 1) {
                                        tv_unbound_bind.setText("取消解绑");
                                        createtime_text.setText("解绑 本月底生效");
                                    }
                                }
                            } else {
                                // A non-zero code only shows the server message; the card keeps
                                // its previous content.
                                ToastUtil.show(DetailActivity.this, bean.getInfo());
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response, such as missing data,
                            // hides every card field and the button and shows tv_nodata instead.
                            username.setVisibility(View.GONE);
                            shopname.setVisibility(View.GONE);
                            createtime_text.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            tv_unbound_bind.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getUp(String userid) {//下家
        // This path never offers unbind actions, so the button is hidden before the request goes
        // out.
        tv_unbound_bind.setVisibility(View.GONE);
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/getUpBindInfo")//上家绑定
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", userid)
                .addParams("userid_parent", userid_parent)//有就是下家 没有就是上家
                .addParams("type", "1")
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.getUpBindInfoBean bean = GsonUtil.GsonToBean(response, Bean.getUpBindInfoBean.class);
                        try {
                            if (bean.getCode() == 0) {
                                // Unlike getUpBindInfo, the time line is always set here: to the
                                // unbind time when bind_state is "2", otherwise to the bind time.
                                if (bean.getData().getBind_state().equals("2")) {
                                    createtime_text.setText("于" + bean.getData().getCreatetime_text() + "解绑");
                                } else {
                                    createtime_text.setText("于" + bean.getData().getCreatetime_text() + "绑定");
                                }
                                username.setText(bean.getData().getInfo());
                                shopname.setText(bean.getData().getShopname());
                                Glide.with(DetailActivity.this).load(bean.getData().getImg()).into(img);

                            } else {
                                ToastUtil.show(DetailActivity.this, bean.getInfo());
                            }
                        } catch (Exception e) {
                            username.setVisibility(View.GONE);
                            shopname.setVisibility(View.GONE);
                            createtime_text.setVisibility(View.GONE);
                            img.setVisibility(View.GONE);
                            tv_unbound_bind.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getDownBindInfo() {
        // Loads the card on the non-上家 path. The request sends only the token, so the response
        // alone decides whose binding is shown.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/getDownBindInfo")//下家绑定
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        try {
                            Bean.getUpBindInfoBean bean = GsonUtil.GsonToBean(response, Bean.getUpBindInfoBean.class);
                            if (bean.getCode() == 0) {
                                // Stores the returned userid_parent into userid, so later unbind,
                                // revoke and log actions target that person; userids is left
                                // unchanged.
                                userid = bean.getData().getUserid_parent();
                                if (bean.getData().getBind_state().equals("2")) {
                                    tv_unbound_bind.setVisibility(View.GONE);
                                    createtime_text.setText("于" + bean.getData().getCreatetime_text() + "解绑");
                                }
                                username.setText(bean.getData().getInfo());
                                shopname.setText(bean.getData().getShopname());
                                Glide.with(DetailActivity.this).load(bean.getData().getImg()).into(img);

                                // Same rules as in getUpBindInfo, with the null check folded into
                                // each condition.
                                if (bean.getData().getUnbound_bind() != null && bean.getData().getUnbound_bind() == 0) {
                                    tv_unbound_bind.setText("解绑");
                                    createtime_text.setText("于" + bean.getData().getCreatetime_text() + "绑定");
                                } else if (bean.getData().getUnbound_bind() != null && bean.getData().getUnbound_bind() == 1) {
                                    tv_unbound_bind.setText("取消解绑");
                                    createtime_text.setText("解绑 本月底生效");
                                }
                            } else {
                                ToastUtil.show(DetailActivity.this, bean.getInfo());
                            }
                        } catch (Exception e) {
                            // On failure this path hides the image and layout3 as a whole, not
                            // each card field.
                            img.setVisibility(View.GONE);
                            layout3.setVisibility(View.GONE);
                            tv_nodata.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void getAnalyse(String typex, String userid, String year) {
        // Type values "2" and "3" are sent as "0" and others pass unchanged, so "3" sends type=0
        // while "1" sends type=1. Only the parameter is reassigned; the type field keeps its
        // value.
        if (typex.equals("2") || typex.equals("3")) {
            typex = "0";
        }
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/getBindHistory")//人员维护-绑定历史记录
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", typex)
                .addParams("userid", userid)
                .addParams("year", year)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        // Clearing first means a response without data leaves an empty grid after
                        // the notify at the end.
                        list.clear();
                        Bean.bindhistory bindhistory = GsonUtil.GsonToBean(response, Bean.bindhistory.class);
                        if (bindhistory != null && bindhistory.getData() != null) {
                            list.addAll(bindhistory.getData());
                        }
                        for (int i = 0; i < list.size(); i++) {
                            // Months are compared as integers, so "05" and "5" both match month 5.
                            // The match ignores the selected year, so the current calendar month
                            // is preselected in whichever year is shown. A non-numeric month
                            // throws NumberFormatException.
                            if (Integer.parseInt(list.get(i).getMonth()) == Integer.parseInt(getTimeMM())) {
                                if (list.get(i).getState() == 0) {
                                    views.setBackgroundResource(R.drawable.background_ff9a1f_100);
                                } else if (list.get(i).getState() == 1) {
                                    views.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                                } else if (list.get(i).getState() == 2) {
                                    views.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                                } else if (list.get(i).getState() == 3) {
                                    views.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                                } else if (list.get(i).getState() == 4) {
                                    views.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                                }
                                // Unlike a tap, the preselected month always shows the state text
                                // and hides the bind-user image and name, whatever its state.
                                list.get(i).setAa(true);
                                layout2.setVisibility(View.VISIBLE);
                                img1.setVisibility(View.GONE);
                                username1.setVisibility(View.GONE);
                                createtime_text1.setVisibility(View.GONE);
                                user_parent.setVisibility(View.GONE);
                                state_text.setVisibility(View.VISIBLE);
                                state_text.setText(list.get(i).getState_text());
                                if (list.get(i).getEstimate_bind() != null) {
                                    user_parent.setVisibility(View.VISIBLE);
                                    user_parent.setText("预计绑定人" + list.get(i).getEstimate_bind().getUser_parent_info() + "-" + list.get(i).getEstimate_bind().getUser_parent_shopname());
                                }
                            }
                        }

                        // The redraw also applies the selection flag set above to the matching
                        // cell.
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Draws one month cell: the background comes from the selection flag, the label is the month
     * followed by 月, and the dot and text color come from the state.
     */
    private class Adapter extends BaseQuickAdapter<Bean.bindhistory.DataBean, BaseViewHolder> {

        public Adapter(int layoutResId, @Nullable List<Bean.bindhistory.DataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.bindhistory.DataBean item) {
            TextView tv_title = helper.getView(R.id.tv_title);
            // isAa is the selection flag set by the item click and by getAnalyse; only flagged
            // cells get the highlighted background.
            if (item.isAa()) {
                tv_title.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
            } else {
                tv_title.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
            }
            tv_title.setText(item.getMonth() + "月");


            View view1s = helper.getView(R.id.view);
            // States 0 to 4 each pick a dot drawable, and only state 3 changes the text color. A
            // state outside that range keeps the recycled view's previous dot and color.
            if (item.getState() == 0) {
                view1s.setBackgroundResource(R.drawable.background_ff9a1f_100);
                tv_title.setTextColor(Color.parseColor("#333333"));
            } else if (item.getState() == 1) {
                view1s.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                tv_title.setTextColor(Color.parseColor("#333333"));
            } else if (item.getState() == 2) {
                view1s.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                tv_title.setTextColor(Color.parseColor("#333333"));
            } else if (item.getState() == 3) {
                view1s.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                tv_title.setTextColor(Color.parseColor("#80333333"));
            } else if (item.getState() == 4) {
                view1s.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }

        }
    }

    private void unboundApplyDialog(String typex, String userid) {
        // The confirm text includes whatever name username shows at this moment. Confirm calls
        // unboundApply, and cancel's own listener does nothing more. Any exception while building
        // the dialog is swallowed, so no dialog appears.
        try {
            Utlit_Dialog dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogMessage("解绑将在月底生效，确定与\n" + username.getText() + "解除绑定关系？");
            //设置标题
            dialog.setDialogTitle("", false);
            //设置按钮的内容和点击事件
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unboundApply(typex, userid);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void unboundApply(String typex, String userid) {
        // Sends the unbind request for the given type and userid; a transport error only shows a
        // network toast.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/setUnboundApply")//申请解绑
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", typex)
                .addParams("userid", userid)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(DetailActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.aa aa = GsonUtil.GsonToBean(response, Bean.aa.class);
                        // The server's info text is shown whatever the returned code is.
                        ToastUtil.show(DetailActivity.this, aa.getInfo());
                        if (aa.getCode() == 0) {
                            // On success it posts a BusPostBean titled 刷新 on the default RxBus for
                            // subscribers elsewhere. It then sets the button to 取消解绑 and reloads
                            // the card through the same branch initData used.
                            BusPostBean o = new BusPostBean();
                            o.setTitle("刷新");
                            RxBus.getDefault().post(o);

                            tv_unbound_bind.setText("取消解绑");
                            if (form.equals("上家")) {
                                if (!TextUtils.isEmpty(userid_parent)) {//下家
                                    getUp(userid);
                                } else {
                                    getUpBindInfo(userid);
                                }
                            } else {
                                getDownBindInfo();
                            }
                        }
                    }
                });
    }

    private void unboundRevokeDialog(String typex, String userid) {
        // Confirm dialog for undoing a pending unbind. Confirm calls unboundRevoke, and exceptions
        // while building the dialog are swallowed.
        try {
            Utlit_Dialog dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogMessage("确定撤销解绑？");
            //设置标题
            dialog.setDialogTitle("撤销解绑", false);
            //设置按钮的内容和点击事件
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    unboundRevoke(typex, userid);
                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });
            dialog.show();
        } catch (Exception e) {
        }
    }

    private void unboundRevoke(String typex, String userid) {
        // Mirror of unboundApply against the revoke endpoint, with the same toast, bus post and
        // card reload on success.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Maintainbind/setUnboundRevoke")//撤销解绑
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", typex)
                .addParams("userid", userid)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(DetailActivity.this, "网络异常，请稍后重试");
                    }

                    @Override
                    public void onResponse(String response) {
                        Bean.aa aa = GsonUtil.GsonToBean(response, Bean.aa.class);
                        ToastUtil.show(DetailActivity.this, aa.getInfo());
                        if (aa.getCode() == 0) {
                            BusPostBean o = new BusPostBean();
                            o.setTitle("刷新");
                            RxBus.getDefault().post(o);

                            // Sets the button back to 解绑 before the reload; the reloaded
                            // unbound_bind value then decides the final text.
                            tv_unbound_bind.setText("解绑");
                            if (form.equals("上家")) {
                                if (!TextUtils.isEmpty(userid_parent)) {//下家
                                    getUp(userid);
                                } else {
                                    getUpBindInfo(userid);
                                }
                            } else {
                                getDownBindInfo();
                            }
                        }
                    }
                });
    }

    // A failed month load empties the houses of the month shown before.
    private void showNoDeclarations() {
        // Clears all four caches as well, so a tab switched to after a failure shows the empty
        // view and not forms from an earlier month.
        listDeclarationFormInf_new.clear();
        listDeclarationFormInf_sell.clear();
        listDeclarationFormInf_rent.clear();
        listDeclarationFormInf_agen.clear();
        houselist.clear();
        declarationFormInfAdapter.notifyDataSetChanged();
        layoutNodeta.setVisibility(View.VISIBLE);
        recyclerview.setVisibility(View.GONE);
        ToastUtil.show(DetailActivity.this, "加载失败");
    }

    private void getDeclarationFormInfosss(String month, String userided, String years, String useridparent) {
        // Form request for the 上家 path. It works like getDeclarationFormInfo but also sends type=2
        // and a userid_parent, which may be empty.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Declarationform/getDeclarationFormInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month", month)
                .addParams("userid", userided)//人员id
                .addParams("year", years)
                .addParams("type", "2")
                .addParams("userid_parent", useridparent)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        showNoDeclarations();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // All caches and houselist are cleared before parsing, so tabs never mix
                        // two months.
                        listDeclarationFormInf_new.clear();
                        listDeclarationFormInf_sell.clear();
                        listDeclarationFormInf_rent.clear();
                        listDeclarationFormInf_agen.clear();
                        houselist.clear();
                        Bean.houseBean houseBean = GsonUtil.GsonToBean(response, Bean.houseBean.class);

                        listDeclarationFormInf_new.addAll(houseBean.getData().getNewp().getData());
                        // Tab labels show the server's num, not the list size; a num of 3 gives
                        // 新盘(3).
                        type1.setText("新盘" + "(" + houseBean.getData().getNewp().getNum() + ")");

                        listDeclarationFormInf_sell.addAll(houseBean.getData().getSell().getData());
                        type2.setText("卖单" + "(" + houseBean.getData().getSell().getNum() + ")");

                        listDeclarationFormInf_rent.addAll(houseBean.getData().getRent().getData());
                        type3.setText("租单" + "(" + houseBean.getData().getRent().getNum() + ")");

                        listDeclarationFormInf_agen.addAll(houseBean.getData().getAgen().getData());
                        type4.setText("代办" + "(" + houseBean.getData().getAgen().getNum() + ")");

                        // After every response, houselist shows the 新盘 category no matter which
                        // tab was selected before.
                        if (listDeclarationFormInf_new.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        for (Bean.houseBean.DataBean.NewpBean.DataBeanX x : listDeclarationFormInf_new) {
                            houselist.add(new Bean.houseSBean(x.getSellid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getNewaddress(), x.getDivide()));
                        }

                        declarationFormInfAdapter.notifyDataSetChanged();
                    }
                });
    }

    private void getDeclarationFormInfo(String month, String userided, String years) {
        // Form request for the non-上家 path that sends month, userid and year only. Its response is
        // handled the same way as in getDeclarationFormInfosss.
        OkHttpUtils.get().url("http://www.oa-host.example/oa//AppN/Declarationform/getDeclarationFormInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month", month)
                .addParams("userid", userided)//人员id
                .addParams("year", years)
                .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        showNoDeclarations();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        listDeclarationFormInf_new.clear();
                        listDeclarationFormInf_sell.clear();
                        listDeclarationFormInf_rent.clear();
                        listDeclarationFormInf_agen.clear();
                        houselist.clear();
                        Bean.houseBean houseBean = GsonUtil.GsonToBean(response, Bean.houseBean.class);

                        listDeclarationFormInf_new.addAll(houseBean.getData().getNewp().getData());
                        type1.setText("新盘" + "(" + houseBean.getData().getNewp().getNum() + ")");

                        listDeclarationFormInf_sell.addAll(houseBean.getData().getSell().getData());
                        type2.setText("卖单" + "(" + houseBean.getData().getSell().getNum() + ")");

                        listDeclarationFormInf_rent.addAll(houseBean.getData().getRent().getData());
                        type3.setText("租单" + "(" + houseBean.getData().getRent().getNum() + ")");

                        listDeclarationFormInf_agen.addAll(houseBean.getData().getAgen().getData());
                        type4.setText("代办" + "(" + houseBean.getData().getAgen().getNum() + ")");

                        if (listDeclarationFormInf_new.size() == 0) {
                            layoutNodeta.setVisibility(View.VISIBLE);
                            recyclerview.setVisibility(View.GONE);
                        } else {
                            layoutNodeta.setVisibility(View.GONE);
                            recyclerview.setVisibility(View.VISIBLE);
                        }
                        for (Bean.houseBean.DataBean.NewpBean.DataBeanX x : listDeclarationFormInf_new) {
                            houselist.add(new Bean.houseSBean(x.getSellid(), x.getRatio(), x.getActual(), x.getDoorplate(), x.getApplytime_text(), x.getTotal(), x.getActual(), x.getAlready(), x.getDebts(), x.getDstate(), x.getNewaddress(), x.getDivide()));
                        }

                        declarationFormInfAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Renders one form row from a houseSBean, the common shape all four categories are copied
     * into.
     */
    private class DeclarationFormInfAdapter extends BaseQuickAdapter<Bean.houseSBean, BaseViewHolder> {
        public DeclarationFormInfAdapter(int layoutResId, @Nullable List<Bean.houseSBean> data) {
            super(layoutResId, data);
        }

        @SuppressLint("ResourceAsColor")
        @Override
        protected void convert(BaseViewHolder helper, Bean.houseSBean bean) {
            LinearLayout bao_bei = helper.getView(R.id.layout);

            TextView doorplate = helper.getView(R.id.doorplate);

            // Address and door plate share one line; ratio gets a percent sign, so 30 shows as
            // 30%.
            doorplate.setText("地址：" + bean.getAddress() + " 房号：" + bean.getDoorplate());
            TextView applytime_text = helper.getView(R.id.applytime_text);
            applytime_text.setText(bean.getApplytime_text());
            TextView total = helper.getView(R.id.total);
            total.setText(bean.getTotal());
            TextView actual = helper.getView(R.id.actual);
            actual.setText(bean.getActual());
            TextView ratio = helper.getView(R.id.ratio);
            ratio.setText(bean.getRatio() + "%");
            TextView already = helper.getView(R.id.already);
            already.setText(bean.getAlready());
            TextView debts = helper.getView(R.id.debts);
            debts.setText(bean.getDebts());

            TextView divide = helper.getView(R.id.divide);
            divide.setText(bean.getDivide());


            TextView dstate = helper.getView(R.id.dstate);
            // Only a dstate equal to "1" gets 正常 and the first pair of drawables. Every other
            // value is shown as 已退 with the second pair.
            if (bean.getDstate().equals("1")) {
                dstate.setText("正常");
                dstate.setBackgroundResource(R.drawable.round_1ac193_2);

                bao_bei.setBackgroundResource(R.drawable.bao_bei_ffffff_f6fffc_boom_2);
            } else {
                dstate.setText("已退");
                dstate.setBackgroundResource(R.drawable.round_ff6d6d_2);
                bao_bei.setBackgroundResource(R.drawable.bao_bei_ffffff_fff8f8_boom_2);
            }
        }
    }
}
