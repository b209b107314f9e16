/*
 * Holds an int status code and a list of payment rows, each with a code, a time and an amount. All
 * three are read-only Strings.
 */
package com.dt.cd.oaapplication.bean;

import java.util.List;

/** The payments of one receivable, as NoPayAdapter shows them. */
public class NoPay {
    /**
     * An int, so it reads 0 when never set, rather than null.
     */
    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String crcode;
        private String rvftime;
        private String amount;

        public String getCrcode() {
            return crcode;
        }

        public String getRvftime() {
            return rvftime;
        }

        public String getAmount() {
            return amount;
        }
    }
}
