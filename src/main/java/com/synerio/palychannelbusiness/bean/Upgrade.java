/*
 * code is an int like the versionCode from AppVersionUtils.getVersionCode, so the two compare
 * directly; it reads 0 when unset.
 */
package com.synerio.palychannelbusiness.bean;

/**
 * The upgrade record: the latest versionCode and the address of its APK.
 */
public class Upgrade {

    private int code;
    private String url;

    public int getCode() {
        return code;
    }

    public String getUrl() {
        return url;
    }
}
