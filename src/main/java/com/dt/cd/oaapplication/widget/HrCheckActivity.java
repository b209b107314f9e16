/*
 * Shows one of several grouped menus in a single RecyclerView, chosen by the integer "tag" extra
 * from the launching intent. initContentView sets the layout and reads the tag, initView binds the
 * toolbar, title and list, and initData switches on the tag to set the title text and run one
 * builder method. For tag 1 the builder fetches counts over HTTP and builds Team groups of HrCheck
 * rows; for tags 3 to 6 the builders build fixed ManageList groups of Admanage rows with no
 * network call. Each builder hands its groups to a GroupRecyclerAdapter, where group rows are
 * titles and child rows are entries. Child taps are turned from (group, child) positions into
 * activity launches, so the order in which rows are added and the click branches must be changed
 * together.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CheckHolder;
import com.dt.cd.oaapplication.adapter.GroupItemDecoration;
import com.dt.cd.oaapplication.adapter.GroupRecyclerAdapter;
import com.dt.cd.oaapplication.adapter.ManageHolder;
import com.dt.cd.oaapplication.adapter.ManageList;
import com.dt.cd.oaapplication.adapter.ManageListHolder;
import com.dt.cd.oaapplication.adapter.OnChildClickListener;
import com.dt.cd.oaapplication.adapter.OnGroupClickListener;
import com.dt.cd.oaapplication.adapter.TeamViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.Admanage;
import com.dt.cd.oaapplication.bean.HrCheck;
import com.dt.cd.oaapplication.bean.HrList;
import com.dt.cd.oaapplication.bean.Team;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * Builders only append to the list fields and never clear them. The groups shown are whatever
 * those fields hold when the adapter is created.
 */
