/*
 * Wraps a single list of BeanContact items behind a getter and setter that store and return the
 * caller's list reference unchanged.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

public class BeanContacts {

    private List<BeanContact> list;

    public List<BeanContact> getList() {
        return list;
    }

    public void setList(List<BeanContact> list) {
        this.list = list;
    }

}
