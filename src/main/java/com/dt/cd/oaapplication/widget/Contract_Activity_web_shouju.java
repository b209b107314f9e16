/*
 * Screen for filling in a receipt: a date, payer, description, amount with its uppercase form, and
 * payee, all mirrored into the shared objket_shouju object held by Contract_Activity. Every edit
 * runs jisuan, which counts how many of five required entries are filled, shows the remaining
 * count and copies the filled values into objket_shouju. The amount field is debounced through
 * mHandler, so its uppercase form is recomputed only after typing pauses. The save button posts
 * objket_shouju as a draft and, on code 200, shows a notice and after two timed steps returns to
 * Contract_Activity. The next button opens the signing screen only once the remaining count is
 * zero, and the toolbar action previews the receipt in a WebView popup fed from the same object.
 */
package com.dt.cd.oaapplication.widget;

import static com.dt.cd.oaapplication.widget.Contract_Activity_web_signed.jsonEsc;

import android.app.Activity;
import android.content.Context;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.MoneyFormat;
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

import static com.dt.cd.oaapplication.widget.Contract_Activity.objket_shouju;

/**
 * Its onClick handles the two date/description rows and both bottom buttons. intents keeps the
 * launching Intent, whose pactid and tel extras are reused by both the draft save and the signing
 * screen.
 */
