/*
 * Top-level expandable row that holds a date string and has LeveDate1 children. Item type 0 and
 * level 0 place it at the root of a multi-type expandable list.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 父
 */
public class LeveDate extends AbstractExpandableItem<LeveDate1> implements MultiItemEntity {
    public String  date;
    public LeveDate(String date){
        this.date=date;
    }
    @Override
    public int getItemType() {
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }
}
