package com.hz.wzsdk.ui.entity.earn;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AppDetailBean {
    private String packageName;
    private String appName;
    private String appIcon;
    private String diversionConfig;
    private String appVersionCode;
    private String recDetailVO;
    private String appId;
    private int isActive;
    private String appDownUrl;
    private int appType;

    public String getPackageName() {
        return packageName;
    }

    public String getAppName() {
        return appName;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public String getDiversionConfig() {
        return diversionConfig;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public String getRecDetailVO() {
        return recDetailVO;
    }

    public String getAppId() {
        return appId;
    }

    public int getIsActive() {
        return isActive;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }

    public int getAppType() {
        return appType;
    }
}
