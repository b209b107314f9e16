/*
 * Collects the first page of an agency commission application and passes it on. Text fields, radio
 * groups and option pickers feed one shared AgencySubmit object, which the Next button fills from
 * the form and sends to DivideDetailsActivity under the extra "ag". Amount fields, the loan and
 * rebate toggles and the PayDetailActivity round trip all end in count(), which rewrites the total
 * and actual commission. Network callbacks fill the picker lists and the name filter, check a
 * contract number and show its PDF, and page through a person search whose chosen id is sent with
 * the form.
 */
package com.dt.cd.oaapplication.widget;

import android.annotation.SuppressLint;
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
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.adapter.SearchPersonAdapter;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.AgencySubmit;
import com.dt.cd.oaapplication.bean.CusType;
import com.dt.cd.oaapplication.bean.DividePerson;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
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
import java.text.DecimalFormat;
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
 * Serves as its own listener for all four radio groups, for focus loss on the validated and amount
 * fields, and for page changes of the contract PDF viewer, so each callback dispatches on the view
 * or checked id it receives.
 */
public class CommissionActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener,View.OnFocusChangeListener, OnPageChangeListener {

    private static final int REQUEST_GET_CODE = 0;
    /**
     * Has the same value as the literal request code 1 used when starting PayDetailActivity and
     * when checking the result in onActivityResult.
     */
    private static final int REQUEST_GET_COST = 1;

    private RadioGroup rg1, rg2, rg5,rg_loan;

    private EditText ed_name_cus, ed_name_land, ed_phone_cus, ed_phone_land, ed_num_cus, ed_num_land, ed_loan_cost, ed_loan_service, ed_old_name, ed_old_tel, ed_old_address, ed_us_address;
    private TextView tv_time, tv_type, tv_loan_type, tv_back, tv_us_name;
    private EditText ed_address, ed_thing, ed_cus, ed_land, ed_con;//代办地址 代办内容 客户佣金 房东佣金 合同编号
    private TextView ed_total, ed_actual, tv_money, tv_cost;//总佣金 实收佣金
    private LinearLayout ll, ll_cost, ll_us,layout;
    private View view1, view2, view3,view4;
    private RelativeLayout rl1, rl2, rl3, rl4,rl_5,rl_photo;
    private EditText ed_back_cost;//暂收费
    private Button button;
    private Intent intent;
    private String cbirth, lbirth;
    /**
     * The one object that collects the form. Watchers, focus handlers and pickers write into it as
     * the user edits, widgetClick copies the remaining fields just before sending it, and
     * onActivityResult swaps it for the instance PayDetailActivity returns.
     */
    private AgencySubmit agencySubmit = new AgencySubmit();
    /**
     * Landlord and customer ID number fields. On focus loss they are validated and their birth
     * month and day are stored on agencySubmit.
     */
    private EditText ed_l, ed_c;
    private Toolbar toolbar;
    private TextView tishi_zhongjiefei, tishi_zongyeji;

    private List<String> list_type = new ArrayList<>();
    private List<String> back_type = new ArrayList<>();
    private List<String> loan_type =new ArrayList<>();
    /**
     * Set to 1 when the yes_cost radio is checked and back to 0 when no_cost is checked.
     */
    private int tag = 0;//判断佣金支付方式
    /**
     * Loan type sent to the server. "-1" means no loan, and otherwise it holds the picked position
     * in loan_type as text, for example "2" for the third entry.
     */
    private String loan_s="-1";
    private EditText ed_from;
    private AppCompatSpinner spinner;
    private List<String> froms = new ArrayList<>();
    /**
     * Shared by the PDF preview and the person search popup. getPerson replaces it with a new
     * instance, and showPop reuses whichever instance is current and sets new content on it.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private EditText ed_reason;
    private RelativeLayout rl_type_back,rl_reason;
    /**
     * Contract PDF file name. It is set only when the contract number check returns code 200, and
     * the look button downloads this name.
     */
    private String pdf = "";
    /**
     * "1" when the rebate radio yes_com3 is checked, "0" otherwise. widgetClick parses it as an
     * int to decide whether rebate fields are sent.
     */
    private String isback = "0";//是否存在撤佣
    /**
     * Position picked in back_type, as text. "0" shows the old-customer section and "1" shows the
     * person-search section.
     */
    private String backType = "0";//撤佣返款方式
    private View view_tb, view_back;

