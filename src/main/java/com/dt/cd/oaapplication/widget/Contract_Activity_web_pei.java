/*
 * Shows one required input whose text is copied into Contract_Activity.objket_shoujian on every
 * change, and forwards that text to Contract_Activity_web_signed. The title comes from the
 * launching intent's "pactid" extra, and its "type" extra is passed on unchanged. number keeps two
 * status labels at 1 or 0 and switches the button background. A static field exposes the running
 * instance.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;

public class Contract_Activity_web_pei extends Activity implements View.OnClickListener {
    /**
     * Holds the live instance; it is set in onCreate and cleared in onDestroy.
     */
    public static Activity web_shoujian;
    private Toolbar toolbar;
    private TextView textView_title, textView_bt2;
    private TextView text1, text2;
    private EditText editText1;
    /**
     * The launching intent, kept so onClick can read "type" later.
     */
    private Intent intents;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_pei);
        setupUI(findViewById(R.id.activity_sign), this);
        intents = getIntent();
        web_shoujian = this;
        inintView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if no newer instance has replaced it, so destroying an older screen does
        // not null out a live one.
        if (web_shoujian == this) {
            web_shoujian = null;
        }
        super.onDestroy();
    }

    private void inintView() {
        textView_title = findViewById(R.id.contract_activity_web_pei_title);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_title.setText(intents.getStringExtra("pactid"));
        textView_bt2 = findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);

        toolbar = findViewById(R.id.toolbar_s);
        editText1 = findViewById(R.id.EditText1);


        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//左侧返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                number();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        // Restores the saved value after the watcher is attached; number() then runs once more so
        // the labels and the button are set when the screen opens.
        editText1.setText(Contract_Activity.objket_shoujian.getA1());
        number();
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.text_button2:
                // Moves on only when the value is non-empty; the entered text, not the title, is
                // sent as "pactid".
                if (editText1.getText().toString().length()>0) {
                    Intent intent_pact = new Intent(Contract_Activity_web_pei.this, Contract_Activity_web_signed.class);
                    intent_pact.putExtra("pactid",  editText1.getText().toString());
                    intent_pact.putExtra("type", intents.getStringExtra("type"));
                    intent_pact.putExtra("type_title", "");
                    startActivity(intent_pact);
                }else {
                    Toast.makeText(this,"请填写必填项",Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Recursive over the view tree: every view that is not an EditText hides the keyboard on touch
     * without consuming the touch.
     */
    public void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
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
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    private static void closeInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(activity
                .getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Sets index to 0 when the field has text and to 1 otherwise, shows it in both labels and
     * picks the button background. Example: typing one character turns both labels to 0 and
     * switches to the contract_activity_web_deta_blu drawable.
     */
    private void number() {
        int index = 1;
        // The text is always written to objket_shoujian, so clearing the field clears the value.
        Contract_Activity.objket_shoujian.setA1(editText1.getText().toString());
        if (editText1.getText().toString().length() > 0) {
            index = 0;
            text2.setText(index + "");
            text1.setText(index + "");
        }
        // These last writes decide the labels in both cases, so text2 always ends equal to text1
        // and parses as 0 or 1.
        text1.setText("" + index);
        text2.setText(text1.getText().toString());
        //颜色变化
        if (Integer.parseInt(text2.getText().toString()) == 0) {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);

        Log.e("web_shoujian", index + "--");
    }
}
