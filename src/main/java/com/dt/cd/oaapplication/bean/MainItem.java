package com.dt.cd.oaapplication.bean;

/**
 * A tile of the role menus (hepler.DataServer): its icon and its label.
 */
public class MainItem {
    private int img;
    private String name;

    public MainItem(int img, String name) {
        this.img = img;
        this.name = name;
    }

    public int getImg() {
        return img;
    }

    public String getName() {
        return name;
    }
}
