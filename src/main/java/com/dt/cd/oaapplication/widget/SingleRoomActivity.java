/*
 * Collects one property deal for submission: the property's area, address, door number and type,
 * the total and actual amounts, landlord and customer details, the contract number and any rebate.
 * The form then passes everything to DivideDetailsActivity. initView binds the widgets and
 * listeners, while initData, getData and get_area load the house types, rebate types, channels,
 * forbidden name characters and the area tree over HTTP. User choices are written into the shared
 * rentSubmit as they happen, through focus loss, pickers, radio groups and the fee-details result;
 * nextStep copies the remaining fields and starts the next screen. One popupWindow field is reused
 * by the contract preview, the colleague search and the area picker. Area selection is shared
 * through is_xz flags on list items and the sheng/shi/qu strings that the adapters set while
 * binding rows.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.CommonAdapters;
import com.dt.cd.oaapplication.adapter.SearchPersonAdapter;
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CusType;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.Get_area_itme;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.RentSubmit;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.dt.cd.oaapplication.view.MoneyValueFilter;
import com.dt.cd.oaapplication.view.RecyclerViewNoBugLinearLayoutManager;
import com.github.barteksc.pdfviewer.PDFView;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.FileCallBack;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance listens to all four radio groups and to focus loss on the ID, phone and contract
 * fields. It also receives page-change callbacks from the contract PDF viewer, which it leaves
 * empty.
 */
public class SingleRoomActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener, OnPageChangeListener {
    private Toolbar toolbar;
    private RelativeLayout relativeLayout;
    private RadioGroup rg,rg2,rg3,rg4;
    private TextView tv_type,look,tishi;
    private String tx;
    private TextView tv_house_type, tv_actual_cost;
    private EditText ed_from;
    private EditText ed_address, ed_num1, ed_num2, ed_num3, tv_all_cost, ed_land_name, ed_land_phone, ed_land_num, ed_cu_name
            , ed_cu_phone, ed_cu_num, ed_id,ed_l,ed_c;
    /**
     * House-type labels for the type picker (tag 1). initData appends seven entries, so a second
     * initData call would duplicate them.
     */
    private List<String> list_type = new ArrayList<>();
    private TextView tv_money, tv_cost;
    private LinearLayout ll_cost;
    private View view, view_in1;
    private RelativeLayout rl_photo;

    /**
     * Request code for SellPayActivity; on success it returns the deposit record id and code.
     * widgetClick passes the literal 0, which must stay equal to this value.
     */
    private static final int REQUEST_GET_CODE = 0; //返回code
    /**
     * Request code for PayDetailActivity; it returns the total, the deducted cost and a
     * replacement RentSubmit. widgetClick passes the literal 1, which must match.
     */
    private static final int REQUEST_GET_COST = 1; //返回金额


    /**
     * Becomes true only when the contract-number check returns code 200, and false on any other
     * code. The submit button calls nextStep only while it is true.
     */
    private boolean isUse = false; //合同是否使用

    //返佣情况
    private EditText ed_back,ed_back_money;
    private String lbirth;
    private String cbirth;

    private TextView tv_time_order, tv_time_done;
    /**
     * Holds the last Intent built by nextStep.
     */
    private Intent intent;
    //渠道
    private List<String> froms = new ArrayList<>();

    /**
     * Set by the rebate yes/no radio buttons. While true, submit refuses to continue until the
     * rebate explanation is filled in.
     */
    private boolean isRe = false;   //是否返佣

    /**
     * Shared by the contract preview, the colleague search and the area picker. getPerson swaps in
     * a fresh instance, and onKeyDown dismisses whichever one is showing.
     */
    private PopupWindow popupWindow = new PopupWindow();

    /**
     * Contract PDF path taken from the contract-number response. It is appended to the download
     * URL, its last segment names the saved file, and it is sent as cphoto.
     */
    private String pdf = "";

    private EditText ed_old_name,ed_old_tel,ed_old_address;

    /**
     * Three amounts used by the actual-amount arithmetic. cost is the deduction from the
     * fee-details screen, all_cost is the last non-empty total, and back_cost is the last
     * non-empty rebate amount; all three start at 0.
     */
    private float cost,all_cost,back_cost = 0;
    /**
     * Deposit code returned by SellPayActivity; it is also shown in tv_faith.
     */
    private String code = "";
    private TextView tv_faith;
    private EditText ed_floor,ed_land_cost,ed_customer_cost;

    private TextView tv_areaname, tv_back_cost, tv_us_name;
    private LinearLayout layout_address;
    private Button button;
    private View view_tb, view_b1, view_b3, view_in2;
    private RelativeLayout rl_type_back, rl_back1, rl_back2, rl_back3;
    private EditText ed_us_address;
    /**
     * Total returned by the fee-details screen. It is written into the total field, which triggers
     * that field's watcher.
     */
    private float money;
    /**
     * Deposit record id from SellPayActivity, submitted as rdid. It stays empty when no deposit
     * was picked.
     */
    private String rid = "";
    /**
     * Accumulates the submission. The fee-details result replaces this object with the one that
     * screen returns, so earlier setters only survive if that screen carries them back.
     */
    private RentSubmit rentSubmit = new RentSubmit();
    /**
     * Empty fee list assigned as the fee data when "no extra cost" is chosen.
     */
    private List<RentSubmit.OtherFee> list = new ArrayList<>();
    private boolean isSame = true;
    /**
     * Rebate method chosen in rg4: sla_tb gives 1, ach_tb gives 0, no_tb gives 2. nextStep sends
     * it as rebateway.
     */
    private int backTag = 0;
    /**
     * Index chosen in the rebate-type picker. Index 0 shows the old-customer block and is the only
     * value for which nextStep copies the old customer's name, phone and address.
     */
    private int rebeTag = 0;
    /**
     * Rebate-type labels parsed from the getBack response's "data" array. Each response is
     * appended to the list.
     */
    private List<String> back_type = new ArrayList<>();
    /**
     * Colleague search results across all loaded pages. The item click handler indexes into this
     * list, and a new search or a pick clears it.
     */
    private List<DividePerson.DataBean> list_person = new ArrayList<>();
    /**
     * Last submitted search text, reused by load-more so later pages query the same term.
     */
    private String searchName = "";
    /**
     * Page number sent as "p" on the next colleague query. A new search resets it to 1, and
     * setData increments it after every page arrives.
     */
    private int num = 1;
    /**
     * User id of the colleague picked in the search popup, sent as custinsuserid.
     */
    private String id_person = "";
    /**
     * True during the three seconds after a first back press; mHandler resets it.
     */
    private boolean isExit = false;
    /**
     * Selected area labels. The province and city labels end with "-", so the OK button produces
     * "P-C-D".
     */
    private String sheng_area = "", shi_area = "", qu_area = "";
    /**
     * Selected area ids. The province and city ids are list positions followed by "-", and the
     * district id is the district's value. With province position 22, city position 0 and district
     * value v, areaid becomes "22-0-v".
     */
    private String sheng_id = "", shi_id = "", qu_id = "";

