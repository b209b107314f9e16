// Stand-in for Umeng push (com.umeng.message.entity): a received push message.
package com.umeng.message.entity;

/** A push message; {@code custom} carries the sender's custom value, or null. */
public class UMessage {

    public String custom;

    public UMessage(String custom) {
        this.custom = custom;
    }
}
