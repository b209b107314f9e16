/*
 * Shows achievement figures and rankings for either a store group (tag 1) or a store (tag 2),
 * chosen by the "tag" extra that is read in initContentView before initView uses it. initData
 * loads two things at once: the list of stores shown in the picker, and the summary for the
 * current shopid, which starts empty. Picking a store in showPop sets shopid and calls initData
 * again. The three clickable rows open the month, person and rank screens, passing shopid, the
 * current month or year, and the summary figures cached from the last reply. A ProgressDialog
 * opened at creation is dismissed by every callback.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AchAShop;
import com.dt.cd.oaapplication.bean.AchShop;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NewShopAchActivity extends BaseActivity {

    private TextView tv_time,tv_1,tv_2,tv_3,tv_4,tv_ti,tv_rank1,tv_rank2;
    private TextView tv_title,tv_name,tv_now,tv_month,tv_total,tv_have;
    private LinearLayout layout;
    /**
     * Id of the chosen store, sent as "shopid" in each summary request and passed to every screen
     * this one opens. It stays empty until the user picks from the picker.
     */
    private String shopid = "";
    /**
     * The current month as "yyyy-MM" and the current year as "yyyy", both taken once in initView
     * from the device clock.
     */
    private String time,year;
    private Toolbar toolbar;
    /**
     * Store names for the picker, kept index-aligned with list_type_id. Both are filled from the
     * same JSON entries in one loop and cleared together.
     */
    private List<String> list_type = new ArrayList<>();
    private List<String> list_type_id = new ArrayList<>();
    private LinearLayout ll,ll_2,ll_3,linearLayout;
    /**
     * Screen mode from the intent extra: 1 is store group, 2 is store, and 0 (the default when the
     * extra is missing) matches neither branch, so no summary is requested and the titles are not
     * changed.
     */
    private int tag;
    private ProgressDialog dialog;
    /**
     * Figures cached from the last summary reply and forwarded to NewShopAchMonthActivity. They
     * stay null until a reply with data and rank arrives.
     */
    private String nowtotal,nowaccepted;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new_shop_ach);
        tag = getIntent().getIntExtra("tag",0);
        // Each callback in initData dismisses this dialog, so it closes as soon as the first of
        // the two requests finishes.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        // Example: on a clock reading in March 2024, time becomes "2024-03" and year becomes
        // "2024".
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM");
        SimpleDateFormat simpleDateFormat2 = new SimpleDateFormat("yyyy");
        Date date = new Date(System.currentTimeMillis());
        time = simpleDateFormat.format(date);
        year = simpleDateFormat2.format(date);
        layout =(LinearLayout)findViewById(R.id.layout);
        layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        tv_time = (TextView)findViewById(R.id.now_time);
        tv_time.setText("当月时间:" + time);
        tv_1 = (TextView)findViewById(R.id.base);
        tv_2 = (TextView)findViewById(R.id.fund);
        tv_3 = (TextView)findViewById(R.id.love);
        tv_4 = (TextView)findViewById(R.id.accident);
        tv_ti = (TextView)findViewById(R.id.name);
        tv_rank1 = (TextView)findViewById(R.id.rank1);
        tv_rank2 = (TextView)findViewById(R.id.rank2);
        tv_title = (TextView)findViewById(R.id.tv_title);
        tv_name = (TextView)findViewById(R.id.position);
        tv_now = (TextView)findViewById(R.id.now);
        tv_month = (TextView)findViewById(R.id.last_month);
        tv_total = (TextView)findViewById(R.id.total);
        tv_have = (TextView)findViewById(R.id.have);
        linearLayout = (LinearLayout)findViewById(R.id.ll_1);
        ll = (LinearLayout)findViewById(R.id.ll);
        ll_2 = (LinearLayout)findViewById(R.id.ll_2);
        ll_3 = (LinearLayout)findViewById(R.id.ll_3);
        ll.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        // Sets the labels to match the mode. Store mode also hides ll_1 and renames the two rank
        // labels to store rankings.
        if(tag == 1){
            tv_title.setText("店组业绩");
            tv_ti.setText("所在店组:");
        }else if(tag == 2){
            tv_title.setText("门店业绩");
            tv_ti.setText("所在门店:");
            linearLayout.setVisibility(View.GONE);
            tv_rank1.setText("当月门店排名");
            tv_rank2.setText("门店总排名");
        }
        toolbar = (Toolbar)findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
    }

    @Override
    public void widgetClick(View v) {
        // The summary row passes the cached totals and the month. The person row passes the year
        // and the rank row passes the month. Both of those map this screen's tag 1→2 and tag 2→3
        // for the screen they open, and do nothing for any other tag.
        switch (v.getId()){
            case R.id.ll:
                Intent intent = new Intent(this,NewShopAchMonthActivity.class);
                intent.putExtra("total",nowtotal);
                intent.putExtra("have",nowaccepted);
                intent.putExtra("tag",this.tag);
                intent.putExtra("time",time);
                intent.putExtra("shopid",shopid);
                startActivity(intent);
                break;
            case R.id.ll_2:
                if(tag == 1){
                    Intent intent1 = new Intent(this, PersonAllActivity.class);
                    intent1.putExtra("tag",2);
                    intent1.putExtra("time",year);
                    intent1.putExtra("shopid",shopid);
                    startActivity(intent1);
                }else if(tag == 2){
                    Intent intent1 = new Intent(this, PersonAllActivity.class);
                    intent1.putExtra("tag",3);
                    intent1.putExtra("time",year);
                    intent1.putExtra("shopid",shopid);
                    startActivity(intent1);
                }
                break;
            case R.id.ll_3:
                if(tag == 1){
                    Intent intent1 = new Intent(this, AllRankActivity.class);
                    intent1.putExtra("tag",2);
                    intent1.putExtra("time",time);
                    intent1.putExtra("shopid",shopid);
                    startActivity(intent1);
                }else if(tag == 2){
                    Intent intent1 = new Intent(this, AllRankActivity.class);
                    intent1.putExtra("tag",3);
                    intent1.putExtra("time",time);
                    intent1.putExtra("shopid",shopid);
                    startActivity(intent1);
                }
                break;
        }
    }
    private void showPop() {
        OptionsPickerView view = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                // Guards against a picker index beyond the names list, which initData clears
                // before each reload.
                if (options1 >= list_type.size()) {
                    return;
                }
                String ty =  list_type.get(options1);
                // The id comes from the same index because the two lists are index-aligned.
                shopid = list_type_id.get(options1);
                tv_name.setText(ty);
                // Reloads with the new shopid. This also fetches the store list again and rebuilds
                // both picker lists.
                initData();
            }
        }).setTitleText("类型选择").setDividerColor(Color.BLACK).setTextColorCenter(Color.BLACK).
                setContentTextSize(20).build();
        view.setPicker(list_type);
        view.show();
    }
    @Override
    public void initData() {
        // Cleared first so the parse loop below refills the lists rather than appending duplicates
        // to an earlier load.
        list_type.clear();
        list_type_id.clear();
        OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Acheveiment/getOldShop")
                .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        dialog.dismiss();
                        Log.e(TAG,response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            JSONArray jsonArray = jsonObject.getJSONArray("data");
                            // Each entry in "data" must have "name" and "id". If one is missing or
                            // the JSON cannot be parsed, the JSONException stops the loop, so the
                            // lists keep only the entries read before it.
                            for(int i = 0 ; i < jsonArray.length();i++){
                                JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                                list_type.add(jsonObject1.getString("name"));
                                list_type_id.add(jsonObject1.getString("id"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
        // This request is sent straight after the store list request without waiting for it. Its
        // shopid is whatever is set now, which is empty on the first load.
        if(tag == 1){
            Log.e(TAG,shopid);
            OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Acheveiment/getShopAchMain")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("shopid",shopid)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Toast.makeText(NewShopAchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    Log.e(TAG,response);
                    AchShop achShop = GsonUtil.GsonToBean(response,AchShop.class);
                    // A reply without data or rank changes nothing on screen and leaves the cached
                    // totals as they were.
                    if (achShop == null || achShop.getData() == null || achShop.getRank() == null) {
                        return;
                    }
                    AchShop.DataBean dataBean = achShop.getData();
                    AchShop.RankBean rankBean = achShop.getRank();
                    // Cached before display so a later tap on the summary row forwards the same
                    // figures shown in tv_now and tv_month.
                    nowtotal = dataBean.getNowtotal();
                    nowaccepted = dataBean.getNowaccepted();
                    tv_now.setText(dataBean.getNowtotal());
                    tv_month.setText(dataBean.getNowaccepted());
                    tv_total.setText(dataBean.getAll());
                    tv_have.setText(dataBean.getAccepted());
                    tv_name.setText(dataBean.getShopname());
                    // The four rank cells come from the group reply's month and store rank fields,
                    // in the order tv_1 to tv_4.
                    tv_1.setText(rankBean.getMonthIn());
                    tv_2.setText(rankBean.getMonthall());
                    tv_3.setText(rankBean.getShopIn());
                    tv_4.setText(rankBean.getShopall());
                }
            });

        }else if(tag == 2){
            Log.e(TAG,shopid);
            // Store mode uses its own endpoint and AchAShop reply model, and sends the same token
            // and shopid.
            OkHttpUtils.get().url("http://www.oa-server.example/oa//AppN/Acheveiment/getAShopAchMain")
                    .addParams("token",(String)SharedPreferencesHelper.getInstance().getData("token",""))
                    .addParams("shopid",shopid)
                    .build().execute(new StringCallback() {
                @Override
                public void onError(Request request, Exception e) {
                    dialog.dismiss();
                    Toast.makeText(NewShopAchActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(String response) {
                    dialog.dismiss();
                    Log.e(TAG,response);
                    AchAShop achAShop = GsonUtil.GsonToBean(response,AchAShop.class);
                    if (achAShop == null || achAShop.getData() == null || achAShop.getRank() == null) {
                        return;
                    }
                    AchAShop.DataBean dataBean = achAShop.getData();
                    AchAShop.RankBean rankBean = achAShop.getRank();
                    nowtotal = dataBean.getNowtotal();
                    nowaccepted = dataBean.getNowaccepted();
                    tv_name.setText(dataBean.getShopname());
                    tv_now.setText(dataBean.getNowtotal());
                    tv_month.setText(dataBean.getNowaccepted());
                    // The store reply fills the totals from getTotal and getAlready and sets only
                    // tv_1 and tv_2, so tv_3 and tv_4 keep whatever text they had.
                    tv_total.setText(dataBean.getTotal());
                    tv_have.setText(dataBean.getAlready());
                    tv_1.setText(rankBean.getMonthRank());
                    tv_2.setText(rankBean.getAllRank());
                }
            });

        }

    }

    @Override
    public void doBusiness(Context mContext) {

    }
}
