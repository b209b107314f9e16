/*
 * Holds the values of one application form as plain strings: three AB values, A1 through A10, A15
 * through A22, and an acceptList string. Every value arrives through one positional constructor
 * and can later be replaced through its setter, and nothing checks or converts it. toString
 * renders the AB and A values as quoted key/value text through esc, the static helper imported
 * from Contract_Activity_objket, while acceptList can be read only through its getter. No call
 * order is required, and the object keeps no state beyond its own fields.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

//业主合同的申请表格
public class Contract_Activity_objket_yezhu {
    /**
     * The three AB values are kept apart from the A series, and their accessors use the short
     * names getAB1 to getAB3 rather than the field names.
     */
    private String contractAb1;
    private String contractAb2;
    private String contractAb3;

    /**
     * The A series has no fields 11 to 14, so there is no getA11 to getA14, and toString goes
     * straight from 'A10' to 'A15'.
     */
    private String contractA1;
    private String contractA2;
    private String contractA3;
    private String contractA4;
    private String contractA5;
    private String contractA6;
    private String contractA7;
    private String contractA8;
    private String contractA9;
    private String contractA10;
    private String contractA15;
    private String contractA16;
    private String contractA17;
    private String contractA18;
    private String contractA19;
    private String contractA20;
    private String contractA21;
    private String contractA22;
    /**
     * acceptList is stored and exposed like the other fields but is not part of the toString
     * output, so code that reads the text form never sees it.
     */
    private String acceptList;

    /**
     * Takes 22 strings by position, in the order the fields are declared, with acceptList last.
     * Every parameter is a String, so two arguments passed in swapped order still compile and each
     * value is silently stored under the other's key. Null is stored as given.
     */
    public Contract_Activity_objket_yezhu(String contractAb1, String contractAb2, String contractAb3, String contractA1, String contractA2, String contractA3, String contractA4, String contractA5, String contractA6, String contractA7, String contractA8, String contractA9, String contractA10, String contractA15, String contractA16, String contractA17, String contractA18, String contractA19, String contractA20, String contractA21, String contractA22, String acceptList) {
        // Assigning acceptList first does not change the result, since each statement writes a
        // separate field and nothing is read in between.
        this.acceptList = acceptList;
        this.contractAb1 = contractAb1;
        this.contractAb2 = contractAb2;
        this.contractAb3 = contractAb3;
        this.contractA1 = contractA1;
        this.contractA2 = contractA2;
        this.contractA3 = contractA3;
        this.contractA4 = contractA4;
        this.contractA5 = contractA5;
        this.contractA6 = contractA6;
        this.contractA7 = contractA7;
        this.contractA8 = contractA8;
        this.contractA9 = contractA9;
        this.contractA10 = contractA10;
        this.contractA15 = contractA15;
        this.contractA16 = contractA16;
        this.contractA17 = contractA17;
        this.contractA18 = contractA18;
        this.contractA19 = contractA19;
        this.contractA20 = contractA20;
        this.contractA21 = contractA21;
        this.contractA22 = contractA22;
    }

    /**
     * Returns the stored reference as it is, which is null if null was passed in.
     */
    public String getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(String acceptList) {
        this.acceptList = acceptList;
    }

    /**
     * Accessor names drop the contract prefix: getAB1 reads contractAb1, getA1 reads contractA1,
     * and so on, which matches the keys toString writes.
     */
    public String getAB1() {
        return contractAb1;
    }

    /**
     * Setters overwrite without any check, so a later call replaces what the constructor stored
     * and the next toString shows the new value.
     */
    public void setAB1(String contractAb1) {
        this.contractAb1 = contractAb1;
    }

    public String getAB2() {
        return contractAb2;
    }

    public void setAB2(String contractAb2) {
        this.contractAb2 = contractAb2;
    }

    public String getAB3() {
        return contractAb3;
    }

    public void setAB3(String contractAb3) {
        this.contractAb3 = contractAb3;
    }

    public String getA1() {
        return contractA1;
    }

    public void setA1(String contractA1) {
        this.contractA1 = contractA1;
    }

    public String getA2() {
        return contractA2;
    }

    public void setA2(String contractA2) {
        this.contractA2 = contractA2;
    }

    public String getA3() {
        return contractA3;
    }

    public void setA3(String contractA3) {
        this.contractA3 = contractA3;
    }

    public String getA4() {
        return contractA4;
    }

    public void setA4(String contractA4) {
        this.contractA4 = contractA4;
    }

    public String getA5() {
        return contractA5;
    }

    public void setA5(String contractA5) {
        this.contractA5 = contractA5;
    }

    public String getA6() {
        return contractA6;
    }

    public void setA6(String contractA6) {
        this.contractA6 = contractA6;
    }

    public String getA7() {
        return contractA7;
    }

    public void setA7(String contractA7) {
        this.contractA7 = contractA7;
    }

    public String getA8() {
        return contractA8;
    }

    public void setA8(String contractA8) {
        this.contractA8 = contractA8;
    }

    public String getA9() {
        return contractA9;
    }

    public void setA9(String contractA9) {
        this.contractA9 = contractA9;
    }

    public String getA10() {
        return contractA10;
    }

    public void setA10(String contractA10) {
        this.contractA10 = contractA10;
    }
    public String getA15() {
        return contractA15;
    }

    public void setA15(String contractA15) {
        this.contractA15 = contractA15;
    }

    public String getA16() {
        return contractA16;
    }

    public void setA16(String contractA16) {
        this.contractA16 = contractA16;
    }

    public String getA17() {
        return contractA17;
    }

    public void setA17(String contractA17) {
        this.contractA17 = contractA17;
    }

    public String getA18() {
        return contractA18;
    }

    public void setA18(String contractA18) {
        this.contractA18 = contractA18;
    }

    public String getA19() {
        return contractA19;
    }

    public void setA19(String contractA19) {
        this.contractA19 = contractA19;
    }

    public String getA20() {
        return contractA20;
    }

    public void setA20(String contractA20) {
        this.contractA20 = contractA20;
    }

    public String getA21() {
        return contractA21;
    }

    public void setA21(String contractA21) {
        this.contractA21 = contractA21;
    }

    public String getA22() {
        return contractA22;
    }

    public void setA22(String contractA22) {
        this.contractA22 = contractA22;
    }



    /**
     * Each key in the output is typed by hand in this chain, and nothing ties it to the declared
     * fields, so a new field must be added here as well or it will be missing from the text.
     */
    @Override
    public String toString() {
        // Builds single-quoted key/value text in field order. Values pass through esc, so a
        // null field prints as 'A1':'null', and a quote or backslash in a value gets a backslash
        // before it. With AB1 = "x" and AB2 = null the output starts {  'AB1':'x', 'AB2':'null',
        // with two spaces after the brace.
        return "{" +
                "  'AB1':'" + esc(contractAb1) + '\'' +
                ", 'AB2':'" + esc(contractAb2) + '\'' +
                ", 'AB3':'" + esc(contractAb3) + '\'' +
                ", 'A1':'" + esc(contractA1) + '\'' +
                ", 'A2':'" + esc(contractA2) + '\'' +
                ", 'A3':'" + esc(contractA3) + '\'' +
                ", 'A4':'" + esc(contractA4) + '\'' +
                ", 'A5':'" + esc(contractA5) + '\'' +
                ", 'A6':'" + esc(contractA6) + '\'' +
                ", 'A7':'" + esc(contractA7) + '\'' +
                ", 'A8':'" + esc(contractA8) + '\'' +
                ", 'A9':'" + esc(contractA9) + '\'' +
                ", 'A10':'" + esc(contractA10) + '\'' +
                ", 'A15':'" + esc(contractA15) + '\'' +
                ", 'A16':'" + esc(contractA16) + '\'' +
                ", 'A17':'" + esc(contractA17) + '\'' +
                ", 'A18':'" + esc(contractA18) + '\'' +
                ", 'A19':'" + esc(contractA19) + '\'' +
                ", 'A20':'" + esc(contractA20) + '\'' +
                ", 'A21':'" + esc(contractA21) + '\'' +
                ", 'A22':'" + esc(contractA22) + '\'' +
                '}';
    }
}
