package com.hz.wzsdk.ui.entity.download;

/**
 * Data the server sends (or the app sends it), read and written by Gson by field name.
 */
public class WzDownloadBean {
    private String packageName;
    private String appDownUrl;

    public String getPackageName() {
        return packageName;
    }

    public String getAppDownUrl() {
        return appDownUrl;
    }
}
