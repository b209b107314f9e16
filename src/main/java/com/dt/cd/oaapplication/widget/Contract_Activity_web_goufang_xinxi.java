/*
 * Collects contract entries (two free-text fields, an address from a separate editor, an amount
 * with its uppercase money text, and a start and end date), counts how many of six groups are
 * still empty, and returns the entries to the caller. Each watcher, the address result, the date
 * picker and the delayed amount conversion calls jisuan, which recounts the groups, writes the
 * remaining count to text1 and text2, and colours the save action. The static
 * Contract_Activity.objket_goufang object holds the values between openings: onCreate reloads
 * them, and the save click writes them back before finishing with result code 1. The uppercase
 * amount is produced through a Handler, 800 ms after the last amount edit.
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

public class Contract_Activity_web_goufang_xinxi extends Activity {
    private Toolbar toolbar;
    private EditText editText1, editText2,  editText4;
    private TextView  text1,text2;
    private TextView textView_baocun, textview2, textview3, textView5, textView6,textView7;
    /**
     * Created with the activity, so it handles messages on the main thread; a message with what
     * 800 converts editText4's amount through MoneyFormat.digitUppercase and then recounts the
     * groups.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (800 == msg.what) {
                try {
                    // Any failure, such as parseDouble throwing on an empty or non-numeric amount,
                    // leaves textView5 empty, so that group counts as unfilled.
                    textView5.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText4.getText().toString())));
                } catch (Exception e) {
                    textView5.setText("");
                }
                jisuan();
            }
        }
    };
    /**
     * Only sends the 800 message; the editText4 watcher removes and re-posts it on every change,
     * so typing "1" then "12" quickly converts once, 800 ms after the last keystroke.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(800);
        }
    };
    /**
     * Filled-group counts from the latest jisuan call; both are reset and incremented together, so
     * they always match, range 0 to 6, and go back as extras on save.
     */
    int                     u1    = 0, u2 = 0;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_goufang_xinxi);
        // Runs first so every non-EditText view in the layout hides the keyboard when touched.
        setupUI(findViewById(R.id.activity_sign),Contract_Activity_web_goufang_xinxi.this);

        // Found before any watcher is attached and before saved values are restored, because
        // restoring fires the watchers, whose jisuan calls write to these views and to
        // textView_baocun.
        text1=findViewById(R.id.text1);
        text2=findViewById(R.id.text2);

        textView_baocun = (TextView) findViewById(R.id.toolbar_y);
        editText1 = (EditText) findViewById(R.id.edittext1);
        editText2 = (EditText) findViewById(R.id.edittext2);
        textview2 = (TextView) findViewById(R.id.textview2);
        textview3 = (TextView) findViewById(R.id.textview3);
        textView5 = (TextView) findViewById(R.id.textview5);
        editText4 = (EditText) findViewById(R.id.edittext4);
        textView6 = (TextView) findViewById(R.id.textview6);
        textView7 = (TextView) findViewById(R.id.textview7);
        // Both date views open the same picker; the label passed in decides which view receives
        // the chosen date.
        textView7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time("结束");
            }
        });
        textView6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time("起始");
            }
        });
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Shows the current length against 18, e.g. ten characters display as 10/18.
                textview2.setText(charSequence.length() + "/18");
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clears the old uppercase text at once, so the group counts as empty until the
                // delayed conversion runs; removing the pending runnable before re-posting keeps
                // only one conversion queued.
                textView5.setText("");
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
                jisuan();

            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address is edited in another activity; request code 1 ties its result to
                // onActivityResult, and the current text is passed along as the starting content.
                Intent intent = new Intent(Contract_Activity_web_goufang_xinxi.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "房屋地址");
                intent.putExtra("type", "1");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textview3.getText());
                startActivityForResult(intent, 1);
            }
        });

        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Saving needs all seven views non-empty; because textView5 is cleared on every
                // amount edit, pressing save within 800 ms of typing an amount shows the toast
                // instead.
                if (editText1.getText().toString().length() > 0 && editText2.getText().toString().length() > 0 && editText4.getText().toString().length() > 0 && textview3.getText().toString().length() > 0 && textView5.getText().toString().length() > 0 && textView6.getText().toString().length() > 0 && textView7.getText().toString().length() > 0) {
                    // Writes into the shared static object that onCreate reads, so the next
                    // opening of this screen shows these values again.
                    Contract_Activity.objket_goufang.setA1(editText1.getText().toString());
                    Contract_Activity.objket_goufang.setA2(editText2.getText().toString());
                    Contract_Activity.objket_goufang.setA3(textview3.getText().toString());
                    Contract_Activity.objket_goufang.setA4(editText4.getText().toString());
                    Contract_Activity.objket_goufang.setA5(textView5.getText().toString());
                    Contract_Activity.objket_goufang.setA6(textView6.getText().toString());
                    Contract_Activity.objket_goufang.setA9(textView7.getText().toString());

                    Intent intent = new Intent();
                    intent.putExtra("name", editText1.getText().toString());
                    intent.putExtra("idka", editText2.getText().toString());
                    intent.putExtra("xuan", text1.getText().toString());
                    intent.putExtra("bi", text2.getText().toString());
                    // xuan and bi carry the text1 and text2 strings, while xuan_ and bi_ carry the
                    // counts from the latest jisuan.
                    intent.putExtra("xuan_", u2+"");
                    intent.putExtra("bi_", u1+"");
                    // Callers see result code 1 only from this path; the back arrow finishes
                    // without setting a result.
                    setResult(1, intent);
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_goufang_xinxi.this, "请填写必填项目", Toast.LENGTH_LONG).show();

                }
            }
        });
        findViewById(R.id.layout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(editText4);
            }
        });

        // Only non-empty saved values are restored; each setText on an EditText fires its watcher,
        // so jisuan runs during restoring.
        if(Contract_Activity.objket_goufang.getA1().length()>0){
            editText1.setText(Contract_Activity.objket_goufang.getA1());
        }
        if(Contract_Activity.objket_goufang.getA2().length()>0){
            editText2.setText(Contract_Activity.objket_goufang.getA2());
        }
        if(Contract_Activity.objket_goufang.getA3().length()>0){
            textview3.setText(Contract_Activity.objket_goufang.getA3());
        }
        if(Contract_Activity.objket_goufang.getA4().length()>0){
            // Restoring the amount clears textView5 and queues a conversion, so the saved
            // uppercase text must be set after it or it would be wiped; the queued conversion
            // later recomputes it from the amount.
            editText4.setText(Contract_Activity.objket_goufang.getA4());
        }
        if(Contract_Activity.objket_goufang.getA5().length()>0){
            textView5.setText(Contract_Activity.objket_goufang.getA5());
        }
        if(Contract_Activity.objket_goufang.getA6().length()>0){
            textView6.setText(Contract_Activity.objket_goufang.getA6());
        }
        if(Contract_Activity.objket_goufang.getA9().length()>0){
            textView7.setText(Contract_Activity.objket_goufang.getA9());
        }
    }

    public void setupUI(View view, final Activity activity) {
        // EditTexts are skipped so tapping a field can still bring up the keyboard; ViewGroups get
        // the listener too and are then walked recursively.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException npe) {
                    }
                    // Returning false leaves the touch unconsumed, so the view's own click and
                    // touch handling still runs.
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

    //强制隐藏键盘
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager)
                activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when no view has focus, which throws here and is swallowed
        // by the caller's catch.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the address editor with result code 1 update textview3; anything else
        // leaves it unchanged.
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textview3.setText(sell);
            jisuan();
        }
    }

    public void showInput(EditText ed) {
        // Focus is requested first so the keyboard is shown for this field; SHOW_IMPLICIT is a
        // request the system may decline.
        ed.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);
    }

    private void time(String type) {

        Calendar startDate = Calendar.getInstance();
        // The selectable range starts at the date given by NewRecordFragment's string getters;
        // Calendar months are zero-based, so month "03" becomes 2.
        startDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endDate = Calendar.getInstance();
        // The month is decremented here as well, so the range runs exactly five years.
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 5, Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));


        //时间选择器
        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调

                // Dates are written as zero-padded year/month/day separated by slashes.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String          time = sdf.format(date);
                // Any label other than the one sent by textView6's click writes the end date.
                if (type.equals("起始")) {
                    textView6.setText(time);
                } else {
                    textView7.setText(time);
                }
                jisuan();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")
                .setCancelText("取消")
                .setTitleText(type + "时间")
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .build();
        // A new picker is built on each click, so the range is recalculated every time.
        pvTime.show();

    }
    /**
     * Counts six groups: name, ID, address, amount, uppercase amount, and the date pair. u starts
     * at 6 and drops by one per filled group. For example, with name and amount filled, u is 4 and
     * u1 and u2 are 2. When nothing is filled, no branch runs and text1/text2 show 6.
     */
    private void jisuan() {
        // Counters reset on every call, so the result depends only on the views' current text.
        u1 = 0;
        u2 = 0;
        int u = 6;
        text2.setText("" + u);
        text1.setText("" + u);
        if (editText1.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
                // The literal 5 equals u here, since this is the first group checked and u starts
                // at 6.
                text2.setText(5+"");
                text1.setText(5+"");
        }
        if (editText2.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
                text2.setText("" + u);
                text1.setText("" + u);

        }
        if (textview3.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
            text2.setText("" + u);
            text1.setText("" + u);

        }
        if (editText4.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
            text2.setText("" + u);
            text1.setText("" + u);
        }
        if (textView5.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
            text2.setText("" +u);
            text1.setText("" + u);
        }
        // The dates count as one group only when both are set; a single date leaves u unchanged.
        if (textView6.getText().toString().length() > 0 &&textView7.getText().toString().length() > 0) {
            u--;
            u1 = u1 + 1;
            u2 = u2 + 1;
            text2.setText("" + u);
            text1.setText("" + u);
        }


        // The save action turns blue only when all six groups are filled and grey otherwise; it
        // stays clickable either way and relies on its own check.
        if (u1 == 6) {
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        }else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
