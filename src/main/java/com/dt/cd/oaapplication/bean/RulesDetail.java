/*
 * Holds one rules document read from a JSON answer: title, content, applyid and applytime inside
 * data, with two more strings, upper and lower, beside it. With getters only, the fields can be
 * set only by a reflective mapper such as Gson.
 */
package com.dt.cd.oaapplication.bean;

public class RulesDetail {
    private DataBean data;
    private String upper;
    private String lower;

    public DataBean getData() {
        return data;
    }

    public String getUpper() {
        return upper;
    }

    public String getLower() {
        return lower;
    }

    public static class DataBean {
        private String title;
        private String content;
        private String applyid;
        private String applytime;

        public String getTitle() {
            return title;
        }

        public String getContent() {
            return content;
        }

        public String getApplyid() {
            return applyid;
        }

        public String getApplytime() {
            return applytime;
        }
    }
}
