/*
 * Pairs a url String with a boolean flag is_xs; both are set by the only constructor and can be
 * changed later through setters.
 */
package com.dt.cd.oaapplication.bean;

public class NewReportShcImageUpload_Itme {
    public NewReportShcImageUpload_Itme(String url, boolean is_xs) {
        this.url = url;
        this.is_xs = is_xs;
    }

    public boolean isIs_xs() {
        return is_xs;
    }

    public void setIs_xs(boolean is_xs) {
        this.is_xs = is_xs;
    }

    private String url;
    private boolean is_xs;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
