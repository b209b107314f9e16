/*
 * Lets the user fill three optional supplementary contract texts and returns them to the calling
 * screen. Each row opens Contract_Activity_web_deta_EditText with its own request code, and
 * onActivityResult writes the edited text into the matching view and recounts with jisuan. Values
 * are kept in the shared Contract_Activity.objket (J1 to J3), which is read when the screen opens
 * and written on save. Save returns result code 10 with the texts and counters.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;

/**
 * 合同模块 补充字段
 */
public class Contract_Activity_web_deta_other extends Activity {

    private Toolbar toolbar;
    private TextView textView_baocun;
    private TextView textView1, textView2, textView3, text1, text2;

    int unusedCount = 0;
    /**
     * Number of non-empty fields found by the last jisuan run. It stays 0 when no field was edited
     * during this visit, even if values were preloaded from Contract_Activity.objket.
     */
    int filledCount = 0; // 已填项


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_deta_other);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_baocun = (TextView) findViewById(R.id.toolbar_y);
        // Saving has no required field, so it never refuses. It copies the three texts into
        // Contract_Activity.objket so a later visit preloads them. It then returns result code 10
        // with the first text, the counters shown in text1 and text2, filledCount, and a fixed "0"
        // under bi_.
        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Contract_Activity.objket.setJ1(textView1.getText().toString());
                Contract_Activity.objket.setJ2(textView2.getText().toString());
                Contract_Activity.objket.setJ3(textView3.getText().toString());

                Intent intent = new Intent();
                intent.putExtra("number", textView1.getText().toString());
                intent.putExtra("xuan", text1.getText().toString());
                intent.putExtra("bi", text2.getText().toString());
                intent.putExtra("xuan_", "" + filledCount);
                intent.putExtra("bi_", "0");
                setResult(10, intent);
                finish();
            }
        });
        // The save listener reads these views only when clicked, so assigning them after
        // registering it still happens in time.
        textView1 = findViewById(R.id.web_deta_other_textview1);
        textView2 = findViewById(R.id.web_deta_other_textview2);
        textView3 = findViewById(R.id.web_deta_other_textview3);

        // Each row passes its current text as "nr" and uses the same number (1 to 3) for both the
        // "code" extra and the request code. onActivityResult relies on that number to choose the
        // view to fill.
        findViewById(R.id.web_deta_other_layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_deta_other.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（1）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textView1.getText());
                startActivityForResult(intent, 1);
            }
        });

        findViewById(R.id.web_deta_other_layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_deta_other.this, Contract_Activity_web_deta_EditText.class);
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
                Intent intent = new Intent(Contract_Activity_web_deta_other.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "（3）");
                intent.putExtra("type", "2");
                intent.putExtra("code", "3");
                intent.putExtra("nr", textView3.getText());
                startActivityForResult(intent, 3);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // An empty stored value keeps the layout's text. jisuan is not called here, so text1 and
        // filledCount keep their starting values until a field is edited.
        if (Contract_Activity.objket.getJ1().length() > 0) {
            textView1.setText(Contract_Activity.objket.getJ1());
        }
        if (Contract_Activity.objket.getJ2().length() > 0) {
            textView2.setText(Contract_Activity.objket.getJ2());
        }
        if (Contract_Activity.objket.getJ3().length() > 0) {
            textView3.setText(Contract_Activity.objket.getJ3());
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A field changes only when the result code equals the request code, so a cancelled edit
        // (result 0) leaves it untouched. After any update, jisuan recounts all three fields, not
        // just the changed one.
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textView1.setText(sell);
            jisuan();
        } else if (requestCode == 2 && resultCode == 2) {
            String sell = data.getStringExtra("sell");
            textView2.setText(sell);
            jisuan();
        } else if (requestCode == 3 && resultCode == 3) {
            String sell = data.getStringExtra("sell");
            textView3.setText(sell);
            jisuan();
        }
    }

    /**
     * Counts non-empty fields into filledCount and shows in text1 how many of the three are still
     * empty. Example: with fields 1 and 3 filled, text1 gets "2" and then "1". With none filled,
     * text1 shows "3".
     */
    private void jisuan() {
        filledCount = 0;
        int remaining = 3;
        text1.setText(remaining + "");
        if (textView1.getText().toString().length() > 0) {
            remaining--;
            filledCount = filledCount + 1;
            // The literal 2 always equals remaining at this point, because this is the first
            // possible decrement from 3.
            text1.setText(2 + "");
        }
        if (textView2.getText().toString().length() > 0) {
            remaining--;
            filledCount = filledCount + 1;
            text1.setText(remaining + "");
        }
        if (textView3.getText().toString().length() > 0) {
            remaining--;
            filledCount = filledCount + 1;
            text1.setText(remaining + "");
        }
    }

}
