/*
 * Holds one signer choice: the constructor stores the id, name, card and job number once. The
 * class has no setters, so it offers no way to change those values afterwards.
 */
package com.dt.cd.oaapplication.bean;

/** A person who can sign the authorisation letter (AppN/Newreport/allHolder). */
public class BookActivity_popup_itme {
    private String userid;
    private String username;
    private String card;
    private String jobnum;

    public BookActivity_popup_itme(String userid, String username, String card, String jobnum) {
        this.userid = userid;
        this.username = username;
        this.card = card;
        this.jobnum = jobnum;
    }

    public String getUserid() {
        return userid;
    }

    public String getUsername() {
        return username;
    }

    public String getCard() {
        return card;
    }

    public String getJobnum() {
        return jobnum;
    }
}
