package com.dt.cd.oaapplication.bean;

import java.util.List;

/**
 * One month of the attendance grid: its title and its cells.
 */
public class MonthEntity {
    private String title;
    private List<DateEntity> list;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<DateEntity> getList() {
        return list;
    }

    public void setList(List<DateEntity> list) {
        this.list = list;
    }
}
