/*
 * Collects a new-house sale record on one form, computes the derived amounts live, and hands the
 * filled NewSubmit bean to DivideDetailsActivity. The property comes from a server search popup
 * (projects, then building and door numbers), and the pick sets the zero-cost amount, service-fee
 * and type rules. Several lists are loaded from the server: channel sources, a set of forbidden
 * name characters, rebate types and performance categories. Text watchers, radio handlers and
 * focus handlers share the mreward and reward codes in newSubmit, isjijing and isSame, and most of
 * them end by calling updateActualCost. When the intent carries a report JSON under "data",
 * change() prefills the form, so it relies on the views bound by initView.
 */
package com.dt.cd.oaapplication.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.ArrayMap;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatSpinner;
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
import com.dt.cd.oaapplication.adapter.NewActivity_Adapter;
import com.dt.cd.oaapplication.adapter.NewAddress_housnumer_adapter;
import com.dt.cd.oaapplication.adapter.SearchPersonAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CusType;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.NewAddress;
import com.dt.cd.oaapplication.bean.NewAddress_housnumer;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.ReportDetail;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MoneyValueFilter;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.dt.cd.oaapplication.widget.newhouse.NewHouseBean;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is itself the listener for its radio groups, spinner selection and several focus
 * changes, so onCheckedChanged, onItemSelected and onFocusChange each switch on the checked id or
 * view id. Clicks on views registered with setOnClickListener(this) are handled by id in
 * widgetClick.
 */
public class NewActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, AdapterView.OnItemSelectedListener, View.OnFocusChangeListener {


    private AppCompatSpinner spinner;
    private LinearLayout layout, lyout;
    private TextView tv_adrress;
    private EditText tv_1, tv_2, tv_22, tv_222, tv_from;
    private TextView tv_3, tv_time, kc_tv_time;
    private TextView tv_ctime;
    private LinearLayout ll_cost;
    private TextView tv_type, tv_loan;
    private EditText look_cost, look_cost2;
    private TextView accmoney_cost;
    private TextView tv_money, cost_final;
    private EditText ed_loan_cost, ed_loan_fee;
    private TextView actual_cost;
    private RelativeLayout imageView, accmoneylayout;
    private EditText ed_num1, ed_num2, ed_num3, total_cost;
    private TextView ed_address;
    private EditText ed_c, ed_us_address;
    private EditText ed_cu_name, ed_cu_phone, ed_cu_num;
    private EditText ed_deal_cost;
    private EditText ed_contractid;
    private ListView listView1, listView2;
    private RadioButton rb_boos_look, rb_boos;
    private RadioButton rb_de_look, rb_de;
    private RadioButton all_cost, mor, ach_tb, sla_tb, no_tb, yes4, no4;
    private LinearLayout ll_us;
    private Button button;
    private ProgressDialog dialog;

    private View view1, view2, view3, view_tb, view_back, view_loan1, view_loan2, view_loan3;
    private RelativeLayout rl1, rl_1, rl_cost2, rl3, rl4, rl_back, rl_loan1, rl_loan2, rl_loan3;
    private RadioGroup rg, rg2, rg_cost, rg3, rg4, rg5;
    private TextView tv_back, tv_us_name;
    private EditText ed_back_money;
    private EditText ed_old_name, ed_old_tel, ed_old_address, ed_reason;
    private LinearLayout ll;
    /**
     * Property types for the picker opened with tag 1, filled with seven fixed entries in
     * initData.
     */
    private List<String> list_type = new ArrayList<>();
    /**
     * Rebate type names from the getBack request, in server order; the picked index becomes
     * back_type_tag.
     */
    private List<String> back_type = new ArrayList<>();
    /**
     * Loan kinds for showpicetype; the picked index is stored as loantype "0", "1" or "2", the
     * same codes change() turns back into labels.
     */
    private List<String> loan_types = new ArrayList<>();
    /**
     * Performance category names from bd_newp_type, in server order; map below turns a name into
     * the value sent as bd_type.
     */
    private List<String> loan_bd_type = new ArrayList<>();
    /**
     * Category name to server value, filled together with loan_bd_type so the two stay in step.
     */
    private Map<String, String> map = new ArrayMap<>();
    /**
     * Set to 1 by the yes_cost radio and back to 0 by no_cost.
     */
    private int tag = 0;
    /**
     * Rebate way code: 0, 1 or 2 from the ach_tb, sla_tb and no_tb radios, or parsed from a
     * prefilled report; sent as rebateway when a rebate is on.
     */
    private int backTag = 0;
    private String loan_type = "-1";
    /**
     * Picker index of the rebate type as a string, "-1" until one is picked; the value "0" makes
     * submission also send the old customer's name, phone and address.
     */
    private String back_type_tag = "-1";
    private List<String> list = new ArrayList<>();
    private List<String> list_numer = new ArrayList<>();
    /**
     * "1" when a rebate is on (yes4 radio or prefill) and "0" otherwise; submission parses it as
     * an integer to decide whether rebate fields are sent.
     */
    private String isback = "0";

    /**
     * Screen size read in initData; the address popups use height / 2 as the height of their list
     * area.
     */
    private int width, height;
    private boolean isUse = false;
    private Intent intent;
    private LinearLayout layoutsjkf, layoutsj;
    private TextView look_costkf, look_cost1;

    private EditText ed_floor;


    /**
     * Channel names from the getType request; an entry containing "手动" unlocks tv_from for free
     * typing instead of filling it.
     */
    private List<String> froms = new ArrayList<>();
    /**
     * Operands of suan(): this one is taken from the loan service fee field, ed_cost from the loan
     * cost field and back_cost from the rebate amount, each when its field loses focus with text
     * in it.
     */
    private float total_costInt = 0;
    private float ed_cost = 0;
    private float back_cost = 0;
    /**
     * Starts true; while true, the total_cost watcher also writes actual_cost. It is cleared by
     * the yes_cost and yes4 radios and by a prefilled report with a source or a rebate.
     */
    private boolean isSame = true;
    /**
     * Filled from a REQUEST_GET_CODE result in onActivityResult.
     */
    private String rid = "", code = "";
    /**
     * ispaym is "1" while the mor radio is checked and "0" for all_cost; ctime holds the date from
     * the date dialog or prefill and is sent as mortime only when ispaym is "1".
     */
    private String ispaym = "0", ctime;
    /**
     * Id of the project picked in the address popup, sent as cation_type and used as the id for
     * the building query; set to "" when the user confirms a typed address instead.
     */
    private String cid = "";
    /**
     * Copied from the picked project; when "1" and isSame is true, the total_cost watcher sets
     * actual_cost to the total minus 2 percent.
     */
    private String is_service = "0";
    private String is_hous = "0";
    /**
     * Copied from the picked project and passed to the building adapter and queries.
     */
    private String is_addto = "0";
    private TextView cj_tv_time;

    /**
     * Page number for the person search; reset to 1 for a new search and incremented by setData
     * after each page arrives.
     */
    private int num = 1;


    /**
     * User id of the person picked in the search popup, sent as custinsuserid.
     */
    private String id_person = "";
    /**
     * Deduction amount from the last successful deduction() response, as text; starts at "0" so
     * the parse in the project click works before any response.
     */
    private String kc_num = "0";

    /**
     * A person search page with fewer rows than this is treated as the last one.
     */
    private static final int PAGE_SIZE = 10;
    /**
     * Request codes for onActivityResult; REQUEST_GET_COST is the one used when opening
     * PayDetailActivity from ll_cost.
     */
    private static final int REQUEST_GET_CODE = 0;
    private static final int REQUEST_GET_COST = 1;

    /**
     * Parsed from the picked project's zero-cost amount when that project has is_zerocost "1".
     */
    private float zerocost_money;

    /**
     * True when the picked project has is_zerocost "1". Then jijinNum's lower bound is jijinNums,
     * look_cost edits are copied unchanged into look_cost1, and radio handlers leave jijinNum
     * alone.
     */
    private boolean isjijing = false;

    /**
     * Lower bound for jijinNum while isjijing is true, copied from the picked project.
     */
    private String jijinNums = "0";

    /**
     * Lower bound for jijinNum while isjijing is false; captured from jijinNum after each
     * look_cost edit, so it is 30 percent of look_cost at or above 5000 and "0" below.
     */
    private String jijinjine = "0";

    private RelativeLayout cost_rl, cj_layout_time;

    private RelativeLayout rl_type_back;

    private LinearLayout jijinLyout;

    private RadioButton yes_jijin1, yes_jijin2;

    private EditText jijinNum;

    /**
     * Warning labels shown when the commission total, the deal price or the area passes the
     * thresholds in their watchers.
     */
    private TextView tishi_zhongjiefei, tishi_jiage, tishi_mianji;

    private NewActivity_Adapter newActivity_adapter;
    private NewAddress_housnumer_adapter newAddressHousnumerAdapter;
    /**
     * Projects from the latest accepted getAddress response, backing listView1; item clicks index
     * into it.
     */
    private List<NewAddress.DataBean> list_add = new ArrayList<>();
    /**
     * Text of the most recent project query; getAddress drops responses whose query differs, so a
     * slow reply to an older keystroke cannot replace newer results.
     */
    private String addressQuery = "";
    /**
     * Building rows backing listView2; getAddress_number appends to it, and the building popup
     * clears it before each new query.
     */
    private List<NewAddress_housnumer.DataBean> list_add_number = new ArrayList<>();

    /**
     * Runs before initView binds any view, so it sets the layout and creates the progress dialog
     * that getAddress and getAddress_number show while their requests run.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_new);
        // ADJUST_PAN pans the window so the focused field stays visible above the keyboard instead
        // of resizing the long form.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        dialog = new ProgressDialog(this);
        dialog.setMessage("加载中,请稍后...");
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Sets rid and code from a result for REQUEST_GET_CODE; other request codes fall through
        // to the next check.
        if (requestCode == REQUEST_GET_CODE && resultCode == RESULT_OK) {
            rid = data.getStringExtra("rid");
            code = data.getStringExtra("code");
        }
        // The pay detail page returns two floats: "money" goes to tv_money and all, "cost" to
        // cost_final and act, and suan() then rebuilds total_cost and actual_cost from them.
        if (requestCode == REQUEST_GET_COST && resultCode == RESULT_OK) {
            tv_money.setText(String.valueOf(data.getFloatExtra("money", 0)));
            cost_final.setText(String.valueOf(data.getFloatExtra("cost", 0)));
            // Kept in fields as well as views because suan() works from the fields, not from the
            // displayed text.
            all = data.getFloatExtra("money", 0);
            act = data.getFloatExtra("cost", 0);
            suan();
        }
    }

    /**
     * One bean shared by every handler: some fields are set as the user edits (mreward, reward,
     * bd_type, source, loantype, conttime), the rest when the next button is pressed. The same
     * instance goes to PayDetailActivity and DivideDetailsActivity.
     */
    private NewSubmit newSubmit;
    private RecyclerView recyclerView;
    private PopupWindow popupWindow;

