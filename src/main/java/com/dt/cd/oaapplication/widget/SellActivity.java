/*
 * Runs a property-sale entry form that collects house, landlord, customer, fee, loan and rebate
 * details, checks them, and hands them to a follow-up screen. initView binds the widgets and
 * starts the region download, and initData fills the picker lists and asks the server for rebate
 * types and source options. Clicks, radio changes and focus loss go through widgetClick,
 * onCheckedChanged and onFocusChange, which edit the shared SellSubmit and rerun count() to keep
 * the total and net fields current. Submitting runs local checks, then a server duplicate check,
 * then nextStep copies every field into SellSubmit and opens DivideDetailsActivity. The region
 * popup uses three linked lists whose adapters write the chosen ids and labels into shared fields
 * that nextStep later reads.
 */
package com.dt.cd.oaapplication.widget;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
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
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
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

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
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
import com.dt.cd.oaapplication.adapter.ViewHolder;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.bean.CusType;
import com.dt.cd.oaapplication.bean.Get_area_itme;
import com.dt.cd.oaapplication.bean.LogOut;
import com.dt.cd.oaapplication.bean.NewSubmit;
import com.dt.cd.oaapplication.bean.SellSubmit;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.ToastUtil;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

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
 * Listens to its own radio groups and focus changes, so onCheckedChanged and onFocusChange each
 * serve many widgets and branch on the view or button id. Button ids must therefore be unique
 * across all the groups.
 */
public class SellActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener, View.OnFocusChangeListener {

    /**
     * Request code for SellPayActivity; onActivityResult reads "rid" and "code" from its result.
     */
    private static final int REQUEST_GET_CODE = 0;
    /**
     * Request code for PayDetailActivity; onActivityResult reads the float extras "money" and
     * "cost" and an updated SellSubmit from its result.
     */
    private static final int REQUEST_GET_COST = 1;
    private AppCompatSpinner spinner;
    /**
     * Picker options: list_type is filled locally, back_type is filled from the getBack response,
     * and loan_type holds three local entries whose list index becomes loan_s.
     */
    private List<String> list_type = new ArrayList<>();
    private List<String> back_type = new ArrayList<>();
    private List<String> loan_type = new ArrayList<>();
    private Button button;
    private Intent intent;
    private RelativeLayout rl1, rl_1, rl_2, rl_3, rl_4, rl_5, rl_6, rl_reason;
    private TextView tv_type, tv_loan_type, tv_cost, tv_other, tv_other_cost, tv_back, tv_time1, tv_time2, tv_areaname;
    private LinearLayout ll_cost, ll, lyout, layout_address;
    private View view1, view2, view3, view4, view5, view6;
    private EditText ed_l, ed_c, ed_address, ed_land, ed_cut, ed_back_cost, ed_name1, ed_num1, ed_phone1, ed_name2, ed_num2, ed_phone2, ed_pact, ed_loan_service, ed_loan_cost, ed_old_name, ed_old_tel, ed_old_address, ed_reason, tv_from, ed_floor;
    private EditText ed_1, ed_2, ed_3, ed_deal, tv_1, tv_2, tv_22, tv_222;
    private TextView ed_all, ed_act;
    private RadioGroup rg1, rg2, rg3, rg, rg_cost, rgs;
    private RadioButton rb_booss, rb_boos_look, rb_de, rb_de_look;
    private Toolbar toolbar;
    /**
     * tag records whether the extra-fee option is on (1) or off (0); all and act hold the rounded
     * extra-fee total and paid amounts from PayDetailActivity, and count() adds them into its
     * results.
     */
    private int tag = 0, all, act;
    /**
     * rid and code come back from SellPayActivity; rid stays "-1" until then and is written to
     * SellSubmit in nextStep.
     */
    private String rid = "-1", code="";
    /**
     * Holds the chosen loan type as its list index in text form ("0", "1" or "2"); "-1" means none
     * is chosen and is restored when the no-loan button is checked.
     */
    private String loan_s = "-1";
    /**
     * Rebate type index from the rebate picker, reset to "-1" when no rebate is chosen.
     */
    private String type_s = "-1";
    /**
     * Shared payload filled by listeners while the form is edited and finished by nextStep;
     * onActivityResult can swap it for the object PayDetailActivity returns.
     */
    private SellSubmit sellSubmit = new SellSubmit();
    /**
     * isUse is cleared only by an isPact reply, so submission is not blocked if the contract
     * number never loses focus; isRe is true while the rebate option is on and makes the rebate
     * explanation required.
     */
    private boolean isUse=true, isRe = false;
    /**
     * Only the manager reward flag is written to this object by the radio handler.
     */
    private NewSubmit newSubmit = new NewSubmit();
    /**
     * froms holds source options from the getType response; specialSymbol holds the character set
     * from the same response that the name input filters reject.
     */
    private List<String> froms = new ArrayList<>();
    private TextView tishi_zongyeji, tishi_zhongjiefei, tishi_mianji, tishi_jiage;
    private String specialSymbol;

