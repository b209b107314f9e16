package com.dt.cd.oaapplication.bean;

import com.contrarywind.interfaces.IPickerViewData;

/** A year on the first wheel of the quarter picker of the rankings. */
public class PickRank implements IPickerViewData {
    private final String name;

    /** The id and the type ("季度") are not read by the app. */
    public PickRank(int id, String name, String type) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
