/*
 * Draws a month calendar as a ViewFlipper holding two identical six-by-seven grids: one is on
 * screen, and the other is filled off screen for the slide animation. Showing or stepping to a
 * month sets calendarday to the first day of that month and refills the grid that currentCalendar
 * points at. The fill writes each cell's year-month-day string into the shared dates array, styles
 * its text and background from dayBgColorMap, and lets setMarker add marker images from marksMap
 * and marksMap1. A tap on a cell finds its row and column from the view tree and reports them with
 * the cell's date string, while month steps report the new year and one-based month.
 */
package com.dt.cd.oaapplication.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.Log;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewFlipper;

import com.dt.cd.oaapplication.R;

import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 日历控件
 */
public class CalendarView extends ViewFlipper implements GestureDetector.OnGestureListener {
    //日历行数
    private int ROWS_TOTAL = 6;

    //日历列数
    private int COLS_TOTAL = 7;

    //日历日期日期数组
    private String dates[][] = new String[ROWS_TOTAL][COLS_TOTAL];
    /**
     * When false, setMarker still lets setMarker1 place its marker but returns before adding any
     * marksMap marker.
     */
    private boolean isFirst=true;
    //////////////////////////////////////////////////
    //颜色定义
    //////////////////////////////////////////////////
    public static final int COLOR_BG_WEEK_TITLE = Color.parseColor("#ffeeeeee");

    //星期标题的字体颜色
    public static final int COLOR_TX_WEEK_TITLE = Color.parseColor("#ffcc3333");

    //这个月的日期的字体颜色
    public static final int COLOR_TX_THIS_MONTH_DAY = Color.parseColor("#aa564b4b");

    //其他月份的日期的字体颜色
    public static final int COLOR_TX_OTHER_MONTH_DAY = Color.parseColor("#ffcccccc");

    //今天的字体颜色
    public static final int COLOR_TX_THIS_DAY = Color.parseColor("#ff008000");

    //今天的背景颜色
    public static final int COLOR_BG_THIS_DAY = Color.parseColor("#ffcccccc");

    //背景颜色
    public static final int COLOR_BG_CALENDAR = Color.parseColor("#ffeeeeee");

    //////////////////////////////////////////////////

    //两个布局，一个负责显示当前的日历，另一个负责准备动画要显示的下/上个月的日历
    private LinearLayout firstCalendar, secondCalendar;
    //记录当前正在显示的布局
    private LinearLayout currentCalendar;

    //切换日历的动画
    private Animation push_left_in, push_right_in, push_left_out, push_right_out;

    //手势检测
    private GestureDetector gd;

    //星期标题
    private String[] weekday = new String[]{"日", "一", "二", "三", "四", "五", "六",};

    //今天的日期
    private Date thisday = new Date();

    /**
     * The date whose cell is labelled "今天" on each fill.
     */
    public Date getThisday() {
		return thisday;
	}

	/**
	 * Only affects which cell is labelled today on the next fill; nothing is redrawn here.
	 */
	public void setThisday(Date thisday) {
		this.thisday = thisday;
	}

	//当前显示的日历
    private Date calendarday;

    //当前显示的年份
    private int calendarYear;

    //当前显示的月份
    private int calendarMonth;

    //日期事件监听器
    private OnCalendarClickListener onCalendarClickListener;

    //月份切换监听器
    private OnCalendarDateChangedListener onCalendarDateChangedListener;

    //有标记的日期
    private Map<String, Integer> marksMap1 = new HashMap<String, Integer>();

    /**
     * Maps a date string to a marker type; keys must have exactly the shape format() produces, or
     * the lookups against dates never match, and a later put for the same date replaces its type.
     * The marksMap1 above is read only by setMarker1, and only while tag is 1.
     */
    private Map<String, Integer> marksMap = new HashMap<String, Integer>();

    //自定义背景的日期
    private Map<String, Integer> dayBgColorMap = new HashMap<String, Integer>();

    private ImageView markView;
    private ImageView markView2;

    /**
     * Returns the live map, keyed by date string, whose values are used as drawable resource ids
     * for cell backgrounds; entries put through it appear only after a later fill.
     */
    public Map<String, Integer> getDayBgColorMap() {
		return dayBgColorMap;
	}

	/**
	 * Replaces the map outright without redrawing; the grid reflects it from the next fill.
	 */
	public void setDayBgColorMap(Map<String, Integer> dayBgColorMap) {
		this.dayBgColorMap = dayBgColorMap;
	}

