/*
 * Runs the screen for an employee's store-transfer request: on start it asks the server whether a
 * request with the given id exists, then shows either that request's audit progress or an empty
 * application form. The progress view fills four audit stages from the detail response and sets
 * isBack and isEnd, which decide whether the bottom button revokes the request or swaps back to
 * the form. The form collects a target month, a target store and handover choices through radio
 * groups, search popups and a date picker, and keeps the chosen ids and type codes in fields that
 * postData sends. Search popups page through results with num, the shared result lists and two
 * adapters, and a pick writes the chosen id back into those fields.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SearchPersonAdapter;
import com.dt.cd.oaapplication.adapter.SearchShopAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MoveDetail2;
import com.dt.cd.oaapplication.bean.ShopSelect;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.dt.cd.oaapplication.view.Marquee_Textview;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements the radio-group listener for the handover choices and the swipe-refresh listener,
 * whose onRefresh body is empty.
 */
public class EmployeeMoveActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, SwipeRefreshLayout.OnRefreshListener {
    private Toolbar toolbar;
    private Intent intent;
    /**
     * id comes from the launching intent and keys the detection request. userid is the person the
     * request is filed for. format1 holds the expected transfer time as epoch seconds in string
     * form; initView sets it first and the date picker replaces it.
     */
    private String id, userid, format1;
    private TextView tv_name, tv_position, tv_shop, tv_time, tv_reason, tv_sname;
    private RadioGroup radioGroup1, radioGroup2, radioGroup3, radioGroup4;
    private PopupWindow popupWindow;
    /**
     * A value of "2" means the screen was opened for another employee, whose details arrive as
     * intent extras; any other value uses the signed-in user's stored profile.
     */
    private String tag;
    private TextView tv1, tv_house1, tv_house2, tv_person1, tv_person2, tv_port1, tv_port2;
    private CheckBox checkBox, checkBox2;
    private List<String> list = new ArrayList<>();
    /**
     * Codes sent with the request. type_house and type_person are 1 or 0 as set by the yes/no
     * radio buttons, type_port is set to 1, 2 or 3, and type_reason starts at 0 and becomes 3 only
     * when tag is "2".
     */
    private int type_house = 1, type_person = 1, type_port = 3, type_reason = 0;
    /**
     * Chosen ids sent with the request; each stays "0" until a pick in the search popup replaces
     * it.
     */
    private String id_house = "0", id_person = "0", id_shop = "0";
    //审核布局
    //初始化审核界面变量
    private TextView tv_sperson1, tv_sperson2, tv_sperson3, tv_sperson4, tv_sperson5, tv_stime1, tv_stime2, tv_stime3, tv_stime4, tv_stime5,
            tv_state1, tv_state2, tv_state3, tv_state4;
    private CircleImageView circleImageView;
    private TextView tv_detail_name, tv_detail_time1, tv_detail_sex, tv_detail_type;
    private TextView tv_detail_bp, tv_detail_nt, tv_d_house, tv_detail_hp, tv_d_cu, tv_detail_cp, tv_detail_port, tv_detail_time2, tv_detail_reason;
    private Marquee_Textview tv_detail_bs, tv_detail_ns;
    private View view1, view2, view3, view4, view5;
    private ImageView img1, img2, img3, img4, img5;
    /**
     * Detail of the current request, set only when the schedule response arrives; the bottom
     * button and deleteApply read it, so they rely on getData having completed.
     */
    private MoveDetail2.DataBean data;
    /**
     * isBack becomes true when any audit stage fails or the personnel stage passes, and isEnd
     * becomes true only when the personnel stage passes; widgetClick checks isEnd first, then
     * isBack, and revokes the request when both are false.
     */
    private boolean isEnd = false, isBack = false;
    /**
     * Epoch milliseconds of the transfer time parsed in widgetClick; it starts at 0 and keeps its
     * previous value when parsing fails.
     */
    private long time;
    private TextView tv_sch_reason;

