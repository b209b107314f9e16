/*
 * Lists attendance for a chosen day, or an employee list, with a search box, a date picker and
 * pull-to-refresh, switched by a radio group. Field tag selects the mode: 1 loads daily attendance
 * through getData, and 2 loads the employee list through getRecord. Typing, refresh, resume and
 * initData branch on tag, while a date pick always reloads attendance. Both loaders increment the
 * shared requestSeq and drop any answer that is not from the newest request, so overlapping
 * triggers render only the last result. Each successful load binds a new adapter and toggles the
 * empty-state layout, and row taps open detail screens with the selected day.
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

public class AttendManageDaGudongActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener , SwipeRefreshLayout.OnRefreshListener {

    private RecyclerView buyRecycler;
    private Button btn;
    private RadioGroup radioGroup;
    private TextView tv_time ;
    private LinearLayout relativeLayout;
    /**
     * Selected day as yyyy-MM-dd. It is sent with attendance requests and passed to detail
     * screens, set to today in initView and changed by the picker.
     */
    private String time;
    /**
     * Today's calendar, captured in initView. The picker uses it both as its initial date and as
     * its upper bound, so later days cannot be chosen.
     */
    private Calendar c;
    private Toolbar toolbar;
    private AttendCheckAdapter attendCheckAdapter;
    private AttendRecordAdapter recordAdapter;
    /**
     * Rows of the last attendance answer. It starts empty so the all-button check in widgetClick
     * works before any load, and on success it is replaced by the server list, which the new
     * adapter is given directly.
     */
    private List<AttendCheck.DataBean> data = new ArrayList<>();
    private List<AttendRecord.DataBean> dataed;
    /**
     * Mode flag: 1 means daily attendance with the day selector and all-button visible, 2 means
     * the employee list with both hidden; only onCheckedChanged changes it.
     */
    private int tag = 1;
    private SmartRefreshLayout refreshLayout;
    private ProgressDialog dialog;
    private LinearLayout layoutNodeta;

    private EditText search;

    private String format1;

    /**
     * Counter shared by both loaders. Each request captures its incremented value and its answer
     * is ignored once the counter has moved on. Example: requests 3 and 4 start and 3 answers
     * last; 3 != 4, so that answer is discarded.
     */
    private int requestSeq;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        format1 = sdf.format(new Date(System.currentTimeMillis()));

        // Shown at creation and dismissed by the first loader response or error.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.show();

        dialog.setCanceledOnTouchOutside(false);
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
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The whole current text is sent as the search filter, so each keystroke starts a
                // request; requestSeq keeps only the newest answer.
                if(tag == 1) {
                    getData("/AppN/HrManage/attendCheck_m_holder", time, charSequence.toString());
                    relativeLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE );
                }else {
                    getRecord("/AppN/HrManage/employeeList_m_holder",charSequence.toString());

                    relativeLayout.setVisibility(View.GONE);
                    btn.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        layoutNodeta = (LinearLayout) findViewById(R.id.layoutNodeta);
        buyRecycler = (RecyclerView) findViewById(R.id.buy_recycler);
        buyRecycler.setLayoutManager(new LinearLayoutManager(this));

        refreshLayout = (SmartRefreshLayout) findViewById(R.id.refreshLayout);
        refreshLayout.setEnableLoadMore(false);//关闭上拉加载

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                if(tag == 1) {
                    getData("/AppN/HrManage/attendCheck_m_holder", time,  search.getText().toString());

                    relativeLayout.setVisibility(View.VISIBLE);
                    btn.setVisibility(View.VISIBLE );
                }else {
                    getRecord("/AppN/HrManage/employeeList_m_holder",  search.getText().toString());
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

        btn = (Button) findViewById(R.id.btn_all);

        btn.setOnClickListener(this);
        radioGroup = (RadioGroup) findViewById(R.id.attend_rg);
        radioGroup.setOnCheckedChangeListener(this);
        relativeLayout = findViewById(R.id.rl_time);
        relativeLayout.setOnClickListener(this);
        tv_time = findViewById(R.id.time);
        tv_time.setText(format1);
        toolbar = findViewById(R.id.attend_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pads the toolbar by the status-bar height so its content sits below the status bar.
        toolbar.setPadding(0,Utils.getStatusBarHeight(this),0,0);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        c = Calendar.getInstance();
        // time starts as today, matching the label, so the first attendance request asks for the
        // current day.
        time = sdf.format(c.getTime());
        tv_time.setText(sdf.format(c.getTime()));
    }

    @Override
    public void initData() {
        if(tag == 1) {
            getData("/AppN/HrManage/attendCheck_m_holder", time, search.getText().toString());
        }else {
            getRecord("/AppN/HrManage/employeeList_m_holder", search.getText().toString());
        }
    }

    /**
     * Reloads the current mode each time the screen returns, for example from a detail screen. If
     * initData has just loaded too, requestSeq lets only the later answer render.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if(tag == 1) {
            getData("/AppN/HrManage/attendCheck_m_holder", time, search.getText().toString());
        }else {
            getRecord("/AppN/HrManage/employeeList_m_holder", search.getText().toString());
        }
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {
        switch (v.getId()){
            case R.id.btn_all:
                // The all-screen opens only when the last attendance answer had rows. After a
                // non-200 answer data was cleared, so the toast shows instead.
                if(data.size()<1){
                    Toast.makeText(this, "没有数据", Toast.LENGTH_SHORT).show();
                }else{
                    Intent intent = new Intent(this, AttendAllActivity.class);
                    intent.putExtra("time",time);
                    startActivity(intent);
                }

                break;
            case R.id.rl_time:
                showPick();
                break;
        }
    }

    @Override
    public void initParms(Bundle parms) {

    }

    private void getData(String api, String time, String search) {
        final int seq = ++requestSeq;

        OkHttpUtils.get().url("http://oa.example/oa/" + api)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time", time)
                .addParams("search", search)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // On error both the dialog and the refresh indicator are ended, without the
                // sequence check, so neither stays up after a failure.
                dialog.dismiss();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                // The dialog is dismissed before the stale check, so even a discarded answer hides
                // it.
                if (seq != requestSeq) return;

                try {
                    AttendCheck attendCheck = GsonUtil.GsonToBean(response, AttendCheck.class);
                    // Code 200 replaces data and binds a fresh adapter. Any other code is reparsed
                    // as LogOut and its data text shown as a toast.
                    if(attendCheck.getCode()==200) {
                        data = attendCheck.getData();
                        buyRecycler.setAdapter(attendCheckAdapter = new AttendCheckAdapter(R.layout.attend_item, data, AttendManageDaGudongActivity.this));
                        attendCheckAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(AttendManageDaGudongActivity.this, AttendDetailActivity.class);
                                intent.putExtra("time", AttendManageDaGudongActivity.this.time);
                                // Passes the tapped row as a Serializable extra, along with the
                                // currently selected day.
                                intent.putExtra("attend", (Serializable) data.get(position));
                                startActivity(intent);
                            }
                        });
                        if(attendCheck.getData().size()>0){
                            layoutNodeta.setVisibility(View.GONE);
                        }else {
                            layoutNodeta.setVisibility(View.VISIBLE);
                        }
                    }else{
                        layoutNodeta.setVisibility(View.VISIBLE);
                        // Clearing the same list the current adapter holds, then notifying it
                        // below, empties the visible rows without building a new adapter.
                        data.clear();
                        LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                        Toast.makeText(AttendManageDaGudongActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();

                    }
                    if (attendCheckAdapter != null) attendCheckAdapter.notifyDataSetChanged();
                    refreshLayout.finishRefresh();
                }catch (Exception e){
                    e.printStackTrace();
                    // A parse failure, or a missing list that throws on size(), falls back to
                    // showRefusal.
                    showRefusal(response);

                }
            }
        });
    }


    private void showPick() {

        Calendar calendar = Calendar.getInstance();
        // Earliest selectable day for the picker; Calendar months are zero-based.
        calendar.set(2019,1,1);

        TimePickerView pvTime = new TimePickerBuilder(AttendManageDaGudongActivity.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                String format = sdf.format(date);
                tv_time.setText(format);
                time = format;
                // A pick always reloads attendance; the picker is reached only through rl_time,
                // which is hidden in mode 2.
                getData("/AppN/HrManage/attendCheck_m_holder", time, search.getText().toString());

            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("年","月","日","","","")
              .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText("请选择")
                .setLineSpacingMultiplier(1.2f)
               .setDate(c)
                .setRangDate(calendar, c)
            .build();

      pvTime.show();


    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        // tag is set before the search box is cleared because clearing fires the TextWatcher,
        // which issues the load for the new mode. The dialog shown here is dismissed by that
        // load's answer.
        switch (i) {
            case R.id.sign_rb:
                dialog.show();
                tag = 1;
                search.setText("");
                relativeLayout.setVisibility(View.VISIBLE);
                btn.setVisibility(View.VISIBLE);
                if (recordAdapter != null) recordAdapter.notifyDataSetChanged();
                break;
             case R.id.signed_rb:
                dialog.show();
                tag = 2;
                search.setText("");
                relativeLayout.setVisibility(View.GONE );
                btn.setVisibility(View.GONE );
                break;


        }

    }

    /**
     * Ends the refresh after an answer that is not a list, and shows its message when it is one;
     * an answer that is neither is only logged.
     */
    private void showRefusal(String response) {
        // Runs from inside a response handler's catch, so the refresh indicator is ended here
        // instead of by the failed handler.
        refreshLayout.finishRefresh();
        try {
            IdCard idCard = GsonUtil.GsonToBean(response, IdCard.class);
            Toast.makeText(AttendManageDaGudongActivity.this, idCard.getData(), Toast.LENGTH_SHORT).show();
        } catch (Exception e1) {
            e1.printStackTrace();
        }
    }

    private void getRecord(String api, String search) {
        // Same guard as getData. Because both loaders share requestSeq, switching tabs also voids
        // an in-flight answer from the other mode.
        final int seq = ++requestSeq;

        OkHttpUtils.get().url("http://oa.example/oa/" + api)
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("search", search)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                dialog.dismiss();
                refreshLayout.finishRefresh();
            }

            @Override
            public void onResponse(String response) {
                dialog.dismiss();
                if (seq != requestSeq) return;
                try {

                    // No status code is checked here: an answer without a list throws on size()
                    // and goes to showRefusal.
                    AttendRecord attendRecord = GsonUtil.GsonToBean(response, AttendRecord.class);
                    dataed = attendRecord.getData();


                    if(attendRecord.getData().size()>0){
                        layoutNodeta.setVisibility(View.GONE);
                    }else {
                        layoutNodeta.setVisibility(View.VISIBLE);
                    }
                    buyRecycler.setAdapter(recordAdapter = new AttendRecordAdapter(R.layout.attend_record_item, dataed, AttendManageDaGudongActivity.this));
                    recordAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            Intent intent = new Intent(AttendManageDaGudongActivity.this, AttendRecordActivity.class);
                            // Passes the tapped employee's user id and the selected day to the
                            // per-person record screen.
                            intent.putExtra("id",dataed.get(position).getUserid());
                            intent.putExtra("time",time);
                            startActivity(intent);
                        }
                    });
                    refreshLayout.finishRefresh();

                }catch (Exception e){
                    e.printStackTrace();
                    showRefusal(response);
                }



            }
        });
    }

    @Override
    public void onRefresh() {

        // Same dispatch as the other triggers, except that a tag other than 1 or 2 loads nothing.
        if(tag == 1) {
            getData("/AppN/HrManage/attendCheck_m_holder", time, search.getText().toString());
        }else if(tag == 2){
            getRecord("/AppN/HrManage/employeeList_m_holder", search.getText().toString());
        }
    }
}
