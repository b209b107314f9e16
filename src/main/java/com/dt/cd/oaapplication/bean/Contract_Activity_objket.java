/*
 * Holds one contract form as plain mutable String fields and renders it with toString as
 * single-quoted key/value text. Most fields are filled once through the long positional
 * constructor and can then be read or replaced through the getters and setters. agent_name and
 * param_18 can only be set through their setters. toString passes every value through esc. esc is
 * package-visible, and the purchase contract class in this package also uses it, so a change to
 * esc changes both outputs. No field is validated, and any field may be null.
 */
package com.dt.cd.oaapplication.bean;

/**
 * Contract form data; toString renders the fields as a single-quoted JSON-like string.
 */

public class Contract_Activity_objket {

  /**
   * Not a constructor parameter, so it stays null on a new object until setAgent_name runs;
   * toString then writes 'agent_name':'null' for it.
   */
  private String agent_name;
  /**
   * Also absent from the constructor, so it is null until setParam_18 runs; its key is the last
   * one written by toString.
   */
  private String param_18;
  private String A19;
  private String param_9;
  private String new_param_1;
  private String choice1;
  private String choice2;
  private String new_param_2;
  private String new_param_3;
  private String new_param_4;
  private String new_param_5;
  private String new_param_6;
  private String new_param_7;
  private String new_param_8;
  private String param_5;
  private String param_6;
  private String param_7;
  private String param_8;
  private String A22;
  private String A21;
  private String param_3;
  private String param_4;
  private String A20;
  private String param_1;
  private String param_2;
  private String A2;
  private String A3;
  private String A4;
  private String A5;
  private String A6;
  private String A7;
  private String A8;
  private String A9;
  private String A10;
  private String A11;
  private String A12;
  private String A13;
  private String A14;
  private String A15;
  private String A16;
  private String A17;
  private String A18;
  private String C1;
  private String C2;
  private String C3;
  private String C4;
  private String C5;
  private String C6;
  private String C7;

  private String D1;
  private String D2;
  private String D3;
  private String D4;
  private String D5;

  private String E1;

  private String F1;
  private String F2;
  private String F3;
  private String F4;

  private String G1;

  private String H1;

  /**
   * There is no I1 field: this group starts at I2, and toString likewise writes no I1 key.
   */
  private String I2;
  private String I3;
  private String T1;

  private String J1;
  private String J2;
  private String J3;
  private String J4;
  private String J5;

  /**
   * Stored and rendered here like the other fields, while the purchase contract class holds an
   * acceptList of its own but leaves it out of its toString.
   */
  private String acceptList;

  /**
   * toString writes this key between acceptList and A20 rather than first, so readers of the
   * output must find it by key, not by position.
   */
  private String id;

  public String getParam_18() {
    return param_18;
  }

  /**
   * The only writer of param_18, since the constructor never touches it; call it before toString
   * if the rendered text must carry a real value.
   */
  public void setParam_18(String param_18) {
    this.param_18 = param_18;
  }

  public String getAgent_name() {
    return agent_name;
  }

  /**
   * The only writer of agent_name; until it is called the field keeps its default null.
   */
  public void setAgent_name(String agent_name) {
    this.agent_name = agent_name;
  }

