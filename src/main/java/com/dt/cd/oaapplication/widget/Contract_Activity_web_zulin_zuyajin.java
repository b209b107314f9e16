/*
 * Edits one section of a rental contract held in the shared static Contract_Activity.objket_zulin,
 * whose B13 to B23 values are loaded into the form and written back on save. Eleven views are
 * required: seven EditTexts and four TextViews that show an uppercase form of the amount in the
 * EditText before them. Each edit calls jisuan, which counts the filled views, shows how many
 * remain in text1 and text2, and turns the save label blue only when all eleven are filled. The
 * four amount fields also post a delayed runnable. It sends a Handler message, and the message
 * rebuilds that field's uppercase label and recounts.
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
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.MoneyFormat;

public class Contract_Activity_web_zulin_zuyajin extends Activity {
    private Toolbar toolbar;
    private TextView textView_baocun;

    /**
     * The eleven numbered views are the same set that jisuan counts, that the save check requires
     * and that map to B13 through B23 in order. TextViews 2, 4, 7 and 11 are not typed into. They
     * are filled from editText1, 3, 6 and 10, or restored from the shared object.
     */
    private EditText editText1;// 1
    /**
     * Both labels show the count of required views still empty. jisuan rewrites them after every
     * change, and save sends them back as the "bi" and "xuan" extras.
     */
    private TextView text2;
    private TextView text1;

    /**
     * These rows are tap targets for the four amount fields. The listeners below give focus to the
     * matching EditText and open the keyboard.
     */
    private LinearLayout layout1;
    private LinearLayout layout3;
    private LinearLayout layout6;
    private LinearLayout layout10;


    private TextView textView2;//2

    private EditText editText3;//3
    private TextView textView4;//4

    private EditText editText5;//5
    private EditText editText6;//6
    private TextView textView7;//7

    private EditText editText8;//8
    private EditText editText9;//9
    private EditText editText10;//10

    private TextView textView11;//11

    private TextView textView12;//12


    // 延迟触发后把输入金额转换为大写
    private Handler mHandler = new Handler() {

        // Each message code selects one amount field and its uppercase label. The code is the same
        // number as the delay its TextWatcher posts with, for example 800 for editText1.
        public void handleMessage(Message msg) {
            super.handleMessage(msg);


            if (800 == msg.what) {
                try {
                    // Text that does not parse, including an empty field, makes parseDouble throw.
                    // The catch then clears the label, so a blank amount leaves its label empty
                    // and uncounted.
                    textView2.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText1.getText() + "")));
                } catch (Exception e) {
                    textView2.setText("");
                }

                // Setting the label does not fire any watcher, so the count is redone here. A
                // valid amount fills the label and lowers the remaining count by one.
                jisuan();
            }

            if (900 == msg.what) {
                try {
                    textView4.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText3.getText() + "")));
                } catch (Exception e) {
                    textView4.setText("");
                }

                jisuan();

            }
            if (1000 == msg.what) {
                try {
                    textView7.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText6.getText() + "")));
                } catch (Exception e) {
                    textView7.setText("");
                }

                jisuan();

            }
            if (1100 == msg.what) {

                try {
                    textView11.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText10.getText() + "")));
                } catch (Exception e) {
                    textView11.setText("");
                }
                jisuan();

            }

        }
    };


    /**
     * Each runnable only sends its message code, and handleMessage does the label work on the main
     * thread. The runnable objects are fields so that removeCallbacks can find the pending one.
     */
    private Runnable mRunnable = new Runnable() {
        public void run() {


            mHandler.sendEmptyMessage(800);


        }
    };

    private Runnable mRunnables = new Runnable() {
        public void run() {


            mHandler.sendEmptyMessage(900);


        }
    };
    private Runnable mRunnabless = new Runnable() {
        public void run() {

            mHandler.sendEmptyMessage(1000);


        }
    };
    private Runnable mRunnablesss = new Runnable() {
        public void run() {


            mHandler.sendEmptyMessage(1100);


        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_zulin_zuyajin);
        // Hooks every non-EditText view under activity_sign so that touching outside a field hides
        // the keyboard. The tree is walked once here, so views added later are not covered.
        setupUI(findViewById(R.id.activity_sign), this);


        text2 = (TextView) findViewById(R.id.text2);
        text1 = (TextView) findViewById(R.id.text1);

        textView_baocun = (TextView) findViewById(R.id.toolbar_y);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);

        editText1 = (EditText) findViewById(R.id.EditText1);// 1
        textView2 = (TextView) findViewById(R.id.TextView2);//2

        editText3 = (EditText) findViewById(R.id.EditText3);//3
        textView4 = (TextView) findViewById(R.id.TextView4);//4

        editText5 = (EditText) findViewById(R.id.EditText5);//5
        editText6 = (EditText) findViewById(R.id.EditText6);//6
        textView7 = (TextView) findViewById(R.id.TextView7);//7

        editText8 = (EditText) findViewById(R.id.EditText8);//8
        editText9 = (EditText) findViewById(R.id.EditText9);//9
        editText10 = (EditText) findViewById(R.id.EditText10);//10

        textView11 = (TextView) findViewById(R.id.TextView11);//11

        textView12 = (TextView) findViewById(R.id.textview12);//12


        layout1 = (LinearLayout) findViewById(R.id.layout1);
        layout3 = (LinearLayout) findViewById(R.id.layout3);
        layout6 = (LinearLayout) findViewById(R.id.layout6);
        layout10 = (LinearLayout) findViewById(R.id.layout10);


        // A tap anywhere on the row focuses its field. The touch listener that setupUI added
        // returns false, so this click still runs after the keyboard-hiding touch.
        layout10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                showInput(editText10);

            }
        });
        layout6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                showInput(editText6);

            }
        });
        layout3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                showInput(editText3);

            }
        });
        layout1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {

                showInput(editText1);

            }
        });

        editText1.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Recount right away for the raw input; the old uppercase label is cleared at once
                // and the new one follows after the delay.
                textView2.setText("");
                jisuan();
                // Typing "1", "2" and "3" quickly cancels each pending post and reposts it. The
                // label is rebuilt once, 800 ms after the last key, from 123.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        // Fields 5, 8 and 9 have no uppercase label, so their watchers only recount.
        editText5.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        editText6.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Clearing the old label first makes jisuan count it as empty until the delayed
                // message rebuilds it, 1000 ms after the last change here.
                textView7.setText("");
                jisuan();
                mHandler.removeCallbacks(mRunnabless);
                mHandler.postDelayed(mRunnabless, 1000);

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        editText10.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView11.setText("");
                jisuan();

                mHandler.removeCallbacks(mRunnablesss);
                mHandler.postDelayed(mRunnablesss, 1100);


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });


        editText9.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        editText8.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                jisuan();


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });
        editText3.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                textView4.setText("");
                jisuan();
                mHandler.removeCallbacks(mRunnables);
                mHandler.postDelayed(mRunnables, 900);


            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }

        });

        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // This is the same test jisuan uses for a blue save label. All seven EditTexts and
                // all four uppercase labels must be non-empty, so an amount whose label is still
                // pending or was cleared blocks saving.
                if (editText1.getText().toString().length() > 0 && textView2.getText().toString().length() > 0 && editText3.getText().toString().length() > 0
                        && textView4.getText().toString().length() > 0 && editText5.getText().toString().length() > 0
                        && editText6.getText().toString().length() > 0 && textView7.getText().toString().length() > 0
                        && editText8.getText().toString().length() > 0 && editText9.getText().toString().length() > 0
                        && editText10.getText().toString().length() > 0 && textView11.getText().toString().length()>0
                        ) {


                    // Writing into the shared object before finishing lets the fields be restored
                    // in onCreate the next time this screen opens.
                    Contract_Activity.objket_zulin.setB13(editText1.getText().toString());
                    Contract_Activity.objket_zulin.setB14(textView2.getText().toString());

                    Contract_Activity.objket_zulin.setB15(editText3.getText().toString());
                    Contract_Activity.objket_zulin.setB16(textView4.getText().toString());


                    Contract_Activity.objket_zulin.setB17(editText5.getText().toString());
                    Contract_Activity.objket_zulin.setB18(editText6.getText().toString());
                    Contract_Activity.objket_zulin.setB19(textView7.getText().toString());


                    Contract_Activity.objket_zulin.setB20(editText8.getText().toString());
                    Contract_Activity.objket_zulin.setB21(editText9.getText().toString());
                    Contract_Activity.objket_zulin.setB22(editText10.getText().toString());
                    Contract_Activity.objket_zulin.setB23(textView11.getText().toString());


                    // "zj" and "dj" carry the amounts from fields 3 and 10. "xuan" and "bi" carry
                    // the remaining-count labels as last written by jisuan.
                    Intent result = new Intent();

                    result.putExtra("zj", editText3.getText().toString());
                    result.putExtra("dj", editText10.getText().toString());
                    result.putExtra("xuan", text1.getText().toString());

                    result.putExtra("bi", text2.getText().toString());
                    // These are the filled counts from the latest jisuan run, sent as strings.
                    // Both counters test the same eleven views, so the two values match.
                    result.putExtra("xuan_", filledCountXuan+"");

                    result.putExtra("bi_", filledCountBi+"");
                    // Result code 4 tells the caller which sub-form returned data.
                    setResult(4, result);
                    finish();

                } else {

                    Toast.makeText(Contract_Activity_web_zulin_zuyajin.this, "请填写必填项目", Toast.LENGTH_LONG).show();

                }


            }


        });
        // Going back finishes without touching objket_zulin, so edits made on this screen are
        // dropped.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//监听顶部返回
            @Override
            public void onClick(View arg0) {
                finish();

            }
        });

        // Only non-empty stored values are copied, so blank entries keep the layout's own text.
        // The watchers are already attached, so restoring an amount field also starts its delayed
        // label rebuild.
        if (Contract_Activity.objket_zulin.getB13().length() > 0) {
            editText1.setText(Contract_Activity.objket_zulin.getB13());
        }
        if (Contract_Activity.objket_zulin.getB14().length() > 0) {
            // Each label is restored after its EditText. Setting the EditText fires a watcher that
            // clears the label, so the reverse order would wipe the restored value.
            textView2.setText(Contract_Activity.objket_zulin.getB14());
        }
        if (Contract_Activity.objket_zulin.getB15().length() > 0) {
            editText3.setText(Contract_Activity.objket_zulin.getB15());
        }
        if (Contract_Activity.objket_zulin.getB16().length() > 0) {
            textView4.setText(Contract_Activity.objket_zulin.getB16());
        }
        if (Contract_Activity.objket_zulin.getB17().length() > 0) {
            editText5.setText(Contract_Activity.objket_zulin.getB17());
        }
        if (Contract_Activity.objket_zulin.getB18().length() > 0) {
            editText6.setText(Contract_Activity.objket_zulin.getB18());
        }
        if (Contract_Activity.objket_zulin.getB19().length() > 0) {
            textView7.setText(Contract_Activity.objket_zulin.getB19());
        }
        if (Contract_Activity.objket_zulin.getB20().length() > 0) {
            editText8.setText(Contract_Activity.objket_zulin.getB20());
        }
        if (Contract_Activity.objket_zulin.getB21().length() > 0) {
            editText9.setText(Contract_Activity.objket_zulin.getB21());
        }
        if (Contract_Activity.objket_zulin.getB22().length() > 0) {
            editText10.setText(Contract_Activity.objket_zulin.getB22());
        }
        if (Contract_Activity.objket_zulin.getB23().length() > 0) {
            textView11.setText(Contract_Activity.objket_zulin.getB23());
        }



        // Restored labels bypass the watchers, so one final count brings text1, text2 and the save
        // color in line with what was loaded.
        jisuan();

    }


    /**
     * Recurses depth-first through the view tree. Each non-EditText view gets a touch listener,
     * and EditTexts are skipped so that touching a field keeps its keyboard.
     */
    public void setupUI(View view, final Activity activity) {

        //	Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {

                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException npe) {
                        // no focused view
                    }

                    // Returning false leaves the event unconsumed, so clicks and focus handling on
                    // the touched view still happen.
                    return false;
                }
            });
        }

        //	If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // The child count is read on every pass, and each child goes through the same test, so
            // nested layouts are covered at any depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, activity);
            }
        }
    }

    /**
     * Hides the soft keyboard for whichever view holds focus. With no focused view,
     * getCurrentFocus returns null and the call throws NullPointerException, which the touch
     * listener catches.
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }


    /**
     * Focus is requested before asking for the keyboard, because showSoftInput acts on the view
     * that is taking input. SHOW_IMPLICIT marks the request as not explicitly made by the user.
     */
    public void showInput(EditText editText) {
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /**
     * These counts are written by jisuan and read by the save handler. They are valid only after
     * at least one jisuan call.
     */
    int filledCountBi=0;
    int filledCountXuan=0;
    private void jisuan() {


         // Both counters restart at zero, so each call is a full recount rather than an
         // adjustment. Repeated calls for the same state give the same result.
         filledCountBi = 0;
         filledCountXuan = 0;


        int leftBi = 11;
        // With all eleven empty, text2 and text1 show "11".
        text2.setText((leftBi) + "");

        // Each filled view adds one to filledCountBi and lowers leftBi, and text2 is rewritten
        // after each step. With editText1, textView2 and editText5 filled, text2 ends at "8".
        if (editText1.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (textView2.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText3.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (textView4.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText5.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText6.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (textView7.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText8.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText9.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (editText10.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }
        if (textView11.getText().toString().length() > 0) {
            filledCountBi++;
            leftBi--;
            text2.setText((leftBi) + "");
        }

        // This pass checks the same eleven views in the same order as the one above, so
        // filledCountXuan and text1 end with the same values as filledCountBi and text2.
        int leftXuan = 11;
        text1.setText((leftXuan) + "");
        if (editText1.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (textView2.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText3.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (textView4.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText5.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText6.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (textView7.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText8.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText9.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }
        if (editText10.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }if (textView11.getText().toString().length() > 0) {
            filledCountXuan++;
            leftXuan--;
            text1.setText((leftXuan) + "");
        }

        // Only a full count of eleven turns the save label blue. Any count below that leaves it
        // gray, matching the condition the save click checks before it accepts.
        if (filledCountBi==11){
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));

        }else{
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));

        }



    }


}
