/*
 * Same shape as Level0Item, but its children are Level1Item2, so the two cannot share a child
 * list. Both its item type and its level are 0.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Level0Item2 extends AbstractExpandableItem<Level1Item2> implements MultiItemEntity {
    public String title;
    public String  sum;

    public Level0Item2(String title,String sum) {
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
