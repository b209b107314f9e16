/*
 * Holds 57 string values numbered from param_2 to param_62, with 26, 27, 29 and 30 absent, and
 * turns them into one quoted key-value text. The values go in once through the positional
 * constructor. They can then be read or replaced one at a time through the get and set pairs, and
 * toString reads them all again, passing each one through the esc helper of
 * Contract_Activity_objket. The object keeps no other state and checks nothing, so whatever a
 * caller passes, null included, is exactly what reaches esc.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

/**
 * Fields come in two blocks: param_2 to param_11 above the constructor, and param_12 to param_62
 * below the accessors for 59 to 62. Java sets up all instance fields before the constructor body
 * runs, so the split changes nothing at run time.
 */
public class Contract_Activity_objket_shangpu {

    /**
     * No field has an initializer, so each one starts as null and then holds exactly what the
     * constructor or a setter last stored.
     */
    private String param_2;
    private String param_3;
    private String param_4;
    private String param_5;
    private String param_6;
    private String param_7;
    private String param_8;
    private String param_9;
    private String param_10;
    private String param_11;

    /**
     * Arguments bind by position only, and all 57 are String, so a swapped or shifted argument
     * still compiles and lands silently in the wrong field. Up to param_25, param_n is the (n-1)th
     * argument; after that the gaps shift the count: param_25 is the 24th, param_28 the 25th,
     * param_31 the 26th and param_62 the 57th. A caller that fills the list from a numbered source
     * must skip 26, 27, 29 and 30, or every later value moves up one or more places.
     */
    public Contract_Activity_objket_shangpu( String param_2, String param_3,
                            String param_4, String param_5, String param_6, String param_7,
                            String param_8, String param_9, String param_10,
                            String param_11,String param_12, String param_13,String param_14, String param_15,
                            String param_16,String param_17, String param_18, String param_19, String param_20, String param_21,
                            String param_22,
                            String param_23, String param_24, String param_25, String param_28, String param_31, String param_32, String param_33,
                            String param_34, String param_35, String param_36, String param_37, String param_38, String param_39, String param_40,
                            String param_41, String param_42, String param_43, String param_44, String param_45, String param_46, String param_47,
                            String param_48, String param_49, String param_50, String param_51, String param_52, String param_53, String param_54,
                            String param_55, String param_56, String param_57, String param_58,String param_59,String param_60,String param_61,String param_62
                            ) {
        // Each value is stored as given, with no trimming or null check; String is immutable, so
        // the caller cannot alter the stored text afterwards.
        this.param_2 = param_2;
        this.param_3 = param_3;
        this.param_4 = param_4;
        this.param_5 = param_5;
        this.param_6 = param_6;
        this.param_7 = param_7;
        this.param_8 = param_8;
        this.param_9 = param_9;
        this.param_10 = param_10;

        // Assignments run in number order, matching the parameter list, so a missing or doubled
        // line can be spotted by comparing the two.
        this.param_11 = param_11;
        this.param_12 = param_12;
        this.param_13 = param_13;
        this.param_14 = param_14;
        this.param_15 = param_15;
        this.param_16 = param_16;
        this.param_17 = param_17;
        this.param_18 = param_18;
        this.param_19 = param_19;
        this.param_20 = param_20;

        this.param_21 = param_21;
        this.param_22 = param_22;
        this.param_23 = param_23;
        this.param_24 = param_24;
        this.param_25 = param_25;
        // param_28 comes straight after param_25, as in the parameter list; 26 and 27 have no
        // field, parameter or accessor.
        this.param_28 = param_28;
        // Likewise 29 and 30 are skipped, so param_31 directly follows param_28.
        this.param_31 = param_31;
        this.param_32 = param_32;
        this.param_33 = param_33;
        this.param_34 = param_34;
        this.param_35 = param_35;
        this.param_36 = param_36;
        this.param_37 = param_37;
        this.param_38 = param_38;
        this.param_39 = param_39;
        this.param_40 = param_40;
        this.param_41 = param_41;
        this.param_42 = param_42;
        this.param_43 = param_43;
        this.param_44 = param_44;
        this.param_45 = param_45;
        this.param_46 = param_46;
        this.param_47 = param_47;
        this.param_48 = param_48;
        this.param_49 = param_49;
        this.param_50 = param_50;
        this.param_51 = param_51;
        this.param_52 = param_52;
        this.param_53 = param_53;
        this.param_54 = param_54;
        this.param_55 = param_55;
        this.param_56 = param_56;
        this.param_57 = param_57;
        this.param_58 = param_58;
        this.param_59 = param_59;
        this.param_60 = param_60;
        this.param_61 = param_61;
        // param_62 is the 57th and last argument; once it is assigned, every field has been set by
        // the constructor, though any of them may hold null.
        this.param_62 = param_62;
    }

