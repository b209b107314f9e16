/*
 * Edits the housing section of a contract form that is held in the static
 * Contract_Activity.objket: onCreate reads it to prefill the views, and the save action writes it
 * back. Six required entries are counted by jisuan on every relevant change, and the save label
 * turns blue only when all six are present. These are the address, editText2, editText4,
 * editText5, the type chosen from a picker, and the facilities. Address and facilities are edited
 * in Contract_Activity_web_deta_EditText and come back through onActivityResult. Two checkbox
 * pairs act as exclusive choices that show or hide extra sections. The numeric field param_7 is
 * debounced through a Handler before its formatted form is written to param_8.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.MoneyFormat;
import com.dt.cd.oaapplication.util.TimeDialogFragment;

import java.util.ArrayList;
import java.util.List;

public class Contract_Activity_web_deta_housing extends Activity {

    int tally = 0;

    /**
     * 填写的点的个数，根据这个值来判断，提交按钮是否是灰色Color.parseColor("#cccccc")
     */
    int filledCount = 0;

    /**
     * text1 and text2 always receive the same value from jisuan: the number of the six required
     * entries that are still empty.
     */
    private TextView text1;
    private TextView text2;
    private TextView textView_baocun;
    private TextView textView1;
    private TextView textView7;
    private EditText editText2;
    /**
     * Declared as a TextView because its text comes only from the houseXz picker or from saved
     * data. It still counts as a required entry and has a TextWatcher like the EditTexts.
     */
    private TextView editText3;
    private EditText editText4;
    private EditText editText5;
    private EditText editText6;
    private Toolbar toolbar;

    private CheckBox checkBox1;
    private CheckBox checkBox2;
    private CheckBox checkBox3;
    private CheckBox checkBox4;

    private TextView text_choice2;
    private TextView text_time1;
    private TextView text_time2;

    private LinearLayout layout_yizulin;
    private LinearLayout layout_build;
    private LinearLayout layout_dy;
    private LinearLayout layout_time1;
    private LinearLayout layout_time2;

    private EditText new_param_1;
    private EditText param_6;
    private EditText param_7;
    private TextView param_8;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_deta_housing);
        // Runs before any other listener is attached and walks the whole tree under activity_sign,
        // so tapping outside a text field hides the keyboard. Click listeners added later are
        // separate from touch listeners, so they keep working.
        setupUI(findViewById(R.id.activity_sign), this);

        layout_build = (LinearLayout) findViewById(R.id.layout_build);
        new_param_1 = (EditText) findViewById(R.id.new_param_1);
        layout_dy = (LinearLayout) findViewById(R.id.layout_dy);
        param_6 = (EditText) findViewById(R.id.param_6);
        param_7 = (EditText) findViewById(R.id.param_7);
        param_8 = (TextView) findViewById(R.id.param_8);
        text_choice2 = (TextView) findViewById(R.id.text_choice2);

        // The chosen label is shown in text_choice2. Its code is written into objket at once by
        // houseQk, not on save.
        text_choice2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               houseQk();
            }
        });

        layout_yizulin = (LinearLayout) findViewById(R.id.layout_yizulin);
        text_time1 = (TextView) findViewById(R.id.text_time1);
        text_time2 = (TextView) findViewById(R.id.text_time2);

        layout_time1 = (LinearLayout) findViewById(R.id.layout_time1);
        layout_time1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // TimeDialogFragment receives text_time1 to show the picked value. The save action
                // does not read text_time1 or text_time2.
                new TimeDialogFragment().time("开始时间", text_time1, Contract_Activity_web_deta_housing.this);
            }
        });

        layout_time2 = (LinearLayout) findViewById(R.id.layout_time2);
        layout_time2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new TimeDialogFragment().time("结束时间", text_time2, Contract_Activity_web_deta_housing.this);
            }
        });

        checkBox1 = (CheckBox) findViewById(R.id.checkBox1);
        // Checking this box unchecks checkBox2 first. That call fires checkBox2's listener with
        // false, which hides layout_yizulin, so the VISIBLE call must come after it or the section
        // would end up hidden.
        checkBox1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
               if (b){
                   checkBox2.setChecked(false);
                   layout_yizulin.setVisibility(View.VISIBLE);
               }else {
                   layout_yizulin.setVisibility(View.GONE);
               }
            }
        });
        checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        // Checking this box clears checkBox1, whose listener hides layout_yizulin. The section is
        // then hidden again here, so it stays hidden whether this box is checked or unchecked.
        checkBox2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBox1.setChecked(false);
                }
                layout_yizulin.setVisibility(View.GONE);
            }
        });

        checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
        // Same ordering as checkBox1, applied to layout_dy: uncheck checkBox4 first, since its
        // listener hides the section, and only then show it.
        checkBox3.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b){
                    checkBox4.setChecked(false);
                    layout_dy.setVisibility(View.VISIBLE);
                }else {
                    layout_dy.setVisibility(View.GONE);
                }
            }
        });
        checkBox4 = (CheckBox) findViewById(R.id.checkBox4);
        // Mirrors checkBox2: layout_dy is hidden on any change of this box, checked or unchecked.
        checkBox4.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                if (b) {
                    checkBox3.setChecked(false);
                }
                layout_dy.setVisibility(View.GONE);
            }
        });


        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        textView_baocun = (TextView) findViewById(R.id.toolbar_y);
        editText2 = (EditText) findViewById(R.id.edittext2);
        editText3 = (TextView) findViewById(R.id.edittext3);
        editText4 = (EditText) findViewById(R.id.edittext4);
        editText5 = (EditText) findViewById(R.id.edittext5);
        editText6 = (EditText) findViewById(R.id.edittext6);

        textView1 = (TextView) findViewById(R.id.textView1);
        textView7 = (TextView) findViewById(R.id.textview7);

        // The picker fills editText3, and the watcher on editText3 then recounts the required
        // entries.
        layout_build.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                houseXz();
            }
        });

        //文本输入框监听
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Recounts immediately and also schedules the formatted copy that goes into param_8.
        param_7.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();
                // Removing the pending runnable before posting again debounces the field, so the
                // Handler runs only once typing pauses for 800 ms. For example, typing three
                // digits quickly yields one conversion, not three.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable,800);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        findViewById(R.id.web_deta_housing_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The editor is opened with the current text under "nr". Request code 1 is paired
                // with result code 1 in onActivityResult.
                Intent intent = new Intent(Contract_Activity_web_deta_housing.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "房屋地址");
                intent.putExtra("type", "1");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textView1.getText());
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.web_deta_housing_layout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Request code 2 must come back with result code 2 for textView7 to be updated.
                Intent intent = new Intent(Contract_Activity_web_deta_housing.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "房屋设施");
                intent.putExtra("type", "1");
                intent.putExtra("code","2");
                intent.putExtra("nr", textView7.getText());
                startActivityForResult(intent, 2);
            }
        });

        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // These six checks match the six entries jisuan counts, so the save label is blue
                // exactly when this branch can run. editText6, new_param_1, param_6 to param_8 and
                // both checkbox pairs are optional.
                if (editText2.getText().toString().length() > 0 && editText3.getText().toString().length() > 0 && editText4.getText().toString().length() > 0
                        && editText5.getText().toString().length() > 0 && textView1.getText().toString().length() > 0 && textView7.getText().toString().length() > 0) {

                    // Values go straight into the shared static object that the caller reads, so
                    // nothing typed here is kept if the user leaves through the toolbar instead.
                    Contract_Activity.objket.setC1(textView1.getText().toString());
                    Contract_Activity.objket.setC2(editText2.getText().toString());
                    Contract_Activity.objket.setC3(editText3.getText().toString());
                    Contract_Activity.objket.setC4(editText4.getText().toString());
                    Contract_Activity.objket.setC5(editText5.getText().toString());
                    Contract_Activity.objket.setC6(editText6.getText().toString());
                    Contract_Activity.objket.setC7(textView7.getText().toString());
                    Contract_Activity.objket.setNew_param_1(new_param_1.getText().toString());
                    // The listeners keep at most one box of each pair checked, so these branches
                    // are exclusive: checkBox1 stores "1" and checkBox2 stores "2".
                    if (checkBox2.isChecked() && !checkBox1.isChecked()){
                        Contract_Activity.objket.setNew_param_2("2");
                    }else if (checkBox1.isChecked() && !checkBox2.isChecked()) {
                        Contract_Activity.objket.setNew_param_2("1");
                    }else {
                        // This branch runs when neither checkBox1 nor checkBox2 is checked, since
                        // the listeners keep both from being checked at once. The period dates are
                        // cleared, but new_param_2 keeps its previous value.
                        Contract_Activity.objket.setNew_param_3(null);
                        Contract_Activity.objket.setNew_param_4(null);
                        Contract_Activity.objket.setNew_param_5(null);
                        Contract_Activity.objket.setNew_param_6(null);
                        Contract_Activity.objket.setNew_param_7(null);
                        Contract_Activity.objket.setNew_param_8(null);
                    }

                    // If neither checkBox3 nor checkBox4 is checked, param_5 keeps whatever value
                    // it already had.
                    if (checkBox3.isChecked() && !checkBox4.isChecked()){
                        Contract_Activity.objket.setParam_5("1");
                    }else if (checkBox4.isChecked() && !checkBox3.isChecked()) {
                        Contract_Activity.objket.setParam_5("2");
                    }

                    // param_6 to param_8 are stored as shown, even when empty. param_8 holds
                    // whatever the last debounced conversion wrote.
                    Contract_Activity.objket.setParam_6(param_6.getText().toString());
                    Contract_Activity.objket.setParam_7(param_7.getText().toString());
                    Contract_Activity.objket.setParam_8(param_8.getText().toString());

                    // This branch needs all six entries, and jisuan runs after each change to
                    // them. So text1 and text2 hold "0" here, and both xuan_ and bi_ carry "6".
                    Intent intent = new Intent();
                    intent.putExtra("address", textView1.getText().toString());
                    intent.putExtra("xuan", text1.getText().toString());
                    intent.putExtra("bi", text2.getText().toString());
                    intent.putExtra("xuan_", filledCount + "");
                    intent.putExtra("bi_", filledCount + "");
                    setResult(3, intent);
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_deta_housing.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }
            }
        });


        toolbar = (Toolbar) findViewById(R.id.toolbar_s);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishing without setResult leaves the caller with RESULT_CANCELED. Typed values
                // are dropped, but picker choices were already written to objket.
                finish();
            }
        });

        // Logs the whole shared object as JSON before any view is filled from it.
        Log.e("TAG", GsonUtil.GsonString(Contract_Activity.objket));

        // Each getter result has length() called on it directly, so these getters must return
        // non-null strings or a NullPointerException ends onCreate. Setting text on the EditTexts
        // fires their watchers, which recount as values arrive.
        if (Contract_Activity.objket.getC1().length() > 0) textView1.setText(Contract_Activity.objket.getC1());
        if (Contract_Activity.objket.getC2().length() > 0) editText2.setText(Contract_Activity.objket.getC2());
        if (Contract_Activity.objket.getC3().length() > 0) editText3.setText(Contract_Activity.objket.getC3());
        if (Contract_Activity.objket.getC4().length() > 0) editText4.setText(Contract_Activity.objket.getC4());
        if (Contract_Activity.objket.getC5().length() > 0) editText5.setText(Contract_Activity.objket.getC5());
        if (Contract_Activity.objket.getC6().length() > 0) editText6.setText(Contract_Activity.objket.getC6());
        if (Contract_Activity.objket.getC7().length() > 0) textView7.setText(Contract_Activity.objket.getC7());

        if (Contract_Activity.objket.getNew_param_1().length() > 0) new_param_1.setText(Contract_Activity.objket.getNew_param_1());

        if (Contract_Activity.objket.getParam_6().length()>0){
            param_6.setText(Contract_Activity.objket.getParam_6());
        }
        if (Contract_Activity.objket.getParam_7().length()>0){
            param_7.setText(Contract_Activity.objket.getParam_7());
        }
        if (Contract_Activity.objket.getParam_8().length()>0){
            param_8.setText(Contract_Activity.objket.getParam_8());
        }

        // Any non-empty value other than "1" checks checkBox4. The checkbox listeners fire here
        // too and set layout_dy visibility to match.
        if (Contract_Activity.objket.getParam_5().length() > 0){
            if (Contract_Activity.objket.getParam_5().equals("1")){
                checkBox3.setChecked(true);
                checkBox4.setChecked(false);
            }else {
                checkBox3.setChecked(false);
                checkBox4.setChecked(true);
            }
        }

        // Same rule for the first pair: "1" checks checkBox1 and shows layout_yizulin, and any
        // other non-empty value checks checkBox2.
        if (Contract_Activity.objket.getNew_param_2().length() > 0){
            if (Contract_Activity.objket.getNew_param_2().equals("1")){
                checkBox1.setChecked(true);
                checkBox2.setChecked(false);
            }else {
                checkBox1.setChecked(false);
                checkBox2.setChecked(true);
            }
        }

        // TextUtils.isEmpty guards against null here because the save branch can set these fields
        // to null. The three parts are joined with "-", so parts A, B and C display as "A-B-C".
        // The end date is built the same way from new_param_6 to new_param_8.
        if (!TextUtils.isEmpty(Contract_Activity.objket.getNew_param_3()) && Contract_Activity.objket.getNew_param_3().length() > 0){
            text_time1.setText(Contract_Activity.objket.getNew_param_3() + "-" + Contract_Activity.objket.getNew_param_4() +
                    "-" + Contract_Activity.objket.getNew_param_5());
        }

        if (!TextUtils.isEmpty(Contract_Activity.objket.getNew_param_6()) && Contract_Activity.objket.getNew_param_6().length() > 0){
            text_time2.setText(Contract_Activity.objket.getNew_param_6() + "-" + Contract_Activity.objket.getNew_param_7() +
                    "-" + Contract_Activity.objket.getNew_param_8());
        }

        // Recounts once more so the counter and save colour are correct even when no restored
        // value fired a watcher. This happens when only textView1 and textView7, which have no
        // watchers, were set.
        jisuan();

        // The picker lists are filled last. They are read only when a picker is opened by a click,
        // which cannot happen before onCreate returns.
        list_type.add("房屋交付");
        list_type.add("房屋过户");
        list_type.add("乙方支付首付款");
        list_type.add("乙方付清全款");
        list_type.add("乙方贷款审批通过");

        list_type2.add("住宅");
        list_type2.add("公寓");
        list_type2.add("商铺");
        list_type2.add("办公");


    }


     /*
     * 设置点击输入框之外的位置隐藏软件盘
     * */

    public void setupUI(View view, final Activity activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the event unconsumed, so the view still handles the touch
            // normally after the keyboard is hidden. The catch covers the case where no view has
            // focus.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // The recursion reaches every descendant. Each ViewGroup that is not an EditText gets
            // the touch listener above before its children are visited.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }

    /**
     * getCurrentFocus returns null when no view in the window has focus. The chained call then
     * throws a NullPointerException, which the caller in setupUI absorbs.
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result code must match the request code. Any other combination, including a
        // cancelled editor, leaves the text unchanged. jisuan is called directly because textView1
        // and textView7 have no TextWatcher.
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textView1.setText(sell);
            jisuan();
        } else if (requestCode == 2 && resultCode == 2) {
            String sell = data.getStringExtra("sell");
            textView7.setText(sell);
            jisuan();
        }
    }

    /**
     * Counts how many of the six required entries are non-empty. num starts at 6 and drops by one
     * for each filled entry while filledCount rises, so the two always sum to 6. With only the
     * address, editText2 and editText4 filled, num is 3, filledCount is 3 and the save label stays
     * grey. The final pair of setText calls overwrites the ones inside the branches, and it also
     * covers the case where nothing is filled and num stays 6.
     */
    private void jisuan() {
        tally = 0;
        filledCount = 0;
        int num = 6;
        if (textView1.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        if (editText2.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        if (editText3.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        if (editText4.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        if (editText5.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        if (textView7.getText().toString().length() > 0) {
            num--;
            filledCount++;
            text2.setText(num + "");
            text1.setText(num + "");
        }
        text2.setText(num + "");
        text1.setText(num + "");
        // The save label turns "#3E82FF" only at 6 of 6; any lower count shows "#cccccc".
        if (filledCount == 6) {
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }


    /**
     * The Handler is created with the activity, so it exists before onCreate registers the param_7
     * watcher that posts to it. It is bound to the thread that constructs the activity, which lets
     * handleMessage update views.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                // Empty or non-numeric text makes parseDouble throw, and the catch clears param_8
                // instead. Any exception from MoneyFormat is handled the same way.
                param_8.setText(MoneyFormat.digitUppercase(Double.parseDouble(param_7.getText().toString())));
            }catch (Exception e){
                param_8.setText("");
            }

            jisuan();
        }
    };

    private Runnable mRunnable = new Runnable() {

        public void run() {
            // handleMessage does not read the message code 800; any message triggers the
            // conversion and a recount.
            mHandler.sendEmptyMessage(800);
        }
    };


    /**
     * Labels for houseQk. The chosen position maps to stored codes "4" to "8".
     */
    private List<String> list_type = new ArrayList<>();

    /**
     * Shows a one-column picker over list_type. Choosing index i shows the label and stores i + 4
     * as choice2, so index 0 becomes "4" and index 4 becomes "8".
     */
    private void houseQk() {

        //条件选择器
        final OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list_type.get(options1);
                text_choice2.setText(tx);
                Contract_Activity.objket.setChoice2((options1 + 4) + "");
            }
        })

                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions.setPicker(list_type);
        pvOptions.show();

    }


    /**
     * 房屋类型
     */
    private List<String> list_type2 = new ArrayList<>();

    /**
     * Shows a picker over list_type2 and stores index + 1 as choice1, except index 3, which stores
     * "10". So index 0 gives "1", index 2 gives "3" and the fourth entry gives "10". Setting
     * editText3 fires its watcher, so the required-entry count updates.
     */
    private void houseXz() {

        //条件选择器
        final OptionsPickerView pvOptions2 = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list_type2.get(options1);
                editText3.setText(tx);
                if (options1 == 3) {
                    Contract_Activity.objket.setChoice1("10");
                } else {
                    Contract_Activity.objket.setChoice1((options1 + 1) + "");
                }
            }
        })

                .setTitleText("类型选择")
                .setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK)
                .setContentTextSize(20)
                .build();

        pvOptions2.setPicker(list_type2);
        pvOptions2.show();

    }



}
