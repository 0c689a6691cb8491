package com.lanmelor;

/** Written from its callers. */

public class ServiceImpl implements com.lanmelor.Marker7 {
    public static boolean isEnabled(android.content.Context arg0) {
        return false;
    }

    public static void startService() {
    }

}
