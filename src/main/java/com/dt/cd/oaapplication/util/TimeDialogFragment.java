/*
 * Builds wheel pickers from the Android-PickerView library, shows them, and writes the picked
 * value into a caller's TextView. The kinds are a single date, a full date-time, a date followed
 * by a time across two chained dialogs, a start/end date range, and a one-column list. Each picker
 * method parses today's year, month and day from NewRecordFragment and BaseActivity string
 * getters. It then builds the picker with a custom layout whose confirm button calls returnData(),
 * so the library fires the select listener, and shows it. Picker fields, the range lists and the
 * active-field flag live on the instance and are overwritten by the next call; aa_index is static
 * and shared.
 */
package com.dt.cd.oaapplication.util;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.bigkoo.pickerview.view.TimePickerView;
import com.dt.cd.oaapplication.R;
import com.dt.cd.oaapplication.base.BaseActivity;
import com.dt.cd.oaapplication.widget.Contract_Activity;
import com.dt.cd.oaapplication.widget.NewRecordFragment;
import com.dt.cd.oaapplication.widget.newhouse.MonitorListener;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimeDialogFragment {
    /**
     * Year labels for the range picker's first column, cleared and refilled by each Contactime1
     * call. Entry n of time_Yue and time_Ri belongs to the year at index n here.
     */
    public List<String> time_Nian = new ArrayList<>();
    /**
     * Month lists per year for the range picker's second column; entries are unpadded, "1" to
     * "12".
     */
    public List<List<String>> time_Yue = new ArrayList<>();
    public List<List<List<String>>> time_Ri = new ArrayList<>();
    /**
     * Shared by Contactime1 and aa. The click handlers inside each dialog read this field when
     * they fire, not the picker they were built with.
     */
    public OptionsPickerView pickerView;
    /**
     * timePickerView serves time, timeStart and SheBaotime1; timePickerView1 serves only
     * SheBaotime2.
     */
    public TimePickerView timePickerView, timePickerView1;
    /**
     * True while the start field is active; it decides which of checkBox1 and checkBox2 receives
     * the wheel value. It is not reset between calls on the same instance.
     */
    private boolean ischeck = true;
    /**
     * Start and end fields of the range dialog. They are bound in customLayout during build() and
     * read later by the select listeners.
     */
    private TextView checkBox1, checkBox2;
    /**
     * Index last chosen in any aa dialog; it is static, so every instance writes the same value.
     */
    public static int aa_index;

    /**
     * Date-only picker spanning five years either side of today. The chosen date is shown in
     * textView, and its three '-'-separated parts are stored on Contract_Activity.objket: params 6
     * to 8 when type is "结束时间", otherwise params 3 to 5.
     */
    public void time(final String type, final TextView textView, final Context context) {
        final Calendar currentDate = Calendar.getInstance();
        // Calendar months are zero-based, hence the -1 on the parsed month; hour, minute and
        // second keep the values Calendar.getInstance() gave.
        currentDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));

        final Calendar startDate = Calendar.getInstance();                //最小日期值
        // Unlike the other bounds, this one also sets hour and minute from BaseActivity; its year
        // is five earlier.
        startDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) - 5, Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()), Integer.parseInt(BaseActivity.gethourOfDay()), Integer.parseInt(BaseActivity.getminute()));

        final Calendar endDate = Calendar.getInstance();
        // The month gets the same -1, so the upper bound is today's date five years ahead.
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 5, Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));//最大日期值
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(BaseActivity.getTimehhmm(date));
                // Indexes 0 to 2 are read directly, so getTimehhmm must yield at least three
                // '-'-separated parts.
                String[] time = BaseActivity.getTimehhmm(date).split("-");
                if (type.equals("结束时间")) {
                    Contract_Activity.objket.setNew_param_6(time[0]);
                    Contract_Activity.objket.setNew_param_7(time[1]);
                    Contract_Activity.objket.setNew_param_8(time[2]);
                } else {
                    Contract_Activity.objket.setNew_param_3(time[0]);
                    Contract_Activity.objket.setNew_param_4(time[1]);
                    Contract_Activity.objket.setNew_param_5(time[2]);
                }

            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText(type)//标题文字
                .setLineSpacingMultiplier(1.2f)
                .setDate(currentDate)//起始日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView fonts = (TextView) v.findViewById(R.id.tv_title);
                        fonts.setText(type);
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // returnData() makes the library call the OnTimeSelectListener
                                // with the wheel's date; dismiss() follows, so the dialog closes
                                // after the text is written.
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Cancel closes without returnData(), so textView and objket keep
                                // their old values.
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
        timePickerView.show();
    }

    /**
     * Full date-and-time picker. The lower bound is fixed at the start of 2020; the upper bound is
     * two years ahead.
     */
    public void timeStart(final String type, final TextView textView, final Context context) {
        final Calendar currentDate = Calendar.getInstance();
        currentDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));

        final Calendar startDate = Calendar.getInstance();                //最小日期值
        // Calendar.set(y, m, d) leaves the time-of-day from getInstance(), so the lower bound is
        // the first day of 2020 at the current clock time.
        startDate.set(2020, 0, 1);

        final Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 2, Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));//最大日期值
        timePickerView = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                // Writes the full date-time string; unlike time(), nothing is stored on
                // Contract_Activity.
                textView.setText(BaseActivity.getTimehhmmss(date));
            }
        }).setType(new boolean[]{true, true, true, true, true, true})//默认全部显示
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText(type)//标题文字
                .setLineSpacingMultiplier(1.2f)
                .setDate(currentDate)//起始日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        TextView fonts = (TextView) v.findViewById(R.id.tv_title);
                        fonts.setText(type);
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
        timePickerView.show();
    }

    /**
     * Returns the date `time` days from now as yyyy-MM-dd. Calendar.add rolls over month and year,
     * so adding 1 on a year's last day gives the next year's first day, and a negative count goes
     * back.
     */
    public static String timeadd(int time) {
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.DAY_OF_YEAR, time);
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        return sdf.format(cal.getTime());
    }

    /**
     * First step of a two-dialog chain: it picks a date, then hands the formatted text to
     * SheBaotime2, which asks for the time and writes "date time" into textView. Cancelling either
     * dialog leaves textView unchanged.
     */
    public void SheBaotime1(final String type, final TextView textView, Context mContext) {
        final Calendar currentDate = Calendar.getInstance();
        currentDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));

        final Calendar startDate = Calendar.getInstance();                //最小日期值
        startDate.set(2020, 0, 1);

        final Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 2, Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));//最大日期值
        timePickerView = new TimePickerBuilder(mContext, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                String string = BaseActivity.getTimehhmm(date);
                // Runs inside the first dialog's returnData(). That dialog's finish handler
                // dismisses timePickerView right afterwards, so SheBaotime2 builds into
                // timePickerView1; reusing timePickerView would make that dismiss close the new
                // time dialog.
                SheBaotime2(type, textView, mContext, string);
            }
        }).setType(new boolean[]{true, true, true, false, false, false})//只显示年月日
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setSubmitText("选择时间")//确认按钮文字
                .setCancelText("取消")
                .setTitleText(type)//标题文字
                .setLineSpacingMultiplier(1.2f)
                .setDate(currentDate)//起始日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
                        relativeLayout.setBackgroundResource(R.color.white);
                        TextView fonts = (TextView) v.findViewById(R.id.tv_title);
                        fonts.setText(type);
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        finish.setTextColor(Color.parseColor("#49A7E4"));
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        cancel.setTextColor(Color.parseColor("#999999"));
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.returnData();
                                timePickerView.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView.dismiss();
                            }
                        });
                    }
                })
                .build();
        timePickerView.show();
    }

    /**
     * Time-only second step; `text` is the date picked in SheBaotime1, and it is prefixed to the
     * chosen time with one space.
     */
    public void SheBaotime2(final String type, final TextView textView, Context context, final String text) {
        final Calendar currentDate = Calendar.getInstance();
        // Only the hour, minute and second wheels are visible. They start at the current clock
        // time because set(y, m, d) keeps getInstance()'s time-of-day.
        currentDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()), Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));

        final Calendar startDate = Calendar.getInstance();                //最小日期值
        startDate.set(2020, 0, 1);

        final Calendar endDate = Calendar.getInstance();
        endDate.set(Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 2, Integer.parseInt(BaseActivity.getTimeMM()) - 1, Integer.parseInt(BaseActivity.getDay()));//最大日期值
        timePickerView1 = new TimePickerBuilder(context, new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                textView.setText(text + " " + BaseActivity.gethhmmss(date));
            }
        }).setType(new boolean[]{false, false, false, true, true, true})//只显示时分秒
                .setLabel("年", "月", "日", "时", "分", "秒")//默认设置为年月日时分秒
                .setSubmitText("确定")//确认按钮文字
                .setCancelText("取消")
                .setTitleText(type)//标题文字
                .setLineSpacingMultiplier(1.2f)
                .setDate(currentDate)//起始日期
                .setRangDate(startDate, endDate)//起始终止年月日设定
                .setLayoutRes(R.layout.pickerview_custom_time1, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        RelativeLayout relativeLayout = (RelativeLayout) v.findViewById(R.id.relativeLayout);
                        relativeLayout.setBackgroundResource(R.color.white);
                        TextView fonts = (TextView) v.findViewById(R.id.tv_title);
                        fonts.setText(type);
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        finish.setTextColor(Color.parseColor("#49A7E4"));
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        cancel.setTextColor(Color.parseColor("#999999"));
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView1.returnData();
                                timePickerView1.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                timePickerView1.dismiss();
                            }
                        });
                    }
                })
                .build();
        timePickerView1.show();
    }

    /**
     * Start/end date-range dialog on a three-column year-month-day wheel. As the wheel scrolls,
     * its value goes into whichever of the two fields is active. Confirm writes "start/end" into
     * textView, or clears it and restores the hint when both fields are empty, then reports true
     * through bb. pp1 to pp3 are the initial wheel indexes; apptime, if not empty, prefills the
     * fields and must contain a "/".
     */
    public void Contactime1(final String type, final TextView textView, final Context mContext, final MonitorListener<Boolean> bb, int pp1, int pp2, int pp3, String apptime) {

        //实例化数据
        time_Nian.clear();
        time_Yue.clear();
        time_Ri.clear();
        // Years run from 2020 up to and including the current year, so the year column never
        // passes the current year.
        for (int i = 2020; i < Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 1; i++) {
            time_Nian.add(i + "");
        }

        // This loop and the next run one year further than time_Nian, to the year after the
        // current one. In the current year only months up to the current month are listed; if that
        // month is 3, the list is "1", "2", "3".
        for (int i = 2020; i < Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 2; i++) {
            List<String> list = new ArrayList<>();
            if (i == Integer.parseInt(NewRecordFragment.getTimeyyyy())) {
                for (int j = 1; j < Integer.parseInt(BaseActivity.getTimeMM()) + 1; j++) {
                    list.add(j + "");
                }
            } else {
                for (int j = 1; j < 13; j++) {
                    list.add(j + "");
                }
            }
            time_Yue.add(list);
        }

        // Index i-2020 matches the year index and j-1 the month index. In the current year, the
        // month equal to the current month lists days only up to today's day; all other months get
        // their full length.
        for (int i = 2020; i < Integer.parseInt(NewRecordFragment.getTimeyyyy()) + 2; i++) {
            List<List<String>> list = new ArrayList<>();
            for (int j = 1; j < 13; j++) {
                List<String> list1 = new ArrayList<>();
                if (i == Integer.parseInt(NewRecordFragment.getTimeyyyy()) && j == Integer.parseInt(BaseActivity.getTimeMM())) {
                    for (int k = 1; k < Integer.parseInt(BaseActivity.getDay()) + 1; k++) {
                        list1.add(k + "");
                    }
                } else {
                    // getMonthDay takes the 1-based month, so j needs no adjustment here.
                    for (int k = 1; k < getMonthDay(i, j) + 1; k++) {
                        list1.add(k + "");
                    }
                }
                list.add(list1);
            }
            time_Ri.add(list);
        }
        // Runs from pickerView.returnData() in the finish handler. It builds the result from the
        // two fields, not from the option indexes it receives.
        pickerView = new OptionsPickerBuilder(mContext, new OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                if (TextUtils.isEmpty(checkBox1.getText()) && TextUtils.isEmpty(checkBox2.getText())) {
                    textView.setHint("合同申请时间");
                    textView.setText("");
                } else {
                    textView.setText(checkBox1.getText() + "/" + checkBox2.getText());
                }
                bb.monitor(true);
            }
        }).setOptionsSelectChangeListener(new OnOptionsSelectChangeListener() {
            @Override
            public void onOptionsSelectChanged(int options1, int options2, int options3) {
                // Fires on every wheel change, so the active field tracks the wheel live. The text
                // is year-month-day without zero padding, so the seventh of March shows as the
                // year followed by -3-7.
                if (ischeck) {
                    checkBox1.setText(time_Nian.get(options1) + "-" + time_Yue.get(options1).get(options2) + "-" + time_Ri.get(options1).get(options2).get(options3));
                } else {
                    checkBox2.setText(time_Nian.get(options1) + "-" + time_Yue.get(options1).get(options2) + "-" + time_Ri.get(options1).get(options2).get(options3));
                }
            }
        }).setLabels("年", "月", "日")
                .setSelectOptions(pp1, pp2, pp3)
                .setOutSideCancelable(false)
                .setLayoutRes(R.layout.time_select_dialog, new CustomListener() {
                    @Override
                    public void customLayout(View v) {
                        checkBox1 = (TextView) v.findViewById(R.id.check1);
                        checkBox1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Routes later wheel changes to the start field and shows it dark
                                // while the end field greys out.
                                ischeck = true;
                                checkBox1.setTextColor(Color.parseColor("#333333"));
                                checkBox1.setHintTextColor(Color.parseColor("#333333"));
                                checkBox2.setTextColor(Color.parseColor("#cccccc"));
                                checkBox2.setHintTextColor(Color.parseColor("#cccccc"));
                            }
                        });
                        checkBox2 = (TextView) v.findViewById(R.id.check2);
                        checkBox2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Routes wheel changes to the end field, with the colors swapped.
                                ischeck = false;
                                checkBox1.setTextColor(Color.parseColor("#cccccc"));
                                checkBox2.setTextColor(Color.parseColor("#333333"));
                                checkBox1.setHintTextColor(Color.parseColor("#cccccc"));
                                checkBox2.setHintTextColor(Color.parseColor("#333333"));
                            }
                        });
                        if (!TextUtils.isEmpty(apptime)) {
                            // apptime is expected as "start/end", the same shape the select
                            // listener writes, so a shown value can be reopened; s22[1] requires
                            // the "/".
                            String[] s22 = apptime.split("/");
                            checkBox1.setText(s22[0]);
                            checkBox2.setText(s22[1]);
                        }

                        TextView fonts = (TextView) v.findViewById(R.id.tv_title);
                        fonts.setText(type);
                        TextView finish = (TextView) v.findViewById(R.id.tv_finish);
                        TextView cancel = (TextView) v.findViewById(R.id.tv_cancel);
                        finish.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                // Both fields empty is allowed and falls through to clear the
                                // result. Exactly one empty shows a toast and keeps the dialog
                                // open.
                                if (TextUtils.isEmpty(checkBox1.getText()) && TextUtils.isEmpty(checkBox2.getText())) {
                                } else if (TextUtils.isEmpty(checkBox1.getText())) {
                                    ToastUtil.show(mContext, "请选择开始时间");
                                    return;
                                } else if (TextUtils.isEmpty(checkBox2.getText())) {
                                    ToastUtil.show(mContext, "请选择结束时间");
                                    return;
                                }
                                pickerView.returnData();
                                pickerView.dismiss();
                            }
                        });
                        cancel.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                pickerView.dismiss();
                            }
                        });
                        ImageView imageView = v.findViewById(R.id.img_del);
                        imageView.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Clears both fields without closing the dialog; confirming
                                // afterwards clears textView too.
                                checkBox1.setText("");
                                checkBox2.setText("");
                            }
                        });
                    }
                })//添加布局文件
                .build();
        pickerView.show();
        // The three lists are attached here, after show(); pp1 to pp3 from setSelectOptions index
        // into them.
        pickerView.setPicker(time_Nian, time_Yue, time_Ri);
    }

    //判断本月有多少天
    @SuppressWarnings("deprecation")
    public int getMonthDay(int year, int month) {
        // Date's deprecated constructor takes the year as an offset from 1900 and a zero-based
        // month. Day 0 rolls back to the previous month's last day, so passing the 1-based month
        // yields that month's length. For example, getMonthDay(2024, 2) builds day 0 of zero-based
        // month 2 (March) and returns 29. The year is read as year+1900, which gives the same
        // leap-year result for every year from 2001 to 2099.
        return new Date(year, month, 0).getDate();
    }

    /**
     * 类型选择的单列弹出框
     */
    public void aa(int cost_type_index, final Context context, final List<String> typelist, final TextView textView, final MonitorListener<Boolean> bb) {
        // Single-column list picker starting at cost_type_index. A selection writes the item into
        // textView, records its index in the static aa_index and reports true through bb.
        pickerView = new OptionsPickerBuilder(context, new OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                String tx = typelist.get(options1);
                textView.setText(tx);
                aa_index = options1;
                bb.monitor(true);
            }
        })

                .setTitleText("类型选择").setDividerColor(Color.BLACK)
                .setTextColorCenter(Color.BLACK).setContentTextSize(20)
                .setSelectOptions(cost_type_index).build();
        // setPicker comes after build() and before show(), so the list is in place when the dialog
        // opens.
        pickerView.setPicker(typelist);
        pickerView.show();
    }
}
