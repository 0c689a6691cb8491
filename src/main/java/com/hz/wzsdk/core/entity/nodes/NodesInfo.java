package com.hz.wzsdk.core.entity.nodes;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class NodesInfo {
    private String appName;
    private String packageName;
    private String appId;
    private String appIcon;
    private int active;

    public String getAppName() {
        return appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public String getAppId() {
        return appId;
    }

    public String getAppIcon() {
        return appIcon;
    }

    public int getActive() {
        return active;
    }
}
