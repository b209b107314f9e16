// Stand-in for the Pgyer update SDK (com.pgyersdk.update.javabean): description of an available app version.
package com.pgyersdk.update.javabean;

public class AppBean {

    private String versionCode;
    private String versionName;
    private String downloadURL;
    private String releaseNote;

    public AppBean() {
    }

    public AppBean(String versionCode, String versionName, String downloadURL, String releaseNote) {
        this.versionCode = versionCode;
        this.versionName = versionName;
        this.downloadURL = downloadURL;
        this.releaseNote = releaseNote;
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    public String getDownloadURL() {
        return downloadURL;
    }

    public void setDownloadURL(String downloadURL) {
        this.downloadURL = downloadURL;
    }

    public String getReleaseNote() {
        return releaseNote;
    }

    public void setReleaseNote(String releaseNote) {
        this.releaseNote = releaseNote;
    }
}