    /**
     * Extra amount returned from PayDetailActivity as "money". count() adds it to the total and to
     * the actual commission, and no_cost resets it to 0.
     */
    private float all;
    /**
     * Amount returned from PayDetailActivity as "cost". count() subtracts it from the actual
     * commission, and no_cost resets it to 0.
     */
    private float act;


    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_commission);
        // Pan mode moves the window above the soft keyboard instead of resizing the long form, so
        // the field being edited stays visible.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void initView() {
        tishi_zhongjiefei=findViewById(R.id.tishi_zhongjiefei);
        tishi_zongyeji=findViewById(R.id.tishi_zongyeji);

        layout=findViewById(R.id.layout);
        // Tapping this row opens the customer source picker (tag 4 in showPickView).
        layout.setOnClickListener(this);
        view_tb = findViewById(R.id.view_type_back);
        rl_type_back = findViewById(R.id.rl_type_back);
        rg5 = findViewById(R.id.rg_typeb);
        rg5.setOnCheckedChangeListener(this);

        rl_photo = findViewById(R.id.rl_photo);
        // Opens the contract PDF popup. The row holding this button becomes visible only after
        // isPact confirms the contract number.
        findViewById(R.id.look).setOnClickListener(v -> showPop());
        view_back = findViewById(R.id.view_back);
        rl_reason = findViewById(R.id.rl_reason);
        ed_reason = findViewById(R.id.back_reason);
        ed_l = findViewById(R.id.ed_land_card);
        ed_c = findViewById(R.id.ed_c_card);
        //失去焦点调用判断方法
        ed_l.setOnFocusChangeListener(this);
        ed_c.setOnFocusChangeListener(this);

        toolbar = findViewById(R.id.com_toolbar);
        tv_time = findViewById(R.id.tv_time);

        // The application date starts as today in yyyy-MM-dd form, for example 2-digit month and
        // day such as "-03-05". widgetClick requires it to be non-empty.
        @SuppressLint("SimpleDateFormat") SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String date = sDateFormat.format(new Date(System.currentTimeMillis())); //时间戳转换成时间
        tv_time.setText(date);

        tv_type = findViewById(R.id.tv_type);
        tv_type.setOnClickListener(this);

        tv_loan_type=findViewById(R.id.tv_loan_type);
        tv_loan_type.setOnClickListener(this);

        tv_back = findViewById(R.id.sp_back_type);
        tv_back.setOnClickListener(this);

        ed_thing = findViewById(R.id.ed_ag_thing);
        ed_address = findViewById(R.id.ed_ag_address);
        ed_land = findViewById(R.id.ed_ag_land);
        ed_cus = findViewById(R.id.ed_ag_cus);
        ed_total = findViewById(R.id.ed_ag_total);
        ed_actual = findViewById(R.id.ed_ag_actual);
        ed_con = findViewById(R.id.ed_con);//合同编号
        ed_name_land = findViewById(R.id.land_name);
        ed_phone_land = findViewById(R.id.land_phone);
        ed_phone_land.setOnFocusChangeListener(this);
        ed_num_land = findViewById(R.id.land_num);
        ed_name_cus = findViewById(R.id.cus_name);
        ed_phone_cus = findViewById(R.id.cus_phone);
        ed_phone_cus.setOnFocusChangeListener(this);
        ed_num_cus = findViewById(R.id.cus_num);

        ed_loan_service = findViewById(R.id.ed_loan_service);
        //添加监听实时监听贷款服务费大于5w以上提示
        ed_loan_service.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty or lone "." value counts as 0 because Float.parseFloat would throw on
                // either. For example "50000" shows the warning and "49999.5" hides it.
                float ff=s.toString().trim().equals("") || s.toString().trim().equals(".") ? 0 : Float.parseFloat(s.toString());
                if (ff>=50000){
                    tishi_zhongjiefei.setVisibility(View.VISIBLE);
                }else {
                    tishi_zhongjiefei.setVisibility(View.GONE);
                }
            }
        });
        ed_loan_cost = findViewById(R.id.loan_cost);

        ed_old_name = findViewById(R.id.name_old);
        ed_old_tel = findViewById(R.id.tel_old);
        ed_old_address = findViewById(R.id.address_old);

        ed_back_cost = findViewById(R.id.ed_back_money);


        //合同编号
        ed_con.setOnFocusChangeListener(this);
        ed_land.setOnFocusChangeListener(this);
        ed_cus.setOnFocusChangeListener(this);
        ed_loan_service.setOnFocusChangeListener(this);
        ed_loan_cost.setOnFocusChangeListener(this);

        ed_back_cost.setOnFocusChangeListener(this);

        // setFilters replaces any filters already on the field with this single money filter.
        ed_loan_service.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_loan_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_land.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_cus.setFilters(new InputFilter[]{new MoneyValueFilter()});
        ed_back_cost.setFilters(new InputFilter[]{new MoneyValueFilter()});

        tv_money = findViewById(R.id.cost_all);
        tv_cost = findViewById(R.id.cost_final);
        ll_cost = findViewById(R.id.ll_cost);

        //客户来源
        ed_from = findViewById(R.id.ed_c_from);
        // Copies every change into agencySubmit, so a manually typed source is kept even though
        // the source picker sets it only for preset entries.
        ed_from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                agencySubmit.setSource(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // Opens PayDetailActivity for a result, and the amounts it returns come back through
        // onActivityResult.
        ll_cost.setOnClickListener(this);
        view1 = findViewById(R.id.view_loan1);
        view2 = findViewById(R.id.view_loan2);
        view4 = findViewById(R.id.view_loan3);

        view3 = findViewById(R.id.view_back1);
        rl1 = findViewById(R.id.rl_loan1);
        rl2 = findViewById(R.id.rl_loan2);
        rl3 = findViewById(R.id.rl_back1);
        rl4 = findViewById(R.id.rl_back2);
        rl_5=findViewById(R.id.rl_loan3);
        rg1 = findViewById(R.id.rg_cost);
        rg2 = findViewById(R.id.rg_back);

        rg_loan=findViewById(R.id.rg2);

        // All four groups share onCheckedChanged, which switches on the checked button id alone,
        // so button ids must be unique across the groups.
        rg_loan.setOnCheckedChangeListener(this);

        rg1.setOnCheckedChangeListener(this);
        rg2.setOnCheckedChangeListener(this);
        ll = findViewById(R.id.ll_back);
        //返回监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        button = findViewById(R.id.btn_next_com);
        button.setOnClickListener(this);


        // Top padding of the status bar height keeps the toolbar content below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        //返回键监听
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });


        tv_us_name = findViewById(R.id.us_name);
        ll_us = findViewById(R.id.ll_us);
        // Opens the person search popup, and a picked person's name is shown here and their id is
        // sent as custinsuserid.
        tv_us_name.setOnClickListener(this);

        ed_us_address = findViewById(R.id.us_address);
    }

    /**
     * Each check guards a null: no view may have focus, or the focused view may not be attached to
     * a window yet.
     */
    private void hideKeyboard() {
        //隐藏键盘
        InputMethodManager inputMethodManager;
        inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (inputMethodManager.isActive()) {
            if (getCurrentFocus() != null) {
                if (getCurrentFocus().getWindowToken() != null) {
                    inputMethodManager.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the PayDetailActivity round trip uses request code 1, and a cancelled result leaves
        // all earlier amounts in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            all = data.getFloatExtra("money", 0);
            act = data.getFloatExtra("cost", 0);
            //金额回传需要进行相应的计算
            if (ed_land.getText().toString().length()>0 && ed_cus.getText().toString().length()>0){
                float land = Float.parseFloat(ed_land.getText().toString().trim());//房东佣金
                float cus = Float.parseFloat(ed_cus.getText().toString().trim());//客户佣金

                // Amounts are scaled to cents and back. For example land 1000, cus 500 and all 200
                // give 1700, and act 300 then gives an actual value of 1400.
                float total = (land * 100 + cus * 100 + all * 100) / 100;

                float ac = (total * 100 - act * 100) / 100;
                ed_total.setText(String.valueOf(total));
                ed_actual.setText(String.valueOf(ac));
                // count() recomputes both fields from every amount field, including loan service,
                // loan cost and back cost, so it overwrites the values written just above.
                count();
            }else {
                count();
            }
            tv_money.setText(String.valueOf(data.getFloatExtra("money", 0)));
            tv_cost.setText(String.valueOf(data.getFloatExtra("cost", 0)));

            // Replaces the local object with the one returned. The previous instance was sent to
            // PayDetailActivity as "ag", so anything stored on it must come back on the returned
            // one.
            agencySubmit = (AgencySubmit) data.getSerializableExtra("agent");
        }
    }

    @SuppressLint("SimpleDateFormat")
    @Override
    public void initData() {

        // The position picked here is not stored. Only the text goes into tv_type and then into
        // saletype.
        list_type.add("住宅");
        list_type.add("别墅");
        list_type.add("商铺");
        list_type.add("车位");
        list_type.add("公寓");
        list_type.add("写字楼");
        list_type.add("更名房");

        // The picked position in this list becomes loan_s, so 0, 1 and 2 follow this order.
        loan_type.add("公积金贷");
        loan_type.add("商贷");
        loan_type.add("组合贷");
        // Loads the rebate refund types into back_type before the source types request starts. The
        // two requests finish independently.
        getData();

        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/getType").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "getType", e);
                Toast.makeText(CommissionActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                try {
                    CusType cusType = GsonUtil.GsonToBean(response, CusType.class);
                    // Fills the source picker list and the set of characters to block. The name
                    // filters are installed only once this response arrives, so names typed
                    // earlier are not filtered.
                    froms.addAll(cusType.getData());
                    specialSymbol = cusType.getText();
                    setEditTextInhibitInputSpeChat(ed_name_cus);
                    setEditTextInhibitInputSpeChat(ed_name_land);
                } catch (Exception e) {
                    Log.e(TAG, "getType", e);
                    Toast.makeText(CommissionActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Characters returned by the server that name fields must reject. It stays null until the
     * source type request succeeds.
     */
    private String specialSymbol;

    /**
     * Installs a filter that rejects any insertion containing one of the specialSymbol characters.
     */
    public void setEditTextInhibitInputSpeChat(EditText editText) {
        InputFilter filter = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // The pattern is rebuilt on every keystroke from the current specialSymbol. The
                // symbols are placed inside the brackets as they are, so any regex-special
                // characters among them keep their meaning in the class.
                String speChat = "[" + specialSymbol + "]";//要过滤的特殊内容
                Pattern pattern = Pattern.compile(speChat);
                Matcher matcher = pattern.matcher(source.toString());
                // Returning "" drops the whole inserted text, not only the matching character, and
                // returning null keeps it. For example, with specialSymbol "@#", pasting "ab@c"
                // inserts nothing.
                if (matcher.find()) {
                    //如果找到特殊字符，则不接收本次输入
                    return "";
                } else return null;
            }
        };
        editText.setFilters(new InputFilter[]{filter});
    }


    /**
     * Fetches the rebate refund types. Each entry of the data array is appended to back_type in
     * order, and that order sets the meaning of backType.
     */
    private void getData() {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/getBack").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, "getBack", e);
                Toast.makeText(CommissionActivity.this, "数据加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response) {
                Log.e(TAG, response);
                try {
                    JSONObject object = new JSONObject(response);
                    JSONArray jsonArray = object.getJSONArray("data");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        back_type.add(jsonArray.getString(i));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

        });
    }

    @Override
    public void initParms(Bundle parms) {

    }

    @Override
    public void doBusiness(Context mContext) {

    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            // The home button finishes the activity and still passes the event to the base class.
            case android.R.id.home:
                finish();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @SuppressLint("ShowToast")
    @Override
    public void widgetClick(View v) {
        switch (v.getId()) {
            //下一步
            case R.id.btn_next_com:
                // Recomputes the totals first so the required-field check and the submitted values
                // match the current amounts.
                count();
                Log.e(TAG, GsonUtil.entityToJson(agencySubmit));
                // Names, ID numbers, loan fields and the contract number are not required here,
                // but the reason field is required even when its row is hidden.
                if (ed_address.getText().length() == 0 || ed_thing.getText().length() == 0 || ed_land.getText().length() == 0
                        || ed_cus.getText().length() == 0 || ed_total.getText().length() == 0
                        || ed_actual.getText().length() == 0 || ed_phone_land.getText().length() == 0 || ed_num_land.getText().length() == 0
                        || ed_phone_cus.getText().length() == 0 || ed_num_cus.getText().length() == 0 || tv_type.getText().length() == 0
                        || tv_time.getText().length() == 0 || ed_reason.getText().length() == 0) {
                    Toast.makeText(this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                } else {
                    intent = new Intent(this, DivideDetailsActivity.class);
                    // These keep three characters from fixed positions of a 15- or 18-character
                    // ID. The birth values actually sent are the ones onFocusChange stores on
                    // agencySubmit.
                    if (ed_l.getText().toString().trim().length() == 15) {
                        lbirth = ed_l.getText().toString().trim().substring(8, 11);
                    }
                    if (ed_l.getText().length() == 18) {
                        lbirth = ed_l.getText().toString().trim().substring(10, 13);
                    }
                    if (ed_c.getText().length() == 15) {
                        cbirth = ed_c.getText().toString().trim().substring(8, 11);
                    }
                    if (ed_c.getText().length() == 18) {
                        cbirth = ed_c.getText().toString().trim().substring(10, 13);
                    }
                    //代办信息首页插入
                    agencySubmit.setAgaddress(ed_address.getText().toString().trim());
                    agencySubmit.setAgcontent(ed_thing.getText().toString().trim());
                    agencySubmit.setSaletype(tv_type.getText().toString().trim());
                    agencySubmit.setLcommission(ed_land.getText().toString().trim());
                    agencySubmit.setCcommission(ed_cus.getText().toString().trim());
                    agencySubmit.setTotal(ed_total.getText().toString().trim());

                    agencySubmit.setActual(ed_actual.getText().toString().trim());

                    agencySubmit.setLandlord(ed_name_land.getText().toString().trim());
                    agencySubmit.setLtel(ed_phone_land.getText().toString().trim());
                    agencySubmit.setLcode(ed_num_land.getText().toString().trim());

                    agencySubmit.setCustomer(ed_name_cus.getText().toString().trim());
                    agencySubmit.setCtel(ed_phone_cus.getText().toString().trim());
                    agencySubmit.setCcode(ed_num_cus.getText().toString().trim());

                    //贷款部分
                    agencySubmit.setLoantype(loan_s);
                    agencySubmit.setLoanfee(ed_loan_service.getText().toString().trim());
                    agencySubmit.setLoancost(ed_loan_cost.getText().toString().trim());
                    //合同编号
                    agencySubmit.setContractid(ed_con.getText().toString().trim());

                    //申请时间
                    agencySubmit.setApplytime(tv_time.getText().toString().trim());

                    //撤佣
                    agencySubmit.setIsrebate(isback);
                    // Rebate money and type are set only when isback is "1". If the rebate is
                    // switched off later, values set by an earlier press of Next stay on the
                    // object.
                    if (Integer.parseInt(agencySubmit.getIsrebate()) != 0) {
                        agencySubmit.setRebatemoney(ed_back_cost.getText().toString().trim());//撤佣状态为1时才需要此字段 撤佣金额
                        agencySubmit.setRebatetype(backType);//撤佣状态为1时 需要此字段

                        //撤佣状态为1并且 撤佣类型为0(返老客户)时 需以下字段
                        if (agencySubmit.getRebatetype().equals("0")) {
                            agencySubmit.setCustomername(ed_old_name.getText().toString().trim());
                            agencySubmit.setCustomerphone(ed_old_tel.getText().toString().trim());
                            agencySubmit.setCustomeraddress(ed_old_address.getText().toString().trim());

                        }
                    }

                    agencySubmit.setQksm(ed_reason.getText().toString().trim());

                    agencySubmit.setCustinsaddress(ed_us_address.getText().toString().trim());
                    // Holds the id picked in the person search, or an empty string when nobody was
                    // picked.
                    agencySubmit.setCustinsuserid(id_person);

                    //得到编辑的代办对象进行下一步

                    intent.putExtra("ag", agencySubmit);
                    intent.putExtra("tag", 5);
                    startActivity(intent);
                }
                break;
            //代办2类型
            case R.id.tv_type:
                // Picker tag 1 writes the picked sale type text into tv_type.
                showPickView(list_type, 1);
                break;
            //代办2贷款类型
            case R.id.tv_loan_type:
                showPickView(loan_type,3);
                break;
            //撤佣返款方式 tv
            case R.id.sp_back_type:
                // Picker tag 2 stores the position in backType and shows the matching detail
                // section. back_type stays empty until the getBack request succeeds.
                showPickView(back_type, 2);
                break;
            case R.id.us_name:
                getPerson();
                break;
            //客户来源
            case R.id.layout:
                // Tag 4 makes showPickView use froms, which stays empty until the getType request
                // succeeds.
                showPickView(froms, 4);
                break;

            //跳转佣金筛选页面
            case R.id.ll_cost:
                // This local Intent shadows the field, so the intent field keeps the
                // DivideDetailsActivity intent.
                Intent intent = new Intent(this, PayDetailActivity.class);
                intent.putExtra("tag", 5);
                intent.putExtra("ag", agencySubmit);
                startActivityForResult(intent, 1);
                break;
        }
    }

    /**
     * Backing list handed to the search adapter. It is cleared on each new search and after a
     * person is picked.
     */
    private List<DividePerson.DataBean> list_person = new ArrayList<>();


    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        switch (checkedId) {
            // A sale with a loan shows the loan type, service fee and cost rows.
            case R.id.yes_sell:
                view1.setVisibility(View.VISIBLE);
                view2.setVisibility(View.VISIBLE);

                view4.setVisibility(View.VISIBLE);

                rl1.setVisibility(View.VISIBLE);
                rl2.setVisibility(View.VISIBLE);
                rl_5.setVisibility(View.VISIBLE);
                break;
            case R.id.no_sell:
                view1.setVisibility(View.GONE);
                view2.setVisibility(View.GONE);

                view4.setVisibility(View.GONE);
                rl1.setVisibility(View.GONE);
                rl2.setVisibility(View.GONE);
                rl_5.setVisibility(View.GONE);
                // Switching the loan off clears its type and both amounts and then recounts, so
                // the old fees no longer count toward the totals.
                loan_s = "-1";
                tv_loan_type.setText("");
                ed_loan_service.setText("");
                ed_loan_cost.setText("");
                count();
                break;

            case R.id.yes_cost:
                ll_cost.setVisibility(View.VISIBLE);
                //显示成交私客信息
                tag = 1;
                break;
            case R.id.no_cost:
                // Dropping the extra commission clears the returned amounts and the fee detail on
                // agencySubmit, and recounts before tag is reset.
                ll_cost.setVisibility(View.GONE);
                tv_money.setText("");
                tv_cost.setText("");
                all = 0;
                act = 0;
                agencySubmit.setData_fee(null);
                count();
                tag = 0;
                break;
            case R.id.yes_com3:
                // Turns the rebate on and shows its type, amount, old-customer and reason rows.
                isback = "1";
                rl_type_back.setVisibility(View.VISIBLE);
                view_tb.setVisibility(View.VISIBLE);
                view3.setVisibility(View.VISIBLE);

                rl3.setVisibility(View.VISIBLE);
                rl4.setVisibility(View.VISIBLE);
                rl_reason.setVisibility(View.VISIBLE);
                view_back.setVisibility(View.VISIBLE);
                break;
            case R.id.no_com3:
                // Turning the rebate off clears the held-back amount and recounts, but backType
                // keeps its last picked value.
                isback = "0";
                rl_type_back.setVisibility(View.GONE);
                view_tb.setVisibility(View.GONE);
                view3.setVisibility(View.GONE);

                rl3.setVisibility(View.GONE);
                rl4.setVisibility(View.GONE);
                rl_reason.setVisibility(View.GONE);
                view_back.setVisibility(View.GONE);
                ed_back_cost.setText("");
                count();
                break;
            case R.id.look:
                showPop();
                break;
        }
    }

    private void showPop() {

        // A new content view with its own PDFView is inflated on each call, so each open downloads
        // and renders the file again.
        View v = LayoutInflater.from(this).inflate(R.layout.pop_pact, null);
        PDFView pdfView = v.findViewById(R.id.pdfView);
        ImageView img = v.findViewById(R.id.img);
        img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setContentView(v);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_single_room, null), Gravity.CENTER, 0, 0);



        // Both branches download the same file and load it the same way, and they differ only in
        // the target directory: Download/OA under external storage on Android 10 and later, and
        // the storage root before that.
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.Q){
            OkHttpUtils.get().url("http://oa.example/oa//Public/images/pactPDF/"+ pdf ).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath()+"/Download/OA/",localPdfName(pdf) ) {
                @Override
                public void inProgress(float progress) {
                    Log.e("=====",progress+"");
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("=====",e+"");
                    Toast.makeText(CommissionActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File response) {
                    Log.e("=====",response.getName());
                    // The downloaded file opens at page index 2 with annotations rendered, and
                    // page changes are reported to onPageChanged.
                    pdfView.fromFile(response).defaultPage(2).onPageChange(CommissionActivity.this)
                            .enableAnnotationRendering(true).load();
                }
            });
        }else {
            OkHttpUtils.get().url("http://oa.example/oa//Public/images/pactPDF/" + pdf).build().execute(new FileCallBack(Environment.getExternalStorageDirectory().getAbsolutePath(), localPdfName(pdf)) {
                @Override
                public void inProgress(float progress) {
                    Log.e("=====", progress + "");
                }

                @Override
                public void onError(Request request, Exception e) {
                    Log.e("=====", e + "");
                    Toast.makeText(CommissionActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onResponse(File response) {
                    Log.e("=====", response.getName());
                    pdfView.fromFile(response).defaultPage(2).onPageChange(CommissionActivity.this)
                            .enableAnnotationRendering(true).load();
                }
            });

        }

    }

    /**
     * Keeps only the last path segment, so a value like "a/b/c.pdf" is saved as "c.pdf", and null
     * becomes an empty name.
     */
    private static String localPdfName(String name) {
        return name == null ? "" : new File(name).getName();
    }

    /**
     * Opens a date picker on today's date. Only tag 1 writes the picked date into tv_time.
     */
    protected void showDatePickDlg(final int tag) {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog datePickerDialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, new DatePickerDialog.OnDateSetListener() {
            public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {

                DecimalFormat df = new DecimalFormat("00");

                // DatePicker months start at 0, so month 2 and day 5 become "03" and "05".
                String m = df.format(month + 1);
                String d = df.format(dayOfMonth);

                if (tag == 1) {
                    tv_time.setText(year + "-" + m + "-" + d);
                }
            }
        }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }

    private void showPickView(List<String> list, int tag) {

        // The source picker always shows froms, whatever list is passed in.
        if (tag == 4) {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    if (froms.get(options1).contains("手动")) {
                        ed_from.setEnabled(true);
                        ed_from.requestFocus();//获取焦点 光标出现
                        ed_from.setText("");
                    } else {
                        ed_from.setEnabled(false);
                        ed_from.setText(froms.get(options1));
                        agencySubmit.setSource(froms.get(options1));
                    }
                }
            }).setTitleText("渠道选择")//标题
                    .setDividerColor(Color.BLACK)//设置分割线的颜色

                    .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                    .setContentTextSize(20)//滚轮文字大小
                    .build();
            pvOptions.setPicker(froms);
            pvOptions.show();
        } else {
            OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int option2, int options3, View v) {
                    //返回的分别是三个级别的选中位置

                    String tx = list.get(options1);
                    if (tag == 1) {
                        tv_type.setText(tx);
                    } else if (tag == 2) {//代办3类型
                        // Position 0 shows the old-customer section (ll), position 1 shows the
                        // person-search section (ll_us), and any later position hides both.
                        // backType stores the position in every case.
                        if (options1 == 0) {
                            backType = options1 + "";
                            tv_back.setText(tx);
                            ll.setVisibility(View.VISIBLE);
                            ll_us.setVisibility(View.GONE);
                        } else if (options1 == 1) {
                            backType = options1 + "";
                            tv_back.setText(tx);
                            ll.setVisibility(View.GONE);
                            ll_us.setVisibility(View.VISIBLE);
                        } else {
                            backType = options1 + "";
                            tv_back.setText(tx);
                            ll.setVisibility(View.GONE);
                            ll_us.setVisibility(View.GONE);
                        }
                    }else if (tag == 3){
                        loan_s = options1 + "";
                        tv_loan_type.setText(tx);
                    }
                }
            }).setSubmitText("确定")//确定按钮文字
                    .setCancelText("取消")//取消按钮文字
                    .setTitleText("楼盘类型选择")//标题
                    .setSubCalSize(18)//确定和取消文字大小
                    .setTitleSize(20)//标题文字大小
                    .setTitleColor(Color.BLACK)//标题文字颜色
                    .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                    .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                    .setTitleBgColor(0xFF333333)//标题背景颜色 Night mode
                    .setBgColor(0xffffffff)//滚轮背景颜色 Night mode
                    .setContentTextSize(18)//滚轮文字大小
                    .setCyclic(false, false, false)//循环与否
                    .setSelectOptions(1, 1, 1)  //设置默认选中项
                    .setOutSideCancelable(true)//点击外部dismiss default true
                    .setLineSpacingMultiplier(1.8f)//设置间距
                    .setTextColorCenter(Color.parseColor("#49a7e4"))//设置选中项文字颜色
                    .setTitleBgColor(Color.parseColor("#f0f0f0"))//标题背景颜色 Light mode
                    .build();
            pvOptions.setPicker(list);
            pvOptions.show();
        }
    }


    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Runs only when a field loses focus, so checks do not fire while the user is still
        // typing.
        if (!hasFocus) {
            switch (v.getId()) {
                //房东身份证 客户身份证
                case R.id.ed_land_card:
                    // Utils.isCard decides validity. An invalid number leaves the previously
                    // stored card and birth values on agencySubmit.
                    if (Utils.isCard(ed_l.getText().toString().trim())) {
                        agencySubmit.setLcard(ed_l.getText().toString().trim());

                        String s = ed_l.getText().toString().trim();
                        // A 15-character ID holds the birth date as YYMMDD from index 6, so month
                        // and day are at indices 8 and 10. An 18-character ID holds YYYYMMDD from
                        // index 6, so they are at 10 and 12. For example, digits 19900315 in an
                        // 18-character ID give "03-15".
                        if (s.length() == 15) {

                            String f = s.substring(8, 10);//月
                            String e = s.substring(10, 12);//日
                            agencySubmit.setLbirth(f + "-" + e);


                        } else {
                            String f = s.substring(10, 12);//月
                            String e = s.substring(12, 14);//日
                            agencySubmit.setLbirth(f + "-" + e);
                        }
                    } else {
                        Toast.makeText(this, "房东身份证输入错误...", Toast.LENGTH_SHORT).show();
                    }

                    break;
                case R.id.ed_c_card:
                    if (Utils.isCard(ed_c.getText().toString().trim())) {
                        agencySubmit.setCcard(ed_c.getText().toString().trim());
                        String s = ed_c.getText().toString().trim();
                        if (s.length() == 15) {

                            String f = s.substring(8, 10);//月
                            String e = s.substring(10, 12);//日
                            agencySubmit.setCbirth(f + "-" + e);
                        } else {
                            String f = s.substring(10, 12);//月
                            String e = s.substring(12, 14);//日
                            agencySubmit.setCbirth(f + "-" + e);
                        }

                    } else {
                        Toast.makeText(this, "客户身份证输入错误...", Toast.LENGTH_SHORT).show();
                    }
                    break;

                //验证电话号码
                case R.id.cus_phone:
                    // An invalid mobile number is cleared, so the required-field check in
                    // widgetClick blocks Next.
                    if (!Utils.isMobileNumber(ed_phone_cus.getText().toString().trim())) {
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_phone_cus.setText("");
                    }
                    break;
                case R.id.land_phone:
                    if (!Utils.isMobileNumber(ed_phone_land.getText().toString().trim())) {
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_phone_land.setText("");
                    }
                    break;

                //判断合同编号是否可用
                case R.id.ed_con:
                    // Numbers of one character are not checked, and any longer value is sent to
                    // the server check on each focus loss.
                    if (ed_con.getText().length() > 1) {
                        isPact();
                    }
                    break;

                // Each amount field recomputes the totals when it loses focus, and values are not
                // recomputed while typing.
                case R.id.ed_ag_land:
                    count();
                    break;
                case R.id.ed_ag_cus:
                    count();
                    break;
                case R.id.ed_loan_service:
                    count();
                    break;
                case R.id.loan_cost:
                    count();
                    break;
                case R.id.ed_back_money:
                    count();
                    break;

            }
        }
    }

    /**
     * Rebuilds the total and actual commission from the five amount fields and the returned
     * amounts all and act. A field that is empty after trimming counts as 0.
     */
    private void count() {
        float land;
        float cus;
        float me;
        float back;
        float fee;
        if (ed_land.getText().toString().trim().equals("")) {
            land = 0;
        } else {
            land = Float.parseFloat(ed_land.getText().toString().trim());//房东佣金
        }
        if (ed_cus.getText().toString().trim().equals("")) {
            cus = 0;//客户佣金
        } else {
            cus = Float.parseFloat(ed_cus.getText().toString().trim());//客户佣金
        }
        if (ed_loan_service.getText().toString().trim().equals("")) {
            me = 0;//服务费
        } else {
            me = Float.parseFloat(ed_loan_service.getText().toString().trim());//服务费
        }
        if (ed_back_cost.getText().toString().trim().equals("")) {
            back = 0;
        } else {
            back = Float.parseFloat(ed_back_cost.getText().toString().trim());//暂收费
        }
        if (ed_loan_cost.getText().toString().trim().equals("")) {
            fee = 0;
        } else {
            fee = Float.parseFloat(ed_loan_cost.getText().toString().trim());//贷款费用
        }

        // Amounts are scaled by 100 before adding and subtracting, and the results are divided
        // back by 100.
        float land_a= land*100;//房东佣金
        float cus_a=cus *100;//客户佣金
        float me_a=me*100;//服务费
        float total_a = land_a + cus_a + me_a ;//佣金合计

        float back_a=back * 100;//暂收费
        float in_a = total_a-back_a;//收入合计
        // For example, land 1000, cus 500, service 200, held-back 100, all 50, act 30 and loan
        // cost 20 give (160000 + 5000 - 3000 - 2000) / 100 = 1600.
        float bal=(in_a + all * 100 - act * 100 - fee * 100)/100;//实收=佣金合计-暂收费+补流水-支付佣金-贷款费用

        // With the same inputs the total is (170000 + 5000) / 100 = 1750. The held-back amount and
        // the loan cost do not reduce the total.
        float total = (total_a + all * 100) / 100;//总佣金=佣金合计+补流水

        ed_total.setText(String.valueOf(total));
        ed_actual.setText(String.valueOf(bal));
        // Totals of 100000 or more show the performance warning.
        if (total >= 100000) {
            tishi_zongyeji.setVisibility(View.VISIBLE);
        } else {
            tishi_zongyeji.setVisibility(View.GONE);
        }
    }

    /**
     * Checks the contract number with type "3". Code 200 stores the PDF name and shows the preview
     * row, and any other code clears the field. The server's data message is shown in both cases.
     */
    private void isPact() {
        OkHttpUtils.get().url("http://oa.example/oa//AppN/Policy/pactNum")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "3").addParams("code", ed_con.getText().toString().trim())
                .build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A network failure is only logged, leaving the number in place and the preview
                // row unchanged.
                Log.e("=========", "" + e);
            }

            @Override
            public void onResponse(String response) {
                LogOut logOut = GsonUtil.GsonToBean(response, LogOut.class);
                if (logOut.getCode() == 200) {
                    pdf=logOut.getPdf();
                    rl_photo.setVisibility(View.VISIBLE);
                } else {
                    ed_con.setText("");
                }
                Toast.makeText(CommissionActivity.this, logOut.getData(), Toast.LENGTH_SHORT).show();
            }
        });
    }


    /**
     * Query used for load-more pages, set when the user submits a search.
     */
    private String searchName = "";
    /**
     * Next page number to request. It starts at 1, resets on a new search and goes up by one after
     * each successful page.
     */
    private int num = 1;
    private SearchPersonAdapter searchPersonAdapter;


    /**
     * Builds a new full-screen search popup each time. It is focusable so its EditText can take
     * keyboard input, and it closes on the background row, an outside touch or a picked person.
     */
    private void getPerson() {
        popupWindow = new PopupWindow(this);
        popupWindow.setFocusable(true);
        View v = LayoutInflater.from(this).inflate(R.layout.serach_person_pop, null);
        final EditText ed = v.findViewById(R.id.ed);
        RelativeLayout rl = v.findViewById(R.id.rl);
        recyclerView = v.findViewById(R.id.rv);
        recyclerView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        searchPersonAdapter = new SearchPersonAdapter(R.layout.serach_person_item, list_person);
        //分页加载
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
                // Only the keyboard's search action starts a search. It clears old results and
                // requests page 1 as a refresh.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    list_person.clear();
                    num = 1;
                    getDataP(v.getText().toString().trim(), 1);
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

        popupWindow.setOutsideTouchable(true);
        popupWindow.setContentView(v);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.showAtLocation(LayoutInflater.from(this).inflate(R.layout.activity_single_room_details, null), Gravity.CENTER, 0, 0);
    }

    /**
     * A page with fewer items than this ends paging.
     */
    private static final int PAGE_SIZE = 10;
    private RecyclerView recyclerView;

    private String id_person = "";

    private void getDataP(String s, int tag) {
        // The adapter is attached on each request, so the list appears only once a search has
        // started.
        recyclerView.setAdapter(searchPersonAdapter);
        OkHttpUtils.get().url("http://oa.example/oa//AppN/User/getPerson").
                addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("find", s).addParams("p", String.valueOf(num)).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                // A failed page marks load-more as failed. The page number is not advanced, so a
                // retry asks for the same page.
                searchPersonAdapter.loadMoreFail();
            }

            @Override
            public void onResponse(String response) {
                DividePerson personRsp = GsonUtil.GsonToBean(response, DividePerson.class);
                List<DividePerson.DataBean> data = personRsp.getData();
                // Results are appended to list_person before setData hands the same page to the
                // adapter.
                list_person.addAll(data);
                if (tag == 1) {
                    setData(true, data);
                } else {
                    setData(false, data);
                }
                //设置绑定适配器的点击事件
                searchPersonAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        popupWindow.dismiss();
                        DividePerson.DataBean person = (DividePerson.DataBean) adapter.getItem(position);
                        id_person = person.getUserid();
                        tv_us_name.setText(person.getUsername());
                        list_person.clear();
                    }
                });
            }
        });
    }

    /**
     * Advances the page counter, then replaces the list for page 1 or appends for later pages. A
     * short page ends loading, and a full page keeps load-more active.
     */
    private void setData(boolean isRefresh, List data) {
        Log.e("msg", "" + num);
        num++;
        // A null page counts as size 0, so it ends paging.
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
            // Passing true on the first page hides the end-of-list footer, matching the note
            // above.
            searchPersonAdapter.loadMoreEnd(isRefresh);
        } else {
            searchPersonAdapter.loadMoreComplete();
        }
    }

    private boolean isExit = false;
    /**
     * The delayed message resets isExit, so the back-press confirmation lasts 3000 ms.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Key code 4 is the back key. The first press only shows a prompt, and a second press
        // within 3 seconds finishes the activity.
        if (keyCode == 4) {
            if (!isExit) {
                isExit = true;
                Toast.makeText(getApplicationContext(), "再按一次返回上级界面", Toast.LENGTH_SHORT).show();
                mHandler.sendEmptyMessageDelayed(0, 3000);
            } else {
                try {
                    finish();
                } catch (Exception e) {
                }
            }
        }
        // Returns false for every key, and the base class handler is never called.
        return false;
    }

    /**
     * Required by the PDF page-change listener set in showPop, and it does nothing.
     */
    @Override
    public void onPageChanged(int page, int pageCount) {
    }
}
