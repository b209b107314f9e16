/*
 * Holds one attendance entry keyed by attendanceid and userid, plus work and close time types, two
 * clothes values and a time, all as Strings. Both ids come in through the constructor, and the
 * other five fields stay null until their setters run.
 */
package com.dt.cd.oaapplication.bean;

import java.io.Serializable;

public class AttendAll implements Serializable {
    private String attendanceid;
    private String userid;
    private String worktimetype;
    private String clostimetype;
    private String isclothes;
    private String isclothesc;
    private String time;

    /**
     * This is the only constructor, so the class has no no-argument constructor; every instance
     * starts with both ids exactly as passed, even when they are null.
     */
    public AttendAll(String attendanceid, String userid) {
        this.attendanceid = attendanceid;
        this.userid = userid;
    }

    public String getAttendanceid() {
        return attendanceid;
    }

    public void setAttendanceid(String attendanceid) {
        this.attendanceid = attendanceid;
    }

    public String getUserid() {
        return userid;
    }

    public void setUserid(String userid) {
        this.userid = userid;
    }

    public String getWorktimetype() {
        return worktimetype;
    }

    public void setWorktimetype(String worktimetype) {
        this.worktimetype = worktimetype;
    }

    public String getClostimetype() {
        return clostimetype;
    }

    public void setClostimetype(String clostimetype) {
        this.clostimetype = clostimetype;
    }

    public String getIsclothes() {
        return isclothes;
    }

    public void setIsclothes(String isclothes) {
        this.isclothes = isclothes;
    }

    public String getIsclothesc() {
        return isclothesc;
    }

    public void setIsclothesc(String isclothesc) {
        this.isclothesc = isclothesc;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
