package com.dt.cd.oaapplication.bean;

/**
 * A sample row of hepler.DataServer for a list of several row types: its type, the columns it
 * spans and its text.
 */
public class MultipleItem {
    private int itemType;
    private int spanSize;
    private String content;

    public MultipleItem(int itemType, int spanSize, String content) {
        this.itemType = itemType;
        this.spanSize = spanSize;
        this.content = content;
    }

    public MultipleItem(int itemType, int spanSize) {
        this(itemType, spanSize, null);
    }
}