  // I1 is accepted but not stored
  public Contract_Activity_objket(String new_param_1, String param_9, String A19, String choice1,
      String choice2, String new_param_2, String new_param_3, String new_param_4,
      String new_param_5, String new_param_6, String new_param_7, String new_param_8,
      String param_5, String param_6, String param_7, String param_8,
      String A22, String A21, String param_3, String param_4, String A20,
      String param_1, String param_2,
      String A2, String A3, String A4, String A5, String A6, String A7, String A8, String A9,
      String A10, String A11, String A12, String A13, String A14, String A15, String A16,
      String A17, String A18, String C1, String C2, String C3, String C4,
      String C5, String C6, String C7,
      String D1, String D2, String D3, String D4, String D5,
      String E1,
      String F1, String F2, String F3, String F4,
      String G1,
      String H1,
      String I1, String I2, String I3, String T1,
      String J1, String J2, String J3, String J4, String J5,
      String acceptList, String id) {
    // Every argument is a String bound by position, so two swapped arguments compile and silently
    // land in the wrong fields. The parameter list begins new_param_1, param_9, A19 rather than
    // following field order, so check each call against the signature, not the field list. The
    // order of the assignments below has no effect, since each statement writes a distinct field.
    this.A19 = A19;
    this.param_9 = param_9;
    this.new_param_1 = new_param_1;
    this.choice1 = choice1;
    this.choice2 = choice2;
    this.new_param_2 = new_param_2;
    this.new_param_3 = new_param_3;
    this.new_param_4 = new_param_4;
    this.new_param_5 = new_param_5;
    this.new_param_6 = new_param_6;
    this.new_param_7 = new_param_7;
    this.new_param_8 = new_param_8;
    this.param_5 = param_5;
    this.param_6 = param_6;
    this.param_7 = param_7;
    this.param_8 = param_8;
    this.A22 = A22;
    this.A21 = A21;
    this.param_3 = param_3;
    this.param_4 = param_4;
    this.A20 = A20;
    this.param_1 = param_1;
    this.param_2 = param_2;
    // Field and parameter share a name here, so the this. prefix is what makes the line write the
    // field instead of reassigning the parameter to itself.
    this.A2 = A2;
    this.A3 = A3;
    this.A4 = A4;
    this.A5 = A5;
    this.A6 = A6;
    this.A7 = A7;
    this.A8 = A8;
    this.A9 = A9;
    this.A10 = A10;
    this.A11 = A11;
    this.A12 = A12;
    this.A13 = A13;
    this.A14 = A14;
    this.A15 = A15;
    this.A16 = A16;
    this.A17 = A17;
    this.A18 = A18;
    this.C1 = C1;
    this.C2 = C2;
    this.C3 = C3;
    this.C4 = C4;
    this.C5 = C5;
    this.C6 = C6;
    this.C7 = C7;
    this.D1 = D1;
    this.D2 = D2;
    this.D3 = D3;
    this.D4 = D4;
    this.D5 = D5;
    this.E1 = E1;
    this.F1 = F1;
    this.F2 = F2;
    this.F3 = F3;
    this.F4 = F4;
    this.G1 = G1;
    this.H1 = H1;
    this.I2 = I2;
    this.I3 = I3;
    this.T1 = T1;
    this.J1 = J1;
    this.J2 = J2;
    this.J3 = J3;
    this.J4 = J4;
    this.J5 = J5;
    this.acceptList = acceptList;
    this.id = id;

  }

  public String getNew_param_1() {
    return new_param_1;
  }

  public void setNew_param_1(String new_param_1) {
    this.new_param_1 = new_param_1;
  }

  public String getParam_9() {
    return param_9;
  }

  public void setParam_9(String param_9) {
    this.param_9 = param_9;
  }

  public String getA19() {
    return A19;
  }

  /**
   * The parameter is lower-case a19, and Java is case-sensitive, so the bare A19 on the left
   * already names the field without a this. prefix.
   */
  public void setA19(String a19) {
    A19 = a19;
  }

  public String getChoice2() {
    return choice2;
  }

  public void setChoice2(String choice2) {
    this.choice2 = choice2;
  }

  public String getChoice1() {
    return choice1;
  }

  public void setChoice1(String choice1) {
    this.choice1 = choice1;
  }

  public String getNew_param_2() {
    return new_param_2;
  }

  public void setNew_param_2(String new_param_2) {
    this.new_param_2 = new_param_2;
  }

  public String getNew_param_3() {
    return new_param_3;
  }

  public void setNew_param_3(String new_param_3) {
    this.new_param_3 = new_param_3;
  }

