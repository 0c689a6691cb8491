package com.hz.wzsdk.core.entity.dialog;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class InterceptBean {
    private String targetPackageName;
    private String targetAppVersionCode;
    private String targetAppDownUrl;
    private String targetAppName;
    private String targetAppIcon;
    private int useStatus;
    private String diversionDesc;
    private int exitsCfg;

    public String getTargetPackageName() {
        return targetPackageName;
    }

    public String getTargetAppVersionCode() {
        return targetAppVersionCode;
    }

    public String getTargetAppDownUrl() {
        return targetAppDownUrl;
    }

    public String getTargetAppName() {
        return targetAppName;
    }

    public String getTargetAppIcon() {
        return targetAppIcon;
    }

    public int getUseStatus() {
        return useStatus;
    }

    public String getDiversionDesc() {
        return diversionDesc;
    }

    /** 1 turns the diversion dialog on. */
    public int getExitsCfg() {
        return exitsCfg;
    }
}
