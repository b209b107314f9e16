/*
 * Reports item type 1, the same as Level1Item. It holds a title, name, time and id fixed at
 * construction. Only title is public, so it alone can be changed directly after construction.
 */
package com.dt.cd.oaapplication.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/** A rule under a department of the rules list. */
public class Level1Item2 implements MultiItemEntity {
    public String title;
    private String name;
    private String time;
    private String id;

    public Level1Item2(String title, String name, String time, String id) {
        this.title = title;
        this.name = name;
        this.time = time;
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public String getName() {
        return name;
    }

    public String getTime() {
        return time;
    }

    public String getId() {
        return id;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
