package com.lanmelor;

/**
 * Plain value holder: public fields, no validation, and any field may be null.
 */
public class ConfigHolder {
    public String appId;
    public String channel;
    public String packageName;
    /**
     * buildNumber and sdkTag have no getters, so they are read only through the fields.
     */
    public int buildNumber;
    public String channelCode;
    public String deviceId;
    public String sdkTag;
    public String appName;

    public String getAppId() {
        return appId;
    }
    public String getAppName() {
        return appName;
    }
    public String getChannelCode() {
        return channelCode;
    }
    public String getDeviceId() {
        return deviceId;
    }
    public String getChannel() {
        return channel;
    }
    public String getPackageName() {
        return packageName;
    }
}
