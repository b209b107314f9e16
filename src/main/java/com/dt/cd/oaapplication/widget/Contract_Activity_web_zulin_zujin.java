/*
 * Shows a screen where the user picks one of four payment methods and enters the details that
 * method needs, then writes the choice into the shared static Contract_Activity.objket_zulin and
 * returns to the caller. Tapping an option row runs onClick, which stores the choice in `type`,
 * highlights that row and shows only the matching input block. The save button reads `type`,
 * checks the required fields, fills objket_zulin and finishes with result code 5 and a display
 * label in the "type" extra. An option must therefore be tapped before saving, or a toast asks for
 * one. setupUI walks the view tree so that touching anything other than an EditText hides the soft
 * keyboard.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;

/**
 * Implements View.OnClickListener so the four option rows share one handler; the cancel and save
 * buttons use their own anonymous listeners instead.
 */
public class Contract_Activity_web_zulin_zujin extends Activity implements View.OnClickListener{
    /**
     * The four option rows; onClick maps them in order to cash, bank, 微信 and 支付宝, and their
     * backgrounds mark which one is selected.
     */
    private LinearLayout linearLayout1;
    private LinearLayout linearLayout2;
    private LinearLayout linearLayout3;
    private LinearLayout linearLayout4;
    private TextView textView1,textView2,textView3,textView4;
    /**
     * Check marks beside each option row; the selected row gets the select drawable and the other
     * three get the empty-box drawable.
     */
    private ImageView imageView1,imageView2,imageView3,imageView4;
    /**
     * Input blocks for the bank, 支付宝 and 微信 options; at most one is visible at a time, and the
     * cash option shows none.
     */
    private LinearLayout layout_yihang,layout_zhifubao,layout_weixin;
    /**
     * editText1 to editText3 belong to the bank block, editText4 to the 微信 block and editText5 to
     * the 支付宝 block, as the save handler reads them.
     */
    private EditText editText1,editText2,editText3,editText4,editText5;
    /**
     * The initial value matches none of the four strings the save handler tests for, so saving
     * before any row is tapped ends in the final else branch.
     */
    private String type = "没选";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_zulin_zujin);
        // Runs right after the layout is inflated so every view in the activity_sign tree gets the
        // keyboard-hiding touch listener; views added later are not covered.
        setupUI(this.findViewById(R.id.activity_sign),this);
        linearLayout1 = (LinearLayout) findViewById(R.id.layout1);
        linearLayout2 = (LinearLayout) findViewById(R.id.layout2);
        linearLayout3 = (LinearLayout) findViewById(R.id.layout3);
        linearLayout4 = (LinearLayout) findViewById(R.id.layout4);
        linearLayout1.setOnClickListener(this);
        linearLayout2.setOnClickListener(this);
        linearLayout3.setOnClickListener(this);
        linearLayout4.setOnClickListener(this);
        textView1 = (TextView) findViewById(R.id.textview1);
        textView2 = (TextView) findViewById(R.id.textview2);
        textView3 = (TextView) findViewById(R.id.textview3);
        textView4 = (TextView) findViewById(R.id.textview4);
        layout_yihang = (LinearLayout) findViewById(R.id.yinhang_layout);
        layout_zhifubao = (LinearLayout) findViewById(R.id.zhifubao_layout);
        layout_weixin = (LinearLayout) findViewById(R.id.weixin_layout);
        editText1 = (EditText) findViewById(R.id.edittext1);
        editText2 = (EditText) findViewById(R.id.edittext2);
        editText3 = (EditText) findViewById(R.id.edittext3);
        editText4 = (EditText) findViewById(R.id.edittext4);
        editText5 = (EditText) findViewById(R.id.edittext5);
        imageView1 = (ImageView) findViewById(R.id.img1);
        imageView2 = (ImageView) findViewById(R.id.img2);
        imageView3 = (ImageView) findViewById(R.id.img3);
        imageView4 = (ImageView) findViewById(R.id.img4);
        // Cancel finishes without calling setResult, so the caller gets the default canceled
        // result and objket_zulin is left unchanged.
        findViewById(R.id.text_quxiao).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.text_baocun).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent is built up front but only handed to setResult on the paths that pass
                // validation.
                Intent intent = new Intent();
                // Cash needs no input, so this branch always succeeds and sends only the "type"
                // extra, without the four "0" extras the transfer branches add.
                if(type.equals("现金")){
                    Contract_Activity.objket_zulin.setNew_10("");
                    Contract_Activity.objket_zulin.setNew_9("");
                    Contract_Activity.objket_zulin.setB24("");
                    Contract_Activity.objket_zulin.setB25("");
                    Contract_Activity.objket_zulin.setB26("");
                    // Bnumber holds a code for the method: "1" cash, "2" bank, "3" 微信, "4" 支付宝.
                    // Each branch also blanks the fields of the other methods, so only the chosen
                    // method's data remain.
                    Contract_Activity.objket_zulin.setBnumber("1");
                    intent.putExtra("type","现金");
                    // Every successful branch uses result code 5, so the caller tells the methods
                    // apart by the "type" extra rather than by the code.
                    setResult(5,intent);
                    finish();
                }else if(type.equals("银行")){
                    // All three bank fields must be non-empty, but editText2 is only stored in B25
                    // and is not part of the label.
                    if(editText1.getText().toString().length()>0&&editText2.getText().toString().length()>0&&editText3.getText().toString().length()>0){
                        Contract_Activity.objket_zulin.setBnumber("2");
                        Contract_Activity.objket_zulin.setB24(editText1.getText().toString());
                        Contract_Activity.objket_zulin.setB25(editText2.getText().toString());
                        Contract_Activity.objket_zulin.setB26(editText3.getText().toString());
                        Contract_Activity.objket_zulin.setNew_10("");
                        Contract_Activity.objket_zulin.setNew_9("");
                        // The label joins the first and third fields with a space; for example
                        // "ABC" and "123" give 银行转账(ABC 123).
                        intent.putExtra("type","银行转账("+editText1.getText().toString()+" "+editText3.getText().toString()+")");
                        // The three transfer branches all add these four extras with the value
                        // "0".
                        intent.putExtra("xuan","0");
                        intent.putExtra("bi","0");
                        intent.putExtra("xuan_","0");
                        intent.putExtra("bi_","0");
                        setResult(5,intent);
                        finish();
                    }else{
                        Toast.makeText(Contract_Activity_web_zulin_zujin.this,"请填写完整后提交",Toast.LENGTH_LONG).show();
                    }
                }else if(type.equals("微信")){
                    Contract_Activity.objket_zulin.setBnumber("3");
                    // Stores the 微信 text in New_9 and clears New_10 and the bank fields B24 to
                    // B26.
                    Contract_Activity.objket_zulin.setNew_9(editText4.getText().toString());
                    Contract_Activity.objket_zulin.setNew_10("");
                    Contract_Activity.objket_zulin.setB24("");
                    Contract_Activity.objket_zulin.setB25("");
                    Contract_Activity.objket_zulin.setB26("");
                    // Only a non-empty 微信 entry leads to setResult and finish; an empty one shows
                    // the toast and the screen stays open.
                    if(editText4.getText().toString().length()>0){
                        intent.putExtra("type","微信转账("+editText4.getText().toString()+")");
                        intent.putExtra("xuan","0");
                        intent.putExtra("bi","0");
                        intent.putExtra("xuan_","0");
                        intent.putExtra("bi_","0");
                        setResult(5,intent);
                        finish();
                    }else{
                        Toast.makeText(Contract_Activity_web_zulin_zujin.this,"请填写完整后提交",Toast.LENGTH_LONG).show();
                    }
                }else if(type.equals("支付宝")){
                    // 支付宝 needs only editText5, whose text goes into New_10 and into the label,
                    // such as 支付宝转账(xyz).
                    if(editText5.getText().toString().length()>0){
                        Contract_Activity.objket_zulin.setBnumber("4");
                        Contract_Activity.objket_zulin.setNew_10(editText5.getText().toString());
                        Contract_Activity.objket_zulin.setNew_9("");
                        Contract_Activity.objket_zulin.setB24("");
                        Contract_Activity.objket_zulin.setB25("");
                        Contract_Activity.objket_zulin.setB26("");
                        intent.putExtra("type","支付宝转账("+editText5.getText().toString()+")");
                        intent.putExtra("xuan","0");
                        intent.putExtra("bi","0");
                        intent.putExtra("xuan_","0");
                        intent.putExtra("bi_","0");
                        setResult(5,intent);
                        finish();
                    }else{
                        Toast.makeText(Contract_Activity_web_zulin_zujin.this,"请填写完整后提交",Toast.LENGTH_LONG).show();
                    }
                }else{
                    // Reached when no option row has been tapped yet, because `type` still holds
                    // its initial value.
                    Toast.makeText(Contract_Activity_web_zulin_zujin.this,"请选择支付方式",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Each case follows the same pattern: it sets the tapped row's check mark, blue background
        // and dark #101D37 text, resets the other three rows to the empty box, grey background and
        // #999999 text, records the method in `type` and shows only the input block for that
        // method. Tapping the same row again just reapplies the same state.
        switch (v.getId()){
            case R.id.layout1:
                imageView1.setBackgroundResource(R.drawable.select);
                imageView2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                // The save handler compares `type` against exactly these four strings, so they
                // must stay identical in both places.
                type = "现金";
                // Cash hides all three input blocks because it needs no details.
                layout_yihang.setVisibility(View.GONE);
                layout_zhifubao.setVisibility(View.GONE);
                layout_weixin.setVisibility(View.GONE);
                linearLayout1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_lan);
                linearLayout2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                textView1.setTextColor(Color.parseColor("#101D37"));
                textView2.setTextColor(Color.parseColor("#999999"));
                textView3.setTextColor(Color.parseColor("#999999"));
                textView4.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout2:
                imageView1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView2.setBackgroundResource(R.drawable.select);
                imageView3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                type = "银行";
                // Only the bank block is shown; the hidden blocks keep any text typed earlier, but
                // the save handler reads only the fields of the current `type`.
                layout_yihang.setVisibility(View.VISIBLE);
                layout_zhifubao.setVisibility(View.GONE);
                layout_weixin.setVisibility(View.GONE);
                linearLayout1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_lan);
                linearLayout3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                textView1.setTextColor(Color.parseColor("#999999"));
                textView2.setTextColor(Color.parseColor("#101D37"));
                textView3.setTextColor(Color.parseColor("#999999"));
                textView4.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout3:
                imageView1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView3.setBackgroundResource(R.drawable.select);
                imageView4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                type = "微信";
                layout_yihang.setVisibility(View.GONE);
                layout_zhifubao.setVisibility(View.GONE);
                layout_weixin.setVisibility(View.VISIBLE);
                linearLayout1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_lan);
                linearLayout4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                textView1.setTextColor(Color.parseColor("#999999"));
                textView2.setTextColor(Color.parseColor("#999999"));
                textView3.setTextColor(Color.parseColor("#101D37"));
                textView4.setTextColor(Color.parseColor("#999999"));
                break;
            case R.id.layout4:
                imageView1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_kuang);
                imageView4.setBackgroundResource(R.drawable.select);
                type = "支付宝";
                layout_yihang.setVisibility(View.GONE);
                layout_zhifubao.setVisibility(View.VISIBLE);
                layout_weixin.setVisibility(View.GONE);
                linearLayout1.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout2.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout3.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_hui);
                linearLayout4.setBackgroundResource(R.drawable.contract_activity_web_zulin_zujin_lan);
                textView1.setTextColor(Color.parseColor("#999999"));
                textView2.setTextColor(Color.parseColor("#999999"));
                textView3.setTextColor(Color.parseColor("#999999"));
                textView4.setTextColor(Color.parseColor("#101D37"));
                break;
        }
    }

    /**
     * 点击空白处,收起键盘
     */
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Only views that are not EditTexts get this listener, so touching an input field
            // still brings up the keyboard while touching anywhere else hides it.
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    try {
                        // When no view has focus, getCurrentFocus returns null, and the resulting
                        // NullPointerException is caught here and ignored.
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {
                    }
                    // Returning false leaves the touch unconsumed, so the view's own handling,
                    // such as click listeners on the option rows, still runs.
                    return false;
                }
            });
        }
        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // Recurses into every child, so all nested views in the tree get the listener, not
            // just the root container.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * 关闭键盘事件
     */
    private static void closeInputMethod(Activity activity) {
        // Uses the activity's INPUT_METHOD_SERVICE to get the InputMethodManager.
        InputMethodManager inputMethodManager = (InputMethodManager) activity
                .getSystemService(Activity.INPUT_METHOD_SERVICE);
        // Hides the keyboard for the window of the currently focused view; flag 0 applies no extra
        // hide conditions.
        inputMethodManager.hideSoftInputFromWindow(activity.getCurrentFocus()
                .getWindowToken(), 0);
    }
}
