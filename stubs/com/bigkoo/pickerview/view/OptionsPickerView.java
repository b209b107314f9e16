// Stand-in for Android-PickerView's OptionsPickerView: one to three linked wheels of items.
package com.bigkoo.pickerview.view;

import android.widget.ListView;

import com.bigkoo.pickerview.configure.PickerOptions;
import com.contrarywind.interfaces.IPickerViewData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class OptionsPickerView<T> extends BasePickerView {
    private final int[] selected;
    private final ListView[] lists = new ListView[3];
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;

    public OptionsPickerView(PickerOptions options) {
        super(options, "optionspicker");
        selected = options.selectOptions.clone();
    }

    public void setPicker(List<T> options1) {
        setPicker(options1, null, null);
    }

    public void setPicker(List<T> options1, List<List<T>> options2) {
        setPicker(options1, options2, null);
    }

    /** Wheel 2 shows options2[option1], wheel 3 options3[option1][option2]. */
    public void setPicker(List<T> options1, List<List<T>> options2, List<List<List<T>>> options3) {
        items1 = options1;
        items2 = options2;
        items3 = options3;
        wheels.removeAllViews();
        int count = options3 != null ? 3 : options2 != null ? 2 : 1;
        for (int i = 0; i < 3; i++) {
            lists[i] = i < count ? addWheel(i) : null;
        }
        refresh();
    }

    private List<T> items(int wheel) {
        List<T> list = wheel == 0 ? items1 : wheel == 1 ? at(items2, selected[0]) : at(at(items3, selected[0]), selected[1]);
        return list != null ? list : Collections.<T>emptyList();
    }

    private static <E> E at(List<E> list, int i) {
        return list != null && i < list.size() ? list.get(i) : null;
    }

    private void refresh() {
        for (int i = 0; i < 3; i++) {
            List<T> list = items(i);
            selected[i] = Math.max(0, Math.min(selected[i], list.size() - 1));
            if (lists[i] != null) {
                List<String> texts = new ArrayList<>();
                for (T item : list) {
                    String text = item instanceof IPickerViewData ? ((IPickerViewData) item).getPickerViewText() : String.valueOf(item);
                    // The label is joined onto every item's text here, while the library's wheel
                    // draws the label beside the centre item.
                    texts.add(text + options.labels[i]);
                }
                fill(lists[i], texts, selected[i]);
            }
        }
    }

    @Override
    void onWheel(int index, int pos) {
        selected[index] = pos;
        refresh();
        if (options.optionsSelectChangeListener != null) {
            options.optionsSelectChangeListener.onOptionsSelectChanged(selected[0], selected[1], selected[2]);
        }
    }

    @Override
    public void returnData() {
        // Unlike the library, which skips the select listener when it is null, this stub calls it
        // without a check.
        options.optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], clickView);
    }
}