    private SearchPersonAdapter searchPersonAdapter;

    private Toolbar toolbar;

    /**
     * Set by the first back press and cleared by mHandler three seconds later; a second press
     * while it is true finishes the activity.
     */
    private boolean isExit = false;

    /**
     * Any message it receives just clears isExit; onKeyDown sends message 0 with a 3000 ms delay.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    /**
     * Binds every view, wires watchers and listeners, and sets defaults. The watchers on jijinNum,
     * look_cost, look_cost2, total_cost and ed_back_money end in updateActualCost, so a change to
     * any of them refreshes actual_cost. Setting text in code also fires these watchers, which is
     * why the order of setText calls elsewhere matters.
     */
    @Override
    public void initView() {
        layoutsjkf = (LinearLayout) findViewById(R.id.layoutsjkf);
        look_costkf = (TextView) findViewById(R.id.look_costkf);
        layoutsj = (LinearLayout) findViewById(R.id.layoutsj);
        look_cost1 = (TextView) findViewById(R.id.look_cost1);
        newSubmit = new NewSubmit();

        kc_tv_time = (TextView) findViewById(R.id.kc_tv_time);

        cj_layout_time = (RelativeLayout) findViewById(R.id.cj_layout_time);
        cj_layout_time.setOnClickListener(this);

        cj_tv_time = (TextView) findViewById(R.id.cj_tv_time);

        tishi_zhongjiefei = (TextView) findViewById(R.id.tishi_zhongjiefei);
        tishi_jiage = (TextView) findViewById(R.id.tishi_jiage);
        tishi_mianji = (TextView) findViewById(R.id.tishi_mianji);

        jijinNum = (EditText) findViewById(R.id.jijinNum);

        // Keeps look_cost1 equal to look_cost minus jijinNum while isjijing is false, then
        // refreshes actual_cost.
        jijinNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // With isjijing true, look_cost1 is driven by the look_cost watcher alone, so only
                // the actual cost is refreshed here.
                if (!isjijing) {
                    if (TextUtils.isEmpty(look_cost.getText().toString())) {
                        look_cost1.setText("0");
                    } else {
                        if (TextUtils.isEmpty(s.toString())) {
                            look_cost1.setText(look_cost.getText().toString());
                        } else {
                            // Example: look_cost 6000 and jijinNum 1800 give look_cost1 "4200.0";
                            // an empty jijinNum leaves look_cost1 equal to look_cost.
                            look_cost1.setText(Float.parseFloat(look_cost.getText().toString())
                                    - Float.parseFloat(s.toString()) + "");
                        }
                    }
                }

                updateActualCost();
            }
        });

        // Clamps jijinNum when it loses focus with a value in it; the setText calls fire the
        // watcher above, so look_cost1 and actual_cost follow the clamped amount.
        jijinNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus && !TextUtils.isEmpty(jijinNum.getText())) {
                    // With isjijing the only bound is the project minimum jijinNums: a smaller
                    // entry is replaced by jijinNums.
                    if (isjijing) {
                        if (Float.parseFloat(jijinNum.getText().toString()) < Float.parseFloat(jijinNums)) {
                            jijinNum.setText(jijinNums);

                            ToastUtil.show(NewActivity.this, "零成本基金只能大于等于" + jijinNums);
                        }
                    } else if (!TextUtils.isEmpty(look_cost.getText())) {
                        // Without isjijing the value must lie between jijinjine and look_cost.
                        // Example: look_cost 6000 and jijinjine "1800.0"; 7000 is reset to 6000
                        // and 1000 to 1800.0.
                        if (Float.parseFloat(jijinNum.getText().toString()) > Float.parseFloat(look_cost.getText().toString())) {
                            jijinNum.setText(look_cost.getText().toString());

                            ToastUtil.show(NewActivity.this, "零成本基金只能小于等于" + look_cost.getText().toString());
                        } else if (Float.parseFloat(jijinNum.getText().toString()) < Float.parseFloat(jijinjine)) {
                            jijinNum.setText(jijinjine);

                            ToastUtil.show(NewActivity.this, "零成本基金只能大于等于" + jijinjine);
                        }
                    }
                }
            }
        });

        jijinLyout = (LinearLayout) findViewById(R.id.jijinLyout);

        yes_jijin1 = (RadioButton) findViewById(R.id.yes_jijin1);
        // Both radios are disabled, so they only show the state set by code (project pick,
        // look_cost watcher, boss and developer radios); submission checks yes_jijin1 to require
        // an amount.
        yes_jijin1.setEnabled(false);
        yes_jijin2 = (RadioButton) findViewById(R.id.yes_jijin2);
        yes_jijin2.setEnabled(false);

        ed_floor = (EditText) findViewById(R.id.landlord_floor);
        accmoney_cost = (TextView) findViewById(R.id.accmoney_cost);
        accmoneylayout = (RelativeLayout) findViewById(R.id.accmoneylayout);
        all_cost = (RadioButton) findViewById(R.id.all_cost);
        mor = (RadioButton) findViewById(R.id.mor);
        ach_tb = (RadioButton) findViewById(R.id.ach_tb);
        sla_tb = (RadioButton) findViewById(R.id.sla_tb);
        no_tb = (RadioButton) findViewById(R.id.no_tb);
        yes4 = (RadioButton) findViewById(R.id.yes4);
        no4 = (RadioButton) findViewById(R.id.no4);
        tv_adrress = (TextView) findViewById(R.id.tv_adrress);
        layout = (LinearLayout) findViewById(R.id.layout);
        layout.setOnClickListener(this);
        lyout = (LinearLayout) findViewById(R.id.lyout);
        lyout.setOnClickListener(this);
        tv_1 = (EditText) findViewById(R.id.tv_1);
        // Shows tishi_mianji from 500 upward and keeps at most two digits after the decimal point.
        tv_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String temp = s.toString().trim();

                // Empty text returns early, which also keeps Float.parseFloat away from an empty
                // string.
                if (TextUtils.isEmpty(temp)) return;

                if (Float.parseFloat(temp) >= 500) {
                    tishi_mianji.setVisibility(View.VISIBLE);
                } else {
                    tishi_mianji.setVisibility(View.GONE);
                }

                // Without a dot there are no decimals to trim.
                int posDot = temp.indexOf(".");
                if (posDot < 0) return;
                // Example: "12.345" has the dot at 2 and 6 - 2 - 1 = 3 decimals, so the character
                // at 5 is deleted, leaving "12.34". The delete fires this watcher again, which
                // then finds two decimals and stops.
                if (temp.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                    Toast.makeText(NewActivity.this, "最多输入小数点后两位", Toast.LENGTH_SHORT).show();
                }
            }
        });
        tv_2 = (EditText) findViewById(R.id.tv_2);
        tv_22 = (EditText) findViewById(R.id.tv_22);
        tv_222 = (EditText) findViewById(R.id.tv_222);
        tv_3 = (TextView) findViewById(R.id.tv_3);

        cost_rl = (RelativeLayout) findViewById(R.id.cost_rl);
        tv_ctime = (TextView) findViewById(R.id.tv_time);
        tv_ctime.setOnClickListener(this);
        // The type_rg, rg_typeb, rg_money, rg_look, rg_back and cost_rg groups all report to
        // onCheckedChanged on this activity.
        rg2 = (RadioGroup) findViewById(R.id.type_rg);
        rg2.setOnCheckedChangeListener(this);
        view_tb = findViewById(R.id.view_type_back);
        rl_type_back = (RelativeLayout) findViewById(R.id.rl_type_back);
        rg5 = (RadioGroup) findViewById(R.id.rg_typeb);
        rg5.setOnCheckedChangeListener(this);
        ed_reason = (EditText) findViewById(R.id.back_reason);
        rl_back = (RelativeLayout) findViewById(R.id.rl_back3);
        view_back = findViewById(R.id.view_back3);
        // Both start as "0" so updateActualCost and the look_cost watcher, which call equals on
        // these values, can run before any radio is checked.
        newSubmit.setMreward("0");
        newSubmit.setReward("0");
        ed_c = (EditText) findViewById(R.id.ed_c_card);
        // The ID card, phone, loan cost, loan fee and rebate fields are validated or copied in
        // onFocusChange when they lose focus.
        ed_c.setOnFocusChangeListener(this);
        tv_from = (EditText) findViewById(R.id.ed_c_from);
        rb_boos_look = (RadioButton) findViewById(R.id.boss_look);

        rb_de_look = (RadioButton) findViewById(R.id.developer_look);


        ll_cost = (LinearLayout) findViewById(R.id.ll_cost);
        ll_cost.setOnClickListener(this);
        tv_type = (TextView) findViewById(R.id.type);
        tv_type.setOnClickListener(this);
        tv_time = (TextView) findViewById(R.id.apply_time);
        tv_loan = (TextView) findViewById(R.id.tv_loan_type);
        tv_loan.setOnClickListener(this);
        look_cost = (EditText) findViewById(R.id.look_cost);
        // Derives look_cost1, jijinNum and jijinjine from look_cost and then refreshes
        // actual_cost.
        look_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A zero-cost project fixes jijinNum itself, so look_cost passes unchanged into
                // look_cost1.
                if (isjijing) {
                    look_cost1.setText(s.toString());
                } else {
                    // While the developer radio holds mreward "1", look_cost is mirrored into
                    // look_costkf.
                    if (newSubmit.getMreward().equals("1")) {
                        look_costkf.setText(s.toString());
                    }

                    // Clearing look_cost zeroes jijinNum and look_cost1 and drops the lower bound
                    // jijinjine to "0".
                    if (TextUtils.isEmpty(s.toString())) {
                        jijinNum.setText("0");
                        look_cost1.setText("0");

                        jijinjine = "0";
                    } else {
                        // From 5000 upward the zero-cost section is shown and enabled with a
                        // default of 30 percent, one decimal place.
                        if (Float.parseFloat(s.toString()) >= 5000) {
                            DecimalFormat decimalFormat = new DecimalFormat("0.0");

                            jijinLyout.setVisibility(View.VISIBLE);

                            jijinNum.setEnabled(true);

                            yes_jijin1.setChecked(true);
                            yes_jijin2.setChecked(false);

                            // Example: 6000 gives "1800.0" and look_cost1 "4200.0"; 5005 gives
                            // "1501.5" and look_cost1 "3503.5".
                            String s1 = decimalFormat.format(Float.parseFloat(s.toString()) * 0.3);

                            jijinNum.setText(s1);
                            look_cost1.setText(Float.parseFloat(s.toString()) - Float.parseFloat(s1) + "");
                        } else {
                            // Below 5000 the zero-cost amount is forced to "0", its field is
                            // disabled, and look_cost1 takes the whole value.
                            jijinNum.setEnabled(false);

                            yes_jijin1.setChecked(false);
                            yes_jijin2.setChecked(true);

                            jijinNum.setText("0");
                            look_cost1.setText(Float.parseFloat(s.toString()) + "");
                        }

                        // The value just written becomes the lower bound that the focus check and
                        // the submit check use for jijinNum.
                        jijinjine = jijinNum.getText().toString();
                    }
                }
                // Runs on both branches, so actual_cost follows look_cost even when isjijing is
                // true.
                updateActualCost();
            }
        });
        look_cost2 = (EditText) findViewById(R.id.look_cost2);
        // The separate cost field only feeds updateActualCost, which subtracts it while reward is
        // "-1".
        look_cost2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActualCost();
            }
        });
        tv_money = (TextView) findViewById(R.id.cost_all);
        cost_final = (TextView) findViewById(R.id.cost_final);
        imageView = (RelativeLayout) findViewById(R.id.img_select);
        ed_address = (TextView) findViewById(R.id.ed_address);

        imageView.setOnClickListener(this);
        ed_num1 = (EditText) findViewById(R.id.num1);
        ed_num2 = (EditText) findViewById(R.id.num2);
        ed_num3 = (EditText) findViewById(R.id.num3);
        total_cost = (EditText) findViewById(R.id.total_cost);

        // On each change to the commission total: requests a new deduction, shows the warning,
        // recomputes the 2 percent amount and, while isSame is true, writes a first actual_cost.
        total_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A deduction request is sent only when both the total and the deal time are
                // filled; deduction() also runs when the deal time is picked.
                if (!TextUtils.isEmpty(s) && !TextUtils.isEmpty(cj_tv_time.getText())) {
                    deduction(s.toString(), cj_tv_time.getText().toString());
                }

                // Nothing below runs on an empty total, so accmoney_cost keeps its last value.
                if (TextUtils.isEmpty(s)) {
                    return;
                }

                // tishi_zhongjiefei is shown from 100000 upward.
                if (Float.parseFloat(s.toString()) >= 100000) {
                    tishi_zhongjiefei.setVisibility(View.VISIBLE);
                } else {
                    tishi_zhongjiefei.setVisibility(View.GONE);
                }


                try {
                    // accmoney_cost is 2 percent of the total: 300000 gives "6000.0"; a parse
                    // failure writes "0".
                    accmoney_cost.setText(Float.parseFloat(total_cost.getText().toString().trim()) * 2 / 100 + "");
                } catch (Exception e) {
                    accmoney_cost.setText("0");
                }
                // While isSame is true, actual_cost is the total minus 2 percent when is_service
                // is "1" (300000 gives "294000.0"), otherwise the total text unchanged.
                if (isSame) {
                    if (is_service.equals("1")) {
                        try {
                            accmoney_cost.setText((Float.parseFloat(total_cost.getText().toString().trim()) * 2 / 100) + "");
                            actual_cost.setText((Float.parseFloat(s.toString())
                                    - (Float.parseFloat(total_cost.getText().toString().trim()) * 2 / 100)) + "");
                        } catch (Exception e) {
                            accmoney_cost.setText("0");
                        }
                    } else {
                        actual_cost.setText(s);
                    }
                }
                // updateActualCost usually overwrites the value set above; only when mreward is
                // not "1" and both ed_back_money and look_cost1 are empty does that value remain.
                updateActualCost();
            }
        });
        actual_cost = (TextView) findViewById(R.id.actual_cost);
        ed_cu_name = (EditText) findViewById(R.id.name);
        ed_cu_phone = (EditText) findViewById(R.id.phone);

        ed_cu_phone.setOnFocusChangeListener(this);
        ed_cu_num = (EditText) findViewById(R.id.num);
        ed_deal_cost = (EditText) findViewById(R.id.deal_cost);

        ed_deal_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (TextUtils.isEmpty(s.toString())) {
                    return;
                }
                // tishi_jiage is shown for a deal price of 5000000 or more, or 200000 or less.
                if (Float.parseFloat(s.toString()) >= 5000000 || Float.parseFloat(s.toString()) <= 200000) {
                    tishi_jiage.setVisibility(View.VISIBLE);
                } else {
                    tishi_jiage.setVisibility(View.GONE);
                }
            }
        });
        ed_contractid = (EditText) findViewById(R.id.contract_id);


        ed_loan_fee = (EditText) findViewById(R.id.ed_loan_service);
        ed_loan_cost = (EditText) findViewById(R.id.loan_cost);
        ed_loan_fee.setOnFocusChangeListener(this);
        ed_loan_cost.setOnFocusChangeListener(this);

        // Each of these two fields gets MoneyValueFilter as its single input filter.
        ed_loan_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_loan_fee.setFilters(new InputFilter[]{new MoneyValueFilter()});


        ed_back_money = (EditText) findViewById(R.id.ed_back_money);
        // Each change to the rebate amount refreshes actual_cost; back_cost for suan() is taken
        // separately when the field loses focus.
        ed_back_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateActualCost();
            }
        });
        ed_old_name = (EditText) findViewById(R.id.old_name);
        ed_old_tel = (EditText) findViewById(R.id.old_tel);
        ed_old_address = (EditText) findViewById(R.id.old_address);

        ed_back_money.setOnFocusChangeListener(this);
        ed_back_money.setFilters(new InputFilter[]{new MoneyValueFilter()});

        button = (Button) findViewById(R.id.btn_next_new1);
        button.setOnClickListener(this);
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view3 = findViewById(R.id.view_back1_new);
        view_loan1 = findViewById(R.id.view_loan1);
        view_loan2 = findViewById(R.id.view_loan2);
        view_loan3 = findViewById(R.id.view_loan3);
        rl_loan1 = (RelativeLayout) findViewById(R.id.rl_loan1);
        rl_loan2 = (RelativeLayout) findViewById(R.id.rl_loan2);
        rl_loan3 = (RelativeLayout) findViewById(R.id.rl_loan3);
        rl1 = (RelativeLayout) findViewById(R.id.rl_cost1);
        rl_cost2 = (RelativeLayout) findViewById(R.id.rl_cost2);
        rl3 = (RelativeLayout) findViewById(R.id.rl_back1_new);
        rl4 = (RelativeLayout) findViewById(R.id.rl_back2_new);

        rg = (RadioGroup) findViewById(R.id.rg_money);
        rg.setOnCheckedChangeListener(this);
        rg3 = (RadioGroup) findViewById(R.id.rg_look);
        rg3.setOnCheckedChangeListener(this);
        rg4 = (RadioGroup) findViewById(R.id.rg_back);
        rg4.setOnCheckedChangeListener(this);
        rg_cost = (RadioGroup) findViewById(R.id.cost_rg);
        rg_cost.setOnCheckedChangeListener(this);
        ll = (LinearLayout) findViewById(R.id.ll_back_new);
        tv_back = (TextView) findViewById(R.id.sp_back_type);
        tv_back.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.new_toolbar);
        rb_boos = (RadioButton) findViewById(R.id.boss);
        rb_de = (RadioButton) findViewById(R.id.developer);
        // The apply date shows today as yyyy-MM-dd and is sent as applytime.
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
        String da = sdf.format(date);
        tv_time.setText(da);

        // Top padding of the status bar height keeps the toolbar below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // The keyboard is hidden before finishing, while the focused view still has a window
        // token.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });

        // ll_us holds the person search field; showPickView shows it for rebate type index 1.
        tv_us_name = findViewById(R.id.us_name);
        ll_us = findViewById(R.id.ll_us);
        tv_us_name.setOnClickListener(this);
        ed_us_address = findViewById(R.id.us_address);
    }

    /**
     * 根据总成交价和成交时间获取扣除金额
     *
     * @param total    总成交价
     * @param conttime 成交时间
     */
    private void deduction(String total, String conttime) {
        // Sends the token, total and deal time; on code "200" the returned amount is written to
        // kc_tv_time, newSubmit's cont_money and kc_num, and actual_cost is refreshed. Other codes
        // show the data text as a message, and a failed request is only logged.
        OkHttpUtils.get().url("http://api.example/oa//AppN/Policy/new_cont")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("total", total)
                .addParams("conttime", conttime)
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG, s);

                // The response is parsed straight into NewHouseBean.treeDeta.
                NewHouseBean.treeDeta newHouseBean = GsonUtil.GsonToBean(s, NewHouseBean.treeDeta.class);

                if (newHouseBean.getCode().equals("200")) {
                    kc_tv_time.setText(newHouseBean.getData());
                    newSubmit.setCont_money(newHouseBean.getData());
                    kc_num = newHouseBean.getData();

                    // updateActualCost reads kc_tv_time, so it runs after the new amount is
                    // displayed.
                    updateActualCost();
                } else {
                    ToastUtil.show(NewActivity.this, newHouseBean.getData());
                }
            }
        });
    }

    /**
     * 设置禁止输入特殊字符。
     *
     * @param text
     */
    public void setEditTextInhibitInputSpeChat(EditText text) {
        //拒绝这里为特殊字符
        InputFilter inputFilter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // specialSymbol is used as the body of a regex character class; if any character
                // of the inserted text matches it, the whole insertion is replaced by "",
                // otherwise null keeps it as typed.
                Matcher matcher = Pattern.compile("[" + specialSymbol + "]").matcher(source.toString());
                if (matcher.find()) {
                    return "";
                }
                return null;
            }
        };
        // setFilters replaces every filter on the field with this single one.
        text.setFilters(new InputFilter[]{inputFilter});
    }

    /**
     * Hides the soft keyboard for the focused view, if the input method is active and that view
     * has a window token.
     */
    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager) getSystemService
                (INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(),
                        InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Characters forbidden in the customer name, from the getType response; null until that
     * response arrives, and the submit check skips the name test while it is null.
     */
    private String specialSymbol;

    @Override
    public void initData() {
        // Screen size is read here, before the address popups use height.
        WindowManager wm = this.getWindowManager();
        width = wm.getDefaultDisplay().getWidth();
        height = wm.getDefaultDisplay().getHeight();
        // Fixed property types for the picker with tag 1.
        list_type.add("住宅");
        list_type.add("别墅");
        list_type.add("商铺");
        list_type.add("车位");
        list_type.add("公寓");
        list_type.add("写字楼");
        list_type.add("更名房");

        // Loan kinds; their positions become loantype codes in showpicetype.
        loan_types.add("公积金贷");
        loan_types.add("商贷");
        loan_types.add("组合贷");


        // change() starts the rebate type and category requests and applies any prefilled report,
        // so it relies on views bound in initView.
        change();

        // The getType response supplies the channel list for showPickView tag 3 and the forbidden
        // characters for the name field.
        OkHttpUtils.get().url("http://api.example/oa//AppN/Policy/getType")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String s) {
                Log.e("TAG", s);
                try {
                    CusType cusType = GsonUtil.GsonToBean(s, CusType.class);
                    // addAll appends, so the list grows with each response.
                    froms.addAll(cusType.getData());
                    // specialSymbol is set before the filter is built because the filter reads it.
                    specialSymbol = cusType.getText();

                    // Exceptions from parsing are swallowed, so a bad response leaves froms empty
                    // and the name field unfiltered.
                    setEditTextInhibitInputSpeChat(ed_cu_name);
                } catch (Exception exception) {

                }
            }

            @Override
            public void onError(Request request, Exception e) {

            }
        });
    }

    /**
     * Starts the rebate type and category requests, then prefills the form from a ReportDetail
     * passed as JSON under "data". The responses arrive later, so the prefill cannot depend on
     * them.
     */
    private void change() {
        // loan_bd_type's response sets bd_type to "追加业绩" when "data" is present, the same mode
        // that sets tv_3 below.
        loan_bd_type();
        getData();
        // The report is read from the intent extra "data", the same extra loan_bd_type checks.
        ReportDetail reportDetail = GsonUtil.GsonToBean(getIntent().getStringExtra("data"), ReportDetail.class);
        if (reportDetail != null) {
            tv_3.setText("追加业绩");

            tv_type.setText(reportDetail.getData().getSaletype());
            ed_address.setText(reportDetail.getData().getNewaddress());
            // Doorplate text is split on "-" into the three number fields; "1-2-301" gives "1",
            // "2" and "301".
            String[] a = reportDetail.getData().getDoorplate().split("-");
            ed_num1.setText(a[0]);
            ed_num2.setText(a[1]);
            ed_num3.setText(a[2]);

            // Loan type codes "0", "1" and "2" map to the three loan labels; the code is stored in
            // newSubmit unchanged.
            newSubmit.setLoantype(reportDetail.getData().getLoantype());
            if (reportDetail.getData().getLoantype().equals("0")) {
                tv_loan.setText("公积金贷");
            } else if (reportDetail.getData().getLoantype().equals("1")) {
                tv_loan.setText("商业贷");
            } else if (reportDetail.getData().getLoantype().equals("2")) {
                tv_loan.setText("组合贷");
            }

            tv_from.setText(reportDetail.getData().getSource());


            // A non-empty source turns isSame off, locks total_cost and shows the three loan rows.
            if (!TextUtils.isEmpty(reportDetail.getData().getSource())) {
                isSame = false;
                total_cost.setEnabled(false);
                view_loan1.setVisibility(View.VISIBLE);
                view_loan2.setVisibility(View.VISIBLE);
                view_loan3.setVisibility(View.VISIBLE);
                rl_loan1.setVisibility(View.VISIBLE);
                rl_loan2.setVisibility(View.VISIBLE);
                rl_loan3.setVisibility(View.VISIBLE);
            }

            ed_loan_fee.setText(reportDetail.getData().getLoanfee());
            ed_loan_cost.setText(reportDetail.getData().getLoancost());

            // An isrebate of "1" restores the rebate way radio, the rebate switch and all rebate
            // rows.
            if (reportDetail.getData().getIsrebate().equals("1")) {
                if (reportDetail.getData().getRebateway().equals("0")) {
                    rg5.check(ach_tb.getId());
                } else if (reportDetail.getData().getRebateway().equals("1")) {
                    rg5.check(sla_tb.getId());
                } else if (reportDetail.getData().getRebateway().equals("2")) {
                    rg5.check(no_tb.getId());
                }
                // Checking yes4 fires onCheckedChanged, which sets isSame false, shows the rows
                // and enables total_cost.
                rg4.check(yes4.getId());
                isSame = false;
                // This comes after the check above because the yes4 handler enables total_cost
                // again.
                total_cost.setEnabled(false);
                isback = "1";
                rl_type_back.setVisibility(View.VISIBLE);
                view_tb.setVisibility(View.VISIBLE);
                rl_back.setVisibility(View.VISIBLE);
                view_back.setVisibility(View.VISIBLE);

                view3.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                rl4.setVisibility(View.VISIBLE);
            }

            // Rebate type codes "0" to "4" map to their labels here.
            if (reportDetail.getData().getRebatetype().equals("0")) {
                tv_back.setText("返老客户");
            } else if (reportDetail.getData().getRebatetype().equals("1")) {
                tv_back.setText("返内部认购");
            } else if (reportDetail.getData().getRebatetype().equals("2")) {
                tv_back.setText("返渠道");
            } else if (reportDetail.getData().getRebatetype().equals("3")) {
                tv_back.setText("返中介");
            } else if (reportDetail.getData().getRebatetype().equals("4")) {
                tv_back.setText("返优优好房");
            }

            // The stored type code and way are kept so that submission sends them again unchanged.
            back_type_tag = reportDetail.getData().getRebatetype();
            backTag = Integer.parseInt(reportDetail.getData().getRebateway());

            ed_back_money.setText(reportDetail.getData().getRebatemoney());

            ed_reason.setText(reportDetail.getData().getQksm());

            // A stored mortime restores the date and checks mor, whose handler sets ispaym to "1";
            // otherwise all_cost is checked, which clears ctime and mortime.
            if (!TextUtils.isEmpty(reportDetail.getData().getMortime())) {
                tv_ctime.setText(reportDetail.getData().getMortime());
                ctime = reportDetail.getData().getMortime();
                rg2.check(mor.getId());
            } else {
                rg2.check(all_cost.getId());
            }

            // The total watcher fires here and writes accmoney_cost and possibly actual_cost; no
            // deduction request is sent because cj_tv_time is still empty.
            total_cost.setText(reportDetail.getData().getTotal());
            // Set right after total so the stored actual replaces what the total watcher just
            // computed; look_cost2 setText calls further down fire updateActualCost, which can
            // still replace it.
            actual_cost.setText(reportDetail.getData().getActual());
            ed_cu_name.setText(reportDetail.getData().getCustomer());
            ed_cu_phone.setText(reportDetail.getData().getCtel());
            ed_c.setText(reportDetail.getData().getCbirth());
            tv_from.setText(reportDetail.getData().getSource());
            newSubmit.setSource(reportDetail.getData().getSource());

            ed_cu_num.setText(reportDetail.getData().getCcode());
            ed_deal_cost.setText(reportDetail.getData().getDeal());
            ed_contractid.setText(reportDetail.getData().getContractid());


            tv_1.setText(reportDetail.getData().getVolume());
            // Room layout text is split on "室", "厅" and "卫": "3室2厅1卫" gives "3", "2" and "1".
            String[] s = reportDetail.getData().getHousetype().split("室");
            tv_2.setText(s[0]);
            String[] s1 = s[1].split("厅");
            tv_22.setText(s1[0]);
            String[] s2 = s1[1].split("卫");
            tv_222.setText(s2[0]);

            // mreward "-1" checks the boss radio and "1" the developer radio; their handlers zero
            // look_cost, look_cost1 and look_costkf and set mreward themselves.
            if (reportDetail.getData().getMreward().equals("-1")) {
                rg.check(rb_boos.getId());
            } else if (reportDetail.getData().getMreward().equals("1")) {
                rg.check(rb_de.getId());
            } else if (reportDetail.getData().getMreward().equals("0")) {
            }

            // The stored mreward is written after the radio checks, so it replaces the value their
            // handlers set.
            newSubmit.setMreward(reportDetail.getData().getMreward());

            // A stored cashdmon shows rl_cost2 and fills look_cost2, which fires updateActualCost.
            if (!TextUtils.isEmpty(reportDetail.getData().getCashdmon())) {
                rl_cost2.setVisibility(View.VISIBLE);

                look_cost2.setText(reportDetail.getData().getCashdmon());
            }

            // reward "-1" checks boss_look and "1" developer_look; their handlers show rl_cost2,
            // set reward and refresh actual_cost.
            if (reportDetail.getData().getReward().equals("-1")) {
                rg3.check(rb_boos_look.getId());
            } else if (reportDetail.getData().getReward().equals("1")) {
                rg3.check(rb_de_look.getId());
            } else if (reportDetail.getData().getReward().equals("0")) {
            }

            newSubmit.setReward(reportDetail.getData().getReward());

            // Any non-empty reward, "0" included, shows rl_cost2 and refills look_cost2.
            if (!TextUtils.isEmpty(reportDetail.getData().getReward())) {
                rl_cost2.setVisibility(View.VISIBLE);

                look_cost2.setText(reportDetail.getData().getCashdmon());
            }

            tv_from.setText(reportDetail.getData().getSource());

        }
    }

    /**
     * Loads rebate type names from the server into back_type for the picker with tag 2.
     */
    private void getData() {
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Policy/getBack")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        JSONArray array;
                        try {
                            // The names are read as strings from the "data" array of the response.
                            array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                // Entries are appended, so a repeated call would add them again.
                                back_type.add(array.getString(i));
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * 获取业绩类别
     */
    private void loan_bd_type() {
        // Loads performance category names and values, then sets the default bd_type.
        OkHttpUtils
                .get()
                .url("http://api.example/oa//Home/Apimodular/bd_newp_type")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        try {
                            JSONArray array = new JSONObject(response).getJSONArray("data");
                            for (int i = 0; i < array.length(); i++) {
                                JSONObject o = array.getJSONObject(i);
                                // Name and value are stored together so the picker can show the
                                // name and send the value.
                                loan_bd_type.add(o.getString("name"));
                                map.put(o.getString("name"), o.getString("val"));
                            }
                            // Without a prefilled report the first category's value is the
                            // default; with one, the literal "追加业绩" is sent as bd_type.
                            if (TextUtils.isEmpty(getIntent().getStringExtra("data")))
                                newSubmit.setBd_type(map.get(loan_bd_type.get(0)));
                            else
                                newSubmit.setBd_type("追加业绩");
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }

    /**
     * Handles clicks by view id: the next button validates and submits, the others open pickers,
     * popups or other activities.
     */
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            case R.id.btn_next_new1:
                // The zero-cost bounds from the jijinNum focus handler are checked again, because
                // the button can be tapped while jijinNum still has focus.
                if (isjijing) {
                    if (!TextUtils.isEmpty(jijinNum.getText()) && Float.parseFloat(jijinNum.getText().toString()) < Float.parseFloat(jijinNums)) {
                        ToastUtil.show(NewActivity.this, "零成本基金只能大于等于" + jijinNums);
                        return;
                    }
                } else if (!TextUtils.isEmpty(jijinNum.getText()) && !TextUtils.isEmpty(look_cost.getText())) {
                    if (Float.parseFloat(jijinNum.getText().toString()) > Float.parseFloat(look_cost.getText().toString())) {
                        ToastUtil.show(NewActivity.this, "零成本基金只能小于等于" + look_cost.getText().toString());
                        return;
                    } else if (Float.parseFloat(jijinNum.getText().toString()) < Float.parseFloat(jijinjine)) {
                        ToastUtil.show(NewActivity.this, "零成本基金只能大于等于" + jijinjine);
                        return;
                    }
                }

                // Checks the name character by character against specialSymbol, which catches text
                // that got into the field before the filter was installed.
                if (!TextUtils.isEmpty(ed_cu_name.getText()) && specialSymbol != null) {
                    for (int i = 0; i < ed_cu_name.getText().length(); i++) {
                        if (specialSymbol.contains(String.valueOf(ed_cu_name.getText().toString().charAt(i)))) {
                            ToastUtil.show(NewActivity.this, "客户姓名中包含特殊字符");
                            return;
                        }
                    }
                }

                if (!TextUtils.isEmpty(jijinNum.getText())) {
                    if (Float.parseFloat(jijinNum.getText().toString()) > zerocost_money) {

                    } else if (Float.parseFloat(jijinNum.getText().toString()) == zerocost_money) {

                    }
                } else {
                    // With no zero-cost amount, submission stops only if yes_jijin1 is checked.
                    if (yes_jijin1.isChecked()) {
                        ToastUtil.show(NewActivity.this, "请输入零成本基金金额");
                        return;
                    }
                }

                // The deal time is required before the required-field groups are checked.
                if (TextUtils.isEmpty(cj_tv_time.getText())) {
                    ToastUtil.show(NewActivity.this, "请选择成交时间");
                    return;
                }
                // Each missing-field group shows the same message and stops submission.
                if (tv_2.getText().length() == 0 || tv_22.getText().length() == 0 || tv_222.getText().length() == 0) {
                    Toast.makeText(NewActivity.this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else if (tv_1.getText().length() == 0 || ed_address.getText().length() == 0 || ed_num1.getText().length() == 0 || ed_num2.getText().length() == 0 || ed_num3.getText().length() == 0) {
                    Toast.makeText(NewActivity.this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else if (total_cost.getText().length() == 0 || actual_cost.getText().length() == 0 || ed_cu_name.getText().length() == 0 || ed_cu_phone.getText().length() == 0 || ed_deal_cost.getText().length() == 0) {
                    Toast.makeText(NewActivity.this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else if (ed_cu_name.getText().length() == 0 || ed_cu_phone.getText().length() == 0 || ed_cu_num.getText().length() == 0) {
                    Toast.makeText(NewActivity.this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else if (tv_type.getText().length() == 0 || tv_time.getText().length() == 0 || ed_floor.getText().length() == 0) {
                    Toast.makeText(NewActivity.this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else {

                    if (tv_1.getText().length() == 0) {
                        Toast.makeText(this, "最多输入小数点后两位", Toast.LENGTH_SHORT).show();
                    } else if (ed_cu_num.getText().length() < 10) {
                        Toast.makeText(this, "你的填写有误，请填写大于等于10个字符长度的客源编码", Toast.LENGTH_LONG).show();
                    } else {
                        // From here the form is copied into newSubmit, which is then passed to
                        // DivideDetailsActivity with tag 3.
                        intent = new Intent(NewActivity.this, DivideDetailsActivity.class);

                        newSubmit.setCashxmon1(look_cost1.getText().toString().trim());
                        newSubmit.setFloor(ed_floor.getText().toString().trim());
                        newSubmit.setNewaddress(ed_address.getText().toString().trim());
                        // The three door numbers are joined with "-", the format change() splits
                        // again.
                        newSubmit.setDoorplate(ed_num1.getText().toString().trim() + "-" + ed_num2.getText().toString().trim() + "-" + ed_num3.getText().toString().trim()
                        );

                        newSubmit.setSaletype(tv_type.getText().toString().trim());
                        newSubmit.setTotal(total_cost.getText().toString().trim());

                        newSubmit.setActual(actual_cost.getText().toString().trim());

                        newSubmit.setCustomer(ed_cu_name.getText().toString().trim());
                        newSubmit.setCtel(ed_cu_phone.getText().toString().trim());
                        newSubmit.setCcode(ed_cu_num.getText().toString().trim());
                        newSubmit.setDeal(ed_deal_cost.getText().toString().trim());
                        newSubmit.setContractid(ed_contractid.getText().toString().trim());
                        newSubmit.setApplytime(tv_time.getText().toString().trim());
                        newSubmit.setIsconsultant("0");
                        newSubmit.setCation_type(cid);
                        newSubmit.setLoanfee(ed_loan_fee.getText().toString().trim());
                        newSubmit.setLoancost(ed_loan_cost.getText().toString().trim());
                        newSubmit.setIsrebate(isback);
                        newSubmit.setAccmoney(accmoney_cost.getText().toString().trim());
                        newSubmit.setVolume(tv_1.getText().toString());
                        newSubmit.setSource(tv_from.getText().toString().trim());
                        // The room layout is joined as count plus "室", "厅" and "卫", the format
                        // change() splits.
                        newSubmit.setHousetype(tv_2.getText().toString().trim() + "室" + tv_22.getText().toString()
                                .trim() + "厅" + tv_222.getText().toString().trim() + "卫");


                        // Rebate fields are sent only when isback is not "0"; the old customer's
                        // details only for rebate type "0".
                        if (Integer.parseInt(newSubmit.getIsrebate()) != 0) {
                            newSubmit.setRebatetype(back_type_tag);
                            newSubmit.setRebateway(backTag + "");
                            newSubmit.setRebatemoney(ed_back_money.getText().toString().trim());


                            if (newSubmit.getRebatetype().equals("0")) {
                                newSubmit.setCustomername(ed_old_name.getText().toString().trim());
                                newSubmit.setCustomerphone(ed_old_tel.getText().toString().trim());
                                newSubmit.setCustomeraddress(ed_old_address.getText().toString().trim());
                            }
                        }
                        newSubmit.setIspaym(ispaym);

                        // The mortgage date is sent only while ispaym is "1".
                        if (newSubmit.getIspaym().equals("1")) {
                            newSubmit.setMortime(ctime);
                        }
                        newSubmit.setCashxmon(look_cost.getText().toString().trim());

                        // cashdmon is sent only while its row is visible, which tracks the
                        // boss_look and developer_look radios.
                        if (rl_cost2.getVisibility() == View.VISIBLE) {
                            newSubmit.setCashdmon(look_cost2.getText().toString().trim());
                        }

                        newSubmit.setQksm(ed_reason.getText().toString().trim());

                        newSubmit.setCustinsaddress(ed_us_address.getText().toString().trim());
                        newSubmit.setCustinsuserid(id_person);


                        // The zero-cost flag follows the visibility of the zero-cost section, not
                        // the yes_jijin1 radio.
                        if (jijinLyout.getVisibility() == View.VISIBLE) {
                            newSubmit.setIs_zerocost("1");
                            newSubmit.setZerocost_money(jijinNum.getText().toString());
                        } else {
                            newSubmit.setIs_zerocost("0");
                        }

                        // The bean goes to DivideDetailsActivity under "new", with tag 3.
                        intent.putExtra("tag", 3);
                        intent.putExtra("new", newSubmit);
                        startActivity(intent);
                    }
                }
                break;
            case R.id.cj_layout_time://成交时间
                // The deal time picker runs from a fixed start year to an end date built from
                // getTimeyyyy, getTimeMM and getDay; the month is reduced by one because Calendar
                // months start at 0.
                Calendar startDate = Calendar.getInstance();
                startDate.set(2015, 0, 1);
                Calendar endDate = Calendar.getInstance();
                endDate.set(Integer.parseInt(getTimeyyyy()), Integer.parseInt(getTimeMM()) - 1, Integer.parseInt(getDay()));

                TimePickerView pvCustomTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
                    @Override
                    public void onTimeSelect(Date date, View v) {//选中事件回调
                        // The deal time is kept with seconds, in cj_tv_time and as conttime.
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                        String format1 = format.format(date);
                        cj_tv_time.setText(format1);
                        newSubmit.setConttime(format1);

                        // A new deal time recomputes the deduction when a total is present.
                        if (!TextUtils.isEmpty(total_cost.getText()) && !TextUtils.isEmpty(cj_tv_time.getText())) {
                            deduction(total_cost.getText().toString(), format1);
                        }
                    }
                }).setType(new boolean[]{true, true, true, true, true, true}).setLabel("年", "月", "日", "时", "分", "秒")
                        .setSubmitText("确定")//确认按钮文字
                        .setCancelText("取消")
                        .setTitleText("请选择")//标题
                        .setLineSpacingMultiplier((float) 1.2)//设置选项间距倍数
                        .setRangDate(startDate, endDate)//起始终止年月日设定
                        .setDate(endDate)//默认当前日期
                        .build();

                pvCustomTime.show();
                break;
            case R.id.ll_cost:
                // The pay detail page gets the current bean and returns money and cost through
                // onActivityResult with REQUEST_GET_COST.
                Intent intent = new Intent(NewActivity.this, PayDetailActivity.class);
                intent.putExtra("tag", 3);
                intent.putExtra("new", newSubmit);
                startActivityForResult(intent, REQUEST_GET_COST);
                break;
            case R.id.layout:
                showPickView_bd_type();
                break;
            case R.id.lyout:
                showPickView(froms, 3);
                break;
            case R.id.img_select:
                // The two lists are cleared before the project popup opens.
                list_numer.clear();
                list.clear();
                PopupWindowOwner_lp();
                break;
            case R.id.type:
                showPickView(list_type, 1);
                break;
            case R.id.sp_back_type:
                showPickView(back_type, 2);
                break;
            case R.id.tv_loan_type:
                showpicetype(loan_types);
                break;
            case R.id.tv_time:
                showDatePickDlg();
                break;
            // Opens the person search popup; the picked user fills tv_us_name and id_person.
            case R.id.us_name:
                getPerson();
                break;
        }
    }


    /**
     * 获取楼盘
     *
     * @param name
     */
    private void getAddress(String name) {
        // Records the query first so the response handler can drop replies to queries that were
        // superseded before they returned.
        addressQuery = name;
        dialog.show();
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Policy/new_plate")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("name", name)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        // Example: typing "a" then "ab" sends two requests; if the "a" reply
                        // returns last it is ignored, so the list shows the "ab" results.
                        if (!name.equals(addressQuery)) return;
                        NewAddress bean = GsonUtil.GsonToBean(response, NewAddress.class);
                        list_add.clear();
                        list_add.addAll(bean.getData());
                        // A new adapter is built for each accepted response; listView1 is assigned
                        // when the popup opens, which runs before the reply arrives.
                        newActivity_adapter = new NewActivity_Adapter(NewActivity.this, list_add, R.layout.activity_new_additme);

                        listView1.setAdapter(newActivity_adapter);

                        dialog.dismiss();

                        // The first project's Buil_seata text is shown in tv_adrress when it is
                        // non-empty and hidden when empty; an empty result list leaves tv_adrress
                        // as it was.
                        if (bean.getData().size() > 0) {
                            if (bean.getData().get(0).getBuil_seata().length() > 0) {
                                tv_adrress.setVisibility(View.VISIBLE);

                                tv_adrress.setText(bean.getData().get(0).getBuil_seata());
                            } else {
                                tv_adrress.setVisibility(View.GONE);
                            }
                        }
                    }
                });
    }

    /**
     * 获取楼栋
     *
     * @param id
     * @param p
     */
    private void getAddress_number(String id, String p, String is_addto) {
        // Fetches buildings for the project id cid, with p as the search text ("" lists all) and
        // empty page and limit values.
        dialog.show();
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/Policy/getData_hous")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("name", p)
                .addParams("id", id)
                .addParams("page", "")
                .addParams("limit", "")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        dialog.dismiss();
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e(TAG, response);
                        NewAddress_housnumer bean = GsonUtil.GsonToBean(response, NewAddress_housnumer.class);
                        // Rows are appended; the callers clear list_add_number before a new query.
                        list_add_number.addAll(bean.getData());
                        newAddressHousnumerAdapter = new NewAddress_housnumer_adapter(NewActivity.this, list_add_number, R.layout.activity_new_additme, is_addto);
                        listView2.setAdapter(newAddressHousnumerAdapter);
                        dialog.dismiss();
                    }
                });
    }

    /**
     * Shows the project search popup from the bottom. Typing queries getAddress, picking a row
     * applies the project's rules to the form, and the confirm button takes the typed text as the
     * address.
     */
    private void PopupWindowOwner_lp() {
        // Starts from an empty list so rows from an earlier popup do not show before the first
        // reply.
        list_add.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_addres, null);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopWindow.setContentView(view);
        mPopWindow.setFocusable(true);
        final EditText editText = view.findViewById(R.id.new_edittext);

        LinearLayout layout = view.findViewById(R.id.new_layout);

        // An existing address fills the search box and is searched at once; setText runs before
        // the watcher is attached, so only this one request is sent.
        if (ed_address.getText().toString().length() == 0) {
            editText.setHint("楼盘详细地址");
        } else {
            editText.setText(ed_address.getText().toString());
            getAddress(ed_address.getText().toString());
        }

        // 列表区域高度设为屏幕高度的一半
        int line_len = (height / 2);
        // The list area is given half the screen height.
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        linearParams.height = line_len;
        layout.setLayoutParams(linearParams);

        // listView1 is a field because getAddress's callback sets its adapter.
        listView1 = (ListView) view.findViewById(R.id.new_listView);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A zero-cost project sets isjijing and the minimum first, so the look_cost
                // setText further down takes the watcher's isjijing branch and copies the value
                // straight into look_cost1.
                if (list_add.get(position).getIs_zerocost().equals("1")) {
                    jijinNums = list_add.get(position).getZerocost_money();

                    isjijing = true;
                    jijinLyout.setVisibility(View.VISIBLE);
                    yes_jijin1.setChecked(true);
                    yes_jijin2.setChecked(false);
                    jijinNum.setText(list_add.get(position).getZerocost_money());

                    // Parsed from the same text as jijinNums.
                    zerocost_money = Float.parseFloat(list_add.get(position).getZerocost_money());
                } else {
                    // Without a zero-cost project the section is hidden, and the look_cost watcher
                    // computes the 30 percent default again.
                    isjijing = false;
                    jijinLyout.setVisibility(View.GONE);
                    yes_jijin1.setChecked(false);
                    yes_jijin2.setChecked(true);
                }


                // is_mreward "0" hides the boss radio; nothing in this branch shows it again.
                if (list_add.get(position).getIs_mreward().equals("0")) {
                    rb_boos.setVisibility(View.GONE);
                }

                // Fires the look_cost watcher, which derives look_cost1 and refreshes actual_cost.
                look_cost.setText(list_add.get(position).getCashxmon());
                ed_address.setText(list_add.get(position).getPropertyname());

                is_service = list_add.get(position).getIs_service();

                // A service project shows the 2 percent row and computes actual_cost at once.
                if (list_add.get(position).getIs_service().equals("1")) {
                    accmoneylayout.setVisibility(View.VISIBLE);
                    // Empty fields count as 0. Example: total 300000, kc_num 1000, cost_final
                    // empty, accmoney 6000, rebate empty gives "293000.0".
                    actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                            - Float.parseFloat(kc_num)
                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                    ) + "");
                } else {
                    accmoneylayout.setVisibility(View.GONE);
                }

                // A project with a main nature fixes the property type and disables its picker;
                // otherwise the type is cleared and left editable.
                if (!TextUtils.isEmpty(list_add.get(position).getNature_main())) {
                    tv_type.setText(list_add.get(position).getNature_main());
                    tv_type.setEnabled(false);
                } else {
                    tv_type.setText("");
                    tv_type.setEnabled(true);
                }

                // cid is kept for submission and for the building query.
                cid = list_add.get(position).getId();
                mPopWindow.dismiss();
                // When is_hous is "1" the building popup opens and loads every building of this
                // project; otherwise the door numbers are cleared.
                if (list_add.get(position).getIs_hous().equals("1")) {
                    is_addto = list_add.get(position).getIs_addto();
                    PopupWindowOwner_ld();

                    getAddress_number(cid, "", is_addto);
                } else {
                    ed_num1.setText("");
                    ed_num2.setText("");
                    ed_num3.setText("");
                }
            }
        });

        // Each change to the search text sends a new project query.
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                getAddress(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.new_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        view.findViewById(R.id.new_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The typed text becomes the address and cid is cleared, so no project id is sent
                // with it.
                ed_address.setText(editText.getText().toString());

                cid = "";

                mPopWindow.dismiss();
            }
        });
        // The window is dimmed while the popup shows; the dismiss listener restores full alpha.
        setBackgroundAlpha(0.5f);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_new_addres, null);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);//从底部显示
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Shows the building popup for the project in cid. Picking a row or confirming text in the
     * 1-1-111 format fills the three door number fields.
     */
    private void PopupWindowOwner_ld() {
        list_add_number.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.activity_new_addres, null);
        final PopupWindow mPopWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, false);
        mPopWindow.setContentView(view);
        mPopWindow.setFocusable(true);
        final EditText editText = view.findViewById(R.id.new_edittext);
        LinearLayout layout = view.findViewById(R.id.new_layout);

        editText.setHint("按照格式（1-1-111）输入");
        // Existing door numbers are joined with "-" as the starting text, such as "1-2-301"; set
        // before the watcher is attached, so no query is sent here.
        editText.setText((ed_num1.getText().toString().length() > 0 ? ed_num1.getText().toString() + "-" : "") +
                (ed_num2.getText().toString().length() > 0 ? ed_num2.getText().toString() + "-" : "") +
                (ed_num3.getText().toString().length() > 0 ? ed_num3.getText().toString() : ""));

        // 列表区域高度设为屏幕高度的一半
        int line_len = (height / 2);
        LinearLayout.LayoutParams linearParams = (LinearLayout.LayoutParams) layout.getLayoutParams();
        linearParams.height = line_len;
        layout.setLayoutParams(linearParams);

        // listView2 is a field because getAddress_number's callback sets its adapter.
        listView2 = (ListView) view.findViewById(R.id.new_listView);
        listView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // A picked row's doorplate is split on "-" into the three fields.
                String[] a = list_add_number.get(position).getDoorplate().split("-");
                ed_num1.setText(a[0]);
                ed_num2.setText(a[1]);
                ed_num3.setText(a[2]);
                mPopWindow.dismiss();
            }
        });

        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The list is cleared on each change and queried again for non-empty text, so
                // results match the current search.
                list_add_number.clear();
                if (s.length() > 0) {
                    getAddress_number(cid, s.toString(), is_addto);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        view.findViewById(R.id.new_text1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });
        view.findViewById(R.id.new_text2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Typed text must have at least three "-" separated parts; "1-2" only shows
                    // the format message.
                    String[] a = editText.getText().toString().split("-");
                    if (a.length < 3) {
                        ToastUtil.show(NewActivity.this, "按照格式（1-1-111）输入");
                        return;
                    }
                    ed_num1.setText(a[0]);
                    ed_num2.setText(a[1]);
                    ed_num3.setText(a[2]);
                } catch (Exception e) {

                } finally {
                    // finally closes the popup on every path, including the return after the
                    // format message.
                    mPopWindow.dismiss();
                }
            }
        });

        setBackgroundAlpha(0.5f);
        View rootView = LayoutInflater.from(this).inflate(R.layout.activity_new_addres, null);
        mPopWindow.showAtLocation(rootView, Gravity.BOTTOM, 0, 0);//从底部显示
        mPopWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                mPopWindow.dismiss();
                setBackgroundAlpha(1.0f);
            }
        });
    }

    /**
     * Sets the alpha of this activity's window, 0.5 to dim behind a popup and 1.0 to restore it.
     */
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha;
        getWindow().setAttributes(lp);
    }

    /**
     * Amounts returned by the pay detail page: suan() adds all to the total and subtracts act from
     * the actual value; no_cost resets both to 0.
     */
    private float all, act;

    /**
     * Applies the effect of each radio by its checked id; several cases change look_cost or
     * look_cost2, whose watchers also run updateActualCost.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // Turning the commission option off sets mreward "0" before look_cost is zeroed, so
            // the look_cost watcher does not mirror into look_costkf.
            case R.id.no:
                if (!isjijing) {
                    yes_jijin1.setChecked(false);
                    yes_jijin2.setChecked(true);

                    jijinLyout.setVisibility(View.GONE);
                }

                layoutsjkf.setVisibility(View.GONE);
                layoutsj.setVisibility(View.GONE);
                rl1.setVisibility(View.GONE);
                newSubmit.setMreward("0");
                look_costkf.setText("0");
                if (!isjijing) {
                    jijinNum.setText("0");
                }
                // look_cost "0" fires its watcher, which for a non-zero-cost project sets jijinNum
                // to "0" and disables it.
                look_cost.setText("0");
                look_cost1.setText("0");

                updateActualCost();
                break;
            case R.id.yes1:
                rl_1.setVisibility(View.VISIBLE);
                break;
            case R.id.no1:
                rl_1.setVisibility(View.GONE);
                break;
            // The two options differ only in the reward code, "-1" or "1"; updateActualCost
            // subtracts look_cost2 only for "-1".
            case R.id.boss_look:
                rl_cost2.setVisibility(View.VISIBLE);
                newSubmit.setReward("-1");

                updateActualCost();
                break;
            case R.id.developer_look:
                rl_cost2.setVisibility(View.VISIBLE);
                newSubmit.setReward("1");

                updateActualCost();
                break;
            // Zeroing look_cost2 fires its watcher, so actual_cost is refreshed even before the
            // explicit call.
            case R.id.no_look:
                rl_cost2.setVisibility(View.GONE);
                newSubmit.setReward("0");
                look_cost2.setText("0");

                updateActualCost();
                break;
            // Zeroes the amounts and sets mreward to "-1" after them, so a look_cost watcher run
            // during the zeroing still sees the previous code.
            case R.id.boss:
                if (!isjijing) {
                    jijinNum.setText("0");
                }
                look_cost.setText("0");
                look_cost1.setText("0");
                look_costkf.setText("0");

                layoutsjkf.setVisibility(View.GONE);
                // The look_cost watcher, fired above, checks yes_jijin2 for a non-zero-cost
                // project; these lines run after it and check yes_jijin1 again, while jijinNum
                // stays disabled.
                yes_jijin1.setChecked(true);
                yes_jijin2.setChecked(false);
                jijinLyout.setVisibility(View.VISIBLE);
                layoutsj.setVisibility(View.VISIBLE);
                rl1.setVisibility(View.VISIBLE);
                newSubmit.setMreward("-1");

                updateActualCost();
                break;
            // Sets mreward "1" and shows the developer section; the zero-cost section stays
            // visible only for a zero-cost project.
            case R.id.developer:
                if (!isjijing) {
                    jijinNum.setText("0");
                }

                look_cost.setText("0");

                look_cost1.setText("0");
                look_costkf.setText("0");

                layoutsjkf.setVisibility(View.VISIBLE);
                if (!isjijing) {
                    yes_jijin1.setChecked(false);
                    yes_jijin2.setChecked(true);

                    jijinLyout.setVisibility(View.GONE);
                }

                layoutsj.setVisibility(View.GONE);
                rl1.setVisibility(View.VISIBLE);
                newSubmit.setMreward("1");

                updateActualCost();
                break;
            // Full payment clears the mortgage date so it is not sent.
            case R.id.all_cost:
                cost_rl.setVisibility(View.GONE);
                ispaym = "0";
                ctime = "";
                newSubmit.setMortime("");
                break;
            // Mortgage shows the date row and makes submission send ctime as mortime.
            case R.id.mor:
                cost_rl.setVisibility(View.VISIBLE);
                ispaym = "1";
                break;
            // The three radios set the rebate way code 0, 1 or 2.
            case R.id.ach_tb:
                backTag = 0;
                break;
            case R.id.sla_tb:
                backTag = 1;
                break;
            case R.id.no_tb:
                backTag = 2;
                break;
            // Turning the cost breakdown on locks total_cost, shows ll_cost and copies tv_money
            // into the total, which fires the total watcher.
            case R.id.yes_cost:
                isSame = false;
                total_cost.setEnabled(false);
                ll_cost.setVisibility(View.VISIBLE);
                tag = 1;
                // tv_money is empty until the pay detail page returns, so this can clear the
                // total.
                total_cost.setText(tv_money.getText());
                break;
            // Turning it off clears the returned amounts and the all and act operands and unlocks
            // the total.
            case R.id.no_cost:
                tv_money.setText("");
                cost_final.setText("");
                total_cost.setEnabled(true);
                ll_cost.setVisibility(View.GONE);
                all = 0;
                act = 0;
                tag = 0;
                break;
            // Turning rebates on sets isSame false and shows all rebate rows.
            case R.id.yes4:
                isSame = false;
                total_cost.setEnabled(true);
                isback = "1";
                rl_type_back.setVisibility(View.VISIBLE);
                view_tb.setVisibility(View.VISIBLE);
                rl_back.setVisibility(View.VISIBLE);
                view_back.setVisibility(View.VISIBLE);

                view3.setVisibility(View.VISIBLE);
                rl3.setVisibility(View.VISIBLE);
                rl4.setVisibility(View.VISIBLE);
                break;
            // Turning rebates off clears the rebate amount and its operand, hides the rebate rows
            // and refreshes actual_cost.
            case R.id.no4:
                total_cost.setEnabled(true);
                isback = "0";
                ed_back_money.setText("");
                back_cost = 0;

                rl_type_back.setVisibility(View.GONE);
                view_tb.setVisibility(View.GONE);
                rl_back.setVisibility(View.GONE);
                view_back.setVisibility(View.GONE);

                view3.setVisibility(View.GONE);
                rl3.setVisibility(View.GONE);
                rl4.setVisibility(View.GONE);

                ll.setVisibility(View.GONE);

                updateActualCost();

                break;
        }
    }

    /**
     * Rebuilds actual_cost and total_cost from the operand fields, not from the displayed text;
     * called after the pay detail result and after the loan fee, loan cost or rebate field loses
     * focus.
     */
    private void suan() {
        // Works in hundredths and divides back. Example: total_costInt 1000, all 500, ed_cost 200,
        // back_cost 100, act 50 give actual (100000 + 50000 - 20000 - 10000 - 5000) / 100 = 1150.0
        // and total 1500.0.
        actual_cost.setText((total_costInt * 100 + all * 100 - ed_cost * 100 - back_cost * 100 - act * 100) / 100 + "");
        total_cost.setText((total_costInt * 100 + all * 100) / 100 + "");
    }

    /**
     * Position 2 shows ll and other positions hide it.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 2){
            ll.setVisibility(View.GONE);
        }else{
            ll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    private void showPickView_bd_type() {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_3.setText(loan_bd_type.get(options1));
                // The label shows the category name and bd_type gets its value from map.
                newSubmit.setBd_type(map.get(loan_bd_type.get(options1)));
            }
        })
                .setTitleText("业绩类别")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();
        pvOptions.setPicker(loan_bd_type);
        pvOptions.show();
    }

    /**
     * Opens a single-column picker over list; tag 1 sets the property type, tag 2 the rebate type,
     * and tag 3 or more the channel source from froms.
     */
    private void showPickView(final List<String> list, final int tag) {
        OptionsPickerView pvOptions = null;

        // Tags 1 and 2 share one styled picker, with the second item selected by default.
        if (tag < 3) {
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // tag 1 only copies the chosen text into tv_type.
                    String tx = list.get(options1);

                    if (tag == 1) {
                        tv_type.setText(tx);
                    } else if (tag == 2 && options1 == 0) {
                        back_type_tag = options1 + "";
                        tv_back.setText(tx);
                        ll.setVisibility(View.VISIBLE);
                        ll_us.setVisibility(View.GONE);
                    } else if (tag == 2 && options1 == 1) {
                        back_type_tag = options1 + "";
                        tv_back.setText(tx);
                        ll.setVisibility(View.GONE);
                        ll_us.setVisibility(View.VISIBLE);
                    } else if (tag == 2) {
                        back_type_tag = options1 + "";
                        tv_back.setText(tx);
                        ll.setVisibility(View.GONE);
                        ll_us.setVisibility(View.GONE);

                        // For "返渠道" the actual amount becomes the total and the 2 percent amount
                        // "0.0".
                        if (tx.equals("返渠道")) {
                            actual_cost.setText(total_cost.getText());
                            accmoney_cost.setText("0.0");
                        }
                    }
                }
            })
                    .setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("类型选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)  //设置默认选中项
                    .setOutSideCancelable(true)//点击屏幕，点在控件外部范围时，是否取消显示
                    .setLineSpacingMultiplier(1.8f)//设置两横线之间的间隔倍数
                    .setTextColorCenter(Color.parseColor("#49a7e4"))
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))
                    .build();
            pvOptions.setPicker(list);
        } else {
            // The channel picker reads froms, whatever list is passed in.
            pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    // A "手动" entry clears and unlocks tv_from for typing; others fill and lock it
                    // and set the source at once. Submission reads tv_from in either case.
                    if (froms.get(options1).contains("手动")) {
                        tv_from.setEnabled(true);
                        tv_from.requestFocus();
                        tv_from.setText("");
                    } else {
                        tv_from.setEnabled(false);
                        tv_from.setText(froms.get(options1));
                        newSubmit.setSource(froms.get(options1));
                    }

                }
            }).setTitleText("渠道选择")//标题
                    .setDividerColor(-16777216)
                    .setTextColorCenter(-16777216).setContentTextSize(20).build();
            pvOptions.setPicker(froms);
        }

        pvOptions.show();
    }

    private void showpicetype(final List<String> list) {
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                tv_loan.setText(list.get(options1));
                // The picked position is stored as the loan type code.
                newSubmit.setLoantype(options1 + "");
            }
        })
                .setTitleText("贷款类型")//标题
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20).build();
        pvOptions.setPicker(list);
        pvOptions.show();
    }

    /**
     * Date dialog for the mortgage date, starting at today.
     */
    protected void showDatePickDlg() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(NewActivity.this,
                AlertDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {

            public void onDateSet(DatePicker datePicker, int year,
                                  int month, int day) {
                // The label shows month and day padded to two digits, while ctime keeps them
                // unpadded: month 3, day 5 gives "03" and "05" on screen but "3" and "5" in ctime.
                DecimalFormat df = new DecimalFormat("00");
                String time = df.format(month + 1);
                String time1 = df.format(day);
                tv_ctime.setText(year + "-" + time + "-" + time1);
                ctime = year + "-" + (month + 1) + "-" + day;
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Acts only when a field loses focus; the loan and rebate cases copy the value into a suan()
     * operand and recompute.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (!hasFocus) {
            switch (v.getId()) {
                // A number accepted by Utils.isCard is reduced to month and day of birth, sent as
                // cbirth; otherwise a message is shown and cbirth is left unchanged.
                case R.id.ed_c_card:
                    if (Utils.isCard(ed_c.getText().toString().trim())) {
                        newSubmit.setCbirth(ed_c.getText().toString().trim());

                        String c = ed_c.getText().toString().trim();
                        // 15 characters: month at 8 to 10 and day at 10 to 12; other lengths:
                        // month at 10 to 12 and day at 12 to 14. Either way the result is "MM-dd".
                        if (c.length() == 15) {
                            //生日月日
                            String id_month = c.substring(8, 10);
                            String id_day = c.substring(10, 12);
                            newSubmit.setCbirth(id_month + "-" + id_day);
                        } else {
                            //生日月日
                            String id_month = c.substring(10, 12);
                            String id_day = c.substring(12, 14);
                            newSubmit.setCbirth(id_month + "-" + id_day);
                        }

                    } else {
                        Toast.makeText(this, "客户身份证输入错误...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.loan_cost:
                    // An empty field keeps the previous operand, and suan() still runs.
                    if (ed_loan_cost.getText().toString().trim().length() > 0) {
                        ed_cost = Float.parseFloat(ed_loan_cost.getText().toString().trim());
                    }
                    suan();
                    break;
                case R.id.ed_loan_service:
                    if (ed_loan_fee.getText().toString().trim().length() > 0) {
                        total_costInt = Float.parseFloat(ed_loan_fee.getText().toString().trim());
                    }
                    suan();
                    break;
                case R.id.ed_back_money:
                    if (ed_back_money.getText().length() > 0) {
                        back_cost = Float.parseFloat(ed_back_money.getText().toString().trim());
                    }
                    suan();
                    break;
                // A number rejected by Utils.isMobileNumber is cleared after the message.
                case R.id.phone:
                    if (!Utils.isMobileNumber(ed_cu_phone.getText().toString().trim())) {
                        Toast.makeText(NewActivity.this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_cu_phone.setText("");
                    }
                    break;
            }
        }
    }


    /**
     * Text of the last search; load-more requests reuse it for later pages.
     */
    private String searchName = "";

    /**
     * Shows a full-screen person search popup: the IME search action starts page 1, scrolling to
     * the end loads the following pages, and tapping the rl view closes it.
     */
    private void getPerson() {
        popupWindow = new PopupWindow(this);
        popupWindow.setFocusable(true);

        View view = LayoutInflater.from(this).inflate(R.layout.serach_person_pop, null);

        EditText ed = view.findViewById(R.id.ed);
        RelativeLayout rl = view.findViewById(R.id.rl);
        recyclerView = view.findViewById(R.id.rv);

        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));

        searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item, list_person);
        // Load more passes tag 2, so setData appends rows.
        searchPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataP(searchName, 2);
            }
        });

        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));

        ed.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // A new search clears earlier rows and starts again at page 1.
                    list_person.clear();
                    num = 1;
                    getDataP(v.getText().toString().trim(), 1);
                    // Set after the request is sent but before its reply, so load-more calls
                    // already use the new text.
                    searchName = v.getText().toString().trim();
                    return true;
                }
                return false;
            }
        });

        rl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });

        // Outside touches close the popup.
        popupWindow.setOutsideTouchable(true);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        popupWindow.setAnimationStyle(R.style.pw_anim);

        View rootView = LayoutInflater.from(this)
                .inflate(R.layout.activity_single_room_details, null); //视图根布局

        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);//设置layout在PopupWindow中显示的位置
    }

    private List<DividePerson.DataBean> list_person = new ArrayList<>();

    private void getDataP(String s, int tag) {
        // The adapter is attached on each request so the list has it before the first reply.
        recyclerView.setAdapter(searchPersonAdapter);
        OkHttpUtils.get()
                .url("http://api.example/oa//AppN/User/getPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("find", s)
                .addParams("p", String.valueOf(num))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String response) {
                        DividePerson dividePerson = GsonUtil.GsonToBean(response, DividePerson.class);
                        List<DividePerson.DataBean> data = dividePerson.getData();

                        // list_person keeps every row loaded for this search; item clicks index
                        // into it.
                        list_person.addAll(data);

                        // tag 1 replaces the adapter's rows and other tags append them.
                        if (tag == 1) {
                            setData(true, data);
                        } else {
                            setData(false, data);
                        }

                        // A click stores the user id and name, closes the popup and clears
                        // list_person.
                        searchPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                popupWindow.dismiss();
                                id_person = list_person.get(position).getUserid();
                                tv_us_name.setText(list_person.get(position).getUsername());
                                list_person.clear();
                            }
                        });

                    }
                });
    }

    /**
     * Updates the adapter with one page and the load-more state.
     */
    private void setData(boolean isRefresh, List data) {
        // The page counter moves forward after each reply, so the next load asks for the following
        // page.
        num++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            searchPersonAdapter.setNewData(data);
        } else {
            searchPersonAdapter.addData(data);
        }
        // Fewer than PAGE_SIZE rows ends loading, passing isRefresh to loadMoreEnd; a full page
        // allows another load.
        if (size < PAGE_SIZE) {
            searchPersonAdapter.loadMoreEnd(isRefresh);
        } else {
            searchPersonAdapter.loadMoreComplete();
        }
    }

    /**
     * The first back press only shows a message and arms isExit for three seconds; a second press
     * within that time finishes the activity.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "再按一次返回上级界面", Toast.LENGTH_SHORT).show();
                // 利用handler延迟发送更改状态信息
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                try {
                    finish();
                } catch (Exception e) {

                }
            }
        }
        // Returns false for every key, back included.
        return false;
    }

    /**
     * Recomputes actual_cost as the commission total minus deductions chosen by state, with empty
     * fields counted as 0. look_cost2 is subtracted only while reward is "-1", accmoney_cost only
     * while its row is visible, and kc_tv_time, jijinNum and cost_final in every reachable branch.
     */
    private void updateActualCost() {
        // With mreward "1" the rebate amount is always subtracted and look_cost1 is not.
        if (newSubmit.getMreward().equals("1")) {
            // The branches below differ only by whether accmoney_cost is subtracted.
            if (accmoneylayout.getVisibility() == View.VISIBLE) {
                // reward "-1" adds look_cost2 to the deductions.
                if (newSubmit.getReward().equals("-1")) {
                    actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                } else {
                    actual_cost.setText((
                            Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                }
            } else {
                if (newSubmit.getReward().equals("-1")) {
                    actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                } else {
                    actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                }
            }
        } else {
            // Otherwise, with both a rebate and look_cost1, only the larger of the two is
            // subtracted.
            if (!TextUtils.isEmpty(ed_back_money.getText().toString()) && !TextUtils.isEmpty(look_cost1.getText().toString())) {
                // Rebate above look_cost1: the rebate is subtracted. Example: reward "-1", row
                // hidden, total 300000, rebate 5000, look_cost1 4200, look_cost2 1000, jijinNum
                // 1800, kc 2000, cost_final empty give "290200.0".
                if (Float.parseFloat(ed_back_money.getText().toString()) > Float.parseFloat(look_cost1.getText().toString())) {
                    if (accmoneylayout.getVisibility() == View.VISIBLE) {
                        if (newSubmit.getReward().equals("-1")) {
                            actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        } else {
                            actual_cost.setText((
                                    Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        }
                    } else {
                        if (newSubmit.getReward().equals("-1")) {
                            actual_cost.setText((
                                    Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        } else {
                            actual_cost.setText((
                                    Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                            - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        }
                    }
                } else {
                    // Rebate not above look_cost1: look_cost1 is subtracted instead, so equal
                    // values count once.
                    if (accmoneylayout.getVisibility() == View.VISIBLE) {
                        if (newSubmit.getMreward().equals("1")) {
                            if (newSubmit.getReward().equals("-1")) {
                                actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                            } else {
                                actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())) + "");
                            }
                        } else {
                            if (newSubmit.getReward().equals("-1")) {
                                actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                            } else {
                                actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                            }
                        }
                    } else {
                        if (newSubmit.getReward().equals("-1")) {
                            actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        } else {
                            actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                    - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                        }
                    }
                }
            } else if (!TextUtils.isEmpty(ed_back_money.getText().toString())) {
                // Only a rebate: it is subtracted with the usual deductions.
                if (accmoneylayout.getVisibility() == View.VISIBLE) {
                    if (newSubmit.getReward().equals("-1")) {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    } else {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    }
                } else {
                    if (newSubmit.getReward().equals("-1")) {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    } else {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(ed_back_money.getText().toString()) ? "0" : ed_back_money.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    }
                }
            } else if (!TextUtils.isEmpty(look_cost1.getText().toString())) {
                // Only look_cost1: it is subtracted. With neither field filled, no branch runs and
                // actual_cost keeps its value.
                if (accmoneylayout.getVisibility() == View.VISIBLE) {
                    if (newSubmit.getReward().equals("-1")) {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    } else {
                        actual_cost.setText(
                                (Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(accmoney_cost.getText().toString()) ? "0" : accmoney_cost.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                        - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    }
                } else {
                    if (newSubmit.getReward().equals("-1")) {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost2.getText().toString()) ? "0" : look_cost2.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    } else {
                        actual_cost.setText((Float.parseFloat(TextUtils.isEmpty(total_cost.getText().toString()) ? "0" : total_cost.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(look_cost1.getText().toString()) ? "0" : look_cost1.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(jijinNum.getText().toString()) ? "0" : jijinNum.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(kc_tv_time.getText().toString()) ? "0" : kc_tv_time.getText().toString())
                                - Float.parseFloat(TextUtils.isEmpty(cost_final.getText().toString()) ? "0" : cost_final.getText().toString())) + "");
                    }
                }
            }
        }
    }

    @Override
    public void doBusiness(Context context) {

    }

    @Override
    public void initParms(Bundle bundle) {

    }

}
