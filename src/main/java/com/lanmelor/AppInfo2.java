package com.lanmelor;

/** Written from its callers. */

public class AppInfo2 extends vendor.core.sdk.ui.common.model.app.AppInfo2 {
    public Object pkgName;
    public Object appName;
    public Object permissions;
    public Object versionName;
    public Object developer;
    public Object privacyUrl;
    public static boolean debuggable;
    public static boolean isDebug;
    public static String packageName;
    public static Object channelNum;
    public static Object appToken;
    public static String gid;
    public com.lanmelor.AppInfo2.Extra extra;
    public static boolean otherApp;
    public static String getAppId(android.content.Context arg0) {
        return null;
    }

    public static class Extra {
        public Object content;
        public Object title;
    }

    public static class Meta {
    }

}
