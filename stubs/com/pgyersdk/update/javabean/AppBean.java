// Stand-in for the Pgyer update SDK (com.pgyersdk.update.javabean): description of an available app version.
package com.pgyersdk.update.javabean;

public class AppBean {

    private String versionCode;
    private String versionName;
    private String downloadURL;
    private String releaseNote;

    public String getVersionCode() {
        return versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }
}
