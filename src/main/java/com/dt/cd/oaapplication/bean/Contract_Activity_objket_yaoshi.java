/*
 * Keeps six numbered strings, A1 to A6, plus acceptList. All seven are set through one positional
 * constructor and can be changed through setters, and toString prints A1 to A6 as a quoted
 * key-value text via esc.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

public class Contract_Activity_objket_yaoshi {

    private String A1;
    private String A2;
    private String A3;
    private String A4;
    private String A5;
    private String A6;

    /**
     * The acceptList accessors come before the field they use; Java resolves the name regardless
     * of order.
     */
    public String getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(String acceptList) {
        this.acceptList = acceptList;
    }

    //    收款列表
    private String acceptList;


    /**
     * All seven arguments are Strings bound by position, so acceptList must be the last one
     * passed, and a swap among A1 to A6 compiles unnoticed.
     */
    public Contract_Activity_objket_yaoshi(String a1, String a2, String a3, String a4, String a5, String a6, String acceptList) {
        A1 = a1;
        A2 = a2;
        A3 = a3;
        A4 = a4;
        A5 = a5;
        A6 = a6;
        this.acceptList=acceptList;
    }

    public String getA1() {
        return A1;
    }

    public void setA1(String a1) {
        A1 = a1;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String a2) {
        A2 = a2;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String a3) {
        A3 = a3;
    }

    public String getA4() {
        return A4;
    }

    public void setA4(String a4) {
        A4 = a4;
    }

    public String getA5() {
        return A5;
    }

    public void setA5(String a5) {
        A5 = a5;
    }

    public String getA6() {
        return A6;
    }

    public void setA6(String a6) {
        A6 = a6;
    }

    /**
     * acceptList is not part of this text. Only A1 to A6 appear, each in single quotes with a quote
     * or backslash escaped, and a null field shown as 'null'.
     */
    public String toString() {
        // The key order A1 to A6 fixes the layout of the text; for example, A1 = "k" makes the
        // text begin {'A1':'k', 'A2':'.
        return "{'A1':'" + esc(A1) + "', 'A2':'" + esc(A2) + "', 'A3':'" + esc(A3) + "', 'A4':'" + esc(A4) + "', 'A5':'" + esc(A5) + "', 'A6':'" + esc(A6) + "'}";
    }
}
