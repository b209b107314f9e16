/*
 * Edits a form of six values: a date, a name, a description, an amount, the amount written out in
 * words, and one more text field. The form is filled from the static
 * Contract_Activity.objket_goufang object when the screen opens, and written back to it on save.
 * Every change to the edit texts, the date or the description runs jisuan, which updates the two
 * empty-field counters and the color of the save text. Amount edits also schedule a delayed
 * conversion through mHandler, which fills textview5. The description is edited on a separate
 * screen and comes back through onActivityResult.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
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
import com.dt.cd.oaapplication.util.MoneyFormat;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class Contract_Activity_web_goufang_shouju extends Activity {
    private TextView text1,text2,textView_baocun,textview1,textview3,textview5,textview7;
    private Toolbar toolbar;
    private EditText editText2,editText4,editText6;

    /**
     * Runs on the main thread, so it may touch views. Only message 800 is handled; it converts the
     * amount field into words with MoneyFormat.digitUppercase.
     */
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (800 == msg.what) {
                try{
                    // Concatenating with "" turns the Editable into a String. An empty or
                    // non-numeric amount makes parseDouble throw, which lands in the catch and
                    // leaves textview5 empty.
                    String number = "" + editText4.getText();
                    textview5.setText(MoneyFormat.digitUppercase(Double.parseDouble(number)));
                }catch (Exception e){
                    textview5.setText("");
                }
            }
        }
    };
    /**
     * Posted with a delay by the amount watcher and removed again on the next keystroke. Only the
     * last edit in a burst reaches the handler.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {
            mHandler.sendEmptyMessage(800);
        }
    };

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_goufang_shouju);
        // Installs the hide-keyboard touch listeners over the whole tree under activity_sign
        // before any other view is looked up.
        setupUI(findViewById(R.id.activity_sign), this);
        text1  = findViewById(R.id.text1);
        text2  = findViewById(R.id.text2);
        textView_baocun  = findViewById(R.id.toolbar_y);
        textview1 = findViewById(R.id.textview1);
        editText2 = findViewById(R.id.edittext2);
        textview3 = findViewById(R.id.textview3);
        textview5 = findViewById(R.id.textview5);
        editText4 = findViewById(R.id.edittext4);
        editText6 = findViewById(R.id.edittext6);
        textview7 = findViewById(R.id.textview7);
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
        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The unit label follows the amount: it is shown for any non-empty text and
                // cleared when the field is emptied.
                if(s.length()>0){
                    textview7.setText("元");
                }else {
                    textview7.setText("");
                }
                textview5.setText("");
                jisuan();
                // Debounce: each keystroke clears the uppercase text, cancels the pending conversion
                // and starts the 800 ms wait again. The text is refilled once typing pauses.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable,
                        800);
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
        findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time();
            }
        });
        findViewById(R.id.layout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the amount row focuses editText4 and asks for the soft keyboard, so the
                // whole row acts as the input target.
                showInput(editText4);
            }
        });
        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the text editor with the current description in "nr". Request code 1 must
                // match the check in onActivityResult, or the returned text is ignored.
                Intent intent =new Intent(Contract_Activity_web_goufang_shouju.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","收款说明");
                intent.putExtra("type","1");
                intent.putExtra("code","1");
                intent.putExtra("nr",textview3.getText());
                startActivityForResult(intent, 1);
            }
        });
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Contract_Activity_web_goufang_shouju.this.finish();
            }
        });
        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Save needs all six values, including the words in textview5. That text is filled
                // only after the 800 ms pause, so a save tapped right after typing an amount fails
                // with a long toast.
                if (textview1.getText().toString().length()>0&&editText2.getText().toString().length()>0&&editText4.getText().toString().length()>0&&textview3.getText().toString().length()>0&&textview5.getText().toString().length()>0&&editText6.getText().toString().length()>0) {
                    Contract_Activity.objket_goufang.setTime(textview1.getText().toString());
                    Contract_Activity.objket_goufang.setContent_one(textview3.getText().toString());
                    // The same amount text is stored twice, in Amoney and in Dmoney. Dmoney is the
                    // one read back when the screen reopens.
                    Contract_Activity.objket_goufang.setAmoney(editText4.getText().toString());
                    Contract_Activity.objket_goufang.setGet_name(editText2.getText().toString());
                    Contract_Activity.objket_goufang.setUpperCase(textview5.getText().toString());
                    Contract_Activity.objket_goufang.setDmoney(editText4.getText().toString());
                    Contract_Activity.objket_goufang.setAC2(editText6.getText().toString());
                    Intent intent = new Intent();
                    intent.putExtra("mony",editText4.getText().toString());
                    // Result code 3 carries the amount back to the caller under the key "mony".
                    // The full set of values travels only through the shared static object.
                    setResult(3 ,intent);
                    finish();
                }else{
                    Toast.makeText(Contract_Activity_web_goufang_shouju.this,"请填写必填项目",Toast.LENGTH_LONG).show();
                }
            }
        });

        // Stored values are restored only when non-empty, so empty ones keep the layout defaults.
        // Setting the three edit texts fires their watchers, and through them jisuan.
        if (Contract_Activity.objket_goufang.getTime().length()>0){
            textview1.setText(Contract_Activity.objket_goufang.getTime());
        }
        if (Contract_Activity.objket_goufang.getGet_name().length()>0){
            editText2.setText(Contract_Activity.objket_goufang.getGet_name());
        }
        if (Contract_Activity.objket_goufang.getContent_one().length()>0){
            textview3.setText(Contract_Activity.objket_goufang.getContent_one());
        }
        if (Contract_Activity.objket_goufang.getDmoney().length()>0){
            // The amount must be restored before textview5. Its watcher clears textview5
            // synchronously, and the stored words set next then survive until the delayed
            // conversion rewrites them.
            editText4.setText(Contract_Activity.objket_goufang.getDmoney());
        }
        if (Contract_Activity.objket_goufang.getUpperCase().length()>0){
            textview5.setText(Contract_Activity.objket_goufang.getUpperCase());
        }
        if (Contract_Activity.objket_goufang.getAC2().length()>0){
            editText6.setText(Contract_Activity.objket_goufang.getAC2());
        }
    }
    public void showInput(final EditText et) {
        et.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(et, InputMethodManager.SHOW_IMPLICIT);
    }
    /**
     * Walks the view tree recursively. Every view that is not an EditText, including each
     * ViewGroup, gets a listener that hides the keyboard on touch, so tapping outside a field
     * dismisses it. EditTexts are skipped so that touching a field keeps its keyboard.
     */
    public void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    // Returning false leaves the touch unconsumed, so clicks on rows such as
                    // layout1 still reach their own listeners.
                    return false;
                }
            });
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(
                Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus can be null when no view holds focus. The resulting NullPointerException
        // is swallowed by the caller in setupUI.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Accepts only the editor's result code 1; any other result leaves the description
        // unchanged. Here the edit is not typed into an edit text, so jisuan is called by hand.
        if (requestCode == 1&&resultCode==1) {
            String sell=data.getStringExtra("sell");
            textview3.setText(sell);
            jisuan();
        }
    }
    private void time() {
        Calendar startday = Calendar.getInstance();
        // The year, month and day come from NewRecordFragment's getters as strings. One is
        // subtracted from the month because Calendar months start at 0: "03" becomes 2, which is
        // March.
        startday.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(NewRecordFragment.getTimeMM())-1, Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endday = Calendar.getInstance();
        // The month is reduced here too, so the range ends on the same day five years later.
        endday.set(Integer.parseInt(NewRecordFragment.getTimeyyyy())+5, Integer.parseInt(NewRecordFragment.getTimeMM())-1, Integer.parseInt(NewRecordFragment.getDay()));
        // Builds a date-only picker: the type array turns on year, month and day and turns off
        // hour, minute and second. A chosen date is written as yyyy/MM/dd into textview1, and
        // jisuan is rerun because a plain TextView has no watcher.
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String time=format.format(date);
                textview1.setText(time);
                jisuan();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("签约时间")//标题
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startday, endday)//起始终止年月日设定
                .build();
        pvTime.show();
    }
    /**
     * Reset and recounted on each jisuan call. After a call, both hold the number of the five
     * checked fields that are non-empty.
     */
    int filledCount = 0;
    int progressCount = 0;
    // Counts filled fields and shows how many of the five are still empty
    private void jisuan() {
        filledCount = 0;
        int filledCount1 = 5;
        progressCount = 0;
        int totalCount1 = 5;
        // Both counters start at 5 and drop by one for each filled field. For example, with only
        // the date and the amount filled, filledCount becomes 2 and both text1 and text2 show 3.
        text2.setText(filledCount1 + "");
        text1.setText(totalCount1 + "");
        if(textview1.getText().toString().length()>0) {
            filledCount++;
            text2.setText(4 + "");
            filledCount1--;
        }
        if(editText2.getText().toString().length()>0) {
            filledCount1--;
            filledCount++;
            text2.setText(filledCount1 + "");
        }
        if(textview3.getText().toString().length()>0) {
            filledCount1--;
            filledCount++;
            text2.setText(filledCount1 + "");
        }
        if(editText4.getText().toString().length()>0) {
            filledCount1--;
            filledCount++;
            text2.setText(filledCount1 + "");
        }
        if(editText6.getText().toString().length()>0) {
            filledCount1--;
            filledCount++;
            text2.setText(filledCount1 + "");
        }
        // Checks the same five fields a second time, feeding progressCount and text1, so text1
        // always ends with the same value as text2.
        if(textview1.getText().toString().length()>0) {
            progressCount++;
            text1.setText(4 + "");
            totalCount1--;
        }
        if(editText2.getText().toString().length()>0) {
            totalCount1--;
            progressCount++;
            text1.setText(totalCount1 + "");
        }
        if(textview3.getText().toString().length()>0) {
            totalCount1--;
            progressCount++;
            text1.setText(totalCount1 + "");
        }
        if(editText4.getText().toString().length()>0) {
            totalCount1--;
            progressCount++;
            text1.setText(totalCount1 + "");
        }
        if(editText6.getText().toString().length()>0) {
            totalCount1--;
            progressCount++;
            text1.setText(totalCount1 + "");
        }
        // The save text turns blue only when all five fields are filled. The words in textview5 do
        // not count here, although save also requires them.
        if (filledCount==5){
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        }else{
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