    //转店申请布局
    private Button btn, btn_cancel;
    /**
     * linearLayout holds the audit progress and ll_apply the form; checkState and the bottom
     * button show one of them and hide the other.
     */
    private LinearLayout linearLayout, ll_apply;
    //搜索变量
    private SearchShopAdapter searchShopAdapter;
    private SearchPersonAdapter searchPersonAdapter;
    /**
     * Last query confirmed with the search key, reused by load-more requests so that later pages
     * follow the same query.
     */
    private String searchName = "";
    /**
     * Next page number to request; a new search resets it to 1 and setData adds one after each
     * page arrives.
     */
    private int num = 1;
    /**
     * Every page received for the open popup is appended here, and item clicks read the picked
     * entry by position, so these lists must hold the pages in the same order the adapters show
     * them.
     */
    private List<DividePerson.DataBean> list_person = new ArrayList<>();
    private List<ShopSelect.DataBean> list_shop = new ArrayList<>();
    private ShopSelect shopSelect;
    private RecyclerView recyclerView;
    /**
     * A page shorter than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;
    //选择日期变量
    private SimpleDateFormat sf = null;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_employee_move);
        // Pan rather than resize, so the layout keeps its size when the keyboard opens over the
        // form fields.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        intent = getIntent();
        id = intent.getStringExtra("id");
        // initView calls equals on tag, so the launching intent must carry a tag extra.
        tag = intent.getStringExtra("tag");
    }


    @Override
    public void initView() {
        checkBox2 = (CheckBox) findViewById(R.id.box2);
        tv_sch_reason = (TextView) findViewById(R.id.reason_id);
        checkBox = (CheckBox) findViewById(R.id.box);
        tv_sperson1 = (TextView) findViewById(R.id.tv_apply_person);
        tv_sperson2 = (TextView) findViewById(R.id.tv5);
        tv_sperson3 = (TextView) findViewById(R.id.tv8);
        tv_sperson4 = (TextView) findViewById(R.id.tv_p5);
        tv_sperson5 = (TextView) findViewById(R.id.tv_p6);
        //img
        img1 = (ImageView) findViewById(R.id.img2);
        img2 = (ImageView) findViewById(R.id.img3);
        img3 = (ImageView) findViewById(R.id.img4);
        img4 = (ImageView) findViewById(R.id.img5);
        img5 = (ImageView) findViewById(R.id.img6);
        //竖线
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view5);
        view5 = findViewById(R.id.view6);
        tv_stime1 = (TextView) findViewById(R.id.tv_apply_time);
        tv_stime2 = (TextView) findViewById(R.id.tv6);
        tv_stime3 = (TextView) findViewById(R.id.tv9);
        tv_stime4 = (TextView) findViewById(R.id.tv_time5);
        tv_stime5 = (TextView) findViewById(R.id.tv_time6);
        tv_state1 = (TextView) findViewById(R.id.state2);
        tv_state2 = (TextView) findViewById(R.id.state3);
        tv_state3 = (TextView) findViewById(R.id.state5);
        tv_state4 = (TextView) findViewById(R.id.state6);
        //申请人信息
        circleImageView = (CircleImageView) findViewById(R.id.head);
        tv_detail_name = (TextView) findViewById(R.id.tv_name);
        tv_detail_time1 = (TextView) findViewById(R.id.tv_time);
        tv_detail_sex = (TextView) findViewById(R.id.sex);
        tv_detail_type = (TextView) findViewById(R.id.type_d);
        tv_detail_bp = (TextView) findViewById(R.id.b_position);
        tv_detail_bs = (Marquee_Textview) findViewById(R.id.b_shop);
        tv_detail_nt = (TextView) findViewById(R.id.n_position);
        tv_detail_ns = (Marquee_Textview) findViewById(R.id.n_shop);
        tv_d_house = (TextView) findViewById(R.id.d_house);
        tv_d_cu = (TextView) findViewById(R.id.d_c);
        tv_detail_hp = (TextView) findViewById(R.id.home_person);
        tv_detail_cp = (TextView) findViewById(R.id.custom_person);
        tv_detail_port = (TextView) findViewById(R.id.port_d);
        tv_detail_time2 = (TextView) findViewById(R.id.time_d);
        tv_detail_reason = (TextView) findViewById(R.id.reason_d);
        //转店申请布局下的LL
        linearLayout = (LinearLayout) findViewById(R.id.ll_sch);
        ll_apply = (LinearLayout) findViewById(R.id.ll_apply);
        btn_cancel = (Button) findViewById(R.id.back);
        // The views registered with this activity as click listener are the ones widgetClick
        // switches on by id.
        btn_cancel.setOnClickListener(this);
        tv_reason = (TextView) findViewById(R.id.reason);
        radioGroup4 = (RadioGroup) findViewById(R.id.type);
        radioGroup1 = (RadioGroup) findViewById(R.id.house);
        radioGroup2 = (RadioGroup) findViewById(R.id.person);
        radioGroup3 = (RadioGroup) findViewById(R.id.port);
        radioGroup1.setOnCheckedChangeListener(this);
        radioGroup2.setOnCheckedChangeListener(this);
        radioGroup3.setOnCheckedChangeListener(this);
        radioGroup4.setOnCheckedChangeListener(this);
        tv_name = (TextView) findViewById(R.id.name);
        tv_position = (TextView) findViewById(R.id.position);
        tv_shop = (TextView) findViewById(R.id.shop);
        // Another employee's transfer: the header fields and userid come from the intent, the
        // reason code is fixed at 3 and the reason choice group is hidden.
        if (tag.equals("2")) {
            tv_name.setText(intent.getStringExtra("username"));
            tv_position.setText(intent.getStringExtra("positionname"));
            tv_shop.setText(intent.getStringExtra("shopname"));
            userid = intent.getStringExtra("userid");
            type_reason = 3;
            radioGroup4.setVisibility(View.GONE);
        } else {
            // Own transfer: the header fields and userid come from the stored profile, each
            // defaulting to an empty string.
            tv_name.setText((String) SharedPreferencesHelper.getInstance().getData("name", ""));
            tv_position.setText((String) SharedPreferencesHelper.getInstance().getData("positionname", ""));
            tv_shop.setText((String) SharedPreferencesHelper.getInstance().getData("shopName", ""));
            userid = (String) SharedPreferencesHelper.getInstance().getData("userid", "");
        }
        tv_time = (TextView) findViewById(R.id.time);
        // Builds a year-month string with the month raised by one and parses it to the first day
        // of that month at local midnight; for a month of "03" the string ends in "-4", the first
        // of April. A month of 12 gives 13, which the lenient default parse rolls into January of
        // the next year.
        long nextMonth = getStringToDate(getTimeyyyy() + "-" + (Integer.parseInt(getTimeMM()) + 1));
        tv_time.setText(new SimpleDateFormat("yyyy-M-d").format(new Date(nextMonth)));
        // Stored as whole seconds, the unit postData sends as expecttime.
        format1 = nextMonth / 1000 + "";
        tv_sname = (TextView) findViewById(R.id.shop_name);
        tv1 = (TextView) findViewById(R.id.tv1);
        tv_house1 = (TextView) findViewById(R.id.house_acc1);
        tv_house2 = (TextView) findViewById(R.id.house_acc2);
        tv_person1 = (TextView) findViewById(R.id.person_acc1);
        tv_person2 = (TextView) findViewById(R.id.person_acc2);
        tv_port1 = (TextView) findViewById(R.id.port_acc1);
        tv_port2 = (TextView) findViewById(R.id.port_acc2);
        //Toolbar
        toolbar = (Toolbar) findViewById(R.id.move_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pushes the toolbar content below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        tv_house2.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_person2.setOnClickListener(this);
        tv_port2.setOnClickListener(this);
        tv_sname.setOnClickListener(this);
        btn = (Button) findViewById(R.id.submit);
        btn.setOnClickListener(this);
        // Called last because its callback toggles linearLayout and ll_apply and may call getData,
        // which writes into the views bound above.
        checkState();

    }

    /**
     * Parses a "yyyy-MM" string to epoch milliseconds. When parsing fails it returns the current
     * time, because date starts as now and only a successful parse replaces it.
     */
    public long getStringToDate(String dateString) {
        sf = new SimpleDateFormat("yyyy-MM");
        Date date = new Date();
        try {
            date = sf.parse(dateString);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return date.getTime();
    }

    /**
     * Asks the server whether a transfer request with this id exists. A code of 200 loads that
     * request's progress by the returned id and shows the progress layout; any other code shows
     * the empty form. A network error only shows a toast, leaving both layouts as the layout file
     * sets them.
     */
    private void checkState() {
        OkHttpUtils.get()
                .url("http://www.oa-host.example/oa//AppN/Tran/detection")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EmployeeMoveActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        // The body is parsed twice: once into LogOut for the code and id, and once
                        // as raw JSON for the notice fields.
                        LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                        try {
                            // Reads culture.culture, a number inside a nested object; a positive
                            // value shows culture_info in a dialog. Missing keys throw
                            // JSONException, which is logged, and the code check below still runs.
                            JSONObject object = new JSONObject(s);
                            JSONObject object1 = object.getJSONObject("culture");
                            if (Integer.parseInt(object1.getString("culture")) > 0) {
                                dialog_card(object.getString("culture_info"));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                        if (logOut.getCode() == 200) {
                            getData(logOut.getId());
                            linearLayout.setVisibility(View.VISIBLE);

                        } else {
                            ll_apply.setVisibility(View.VISIBLE);
                        }

                    }
                });
    }

