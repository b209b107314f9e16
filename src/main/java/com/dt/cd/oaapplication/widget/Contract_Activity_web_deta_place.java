/*
 * Collects the contract signing place and the handover date, both required, and returns them to
 * the calling screen. The place is edited in Contract_Activity_web_deta_EditText under request
 * code 1. The date comes from a year/month/day picker. After either change, jisuan recounts the
 * fields and turns the save text blue once both are filled. Values are kept in
 * Contract_Activity.objket (J4, J5), which is read on open and written on a successful save with
 * result code 11.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.dt.cd.oaapplication.R;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 合同签约地点、交房时间
 */
public class Contract_Activity_web_deta_place extends Activity {

    private Toolbar toolbar;
    private TextView textView_baocun;
    private TextView textView1, text1, text2;
    private TextView textView2;


    /**
     * Count of required fields that have a value. Both fields are required, so jisuan treats a
     * value of 2 as ready to save.
     */
    int validCount = 0; // 有效有值项
    /**
     * Count of all filled fields. It is computed from the same two views as validCount, so the two
     * always end up equal.
     */
    int filledTotal = 0; // 所有填写项

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_deta_place);
        text1 = findViewById(R.id.text1);
        text2 = findViewById(R.id.text2);
        textView_baocun = (TextView) findViewById(R.id.toolbar_y);
        toolbar = (Toolbar) findViewById(R.id.toolbar_s);
        textView1 = (TextView) findViewById(R.id.textView1);
        textView2 = (TextView) findViewById(R.id.textView2);

        textView_baocun.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save is refused with a toast unless both texts are non-empty. It checks the
                // views directly rather than the counters, so preloaded values are enough even if
                // jisuan never ran.
                if (textView1.getText().toString().length() > 0 && textView2.getText().toString().length() > 0) {
                    Contract_Activity.objket.setJ4(textView1.getText().toString());
                    Contract_Activity.objket.setJ5(textView2.getText().toString());

                    Intent intent = new Intent();
                    intent.putExtra("address", textView1.getText().toString());
                    intent.putExtra("time", textView2.getText().toString());
                    intent.putExtra("xuan", text1.getText().toString());
                    intent.putExtra("bi", text2.getText().toString());
                    intent.putExtra("xuan_", "" + filledTotal);
                    intent.putExtra("bi_", "" + validCount);
                    setResult(11, intent);
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_deta_place.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }
            }
        });

        // Request code 1 and "code" "1" must match the check in onActivityResult. The "type" extra
        // is "1" here, while the other contract screen passes "2".
        findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_deta_place.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "签约地点");
                intent.putExtra("type", "1");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textView1.getText());
                startActivityForResult(intent, 1);
            }
        });

        // The date row does not open another screen; the picker callback fills textView2 directly.
        findViewById(R.id.layout2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time();
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // jisuan is not called here, so the save text keeps its layout colour until one of the
        // fields is edited.
        if (Contract_Activity.objket.getJ4().length() > 0) {
            textView1.setText(Contract_Activity.objket.getJ4());
        }
        if (Contract_Activity.objket.getJ5().length() > 0) {
            textView2.setText(Contract_Activity.objket.getJ5());
        }

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The place changes only when both codes are 1, so a cancelled edit leaves it as it was.
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textView1.setText(sell);
            jisuan();
        }
    }

    private void time() {
        Calendar selectedDate = Calendar.getInstance();
        // Calendar months are zero-based, so the month string is reduced by one; for example "03"
        // becomes 2, which is March. Integer.parseInt throws NumberFormatException if any of the
        // NewRecordFragment getters returns a non-numeric string.
        selectedDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endDate = Calendar.getInstance();
        // The selectable range ends on the same month and day five years after the start date.
        int y = Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 5;
        endDate.set(y, Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        // 时间选择器
        new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The chosen date is shown with four-digit year, two-digit month and two-digit day
                // separated by slashes, and that same text is what save returns.
                SimpleDateFormat format = new SimpleDateFormat("yyyy/MM/dd");
                String date_ = format.format(date);
                textView2.setText(date_);
                jisuan();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText("交房时间")//标题文字
                .setLineSpacingMultiplier(1.2f)//设置两横线间距
                .setRangDate(selectedDate, endDate)//起始和结束日期
                .build()
                .show();
    }

    /**
     * Runs two passes over the same two fields: the first counts required values into text2, and
     * the second counts all values into text1. For example, with only the date filled, both texts
     * show "1" and the save text is grey. With both fields filled, each text goes from "1" to "0"
     * and the save text turns blue. If neither field is filled, text1 and text2 are not rewritten
     * and keep their earlier values.
     */
    private void jisuan() {
        validCount = 0;
        filledTotal = 0;
        int remaining = 2;

        // 有效有值
        if (textView1.getText().toString().length() > 0) {
            validCount = validCount + 1;
            text2.setText(1 + "");
            remaining--;
        }

        if (textView2.getText().toString().length() > 0) {
            validCount = validCount + 1;
            remaining--;
            text2.setText(remaining + "");
        }
        // remaining is reset so that the second pass counts down from 2 again, independently of
        // the first pass.
        remaining = 2;

        if (textView1.getText().toString().length() > 0) {
            filledTotal = filledTotal + 1;
            text1.setText(1 + "");
            remaining--;
        }

        if (textView2.getText().toString().length() > 0) {
            filledTotal = filledTotal + 1;
            remaining--;
            text1.setText(remaining + "");
        }
        if (validCount == 2) {
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
