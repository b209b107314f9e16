// Stand-in for Android-PickerView's TimePickerView: year/month/day/hour/minute/second wheels.
package com.bigkoo.pickerview.view;

import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;

/** The range (default 1900-01-01 to 2100-12-31) bounds year, month and day; the date defaults to now. */
public class TimePickerView extends BasePickerView {
    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};
    private final int[] start, end, value;
    private final ListView[] lists = new ListView[6];

    public TimePickerView(PickerOptions options) {
        super(options, "timepicker");
        Calendar first = options.startDate != null ? options.startDate : new GregorianCalendar(1900, 0, 1);
        Calendar last = options.endDate != null ? options.endDate : new GregorianCalendar(2100, 11, 31);
        Calendar date = options.date != null ? options.date : Calendar.getInstance();
        start = fields(first);
        end = fields(last);
        value = fields(date.before(first) ? first : date.after(last) ? last : date);
        for (int i = 0; i < 6; i++) {
            if (options.type[i]) {
                lists[i] = addWheel(i);
            }
        }
        refresh();
    }

    private static int[] fields(Calendar c) {
        int[] f = new int[6];
        for (int i = 0; i < 6; i++) {
            f[i] = c.get(FIELDS[i]);
        }
        return f;
    }

    private boolean atStart(int upTo) {
        for (int i = 0; i < upTo; i++) {
            if (value[i] != start[i]) {
                return false;
            }
        }
        return true;
    }

    private boolean atEnd(int upTo) {
        for (int i = 0; i < upTo; i++) {
            if (value[i] != end[i]) {
                return false;
            }
        }
        return true;
    }

    private int low(int i) {
        return i == 0 || (i < 3 && atStart(i)) ? start[i] : i == 2 ? 1 : 0;
    }

    private int high(int i) {
        if (i == 0) {
            return end[0];
        }
        int max = i == 1 ? 11 : i == 2 ? new GregorianCalendar(value[0], value[1], 1).getActualMaximum(Calendar.DAY_OF_MONTH)
                : i == 3 ? 23 : 59;
        return i < 3 && atEnd(i) ? Math.min(end[i], max) : max;
    }

    private void refresh() {
        for (int i = 0; i < 6; i++) {
            int low = low(i);
            int high = high(i);
            value[i] = Math.max(low, Math.min(value[i], high));
            if (lists[i] != null) {
                List<String> texts = new ArrayList<>();
                for (int v = low; v <= high; v++) {
                    texts.add((i == 1 ? v + 1 : v) + options.labels[i]);
                }
                fill(lists[i], texts, value[i] - low);
            }
        }
    }

    @Override
    void onWheel(int index, int pos) {
        value[index] = low(index) + pos;
        refresh();
    }

    @Override
    public void returnData() {
        // Unlike the library, which skips the time listener when it is null, this stub calls it
        // without a check.
        options.timeSelectListener.onTimeSelect(new GregorianCalendar(value[0], value[1], value[2], value[3], value[4], value[5]).getTime(), clickView);
    }
}
