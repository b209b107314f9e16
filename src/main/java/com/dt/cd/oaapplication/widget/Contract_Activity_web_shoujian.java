/*
 * A form screen for four required fields: two text inputs, a date picked from a wheel, and a third
 * text input. Every edit goes through number(), which copies the values into the shared
 * Contract_Activity.objket_shoujian object, counts how many fields are still empty, shows that
 * count and switches the second button's background. The first button turns the "tel" extra into a
 * JSON contact list and posts the whole shared object as a draft, with isComplete derived from
 * that count; on a "200" reply a toast view shows for one second, then half a second later
 * Contract_Activity is brought back with a refresh flag. The second button opens the signing
 * screen only when all four fields are filled, and the toolbar action shows a popup WebView that
 * receives the shared object as JSON.
 */
package com.dt.cd.oaapplication.widget;

import static com.dt.cd.oaapplication.widget.Contract_Activity_web_signed.jsonEsc;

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
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.GsonUtil;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contract_Activity_web_shoujian extends Activity implements View.OnClickListener {
    private Toolbar toolbar;
    private TextView text1, text2, textView_bt1, textView_bt2;
    private Button textView_tost;
    private TextView textView4, textView3;
    private EditText editText1, editText2, editText5;
    private LinearLayout linearLayout3, linearLayout4;
    /**
     * Set to the running instance in onCreate and cleared in onDestroy, so other code can reach
     * this screen while it exists.
     */
    public static Activity web_shoujian;
    private PopupWindow popupWindow;
    private WebView webView;
    /**
     * Rebuilt from scratch on every click of text_button1 and sent as the acceptList request
     * parameter.
     */
    private String acceptList = "";
    /**
     * The launching intent, kept so its "tel" and "pactid" extras can be read when a button is
     * clicked.
     */
    private Intent intents;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_shoujian);
        setupUI(findViewById(R.id.activity_sign), this);
        intents = getIntent();
        web_shoujian = this;
        inintView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points to this instance, so a newer instance created before
        // this one is destroyed keeps its reference.
        if (web_shoujian == this) {
            web_shoujian = null;
        }
        super.onDestroy();
    }

    private void inintView() {
        text1 = (TextView) findViewById(R.id.text1);
        text2 = (TextView) findViewById(R.id.text2);
        textView_tost = (Button) findViewById(R.id.textview_toast);
        textView_bt2 = findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);
        textView_bt1 = findViewById(R.id.text_button1);
        textView_bt1.setOnClickListener(this);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        textView4 = (TextView) findViewById(R.id.textview4);
        textView3 = (TextView) findViewById(R.id.textview3);
        editText1 = (EditText) findViewById(R.id.EditText1);
        editText2 = (EditText) findViewById(R.id.EditText2);
        editText5 = (EditText) findViewById(R.id.EditText5);
        linearLayout3 = (LinearLayout) findViewById(R.id.layout3);
        linearLayout4 = (LinearLayout) findViewById(R.id.layout4);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contract_Activity_web_shoujian.this.finish();
            }
        });
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // All three text watchers call number() on every keystroke, so the shared object and the
        // remaining-field count never lag behind the inputs.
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
        editText2.addTextChangedListener(new TextWatcher() {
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
        editText5.addTextChangedListener(new TextWatcher() {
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
        // Fields are seeded from the shared object, so values entered on an earlier visit
        // reappear; each setText here also fires the watchers above.
        String a1 = Contract_Activity.objket_shoujian.getA1();
        String a2 = Contract_Activity.objket_shoujian.getA2();
        String time = Contract_Activity.objket_shoujian.getTime();
        String b3 = Contract_Activity.objket_shoujian.getB3();
        editText1.setText(a1);
        editText2.setText(a2);
        textView3.setText(time);
        editText5.setText(b3);
        // Runs once more after seeding so the count and button background are right even when the
        // date is the only field filled, since textView3 has no watcher.
        number();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout3:
                // An empty prefix makes the picker title just "日期".
                time("");
                break;
            case R.id.layout4:
                startActivity(new Intent(Contract_Activity_web_shoujian.this, Contract_Activity_web_shoujian_wp.class));
                break;
            case R.id.text_button1:
                // Reset first so contacts from an earlier click are not appended twice.
                acceptList = "";
                try {
                    // Each element of the "tel" array is written out as
                    // {"name":…,"tel":…,"type":…} with its values passed through jsonEsc, and a
                    // comma is added after every entry.
                    JSONObject jsonObject_name = new JSONObject(intents.getStringExtra("tel"));
                    JSONArray jsonArray = jsonObject_name.getJSONArray("tel");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject_b = jsonArray.getJSONObject(i);
                        acceptList = acceptList + "{" + "\"" + "name" + "\"" + ":" + "\"" + jsonEsc(jsonObject_b.getString("name")) + "\"" + "," + "\"" + "tel" + "\"" + ":" + "\"" + jsonEsc(jsonObject_b.getString("tel")) + "\"" + "," + "\"" + "type" + "\"" + ":" + "\"" + jsonEsc(jsonObject_b.getString("type")) + "\"" + "},";
                    }
                    // Drops the trailing comma and wraps the entries in brackets; two contacts
                    // give "[{…},{…}]". With an empty array, substring(0, -1) throws, the catch
                    // below runs and acceptList stays "".
                    acceptList = "[" + acceptList.substring(0, acceptList.length() - 1) + "]";
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // text2 holds the count of empty fields written by number(); a count of 0 sends
                // isComplete "0", any other count sends "1". A parse failure above does not stop
                // the request.
                if (Integer.parseInt(text2.getText().toString()) == 0) {
                    if (acceptList == null) {
                        getData(intents.getStringExtra("pactid"), null, "0");
                    } else {
                        getData(intents.getStringExtra("pactid"), acceptList, "0");
                    }
                } else {
                    if (acceptList == null) {
                        getData(intents.getStringExtra("pactid"), null, "1");
                    } else {
                        getData(intents.getStringExtra("pactid"), acceptList, "1");
                    }
                }
                break;
            case R.id.text_button2:
                // All four fields must be non-empty, the same condition that makes number() reach
                // 0.
                if (editText1.getText().toString().length() > 0 && editText2.getText().toString().length() > 0 && editText5.getText().toString().length() > 0 && textView3.getText().toString().length() > 0) {
                    Intent sx = new Intent(Contract_Activity_web_shoujian.this, Contract_Activity_web_signed.class);
                    sx.putExtra("pactid", intents.getStringExtra("pactid"));
                    // Type "7" is also the type value getData posts for this form.
                    sx.putExtra("type", "7");
                    sx.putExtra("type_title", "");
                    startActivity(sx);
                } else {
                    Toast.makeText(Contract_Activity_web_shoujian.this, "请填写必填项", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The "sell" extra is shown only for request code 1 with result code 1, but number() still
        // runs on every return to resync the shared object.
        if (requestCode == 1 && resultCode == 1) {
            textView4.setText(data.getStringExtra("sell"));
        }
        number();
    }

    /**
     * Walks the view tree recursively and puts a keyboard-hiding touch listener on every view that
     * is not an EditText, so tapping outside an input dismisses the soft keyboard.
     */
    public void setupUI(View view, final Activity activity) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {

                    }
                    // Returning false leaves the touch unconsumed, so clicks on the same view
                    // still fire.
                    return false;
                }
            });
        }
        // Recursion reaches the children of every ViewGroup, including nested layouts.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * 隐藏输入键盘
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getCurrentFocus() returns null when no view has focus; the resulting
        // NullPointerException is swallowed by the caller.
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Builds a year/month/day wheel limited to the date from NewRecordFragment's getters up to
     * five years later, and writes the choice into textView3.
     */
    private void time(final String num) {
        Calendar startDate = Calendar.getInstance();
        // Calendar months are zero-based, so a month getter returning "3" becomes Calendar month
        // 2.
        startDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 5, Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {
                // The yyyy/MM/dd text is what number() copies into the shared object as the time
                // field.
                String aa = new SimpleDateFormat("yyyy/MM/dd").format(date);
                textView3.setText(aa);
                number();
            }
        }).setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText(num + "日期")//标题文字
                .setLineSpacingMultiplier(1.2f)//设置两横线间间隔的倍数
                .setRangDate(startDate, endDate)
                .build()
                .show();
    }

    /**
     * Posts every field of the shared object plus the contact list, the pact id and isComplete as
     * a draft of type "7"; the result only changes the toast view and, on success, starts the
     * return chain through the two handlers.
     */
    private void getData(String id, String acceptList, String isComplete) {
        OkHttpUtils
                .post()

                .url("http://www.office.example/oa//AppN/Pactnew/add_pact")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("isComplete", isComplete)
                .addParams("A1", Contract_Activity.objket_shoujian.getA1())
                .addParams("A2", Contract_Activity.objket_shoujian.getA2())
                .addParams("time", Contract_Activity.objket_shoujian.getTime())
                .addParams("B3", Contract_Activity.objket_shoujian.getB3())
                .addParams("choice_1", Contract_Activity.objket_shoujian.getChoice_1())
                .addParams("num_1", Contract_Activity.objket_shoujian.getNum_1())
                .addParams("choice_2", Contract_Activity.objket_shoujian.getChoice_2())
                .addParams("choice_3", Contract_Activity.objket_shoujian.getChoice_3())
                .addParams("choice_4", Contract_Activity.objket_shoujian.getChoice_4())
                .addParams("choice_5", Contract_Activity.objket_shoujian.getChoice_5())
                .addParams("choice_6", Contract_Activity.objket_shoujian.getChoice_6())
                .addParams("num_2", Contract_Activity.objket_shoujian.getNum_2())
                .addParams("choice_7", Contract_Activity.objket_shoujian.getChoice_7())
                .addParams("choice_8", Contract_Activity.objket_shoujian.getChoice_8())
                .addParams("num_3", Contract_Activity.objket_shoujian.getNum_3())
                .addParams("choice_9", Contract_Activity.objket_shoujian.getChoice_9())
                .addParams("choice_10", Contract_Activity.objket_shoujian.getChoice_10())
                .addParams("choice_11", Contract_Activity.objket_shoujian.getChoice_11())
                .addParams("choice_12", Contract_Activity.objket_shoujian.getChoice_12())
                .addParams("choice_14", Contract_Activity.objket_shoujian.getChoice_14())
                .addParams("choice_16", Contract_Activity.objket_shoujian.getChoice_16())
                .addParams("choice_18", Contract_Activity.objket_shoujian.getChoice_18())
                .addParams("choice_20", Contract_Activity.objket_shoujian.getChoice_20())
                .addParams("B24", Contract_Activity.objket_shoujian.getB24())
                .addParams("B25", Contract_Activity.objket_shoujian.getB25())
                .addParams("type", "7")
                .addParams("acceptList", acceptList)
                .addParams("id", id)
                .addParams("draft", "true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure just hides the toast view, with no message to the
                        // user.
                        textView_tost.setVisibility(View.GONE);
                    }

                    @Override
                    public void onResponse(String s) {
                        try {
                            JSONObject jsonObject = new JSONObject(s);
                            // Only a "code" of "200" counts as saved; a reply without "code"
                            // throws JSONException, which is printed and leaves the screen
                            // unchanged.
                            if (jsonObject.getString("code").equals("200")) {
                                textView_tost.setVisibility(View.VISIBLE);
                                // A background thread waits one second so the success view stays
                                // visible, then hands control back to the main thread through
                                // handler.
                                new Thread() {
                                    @Override
                                    public void run() {
                                        super.run();
                                        try {
                                            sleep(1000);
                                            handler.sendEmptyMessage(0);
                                        } catch (InterruptedException e) {
                                            e.printStackTrace();
                                        }
                                    }
                                }.start();
                            } else {
                                // Any other code hides the view and shows the "保存失败" toast.
                                textView_tost.setVisibility(View.GONE);
                                Toast.makeText(Contract_Activity_web_shoujian.this, "保存失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Created during field initialisation on the main thread, so its messages run on the UI
     * thread; it hides the toast view and schedules handler_ half a second later.
     */
    private Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            textView_tost.setVisibility(View.GONE);
            new Thread() {
                @Override
                public void run() {
                    super.run();
                    try {
                        sleep(500);
                        handler_.sendEmptyMessage(0);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }.start();
        }
    };
    /**
     * Final step after a successful save, about 1.5 seconds after the reply arrives.
     */
    private Handler handler_ = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent sx = new Intent(Contract_Activity_web_shoujian.this, Contract_Activity.class);
            sx.putExtra("shuaxin", "1");
            // CLEAR_TOP with SINGLE_TOP finishes the activities above an existing
            // Contract_Activity in the task and delivers this intent, with "shuaxin" set to "1",
            // to that instance.
            sx.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
                    | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // The same intent is set as the result before the restart.
            setResult(RESULT_OK, sx);
            startActivity(sx);
        }
    };


    /**
     * Each call creates a new full-screen PopupWindow whose WebView loads the proof page and is
     * then filled from the shared object.
     */
    private void showPop() {
        popupWindow = new PopupWindow();
        View view = LayoutInflater.from(this).inflate(com.dt.cd.oaapplication.R.layout.web_data_pop, null);
        webView = (WebView) view.findViewById(com.dt.cd.oaapplication.R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);//打开js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        webView.loadUrl("http://www.office.example/oa//Application/AppN/View/SJProof/");
        String json = GsonUtil.GsonString(Contract_Activity.objket_shoujian);
        Log.e("TAG", json);
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The page's fillInInformation function is called with the Gson JSON of the shared
                // object once loading reports 100 percent, so the script exists before it is
                // called.
                if (newProgress == 100) {
                    webView.evaluateJavascript("fillInInformation(" + json + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {

                        }
                    });
                }
            }
        });
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Focusable lets the popup take key events such as Back; the close view dismisses it.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        //设置为弹出
        View rootView = LayoutInflater.from(this).inflate(R.layout.contract_activity_web_shoujian, null);
        popupWindow.showAtLocation(rootView, Gravity.CENTER, 0, 0);
    }

    /**
     * Copies each input into the shared object and counts the empty fields down from 4; with A1
     * and time filled and the other two empty, a ends at 2.
     */
    private void number() {
        int a = 4;

        Contract_Activity.objket_shoujian.setA1(editText1.getText().toString());
        if (editText1.getText().toString().length() > 0) {
            a--;
            text2.setText(a + "");
            text1.setText(a + "");
        }
        Contract_Activity.objket_shoujian.setA2(editText2.getText().toString());
        if (editText2.getText().toString().length() > 0) {
            a--;
            text2.setText(a + "");
            text1.setText(a + "");
        }
        Contract_Activity.objket_shoujian.setTime(textView3.getText().toString());
        if (textView3.getText().toString().length() > 0) {
            a--;
            text2.setText(a + "");
            text1.setText(a + "");
        }
        Contract_Activity.objket_shoujian.setB3(editText5.getText().toString());
        if (editText5.getText().toString().length() > 0) {
            a--;
            text2.setText(a + "");
            text1.setText(a + "");
        }
        // Only these final writes matter; the writes inside the branches are overwritten here, and
        // text2 is what the save button later parses.
        text1.setText(a + "");
        text2.setText(text1.getText().toString());
        // A count of 0 gives the second button the "_blu" background; any other count gives it the
        // "_c" background.
        if (Integer.parseInt(text2.getText().toString()) == 0) {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        } else {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
        Log.e("web_shoujian", a + "--");
    }
}
