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
    /** The book's author, cover image, stat log and free flag, as the reader scheme (CursorUtils.openBookReader) sends them. */
    public String author;
    public String image;
    public String slog;
    public String free;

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
