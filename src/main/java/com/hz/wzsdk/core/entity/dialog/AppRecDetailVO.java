package com.hz.wzsdk.core.entity.dialog;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AppRecDetailVO {
    private String recPackageName;
    private String recAppVersionCode;
    private String recAppName;
    private String recAppIcon;
    private String recDesc;
    private String recAppDownUrl;

    public String getRecPackageName() {
        return recPackageName;
    }

    public String getRecAppVersionCode() {
        return recAppVersionCode;
    }

    public String getRecAppName() {
        return recAppName;
    }

    public String getRecAppIcon() {
        return recAppIcon;
    }

    public String getRecDesc() {
        return recDesc;
    }

    public String getRecAppDownUrl() {
        return recAppDownUrl;
    }
}
