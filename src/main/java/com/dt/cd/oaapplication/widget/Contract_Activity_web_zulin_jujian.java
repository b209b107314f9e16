/*
 * Edits two amounts of the shared lease object Contract_Activity.objket_zulin (fields B27–B30) and
 * returns them to the caller. Each EditText has a TextWatcher that clears its companion TextView
 * and reposts a delayed Runnable. mHandler fills that TextView from MoneyFormat.digitUppercase
 * only once typing pauses. jisuan recounts the four fields after each change and sets the save
 * text's color. The save click copies all four values back to the shared object and finishes with
 * result code 6; onCreate restores the values from that object.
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

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.MoneyFormat;

public class Contract_Activity_web_zulin_jujian extends Activity {
    private Toolbar toolbar;
    private EditText editText1, editText3;
    private TextView textView2, textView4;
    private TextView textView_baocun;

    /**
     * Receives the debounced messages: what 800 refreshes textView2 from editText1, and what 900
     * refreshes textView4 from editText3.
     */
    private Handler mHandler = new Handler(){

        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (800 == msg.what) {

                // Empty or non-numeric input makes parseDouble throw, so the catch leaves the
                // display blank; for example "12a" gives "" instead of a stale amount.
                try {
                    textView2.setText(MoneyFormat.digitUppercase((Double.parseDouble(editText1.getText().toString()))));
                } catch (Exception e) {
                    textView2.setText("");
                }

                // Recount, because the companion text has just become empty or non-empty.
                jisuan();
            }
            if (900 == msg.what) {

                try {
                    textView4.setText(MoneyFormat.digitUppercase((Double.parseDouble(editText3.getText().toString()))));
                } catch (Exception e) {
                    textView4.setText("");
                }

                jisuan();
            }

        }
    };
    /**
     * Delayed task for editText1; it only sends message 800, so the formatting itself happens in
     * handleMessage.
     */
    private Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(800);
        }
    };
    /**
     * Delayed task for editText3, sending message 900.
     */
    private Runnable mRunnables = new Runnable() {

        @Override
        public void run() {
            mHandler.sendEmptyMessage(900);
        }
    };
    private TextView text1;
    private TextView text2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_zulin_jujian);
        // Must run after setContentView so the whole inflated tree exists for setupUI to walk.
        setupUI(findViewById(R.id.activity_sign), this);
         text2 =(TextView)findViewById(R.id.text2);
         text1 =(TextView)findViewById(R.id.text1);

        textView_baocun =(TextView)findViewById(R.id.toolbar_y);
        toolbar = (Toolbar)findViewById(R.id.toolbar_s);
        editText1 =(EditText) findViewById(R.id.EditText1);
        editText3 =(EditText) findViewById(R.id.EditText3);
        textView2 =(TextView)findViewById(R.id.textview2);
        textView4 =(TextView)findViewById(R.id.textview4);


        // Tapping the row focuses editText1 and raises the keyboard, so the whole row acts as the
        // field's hit area.
        findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(editText1);

            }
        });


        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(editText3);

            }
        });

        //文本监听
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // The old formatted text is cleared at once so a stale amount never shows, and
                // jisuan treats this field as empty until the delayed update fills it.
                textView2.setText("");
                jisuan();
                // Removing the pending runnable before reposting restarts the 800 ms wait, so only
                // the last keystroke in a burst triggers formatting; typing 1, 2, 3 quickly
                // formats "123" once.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800L);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        //文本监听
        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                textView4.setText("");
                jisuan();
                // Same debounce for the second amount, with a 900 ms wait.
                mHandler.removeCallbacks(mRunnables);
                mHandler.postDelayed(mRunnables, 900L);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });


        //确定
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four values must be non-empty; the formatted views stay blank during the
                // debounce wait or on unparseable input, so saving right after typing shows the
                // toast.
                if (editText1.getText().toString().length() > 0 && textView2.getText().toString().length() > 0 && editText3.getText().toString().length() > 0 && textView4.getText().toString().length() > 0) {

                    // Writing back to the shared object keeps the values after this Activity
                    // finishes, and onCreate restores them next time.
                    Contract_Activity.objket_zulin.setB27(editText1.getText().toString());

                    Contract_Activity.objket_zulin.setB28(textView2.getText().toString());

                    Contract_Activity.objket_zulin.setB29(editText3.getText().toString());

                    Contract_Activity.objket_zulin.setB30(textView4.getText().toString());
                    Intent intent = new Intent();
                    //把返回数据存入Intent
                    intent.putExtra("jia", editText1.getText().toString());
                    intent.putExtra("yi", editText3.getText().toString());
                    // xuan and bi carry the remaining-count labels from jisuan, and xuan_ and bi_
                    // carry the filled counts as strings; with all four filled, xuan_ and bi_ are
                    // "4" and xuan and bi are "0".
                    intent.putExtra("xuan",text1.getText().toString());
                    intent.putExtra("bi",text2.getText().toString());

                    intent.putExtra("xuan_",filledTotal+"");
                    intent.putExtra("bi_",filledCount+"");
                    //设置返回数据
                    setResult(6, intent);
                    //关闭Activity
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_zulin_jujian.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }


            }
        });

        //关闭
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Restore order matters: setting editText1 fires its watcher, which clears textView2, so
        // B28 is applied after B27 or it would be wiped; the watcher also schedules a reformat
        // that later overwrites textView2 from editText1. Only non-empty saved values are
        // restored.
        if(Contract_Activity.objket_zulin.getB27().length() > 0){
            editText1.setText(Contract_Activity.objket_zulin.getB27());
        }
        if(Contract_Activity.objket_zulin.getB28().length() > 0){
            textView2.setText(Contract_Activity.objket_zulin.getB28());
        }
        if(Contract_Activity.objket_zulin.getB29().length() > 0){
            editText3.setText(Contract_Activity.objket_zulin.getB29());
        }
        if(Contract_Activity.objket_zulin.getB30().length() > 0){
            textView4.setText(Contract_Activity.objket_zulin.getB30());
        }


        // Recount once after restoring so the labels and save color match the loaded values.
        jisuan();

    }


    //隐藏虚拟键盘
    public void setupUI(View view, final Activity activity) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Every non-EditText view in the tree gets this listener, so touching outside an input
            // dismisses the keyboard.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // getCurrentFocus can return null when no view has focus, which makes
                        // closeInputMethod throw; that case is ignored.
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {

                    }
                    // Returning false leaves the touch unconsumed, so click listeners such as the
                    // row handlers still fire.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // The recursion covers nested layouts at any depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }


    //关闭虚拟键盘
    private static void closeInputMethod(Activity activity) {
        InputMethodManager m = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        m.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    public void showInput(EditText editText) {
        // Focusing first gives showSoftInput a focused field to open the keyboard for.
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }


    //必填项目校验
    int filledCount = 0;

    int filledTotal = 0;

    /**
     * Counts the non-empty values among editText1, textView2, editText3 and textView4 in two
     * passes over the same views. filledCount therefore equals filledTotal, and text2 and text1
     * both end as 4 minus that count; with only editText1 and textView2 filled, both counts are 2
     * and both labels read "2".
     */
    private void jisuan(){
        //必填项目校验
        filledCount = 0;
        filledTotal = 0;
        int bi = 4;
        if (editText1.getText().toString().length() > 0) {
            filledCount++;
            bi--;
            text2.setText(bi+"");
        }

        if (textView2.getText().toString().length() > 0) {
            filledCount++;
            bi--;
            text2.setText(bi+"");
        }

        if (editText3.getText().toString().length() > 0) {
            filledCount++;
            bi--;
            text2.setText(bi+"");
        }

        if (textView4.getText().toString().length() > 0) {
            filledCount++;
            bi--;
            text2.setText(bi+"");
        }


        // This final write also covers the case where nothing is filled, leaving "4".
        text2.setText(bi+"");
        int xuan = 4;
        if (editText1.getText().toString().length() > 0) {
            filledTotal++;
            xuan--;
            text1.setText(xuan+"");
        }

        if (textView2.getText().toString().length() > 0) {
            filledTotal++;
            xuan--;
            text1.setText(xuan+"");
        }

        if (editText3.getText().toString().length() > 0) {
            filledTotal++;
            xuan--;
            text1.setText(xuan+"");
        }

        if (textView4.getText().toString().length() > 0) {
            filledTotal++;
            xuan--;
            text1.setText(xuan+"");
        }

        text1.setText(xuan+"");
        //是否满足提交条件
        if (filledCount == 4) {
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }

}
