/*
 * Holds one list item: a title, the text shi_fou and the flag is_Theeditor, all given to the
 * constructor and replaceable through setters; nothing is validated, so null strings are stored as
 * given.
 */
package com.dt.cd.oaapplication.bean;

public class OtherDataActivity_itme {
    private String title;
    private String shi_fou;
    private boolean is_Theeditor;

    public OtherDataActivity_itme(String title, String shi_fou, boolean is_Theeditor) {
        this.title = title;
        this.shi_fou = shi_fou;
        this.is_Theeditor = is_Theeditor;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getShi_fou() {
        return shi_fou;
    }

    public void setShi_fou(String shi_fou) {
        this.shi_fou = shi_fou;
    }

    public boolean isIs_Theeditor() {
        return is_Theeditor;
    }

    public void setIs_Theeditor(boolean is_Theeditor) {
        this.is_Theeditor = is_Theeditor;
    }
}
