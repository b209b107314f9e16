/*
 * Carries one payment record as seven strings (the field comments name the payee, the contract
 * amount and its upper-case Chinese form, the collection name and the collection list) and prints
 * them as a single-quoted key-value text through esc. Because the class extends ArrayList of its
 * own type, each instance is also a list that can hold further records of the same kind.
 */
package com.dt.cd.oaapplication.bean;

import static com.dt.cd.oaapplication.bean.Contract_Activity_objket.esc;

import java.util.ArrayList;

/**
 * equals and hashCode come from ArrayList and look only at the list elements, so two instances
 * whose fields differ but whose elements match, for example both empty, compare equal.
 */
public class Contract_Activity_objket_shouju extends ArrayList<Contract_Activity_objket_shouju> {

    private String time;
    private String get_name;//收款人

    private String content_one;
    private String upperCase;//合同金额（人民币大写）
    private String Dmoney;//合同金额
    //    收款名称
    private String gathering_name;
    //    收款列表
    private String acceptList;


    /**
     * The implicit super() call starts the list empty. All seven arguments are Strings taken by
     * position, so the compiler cannot tell, say, time and get_name apart if they are swapped.
     */
    public Contract_Activity_objket_shouju(String time, String get_name, String content_one, String upperCase, String dmoney, String gathering_name, String acceptList) {
        this.time = time;
        this.get_name = get_name;
        this.content_one = content_one;
        this.upperCase = upperCase;
        // Dmoney differs from the parameter dmoney only in case, so it is assigned without this.
        Dmoney = dmoney;
        this.gathering_name = gathering_name;
        this.acceptList = acceptList;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getGet_name() {
        return get_name;
    }

    public void setGet_name(String get_name) {
        this.get_name = get_name;
    }

    public String getContent_one() {
        return content_one;
    }

    public void setContent_one(String content_one) {
        this.content_one = content_one;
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

    public void setDmoney(String dmoney) {
        Dmoney = dmoney;
    }

    public String getGathering_name() {
        return gathering_name;
    }

    public void setGathering_name(String gathering_name) {
        this.gathering_name = gathering_name;
    }

    public String getAcceptList() {
        return acceptList;
    }

    public void setAcceptList(String acceptList) {
        this.acceptList = acceptList;
    }

    /**
     * Prints only the seven fields, each in single quotes with a quote or backslash escaped, and a
     * null field shown as 'null'. The list elements are left out, unlike ArrayList's own toString.
     */
    public String toString() {
        return "{'time':'" + esc(time) + "', 'get_name':'" + esc(get_name) + "', 'content_one':'" + esc(content_one) + "', 'upperCase':'" + esc(upperCase)
                + "', 'Dmoney':'" + esc(Dmoney) + "', 'gathering_name':'" + esc(gathering_name) + "', 'acceptList':'" + esc(acceptList) + "'}";
    }
}
