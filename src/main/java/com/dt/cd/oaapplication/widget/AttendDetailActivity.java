/*
 * Shows one employee's attendance record for a single day plus a one-month calendar of daily
 * clock-in and clock-out marks, and lets a reviewer pick days and submit a review for them.
 * initContentView reads the record bean and a time string from the intent. initData asks getMonth
 * to load the calendar and fills the header fields from that bean. Tapping calendar cells
 * (onMonthClick) or the all-days checkbox marks cells with type 3 and builds the attends list, and
 * each tapped day's details are loaded by showDetail. The confirm dialog sends attends through
 * postData, which stamps each entry with the picker choices. The handlers share monthList,
 * attends, year, month, day, empty and isNow.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bumptech.glide.Glide;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.MonthAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AttendAll;
import com.dt.cd.oaapplication.bean.AttendCheck;
import com.dt.cd.oaapplication.bean.DateEntity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.MonthEntity;
import com.dt.cd.oaapplication.bean.MonthRecord;
import com.dt.cd.oaapplication.bean.TodayMessage;
import com.dt.cd.oaapplication.calendar.CalendarView;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.github.chrisbanes.photoview.PhotoView;
import com.squareup.okhttp.Request;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class AttendDetailActivity extends BaseActivity implements MonthAdapter.OnMonthChildClickListener {
    private Toolbar toolbar;
    private CalendarView calendarView;
    /**
     * The four text views tv_work_type, tv_cloth_a, tv_close_type and tv_cloth_p receive the
     * picker choices, and postData and the confirm dialog read their text back.
     */
    private TextView tv_date, tv_name, tv_position, tv_shop, tv_work, tv_work_type,
            tv_cloth_a, tv_close, tv_close_type, tv_cloth_p, tv_wtime, tv_wstate, tv_ctime, tv_cstate,
            w_remarks, c_remarks;
    private ImageView img_last, img_next, imageView1, imageView2;
    private Button btn_yes, btn_no;
    private LinearLayout ll_1, ll_2, ll_3, ll_4;
    private RecyclerView recyclerView;
    private MonthAdapter adapter;
    private CircleImageView imageView;
    /**
     * Clock-in status choices, opened from ll_1. list_type2 below holds the clock-out choices and
     * differs only at index 4 (早退 instead of 迟到). list_cloth serves both clothing pickers.
     */
    private List<String> list_type = new ArrayList<>();
    private List<String> list_type2 = new ArrayList<>();
    private List<String> list_cloth = new ArrayList<>();
    private List<String> list_day = new ArrayList<>();
    private List<String> acid = new ArrayList<>();
    /**
     * The record passed under the "attend" extra. It fills the header on open and seeds every
     * AttendAll built by attendOf.
     */
    private AttendCheck.DataBean attend;
    /**
     * Months shown by the adapter. getMonth clears it and adds exactly one entry, so index 0 is
     * always the month on screen once a response has arrived.
     */
    private List<MonthEntity> monthList = new ArrayList<>();
    private String newuserid, time;
    /**
     * After a getMonth response, month is 1-based and year matches it, day is today's day of
     * month, and empty is the count of padding cells before day 1. The cell for day d therefore
     * sits at index empty + d - 1.
     */
    private int year, month, day, nowDay, empty;
    private boolean selectComplete;
    /**
     * Both stay -1 in the code shown, so the guard at the top of onMonthClick lets every tap
     * through.
     */
    private int lastDateSelect = -1;
    private int lastMonthSelect = -1;
    private List<Integer> selectMonth = new ArrayList<>();
    /**
     * Cells picked by tapping. A second tap on a picked cell removes it again.
     */
    private List<DateEntity> selectDate = new ArrayList<>();
    /**
     * The entries postData submits. The checkbox and tap handlers rebuild it, and each month load
     * clears it.
     */
    private List<AttendAll> attends = new ArrayList<>();
    private CheckBox checkBox;
    /**
     * True while the current month (tag 0) is shown. The last arrow sets it false and the next
     * arrow sets it back to true.
     */
    private boolean isNow = true;
    /**
     * Photo URLs for the clock-in and clock-out clothing checks. They start from the intent bean,
     * showDetail replaces them with the picked day's URLs, and the img1 and img2 clicks read them.
     */
    private String clothesImg, clothescImg;

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_attend_detail);
        Intent intent = getIntent();
        // The intent must carry a serializable AttendCheck.DataBean under "attend"; without it the
        // next line throws NullPointerException.
        attend = (AttendCheck.DataBean) intent.getSerializableExtra("attend");
        newuserid = attend.getNewuserid();
        clothesImg = attend.getIsclothes_img();
        clothescImg = attend.getIsclothesc_img();
        time = intent.getStringExtra("time");
    }

    @Override
    public void initView() {
        checkBox = findViewById(R.id.all);
        // Checking selects day 1 through today of the current month: indices empty to day + empty
        // - 1 get type 3 and an AttendAll each. For example, if the month starts on a Wednesday,
        // empty is 2, and on the 5th cells 2 to 6 are marked. On the previous month, checking only
        // empties attends. Unchecking resets the same index range to type 0. This needs monthList
        // filled by a getMonth response first.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                attends.clear();
                if (isChecked) {
                    if (isNow) {
                        for (int i = empty; i < day + empty; i++) {
                            monthList.get(0).getList().get(i).setType(3);
                            adapter.notifyDataSetChanged();
                            attends.add(attendOf(monthList.get(0).getList().get(i)));
                        }
                    }
                } else {
                    for (int i = empty; i < day + empty; i++) {
                        monthList.get(0).getList().get(i).setType(0);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });
        recyclerView = findViewById(R.id.rv_calendar);
        tv_date = findViewById(R.id.date);
        img_last = findViewById(R.id.last);
        img_next = findViewById(R.id.next);
        img_last.setOnClickListener(this);
        img_next.setOnClickListener(this);
        // List order sets the picker rows, and showPickView preselects row 1.
        list_type.add("正常");
        list_type.add("出差");
        list_type.add("培训");
        list_type.add("开会");
        list_type.add("迟到");
        list_type.add("无考勤");
        list_type.add("休假");
        list_type.add("病假");
        list_type.add("丧假");
        list_type.add("婚假");
        list_type.add("产假");
        list_type2.add("正常");
        list_type2.add("出差");
        list_type2.add("培训");
        list_type2.add("开会");
        list_type2.add("早退");
        list_type2.add("无考勤");
        list_type2.add("休假");
        list_type2.add("病假");
        list_type2.add("丧假");
        list_type2.add("婚假");
        list_type2.add("产假");
        list_cloth.add("合格");
        list_cloth.add("不合格");
        c_remarks = findViewById(R.id.c_remarks);
        w_remarks = findViewById(R.id.w_remarks);
        imageView = findViewById(R.id.h_img);
        imageView1 = findViewById(R.id.img1);
        imageView2 = findViewById(R.id.img2);
        imageView1.setOnClickListener(this);
        imageView2.setOnClickListener(this);
        ll_1 = findViewById(R.id.ll_1);
        ll_2 = findViewById(R.id.ll_2);
        ll_3 = findViewById(R.id.ll_3);
        ll_4 = findViewById(R.id.ll_4);
        ll_1.setOnClickListener(this);
        ll_2.setOnClickListener(this);
        ll_3.setOnClickListener(this);
        ll_4.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar);
        btn_no = findViewById(R.id.cancel);
        btn_yes = findViewById(R.id.yes);
        btn_no.setOnClickListener(this);
        btn_yes.setOnClickListener(this);
        tv_name = findViewById(R.id.name);
        tv_position = findViewById(R.id.position);
        tv_shop = findViewById(R.id.shopname);
        tv_work = findViewById(R.id.work);
        tv_work_type = findViewById(R.id.work_type);
        tv_cloth_a = findViewById(R.id.cloth_a);
        tv_close = findViewById(R.id.close);
        tv_close_type = findViewById(R.id.close_type);
        tv_cloth_p = findViewById(R.id.cloth_p);
        tv_wtime = findViewById(R.id.w_time);
        tv_wstate = findViewById(R.id.w_state);
        tv_ctime = findViewById(R.id.c_time);
        tv_cstate = findViewById(R.id.c_state);
        // Pads the toolbar down by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // time must contain a '-' followed by digits, otherwise split[1] throws
        // ArrayIndexOutOfBoundsException or parseInt throws NumberFormatException.
        String[] split = time.split("-");
        Integer.parseInt(split[1]);
    }

    @Override
    public void initData() {
        // getMonth only sends the request. Its callback fills monthList and calls
        // adapter.notifyDataSetChanged, so it relies on the adapter created just below.
        getMonth(0);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(manager);
        adapter = new MonthAdapter(this, monthList);
        adapter.setChildClickListener(this);
        recyclerView.setAdapter(adapter);
        // These views first show the passed record, and showDetail later overwrites them with the
        // data of the tapped day.
        tv_name.setText(attend.getUsername());
        tv_position.setText(attend.getPositionid());
        tv_shop.setText(attend.getShopname());
        tv_work.setText("地址:" + attend.getWorkaddress());
        tv_close.setText("地址:" + attend.getCloseaddress());
        tv_wtime.setText("时间:" + attend.getWorktime());
        tv_wstate.setText("状态:" + attend.getWorktimetype());
        tv_ctime.setText("时间:" + attend.getClostime());
        tv_cstate.setText("状态:" + attend.getClostimetype());
        if (TextUtils.isEmpty(attend.getW_remarks())) {
            w_remarks.setVisibility(View.GONE);
        } else {
            w_remarks.setText("备注: " + attend.getW_remarks());
            w_remarks.setVisibility(View.VISIBLE);
        }
        if (TextUtils.isEmpty(attend.getC_remarks())) {
            c_remarks.setVisibility(View.GONE);
        } else {
            c_remarks.setText("备注: " + attend.getC_remarks());
            c_remarks.setVisibility(View.VISIBLE);
        }
        // If the avatar fails to load, R.drawable.head is shown instead.
        Picasso.with(this).load("http://oa.example/oa//dtoa/" + attend.getImg()).error(R.drawable.head).into(imageView);
        if (!TextUtils.isEmpty(attend.getIsclothes_img())) {
            Picasso.with(this).load(attend.getIsclothes_img()).into(imageView1);
        }
        if (!TextUtils.isEmpty(attend.getIsclothesc_img())) {
            Picasso.with(this).load(attend.getIsclothesc_img()).into(imageView2);
        }
        if (attend.getIsclothes_img().length() > 1) {
            Picasso.with(this).load(attend.getIsclothes_img()).into(imageView1);
        } else if (attend.getIsclothesc_img().length() > 1) {
            Picasso.with(this).load(attend.getIsclothesc_img()).into(imageView2);
        }
    }

    /**
     * tag 0 requests the current month and tag 1 the previous one, sent as the "month" parameter.
     * The response's detail_arr is read by day, with entry i - 1 for day i, and becomes the single
     * MonthEntity in monthList.
     */
    private void getMonth(final int tag) {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/HrManage/personMonth")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("month", tag + "")
                .addParams("id", newuserid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AttendDetailActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", response);
                        // Clearing attends here keeps picks from the previous view from being
                        // submitted with dates from the new month.
                        monthList.clear();
                        attends.clear();
                        MonthRecord record = GsonUtil.GsonToBean(response, MonthRecord.class);
                        List<MonthRecord.DetailArrBean> detailArr = record.getDetail_arr();
                        record.getMain_arr();
                        Calendar calendar = Calendar.getInstance();
                        year = calendar.get(Calendar.YEAR);
                        // Calendar.MONTH is 0-based, so tag 1 subtracts one. In January this gives
                        // -1, and the lenient Calendar.set below rolls it to December of the
                        // previous year. The year is read back from the calendar at the end of the
                        // loop.
                        if (tag == 0) {
                            AttendDetailActivity.this.month = calendar.get(Calendar.MONTH);
                        } else {
                            AttendDetailActivity.this.month = calendar.get(Calendar.MONTH) - 1;
                        }
                        day = calendar.get(Calendar.DAY_OF_MONTH);
                        // The arrows only appear during the first three days of a month. On day 2,
                        // for example, the current month shows the last arrow and the previous
                        // month shows the next arrow. From day 4 on, both are hidden.
                        if (day > 3) {
                            img_last.setVisibility(View.GONE);
                            img_next.setVisibility(View.GONE);
                        } else {
                            img_last.setVisibility(tag == 0 ? View.VISIBLE : View.GONE);
                            img_next.setVisibility(tag == 0 ? View.GONE : View.VISIBLE);
                        }
                        nowDay = day;
                        // Moving to the 1st of the shown month makes getActualMaximum and
                        // DAY_OF_WEEK below refer to that month.
                        calendar.set(year, AttendDetailActivity.this.month, 1);
                        for (int j = 0; j < 1; j++) {
                            List<DateEntity> list = new ArrayList<>();
                            MonthEntity entity = new MonthEntity();
                            // 获取当前月最大天数
                            int maxDays = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                            // 获取当前月第一天的星期
                            empty = calendar.get(Calendar.DAY_OF_WEEK);
                            // Sunday = 1
                            empty = (empty == 1) ? 6 : empty - 2;

                            // Padding cells use type 1 so they are kept apart from real days,
                            // which start at type 0.
                            for (int e = 0; e < empty; e++) {
                                DateEntity date = new DateEntity();
                                date.setType(1);
                                list.add(date);
                            }
                            // Builds one cell per day. For the current month, days up to today
                            // take the exam flag, the attendance id and the first character of the
                            // clock-in and clock-out type strings from detailArr, and later days
                            // get empty marks. For the previous month every day reads detailArr,
                            // so the response must hold at least maxDays entries with non-empty
                            // type strings, or substring(0, 1) and get throw.
                            for (int i = 1; i <= maxDays; i++) {
                                DateEntity date = new DateEntity();
                                if (j == 0) {
                                    int day = nowDay;
                                    date.setType(0);
                                    if (tag == 0) {
                                        if (i <= day) {
                                            // An examinestate of "0" means not yet examined, and
                                            // any other value counts as examined.
                                            if (detailArr.get(i - 1).getExaminestate().equals("0")) {
                                                date.setExam(false);
                                            } else {
                                                date.setExam(true);
                                            }
                                            date.setAttendid(detailArr.get(i - 1).getAttendanceid());
                                            date.setWork(detailArr.get(i - 1).getWorktimetype().substring(0, 1));
                                            date.setClose(detailArr.get(i - 1).getClostimetype().substring(0, 1));
                                        } else {
                                            date.setWork("");
                                            date.setClose("");
                                        }
                                    } else if (tag == 1) {
                                        date.setAttendid(detailArr.get(i - 1).getAttendanceid());
                                        date.setWork(detailArr.get(i - 1).getWorktimetype().substring(0, 1));
                                        date.setClose(detailArr.get(i - 1).getClostimetype().substring(0, 1));
                                    }
                                } else {
                                    date.setType(4);
                                    date.setWork("2");
                                    date.setClose("1");
                                }
                                if (j == 1 && nowDay == i) {
                                    date.setDate(77);
                                    date.setType(0);

                                } else {
                                    date.setDate(i);
                                }
                                // Records the month's index in monthList for this cell.
                                date.setParentPos(j);
                                list.add(date);
                            }
                            // Reads year and month back from the calendar, so month becomes
                            // 1-based and year reflects any January rollback. attendOf and
                            // showDetail build their "year-month-day" strings from these fields,
                            // such as "…-3-5" for March 5.
                            year = calendar.get(Calendar.YEAR);
                            month = calendar.get(Calendar.MONTH) + 1;
                            entity.setTitle(year + "年" + month + "月");
                            tv_date.setText(year + "年 - " + month + "月");
                            entity.setList(list);
                            monthList.add(entity);
                            calendar.add(Calendar.MONTH, 1);
                        }
                        adapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Handles the clicks registered in initView. ll_1 to ll_4 open pickers whose tag (1 to 4)
     * picks the text view that receives the choice. The img1 and img2 clicks show a full-screen
     * photo only when the URL is longer than one character.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                finish();
                break;
            case R.id.yes:
                showNormalDialog();
                break;
            case R.id.ll_1:
                showPickView(list_type, 1);
                break;
            case R.id.ll_2:
                showPickView(list_cloth, 2);
                break;
            case R.id.ll_3:
                showPickView(list_type2, 3);
                break;
            case R.id.ll_4:
                showPickView(list_cloth, 4);
                break;
            case R.id.img1:
                if (clothesImg.length() > 1) {
                    showPop(clothesImg);
                } else {
                    Toast.makeText(this, "没有图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.img2:
                if (clothescImg.length() > 1) {
                    showPop(clothescImg);
                } else {
                    Toast.makeText(this, "没有图片", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.last:
                // Arrows are swapped at once. The getMonth callback sets them again when the
                // response arrives, and from day 4 of the month it hides both.
                isNow = false;
                getMonth(1);
                img_last.setVisibility(View.GONE);
                img_next.setVisibility(View.VISIBLE);
                break;
            case R.id.next:
                isNow = true;
                getMonth(0);
                img_last.setVisibility(View.VISIBLE);
                img_next.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Opens a full-screen PopupWindow with a zoomable PhotoView loaded by Glide, centered on the
     * decor view. Tapping the photo dismisses the window.
     */
    private void showPop(String s) {
        PopupWindow clearData = new PopupWindow();
        View mView = LayoutInflater.from(this).inflate(R.layout.attend_img, null);
        PhotoView imageView1 = (PhotoView) mView.findViewById(R.id.floor_plan_photo);
        Glide.with(this).load(s).into(imageView1);
        imageView1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clearData.dismiss();
            }
        });
        clearData.setContentView(mView);
        clearData.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        clearData.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        clearData.setAnimationStyle(R.style.pw_anim);
        clearData.showAtLocation(getWindow().getDecorView(), Gravity.CENTER, 0, 0);
    }

    /**
     * Asks for confirmation before submitting. The positive button requires at least one picked
     * day and both status pickers set, while the clothing pickers may stay empty. The negative
     * button only closes the dialog.
     */
    private void showNormalDialog() {
        AlertDialog.Builder normalDialog = new AlertDialog.Builder(this);
        normalDialog.setIcon(R.drawable.check_icon);
        normalDialog.setTitle("确认审核");
        normalDialog.setMessage("是否确认审核操作?");
        normalDialog.setPositiveButton("确定",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (attends.size() > 0) {
                            if (tv_work_type.getText().toString().length() != 0 && tv_close_type.getText().toString().length() != 0) {
                                postData();
                            } else {
                                Toast.makeText(AttendDetailActivity.this, "请先选择需要审核的状态！", Toast.LENGTH_SHORT).show();
                            }
                        } else {
                            Toast.makeText(AttendDetailActivity.this, "请先选择需要审核的日期！", Toast.LENGTH_SHORT).show();
                        }
                    }
                });
        normalDialog.setNegativeButton("关闭",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
        normalDialog.show();
    }

    /**
     * Stamps every entry with the user id and the current picker values, then posts the whole list
     * as JSON in the "data" parameter. The response is parsed as LogOut and its data text is shown
     * as a toast. attends is left as it is afterward.
     */
    private void postData() {
        for (AttendAll al : attends) {
            al.setUserid(newuserid);
            // tv_cloth_p (ll_4, clock-out clothing) maps to isclothesc, and tv_cloth_a (ll_2) maps
            // to isclothes. 合格 becomes "1", 不合格 becomes "-1", and an unset picker becomes "0".
            if (tv_cloth_p.getText().toString().equals("合格")) {
                al.setIsclothesc("1");
            } else if (tv_cloth_p.getText().toString().equals("不合格")) {
                al.setIsclothesc("-1");
            } else {
                al.setIsclothesc("0");
            }
            if (tv_cloth_a.getText().toString().equals("合格")) {
                al.setIsclothes("1");
            } else if (tv_cloth_a.getText().toString().equals("不合格")) {
                al.setIsclothes("-1");
            } else {
                al.setIsclothes("0");
            }
            // Status choices are sent as their display text, not as an index.
            al.setWorktimetype(tv_work_type.getText().toString());
            al.setClostimetype(tv_close_type.getText().toString());
        }
        Log.e("=======", GsonUtil.entityToJson(attends));
        OkHttpUtils.post().url("http://oa.example/oa//AppN/HrManage/user_checkAll")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("data", GsonUtil.entityToJson(attends))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(AttendDetailActivity.this, "审核失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(AttendDetailActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * options1 is the row picked in list. Tag 1 writes to tv_work_type, 2 to tv_cloth_a, 3 to
     * tv_close_type, and any other tag to tv_cloth_p.
     */
    private void showPickView(final List<String> list, final int tag) {
        OptionsPickerView builder = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                if (tag == 1) {
                    tv_work_type.setText(list.get(options1));
                } else if (tag == 2) {
                    tv_cloth_a.setText(list.get(options1));
                } else if (tag == 3) {
                    tv_close_type.setText(list.get(options1));
                } else {
                    tv_cloth_p.setText(list.get(options1));
                }
            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("审核选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#49a7e4"))
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();
        // Shows list as a single-level picker; the second and third levels are not used.
        builder.setPicker(list);//一级选择器
        builder.show();

    }

    /** The entry that confirms one picked day of the shown month. */
    private AttendAll attendOf(DateEntity d) {
        // The constructor's attendance id is replaced on the next line by the id of the chosen
        // day.
        AttendAll al = new AttendAll(attend.getAttendanceid(), newuserid);
        al.setAttendanceid(d.getAttendid());
        // Uses the year and 1-based month fields set by getMonth without zero padding, so day 5 of
        // March becomes "…-3-5".
        al.setTime(year + "-" + month + "-" + d.getDate());
        return al;
    }

    /**
     * month indexes monthList and position indexes cells, counting padding. Tapping a type-3 cell
     * deselects it and rebuilds attends from all cells still of type 3. Otherwise the cell is
     * picked: an AttendAll is appended, the cell is marked type 3 and that day's details are
     * loaded.
     */
    @Override
    public void onMonthClick(int month, int position) {
        if (month != lastMonthSelect || position != lastDateSelect) {
            if (monthList.get(month).getList().get(position).getType() == 3) {
                selectDate.remove(monthList.get(month).getList().get(position));
                monthList.get(month).getList().get(position).setType(0);
                attends.clear();
                for (DateEntity d : monthList.get(month).getList()) {
                    if (d.getType() == 3) {
                        attends.add(attendOf(d));
                    }
                }
                adapter.notifyItemChanged(month);
            } else {
                if (isNow) {
                    // In the current month, only positions before day + empty are accepted. With
                    // empty 2 on the 5th, position 6 (day 5) is taken and position 7 (day 6) is
                    // ignored. The previous month accepts any position.
                    if (position < day + empty) {
                        attends.add(attendOf(monthList.get(month).getList().get(position)));
                        monthList.get(month).getList().get(position).setType(3);
                        adapter.notifyItemChanged(month);
                        selectDate.add(monthList.get(month).getList().get(position));
                        showDetail(year + "-" + this.month + "-" + monthList.get(month).getList().get(position).getDate());
                    }
                } else {
                    attends.add(attendOf(monthList.get(month).getList().get(position)));
                    monthList.get(month).getList().get(position).setType(3);
                    adapter.notifyItemChanged(month);
                    selectDate.add(monthList.get(month).getList().get(position));
                    showDetail(year + "-" + this.month + "-" + monthList.get(month).getList().get(position).getDate());
                }

            }
        }
    }

    /**
     * date has the form year-month-day built in onMonthClick. On error, every label is reset to
     * its bare prefix and the remarks are hidden, so no other day's data stays on screen.
     */
    private void showDetail(String date) {
        OkHttpUtils.post().url("http://oa.example/oa//AppN/Atten/GetMyAttendToday")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("date", date)
                .addParams("id", newuserid)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        tv_work.setText("地址:");
                        tv_close.setText("地址:");
                        tv_wtime.setText("时间:");
                        tv_wstate.setText("状态:");
                        tv_ctime.setText("时间:");
                        tv_cstate.setText("状态:");
                        w_remarks.setVisibility(View.GONE);
                        c_remarks.setVisibility(View.GONE);
                        Toast.makeText(AttendDetailActivity.this, "获取数据失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("TAG", response);
                        TodayMessage today = GsonUtil.GsonToBean(response, TodayMessage.class);
                        TodayMessage.DataBean data = today.getData();
                        tv_work.setText("地址:" + data.getWorkaddress());
                        tv_close.setText("地址:" + data.getCloseaddress());
                        tv_wtime.setText("时间:" + data.getWorktime());
                        tv_wstate.setText("状态:" + data.getWorktimetype());
                        tv_ctime.setText("时间:" + data.getClostime());
                        tv_cstate.setText("状态:" + data.getClostimetype());
                        if (TextUtils.isEmpty(data.getW_remarks())) {
                            w_remarks.setVisibility(View.GONE);
                        } else {
                            w_remarks.setText("备注: " + data.getW_remarks());
                            w_remarks.setVisibility(View.VISIBLE);
                        }
                        if (TextUtils.isEmpty(data.getC_remarks())) {
                            c_remarks.setVisibility(View.GONE);
                        } else {
                            c_remarks.setText("备注: " + data.getC_remarks());
                            c_remarks.setVisibility(View.VISIBLE);
                        }
                        // Replacing the stored URLs makes the img1 and img2 clicks open this day's
                        // photos.
                        clothesImg = data.getIsclothes_img();
                        if (data.getIsclothes_img().length() > 0) {
                            Picasso.with(AttendDetailActivity.this).load(data.getIsclothes_img()).into(imageView1);
                        } else {
                            // A null path makes Picasso cancel any pending load into imageView1,
                            // so the previous day's photo does not stay shown.
                            Picasso.with(AttendDetailActivity.this).load((String) null).into(imageView1);
                        }
                        clothescImg = data.getIsclothesc_img();
                        if (data.getIsclothesc_img().length() > 0) {
                            Picasso.with(AttendDetailActivity.this).load(data.getIsclothesc_img()).into(imageView2);
                        } else {
                            Picasso.with(AttendDetailActivity.this).load((String) null).into(imageView2);
                        }
                    }
                });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

}
