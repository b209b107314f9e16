package com.dt.cd.oaapplication.bean;

/** A row of the order-change review list; its type is the button's label. */
public class OrderCheck {
    private String type;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