    /**
     * Uses adjust-pan so the soft keyboard moves the window to keep the focused field visible
     * instead of resizing the long form.
     */
    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_sell);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
    }

    @Override
    public void doBusiness(Context mContext) {
    }

    @Override
    public void initParms(Bundle parms) {

    }

    /**
     * Binds every view, attaches click, focus and text listeners, shows today's date as the apply
     * date, pads the toolbar below the status bar, and starts the region download so the address
     * popup has data later.
     */
    @Override
    public void initView() {
        tishi_zongyeji = findViewById(R.id.tishi_zongyeji);
        tishi_zhongjiefei = findViewById(R.id.tishi_zhongjiefei);
        tishi_mianji = findViewById(R.id.tishi_mianji);
        tishi_jiage = findViewById(R.id.tishi_jiage);
        ed_floor = findViewById(R.id.landlord_floor);

        tv_areaname = findViewById(R.id.areaname);
        layout_address = findViewById(R.id.layout_address);
        layout_address.setOnClickListener(this);

        lyout = findViewById(R.id.lyout);
        lyout.setOnClickListener(this);

        rl1 = findViewById(R.id.rl_cost1);
        button = findViewById(R.id.btn_next_sell1);
        button.setOnClickListener(this);

        tv_1 = findViewById(R.id.tv_1);

        tv_2 = findViewById(R.id.tv_2);
        tv_22 = findViewById(R.id.tv_22);
        tv_222 = findViewById(R.id.tv_222);

        // Watches the area field: shows a hint when the value reaches 500 and limits input to two
        // decimal places.
        tv_1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Text that does not parse, such as an empty field or a lone ".", counts as area
                // 0, so the hint is hidden instead of an exception being raised.
                String str = s.toString().trim();
                float area;
                try {
                    area = Float.parseFloat(str);
                } catch (NumberFormatException e) {
                    area = 0;
                }
                if(area>=500){
                    tishi_mianji.setVisibility(View.VISIBLE);
                }
                else {
                    tishi_mianji.setVisibility(View.GONE);
                }
                int posDot = str.indexOf(".");
                if (posDot < 0) {
                    return;
                }
                // Counts digits after the dot and removes one character past the second decimal.
                // Example: "12.345" has the dot at 2, 6-2-1=3 is over 2, so delete(5,6) leaves
                // "12.34". The delete calls this watcher again, and the shorter text then passes.
                if (str.length() - posDot - 1 > 2) {
                    s.delete(posDot + 3, posDot + 4);
                    Toast.makeText(SellActivity.this, "最多输入小数点后两位", Toast.LENGTH_SHORT).show();
                }

            }
        });
        view1 = findViewById(R.id.view1);
        view2 = findViewById(R.id.view2);
        view4 = findViewById(R.id.view4);
        view3 = findViewById(R.id.view_loan1);
        view5 = findViewById(R.id.view_loan2);
        view6 = findViewById(R.id.view_loan3);
        rl_reason = findViewById(R.id.rl_reason);
        ed_reason = findViewById(R.id.back_reason);

        ll_cost = findViewById(R.id.ll_cost);
        ll_cost.setOnClickListener(this);
        tv_other = findViewById(R.id.cost_all);
        tv_other_cost = findViewById(R.id.cost_final);


        ed_l = findViewById(R.id.ed_land_card);
        ed_c = findViewById(R.id.ed_c_card);
        ed_l.setOnFocusChangeListener(this);
        ed_c.setOnFocusChangeListener(this);

        tv_type = findViewById(R.id.type);
        tv_type.setOnClickListener(this);

        tv_time1 = findViewById(R.id.time1);
        tv_loan_type = findViewById(R.id.tv_loan_type);
        tv_loan_type.setOnClickListener(this);
        Date date = new Date(System.currentTimeMillis());
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
        String formatDate = simpleDateFormat.format(date);

        tv_time1.setText(formatDate);

        tv_time2 = findViewById(R.id.time2);

        tv_time2.setOnClickListener(this);

        tv_cost = findViewById(R.id.sp_earnest);
        tv_cost.setOnClickListener(this);

        tv_back = findViewById(R.id.sp_back_type);
        tv_back.setOnClickListener(this);

        ed_address = findViewById(R.id.sell_address);

        ed_1 = findViewById(R.id.num1);
        ed_2 = findViewById(R.id.num2);
        ed_3 = findViewById(R.id.num3);
        ed_land = findViewById(R.id.land_sell_cost);
        ed_cut = findViewById(R.id.c_cost);
        ed_back_cost = findViewById(R.id.ed_back_money);
        ed_land.setOnFocusChangeListener(this);
        ed_cut.setOnFocusChangeListener(this);
        ed_back_cost.setOnFocusChangeListener(this);
        ed_all = findViewById(R.id.all_cost);
        ed_act = findViewById(R.id.ac_cost);
        ed_name1 = findViewById(R.id.ed_land_name);
        ed_phone1 = findViewById(R.id.ed_land_phone);
        ed_num1 = findViewById(R.id.ed_land_num);

        ed_name2 = findViewById(R.id.ed_customer_name);
        ed_phone2 = findViewById(R.id.ed_customer_phone);
        ed_num2 = findViewById(R.id.ed_customer_num);
        ed_pact = findViewById(R.id.ed_pact_num);
        ed_pact.setOnFocusChangeListener(this);
        ed_deal = findViewById(R.id.deal_cost);

        // Shows the price hint when the deal value is at least 5000000 or at most 200000. Example:
        // 150000 and 6000000 show it, 300000 hides it.
        ed_deal.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The empty and lone "." checks come first because Float.parseFloat throws on
                // both, and || stops before reaching it.
                if (s.toString().length() != 0 && !s.toString().equals(".") && (Float.parseFloat(s.toString())>=5000000||Float.parseFloat(s.toString())<=200000)) {
                    tishi_jiage.setVisibility(View.VISIBLE);
                }
                else {
                    tishi_jiage.setVisibility(View.GONE);
                }
            }
        });
        ed_loan_service = findViewById(R.id.ed_loan_service);
        // Shows the agency-fee hint when the loan service value is 50000 or more; an empty field
        // hides it.
        ed_loan_service.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.toString().length() != 0 && Float.parseFloat(s.toString())>=50000) {
                    tishi_zhongjiefei.setVisibility(View.VISIBLE);
                }
                else {
                    tishi_zhongjiefei.setVisibility(View.GONE);
                }
            }
        });
        ed_loan_cost = findViewById(R.id.loan_cost);
        ed_old_name = findViewById(R.id.old_name);
        ed_old_tel = findViewById(R.id.old_tel);
        ed_old_address = findViewById(R.id.old_address);
        ed_loan_service.setOnFocusChangeListener(this);
        ed_loan_cost.setOnFocusChangeListener(this);
        ed_phone1.setOnFocusChangeListener(this);
        ed_phone2.setOnFocusChangeListener(this);


        rl_1 = findViewById(R.id.rl_1);
        rl_2 = findViewById(R.id.rl_loan1);
        rl_3 = findViewById(R.id.rl_loan2);
        rl_6 = findViewById(R.id.rl_loan3);
        rl_4 = findViewById(R.id.rl_4);
        rl_5 = findViewById(R.id.rl_5);

        ll = findViewById(R.id.ll_sell);

        rb_booss = findViewById(R.id.boss);
        rb_de = findViewById(R.id.developer);

        tv_from = findViewById(R.id.ed_c_from);

        // Copies each change of the source field into SellSubmit, so typed and picked sources both
        // reach the payload with no extra step at submit.
        tv_from.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                sellSubmit.setSource(s.toString());
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        rg = findViewById(R.id.rg_money);
        rg.setOnCheckedChangeListener(this);

        rg1 = findViewById(R.id.rg1);
        rg1.setOnCheckedChangeListener(this);
        rg2 = findViewById(R.id.rg2);
        rg2.setOnCheckedChangeListener(this);
        rg3 = findViewById(R.id.rg3);
        rg3.setOnCheckedChangeListener(this);
        rg_cost = findViewById(R.id.rg_cost);
        rg_cost.setOnCheckedChangeListener(this);
        rgs = findViewById(R.id.rg_moneys);
        rgs.setOnCheckedChangeListener(this);
        toolbar = findViewById(R.id.sell_toolbar);
        // Toolbar back hides the soft keyboard before finishing so it does not stay open over the
        // previous screen.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hideKeyboard();
                finish();
            }
        });
        // Pads the toolbar top by the status bar height so its content sits below the status bar.
        toolbar.setPadding(0, Utils.getStatusBarHeight(this), 0, 0);
        // Region data loads here so it is usually ready before the address popup opens;
        // widgetClick refuses to open the popup while the province list is empty.
        get_area();
    }

    /**
     * Hides the keyboard only when the input method is active and a focused view with a window
     * token exists, because hideSoftInputFromWindow needs that token.
     */
    private void hideKeyboard() {//隐藏虚拟键盘
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm.isActive()) {
            if (getCurrentFocus() != null && getCurrentFocus().getWindowToken() != null) {
                imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }
    }

    /**
     * Fills the local picker lists and starts two requests, getBack for rebate types and getType
     * for sources and blocked characters. Both reply later, so their pickers stay empty until the
     * replies arrive.
     */
    @Override
    public void initData() {
        list_type.add("住宅");
        list_type.add("别墅");
        list_type.add("商铺");
        list_type.add("车位");
        list_type.add("公寓");
        list_type.add("写字楼");
        list_type.add("更名房");

        loan_type.add("公积金贷");
        loan_type.add("商贷");
        loan_type.add("组合贷");
        getData();
        // On success the sources are added to froms and the blocked-character text is stored
        // before the name filters go on. The filters read specialSymbol when each edit happens, so
        // they must be installed after it is set. Any parse failure is ignored and leaves both
        // names without a filter.
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Policy/getType").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {

            }

            @Override
            public void onResponse(String s) {
                try {
                    CusType cusType = GsonUtil.GsonToBean(s, CusType.class);
                    froms.addAll(cusType.getData());
                    specialSymbol = cusType.getText();
                    setEditTextInhibitInputSpeChat(ed_name1);
                    setEditTextInhibitInputSpeChat(ed_name2);

                } catch (Exception e) {

                }
            }
        });
    }

    //设置不允许输入特殊字符
    public void  setEditTextInhibitInputSpeChat(EditText editText){
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Wraps the symbols in brackets to make a character class; a match anywhere in the
                // inserted text rejects all of it, including pasted text.
                String regex = "["+specialSymbol+"]";
                Pattern emoji = Pattern.compile (regex);
                Matcher emojiMatcher = emoji.matcher(source.toString());
                if ( emojiMatcher.find()){
                    return "";
                }
                return null;
            }
        }});
    }

    /**
     * Fetches the rebate type labels and adds each element of the "data" array to back_type in
     * order. A JSON error is only printed, which leaves the rebate picker with whatever was added
     * before the failure.
     */
    private void getData() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Policy/getBack").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        Log.e(TAG, s);
                        try {
                            JSONObject jsonObject = new JSONObject(s);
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
     * Central click handler. The submit branch runs local checks in order and stops at the first
     * failure with a toast, and only then asks the server whether the record is a duplicate.
     */
    @Override
    public void widgetClick(View v) {

        switch (v.getId()) {
            case R.id.btn_next_sell1:
                // When the rebate option is on, the rebate explanation must be filled before
                // anything else is checked.
                if (isRe) {
                    if (ed_reason.getText().length()==0) {
                        Toast.makeText(this, "请填写返佣情况说明.", Toast.LENGTH_SHORT).show();
                        break;
                    }

                }
               // Every required field must be non-empty; one empty field stops submission with a
               // single generic message and does not say which field it is.
               if(tv_2.getText().length() == 0
                        || tv_22.getText().length() == 0
                        || tv_222.getText().length() == 0
                        || ed_address.getText().length() == 0
                        || ed_1.getText().length() == 0
                        || ed_2.getText().length() == 0
                        || ed_3.getText().length() == 0
                        || ed_land.getText().length() == 0
                        || ed_cut.getText().length() == 0
                        || ed_all.getText().length() == 0
                        || ed_act.getText().length() == 0
                        || ed_name1.getText().length() == 0
                        || ed_deal.getText().length() == 0
                        || ed_phone1.getText().length() == 0
                        || ed_name2.getText().length() == 0
                        || ed_phone2.getText().length() == 0
                        || ed_pact.getText().length() == 0
                        || tv_type.getText().length() == 0
                        || tv_time1.getText().length() == 0
                        || tv_time2.getText().length() == 0
                        || ed_floor.getText().length()==0) {
                    Toast.makeText(this, "请完善相关信息...", Toast.LENGTH_SHORT).show();
                    break;
                }
                if(tv_1.getText().length() == 0 ){
                    Toast.makeText(this, "最多输入小数点后两位", Toast.LENGTH_SHORT).show();
                    break;
                }
                // Both codes need at least 10 characters. Longer values pass, because only the
                // minimum is checked.
                if(ed_num1.getText().length()<10){
                    Toast.makeText(this, "房源编码长度不够10位", Toast.LENGTH_LONG).show();
                    break;
                }
                if(ed_num2.getText().length()<10){
                    Toast.makeText(this, "客源编码长度不够10位", Toast.LENGTH_LONG).show();
                    break;
                }
               // isUse reflects the last pactNum reply; a rejected or unreadable reply blocks
               // submission until a new check passes.
               if (!isUse) {
                   Toast.makeText(this, "合同编号不可用...", Toast.LENGTH_SHORT).show();
                   break;
               }
                // 业主名字，电话不能重复
                 OkHttpUtils.post().url("http://oa-server.example/oa//AppN/Policy/isRepeat").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                        .addParams("address", ed_address.getText().toString().trim())
                        .addParams("doorplate", ed_1.getText().toString().trim()+"-"+ed_2.getText().toString().trim()+"-"+ed_3.getText().toString().trim())
                        .addParams("landlord", ed_name1.getText().toString().trim())
                        .addParams("ltel", ed_phone1.getText().toString().trim())
                        .addParams("type","1")
                        .build().execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {

                    }

                    @Override
                    public void onResponse(String s) {
                        LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                        if (logOut.getData().equals("通过")) {
                                nextStep();
                        }
                        else {
                            Toast.makeText(SellActivity.this, "重复报单，请核对相关信息...", Toast.LENGTH_SHORT).show();
                        }
                    }
                });




                break;
            // Opens the fee detail screen with the current payload and tag 2; the result returns
            // through REQUEST_GET_COST.
            case R.id.ll_cost:

                Intent intent = new Intent(this, PayDetailActivity.class);
                intent.putExtra("tag", 2);
                intent.putExtra("sell", sellSubmit);
                startActivityForResult(intent, REQUEST_GET_COST);
                break;

            // The three picker tags below select which field the choice fills; see showPickView.
            case R.id.type:
                showPickView(list_type, 1);
                break;
            case R.id.tv_loan_type:
                showPickView(loan_type, 2);
                break;
            case R.id.sp_earnest:
                Intent intent1 = new Intent(this, SellPayActivity.class);
                intent1.putExtra("tag", 2);
                startActivityForResult(intent1, REQUEST_GET_CODE);
                break;
            case R.id.sp_back_type:
                showPickView(back_type, 3);
                break;
            case R.id.time2:
                showDatePickDlg(2);
                break;
            case R.id.lyout:
                showPickView(froms, 4);
                break;
            case R.id.layout_address:
                // The province list is empty until get_area's reply arrives; showpop reads from
                // it, so the popup is refused with a wait message until then.
                if(list_arr_sheng.size()==0){
                    ToastUtil.show(SellActivity.this,"等待数据加载");
                    return;
                }
                showpop();
                break;

        }
    }

    /**
     * Matches only when every character is 0–9. The pattern allows zero characters, so "" returns
     * true, "123" returns true and "12a" returns false.
     */
    public boolean isNumeric(String str){
        Pattern pattern = Pattern.compile("[0-9]*");
        Matcher isNum = pattern.matcher(str);
        if( !isNum.matches() ){
            return false;
        }
        return true;
    }
    /**
     * Copies the form into sellSubmit and opens DivideDetailsActivity with it and tag 2. It is
     * reached only from a passing duplicate check.
     */
    private void nextStep() {
        intent = new Intent(this, DivideDetailsActivity.class);
        sellSubmit.setFloor(ed_floor.getText().toString().trim());
        sellSubmit.setAreaname(tv_areaname.getText().toString().trim());
        // Joins the ids written by the region adapters during binding. Example: province position
        // 22 gives "22-", city position 0 gives "0-", and an area value "123456" gives
        // "22-0-123456". The fields are still "" if the popup was never opened.
        sellSubmit.setAreaid(sheng_id+shi_id+qu_id);
        sellSubmit.setDoorplate(ed_1.getText().toString().trim()+"-"+ed_2.getText().toString().trim()+"-"+ed_3.getText().toString().trim());
        sellSubmit.setSelladdress(ed_address.getText().toString().trim());
        sellSubmit.setLcommission(ed_land.getText().toString().trim());
        sellSubmit.setCcommission(ed_cut.getText().toString().trim());
        sellSubmit.setTotal(ed_all.getText().toString().trim());
        sellSubmit.setActual(ed_act.getText().toString().trim());
        sellSubmit.setSaletype(tv_type.getText().toString().trim());
        sellSubmit.setLandlord(ed_name1.getText().toString().trim());
        sellSubmit.setLtel(ed_phone1.getText().toString().trim());
        sellSubmit.setLcode(ed_num1.getText().toString().trim());
        sellSubmit.setCustomer(ed_name2.getText().toString().trim());
        sellSubmit.setCtel(ed_phone2.getText().toString().trim());
        sellSubmit.setCcode(ed_num2.getText().toString().trim());
        sellSubmit.setLoantype(loan_s);
        sellSubmit.setLoanfee(ed_loan_service.getText().toString().trim());
        // Loan fee and agency fee both take the loan service field, so the two payload fields
        // always match.
        sellSubmit.setAgencyfee(ed_loan_service.getText().toString().trim());
        sellSubmit.setLoancost(ed_loan_cost.getText().toString().trim());
        sellSubmit.setDeal(ed_deal.getText().toString().trim());
        sellSubmit.setContractid(ed_pact.getText().toString().trim());
        sellSubmit.setApplytime(tv_time1.getText().toString().trim());
        sellSubmit.setConttime(tv_time2.getText().toString().trim());
        sellSubmit.setCustomername(ed_old_name.getText().toString().trim());
        sellSubmit.setCustomerphone(ed_old_tel.getText().toString().trim());
        sellSubmit.setCustomeraddress(ed_old_address.getText().toString().trim());
        sellSubmit.setRebatemoney(ed_back_cost.getText().toString().trim());
        sellSubmit.setRdid(rid);
        sellSubmit.setQksm(ed_reason.getText().toString().trim());
        // Builds the layout text from the three count fields. Example: 3, 2 and 1 give "3室2厅1卫".
        sellSubmit.setHousetype(tv_2.getText().toString().trim() + "室" + tv_22.getText().toString().trim() + "厅" + tv_222.getText().toString().trim() + "卫");
        sellSubmit.setVolume(tv_1.getText().toString().trim());
        intent.putExtra("sell", sellSubmit);
        intent.putExtra("tag", 2);
        startActivity(intent);
    }

    /**
     * Handles results from the two child screens, telling them apart by request code and acting
     * only on RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_GET_CODE && resultCode == RESULT_OK) {
            rid = data.getStringExtra("rid");
            code = data.getStringExtra("code");
            tv_cost.setText(data.getStringExtra("code"));
        }
        if (requestCode == REQUEST_GET_COST && resultCode == RESULT_OK) {
            // Amounts are rounded to whole numbers so count() can use int math. Example: 123.6
            // becomes 124 and 99.4 becomes 99.
            all = Math.round(data.getFloatExtra("money", 0));
            act =  Math.round(data.getFloatExtra("cost", 0));
            tv_other.setText("￥"+String.valueOf(all));
            tv_other_cost.setText("￥"+String.valueOf(act));
            // Replaces the payload with the returned one, so later setters write to that object;
            // count() then folds in the new amounts.
            sellSubmit = (SellSubmit) data.getSerializableExtra("sell");
            count();

        }

    }

    /**
     * One handler serves all the radio groups. Each branch shows or hides its section, and the
     * turning-off branches also clear the fields they hide and call count() so the totals drop
     * their amounts.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        switch (checkedId) {
            // Both reward choices show the reward row, with flag "-1" or "1"; the no choice hides
            // it and uses "0".
            case R.id.boss:
                rl1.setVisibility(View.VISIBLE);
                newSubmit.setMreward("-1");

                break;
            case R.id.developer:
                rl1.setVisibility(View.VISIBLE);

                newSubmit.setMreward("1");
                break;
            case R.id.no:
                rl1.setVisibility(View.GONE);
                newSubmit.setMreward("0");
                break;
            // Turning the rebate off clears every rebate input and resets type_s. count() must run
            // after ed_back_cost is emptied so the rebate amount stops being subtracted from the
            // net.
            case R.id.no3:// 不返佣
                isRe = false;
                type_s = "-1";
                view4.setVisibility(View.GONE);
                rl_4.setVisibility(View.GONE);
                rl_5.setVisibility(View.GONE);
                tv_back.setText("");
                ed_old_name.setText("");
                ed_old_tel.setText("");
                ed_old_address.setText("");
                ed_back_cost.setText("");
                ed_reason.setText("");
                rl_reason.setVisibility(View.GONE);
                ed_reason.setVisibility(View.GONE);
                sellSubmit.setIsrebate("0");
                count();
                break;
            // Turning the rebate on only shows the rows and sets isRe; the submit handler then
            // requires the explanation.
            case R.id.yes3:// 要返佣
                view4.setVisibility(View.VISIBLE);
                rl_4.setVisibility(View.VISIBLE);
                rl_5.setVisibility(View.VISIBLE);
                rl_reason.setVisibility(View.VISIBLE);
                ed_reason.setVisibility(View.VISIBLE);
                sellSubmit.setIsrebate("1");
                isRe=true;
                break;
            case R.id.no1:
                view1.setVisibility(View.GONE);
                rl_1.setVisibility(View.GONE);
                break;
            case R.id.yes1:
                view1.setVisibility(View.VISIBLE);
                rl_1.setVisibility(View.VISIBLE);
                break;
            case R.id.yes_sell:// 要贷款
                view3.setVisibility(View.VISIBLE);
                view5.setVisibility(View.VISIBLE);
                view6.setVisibility(View.VISIBLE);
                rl_2.setVisibility(View.VISIBLE);
                rl_3.setVisibility(View.VISIBLE);
                rl_6.setVisibility(View.VISIBLE);
                break;
            // Turning the loan off resets loan_s and empties the loan fields before count(), so
            // the loan service fee leaves the total and the loan cost leaves the net.
            case R.id.no_sell:// 不要贷款
                loan_s="-1";
                view3.setVisibility(View.GONE);
                view5.setVisibility(View.GONE);
                view6.setVisibility(View.GONE);
                rl_2.setVisibility(View.GONE);
                rl_3.setVisibility(View.GONE);
                rl_6.setVisibility(View.GONE);
                ed_loan_service.setText("");
                ed_loan_cost.setText("");
                tv_loan_type.setText("");
                count();
                break;
            case R.id.yes_cost:// 交纳其他费用
                ll_cost.setVisibility(View.VISIBLE);
                tag = 1;
                break;
            // Turning extra fees off zeroes all and act and removes the fee list from the payload
            // before count(), so neither amount stays in the totals.
            case R.id.no_cost:// 不交纳其他费用
                ll_cost.setVisibility(View.GONE);
                tv_other.setText("0");
                tv_other_cost.setText("0");
                all = 0;
                act = 0;
                sellSubmit.setData_fee(null);
                count();
                tag = 0;
                break;


        }
    }

    /**
     * 选项选择器
     *
     * @param list 选项
     * @param tag  选择的用途
     */
    private void showPickView(final List<String> list, final int tag) {
        OptionsPickerView pickerView = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int option1, int option2, int option3, View v) {

                String str = list.get(option1);
                if (tag == 1) {
                    tv_type.setText(str);
                } else if (tag == 2) {
                    tv_loan_type.setText(str);
                    // Stores the chosen index as text. Example: the second loan entry gives "1".
                    loan_s = option1 + "";
                } else if (tag == 3) {
                    // The third rebate option (index 2) shows the extra ll section and every other
                    // option hides it; both branches store the label and index.
                    if (option1 == 2) {
                        ll.setVisibility(View.VISIBLE);
                        tv_back.setText(str);
                        sellSubmit.setRebatetype(str);
                        type_s = option1 + "";
                    } else {
                        ll.setVisibility(View.GONE);
                        tv_back.setText(str);
                        sellSubmit.setRebatetype(str);
                        type_s = option1 + "";
                    }
                } else if (tag == 4) {
                    // A source entry containing "手动" enables the source field for typing and
                    // clears it, and the text watcher then feeds typed text to the payload. Any
                    // other entry locks the field with that label.
                    if (str.contains("手动")) {
                        tv_from.setEnabled(true);
                        tv_from.requestFocus();
                        tv_from.setText("");
                    } else {
                        tv_from.setEnabled(false);
                        tv_from.setText(str);
                        sellSubmit.setSource(str);
                    }
                }

            }
        })
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("楼盘类型选择")//标题
                .setSubCalSize(18)//确定和取消文字大小
                .setTitleSize(20)//标题文字大小
                .setTitleColor(Color.BLACK)//标题文字颜色
                .setSubmitColor(Color.parseColor("#49a7e4"))//确定按钮文字颜色
                .setCancelColor(Color.parseColor("#666666"))//取消按钮文字颜色
                .setTitleBgColor(0xFF333333)//标题背景颜色
                .setBgColor(0xffffffff)//滚轮背景颜色
                .setContentTextSize(18)//滚轮文字大小
                .setCyclic(false, false, false)//循环与否
                .setSelectOptions(1, 1, 1)  //设置默认选中项
                .setOutSideCancelable(true)//点击外部dismiss
                .setLineSpacingMultiplier(1.8f)
                .setTextColorCenter(Color.parseColor("#49a7e4")) //设置选中项文字颜色
                .setTitleBgColor(Color.parseColor("#f0f0f0"))
                .build();

        // The list is given as first-level options only, so option2 and option3 in the callback
        // are not used.
        pickerView.setPicker(list);
        pickerView.show();
    }

    /**
     * 时间选择
     *
     * @param ov 1 为申请时间，其他为合同时间
     */
    protected void showDatePickDlg(final int ov) {
        Calendar calendar = Calendar.getInstance();

        DatePickerDialog datePickerDialog = new DatePickerDialog(SellActivity.this, AlertDialog.THEME_HOLO_LIGHT,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker datePicker, int year, int month,
                                          int day) {
                        DecimalFormat df = new DecimalFormat("00");
                        // DatePicker months start at 0, hence the +1; "00" pads to two digits.
                        // Example: month index 8 and day 7 give "09" and "07".
                        String monthS = df.format(month + 1);
                        String dayS = df.format(day);

                        if (ov == 1) {
                            tv_time1.setText(year + "-" + monthS + "-" + dayS);
                        } else {
                            tv_time2.setText(year + "-" + monthS + "-" + dayS);
                        }
                    }
                }, calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        datePickerDialog.show();

    }


    /**
     * Acts only when a field loses focus. Card fields are checked and split, money fields rerun
     * count(), the contract field and the rebate amount trigger isPact, and phone fields are
     * cleared if the format check fails.
     */
    @Override
    public void onFocusChange(View v, boolean hasFocus) {

        if (!hasFocus) {

            switch (v.getId()) {
                case R.id.ed_land_card:
                    // A valid card is stored and two pairs of characters are taken from it by
                    // length. A 15-character value uses indices 8–9 and 10–11; any other length
                    // uses 10–11 and 12–13. Example: "123456780102999" gives "01-02".
                    if (Utils.isCard(ed_l.getText().toString().trim())) {
                        sellSubmit.setLcard(ed_l.getText().toString().trim());
                        String str = ed_l.getText().toString().trim();
                        if (str.length() == 15) {
                            String year = str.substring(8, 10);
                            String date = str.substring(10, 12);
                            sellSubmit.setLbirth(year + "-" + date);
                        } else {
                            String year = str.substring(10, 12);
                            String date = str.substring(12, 14);
                            sellSubmit.setLbirth(year + "-" + date);
                        }
                    } else {
                        // An invalid card is kept in the field with a toast and is not stored; an
                        // empty field is skipped without a message.
                        if (ed_l.getText().toString().length() != 0) {
                            Toast.makeText(SellActivity.this, "房东身份证输入错误...", Toast.LENGTH_SHORT).show();
                        }

                    }
                    break;

                case R.id.ed_c_card:

                    if (Utils.isCard(ed_c.getText().toString().trim())) {
                        sellSubmit.setCcard(ed_c.getText().toString().trim());
                        String str = ed_c.getText().toString().trim();
                        if (str.length() == 15) {
                            String year = str.substring(8, 10);
                            String date = str.substring(10, 12);
                            sellSubmit.setCbirth(year + "-" + date);
                        } else {
                            String year = str.substring(10, 12);
                            String date = str.substring(12, 14);
                            sellSubmit.setCbirth(year + "-" + date);
                        }
                    } else {
                        if (ed_c.getText().toString().length() != 0) {
                            Toast.makeText(SellActivity.this, "客户身份证输入错误...", Toast.LENGTH_SHORT).show();
                        }
                    }
                    break;
                case R.id.c_cost:
                    count();
                    break;
                case R.id.ed_loan_service:
                    count();
                    break;
                // Leaving the rebate amount recomputes the totals and also rechecks the contract
                // number.
                case R.id.ed_back_money:
                    count();
                    isPact();
                    break;
                case R.id.loan_cost:
                    count();
                    break;
                case R.id.land_sell_cost:
                    count();
                    break;
                case R.id.ed_pact_num:
                    isPact();
                    break;
                case R.id.ed_land_phone:
                    // A phone that fails Utils.isMobileNumber is cleared, so the empty-field check
                    // on submit then catches it.
                    if (!Utils.isMobileNumber(ed_phone1.getText().toString().trim())) {
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_phone1.setText("");
                    }
                    break;
                case R.id.ed_customer_phone:
                    if (!Utils.isMobileNumber(ed_phone2.getText().toString().trim())) {
                        Toast.makeText(this, "号码格式错误!", Toast.LENGTH_SHORT).show();
                        ed_phone2.setText("");
                    }
                    break;

            }
        }
    }

    /**
     * Asks the server whether the contract number can be used and shows the reply text. isUse
     * becomes true only on an exact "合同编号可以使用" reply; any other reply or a parse error sets it
     * false, and a network error leaves it as it was.
     */
    private void isPact() {

        OkHttpUtils.post()
                .url("http://oa-server.example/oa//AppN/Policy/pactNum")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("type", "1")
                .addParams("code", ed_pact.getText().toString().trim())
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        Log.e("=========",e+"");
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            LogOut logOut = GsonUtil.GsonToBean(s, LogOut.class);
                            String str = logOut.getData();
                            Toast.makeText(SellActivity.this, str, Toast.LENGTH_SHORT).show();
                            if (str.equals("合同编号可以使用")) {
                                isUse=true;
                            }
                            else {
                                isUse=false;
                            }
                        }
                        catch (Exception e){
                            isUse=false;
                        }
                    }

                });

    }

    /**
     * Recomputes the form total and net from the money fields plus the extra fees. The total is
     * cut + land + loan service + all. The net is that total minus rebate, act and loan cost. Each
     * field must be empty (counted as 0) or whole-number text, because Integer.parseInt accepts
     * nothing else.
     */
    private void count() {
        int r;
        int a = ed_cut.getText().toString().trim().equals("") ? 0 : Integer.parseInt(ed_cut.getText().toString().trim());
        int b = ed_land.getText().toString().trim().equals("") ? 0 : Integer.parseInt(ed_land.getText().toString().trim());
        int d = ed_loan_service.getText().toString().trim().equals("") ? 0 : Integer.parseInt(ed_loan_service.getText().toString().trim());
        int e = ed_back_cost.getText().toString().trim().equals("") ? 0 : Integer.parseInt(ed_back_cost.getText().toString().trim());
        int f = ed_loan_cost.getText().toString().trim().equals("") ? 0 : Integer.parseInt(ed_loan_cost.getText().toString().trim());

        // Example: cut 3000, land 2000, service 1000, rebate 500, all 400, act 100, cost 200 give
        // a total of 6400 and a net of 3000+2000+1000-500+400-100-200 = 5600.
        r = (a + b + d - e + all - act) - f;

        int x = a + b + d + all;
        ed_all.setText(String.valueOf(x));
        ed_act.setText(String.valueOf(r));
        // The total hint appears from 100000 upward, so 99999 hides it and 100000 shows it.
        if(x>=100000){
            tishi_zongyeji.setVisibility(View.VISIBLE);
        }
        else {
            tishi_zongyeji.setVisibility(View.GONE);
        }
    }
    /**
     * One PopupWindow instance is reused, and showpop resets its content view on each opening.
     */
    private PopupWindow popupWindow = new PopupWindow();
    private RecyclerView list1;
    private ListView list2, list3;

    private HousingAreaAdapr get_area_sheng;// 地址适配器
    private Get_area_shi get_area_shi;
    private Get_area_qu get_area_qu;

    /**
     * Full province, city and area lists from get_area. The underscore copies hold only the cities
     * of the selected province and the areas of the selected city, and they are rebuilt on each
     * selection change.
     */
    private List<Get_area_itme.ProvinceDataBean> list_arr_sheng = new ArrayList<>();// 数据
    private List<Get_area_itme.CityDataBean> list_arr_shi = new ArrayList<>();
    private List<Get_area_itme.CityDataBean> list_arr_shi_ = new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu = new ArrayList<>();
    private List<Get_area_itme.AreaDataBean> list_arr_qu_ = new ArrayList<>();
    /**
     * Written by the adapters when a selected row is bound: province and city store a list
     * position plus "-", area stores its value. nextStep and the confirm button read them.
     */
    private String sheng_area = "",shi_area = "",qu_area = "";
    private String sheng_id = "",shi_id = "",qu_id= "";
    /**
     * 城市选择
     */
    private void showpop() {

        list_arr_shi_.clear();
        list_arr_qu_.clear();

        View view= LayoutInflater.from(this).inflate(R.layout.showpop,null);
        TextView textView= (TextView) view.findViewById(R.id.showpop_tv);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Confirm closes the popup and shows the joined labels, e.g. "P-" + "C-" + "A" gives
        // "P-C-A"; the other text view only closes it.
        TextView textView_= (TextView) view.findViewById(R.id.showpop_tv_);
        textView_.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                tv_areaname.setText(sheng_area+shi_area+qu_area);


            }
        });
        list1 = view.findViewById(R.id.list1);
        list1.setLayoutManager(new GridLayoutManager(this, 1));

        list2 = view.findViewById(R.id.list2);
        list3 = view.findViewById(R.id.list3);
        get_area_sheng = new HousingAreaAdapr(R.layout.get_area, list_arr_sheng);
        // Marks only index 22 as selected; the flag on each bean drives the highlight and the id
        // capture in convert.
        for (int i = 0; i < list_arr_sheng.size(); i++) {
            list_arr_sheng.get(i).setIs_xz(i == 22);
        }

        list1.setAdapter(get_area_sheng);
        scrollToPosition(list1, 22, 22);

        for (int i = 0; i < list_arr_sheng.size(); i++) {
            if (list_arr_sheng.get(i).isIs_xz()){
                for (int j = 0; j < list_arr_shi.size(); j++) {
                    // A city belongs to a province when the first two characters of its value
                    // equal the province value. Example: province "12" matches city "1234".
                    // Matches are copied into new beans so selecting a city does not change the
                    // full list.
                    if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                        list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                    }

                }
                break;
            }
        }

        get_area_shi = new Get_area_shi(this, list_arr_shi_, R.layout.get_area);
        // The first city of the filtered list is forced selected so the area column has a city to
        // filter by.
        list_arr_shi_.get(0).setIs_xz(true);

        list2.setAdapter(get_area_shi);


        for (int j = 0; j < list_arr_shi_.size(); j++) {
            if (list_arr_shi_.get(j).isIs_xz()) {
                for (int i = 0; i < list_arr_qu.size(); i++) {
                    Log.e(TAG, list_arr_qu.get(j).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(j).getValue());
                    // An area belongs to a city when the first four characters of its value equal
                    // the city value. Example: city "1234" matches area "123456".
                    if (list_arr_shi_.get(j).getValue().equals(list_arr_qu.get(i).getValue().substring(0, 4))) {
                        list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(i).getLabel(), list_arr_qu.get(i).getValue(), list_arr_qu.get(i).isIs_xz()));
                    }
                }
                break;
            }
        }

        get_area_qu = new Get_area_qu(this, list_arr_qu_, R.layout.get_area);
        list_arr_qu_.get(0).setIs_xz(true);

        list3.setAdapter(get_area_qu);

        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        popupWindow.setOutsideTouchable(true);
        // Shows full screen over the activity's decor view so it covers the whole form.
        View parentview = getWindow().getDecorView();
        popupWindow.showAtLocation(parentview, Gravity.CENTER, 0, 0);
    }


    /**
     * 获取省市区的数据
     */
    private void get_area() {
        OkHttpUtils.get().url("http://oa-server.example/oa//AppN/Policy/get_area").addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", "")).build().execute(new StringCallback() {
            @Override
            public void onError(Request request, Exception e) {
                Log.e(TAG, e.toString());
            }

            @Override
            public void onResponse(String s) {
                Log.e(TAG, s);
                Get_area_itme get_area_itme = GsonUtil.GsonToBean(s, Get_area_itme.class);
                list_arr_sheng.addAll(get_area_itme.getProvinceData());
                list_arr_shi.addAll(get_area_itme.getCityData());
                list_arr_qu.addAll(get_area_itme.getAreaData());


            }
        });
    }

    /**
     * Scrolls so the item lands at the given offset. The cast works for list1 because
     * GridLayoutManager extends LinearLayoutManager.
     */
    private void scrollToPosition(RecyclerView mRecyclerView, int position, int offset) {
        if (mRecyclerView.getLayoutManager() != null && position >= 0) {
            ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPositionWithOffset(position, offset);
        }
    }

    /**
     * Province column adapter for the RecyclerView. Binding a selected row records its position
     * and label in the shared fields, and a click reselects it and rebuilds the city and area
     * columns.
     */
    private class HousingAreaAdapr extends BaseQuickAdapter<Get_area_itme.ProvinceDataBean, BaseViewHolder> {

        public HousingAreaAdapr(int layoutResId, @Nullable List<Get_area_itme.ProvinceDataBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(final BaseViewHolder helper, final Get_area_itme.ProvinceDataBean item) {


            TextView textView = helper.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(item.getLabel());
            textView.setTextSize(16);

            if (item.isIs_xz()) {
                // The id is the row's layout position, not the province value, so nextStep
                // receives a list index for the province part.
                sheng_id =helper.getLayoutPosition()+ "" + "-";
                sheng_area = item.getLabel() + "" + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Keeps exactly one province selected by clearing every flag except the
                    // clicked row's.
                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (i != helper.getLayoutPosition()) {

                            list_arr_sheng.get(i).setIs_xz(false);
                        } else {
                            list_arr_sheng.get(i).setIs_xz(true);
                        }
                    }

                    list_arr_shi_.clear();

                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (list_arr_sheng.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_shi.size(); j++) {
                                if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }

                    // New city and area adapters are built over the refilled lists, each with its
                    // first entry forced selected, which resets the lower columns to the first
                    // city and its first area after each province click.
                    get_area_shi = new Get_area_shi(SellActivity.this, list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);// 默认选中第一个城市

                    list2.setAdapter(get_area_shi);
                    // Rebinding the provinces moves the highlight and rewrites sheng_id and
                    // sheng_area through convert.
                    HousingAreaAdapr.this.notifyDataSetChanged();
                    list_arr_qu_.clear();

                    for (int j = 0; j < list_arr_shi_.size(); j++) {
                        if (list_arr_shi_.get(j).isIs_xz()) {
                            for (int i = 0; i < list_arr_qu.size(); i++) {
                                Log.e(TAG, list_arr_qu.get(j).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(j).getValue());
                                if (list_arr_shi_.get(j).getValue().equals(list_arr_qu.get(i).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(i).getLabel(), list_arr_qu.get(i).getValue(), list_arr_qu.get(i).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }

                    get_area_qu = new Get_area_qu(SellActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);// 默认选中
                    list3.setAdapter(get_area_qu);
                }
            });
        }
    }

    /**
     * 省份集合
     */
    private class Get_area_sheng extends CommonAdapters<Get_area_itme.ProvinceDataBean> {
        public Get_area_sheng(Context context, List<Get_area_itme.ProvinceDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(final ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);

            if (list.get(position).isIs_xz()) {
                sheng_id = position + "" + "-";
                sheng_area = list.get(position).getLabel() + "" + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Clears every flag except the clicked one so that the refill loop below finds
                    // one selected province.
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }

                    list_arr_shi_.clear();

                    for (int i = 0; i < list_arr_sheng.size(); i++) {
                        if (list_arr_sheng.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_shi.size(); j++) {
                                if (list_arr_sheng.get(i).getValue().equals(list_arr_shi.get(j).getValue().substring(0, 2))) {
                                    list_arr_shi_.add(new Get_area_itme.CityDataBean(list_arr_shi.get(j).getLabel(), list_arr_shi.get(j).getValue(), list_arr_shi.get(j).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }

                    get_area_shi = new Get_area_shi(SellActivity.this, list_arr_shi_, R.layout.get_area);
                    list_arr_shi_.get(0).setIs_xz(true);// 默认选中第一个城市
                    list2.setAdapter(get_area_shi);
                    Get_area_sheng.this.notifyDataSetChanged();
                    list_arr_qu_.clear();

                    for (int j = 0; j < list_arr_shi_.size(); j++) {
                        if (list_arr_shi_.get(j).isIs_xz()) {
                            for (int i = 0; i < list_arr_qu.size(); i++) {
                                Log.e(TAG, list_arr_qu.get(j).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(j).getValue());
                                if (list_arr_shi_.get(j).getValue().equals(list_arr_qu.get(i).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(i).getLabel(), list_arr_qu.get(i).getValue(), list_arr_qu.get(i).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }

                    get_area_qu = new Get_area_qu(SellActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);// 默认选中
                    list3.setAdapter(get_area_qu);
                }
            });
        }
    }

    /**
     * 城市集合
     */
    private class Get_area_shi extends CommonAdapters<Get_area_itme.CityDataBean> {
        public Get_area_shi(Context context, List<Get_area_itme.CityDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(final ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);

            if (list.get(position).isIs_xz()) {

                // Like the province id, the city id is a list position within the filtered city
                // list, not the city value.
                shi_id =position+ "" + "-";
                shi_area = list.get(position).getLabel() + "" + "-";
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }



                    // Refills areas for the newly selected city and forces the first area
                    // selected; the province column is left as it is.
                    list_arr_qu_.clear();

                    for (int i = 0; i < list_arr_shi_.size(); i++) {
                        if (list_arr_shi_.get(i).isIs_xz()) {
                            for (int j = 0; j < list_arr_qu.size(); j++) {
                                Log.e(TAG, list_arr_qu.get(i).getValue().substring(0, 4) + "+++" + list_arr_shi_.get(i).getValue());
                                if (list_arr_shi_.get(i).getValue().equals(list_arr_qu.get(j).getValue().substring(0, 4))) {
                                    list_arr_qu_.add(new Get_area_itme.AreaDataBean(list_arr_qu.get(j).getLabel(), list_arr_qu.get(j).getValue(), list_arr_qu.get(j).isIs_xz()));
                                }
                            }
                            break;
                        }
                    }

                    get_area_qu = new Get_area_qu(SellActivity.this, list_arr_qu_, R.layout.get_area);
                    list_arr_qu_.get(0).setIs_xz(true);
                    Get_area_shi.this.notifyDataSetChanged();
                    list3.setAdapter(get_area_qu);
                }
            });
        }
    }

    /**
     * 区域集合
     */
    private class Get_area_qu extends CommonAdapters<Get_area_itme.AreaDataBean> {
        public Get_area_qu(Context context, List<Get_area_itme.AreaDataBean> list, int layoutId) {
            super(context, list, layoutId);
        }

        @Override
        public void convert(final ViewHolder holder, Object item, final int position) {
            TextView textView = holder.getView(R.id.Newrecord_list_adapter_itme_name);
            textView.setText(list.get(position).getLabel());
            textView.setTextSize(16);

            if (list.get(position).isIs_xz()) {
                qu_id = list.get(position).getValue() + "";
                qu_area = list.get(position).getLabel()+"";
                textView.setTextColor(Color.parseColor("#1E9FFF"));
            } else {
                textView.setTextColor(Color.parseColor("#3c3c3c"));
            }
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i != position) {
                            list.get(i).setIs_xz(false);
                        } else {
                            list.get(i).setIs_xz(true);
                        }
                    }

                    // Rebinding is what updates qu_id and qu_area, because they are written in
                    // convert and not in the click handler.
                    Get_area_qu.this.notifyDataSetChanged();


                }
            });
        }
    }
    /**
     * Set by the first back press and cleared by mHandler after 3000 ms; a second press while it
     * is set finishes the activity.
     */
    private boolean isExit = false;

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            isExit = false;
        }
    };
    /**
     * Back needs two presses within three seconds. The first shows a toast and schedules the reset
     * message, and the second calls finish. Other keys are ignored, and false is returned for
     * every key.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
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
        return false;
    }
}
