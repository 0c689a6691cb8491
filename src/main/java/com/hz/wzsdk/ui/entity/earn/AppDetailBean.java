package com.hz.wzsdk.ui.entity.earn;

import com.hz.wzsdk.core.entity.dialog.AppRecDetailVO;
import com.hz.wzsdk.core.entity.dialog.InterceptBean;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class AppDetailBean {
    private String packageName;
    private String appName;
    private String appIcon;
    private InterceptBean diversionConfig;
    private String appVersionCode;
    private AppRecDetailVO recDetailVO;
    private int appId;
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

    public InterceptBean getDiversionConfig() {
        return diversionConfig;
    }

    public String getAppVersionCode() {
        return appVersionCode;
    }

    public AppRecDetailVO getRecDetailVO() {
        return recDetailVO;
    }

    public int getAppId() {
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
