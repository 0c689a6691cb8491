package com.hz.wzsdk.core.entity.dialog;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WithdrawalRecommendBean {
    private String appShowName;
    private String appIconPath;
    private String appId;

    public String getAppShowName() {
        return appShowName;
    }

    public String getAppIconPath() {
        return appIconPath;
    }

    public String getAppId() {
        return appId;
    }
}
