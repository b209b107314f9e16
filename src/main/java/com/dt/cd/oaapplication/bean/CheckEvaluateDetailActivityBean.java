/*
 * Holds nine values for one item: four boolean flags and five strings, all supplied through one
 * constructor and changeable afterwards through setters. No logic ties the flags together, so
 * selectA and selectB can both be true at once unless callers prevent it.
 */
package com.dt.cd.oaapplication.bean;

public class CheckEvaluateDetailActivityBean {
    private String title;
    private String remakr;
    private boolean selectA;
    private boolean selectB;
    private boolean background;
    private boolean isShow;
    private String id;
    private String jineng;
    private String type;

    /**
     * There is no no-argument constructor, so every instance needs all nine values up front.
     * Arguments are stored in the order given, with no null checks; for example, passing null as
     * title makes getTitle return null.
     */
    public CheckEvaluateDetailActivityBean(String title, String remakr, boolean selectA, boolean selectB, boolean background, boolean isShow, String id, String jineng, String type) {
        this.title = title;
        this.remakr = remakr;
        this.selectA = selectA;
        this.selectB = selectB;
        this.background = background;
        this.isShow = isShow;
        this.id = id;
        this.jineng = jineng;
        this.type = type;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getJineng() {
        return jineng;
    }

    public void setJineng(String jineng) {
        this.jineng = jineng;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isSelectA() {
        return selectA;
    }

    public void setSelectA(boolean selectA) {
        this.selectA = selectA;
    }

    public boolean isSelectB() {
        return selectB;
    }

    public void setSelectB(boolean selectB) {
        this.selectB = selectB;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getRemakr() {
        return remakr;
    }

    public void setRemakr(String remakr) {
        this.remakr = remakr;
    }

    public boolean isBackground() {
        return background;
    }

    public void setBackground(boolean background) {
        this.background = background;
    }

    /**
     * The accessor pair for the isShow field uses boolean naming, so it is exposed as isShow and
     * setShow rather than getIsShow.
     */
    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }
}
