/*
 * Models one post row that sample data fills field by field through setters: author name, creation
 * time, a retweet flag, avatar and text.
 */
package com.dt.cd.oaapplication.bean;

/**
 * A sample list row of hepler.DataServer: a user's post.
 */
public class Status {
    private String userName;
    private String createdAt;
    /**
     * retweet is a primitive boolean, so a row whose flag is never set stays false.
     */
    private boolean retweet;
    private String userAvatar;
    private String text;

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setRetweet(boolean retweet) {
        this.retweet = retweet;
    }

    public void setUserAvatar(String userAvatar) {
        this.userAvatar = userAvatar;
    }

    public void setText(String text) {
        this.text = text;
    }
}
