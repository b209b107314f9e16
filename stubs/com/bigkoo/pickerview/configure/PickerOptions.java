// Stand-in for Android-PickerView's PickerOptions: what the builders collect for the picker views.
package com.bigkoo.pickerview.configure;

import android.content.Context;

import com.bigkoo.pickerview.listener.CustomListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.bigkoo.pickerview.listener.OnOptionsSelectListener;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

public class PickerOptions {
    public final Context context;
    public OnOptionsSelectListener optionsSelectListener;
    public OnOptionsSelectChangeListener optionsSelectChangeListener;
    public OnTimeSelectListener timeSelectListener;
    public String titleText = "";
    public String submitText = "确定";
    public String cancelText = "取消";
    public boolean outSideCancelable = true;
    public int layoutRes;
    public CustomListener customListener;
    public String[] labels = {"", "", "", "", "", ""};
    public int[] selectOptions = new int[3];
    /**
     * All six wheels are on by default in this stub, while the library's default shows only year,
     * month and day.
     */
    public boolean[] type = {true, true, true, true, true, true};
    public Calendar date, startDate, endDate;

    public PickerOptions(Context context) {
        this.context = context;
    }
}
