/*
 * Child row of LeveDate holding four display strings: name, money, date and now. It reports item
 * type 1, which sets it apart from type-0 parents.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 子
 */
public class LeveDate1 implements MultiItemEntity {
    public String name;
    public String money;
    public String date;
    public String now;

    public LeveDate1(String name,String money,String date,String now){
        this.name=name;
        this.money=money;
        this.date=date;
        this.now=now;
    }
    @Override
    public int getItemType() {
        return 1;
    }
}