    /**
     * The accessors for 59 to 62 sit ahead of their field declarations; Java resolves a field name
     * anywhere in the class body, so this order has no effect.
     */
    public String getParam_59() {
        return param_59;
    }

    /**
     * A setter replaces a value after construction, and the next toString call shows the new one;
     * nothing validates or reformats it.
     */
    public void setParam_59(String param_59) {
        this.param_59 = param_59;
    }

    public String getParam_60() {
        return param_60;
    }

    public void setParam_60(String param_60) {
        this.param_60 = param_60;
    }

    public String getParam_61() {
        return param_61;
    }

    public void setParam_61(String param_61) {
        this.param_61 = param_61;
    }

    public String getParam_62() {
        return param_62;
    }

    public void setParam_62(String param_62) {
        this.param_62 = param_62;
    }


    /**
     * This block holds param_12 to param_62; being declared after the constructor does not stop
     * the constructor from assigning them.
     */
    private String param_12;
    private String param_13;
    private String param_14;
    private String param_15;
    private String param_16;
    private String param_17;
    private String param_18;
    private String param_19;
    private String param_20;
    private String param_21;
    private String param_22;
    private String param_23;
    private String param_24;
    private String param_25;
    private String param_28;
    private String param_31;
    private String param_32;
    private String param_33;
    private String param_34;
    private String param_35;
    private String param_36;
    private String param_37;
    private String param_38;
    private String param_39;
    private String param_40;
    private String param_41;
    private String param_42;
    private String param_43;
    private String param_44;
    private String param_45;
    private String param_46;
    private String param_47;
    private String param_48;
    private String param_49;
    private String param_50;
    private String param_51;
    private String param_52;
    private String param_53;
    private String param_54;
    private String param_55;
    private String param_56;
    private String param_57;
    private String param_58;
    private String param_59;
    private String param_60;
    private String param_61;
    private String param_62;


    /**
     * Every get and set pair from here on is a plain read or write of one field; getters return
     * the stored reference, null included, and setters accept null.
     */
    public String getParam_2() {
        return param_2;
    }

    public void setParam_2(String param_2) {
        this.param_2 = param_2;
    }

    public String getParam_3() {
        return param_3;
    }

    public void setParam_3(String param_3) {
        this.param_3 = param_3;
    }

    public String getParam_4() {
        return param_4;
    }

    public void setParam_4(String param_4) {
        this.param_4 = param_4;
    }

    public String getParam_5() {
        return param_5;
    }

    public void setParam_5(String param_5) {
        this.param_5 = param_5;
    }

    public String getParam_6() {
        return param_6;
    }

    public void setParam_6(String param_6) {
        this.param_6 = param_6;
    }

    public String getParam_7() {
        return param_7;
    }

    public void setParam_7(String param_7) {
        this.param_7 = param_7;
    }

    public String getParam_8() {
        return param_8;
    }

    public void setParam_8(String param_8) {
        this.param_8 = param_8;
    }

    public String getParam_9() {
        return param_9;
    }

    public void setParam_9(String param_9) {
        this.param_9 = param_9;
    }

    public String getParam_10() {
        return param_10;
    }

    public void setParam_10(String param_10) {
        this.param_10 = param_10;
    }

    /**
     * param_11 is the last field of the first block; the pairs after it read the second block in
     * the same way.
     */
    public String getParam_11() {
        return param_11;
    }

    public void setParam_11(String param_11) {
        this.param_11 = param_11;
    }

    public String getParam_12() {
        return param_12;
    }

    public void setParam_12(String param_12) {
        this.param_12 = param_12;
    }

    public String getParam_13() {
        return param_13;
    }

    public void setParam_13(String param_13) {
        this.param_13 = param_13;
    }

    public String getParam_14() {
        return param_14;
    }

    public void setParam_14(String param_14) {
        this.param_14 = param_14;
    }

    public String getParam_15() {
        return param_15;
    }

    public void setParam_15(String param_15) {
        this.param_15 = param_15;
    }

    public String getParam_16() {
        return param_16;
    }

    public void setParam_16(String param_16) {
        this.param_16 = param_16;
    }

    public String getParam_17() {
        return param_17;
    }