public class HrCheckActivity extends BaseActivity {
    private Toolbar toolbar;
    private TextView tv_title;
    private RecyclerView recyclerView;
    /**
     * Adapter for the tag 1 screen. Its groups are Team objects and its children are the HrCheck
     * rows inside each team's checks list.
     */
    private GroupRecyclerAdapter<Team, TeamViewHolder, CheckHolder> adapter;
    /**
     * Adapter shared by the builders for tags 3 to 6. Only one of them runs per initData call,
     * because the switch picks a single case.
     */
    private GroupRecyclerAdapter<ManageList, ManageListHolder, ManageHolder> adapter1;
    /**
     * Screen selector taken from the intent. It is 1 when the extra is absent, which selects the
     * network-loaded screen.
     */
    private int tag;
    /**
     * Children of the first tag 1 group. Unlike the other groups' lists, this one is a field, so
     * the response handler fills it in place before wrapping it in a Team.
     */
    private List<HrCheck> list = new ArrayList<>();
    /**
     * Groups for the tag 1 adapter, added in onResponse in the order the click handler relies on.
     */
    private List<Team> teams = new ArrayList<>();
    /**
     * Groups for adapter1. Whichever builder runs appends its ManageList groups here before
     * creating the adapter.
     */
    private List<ManageList> manageLists = new ArrayList<>();
    private List<Admanage> admanageList = new ArrayList<>();

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_hr_check);
        // Read here so that initData can switch on it later. A missing extra yields 1.
        tag = getIntent().getIntExtra("tag", 1);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // This TextView holds the screen title that initData sets per tag.
        tv_title = findViewById(R.id.tv_shop);
        toolbar = findViewById(R.id.hr_toolbar);
        // The toolbar's navigation icon closes this screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Pads the toolbar's top by the height from Utils.getStatusBarHeight, so its content
        // starts below that offset.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // The single list that every builder fills. Each builder sets its own layout manager,
        // decoration and adapter on it.
        recyclerView = findViewById(R.id.rv_hr_check);

    }

    @Override
    public void widgetClick(View v) {

    }

    @Override
    public void initData() {
        // Each case sets the title first and then calls one builder. A tag outside 1 to 6 matches
        // no case and leaves both the title and the list unset. Case 2 calls getDataH, which has
        // an empty body, so that screen gets only its title.
        switch (tag) {
            case 1:
                tv_title.setText("审核中心");
                getData();
                break;
            case 2:
                tv_title.setText("人事管理");
                getDataH();
                break;
            case 3:
                tv_title.setText("行政管理");
                getDataA();
                break;
            case 4:
                tv_title.setText("网络管理");
                getDataI();
                break;
            case 5:
                tv_title.setText("财务管理");
                getDataF();
                break;
            case 6:
                tv_title.setText("培训管理");
                getDataC();
                break;
        }
    }

    /**
     * Builds four fixed groups of administration entries with 3, 2, 1 and 3 children. Child
     * positions follow the order of the add calls, not the variable suffixes. For example, group 0
     * receives admanage, admanage3 and admanage1, so position 1 is admanage3, which is the row the
     * AgentBuildQueryActivity branch below expects.
     */
    private void getDataA() {
        Admanage admanage = new Admanage("办公室用品申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage1 = new Admanage("新盘代理申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage2 = new Admanage("报销申请", getResources().getDrawable(R.drawable.entry_icon));

        Admanage admanage3 = new Admanage("代理楼盘查询", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage4 = new Admanage("合同编码查询", getResources().getDrawable(R.drawable.entry_icon));

        Admanage admanage5 = new Admanage("员工考核管理", getResources().getDrawable(R.drawable.entry_icon));

        Admanage admanage6 = new Admanage("A店店长业绩排名", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage7 = new Admanage("大股东下属店业绩排名", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage8 = new Admanage("大股东积分排名", getResources().getDrawable(R.drawable.entry_icon));

        // This local list shadows the field of the same name. Only the local list is filled and
        // wrapped in the first ManageList.
        List<Admanage> admanageList = new ArrayList<>();
        admanageList.add(admanage);
        admanageList.add(admanage3);
        admanageList.add(admanage1);
        manageLists.add(new ManageList("申请相关", admanageList));

        // Second group: admanage4 at position 0 and admanage2 at position 1.
        List<Admanage> admanageList2 = new ArrayList<>();
        admanageList2.add(admanage4);
        admanageList2.add(admanage2);
        manageLists.add(new ManageList("查询相关", admanageList2));

        List<Admanage> admanageList3 = new ArrayList<>();
        admanageList3.add(admanage5);
        manageLists.add(new ManageList("考核相关", admanageList3));

        // Fourth group holds the three entries admanage6, admanage7 and admanage8, in that order.
        List<Admanage> admanageList4 = new ArrayList<>();
        admanageList4.add(admanage6);
        admanageList4.add(admanage7);
        admanageList4.add(admanage8);
        manageLists.add(new ManageList("排名相关", admanageList4));

        // Logs the group count, which is 4 after this method's adds if manageLists started empty.
        Log.e("========", manageLists.size() + "");

        // One inflater, captured by the anonymous adapter for both of its view-holder factories.
        final LayoutInflater inflater = LayoutInflater.from(HrCheckActivity.this);
        // Group rows inflate item_team_title and child rows inflate manage_item. Child binding
        // looks up the group and then indexes its checks list, so getChildCount must report that
        // same list's size, or binding would index past its end.
        adapter1 = new GroupRecyclerAdapter<ManageList, ManageListHolder, ManageHolder>(manageLists) {
            @Override
            protected ManageListHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ManageListHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected ManageHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ManageHolder(inflater.inflate(R.layout.manage_item, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(ManageListHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            // Binds the Admanage at childPosition within the group at groupPosition. Both indices
            // are relative to the group, not absolute list positions.
            @Override
            protected void onBindChildViewHolder(ManageHolder holder, int groupPosition, int childPosition) {
                final ManageList manageList = getGroup(groupPosition);
                holder.update(manageList.checks.get(childPosition));
            }

            @Override
            protected int getChildCount(ManageList group) {
                return group.checks.size();
            }
        };
        // A vertical LinearLayoutManager gives a plain top-to-bottom list of titles and entries.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The decoration receives the adapter, which lets it tell title rows from entry rows. It
        // is given three drawables: one between groups, one after titles, and one between
        // children.
        GroupItemDecoration itemDecoration = new GroupItemDecoration(adapter1);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        recyclerView.addItemDecoration(itemDecoration);
        // The adapter is attached after the decoration is added, so the first layout already draws
        // with the dividers.
        recyclerView.setAdapter(adapter1);

        // Only group 0, children 0 and 1, launch anything; taps on any other row fall through
        // without effect. For example, a tap on the second row of the first group arrives as (0,
        // 1) and opens AgentBuildQueryActivity through the base class's startActivity(Class)
        // helper.
        adapter1.setOnChildClickListener(new OnChildClickListener() {
            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {
                if (groupPosition == 0) {
                    if (childPosition == 0) {
                        startActivity(OfficeApplyActivity.class);
                    } else if (childPosition == 1) {
                        startActivity(AgentBuildQueryActivity.class);
                    }
                }
            }
        });

    }

    /**
     * Builds one group with a single entry, using the same adapter and decoration setup as
     * getDataA.
     */
    private void getDataI() {
        Admanage admanage = new Admanage("员工端口管理", getResources().getDrawable(R.drawable.entry_icon));
        List<Admanage> admanageList = new ArrayList<>();
        admanageList.add(admanage);
        manageLists.add(new ManageList("端口相关", admanageList));

        final LayoutInflater inflater = LayoutInflater.from(HrCheckActivity.this);
        // Same shape as the getDataA adapter. Each ManageList's checks list supplies both the
        // child count and the rows that get bound.
        adapter1 = new GroupRecyclerAdapter<ManageList, ManageListHolder, ManageHolder>(manageLists) {
            @Override
            protected ManageListHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ManageListHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected ManageHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ManageHolder(inflater.inflate(R.layout.manage_item, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(ManageListHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(ManageHolder holder, int groupPosition, int childPosition) {
                final ManageList manageList = getGroup(groupPosition);
                holder.update(manageList.checks.get(childPosition));
            }

            @Override
            protected int getChildCount(ManageList group) {
                return group.checks.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GroupItemDecoration itemDecoration = new GroupItemDecoration(adapter1);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter1);

        // The listener body is empty, so tapping the entry does nothing.
        adapter1.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {

            }
        });
    }

    /**
     * Builds two groups: six application entries (admanage to admanage5) and then two billing
     * entries (admanage6 and admanage7). The add order matches the variable suffixes, so child
     * positions run 0 to 5 and 0 to 1.
     */
    private void getDataF() {
        Admanage admanage =new Admanage("房租分担申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage1 =new Admanage("增值税发票申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage2 =new Admanage("解除合作协议申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage3 =new Admanage("开店申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage4 =new Admanage("转店申请", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage5 =new Admanage("回执单上报", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage6 =new Admanage("员工工资管理", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage7 =new Admanage("未收帐管理", getResources().getDrawable(R.drawable.entry_icon));
        List<Admanage> admanageList3=new ArrayList<>();
        admanageList3.add(admanage);
        admanageList3.add(admanage1);
        admanageList3.add(admanage2);
        admanageList3.add(admanage3);
        admanageList3.add(admanage4);
        admanageList3.add(admanage5);
        manageLists.add(new ManageList("申请相关",admanageList3));

        List<Admanage> admanageList4=new ArrayList<>();
        admanageList4.add(admanage6);
        admanageList4.add(admanage7);
        manageLists.add(new ManageList("账单相关",admanageList4));

        final LayoutInflater inflater = LayoutInflater.from(HrCheckActivity.this);
        // Same adapter shape as the other local builders: item_team_title for groups, manage_item
        // for children, and sizes taken from each group's checks.
        adapter1 = new GroupRecyclerAdapter<ManageList, ManageListHolder, ManageHolder>(manageLists) {
            @Override
            protected ManageListHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ManageListHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected ManageHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ManageHolder(inflater.inflate(R.layout.manage_item, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(ManageListHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(ManageHolder holder, int groupPosition, int childPosition) {
                final ManageList manageList = getGroup(groupPosition);
                holder.update(manageList.checks.get(childPosition));
            }

            @Override
            protected int getChildCount(ManageList group) {
                return group.checks.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GroupItemDecoration itemDecoration = new GroupItemDecoration(adapter1);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter1);

        // No row launches anything here, because the listener body is empty.
        adapter1.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {

            }
        });

    }

    /**
     * Builds a three-entry first group followed by a second group with no entries.
     */
    private void getDataC() {
        Admanage admanage =new Admanage("新人培训计划", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage1 =new Admanage("新人培训进度", getResources().getDrawable(R.drawable.entry_icon));
        Admanage admanage2 =new Admanage("合伙人课时报名", getResources().getDrawable(R.drawable.entry_icon));
        List<Admanage> admanageList5=new ArrayList<>();
        admanageList5.add(admanage);
        admanageList5.add(admanage1);
        admanageList5.add(admanage2);
        manageLists.add(new ManageList("申请相关",admanageList5));

        List<Admanage> admanageList6=new ArrayList<>();
        // This list stays empty, so getChildCount returns 0 for this group and it adds no child
        // rows beneath its title.
        manageLists.add(new ManageList("排名相关",admanageList6));

        final LayoutInflater inflater = LayoutInflater.from(HrCheckActivity.this);
        // Same adapter shape as the other local builders. With an empty checks list,
        // onBindChildViewHolder is never asked for this group's children, because its count is 0.
        adapter1 = new GroupRecyclerAdapter<ManageList, ManageListHolder, ManageHolder>(manageLists) {
            @Override
            protected ManageListHolder onCreateGroupViewHolder(ViewGroup parent) {
                return new ManageListHolder(inflater.inflate(R.layout.item_team_title, parent, false));
            }

            @Override
            protected ManageHolder onCreateChildViewHolder(ViewGroup parent) {
                return new ManageHolder(inflater.inflate(R.layout.manage_item, parent, false));
            }

            @Override
            protected void onBindGroupViewHolder(ManageListHolder holder, int groupPosition) {
                holder.update(getGroup(groupPosition));
            }

            @Override
            protected void onBindChildViewHolder(ManageHolder holder, int groupPosition, int childPosition) {
                final ManageList manageList = getGroup(groupPosition);
                holder.update(manageList.checks.get(childPosition));
            }

            @Override
            protected int getChildCount(ManageList group) {
                return group.checks.size();
            }
        };
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        GroupItemDecoration itemDecoration = new GroupItemDecoration(adapter1);
        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapter(adapter1);

        // The empty listener leaves taps without effect on this screen.
        adapter1.setOnChildClickListener(new OnChildClickListener() {

            @Override
            public void onChildClick(View view, int groupPosition, int childPosition) {

            }
        });
    }

    /**
     * Sends a GET with the token stored in SharedPreferencesHelper as a query parameter. All list
     * building happens in onResponse, so the RecyclerView has no adapter until a response parses
     * successfully.
     */
    private void getData() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Check/checkList")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a transport failure the toast is shown and nothing is added, so the
                        // list stays blank.
                        Toast.makeText(HrCheckActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // The response is parsed into HrList. A null bean or a null data field is
                        // treated like a network failure: the same toast is shown and the method
                        // returns before any group is built.
                        HrList hrlist = GsonUtil.GsonToBean(response, HrList.class);
                        if (hrlist == null || hrlist.getData() == null) {
                            Toast.makeText(HrCheckActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        HrList.DataBean data = hrlist.getData();
                        // Each HrCheck pairs a label and an icon with one value from the response
                        // data. The getter passed in decides which value that row displays.
                        HrCheck orderApply = new HrCheck("报单审核", getResources().getDrawable(R.drawable.entry_icon), data.getOrder());
                        HrCheck orderChange = new HrCheck("报单修改审核", getResources().getDrawable(R.drawable.entry_icon), data.getOrderchange());

                        HrCheck userIn = new HrCheck("新人入职审核", getResources().getDrawable(R.drawable.entry_icon), data.getUserin());
                        HrCheck userOut = new HrCheck("离职申请审核", getResources().getDrawable(R.drawable.quit_icon), data.getUserout());

                        HrCheck partnerApply = new HrCheck("合伙人申请审核", getResources().getDrawable(R.drawable.apply_icon), data.getPartnerapply());
                        HrCheck partnerDismiss = new HrCheck("取消合伙人审核", getResources().getDrawable(R.drawable.cancel_icon), data.getPartnerremove());

                        HrCheck moveIn = new HrCheck("员工调出店审核", getResources().getDrawable(R.drawable.shop_icon), data.getEmploymove());

                        HrCheck moveOut = new HrCheck("员工调入店审核", getResources().getDrawable(R.drawable.shop_icon), data.getEmploycome());

                        HrCheck shopOwner = new HrCheck("储备店长申请审核", getResources().getDrawable(R.drawable.shopowner_icon), data.getShoper());
                        HrCheck newPortApply = new HrCheck("端口开通审核", getResources().getDrawable(R.drawable.shopowner_icon), data.getNewPort());
                        HrCheck changePortApply = new HrCheck("转让端口审核", getResources().getDrawable(R.drawable.shopowner_icon), data.getChangePort());
                        HrCheck continuePortApply = new HrCheck("端口续费审核", getResources().getDrawable(R.drawable.shopowner_icon), data.getContinuePort());
                        // The first group gets order and order-change, at child positions 0 and 1.
                        list.add(orderApply);
                        list.add(orderChange);

                        // Five teams are added in a fixed order with 2, 2, 2, 3 and 3 children.
                        // Those sizes and this order are exactly what the child-click branches
                        // below assume.
                        teams.add(new Team("报单相关", list));
                        List<HrCheck> hrChecks = new ArrayList<>();
                        hrChecks.add(userIn);
                        hrChecks.add(userOut);
                        teams.add(new Team("员工相关", hrChecks));

                        List<HrCheck> partners = new ArrayList<>();
                        partners.add(partnerApply);
                        partners.add(partnerDismiss);
                        teams.add(new Team("合伙人相关", partners));

                        List<HrCheck> shops = new ArrayList<>();
                        // Group 3 order is moveIn, moveOut, shopOwner, giving child positions 0, 1
                        // and 2.
                        shops.add(moveIn);
                        shops.add(moveOut);
                        shops.add(shopOwner);
                        teams.add(new Team("店铺相关", shops));
                        List<HrCheck> ports = new ArrayList<>();
                        // Group 4 order is newPortApply, changePortApply, continuePortApply.
                        ports.add(newPortApply);
                        ports.add(changePortApply);
                        ports.add(continuePortApply);
                        teams.add(new Team("端口相关", ports));
                        // HrCheckActivity.this is needed here because a bare "this" would refer to
                        // the StringCallback.
                        final LayoutInflater inflater = LayoutInflater.from(HrCheckActivity.this);
                        // Mirrors adapter1, but uses Team/HrCheck data with TeamViewHolder for
                        // titles and CheckHolder inflating hr_check_item for entries.
                        adapter = new GroupRecyclerAdapter<Team, TeamViewHolder, CheckHolder>(teams) {
                            @Override
                            protected TeamViewHolder onCreateGroupViewHolder(ViewGroup parent) {
                                return new TeamViewHolder(inflater.inflate(R.layout.item_team_title, parent, false));
                            }

                            @Override
                            protected CheckHolder onCreateChildViewHolder(ViewGroup parent) {
                                return new CheckHolder(inflater.inflate(R.layout.hr_check_item, parent, false));
                            }

                            @Override
                            protected void onBindGroupViewHolder(TeamViewHolder holder, int groupPosition) {
                                holder.update(getGroup(groupPosition));
                            }

                            // Child rows index the team's checks list, which is the same list that
                            // getChildCount sizes below.
                            @Override
                            protected void onBindChildViewHolder(CheckHolder holder, int groupPosition, int childPosition) {
                                final Team team = getGroup(groupPosition);
                                holder.update(team.checks.get(childPosition));
                            }

                            @Override
                            protected int getChildCount(Team group) {
                                return group.checks.size();
                            }
                        };
                        // The activity is passed explicitly because this code runs inside the
                        // callback object.
                        recyclerView.setLayoutManager(new LinearLayoutManager(HrCheckActivity.this));
                        // Same three divider drawables as the local builders, applied to the tag 1
                        // adapter.
                        GroupItemDecoration itemDecoration = new GroupItemDecoration(adapter);
                        itemDecoration.setGroupDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_16_dp, null));
                        itemDecoration.setTitleDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_height_1_px, null));
                        itemDecoration.setChildDivider(ResourcesCompat.getDrawable(getResources(), R.drawable.divider_white_header, null));
                        recyclerView.addItemDecoration(itemDecoration);
                        recyclerView.setAdapter(adapter);

                        // The group listener's body is empty, so taps on title rows have no
                        // effect.
                        adapter.setOnGroupClickListener(new OnGroupClickListener() {

                            @Override
                            public void onGroupItemClick(View view, int groupPosition) {

                            }
                        });

                        // Each review entry opens PartnerCheckActivity with its own tag (0..11)
                        adapter.setOnChildClickListener(new OnChildClickListener() {

                            // The tag sent is the child's running index across all groups. With
                            // group sizes 2, 2, 2, 3 and 3, groups 0 to 4 start at 0, 2, 4, 6 and
                            // 9. So (3, 2) gives 6 + 2 = 8, the shopOwner row, and (4, 0) gives 9,
                            // the newPortApply row. Positions beyond a group's size match no
                            // branch and start nothing.
                            @Override
                            public void onChildClick(View view, int groupPosition, int childPosition) {
                                if (groupPosition == 0) {
                                    if (childPosition == 0) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 0);
                                        startActivity(intent);
                                    } else if (childPosition == 1) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 1);
                                        startActivity(intent);
                                    }
                                } else if (groupPosition == 1) {
                                    if (childPosition == 0) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 2);
                                        startActivity(intent);
                                    } else if (childPosition == 1) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 3);
                                        startActivity(intent);
                                    }
                                } else if (groupPosition == 2) {
                                    if (childPosition == 0) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 4);
                                        startActivity(intent);
                                    } else if (childPosition == 1) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 5);
                                        startActivity(intent);
                                    }
                                } else if (groupPosition == 3) {
                                    // Group 3 is the only group before the ports with a third
                                    // child, hence the extra childPosition == 2 branch here.
                                    if (childPosition == 0) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 6);
                                        startActivity(intent);
                                    } else if (childPosition == 1) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 7);
                                        startActivity(intent);
                                    } else if (childPosition == 2) {
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 8);
                                        startActivity(intent);
                                    }
                                } else if (groupPosition == 4) {
                                    // The ports group continues the numbering at 9, after the 2 +
                                    // 2 + 2 + 3 rows that come before it.
                                    if(childPosition == 0){
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 9);
                                        startActivity(intent);
                                    }else if(childPosition == 1){
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 10);
                                        startActivity(intent);
                                    }else if(childPosition == 2){
                                        Intent intent = new Intent(HrCheckActivity.this, PartnerCheckActivity.class);
                                        intent.putExtra("tag", 11);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });

                    }
                });
    }

    /**
     * Called for tag 2. With no body, nothing is added to any list and no adapter is set.
     */
    private void getDataH() {

    }

    /**
     * Empty override of the BaseActivity hook. All of this screen's loading happens in initData.
     */
    @Override
    public void doBusiness(Context mContext) {

    }


}