public class Contract_Activity_web_shouju extends Activity implements View.OnClickListener {
    private Toolbar toolbar;
    private LinearLayout linearLayout1,linearLayout3;
    private TextView textView1,textView3,textView5,textView_bt1,textView_bt2,text1,text2;
    private EditText editText2,editText4,editText6;//付款方 金额 收款方
    private WebView webView;
    private PopupWindow popupWindow;
    /**
     * Rebuilt from scratch on each save click; it stays empty if the tel extra cannot be turned
     * into a JSON array.
     */
    private String acceptList="";//接受人
    private Intent intents;
    private Button textView_tost;
    /**
     * Static handle to the live instance so other screens can reach it; cleared in onDestroy.
     */
    public static Activity web_shouju;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_shouju);
        // Must run after setContentView so the whole view tree exists for setupUI to walk.
        setupUI(findViewById(R.id.activity_sign), this);
        web_shouju=this;
        intents=getIntent();

        // Expects objket_shouju to be filled already, because inintView reads its getters while
        // prefilling the form.
        inintView();
    }

    @Override
    protected void onDestroy() {
        // Cleared only if it still points at this instance, so destroying an older instance does
        // not drop a newer one.
        if (web_shouju == this) {
            web_shouju = null;
        }
        super.onDestroy();
    }

    private void inintView() {
        text2= (TextView) findViewById(R.id.text2);
        text1= (TextView) findViewById(R.id.text1);

        textView_tost= (Button) findViewById(R.id.textview_toast);

        textView_bt2= (TextView) findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);
        textView_bt1= (TextView) findViewById(R.id.text_button1);
        textView_bt1.setOnClickListener(this);

        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        textView1= (TextView) findViewById(R.id.textview1);
        textView3= (TextView) findViewById(R.id.textview3);
        textView5= (TextView) findViewById(R.id.textview5);
        editText2= (EditText) findViewById(R.id.EditText2);
        editText4= (EditText) findViewById(R.id.EditText4);
        editText6= (EditText) findViewById(R.id.EditText6);

        // Payer and payee edits recount the required fields at once, unlike the amount field,
        // which is debounced.
        editText2.addTextChangedListener(new TextWatcher() {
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
        editText6.addTextChangedListener(new TextWatcher() {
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

        editText4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                // Each keystroke cancels the pending conversion and schedules a new one, so typing
                // "1","2","3" quickly converts only once, 800 ms after the last key.
                mHandler.removeCallbacks(mRunnable);
                mHandler.postDelayed(mRunnable, 800);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        linearLayout1= (LinearLayout) findViewById(R.id.layout1);
        linearLayout3=(LinearLayout)findViewById(R.id.layout3);
        linearLayout1.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the shared object before the preview sends the same text into the page.
                Log.e("web_shouju",objket_shouju.toString());
                showPop();
            }
        });

        // Prefill copies only non-empty stored values back into the views; each getter must return
        // a non-null string because length() is called on it.
        if(objket_shouju.getTime().length()>0){
            textView1.setText(objket_shouju.getTime());
        }
        if(objket_shouju.getGet_name().length()>0){
            editText2.setText(objket_shouju.getGet_name());
        }
        if(objket_shouju.getContent_one().length()>0){
            textView3.setText(objket_shouju.getContent_one());
        }
        if(objket_shouju.getDmoney().length()>0){
            // Setting the amount here also fires its watcher, so the uppercase text is recomputed
            // 800 ms later even if a stored one was restored.
            editText4.setText(objket_shouju.getDmoney());
        }
        if(objket_shouju.getUpperCase().length()>0){
            textView5.setText(objket_shouju.getUpperCase());
        }
        if(objket_shouju.getGathering_name().length()>0){
            editText6.setText(objket_shouju.getGathering_name());
        }
        // Recount after prefilling so the remaining count and button colour match the restored
        // values.
        jisuan();
    }

    @Override
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()){
            // Passes an empty prefix, so the picker title is just the word for time.
            case R.id.layout1:time("");break;
            case R.id.layout3:
                // Request code 2 is the one onActivityResult checks; the current description goes
                // along as nr so the editor starts with it.
                intent = new Intent(Contract_Activity_web_shouju.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name","收款说明");
                intent.putExtra("type","1");
                intent.putExtra("code","2");
                intent.putExtra("nr",textView3.getText());

                startActivityForResult(intent,2);
                break;
            case R.id.text_button1:
                // Reset first so entries from an earlier click are not appended again.
                acceptList = "";
                try {
                    JSONObject jsonObject = new JSONObject(intents.getStringExtra("tel"));
                    JSONArray jsonArray = jsonObject.getJSONArray("tel");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject object = jsonArray.getJSONObject(i);
                        // Each contact becomes one object with a trailing comma, e.g. two contacts
                        // give {...},{...}, before the last comma is cut below.
                        acceptList = acceptList + "{\"name\":\"" + jsonEsc(object.getString("name")) + "\"," + "\"tel\":\"" + jsonEsc(object.getString("tel")) + "\",\"type\":\"" + jsonEsc(object.getString("type")) + "\"},";
                    }
                    // Drops the final comma and wraps in brackets, giving [{...},{...}]; with an
                    // empty array substring throws, the catch swallows it and acceptList stays
                    // empty.
                    acceptList = acceptList.substring(0, acceptList.length() - 1);
                    acceptList = "[" + acceptList + "]";

                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs even when parsing failed, so the draft is still posted with whatever
                // acceptList holds.
                getData(intents.getStringExtra("pactid"),acceptList);
                break;
            case R.id.text_button2:
            // text2 holds the remaining-field count written by jisuan, so "0" means all five
            // required entries are filled.
            if (text2.getText().toString().equals("0")) {

                // Writes every view value into the shared object so the signing screen works from
                // the final form state.
                objket_shouju.setTime(textView1.getText().toString());
                objket_shouju.setGet_name(editText2.getText().toString());
                objket_shouju.setContent_one(textView3.getText().toString());
                objket_shouju.setUpperCase(textView5.getText().toString());
                objket_shouju.setDmoney(editText4.getText().toString());
                objket_shouju.setGathering_name(editText6.getText().toString());

                intent = new Intent(Contract_Activity_web_shouju.this, Contract_Activity_web_signed.class);
                intent.putExtra("pactid", intents.getStringExtra("pactid"));
                intent.putExtra("tel", intents.getStringExtra("tel"));
                // Type "4" is the same type value the draft save posts.
                intent.putExtra("type", "4");
                intent.putExtra("type_title", "");
                startActivity(intent);
            } else {
                Toast.makeText(Contract_Activity_web_shouju.this, "请填写必填项", Toast.LENGTH_LONG).show();
            }
                break;
        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both codes must be 2: the request code set when launching the description editor and the
        // result code that editor returns.
        if(requestCode==2 && resultCode==2){
            // The edited description comes back in the sell extra; recounting afterwards updates
            // the remaining count.
            textView3.setText(data.getStringExtra("sell"));
            jisuan();
        }
    }
    //点击空白处收回键盘
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false lets the touch carry on to the view's normal handling; hiding the
            // keyboard is only a side effect.
            view.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    try{
                        closeInputMethod(activity);
                    }catch(NullPointerException e){

                    }
                    return false;
                }

            });
        }
        // Recurses into every child so all non-text views in the tree get the same listener.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }
    private static void closeInputMethod(Activity activity) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // getCurrentFocus returns null when nothing has focus, which throws here; the touch
        // listener catches that NullPointerException.
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }

    //****************************************日期控件*************************************//
    private void time(String text){
        //时间选择器
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month string is reduced by one; this date is the
        // earliest selectable one.
        selectedDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()),Integer.parseInt(NewRecordFragment.getTimeMM())-1,Integer.parseInt(NewRecordFragment.getDay()));
        //结束时间
        Calendar endDate = Calendar.getInstance();
        // The latest selectable date is the same day five years later.
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy())+5,Integer.parseInt(NewRecordFragment.getTimeMM())-1,Integer.parseInt(NewRecordFragment.getDay()));

        TimePickerView pvTime = new TimePickerBuilder(Contract_Activity_web_shouju.this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The picked date is stored as yyyy/MM/dd in both the view and the shared object.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String time = format.format(date);
                textView1.setText(time);
                objket_shouju.setTime(time);
                jisuan();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确定按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(text+"时间")
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(selectedDate, endDate)
                .build();
        pvTime.show();
    }
    private void  getData(String id,String acceptList){
        Log.e("web_shouju", id + "++" + acceptList);

        // Posts the shared object's fields, not the views, so the values saved are those last
        // copied in by jisuan.
        OkHttpUtils
                .post()
                .url("http://www.office-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("time",objket_shouju.getTime())
                .addParams("get_name", objket_shouju.getGet_name())
                .addParams("content_one",objket_shouju.getContent_one())
                .addParams("upperCase",objket_shouju.getUpperCase())
                .addParams("Dmoney", objket_shouju.getDmoney())
                .addParams("gathering_name",objket_shouju.getGathering_name())
                .addParams("type", "4")
                .addParams("acceptList",acceptList)
                .addParams("id", id)
                .addParams("draft","true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // Hides the success notice so a failed request leaves no notice showing.
                        textView_tost.setVisibility(View.GONE);
                        Log.e("web_shouju", e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_shouju", response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String codes = jsonObject.getString("code");
                            // The code is compared as a string, so a response with code 200 is
                            // required for success.
                            if (codes.equals("200")){
                                textView_tost.setVisibility(View.VISIBLE);
                                // The one-second wait runs on a background thread so the main
                                // thread keeps drawing the notice; handler then continues on the
                                // main thread.
                                new Thread(){
                                    @Override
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
                            }else {
                                textView_tost.setVisibility(View.GONE);
                                Toast.makeText(Contract_Activity_web_shouju.this, "保存失败",Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Created during construction on the main thread, so its messages run there and may touch
     * views.
     */
    private Handler handler=new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Hides the notice after its one second, then waits another half second before
            // leaving.
            textView_tost.setVisibility(View.GONE);
            new Thread(){
                @Override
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
    private Handler handler_= new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // shuaxin=1 is passed to Contract_Activity; CLEAR_TOP with SINGLE_TOP brings an
            // existing instance to the front and finishes the screens above it.
            Intent intent = new Intent(Contract_Activity_web_shouju.this, Contract_Activity.class);
            intent.putExtra("shuaxin", "1");
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            // Sets RESULT_OK along with the same Intent before starting Contract_Activity.
            Contract_Activity_web_shouju.this.setResult(RESULT_OK, intent);
            startActivity(intent);
        }
    };
    //页面预览***************************************************************
    private void showPop() {
        /**
         * 使用PopupWindow弹窗
         */
        popupWindow = new PopupWindow();
        //填充布局
        View view = LayoutInflater.from(this).inflate(R.layout.web_data_pop, null);
        // A new popup and WebView are built on each preview click.
        webView = (WebView) view.findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        // JavaScript is needed because the loaded page is filled by calling its fillInInformation
        // function.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js打开新窗口
        // The page is loaded before the client is set; the fill call waits for progress 100 in
        // onProgressChanged.
        webView.loadUrl("http://www.office-server.example/oa//Application/AppN/View/Quittance/");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At full progress the shared object's toString text is placed directly as the
                // argument of fillInInformation; the returned value is ignored.
                if (newProgress == 100) {
                    // 网页加载完成
                    Contract_Activity_web_shouju.this.webView.evaluateJavascript("fillInInformation(" + objket_shouju.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String s) {
                            //这里接收js result的返回值
                        }
                    });
                }

            }
        });

        //关闭按键
        view.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        //设置pop的属性 否则点击pop以外的地方不会有任何响应
        popupWindow.setFocusable(true);
        // Full width and height make the popup cover the whole screen.
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        // A freshly inflated copy of this screen's layout is used as the anchor for
        // showAtLocation.
        View view1 = LayoutInflater.from(this).inflate(R.layout.contract_activity_web_shouju, null);
        popupWindow.showAtLocation(view1, Gravity.CENTER, 0, 0);

    }

    /**
     * Reset at the start of each jisuan run, so it counts the filled required fields of the latest
     * pass only.
     */
    int filledCount=0;
    int checkCount=0;
    //计算填写和必填项
    private void jisuan(){
        filledCount=0;
        checkCount=0;
        // Starts at five required entries and drops by one per filled entry, e.g. date and amount
        // filled leaves 3, shown in both text1 and text2.
        int num=5;
        text2.setText(""+num);
        text1.setText(""+num);
        if(textView1.getText().toString().length()>0){
            num=num-1;
            filledCount++;
            text2.setText(""+num);
            text1.setText(""+num);
            objket_shouju.setTime(textView1.getText().toString());
        }
        if(editText2.getText().toString().length()>0){
            num=num-1;
            filledCount++;
            text2.setText(""+num);
            text1.setText(""+num);
            objket_shouju.setGet_name(editText2.getText().toString());
        }
        if(textView3.getText().toString().length()>0){
            num=num-1;
            filledCount++;
            text2.setText(""+num);
            text1.setText(""+num);
            objket_shouju.setContent_one(textView3.getText().toString());
        }
        if(editText4.getText().toString().length()>0){
            num=num-1;
            filledCount++;
            text2.setText(""+num);
            text1.setText(""+num);
            objket_shouju.setDmoney(editText4.getText().toString());
            // The uppercase text is stored only together with a non-empty amount, as it is derived
            // from it.
            objket_shouju.setUpperCase(textView5.getText().toString());
        }
        if(editText6.getText().toString().length()>0){
            num=num-1;
            filledCount++;
            text2.setText(""+num);
            text1.setText(""+num);
            objket_shouju.setGathering_name(editText6.getText().toString());
        }
        // Reads the count back from text2; 0 gives the blue background, any other count the grey
        // one.
        if(Integer.parseInt(text2.getText().toString())==0){
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        }else{
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }
    //延迟
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                // 800 is the message code posted by mRunnable once the debounce delay ends.
                case 800:
                    try {
                        // Converts the typed amount to its uppercase money text via
                        // MoneyFormat.digitUppercase.
                        textView5.setText(MoneyFormat.digitUppercase(Double.parseDouble(editText4.getText().toString())));
                    }catch (Exception e){
                        // A value that cannot be parsed, such as an empty field after clearing the
                        // amount, clears the uppercase text instead.
                        textView5.setText("");
                    }
                    jisuan();
                    break;
            }
        }
    };
    /**
     * Posted with an 800 ms delay by the amount watcher; it sends message 800 to mHandler to do
     * the conversion.
     */
    private Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            mHandler.sendEmptyMessage(800);
        }
    };
}
