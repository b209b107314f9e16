/*
 * Shows a user's monthly records for one year in a four-column grid of months, and below it a
 * four-tab list of declaration entries for the chosen month. getUpBindInfo loads every year's
 * records into lists and copies the current year's months into list, which backs the month grid.
 * Tapping a month fills the detail panel and calls getDeclarationFormInfo for that month and the
 * year on screen. That call refills the four category lists and then opens the 新盘 tab through
 * widgetClick, which copies one category into houselist for the lower list. The year arrows swap
 * list to another year's months from lists without a new request.
 */
package com.dt.cd.oaapplication.widget.yuangong.own;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.base.BaseFragment;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.widget.personnelmaintain.Bean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

/**
 * 停产/解绑记录
 */
public class UpbindingFragment extends BaseFragment {
    /**
     * Years from 2021 through the current year, as strings; the year arrows only move to a year
     * found in this list.
     */
    private List<String> timeyyyy=new ArrayList<>();
    private RecyclerView recyclerview,buyRecycler;
    private LinearLayout layoutNodeta,layout1,layoutNodeta1,layout2;
    private TextView type5,type2,type3,type4,type1,createtime_text1,username1,tv_year,state_text;
    private ImageView lower,upper,img1;
    private View view4,view3,view2,view5,views;
    /**
     * Every year's entry from the history response, each with a year and its months (getVal); kept
     * so that switching years can refill list without another request.
     */
    private List<Bean.bindingBean.DataBean> lists=new ArrayList<>();
    /**
     * The months of the year on screen, and the backing list of adapter, so each change here must
     * be followed by notifyDataSetChanged. After a tap exactly one item has aa set, which marks
     * the highlighted month.
     */
    private List<Bean.bindingBean.DataBean.ValBean> list=new ArrayList<>();

    /**
     * The four category lists hold the last declaration response; getDeclarationFormInfo clears
     * and refills all four together, and the tab clicks in widgetClick read them.
     */
    private List<Bean.houseBean.DataBean.NewpBean.DataBeanX> listDeclarationFormInf_new=new ArrayList<>();
    private List<Bean.houseBean.DataBean.SellBean.DataBeanX> listDeclarationFormInf_sell=new ArrayList<>();
    private List<Bean.houseBean.DataBean.RentBean.DataBeanX> listDeclarationFormInf_rent=new ArrayList<>();
    private List<Bean.houseBean.DataBean.AgenBean.DataBeanX> listDeclarationFormInf_agen=new ArrayList<>();

    private Adapter adapter;
    private DeclarationFormInfAdapter declarationFormInfAdapter;
    /**
     * Backing list of declarationFormInfAdapter, rebuilt from one category list on every tab click
     * and emptied on every declaration request result.
     */
    private List<Bean.houseSBean> houselist=new ArrayList<>();

    @Override
    public int bindLayout() {
        return R.layout.fragment_own_binding;
    }

