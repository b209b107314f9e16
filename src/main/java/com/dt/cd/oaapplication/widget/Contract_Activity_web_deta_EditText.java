/*
 * Single-field input screen: it labels the field from "name", marks it required or optional from
 * "type", and pre-fills it from "nr". On save, it either returns the text to its caller in the
 * "sell" extra, with the result code taken from "code", or, for code "10", posts a void request to
 * the server using the text as the cause. Touching any view other than an EditText hides the soft
 * keyboard through setupUI's recursive listeners. A successful void shows a one-button dialog, and
 * that button relaunches Contract_Activity with a refresh extra.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.util.SharedPreferencesHelper;
import com.dt.cd.oaapplication.util.Utils;
import com.squareup.okhttp.Request;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 功能：输入框
 */
public class Contract_Activity_web_deta_EditText extends Activity {
    private Intent intent;
    private EditText edittext;
    private TextView textView1, textView2, textView_bc;
    private ImageView imageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_deta_edittext);
        // The layout tree is walked once here, so views added to it later get no keyboard-hiding
        // listener.
        setupUI(findViewById(R.id.l_layout), Contract_Activity_web_deta_EditText.this);
        intent = getIntent();
        imageView=findViewById(R.id.edittext_img);
        textView1 = findViewById(R.id.textview1);
        textView2 = findViewById(R.id.textview2);
        // Only "1" makes the field required, and the save handler then rejects empty text; any
        // other value shows "optional" and accepts empty text.
        if(intent.getStringExtra("type").equals("1")){
            textView2.setText("(必填)");
        }else {
            textView2.setText("(非必填)");
        }
        textView1.setText(intent.getStringExtra("name"));
        textView_bc = findViewById(R.id.textview_bc);
        edittext = findViewById(R.id.edittext);
        edittext.setHint("请填写" + intent.getStringExtra("name"));
        // Only onTextChanged does anything: the save label turns blue when there is text and grey
        // when the field is empty; this is visual only, and the save handler checks the length
        // itself.
        edittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.length() > 0) {
                    textView_bc.setTextColor(Color.parseColor("#498BFC"));
                } else {
                    textView_bc.setTextColor(Color.parseColor("#CCCCCC"));
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        textView_bc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The required path handles codes 1, 2, 3, 5, 7 and 10, and the optional path
                // handles 1 to 4; any other code, such as required with "4", leaves the screen
                // open with nothing returned.
                if (intent.getStringExtra("type").equals("1")) {
                    if (edittext.getText().toString().length() > 0) {
                        if (intent.getStringExtra("code").equals("1")) {
                            // This local intent shadows the field only inside its block, so the
                            // following if statements read the "code" extra from the field again.
                            Intent intent = new Intent();
                            intent.putExtra("sell", edittext.getText().toString());
                            // The result code is the code number itself, for example code "3"
                            // gives resultCode 3, so the caller tells fields apart by resultCode
                            // and reads the text from "sell".
                            setResult(1, intent);
                            // finish() does not end this method; the remaining ifs still run, but
                            // each compares against a different code, so at most one of them
                            // matches.
                            finish();
                        }
                        if (intent.getStringExtra("code").equals("2")) {
                            Intent intent = new Intent();
                            intent.putExtra("sell", edittext.getText().toString());
                            setResult(2, intent);
                            finish();
                        }
                        if (intent.getStringExtra("code").equals("3")) {
                            Intent intent = new Intent();
                            intent.putExtra("sell", edittext.getText().toString());
                            setResult(3, intent);
                            finish();
                        }
                        if (intent.getStringExtra("code").equals("5")) {
                            Intent intent = new Intent();
                            intent.putExtra("sell", edittext.getText().toString());
                            setResult(5, intent);
                            finish();

                        }
                        if (intent.getStringExtra("code").equals("7")) {
                            Intent intent = new Intent();
                            intent.putExtra("sell", edittext.getText().toString());
                            setResult(7, intent);
                            finish();
                        }

                        if (intent.getStringExtra("code").equals("10")) {
                            // Code 10 does not finish the screen; it stays open while the void
                            // request runs, and closes only through the dialog or cancel.
                            getData_zuofei(intent.getStringExtra("pactid"), edittext.getText().toString());
                        }
                    } else {
                        Toast.makeText(Contract_Activity_web_deta_EditText.this, "请填写" + intent.getStringExtra("name"), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // On the optional path, empty text is returned as well, so the caller can
                    // receive "".
                    if (intent.getStringExtra("code").equals("1")) {
                        Intent intent = new Intent();
                        intent.putExtra("sell", edittext.getText().toString());
                        setResult(1, intent);
                        finish();
                    }
                    if (intent.getStringExtra("code").equals("2")) {
                        Intent intent = new Intent();
                        intent.putExtra("sell", edittext.getText().toString());
                        setResult(2, intent);
                        finish();
                    }
                    if (intent.getStringExtra("code").equals("3")) {
                        Intent intent = new Intent();
                        intent.putExtra("sell", edittext.getText().toString());
                        setResult(3, intent);
                        finish();
                    }
                    if (intent.getStringExtra("code").equals("4")) {
                        Intent intent = new Intent();
                        intent.putExtra("sell", edittext.getText().toString());
                        setResult(4, intent);
                        finish();
                    }
                }
            }
        });

        findViewById(R.id.textview_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The image is shown only when the label is exactly "收到物品"; otherwise it keeps its
        // visibility from the layout.
        if(intent.getStringExtra("name").equals("收到物品")){
            imageView.setVisibility(View.VISIBLE);
        }
        // Pre-filling happens after the TextWatcher is attached, so a non-empty "nr" also turns
        // the save label blue.
        if (!TextUtils.isEmpty(intent.getStringExtra("nr"))) {
            edittext.setText(intent.getStringExtra("nr"));

        }

    }

    /**
     * 功能：弹出软键盘
     */
    public void showInput() {
        // toggleSoftInput flips the keyboard's state, so calling this while the keyboard is
        // showing hides it.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.toggleSoftInput(0, InputMethodManager.SHOW_FORCED);
        }
    }

    /**
     * 功能：点击空白处关闭软键盘
     *
     * @param view     将要被点击的View
     * @param activity lei
     */
    public void setupUI(View view, final Activity activity) {
        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {
            // Returning false leaves the touch unconsumed, so the view's own click handling, such
            // as the save and cancel labels, still works.
            view.setOnTouchListener(new View.OnTouchListener() {

                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // getCurrentFocus() returns null when no view has focus, which makes
                    // closeInputMethod throw; catching the exception lets the touch continue
                    // normally.
                    try {
                        closeInputMethod(activity);
                    } catch (NullPointerException e) {

                    }
                    return false;
                }

            });
        }

        // If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {
            // ViewGroups get the touch listener themselves and then pass it down to each child, so
            // nested layouts are covered at every depth.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView, activity);
            }
        }
    }

    /**
     * 功能：关闭软键盘
     *
     * @param activity lei
     */
    private static void closeInputMethod(Activity activity) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(INPUT_METHOD_SERVICE);
        // The keyboard is hidden using the window token of the focused view, which is why a
        // focused view is required.
        imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
    }
    /**
     * 功能：作废请求
     */
    public void getData_zuofei(String pactid, String zuofei) {
        // Sends a form-encoded POST with the token saved in SharedPreferences (default ""), the
        // pactid extra and the typed text as the cause.
        OkHttpUtils.post().url("http://www.oa-server.example/oa//AppN/Pactnew/tovoid")
                .addParams("token", (String) SharedPreferencesHelper.getInstance().getData("token", ""))
                .addParams("pactid", pactid)
                .addParams("cause", zuofei)
                .build().execute(new StringCallback() {

                                     // A failed request shows a toast and leaves the screen open.
                                     @Override
                                     public void onError(Request request, Exception e) {
                                         Toast.makeText(Contract_Activity_web_deta_EditText.this, "加载失败！", Toast.LENGTH_LONG).show();
                                     }

                                     @Override
                                     public void onResponse(String response) {
                                         Log.e("web_details", response);
                                         try {
                                             JSONObject jsonObject = new JSONObject(response);
                                             // Success requires the "code" field to read "200";
                                             // getString also converts a numeric 200 to "200", and
                                             // a response with no "code" throws JSONException,
                                             // which is handled below.
                                             if (jsonObject.getString("code").equals("200")) {
                                                 showDialog_tishi();
                                             } else {
                                                 Toast.makeText(Contract_Activity_web_deta_EditText.this, "加载失败！", Toast.LENGTH_LONG).show();
                                             }
                                         } catch (JSONException e) {
                                             e.printStackTrace();
                                             Log.e("web_details", "错了");
                                             Toast.makeText(Contract_Activity_web_deta_EditText.this, "加载失败！", Toast.LENGTH_LONG).show();
                                         }
                                     }
                                 }
        );
    }

    private void showDialog_tishi() {
        // 提示成功的弹框
        View view = LayoutInflater.from(this).inflate(R.layout.signed_dialog, null, false);
        // The dialog reuses a shared layout; its title and buttons are rewritten below for this
        // single confirmation.
        AlertDialog dialog = new AlertDialog.Builder(this).setView(view).create();
        Window window = dialog.getWindow();
        TextView title = (TextView) view.findViewById(R.id.title);
        title.setText("申请作废提交成功！");
        TextView no = view.findViewById(R.id.no);
        // Hiding "no" leaves one button, so the only way out of the dialog is the "好的" button or
        // dismissing it.
        no.setVisibility(View.GONE);
        TextView yes = view.findViewById(R.id.yes);
        yes.setText("好的");
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // CLEAR_TOP with SINGLE_TOP returns to an existing Contract_Activity in the task,
                // finishing the screens above it, and delivers "shuaxin"="1" to that instance
                // instead of creating a new one.
                Intent intent = new Intent(Contract_Activity_web_deta_EditText.this, Contract_Activity.class);
                intent.putExtra("shuaxin", "1");
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                // The same intent is also set as this screen's result, so a caller that started it
                // for a result receives RESULT_OK.
                setResult(RESULT_OK, intent);
                startActivity(intent);
            }
        });
        // The width is applied after show(), once the dialog's window is in use, so the attributes
        // set below take effect on the visible dialog.
        dialog.show();
        WindowManager.LayoutParams params = window.getAttributes();
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏时按屏幕高度计算宽度
            params.width = Utils.getScreenHeight(getApplicationContext()) / 10 * 8;
        } else {
            // Integer division comes first, so a 1085-pixel-wide screen gives 1085 / 10 * 8 = 108
            // * 8 = 864 pixels, about 80% of the width.
            params.width = Utils.getScreenWidth(getApplicationContext()) / 10 * 8;
        }
        window.setAttributes(params);
    }
}
