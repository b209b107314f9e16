/*
 * Displays the record held in the shared Contract_Activity.objket_goufang object, counts which of
 * its fields are still empty, and lets the user open three edit screens, save, preview or go on to
 * signing. number() reads that shared object and writes per-section and overall missing counts
 * into text1 to text8. onActivityResult reruns number() when an edit screen returns, then rebuilds
 * the totals from the section counts. The save button turns the contact list from the launch
 * intent into a JSON array string and posts it with every field; a "200" reply leads, through two
 * main-thread handlers, to a notice and a return to Contract_Activity. Both the draft flag and
 * access to signing depend on text2 reading zero.
 */
package com.dt.cd.oaapplication.widget;

import static com.dt.cd.oaapplication.widget.Contract_Activity_web_signed.jsonEsc;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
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

public class Contract_Activity_web_goufang extends Activity implements View.OnClickListener {
    private Toolbar toolbar;
    private LinearLayout linearLayout1,linearLayout2,linearLayout3;
    /**
     * Each section gets a pair of counters, written by number(): text3/text4 for the first
     * section, text5/text6 for the second and text7/text8 for the third, the first of each pair
     * counting all fields and the second only required ones.
     */
    private TextView text1,text2,text3,text4,text5,text6,text7,text8,textView_tost;//text1全部数字，text2必选数字
    private TextView textView1,textView2,textView3,textView4,textView5,textView_bt1,textView_bt2;
    /**
     * The launching intent is kept so the click handlers can read its "tel" and "pactid" extras
     * later.
     */
    private  Intent intents;
    /**
     * Holds the JSON array text built on each draft save; getData receives it as a parameter of
     * the same name.
     */
    private String acceptList = "";
    /**
     * Static handle to the live instance, so other code can reach this screen while it is open.
     */
    public static   Activity web_goufang;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_goufang);
        web_goufang = this;
        intents = getIntent();
        inintView();
    }

    @Override
    protected void onDestroy() {
        // The field is cleared only if it still points at this instance, so an older copy being
        // destroyed cannot wipe the reference held by a newer one.
        if (web_goufang == this) {
            web_goufang = null;
        }
        super.onDestroy();
    }

    /**
     * Wires the listeners, shows the summary values and then calls number(), so the counters match
     * the shared object on first display; Contract_Activity.objket_goufang must already be set
     * before this screen starts.
     */
    private void inintView() {
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        text3 = findViewById(R.id.text3);
        text4 = findViewById(R.id.text4);
        text5 = findViewById(R.id.text5);
        text6 = findViewById(R.id.text6);
        text7 = findViewById(R.id.text7);
        text8 = findViewById(R.id.text8);
        textView_tost = findViewById(R.id.textview_toast);
        textView_bt2 = findViewById(R.id.text_button2);
        textView_bt2.setOnClickListener(this);
        textView_bt1 = findViewById(R.id.text_button1);
        textView_bt1.setOnClickListener(this);
        toolbar= findViewById(R.id.toolbar_s);
        textView1 = findViewById(R.id.textview1);
        textView2 = findViewById(R.id.textview2);
        textView3 = findViewById(R.id.textview3);
        textView4 = findViewById(R.id.textview4);
        textView5 = findViewById(R.id.textview5);
        linearLayout1 = findViewById(R.id.Contract_Activity_web_deta_layout1);
        linearLayout2 = findViewById(R.id.Contract_Activity_web_deta_layout2);
        linearLayout3 = findViewById(R.id.Contract_Activity_web_deta_layout3);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPop();
            }
        });
        // Raw values are shown first; number() overwrites the area, floor and amount views with
        // unit suffixes once their sections have data.
        textView1.setText(Contract_Activity.objket_goufang.getA1());//合同名称
        textView2.setText(Contract_Activity.objket_goufang.getA2());//合同编号楼盘
        textView3.setText(Contract_Activity.objket_goufang.getAB1());//建筑面积，
        textView4.setText(Contract_Activity.objket_goufang.getAB2());//几层
        textView5.setText(Contract_Activity.objket_goufang.getDmoney());//认购金额
        number();
    }


    @Override
    public void onClick(View v) {
        // Request codes 1, 2 and 3 belong to the three section screens and are checked against
        // matching result codes in onActivityResult.
        switch (v.getId()){
            //其它信息
            case R.id.Contract_Activity_web_deta_layout1:
                Intent intent=new Intent(Contract_Activity_web_goufang.this,Contract_Activity_web_goufang_xinxi.class);
                startActivityForResult(intent,1);
                break;
            //其它信息
            case R.id.Contract_Activity_web_deta_layout2:
                Intent intent2=new Intent(Contract_Activity_web_goufang.this,Contract_Activity_web_goufang_xinxier.class);
                startActivityForResult(intent2,2);
                break;
            //其它信息
            case R.id.Contract_Activity_web_deta_layout3:
                Intent intent3=new Intent(Contract_Activity_web_goufang.this,Contract_Activity_web_goufang_shouju.class);
                startActivityForResult(intent3,3);
                break;
            case R.id.text_button1://存草稿箱
                // Reset on every press so a second save does not append to the previous list.
                acceptList = "";
                try {
                    // The "tel" extra must be a JSON object whose "tel" array holds objects with
                    // "name", "tel" and "type" strings; each value goes through jsonEsc before
                    // being placed inside quotes.
                    JSONObject jsonObject = new JSONObject(intents.getStringExtra("tel"));
                    JSONArray jsonArray = jsonObject.getJSONArray("tel");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        JSONObject jsonObject1 = jsonArray.getJSONObject(i);
                        acceptList = acceptList + "{\"name\":\"" + jsonEsc(jsonObject1.getString("name")) + "\",\"tel\":\"" + jsonEsc(jsonObject1.getString("tel")) + "\",\"type\":\"" + jsonEsc(jsonObject1.getString("type")) + "\"},";
                    }
                    // Drops the trailing comma left by the loop; with an empty array, substring(0,
                    // -1) throws, so acceptList stays an empty string rather than "[]".
                    acceptList = acceptList.substring(0, acceptList.length() - 1);
                    acceptList = "[" + acceptList + "]";
                }catch (Exception e){
                    e.printStackTrace();
                }
                // isComplete is "0" when no required field is missing and "1" otherwise; text2
                // must hold an integer or parseInt throws.
                if (Integer.parseInt(text2.getText().toString()) == 0 ) {//保存草稿箱
                    getData(intents.getStringExtra("pactid"), acceptList,"0");
                }else {
                    getData(intents.getStringExtra("pactid"), acceptList,"1");
                }
                break;
            case R.id.text_button2:
                // Signing opens only when the required-field counter reads exactly "0"; otherwise
                // a toast asks for the required fields.
                if (text2.getText().toString().equals("0")) {
                    Intent intent4 = new Intent(Contract_Activity_web_goufang.this, Contract_Activity_web_signed.class);
                    intent4.putExtra("pactid", intents.getStringExtra("pactid"));
                    // Type "3" matches the type sent by getData for this record.
                    intent4.putExtra("type", "3");
                    intent4.putExtra("type_title", "");
                    startActivity(intent4);
                }else {
                    Toast.makeText(this,"请填写必填项",Toast.LENGTH_LONG).show();
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // number() reruns only when the result code equals the request code, so a result of any
        // other value skips the recount.
        if (requestCode == 1 && resultCode == 1){
            number();
        }
        if (requestCode == 2 && resultCode == 2){
            number();
        }
        if (requestCode == 3 && resultCode == 3){
            number();
        }
        // Totals are rebuilt as sums of the section counters, whatever number() wrote; for
        // example, section counts 0, 2 and 1 give 3. All six fields must hold integers.
        text1.setText("" + (Integer.parseInt(text3.getText().toString()) + Integer.parseInt(text5.getText().toString()) + Integer.parseInt(text7.getText().toString())));
        text2.setText("" + (Integer.parseInt(text4.getText().toString()) + Integer.parseInt(text6.getText().toString()) + Integer.parseInt(text8.getText().toString())));
        // The signing button gets the blue background only when nothing required is missing,
        // matching the gate in onClick.
        if (Integer.parseInt(text2.getText().toString()) == 0 ) {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        }else {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

    /**
     * Created on the main thread with no looper argument, so it runs there. It receives the
     * message sent 1000 ms after a successful save, hides the notice and schedules handler_
     * another 500 ms later.
     */
    private  Handler handler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            textView_tost.setVisibility(View.GONE);
            new Thread(){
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
     * Final step of the save sequence: returns to Contract_Activity, about 1.5 s after the reply,
     * with "shuaxin" set to "1".
     */
    private Handler handler_ = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent(Contract_Activity_web_goufang.this,Contract_Activity.class);
            intent.putExtra("shuaxin","1");
            // CLEAR_TOP with SINGLE_TOP brings back the existing Contract_Activity and removes the
            // screens above it, this one included.
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            setResult(RESULT_OK,intent);
            startActivity(intent);
        }
    };

    /**
     * Posts every field of the shared object together with the contact list, the record id and the
     * isComplete flag. The "draft" parameter is sent as "true" whichever button value isComplete
     * takes.
     */
    private void getData(String pactid, String acceptList,String isComplete) {
        Log.e("web_yaoshi",pactid+"++"+acceptList);
        OkHttpUtils.post().url("http://www.portal.example/oa//AppN/Pactnew/add_pact")
                .addParams("token",(String) SharedPreferencesHelper.getInstance().getData("token",""))
                .addParams("isComplete",isComplete)
                .addParams("A1",Contract_Activity.objket_goufang.getA1())//合同名称
                .addParams("A2",Contract_Activity.objket_goufang.getA2())//合同编号
                .addParams("A3",Contract_Activity.objket_goufang.getA3())//签约时间
                .addParams("A4",Contract_Activity.objket_goufang.getA4())//项目地址
                .addParams("A5",Contract_Activity.objket_goufang.getA5())//房地产证号
                .addParams("A6",Contract_Activity.objket_goufang.getA6())//预告登记证明号
                .addParams("A9",Contract_Activity.objket_goufang.getA9())//定金、内部认购、预约金
                .addParams("AB1",Contract_Activity.objket_goufang.getAB1())//建筑面积
                .addParams("AB2",Contract_Activity.objket_goufang.getAB2())//房号（第几层）
                .addParams("AB3",Contract_Activity.objket_goufang.getAB3())//(楼号)
                .addParams("AB4",Contract_Activity.objket_goufang.getAB4())//(单元)
                .addParams("AB5",Contract_Activity.objket_goufang.getAB5())//(号数)
                .addParams("AB6",Contract_Activity.objket_goufang.getAB6())// 面积单价
                .addParams("AB7",Contract_Activity.objket_goufang.getAB7())//定金、内部认购、预约余款（元）
                .addParams("time",Contract_Activity.objket_goufang.getTime())//交款时间
                .addParams("content_one",Contract_Activity.objket_goufang.getContent_one())//约定
                .addParams("Amoney",Contract_Activity.objket_goufang.getAmoney())//签约总额（元）
                .addParams("upperCase",Contract_Activity.objket_goufang.getUpperCase())//大写（元）
                .addParams("get_name",Contract_Activity.objket_goufang.getGet_name())
                .addParams("AC2",Contract_Activity.objket_goufang.getAC2())//(提点方)
                .addParams("Dmoney",Contract_Activity.objket_goufang.getDmoney())//认购金额（元）
                .addParams("type","3")
                .addParams("acceptList",acceptList)
                .addParams("id",pactid)
                .addParams("draft","true")
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Request request, Exception e) {
                        // On a network error the notice is hidden and the error is only logged,
                        // with no message to the user.
                        textView_tost.setVisibility(View.GONE);
                        Log.e("web_yaoshi",e.toString());
                    }

                    @Override
                    public void onResponse(String response) {
                        Log.e("web_yaoshi",response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                             // A reply without a "code" key throws JSONException, which is only
                             // printed, so nothing is shown.
                             if (jsonObject.getString("code").equals("200"))
                             {
                                 // The notice stays visible while a background thread waits 1000
                                 // ms, then handler continues the sequence on the main thread.
                                 textView_tost.setVisibility(View.VISIBLE);
                                 new Thread(){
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
                             }else {
                                 // Any code other than "200" hides the notice and shows the
                                 // failure toast.
                                 textView_tost.setVisibility(View.GONE);
                                 Toast.makeText(Contract_Activity_web_goufang.this,"保存失败",Toast.LENGTH_LONG).show();
                             }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                });
    }

    private PopupWindow popupWindow;
    /**
     * Builds a new PopupWindow and WebView on each call; the popWindow field keeps only the latest
     * one, which is the one the close button dismisses.
     */
    private void showPop() {
        popupWindow = new PopupWindow();
        View popView = LayoutInflater.from(this).inflate(R.layout.web_data_pop, null);
        webView = popView.findViewById(R.id.web);
        WebSettings webSettings = webView.getSettings();//获取websettings
        // JavaScript must be on for the fillInInformation call made after the page loads.
        webSettings.setJavaScriptEnabled(true);//开启js
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);//允许js自动打开窗口
        Log.e("web_deta","fillInInformation(" + Contract_Activity.objket_goufang.toString() + ")");
        webView.loadUrl("http://www.portal.example/oa//Application/AppN/View/IntentionMoneyProtocol/");
        webView.setWebChromeClient(new WebChromeClient(){
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                 // The fill call runs whenever progress reports 100, passing the shared object's
                 // toString() text as the argument; the callback ignores the returned value.
                 if (newProgress == 100) {
                     webView.evaluateJavascript("fillInInformation(" + Contract_Activity.objket_goufang.toString() + ")", new ValueCallback<String>() {
                         @Override
                         public void onReceiveValue(String value) {

                         }
                     });
                 }
            }
        });
        popView.findViewById(R.id.layout_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        // Focusable lets the popup take touches and the back key while it is open.
        popupWindow.setFocusable(true);
        popupWindow.setContentView(popView);
        popupWindow.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        popupWindow.setAnimationStyle(R.style.pw_anim);
        View rootview = LayoutInflater.from(this).inflate(R.layout.contract_activity_web_goufang, null);
        popupWindow.showAtLocation(rootview, Gravity.CENTER, 0, 0);
    }
    private WebView webView;
    /*
    * 缺乏信息*/
    private void number(){
        // Start values are the field counts for each counter; each filled field subtracts one from
        // its section pair and from text1_s and text2_s.
        int text1_s = 21,text2_s = 20,text3_s =6,text4_s = 6,text5_s = 7,text6_s = 6,text7_s = 6,text8_s = 6;
        //合同信息
        if (Contract_Activity.objket_goufang.getA1().length() > 0 ) {//合同名称
            textView1.setText(Contract_Activity.objket_goufang.getA1());//合同名称
            textView2.setText(Contract_Activity.objket_goufang.getA2()); //合同编号
            // Always true here, since the outer condition already checked A1.
            if (Contract_Activity.objket_goufang.getA1().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            if (Contract_Activity.objket_goufang.getA2().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            if (Contract_Activity.objket_goufang.getA3().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            if (Contract_Activity.objket_goufang.getA4().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            if (Contract_Activity.objket_goufang.getA5().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            if (Contract_Activity.objket_goufang.getA6().length() > 0) {
                text1_s--;
                text2_s--;
                text3_s--;
                text4_s--;
            }
            // Example: with A1, A2 and A3 filled and A4 to A6 empty, text3 and text4 both show 3,
            // while text1_s drops from 21 to 18 and text2_s from 20 to 17.
            text3.setText("" + text3_s);
            text4.setText("" + text4_s);
        }
//基本信息
        if (Contract_Activity.objket_goufang.getAB1().length() > 0) {
            textView3.setText(Contract_Activity.objket_goufang.getAB1() + " ㎡");//建筑面积
            textView4.setText(Contract_Activity.objket_goufang.getAB2() + " 层");//第几层
            if (Contract_Activity.objket_goufang.getAB1().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAB2().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAB3().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAB4().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAB5().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAB6().length() > 0) {
                text5_s--;
                text6_s--;
                text1_s--;
                text2_s--;
            }
            // AB7 counts only toward the all-fields counters, text5_s and text1_s.
            if (Contract_Activity.objket_goufang.getAB7().length() > 0) {
                text5_s--;
                text1_s--;
            }
            text5.setText("" + text5_s);
            text6.setText("" + text6_s);
        }
        //认购信息
        if (Contract_Activity.objket_goufang.getDmoney().length() > 0) {

            textView5.setText(Contract_Activity.objket_goufang.getDmoney() + " 元");
            if (Contract_Activity.objket_goufang.getTime().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getContent_one().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAmoney().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getDmoney().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getUpperCase().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            if (Contract_Activity.objket_goufang.getAC2().length() > 0) {
                text7_s--;
                text8_s--;
                text1_s--;
                text2_s--;
            }
            text7.setText("" + text7_s);
            text8.setText("" + text8_s);
        }
        // The totals are written every time, even when a section was skipped and its own counters
        // left unchanged.
        text1.setText("" + text1_s);
        text2.setText("" + text2_s);
        // Same colour rule as in onActivityResult, applied to the total that number() itself just
        // computed.
        if (Integer.parseInt(text2.getText().toString()) == 0 ) {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_blu);
        }else {
            textView_bt2.setBackgroundResource(R.drawable.contract_activity_web_deta_c);
        }
    }

}