    public void setParam_17(String param_17) {
        this.param_17 = param_17;
    }

    public String getParam_18() {
        return param_18;
    }

    public void setParam_18(String param_18) {
        this.param_18 = param_18;
    }

    public String getParam_19() {
        return param_19;
    }

    public void setParam_19(String param_19) {
        this.param_19 = param_19;
    }

    public String getParam_20() {
        return param_20;
    }

    public void setParam_20(String param_20) {
        this.param_20 = param_20;
    }

    public String getParam_21() {
        return param_21;
    }

    public void setParam_21(String param_21) {
        this.param_21 = param_21;
    }

    public String getParam_22() {
        return param_22;
    }

    public void setParam_22(String param_22) {
        this.param_22 = param_22;
    }

    public String getParam_23() {
        return param_23;
    }

    public void setParam_23(String param_23) {
        this.param_23 = param_23;
    }

    public String getParam_24() {
        return param_24;
    }

    public void setParam_24(String param_24) {
        this.param_24 = param_24;
    }

    public String getParam_25() {
        return param_25;
    }

    public void setParam_25(String param_25) {
        this.param_25 = param_25;
    }

    /**
     * The accessors follow the same gaps as the fields: after 25 comes 28, then 31.
     */
    public String getParam_28() {
        return param_28;
    }

    public void setParam_28(String param_28) {
        this.param_28 = param_28;
    }

    public String getParam_31() {
        return param_31;
    }

    public void setParam_31(String param_31) {
        this.param_31 = param_31;
    }

    public String getParam_32() {
        return param_32;
    }

    public void setParam_32(String param_32) {
        this.param_32 = param_32;
    }

    public String getParam_33() {
        return param_33;
    }

    public void setParam_33(String param_33) {
        this.param_33 = param_33;
    }

    public String getParam_34() {
        return param_34;
    }

    public void setParam_34(String param_34) {
        this.param_34 = param_34;
    }

    public String getParam_35() {
        return param_35;
    }

    public void setParam_35(String param_35) {
        this.param_35 = param_35;
    }

    public String getParam_36() {
        return param_36;
    }

    public void setParam_36(String param_36) {
        this.param_36 = param_36;
    }

    public String getParam_37() {
        return param_37;
    }

    public void setParam_37(String param_37) {
        this.param_37 = param_37;
    }

    public String getParam_38() {
        return param_38;
    }

    public void setParam_38(String param_38) {
        this.param_38 = param_38;
    }

    public String getParam_39() {
        return param_39;
    }

    public void setParam_39(String param_39) {
        this.param_39 = param_39;
    }

    public String getParam_40() {
        return param_40;
    }

    public void setParam_40(String param_40) {
        this.param_40 = param_40;
    }

    public String getParam_41() {
        return param_41;
    }

    public void setParam_41(String param_41) {
        this.param_41 = param_41;
    }

    public String getParam_42() {
        return param_42;
    }

    public void setParam_42(String param_42) {
        this.param_42 = param_42;
    }

    public String getParam_43() {
        return param_43;
    }

    public void setParam_43(String param_43) {
        this.param_43 = param_43;
    }

    public String getParam_44() {
        return param_44;
    }

    public void setParam_44(String param_44) {
        this.param_44 = param_44;
    }

    public String getParam_45() {
        return param_45;
    }

    public void setParam_45(String param_45) {
        this.param_45 = param_45;
    }

    public String getParam_46() {
        return param_46;
    }

    public void setParam_46(String param_46) {
        this.param_46 = param_46;
    }

    public String getParam_47() {
        return param_47;
    }

    public void setParam_47(String param_47) {
        this.param_47 = param_47;
    }

    public String getParam_48() {
        return param_48;
    }

    public void setParam_48(String param_48) {
        this.param_48 = param_48;
    }

    public String getParam_49() {
        return param_49;
    }

    public void setParam_49(String param_49) {
        this.param_49 = param_49;
    }

    public String getParam_50() {
        return param_50;
    }

    public void setParam_50(String param_50) {
        this.param_50 = param_50;
    }

    public String getParam_51() {
        return param_51;
    }

    public void setParam_51(String param_51) {
        this.param_51 = param_51;
    }

    public String getParam_52() {
        return param_52;
    }

    public void setParam_52(String param_52) {
        this.param_52 = param_52;
    }

    public String getParam_53() {
        return param_53;
    }

    public void setParam_53(String param_53) {
        this.param_53 = param_53;
    }

    public String getParam_54() {
        return param_54;
    }

