/*
 * Root row of an expandable list that holds a title and a sum string and has Level1Item children.
 * Both its item type and its level are 0.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item extends AbstractExpandableItem<Level1Item> implements MultiItemEntity {
    public String title;
    public String sum;
    public Level0Item(String title,String sum) {
        this.title = title;
        this.sum=sum;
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
