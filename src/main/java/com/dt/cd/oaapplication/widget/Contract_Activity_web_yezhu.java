/*
 * Lets the user fill in an owner-side contract form whose values live in the shared
 * Contract_Activity.objket_yezhu object, and keeps count of how many of its 21 fields are still
 * empty. Three text boxes write AB1–AB3 directly, and three rows open sub-activities for the other
 * field groups. Every edit, and every return from a sub-activity, calls number(), which copies the
 * boxes into the shared object, recounts the empty fields and refreshes the counters and the
 * next-button style. The save button posts the whole object as a draft and, on success, shows a
 * notice and then returns to Contract_Activity after two timed delays. The next button opens the
 * signing screen only when the count is zero, and a toolbar action previews the data in a
 * full-screen WebView popup.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as the click listener for both bottom buttons and the three section rows, all dispatched
 * by view id in onClick.
 */
public class Contract_Activity_web_yezhu extends Activity implements View.OnClickListener {
    /**
     * text1/text2 show the total count of empty fields, and text3–text8 show the per-section
     * counts in pairs. text9–text14 hold a "1" or "0" empty flag for each of the three text boxes.
     */
    private TextView text1, text2, text3, text4, text5, text6, text7, text8, text9, text10, text11, text12, text13, text14;
    private TextView textView_bt1, textView_bt2;
    private LinearLayout linearLayout4, linearLayout5, linearLayout6;
    private Toolbar toolbar;
    private TextView textView4, textView5, textView6, textView_tost;
    private EditText editText1, editText2, editText3;
    /**
     * Launch intent, read on demand for the "pactid" and "tel" extras.
     */
    private Intent intents;
    /**
     * Rebuilt from scratch on every save click and sent as the acceptList parameter.
     */
    private String acceptList = "";
    /**
     * Static handle to the live instance, set in onCreate and cleared in onDestroy.
     */
    public static Activity web_yezhu;
    private PopupWindow popupWindow;
    private WebView webView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_yezhu);
        // Runs before inintView so that touching any non-EditText view in the layout hides the
        // soft keyboard.
        setupUI(findViewById(R.id.activity_sign), this);
        web_yezhu = this;
        intents = getIntent();
        inintView();
    }

    @Override
    protected void onDestroy() {
        // Clears the handle only if it still points at this instance, so a newer instance's
        // reference is not wiped when an older one is destroyed.
        if (web_yezhu == this) {
            web_yezhu = null;
        }
        super.onDestroy();
    }

    private void inintView() {
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        text6 = findViewById(R.id.text6);
        text7 = findViewById(R.id.text7);
        text8 = findViewById(R.id.text8);
        text9 = findViewById(R.id.text9);
        text10 = findViewById(R.id.text10);
        text11 = findViewById(R.id.text11);
        text12 = findViewById(R.id.text12);
        text13 = findViewById(R.id.text13);
        text14 = findViewById(R.id.text14);
        textView_tost = findViewById(R.id.textview_toast);
        textView_bt2 = findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);
        textView_bt1 = findViewById(R.id.text_button1);
        textView_bt1.setOnClickListener(this);
        toolbar = findViewById(R.id.toolbar_s);
        textView4 = findViewById(R.id.textview4);
        textView5 = findViewById(R.id.textview5);
        textView6 = findViewById(R.id.textview6);
        editText1 = findViewById(R.id.EditText1);
        editText2 = findViewById(R.id.EditText2);
        editText3 = findViewById(R.id.EditText3);
        // Each box's watcher sets its own flag pair ("0" when filled, "1" when empty) and then
        // recounts through number(). Box 1 maps to text13/14, box 2 to text11/12 and box 3 to
        // text9/10.
        editText1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                if (charSequence.length() > 0) {
                    text13.setText("0");
                    text14.setText("0");
                } else {
                    text13.setText("1");
                    text14.setText("1");
                }
                number();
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
                if (charSequence.length() > 0) {
                    text11.setText("0");
                    text12.setText("0");
                } else {
                    text11.setText("1");
                    text12.setText("1");
                }
                number();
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
                if (charSequence.length() > 0) {
                    text9.setText("0");
                    text10.setText("0");
                } else {
                    text9.setText("1");
                    text10.setText("1");
                }
                number();
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        linearLayout4 = findViewById(R.id.Contract_Activity_web_deta_layout4);
        linearLayout4.setOnClickListener(this);
        linearLayout5 = findViewById(R.id.Contract_Activity_web_deta_layout5);
        linearLayout5.setOnClickListener(this);
        linearLayout6 = findViewById(R.id.Contract_Activity_web_deta_layout6);
        linearLayout6.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showPop();
            }
        });
        // All three values are read into locals first. Each setText below fires a watcher whose
        // number() call copies all three boxes, including any still empty, back into the shared
        // object and would otherwise overwrite AB2 and AB3.
        String ab1 = Contract_Activity.objket_yezhu.getAB1();
        String ab2 = Contract_Activity.objket_yezhu.getAB2();
        String ab3 = Contract_Activity.objket_yezhu.getAB3();
        editText1.setText(ab1);
        editText2.setText(ab2);
        editText3.setText(ab3);
        // Recounts once more with all three boxes filled, which also refreshes the section
        // counters when the stored values are empty and a watcher may not have fired.
        number();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.text_button2:
                // Only a total of exactly "0" in text2 lets the user move on to the signing
                // screen. The pact id is forwarded and type is fixed at "6".
                if (text2.getText().toString().equals("0")) {
                    Intent intent = new Intent(this, Contract_Activity_web_signed.class);
                    intent.putExtra("pactid", intents.getStringExtra("pactid"));
                    intent.putExtra("type", "6");
                    intent.putExtra("type_title", "");
                    startActivity(intent);
                } else {
                    Toast.makeText(this, "请填写必填项", Toast.LENGTH_LONG).show();
                }
                break;
            case R.id.text_button1:
                // Reset so that a failed parse on this click does not send the list left over from
                // a previous click.
                acceptList = "";
                try {
                    JSONObject jsonObject = new JSONObject(intents.getStringExtra("tel"));
                    JSONArray jsonArray = jsonObject.getJSONArray("tel");
                    for (int ii = 0; ii < jsonArray.length(); ii++) {
                        JSONObject ss = jsonArray.getJSONObject(ii);
                        // Expects the "tel" extra to be a JSON object with a "tel" array whose
                        // entries each have name, tel and type. JSONObject.quote escapes each
                        // value, and every entry ends with a comma.
                        acceptList = acceptList + "{\"name\":" + JSONObject.quote(ss.getString("name")) + ",\"tel\":" + JSONObject.quote(ss.getString("tel")) + ",\"type\":" + JSONObject.quote(ss.getString("type")) + "},";
                    }
                    // Drops the trailing comma before bracketing. With an empty array,
                    // substring(0, -1) throws, the catch swallows it and acceptList stays "".
                    acceptList = acceptList.substring(0, acceptList.length() - 1);
                    acceptList = "[" + acceptList + "]";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // text2 holds the integer written by number(). A zero count sends isComplete "0"
                // and any other count sends "1"; the save happens either way.
                if (Integer.parseInt(text2.getText().toString()) == 0) {
                    getData(intents.getStringExtra("pactid"), acceptList, "0");
                } else {
                    getData(intents.getStringExtra("pactid"), acceptList, "1");
                }
                break;
            // The sub-activities use request codes 4, 5 and 6, which onActivityResult uses to
            // decide when to recount.
            case R.id.Contract_Activity_web_deta_layout4:
                startActivityForResult(new Intent(Contract_Activity_web_yezhu.this, Contract_Activity_web_yezhu_fangwu.class), 4);
                break;
            case R.id.Contract_Activity_web_deta_layout5:
                startActivityForResult(new Intent(Contract_Activity_web_yezhu.this, Contract_Activity_web_yezhu_xieyi.class), 5);
                break;
            case R.id.Contract_Activity_web_deta_layout6:
                startActivityForResult(new Intent(Contract_Activity_web_yezhu.this, Contract_Activity_web_yezhu_qianding.class), 6);
                break;
        }
    }

    /**
     * Posts every stored field plus the token, pact id, contact list and isComplete flag as form
     * parameters. The request is always marked draft "true" and type "6", and the token defaults
     * to "" when preferences have none.
     */
    private void getData(String id, String tel, String warn_btn) {
        Log.e("web_yaoshi", id + "++" + tel);
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("isComplete", warn_btn)
                .addParams("AB1", Contract_Activity.objket_yezhu.getAB1())
                .addParams("AB2", Contract_Activity.objket_yezhu.getAB2())
                .addParams("AB3", Contract_Activity.objket_yezhu.getAB3())
                .addParams("A1", Contract_Activity.objket_yezhu.getA1())
                .addParams("A2", Contract_Activity.objket_yezhu.getA2())
                .addParams("A3", Contract_Activity.objket_yezhu.getA3())
                .addParams("A4", Contract_Activity.objket_yezhu.getA4())
                .addParams("A5", Contract_Activity.objket_yezhu.getA5())
                .addParams("A6", Contract_Activity.objket_yezhu.getA6())
                .addParams("A7", Contract_Activity.objket_yezhu.getA7())
                .addParams("A8", Contract_Activity.objket_yezhu.getA8())
                .addParams("A9", Contract_Activity.objket_yezhu.getA9())
                .addParams("A10", Contract_Activity.objket_yezhu.getA10())
                .addParams("A15", Contract_Activity.objket_yezhu.getA15())
                .addParams("A16", Contract_Activity.objket_yezhu.getA16())
                .addParams("A17", Contract_Activity.objket_yezhu.getA17())
                .addParams("A18", Contract_Activity.objket_yezhu.getA18())
                .addParams("A19", Contract_Activity.objket_yezhu.getA19())
                .addParams("A20", Contract_Activity.objket_yezhu.getA20())
                .addParams("A21", Contract_Activity.objket_yezhu.getA21())
                .addParams("A22", Contract_Activity.objket_yezhu.getA22())
                .addParams("type", "6").addParams("acceptList", tel).addParams("id", id)
                .addParams("draft", "true")
                .build()
                .execute(new StringCallback() {
                    // A network failure only hides the notice view and logs the error; the user
                    // sees no message.
                    @Override
                    public void onError(Request request, Exception e) {
                        textView_tost.setVisibility(View.GONE);
                        Log.e("web_yaoshi", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_yaoshi", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Only a response code of "200" counts as success. Any other code
                            // shows a toast, and a body that is not JSON is only logged.
                            if (jsonObject.getString("code").equals("200")) {
                                textView_tost.setVisibility(View.VISIBLE);
                                // Keeps the success notice visible for 1000 ms on a background
                                // thread, then hands control to handler on the main thread,
                                // because views must not be touched from the sleeping thread.
                                new Thread() {
                                    public void run() {
                                        super.run();
                                        try {
                                            Thread.sleep(1000);
                                            handler.sendEmptyMessage(0);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            } else {
                                textView_tost.setVisibility(View.GONE);
                                Toast.makeText(Contract_Activity_web_yezhu.this, "保存失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Code 4 recounts on any result code, while codes 5 and 6 recount only when the
        // sub-activity returns a result code equal to its request code.
        if (requestCode == 4) {
            number();
        } else if (resultCode == 5 && requestCode == 5) {
            number();
        } else if (resultCode == 6 && requestCode == 6) {
            number();
        }
    }

    /**
     * Created when the activity is constructed, so it is bound to the main thread's looper. It
     * hides the notice and waits another 500 ms before triggering handler_.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            textView_tost.setVisibility(View.GONE);
            new Thread() {
                public void run() {
                    super.run();
                    try {
                        Thread.sleep(500);
                        handler_.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    };
    /**
     * Last step of a successful save: about 1.5 s after the response, it returns to
     * Contract_Activity with the extra "shuaxin" set to "1".
     */
    private Handler handler_ = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(Contract_Activity_web_yezhu.this, Contract_Activity.class);
            intent.putExtra("shuaxin", "1");
            // CLEAR_TOP together with SINGLE_TOP reuses an existing Contract_Activity in the task
            // and removes the activities above it, including this one, instead of stacking a new
            // copy.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // -1 is Activity.RESULT_OK.
            setResult(-1, intent);
            startActivity(intent);
        }
    };

    /**
     * Walks the whole view tree from the given root. Every view that is not an EditText gets a
     * touch listener that hides the keyboard.
     */
    public void setupUI(View view, final Activity context) {

        //Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // closeInputMethod throws NullPointerException when no view has focus.
                        // That case is ignored, since there is then no keyboard to hide.
                        closeInputMethod(context);
                    } catch (NullPointerException e) {
                    }
                    // Returning false leaves the touch unconsumed, so clicks and scrolling on the
                    // view still work.
                    return false;
                }
            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses into each child so that nested layouts are covered too.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, context);
            }
        }
    }

    private static void closeInputMethod(Activity context) {
        // Hides the keyboard using the token of the currently focused view, which is null when
        // nothing has focus.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Each call builds a new popup and WebView; the previous ones are simply replaced in the
     * fields.
     */
    private void showPop() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(R.layout.web_data_pop, null);
        webView = view.findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        Log.e("web_deta", "fillInInformation(" + Contract_Activity.objket_yezhu.toString() + ")");
        webView.loadUrl("http://www.oa-server.example/oa//Application/AppN/View/OwnerAuthorizationLicense/");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Injects the data only once the page reports full progress, so that the page's
                // fillInInformation function exists by then. The argument is the shared object's
                // toString() output, and the result is ignored.
                if (newProgress == 100) {
                    // 网页加载完成
                    webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_yezhu.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {

                        }
                    });
                }
            }
        });
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // Focusable so the popup, rather than the window behind it, receives key and touch input.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // The layout is inflated again only to supply a parent view for showAtLocation. The popup
        // fills the screen, centred.
        View rooView = LayoutInflater.from(this).inflate(R.layout.contract_activity_web_yezhu, null);
        popupWindow.showAtLocation(rooView, Gravity.CENTER, 0, 0);
    }

    /**
     * Recounts the empty fields out of 21 (3 text boxes + A1–A7 + A8–A10 + A15–A22) while copying
     * the boxes into the shared object. Each section is counted only when its key field (A2, A8 or
     * A21) is non-empty. If the key field is empty, that section's filled fields are not
     * subtracted and its counter text is left unchanged.
     */
    private void number() {
        int ii = 21;
        Contract_Activity.objket_yezhu.setAB1(editText1.getText().toString());
        if (editText1.getText().toString().length() > 0) {
            ii = ii - 1;
        }
        Contract_Activity.objket_yezhu.setAB2(editText2.getText().toString());
        if (editText2.getText().toString().length() > 0) {
            ii = ii - 1;
        }
        Contract_Activity.objket_yezhu.setAB3(editText3.getText().toString());
        if (editText3.getText().toString().length() > 0) {
            ii = ii - 1;
        }

        // Example: AB1, AB2, A1 and A2 filled, with everything else empty, gives iii = 7 − 2 = 5
        // and ii = 21 − 2 − 2 = 17.
        if (Contract_Activity.objket_yezhu.getA2().length() > 0) {
            textView4.setText(Contract_Activity.objket_yezhu.getA2());
            int iii = 7;
            if (Contract_Activity.objket_yezhu.getA1().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            // Always true inside this block, so a non-empty A2 always counts itself.
            if (Contract_Activity.objket_yezhu.getA2().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA3().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA4().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA5().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA6().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA7().length() > 0) {
                ii = ii - 1;
                iii = iii - 1;
            }
            text3.setText(iii + "");
            text4.setText(iii + "");
        }
        // The A8–A10 group starts at 3, and A8 always counts itself once the block is entered.
        if (Contract_Activity.objket_yezhu.getA8().length() > 0) {
            int iiii = 3;
            textView5.setText(Contract_Activity.objket_yezhu.getA8());
            if (Contract_Activity.objket_yezhu.getA8().length() > 0) {
                ii = ii - 1;
                iiii = iiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA9().length() > 0) {
                ii = ii - 1;
                iiii = iiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA10().length() > 0) {
                ii = ii - 1;
                iiii = iiii - 1;
            }
            text5.setText(iiii + "");
            text6.setText(iiii + "");
        }
        // The A15–A22 group starts at 8. A21 gates the block and is always counted inside it.
        if (Contract_Activity.objket_yezhu.getA21().length() > 0) {
            textView6.setText(Contract_Activity.objket_yezhu.getA21());
            int iiiii = 8;
            if (Contract_Activity.objket_yezhu.getA15().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA16().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA17().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA18().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA19().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA20().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA21().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            if (Contract_Activity.objket_yezhu.getA22().length() > 0) {
                ii = ii - 1;
                iiiii = iiiii - 1;
            }
            text7.setText(iiiii + "");
            text8.setText(iiiii + "");
        }
        // text1 and text2 both show the remaining total, and text2 is also what the next and save
        // buttons read.
        text1.setText(ii + "");
        text2.setText(ii + "");
        // A zero total switches the next button to the contract_activity_web_deta_blu background;
        // any other total uses contract_activity_web_deta_c.
        if (Integer.parseInt(text2.getText().toString()) == 0) {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }
}
