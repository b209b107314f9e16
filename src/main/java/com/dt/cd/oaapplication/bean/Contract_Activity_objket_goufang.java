/*
 * Holds one purchase contract form as mutable String fields with short keys such as A1, AB1 and
 * AC2. These fields are filled from descriptively named constructor and setter parameters. The
 * constructor sets every field at once by position, and the setters replace single values
 * afterward. toString renders every field except acceptList as single-quoted key/value text, using
 * esc from the general contract class in this package. No value is checked, and a null argument is
 * stored as given.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

/**
 * Purchase contract form data; toString renders the fields (without acceptList) as a single-quoted JSON-like string.
 */
public class Contract_Activity_objket_goufang {

    /**
     * There are no A7 or A8 fields: the A group runs A1 to A6 and then A9, and toString keeps the
     * same gap.
     */
    private String A1;
    private String A2;
    private String A3;
    private String A4;
    private String A5;
    private String A6;
    private String A9;
    private String AB1;
    private String AB2;
    private String AB3;
    private String AB4;
    private String AB5;
    private String AB6;
    private String AB7;
    private String time;
    private String content_one;
    /**
     * Filled from the constructor's amount parameter; like Dmoney and AC2 it is plain text, so no
     * arithmetic or number-format check happens in this class.
     */
    private String Amoney;
    private String upperCase;
    private String Dmoney;
    private String get_name;
    private String AC2;
    /**
     * Held and exposed through its getter and setter but left out of toString, so the rendered
     * text carries no acceptList key.
     */
    private String acceptList;

    /**
     * Each argument is copied into the field on the matching line below. Every parameter is a
     * String bound by position, so a swapped pair such as buyerContact and buyerIdNumber compiles
     * and stores values under the wrong keys. buyerName goes to A9, not A7, and amount,
     * downPayment and bankLoanAmount go to Amoney, Dmoney and AC2.
     */
    public Contract_Activity_objket_goufang(String sellerName, String sellerContact, String sellerIdNumber, String buyerAddress, String buyerContact, String buyerIdNumber, String buyerName, String housePrice, String houseAddress, String houseArea, String houseType, String houseFloor, String houseCertificate, String houseNote, String time, String content_one, String amount, String upperCase, String downPayment, String get_name, String bankLoanAmount, String acceptList) {
        this.A1 = sellerName;
        this.A2 = sellerContact;
        this.A3 = sellerIdNumber;
        this.A4 = buyerAddress;
        this.A5 = buyerContact;
        this.A6 = buyerIdNumber;
        this.A9 = buyerName;
        this.AB1 = housePrice;
        this.AB2 = houseAddress;
        this.AB3 = houseArea;
        this.AB4 = houseType;
        this.AB5 = houseFloor;
        this.AB6 = houseCertificate;
        this.AB7 = houseNote;
        this.time = time;
        this.content_one = content_one;
        this.Amoney = amount;
        this.upperCase = upperCase;
        this.Dmoney = downPayment;
        this.get_name = get_name;
        this.AC2 = bankLoanAmount;
        this.acceptList = acceptList;
    }

    public String getA1() {
        return A1;
    }

    /**
     * The setter parameter names differ from the field keys, but each setter writes the same field
     * that the constructor parameter of the same name writes.
     */
    public void setA1(String sellerName) {
        this.A1 = sellerName;
    }

    public String getA2() {
        return A2;
    }

    public void setA2(String sellerContact) {
        this.A2 = sellerContact;
    }

    public String getA3() {
        return A3;
    }

    public void setA3(String sellerIdNumber) {
        this.A3 = sellerIdNumber;
    }

    public String getA4() {
        return A4;
    }

    public void setA4(String buyerAddress) {
        this.A4 = buyerAddress;
    }

    public String getA5() {
        return A5;
    }

    public void setA5(String buyerContact) {
        this.A5 = buyerContact;
    }

    public String getA6() {
        return A6;
    }

    public void setA6(String buyerIdNumber) {
        this.A6 = buyerIdNumber;
    }

