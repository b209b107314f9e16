/*
 * Shows a weekly sales-volume estimate form for one property and either lets the user fill it in
 * (state 0 or -1) or loads a past entry read-only from the server (state 1). initParms reads the
 * bundle, initView binds views and listeners, initData attaches the adapter and sets visibility
 * from state and fillin_type, and widgetClick checks the inputs before getAnalyse posts them. The
 * channel-company list is shared by the activity and the inner Adapter: row watchers write
 * turnover into it, and getPost appends server rows to it. The two checkboxes set company_state,
 * which decides whether that list is checked and sent.
 */
package com.dt.cd.oaapplication.widget.newhouse;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

public class NewHouseActivityHistoryDetali extends BaseActivity {
    private RecyclerView recyclerView;
    private Adapter adapter;
    private TextView addlist, tijiao, time;
    private String id;
    private String week;
    private Toolbar toolbar;
    /**
     * Mode flag: 0 and -1 open an editable blank form, 1 opens a saved entry read-only; other
     * values match no case in initData's switch.
     */
    private int state = 0;
    /**
     * Row index saved when the channel picker opens, so the picker's later callback knows which
     * row to update.
     */
    private int positions;
    /**
     * Both are filled from the picker, but only qudao_name is written into a row.
     */
    private String qudao_id, qudao_name;
    /**
     * The same list instance is handed to Adapter, so every change here must be followed by
     * notifyDataSetChanged to show up.
     */
    private List<NewHouseBean.detail.DataBean.CompanyBean> list = new ArrayList<>();
    private String times, timess;
    private LinearLayout layout, layout1, layout2;
    private EditText available_sale;
    private EditText tm_addpush;
    private EditText tm_deal;
    private EditText tm_commission;
    private EditText nm_addpush;
    private TextView tvTishi, channel_date, createtime_text;//tvTishi提示
    private CheckBox checkBox1, checkBox2;
    /**
     * "1" while checkBox1 is checked, otherwise "0"; it is sent to the server and switches on the
     * channel-list checks and its JSON payload.
     */
    private String company_state = "0";
    private TextView tv_num;//下阶段放盘，加总
    /**
     * Compared with "0", "1" and "2" in initData and widgetClick to choose which sections show and
     * which fields are required.
     */
    private String fillin_type = "";//楼盘类型

