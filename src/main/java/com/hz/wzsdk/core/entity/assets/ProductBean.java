package com.hz.wzsdk.core.entity.assets;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class ProductBean {
    private int appId;
    private String appName;

    public int getAppId() {
        return appId;
    }

    public String getAppName() {
        return appName;
    }
}