  public String getNew_param_4() {
    return new_param_4;
  }

  public void setNew_param_4(String new_param_4) {
    this.new_param_4 = new_param_4;
  }

  public String getNew_param_5() {
    return new_param_5;
  }

  public void setNew_param_5(String new_param_5) {
    this.new_param_5 = new_param_5;
  }

  public String getNew_param_6() {
    return new_param_6;
  }

  public void setNew_param_6(String new_param_6) {
    this.new_param_6 = new_param_6;
  }

  public String getNew_param_7() {
    return new_param_7;
  }

  public void setNew_param_7(String new_param_7) {
    this.new_param_7 = new_param_7;
  }

  public String getNew_param_8() {
    return new_param_8;
  }

  public void setNew_param_8(String new_param_8) {
    this.new_param_8 = new_param_8;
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

  public String getA22() {
    return A22;
  }

  public void setA22(String a22) {
    A22 = a22;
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

  public String getA21() {
    return A21;
  }

  public void setA21(String a21) {
    A21 = a21;
  }

  public String getParam_2() {
    return param_2;
  }

  public void setParam_2(String param_2) {
    this.param_2 = param_2;
  }

  public String getParam_1() {
    return param_1;
  }

  public void setParam_1(String param_1) {
    this.param_1 = param_1;
  }

  public String getA20() {
    return A20;
  }

  public void setA20(String a20) {
    A20 = a20;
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

  public String getA7() {
    return A7;
  }

  public void setA7(String a7) {
    A7 = a7;
  }

  public String getA8() {
    return A8;
  }

  public void setA8(String a8) {
    A8 = a8;
  }

  public String getA9() {
    return A9;
  }

  public void setA9(String a9) {
    A9 = a9;
  }

  public String getA10() {
    return A10;
  }

  public void setA10(String a10) {
    A10 = a10;
  }

  public String getA11() {
    return A11;
  }

  public void setA11(String a11) {
    A11 = a11;
  }

  public String getA12() {
    return A12;
  }

  public void setA12(String a12) {
    A12 = a12;
  }

  public String getA13() {
    return A13;
  }

  public void setA13(String a13) {
    A13 = a13;
  }

  public String getA14() {
    return A14;
  }

  public void setA14(String a14) {
    A14 = a14;
  }

  public String getA15() {
    return A15;
  }

  public void setA15(String a15) {
    A15 = a15;
  }

  public String getA16() {
    return A16;
  }

  public void setA16(String a16) {
    A16 = a16;
  }

  public String getA17() {
    return A17;
  }

  public void setA17(String a17) {
    A17 = a17;
  }

  public String getA18() {
    return A18;
  }

  public void setA18(String a18) {
    A18 = a18;
  }

  public String getC1() {
    return C1;
  }

  public void setC1(String c1) {
    C1 = c1;
  }

  public String getC2() {
    return C2;
  }

  public void setC2(String c2) {
    C2 = c2;
  }

  public String getC3() {
    return C3;
  }

  public void setC3(String c3) {
    C3 = c3;
  }

  public String getC4() {
    return C4;
  }

  public void setC4(String c4) {
    C4 = c4;
  }

  public String getC5() {
    return C5;
  }

  public void setC5(String c5) {
    C5 = c5;
  }

  public String getC6() {
    return C6;
  }

  public void setC6(String c6) {
    C6 = c6;
  }

  public String getC7() {
    return C7;
  }

  public void setC7(String c7) {
    C7 = c7;
  }

  public String getD1() {
    return D1;
  }

  public void setD1(String d1) {
    D1 = d1;
  }

  public String getD2() {
    return D2;
  }

  public void setD2(String d2) {
    D2 = d2;
  }

  public String getD3() {
    return D3;
  }

  public void setD3(String d3) {
    D3 = d3;
  }

  public String getD4() {
    return D4;
  }

  public void setD4(String d4) {
    D4 = d4;
  }

  public String getD5() {
    return D5;
  }

  public void setD5(String d5) {
    D5 = d5;
  }

  public String getE1() {
    return E1;
  }

  public void setE1(String e1) {
    E1 = e1;
  }

  public String getF1() {
    return F1;
  }

  public void setF1(String f1) {
    F1 = f1;
  }

  public String getF2() {
    return F2;
  }

  public void setF2(String f2) {
    F2 = f2;
  }

  public String getF3() {
    return F3;
  }

  public void setF3(String f3) {
    F3 = f3;
  }

  public String getF4() {
    return F4;
  }

  public void setF4(String f4) {
    F4 = f4;
  }

  public String getG1() {
    return G1;
  }

  public void setG1(String g1) {
    G1 = g1;
  }


  public String getH1() {
    return H1;
  }

  public void setH1(String h1) {
    H1 = h1;
  }

  public String getI2() {
    return I2;
  }

  public void setI2(String i2) {
    I2 = i2;
  }

  public String getI3() {
    return I3;
  }

  public void setI3(String i3) {
    I3 = i3;
  }

  public String getT1() {
    return T1;
  }

  public void setT1(String t1) {
    T1 = t1;
  }

  public String getJ1() {
    return J1;
  }

  public void setJ1(String j1) {
    J1 = j1;
  }

  public String getJ2() {
    return J2;
  }

  public void setJ2(String j2) {
    J2 = j2;
  }

  public String getJ3() {
    return J3;
  }

  public void setJ3(String j3) {
    J3 = j3;
  }

  public String getJ4() {
    return J4;
  }

  public void setJ4(String j4) {
    J4 = j4;
  }

  public String getJ5() {
    return J5;
  }

  public void setJ5(String j5) {
    J5 = j5;
  }

  /**
   * Returns the raw stored value: unlike toString, it neither escapes quotes nor turns null into
   * text.
   */
  public String getAcceptList() {
    return acceptList;
  }

  public void setAcceptList(String acceptList) {
    this.acceptList = acceptList;
  }

  public String getId() {
    return id;
  }

  /**
   * Replaces the id written by toString; nothing here checks it for null, emptiness or uniqueness.
   */
  public void setId(String id) {
    this.id = id;
  }

  /**
   * Built as one concatenated expression of literal keys and escaped values, so it never returns
   * null and does not throw when fields are null. Each value sits between single quotes, and esc
   * keeps a quote inside a value from closing that quoted section early.
   */
  @Override public String toString() {
    // Keys are string literals, not derived from field names. A new or renamed field only appears,
    // or changes its key, when edited here. Values pass through esc, so a quote or backslash inside
    // a value is written with a backslash before it. Example: with A2 = "x" and A3 = null, the output
    // begins {'A2':'x', 'A3':'null', ... Key order follows this expression, not field order: A2
    // through J5, then acceptList and id, then the A20 and param groups, ending with agent_name
    // and param_18.
    return "{'A2':'" + esc(A2) + '\'' + ", 'A3':'" + esc(A3) + '\'' + ", 'A4':'" + esc(A4) + '\'' + ", 'A5':'" + esc(A5) + '\'' + ", 'A6':'" + esc(A6) + '\'' + ", 'A7':'" + esc(A7) + '\'' + ", 'A8':'" + esc(A8) + '\'' + ", 'A9':'" + esc(A9) + '\'' + ", 'A10':'" + esc(A10) + '\'' + ", 'A11':'" + esc(A11) + '\'' + ", 'A12':'" +
        esc(A12) + '\'' + ", 'A13':'" + esc(A13) + '\'' + ", 'A14':'" + esc(A14) + '\'' + ", 'A15':'" + esc(A15) + '\'' + ", 'A16':'" + esc(A16) + '\'' + ", 'A17':'" + esc(A17) + '\'' + ", 'A18':'" + esc(A18) + '\'' + ", 'C1':'" + esc(C1) + '\'' + ", 'C2':'" + esc(C2) + '\'' + ", 'C3':'" + esc(C3) + '\'' + ", 'C4':'" + esc(C4) + '\'' + ", 'C5':'" + esc(C5) + '\'' + ", 'C6':'" + esc(C6) + '\'' + ", 'C7':'" + esc(C7) + '\'' + ", 'D1':'" + esc(D1) + '\'' + ", 'D2':'" +
        esc(D2) + '\'' + ", 'D3':'" + esc(D3) + '\'' + ", 'D4':'" + esc(D4) + '\'' + ", 'D5':'" + esc(D5) + '\'' + ", 'E1':'" + esc(E1) + '\'' + ", 'F1':'" + esc(F1) + '\'' + ", 'F2':'" + esc(F2) + '\'' + ", 'F3':'" + esc(F3) + '\'' + ", 'F4':'" + esc(F4) + '\'' + ", 'G1':'"+ esc(G1) + '\'' + ", 'H1':'"+ esc(H1) + '\'' + ", 'I2':'"+ esc(I2) + '\'' + ", 'I3':'"+ esc(I3) + '\'' + ", 'T1':'"+ esc(T1) + '\'' + ", 'J1':'"+ esc(J1) + '\'' + ", 'J2':'" +
        esc(J2) + '\'' + ", 'J3':'" + esc(J3) + '\'' + ", 'J4':'" + esc(J4) + '\'' + ", 'J5':'" + esc(J5) + '\'' + ", 'acceptList':'" + esc(acceptList) + '\'' + ", 'id':'" + esc(id) + '\'' + ", 'A20':'" + esc(A20) + '\'' +         ", 'param_1':'" + esc(param_1) + '\'' +         ", 'param_2':'" + esc(param_2) + '\'' +         ", 'A21':'" +
        esc(A21) + '\'' +         ", 'param_3':'" + esc(param_3) + '\'' +         ", 'param_4':'" + esc(param_4) + '\'' +         ", 'A19':'" + esc(A19) + '\'' +         ", 'param_9':'" + esc(param_9) + '\'' +         ", 'A22':'" + esc(A22) + '\'' +         ", 'new_param_1':'" + esc(new_param_1) + '\'' +         ", 'new_param_2':'" + esc(new_param_2) + '\'' +         ", 'new_param_3':'" + esc(new_param_3) + '\'' +         ", 'new_param_4':'" + esc(new_param_4) + '\'' +         ", 'new_param_5':'" + esc(new_param_5) + '\'' +         ", 'new_param_6':'" + esc(new_param_6) + '\'' +
        ", 'new_param_7':'" + esc(new_param_7) + '\'' +         ", 'new_param_8':'" + esc(new_param_8) + '\'' +         ", 'param_5':'" + esc(param_5) + '\'' +         ", 'param_6':'" + esc(param_6) + '\'' +         ", 'param_7':'" + esc(param_7) + '\'' +         ", 'param_8':'" + esc(param_8) + '\'' +
        ", 'choice2':'" + esc(choice2) + '\'' +         ", 'choice1':'" + esc(choice1) + '\'' +         ", 'agent_name':'" + esc(agent_name) + '\'' +         ", 'param_18':'" + esc(param_18) + '\'' + '}';
  }

  /**
   * Turns null into the text null through String.valueOf, then puts a second backslash next to
   * each backslash, then puts a backslash before each single quote. The order matters: if quotes
   * were handled first, the second pass would double the backslashes just added. Example: a'b\c
   * becomes a'b\\c after the first replace and a\'b\\c after the second. With the order swapped it
   * would become a\\'b\\c, leaving the quote unescaped. Other characters, including newlines and
   * double quotes, pass through unchanged.
   */
  static String esc(String value) {
    return String.valueOf(value).replace("\\", "\\\\").replace("'", "\\'");
  }
}
