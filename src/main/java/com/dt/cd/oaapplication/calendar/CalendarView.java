package com.dt.cd.oaapplication.calendar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The month calendar {@link com.dt.cd.oaapplication.view.CalendarView}, under the package that
 * AttendDetailActivity imports.
 */
public class CalendarView extends com.dt.cd.oaapplication.view.CalendarView {
    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
