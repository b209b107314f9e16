/*
 * A plain mutable value for one past job. It holds a firm name and the entry and quit times as
 * strings.
 */
package com.dt.cd.oaapplication.bean;

/**
 * One former employer in the work profile; the list is sent as JSON in save_employ.
 */
public class WorkBean {
    /**
     * frim_name keeps that spelling; a JSON writer that uses field names emits it as the key.
     */
    private String frim_name;
    private String entry_time;
    private String quit_time;

    /**
     * All three values come in through the constructor. The setters let a row be edited after it
     * is built.
     */
    public WorkBean(String frim_name, String entry_time, String quit_time) {
        this.frim_name = frim_name;
        this.entry_time = entry_time;
        this.quit_time = quit_time;
    }

    public String getFrim_name() {
        return frim_name;
    }

    public void setFrim_name(String frim_name) {
        this.frim_name = frim_name;
    }

    public String getEntry_time() {
        return entry_time;
    }

    public void setEntry_time(String entry_time) {
        this.entry_time = entry_time;
    }

    public String getQuit_time() {
        return quit_time;
    }

    public void setQuit_time(String quit_time) {
        this.quit_time = quit_time;
    }
}
