/*
 * Edits the seven house fields of the owner's authorisation, with no sub-pages of its own. It
 * reuses the shared editor's fields() and missing() on the static objket_yezhu, so edits land in
 * that object as they are typed. jisuan() recounts after every keystroke and gates the save.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.dt.cd.oaapplication.R;

/**
 * The house of the owner's authorisation (A1 to A7 of Contract_Activity.objket_yezhu), all
 * required. Saving returns result code 4.
 */
public class Contract_Activity_web_yezhu_fangwu extends Activity {
    /**
     * Expands to A1 through A7. Passing these keys as the required list too gives every input the
     * 必填 hint.
     */
    private static final String[] KEYS = Contract_Activity_web_form.keys("A1-7");
    private TextView text1, text2, textView_baocun;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_yezhu_fangwu);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_baocun = findViewById(R.id.toolbar_y);
        ((Toolbar) findViewById(R.id.toolbar_s)).setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The seven labels pair by index with the seven keys.
        Contract_Activity_web_form.fields(this, (LinearLayout) findViewById(R.id.fields),
                Contract_Activity.objket_yezhu, KEYS, new String[]{"房屋产权人", "房屋坐落", "产权证号", "建筑面积(㎡)",
                        "房屋用途", "委托价格(万元)", "委托期限"}, KEYS, new Runnable() {
                    @Override
                    public void run() {
                        jisuan();
                    }
                });
        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A save with fields still empty keeps the page open. A successful save returns
                // code 4 with no data intent.
                if (jisuan() == 0) {
                    setResult(4);
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_yezhu_fangwu.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }
            }
        });
        jisuan();
    }

    /**
     * Both counters show the same number because every field is required. The save text turns blue
     * only at zero, and the count is returned for the save check.
     */
    private int jisuan() {
        int n = Contract_Activity_web_form.missing(Contract_Activity.objket_yezhu, KEYS);
        text1.setText(n + "");
        text2.setText(n + "");
        textView_baocun.setTextColor(Color.parseColor(n == 0 ? "#3E82FF" : "#cccccc"));
        return n;
    }
}
