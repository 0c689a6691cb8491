package com.umeng.socialize;

/* Stand-in for the Umeng share/sign-in SDK (not served by any registry). A share succeeds at once; a sign-in answers with a plain stand-in account. */
public class PlatformConfig {
    public static String wxFileProvider;
    public static String qqFileProvider;

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }

    public static void setQQFileProvider(String authority) {
        qqFileProvider = authority;
    }
}
