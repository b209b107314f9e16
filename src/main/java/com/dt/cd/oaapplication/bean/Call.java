package com.dt.cd.oaapplication.bean;

/**
 * A row of the older phone list (PhoneAdapter): a colleague's name and number under the letter
 * of its group.
 */
public class Call {
    private String headerWord;
    private String name;
    private String phone;

    public String getHeaderWord() {
        return headerWord;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }
}
