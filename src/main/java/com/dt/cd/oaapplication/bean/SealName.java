/*
 * Nested row type whose one field, gname, a JSON mapper fills.
 */
package com.dt.cd.oaapplication.bean;

/** A named row (gname). */
public class SealName {

    public static class DataBean {
        private String gname;

        public String getGname() {
            return gname;
        }
    }
}
