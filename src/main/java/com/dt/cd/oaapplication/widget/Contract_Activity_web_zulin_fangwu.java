/*
 * Edits the house-lease section of a contract, backed by the shared Contract_Activity.objket_zulin
 * object. Twelve inputs feed it: plain text fields, three values filled by a separate text-entry
 * activity, a property type picked from a four-item list, and a start and an end date picked from
 * a calendar. onCreate wires each edit path to end in jisuan, restores any non-empty saved values,
 * then calls jisuan once more, so the remaining-field counters in text1 and text2 and the save
 * button colour follow the inputs. Save writes B1 to B12 back to the shared object and returns the
 * counts with result code 3, but only when every required field is filled. Dates and the type
 * choice reach the shared object as soon as they are picked, not only on save.
 */
package com.dt.cd.oaapplication.widget;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Objects;

public class Contract_Activity_web_zulin_fangwu extends Activity {

    /**
     * Views for the contract values B1 to B12, numbered after their setters: textView1, textView3
     * and textView6 are filled by the text-entry activity, and textView8 and textView9 by the date
     * picker.
     */
    private TextView textView1, textView3, textView6, textView8, textView9;
    private EditText editText2, editText4, editText5, editText7, editText10, editText11, editText12;
    /**
     * Shows the chosen property type; it is the twelfth counted field and maps to Choice1 rather
     * than to a B value.
     */
    private TextView edittext3;
    private LinearLayout layout_build;
    /**
     * Order matters: the picker index plus one is stored as Choice1, and onCreate maps "1" to "4"
     * back onto these same four entries, so reordering or inserting items changes what saved codes
     * mean.
     */
    private List<String> list_type2 = new ArrayList<>();
    /**
     * text1 shows 12 minus d and text2 shows 12 minus c, the fields still empty under each count;
     * textView_baocun is the toolbar save view whose colour jisuan sets.
     */
    private TextView text1, text2, textView_baocun;
    /**
     * Both are recomputed from zero by jisuan: c counts filled fields including the end date but
     * not the start date, and d counts them including the start date but not the end date; both
     * are sent back on save.
     */
    int c = 0, d = 0;
    private Toolbar toolbar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.contract_activity_web_zulin_fangwu);
        // Runs after setContentView so the whole inflated tree exists for setupUI to walk.
        setupUI(findViewById(R.id.activity_sign), Contract_Activity_web_zulin_fangwu.this);

        edittext3 = findViewById(R.id.edittext3);
        layout_build = findViewById(R.id.layout_build);
        layout_build.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                houseXz();
            }
        });
        // This watcher is attached before text1, text2 and the other views are looked up, but it
        // only fires on a text change, and the first such change comes during the restore below,
        // after all lookups.
        edittext3.addTextChangedListener(new TextWatcher() {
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
        // Filled before houseXz can run, since its callback indexes this list by picker position.
        list_type2.add("住宅");
        list_type2.add("公寓");
        list_type2.add("商铺");
        list_type2.add("办公");

        text2 = findViewById(R.id.text2);
        text1 = findViewById(R.id.text1);
        textView_baocun = findViewById(R.id.toolbar_y);
        toolbar = findViewById(R.id.toolbar_s);
        textView1 = findViewById(R.id.textView1);
        editText2 = findViewById(R.id.EditText2);
        textView3 = findViewById(R.id.textView3);
        editText4 = findViewById(R.id.EditText4);
        editText5 = findViewById(R.id.EditText5);
        textView6 = findViewById(R.id.textView6);
        editText7 = findViewById(R.id.EditText7);
        textView8 = findViewById(R.id.textView8);
        textView9 = findViewById(R.id.textView9);
        editText10 = findViewById(R.id.EditText10);
        editText11 = findViewById(R.id.EditText11);
        editText12 = findViewById(R.id.EditText12);
        // Each date view opens the picker with a label that time() uses both for the title and to
        // choose which view and B field receive the date.
        textView8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time("开始");
            }
        });
        textView9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                time("结束");
            }
        });
        // Every editable field recalculates on each keystroke so the counters and save colour
        // follow typing; only onTextChanged does work.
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
        editText5.addTextChangedListener(new TextWatcher() {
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
        editText7.addTextChangedListener(new TextWatcher() {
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
        editText10.addTextChangedListener(new TextWatcher() {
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
        editText11.addTextChangedListener(new TextWatcher() {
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
        editText12.addTextChangedListener(new TextWatcher() {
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

        findViewById(R.id.toolbar_y).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Save needs the same twelve fields that c counts non-empty, the type in edittext3
                // included; the start date (textView8, B8) is optional. A single empty required
                // field keeps the activity open and shows a toast.
                if (textView1.getText().toString().length() > 0 &&
                        editText2.getText().toString().length() > 0 &&
                        textView3.getText().toString().length() > 0 &&
                        editText4.getText().toString().length() > 0 &&
                        editText5.getText().toString().length() > 0 &&
                        textView6.getText().toString().length() > 0 &&
                        editText7.getText().toString().length() > 0 &&
                        textView9.getText().toString().length() > 0 &&
                        editText10.getText().toString().length() > 0 &&
                        editText11.getText().toString().length() > 0 &&
                        editText12.getText().toString().length() > 0 &&
                        edittext3.getText().toString().length() > 0) {
                    // Only reached when all required fields are filled; B8 is copied as well, even
                    // when empty.
                    Contract_Activity.objket_zulin.setB1(textView1.getText().toString());
                    Contract_Activity.objket_zulin.setB2(editText2.getText().toString());
                    Contract_Activity.objket_zulin.setB3(textView3.getText().toString());
                    Contract_Activity.objket_zulin.setB4(editText4.getText().toString());
                    Contract_Activity.objket_zulin.setB5(editText5.getText().toString());
                    Contract_Activity.objket_zulin.setB6(textView6.getText().toString());
                    Contract_Activity.objket_zulin.setB7(editText7.getText().toString());
                    Contract_Activity.objket_zulin.setB8(textView8.getText().toString());
                    Contract_Activity.objket_zulin.setB9(textView9.getText().toString());
                    Contract_Activity.objket_zulin.setB10(editText10.getText().toString());
                    Contract_Activity.objket_zulin.setB11(editText11.getText().toString());
                    Contract_Activity.objket_zulin.setB12(editText12.getText().toString());

                    // name carries the address, xuan and bi carry the texts of text1 and text2,
                    // and xuan_ and bi_ carry d and c as strings. With everything filled except
                    // the start date, c is 12 and d is 11, so bi is "0", xuan is "1", bi_ is "12"
                    // and xuan_ is "11".
                    Intent intent = new Intent();
                    intent.putExtra("name", textView1.getText().toString());
                    intent.putExtra("xuan", text1.getText().toString());
                    intent.putExtra("bi", text2.getText().toString());
                    intent.putExtra("xuan_", "" + d);
                    intent.putExtra("bi_", "" + c);
                    // Result code 3 plus finish() returns to the caller; the back arrow below
                    // finishes without a result, so on that path only picker choices already
                    // written reach the shared object.
                    setResult(3, intent);
                    finish();
                } else {
                    Toast.makeText(Contract_Activity_web_zulin_fangwu.this, "请填写必填项目", Toast.LENGTH_LONG).show();
                }


            }
        });
        // Each of the three layouts opens the text-entry activity with a title, type "1", a code
        // and the current text as nr. The request code here (1, 2 or 3) must match both the result
        // code and the branch in onActivityResult, or the returned text is dropped.
        findViewById(R.id.layout1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_fangwu.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "房屋地址");
                intent.putExtra("type", "1");
                intent.putExtra("code", "1");
                intent.putExtra("nr", textView1.getText());
                startActivityForResult(intent, 1);
            }
        });
        findViewById(R.id.layout3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_fangwu.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "房屋来源证明文件");
                intent.putExtra("type", "1");
                intent.putExtra("code", "2");
                intent.putExtra("nr", textView3.getText());
                startActivityForResult(intent, 2);
            }
        });
        findViewById(R.id.layout6).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(Contract_Activity_web_zulin_fangwu.this, Contract_Activity_web_deta_EditText.class);
                intent.putExtra("name", "有/无");
                intent.putExtra("type", "1");
                intent.putExtra("code", "3");
                intent.putExtra("nr", textView6.getText());
                startActivityForResult(intent, 3);
            }
        });

        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Each value is restored only when non-empty, so empty saved values leave the layout's
        // initial text. Setting an EditText fires its watcher and so jisuan; the TextViews have no
        // watcher, which is why jisuan is called again at the end.
        if (Contract_Activity.objket_zulin.getB1().length() > 0)
            textView1.setText(Contract_Activity.objket_zulin.getB1());
        if (Contract_Activity.objket_zulin.getB2().length() > 0)
            editText2.setText(Contract_Activity.objket_zulin.getB2());
        if (Contract_Activity.objket_zulin.getB3().length() > 0)
            textView3.setText(Contract_Activity.objket_zulin.getB3());
        if (Contract_Activity.objket_zulin.getB4().length() > 0)
            editText4.setText(Contract_Activity.objket_zulin.getB4());
        if (Contract_Activity.objket_zulin.getB5().length() > 0)
            editText5.setText(Contract_Activity.objket_zulin.getB5());
        if (Contract_Activity.objket_zulin.getB6().length() > 0)
            textView6.setText(Contract_Activity.objket_zulin.getB6());
        if (Contract_Activity.objket_zulin.getB7().length() > 0)
            editText7.setText(Contract_Activity.objket_zulin.getB7());
        if (Contract_Activity.objket_zulin.getB8().length() > 0)
            textView8.setText(Contract_Activity.objket_zulin.getB8());
        if (Contract_Activity.objket_zulin.getB9().length() > 0)
            textView9.setText(Contract_Activity.objket_zulin.getB9());
        if (Contract_Activity.objket_zulin.getB10().length() > 0)
            editText10.setText(Contract_Activity.objket_zulin.getB10());
        if (Contract_Activity.objket_zulin.getB11().length() > 0)
            editText11.setText(Contract_Activity.objket_zulin.getB11());
        if (Contract_Activity.objket_zulin.getB12().length() > 0)
            editText12.setText(Contract_Activity.objket_zulin.getB12());
        // Choice1 holds the one-based picker index written by houseXz; a code outside "1" to "4"
        // leaves the type empty.
        if (Contract_Activity.objket_zulin.getChoice1().length() > 0) {
            if (Objects.equals(Contract_Activity.objket_zulin.getChoice1(), "1")) {
                edittext3.setText("住宅");
            } else if (Objects.equals(Contract_Activity.objket_zulin.getChoice1(), "2")) {
                edittext3.setText("公寓");
            } else if (Objects.equals(Contract_Activity.objket_zulin.getChoice1(), "3")) {
                edittext3.setText("商铺");
            } else if (Objects.equals(Contract_Activity.objket_zulin.getChoice1(), "4")) {
                edittext3.setText("办公");
            }
        }
        // Needed even when nothing was restored: with all fields empty no watcher fires, and this
        // call sets both counters to 12 and the save colour to grey.
        jisuan();

    }

    /**
     * Shows a single-column picker over list_type2. On confirm, the chosen text goes to edittext3
     * and its one-based position goes to Choice1 at once; for example position 2 stores "3", which
     * onCreate maps back to the third entry.
     */
    private void houseXz() {
        //条件选择器
        OptionsPickerView pvOptions = new OptionsPickerBuilder(this, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String tx = list_type2.get(options1);
                edittext3.setText(tx);
                Contract_Activity.objket_zulin.setChoice1(options1 + 1 + "");
                jisuan();
            }
        })
                .setTitleText("类型选择")//标题文字
                .setDividerColor(Color.BLACK)//设置分割线的颜色
                .setTextColorCenter(Color.BLACK)//设置选中项的颜色
                .setContentTextSize(20)
                .build();
        // Only the first level is set, so option2 and options3 in the callback carry nothing used
        // here.
        pvOptions.setPicker(list_type2);
        pvOptions.show();
    }

    /**
     * A result code that differs from the request code, such as a cancelled editor, matches no
     * branch, so data is only read when the editor answered with the matching code. The extra
     * "sell" carries the edited text, and jisuan follows because these TextViews have no watcher.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1 && resultCode == 1) {
            String sell = data.getStringExtra("sell");
            textView1.setText(sell);
            jisuan();
        } else if (requestCode == 2 && resultCode == 2) {
            String sell = data.getStringExtra("sell");
            textView3.setText(sell);
            jisuan();
        } else if (requestCode == 3 && resultCode == 3) {
            String sell = data.getStringExtra("sell");
            textView6.setText(sell);
            jisuan();
        }
    }

    /**
     * Walks the view tree depth first from the given root and gives every view that is not an
     * EditText a touch listener that hides the keyboard. Tapping outside a field therefore
     * dismisses the keyboard, while tapping into a field keeps it.
     */
    public void setupUI(View view, final Activity context) {

        // Set up touch listener for non-text box views to hide keyboard.
        if (!(view instanceof EditText)) {

            view.setOnTouchListener(new View.OnTouchListener() {

                public boolean onTouch(View v, MotionEvent event) {
                    // getCurrentFocus() returns null when no view has focus, which makes
                    // closeInputMethod throw; the catch turns that case into a no-op.
                    try {
                        closeInputMethod(context);
                    } catch (NullPointerException e) {

                    }
                    // Returning false leaves the touch unconsumed, so the click listeners on the
                    // same views still fire.
                    return false;
                }

            });
        }

        //If a layout container, iterate over children and seed recursion.
        if (view instanceof ViewGroup) {

            // Containers and their children both get the listener, at any depth, so any touch on
            // the form outside an EditText hides the keyboard.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {

                View innerView = ((ViewGroup) view).getChildAt(i);

                setupUI(innerView, context);
            }
        }
    }

    /**
     * Hides the soft keyboard using the window token of the currently focused view; callers must
     * handle the case where nothing has focus.
     */
    private static void closeInputMethod(Activity context) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);

        imm.hideSoftInputFromWindow(context.getCurrentFocus().getWindowToken(), 0);
    }

    /**
     * Opens a year-month-day picker limited to the range from the date given by
     * NewRecordFragment's getters up to five years later. The type argument selects whether the
     * start or the end date is set.
     */
    private void time(final String type) {
        Calendar startDate = Calendar.getInstance();
        // The getter strings are parsed as integers, and the month is treated as one-based because
        // Calendar months start at zero.
        startDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));
        Calendar endDate = Calendar.getInstance();

        // The month gets the same -1, so the end is the same day five years on.
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 5, Integer.parseInt(NewRecordFragment.getTimeMM()) - 1, Integer.parseInt(NewRecordFragment.getDay()));

        TimePickerView pvTime = new TimePickerBuilder(this, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // The date is written as yyyy/MM/dd with two-digit month and day. It goes both to
                // the view and straight to B8 or B9 in the shared object, whether or not the form
                // is later saved.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
                String date_ = sdf.format(date);

                // Any label other than "开始" counts as the end date.
                if (type.equals("开始")) {
                    textView8.setText(date_);
                    Contract_Activity.objket_zulin.setB8(date_);
                } else {
                    textView9.setText(date_);
                    Contract_Activity.objket_zulin.setB9(date_);
                }
                jisuan();
            }
        })
                .setType(new boolean[]{true, true, true, false, false, false})
                .setLabel("", "", "", "", "", "")
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")//取消按钮文字
                .setTitleText(type + "时间")//标题文字
                .setLineSpacingMultiplier(1.2f)
                .setRangDate(startDate, endDate)
                .build();
        pvTime.show();

    }

    /**
     * Recounts filled fields from scratch on each call, so it can run any number of times and in
     * any order. The two passes differ in one field: the first (c, text2) checks textView9, the
     * end date, and the second (d, text1) checks textView8, the start date. With all eleven
     * non-date fields filled and only the start date set, c is 11 and text2 shows 1, while d is 12
     * and text1 shows 0.
     */
    private void jisuan() {
        c = 0;
        d = 0;
        // text2 is set before the branches and in each of them, so it is current even when no
        // field is filled.
        int a2 = 12;
        text2.setText(a2 + "");
        // A field counts as filled when its text is non-empty, so text made only of spaces counts
        // too.
        if (textView1.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText2.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (textView3.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText4.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText5.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (textView6.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText7.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (textView9.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText10.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText11.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (editText12.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        if (edittext3.getText().toString().length() > 0) {
            c++;
            a2 -= 1;
            text2.setText(a2 + "");
        }
        // Second pass, for d; text1 is reset to 12 before counting, as text2 was in the first
        // pass.
        int a = 12;
        text1.setText(a + "");
        if (textView1.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText2.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (textView3.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText4.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText5.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (textView6.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText7.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        // The start date is counted here in place of the end date counted in the first pass.
        if (textView8.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText10.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText11.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (editText12.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        if (edittext3.getText().toString().length() > 0) {
            d++;
            a -= 1;
            text1.setText(a + "");
        }
        // Only c decides the colour, so blue means the same condition the save handler checks: all
        // eleven non-date fields plus the end date.
        if (c == 12) {
            textView_baocun.setTextColor(Color.parseColor("#3E82FF"));
        } else {
            textView_baocun.setTextColor(Color.parseColor("#cccccc"));
        }
    }
}
