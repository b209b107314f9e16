/*
 * A contract form screen with six required fields: four typed entries and two values set through a
 * child editor screen. Every change recounts the empty fields, copies typed values into the shared
 * Contract_Activity.objket_yaoshi object and recolours the second button. The first button posts
 * all six values and a contact list from the "tel" extra to the server. Two handlers run in
 * sequence and then return to Contract_Activity. The second button opens the signing screen once
 * nothing is empty, and the toolbar item shows the stored values in a popup web page.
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

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Contract_Activity_web_yaoshi extends Activity implements View.OnClickListener {
    /**
     * Holds the live instance. It is set in onCreate and cleared in onDestroy only while it still
     * points to that instance, so an older instance being destroyed cannot wipe a newer one's
     * reference.
     */
    public static Activity web_yaoshi;
    private Toolbar toolbar;
    private TextView text1,text2,textView_bt1,textView_bt2;
    private Button textView_tost;
    private  EditText editText1,editText2,editText3,editText4;
    private LinearLayout linearLayout5,linearLayout6;
    private TextView textView5,textView6;
    /**
     * The launching intent, kept for its "pactid" and "tel" extras, which are read again each time
     * a button is pressed.
     */
    private  Intent intents;
    private WebView webView;
    private PopupWindow popupWindow;
    /**
     * JSON array text rebuilt from the "tel" extra on every press of the first button and sent as
     * the acceptList parameter.
     */
    private String acceptList="";
    /**
     * Touch listeners are attached to the whole tree before inintView binds fields and loads
     * stored values.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_yaoshi);
        // setupUI walks every view under activity_sign, so touching any non-EditText view hides
        // the keyboard.
        setupUI(findViewById(R.id.activity_sign), this);
        web_yaoshi=this;
        intents=getIntent();
        inintView();
    }
    @Override
    protected void onDestroy() {
        // The identity check keeps a newer instance's reference when this older one is destroyed
        // after it.
        if (web_yaoshi == this) {
            web_yaoshi = null;
        }
        super.onDestroy();
    }
    /**
     * Watchers are added before the stored values are set, so each non-empty prefill already runs
     * jisuan. jisuan writes back only non-empty fields, so setting one field does not overwrite
     * stored values of fields not yet filled in.
     */
    private void inintView(){
        text2=(TextView)findViewById(R.id.text2);
        text1=(TextView) findViewById(R.id.text1);
        textView_tost=(Button)findViewById(R.id.textview_toast);
        textView_bt2=(TextView) findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);
        textView_bt1=(TextView) findViewById(R.id.text_button1);
        textView_bt1.setOnClickListener(this);
        toolbar=(Toolbar)findViewById(R.id.toolbar_s);
        textView5=(TextView)findViewById(R.id.textview5);
        textView6=(TextView)findViewById(R.id.textview6);
        editText1=(EditText)findViewById(R.id.EditText1);
        editText2=(EditText)findViewById(R.id.EditText2);
        editText4=(EditText)findViewById(R.id.EditText4);
        editText3=(EditText)findViewById(R.id.EditText3);
        linearLayout5=(LinearLayout)findViewById(R.id.layout5);
        linearLayout6=(LinearLayout)findViewById(R.id.layout6);
        linearLayout5.setOnClickListener(this);
        linearLayout6.setOnClickListener(this);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {//返回按钮
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Logs the same JavaScript call text that showPop later runs in the popup page.
                Log.e("web_yaoshi","fillInInformation("+Contract_Activity.objket_yaoshi.toString()+")");
                showPop();
            }
        });
        // All four watchers run jisuan on every text change, which keeps the counters, the second
        // button's background and the first four shared values current.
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
        // Each stored value is copied only when it is non-empty. length() is called on every
        // getter result, so none of them may return null here.
        if (Contract_Activity.objket_yaoshi.getA1().length()>0){
            editText1.setText(Contract_Activity.objket_yaoshi.getA1());
        }
        if (Contract_Activity.objket_yaoshi.getA2().length()>0){
            editText2.setText(Contract_Activity.objket_yaoshi.getA2());
        }
        if (Contract_Activity.objket_yaoshi.getA3().length()>0){
            editText3.setText(Contract_Activity.objket_yaoshi.getA3());
        }
        if (Contract_Activity.objket_yaoshi.getA4().length()>0){
            editText4.setText(Contract_Activity.objket_yaoshi.getA4());
        }
        if (Contract_Activity.objket_yaoshi.getA5().length()>0){
            textView5.setText(Contract_Activity.objket_yaoshi.getA5());
        }
        if (Contract_Activity.objket_yaoshi.getA6().length()>0){
            textView6.setText(Contract_Activity.objket_yaoshi.getA6());
        }
        // Covers the case where nothing was prefilled, since no watcher has fired and the counters
        // are otherwise never set.
        jisuan();
    }
    /**
     * Both layouts open Contract_Activity_web_deta_EditText with the current text under "nr".
     * Request codes 1 and 2 are matched in onActivityResult against the same result code.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.layout5:
                Intent intent_5=new Intent(this,Contract_Activity_web_deta_EditText.class);
                intent_5.putExtra("name","其他物品");
                intent_5.putExtra("type","1");
                intent_5.putExtra("code","1");
                intent_5.putExtra("nr",textView5.getText());
                startActivityForResult(intent_5,1);
                break;
            case R.id.layout6:
                Intent intent_6=new Intent(this,Contract_Activity_web_deta_EditText.class);
                intent_6.putExtra("name","房屋地址");
                intent_6.putExtra("type","1");
                intent_6.putExtra("code","2");
                intent_6.putExtra("nr",textView6.getText());
                startActivityForResult(intent_6,2);
                break;
            case R.id.text_button1:
                // Reset so that a repeated press does not append to the previous list.
                acceptList = "";
                try {
                    JSONObject jsonObject = null;
                    JSONObject jsonObjectSing1 = new JSONObject(intents.getStringExtra("tel"));
                    JSONArray jsonArraySing1 = jsonObjectSing1.getJSONArray("tel");
                    for (int i = 0; i < jsonArraySing1.length(); i++) {
                        jsonObject = jsonArraySing1.getJSONObject(i);
                        // Each entry becomes a JSON object string with name, tel and type passed
                        // through jsonEsc, followed by a comma. Two entries give "{...},{...}," at
                        // this point.
                        acceptList += "{\"name\":\"" + jsonEsc(jsonObject.getString("name")) + "\",\"tel\":\"" + jsonEsc(jsonObject.getString("tel")) + "\",\"type\":\"" + jsonEsc(jsonObject.getString("type")) + "\"},";
                    }
                    // Drops the trailing comma and adds brackets, so "{a},{b}," becomes
                    // "[{a},{b}]". With an empty array the end index is -1, which throws, and the
                    // catch leaves acceptList empty.
                    acceptList = "[" + acceptList.substring(0,acceptList.length()-1) + "]";
                } catch (Exception e) {
                    e.printStackTrace();
                }
              // text2 holds the empty-field count written by jisuan. A count of zero sends
              // isComplete "0", and any other count sends "1".
              if (Integer.parseInt(text2.getText().toString())==0){
                  getData(intents.getStringExtra("pactid"),acceptList,"0");
              }else {
                  getData(intents.getStringExtra("pactid"),acceptList,"1");
              }
                break;
            case R.id.text_button2:
                // The screen only moves on when jisuan has counted zero empty fields. This
                // compares the text rather than parsing it.
                if (text2.getText().toString().equals("0")){
                    // All six values are written here, including the fifth and sixth, which jisuan
                    // never writes back.
                    Contract_Activity.objket_yaoshi.setA1(editText1.getText().toString());
                    Contract_Activity.objket_yaoshi.setA2(editText2.getText().toString());
                    Contract_Activity.objket_yaoshi.setA3(editText3.getText().toString());
                    Contract_Activity.objket_yaoshi.setA4(editText4.getText().toString());
                    Contract_Activity.objket_yaoshi.setA5(textView5.getText().toString());
                    Contract_Activity.objket_yaoshi.setA6(textView6.getText().toString());
                    Intent intent_1=new Intent(this,Contract_Activity_web_signed.class);
                    intent_1.putExtra("pactid",intents.getStringExtra("pactid"));
                    intent_1.putExtra("type","5");
                    intent_1.putExtra("type_title","");
                    startActivity(intent_1);
                }else {
                    // The duration argument 1 is the value of Toast.LENGTH_LONG.
                    Toast.makeText(this,"请填写必填项",1).show();
                }
                break;
        }
    }
    /**
     * First step after a successful save. It runs on the thread that built the Activity, hides the
     * success banner, then waits 500 ms on a background thread before signalling handler_. With
     * the 1000 ms wait in getData, the return starts about 1.5 s after the response.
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
     * Second step. It sets RESULT_OK and starts Contract_Activity with CLEAR_TOP and SINGLE_TOP,
     * so an existing instance below this one is reused and receives "shuaxin" "1", and the
     * activities above it are closed.
     */
    private Handler handler_ = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent_1 = new Intent(Contract_Activity_web_yaoshi.this, Contract_Activity.class);
            intent_1.putExtra("shuaxin","1");
            intent_1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            setResult(RESULT_OK,intent_1);
            Contract_Activity_web_yaoshi.this.startActivity(intent_1);
        }
    };
    /**
     * Only the pairs (1,1) and (2,2) are handled, so a cancelled edit leaves the fields unchanged.
     * The returned "sell" text is stored, shown and recounted.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode==1&&resultCode==1){
            Contract_Activity.objket_yaoshi.setA5(data.getStringExtra("sell"));
            textView5.setText(data.getStringExtra("sell"));
            jisuan();
        }else if (requestCode==2&&resultCode==2){
            Contract_Activity.objket_yaoshi.setA6(data.getStringExtra("sell"));
            textView6.setText(data.getStringExtra("sell"));
            jisuan();
        }
    }

    /**
     * Recurses depth-first through every child. EditTexts get no listener, so touching one keeps
     * the keyboard open. Returning false lets each view still handle the touch normally.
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
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * Both fields are reset at the start of each jisuan run. filledCount counts non-empty fields
     * within that run.
     */
    int filledCount=0;
    int spare=0;
    // Shows how many of the six required fields are still empty and marks the submit button when none are
    private void jisuan(){
           filledCount=0;
           spare=0;
        // Starts at six and drops by one per non-empty field. For example, with fields 1, 3 and 5
        // filled, text1 and text2 end at 3.
        int numberOfRequired=6;
        text2.setText(numberOfRequired+"");
        text1.setText(numberOfRequired+"");
        if (editText1.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            // 6-filledCount equals numberOfRequired here, because both change together.
            text2.setText(6-filledCount+"");
            text1.setText(6-filledCount+"");
            Contract_Activity.objket_yaoshi.setA1(editText1.getText().toString());
        }
        if (editText2.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            text2.setText(numberOfRequired+"");
            text1.setText(numberOfRequired+"");
            Contract_Activity.objket_yaoshi.setA2(editText2.getText().toString());
        }
        if (editText3.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            text2.setText(numberOfRequired+"");
            text1.setText(numberOfRequired+"");
            Contract_Activity.objket_yaoshi.setA3(editText3.getText().toString());
        }
        if (editText4.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            text2.setText(numberOfRequired+"");
            text1.setText(numberOfRequired+"");
            Contract_Activity.objket_yaoshi.setA4(editText4.getText().toString());
        }
        // The fifth and sixth fields are counted but not stored here. onActivityResult and the
        // second button store them instead.
        if (textView5.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            text2.setText(numberOfRequired+"");
            text1.setText(numberOfRequired+"");
        }
        if (textView6.getText().toString().length()>0){
            numberOfRequired--;
            filledCount++;
            text2.setText(numberOfRequired+"");
            text1.setText(numberOfRequired+"");
        }

        // The final count picks the background: zero empty fields selects
        // contract_activity_web_deta_blu, and any other count selects
        // contract_activity_web_deta_c.
        if (Integer.parseInt(text2.getText().toString())==0){
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        }else {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }
    /**
     * Posts all six stored values, the saved token (an empty string if none is stored), type "5",
     * draft "true", and the given id, contact list and isComplete flag.
     */
    private void getData(String id,String tel,String isComplete){
        Log.e("web_yaoshi", id + "++" + tel);
        OkHttpUtils
                .post()
                .url("http://oa-server.example/oa//AppN/Pactnew/add_pact")
                .addParams("isComplete", isComplete)
                .addParams("token", ((String) SharedPreferencesHelper.getInstance().getData("token", "")))
                .addParams("A1",Contract_Activity.objket_yaoshi.getA1())
                .addParams("A2",Contract_Activity.objket_yaoshi.getA2())
                .addParams("A3",Contract_Activity.objket_yaoshi.getA3())
                .addParams("A4",Contract_Activity.objket_yaoshi.getA4())
                .addParams("A5",Contract_Activity.objket_yaoshi.getA5())
                .addParams("A6",Contract_Activity.objket_yaoshi.getA6())
                .addParams("type","5")
                .addParams("acceptList", tel)
                .addParams("id",id)
                .addParams("draft","true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // A network failure only hides the banner and logs the error, and no
                        // message is shown on screen.
                        textView_tost.setVisibility(View.GONE);
                        Log.e("web_yaoshi",e.toString());
                    }
                    @Override
                    public void onResponse(String response) {
                        Log.e("web_yaoshi",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            // Success requires "code" to equal the string "200". A response
                            // without that field throws JSONException, which is only logged.
                            if (jsonObject.getString("code").equals("200")){
                                // Shows the banner, then waits 1000 ms on a background thread
                                // before starting the handler chain, so the UI thread is not
                                // blocked while the banner is visible.
                                textView_tost.setVisibility(View.VISIBLE);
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
                                Toast.makeText(Contract_Activity_web_yaoshi.this, "保存失败", Toast.LENGTH_LONG).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    /**
     * Builds a new full-screen focusable popup with a WebView on every call. The page loads with
     * JavaScript enabled. When progress reaches 100, the page's fillInInformation function is
     * called with objket_yaoshi.toString() as its argument, so that text must form a valid
     * JavaScript expression.
     */
    private void showPop() {
        popupWindow=new PopupWindow();
        LayoutInflater layoutInflater = LayoutInflater.from(this);
        View inflate = layoutInflater.inflate(R.layout.web_data_pop, null);
        webView = (WebView) inflate.findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webView.loadUrl("http://oa-server.example/oa//Application/AppN/View/KeyQuittance/");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress==100){
                    webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_yaoshi.toString() + ")", new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                        }
                    });
                }
            }
        });
        inflate.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        popupWindow.setFocusable(true);
        popupWindow.setContentView(inflate);
        popupWindow.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        LayoutInflater from = LayoutInflater.from(this);
        View rootview  = from.inflate(R.layout.contract_activity_web_yaoshi,null);
        // Shown centred with zero offsets, using the pw_anim style for its open and close
        // animation.
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }

}
