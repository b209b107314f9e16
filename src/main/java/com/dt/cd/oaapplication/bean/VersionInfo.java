/*
 * Plain holder of six values (code, apkversion, apkcode, apkurl, versionDesc, versionSize) that
 * its accessors store and return as given, with no parsing or checks.
 */
package com.dt.cd.oaapplication.bean;

public class VersionInfo {
    private int code;
    private String apkversion;
    /**
     * An int that reads 0 until set, whereas apkversion is a String that reads null until set.
     */
    private int apkcode;
    private String apkurl;
    private String versionDesc;
    private String versionSize;

    public String getVersionDesc() {
        return versionDesc;
    }

    public void setVersionDesc(String versionDesc) {
        this.versionDesc = versionDesc;
    }

    public String getVersionSize() {
        return versionSize;
    }

    public void setVersionSize(String versionSize) {
        this.versionSize = versionSize;
    }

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