    /**
     * Province column of the area popup, a RecyclerView. The city and district columns are
     * ListViews.
     */
    private RecyclerView list1;
    private ListView list2,list3;

    /**
     * Full province list from get_area. A layout_address click is refused while it is empty.
     */
    private List<Get_area_itme.ProvinceDataBean> list_arr_sheng=new ArrayList<>();
    /**
     * list_arr_shi and list_arr_qu are the full city and district lists. The underscored lists
     * hold copies filtered by the selected parent: a city matches when its value's first two
     * characters equal the province value, and a district matches when its first four equal the
     * city value. For example, "AB" keeps city "ABCD", which keeps district "ABCDEF".
     */
    private List<Get_area_itme.CityDataBean> list_arr_shi=new ArrayList<>();
    private List<Get_area_itme.CityDataBean> list_arr_shi_=new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu=new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu_=new ArrayList<>();
    private HousingAreaAdapr get_area_sheng;
    private Get_area_shi get_area_shi;
    private Get_area_qu get_area_qu;
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_single_room);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        tishi= (TextView) findViewById(R.id.tishi);
        ed_floor= (EditText) findViewById(R.id.landlord_floor);

        tv_areaname= (TextView) findViewById(R.id.areaname);
        layout_address= (LinearLayout) findViewById(R.id.layout_address);
        layout_address.setOnClickListener(this);
        lyout = (LinearLayout) findViewById(R.id.lyout);
        lyout.setOnClickListener(this);

        view_tb=findViewById(R.id.view_type_back);
        rl_type_back=(RelativeLayout)findViewById(R.id.rl_type_back);
        rg4 = findViewById(R.id.rg_typeb);

        look = (TextView) findViewById(R.id.look);
        look.setOnClickListener(this);

        // Default rebate flag. nextStep calls Integer.parseInt on it, so it must be numeric even
        // if the rebate radio is never touched.
        rentSubmit.setIsrebate("0");

        ed_from = findViewById(R.id.ed_c_from);
        ed_back_money =findViewById(R.id.ed_back_money);
        ed_address = findViewById(R.id.s_address);
        ed_num1 = findViewById(R.id.num1);
        ed_num2 = findViewById(R.id.num2);
        ed_num3 = findViewById(R.id.num3);
        tv_all_cost=findViewById(R.id.all_cost);
        tv_actual_cost=findViewById(R.id.actual_cost);
        ed_land_name=findViewById(R.id.ed_land_name);
        ed_land_phone=findViewById(R.id.ed_land_phone);
        ed_land_phone.setOnFocusChangeListener(this);

        ed_land_num=findViewById(R.id.ed_land_num);
        ed_cu_name=findViewById(R.id.ed_customer_name);
        ed_cu_phone=findViewById(R.id.ed_customer_phone);
        ed_cu_phone.setOnFocusChangeListener(this);
        ed_cu_num=findViewById(R.id.ed_customer_num);
        ed_id=findViewById(R.id.ed_pact_num);
        rl_photo=findViewById(R.id.rl_photo);
        ed_l=findViewById(R.id.ed_land_card);
        ed_c=findViewById(R.id.ed_c_card);
        ed_l.setOnFocusChangeListener(this);
        ed_c.setOnFocusChangeListener(this);
        rl_photo.setOnClickListener(this);

        ed_old_name=findViewById(R.id.old_name);
        ed_old_tel=findViewById(R.id.old_tel);
        ed_old_address=findViewById(R.id.old_address);
        ed_id.setOnFocusChangeListener(this);

        ed_customer_cost = findViewById(R.id.c_cost);
        ed_land_cost = findViewById(R.id.land_sell_cost);
        tv_back_cost=findViewById(R.id.rack_back_money);

        tv_time_order = findViewById(R.id.order_time);
        tv_time_done = findViewById(R.id.done_time);
        tv_time_done.setOnClickListener(this);

        Date date = new Date(System.currentTimeMillis());
        // The order date uses zero-padded yyyy-MM-dd. Dates set through showDatePickDlg are not
        // padded.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = simpleDateFormat.format(date);
        tv_time_order.setText(dateStr);

        tv_money=findViewById(R.id.cost_all);
        tv_cost=findViewById(R.id.cost_final);

        view=findViewById(R.id.view);
        view_b1=findViewById(R.id.view_back1);
        rl_back1=findViewById(R.id.rl_back1);
        ll_cost=findViewById(R.id.ll_cost);

        ll_cost.setOnClickListener(this);

        view_in1=findViewById(R.id.view_cost);

        rl_back2=findViewById(R.id.rl_back2);
        ll_back=findViewById(R.id.ll_back);
        rl_back3=findViewById(R.id.rl_back3);
        view_b3=findViewById(R.id.view_back3);

        ed_back = findViewById(R.id.back_reason);

        rg = findViewById(R.id.money_rg);
        rg3 = findViewById(R.id.rg_back);
        rg2 = findViewById(R.id.cost_rg);


        rg2.setOnCheckedChangeListener(this);
        rg.setOnCheckedChangeListener(this);
        rg3.setOnCheckedChangeListener(this);
        rg4.setOnCheckedChangeListener(this);
        tv_faith = findViewById(R.id.sp_earnest);
        tv_faith.setOnClickListener(this);

        tv_house_type = findViewById(R.id.type);
        tv_house_type.setOnClickListener(this);

        tv_type = findViewById(R.id.back_type);
        tv_type.setOnClickListener(this);

        relativeLayout = findViewById(R.id.rl_pay);

        button = findViewById(R.id.btn_next_single);
        button.setOnClickListener(this);

        toolbar = findViewById(R.id.sing_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                hideKeyboard();
                finish();
            }
        });
        // Top padding equal to the status-bar height pushes the toolbar content below the status
        // bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);


        tv_all_cost.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Empty text leaves all_cost at its old value. Actual equals (all_cost*100 -
                // back_cost*100)/100; for example 1200.5 and 200 give 1000.5. Totals of 100000 or
                // more show the tishi hint.
                if(s.length()>0){
                    all_cost=Float.parseFloat(s.toString());
                    tv_actual_cost.setText(""+(all_cost*100-back_cost*100)/100);
                    if(all_cost>=100000){
                        tishi.setVisibility(View.VISIBLE);
                    }else {
                        tishi.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Both money fields run input through MoneyValueFilter before the watchers parse it with
        // Float.parseFloat.
        tv_all_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_back_money.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_back_money.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Actual equals total minus cost minus rebate; for example 1000, 100 and 50 give
                // 850.0. Clearing the field shows total minus cost but keeps the old back_cost, so
                // the total watcher later subtracts that stale rebate.
                if(s.length()>0){
                    back_cost=Float.parseFloat(s.toString());
                    tv_actual_cost.setText(""+(all_cost*100-cost*100-Float.parseFloat(s.toString())*100)/100);
                }else {
                    tv_actual_cost.setText(""+(all_cost*100-cost*100)/100);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });



        // Typed text goes straight into the submission's source. When the channel picker picks a
        // fixed entry, it sets the source itself and disables this field.
        ed_from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                rentSubmit.setSource(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        tv_us_name=findViewById(R.id.us_name);
        ll_us = findViewById(R.id.ll_us);
        tv_us_name.setOnClickListener(this);
        ed_us_address = findViewById(R.id.us_address);

        // Starts the area download early, because the area picker cannot open until list_arr_sheng
        // is filled.
        get_area();

    }
    /**
     * Forbidden characters taken from the getType response. They are placed inside a regex
     * character class by the name-field filter.
     */
    private String specialSymbol;
    /**
     * Replaces the field's filters with one that compiles "[" + specialSymbol + "]" on every edit.
     * If any inserted character matches, the whole insertion is dropped by returning "". Otherwise
     * it returns null, which keeps the input as typed. Characters with meaning inside a character
     * class, such as ^ or ], change what is blocked.
     */
    public void setEditTextInhibitInputSpeChat(EditText editText){
        // 构建正则
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                Pattern pattern = Pattern.compile("[" + specialSymbol + "]");
                Matcher matcher = pattern.matcher(source.toString());
                if(matcher.find()){
                    return "";
                }else{
                    return null;
                }
            }
        }});
    }

    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // Hides the keyboard only when the input method is active and the focused view still has a
        // window token. The toolbar back arrow calls it before finish.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive() && getCurrentFocus() != null) {
            if (getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(requestCode == REQUEST_GET_CODE && resultCode == Activity.RESULT_OK){
            rid = data.getStringExtra("rid");
            code = data.getStringExtra("code");
            tv_faith.setText(data.getStringExtra("code"));
        }
        if(requestCode == REQUEST_GET_COST && resultCode == Activity.RESULT_OK){
            money=data.getFloatExtra("money",0);
            cost=data.getFloatExtra("cost",0);
            tv_money.setText("￥"+money);
            tv_cost.setText("￥"+cost);
            // Swaps in the submission object returned by PayDetailActivity.
            rentSubmit = (RentSubmit) data.getSerializableExtra("rent");
            // Setting this text fires the total watcher, which sets all_cost and writes total
            // minus back_cost into actual. The lines below then overwrite actual so that it also
            // deducts cost; they must run after this call.
            tv_all_cost.setText(String.valueOf(money));
            if(ed_back_money.getText().toString().trim().length()>0){
                // Uses the current rebate text, not back_cost. For example, money 1000, cost 100
                // and rebate 50 give 850.0.
                tv_actual_cost.setText(String.valueOf((money*100-cost*100-Float.parseFloat(ed_back_money.getText().toString().trim())*100)/100));
            }else {
                tv_actual_cost.setText(""+(money*100-cost*100)/100);
            }
        }

    }

    @Override
    public void initData() {
        list_type.add("住宅");
        list_type.add("别墅");
        list_type.add("商铺");
        list_type.add("车位");
        list_type.add("公寓");
        list_type.add("写字楼");
        list_type.add("更名房");
        getData();
        // The token stored in SharedPreferences (default "") authenticates the request. A parse
        // failure in the response shows the "channel data failed to load" toast, and network
        // errors are ignored.
        OkHttpUtils.get().url("http://office.example/oa//AppN/Policy/getType").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token","")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
            }

            @Override
            public void onResponse(String response) {
                try {
                    CusType cusType=GsonUtil.GsonToBean(response,CusType.class);
                    froms.addAll(cusType.getData());
                    specialSymbol=cusType.getText();
                    setEditTextInhibitInputSpeChat(ed_land_name);
                    setEditTextInhibitInputSpeChat(ed_cu_name);
                }catch (Exception e){
                    Toast.makeText(SingleRoomActivity.this, "渠道数据加载失败", Toast.LENGTH_SHORT).show();
                }

            }
        });
    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {

            case R.id.back_type:
                showPickView(back_type, 2);
                break;
            // Submit checks run in this order. First, the rebate explanation is required when a
            // rebate is on. Next, every required field must be non-empty. Then each house and
            // customer code is checked, and the step ends with nextStep, or with isPactnum when
            // the contract is not yet verified.
            case R.id.btn_next_single:
                if (isRe && ed_back.getText().toString().length() == 0) {
                    Toast.makeText(this, "请填写返佣情况说明...", Toast.LENGTH_SHORT).show();
                } else {
                    if (ed_address.getText().length() == 0 || ed_num1.getText().length() == 0
                            || ed_num2.getText().length() == 0
                            || ed_num3.getText().length() == 0
                            || tv_house_type.getText().length() == 0
                            || tv_all_cost.getText().length() == 0
                            || tv_actual_cost.getText().length() == 0
                            || ed_land_name.getText().length() == 0
                            || ed_land_phone.getText().length() == 0
                            || ed_cu_name.getText().length() == 0
                            || ed_cu_phone.getText().length() == 0
                            || ed_id.getText().length() == 0
                            || tv_time_done.getText().length() == 0 || tv_time_order.getText().length() == 0) {
                        Toast.makeText(this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                    } else {
                        // The house code needs at least 10 characters, must start with "CS" or
                        // "CZ", and everything from index 4 on must be digits. For example,
                        // "CS12345678" passes because "345678" is all digits; characters 2 and 3
                        // are not checked.
                        if (ed_land_num.getText().length() >= 10) {
                            if (ed_land_num.getText().toString().substring(0, 2).equals("CS")||ed_land_num.getText().toString().substring(0, 2).equals("CZ")) {
                                if(isNumeric(ed_land_num.getText().toString().substring(4,ed_land_num.getText().length()))){
                                    // The customer code follows the same rule with the prefixes
                                    // "QG" or "QZ". The length of at least 10 guarantees
                                    // substring(4) has six or more characters to test.
                                    if (ed_cu_num.getText().length() >= 10) {
                                        if (ed_cu_num.getText().toString().substring(0, 2).equals("QG")||ed_cu_num.getText().toString().substring(0, 2).equals("QZ")) {
                                            if(isNumeric(ed_cu_num.getText().toString().substring(4,ed_cu_num.getText().length()))){
                                                //通过 判断是否使用合同
                                                if (isUse) {
                                                    if(!TextUtils.isEmpty(ed_floor.getText().toString())){
                                                        nextStep();
                                                    }else {
                                                        Toast.makeText(SingleRoomActivity.this, "请填写楼层数", Toast.LENGTH_LONG).show();
                                                    }

                                                } else {
                                                    // Only verifies the contract number. On code 200 it
                                                    // sets isUse, so a second tap on the button proceeds
                                                    // to nextStep.
                                                    isPactnum();
                                                }

                                            }else {
                                                Toast.makeText(this, "客源编码后13位只能是数字", Toast.LENGTH_LONG).show();
                                            }
                                        } else {
                                            Toast.makeText(this, "客源编码只能以“QG”或“QZ”开头", Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        Toast.makeText(this, "客源编码长度不够10位", Toast.LENGTH_LONG).show();
                                    }
                                }else {
                                    Toast.makeText(this, "房源编码后13位只能是数字", Toast.LENGTH_LONG).show();
                                }

                            } else {
                                Toast.makeText(this, "房源编码只能以大写“CS”或“CZ”开头", Toast.LENGTH_LONG).show();
                            }
                        } else {
                            Toast.makeText(this, "房源编码长度不够10位", Toast.LENGTH_LONG).show();
                        }
                    }


                }

                break;
            case R.id.done_time:
                showDatePickDlg(2);
                break;
            case R.id.layout_address:
                // Opening the area picker early would index into empty lists, so it waits for
                // get_area.
                if(list_arr_sheng.size()==0){
                    ToastUtil.show(this,"等待数据加载");
                    return;
                }
                showpop() ;
                break;
            case R.id.ll_cost: //明细
                // Sends the current submission to the fee-details screen. It returns through
                // REQUEST_GET_COST.
                Intent intent = new Intent(SingleRoomActivity.this, PayDetailActivity.class);
                intent.putExtra("tag", 1);
                intent.putExtra("rent", rentSubmit);
                startActivityForResult(intent, 1);
                break;
            case R.id.look:
                showPop();
                break;
            case R.id.lyout:
                showPickView(froms, 3);
                break;
            case R.id.sp_earnest:
                // Opens the deposit picker. It returns through REQUEST_GET_CODE.
                Intent i = new Intent(this, SellPayActivity.class);
                i.putExtra("tag", 1);
                startActivityForResult(i, 0);
                break;
            case R.id.type:
                showPickView(list_type, 1);
                break;
            case R.id.us_name:
                getPerson();
                break;
        }
    }

    /**
     * The whole string must match [0-9]*, so only ASCII digits pass; an empty string also returns
     * true.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        if(!pattern.matcher(str).matches()){
            return false;
        }
        return true;
    }
    /**
     * Shows the full-screen contract popup first, then downloads the PDF and loads it into the
     * PDFView when the file arrives, starting at default page 2. On API 29 and above the file goes
     * to Download/OA under external storage; below that it goes to the external storage root.
     * Download errors are only logged, leaving the popup open with no document.
     */
    private void showPop() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_pact, null);
        final PDFView pdfView = (PDFView) view.findViewById(R.id.pdfView);
        ImageView img = (ImageView) view.findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_single_room, null), Gravity.CENTER, 0, 0);
        if(android.os.Build.VERSION.SDK_INT>=29){
            OkHttpUtils.get().url("http://office.example/oa//Public/images/pactPDF/" + pdf).build()
                    .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath() + "/Download/OA/", pdfFileName()) {
                        @Override
                        public void inProgress(float progress) {
                            Log.e("=====", progress + "");
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e("=====", e + "");
                        }

                        @Override
                        public void onResponse(File file) {
                            Log.e("=====", file.getName());
                            pdfView.fromFile(file).defaultPage(2)
                                    .onPageChange(SingleRoomActivity.this)
                                    .enableAnnotationRendering(true)
                                    .load();
                        }
                    });
        }else {
            OkHttpUtils.get().url("http://office.example/oa//Public/images/pactPDF/" + pdf).build()
                    .execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), pdfFileName()) {
                        @Override
                        public void inProgress(float progress) {
                            Log.e("=====", progress + "");
                        }

                        @Override
                        public void onError(Request request, Exception e) {
                            Log.e("=====", e + "");
                        }

                        @Override
                        public void onResponse(File file) {
                            Log.e("=====", file.getName());
                            pdfView.fromFile(file).defaultPage(2)
                                    .onPageChange(SingleRoomActivity.this)
                                    .enableAnnotationRendering(true)
                                    .load();
                        }
                    });
        }

    }

    /**
     * Returns only the last path segment of pdf, so "a/b/c.pdf" is saved as "c.pdf".
     */
    private String pdfFileName() {
        return new File(pdf).getName();
    }

    /**
     * Copies the remaining form values into rentSubmit and opens DivideDetailsActivity with tag 1
     * and the submission. The card birth fields are set earlier, in onFocusChange.
     */
    private void nextStep() {
        // lbirth and cbirth take three-character slices of the ID text: indices 8–10 for 15
        // characters, or 10–12 for 18.
        if (ed_l.getText().toString().trim().length() == 15) {
            lbirth= ed_l.getText().toString().trim().substring(8, 11);
        }
        if (ed_l.getText().length() == 18) {
            lbirth = ed_l.getText().toString().trim().substring(10, 13);
        }
        if(ed_c.getText().length() == 15) {
            cbirth= ed_c.getText().toString().trim().substring(8, 11);
        }
        if(ed_c.getText().length() == 18) {
            cbirth= ed_c.getText().toString().trim().substring(10, 13);
        }
        intent = new Intent(SingleRoomActivity.this, DivideDetailsActivity.class);
        rentSubmit.setAreaname(tv_areaname.getText().toString().trim());
        // Joins the ids kept by the area adapters. For example, "22-" + "0-" + v gives "22-0-v".
        rentSubmit.setAreaid(sheng_id+""+shi_id+""+qu_id);
        rentSubmit.setFloor(ed_floor.getText().toString().trim());
        rentSubmit.setRentaddress(ed_address.getText().toString().trim());
        // The door number is the three parts joined with "-"; for example 3, 2 and 1502 give
        // "3-2-1502".
        rentSubmit.setDoorplate(ed_num1.getText().toString().trim() + "-" + ed_num2.getText().toString().trim() + "-" + ed_num3.getText().toString().trim());
        rentSubmit.setSaletype(tv_house_type.getText().toString().trim());
        rentSubmit.setTotal(tv_all_cost.getText().toString().trim());
        rentSubmit.setActual(tv_actual_cost.getText().toString().trim());
        //房东
        rentSubmit.setLandlord(ed_land_name.getText().toString().trim());
        rentSubmit.setLtel(ed_land_phone.getText().toString().trim());
        rentSubmit.setLcode(ed_land_num.getText().toString().trim());
        //客户
        rentSubmit.setCustomer(ed_cu_name.getText().toString().trim());
        rentSubmit.setCtel(ed_cu_phone.getText().toString().trim());
        rentSubmit.setCcode(ed_cu_num.getText().toString().trim());
        rentSubmit.setCphoto(pdf);
        rentSubmit.setQksm(ed_back.getText().toString().trim());

        //返佣情况
        if(Integer.parseInt(rentSubmit.getIsrebate())!=0){
            rentSubmit.setRebatemoney(ed_back_money.getText().toString().trim());
            rentSubmit.setRebatetype(String.valueOf(rebeTag));
            rentSubmit.setRebateway(""+backTag);
            if(Integer.parseInt(rentSubmit.getRebatetype())==0){
                rentSubmit.setCustomername(ed_old_name.getText().toString().trim());
                rentSubmit.setCustomerphone(ed_old_tel.getText().toString().trim());
                rentSubmit.setCustomeraddress(ed_old_address.getText().toString().trim());
            }
        }

        rentSubmit.setContractid(ed_id.getText().toString().trim());

        rentSubmit.setConttime(tv_time_done.getText().toString().trim());
        rentSubmit.setApplytime(tv_time_order.getText().toString().trim());
        rentSubmit.setRdid(rid);
        rentSubmit.setCustinsaddress(ed_us_address.getText().toString().trim());
        rentSubmit.setCustinsuserid(id_person);
        intent.putExtra("tag", 1);
        intent.putExtra("rent", rentSubmit);
        startActivity(intent);
    }


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // No extra cost: the total becomes editable again, the detail row and amounts are
            // cleared, cost goes back to 0 and the fee list becomes empty. all_cost and the actual
            // amount are not recomputed here.
            case R.id.no_cost:
                tv_all_cost.setEnabled(true);
                ll_cost.setVisibility(View.GONE);
                view_in1.setVisibility(View.GONE);
                tv_money.setText("");
                tv_cost.setText("");
                cost = 0;
               rentSubmit.setData_fee(list);
                break;
            case R.id.yes_cost:
                // Extra cost: the total is cleared and locked, so it can only come back from the
                // fee-details result.
                isSame=false;
                tv_all_cost.setText("");
                tv_all_cost.setEnabled(false) ;
                ll_cost.setVisibility(View.VISIBLE);
                view_in1.setVisibility(View.VISIBLE);
                break;
            case R.id.yes:
                relativeLayout.setVisibility(View.VISIBLE);
                view.setVisibility(View.VISIBLE);
                break;
            case R.id.no1:
                tv_faith.setText("");
                relativeLayout.setVisibility(View.GONE);
                view.setVisibility(View.GONE);
                break;
            // Rebate on: sets isrebate "1", which nextStep reads, and reveals the rebate rows.
            case R.id.yes3:
                isSame = false;
                isRe = true;
                rentSubmit.setIsrebate("1");
                view_tb.setVisibility(View.VISIBLE);
                rl_type_back.setVisibility(View.VISIBLE);
                view_b1.setVisibility(View.VISIBLE);
                view_b3.setVisibility(View.VISIBLE);
                rl_back1.setVisibility(View.VISIBLE);
                rl_back2.setVisibility(View.VISIBLE);
                rl_back3.setVisibility(View.VISIBLE);
                break;
            case R.id.no3:
                isRe = false;
                rentSubmit.setIsrebate("0");
                // Clearing the rebate amount fires its watcher with empty text, which resets
                // actual to total minus cost; back_cost keeps its last value.
                ed_back_money.setText("");
                view_tb.setVisibility(View.GONE);
                rl_type_back.setVisibility(View.GONE);
                view_b1.setVisibility(View.GONE);
                view_b3.setVisibility(View.GONE);
                rl_back1.setVisibility(View.GONE);
                rl_back2.setVisibility(View.GONE);
                rl_back3.setVisibility(View.GONE);
                break;
            case R.id.sla_tb:
                backTag =1;
                break;
            case R.id.ach_tb:
                backTag = 0;
                break;
            case R.id.no_tb:
                backTag = 2;
                break;

        }
    }

    /**
     * tag 1 writes the order date, and any other tag writes the contract date. The picker's month
     * is zero-based, hence +1, and nothing is padded, so March 5 becomes "year-3-5".
     */
    protected void showDatePickDlg(int tag) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(SingleRoomActivity.this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
                if (tag == 1) {
                    tv_time_order.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                } else {
                    tv_time_done.setText(year + "-" + (month + 1) + "-" + dayOfMonth);
                }

            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();
    }

    /**
     * Tags 1 and 2 share a styled picker; its title is the house-type title in both cases. Tag 3
     * opens the channel picker over froms. setSelectOptions(1,1,1) starts the wheel on the second
     * entry.
     */
    private void showPickView(final List<String> list, int tag) {

        if(tag<3){
            OptionsPickerView pvOptions = new OptionsPickerBuilder(SingleRoomActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    tx = list.get(options1);
                    if (tag == 1) {
                        tv_house_type.setText(tx);
                    } else if (tag == 2) {
                        // The rebate type index decides which extra block shows: 0 shows the
                        // old-customer fields, 1 shows the colleague fields, and any other index
                        // hides both.
                        rebeTag = options1;
                        tv_type.setText(tx);
                        if (options1 == 0) {
                            ll_back.setVisibility(View.VISIBLE);
                            ll_us.setVisibility(View.GONE);
                        } else if (options1 == 1) {
                            ll_us.setVisibility(View.VISIBLE);
                            ll_back.setVisibility(View.GONE);
                        } else {
                            ll_back.setVisibility(View.GONE);
                            ll_us.setVisibility(View.GONE);
                        }
                    }
                }
            })
                    .setSubmitText("确定")
                    .setCancelText("取消")
                    .setTitleText("楼盘类型选择")
                    .setSubCalSize(18)
                    .setTitleSize(20)
                    .setTitleColor(Color.BLACK)//标题字体颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色
                    .setBgColor(0xFFFFFFFF)//滚轮背景颜色
                    .setContentTextSize(18)
                    .setCyclic(false, false, false)
                    .setSelectOptions(1, 1, 1)
                    .setOutSideCancelable(true)
                    .setLineSpacingMultiplier(1.8f)
                    .setTextColorCenter(Color.parseColor("#49a7e4"))
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))
                    .build();
            pvOptions.setPicker(list);
            pvOptions.show();
        }else {

            OptionsPickerView pvOptions = new OptionsPickerBuilder(SingleRoomActivity.this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    String t = froms.get(options1);
                    // A channel containing "手动" (manual) unlocks and clears the source field; the
                    // watcher then sends whatever is typed. Any other channel is written into the
                    // field and the submission, and the field is locked.
                    if (t.contains("手动")) {
                        ed_from.setEnabled(true);
                        ed_from.requestFocus();
                        ed_from.setText("");
                    } else {
                        ed_from.setEnabled(false);
                        ed_from.setText(froms.get(options1));
                        rentSubmit.setSource(froms.get(options1));
                    }
                }
            })
                    .setTitleText("渠道选择")
                    .setDividerColor(Color.BLACK)
                    .setTextColorCenter(Color.BLACK)
                    .setContentTextSize(20)
                    .build();


            pvOptions.setPicker(list);
            pvOptions.show();
        }

    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        if(!b){
            switch (view.getId()){
                case R.id.ed_c_card:
                    if(Utils.isCard(ed_c.getText().toString().trim())){
                        rentSubmit.setCcard(ed_c.getText().toString().trim());

                        // The birth is stored as two two-character slices joined with "-". A
                        // 15-character ID uses indices 8–9 and 10–11; any other accepted length
                        // uses 10–11 and 12–13.
                        String c = ed_c.getText().toString().trim();
                        if(c.length()==15){
                            String s1 = c.substring(8,10);
                            String s2 = c.substring(10,12);
                            rentSubmit.setCbirth(s1+"-"+s2);
                        }else {
                            String s1 = c.substring(10,12);
                            String s2 = c.substring(12,14);
                            rentSubmit.setCbirth(s1+"-"+s2);
                        }
                    }else {
                        Toast.makeText(this, "客户身份证输入错误...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ed_customer_phone:
                    if(!Utils.isMobileNumber(ed_cu_phone.getText().toString().trim())){
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_cu_phone.setText("");
                    }
                    break;
                case R.id.ed_land_card:
                    if(Utils.isCard(ed_l.getText().toString().trim())){
                        rentSubmit.setLcard(ed_l.getText().toString().trim());

                        String c = ed_l.getText().toString().trim();
                        if(c.length()==15){
                            String s1 = c.substring(8,10);
                            String s2 = c.substring(10,12);
                            rentSubmit.setLbirth(s1+"-"+s2);
                        }else {
                            String s1 = c.substring(10,12);
                            String s2 = c.substring(12,14);
                            rentSubmit.setLbirth(s1+"-"+s2);
                        }
                    }else {
                        Toast.makeText(this, "房东身份证输入错误...", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.ed_land_phone:
                    if(!Utils.isMobileNumber(ed_land_phone.getText().toString().trim())) {
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_land_phone.setText("");
                    }
                    break;
                case R.id.ed_pact_num:
                    // Leaving a non-empty contract number triggers the server check, so isUse is
                    // usually settled before submit.
                    if(ed_id.getText().length()>0){
                        isPactnum();
                    }
                    break;
            }
        }
    }

    /**
     * Sends type "2" and the trimmed contract number. Code 200 marks the contract usable, stores
     * the PDF path and reveals the preview row; any other code clears isUse and the field. The
     * server's message is toasted in both cases.
     */
    private void isPactnum() {
        OkHttpUtils.get().url("http://office.example/oa//AppN/Policy/pactNum").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token","")).addParams("type","2").addParams("code",ed_id.getText().toString().trim()).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Toast.makeText(SingleRoomActivity.this, "网络异常，请稍后重试", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                if (logOut.getCode() == 200) {
                    isUse = true;
                    pdf = logOut.getPdf();
                    rl_photo.setVisibility(View.VISIBLE);
                } else {
                    isUse = false;
                    ed_id.setText("");
                }
                Toast.makeText(SingleRoomActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Builds a new focusable popup with a search box and a paged list. A keyboard action of 3
     * (IME_ACTION_SEARCH) clears the old results and resets the page to 1. Load-more requests page
     * 2 and onward of the last search text.
     */
    private void getPerson() {
        popupWindow = new PopupWindow(SingleRoomActivity.this);
        popupWindow.setFocusable(true);
        View view = LayoutInflater.from(this).inflate(R.layout.serach_person_pop, null);
        final EditText editText = (EditText) view.findViewById(R.id.ed);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rl);
        recyclerView = view.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item,list_person);
        searchPersonAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                getDataP(searchName, 2);
            }
        });
        recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                if (i == 3) {
                    list_person.clear();
                    num = 1;
                    getDataP(textView.getText().toString().trim(), 1);
                    // getDataP already received the text directly; searchName is stored afterwards
                    // only for later load-more calls.
                    searchName = textView.getText().toString().trim();
                    return true;
                }
                return false;
            }
        });
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_single_room_details, null), Gravity.CENTER, 0, 0);
    }

    /**
     * Re-attaches the adapter, then requests page num for the given text. Each page is appended to
     * list_person, and tag 1 replaces the adapter data while other tags append. Picking an item
     * dismisses the popup, stores the user id and name, and clears the results.
     */
    private void getDataP(String find, final int tag) {
        recyclerView.setAdapter(searchPersonAdapter);
        OkHttpUtils.get().url("http://office.example/oa//AppN/User/getPerson")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("find",find)
                .addParams("p",String.valueOf(num))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response) {
                        List<DividePerson.DataBean> list = GsonUtil.GsonToBean(response,DividePerson.class).getData();
                        list_person.addAll(list);
                        if(tag==1){
                            setData(true,list);
                        }else {
                            setData(false,list);
                        }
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

                    @Override
                    public void onError(Request request, Exception e) {

                    }
                });
    }
    /**
     * Advances num after every page. A page smaller than PAGE_SIZE ends loading; for example, 10
     * results allow another load, while 4 call loadMoreEnd. On a refresh the end view is hidden,
     * so a short first page shows no "no more data" footer.
     */
    private void setData(boolean isRefresh, List data){
        Log.e("msg",""+num);
        num++;
        final int size = data == null ? 0 : data.size();
        if (isRefresh) {
            searchPersonAdapter.setNewData(data);
        } else {
            Log.e("msg", "addData");
            searchPersonAdapter.addData(data);
        }
        if (size < PAGE_SIZE) {
            //第一页如果不够一页就不显示没有更多数据布局
            Log.e("msg", "loadMoreEnd");
            searchPersonAdapter.loadMoreEnd(isRefresh);
        } else {
            searchPersonAdapter.loadMoreComplete();
        }
    }
    /**
     * Expects a JSON object whose "data" array holds strings and appends them to back_type. Parse
     * errors are only printed, leaving the rebate picker with whatever was already loaded.
     */
    private void getData(){
        OkHttpUtils.get().url("http://office.example/oa//AppN/Policy/getBack").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token","")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    JSONArray jsonArray = jsonObject.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        back_type.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Page size that decides whether load-more continues; it must match the server's page size.
     */
    private static final int PAGE_SIZE = 10;
    private SearchPersonAdapter searchPersonAdapter;
    private RecyclerView recyclerView;

    private LinearLayout ll_back, lyout,ll_us;

    /**
     * Any message clears isExit. onKeyDown posts one with a 3000 ms delay to close the
     * double-press window.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!isExit) {
                if(popupWindow.isShowing()){
                    popupWindow.dismiss();
                }else {
                    isExit = true;
                    Toast.makeText(getApplicationContext(), "再按一次返回上级界面", Toast.LENGTH_SHORT).show();// 提示用户退出
                    mHandler.sendEmptyMessageDelayed(0, 3000);
                }

            } else {
                try {
                    finish();
                } catch (Exception e) {

                }
            }
        }
        return false;
    }

    private void showpop() {
        // Filtered lists are cleared first so that reopening the popup does not stack old
        // children.
        list_arr_shi_.clear();
        list_arr_qu_.clear();
        View view = LayoutInflater.from(this).inflate(R.layout.showpop, null);
        TextView close=view.findViewById(R.id.showpop_tv);
        close .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        TextView ok=view.findViewById(R.id.showpop_tv_);
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
                tv_areaname.setText(sheng_area+shi_area+qu_area);
                Log.e(TAG,sheng_area+"-"+shi_area+"-"+qu_area + "++++"+sheng_id+"-"+shi_id+"-"+qu_id);

            }
        });
        list1=view.findViewById(R.id.list1);
        list1.setLayoutManager(new GridLayoutManager(this, 1));

        list2=view.findViewById(R.id.list2);
        list3=view.findViewById(R.id.list3);

        // Position 22 is marked as the selected province and scrolled into view. This assumes the
        // list has at least 23 entries.
        get_area_sheng=new HousingAreaAdapr(R.layout.get_area,list_arr_sheng);

        for (int i = 0; i < list_arr_sheng.size(); i++) {
            list_arr_sheng.get(i).setIs_xz(i == 22);
        }
        list1.setAdapter(  get_area_sheng);
        scrollToPosition(list1, 22, 22);
        for(int i=0;i<list_arr_sheng.size();i++){
            if(list_arr_sheng.get(i).isIs_xz()){
                for(int k=0;k<list_arr_shi.size();k++){
                    // Children are copied into new beans, so selection flags set in the popup
                    // leave the master lists untouched.
                    if(list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(k).getValue().substring(0,2))){
                        list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(k).getLabel(),list_arr_shi.get(k).getValue(),list_arr_shi.get(k).isIs_xz()));
                    }
                }


                break;
            }
        }
        get_area_shi = new Get_area_shi(this, list_arr_shi_, R.layout.get_area);

        // The first matching city becomes the default selection; the selected province needs at
        // least one city, or get(0) throws IndexOutOfBoundsException.
        list_arr_shi_.get(0).setIs_xz(true);
        list2.setAdapter(get_area_shi);
        for(int i=0;i<list_arr_shi_.size();i++){
            if(list_arr_shi_.get(i).isIs_xz()){
                for(int k=0;k<list_arr_qu.size();k++){
                    Log.e(TAG,list_arr_qu.get(i).getValue().substring(0,4)+"+++" + list_arr_shi_.get(i).getValue());
                    if(list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(k).getValue().substring(0,4))){
                        list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(k).getLabel(),list_arr_qu.get(k).getValue(),list_arr_qu.get(k).isIs_xz()));
                    }
                }
                break;
            }
        }

        get_area_qu = new Get_area_qu(this, list_arr_qu_, R.layout.get_area);
        // The first matching district becomes the default, with the same need for at least one
        // match. The labels and ids read by the OK button come from the adapters' convert calls.
        list_arr_qu_.get(0).setIs_xz(true);
        list3.setAdapter(get_area_qu);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.setOutsideTouchable(true);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_single_room, null), Gravity.CENTER, 0, 0);

    }
    /**
     * Loads provinces, cities and districts from one response and appends each to its master list.
     * Errors are only logged, which leaves the area picker blocked.
     */
    private void get_area() {
        OkHttpUtils.get().url("http://office.example/oa//AppN/Policy/get_area")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token","")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG,e.toString());
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG,response);
                Get_area_itme get_area_itme = GsonUtil.GsonToBean(response,Get_area_itme.class);
                list_arr_sheng.addAll(get_area_itme.getProvinceData());
                list_arr_shi.addAll(get_area_itme.getCityData());
                list_arr_qu.addAll(get_area_itme.getAreaData());
            }
        });
    }
    /**
     * Province adapter for the RecyclerView. Binding a selected row records its position and label
     * in sheng_id and sheng_area, so those values update only after that row is bound.
     */
    private class HousingAreaAdapr extends BaseQuickAdapter<Get_area_itme.ProvinceDataBean, BaseViewHolder> {

        public HousingAreaAdapr(int layoutResId, List<Get_area_itme.ProvinceDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, Get_area_itme.ProvinceDataBean itme) {
            TextView tv_name = (TextView) helper.getView(R.id.Newrecord_list_adapter_itme_name);
            tv_name.setText(itme.getLabel());
            tv_name.setTextSize(16);

            if (itme.isIs_xz()) {
                sheng_id = helper.getLayoutPosition() + "-";
                sheng_area = itme.getLabel() + "-";
                tv_name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                tv_name.setTextColor(Color.parseColor("#3c3c3c"));
            }
            // A click marks only this row selected, then rebuilds the city list for it and
            // defaults to its first city. It redraws the provinces and finally rebuilds the
            // districts for that first city.
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (i != helper.getLayoutPosition()) {
                            list_arr_sheng.get(i).setIs_xz(false);
                        }else {
                            list_arr_sheng.get(i).setIs_xz(true);
                        }
                    }
                    list_arr_shi_.clear();
                    for (int j=0;j<list_arr_sheng.size();j++){
                        if(list_arr_sheng.get(j).isIs_xz()){
                            for(int k=0;k<list_arr_shi.size();k++){
                                if(list_arr_sheng.get(j).getValue().equals(list_arr_shi.get(k).getValue().substring(0,2))){
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(k).getLabel(),list_arr_shi.get(k).getValue(),list_arr_shi.get(k).isIs_xz()));
                                }
                            }


                            break;
                        }
                    }
                    get_area_shi = new Get_area_shi( SingleRoomActivity.this, list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);
                    list2.setAdapter(get_area_shi);
                    notifyDataSetChanged();
                    list_arr_qu_.clear();
                    for(int i=0;i<list_arr_shi_.size();i++){
                        if(list_arr_shi_.get(i).isIs_xz()){
                            for(int k=0;k<list_arr_qu.size();k++){
                                Log.e(TAG,list_arr_qu.get(i).getValue().substring(0,4)+"+++" + list_arr_shi_.get(i).getValue());
                                if(list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(k).getValue().substring(0,4))){
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(k).getLabel(),list_arr_qu.get(k).getValue(),list_arr_qu.get(k).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }
                    get_area_qu = new Get_area_qu(SingleRoomActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    list3.setAdapter(get_area_qu);
                }
            });



        }
    }
    /**
     * City adapter for the ListView. Binding the selected row stores its position plus "-" as
     * shi_id and its label plus "-" as shi_area.
     */
    private class Get_area_shi extends CommonAdapters<Get_area_itme.CityDataBean> {

        public Get_area_shi(Context context, List<Get_area_itme.CityDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView tv_name = (TextView) holder.getView(R.id.Newrecord_list_adapter_itme_name);

            tv_name.setText(list.get(position).getLabel());
            tv_name.setTextSize(16);

            if (list.get(position).isIs_xz()) {
                shi_id = position + "-";
                shi_area = list.get(position).getLabel() + "-";
                tv_name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                tv_name.setTextColor(Color.parseColor("#3c3c3c"));
            }
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // After marking the clicked city, the district list is rebuilt from
                    // list_arr_qu by the four-character prefix, and its first entry becomes the
                    // default.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        }else {
                            list.get(i).setIs_xz(true);
                        }
                    }

                    list_arr_qu_.clear();
                    for (int i=0;i<list_arr_shi_.size();i++){
                        if(list_arr_shi_.get(i).isIs_xz()){
                            for(int k=0;k<list_arr_qu.size();k++){
                                Log.e(TAG,list_arr_qu.get(i).getValue().substring(0,4)+"+++" + list_arr_shi_.get(i).getValue());
                                if(list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(k).getValue().substring(0,4))){
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(k).getLabel(),list_arr_qu.get(k).getValue(),list_arr_qu.get(k).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }
                    get_area_qu = new Get_area_qu(SingleRoomActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    notifyDataSetChanged();
                    list3.setAdapter(get_area_qu);
                }

            });

        }


    }
    /**
     * District adapter. Unlike the province and city adapters, it stores the district's own value,
     * not its position, as qu_id.
     */
    private class Get_area_qu extends CommonAdapters<Get_area_itme.AreaDataBean> {

        public Get_area_qu(Context context, List<Get_area_itme.AreaDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView tv_name = (TextView) holder.getView(R.id.Newrecord_list_adapter_itme_name);
            tv_name.setText(list.get(position).getLabel());
            tv_name.setTextSize(16);

            if (list.get(position).isIs_xz()) {
                qu_id = list.get(position).getValue();
                qu_area = list.get(position).getLabel();
                tv_name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                tv_name.setTextColor(Color.parseColor("#3c3c3c"));
            }

            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click only moves the selection flag and redraws; qu_id and qu_area change
                    // when the redraw binds the selected row.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        }else {
                            list.get(i).setIs_xz(true);
                        }
                    }
                    notifyDataSetChanged();

                }
            });

        }


    }
    /**
     * ListView version of the province adapter. It records sheng_id and sheng_area and cascades
     * selection to cities and districts the same way as HousingAreaAdapr.
     */
    private class Get_area_sheng extends CommonAdapters<Get_area_itme.ProvinceDataBean> {

        public Get_area_sheng(Context context, List<Get_area_itme.ProvinceDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(ViewHolder holder, Object item, final int position) {
            TextView tv_name = (TextView) holder.getView(R.id.Newrecord_list_adapter_itme_name);
            tv_name.setText(list.get(position).getLabel());
            tv_name.setTextSize(16);

            if (list.get(position).isIs_xz()) {
                sheng_id = position + "-";
                sheng_area = list.get(position).getLabel() + "-";
                tv_name.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                tv_name.setTextColor(Color.parseColor("#3c3c3c"));
            }
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        }else {
                            list.get(i).setIs_xz(true);
                        }
                    }
                    list_arr_shi_.clear();
                    for (int j=0;j<list_arr_sheng.size();j++){
                        if(list_arr_sheng.get(j).isIs_xz()){
                            for(int k=0;k<list_arr_shi.size();k++){
                                if(list_arr_sheng.get(j).getValue().equals(list_arr_shi.get(k).getValue().substring(0,2))){
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(k).getLabel(),list_arr_shi.get(k).getValue(),list_arr_shi.get(k).isIs_xz()));
                                }
                            }


                            break;
                        }
                    }
                    get_area_shi = new Get_area_shi( SingleRoomActivity.this, list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);
                    list2.setAdapter(get_area_shi);
                    notifyDataSetChanged();
                    list_arr_qu_.clear();
                    for(int i=0;i<list_arr_shi_.size();i++){
                        if(list_arr_shi_.get(i).isIs_xz()){
                            for(int k=0;k<list_arr_qu.size();k++){
                                Log.e(TAG,list_arr_qu.get(i).getValue().substring(0,4)+"+++" + list_arr_shi_.get(i).getValue());
                                if(list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(k).getValue().substring(0,4))){
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(k).getLabel(),list_arr_qu.get(k).getValue(),list_arr_qu.get(k).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }
                    get_area_qu = new Get_area_qu(SingleRoomActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    list3.setAdapter(get_area_qu);

                }

            });

        }


    }
    /**
     * Does nothing without a layout manager or for a negative position. The cast accepts
     * GridLayoutManager because it extends LinearLayoutManager. The item at position is placed
     * offset pixels from the top.
     */
    private void scrollToPosition(RecyclerView recyclerView, int position, int offset) {
        if (recyclerView.getLayoutManager() == null || position < 0) {
            return;
        }
        LinearLayoutManager linearLayoutManager = ((LinearLayoutManager) recyclerView.getLayoutManager());
        linearLayoutManager.scrollToPositionWithOffset(position, offset);
    }

    /**
     * Required because this activity is passed to the PDF loader as its page listener; page
     * changes need no handling.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {

    }
}