    public void setParam_54(String param_54) {
        this.param_54 = param_54;
    }

    public String getParam_55() {
        return param_55;
    }

    public void setParam_55(String param_55) {
        this.param_55 = param_55;
    }

    public String getParam_56() {
        return param_56;
    }

    public void setParam_56(String param_56) {
        this.param_56 = param_56;
    }

    public String getParam_57() {
        return param_57;
    }

    public void setParam_57(String param_57) {
        this.param_57 = param_57;
    }

    public String getParam_58() {
        return param_58;
    }

    /**
     * setParam_58 ends this run of pairs; the pairs for 59 to 62 are the ones placed near the top
     * of the class.
     */
    public void setParam_58(String param_58) {
        this.param_58 = param_58;
    }


    /**
     * Builds a single-quoted, JSON-like text with one key per field, in ascending number order,
     * using the field names as keys. Each value is wrapped in single quotes, with a quote or
     * backslash inside it escaped by a backslash, so a null field prints as 'null', the same as
     * the text "null", and an empty field prints as ''. For example,
     * param_2 = "a" and param_3 = null give "{  'param_2':'a', 'param_3':'null', ...", with two
     * spaces after the brace. A new field does not show up here until its key is added by hand.
     */
    public String toString() {
        // Keys are written as literals, not taken from the field names, so a renamed field keeps
        // its old key until the literal is changed too. Each segment ends with a closing quote, a
        // comma and a space, and only the last one closes the brace, so a key added after param_62
        // needs the comma moved. Order is by number, so 59 to 62 print last even though their
        // accessors come first; for example, param_62 = "x" ends the text with 'param_62':'x'}.
        return "{  'param_2':'"+esc(param_2)+"', 'param_3':'"+esc(param_3)+"', 'param_4':'"+esc(param_4)+"', 'param_5':'"+esc(param_5)+"', 'param_6':'"+esc(param_6)+"', " +
                "'param_7':'"+esc(param_7)+"', 'param_8':'"+esc(param_8)+"', 'param_9':'"+esc(param_9)+"', 'param_10':'"+esc(param_10)+"', 'param_11':'"+esc(param_11)+"', " +
                "'param_12':'"+esc(param_12)+"', 'param_13':'"+esc(param_13)+"', 'param_14':'"+esc(param_14)+"', 'param_15':'"+esc(param_15)+"', 'param_16':'"+esc(param_16)+"', " +
                "'param_17':'"+esc(param_17)+"', 'param_18':'"+esc(param_18)+"', 'param_19':'"+esc(param_19)+"', 'param_20':'"+esc(param_20)+"', 'param_21':'"+esc(param_21)+"', " +
                "'param_22':'"+esc(param_22)+"', 'param_23':'"+esc(param_23)+"', 'param_24':'"+esc(param_24)+"', 'param_25':'"+esc(param_25)+"', 'param_28':'"+esc(param_28)+"', " +
                "'param_31':'"+esc(param_31)+"', 'param_32':'"+esc(param_32)+"', 'param_33':'"+esc(param_33)+"', 'param_34':'"+esc(param_34)+"', 'param_35':'"+esc(param_35)+"', " +
                "'param_36':'"+esc(param_36)+"', 'param_37':'"+esc(param_37)+"', 'param_38':'"+esc(param_38)+"', 'param_39':'"+esc(param_39)+"', 'param_40':'"+esc(param_40)+"', " +
                "'param_41':'"+esc(param_41)+"', 'param_42':'"+esc(param_42)+"', 'param_43':'"+esc(param_43)+"', 'param_44':'"+esc(param_44)+"', 'param_45':'"+esc(param_45)+"', " +
                "'param_46':'"+esc(param_46)+"', 'param_47':'"+esc(param_47)+"', 'param_48':'"+esc(param_48)+"', 'param_49':'"+esc(param_49)+"', 'param_50':'"+esc(param_50)+"', " +
                "'param_51':'"+esc(param_51)+"', 'param_52':'"+esc(param_52)+"', 'param_53':'"+esc(param_53)+"', 'param_54':'"+esc(param_54)+"', 'param_55':'"+esc(param_55)+"', " +
                "'param_56':'"+esc(param_56)+"', 'param_57':'"+esc(param_57)+"', 'param_58':'"+esc(param_58)+"', 'param_59':'"+esc(param_59)+"', 'param_60':'"+esc(param_60)+"', " +
                "'param_61':'"+esc(param_61)+"', 'param_62':'"+esc(param_62)+"'}";
    }
}
