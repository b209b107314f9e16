/*
 * Loads the signed-in user's work profile from the server, shows it, and lets the user edit and
 * submit a list of past employers. Each time the screen resumes, getData fills six read-only
 * fields and rebuilds workBeanList from the response's employ entries. That one list is what the
 * adapter shows, what the date pickers and the name text watchers write into, and what AllsaveData
 * sends as JSON. widgetClick ignores every tap until the first fetch has succeeded and set isEnd.
 */
package com.dt.cd.oaapplication.widget;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.UserInfo;
import com.dt.cd.oaapplication.bean.WorkBean;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

public class WorkDataActivity extends BaseActivity {

    /**
     * Becomes true once the first profile response arrives and is never reset; until then
     * widgetClick does nothing.
     */
    private boolean isEnd = false;
    private RecyclerView recyclerView;
    /**
     * One list that the adapter displays, the pickers and text watchers edit, and AllsaveData
     * serializes, so changes go into this list rather than a new one.
     */
    private List<WorkBean> workBeanList = new ArrayList<>();
    private Get_area_shi get_area_shi;
    private TextView addTv;
    private CheckBox checkBox1, checkBox2;
    private Toolbar toolbar;
    private TextView tv_time, tv_de, tv_pos, tv_come, tv_exp, tv_num, tv_tijiao;
    private RelativeLayout rl_1, rl_2, rl_3, rl_4, rl_5, rl_6;
    /**
     * Profile from the latest successful fetch; it stays null until a response has been parsed.
     */
    private UserInfo.DataBean data;

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_work_data);
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void initView() {
        checkBox1 = (CheckBox) findViewById(R.id.check1);
        // The two boxes act as a pair: checking one unchecks the other. Unchecking a box by hand
        // changes nothing else, because both listeners react only to isChecked being true.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox2.setChecked(false);
                    // check1 shows the add button and the employer list.
                    addTv.setVisibility(View.VISIBLE);
                    recyclerView.setVisibility(View.VISIBLE);
                }

            }
        });
        checkBox2 = (CheckBox) findViewById(R.id.check2);
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    checkBox1.setChecked(false);
                    // check2 hides the add button and the list with GONE, so they also take up no
                    // layout space.
                    addTv.setVisibility(View.GONE);
                    recyclerView.setVisibility(View.GONE);
                }
            }
        });

        tv_tijiao = (TextView) findViewById(R.id.tv_tijiao);
        recyclerView = (RecyclerView) findViewById(R.id.listview);
        addTv = (TextView) findViewById(R.id.addTv);

        // The view ids do not match what the views hold; getData sets which profile field each one
        // shows.
        tv_time = (TextView) findViewById(R.id.name);
        tv_de = (TextView) findViewById(R.id.name_old);
        tv_pos = (TextView) findViewById(R.id.sex);
        tv_come = (TextView) findViewById(R.id.come);
        tv_exp = (TextView) findViewById(R.id.exp);
        tv_num = (TextView) findViewById(R.id.num);
        rl_1 = (RelativeLayout) findViewById(R.id.rl1);
        rl_2 = (RelativeLayout) findViewById(R.id.rl2);
        rl_3 = (RelativeLayout) findViewById(R.id.rl3);
        rl_4 = (RelativeLayout) findViewById(R.id.rl4);
        rl_5 = (RelativeLayout) findViewById(R.id.rl5);
        rl_6 = (RelativeLayout) findViewById(R.id.rl6);
        // rl_1, rl_2, rl_3 and rl_5 reach widgetClick too, but only tv_tijiao, addTv, rl4 and rl6
        // have a case there.
        tv_tijiao.setOnClickListener(this);
        addTv.setOnClickListener(this);
        rl_1.setOnClickListener(this);
        rl_2.setOnClickListener(this);
        rl_3.setOnClickListener(this);
        rl_4.setOnClickListener(this);
        rl_5.setOnClickListener(this);
        rl_6.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        // Pads the toolbar's top by the status bar height so its content sits below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // A grid with a span count of 1 lays the rows out as a single column.
        recyclerView.setLayoutManager(new GridLayoutManager(this, 1));
        get_area_shi = new Get_area_shi(R.layout.workbean, workBeanList);
        recyclerView.setAdapter(get_area_shi);
        // Clicks on the start and end date views of a row arrive here with that row's adapter
        // position, which picks the list entry the chosen date is written to.
        get_area_shi.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.starttime:
                        StartTime(position);
                        break;
                    case R.id.endtime:
                        EndTime(position);
                        break;
                }
            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        if (isEnd) {
            switch (v.getId()) {
                case R.id.tv_tijiao:
                    // Logs the list's JSON before the same list is serialized again for the
                    // upload.
                    Log.e(TAG, GsonUtil.entityToJson(workBeanList));
                    AllsaveData();
                    break;
                case R.id.addTv:
                    // Appends a row with an empty name and empty dates. It is sent as-is on submit
                    // unless the user fills it in.
                    workBeanList.add(new WorkBean("", "", ""));
                    get_area_shi.notifyDataSetChanged();
                    break;
                case R.id.rl4:
                    Intent intent = new Intent(this, DataChangeActivity.class);
                    // Opens the edit screen with the current value and a tag naming the profile
                    // field. This screen refetches the profile in onResume when it comes back.
                    intent.putExtra("data", data.getWorkorigin());
                    intent.putExtra("tag", "workorigin");
                    startActivity(intent);
                    break;
                case R.id.rl6:
                    Intent intent6 = new Intent(this, DataChangeActivity.class);
                    intent6.putExtra("data", data.getCertificatenum());
                    intent6.putExtra("tag", "certificatenum");
                    startActivity(intent6);
                    break;
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again on each return to this screen, so the fields show the
        // server's current values.
        getData();
    }

    private void getData() {
        OkHttpUtils
                .get()
                .url("https://www.office.example/oa//AppN/User/getMyuserInfo")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                    }

                    @Override
                    public void onResponse(String response) {
                        // Set before parsing, so taps are enabled even if the parse or the code
                        // after it then fails.
                        isEnd = true;
                        UserInfo info = GsonUtil.GsonToBean(response, UserInfo.class);
                        data = info.getData();
                        tv_time.setText(data.getInductiontime());
                        tv_de.setText(data.getDepartmentid());
                        tv_pos.setText(data.getPositionname());
                        tv_come.setText(data.getWorkorigin());
                        tv_exp.setText(data.getIswork());
                        tv_num.setText(data.getCertificatenum());
                        // Reloaded on every resume, so replace the list instead of appending to it
                        workBeanList.clear();
                        // Each employ entry becomes a WorkBean of firm name, entry time and quit
                        // time, in that constructor order.
                        for (int i = 0; i < data.getEmploy().size(); i++) {
                            workBeanList.add(new WorkBean(data.getEmploy().get(i).getFrim_name(), data.getEmploy().get(i).getEntry_time(), data.getEmploy().get(i).getQuit_time()));
                        }
                        get_area_shi.notifyDataSetChanged();

                    }
                });
    }

    @Override
    public void initData() {

    }

    // 选择开始时间
    private void StartTime(int i) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 1, 1);
        Calendar endDate = Calendar.getInstance();

        new TimePickerBuilder(WorkDataActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The picker shows only year, month and day, and the date is stored zero-padded as
                // year-month-day, for example 2021-03-07.
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                // Writes into the list entry directly and then refreshes only that row, whose
                // convert reads the new entry_time back.
                workBeanList.get(i).setEntry_time(time);
                get_area_shi.notifyItemChanged(i);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setLineSpacingMultiplier(1.2f)//设置两横线间的间距（适用于滚轮）
                .build().show();
    }

    // 选择结束时间
    private void EndTime(int i) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(2015, 1, 1);
        Calendar endDate = Calendar.getInstance();

        new TimePickerBuilder(WorkDataActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                String time = simpleDateFormat.format(date);
                // Same flow as StartTime, but the chosen date goes into quit_time.
                workBeanList.get(i).setQuit_time(time);
                get_area_shi.notifyItemChanged(i);
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年", "月", "日", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setLineSpacingMultiplier(1.2f)
                .build().show();
    }

    private void AllsaveData() {
        OkHttpUtils
                .post()
                .url("https://www.office.example/oa//AppN/User/save_employ")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("employ", GsonUtil.entityToJson(workBeanList))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Toast.makeText(WorkDataActivity.this, "提交失败，请重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // The server reply is parsed as LogOut, and its data text is shown to the
                        // user as the result message.
                        LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(WorkDataActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                    }
                });
    }

    /**
     * Binds each WorkBean to a row with an editable firm name and two tappable date texts.
     */
    private class Get_area_shi extends BaseQuickAdapter<WorkBean, BaseViewHolder> {

        public Get_area_shi(int layoutResId, List<WorkBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, WorkBean item) {
            EditText editText = helper.getView(R.id.name);
            // Copies the bean into the row; from then on edits flow the other way through the
            // watcher below.
            editText.setText(item.getFrim_name());
            helper.setText(R.id.starttime, item.getEntry_time());
            helper.setText(R.id.endtime, item.getQuit_time());

            editText.addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Each keystroke stores the whole current text as the firm name of the entry
                    // at this holder's layout position.
                    workBeanList.get(helper.getLayoutPosition()).setFrim_name(s.toString());
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Registering these child ids sends their clicks to the OnItemChildClickListener set
            // in initView.
            helper.addOnClickListener(R.id.starttime).addOnClickListener(R.id.endtime);
        }
    }

}