    public String getA9() {
        return A9;
    }

    public void setA9(String buyerName) {
        this.A9 = buyerName;
    }

    public String getAB1() {
        return AB1;
    }

    public void setAB1(String housePrice) {
        this.AB1 = housePrice;
    }

    public String getAB2() {
        return AB2;
    }

    public void setAB2(String houseAddress) {
        this.AB2 = houseAddress;
    }

    public String getAB3() {
        return AB3;
    }

    public void setAB3(String houseArea) {
        this.AB3 = houseArea;
    }

    public String getAB4() {
        return AB4;
    }

    public void setAB4(String houseType) {
        this.AB4 = houseType;
    }

    public String getAB5() {
        return AB5;
    }

    public void setAB5(String houseFloor) {
        this.AB5 = houseFloor;
    }

    public String getAB6() {
        return AB6;
    }

    public void setAB6(String houseCertificate) {
        this.AB6 = houseCertificate;
    }

    public String getAB7() {
        return AB7;
    }

    public void setAB7(String houseNote) {
        this.AB7 = houseNote;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getContent_one() {
        return content_one;
    }

    public void setContent_one(String content_one) {
        this.content_one = content_one;
    }

    public String getAmoney() {
        return Amoney;
    }

    public void setAmoney(String amount) {
        this.Amoney = amount;
    }

    public String getUpperCase() {
        return upperCase;
    }

    public void setUpperCase(String upperCase) {
        this.upperCase = upperCase;
    }

    public String getDmoney() {
        return Dmoney;
    }

    public void setDmoney(String downPayment) {
        this.Dmoney = downPayment;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getAC2() {
        return AC2;
    }

    public void setAC2(String bankLoanAmount) {
        this.AC2 = bankLoanAmount;
    }

    public String getAcceptList() {
        return acceptList;
    }

    /**
     * A value set here never shows up in toString output; read it back through getAcceptList
     * instead.
     */
    public void setAcceptList(String acceptList) {
        this.acceptList = acceptList;
    }

    /**
     * One concatenation of literal keys and escaped values in field declaration order, leaving out
     * acceptList. It never returns null, even when every field is null, because esc turns each
     * null into the text null.
     */
    @Override
    public String toString() {
        // Keys are literal text, so a field added to the class only appears if it is also added
        // here. Values pass through esc, so a quote or backslash gets a backslash before it, and
        // null renders as the text null. Example: A1 = "x" and A2 = null give {'A1':'x',
        // 'A2':'null', ... ending with 'AC2':'...'}. Single quotes make this non-strict JSON.
        return "{" +
                "'A1':'" + esc(A1) + '\'' +
                ", 'A2':'" + esc(A2) + '\'' +
                ", 'A3':'" + esc(A3) + '\'' +
                ", 'A4':'" + esc(A4) + '\'' +
                ", 'A5':'" + esc(A5) + '\'' +
                ", 'A6':'" + esc(A6) + '\'' +
                ", 'A9':'" + esc(A9) + '\'' +
                ", 'AB1':'" + esc(AB1) + '\'' +
                ", 'AB2':'" + esc(AB2) + '\'' +
                ", 'AB3':'" + esc(AB3) + '\'' +
                ", 'AB4':'" + esc(AB4) + '\'' +
                ", 'AB5':'" + esc(AB5) + '\'' +
                ", 'AB6':'" + esc(AB6) + '\'' +
                ", 'AB7':'" + esc(AB7) + '\'' +
                ", 'time':'" + esc(time) + '\'' +
                ", 'content_one':'" + esc(content_one) + '\'' +
                ", 'Amoney':'" + esc(Amoney) + '\'' +
                ", 'upperCase':'" + esc(upperCase) + '\'' +
                ", 'Dmoney':'" + esc(Dmoney) + '\'' +
                ", 'get_name':'" + esc(get_name) + '\'' +
                ", 'AC2':'" + esc(AC2) + '\'' +
                '}';
    }
}
