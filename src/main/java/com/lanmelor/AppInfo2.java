package com.lanmelor;

/** Written from its callers. */

public class AppInfo2 {
    public static boolean debuggable;
    public Object pkgName;
    public Object appName;
    public Object permissions;
    public Object versionName;
    public Object developer;
    public Object privacyUrl;
    public boolean extra;
    public static class Extra {
    }

    public static class Meta {
    }

}