    @Override
    public void initParms(Bundle parms) {
        // Sent to the server as the nagenid parameter by both getPost and getAnalyse.
        id = parms.getString("id");
        state = parms.getInt("state");
        week = parms.getString("week");
        // Header texts are built here from the bundle dates and shown later in initData.
        times = parms.getString("startdate") + "货量成交预估";
        timess = parms.getString("enddate") + "其它渠道成交";
        fillin_type = parms.getString("fillin_type");
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_newhouse_history_detali);
    }

    @Override
    public void initView() {

        tvTishi = findViewById(R.id.tvTishi);
        layout2 = findViewById(R.id.layout2);//新建
        layout1 = findViewById(R.id.layout1);
        checkBox1 = findViewById(R.id.check1);
        checkBox2 = findViewById(R.id.check2);
        channel_date = findViewById(R.id.channel_date);
        layout = findViewById(R.id.layout);
        createtime_text = findViewById(R.id.createtime_text);
        tv_num = findViewById(R.id.tv_num);
        available_sale = findViewById(R.id.available_sale);//当前可售套数
        // Editing either this field or tm_addpush recomputes the total in tv_num on every
        // keystroke.
        available_sale.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tm_addpush = findViewById(R.id.tm_addpush);//本月加推
        tm_addpush.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                num();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        tm_deal = findViewById(R.id.tm_deal);//本月预估成交
        tm_commission = findViewById(R.id.tm_commission);//本月可估佣金
        nm_addpush = findViewById(R.id.nm_addpush);//次月预计加推
        tijiao = findViewById(R.id.tijiao);
        // The activity itself is the click listener; widgetClick switches on the addlist and
        // tijiao ids.
        tijiao.setOnClickListener(this);
        addlist = findViewById(R.id.addlist);
        addlist.setOnClickListener(this);
        recyclerView = findViewById(R.id.recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The adapter is built here but attached to the RecyclerView only in initData, after its
        // child-click listener is set.
        adapter = new Adapter(R.layout.activity_newhouse_history_detali_item, list);
        time = findViewById(R.id.time);
        toolbar = findViewById(R.id.toolbar);
        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        toolbar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A click anywhere on the toolbar closes the screen.
                finish();
            }
        });
        //权罚经纪
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // checkBox1 unchecking checkBox2 keeps the pair exclusive; the reverse path runs
                // this else branch, resetting company_state to "0" and hiding layout1.
                if (isChecked) {
                    company_state = "1";//选中就是1，否则是0
                    checkBox2.setChecked(false);
                    layout1.setVisibility(View.VISIBLE);
                } else {
                    company_state = "0";
                    layout1.setVisibility(View.GONE);
                }
            }
        });
        //不含权罚经纪
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked case is handled; unchecking checkBox2 by itself leaves
                // company_state and layout1 as they were.
                if (isChecked) {
                    company_state = "0";//选中就是1，否则是0
                    checkBox1.setChecked(false);
                    layout1.setVisibility(View.GONE);
                }
            }
        });
    }

    //下阶段放盘。加总
    private void num() {
        // When both fields hold text they are parsed and added, e.g. 12 and 3 give "15";
        // Integer.parseInt throws NumberFormatException for text that is not an int, such as a
        // value above 2147483647.
        if (available_sale.getText().toString().length() > 0 && tm_addpush.getText().toString().length() > 0) {
            tv_num.setText(Integer.parseInt(available_sale.getText().toString()) + Integer.parseInt(tm_addpush.getText().toString()) + "");
        } else if (available_sale.getText().toString().length() > 0) {
            // With only one field filled, its text is copied without parsing.
            tv_num.setText(available_sale.getText().toString() + "");
        } else if (tm_addpush.getText().toString().length() > 0) {
            tv_num.setText(tm_addpush.getText().toString() + "");
        } else {
            tv_num.setText("");
        }

    }

    @Override
    public void initData() {
        time.setText(times);
        channel_date.setText(timess);
        // Handles the del and layout child views that convert registers for each row.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.del:
                        // In read-only mode (state 1) row clicks change nothing.
                        if (state != 1) {
                            // After removal the whole list is redrawn, so the "渠道N" labels
                            // renumber from 1.
                            list.remove(position);
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    case R.id.layout:
                        if (state != 1) {
                            //点击打开选择上阶段渠道
                            positions = position;
                            // The picker result arrives asynchronously, so the row index is kept
                            // in positions and the fragment's id and name fields are read inside
                            // the callback.
                            final CallPhoneDialongFragment callPhoneDialongFragment = new CallPhoneDialongFragment();
                            callPhoneDialongFragment.setMonitor(new MonitorListener<Boolean>() {
                                @Override
                                public void monitor(Boolean s) {
                                    // Only a true result copies the chosen name into the row; any
                                    // other result leaves the row unchanged.
                                    if (s) {
                                        qudao_id = callPhoneDialongFragment.id;
                                        qudao_name = callPhoneDialongFragment.name;
                                        list.get(positions).setChannel_company(qudao_name);
                                        adapter.notifyDataSetChanged();
                                    }
                                }
                            });
                            callPhoneDialongFragment.show(getSupportFragmentManager(), null);
                        }
                        break;
                }
            }
        });
        recyclerView.setAdapter(adapter);
        // State 1 adds no blank row, so after getPost the list holds only the companies returned
        // by the server.
        switch (state) {
            case 0://新增模式,点击进来的是0
            case -1:
                // New entries start with one empty channel row at the top.
                list.add(0, new NewHouseBean.detail.DataBean.CompanyBean("", ""));
                layout.setVisibility(View.VISIBLE);
                addlist.setVisibility(View.VISIBLE);
                tijiao.setVisibility(View.VISIBLE);
                break;
            case 1://查看历史的1
                addlist.setVisibility(View.GONE);
                tijiao.setVisibility(View.GONE);
                tvTishi.setVisibility(View.GONE);
                // getPost runs asynchronously; the fields are made non-focusable right away so the
                // loaded values cannot be edited.
                getPost();
                available_sale.setFocusable(false);
                tm_addpush.setFocusable(false);
                tm_deal.setFocusable(false);
                tm_commission.setFocusable(false);
                nm_addpush.setFocusable(false);
                break;
        }
        // Type "1" swaps layout out for layout2; type "2" shows layout and shows the hint only
        // when editing; type "0" keeps the visibility set by the switch above.
        if (fillin_type.equals("1")) {
            layout2.setVisibility(View.VISIBLE);
            layout.setVisibility(View.GONE);
        } else if (fillin_type.equals("2")) {
            if (state == 1) {
                tvTishi.setVisibility(View.GONE);
            } else {
                tvTishi.setVisibility(View.VISIBLE);
            }
            layout2.setVisibility(View.GONE);
            layout.setVisibility(View.VISIBLE);
        }

    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.addlist:
                // New rows go to index 0, so existing rows move down and their labels are
                // renumbered on the refresh.
                list.add(0, new NewHouseBean.detail.DataBean.CompanyBean("", ""));
                adapter.notifyDataSetChanged();
                break;
            case R.id.tijiao:
                // Type "0" requires all five numbers plus, when company_state is "1", a non-empty
                // channel list; type "1" requires only the numbers; type "2" only the list; any
                // other type goes straight to getAnalyse.
                if (fillin_type.equals("0")) {//普通楼盘
                    if (available_sale.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入当前可售套数");
                        return;
                    }
                    if (tm_addpush.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月加推套数");
                        return;
                    }
                    if (tm_deal.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月成交套数");
                        return;
                    }
                    if (tm_commission.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月成交佣金");
                        return;
                    }
                    if (nm_addpush.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计次月加推套数");
                        return;
                    }
                    if (company_state.equals("1")) {
                        //权罚经纪，需要判断多个渠道
                        if (list.size() <= 0) {
                            ToastUtil.show(this, "请添加其他渠道公司");
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getChannel_company())) {
                                ToastUtil.show(this, "请选择渠道公司");
                                return;
                            }
                            if (TextUtils.isEmpty(list.get(i).getTurnover())) {
                                ToastUtil.show(this, "请选填写成交量");
                                return;
                            }
                        }
                    }
                } else if (fillin_type.equals("1")) {//新建公盘
                    if (available_sale.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入当前可售套数");
                        return;
                    }
                    if (tm_addpush.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月加推套数");
                        return;
                    }
                    if (tm_deal.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月成交套数");
                        return;
                    }
                    if (tm_commission.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计本月成交佣金");
                        return;
                    }
                    if (nm_addpush.getText().toString().length() == 0) {
                        ToastUtil.show(this, "请输入预计次月加推套数");
                        return;
                    }
                } else if (fillin_type.equals("2")) {//非公盘
                    if (company_state.equals("1")) {
                        //权罚经纪，需要判断多个渠道
                        if (list.size() <= 0) {
                            ToastUtil.show(this, "请添加其他渠道公司");
                            return;
                        }
                        for (int i = 0; i < list.size(); i++) {
                            if (TextUtils.isEmpty(list.get(i).getChannel_company())) {
                                ToastUtil.show(this, "请选择渠道公司");
                                return;
                            }
                            if (TextUtils.isEmpty(list.get(i).getTurnover())) {
                                ToastUtil.show(this, "请选填写成交量");
                                return;
                            }
                        }
                    }
                }

                // Reached only after every check for the current type has passed.
                getAnalyse();
                break;
        }
    }

    private void getAnalyse() {
        // The company parameter is the list as JSON only when the list is non-empty and
        // company_state is "1"; in every other case an empty string is sent.
        String s = "";
        if (list.size() != 0) {
            if (company_state.equals("1")) {
                //权罚经纪，需要提交
                s = GsonUtil.GsonString(list);
            } else {
                s = "";
            }
        }
        // Fields the current type does not require are still sent, as empty strings if left blank;
        // the token comes from shared preferences, defaulting to "".
        OkHttpUtils
                .post()
                .url("http://oa.example/oa//AppN/Volume/setVolumeData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance()
                        .getData("token", ""))
                .addParams("nagenid", id)
                .addParams("week", week)
                .addParams("available_sale", available_sale.getText().toString())
                .addParams("tm_addpush", tm_addpush.getText().toString())
                .addParams("tm_deal", tm_deal.getText().toString())
                .addParams("tm_commission", tm_commission.getText().toString())
                .addParams("nm_addpush", nm_addpush.getText().toString())
                .addParams("company", s)
                .addParams("company_state", company_state)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e(TAG, "error:" + e.toString());
                        ToastUtil.show(NewHouseActivityHistoryDetali.this, "提交失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        // The server message is shown whatever the result; only code 200 marks the
                        // history screen for refresh and closes this one.
                        NewHouseBean.query m = GsonUtil.GsonToBean(response, NewHouseBean.query.class);
                        ToastUtil.show(NewHouseActivityHistoryDetali.this, m.getMsg());
                        if (m.getCode() == 200) {
                            NewHouseActivityHistory.isShuaxin = true;
                            finish();
                        }
                    }
                });
    }


    /**
     * Binds one channel row: its number label, chosen company and an editable turnover field that
     * writes back into the shared list.
     */
    private class Adapter extends BaseQuickAdapter<NewHouseBean.detail.DataBean.CompanyBean, BaseViewHolder> {

        public Adapter(int layoutResId, List<NewHouseBean.detail.DataBean.CompanyBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, NewHouseBean.detail.DataBean.CompanyBean item) {
            // Label is the 1-based row position, e.g. the third row reads "渠道3".
            helper.setText(R.id.num, "渠道" + (helper.getLayoutPosition() + 1));
            // Registers the delete button and the row layout so their clicks reach
            // onItemChildClick in initData.
            helper.addOnClickListener(R.id.del)
                    .addOnClickListener(R.id.layout);
            TextView channel_company = helper.getView(R.id.channel_company);
            channel_company.setText(item.getChannel_company());
            //成交量
            EditText turnover = helper.getView(R.id.turnover);
            // The watcher kept in the tag by the previous bind is removed, so they do not pile up.
            if (turnover.getTag(R.id.turnover) instanceof TextWatcher) {
                turnover.removeTextChangedListener((TextWatcher) turnover.getTag(R.id.turnover));
            }
            // The watcher looks up the holder's layout position when the text changes, so it
            // writes into whichever item the recycled row shows at that moment.
            TextWatcher watcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.length() > 0) {
                        list.get(helper.getLayoutPosition()).setTurnover(s.toString());
                    } else {
                        list.get(helper.getLayoutPosition()).setTurnover("");
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            };
            // The watcher is added before setText, so setting the bound value fires it once and
            // writes the same text back into the item; a null turnover is written back as "".
            turnover.addTextChangedListener(watcher);
            // Keeping the watcher in the view's tag lets the next bind of this recycled view find
            // and remove it.
            turnover.setTag(R.id.turnover, watcher);
            turnover.setText(item.getTurnover());
            // In read-only mode the turnover field cannot take focus, matching the other fields.
            if (state == 1) {
                turnover.setFocusable(false);
            }
        }

    }


    /**
     * Loads the saved entry for the same nagenid and week and fills the form and channel list from
     * it.
     */
    private void getPost() {
        OkHttpUtils
                .get()
                .url("http://oa.example/oa//AppN/Volume/getVolumeData")
                .addParams("token", (String) SharedPreferencesHelper.getInstance()
                        .getData("token", ""))
                .addParams("nagenid", id)
                .addParams("week", week)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        ToastUtil.show(NewHouseActivityHistoryDetali.this, "加载失败，请检查网络");
                    }

                    @Override
                    public void onResponse(String response) {
                        final NewHouseBean.detail m = GsonUtil.GsonToBean(response, NewHouseBean.detail.class);
                        // Server companies are appended to whatever the list already holds and
                        // shown on the refresh below.
                        list.addAll(m.getData().getCompany());
                        // A non-empty list checks checkBox1, whose listener sets company_state to
                        // "1" and shows layout1; an empty one checks checkBox2 instead.
                        if (list.size() > 0) {
                            checkBox1.setChecked(true);
                            checkBox2.setChecked(false);
                        } else {
                            checkBox1.setChecked(false);
                            checkBox2.setChecked(true);
                        }
                        // The boxes are disabled only after being set, so the listeners above
                        // still run once.
                        checkBox1.setEnabled(false);
                        checkBox2.setEnabled(false);
                        adapter.notifyDataSetChanged();
                        // Setting available_sale and tm_addpush fires their watchers, so tv_num
                        // shows the loaded total; an exception from any setter is swallowed and
                        // the fields after it stay empty.
                        try {
                            available_sale.setText(m.getData().getAvailable_sale());
                            tm_addpush.setText(m.getData().getTm_addpush());
                            tm_deal.setText(m.getData().getTm_deal());
                            tm_commission.setText(m.getData().getTm_commission());
                            nm_addpush.setText(m.getData().getNm_addpush());
                        } catch (Exception e) {
                        }
                        // Shows the server-supplied creation time inside the submission sentence.
                        createtime_text.setText("于" + m.getData().getCreatetime_text() + "提交");
                    }
                });
    }


}
