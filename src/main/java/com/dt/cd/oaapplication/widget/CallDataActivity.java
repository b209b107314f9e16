/*
 * Shows the signed-in user's contact and address details and lets each one be edited. Every
 * onResume calls getData, which fills the text views, keeps the parsed record in data and sets
 * isEnd. widgetClick ignores taps until isEnd is set. Most rows send their current value and a
 * field tag to DataChangeActivity. Row 5 opens a province/city popup backed by list1 and list2,
 * and posts the choice as the address. Row 7 opens a one-level picker over list_ctype and posts
 * the choice as new_tel_area. Each request sends the token stored in SharedPreferencesHelper.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.ProvBean;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class CallDataActivity extends BaseActivity {
    private TextView tv_s, tv_t, tv_g, tv_school, tv_p, tv_time, qitaquyu, qitaquyu_;
    private RelativeLayout rl_1, rl_2, rl_3, rl_4, rl_5, rl_6, rl_7, rl_8;
    private ListView listview1, listview2, listview3;
    private Toolbar toolbar;
    /**
     * Becomes true on the first successful profile response and is never set back to false, so
     * data is non-null from then on.
     */
    private boolean isEnd = false;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_call_data);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refetching here means values changed in DataChangeActivity show up when the user comes
        // back to this screen.
        getData();
    }

    @Override
    public void initView() {
        // Starts the province request once, here, so list1 is usually filled before the popup is
        // first opened; results are appended, never cleared.
        get_area();
        // Fixed options for the picker in show_paixu; a picker position indexes straight into this
        // list.
        list_ctype.add("重庆");
        list_ctype.add("云南");
        list_ctype.add("青海");
        list_ctype.add("甘肃");
        tv_s = findViewById(R.id.name);
        tv_t = findViewById(R.id.name_old);
        tv_g = findViewById(R.id.sex);
        tv_school = findViewById(R.id.age);
        tv_p = findViewById(R.id.birthday);
        tv_time = findViewById(R.id.card);
        qitaquyu = findViewById(R.id.qitaquyu);
        qitaquyu_ = findViewById(R.id.qitaquyu_);
        rl_1 = findViewById(R.id.rl1);
        rl_2 = findViewById(R.id.rl2);
        rl_3 = findViewById(R.id.rl3);
        rl_4 = findViewById(R.id.rl4);
        rl_5 = findViewById(R.id.rl5);
        rl_6 = findViewById(R.id.rl6);
        rl_7 = findViewById(R.id.rl7);
        rl_8 = findViewById(R.id.rl8);
        // All eight rows share the activity as their click listener, and widgetClick tells them
        // apart by view id.
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        rl_7.setOnClickListener(this);
        rl_8.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        // Shifts the toolbar content down by the status bar height so it is not drawn under the
        // status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initData() {

    }

    @Override
    public void widgetClick(View v) {

        // Taps that arrive before the first profile response are dropped, because data is still
        // null and every branch below reads from it.
        if (isEnd) {
            switch (v.getId()) {
                case R.id.rl1:
                    Intent intent1 = new Intent(this, DataChangeActivity.class);
                    // DataChangeActivity gets the current value as "data" and the field being
                    // edited as "tag"; the other intent branches follow the same pattern with
                    // their own field.
                    intent1.putExtra("data", data.getEmail());
                    intent1.putExtra("tag", "email");
                    startActivity(intent1);
                    break;
                case R.id.rl2:
                    Intent intent2 = new Intent(this, DataChangeActivity.class);
                    intent2.putExtra("data", data.getTelphone());
                    intent2.putExtra("tag", "telphone");
                    startActivity(intent2);
                    break;
                case R.id.rl3:
                    Intent intent3 = new Intent(this, DataChangeActivity.class);
                    intent3.putExtra("data", data.getTel());
                    intent3.putExtra("tag", "tel");
                    startActivity(intent3);
                    break;
                case R.id.rl4:
                    Intent intent4 = new Intent(this, DataChangeActivity.class);
                    intent4.putExtra("data", data.getPostcode());
                    intent4.putExtra("tag", "postcode");
                    startActivity(intent4);
                    break;
                case R.id.rl5:
                    // The address is edited in place through the two-level popup rather than in a
                    // separate screen.
                    showpop();
                    break;
                case R.id.rl6:
                    Intent intent6 = new Intent(this, DataChangeActivity.class);
                    intent6.putExtra("data", data.getNowaddress());
                    intent6.putExtra("tag", "nowaddress");
                    startActivity(intent6);
                    break;
                case R.id.rl7:
                    // The region field is chosen from the fixed list_ctype picker.
                    show_paixu();
                    break;
                case R.id.rl8:
                    Intent intent8 = new Intent(this, DataChangeActivity.class);
                    intent8.putExtra("data", data.getNew_tel());
                    intent8.putExtra("tag", "new_tel");
                    startActivity(intent8);
                    break;
            }
        }
    }

    /**
     * Posts only new_tel_area, plus the token, to changeInfo. show_paixu has already updated the
     * label before this call.
     */
    private void New_tel(String ss) {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("new_tel_area", ss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        // Puts the label back to the last fetched value, undoing the change that
                        // show_paixu made before the request.
                        qitaquyu.setText(data.getNew_tel_area());
                        Toast.makeText(CallDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        // Shows the message string from the server's reply; data is not updated,
                        // so its new_tel_area stays old until the next getData.
                        Toast.makeText(CallDataActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();

                    }
                });
    }

    private void show_paixu() {

        // A new picker is built on each tap. It has one level only, so option2 and options3 are
        // not used.
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list_ctype.get(options1);
                // The label changes before the server answers. For example, picking position 1
                // shows list_ctype.get(1) at once and then posts that same string.
                qitaquyu.setText(tx);
                New_tel(list_ctype.get(options1));
            }
        })
                .setTitleText("选择区域")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(list_ctype);
        pvOptions.show();
    }

    /**
     * Last profile record parsed by getData; the edit intents and the error handlers read from it.
     */
    private UserInfo.DataBean data;

    private void getData() {

        OkHttpUtils.get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        Toast.makeText(CallDataActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        // This is set before parsing, so widgetClick is unlocked even if the
                        // fields below fail to fill.
                        isEnd = true;
                        UserInfo userInfo = GsonUtil.GsonToBean(response, UserInfo.class);
                        data = userInfo.getData();
                        tv_s.setText(data.getEmail());
                        tv_t.setText(data.getTelphone());
                        tv_g.setText(data.getTel());
                        tv_school.setText(data.getPostcode());
                        // tv_p holds the address that showpop and postData later overwrite or
                        // restore.
                        tv_p.setText(data.getAddress());
                        tv_time.setText(data.getNowaddress());
                        qitaquyu.setText(data.getNew_tel_area());
                        qitaquyu_.setText(data.getNew_tel());

                    }
                });
    }

    //省
    private Get_area_sheng get_area_sheng;
    //市
    private Get_area_shi get_area_shi;

    /**
     * list1 holds provinces and list2 holds the cities of the chosen province. The popup adapters
     * get these same list objects, so changing a list and calling notify refreshes the popup.
     */
    private List<ProvBean.DataBean> list1 = new ArrayList<>();
    private List<ProvBean.DataBean> list2 = new ArrayList<>();

    /**
     * Options for the region picker, filled with constants in initView.
     */
    private List<String> list_ctype = new ArrayList<>();

    /**
     * Appends to list1 without notifying any adapter. The province adapter is only created in
     * showpop and reads list1 at that point.
     */
    private void get_area() {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Getdata/get_prov")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        ProvBean provBean = GsonUtil.GsonToBean(response, ProvBean.class);
                        list1.addAll(provBean.getData());
                    }
                });

    }

    /**
     * Loads the cities for province id ss into list2. It is only triggered from a province tap
     * inside the popup, so get_area_shi already exists when the response calls notify.
     */
    private void get_city(String ss) {
        OkHttpUtils.get()
                .url("http://www.oa-server.example/oa//AppN/Getdata/get_city")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("pid", ss)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // list2 is cleared again here so a late reply replaces the list instead of
                        // adding to it.
                        list2.clear();
                        ProvBean provBean = GsonUtil.GsonToBean(response, ProvBean.class);
                        list2.addAll(provBean.getData());
                        get_area_shi.notifyDataSetChanged();
                    }
                });

    }

    //省
    private class Get_area_sheng extends CommonAdapters<ProvBean.DataBean> {

        public Get_area_sheng(Context context, List<ProvBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Draws a province name, blue when its isxuanzhong flag is set and grey otherwise. The
         * flags live on the shared beans, so a selection survives closing and reopening the popup.
         */
        @Override
        public void convert(ViewHolder helper, Object item, final int position) {
            TextView name = (TextView) helper.getView(R.id.Newrecord_list_adapter_itme_name);
            name.setText(list.get(position).getExt_name());
            name.setTextSize(16);
            if (list.get(position).isIsxuanzhong()) {
                name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                name.setTextColor(Color.parseColor("#3c3c3c"));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only a change of province resets the city choice and clears and refetches
                    // the cities. Tapping the province that is already selected keeps shi and the
                    // loaded cities.
                    if (list.get(position).isIsxuanzhong() == false) {
                        shi = null;
                        list2.clear();
                        get_area_shi.notifyDataSetChanged();
                        get_city(list.get(position).getId());
                    }
                    list.get(position).setIsxuanzhong(true);
                    sheng = list.get(position).getExt_name();
                    // Clears every other flag, so at most one province is marked at a time.
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setIsxuanzhong(false);
                        }
                    }
                    Get_area_sheng.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * Names of the chosen province and city. The confirm button needs both to be non-null, and shi
     * is reset to null whenever the province changes.
     */
    private String sheng, shi;

    //市
    private class Get_area_shi extends CommonAdapters<ProvBean.DataBean> {

        public Get_area_shi(Context context, List<ProvBean.DataBean> datas, int layoutId) {
            super(context, datas, layoutId);
        }

        /**
         * Draws a city the same way as a province. A tap records shi and keeps the
         * single-selection rule through the loop below.
         */
        @Override
        public void convert(ViewHolder helper, Object item, final int position) {
            TextView name = (TextView) helper.getView(R.id.Newrecord_list_adapter_itme_name);
            name.setText(list.get(position).getExt_name());
            name.setTextSize(16);
            if (list.get(position).isIsxuanzhong()) {
                name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                name.setTextColor(Color.parseColor("#3c3c3c"));
            }
            name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    shi = list.get(position).getExt_name();
                    list.get(position).setIsxuanzhong(true);
                    for (int i = 0; i < list.size(); i++) {
                        if (position != i) {
                            list.get(i).setIsxuanzhong(false);
                        }
                    }
                    Get_area_shi.this.notifyDataSetChanged();
                }
            });
        }
    }

    /**
     * One window object is reused for the whole activity; showpop gives it a fresh content view on
     * each call.
     */
    private PopupWindow popupWindow = new PopupWindow();

    /**
     * Each call inflates a new layout and new adapters over the same list1 and list2, so loaded
     * data and flags carry over between openings.
     */
    private void showpop() {
        View contentView1 = LayoutInflater.from(CallDataActivity.this).inflate(R.layout.showpop_list, null);
        TextView sure = contentView1.findViewById(R.id.showpop_tv);

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button closes the popup without saving anything.
                popupWindow.dismiss();
            }
        });
        TextView sure_ = contentView1.findViewById(R.id.showpop_tv_);
        sure_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                // Nothing is saved unless both a province and a city have been picked.
                if (sheng == null || shi == null) {
                    return;
                }
                // The label joins the names with a hyphen, but the posted value has no separator.
                // For example, sheng "A" and shi "B" show "A-B" and post "AB".
                tv_p.setText(sheng + "-" + shi);
                postData(sheng + shi);

            }
        });
        //地址
        listview1 = contentView1.findViewById(R.id.list1);

        listview2 = contentView1.findViewById(R.id.list2);
        listview3 = contentView1.findViewById(R.id.list3);
        // Only two levels are used, so the third list is hidden.
        listview3.setVisibility(View.GONE);
        get_area_sheng = new Get_area_sheng(CallDataActivity.this, list1, R.layout.get_area);
        listview1.setAdapter(get_area_sheng);
        get_area_shi = new Get_area_shi(CallDataActivity.this, list2, R.layout.get_area);
        listview2.setAdapter(get_area_shi);

        popupWindow.setContentView(contentView1);
        //设置PopupWindow弹出窗体的宽
        popupWindow.setWidth(Toolbar.LayoutParams.MATCH_PARENT);
        //设置PopupWindow弹出窗体的高
        popupWindow.setHeight(Toolbar.LayoutParams.MATCH_PARENT);
        //显示动画
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // A touch outside the popup dismisses it.
        popupWindow.setOutsideTouchable(true);

        //设置菜单显示的位置
        popupWindow.showAtLocation(toolbar, Gravity.CENTER, 0, 0);
    }

    /**
     * Posts the new address to changeInfo. On failure it puts tv_p back to the last fetched
     * address; on success it shows the server's message.
     */
    private void postData(String address) {
        OkHttpUtils.post()
                .url("http://www.oa-server.example/oa//AppN/User/changeInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("address", address)
                .build()
                .execute(new StringCallback() {

                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, e.toString());
                        tv_p.setText(data.getAddress());
                        Toast.makeText(CallDataActivity.this, "保存失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(CallDataActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

}
