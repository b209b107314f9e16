package com.dt.cd.oaapplication.bean;

/**
 * The answer to a contract review decision: its message.
 */
public class PactPass {
    private String info;

    public String getInfo() {
        return info;
    }
}
