/*
 * Lists HR attendance in two modes chosen by a radio group: with tag 1 it loads attendance check
 * entries for one date from attendCheck, and with tag 2 it loads the employee list from
 * employeeList. Typing in the search box, pull-to-refresh, resume, initData and picking a date
 * each route to getData or getRecord according to tag, and every GET carries the saved token and
 * the current search text. Both callbacks dismiss the shared progress dialog and drop answers
 * whose mode or search text no longer match the screen, then rebuild the list adapter and toggle
 * the empty-state layout. Tapping a row opens a detail screen and passes the selected date in the
 * "time" extra.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.AttendCheckAdapter;
import com.dt.cd.oaapplication.adapter.AttendRecordAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AttendCheck;
import com.dt.cd.oaapplication.bean.AttendRecord;
import com.dt.cd.oaapplication.bean.IdCard;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Implements SwipeRefreshLayout's listener through onRefresh, but the pull-to-refresh set up in
 * initView goes through SmartRefreshLayout's own listener.
 */
public class AttendManageActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,SwipeRefreshLayout.OnRefreshListener {

    private Toolbar toolbar;
    private RecyclerView buyRecycler;
    /**
     * Starts as an empty list so the check behind the all button works before any load; each
     * successful check answer replaces it, and each refusal clears it.
     */
    private List<AttendCheck.DataBean> data = new ArrayList<>();
    /**
     * Stays null until the first employee list arrives; row taps index into it by position.
     */
    private List<AttendRecord.DataBean> dataed;
    private RadioGroup radioGroup;
    private LinearLayout relativeLayout;
    private TextView tv_time;
    private Calendar c;
    private Button btn;
    private AttendCheckAdapter attendCheckAdapter;
    private AttendRecordAdapter recordAdapter;
    /**
     * Mode flag: 1 shows check entries with the date row and all button, and 2 shows the employee
     * list. onCheckedChanged sets it, and every loader and both callbacks read it.
     */
    private int tag = 1;
    /**
     * Shared by both loaders: it is shown in onCreate and on every mode switch, and dismissed by
     * the next request callback that returns.
     */
    private ProgressDialog dialog;
    private LinearLayout layoutNodeta;
    private EditText search;
    private SmartRefreshLayout refreshLayout;
    /**
     * Selected day as yyyy-MM-dd; sent as the time parameter and handed to child screens. initView
     * sets it to today and showPick changes it.
     */
    private  String time;
    private String format1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        format1 = new SimpleDateFormat("yyyy-MM-dd").format(new Date(System.currentTimeMillis()));//获取当前系统日期
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        // The dialog stays up until a request callback dismisses it; it cannot be closed by a tap
        // outside.
        dialog.show();
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_train_plan);
    }


    @Override
    public void initView() {
        search = findViewById(R.id.search);
        search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a new request. Answers for earlier keystrokes are
                // discarded in the callbacks because the search text they were sent with no longer
                // equals the box.
                if (tag == 1) {
                    getData("/AppN/HrManage/attendCheck", time,   s.toString());
                    // relativeLayout and btn are assigned further down in initView, so they are
                    // set by the time the user can type.
                    relativeLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE);
                } else {
                    getRecord("/AppN/HrManage/employeeList", s.toString());
                    relativeLayout.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }
            }
            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        layoutNodeta = findViewById(R.id.layoutNodeta);
        buyRecycler = findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));
        refreshLayout = findViewById(R.id.refreshLayout);
        // Only pull-down refresh is used; the load-more listener below does nothing.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if (tag == 1) {
                    getData("/AppN/HrManage/attendCheck", time, search.getText().toString());
                    relativeLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE);
                } else {
                    getRecord("/AppN/HrManage/employeeList", search.getText().toString());
                    relativeLayout.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }
        });
        btn = findViewById(R.id.btn_all);
        btn.setOnClickListener(this);
        radioGroup = findViewById(R.id.attend_rg);
        radioGroup.setOnCheckedChangeListener(this);
        relativeLayout = findViewById(R.id.rl_time);
        relativeLayout.setOnClickListener(this);
        tv_time = findViewById(R.id.time);
        // This text is overwritten with the same pattern from c a few lines below.
        tv_time.setText(format1);
        toolbar = findViewById(R.id.attend_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        c = Calendar.getInstance();
        // c is kept as captured here; the date picker uses it as both its default date and its
        // latest allowed date.
        time = format.format(c.getTime());
        tv_time.setText(format.format(c.getTime()));
    }

    @Override
    public void initData() {
        // Same dispatch as onResume and the refresh listeners: the current tag alone decides which
        // list is loaded.
        if (tag == 1) {
            getData("/AppN/HrManage/attendCheck", time, search.getText().toString());
        } else {
            getRecord("/AppN/HrManage/employeeList", search.getText().toString());
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume means a return from a detail screen shows fresh data for the
        // current mode and date.
        if (tag == 1) {
            getData("/AppN/HrManage/attendCheck", time, search.getText().toString());
        } else {
            getRecord("/AppN/HrManage/employeeList", search.getText().toString());
        }
    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_all:
                // An empty check list, whether never loaded or cleared by a refusal, shows a toast
                // instead of opening the full view.
                if (data.size() < 1) {
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(this, AttendAllActivity.class);
                    // Only the selected date is passed; the list itself is not sent along.
                    intent.putExtra("time", time);
                    startActivity(intent);
                }
                break;
            case R.id.rl_time:
                showPick();
                break;
            default:
                break;
        }
    }

    /**
     * Requests check entries for one date and search text. A current, well-formed answer with code
     * 200 replaces data and the adapter; another code shows the server's message; an unreadable
     * body goes to showRefusal.
     */
    private void getData(String url, String time, String search) {
        OkHttpUtils
                .get()
                .url("https://www.office-server.example/oa/" + url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time)
                .addParams("search", search)
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Request request, Exception e) {
                                 // The dialog and the refresh spinner are closed on failure so
                                 // neither stays on screen.
                                 dialog.dismiss();
                                 refreshLayout.finishRefresh();
                                 Toast.makeText(AttendManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response) {
                                 dialog.dismiss();
                                 // The parameter search shadows the EditText field, hence the
                                 // qualified this. Example: typing "ab" sends requests for "a" and
                                 // "ab"; if the answer for "a" arrives while the box reads "ab",
                                 // or after a switch to tag 2, it is ignored.
                                 if (tag != 1 || !search.equals(AttendManageActivity.this.search.getText().toString())) {
                                     return;
                                 }
                                 try {
                                     AttendCheck check = GsonUtil.GsonToBean(response, AttendCheck.class);
                                     if (check.getCode() == 200) {
                                         data = check.getData();
                                         // A new adapter is built for every answer, so the click
                                         // listener below is attached again each time.
                                         buyRecycler.setAdapter(attendCheckAdapter = new AttendCheckAdapter(R.layout.attend_item, data, AttendManageActivity.this));
                                         attendCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                             @Override
                                             public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                                 Intent intent = new Intent(AttendManageActivity.this, AttendDetailActivity.class);
                                                 intent.putExtra("time", AttendManageActivity.this.time);
                                                 // The tapped entry goes to the detail screen as a
                                                 // Serializable extra, together with the date that
                                                 // was listed.
                                                 intent.putExtra("attend", (Serializable) data.get(position));
                                                 startActivity(intent);
                                             }
                                         });
                                         // The empty-state layout shows whenever the server
                                         // returns an empty list.
                                         if (check.getData().size() > 0) {
                                             layoutNodeta.setVisibility(View.GONE);
                                         } else {
                                             layoutNodeta.setVisibility(View.VISIBLE);
                                         }
                                     } else {
                                         layoutNodeta.setVisibility(View.VISIBLE);
                                         // Clearing data makes the all button refuse to open the
                                         // full view after a refusal.
                                         data.clear();
                                         LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                                         // For a non-200 code, the message is read from the data
                                         // field of the same body parsed as LogOut.
                                         Toast.makeText(AttendManageActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                                     }
                                     if (attendCheckAdapter != null) {
                                         attendCheckAdapter.notifyDataSetChanged();
                                     }
                                     refreshLayout.finishRefresh();
                                 } catch (Exception e) {
                                     // Reached when the body cannot be read as AttendCheck, for
                                     // example when its data field is not a list.
                                     showRefusal(response);
                                 }
                             }
                         }
                );
    }

    /**
     * Opens a year-month-day picker. On confirm it shows and stores the chosen day and reloads the
     * check list for it.
     */
    private void showPick() {
        //时间选择器
        Calendar startDate = Calendar.getInstance();
        // Calendar months count from zero, so (2019, 0, 1) is 1 January 2019, the earliest date
        // the picker allows. The latest is c, the date captured when the view was set up.
        startDate.set(2019, 0, 1);
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                String format1 = format.format(date);
                tv_time.setText(format1);
                // time is updated before the request so later refreshes, resumes and row taps use
                // the picked day.
                time = format1;
                getData("/AppN/HrManage/attendCheck", format1, search.getText().toString());
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("请选择")//标题
                .setLineSpacingMultiplier(1.2f)
                .setDate(c)
                .setRangDate(startDate, c)
                .build();
        pvTime.show();
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            case R.id.sign_rb:
                // The dialog is dismissed by the callback of the next request.
                dialog.show();
                // tag is set before the box is cleared so any TextWatcher call caused by the clear
                // already uses the new mode.
                tag = 1;
                search.setText("");
                relativeLayout.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                if (recordAdapter != null) {
                    recordAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.signed_rb:
                dialog.show();
                tag = 2;
                search.setText("");
                // Mode 2 has no date parameter, so the date row and the all button are hidden.
                relativeLayout.setVisibility(View.GONE);
                btn.setVisibility(View.GONE);
                break;
        }

    }

    /** Shows the message of an answer that is not a list, or 加载失败 when it cannot be read. */
    private void showRefusal(String response) {
        try {
            // The message is read from the data field of the body parsed as IdCard; if even that
            // fails, the generic toast is shown.
            IdCard card = GsonUtil.GsonToBean(response, IdCard.class);
            Toast.makeText(AttendManageActivity.this, card.getData(), Toast.LENGTH_SHORT).show();
        } catch (Exception ex) {
            Toast.makeText(AttendManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Requests the employee list for a search text. No code field is checked: the body is read
     * straight as AttendRecord, and any parse failure goes to showRefusal.
     */
    private void getRecord(String url, String search) {
        OkHttpUtils
                .get()
                .url("https://www.office-server.example/oa/" + url)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("search", search)
                .build()
                .execute(new StringCallback() {

                             @Override
                             public void onError(Request request, Exception e) {
                                 dialog.dismiss();
                                 refreshLayout.finishRefresh();
                                 Toast.makeText(AttendManageActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                             }

                             @Override
                             public void onResponse(String response) {
                                 dialog.dismiss();
                                 // Mirrors the guard in getData: answers are dropped if the screen
                                 // is back in mode 1 or the search text changed.
                                 if (tag == 1 || !search.equals(AttendManageActivity.this.search.getText().toString())) {
                                     return;
                                 }
                                 try {
                                     AttendRecord record = GsonUtil.GsonToBean(response, AttendRecord.class);
                                     dataed = record.getData();
                                     // The empty-state layout is toggled before the adapter is
                                     // replaced.
                                     if (record.getData().size()>0){
                                         layoutNodeta.setVisibility(View.GONE);
                                     }else{
                                         layoutNodeta.setVisibility(View.VISIBLE);
                                     }
                                     buyRecycler.setAdapter(recordAdapter = new AttendRecordAdapter(R.layout.attend_record_item, dataed, AttendManageActivity.this));
                                     recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                                         @Override
                                         public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                             Intent intent = new Intent(AttendManageActivity.this, AttendRecordActivity.class);
                                             // The tapped employee's userid and the currently
                                             // stored date are passed to the record screen.
                                             intent.putExtra("id", dataed.get(position).getUserid());
                                             intent.putExtra("time", time);
                                             startActivity(intent);
                                         }
                                     });
                                     refreshLayout.finishRefresh();
                                 } catch (Exception e) {
                                     // The refresh spinner is also ended on a parse failure.
                                     refreshLayout.finishRefresh();
                                     showRefusal(response);
                                 }
                             }
                         }
                );
    }

    @Override
    public void onRefresh() {
        if (tag == 1) {
            getData("/AppN/HrManage/attendCheck", time,   search.getText().toString());
        } else if (tag == 2) {
            getRecord("/AppN/HrManage/employeeList", search.getText().toString());
        }
    }

}