    /**
     * Shows msg as the dialog title; the confirm button's listener does nothing, while cancel
     * closes this screen. Any exception while building the dialog is ignored.
     */
    private void dialog_card(String msg) {
        Utlit_Dialog dialog;
        try {
            dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogTitle(msg, false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }, "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
            dialog.show();
        } catch (Exception e) {

        }

    }


    /**
     * Left empty; loading starts from checkState at the end of initView.
     */
    @Override
    public void initData() {

    }

    /**
     * Routes clicks by view id. The two person pickers and the shop field open the search popup
     * with types 1, 2 and 3, submit sends the form, the time field opens the date picker, and the
     * bottom button acts on the current request.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.house_acc2:
                getPerson(1);
                break;
            case R.id.person_acc2:
                getPerson(2);
                break;
            case R.id.shop_name:
                getPerson(3);
                break;
            case R.id.submit:
                postData();
                break;
            case R.id.time:
                showPickView();
                break;
            case R.id.back:
                //判断能否重新提交
                if (isEnd) {
                    long now_time = System.currentTimeMillis();
                    SimpleDateFormat sf = new SimpleDateFormat("yyyy/MM/dd HH:mm"); //加上时间
                    try {
                        // The transferred time must read like "yyyy/MM/dd HH:mm"; if it does not,
                        // time keeps its previous value, 0 at first, so the check below passes.
                        time = sf.parse(data.getTransferredtime()).getTime();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if (now_time > time) {
                        linearLayout.setVisibility(View.GONE);
                        ll_apply.setVisibility(View.VISIBLE);
                    }
                } else {
                    // A failed stage lets the user switch to the form and apply again; with no
                    // failure and no completed personnel stage, the button revokes the pending
                    // request.
                    if (isBack) {
                        linearLayout.setVisibility(View.GONE);
                        ll_apply.setVisibility(View.VISIBLE);
                    } else {
                        //取消申请转店
                        deleteApply();
                    }
                }

                break;
        }
    }

    /**
     * Revokes the loaded request by its tid, then shows the server's message and closes the screen
     * whatever code came back; it needs data from getData.
     */
    private void deleteApply() {
        OkHttpUtils.get()
                .url("http://www.oa-host.example/oa//AppN/Tran/revoke")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tid", data.getTid())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(EmployeeMoveActivity.this, "网络异常，撤销失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String s) {
                        LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                        Toast.makeText(EmployeeMoveActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                        finish();
                    }
                });
    }

    /**
     * Builds a fresh full-screen search popup on each call. Type 3 searches stores, while types 1
     * and 2 search people for the house and customer handover. The matching adapter is created
     * here but is only set on the list when getDataP runs. The listeners below capture type, so
     * load-more and item picks know which field to fill.
     */
    private void getPerson(int type) {
        //类型 房源人员1 客源人员2 门店3
        list.clear();
        popupWindow = new PopupWindow(this);
        popupWindow.setFocusable(true);
        View popView = LayoutInflater.from(this)
                .inflate(R.layout.serach_person_pop, null);
        EditText ed = (EditText) popView.findViewById(R.id.ed);
        RelativeLayout rl = (RelativeLayout) popView.findViewById(R.id.rl);
        recyclerView = (RecyclerView) popView.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        //初始化Adapter
        if (type == 3) {
            ed.setHint("输入店铺名进行查找");
            searchShopAdapter = new SearchShopAdapter(R.layout.serach_person_item, list_shop);
            // Load-more reuses the last confirmed query with tpye 2, so the response is appended
            // rather than replacing the list.
            searchShopAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDataP(searchName, 2, type);
                }
            });
        } else {
            searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item, list_person);
            searchPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    getDataP(searchName, 2, type);
                }
            });
        }
        // Each popup has its own new RecyclerView, so the divider is added once per list.
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // A search action starts over: both result lists are emptied and the page resets
                // to 1 before page 1 is requested.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list_person.clear();
                    list_shop.clear();
                    num = 1;
                    getDataP(v.getText().toString().trim(), 1, type);
                    // Saved after the request starts; that request already has the query as its
                    // argument, and only later load-more calls read searchName.
                    searchName = v.getText().toString().trim();
                    return true;
                }
                return false;
            }
        });
        //覆盖整个区域关闭弹出框
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // 设置外部可点击
        popupWindow.setOutsideTouchable(true);
        // 设置弹出窗体的内容
        popupWindow.setContentView(popView);
        popupWindow.setWidth(LinearLayout.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(LinearLayout.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体显示时的动画
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // Shown centred over the whole window; setFocusable(true) above lets the search field
        // inside the popup take keyboard input.
        popupWindow.showAtLocation(
                getWindow().getDecorView(), Gravity.CENTER, 0, 0);

    }

    //日期选择
    private void showPickView() {

        // The picker starts one month after the current one. The formatted month is 1-based while
        // Calendar months are 0-based, so a current month of "03" sets 3, which Calendar reads as
        // April. For "12", the lenient Calendar rolls month 12 into January of the next year.
        Calendar startDate = Calendar.getInstance();
        SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM"); // 设置时间格式
        String timeDate = sf.format(new Date(System.currentTimeMillis()));
        String[] str = timeDate.split("-");
        startDate.set(Integer.parseInt(str[0]), Integer.parseInt(str[1]), 1); //要设置为从当前月份后一个月开始

        Calendar endDate = Calendar.getInstance();
        endDate.set(2025, 1, 1);
        // The picker shows a day, but the day is dropped: the chosen date is reformatted as year
        // and month, parsed back to the first of that month, and stored in format1 as epoch
        // seconds. The label then shows "yyyy-MM", unlike the "yyyy-M-d" text set in initView.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                SimpleDateFormat sf = new SimpleDateFormat("yyyy-MM");
                String time = sf.format(date);//年月
                //获取毫秒数
                long ms;
                try {
                    ms = sf.parse(time).getTime();
                    format1 = String.valueOf(ms / 1000);
                    Log.e(TAG, format1);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                tv_time.setText(time);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, null)
                .build();
        pvTime.show();
    }

    //提交申请
    private void postData() {
        // Both agreement boxes must be ticked and the time and store fields must be non-empty;
        // otherwise a toast names what is missing and nothing is sent.
        if (checkBox.isChecked() && checkBox2.isChecked()) {
            // tv_time already holds text from initView, so in practice this waits for a store to
            // be picked.
            if (tv_time.getText().toString().trim().length() != 0 && tv_sname.getText().toString().trim().length() != 0) {
                // Sends every form value kept in fields: the reason code, the picked store id,
                // format1 as expecttime, the handover type codes with the picked person ids, the
                // port code, the typed reason and userid. Ids left unpicked go out as "0".
                OkHttpUtils.post()
                        .url("http://www.oa-host.example/oa//AppN/Tran/addtran")
                        .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        //转店原因
                        .addParams("transcauses", type_reason + "")
                        //现属店铺id
                        .addParams("nowstore", id_shop + "")
                        //预转时间
                        .addParams("expecttime", format1)
                        .addParams("housetype", type_house + "")
                        .addParams("house", id_house)
                        .addParams("customertype", type_person + "")
                        .addParams("customer", id_person)
                        .addParams("porttype", type_port + "")
                        .addParams("apply", tv_reason.getText().toString().trim())
                        .addParams("uid", userid)
                        .build()
                        .execute(new StringCallback() {
                            @Override
                            public void onError(Request request, Exception e) {
                                Log.e("onError+", request.toString());
                            }

                            @Override
                            public void onResponse(String s) {
                                Log.e("123", s);
                                LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                                // Only code 200 opens the success dialog, which closes the screen
                                // on confirm; the server's message is toasted in every case.
                                if (logOut.getCode() == 200) {
                                    dialog();
                                }
                                Toast.makeText(EmployeeMoveActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();

                            }
                        });
            } else {
                Toast.makeText(this, "请完善信息!", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(this, "请先同意相关规定！", Toast.LENGTH_SHORT).show();
        }

    }

    /**
     * Success dialog built from the header name and the stored job number. Confirm closes the
     * screen, and the second button has an empty label and an empty listener.
     */
    private void dialog() {
        Utlit_Dialog dialog;
        try {
            dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogTitle("", false);
            dialog.setDialogMessage(
                    tv_name.getText() + "[" + (String) SharedPreferencesHelper.getInstance().getData("jobnum", "") + "]你的调店申请已提交成功，请联系原店长和现店长尽快审核，相关店长及总部各部门当月审核完毕后，次月生效，谢谢合作！（注：请自行关注审核进度）");
            dialog.setDialogButton("确定", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            }, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                }
            });
            dialog.show();
        } catch (Exception e) {

        }

    }

    //详情数据
    private void getData(String code) {
        // Loads the request detail by tid, fills the applicant fields, then marks each audit
        // stage. Every stage field is parsed as an integer: above 0 means passed, below 0 means
        // failed, and 0 leaves the stage as laid out.
        OkHttpUtils.get()
                .url("http://www.oa-host.example/oa//AppN/Tran/schedule")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("tid", code)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        //解析数据
                        MoveDetail2 bean = GsonUtil.GsonToBean(s, MoveDetail2.class);
                        data = bean.getData();
                        //赋值
                        tv_detail_name.setText("姓名:" + data.getUsername());
                        tv_detail_time1.setText("申请时间:" + data.getApplytime());
                        tv_detail_sex.setText(data.getSex());
                        tv_detail_type.setText(data.getTranscauses());
                        tv_detail_bp.setText(data.getBeforeposition());
                        tv_detail_bs.setText(data.getBeforestore());
                        tv_detail_nt.setText(data.getNowposition());
                        tv_detail_ns.setText(data.getNowstore());
                        tv_d_house.setText(data.getIshouse());
                        tv_d_cu.setText(data.getIscustomer());
                        tv_detail_hp.setText(data.getHouse());
                        tv_detail_cp.setText(data.getCustomer());
                        tv_detail_port.setText(data.getPort());
                        tv_detail_time2.setText(data.getTransferredtime());
                        tv_detail_reason.setText(data.getApply());
                        //头像
                        Picasso.with(EmployeeMoveActivity.this).load("http://www.oa-host.example/oa//" + (String) SharedPreferencesHelper.getInstance().getData("imgUrl", "")).placeholder(R.drawable.head).error(R.drawable.head).into(circleImageView);

                        //判断状态
                        //我提交时间
                        tv_stime1.setText(data.getApplytime());
                        // When the reason text mentions the store manager, the first step shows
                        // the original manager's audit name instead of the applicant's.
                        if (data.getTranscauses().contains("店长")) {
                            tv_sperson1.setText(data.getBstoreauditName());
                        } else {
                            tv_sperson1.setText(data.getUsername());
                        }

                        //原店长
                        if (Integer.parseInt(data.getBstoreaudit()) > 0) {
                            view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img1.setImageResource(R.drawable.dot_pass);
                            tv_sperson2.setText("审核人:" + data.getBstoreauditName());
                            tv_stime2.setText(data.getBsttotime());
                            tv_state1.setText("已通过");
                            tv_state1.setTextColor(getResources().getColor(R.color.colorPrimary));

                        } else if (Integer.parseInt(data.getBstoreaudit()) < 0) {
                            view1.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img1.setImageResource(R.drawable.dot_unpass);
                            tv_sperson2.setText("审核人:" + data.getBstoreauditName());
                            tv_stime2.setText(data.getBsttotime());
                            tv_state1.setText("未通过");
                            // A failure sets isBack, so the bottom button now switches to the form
                            // instead of revoking.
                            isBack = true;
                            tv_sch_reason.setText("未通过原因:" + data.getCauses());
                            btn_cancel.setVisibility(View.VISIBLE);
                            btn_cancel.setText("重新提交转店申请");
                            tv_state1.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                        //新店长
                        if (Integer.parseInt(data.getNstoreaudit()) > 0) {
                            view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img2.setImageResource(R.drawable.dot_pass);
                            tv_sperson3.setText("审核人:" + data.getNstoreauditName());
                            tv_stime3.setText(data.getNstotime());
                            tv_state2.setText("已通过");
                            // A passed new-manager stage hides the button, which the later stages
                            // can show again.
                            btn_cancel.setVisibility(View.GONE);
                            tv_state2.setTextColor(getResources().getColor(R.color.colorPrimary));

                        } else if (Integer.parseInt(data.getNstoreaudit()) < 0) {
                            view2.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img2.setImageResource(R.drawable.dot_unpass);
                            tv_sperson3.setText("审核人:" + data.getNstoreauditName());
                            tv_stime3.setText(data.getNstotime());
                            tv_state2.setText("未通过");
                            isBack = true;
                            tv_sch_reason.setText("未通过原因:" + data.getCauses());
                            btn_cancel.setVisibility(View.VISIBLE);
                            btn_cancel.setText("重新提交转店申请");
                            tv_state2.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                        //互联网
                        if (Integer.parseInt(data.getInternetaudit()) > 0) {
                            view3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img3.setImageResource(R.drawable.dot_pass);
                            tv_sperson4.setText("审核人:" + data.getInternetauditName());
                            tv_stime4.setText(data.getIntertime());
                            tv_state3.setText("已通过");
                            tv_state3.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else if (Integer.parseInt(data.getInternetaudit()) < 0) {
                            view3.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img3.setImageResource(R.drawable.dot_unpass);
                            tv_sperson4.setText("审核人:" + data.getInternetauditName());
                            tv_stime4.setText(data.getIntertime());
                            tv_state3.setText("未通过");
                            isBack = true;
                            tv_sch_reason.setText("未通过原因:" + data.getCauses());
                            btn_cancel.setVisibility(View.VISIBLE);
                            btn_cancel.setText("重新提交转店申请");
                            tv_state3.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                        //人事
                        if (Integer.parseInt(data.getPersonnelaudit()) > 0) {
                            view4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            view5.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                            img4.setImageResource(R.drawable.dot_pass);
                            img5.setImageResource(R.drawable.dot_pass);
                            tv_sperson5.setText("审核人:" + data.getPersonnelauditName());
                            tv_stime5.setText(data.getMatterstime());
                            tv_state4.setText("已通过");
                            isBack = true;
                            isEnd = true;
                            btn_cancel.setVisibility(View.VISIBLE);
                            btn_cancel.setText("重新提交转店申请");
                            tv_state4.setTextColor(getResources().getColor(R.color.colorPrimary));
                        } else if (Integer.parseInt(data.getPersonnelaudit()) < 0) {
                            view4.setBackgroundColor(getResources().getColor(R.color.color_sc));
                            img4.setImageResource(R.drawable.dot_unpass);
                            tv_sperson5.setText("审核人:" + data.getPersonnelauditName());
                            tv_stime5.setText(data.getMatterstime());
                            btn_cancel.setVisibility(View.VISIBLE);
                            btn_cancel.setText("重新提交转店申请");
                            tv_state4.setText("未通过");
                            tv_sch_reason.setText("未通过原因:" + data.getCauses());
                            isBack = true;
                            tv_state4.setTextColor(getResources().getColor(R.color.color_sc));
                        }
                    }

                });

    }

    /**
     * One listener serves all four groups and switches on the checked button id alone. A "no"
     * choice for house or customer shows that group's person picker and sets its code to 0, and
     * "yes" hides the picker and sets 1. The port choices set 3, 2 or 1; only the first two hide
     * the port views, and the choice that sets 1 leaves their visibility unchanged.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.no_have:
                type_port = 3;
                tv_port1.setVisibility(View.GONE);
                tv_port2.setVisibility(View.GONE);
                break;
            case R.id.no_house:
                type_house = 0;
                tv_house1.setVisibility(View.VISIBLE);
                tv_house2.setVisibility(View.VISIBLE);
                break;
            case R.id.no_person:
                type_person = 0;
                tv_person1.setVisibility(View.VISIBLE);
                tv_person2.setVisibility(View.VISIBLE);
                break;
            case R.id.no_port:
                type_port = 1;
                break;
            case R.id.yes_house:
                type_house = 1;
                tv_house1.setVisibility(View.GONE);
                tv_house2.setVisibility(View.GONE);
                break;
            case R.id.yes_person:
                type_person = 1;
                tv_person1.setVisibility(View.GONE);
                tv_person2.setVisibility(View.GONE);
                break;
            case R.id.yes_port:
                type_port = 2;
                tv_port1.setVisibility(View.GONE);
                tv_port2.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * tpye 1 replaces the list with page num and 2 appends it; type picks stores (3) or people (1
     * and 2). The matching adapter is set first, since getPerson leaves the new list without one.
     * The response goes into the shared list before setData moves num forward, and the item-click
     * listener is registered again on every page.
     */
    private void getDataP(String s, int tpye, int type) {
        //tpye 1 初始化 2 加载更多
        String url;
        if (type == 3) {
            if (recyclerView.getAdapter() != searchShopAdapter) recyclerView.setAdapter(searchShopAdapter);
            url = "http://www.oa-host.example/oa//AppN/Tran/getAllShop";
        } else {
            if (recyclerView.getAdapter() != searchPersonAdapter) recyclerView.setAdapter(searchPersonAdapter);
            url = "http://www.oa-host.example/oa//AppN/User/getPerson";
        }
        OkHttpUtils.get()
                .url(url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("find", s)
                .addParams("p", String.valueOf(num))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        if (type == 3) {
                            shopSelect = GsonUtil.GsonToBean(s, ShopSelect.class);
                            List<ShopSelect.DataBean> list = shopSelect.getData();
                            // Appended before setData, so list_shop covers every page shown when a
                            // click reads it by position.
                            list_shop.addAll(list);
                            if (tpye == 1) {
                                setData(true, list, type);
                            } else {
                                setData(false, list, type);
                            }
                            searchShopAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //关闭弹框
                                    id_shop = list_shop.get(position).getSsid();
                                    popupWindow.dismiss();
                                    tv_sname.setText(list_shop.get(position).getAreaname() + "-" + list_shop.get(position).getShopname() + "-" + list_shop.get(position).getShopcode());
                                    list_shop.clear();
                                }
                            });
                        } else {
                            //解析数据
                            DividePerson dividePerson = GsonUtil.GsonToBean(s, DividePerson.class);
                            List<DividePerson.DataBean> list = dividePerson.getData();
                            list_person.addAll(list);
                            if (tpye == 1) {
                                setData(true, list, type);
                            } else {
                                setData(false, list, type);
                            }
                            searchPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                @Override
                                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                    //关闭弹框
                                    popupWindow.dismiss();
                                    // Type 1 fills the house handover person and type 2 the
                                    // customer handover person; each stores the user id sent with
                                    // the request and shows the name.
                                    if (type == 1) {
                                        id_house = list_person.get(position).getUserid();
                                        tv_house2.setText(list_person.get(position).getUsername());
                                    } else if (type == 2) {
                                        id_person = list_person.get(position).getUserid();
                                        tv_person2.setText(list_person.get(position).getUsername());
                                    } else {
                                        //搜索用的，不需要传值
                                        tv_sname.setText(list_person.get(position).getUsername());
                                    }
                                    list_person.clear();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Moves num to the next page and hands the page to the store adapter for type 3 or to the
     * person adapter otherwise. For example, a first page of 4 items ends loading with the end
     * view hidden, a full page of 10 keeps load-more active, and a later page of 3 ends loading
     * with the end view shown. A null page counts as size 0.
     */
    private void setData(boolean isRefresh, List data, int type) {
        if (type == 3) {
            Log.e("msg", "" + num);
            num++;
            int size = data == null ? 0 : data.size();
            if (isRefresh) {
                searchShopAdapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                searchShopAdapter.addData(data);
            }
            if (size < PAGE_SIZE) {
                Log.e("msg", "loadMoreEnd");
                //第一页如果不够一页就不显示没有更多数据布局
                searchShopAdapter.loadMoreEnd(isRefresh);
            } else {
                //满一页时，继续显示上拉加载
                searchShopAdapter.loadMoreComplete();
            }
        } else {
            Log.e("msg", "" + num);
            num++;
            int size = data == null ? 0 : data.size();
            if (isRefresh) {
                searchPersonAdapter.setNewData(data);
            } else {
                Log.e("msg", "addData");
                searchPersonAdapter.addData(data);
            }
            if (size < PAGE_SIZE) {
                Log.e("msg", "loadMoreEnd");
                //第一页如果不够一页就不显示没有更多数据布局
                searchPersonAdapter.loadMoreEnd(isRefresh);
            } else {
                //满一页时，继续显示上拉加载
                searchPersonAdapter.loadMoreComplete();
            }

        }
    }

    /**
     * Left empty; this screen reads its input from the intent in initContentView.
     */
    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }


    /**
     * Required by the refresh listener; nothing is reloaded here.
     */
    @Override
    public void onRefresh() {
        //下拉刷新
    }
}
