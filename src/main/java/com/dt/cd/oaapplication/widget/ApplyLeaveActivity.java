/*
 * Runs a resignation request screen. It first asks the server whether a request already exists for
 * the user id passed in the Intent, then shows either the review progress panel (with revoke or
 * re-apply) or a notice that must be accepted before the application form appears. initData fills
 * picker lists and the applicant's profile from separate asynchronous requests, while showPop and
 * getPick write the chosen values into shared fields. The submit branch of widgetClick validates
 * those fields and posts them. Every network callback updates views and fields directly, so the
 * order in which responses arrive decides what the pickers can offer.
 */
package com.dt.cd.oaapplication.widget;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SearchPersonAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.ApplyLeaveDetail;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.PersonSelect;
import com.dt.cd.oaapplication.bean.Redata;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.TimeDialogFragment;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.util.Utlit_Dialog;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApplyLeaveActivity extends BaseActivity implements View.OnFocusChangeListener {

    private Toolbar toolbar;
    private LinearLayout ll_sch, ll_txt;
    private TextView tv_card_num, tv_card_type;
    private ProgressDialog dialog;
    private Button btn_next, btn_apply, btn_back;
    private LinearLayout ll_apply;
    private CheckBox checkBox;
    /**
     * Display names of the request categories. Filled by initData in step with list_typeid, so the
     * same index in both lists is the same category.
     */
    private List<String> list_type = new ArrayList<>();
    /**
     * Server ids of the request categories, parallel to list_type. The id at the picked index is
     * stored in type and submitted.
     */
    private List<String> list_typeid = new ArrayList<>();
    /**
     * Document type names loaded by initData and offered by showPop(5). It is empty until that
     * response has arrived.
     */
    private List<String> list_card = new ArrayList<>();
    /**
     * Resignation reason strings loaded by initData. showPop(6) offers them and copies the picked
     * one into tv_reason.
     */
    private List<String> list_lizhi = new ArrayList<>();
    private List<PersonSelect.DataBean> list = new ArrayList<>();
    /**
     * User id from the Intent. It is sent as userid or id in the detection, profile, record and
     * submit requests.
     */
    private String id;
    private ImageView img1, img2, img4, img3;
    private View view1, view3, view4, view2;
    private TextView state1, state2, state3;
    private TextView tv_name0, tv_name1, tv_name2, tv_name3, tv_time0, tv_time1, tv_time2, tv_time3;
    /**
     * Id of the existing request. It starts from the Intent and is replaced by the server value in
     * getData, and the revoke call in widgetClick needs it to be non-empty.
     */
    private String resignationid;
    private TextView tv_name, tv_position, tv_shopname, tv_ctime, tv_school, tv_pf, tv_telphone, tv_tel, tv_type, tv_time, tv_stime, tv_etime, tv_house, tv_cu, tv_reason, tv_advice;
    private RadioGroup rg, boleGroup;
    /**
     * Sent as archivestype: "1" when the person_reason radio is checked, otherwise "2".
     */
    private String archid = "1";
    /**
     * Userid of the guest-side receiver picked in getPick(2). The default "0" means nothing is
     * picked yet, and submit refuses it.
     */
    private String cid="0";
    /**
     * Userid of the house-side receiver picked in getPick(1). Like cid, submit refuses the default
     * "0".
     */
    private String hid="0";
    /**
     * Userid of the port receiver picked in getPick(3), sent as port. Submit does not check it, so
     * "0" is sent when none is chosen.
     */
    private String pid="0";
    private TextView tv_reason1;
    /**
     * Chooses what the back button does. While true it revokes the request; getData sets it false
     * after a rejection or a passed personnel review, and the button then reopens the form
     * instead.
     */
    private boolean isBack = true;
    private PopupWindow popupWindow;
    private TextView tv_port;
    private SearchPersonAdapter searchPersonAdapter;
    /**
     * The keyword of the latest search. getDataP drops any response whose keyword no longer
     * matches it, and load-more reuses it.
     */
    private String searchName = "";
    /**
     * Next page number for the person search. A new search resets it to 1 and setData adds one
     * after each page, so the first search asks for p=1 and the next load-more asks for p=2.
     */
    private int num = 1;
    /**
     * A page with fewer rows than this is taken as the last one.
     */
    private final static int PAGE_SIZE = 10;
    /**
     * Accumulated search results. A new keyword clears it, and so does picking a person.
     */
    private List<DividePerson.DataBean> list_person = new ArrayList<>();
    /**
     * Leave date sent as leacetime, in epoch seconds of local midnight. It defaults to today in
     * initView, and the tag 2 time picker replaces it.
     */
    private String time;
    private String stime;
    private String etime;
    private String type;
    /**
     * Sent as is_bole: "1" when bolebutton1 is checked, otherwise "0".
     */
    private String is_bole = "0";

    @Override
    protected void initContentView() {
        // The adjust-pan mode keeps the window from resizing when the keyboard opens, so the form
        // layout is not squeezed.
        setContentView(R.layout.activity_apply_cancel);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        Intent intent = getIntent();
        intent.getStringExtra("tag");
        id = intent.getStringExtra("id");
        resignationid = intent.getStringExtra("reid");
        // Asynchronous: its callback later decides which panel, ll_sch or ll_txt, becomes visible.
        checkState();
        // A progress dialog is built and configured here, but this class never shows it.
        dialog = new ProgressDialog(this);
        dialog.setMessage("努力加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public void initView() {
        tv_port = (TextView) findViewById(R.id.port_p);
        tv_port.setOnClickListener(this);
        tv_reason1 = (TextView) findViewById(R.id.tv_reason);
        checkBox = (CheckBox) findViewById(R.id.box);
        btn_next = (Button) findViewById(R.id.next);
        btn_next.setOnClickListener(this);
        ll_txt = (LinearLayout) findViewById(R.id.ll_txt);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view3);
        view4 = findViewById(R.id.view5);
        img1 = (ImageView) findViewById(R.id.img2);
        img2 = (ImageView) findViewById(R.id.img3);
        img3 = (ImageView) findViewById(R.id.img4);
        img4 = (ImageView) findViewById(R.id.img5);
        state1 = (TextView) findViewById(R.id.state2);
        state2 = (TextView) findViewById(R.id.state3);
        state3 = (TextView) findViewById(R.id.state5);
        tv_name0 = (TextView) findViewById(R.id.tv_apply_person);
        tv_name1 = (TextView) findViewById(R.id.tv5);
        tv_name2 = (TextView) findViewById(R.id.tv8);
        tv_name3 = (TextView) findViewById(R.id.tv_p5);
        tv_time0 = (TextView) findViewById(R.id.tv_apply_time);
        tv_time1 = (TextView) findViewById(R.id.tv6);
        tv_time2 = (TextView) findViewById(R.id.tv9);
        tv_time3 = (TextView) findViewById(R.id.tv_time5);
        tv_card_type = (TextView) findViewById(R.id.card_type);
        tv_card_type.setOnClickListener(this);
        tv_card_num = (TextView) findViewById(R.id.card_num);
        // The listener registered here has an empty body, so focus changes on the ID number field
        // have no effect.
        tv_card_num.setOnFocusChangeListener(this);
        ll_apply = (LinearLayout) findViewById(R.id.ll_apply);
        ll_sch = (LinearLayout) findViewById(R.id.ll_sch);

        tv_name = (TextView) findViewById(R.id.name);
        tv_position = (TextView) findViewById(R.id.position);
        tv_shopname = (TextView) findViewById(R.id.shop);
        tv_ctime = (TextView) findViewById(R.id.time_come);
        tv_school = (TextView) findViewById(R.id.school);
        tv_pf = (TextView) findViewById(R.id.pf);
        tv_telphone = (TextView) findViewById(R.id.telphone);
        tv_tel = (TextView) findViewById(R.id.tel);
        tv_type = (TextView) findViewById(R.id.type_m);
        tv_time = (TextView) findViewById(R.id.time_m);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");

        //设置默认时间
        try {
            // Parses the date string from timeadd(0) with yyyy-MM-dd, which drops any time of day,
            // and divides the milliseconds by 1000. For example, 1,500,000,000,000 ms becomes
            // "1500000000". If parsing fails, time stays null and submit asks for a date.
            time = String.valueOf(sdf.parse(TimeDialogFragment.timeadd(0)).getTime()/1000);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // The label gets the same string that was parsed above, so what is shown matches the
        // default value of time.
        tv_time.setText(TimeDialogFragment.timeadd(0));
        tv_stime = (TextView) findViewById(R.id.start_time);
        tv_etime = (TextView) findViewById(R.id.end_time);
        tv_house = (TextView) findViewById(R.id.house_p);
        tv_cu = (TextView) findViewById(R.id.house_c);
        tv_reason = (TextView) findViewById(R.id.reason);
        tv_advice = (TextView) findViewById(R.id.advice);
        tv_type.setOnClickListener(this);
        tv_time.setOnClickListener(this);
        tv_stime.setOnClickListener(this);
        tv_etime.setOnClickListener(this);
        tv_house.setOnClickListener(this);
        tv_cu.setOnClickListener(this);
        tv_reason.setOnClickListener(this);
        btn_apply = (Button) findViewById(R.id.submit);
        btn_apply.setOnClickListener(this);
        btn_back = (Button) findViewById(R.id.back);
        btn_back.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.apply_cancel_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Top padding equal to the status bar height keeps the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);

        //档案类型
        rg = (RadioGroup) findViewById(R.id.type);
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选中事件
                if (checkedId == R.id.person_reason) {
                    archid = "1";
                } else {
                    archid = "2";

                }
            }
        });
        //是否伯乐
        boleGroup = (RadioGroup) findViewById(R.id.boleGroup);
        boleGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                //选中事件
                if (checkedId == R.id.bolebutton1) {
                    is_bole = "1";
                    // The notice depends on the position text shown, which the profile response in
                    // initData fills. Before that response arrives, the second message is used.
                    if(tv_position.getText().equals("合伙人")){
                        dialog("需签订合伙人解除协议后方可转伯乐");
                    }else{
                        dialog("需签订离职协议后方可转伯乐");
                    }

                } else {
                    is_bole = "0";
                }
            }
        });
    }

    @Override
    public void initData() {
        //获取所有申请类别
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/Resign/getResignType")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    JSONObject total = new JSONObject(response);
                    JSONArray data = total.getJSONArray("data");
                    // Each element supplies both a name and an id. They are appended together, so
                    // list_type and list_typeid stay index-aligned. If a later element throws, the
                    // ones already appended remain.
                    for (int i = 0; i < data.length(); i++) {
                        JSONObject job = data.getJSONObject(i);
                        list_type.add(job.getString("name"));
                        list_typeid.add(job.getString("id"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });

        //获取所有证件类型
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/Resign/getType")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                try {
                    JSONObject total = new JSONObject(response);
                    JSONArray data = total.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        // Each element of the data array is read as a plain string, unlike the
                        // category objects above.
                        list_card.add(data.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });


        //任职、入职详细信息
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Resign/index")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("userid", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Copies the applicant's profile into the form. The phone fields filled here are
                // later read back by submit.
                Redata.DataBean data = GsonUtil.GsonToBean(response, Redata.class).getData();
                tv_name.setText(data.getUsername());
                tv_position.setText(data.getPositionname());
                tv_shopname.setText(data.getShopname());
                tv_ctime.setText(data.getInductiontime());
                tv_school.setText(data.getDiploma());
                tv_pf.setText(data.getMajor());
                tv_telphone.setText(data.getTelphone());
                tv_tel.setText(data.getTel());
                tv_card_num.setText(data.getIcard());
                // A state_shop value of "1" brings up a reminder dialog about a separate
                // agreement; the form stays usable.
                if (data.getState_shop().equals("1")) {
                    dialog("请核实解除协议是否已申请，需要申请的在成长树我的店铺中申请离职并解除协议");
                }
            }
        });


        //所有离职原因
        OkHttpUtils.post().url("http://www.office.example/oa//AppN/Resign/getReason")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);

                try {
                    JSONObject total = new JSONObject(response);
                    JSONArray data = total.getJSONArray("data");
                    for (int i = 0; i < data.length(); i++) {
                        list_lizhi.add(data.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the message str as the title of a custom dialog. The confirm button and the unlabeled
     * second button run nothing of their own. Any exception while building or showing the dialog
     * is swallowed, so a failed dialog leaves the screen as it was.
     */
    private void dialog(String str) {
        try {
            //自定义dialog
            Utlit_Dialog dialog = new Utlit_Dialog(this, false, false);
            dialog.setDialogTitle(str, false);
            dialog.setDialogMessage("");
            dialog.setDialogButton("确定",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    },
                    "",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    });
            dialog.show();
        } catch (Exception e) {

        }
    }


    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void widgetClick(View v) {
        // Dispatches clicks from the views registered in initView. Picker views open showPop or
        // getPick with a tag that fixes which field receives the choice.
        switch (v.getId()) {
            case R.id.back:
                // Revoke is only possible while isBack is true and a request id is known. After a
                // rejection, isBack is false and the same button returns the user to the form.
                if (isBack && !TextUtils.isEmpty(resignationid)) {
                    //撤回离职申请
                    OkHttpUtils.get().url("http://www.office.example/oa//AppN/Resign/revokeData")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("id", resignationid)
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(ApplyLeaveActivity.this, "撤回失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            // The server's message in data is shown whatever the outcome, but the
                            // screen closes only on code 200.
                            LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                            Toast.makeText(ApplyLeaveActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                            if (out.getCode() == 200) {
                                finish();
                            }
                        }
                    });
                } else if (!isBack) {
                    // Re-apply: hides the progress panel and shows the form with whatever values
                    // it already holds.
                    ll_sch.setVisibility(View.GONE);
                    ll_apply.setVisibility(View.VISIBLE);

                }

                break;
            case R.id.next:
                // The notice panel moves on to the form only after the agreement checkbox is
                // ticked.
                if (checkBox.isChecked()) {
                    ll_txt.setVisibility(View.GONE);
                    ll_apply.setVisibility(View.VISIBLE);
                } else {
                    Toast.makeText(this, "请先同意相关规定!", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.house_p:
                // Tags 1, 2 and 3 decide whether a picked person fills the house (hid), guest
                // (cid) or port (pid) receiver, as getDataP's click handler shows.
                getPick(1);
                break;
            case R.id.house_c:
                getPick(2);
                break;
            case R.id.port_p:
                getPick(3);
                break;
            case R.id.card_type:
                showPop(5);
                break;
            case R.id.submit:
                // Checks run in order, and only the first failing check shows its toast: leave
                // date, then the house and guest receivers, then reason, category and phone.
                if (TextUtils.isEmpty(time)) {
                    Toast.makeText(this, "请选择离职时间", Toast.LENGTH_SHORT).show();
                    break;
                }
                if (cid.equals("0") || hid.equals("0")) {
                    Toast.makeText(this, "请完善房客源端口接收人！", Toast.LENGTH_SHORT).show();
                    break;
                }
                // The category check reads the label rather than type. Both change together only
                // through the tag 1 picker.
                if (tv_reason.getText().toString().length() == 0 || tv_type.getText().toString().trim().length() == 0 || tv_tel.getText().toString().trim().length() == 0) {
                    Toast.makeText(this, "请完善信息后提交！", Toast.LENGTH_SHORT).show();
                } else {
                    OkHttpUtils.post().url("http://www.office.example/oa//AppN/Resign/leaveadd")
                            .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                            .addParams("userid", id)
                            .addParams("tel", tv_tel.getText().toString().trim())
                            .addParams("leacetime", time)
                            .addParams("type", type)
                            .addParams("archivestype", archid)
                            .addParams("telphone", tv_telphone.getText().toString().trim())
                            .addParams("houseuserid", hid)
                            .addParams("guestuserid", cid)
                            .addParams("port", pid)
                            .addParams("is_bole", is_bole)
                            .addParams("leacecause", tv_reason.getText().toString().trim())
                            .addParams("view", tv_advice.getText().toString().trim())
                            .build().execute(new StringCallback() {
                        @Override
                        public void onError(Request request, Exception e) {
                            Toast.makeText(ApplyLeaveActivity.this, "提交失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(String response) {
                            Log.e("========", response);
                            // As with revoke, the response is parsed into LogOut, and the screen
                            // finishes only when code is 200.
                            LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                            Toast.makeText(ApplyLeaveActivity.this, out.getData(), Toast.LENGTH_SHORT).show();
                            if (out.getCode() == 200) {
                                finish();
                            }
                        }
                    });
                }
                break;
            case R.id.type_m:
                showPop(1);
                break;
            case R.id.time_m:
                showPop(2);
                break;
            case R.id.start_time:
                showPop(3);
                break;
            case R.id.end_time:
                showPop(4);
                break;
            case R.id.reason:
                showPop(6);
                break;
            default:
                break;
        }
    }

    /**
     * Opens a full-screen popup for finding a person by keyword, with paging. Typing or the search
     * action restarts at page 1, and scrolling to the end asks for the next page. The tag is
     * handed to getDataP so a click on a result fills the right receiver.
     */
    private void getPick(int tag) {
        popupWindow = new PopupWindow(this);
        popupWindow.setFocusable(true);
        View pop = LayoutInflater.from(this).inflate(R.layout.serach_person_pop, null);
        EditText ed = (EditText) pop.findViewById(R.id.ed);
        RelativeLayout rl = (RelativeLayout) pop.findViewById(R.id.rl);
        RecyclerView rv = (RecyclerView) pop.findViewById(R.id.rv);
        rv.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // A new adapter is built over list_person every time the popup opens, and
        // searchPersonAdapter points to it so setData and the click handler act on this popup.
        searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item, list_person);
        rv.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        rv.setAdapter(searchPersonAdapter);
        //加载更多
        searchPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Load-more reuses the stored keyword and the current num, and tag 2 makes setData
                // append rather than replace.
                getDataP(searchName, 2, tag);

            }
        });
        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Clearing the list and resetting num before the request makes the search
                    // start again at page 1.
                    list_person.clear();
                    num = 1;
                    getDataP(v.getText().toString().trim(), 1, tag);
                    // searchName is updated right after the request is sent. The callback runs
                    // later, so a response for this keyword passes the match check in getDataP.
                    searchName = v.getText().toString().trim();
                    return true;
                }
                return false;
            }
        });
        ed.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every keystroke starts a fresh page 1 search. Because searchName moves on to the
                // newest text, the responses to earlier keystrokes are dropped when they arrive.
                list_person.clear();
                num = 1;
                getDataP(s.toString(), 1, tag);
                searchName = s.toString();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Tapping the rl area closes the popup, which, with outside touch enabled, gives two ways
        // to dismiss it.
        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(pop);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        View rootview = LayoutInflater.from(this).inflate(R.layout.activity_single_room_details, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }


    //按关键字分页搜索人员
    private void getDataP(String find, int tag, int ptag) {
        // find is the keyword, tag chooses refresh (1) or append (anything else) in setData, and
        // ptag picks the field a click fills. The page sent is the shared num at the time of the
        // call.
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/User/getPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("find", find)
                .addParams("p", String.valueOf(num))
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // Stale response: the user has typed something else since this request was sent.
                // Ignoring it keeps old results out of the list.
                if (!find.equals(searchName)) {
                    return;
                }
                List<DividePerson.DataBean> data = GsonUtil.GsonToBean(response, DividePerson.class).getData();
                // Results are also kept in list_person, which the adapter was built on.
                list_person.addAll(data);

                if (tag == 1) {

                    setData(true, data);
                } else {
                    setData(false, data);
                }

                // The click listener is set again on every response. A click closes the popup,
                // copies the person's name into the matching label and their userid into hid, cid
                // or pid, then clears list_person.
                searchPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupWindow.dismiss();
                        DividePerson.DataBean person = (DividePerson.DataBean) adapter.getItem(position);
                        if(ptag==1){
                            tv_house.setText(person.getUsername());
                            hid = person.getUserid();
                        }else if(ptag==2){
                            tv_cu.setText(person.getUsername());
                            cid = person.getUserid();
                        }else{
                            tv_port.setText(person.getUsername());
                            pid = person.getUserid();
                        }


                        list_person.clear();
                    }
                });
            }
        });
    }

    /**
     * Passes one page to the adapter and advances num. With refresh, the rows replace the list;
     * without it, they are appended. A null page counts as size 0. A page of 7 rows is under
     * PAGE_SIZE and ends paging, while a page of 10 calls loadMoreComplete so another page can be
     * asked for.
     */
    private void setData(boolean refresh, List data) {
        Log.e("msg", "" + num);
        num++;
        final int size = data == null ? 0 : data.size();
        if (refresh) {
            searchPersonAdapter.setNewData(data);
        } else {
            Log.e("msg", "addData");
            searchPersonAdapter.addData(data);
        }
        // A short page means there is nothing more to fetch. The refresh flag passed on controls
        // whether the "no more data" footer is shown.
        if (size < PAGE_SIZE) {
            Log.e("msg", "loadMoreEnd");
            //第一页如果不够一页就不显示没有更多数据布局
            searchPersonAdapter.loadMoreEnd(refresh);
        } else {
            searchPersonAdapter.loadMoreComplete();
        }
    }

    /**
     * 选择器
     */
    private void showPop(int tag) {
        //时间选择器
        if (tag == 2 || tag == 3 || tag == 4) {
            // The picker opens on today's date, taken from getTimeyyyy, getTimeMM and getDay. One
            // is subtracted from the month because Calendar months count from 0.
            Calendar sd = Calendar.getInstance();
            sd.set(Integer.parseInt(getTimeyyyy()), Integer.parseInt(getTimeMM()) - 1, Integer.parseInt(getDay()));
            Calendar startDate = Calendar.getInstance();
            String st = (new SimpleDateFormat("yyyy-MM-dd")).format(new java.util.Date(System.currentTimeMillis()));
            String[] as = st.split("-");
            if (tag == 2) {
                // For the leave date, the earliest choice is January 1 of last year. The start and
                // end pickers use a fixed year instead.
                startDate.set(Integer.parseInt(getTimeyyyy()) - 1, 0, 1);
            } else {
                startDate.set(2018, 0, 1);
            }
            Calendar endDate = Calendar.getInstance();
            // Month index 1 is February, so every picker ends on February 1 two years ahead. With
            // current year Y, the leave date range is January 1 of Y-1 to February 1 of Y+2.
            endDate.set(Integer.parseInt(getTimeyyyy()) + 2, 1, 1);

            final TimePickerView timePickerView = new TimePickerBuilder(this, new OnTimeSelectListener() {
                private String format1;

                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调

                    //yyyy-MM-dd
                    SimpleDateFormat mdformat = new SimpleDateFormat("yyyy-MM-dd");
                    // Formatting to yyyy-MM-dd and parsing back drops the time of day, so the
                    // stored seconds are local midnight of the picked day.
                    String d = mdformat.format(date);
                    try {
                        format1 = String.valueOf(mdformat.parse(d).getTime() / 1000);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // Tag 2 updates the leave date that submit sends. Tags 3 and 4 only set stime
                    // and etime and their labels.
                    if (tag == 2) {
                        tv_time.setText(d);
                        time = format1;
                    } else if (tag == 3) {
                        tv_stime.setText(d);
                        stime = format1;
                    } else {
                        tv_etime.setText(d);
                        etime = format1;
                    }
                }
            })
                    .setType(new boolean[]{true, true, true, false, false, false}).setLabel("", "", "", "", "", "")
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("请选择")//标题
                    .setLineSpacingMultiplier(1.2f)
                    .setDate(sd)
                    .setRangDate(startDate, endDate)//设置起始至终止时间
                    .build();
            timePickerView.show();
        } else {
            OptionsPickerView pvOptions;
            if (tag == 1) {
                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        // options1 indexes both parallel lists, so the label shows the name while
                        // type keeps the id for submission.
                        String tx = list_type.get(options1);
                        tv_type.setText(tx);
                        Log.e(TAG, list_typeid.get(options1));
                        type = list_typeid.get(options1);
                    }
                }).setTitleText("类型选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                // If initData has not yet received the categories, the list is empty and the
                // picker has nothing to offer.
                pvOptions.setPicker(list_type);
                pvOptions.show();
            } else if (tag == 6) {
                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String tx = list_lizhi.get(options1);
                        tv_reason.setText(tx);
                    }
                }).setTitleText("类型选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(list_lizhi);
                pvOptions.show();
            } else {
                //条件选择器
                pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int options2, int options3, View v) {
                        String tx = list_card.get(options1);
                        tv_card_type.setText(tx);
                    }
                }).setTitleText("类型选择").setDividerColor(Color.BLACK)
                        .setTextColorCenter(Color.BLACK)
                        .setContentTextSize(20)
                        .build();
                pvOptions.setPicker(list_card);
                pvOptions.show();
            }

        }

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {

    }

    /**
     * 检测离职申请状态，返回200时加载并显示审核进度，否则显示申请须知
     */
    private void checkState() {
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Resign/detection")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {

            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                // Only code 200 is treated as an existing request. Any other code, and any request
                // error, leaves the progress panel hidden.
                LogOut out = GsonUtil.GsonToBean(response, LogOut.class);
                if (out.getCode() == 200) {
                    // Loads the review record before the progress panel is made visible. The
                    // record arrives asynchronously and fills the panel afterwards.
                    getData();
                    ll_sch.setVisibility(View.VISIBLE);
                } else {
                    ll_txt.setVisibility(View.VISIBLE);
                }

            }
        });
    }

    /**
     * 离职流程的详细信息
     */
    private void getData() {
        OkHttpUtils.get().url("http://www.office.example/oa//AppN/Resign/leavr_record")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("id", id)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                // The three review stages are read as integers: a positive value means passed, a
                // negative value means rejected, and 0 leaves the stage's default look unchanged.
                ApplyLeaveDetail.DataBean data = GsonUtil.GsonToBean(response, ApplyLeaveDetail.class).getData();
                tv_name0.setText("姓名:" + data.getUsername());
                tv_time0.setText("申请时间:" + data.getApplytime());
                // Takes the id from the record so a later revoke targets the current request, not
                // the one passed in the Intent.
                resignationid = data.getResignationid();
                //门店审核
                if (Integer.parseInt(data.getStoreaudit()) > 0) {
                    view1.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    img1.setImageResource(R.drawable.dot_pass);
                    tv_name1.setText("审核人:" + data.getStoreauditName());
                    tv_time1.setText(data.getStotime());
                    // Once the store review has passed, the back button is hidden, so there is no
                    // revoking.
                    btn_back.setVisibility(View.GONE);
                    state1.setText("已通过");
                    state1.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (Integer.parseInt(data.getStoreaudit()) < 0) {
                    view1.setBackgroundColor(getResources().getColor(R.color.color_sc));
                    img1.setImageResource(R.drawable.dot_unpass);
                    tv_name1.setText("审核人:" + data.getStoreauditName());
                    tv_time1.setText(data.getStotime());
                    state1.setText("未通过");
                    // A rejection switches the back button into re-apply mode and shows the
                    // server's rejection reason.
                    isBack = false;
                    btn_back.setText("重新申请");
                    tv_reason1.setVisibility(View.VISIBLE);
                    tv_reason1.setText("未通过原因:" + data.getCauses());
                    state1.setTextColor(getResources().getColor(R.color.color_sc));
                }
                if (Integer.parseInt(data.getInternetaudit()) > 0) {
                    view2.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    img2.setImageResource(R.drawable.dot_pass);
                    tv_name2.setText("审核人:" + data.getInternetauditName());
                    tv_time2.setText(data.getInttime());
                    state2.setText("已通过");
                    btn_back.setVisibility(View.GONE);
                    state2.setTextColor(getResources().getColor(R.color.colorPrimary));
                } else if (Integer.parseInt(data.getInternetaudit()) < 0) {
                    view2.setBackgroundColor(getResources().getColor(R.color.color_sc));
                    img2.setImageResource(R.drawable.dot_unpass);
                    tv_name2.setText("审核人:" + data.getInternetauditName());
                    tv_time2.setText(data.getInttime());

                    state2.setText("未通过");
                    tv_reason1.setVisibility(View.VISIBLE);
                    // Makes the re-apply button visible again after a rejection at this stage,
                    // even if an earlier pass had hidden it.
                    btn_back.setVisibility(View.VISIBLE);
                    btn_back.setText("重新申请");
                    isBack = false;
                    tv_reason1.setText("未通过原因:" + data.getCauses());
                    state2.setTextColor(getResources().getColor(R.color.color_sc));
                }
                // A passed personnel review colors both connecting lines and marks the last two
                // dots. It also sets isBack false, so the back button, if visible, reopens the
                // form instead of revoking.
                if (Integer.parseInt(data.getPersonnelaudit()) > 0) {
                    view3.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    view4.setBackgroundColor(getResources().getColor(R.color.colorPrimary));
                    img3.setImageResource(R.drawable.dot_start);
                    img4.setImageResource(R.drawable.dot_pass);
                    tv_name3.setText("审核人:" + data.getPersonnelauditName());
                    tv_time3.setText(data.getPertime());
                    state3.setText("已通过");
                    isBack = false;
                    state3.setTextColor(getResources().getColor(R.color.colorPrimary));
                    btn_back.setText("重新申请");
                } else if (Integer.parseInt(data.getPersonnelaudit()) < 0) {
                    view3.setBackgroundColor(getResources().getColor(R.color.color_sc));
                    img4.setImageResource(R.drawable.dot_unpass);
                    tv_name3.setText("审核人:" + data.getPersonnelauditName());
                    tv_time3.setText(data.getPertime());
                    state3.setText("未通过");
                    isBack = false;
                    tv_reason1.setVisibility(View.VISIBLE);
                    tv_reason1.setText("未通过原因:" + data.getCauses());
                    btn_back.setVisibility(View.VISIBLE);
                    btn_back.setText("重新申请");
                    state3.setTextColor(getResources().getColor(R.color.color_sc));
                }
            }
        });
    }

}
