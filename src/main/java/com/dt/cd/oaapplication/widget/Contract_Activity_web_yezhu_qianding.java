/*
 * Collects eight signing details for one contract party, restoring them from and saving them to
 * the shared Contract_Activity.objket_yezhu object. Four fields are typed directly and show live
 * character counters. The two addresses and the signing place are edited in
 * Contract_Activity_web_deta_EditText through startActivityForResult and come back through
 * onActivityResult, and the signing date comes from a time picker. Each of those returns runs
 * jisuan, which recounts the filled fields and colors the save label. Saving writes back and
 * finishes with result code 6 only when all eight fields are non-empty.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Contract_Activity_web_yezhu_qianding extends Activity {
    private Toolbar toolbar;
    private TextView textView_baocun,text1,text2;
    private TextView textView1,textView2,textView3,textView4,textView5,textView6,textView7,textView8;
    /**
     * jisuan resets and recomputes both counters. filledCount decides the save label color, and
     * filledCountSecond is not read anywhere else in this class.
     */
    int filledCount=0;
    int filledCountSecond=0;
    private EditText editText1,editText2,editText4,editText5;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_qianding);
        // Must run after setContentView so the tree under the root layout exists. It gives every
        // non-EditText view in it a keyboard-hiding touch listener.
        setupUI(findViewById(R.id.activity_sign), Contract_Activity_web_yezhu_qianding.this);
        editText1=(EditText)findViewById(R.id.edittext1);
        editText2=(EditText)findViewById(R.id.edittext2);
        editText4=(EditText)findViewById(R.id.edittext4);
        editText5=(EditText)findViewById(R.id.edittext5);
        // The counter views these watchers write to are assigned further down in onCreate. The
        // stored values are restored only after that, so the setText calls near the end find them
        // set.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Shows the current length against 18; for example, five characters give "5/18".
                // The figure is only text built here.
                textView1.setText(s.length()+"/18");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Same counter against 11; for example, eleven characters show "11/11".
                textView2.setText(s.length()+"/11");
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
                textView4.setText(s.length()+"/18");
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
                textView5.setText(s.length()+"/11");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        text2=(TextView) findViewById(R.id.text2);
        text1=(TextView) findViewById(R.id.text1);
        textView_baocun=(TextView) findViewById(R.id.toolbar_y);
        textView1=(TextView)findViewById(R.id.textview1);
        textView2=(TextView)findViewById(R.id.textview2);
        textView3=(TextView)findViewById(R.id.textview3);
        textView4=(TextView)findViewById(R.id.textview4);
        textView5=(TextView)findViewById(R.id.textview5);
        textView6=(TextView)findViewById(R.id.textview6);
        textView7=(TextView)findViewById(R.id.textview7);
        textView8=(TextView)findViewById(R.id.textview8);
        // Opens the shared text editor for the first address with request code 1 (matching the
        // "code" extra) and passes the current text in "nr". The reply lands in textView3 through
        // the first branch of onActivityResult.
        findViewById(R.id.contract_activity_web_deta_bj_layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Contract_Activity_web_yezhu_qianding.this,Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","甲方现住址");
                intent.putExtra("type","1");
                intent.putExtra("code","1");
                intent.putExtra("nr",textView3.getText());
                startActivityForResult(intent,1);



            }
        });
        // Same editor for the store address with request code 2; the reply goes to textView6.
        findViewById(R.id.contract_activity_web_deta_bj_layout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Contract_Activity_web_yezhu_qianding.this,Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","乙方门店地址");
                intent.putExtra("type","1");
                intent.putExtra("code","2");
                intent.putExtra("nr",textView6.getText());
                startActivityForResult(intent,2);
            }
        });
        // The chosen date is written into textView7 by the picker's listener in time.
        findViewById(R.id.contract_activity_web_deta_bj_layout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time("签订");
            }
        });
        // Same editor for the signing place with request code 3; the reply goes to textView8.
        findViewById(R.id.contract_activity_web_deta_bj_layout8).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(Contract_Activity_web_yezhu_qianding.this,Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","签订地点");
                intent.putExtra("type","1");
                intent.putExtra("code","3");
                intent.putExtra("nr",textView8.getText());
                startActivityForResult(intent,3);
            }
        });
        // All eight fields must be non-empty before anything is stored. The two typed pairs are
        // not stored in order: the first pair goes to A15/A17 and the second to A16/A18. The
        // restore block below uses the same mapping, so any change must be made in both places.
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if(editText1.getText().toString().length()>0&&editText2.getText().toString().length()>0
                        &&textView3.getText().toString().length()>0
                        &&editText4.getText().toString().length()>0
                        &&editText5.getText().toString().length()>0
                        &&textView6.getText().toString().length()>0
                        &&textView7.getText().toString().length()>0
                        &&textView8.getText().toString().length()>0){
                    Contract_Activity.objket_yezhu.setA15(editText1.getText().toString());
                    Contract_Activity.objket_yezhu.setA17(editText2.getText().toString());
                    Contract_Activity.objket_yezhu.setA19(textView3.getText().toString());

                    Contract_Activity.objket_yezhu.setA16(editText4.getText().toString());
                    Contract_Activity.objket_yezhu.setA18(editText5.getText().toString());
                    Contract_Activity.objket_yezhu.setA20(textView6.getText().toString());

                    Contract_Activity.objket_yezhu.setA21(textView7.getText().toString());
                    Contract_Activity.objket_yezhu.setA22(textView8.getText().toString());

                    // The intent carries no extras. The caller gets only result code 6, and the
                    // data travels through the shared object.
                    Intent intent=new Intent();
                    setResult(6,intent);
                    finish();
                }else{
                    // If any field is empty, nothing is written to the shared object and the
                    // screen stays open.
                    Toast.makeText(Contract_Activity_web_yezhu_qianding.this,"请填写必填项目",Toast.LENGTH_LONG).show();
                }

            }
        });
       // Back navigation finishes without writing to the shared object and without setting a
       // result.
       toolbar=(Toolbar)findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
       // Restores earlier input. Each getter must return non-null because length() is called on
       // it, and an empty value leaves the view as laid out. setText on the EditTexts fires the
       // counter watchers registered above.
       if(Contract_Activity.objket_yezhu.getA15().length()>0){
           editText1.setText(Contract_Activity.objket_yezhu.getA15());
       }
        if(Contract_Activity.objket_yezhu.getA17().length()>0){
            editText2.setText(Contract_Activity.objket_yezhu.getA17());
        }
        if(Contract_Activity.objket_yezhu.getA19().length()>0){
            textView3.setText(Contract_Activity.objket_yezhu.getA19());
        }

        if(Contract_Activity.objket_yezhu.getA16().length()>0){
            editText4.setText(Contract_Activity.objket_yezhu.getA16());
        }
        if(Contract_Activity.objket_yezhu.getA18().length()>0){
            editText5.setText(Contract_Activity.objket_yezhu.getA18());
        }
        if(Contract_Activity.objket_yezhu.getA20().length()>0){
            textView6.setText(Contract_Activity.objket_yezhu.getA20());
        }

        if(Contract_Activity.objket_yezhu.getA21().length()>0){
            textView7.setText(Contract_Activity.objket_yezhu.getA21());
        }
        if(Contract_Activity.objket_yezhu.getA22().length()>0){
            textView8.setText(Contract_Activity.objket_yezhu.getA22());
        }

        // Runs once after restoring so the remaining count and save color reflect the stored
        // values.
        jisuan();
    }
    /**
     * Walks the whole view tree recursively. EditTexts get no listener, so tapping them keeps the
     * keyboard. The listener returns false, so each view still handles the touch itself.
     */
    public void setupUI(View view, final Activity activity) {
        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // getCurrentFocus can return null when no view has focus. The resulting
                        // NullPointerException is swallowed here so the touch still proceeds.
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    return false;
                }
            });
        }
        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * Hides the soft keyboard using the focused view's window token. It throws
     * NullPointerException when nothing is focused, which callers must handle.
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * Each branch needs the result code to equal the request code. Any other pair leaves the field
     * unchanged, and a matching pair assumes data is non-null.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode==1){
            String value=data.getStringExtra("sell");
            textView3.setText(value);
            jisuan();
        }
        else if(requestCode==2&&resultCode==2){
            String value=data.getStringExtra("sell");
            textView6.setText(value);
            jisuan();
        }
        else if(requestCode==3&&resultCode==3){
            String value=data.getStringExtra("sell");
            textView8.setText(value);
            jisuan();
        }
    }
    /**
     * The picker range runs from the date given by the NewRecordFragment getters to the same month
     * and day five years later. The month string is reduced by 1 because Calendar months are
     * zero-based; for example, "03" becomes index 2. Each string must parse as an integer, or
     * parseInt throws NumberFormatException.
     */
    private void time(String name){
        Calendar selectedDate = Calendar.getInstance();
        selectedDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()),Integer.parseInt(NewRecordFragment.getTimeMM())-1,Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy())+5,Integer.parseInt(NewRecordFragment.getTimeMM())-1,Integer.parseInt(NewRecordFragment.getDay()));
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // Formats as year/month/day with slashes. This string is what save stores as A21
                // and what onCreate restores.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");

                String time;
                time=sdf.format(date);

                textView7.setText(time);

                jisuan();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(name+"时间")
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(selectedDate,endDate).build();
        pvTime.show();
    }
    // Counts the filled fields, shows how many remain and highlights the save button when all are filled.
    private void jisuan(){
        // a counts down from 8, and each filled field lowers it and writes it to text2; for
        // example, five filled fields end with "3". If no field is filled, neither label is
        // written and each keeps its previous text.
        filledCount=0;
        filledCountSecond=0;
        int a=0;
        a=8;
        if (editText1.getText().toString().length()>0){filledCount=filledCount+1;
            a=a-1;
            text2.setText(a+"");}
        if (editText2.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (textView3.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (editText4.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (editText5.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (textView6.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (textView7.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}
        if (textView8.getText().toString().length()>0){a=a-1;filledCount=filledCount+1;text2.setText(a+"");}

        // The second pass repeats the same count into text1 and filledCountSecond, so text1 always
        // ends equal to text2.
        a=8;
        if (editText1.getText().toString().length()>0){filledCountSecond=filledCountSecond+1;
            a=a-1;
            text1.setText(a+"");}
        if (editText2.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (textView3.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (editText4.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (editText5.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (textView6.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (textView7.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        if (textView8.getText().toString().length()>0){a=a-1;filledCountSecond=filledCountSecond+1;text1.setText(a+"");}
        // Only a full count of 8 turns the save label blue; any lower count turns it grey.
        if(filledCount==8){
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        }else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));}
    }
}
