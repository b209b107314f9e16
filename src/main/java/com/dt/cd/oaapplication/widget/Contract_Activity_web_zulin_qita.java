/*
 * Shows four text values of the shared object Contract_Activity.objket_zulin (B43–B46), lets the
 * user edit each in Contract_Activity_web_deta_EditText, and returns them. Each row starts the
 * editor with request codes 1 to 4 and passes the current text. onActivityResult applies only a
 * matching reply and then recounts with jisuan. Saving copies all four texts into the shared
 * object without any check and finishes with result code 10.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;

public class Contract_Activity_web_zulin_qita extends Activity {


    private Toolbar toolbar;
    private TextView textView1, textView2, textView3, textView4;
    private TextView textView_baocun;
    private TextView text2;
    private TextView text1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_zulin_qita);
        text2 = findViewById(R.id.text2);
        text1 = findViewById(R.id.text1);
        textView_baocun = findViewById(R.id.toolbar_y);
        toolbar = findViewById(R.id.toolbar_s);
        textView1 = findViewById(R.id.web_deta_other_textview1);
        // The views are filled from the shared object before jisuan runs, so the first count and
        // save color match the stored values.
        textView1.setText(Contract_Activity.objket_zulin.getB43());
        textView2 = findViewById(R.id.web_deta_other_textview2);
        textView2.setText(Contract_Activity.objket_zulin.getB44());
        textView3 = findViewById(R.id.web_deta_other_textview3);
        textView3.setText(Contract_Activity.objket_zulin.getB45());
        textView4 = findViewById(R.id.web_deta_other_textview4);
        textView4.setText(Contract_Activity.objket_zulin.getB46());
        jisuan();

        // Saving does not depend on the counts: empty texts are written back too and overwrite
        // B43–B46.
        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Contract_Activity.objket_zulin.setB43(textView1.getText().toString());
                Contract_Activity.objket_zulin.setB44(textView2.getText().toString());
                Contract_Activity.objket_zulin.setB45(textView3.getText().toString());
                Contract_Activity.objket_zulin.setB46(textView4.getText().toString());

                Intent intent = new Intent();
                //把返回数据存入Intent
                intent.putExtra("number", textView1.getText().toString());
                intent.putExtra("xuan", text1.getText().toString());
                intent.putExtra("bi", text2.getText().toString());
                intent.putExtra("xuan_", filledTotal + "");
                intent.putExtra("bi_", filledCount + "");

                //设置返回数据
                setResult(10, intent);
                //关闭Activity
                finish();
            }
        });

        // type and code are fixed strings for the editor, and code mirrors the request code. nr
        // passes the current text as a CharSequence so editing starts from it.
        findViewById(R.id.web_deta_other_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_qita.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（1）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textView1.getText());
                // Request code 1 routes the reply to textView1 in onActivityResult.
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.web_deta_other_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_qita.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（2）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "2");
                intent.putExtra("nr", textView2.getText());
                startActivityForResult(intent, 2);
            }
        });

        findViewById(R.id.web_deta_other_layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_qita.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（3）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "3");
                intent.putExtra("nr", textView3.getText());
                startActivityForResult(intent, 3);
            }
        });

        findViewById(R.id.web_deta_other_layout4).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_qita.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（4）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "4");
                intent.putExtra("nr", textView4.getText());
                startActivityForResult(intent, 4);
            }
        });

        //关闭
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A reply is applied only when the result code equals the request code, so a cancelled
        // editor (result 0) or a mismatched code leaves the text unchanged; for example, request 3
        // with result 3 replaces textView3 with the "sell" extra.
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textView1.setText(sell);
        } else if (requestCode == 2 && resultCode == 2) {
            String sell = data.getStringExtra("sell");
            textView2.setText(sell);
        } else if (requestCode == 3 && resultCode == 3) {
            String sell = data.getStringExtra("sell");
            textView3.setText(sell);
        } else if (requestCode == 4 && resultCode == 4) {
            String sell = data.getStringExtra("sell");
            textView4.setText(sell);
        }
        // Recounting runs on every return, whether or not a text changed.
        jisuan();
    }

    //必填项目校验
    int filledCount = 0;

    int filledTotal = 0;

    /**
     * Makes two passes over the same four views: the first sets filledCount and text2 to 4 minus
     * the filled count, the second sets filledTotal and text1 the same way. With textView1 and
     * textView4 filled, both counters are 2 and both labels read "2".
     */
    private void jisuan() {
        //必填项目校验
        filledCount = 0;
        filledTotal = 0;
        //第一个
        int xuan = 4;
        // Starting at "4" means an all-empty form still shows four remaining.
        text2.setText(xuan+"");
        if (textView1.getText().toString().length() > 0) {
            filledCount++;
            xuan--;
            text2.setText(xuan+"");
        }

        //第二个
        if (textView2.getText().toString().length() > 0) {
            filledCount++;
            xuan--;
            text2.setText(xuan+"");
        }

        //第3个
        if (textView3.getText().toString().length() > 0) {
            filledCount++;
            xuan--;
            text2.setText(xuan+"");
        }

        //第4个
        if (textView4.getText().toString().length() > 0) {
            filledCount++;
            xuan--;
            text2.setText(xuan+"");
        }

        //必填项目校验
        //第一个
        int bi = 4;
        // Same starting value for the second label, so text1 and text2 always agree.
        text1.setText(bi + "");
        if (textView1.getText().toString().length() > 0) {
            filledTotal++;
            bi--;
            text1.setText(bi + "");

        }

        //第二个
        if (textView2.getText().toString().length() > 0) {
            filledTotal++;
            bi--;
            text1.setText(bi + "");
        }

        //第3个
        if (textView3.getText().toString().length() > 0) {
            filledTotal++;
            bi--;
            text1.setText(bi + "");
        }

        if (textView4.getText().toString().length() > 0) {
            filledTotal++;
            bi--;
            text1.setText(bi + "");
        }


        //是否够填写一个
        if (filledCount > 0) {
            // The color turns active once any one of the four is filled; the save click does not
            // depend on it.
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
