/*
 * Collects six required values and one optional remark, mirrors them into the shared
 * Contract_Activity.objket_goufang object, and returns a summary to the calling screen. Every edit
 * to an input, and every value returned from the text-editor screen, runs jisuan. jisuan recounts
 * the filled fields, updates two remaining-count labels and recolours the save button. Two of the
 * fields are edited in Contract_Activity_web_deta_EditText and come back through onActivityResult,
 * matched by request code. Saving works only when all six required values are non-empty. On open,
 * stored values are put back after the watchers are registered, so the counters follow them.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Context;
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

import com.dt.cd.oaapplication.R;

public class Contract_Activity_web_goufang_xinxier extends Activity {
    private Toolbar toolbar;
    private TextView text1, text2, textView_baocun, textView5, textView7;
    private TextView textView6, textView8, textView9;
    private EditText editText1, editText2, editText3, editText4, editText6;
    /**
     * Number of the six required inputs that are non-empty as of the last jisuan run (0 to 6);
     * returned to the caller as "bi_".
     */
    int filledPrimaryCount = 0;
    /**
     * Same count plus the optional remark textView7 (0 to 7); returned as "xuan_".
     */
    int filledTotalCount = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_goufang_xinxier);
        // Runs before any other listener is attached; it gives every non-EditText view in the
        // layout a touch listener that hides the keyboard.
        setupUI(findViewById(R.id.activity_sign), this);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_baocun = findViewById(R.id.toolbar_y);
        editText1 = findViewById(R.id.edittext1);
        editText2 = findViewById(R.id.edittext2);
        editText3 = findViewById(R.id.edittext3);
        editText4 = findViewById(R.id.edittext4);
        textView5 = findViewById(R.id.textview5);
        editText6 = findViewById(R.id.edittext6);
        textView7 = findViewById(R.id.textview7);
        textView8 = findViewById(R.id.textview8);
        textView9 = findViewById(R.id.textview9);

        // Each watcher below calls jisuan on every change, so the labels and the save-button
        // colour track the fields as the user types.
        editText1.addTextChangedListener(new TextWatcher() {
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
                // Shows the unit label beside the amount only while this field holds text.
                if (s.length() > 0) {
                    textView8.setText("元");
                } else {
                    textView8.setText("");
                }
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

        editText6.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    textView9.setText("元");
                } else {
                    textView9.setText("");
                }
                jisuan();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(editText3);
            }
        });

        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showInput(editText3);
            }
        });

        // Opens the shared text editor for textView5 and passes its current text as "nr"; request
        // code 1 must match the result code 1 that onActivityResult checks.
        findViewById(R.id.layout5).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_beizhu = new Intent(Contract_Activity_web_goufang_xinxier.this, Contract_Activity_web_deta_EditText.class);
                intent_beizhu.putExtra("name", "贷款性质");
                intent_beizhu.putExtra("type", "1");
                intent_beizhu.putExtra("code", "1");
                intent_beizhu.putExtra("nr", textView5.getText());
                startActivityForResult(intent_beizhu, 1);
            }
        });

        // Same editor for the remark textView7, using request code 2, which must match result code
        // 2 in onActivityResult.
        findViewById(R.id.layout7).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent_beizhu = new Intent(Contract_Activity_web_goufang_xinxier.this, Contract_Activity_web_deta_EditText.class);
                intent_beizhu.putExtra("name", "备注");
                intent_beizhu.putExtra("type", "2");
                intent_beizhu.putExtra("code", "2");
                intent_beizhu.putExtra("nr", textView7.getText());
                startActivityForResult(intent_beizhu, 2);
            }
        });

        toolbar = findViewById(R.id.toolbar_s);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//左侧返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textView_baocun.setOnClickListener(new View.OnClickListener() {//保存
            @Override
            public void onClick(View v) {
                // Checks the same six values that jisuan counts into filledPrimaryCount; the
                // remark textView7 is optional and is saved even when empty.
                if (editText1.getText().toString().length() > 0&&editText2.getText().toString().length()>0&&editText4.getText().toString().length()>0&&editText3.getText().toString().length()>0&&textView5.getText().toString().length()>0&&editText6.getText().toString().length()>0) {
                    // Writes to the static objket_goufang, so the values outlive this screen and
                    // are restored the next time it opens.
                    Contract_Activity.objket_goufang.setAB1(editText1.getText().toString());
                    Contract_Activity.objket_goufang.setAB2(editText2.getText().toString());
                    Contract_Activity.objket_goufang.setAB3(editText3.getText().toString());
                    Contract_Activity.objket_goufang.setAB4(editText4.getText().toString());
                    Contract_Activity.objket_goufang.setAB5(textView5.getText().toString());
                    Contract_Activity.objket_goufang.setAB6(editText6.getText().toString());
                    Contract_Activity.objket_goufang.setAB7(textView7.getText().toString());
                    Intent intent_pag = new Intent();
                    intent_pag.putExtra("mianji", editText1.getText().toString());
                    intent_pag.putExtra("ceng", editText2.getText().toString());
                    intent_pag.putExtra("xuan", text1.getText().toString());
                    intent_pag.putExtra("bi", text2.getText().toString());
                    // The counts come from the last jisuan run, not from this check; "xuan" and
                    // "bi" carry the label texts of text1 and text2.
                    intent_pag.putExtra("xuan_", "" + filledTotalCount + "");
                    intent_pag.putExtra("bi_", "" + filledPrimaryCount + "");
                    setResult(2, intent_pag);
                    finish();
                }else {
                    Toast.makeText(Contract_Activity_web_goufang_xinxier.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }

            }
        });

        // Runs after all watchers are attached, so each setText on an EditText fires jisuan and
        // the counters reflect the restored values. Empty stored values are skipped. The TextView
        // setters here fire no watcher, so textView5 and textView7 are only counted when a later
        // jisuan runs.
        if (Contract_Activity.objket_goufang.getAB1().length() > 0)
            editText1.setText(Contract_Activity.objket_goufang.getAB1());
        if (Contract_Activity.objket_goufang.getAB2().length() > 0)
            editText2.setText(Contract_Activity.objket_goufang.getAB2());
        if (Contract_Activity.objket_goufang.getAB3().length() > 0)
            editText3.setText(Contract_Activity.objket_goufang.getAB3());
        if (Contract_Activity.objket_goufang.getAB4().length() > 0)
            editText4.setText(Contract_Activity.objket_goufang.getAB4());
        if (Contract_Activity.objket_goufang.getAB5().length() > 0)
            textView5.setText(Contract_Activity.objket_goufang.getAB5());
        if (Contract_Activity.objket_goufang.getAB6().length() > 0)
            editText6.setText(Contract_Activity.objket_goufang.getAB6());
        if (Contract_Activity.objket_goufang.getAB7().length() > 0)
            textView7.setText(Contract_Activity.objket_goufang.getAB7());
    }


    public void showInput(EditText edittext) {//显示键盘
        // Focus has to move first so the input method attaches to this field; SHOW_IMPLICIT asks
        // for the keyboard without forcing it.
        edittext.requestFocus();
        // 找到管理器
        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 显示输入键盘
        imm.showSoftInput(edittext, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * Walks the view tree depth-first. Each view that is not an EditText gets a touch listener
     * that hides the keyboard, so tapping outside an input dismisses it. Any touch listener
     * already set on those views is replaced.
     */
    public void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // getCurrentFocus() returns null when nothing has focus; the resulting
                        // NullPointerException is swallowed so the touch goes on normally.
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    // Returning false leaves the touch unconsumed, so click listeners on the same
                    // view still fire.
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

    private static void closeInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard using the focused view's window token, so a focused view is needed
        // here.
        inputMethodManager.hideSoftInputFromWindow(activity
                .getCurrentFocus().getWindowToken(), 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a matching request and result pair is accepted, so any other result code leaves the
        // text unchanged. The edited text arrives in the "sell" extra.
        if (requestCode == 1 && resultCode == 1) {
            String url = data.getStringExtra("sell");
            textView5.setText(url);
            // setText on a TextView fires no watcher, so jisuan is called explicitly here.
            jisuan();
        } else if (requestCode == 2 && resultCode == 2) {
            String url = data.getStringExtra("sell");
            textView7.setText(url);
            jisuan();
        }
    }

    /**
     * Resets both counters and recounts from the current field contents on every call, so the
     * result never depends on earlier calls.
     */
    private void jisuan() {
        int number = 0;
        filledPrimaryCount = 0;
        filledTotalCount = 0;
        //判断文件是否输入完整
        if (editText1.getText().toString().length() > 0) {
            // Starting at 5 when this field is filled (6 minus one) and subtracting one for each
            // further filled field leaves text2 at 6 - filledPrimaryCount, the number of required
            // fields still empty. Example: with only editText1 and editText3 filled, text2 goes
            // from 5 to 4.
            number = 5;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText(number + "");
        } else {
            number = 6;
            text2.setText(number + "");
        }

        if (editText2.getText().toString().length() > 0) {
            number = number - 1;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText("" + number);
        }
        if (editText3.getText().toString().length() > 0) {
            number = number - 1;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText("" + number);
        }
        if (editText4.getText().toString().length() > 0) {
            number = number - 1;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText("" + number);
        }
        if (textView5.getText().toString().length() > 0) {
            number = number - 1;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText("" + number);
        }
        if (editText6.getText().toString().length() > 0) {
            number = number - 1;
            filledPrimaryCount = filledPrimaryCount + 1;
            text2.setText("" + number);
        }


        //判断文件是否输入完整
        if (editText1.getText().toString().length() > 0) {
            // The second pass counts seven inputs, including the remark, so text1 ends at 7 -
            // filledTotalCount. Example: with editText1, editText3 and textView7 filled, text1
            // goes 6, 5, 4.
            number = 6;
            filledTotalCount = filledTotalCount + 1;
            text1.setText(number + "");
        } else {
            number = 7;
            text1.setText(number + "");
        }
        if (editText2.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }
        if (editText3.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }
        if (editText4.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }
        if (textView5.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }
        if (editText6.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }
        if (textView7.getText().toString().length() > 0) {
            number = number - 1;
            filledTotalCount = filledTotalCount + 1;
            text1.setText("" + number);
        }

        ///判断必填项目
        if (filledPrimaryCount == 6) {
            // The save button takes the highlight colour only when all six required values are
            // present, the same condition the save click checks; otherwise it is grey.
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
    }


}
