/*
 * Holds a flat set of string values that are read and written only through get and set pairs, with
 * every field starting as an empty string. It declares no constructor, so the default no-argument
 * one gives an instance with all fields empty, and setters fill them in afterwards in any order.
 * Unlike the sibling beans that call esc, it defines no toString, so Object's version applies.
 */
package com.dt.cd.oaapplication.bean;

public class Contract_Activity_objket_shoujian  {

    /**
     * Because of the empty-string start, a getter returns "" rather than null for a field that was
     * never set; a setter given null still stores null.
     */
    private String A1="";
    private String A2="";
    private String time="";
    private String C22="";//组别

    private String B3="";

    /**
     * The choice and num fields are numbered independently: choice runs 1 to 12 and then only the
     * even numbers 14 to 20, and num_1 to num_3 sit between them in declaration order, which has
     * no effect on behavior.
     */
    private String choice_1="";
    private String num_1="";
    private String choice_2="";
    private String choice_3="";
    private String choice_4="";
    private String choice_5="";
    private String choice_6="";
    private String num_2="";
    private String choice_7="";
    private String choice_8="";
    private String num_3="";
    private String choice_9="";
    private String choice_10="";
    private String choice_11="";
    private String choice_12="";
    private String choice_14="";
    private String choice_16="";
    private String choice_18="";
    private String choice_20="";

    /*结算时间*/
    private String B24="";
    /*结算方式*/
    private String B25="";

    /**
     * The B25 pair comes first, ahead of the other pairs; member order in a class body does not
     * matter to Java.
     */
    public String getB25() {
        return B25;
    }

    /**
     * The field is upper-case B25 and the parameter lower-case b25, so the plain assignment needs
     * no this; the setters for B24, A1, A2, C22 and B3 use the same pattern.
     */
    public void setB25(String b25) {
        B25 = b25;
    }

    public String getChoice_20() {
        return choice_20;
    }

    public void setChoice_20(String choice_20) {
        this.choice_20 = choice_20;
    }

    public String getChoice_1() {
        return choice_1;
    }

    public void setChoice_1(String choice_1) {
        this.choice_1 = choice_1;
    }

    public String getNum_1() {
        return num_1;
    }

    public void setNum_1(String num_1) {
        this.num_1 = num_1;
    }

    public String getChoice_2() {
        return choice_2;
    }

    public void setChoice_2(String choice_2) {
        this.choice_2 = choice_2;
    }

    public String getChoice_3() {
        return choice_3;
    }

    public void setChoice_3(String choice_3) {
        this.choice_3 = choice_3;
    }

    public String getChoice_4() {
        return choice_4;
    }

    public void setChoice_4(String choice_4) {
        this.choice_4 = choice_4;
    }

    public String getChoice_5() {
        return choice_5;
    }

    public void setChoice_5(String choice_5) {
        this.choice_5 = choice_5;
    }

    public String getChoice_6() {
        return choice_6;
    }

    public void setChoice_6(String choice_6) {
        this.choice_6 = choice_6;
    }

    public String getNum_2() {
        return num_2;
    }

    public void setNum_2(String num_2) {
        this.num_2 = num_2;
    }

    public String getChoice_7() {
        return choice_7;
    }

    public void setChoice_7(String choice_7) {
        this.choice_7 = choice_7;
    }

    public String getChoice_8() {
        return choice_8;
    }

    public void setChoice_8(String choice_8) {
        this.choice_8 = choice_8;
    }

    public String getNum_3() {
        return num_3;
    }

    public void setNum_3(String num_3) {
        this.num_3 = num_3;
    }

    public String getChoice_9() {
        return choice_9;
    }

    public void setChoice_9(String choice_9) {
        this.choice_9 = choice_9;
    }

    public String getChoice_10() {
        return choice_10;
    }

    public void setChoice_10(String choice_10) {
        this.choice_10 = choice_10;
    }

    public String getChoice_11() {
        return choice_11;
    }

    public void setChoice_11(String choice_11) {
        this.choice_11 = choice_11;
    }

    public String getChoice_12() {
        return choice_12;
    }

    public void setChoice_12(String choice_12) {
        this.choice_12 = choice_12;
    }

    public String getChoice_14() {
        return choice_14;
    }

    public void setChoice_14(String choice_14) {
        this.choice_14 = choice_14;
    }

    public String getChoice_16() {
        return choice_16;
    }

    public void setChoice_16(String choice_16) {
        this.choice_16 = choice_16;
    }

    public String getChoice_18() {
        return choice_18;
    }

    public void setChoice_18(String choice_18) {
        this.choice_18 = choice_18;
    }

    public String getB24() {
        return B24;
    }

    public void setB24(String b24) {
        B24 = b24;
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

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    /**
     * The getter returns C22 as stored, empty unless a setter has changed it.
     */
    public String getC22() {
        return C22;
    }

    public void setC22(String c22) {
        C22 = c22;
    }

    public String getB3() {
        return B3;
    }

    public void setB3(String b3) {
        B3 = b3;
    }
}
