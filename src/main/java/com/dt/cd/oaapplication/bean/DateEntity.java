package com.dt.cd.oaapplication.bean;

/**
 * One cell of the attendance month grid. type: 0 a day, 1 an empty cell before the 1st, 3 a day
 * selected for review; work and close are the first characters of that day's two attendance
 * types; exam tells whether the day was reviewed.
 */
public class DateEntity {
    private String attendid;
    private String close;
    private int date;
    private boolean exam;
    private int parentPos;
    private int type;
    private String work;

    public String getAttendid() {
        return attendid;
    }

    public void setAttendid(String attendid) {
        this.attendid = attendid;
    }

    public String getClose() {
        return close;
    }

    public void setClose(String close) {
        this.close = close;
    }

    public int getDate() {
        return date;
    }

    public void setDate(int date) {
        this.date = date;
    }

    public boolean isExam() {
        return exam;
    }

    public void setExam(boolean exam) {
        this.exam = exam;
    }

    public void setParentPos(int parentPos) {
        this.parentPos = parentPos;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWork() {
        return work;
    }

    public void setWork(String work) {
        this.work = work;
    }
}