	public CalendarView(Context context) {
        super(context);
        init();
    }
    /**
     * Pixel size read from the activity_horizontal_margin dimension in drawFrame; the week title
     * row has 1.2 times tb below it and each marker is a square of 0.7 times tb, and since init
     * runs drawFrame before the first fill it has its value by then.
     */
    private float tb;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    ////////////////////////////////////////////////////////////////
    //私有函数声明
    ////////////////////////////////////////////////////////////////

    private void init() {
        setBackgroundColor(COLOR_BG_CALENDAR);
        // This view is its own gesture listener, so the detector calls the onDown through onFling
        // methods below.
        gd = new GestureDetector(this);
        push_left_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_in);
        push_left_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_left_out);
        push_right_in = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_in);
        push_right_out = AnimationUtils.loadAnimation(getContext(), R.anim.push_right_out);
        // All four slide animations are forced to 400 ms, whatever the animation resources
        // specify.
        push_left_in.setDuration(400);
        push_left_out.setDuration(400);
        push_right_in.setDuration(400);
        push_right_out.setDuration(400);

        firstCalendar = new LinearLayout(getContext());
        firstCalendar.setOrientation(LinearLayout.VERTICAL);
        firstCalendar.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        secondCalendar = new LinearLayout(getContext());
        secondCalendar.setOrientation(LinearLayout.VERTICAL);
        secondCalendar.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // firstCalendar is added first, so it is the flipper's initially shown child; pointing
        // currentCalendar at it makes the first fill land on the visible grid.
        currentCalendar = firstCalendar;
        addView(firstCalendar);
        addView(secondCalendar);
        // Both grids need their full cell structure before any fill, because getDateView walks
        // from the current grid down to a cell.
        drawFrame(firstCalendar);
        drawFrame(secondCalendar);

        // Date.getYear counts years from 1900 and getMonth is zero-based; calendarday is pinned to
        // day 1 so that getDay in setCalendarDate gives the weekday the month starts on.
        calendarYear = thisday.getYear() + 1900;
        calendarMonth = thisday.getMonth();
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * 画日历布局
     *
     * @param container
     */
    private void drawFrame(LinearLayout container) {
        //星期标题
        LinearLayout weekRow = new LinearLayout(getContext());
        weekRow.setBackgroundColor(COLOR_BG_WEEK_TITLE);
        weekRow.setOrientation(LinearLayout.HORIZONTAL);
        LinearLayout.LayoutParams params;
        // The title row has weight 0.5 against the grid's 7, so it gets 1/15 of the height, and
        // the six grid rows of weight 1 share the rest equally.
        params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 0.5f);
        tb = this.getResources().getDimension(R.dimen.activity_horizontal_margin);
        params.setMargins(0,0,0,(int) (tb*1.2));
        weekRow.setLayoutParams(params);
        container.addView(weekRow);
        // Titles run Sunday first, which matches Date.getDay where 0 is Sunday, so a column index
        // equals a weekday.
        for (int week = 0; week < COLS_TOTAL; ++week) {
            TextView textDay = new TextView(getContext());
            textDay.setGravity(Gravity.CENTER);
            textDay.setText(weekday[week]);
            textDay.setTextColor(COLOR_TX_WEEK_TITLE);
            params = new LinearLayout.LayoutParams(0, LayoutParams.MATCH_PARENT, 1);
            textDay.setLayoutParams(params);
            weekRow.addView(textDay);
        }

        //日历行
        LinearLayout calendarRow = new LinearLayout(getContext());
        calendarRow.setOrientation(LinearLayout.VERTICAL);
        params = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, 0, 7f);
        calendarRow.setLayoutParams(params);
        // The grid becomes child 1 of the container after the title row at child 0; getDateView
        // relies on that index.
        container.addView(calendarRow);

        //每一个日期对应的方格
        for (int day = 0; day < ROWS_TOTAL; ++day) {
            LinearLayout linearLayout = new LinearLayout(getContext());
            linearLayout.setOrientation(LinearLayout.HORIZONTAL);
            params = new LinearLayout.LayoutParams(
                    LayoutParams.MATCH_PARENT, 0, 1);
            linearLayout.setLayoutParams(params);
            calendarRow.addView(linearLayout);
            for (int week = 0; week < COLS_TOTAL; ++week) {
                RelativeLayout dateView = new RelativeLayout(getContext());
                dateView.setLayoutParams(new LinearLayout.LayoutParams(
                        0, LayoutParams.MATCH_PARENT, 1));
                // Each cell's child 0 becomes its TextView on the first fill; any later children
                // are marker images.
                dateView.setBackgroundResource(R.drawable.calendar_day_bg);
                linearLayout.addView(dateView);
                dateView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Row and column are found by searching the cell's index in its row and
                        // the row's index in the grid, e.g. the third cell of the second row gives
                        // row 1, col 2; both stay 0 if no match is found.
                        int col = 0;
                        int row = 0;
                        LinearLayout currentRow = (LinearLayout) v.getParent();
                        LinearLayout rowsContainer = (LinearLayout) currentRow.getParent();
                        for (int i = 0; i < currentRow.getChildCount(); ++i) {
                            if (v.equals(currentRow.getChildAt(i))) {
                                col = i;
                                break;
                            }
                        }
                        for (int i = 0; i < rowsContainer.getChildCount(); ++i) {
                            if (currentRow.equals(rowsContainer.getChildAt(i))) {
                                row = i;
                                break;
                            }
                        }
                        if (onCalendarClickListener != null) {
                            // dates holds the strings from the most recent fill, which after
                            // nextMonth or lastMonth is the grid that has just been shown.
                            onCalendarClickListener.onCalendarClick(row, col, dates[row][col]);
                        }
                    }
                });
            }

        }
    }
    //设置当前日历中的时间数据
    private void setCalendarDate() {
        // With calendarday on day 1, getDay gives 0 to 6 counted from Sunday, which is also the
        // number of leading cells taken by the previous month.
        int startWeek = calendarday.getDay();
        // getDateNum takes the year as an offset from 1900 and a zero-based month, exactly as Date
        // stores them.
        int currentMonthDays = getDateNum(
                calendarday.getYear(), calendarday.getMonth());
        int day = 1;
        int nextMonthDay = 1;
        for (int row = 0; row < ROWS_TOTAL; ++row) {
            for (int col = 0; col < COLS_TOTAL; ++col) {
                // Defaults to 11 so that January's leading cells come from December of the year
                // before; in every other month both year and month are overwritten below.
                int month = 11;
                // Runs once per fill at the first cell, and only when the month does not start on
                // Sunday; it fills all leading cells in one pass.
                if (row == 0 && col == 0 && startWeek != 0) {
                    //第一行中属于上个月的日期
                    int year;
                    if (calendarday.getMonth() == 0) {
                        year = calendarday.getYear() - 1;
                    } else {
                        year = calendarday.getYear();
                        month = calendarday.getMonth() - 1;
                    }
                    // Example: if the previous month has 30 days and startWeek is 3, firstShownDay
                    // is 30 - 3 + 1 = 28, so cells 0 to 2 show 28, 29 and 30.
                    int firstShownDay = getDateNum(year, month) - startWeek + 1;
                    for (int week = 0; week < startWeek; ++week) {
                        int lastMonthDay = firstShownDay + week;
                        RelativeLayout dateView = getDateView(0, week);
                        dateView.setGravity(Gravity.CENTER);
                        TextView dateTxView;
                        // A TextView created by an earlier fill is reused; otherwise one is
                        // created so that it is always child 0, which setMarker and setMarker1
                        // count on.
                        if (dateView.getChildCount() > 0) {
                            dateTxView = (TextView) dateView.getChildAt(0);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.MATCH_PARENT);
                            dateTxView = new TextView(getContext());
                            dateTxView.setLayoutParams(params);
                            dateTxView.setGravity(Gravity.CENTER);
                            dateView.addView(dateTxView);
                        }
                        dateTxView.setText(Integer.toString(lastMonthDay));
                        dateTxView.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                        dates[0][week] = format(new Date(year, month, lastMonthDay));
                        // A leading cell with an entry in dayBgColorMap keeps whatever background
                        // it already had; the map's resource itself is applied only to
                        // current-month cells.
                        if (dayBgColorMap.get(dates[0][week]) == null) {
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        setMarker(dateView, 0, week);
                    }
                    // Setting col to startWeek - 1 makes the loop's ++col resume at the month's
                    // first cell, e.g. startWeek 3 continues at col 3 with day 1.
                    col = startWeek - 1;
                } else {
                    RelativeLayout dateView = getDateView(row, col);
                    dateView.setGravity(Gravity.CENTER);
                    TextView dateTxView;
                    if (dateView.getChildCount() > 0) {
                        dateTxView = (TextView) dateView.getChildAt(0);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT);
                        dateTxView = new TextView(getContext());
                        dateTxView.setLayoutParams(params);
                        dateTxView.setGravity(Gravity.CENTER);
                        dateView.addView(dateTxView);
                    }
                    // Days 1 to currentMonthDays go in order, and the rest of the 42 cells count
                    // on from 1 in the next month; a 31-day month starting on Saturday uses 6 + 31
                    // = 37 cells and leaves 5 for next-month days 1 to 5.
                    if (day <= currentMonthDays) {
                        dates[row][col] = format(new Date(
                                calendarday.getYear(), calendarday.getMonth(), day));
                        dateTxView.setText(Integer.toString(day));
                        // Today is matched on day, month and the years-from-1900 value, so the
                        // same day number in another month or year is not labelled.
                        if (thisday.getDate() == day && thisday.getMonth() == calendarday.getMonth()
                                && thisday.getYear()==calendarday.getYear()) {
                            dateTxView.setText("今天");
                            dateTxView.setTextColor(COLOR_TX_WEEK_TITLE);
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            dateTxView.setTextColor(COLOR_TX_THIS_MONTH_DAY);
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        // Applied after the today styling, so a custom background also overrides
                        // the today cell, with white text.
                        if (dayBgColorMap.get(dates[row][col]) != null) {
                            dateTxView.setTextColor(Color.WHITE);
                            dateTxView.setBackgroundResource(dayBgColorMap.get(dates[row][col]));
                        }

                        // Called after child 0 is in place, because setMarker trims every child
                        // after index 0.
                        setMarker(dateView, row, col);
                        ++day;
                    } else {
                        //下个月的日期
                        if (calendarday.getMonth() == 11) {
                            dates[row][col] = format(new Date(
                                    calendarday.getYear() + 1, 0, nextMonthDay));
                        } else {
                            dates[row][col] = format(new Date(
                                    calendarday.getYear(), calendarday.getMonth() + 1, nextMonthDay));
                        }
                        dateTxView.setText(Integer.toString(nextMonthDay));
                        dateTxView.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                        if (dayBgColorMap.get(dates[row][col]) == null) {
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        setMarker(dateView, row, col);
                        ++nextMonthDay;
                    }
                }
            }
        }
    }
    /**
     * Fills the grid exactly as setCalendarDate does but never calls setMarker, so marker images
     * already in a cell stay put even when that cell now shows a different date.
     */
    private void setCalendarDate1(int type) {
        int startWeek = calendarday.getDay();
        int currentMonthDays = getDateNum(
                calendarday.getYear(), calendarday.getMonth());
        int day = 1;
        int nextMonthDay = 1;
        for (int row = 0; row < ROWS_TOTAL; ++row) {
            for (int col = 0; col < COLS_TOTAL; ++col) {
                int month = 11;
                if (row == 0 && col == 0 && startWeek != 0) {
                    //第一行中属于上个月的日期
                    int year;
                    if (calendarday.getMonth() == 0) {
                        year = calendarday.getYear() - 1;
                    } else {
                        year = calendarday.getYear();
                        month = calendarday.getMonth() - 1;
                    }
                    int firstShownDay = getDateNum(year, month) - startWeek + 1;
                    for (int week = 0; week < startWeek; ++week) {
                        int lastMonthDay = firstShownDay + week;
                        RelativeLayout dateView = getDateView(0, week);
                        dateView.setGravity(Gravity.CENTER);
                        TextView dateTxView;
                        if (dateView.getChildCount() > 0) {
                            dateTxView = (TextView) dateView.getChildAt(0);
                        } else {
                            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                    LayoutParams.MATCH_PARENT,
                                    LayoutParams.MATCH_PARENT);
                            dateTxView = new TextView(getContext());
                            dateTxView.setLayoutParams(params);
                            dateTxView.setGravity(Gravity.CENTER);
                            dateView.addView(dateTxView);
                        }
                        dateTxView.setText(Integer.toString(lastMonthDay));
                        dateTxView.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                        dates[0][week] = format(new Date(year, month, lastMonthDay));
                        if (dayBgColorMap.get(dates[0][week]) == null) {
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }
                    }
                    col = startWeek - 1;
                } else {
                    RelativeLayout dateView = getDateView(row, col);
                    dateView.setGravity(Gravity.CENTER);
                    TextView dateTxView;
                    if (dateView.getChildCount() > 0) {
                        dateTxView = (TextView) dateView.getChildAt(0);
                    } else {
                        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                                LayoutParams.MATCH_PARENT,
                                LayoutParams.MATCH_PARENT);
                        dateTxView = new TextView(getContext());
                        dateTxView.setLayoutParams(params);
                        dateTxView.setGravity(Gravity.CENTER);
                        dateView.addView(dateTxView);
                    }
                    if (day <= currentMonthDays) {
                        dates[row][col] = format(new Date(
                                calendarday.getYear(), calendarday.getMonth(), day));
                        dateTxView.setText(Integer.toString(day));
                        if (thisday.getDate() == day && thisday.getMonth() == calendarday.getMonth()
                                && thisday.getYear()==calendarday.getYear()) {
                            dateTxView.setText("今天");
                            dateTxView.setTextColor(COLOR_TX_WEEK_TITLE);
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        } else {
                            dateTxView.setTextColor(COLOR_TX_THIS_MONTH_DAY);
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }

                        if (dayBgColorMap.get(dates[row][col]) != null) {
                            dateTxView.setTextColor(Color.WHITE);
                            dateTxView.setBackgroundResource(dayBgColorMap.get(dates[row][col]));
                        }
                        ++day;
                    } else {
                        //下个月的日期
                        if (calendarday.getMonth() == 11) {
                            dates[row][col] = format(new Date(
                                    calendarday.getYear() + 1, 0, nextMonthDay));
                        } else {
                            dates[row][col] = format(new Date(
                                    calendarday.getYear(), calendarday.getMonth() + 1, nextMonthDay));
                        }
                        dateTxView.setText(Integer.toString(nextMonthDay));
                        dateTxView.setTextColor(COLOR_TX_OTHER_MONTH_DAY);
                        if (dayBgColorMap.get(dates[row][col]) == null) {
                            dateTxView.setBackgroundColor(Color.TRANSPARENT);
                        }
                        ++nextMonthDay;
                    }
                }
            }
        }
    }
    ////////////////////////////////////////////////////////////////
    //公有函数声明
    ////////////////////////////////////////////////////////////////

    /**
     * 显示某个月的日历
     *
     * @param year
     * @param month
     */
    public void showCalendar(int year, int month) {
        // Takes a full year and a one-based month, stored zero-based, so month 1 shows January; it
        // refills the grid on screen with no animation and no date-changed callback.
        calendarYear = year;
        calendarMonth = month - 1;
        calendarday = new Date(calendarYear - 1900,
                calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * 显示当前月份的日历
     */
    public void showCalendar(int i) {
        // The month is taken from a new Date, not from thisday.
        Date date = new Date();
        calendarYear = date.getYear() + 1900;
        calendarMonth = date.getMonth();
        calendarday = new Date(calendarYear - 1900,
                calendarMonth, 1);
        setCalendarDate();
    }

    /**
     * 显示下个月的日历，并设置动画
     */
    public synchronized void nextMonth() {
        // The swap happens before the fill so the new month goes into the hidden grid, which
        // showNext then slides in; with two children showNext lands on the other grid, matching
        // the swap.
        currentCalendar = (currentCalendar == firstCalendar) ? secondCalendar : firstCalendar;
        setInAnimation(push_left_in);
        setOutAnimation(push_left_out);
        // From December the year advances and the month wraps to 0.
        if (calendarMonth == 11) {
            ++calendarYear;
            calendarMonth = 0;
        } else {
            ++calendarMonth;
        }
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);
        setCalendarDate();
        showNext();
        if (onCalendarDateChangedListener != null) {
            // The listener gets a one-based month, e.g. stepping into January reports 1.
            onCalendarDateChangedListener.onCalendarDateChanged(
                    calendarYear, calendarMonth + 1);
        }
    }

    /**
     * 显示上一个月的日历，并设置动画
     */
    public synchronized void lastMonth() {
        // Same swap as nextMonth, here followed by showPrevious, which with two children also
        // lands on the other grid.
        currentCalendar = (currentCalendar == firstCalendar) ? secondCalendar : firstCalendar;
        setInAnimation(push_right_in);
        setOutAnimation(push_right_out);
        // From January the year goes back and the month wraps to 11.
        if (calendarMonth == 0) {
            --calendarYear;
            calendarMonth = 11;
        } else {
            --calendarMonth;
        }
        calendarday = new Date(calendarYear - 1900, calendarMonth, 1);
        setCalendarDate();
        showPrevious();
        if (onCalendarDateChangedListener != null) {
            onCalendarDateChangedListener.onCalendarDateChanged(
                    calendarYear, calendarMonth + 1);
        }
    }

    public int getCalendarYear() {
        // Read from calendarday; calendarYear and calendarMonth are always set together with it.
        return calendarday.getYear() + 1900;
    }

    public int getCalendarMonth() {
        return calendarday.getMonth() + 1;
    }

    public void addMark(Date date, int type) {
        addMark(format(date), type);
    }

    void addMark(String date, int type) {
        setCalendarDate();
    }

    /**
     * Each Date is turned into its key by format(), a repeated date keeps the last type, and the
     * refill then draws the markers.
     */
    public void addMarks(Date[] dates, int type) {
        for (int i = 0; i < dates.length; ++i) {
            marksMap.put(format(dates[i]), type);
        }
        setCalendarDate();
    }
    /**
     * The strings must already have format()'s shape, since they are used as keys unchanged.
     */
    public void addMarks(List<String> dates, int type) {
        for (int i = 0; i < dates.size(); ++i) {
            marksMap.put(dates.get(i), type);
        }
        setCalendarDate();
    }

    /**
     * Stores the types in marksMap1 and sets tag; setMarker1 draws these bottom-right markers only
     * while tag is 1, so any other tag hides them on this and later fills.
     */
    public void addMarks1(List<String> dates, int type,int tag) {
        for (int i = 0; i < dates.size(); ++i) {
            marksMap1.put(dates.get(i), type);
        }
        this.tag = tag;
        setCalendarDate();
    }

    public void removeMark(Date date) {
        removeMark(format(date));
    }

    /**
     * The refill trims the cell back to its TextView, so the marker disappears.
     */
    public void removeMark(String date) {
        marksMap.remove(date);
        setCalendarDate();
    }

    public void removeAllMarks() {
        marksMap.clear();
        setCalendarDate();
    }
    /**
     * Refills through setCalendarDate1, so markers already in the cells are left as they are.
     */
    public void setCalendarDayBgColor(String date, int resource,int type) {
        dayBgColorMap.put(date, resource);
        setCalendarDate1(type);
    }

    public void setCalendarDaysBgColor(List<String> dates, int resource) {
        for (int i = 0; i < dates.size(); ++i) {
            dayBgColorMap.put(dates.get(i), resource);
        }
        // A full refill, so markers are redrawn as well.
        setCalendarDate();
    }


    public void setCalendarDayBgColor(String[] dates, int resource) {
        for (int i = 0; i < dates.length; ++i) {
            dayBgColorMap.put(dates[i], resource);
        }
        setCalendarDate();
    }

    public void removeCalendarDayBgColor(Date date) {
        removeCalendarDayBgColor(format(date));
    }

    /**
     * On the refill the cell gets a transparent background again, since it no longer has an entry.
     */
    public void removeCalendarDayBgColor(String date) {
        dayBgColorMap.remove(date);
        setCalendarDate();
    }

    public void removeAllBgColor() {
        dayBgColorMap.clear();
        // Refills without touching marker images.
        setCalendarDate1(1);
    }

    public String getDate(int row, int col) {
        // row is 0 to 5 and col 0 to 6; the value comes from the last fill, whichever grid that
        // was.
        return dates[row][col];
    }

    public boolean hasMarked(String date) {
        // Checks marksMap only; entries in marksMap1 do not count.
        return marksMap.get(date) != null;
    }

    /**
     * Clears marksMap and dayBgColorMap without refilling, leaving marksMap1 and tag untouched;
     * the screen changes only on the next fill.
     */
    public void clearAll() {
        marksMap.clear();
        dayBgColorMap.clear();
    }

    ////////////////////////////////////////////////////////////////
    //内部函数声明
    ////////////////////////////////////////////////////////////////
    /**
     * 在指定日期打个标记
     *
     * @param dateView 日期对应的RelativeLayout
     * @param row      第几行
     * @param col      第几列
     */
    private void setMarker(RelativeLayout dateView, int row, int col) {
        // Markers 1 to 6 are placed at the top right and 7 to 12 at the bottom right, each as a
        // square of 0.7 x tb with a 1px right and bottom margin.
        final int count = dateView.getChildCount();
        // Every child after the TextView is removed, so a refill never stacks markers left by an
        // earlier date in the same cell; count still holds the number from before this removal, as
        // the log below shows.
        if (count > 1) {
            dateView.removeViews(1, count - 1);
        }
        // After the trim setMarker1 sees at most one child, so it adds its bottom-right marker
        // whenever the date has an entry and tag is 1.
        setMarker1(dateView, row, col);
        if (marksMap.get(dates[row][col]) != null){
            Log.e("========w", marksMap.get(dates[row][col]) + "type" + count);
            if (isFirst== false) {
                return;
            } else {

                Log.e("========in", marksMap.get(dates[row][col]) + "type");

                // Both image views are built for every marked date, but only one is added
                // depending on type, and a type outside 1 to 12 adds neither.
                RelativeLayout.LayoutParams paramsu = new RelativeLayout.LayoutParams((int) (tb * 0.7),
                        (int) (tb * 0.7));
                paramsu.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                paramsu.addRule(RelativeLayout.ALIGN_PARENT_TOP);
                paramsu.setMargins(0, 0, 1, 1);
                ImageView markView = new ImageView(getContext());
                markView.setImageResource(marksMap.get(dates[row][col]));
                markView.setLayoutParams(paramsu);


                RelativeLayout.LayoutParams paramsd = new RelativeLayout.LayoutParams((int) (tb * 0.7),
                        (int) (tb * 0.7));
                paramsd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                paramsd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramsd.setMargins(0, 0, 1, 1);
                // A type from 7 to 12 here and a marksMap1 marker for the same cell share the same
                // bottom-right params, so they overlap, with the later one drawn on top.
                ImageView markView2 = new ImageView(getContext());
                markView2.setImageResource(marksMap.get(dates[row][col]));
                markView2.setLayoutParams(paramsd);

                int type = marksMap.get(dates[row][col]);
                if (type == 1) {
                    Log.e("========u1", marksMap.get(dates[row][col]) + "type");
                    markView.setBackgroundResource(R.drawable.mark1_u);
                    dateView.addView(markView);
                }
                if (type == 2) {
                    Log.e("========u2", marksMap.get(dates[row][col]) + "type");
                    markView.setBackgroundResource(R.drawable.mark2_u);
                    dateView.addView(markView);
                }
                if (type == 3) {
                    markView.setBackgroundResource(R.drawable.mark3_u);
                    Log.e("========u2", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView);
                }
                if (type == 4) {
                    markView.setBackgroundResource(R.drawable.mark4_u);
                    Log.e("========u2", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView);
                }
                if (type == 5) {
                    markView.setBackgroundResource(R.drawable.mark5_u);
                    Log.e("========u2", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView);
                }
                if (type == 6) {
                    markView.setBackgroundResource(R.drawable.mark6_u);
                    Log.e("========u2", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView);
                }
                if (type == 7) {
                    markView2.setBackgroundResource(R.drawable.mark1_d);
                    dateView.addView(markView2);
                }
                if (type == 8) {
                    Log.e("========d2", marksMap.get(dates[row][col]) + "type");
                    markView2.setBackgroundResource(R.drawable.mark2_d);
                    dateView.addView(markView2);
                }
                if (type == 9) {
                    markView2.setBackgroundResource(R.drawable.mark3_d);
                    Log.e("========d3", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView2);
                }
                if (type == 10) {
                    markView2.setBackgroundResource(R.drawable.mark4_d);
                    Log.e("========d4", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView2);
                }
                if (type == 11) {
                    markView2.setBackgroundResource(R.drawable.mark5_d);
                    Log.e("========d5", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView2);
                }
                if (type == 12) {
                    markView2.setBackgroundResource(R.drawable.mark6_d);
                    Log.e("========d6", marksMap.get(dates[row][col]) + "type");
                    dateView.addView(markView2);
                }
            }
        }
    }
    /**
     * Set by addMarks1; it starts at 0, so no marksMap1 marker shows until addMarks1 is called
     * with tag 1.
     */
    private int tag=0;
    /**
     * Adds a bottom-right marker for a date in marksMap1 when tag is 1 and the cell holds only its
     * TextView; otherwise it removes the child at index 1 if there is one.
     */
    private void setMarker1(RelativeLayout dateView, int row, int col) {
        final int count = dateView.getChildCount();
        if (marksMap1.get(dates[row][col]) != null && tag == 1){
            if ( count<2) {
                Log.e("========do", marksMap1.get(dates[row][col]) + "type");

                RelativeLayout.LayoutParams paramsd = new RelativeLayout.LayoutParams((int) (tb * 0.7),
                        (int) (tb * 0.7));
                paramsd.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                paramsd.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
                paramsd.setMargins(0, 0, 1, 1);
                ImageView markView2 = new ImageView(getContext());
                markView2.setImageResource(marksMap1.get(dates[row][col]));
                markView2.setLayoutParams(paramsd);

                // Values 7 to 12 pick the drawables mark1_d to mark6_d; any other value leaves the
                // background unset, yet the view is still added below.
                if (marksMap1.get(dates[row][col]) == 7) {
                    Log.e("========d1", marksMap1.get(dates[row][col]) + "type");
                    markView2.setBackgroundResource(R.drawable.mark1_d);
                }
                if (marksMap1.get(dates[row][col]) == 8) {
                    Log.e("========d2", marksMap1.get(dates[row][col]) + "type");
                    markView2.setBackgroundResource(R.drawable.mark2_d);
                }
                if (marksMap1.get(dates[row][col]) == 9) {
                    markView2.setBackgroundResource(R.drawable.mark3_d);
                    Log.e("========d3", marksMap1.get(dates[row][col]) + "type");
                }
                if (marksMap1.get(dates[row][col]) == 10) {
                    markView2.setBackgroundResource(R.drawable.mark4_d);
                    Log.e("========d4", marksMap1.get(dates[row][col]) + "type");
                }
                if (marksMap1.get(dates[row][col]) == 11) {
                    markView2.setBackgroundResource(R.drawable.mark5_d);
                    Log.e("========d5", marksMap1.get(dates[row][col]) + "type");
                }
                if (marksMap1.get(dates[row][col]) == 12) {
                    markView2.setBackgroundResource(R.drawable.mark6_d);
                    Log.e("========d6", marksMap1.get(dates[row][col]) + "type");
                }

                dateView.addView(markView2);
            }
        }else {
            if (count>1){
                dateView.removeView(dateView.getChildAt(1));
            }
        }
    }

    /**
     * The year is an offset from 1900 and the month is zero-based; clear() resets the remaining
     * fields so getActualMaximum returns the month length of 28 to 31, e.g. 29 for month 1 in a
     * leap year.
     */
    private int getDateNum(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(Calendar.YEAR, year + 1900);
        cal.set(Calendar.MONTH, month);
        return cal.getActualMaximum(Calendar.DAY_OF_MONTH);
    }

    private RelativeLayout getDateView(int row, int col) {
        // Child 1 of the current grid is the row container drawFrame added, so this only ever
        // reaches cells of the grid currentCalendar points at.
        LinearLayout currentWeekRow = (LinearLayout) currentCalendar.getChildAt(1);
        LinearLayout dateRow = (LinearLayout) currentWeekRow.getChildAt(row);
        return (RelativeLayout) dateRow.getChildAt(col);
    }

    private String format(Date date) {
        // Produces a four-digit year, a two-digit month and a two-digit day joined by hyphens,
        // with the month shifted to one-based, e.g. month index 2 and day 7 give "-03-07".
        return addZero(date.getYear() + 1900, 4)
                + "-" + addZero(date.getMonth() + 1, 2)
                + "-" + addZero(date.getDate(), 2);
    }

    /**
     * Two-digit fields below 10 get one leading zero and four-digit years below 1000 are padded
     * with zeros; a value already at full width comes back unchanged, e.g. addZero(12, 2) is "12".
     */
    private static String addZero(int val, int len) {
        if (len == 2) {
            if (val < 10) {
                return "0" + val;
            }
        } else if (len == 4) {
            if (val < 10) {
                return "000" + val;
            } else if (val < 100&&val>10) {
                return "00" + val;
            } else if(val<1000&&val>100){
                return "0" + val;
            }
        }
        return "" + val;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The detector sees each touch first; while the gesture callbacks below return false,
        // events go on to super and so to the cells' click listeners.
        if (gd != null) {
            if (gd.onTouchEvent(ev)) {
                return true;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent me) {
        // Touches that reach this view itself are handed to the detector, whose result decides
        // whether the view keeps receiving the gesture.
        return gd.onTouchEvent(me);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        if ((e1.getX() - e2.getX()) > 20) {

        } else if ((e1.getX() - e2.getX()) < -20) {

        }
        return false;
    }

    /**
     * 返回日历点击监听器
     */
    public OnCalendarClickListener getOnCalendarClickListener() {
        return onCalendarClickListener;
    }

    public void setOnCalendarClickListener(
            OnCalendarClickListener onCalendarClickListener) {
        // May be null; the cell click handler checks for null before calling it.
        this.onCalendarClickListener = onCalendarClickListener;
    }

    /**
     * 返回日期改变监听器
     */
    public OnCalendarDateChangedListener getOnCalendarDateChangedListener() {
        return onCalendarDateChangedListener;
    }

    public void setOnCalendarDateChangedListener(
            OnCalendarDateChangedListener onCalendarDateChangedListener) {
        // May be null; nextMonth and lastMonth check before calling it.
        this.onCalendarDateChangedListener = onCalendarDateChangedListener;
    }

    ////////////////////////////////////////////////////////////////
    //内部类
    ////////////////////////////////////////////////////////////////
    public interface OnCalendarClickListener {
        /**
         * row is 0 to 5 and col is 0 to 6; dateFormat is the cell's year-month-day string, which
         * may belong to the previous or next month.
         */
        public void onCalendarClick(int row, int col, String dateFormat);
    }

    /**
     * month arrives one-based, as nextMonth and lastMonth pass calendarMonth + 1.
     */
    public interface OnCalendarDateChangedListener {
        //(新的年,新的月)
        public void onCalendarDateChanged(int year, int month);
    }
}
