/*
 * Edits the price section of a contract: two amount fields, their uppercase renderings, and a
 * payment text chosen on another screen, all stored in the shared Contract_Activity.objket. Typing
 * into an amount recounts the filled fields at once through jisuan. After a pause it posts a
 * message to mHandler, which rewrites the matching uppercase view through MoneyFormat and recounts
 * again. On save, the four required values and the payment text go back into objket and are
 * returned as result code 4. Views are looked up before listeners are attached and values
 * restored, because restoring text fires the watchers, which use those views.
 */
package com.dt.cd.oaapplication.widget;

import android.annotation.SuppressLint;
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
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.MoneyFormat;

/**
 * Keeps only its views and two counters; the form data itself lives in Contract_Activity.objket,
 * read in onCreate and written on save.
 */
public class Contract_Activity_web_deta_price extends Activity {
    private Toolbar toolbar;
    private TextView textview_baocun, textview2, textview4, textview5, text1, text2;
    private EditText editText1, editText3;
    private LinearLayout linearLayout5;
    private CheckBox checkBox;
    /**
     * Filled-field counts from the last jisuan run: asz1 covers the four required fields, and asz
     * covers all five including textview5. Both are returned on save as "bi_" and "xuan_".
     */
    int asz1 = 0, asz = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_deta_price);

        // 初始化控件
        setupUI(findViewById(R.id.activity_sign),
                Contract_Activity_web_deta_price.this);
        text2 = (TextView) findViewById(R.id.text2);
        text1 = (TextView) findViewById(R.id.text1);
        textview_baocun = (TextView) findViewById(R.id.toolbar_y);
        textview2 = (TextView) findViewById(R.id.textview2);
        textview4 = (TextView) findViewById(R.id.textview4);
        textview5 = (TextView) findViewById(R.id.textview5);
        editText1 = (EditText) findViewById(R.id.edittext1);
        editText3 = (EditText) findViewById(R.id.edittext3);


        // Each keystroke recounts at once but restarts an 800 ms timer, so the uppercase text in
        // textview2 is rebuilt only once typing pauses.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jisuan();
                // Removing the pending runnable first is what makes the delay a debounce; without
                // it every keystroke would queue its own update.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });

        editText3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                jisuan();
                // Same debounce for the second amount, with its own runnable and a 900 ms delay,
                // so it never cancels the first field's pending update.
                mHandler.removeCallbacks(mRunnables);
                mHandler.postDelayed(mRunnables, 900);
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });


        linearLayout5 = (LinearLayout) findViewById(R.id.web_deta_price_layout5);
        findViewById(R.id.web_deta_price_layout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到输入页面
                Intent intent = new Intent(Contract_Activity_web_deta_price.this, Contract_Activity_web_deta_EditText.class);
                // The editor gets the current payment text as "nr". Its answer to request 1 is
                // read in onActivityResult only when it returns result code 1 with a "sell" extra.
                intent.putExtra("name", "付款方式及时间");
                intent.putExtra("type", "2");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textview5.getText());
                startActivityForResult(intent, 1);
            }
        });


        // 获取ToolBar
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        // 点击返回按钮关闭页面
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {
                finish();
            }
        });


        checkBox = (CheckBox) findViewById(R.id.checkbox);
        // Checking the box only hides the payment row; textview5 keeps its text, so it still
        // counts in jisuan and is still saved.
        checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                        if (isChecked == true) {
                            linearLayout5.setVisibility(View.GONE);
                        } else {
                            linearLayout5.setVisibility(View.VISIBLE);
                        }
                    }
                }
        );

        //设置点击事件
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


        textview_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Calls handleMessage directly rather than through the queue, so both uppercase
                // views are rebuilt synchronously from the current amounts before the check below
                // reads them, even while a delayed update is pending.
                mHandler.handleMessage(Message.obtain(mHandler, 800));
                mHandler.handleMessage(Message.obtain(mHandler, 900));
                // An amount that fails to parse leaves its uppercase view empty, so this check
                // rejects non-numeric input as well as blank fields.
                if (editText1.getText().toString().length() > 0 && textview2.getText().toString().length() > 0 && editText3.getText().toString().length() > 0 && textview4.getText().toString().length() > 0) {
                    Contract_Activity.objket.setD1(editText1.getText().toString());
                    Contract_Activity.objket.setD2(textview2.getText().toString());
                    Contract_Activity.objket.setD3(editText3.getText().toString());
                    Contract_Activity.objket.setD4(textview4.getText().toString());
                    Contract_Activity.objket.setD5(textview5.getText().toString());
                    //进行保存操作   保存进去  然后返回页面
                    // 返回
                    Intent intent = new Intent();
                    intent.putExtra("sj", editText1.getText().toString());
                    intent.putExtra("dj", editText3.getText().toString());
                    intent.putExtra("xuan",text1.getText().toString());
                    intent.putExtra("bi",text2.getText().toString());
                    intent.putExtra("xuan_",""+asz);
                    intent.putExtra("bi_",""+asz1);
                    // Result code 4 carries the two amounts, the unfilled totals shown in text1
                    // and text2, and the filled counts asz and asz1 as strings.
                    setResult(4, intent);
                    finish();

                } else {
                    //没填写 进行提示
                    Toast.makeText(Contract_Activity_web_deta_price.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Restoring text into editText1 or editText3 fires their watchers, which run jisuan and
        // schedule an uppercase rebuild; that is why the views and listeners are set up above
        // first.
        if (Contract_Activity.objket.getD1().length()>0){
            editText1.setText(Contract_Activity.objket.getD1());
        }

        if (Contract_Activity.objket.getD2().length()>0){
            textview2.setText(Contract_Activity.objket.getD2());
        }
        if (Contract_Activity.objket.getD3().length()>0){
            editText3.setText(Contract_Activity.objket.getD3());
        }
        if (Contract_Activity.objket.getD4().length()>0){
            textview4.setText(Contract_Activity.objket.getD4());
        }
        if (Contract_Activity.objket.getD5().length()>0){
            textview5.setText(Contract_Activity.objket.getD5());
        }
        // Final recount so the counters and the save colour match the restored values even when no
        // watcher fired, for example when every stored value is empty.
        jisuan();
    }

    /* 弹出输入键盘 */
    public void showInput(EditText ed) {
        ed.requestFocus();
        // SHOW_IMPLICIT asks for the keyboard without forcing it; focusing the field first gives
        // the input method its target view.
        InputMethodManager imm = (InputMethodManager) Contract_Activity_web_deta_price.this.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(ed, InputMethodManager.SHOW_IMPLICIT);

    }

    /**
     * 监听点击其它区域隐藏键盘事件*
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setupUI(View view, final Activity activity) {

        // EditTexts are skipped so that touching an input does not close the keyboard it needs,
        // while touching any other view in the tree hides it.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // getCurrentFocus can return null when nothing has focus, which makes
                        // closeInputMethod throw; the catch turns that case into a no-op.
                        Contract_Activity_web_deta_price.closeInputMethod(activity);
                    } catch (NullPointerException e) {

                    }
                    // Returning false leaves the touch unconsumed, so click listeners on the same
                    // views still fire.
                    return false;
                }

            });
        }

        if (view instanceof ViewGroup) {

            // Recurses into every child so views at any depth get the hide-keyboard listener; it
            // covers only the views present when onCreate calls it.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }

    /**
     * 根据Activity和当前输入状态，来动态隐藏虚拟键盘*
     */
    private static void closeInputMethod(Activity activity) {
        ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE))
                .hideSoftInputFromWindow(activity.getCurrentFocus()
                                .getWindowToken(),
                        0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 底部选择
        if (requestCode == 1 && resultCode == 1) {
            // Any other request or result code, including a cancelled editor, leaves textview5
            // unchanged.
            String ziduan = data.getStringExtra("sell");
            textview5.setText(ziduan);
            jisuan();
        }

    }


    /**
     * Message 800 rebuilds textview2 from editText1 and 900 rebuilds textview4 from editText3;
     * other codes are ignored. The save button also calls this directly.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (800 == msg.what) {
                // Double.parseDouble throws on empty or non-numeric text such as "" or "12a". The
                // catch then clears the uppercase view, which jisuan counts as unfilled.
                try {
                    // 更新大写金额，输入无法解析时清空
                    textview2.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText1.getText().toString())));
                } catch (Exception e) {
                    textview2.setText("");
                }
                // 重新计算
                jisuan();
            } else if (900 == msg.what) {
                try {
                    // 更新大写金额，输入无法解析时清空
                    textview4.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText3.getText().toString())));
                } catch (Exception e) {
                    textview4.setText("");
                }
                // 重新计算
                jisuan();
            }
        }
    };

    /**
     * Posted by the first watcher. It sends message 800 rather than updating here, so the work
     * goes through handleMessage, which the save button shares.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // 通知更新
            mHandler.sendEmptyMessage(800);
        }
    };


    private Runnable mRunnables = new Runnable() {
        @Override
        public void run() {
            // 通知更新
            mHandler.sendEmptyMessage(900);
        }
    };

    /**
     * 统计已填和未填项目的个数
     */
    private void jisuan() {
        // Both counters are reset because jisuan runs on every change and counts from scratch.
        asz1 = 0;
        asz = 0;
        // 必填项中未填的个数
        int sa;
        // sa starts at 3 or 4 and drops by one for each other filled required field, so it ends as
        // 4 minus asz1. Example: if editText1 and textview2 are filled and the others are empty,
        // sa starts at 3, drops to 2, asz1 is 2, and text2 shows "2".
        if (editText1.getText().toString().length() > 0) {
            sa = 3;
            asz1++;
        } else {
            sa = 4;
        }
        // text2 is written here and again after each decrement; only the last write remains,
        // holding the final count.
        text2.setText("" + sa);
        if (editText3.getText().toString().length() > 0) {
            sa--;
            asz1++;
            text2.setText("" + sa);
        }
        if (textview2.getText().toString().length() > 0) {
            sa--;
            asz1++;
            text2.setText("" + sa);
        }
        if (textview4.getText().toString().length() > 0) {
            sa--;
            asz1++;
            text2.setText("" + sa);
        }
        // 全部项目中未填的个数
        int sa_;
        // The same scheme over five fields, adding textview5: sa_ ends as 5 minus asz and is shown
        // in text1. With all five filled it shows "0".
        if (editText1.getText().toString().length() > 0) {
            asz++;
            sa_ = 4;
        } else {
            sa_ = 5;
        }
        text1.setText("" + sa_);
        if (textview2.getText().toString().length() > 0) {
            sa_--;
            asz++;
            text1.setText("" + sa_);
        }
        if (editText3.getText().toString().length() > 0) {
            sa_--;
            asz++;
            text1.setText("" + sa_);
        }
        if (textview4.getText().toString().length() > 0) {
            sa_--;
            asz++;
            text1.setText("" + sa_);
        }
        if (textview5.getText().toString().length() > 0) {
            sa_--;
            asz++;
            text1.setText("" + sa_);
        }

        // The save label turns blue only when all four required fields are filled. It stays
        // clickable either way, and the check in its listener decides whether saving goes ahead.
        if (asz1 == 4) {
            textview_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textview_baocun.setTextColor(Color.parseColor("#cccccc"));
        }

    }
}
