package com.lanmelor;

/**
 * What PglSdk.init needs to know: the app id.
 */
public class PglConfig {
    private final String appId;

    public PglConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
