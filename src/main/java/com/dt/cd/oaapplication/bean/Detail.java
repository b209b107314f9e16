/*
 * List entry that carries an address and always reports item type 2, so a multi-type adapter can
 * tell it apart.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class Detail implements MultiItemEntity {
    public String address;

    public Detail(String address) {
        this.address = address;
    }

    @Override
    public int getItemType() {
        return 2;
    }
}
