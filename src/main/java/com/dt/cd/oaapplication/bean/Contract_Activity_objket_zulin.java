/*
 * Holds one application form as 76 plain string values. They are an A series of eight, a B series
 * of fifty with Bnumber declared between B23 and B24, the new_ series in two runs, acceptList,
 * agent_name and choice1. All values are set at once through one positional constructor, and each
 * can be replaced later through its setter, with no checks or conversions in between. toString
 * turns every value except acceptList into quoted key/value text through the esc helper imported
 * from Contract_Activity_objket. Apart from the constructor's argument order, no call order is
 * required, and the object keeps no state beyond its own fields.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

//租赁合同的申请表格
public class Contract_Activity_objket_zulin {
    /**
     * The A series holds eight values, passed as the first eight constructor arguments and written
     * first in toString under the keys 'A1' to 'A8'.
     */
    private String rentA1;
    private String rentA2;
    private String rentA3;
    private String rentA4;
    private String rentA5;
    private String rentA6;
    private String rentA7;
    private String rentA8;

    /**
     * The B series runs from rentB1 to rentB50 without gaps. It takes constructor positions 9 to
     * 31 and 33 to 59, because Bnumber sits at 32.
     */
    private String rentB1;
    private String rentB2;
    private String rentB3;
    private String rentB4;
    private String rentB5;
    private String rentB6;
    private String rentB7;
    private String rentB8;
    private String rentB9;
    private String rentB10;
    private String rentB11;
    private String rentB12;
    private String rentB13;
    private String rentB14;
    private String rentB15;
    private String rentB16;
    private String rentB17;
    private String rentB18;
    private String rentB19;
    private String rentB20;
    private String rentB21;
    private String rentB22;
    private String rentB23;
    /**
     * Bnumber sits between rentB23 and rentB24 in the fields, in the constructor and in the
     * toString output. Any code that builds the arguments by position has to put it there, not at
     * the end of the B series.
     */
    private String Bnumber;
    private String rentB24;
    private String rentB25;
    private String rentB26;
    private String rentB27;
    private String rentB28;
    private String rentB29;
    private String rentB30;
    private String rentB31;
    private String rentB32;
    private String rentB33;
    private String rentB34;
    private String rentB35;
    private String rentB36;
    private String rentB37;
    private String rentB38;
    private String rentB39;
    private String rentB40;
    private String rentB41;
    private String rentB42;
    private String rentB43;
    private String rentB44;
    private String rentB45;
    private String rentB46;
    private String rentB47;
    private String rentB48;
    private String rentB49;
    private String rentB50;

    /**
     * The new_ values come in two runs: new_1 to new_10 here, and new_11 to new_14 after
     * acceptList and agent_name. Unlike the A and B series, their accessors keep the field names,
     * as in getNew_1.
     */
    private String new_1;
    private String new_2;
    private String new_3;
    private String new_4;
    private String new_5;
    private String new_6;
    private String new_7;
    private String new_8;
    private String new_9;
    private String new_10;
    /**
     * acceptList sits in the middle of the field list, between new_10 and agent_name, and the
     * constructor expects it at that place, the 70th argument.
     */
    private String acceptList;
    /**
     * agent_name is reached through getName and setName, not through accessors named after the
     * field.
     */
    private String agent_name;
    private String new_11;
    private String new_12;
    private String new_13;
    private String new_14;
    /**
     * choice1 is the last constructor parameter, the 76th.
     */
    private String choice1;

    /**
     * Takes 76 strings by position in field declaration order: rentA1 first, Bnumber 32nd, new_1
     * 60th, acceptList 70th, agent_name 71st and choice1 76th. Every parameter is a String, so an
     * argument shifted by one place still compiles, and every later value then lands in the
     * neighbouring field. Null values are stored unchanged.
     */
    public Contract_Activity_objket_zulin(String rentA1, String rentA2, String rentA3, String rentA4, String rentA5, String rentA6, String rentA7, String rentA8, String rentB1, String rentB2, String rentB3, String rentB4, String rentB5, String rentB6, String rentB7, String rentB8, String rentB9, String rentB10, String rentB11, String rentB12, String rentB13, String rentB14, String rentB15, String rentB16, String rentB17, String rentB18, String rentB19, String rentB20, String rentB21, String rentB22, String rentB23, String Bnumber, String rentB24, String rentB25, String rentB26, String rentB27, String rentB28, String rentB29, String rentB30, String rentB31, String rentB32, String rentB33, String rentB34, String rentB35, String rentB36, String rentB37, String rentB38, String rentB39, String rentB40, String rentB41, String rentB42, String rentB43, String rentB44, String rentB45, String rentB46, String rentB47, String rentB48, String rentB49, String rentB50, String new_1, String new_2, String new_3, String new_4, String new_5, String new_6, String new_7, String new_8, String new_9, String new_10, String acceptList, String agent_name, String new_11, String new_12, String new_13, String new_14, String choice1) {
        // The assignments start with the values declared last, which differs from the parameter
        // order. This does not change the result, since each statement writes its own field and
        // none reads another.
        this.choice1 = choice1;
        this.new_11 = new_11;
        this.new_12 = new_12;
        this.new_13 = new_13;
        this.new_14 = new_14;
        this.agent_name = agent_name;
        this.acceptList = acceptList;
        this.new_1 = new_1;
        this.new_2 = new_2;
        this.new_3 = new_3;
        this.new_4 = new_4;
        this.new_5 = new_5;
        this.new_6 = new_6;
        this.new_7 = new_7;
        this.new_8 = new_8;
        this.new_9 = new_9;
        this.new_10 = new_10;
        // From here the A and B series, with Bnumber between B23 and B24, are assigned in
        // declaration order, so each line can be checked against the parameter list by position.
        this.rentA1 = rentA1;
        this.rentA2 = rentA2;
        this.rentA3 = rentA3;
        this.rentA4 = rentA4;
        this.rentA5 = rentA5;
        this.rentA6 = rentA6;
        this.rentA7 = rentA7;
        this.rentA8 = rentA8;
        this.rentB1 = rentB1;
        this.rentB2 = rentB2;
        this.rentB3 = rentB3;
        this.rentB4 = rentB4;
        this.rentB5 = rentB5;
        this.rentB6 = rentB6;
        this.rentB7 = rentB7;
        this.rentB8 = rentB8;
        this.rentB9 = rentB9;
        this.rentB10 = rentB10;
        this.rentB11 = rentB11;
        this.rentB12 = rentB12;
        this.rentB13 = rentB13;
        this.rentB14 = rentB14;
        this.rentB15 = rentB15;
        this.rentB16 = rentB16;
        this.rentB17 = rentB17;
        this.rentB18 = rentB18;
        this.rentB19 = rentB19;
        this.rentB20 = rentB20;
        this.rentB21 = rentB21;
        this.rentB22 = rentB22;
        this.rentB23 = rentB23;
        this.Bnumber = Bnumber;
        this.rentB24 = rentB24;
        this.rentB25 = rentB25;
        this.rentB26 = rentB26;
        this.rentB27 = rentB27;
        this.rentB28 = rentB28;
        this.rentB29 = rentB29;
        this.rentB30 = rentB30;
        this.rentB31 = rentB31;
        this.rentB32 = rentB32;
        this.rentB33 = rentB33;
        this.rentB34 = rentB34;
        this.rentB35 = rentB35;
        this.rentB36 = rentB36;
        this.rentB37 = rentB37;
        this.rentB38 = rentB38;
        this.rentB39 = rentB39;
        this.rentB40 = rentB40;
        this.rentB41 = rentB41;
        this.rentB42 = rentB42;
        this.rentB43 = rentB43;
        this.rentB44 = rentB44;
        this.rentB45 = rentB45;
        this.rentB46 = rentB46;
        this.rentB47 = rentB47;
        this.rentB48 = rentB48;
        this.rentB49 = rentB49;
        this.rentB50 = rentB50;
    }

    /**
     * Returns the stored value as is, so null comes back if null was passed to the constructor or
     * setter. Every getter in this class behaves the same way.
     */
    public String getChoice1() {
        return choice1;
    }

    /**
     * Setters replace the stored value without any check. An empty or null string is kept as given
     * and shows up in the next toString call.
     */
    public void setChoice1(String choice1) {
        this.choice1 = choice1;
    }

    /**
     * new_11 to new_14 have their accessors here at the top of the class, ahead of getNew_1. In
     * toString their keys follow 'new_10' directly, even though acceptList and agent_name are
     * declared between them.
     */
    public String getNew_11() {
        return new_11;
    }

    public void setNew_11(String new_11) {
        this.new_11 = new_11;
    }

    public String getNew_12() {
        return new_12;
    }

    public void setNew_12(String new_12) {
        this.new_12 = new_12;
    }

    public String getNew_13() {
        return new_13;
    }

    public void setNew_13(String new_13) {
        this.new_13 = new_13;
    }

    public String getNew_14() {
        return new_14;
    }

    public void setNew_14(String new_14) {
        this.new_14 = new_14;
    }

    /**
     * getName returns agent_name. The accessor name differs both from the field and from the
     * 'agent_name' key in toString, so a search by the field name will not find this pair.
     */
    public String getName() {
        return agent_name;
    }

    public void setName(String agent_name) {
        this.agent_name = agent_name;
    }

    public String getBnumber() {
        return Bnumber;
    }

    /**
     * Writes the capitalised field Bnumber from the lowercase parameter bnumber. Java treats the
     * two as separate identifiers, since they differ in the case of the first letter.
     */
    public void setBnumber(String bnumber) {
        this.Bnumber = bnumber;
    }
    /**
     * The B44 pair is declared here, away from the other B accessors, which skip from getB43 to
     * getB45 further down.
     */
    public String getB44() {
        return rentB44;
    }

    public void setB44(String rentB44) {
        this.rentB44 = rentB44;
    }



    /**
     * A-series accessors drop the rent prefix, so getA1 returns rentA1, matching the 'A1' key in
     * toString.
     */
    public String getA1() {
        return rentA1;
    }

    public void setA1(String a1) {
        this.rentA1 = a1;
    }

    public String getA2() {
        return rentA2;
    }

    public void setA2(String a2) {
        this.rentA2 = a2;
    }

    public String getA3() {
        return rentA3;
    }

    public void setA3(String a3) {
        this.rentA3 = a3;
    }

    public String getA4() {
        return rentA4;
    }

    public void setA4(String a4) {
        this.rentA4 = a4;
    }
    public String getA5() {
        return rentA5;
    }

    public void setA5(String a5) {
        this.rentA5 = a5;
    }

    public String getA6() {
        return rentA6;
    }

    public void setA6(String a6) {
        this.rentA6 = a6;
    }

    public String getA7() {
        return rentA7;
    }

    public void setA7(String a7) {
        this.rentA7 = a7;
    }

    public String getA8() {
        return rentA8;
    }

    public void setA8(String a8) {
        this.rentA8 = a8;
    }


    /**
     * B-series accessors follow the same pattern, from getB1 reading rentB1 up to getB50 reading
     * rentB50, with only B44 kept elsewhere in the class.
     */
    public String getB1() {
        return rentB1;
    }

    public void setB1(String b1) {
        this.rentB1 = b1;
    }

    public String getB2() {
        return rentB2;
    }

    public void setB2(String b2) {
        this.rentB2 = b2;
    }

    public String getB3() {
        return rentB3;
    }

    public void setB3(String b3) {
        this.rentB3 = b3;
    }
    public String getB4() {
        return rentB4;
    }

    public void setB4(String b4) {
        this.rentB4 = b4;
    }
    public String getB5() {
        return rentB5;
    }

    public void setB5(String b5) {
        this.rentB5 = b5;
    }
    public String getB6() {
        return rentB6;
    }

    public void setB6(String b6) {
        this.rentB6 = b6;
    }
    public String getB7() {
        return rentB7;
    }

    public void setB7(String b7) {
        this.rentB7 = b7;
    }
    public String getB8() {
        return rentB8;
    }

    public void setB8(String b8) {
        this.rentB8 = b8;
    }
    public String getB9() {
        return rentB9;
    }

    public void setB9(String b9) {
        this.rentB9 = b9;
    }
    public String getB10() {
        return rentB10;
    }

    public void setB10(String b10) {
        this.rentB10 = b10;
    }
    public String getB11() {
        return rentB11;
    }

    public void setB11(String b11) {
        this.rentB11 = b11;
    }
    public String getB12() {
        return rentB12;
    }

    public void setB12(String b12) {
        this.rentB12 = b12;
    }
    public String getB13() {
        return rentB13;
    }

    public void setB13(String b13) {
        this.rentB13 = b13;
    }
    public String getB14() {
        return rentB14;
    }

    public void setB14(String b14) {
        this.rentB14 = b14;
    }
    public String getB15() {
        return rentB15;
    }

    public void setB15(String b15) {
        this.rentB15 = b15;
    }
    public String getB16() {
        return rentB16;
    }

    public void setB16(String b16) {
        this.rentB16 = b16;
    }
    public String getB17() {
        return rentB17;
    }

    public void setB17(String b17) {
        this.rentB17 = b17;
    }
    public String getB18() {
        return rentB18;
    }

    public void setB18(String b18) {
        this.rentB18 = b18;
    }
    public String getB19() {
        return rentB19;
    }

    public void setB19(String b19) {
        this.rentB19 = b19;
    }
    public String getB20() {
        return rentB20;
    }

    public void setB20(String b20) {
        this.rentB20 = b20;
    }
    public String getB21() {
        return rentB21;
    }

    public void setB21(String b21) {
        this.rentB21 = b21;
    }
    public String getB22() {
        return rentB22;
    }

    public void setB22(String b22) {
        this.rentB22 = b22;
    }
    public String getB23() {
        return rentB23;
    }

    public void setB23(String b23) {
        this.rentB23 = b23;
    }
    public String getB24() {
        return rentB24;
    }

    public void setB24(String b24) {
        this.rentB24 = b24;
    }
    public String getB25() {
        return rentB25;
    }

    public void setB25(String b25) {
        this.rentB25 = b25;
    }
    public String getB26() {
        return rentB26;
    }

    public void setB26(String b26) {
        this.rentB26 = b26;
    }
    public String getB27() {
        return rentB27;
    }

    public void setB27(String b27) {
        this.rentB27 = b27;
    }
    public String getB28() {
        return rentB28;
    }

    public void setB28(String b28) {
        this.rentB28 = b28;
    }
    public String getB29() {
        return rentB29;
    }

    public void setB29(String b29) {
        this.rentB29 = b29;
    }
    public String getB30() {
        return rentB30;
    }

    public void setB30(String b30) {
        this.rentB30 = b30;
    }
    public String getB31() {
        return rentB31;
    }

    public void setB31(String b31) {
        this.rentB31 = b31;
    }
    public String getB32() {
        return rentB32;
    }

    public void setB32(String b32) {
        this.rentB32 = b32;
    }
    public String getB33() {
        return rentB33;
    }

    public void setB33(String b33) {
        this.rentB33 = b33;
    }
    public String getB34() {
        return rentB34;
    }

    public void setB34(String b34) {
        this.rentB34 = b34;
    }
    public String getB35() {
        return rentB35;
    }

    public void setB35(String b35) {
        this.rentB35 = b35;
    }
    public String getB36() {
        return rentB36;
    }

    public void setB36(String b36) {
        this.rentB36 = b36;
    }
    public String getB37() {
        return rentB37;
    }

    public void setB37(String b37) {
        this.rentB37 = b37;
    }
    public String getB38() {
        return rentB38;
    }

    public void setB38(String b38) {
        this.rentB38 = b38;
    }
    public String getB39() {
        return rentB39;
    }

    public void setB39(String b39) {
        this.rentB39 = b39;
    }
    public String getB40() {
        return rentB40;
    }

    public void setB40(String b40) {
        this.rentB40 = b40;
    }
    public String getB41() {
        return rentB41;
    }

    public void setB41(String b41) {
        this.rentB41 = b41;
    }
    public String getB42() {
        return rentB42;
    }

    public void setB42(String b42) {
        this.rentB42 = b42;
    }
    public String getB43() {
        return rentB43;
    }

    public void setB43(String b43) {
        this.rentB43 = b43;
    }

    public String getB45() {
        return rentB45;
    }

    public void setB45(String b45) {
        this.rentB45 = b45;
    }
    public String getB46() {
        return rentB46;
    }

    public void setB46(String b46) {
        this.rentB46 = b46;
    }
    public String getB47() {
        return rentB47;
    }

    public void setB47(String b47) {
        this.rentB47 = b47;
    }
    public String getB48() {
        return rentB48;
    }

    public void setB48(String b48) {
        this.rentB48 = b48;
    }
    public String getB49() {
        return rentB49;
    }

    public void setB49(String b49) {
        this.rentB49 = b49;
    }
    /**
     * rentB50 is the last B value, and in toString it is followed directly by 'new_1'.
     */
    public String getB50() {
        return rentB50;
    }

    public void setB50(String b50) {
        this.rentB50 = b50;
    }

    /**
     * getNew_1 reads new_1. The pairs for new_11 to new_14 sit near the top of the class rather
     * than after getNew_10.
     */
    public String getNew_1() {
        return new_1;
    }

    public void setNew_1(String new_1) {
        this.new_1 = new_1;
    }

    public String getNew_2() {
        return new_2;
    }

    public void setNew_2(String new_2) {
        this.new_2 = new_2;
    }

    public String getNew_3() {
        return new_3;
    }

    public void setNew_3(String new_3) {
        this.new_3 = new_3;
    }

    public String getNew_4() {
        return new_4;
    }

    public void setNew_4(String new_4) {
        this.new_4 = new_4;
    }

    public String getNew_5() {
        return new_5;
    }

    public void setNew_5(String new_5) {
        this.new_5 = new_5;
    }

    public String getNew_6() {
        return new_6;
    }

    public void setNew_6(String new_6) {
        this.new_6 = new_6;
    }

    public String getNew_7() {
        return new_7;
    }

    public void setNew_7(String new_7) {
        this.new_7 = new_7;
    }

    public String getNew_8() {
        return new_8;
    }

    public void setNew_8(String new_8) {
        this.new_8 = new_8;
    }

    public String getNew_9() {
        return new_9;
    }

    public void setNew_9(String new_9) {
        this.new_9 = new_9;
    }

    public String getNew_10() {
        return new_10;
    }

    public void setNew_10(String new_10) {
        this.new_10 = new_10;
    }

    /**
     * This getter is the only way to read acceptList back out of the object.
     */
    public String getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(String acceptList) {
        this.acceptList = acceptList;
    }


    /**
     * Both form beans escape through the same static esc from Contract_Activity_objket, so a
     * change there changes this output and that of Contract_Activity_objket_yezhu together. With
     * every value null except agent_name = "x", the text ends with 'choice1':'null',
     * 'agent_name':'x'}.
     */
    @Override
    public String toString() {
        // Builds single-quoted key/value text. Key order follows the fields up to new_10, then
        // jumps to new_11..new_14 and choice1. agent_name is written last and acceptList is left
        // out. Because this differs from the constructor order, the output cannot be used to check
        // argument positions. Values pass through esc, so null prints as 'null', and a quote or
        // backslash in a value gets a backslash before it. Unlike the owner form, there is no
        // space after the opening brace: with A1 = "5" the output starts {'A1':'5', 'A2':
        return "{" +
                "'A1':'" + esc(rentA1) + '\'' +
                ", 'A2':'" + esc(rentA2) + '\'' +
                ", 'A3':'" + esc(rentA3) + '\'' +
                ", 'A4':'" + esc(rentA4) + '\'' +
                ", 'A5':'" + esc(rentA5) + '\'' +
                ", 'A6':'" + esc(rentA6) + '\'' +
                ", 'A7':'" + esc(rentA7) + '\'' +
                ", 'A8':'" + esc(rentA8) + '\'' +
                ", 'B1':'" + esc(rentB1) + '\'' +
                ", 'B2':'" + esc(rentB2) + '\'' +
                ", 'B3':'" + esc(rentB3) + '\'' +
                ", 'B4':'" + esc(rentB4) + '\'' +
                ", 'B5':'" + esc(rentB5) + '\'' +
                ", 'B6':'" + esc(rentB6) + '\'' +
                ", 'B7':'" + esc(rentB7) + '\'' +
                ", 'B8':'" + esc(rentB8) + '\'' +
                ", 'B9':'" + esc(rentB9) + '\'' +
                ", 'B10':'" + esc(rentB10) + '\'' +
                ", 'B11':'" + esc(rentB11) + '\'' +
                ", 'B12':'" + esc(rentB12) + '\'' +
                ", 'B13':'" + esc(rentB13) + '\'' +
                ", 'B14':'" + esc(rentB14) + '\'' +
                ", 'B15':'" + esc(rentB15) + '\'' +
                ", 'B16':'" + esc(rentB16) + '\'' +
                ", 'B17':'" + esc(rentB17) + '\'' +
                ", 'B18':'" + esc(rentB18) + '\'' +
                ", 'B19':'" + esc(rentB19) + '\'' +
                ", 'B20':'" + esc(rentB20) + '\'' +
                ", 'B21':'" + esc(rentB21) + '\'' +
                ", 'B22':'" + esc(rentB22) + '\'' +
                ", 'B23':'" + esc(rentB23) + '\'' +
                ", 'Bnumber':'" + esc(Bnumber) + '\'' +
                ", 'B24':'" + esc(rentB24) + '\'' +
                ", 'B25':'" + esc(rentB25) + '\'' +
                ", 'B26':'" + esc(rentB26) + '\'' +
                ", 'B27':'" + esc(rentB27) + '\'' +
                ", 'B28':'" + esc(rentB28) + '\'' +
                ", 'B29':'" + esc(rentB29) + '\'' +
                ", 'B30':'" + esc(rentB30) + '\'' +
                ", 'B31':'" + esc(rentB31) + '\'' +
                ", 'B32':'" + esc(rentB32) + '\'' +
                ", 'B33':'" + esc(rentB33) + '\'' +
                ", 'B34':'" + esc(rentB34) + '\'' +
                ", 'B35':'" + esc(rentB35) + '\'' +
                ", 'B36':'" + esc(rentB36) + '\'' +
                ", 'B37':'" + esc(rentB37) + '\'' +
                ", 'B38':'" + esc(rentB38) + '\'' +
                ", 'B39':'" + esc(rentB39) + '\'' +
                ", 'B40':'" + esc(rentB40) + '\'' +
                ", 'B41':'" + esc(rentB41) + '\'' +
                ", 'B42':'" + esc(rentB42) + '\'' +
                ", 'B43':'" + esc(rentB43) + '\'' +
                ", 'B44':'" + esc(rentB44) + '\'' +
                ", 'B45':'" + esc(rentB45) + '\'' +
                ", 'B46':'" + esc(rentB46) + '\'' +
                ", 'B47':'" + esc(rentB47) + '\'' +
                ", 'B48':'" + esc(rentB48) + '\'' +
                ", 'B49':'" + esc(rentB49) + '\'' +
                ", 'B50':'" + esc(rentB50) + '\'' +
                ", 'new_1':'" + esc(new_1) + '\'' +
                ", 'new_2':'" + esc(new_2) + '\'' +
                ", 'new_3':'" + esc(new_3) + '\'' +
                ", 'new_4':'" + esc(new_4) + '\'' +
                ", 'new_5':'" + esc(new_5) + '\'' +
                ", 'new_6':'" + esc(new_6) + '\'' +
                ", 'new_7':'" + esc(new_7) + '\'' +
                ", 'new_8':'" + esc(new_8) + '\'' +
                ", 'new_9':'" + esc(new_9) + '\'' +
                ", 'new_10':'" + esc(new_10) + '\'' +
                ", 'new_11':'" + esc(new_11) + '\'' +
                ", 'new_12':'" + esc(new_12) + '\'' +
                ", 'new_13':'" + esc(new_13) + '\'' +
                ", 'new_14':'" + esc(new_14) + '\'' +
                ", 'choice1':'" + esc(choice1) + '\'' +
                ", 'agent_name':'" + esc(agent_name) + '\'' +
                '}';
    }
}
