/*
 * Holds a status code with release data: apkversion as text, apkcode as an int, and apkurl.
 */
package com.dt.cd.oaapplication.bean;

public class Update {

    private int code;
    private String apkversion;
    /**
     * apkcode defaults to 0 when unset, so a numeric comparison would see 0 for a missing value.
     */
    private int apkcode;
    private String apkurl;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getApkversion() {
        return apkversion;
    }

    public void setApkversion(String apkversion) {
        this.apkversion = apkversion;
    }

    public int getApkcode() {
        return apkcode;
    }

    public void setApkcode(int apkcode) {
        this.apkcode = apkcode;
    }

    public String getApkurl() {
        return apkurl;
    }

    public void setApkurl(String apkurl) {
        this.apkurl = apkurl;
    }
}