    @Override
    public void initView(final View view) {
        recyclerview=view.findViewById(R.id.recyclerview);
        layoutNodeta1=view.findViewById(R.id.layoutNodeta1);
        view5=view.findViewById(R.id.view5);
        view2=view.findViewById(R.id.view2);
        view3=view.findViewById(R.id.view3);
        view4=view.findViewById(R.id.view4);
        type5=view.findViewById(R.id.type5);
        type5.setOnClickListener(this);
        type2=view.findViewById(R.id.type2);
        type2.setOnClickListener(this);
        type3=view.findViewById(R.id.type3);
        type3.setOnClickListener(this);
        type4=view.findViewById(R.id.type4);
        type4.setOnClickListener(this);

        layoutNodeta=view.findViewById(R.id.layoutNodeta);
        layout1=view.findViewById(R.id.layout1);
        type1=view.findViewById(R.id.type1);
        tv_year=view.findViewById(R.id.tv_year);
        lower=view.findViewById(R.id.lower);
        lower.setOnClickListener(this);
        upper=view.findViewById(R.id.upper);
        upper.setOnClickListener(this);
        views=view.findViewById(R.id.view);

        layout2=view.findViewById(R.id.layout2);
        img1=view.findViewById(R.id.img1);
        username1=view.findViewById(R.id.username1);
        createtime_text1=view.findViewById(R.id.createtime_text1);
        state_text=view.findViewById(R.id.state_text);
        buyRecycler=view.findViewById(R.id.recycler);
        //Rv数据
        buyRecycler.setLayoutManager(new GridLayoutManager(getActivity(), 4));
        // The month grid reads list directly, so the callbacks fill the grid just by adding to
        // list and notifying.
        adapter=new Adapter(R.layout.personnel_detail_item,list);
        // A tap selects that month, colors the marker view by its state, fills or hides the detail
        // panel, and then loads that month's declaration data.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
               // The tapped item is flagged first and every other item is cleared in the loop
               // below, so one month stays highlighted whatever was selected before.
               list.get(position).setAa(true);
               // State "0" gives the marker the pink drawable and "1" the blue one; any other
               // value leaves the marker as it was.
               if (list.get(position).getState().equals("0")){
                   views.setBackgroundResource(R.drawable.background_f79bb1_50dp);
               }else if (list.get(position).getState().equals("1")){
                   views.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
               }


               for (int i=0;i<list.size();i++){
                   if (i!=position){
                      list.get(i).setAa(false);
                   }
               }
               // Redraws the grid so convert moves the highlight to the tapped month.
               adapter.notifyDataSetChanged();
               // An empty state hides the detail panel. State "1" shows the person's image, name,
               // work label and shop name; state "0" hides those and shows only the reason text.
               if (!TextUtils.isEmpty(list.get(position).getState())){
                   layout2.setVisibility(View.VISIBLE);
                   if (list.get(position).getState().equals("1")){
                       img1.setVisibility(View.VISIBLE);
                       username1.setVisibility(View.VISIBLE);
                       createtime_text1.setVisibility(View.VISIBLE);
                       type1.setVisibility(View.VISIBLE);
                       state_text.setVisibility(View.GONE);

                       // The image address is the server prefix followed by the path from getImg.
                       Glide.with(getActivity()).load("http://oa.example/oa//"+list.get(position).getImg()).into(img1);
                       username1.setText(list.get(position).getUsername());
                       // Workstate "0" gets the 离职 label on the lz drawable; any other value gets
                       // 在职 on the zz drawable.
                       if (list.get(position).getWorkstate().equals("0")){
                           type1.setBackgroundResource(R.drawable.cornet_phone_lz);
                           type1.setText("离职");
                       }else{
                           type1.setBackgroundResource(R.drawable.cornet_phone_zz);
                           type1.setText("在职");
                       }
                       // The view with the createtime id shows the shop name here.
                       createtime_text1.setText(list.get(position).getShopname());
                   }else if (list.get(position).getState().equals("0")){
                       img1.setVisibility(View.GONE);
                       username1.setVisibility(View.GONE);
                       createtime_text1.setVisibility(View.GONE);
                       type1.setVisibility(View.GONE);
                       state_text.setVisibility(View.VISIBLE);
                       state_text.setText(list.get(position).getReason());
                   }

               }else{
                   layout2.setVisibility(View.GONE);
               }
               // The year comes from tv_year, so after the arrows change the year a tap asks for
               // that year, not the current one.
               getDeclarationFormInfo(list.get(position).getMonth(),tv_year.getText().toString());

            }
        });
        buyRecycler.setAdapter(adapter);

        //添加年份
        for (int i=2021;i<=Integer.parseInt(BaseActivity.getTimeyyyy());i++){
            // For example, a current year of 2023 gives "2021", "2022", "2023", which bounds the
            // arrows to those years; a current year before 2021 leaves the list empty.
            timeyyyy.add(""+i);
        }
        // Starts on the current year, the same year getUpBindInfo picks its months for.
        tv_year.setText(BaseActivity.getTimeyyyy());


        // Both requests run without waiting; the grid and the tabs fill in when each response
        // arrives.
        getUpBindInfo();

        // The first declaration load uses the current month and year, the month getUpBindInfo also
        // preselects.
        getDeclarationFormInfo(BaseActivity.getTimeMM(),BaseActivity.getTimeyyyy());

        recyclerview.setLayoutManager(new GridLayoutManager(getActivity(), 1));
        // Shares houselist with the tab clicks, which replace its contents and notify this
        // adapter.
        declarationFormInfAdapter=new DeclarationFormInfAdapter(R.layout.personnel_detail_house_item,houselist);
        recyclerview.setAdapter(declarationFormInfAdapter);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void widgetClick(View v) {
        // The displayed year is parsed on every click, the tab clicks included, so tv_year must
        // always hold a number.
        int y=Integer.parseInt(tv_year.getText().toString());
        switch (v.getId()) {
            // The lower arrow adds one to the year, for example 2022 to 2023. It moves only if
            // that year is in timeyyyy; otherwise it shows the toast and nothing changes.
            case R.id.lower:
                y=y+1;
                if (timeyyyy.contains(""+y)){
                    tv_year.setText(""+y);
                    // The grid is cleared first, so a year with no entry in lists shows an empty
                    // grid; the loop then copies the matching year's months. The detail panel and
                    // the tabs keep the old month's data until a month is tapped.
                    list.clear();
                    adapter.notifyDataSetChanged();
                    for (int i=0;i<lists.size();i++){
                        if (lists.get(i).getYear().equals(""+y)){
                            list.clear();
                            list.addAll(lists.get(i).getVal());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    ToastUtil.show(getActivity(),"没有更多了");
                }
                break;
            // The upper arrow subtracts one from the year, for example 2022 to 2021, with the same
            // bounds check and refill as the lower arrow.
            case R.id.upper:
                y=y-1;
                if (timeyyyy.contains(""+y)){
                    tv_year.setText(""+y);
                    list.clear();
                    adapter.notifyDataSetChanged();
                    for (int i=0;i<lists.size();i++){
                        if (lists.get(i).getYear().equals(""+y)){
                            list.clear();
                            list.addAll(lists.get(i).getVal());
                            adapter.notifyDataSetChanged();
                        }
                    }
                }else{
                    ToastUtil.show(getActivity(),"没有更多了");
                }
                break;
            // Sell tab: shows the placeholder when the category is empty, copies the sell rows
            // into houselist in the shared row shape, then marks this tab with the blue text and
            // its underline view while the other three turn grey.
            case R.id.type2:
                houselist.clear();
                if (listDeclarationFormInf_sell.size()==0) {
                    layoutNodeta1.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutNodeta1.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.SellBean.DataBeanX object : listDeclarationFormInf_sell) {
                    // The row constructor takes id, ratio, actual, doorplate, apply time, total,
                    // actual, already, debts, dstate, address and divide, in that order; each
                    // category gives its own id and address getters.
                    houselist.add(new Bean.houseSBean(object.getSellid(),object.getRatio(),object.getActual(),object.getDoorplate(),object.getApplytime_text(),object.getTotal(),object.getActual(),object.getAlready(),object.getDebts(),object.getDstate(),object.getSelladdress(),object.getDivide()));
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
            // Rent tab, the same steps as the sell tab, using the rent id and rent address.
            case R.id.type3:
                houselist.clear();
                if (listDeclarationFormInf_rent.size()==0) {
                    layoutNodeta1.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutNodeta1.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.RentBean.DataBeanX object : listDeclarationFormInf_rent) {
                    houselist.add(new Bean.houseSBean(object.getRentid(),object.getRatio(),object.getActual(),object.getDoorplate(),object.getApplytime_text(),object.getTotal(),object.getActual(),object.getAlready(),object.getDebts(),object.getDstate(),object.getRentaddress(),object.getDivide()));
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
            // Agency tab, the same steps, using the agid and agaddress fields.
            case R.id.type4:
                houselist.clear();
                if (listDeclarationFormInf_agen.size()==0) {
                    layoutNodeta1.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutNodeta1.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.AgenBean.DataBeanX object :listDeclarationFormInf_agen) {
                    houselist.add(new Bean.houseSBean(object.getAgid(),object.getRatio(),object.getActual(),object.getDoorplate(),object.getApplytime_text(),object.getTotal(),object.getActual(),object.getAlready(),object.getDebts(),object.getDstate(),object.getAgaddress(),object.getDivide()));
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
            // New tab, the same steps. It is also called from the declaration response, so each
            // new month opens here.
            case R.id.type5:
                houselist.clear();
                if (listDeclarationFormInf_new.size()==0) {
                    layoutNodeta1.setVisibility(View.VISIBLE);
                    recyclerview.setVisibility(View.GONE);
                }else{
                    layoutNodeta1.setVisibility(View.GONE);
                    recyclerview.setVisibility(View.VISIBLE);
                }
                for (Bean.houseBean.DataBean.NewpBean.DataBeanX object : listDeclarationFormInf_new) {
                    houselist.add(new Bean.houseSBean(object.getSellid(),object.getRatio(),object.getActual(),object.getDoorplate(),object.getApplytime_text(),object.getTotal(),object.getActual(),object.getAlready(),object.getDebts(),object.getDstate(),object.getNewaddress(),object.getDivide()));
                }
                declarationFormInfAdapter.notifyDataSetChanged();
                type5.setTextColor(Color.parseColor("#49a7e4"));
                type2.setTextColor(Color.parseColor("#333333"));
                type3.setTextColor(Color.parseColor("#333333"));
                type4.setTextColor(Color.parseColor("#333333"));
                view5.setVisibility(View.VISIBLE);
                view2.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);
                view4.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Draws one month cell: the title "N月", a marker colored by state, and a blue-on-white
     * highlight when the item has aa set.
     */
    private class Adapter extends BaseQuickAdapter<Bean.bindingBean.DataBean.ValBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<Bean.bindingBean.DataBean.ValBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.bindingBean.DataBean.ValBean item) {

            TextView tv_title = helper.getView(R.id.tv_title);
            // A month value of "3" shows as "3月".
            tv_title.setText(item.getMonth()+"月");
            View view=helper.getView(R.id.view);

            //状态的颜色
            
            if (TextUtils.isEmpty(item.getState())){
                // A month with no state gets a white marker and grey title text at half alpha (the
                // 80 in #80333333).
                view.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                tv_title.setTextColor(Color.parseColor("#80333333"));
            }else if (item.getState().equals("1")){
                view.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }else if (item.getState().equals("0")){
                view.setBackgroundResource(R.drawable.background_f79bb1_50dp);
                tv_title.setTextColor(Color.parseColor("#333333"));
            }


            // The selection check runs after the state colors, so a selected month always shows
            // white text on blue. An unselected month gets a white title background; its text
            // stays #333333 for state "1" or "0" and keeps the faded grey for no state.
            if (item.isAa()){
                tv_title.setBackgroundResource(R.drawable.background_4ea8e2_50dp);
                tv_title.setTextColor(Color.parseColor("#ffffff"));
            }else{
                tv_title.setBackgroundResource(R.drawable.bao_bei_ffffff_2);
                if (item.getState().equals("1")){
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }else if (item.getState().equals("0")){
                    tv_title.setTextColor(Color.parseColor("#333333"));
                }
            }

        }
    }

    //申报房源 Adapter
    private class DeclarationFormInfAdapter  extends BaseQuickAdapter<Bean.houseSBean,BaseViewHolder> {

        /**
         * Draws one declaration row from the shared row shape that the tab clicks build.
         */
        public DeclarationFormInfAdapter(int layoutResId, List<Bean.houseSBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, Bean.houseSBean item) {
            LinearLayout layout=helper.getView(R.id.layout);
            TextView doorplate=helper.getView(R.id.doorplate);
            // Address and doorplate share one line, as "地址：address 房号：doorplate".
            doorplate.setText("地址："+item.getAddress()+" 房号："+item.getDoorplate());
            TextView applytime_text=helper.getView(R.id.applytime_text);
            applytime_text.setText(item.getApplytime_text());
            TextView total=helper.getView(R.id.total);
            total.setText(item.getTotal());
            TextView actual=helper.getView(R.id.actual);
            actual.setText(item.getActual());
            TextView ratio=helper.getView(R.id.ratio);
            // The ratio gets a percent sign, so "30" shows as "30%".
            ratio.setText(item.getRatio()+"%");
            TextView already=helper.getView(R.id.already);
            already.setText(item.getAlready());
            TextView debts=helper.getView(R.id.debts);
            debts.setText(item.getDebts());
            TextView divide=helper.getView(R.id.divide);
            divide.setText(item.getDivide());

            TextView dstate=helper.getView(R.id.dstate);
            // Dstate "1" shows 正常 with green styling; any other value shows 已退 with red styling on
            // both the badge and the row.
            if (item.getDstate().equals("1")){
                dstate.setText("正常");
                dstate.setBackgroundResource(R.drawable.round_1ac193_2);
                layout.setBackgroundResource(R.drawable.bao_bei_ffffff_f6fffc_boom_2);
            }else{
                dstate.setText("已退");
                dstate.setBackgroundResource(R.drawable.round_ff6d6d_2);
                layout.setBackgroundResource(R.drawable.bao_bei_ffffff_fff8f8_boom_2);
            }
        }
    }

    /**
     * Requests the user's month history with the token and userid saved in SharedPreferences, each
     * sent as "" when not stored.
     */
    private void getUpBindInfo() {
        //解绑/停产月份记录
        OkHttpUtils.get().url("http://oa.example/oa//AppN/PartnerMaintain/getMaintainHistory").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).addParams("userid", (String) SharedPreferencesHelper.getInstance().getData("userid", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed request only shows a toast; the grid stays empty.
                ToastUtil.show(getActivity(),"加载失败");
            }
            @Override
            public void onResponse(String response) {
                Bean.bindingBean bean=GsonUtil.GsonToBean(response, Bean.bindingBean.class);
                // The response's years are added to lists, and the loop below copies the months of
                // each entry whose year equals the current year into list.
                lists.addAll(bean.getData());
                for (int i=0;i<lists.size();i++){
                    if (lists.get(i).getYear().equals(BaseActivity.getTimeyyyy())){
                        list.addAll(lists.get(i).getVal());
                    }

                }

                // Everything that indexes by month is inside the try. With no months for the
                // current year, list.get throws, and the catch shows the no-data layout and hides
                // the grid and the detail panel.
                try {
                    // Preselects the current month. The index is month minus one, for example "03"
                    // parses to 3 and picks index 2, so this relies on list holding the months in
                    // order from January.
                    list.get(Integer.parseInt(BaseActivity.getTimeMM())-1).setAa(true);
                    // The same panel rules as a tap: an empty state hides it, "1" shows the
                    // person, "0" shows the reason.
                    if (!TextUtils.isEmpty(list.get(Integer.parseInt(BaseActivity.getTimeMM())-1).getState())) {
                        if (list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getState().equals("1")) {
                            layout2.setVisibility(View.VISIBLE);
                            img1.setVisibility(View.VISIBLE);
                            username1.setVisibility(View.VISIBLE);
                            createtime_text1.setVisibility(View.VISIBLE);
                            state_text.setVisibility(View.GONE);

                            Glide.with(getActivity()).load("http://oa.example/oa//" + list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getImg()).into(img1);
                            username1.setText(list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getUsername());
                            if (list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getWorkstate().equals("0")) {
                                type1.setBackgroundResource(R.drawable.cornet_phone_lz);
                                type1.setText("离职");
                            } else {
                                type1.setBackgroundResource(R.drawable.cornet_phone_zz);
                                type1.setText("在职");
                            }
                            createtime_text1.setText(list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getShopname());
                        } else if (list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getState().equals("0")) {
                            img1.setVisibility(View.GONE);
                            username1.setVisibility(View.GONE);
                            createtime_text1.setVisibility(View.GONE);
                            state_text.setVisibility(View.VISIBLE);
                            state_text.setText(list.get(Integer.parseInt(BaseActivity.getTimeMM()) - 1).getReason());
                        }

                    } else {
                        layout2.setVisibility(View.GONE);
                    }
                    // Redraws the grid once after both the months and the selection flag are in
                    // place.
                    adapter.notifyDataSetChanged();
                }catch (Exception e){
                    layoutNodeta.setVisibility(View.VISIBLE);
                    layout1.setVisibility(View.GONE);
                    layout2.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Loads the declaration entries for one month and year, given as strings, with the saved token
     * and userid. Both outcomes clear all four category lists and houselist first, so nothing from
     * an earlier month stays on screen.
     */
    private void getDeclarationFormInfo(String month1,String year2) {
        //个人申报表详情（新盘/卖单/租单/代办）
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Declarationform/getDeclarationFormInfo").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month",month1).addParams("userid", (String) SharedPreferencesHelper.getInstance().getData("userid", "")).addParams("year",year2).build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On failure all lists stay empty, the lower list is hidden behind the
                        // placeholder, and a toast shows.
                        listDeclarationFormInf_new.clear();
                        listDeclarationFormInf_sell.clear();
                        listDeclarationFormInf_rent.clear();
                        listDeclarationFormInf_agen.clear();
                        houselist.clear();
                        declarationFormInfAdapter.notifyDataSetChanged();
                        layoutNodeta1.setVisibility(View.VISIBLE);
                        recyclerview.setVisibility(View.GONE);
                        ToastUtil.show(getActivity(),"加载失败");
                    }

                    @Override
                    public void onResponse(String response) {
                        // Writes the raw response to the log at error level.
                        Log.e(TAG, response);

                        listDeclarationFormInf_new.clear();
                        listDeclarationFormInf_sell.clear();
                        listDeclarationFormInf_rent.clear();
                        listDeclarationFormInf_agen.clear();
                        houselist.clear();

                        // Each category gives its rows to the matching list and its num to its tab
                        // label, for example a num of 4 shows "新盘(4)". The label count comes from
                        // num, not from the number of rows.
                        Bean.houseBean bean= GsonUtil.GsonToBean(response, Bean.houseBean.class);
                        listDeclarationFormInf_new.addAll(bean.getData().getNewp().getData());
                        type5.setText("新盘("+bean.getData().getNewp().getNum()+")");

                        listDeclarationFormInf_sell.addAll(bean.getData().getSell().getData());
                        type2.setText("卖单("+bean.getData().getSell().getNum()+")");

                        listDeclarationFormInf_rent.addAll(bean.getData().getRent().getData());
                        type3.setText("租单("+bean.getData().getRent().getNum()+")");

                        listDeclarationFormInf_agen.addAll(bean.getData().getAgen().getData());
                        type4.setText("代办("+bean.getData().getAgen().getNum()+")");

                        // The new month opens on its 新盘 tab, as a tap on that tab shows it.
                        widgetClick(type5);
                    }
                });
    }
}
