/*
 * A mutable carrier whose fields all have a getter and a setter and are never checked, so one
 * instance can be filled piecemeal before it is posted. Fields an event does not use keep their
 * defaults: null for the strings and persnSearch, 0 for num1 and num2. A reader therefore cannot
 * tell an unset number from a real 0, or an unset string from a null one.
 */
package com.dt.cd.oaapplication.download;

import java.util.List;

/**
 * Payload of the app's bus events; title names the event, the other fields carry its values.
 */
public class BusPostBean {
    private String title;
    /**
     * title2 is a second free string beside title; nothing in this class ties it to any particular
     * event.
     */
    private String title2;
    /**
     * num1 and num2 are primitive ints, so reading one that was never set returns 0.
     */
    private int num1;
    private int num2;
    private String key;
    private String card;
    private String jobnum;
    private String telphone;
    private String userid;
    private String username;
    /**
     * The setter stores the caller's list itself, not a copy, so later changes to that list show
     * through getPersnSearch.
     */
    private List<String> persnSearch;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle2() {
        return title2;
    }

    public void setTitle2(String title2) {
        this.title2 = title2;
    }

    public int getNum1() {
        return num1;
    }

    public void setNum1(int num1) {
        this.num1 = num1;
    }

    public int getNum2() {
        return num2;
    }

    public void setNum2(int num2) {
        this.num2 = num2;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getCard() {
        return card;
    }

    public void setCard(String card) {
        this.card = card;
    }

    public String getJobnum() {
        return jobnum;
    }

    public void setJobnum(String jobnum) {
        this.jobnum = jobnum;
    }

    public String getTelphone() {
        return telphone;
    }

    public void setTelphone(String telphone) {
        this.telphone = telphone;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public List<String> getPersnSearch() {
        return persnSearch;
    }

    public void setPersnSearch(List<String> persnSearch) {
        this.persnSearch = persnSearch;
    }
}
